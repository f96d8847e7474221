/*
 * Provides a single three-argument function object that acts as one of three composable or measure
 * bodies, chosen by the byte given to the constructor. Kind 0 emits a full-width padded Row node
 * holding an action button labeled with the new-session text, kind 1 emits a text link button
 * labeled with the back text, and any other value runs a measure pass through TextFieldImplKt.j.
 * Each kind hands the stored () -> Unit on, as the click action or as a measure input. The
 * composer calls follow the Compose runtime order: trace start and end around the body, and for
 * the Row a node start, create or reuse, setup and end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import unnamed.NodeUpdater as Updater
import com.my.amali.R

class ComposeSlotLambda(
    private val activityClass: () -> Unit,
    private val `invoke`: Byte,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, p1: Any?, p2: Any?): Any? {
        // The stored byte picks the body; the arguments are cast to the types that kind expects,
        // and other types throw ClassCastException.
        when (this.`invoke`.toInt()) {
            0 -> {
                val visibilityScope: AnimatedVisibilityScope = receiver as AnimatedVisibilityScope
                val composer: Composer = p1 as Composer
                // The dirty flags are only forwarded to the trace call.
                val dirty: Int = p2 as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-402483589, dirty, -1, "com.my.amali.ui.assistant.AssistantScreenContent.<anonymous>.<anonymous>.<anonymous> (AssistantScreen.kt:514)")
                }

                // Full width with the default fraction (the mask 1 marks that argument as
                // defaulted), then horizontal and vertical padding from Dimens.
                val i =
                    PaddingKt.`padding-VpY3zN4`(
                        SizeKt.`fillMaxWidth$default`(
                            Modifier.Companion,
                            0.0f,
                            1,
                            null
                        ),
                        Dimens.horizontalPadding,
                        Dimens.spacing,
                    )
                // Children are spaced by Dimens.spacing and aligned to the top of the row.
                val rowMeasurePolicy: MeasurePolicy =
                    RowKt.rowMeasurePolicy(
                        Arrangement.INSTANCE.`spacedBy-0680j_4`(Dimens.spacing),
                        Alignment.Companion.getTop(),
                        composer,
                        6,
                    )
                val rowComposer: Composer = composer
                // The composite key hash, folded from Long to Int, is stored on the node so state
                // saved under this position attaches to it.
                val materializeModifier: Int =
                    java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(rowComposer, 0))
                // The locals are captured before the node starts so the new node receives the
                // locals in effect here.
                val startRestartGroup: CompositionLocalMap =
                    rowComposer.getCurrentCompositionLocalMap()
                val materialized: Modifier =
                    ComposedModifierKt.materializeModifier(rowComposer, i)
                val factory =
                    ComposeUiNode.Companion.getConstructor()
                // invalidApplier throws when no applier is present, so the node calls below never
                // run without one.
                if (rowComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }

                // A reusable node must be closed by the endNode below; on first composition the
                // node is created, on recomposition the existing one is reused.
                rowComposer.startReusableNode()
                if (rowComposer.getInserting()) {
                    rowComposer.createNode(factory)
                } else {
                    rowComposer.useNode()
                }

                val updaterComposer: Composer = Updater.`constructor-impl`(rowComposer)
                // The measure policy and the captured locals go to the node first, then the
                // materialized modifier together with the key hash.
                NodePolicySetup.applyPolicyAndLocals(
                    ComposeUiNode.Companion,
                    updaterComposer,
                    rowMeasurePolicy,
                    updaterComposer,
                    startRestartGroup,
                )
                Updater.`set-impl`(
                    updaterComposer,
                    materialized,
                    NodeKeySetup.applyKeyHash(ComposeUiNode.Companion, updaterComposer, materializeModifier, updaterComposer),
                )
                val contentComposer: Composer = composer
                // The stored function is the button's click action; the label is looked up in the
                // current resources on each composition.
                ActionButton(
                    VoiceIcons.newSession,
                    StringResources_androidKt.stringResource(R.string.assistant_new_session, contentComposer, 0),
                    activityClass,
                    contentComposer,
                    6
                )
                // Closes the Row node after its child, matching startReusableNode above.
                rowComposer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }

                return Unit
            }

            1 -> {
                val visibilityScope: AnimatedVisibilityScope = receiver as AnimatedVisibilityScope
                val composer: Composer = p1 as Composer
                val dirty: Int = p2 as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1922155455, dirty, -1, "com.my.amali.ui.onboarding.BottomControls.<anonymous>.<anonymous> (OnboardingScreen.kt:589)")
                }

                val contentComposer: Composer = composer
                // The same stored function is the link's click action.
                TextLinkButton(
                    StringResources_androidKt.stringResource(R.string.onboarding_back, contentComposer, 0),
                    activityClass,
                    null,
                    0L,
                    contentComposer,
                    0
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }

                return Unit
            }

            else -> {
                // Any byte other than 0 and 1 lands here: the receiver must be a MeasureScope, and
                // the measure result is returned instead of Unit.
                val layoutScope: MeasureScope = receiver as MeasureScope
                return TextFieldImplKt.j(
                    activityClass,
                    layoutScope,
                    p1 as Measurable,
                    p2 as Constraints
                )
            }
        }
    }
}
