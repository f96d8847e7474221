package com.my.amali

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.lifecycleScope
import com.my.amali.domain.entity.AppLanguage
import com.my.amali.domain.entity.UserSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppCacheHolder
import unnamed.AppContainer
import unnamed.ComposeSwitchLambda
import unnamed.LanguageCallback
import unnamed.PageModel
import unnamed.SettingsViewModel

/**
 * The launcher activity: collects the saved settings, shows the app under its theme and visual
 * style (ComposeSwitchLambda kinds 12 and 13) and recreates itself when the language changes.
 */
class MainActivity : ComponentActivity() {
    /** The last settings loaded; null until the first load. */
    val settingsState = MutableStateFlow<UserSettings?>(null)

    /** The language the activity was created with. */
    var currentLanguage: AppLanguage = AppLanguage.SYSTEM

    /** Whether the nav host starts at "onboarding": only until onboarding has been finished once. */
    var onboarding = true
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContainer.init(this)
        // A language picked in the settings is applied to this activity (ActionThunk).
        SettingsViewModel.languageApplier = LanguageCallback(this)
        onboarding = !PageModel.isDone(this)
        val holder: AppCacheHolder = AppContainer.settingsRepository()
        lifecycleScope.launch {
            holder.settings.collect { settings ->
                val first = settingsState.value == null
                settingsState.value = settings
                if (first) {
                    currentLanguage = settings.selectedLanguage
                } else if (settings.selectedLanguage != currentLanguage) {
                    currentLanguage = settings.selectedLanguage
                    recreate()
                }
            }
        }
        setContent(content = composableLambdaInstance(-704292731, true, ComposeSwitchLambda(holder, this, 12)) as @Composable () -> Unit)
    }
}
