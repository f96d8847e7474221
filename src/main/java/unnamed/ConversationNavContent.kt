/*
 * Renders one of two navigation destinations, chosen by the byte variant fixed at construction.
 * Variant 0 shows the reply card screen, with the shared string state as its background image and
 * callbacks built from the nav controller. Any other variant reads the conversation id from the
 * back stack entry's arguments and shows the detail screen. Callbacks keyed on the controller are
 * rebuilt only when the controller instance changes.
 */
package unnamed

import android.os.BaseBundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Content of two nav host destinations. Variant 0 shows the screen fed by [conversationIdState];
 * any other variant shows the conversation named by the entry's "conversationId" argument.
 */
class ConversationNavContent(
    private val viewModel: NavHostController,
    private val conversationIdState: MutableState<String>,
    private val variant: Byte,
) : AnimatedContentBlock {

    /**
     * Runs on every recomposition of the destination, so each callback is wrapped in remember to
     * keep the same instance across frames.
     */
    @Composable
    override fun AnimatedContentScope.invoke(backEntry: NavBackStackEntry) = when (variant.toInt()) {
        // The unkeyed remember for the dismiss action keeps the first instance for as long as this
        // content stays in composition.
        0 -> ReplyCardComponents.Screen(
            itemBuilder = remember(viewModel) { ContentSlotLambda(viewModel, 14) } as () -> Unit,
            controlSlot = remember(viewModel) { ContentSlotLambda(viewModel, 15) } as () -> Unit,
            bgImageUri = conversationIdState.value,
            onDelete = remember { DismissAction(conversationIdState, 0) },
            modifier = Modifier.fillMaxSize(),
        )
        else -> {
            val bundle: BaseBundle? = backEntry.arguments
            // A missing arguments bundle and a missing key both end up as an empty string, so the
            // detail screen always gets a non-null id.
            val conversationId = bundle?.getString("conversationId") ?: ""
            ConversationDetailScreen(
                onBack = remember(viewModel) { ContentSlotLambda(viewModel, 17) } as () -> Unit,
                onVoice = remember(viewModel) { NavGraphBuilderAction(viewModel, conversationIdState, 0) } as (String) -> Unit,
                conversationId = conversationId,
            )
        }
    }
}
