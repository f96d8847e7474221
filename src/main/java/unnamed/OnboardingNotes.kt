package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The onboarding's small note under a slide: the caption row with its icon. */
@Composable
fun IconNote(text: String, modifier: Modifier = Modifier, icon: (@Composable () -> Unit)? = null) = captionRow(text, modifier, icon)

/** The onboarding's shared composable singletons. */
object OnboardingSingletons {
    /** The note's 14 dp mic icon (LambdaCaseDispatcher case 27). */
    @Suppress("UNCHECKED_CAST")
    val noteIcon: @Composable () -> Unit get() = ComposableLambdas.lambdaOne as @Composable () -> Unit
}

/** The onboarding as its preview shows it: the whole flow, finishing nowhere. */
@Composable
fun OnboardingContent() = onboardingScreen(onFinished = {})
