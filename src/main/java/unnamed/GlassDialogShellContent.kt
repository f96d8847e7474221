/*
 * Builds lambdas instead of drawing directly. glassDialogShellContent returns a composable that
 * pads, caps the height, paints and scrolls a dialog body. selectionHandleDragHandler returns a
 * drag callback that passes its captured refs, state, handle and start flag, plus each change and
 * offset, to libraryLambda under a TextFieldSelectionState method name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Body of the glass dialog shell: a scrollable glass column with the title
 * above the dialog's own content. The outline uses the error color for error dialogs.
 */
fun glassDialogShellContent(
    modifier: Modifier,
    isError: Boolean,
    scrollState: ScrollState,
    title: String,
    content: @Composable ColumnScope.() -> Unit
): @Composable () -> Unit = {
    val outerPadding = Dimens.contentPadding
    val sized = modifier.padding(horizontal = outerPadding).fillMaxWidth().heightIn(max = 520.dp)
    val radius = Corners.dialogRadius
    val glass = sized.glassBackground(0.8f, RoundedCornerShape(radius))
    val shape = RoundedCornerShape(radius)
    val outlineColor = if (isError) {
        MaterialTheme.colorScheme.error
    } else {
        // Dialogs that are not errors get the primary color for their outline.
        MaterialTheme.colorScheme.primary
    }
    Column(
        modifier = glass.glassOutline(shape, outlineColor, true, 0.97f)
            .verticalScroll(scrollState)
            .padding(outerPadding)
    ) {
        // The title sits inside the scrolled column, so with content taller than the 520 dp cap,
        // the title scrolls out of view along with it.
        Text(
            title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(Dimens.titleSpacing))
        // Content runs with the Column's ColumnScope as receiver, below the title and spacer.
        content()
    }
}

/** Drag callback for a text field selection handle. */
internal fun selectionHandleDragHandler(
    startRef: Ref.LongRef,
    endRef: Ref.LongRef,
    handle: Handle,
    state: TextFieldSelectionState,
    isStartHandle: Boolean
): (PointerInputChange, Offset) -> Any? = { change, offset ->
    libraryLambda(TextFieldSelectionState::class.java, "detectSelectionHandleDragGestures\$lambda\$3", startRef, state, handle, endRef, isStartHandle, change, offset)
}
