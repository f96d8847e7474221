package com.my.amali

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.io.File
import unnamed.AppContainer
import unnamed.SettingsKeys

/**
 * The start command's host part (start.sh): launches MainActivity under Robolectric, lets it settle,
 * prints the texts on the screen and, with native graphics (-Drobolectric.graphicsMode=NATIVE and
 * -Damali.screenshot=FILE), writes a PNG of it. Not a test: only `-Dtest=StartRunner` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartRunner {
    @Test
    fun start() {
        // The motif layer and the waveform draw every frame: frames come every 16 ms of the looper's clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The providers' base URLs are settings: the run points them at the stand-in server of start.sh.
        System.getProperty("amali.stubUrl")?.takeIf { it.isNotEmpty() }?.let { url ->
            AppContainer.init(RuntimeEnvironment.getApplication())
            runBlocking {
                AppContainer.settingsRepository().update {
                    it[SettingsKeys.GROQ_BASE_URL] = "$url/openai/v1"
                    it[SettingsKeys.FISH_BASE_URL] = url
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.my.amali.MainActivity") as Class<out Activity>
        val activity = Robolectric.buildActivity(type).setup().get()
        ScreenTexts.settle(5000)
        println("=== Screen texts ===")
        ScreenTexts.texts(activity).forEach { println(it) }
        println("====================")
        val file = System.getProperty("amali.screenshot")?.takeIf { it.isNotEmpty() } ?: return
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return
        val root: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(file).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file (${root.width}x${root.height})")
    }
}
