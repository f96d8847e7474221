/*
 * Checks the design system's theme colors and drawn output with native graphics, so composables
 * really draw into bitmaps. Choreographer frames are paused and arrive only when advance or
 * idleFor moves the main looper's clock, which keeps running animations from stalling idling. Each
 * test composes one piece in a fresh ComponentActivity through compose. It then captures colors
 * from inside AmaliaTheme, reads texts and bounds from the semantics tree, or compares pixel
 * frames taken after the clock moves. atLocalHour shifts the default time zone to set the local
 * hour, and tearDown ends the activity and restores the zone.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.my.amali.R
import com.my.amali.ScreenTexts
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.my.amali.domain.entity.WaveSettings
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesignSystemTest {

    /**
     * Saved at construction and restored in tearDown, because atLocalHour changes a process-wide
     * default.
     */
    private val defaultZone = TimeZone.getDefault()

    /** Frames come only as the clock advances, so running animations don't keep idle() busy. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private var controller: ActivityController<ComponentActivity>? = null

    /**
     * Ends the composition and lets its last frame request run, so that Compose's shared frame
     * dispatcher is not left waiting on this test's frame in the next one.
     */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // advance(64) runs four 16 ms steps.
        advance(64)
        TimeZone.setDefault(defaultZone)
    }

    /** Moves the default time zone so that the local clock shows the given hour now. */
    private fun atLocalHour(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Gives the offset from UTC in 0..23, folded into -11..12. At 14:00 UTC, hour 1 gives
        // (1-14+24)%24 = 11, so GMT+11. Hour 13 gives 23, folded to -1, so GMT-1.
        var offset = (hour - utcHour + 24) % 24
        if (offset > 12) offset -= 24
        TimeZone.setDefault(TimeZone.getTimeZone(if (offset >= 0) "GMT+$offset" else "GMT$offset"))
    }

    /**
     * A mutable holder the composable writes into during composition, so the test can read the
     * theme's values afterwards.
     */
    private class Seen(var palette: ColorPalette? = null, var text: Color = Color.Unspecified, var surface: Color = Color.Unspecified, var background: Color = Color.Unspecified, var onBackground: Color = Color.Unspecified)

    /**
     * Runs the frames of the next millis, one frame delay at a time. Coroutine delays outside a
     * frame run on the real clock, so each step also lets a little real time pass.
     */
    private fun advance(millis: Long) = repeat((millis / 16).toInt()) {
        /**
         * Half a frame of real sleep per step, so 800 ms of frames also take about 400 ms of real
         * time. The integer division drops any remainder: advance(100) runs six steps.
         */
        Thread.sleep(8)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun compose(content: @Composable () -> Unit): ComponentActivity {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller!!.get()
        activity.setContent(content = content)
        // 50 ms lets the first frames compose and lay out before the test reads anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return activity
    }

    private fun themeAt(pref: DarkModePref, setting: ColorSetting, systemColors: Boolean): Seen {
        val seen = Seen()
        compose {
            AmaliaTheme(pref, setting, systemColors) {
                // Read inside AmaliaTheme, so these are the values the theme provides to its
                // content.
                seen.palette = currentPalette()
                seen.text = MaterialTheme.colorScheme.onSurface
                seen.surface = MaterialTheme.colorScheme.surface
                seen.background = MaterialTheme.colorScheme.background
                seen.onBackground = MaterialTheme.colorScheme.onBackground
            }
        }
        return seen
    }

    /**
     * Each Color's packed value is converted to Long, the form contrastRatio takes.
     */
    private fun contrast(a: Color, b: Color) = ColorContrastUtils.contrastRatio(a.value.toLong(), b.value.toLong())

    private fun assertReadable(seen: Seen) {
        // 4.5:1 is the WCAG AA minimum for normal text. Both text pairs the theme exposes must
        // reach it.
        assertTrue("text on surface", contrast(seen.text, seen.surface) >= 4.5f)
        assertTrue("text on background", contrast(seen.onBackground, seen.background) >= 4.5f)
    }

    @Test
    fun themeFollowsTimeOfDayAndKeepsTextReadable() {
        atLocalHour(13)
        val day = themeAt(DarkModePref.SYSTEM, ColorSetting.LIQUID_GLASS, true)
        atLocalHour(1)
        val night = themeAt(DarkModePref.SYSTEM, ColorSetting.LIQUID_GLASS, true)
        // Only the local hour differs between the two calls. The day palette must have a higher
        // colorTemperature than the night one, plus a different name and surface.
        assertTrue(day.palette!!.colorTemperature > night.palette!!.colorTemperature)
        assertNotEquals(day.palette!!.name, night.palette!!.name)
        assertNotEquals(day.surface, night.surface)
        assertReadable(day)
        assertReadable(night)
    }

    @Test
    fun themeFollowsDarkModeWithoutSystemColors() {
        // With system colors off, the dark-mode preference alone decides between light and dark.
        val light = themeAt(DarkModePref.LIGHT, ColorSetting.BIOPHILIC, false)
        val dark = themeAt(DarkModePref.DARK, ColorSetting.BIOPHILIC, false)
        assertFalse(light.palette!!.isDark)
        assertTrue(dark.palette!!.isDark)
        assertTrue(light.surface.value != dark.surface.value)
        assertReadable(light)
        assertReadable(dark)
    }

    @Test
    fun contrastIsRaisedOnlyWhereItFallsShort() {
        val grey = Color(0xFF777777)
        val black = Color.Black
        // White on black already exceeds 7, so it must come back unchanged. The grey on a darker
        // grey falls short of 4.5 and must come back lifted to at least 4.5.
        assertEquals(Color.White, ColorTuning.ensureContrast(Color.White, black, 7f))
        val lifted = ColorTuning.ensureContrast(grey, Color(0xFF666666), 4.5f)
        assertTrue(contrast(lifted, Color(0xFF666666)) >= 4.5f)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun greetingAt(hour: Int): List<String> {
        atLocalHour(hour)
        val activity = compose { AmaliaTheme(DarkModePref.SYSTEM, ColorSetting.LIQUID_GLASS, true) { GreetingHero(seed = 0f) } }
        val root = activity.window.decorView
        // Depth-first search of the view tree for the first Compose root.
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return texts(find(root)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun greetingFollowsTheHour() {
        val context = RuntimeEnvironment.getApplication()
        // With seed 0f, hour 8 must show the first plain morning phrase and hour 21 the first
        // plain evening one.
        assertTrue(greetingAt(8).contains(context.getString(R.string.greeting_morning_plain_1)))
        assertTrue(greetingAt(21).contains(context.getString(R.string.greeting_evening_plain_1)))
    }

    /** On a dense screen the phrase's box reserves dp, not pixels: the prompt follows the phrase closely. */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun greetingReservesItsLinesOnDenseScreens() {
        greetingAt(8)
        val nodes = ScreenTexts.nodes(controller!!.get())
        fun bounds(text: String) = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }.boundsInRoot
        val context = RuntimeEnvironment.getApplication()
        val phrase = bounds(context.getString(R.string.greeting_morning_plain_1))
        val prompt = bounds(context.getString(R.string.greeting_prompt))
        // boundsInRoot is in pixels, and at xxhdpi one dp is 3 px. The gap between the phrase's
        // bottom and the prompt's top must stay below the phrase's own height.
        assertTrue("gap ${prompt.top - phrase.bottom}, phrase ${phrase.height}", prompt.top - phrase.bottom < phrase.height)
    }

    private fun frame(activity: ComponentActivity): IntArray {
        val view = activity.window.decorView
        // A bitmap the size of the decor view. Drawing the whole window into it yields one Int per
        // pixel to compare.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    private fun framesChange(content: @Composable () -> Unit) {
        val activity = compose(content)
        advance(800)
        val first = frame(activity)
        // A frame of one uniform color means nothing was drawn. After that check, two frames taken
        // 300 ms apart must differ.
        assertTrue("something is drawn", first.any { it != first[0] })
        advance(300)
        val second = frame(activity)
        assertFalse("the frames differ", first.contentEquals(second))
    }

    @Test
    fun motifParticlesMoveBetweenFrames() = framesChange {
        AmaliaTheme(DarkModePref.DARK, ColorSetting.LIQUID_GLASS, false) {
            Box(Modifier.size(300.dp)) { MotifRenderer.MotifLayer(1f, GlowMode.FIREFLY, Modifier.size(300.dp)) }
        }
    }

    /** The assistant's backdrop with the STARS motif: each star's glow fades out and none paints an opaque black disc. */
    @Test
    fun motifGlowsFadeInsteadOfPaintingBlack() {
        val activity = compose {
            AmaliaTheme(DarkModePref.LIGHT, ColorSetting.LIQUID_GLASS, false) {
                GradientBackground(Modifier.size(300.dp), scene = Motif.STARS)
            }
        }
        advance(800)
        val pixels = frame(activity)
        assertTrue("something is drawn", pixels.any { it != pixels[0] })
        // android.graphics.Color.BLACK is opaque black, 0xFF000000. On the light backdrop, no
        // pixel may be exactly that.
        assertEquals("opaque black pixels", 0, pixels.count { it == android.graphics.Color.BLACK })
    }

    @Test
    fun waveformFollowsTheAmplitude() {
        val amplitude = mutableFloatStateOf(0f)
        val activity = compose {
            AmaliaTheme(DarkModePref.DARK, ColorSetting.LIQUID_GLASS, false) {
                Box(Modifier.padding(top = 100.dp)) { AmaliaWaveform(amplitude.floatValue, WaveSettings(), Color.White) }
            }
        }
        // The resting frame comes after 100 ms. The amplitude is then set to 0.9, and 640 ms of
        // frames pass for the bars to respond.
        advance(100)
        val resting = frame(activity)
        assertTrue("the resting bars are drawn", resting.any { it != resting[0] })
        amplitude.floatValue = 0.9f
        advance(640)
        val loud = frame(activity)
        assertFalse("the bars grew", resting.contentEquals(loud))
        // The loud bars stay inside the waveform's own height: nothing is drawn above it.
        val above = 100 * activity.resources.displayMetrics.density.toInt() * activity.window.decorView.width
        assertTrue("drawn above the waveform", resting.take(above) == loud.take(above))
    }
}
