/*
 * Tests how open_app resolves a spoken app name to an installed package and launches it. Before
 * each test, four apps with launcher activities and one without are installed in the shadow
 * package manager. The tool's providers are wired to AppState's registry of installed apps and to
 * a fixed alias map. The tests cover a launch, the order of the eight matching steps, suggestions
 * for near misses, and the errors for an empty name, an app without a launch screen and an unset
 * registry.
 */
package com.my.amali.data.ai

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppState

@RunWith(RobolectricTestRunner::class)
class OpenAppToolTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val tools = AmaliaTools(app)

    /**
     * The label is set as the non-localized label. Only when launcher is true does the package get
     * a MAIN/LAUNCHER activity named <package>.Main that a launch intent can resolve.
     */
    private fun install(label: String, packageName: String, launcher: Boolean = true) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
        if (launcher) {
            val main = ComponentName(packageName, "$packageName.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Before
    fun installApps() {
        install("YouTube", "com.google.android.youtube")
        install("Telegram", "org.telegram.messenger")
        install("Google Maps", "com.google.android.apps.maps")
        install("Calculator", "com.android.calculator2")
        // Installed without a launch activity, so it reaches the error for apps that cannot be
        // started on their own.
        install("Sync Service", "com.example.syncservice", launcher = false)
        // As the program wires them: the device's apps and the aliases the user saved.
        tools.installedAppsProvider = { AppState(app).installedApps() }
        // One alias points at YouTube and one at a package that is not installed, so the alias
        // step alone cannot open that one.
        tools.appAliasesProvider = { mapOf("Видосы" to "com.google.android.youtube", "почта" to "com.absent.mail") }
    }

    /**
     * Returns the reply's package field, and getValue fails the test when an error reply has no
     * package.
     */
    private fun opened(name: String) = tools.json("open_app", """{"name": "$name"}""")("package")

    @Test
    fun opensTheAppAndStartsItsLaunchScreen() {
        val result = tools.json("open_app", """{"name": "Telegram"}""")
        assertEquals("ok", result("status"))
        assertEquals("Telegram", result("opened"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("org.telegram.messenger", started.component?.packageName)
        // The launch intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
        // an activity from the application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun matchesInEightStepsInOrder() {
        // Each input can only match at its own step: "видосы" meets the alias "Видосы" regardless
        // of case, and every later input misses all earlier steps, so changing the step order
        // breaks an assertion here.
        assertEquals("com.google.android.youtube", opened("видосы")) // 1 alias
        assertEquals("com.android.calculator2", opened("COM.ANDROID.CALCULATOR2")) // 2 package name
        assertEquals("com.android.calculator2", opened("calculator")) // 3 exact label
        assertEquals("com.google.android.youtube", opened("ютуб")) // 4 label prefix, Cyrillic in Latin letters
        assertEquals("com.google.android.apps.maps", opened("maps")) // 5 inside the label
        assertEquals("org.telegram.messenger", opened("messenger")) // 6 inside the package
        assertEquals("com.google.android.apps.maps", opened("google navigation")) // 7 one word of several
        assertEquals("org.telegram.messenger", opened("телеграмм")) // 8 without the last letter
    }

    @Test
    fun unknownNamesGetSuggestionsOrAPlainNotFound() {
        // "kalkulator" matches no step, and the expected error offers Calculator and tells the
        // model to ask the user and call the tool again.
        assertEquals(
            "Уточни, какое именно: Calculator. Спроси пользователя и вызови инструмент снова.",
            tools.json("open_app", """{"name": "kalkulator"}""")("error"),
        )
        // A name with no match but a near neighbour gets a not-found message followed by one
        // suggestion.
        assertEquals(
            "Приложение «telxyzabc» не найдено среди установленных. Возможно, имелось в виду: Telegram.",
            tools.json("open_app", """{"name": "telxyzabc"}""")("error"),
        )
        // The alias of an uninstalled package gives the plain not-found message with no
        // suggestion.
        assertEquals(
            "Приложение «почта» не найдено среди установленных.",
            tools.json("open_app", """{"name": "почта"}""")("error"),
        )
    }

    @Test
    fun emptyNamesAppsWithoutLaunchScreenAndNoRegistryFail() {
        // A name of only blanks counts as empty.
        assertEquals("Не передано название приложения.", tools.json("open_app", """{"name": "  "}""")("error"))
        // "sync service" matches the label regardless of case, but with no launcher activity the
        // app is reported as installed yet not launchable.
        assertEquals(
            "«Sync Service» установлено, но у него нет отдельного экрана для запуска — такие приложения открываются только изнутри другого.",
            tools.json("open_app", """{"name": "sync service"}""")("error"),
        )
        // With no registry provider, the tool asks to retry instead of reporting the app as
        // missing.
        tools.installedAppsProvider = null
        assertEquals(
            "Реестр приложений ещё не готов, попробуй через секунду.",
            tools.json("open_app", """{"name": "Telegram"}""")("error"),
        )
    }
}
