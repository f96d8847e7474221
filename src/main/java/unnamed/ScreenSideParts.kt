package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.my.amali.domain.entity.AiProfile

/** The glass dialog's corner radius. */
object Corners {
    val dialogRadius = 28.dp
}

/** The glow behind an element, for callers that hold a Color: [alpha] at its centre, [radiusFraction] of its longer side. */
fun Modifier.glassGlow(color: Color, alpha: Float, radiusFraction: Float): Modifier = glassGlow(color.value.toLong(), alpha, radiusFraction)

/** The glass dialog's fill: the surface colour at [alpha], clipped to [shape]. */
@Composable
fun Modifier.glassBackground(alpha: Float, shape: Shape): Modifier =
    clip(shape).background(MaterialTheme.colorScheme.surface.copy(alpha = alpha.coerceIn(0f, 1f)))

/** The glass dialog's 1 dp outline in [color]; [highlight] lights its top edge white. [alpha] scales the line. */
fun Modifier.glassOutline(shape: Shape, color: Color, highlight: Boolean, alpha: Float): Modifier {
    val line = color.copy(alpha = (0.5f * alpha).coerceIn(0f, 1f))
    val brush = if (highlight) Brush.verticalGradient(listOf(Color.White.copy(alpha = (0.4f * alpha).coerceIn(0f, 1f)), line)) else SolidColor(line)
    return border(1.dp, brush, shape)
}

/** The glass slider thumb's semantics: the slider's label, and its value as the state. */
class SliderLabelSemantics(private val label: String, private val value: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = label
        receiver.stateDescription = value
    }
}

/** A small round status light in [color]. */
@Composable
fun StatusDot(color: Color, modifier: Modifier?) {
    Box((modifier ?: Modifier).size(8.dp).clip(CircleShape).background(color))
}

/** The listening card's placeholder while no words have come yet: a 4 × 4 dp dot. */
@Composable
fun Circle4x4(modifier: Modifier?) {
    Box((modifier ?: Modifier).size(4.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
}

/** The app picker's label of an installed app. */
val AppInfo.appLabel: String get() = label

/** A dialog's text button; the alias dialog names it by whether it is enabled. */
@Composable
fun showDialogTextButton(text: String, onClick: () -> Unit, enabled: Boolean) = DialogTextButton(text, onClick, !enabled)

/** One model of the model picker: its name, marked when selected; a tap picks it. */
@Composable
fun ModelListItems.modelItem(item: ModelOption, selected: Boolean, onPick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onPick).padding(horizontal = Dimens.contentSpacing, vertical = Dimens.labelSpacing),
        verticalAlignment = Alignment.CenterVertically) {
        Text(item.name, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        SelectionMark(selected)
    }
}

/** The typed-in model of the model picker, starting from [initialValue]; each edit goes to [onValueChange]. */
@Composable
fun ModelListItems.customModelField(initialValue: String, onValueChange: (String) -> Unit) {
    val text = remember(initialValue) { mutableStateOf(initialValue) }
    OutlinedTextField(text.value, { text.value = it; onValueChange(it) }, Modifier.fillMaxWidth().padding(horizontal = Dimens.contentSpacing), singleLine = true)
}

/** The voice-id field's delete (SettingsComposeLambda kind 1): the id is cleared. */
class CallbackAction(private val onValueChange: (String) -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = onValueChange("")
}

/** The round clear button (SettingsComposeLambda kind 4): clears the field, then drops its focus. */
class FocusAction(private val onClear: () -> Unit, private val focusManager: FocusManager, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        onClear()
        focusManager.clearFocus()
    }
}

/** A profile row's selection on the AI profile card: kind 1 picks Groq, kind 2 the custom endpoint. */
class ProfileSelectAction(private val onSelect: ValueCallback, private val kind: Byte) : Action {
    override fun invoke(): Any? = onSelect(if (kind.toInt() == 1) AiProfile.GROQ else AiProfile.CUSTOM)
}

/** The app picker's search field (AppPickerItemLambda kind 0), bound to the query. */
@Composable
fun showAppSearchField(modifier: Modifier?, query: String, onQueryChange: UnaryFunction) =
    AppSearchField(query, { onQueryChange(it) }, modifier ?: Modifier)

/** The app picker's empty state (AppPickerItemLambda's other kind) with its action. */
@Composable
fun showEmptyAppsState(text: String, onAction: Action) = EmptyAppsState(text) { onAction() }

/** The bound reference `viewModel::setQuery` of the app picker's search field: the typed text becomes the query. */
@Suppress("UNUSED_PARAMETER")
class SetQueryReference(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte) : UnaryFunction {
    override fun invoke(query: Any?): Any? {
        (receiver as ChatSearchViewModel).updateQuery(query as String)
        return Unit
    }
}
