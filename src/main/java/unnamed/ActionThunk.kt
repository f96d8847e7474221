/*
 * Runs one of seven actions chosen by kind, using two untyped values captured at construction.
 * Kinds 0, 1 and 3 launch a suspending view-model call in viewModelScope, so invoke returns before
 * that work finishes. Kinds 2 and 5 write a value into Compose state, and kind 4 passes a model id
 * to a callback. Any other kind saves the chosen app language, applies its locales and recreates
 * the activity.
 */
package unnamed

import android.os.LocaleList
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.my.amali.MainActivity
import com.my.amali.domain.entity.AppLanguage
import java.util.Locale
import kotlinx.coroutines.launch

internal class ActionThunk(
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte,
) : Action0 {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        when (kind.toInt()) {
            0 -> {
                val viewModel = first as ChatSearchViewModel
                val chatId = (second as AppEntry).id
                viewModel.viewModelScope.launch { viewModel.applyKey(chatId) }
            }
            1 -> {
                val viewModel = first as ChatSearchViewModel
                val chat = second as AppInfo
                viewModel.viewModelScope.launch { viewModel.delete(chat) }
            }
            2 -> (second as MutableState<AppInfo?>).value = first as AppInfo
            3 -> {
                val viewModel = first as SettingsViewModel
                val preset = second as GlowMode
                viewModel.viewModelScope.launch { viewModel.updateGlowMode(preset) }
            }
            // first must be a one-argument function, and it receives the id of the wrapped model.
            4 -> (first as (Any?) -> Unit).invoke((second as ModelInfo).model.id)
            5 -> (second as MutableState<Any?>).value = (first as ModelInfo).model
            else -> {
                val viewModel = first as SettingsViewModel
                val language = second as AppLanguage
                viewModel.viewModelScope.launch { viewModel.updateAppLanguage(language) }
                // If no applier is registered, the language is only saved and the locale and
                // activity stay as they are.
                val applier = SettingsViewModel.languageApplier
                if (applier != null) {
                    val activity = (applier as LanguageCallback).target as MainActivity
                    // The activity is recreated only when the language actually changes.
                    if (language != activity.currentLanguage) {
                        // The new language is recorded before the locales are applied, so it is
                        // kept even if applying throws.
                        activity.currentLanguage = language
                        try {
                            val localeListCompat: LocaleSetting
                            // The system language and a null or empty code both map to
                            // LocaleSetting.EMPTY.
                            if (language.isSystem) {
                                localeListCompat = LocaleSetting.EMPTY
                            } else {
                                // Comma-separated language tags
                                val tags = language.code
                                localeListCompat = if (!tags.isNullOrEmpty()) {
                                    // For example, "en,fr" splits into two tags and gives a
                                    // LocaleList of English then French, in that order.
                                    val parts = tags.split(",")
                                    val locales = Array<Locale>(parts.size) { Locale.forLanguageTag(parts[it]) }
                                    LocaleSetting(PlatformLocales(LocaleList(*locales)))
                                } else {
                                    LocaleSetting.EMPTY
                                }
                            }
                            WeakCallbackRegistry.applyLocales(localeListCompat)
                        } catch (e: Throwable) {
                            // A failure to apply the locales is ignored; the activity is still recreated.
                        }
                        activity.recreate()
                    }
                }
            }
        }
    }
}
