/*
 * Holds a text and a Modifier and, when invoked with a Composer and an Integer, draws one of three
 * composables chosen by kind: AmaliaScaffold.sectionTitle for 0,
 * ConversationDetailScreenKt.ActionChip for 1 and SummaryMarker for any other value. Each branch
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableBlockLambda implements SuspendFunction2 {

    public final byte kind;
    public final String text;
    public final Modifier modifier;
    public final int changed;


    public ComposableBlockLambda(String str, Modifier modifier, int i, byte b) {
        this.kind = b;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unitValue = UnitValue.INSTANCE;

        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags, with bit 0 set, pass through updateChangedFlags before
                // reaching the composable. The trailing 0 is passed the same way in all three
                // branches.
                AmaliaScaffold.INSTANCE.sectionTitle(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return unitValue;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ConversationDetailScreenKt.ActionChip(this.text, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return unitValue;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ConversationDetailScreenKt.SummaryMarker(this.text, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);

                return unitValue;
        }
    }
}
