package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.my.amali.R
import com.my.amali.domain.entity.WaveSettings

/** A glass group of settings rows. */
@Composable
fun SettingsGroup(content: @Composable ColumnScope.() -> Unit) = AmaliaScaffold.glassGroup(null, content)

/** The About page: the app's version, then the contact row and the policy, terms and licence rows. */
@Composable
fun SettingsGroup(onBack: Action, modifier: Modifier?) {
    val context = LocalContext.current
    val versionName = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
    val version = stringResource(R.string.about_version) + " " + versionName
    AmaliaScaffold.amaliaScreen(stringResource(R.string.settings_about), null, { onBack() }, stringResource(R.string.common_back), modifier ?: Modifier) { padding, _, _ ->
        AboutSettingsContent(version, context)(padding)
    }
}

/** A composable body written in Java, (Composer, changed), called from Kotlin. */
@Composable
operator fun TwoArgFunction.invoke() {
    invoke(currentComposer, 0)
}

/** The string helpers the app picker and the assistant cards use. */
object StringExt {
    fun isBlank(text: String): Boolean = text.isBlank()
}

/** Kotlin's CharSequence.trim for the Java search action. */
object StringFunctions {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}

/** The clear-search button's semantics (kind 3): a button named for what it does. */
class SemanticsAction(@Suppress("UNUSED_PARAMETER") kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
        receiver.contentDescription = "Очистить поиск"
    }
}

/** A callback bound to its text: calls [action] with it (the conversation to resume). */
class BoundAction(private val action: (String) -> Unit, private val text: String, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = action(text)
}

/** The conversation detail's action row: resume the conversation in the assistant. */
object ConversationActions {
    @Composable
    fun ActionRow(onClick: () -> Unit, modifier: Modifier?) =
        SettingsRow(VoiceIcons.resume, stringResource(R.string.history_resume), stringResource(R.string.history_resume_desc), onClick, modifier)
}

/** The wave preview's waveform: the app's waveform drawn in [accent]. */
@Composable
fun WaveformView(amplitude: Float, settings: WaveSettings, accent: Color, modifier: Modifier?) =
    AmaliaWaveform(amplitude, settings, accent, modifier ?: Modifier)
