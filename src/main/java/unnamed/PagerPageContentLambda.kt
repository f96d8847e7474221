/*
 * Composes one page of the onboarding pager: a centered, full-size Box whose graphics layer
 * depends on how far the page sits from the pager's current position, holding one of four slides
 * picked by the page index. The distance is the current page minus this page plus the current page
 * offset fraction, and it is passed to the layer block and to the slide alike. The label flag from
 * the constructor goes to every slide unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import unnamed.NodeUpdater as Updater
import unnamed.OnboardingPages as OnboardingScreenKt

class PagerPageContentLambda(
    private val pagerState: PagerState,
    private val label: Boolean,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val pagerScope: PagerScope = receiver as PagerScope
        val page: Int = p1 as Int
        val composer: Composer = p2 as Composer
        val dirty: Int = p3 as Int
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1891664841, dirty, -1, "com.my.amali.ui.onboarding.OnboardingScreenContent.<anonymous>.<anonymous>.<anonymous> (OnboardingScreen.kt:211)")
        }

        // Example: current page 1 with fraction 0.25 gives -1 + 0.25 = -0.75 for page 2 and 0 +
        // 0.25 = 0.25 for page 1.
        val offset: Float = (pagerState.getCurrentPage() - page).toFloat()
        val offsetWithFraction: Float = offset + pagerState.getCurrentPageOffsetFraction()
        // Exact index equality, so the fraction never affects isCurrent.
        val isCurrent: Boolean = pagerState.getCurrentPage() == page
        val modifier: Modifier = SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null)
        val pagerComposer: Composer = composer
        // The graphics layer block is remembered per page offset.
        val changed: Boolean = pagerComposer.changed(offsetWithFraction)
        var rememberedValue: Any? = pagerComposer.rememberedValue()
        if (changed || rememberedValue === Composer.Companion.getEmpty()) {
            rememberedValue = FloatCaptureLambda(offsetWithFraction, 3)
            pagerComposer.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val layered: Modifier =
            GraphicsLayerModifierKt.graphicsLayer(modifier, rememberedValue as GraphicsLayerScope.() -> Unit)

        // Content is centered; false means the Box does not pass its minimum constraints on to the
        // child.
        val maybeCachedBoxMeasurePolicy: MeasurePolicy =
            BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false)
        val boxComposer: Composer = pagerComposer
        val materializeModifier: Int =
            java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(boxComposer, 0))
        val startRestartGroup: CompositionLocalMap =
            boxComposer.getCurrentCompositionLocalMap()
        val materialized: Modifier =
            ComposedModifierKt.materializeModifier(boxComposer, layered)
        val factory = ComposeUiNode.Companion.getConstructor()
        if (boxComposer.getApplier() == null) {
            ComposablesKt.invalidApplier()
        }

        // The node started here stays open across the slide content and is closed by endNode after
        // the when.
        boxComposer.startReusableNode()
        if (boxComposer.getInserting()) {
            boxComposer.createNode(factory)
        } else {
            boxComposer.useNode()
        }

        val updaterComposer: Composer = Updater.`constructor-impl`(boxComposer)
        NodePolicySetup.applyPolicyAndLocals(
            ComposeUiNode.Companion,
            updaterComposer,
            maybeCachedBoxMeasurePolicy,
            updaterComposer,
            startRestartGroup,
        )
        Updater.`set-impl`(
            updaterComposer,
            materialized,
            NodeKeySetup.applyKeyHash(ComposeUiNode.Companion, updaterComposer, materializeModifier, updaterComposer),
        )
        val contentComposer: Composer = pagerComposer
        // Pages 0, 1 and 2 get their own slides; every other index, negative ones included, shows
        // the finish slide. Each branch has its own replace group key, so changing the slide at
        // this position replaces the group's content rather than reusing it.
        when (page) {
            0 -> {
                contentComposer.startReplaceGroup(-627124000)
                OnboardingScreenKt.welcomeSlide(
                    offsetWithFraction,
                    isCurrent,
                    label,
                    contentComposer,
                    0
                )
                contentComposer.endReplaceGroup()
            }

            1 -> {
                contentComposer.startReplaceGroup(-627121250)
                OnboardingScreenKt.voiceSlide(
                    offsetWithFraction,
                    isCurrent,
                    label,
                    contentComposer,
                    0
                )
                contentComposer.endReplaceGroup()
            }

            2 -> {
                contentComposer.startReplaceGroup(-627118562)
                OnboardingScreenKt.lightSlide(
                    offsetWithFraction,
                    isCurrent,
                    label,
                    contentComposer,
                    0
                )
                contentComposer.endReplaceGroup()
            }

            else -> {
                contentComposer.startReplaceGroup(-627116065)
                OnboardingScreenKt.finishSlide(
                    offsetWithFraction,
                    isCurrent,
                    label,
                    contentComposer,
                    0
                )
                contentComposer.endReplaceGroup()
            }
        }

        // Closes the Box node after the slide, then ends the trace begun above.
        boxComposer.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }

        return Unit
    }
}
