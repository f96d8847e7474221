/*
 * Stores the arguments of one of three Material 3 composables (a bottom app bar, a flexible bottom
 * app bar or a drawer sheet) and later runs it as a two-argument function of a Composer and an
 * int. Each constructor fixes kind and writes its values into shared fields. The three Object
 * fields are reused for whichever type that variant needs. invoke switches on kind, casts those
 * fields back, and passes them with the incoming composer and int to LibraryLambdas.call, naming
 * the target class and function.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class AppBarLambda implements BinaryFunction {
    /**
     * The content slot goes to every target but sits at a different position in each call: first
     * for the bottom bar, near the end for the other two.
     */
    public final ComposableFunction3 slot;
    public final Modifier modifier;
    // Action slot, horizontal arrangement or drawer back state, depending on kind
    public final Object argument;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    // Content padding or drawer shape, depending on kind
    public final Object paddingOrShape;

    /**
     * The change masks captured at construction are passed on unchanged, ahead of the Composer and
     * the int that invoke receives at call time.
     */
    public final int changed;
    public final int changedExtra;

    public final WindowInsets windowInsets;
    // Scroll behavior or drawer offset producer, depending on kind
    public final Object behavior;

    /**
     * Picks the target in invoke: constructors set 0, 1 or 2, and invoke treats any value other
     * than 0 or 1 as the drawer sheet.
     */
    public final byte kind;

    /**
     * Kind 0: the parameter order matches the argument order of the bottom bar call, so invoke
     * forwards the fields without reordering.
     */
    public AppBarLambda(ComposableFunction3 slot, Modifier modifier, BinaryFunction argument, long containerColor, long contentColor, float elevation, PaddingValues paddingValues, WindowInsets windowInsets, BottomAppBarScrollBehavior behavior, int changed, int changedExtra) {
        kind = 0;
        this.slot = slot;
        this.modifier = modifier;
        this.argument = argument;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.paddingOrShape = paddingValues;
        this.windowInsets = windowInsets;
        this.behavior = behavior;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    /**
     * Kind 2 puts the back state, shape and offset producer in the same Object fields that kind 0
     * uses for its action slot, padding and scroll behavior.
     */
    public AppBarLambda(DrawerPredictiveBackState drawerPredictiveBackState, WindowInsets windowInsets, Modifier modifier, Shape shape, long containerColor, long contentColor, float elevation, FloatProducer floatProducer, ComposableFunction3 slot, int changed, int changedExtra) {
        kind = 2;
        this.argument = drawerPredictiveBackState;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.paddingOrShape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.behavior = floatProducer;
        this.slot = slot;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    /**
     * Kind 1 puts a horizontal arrangement in the argument field where kind 0 keeps its action
     * slot.
     */
    public AppBarLambda(Modifier modifier, long containerColor, long contentColor, PaddingValues paddingValues, Arrangement.Horizontal horizontal, float elevation, WindowInsets windowInsets, BottomAppBarScrollBehavior behavior, ComposableFunction3 slot, int changed, int changedExtra) {
        kind = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.paddingOrShape = paddingValues;
        this.argument = horizontal;
        this.elevation = elevation;
        this.windowInsets = windowInsets;
        this.behavior = behavior;
        this.slot = slot;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer and obj2 a non-null Integer. The casts on the shared fields
        // only line up because each constructor fixes kind together with the types it stores.
        switch (kind) {
            case 0:
                Object p = LibraryLambdas.call(AppBarKt.class, "BottomAppBar_qhFBPw4$lambda$13", slot, modifier, (BinaryFunction) argument, containerColor, contentColor, elevation, (PaddingValues) paddingOrShape, windowInsets, (BottomAppBarScrollBehavior) behavior, changed, changedExtra, (Composer) obj, ((Integer) obj2).intValue());
                return p;
            case 1:
                Object a = LibraryLambdas.call(AppBarKt.class, "FlexibleBottomAppBar_wBhsO_E$lambda$16", modifier, containerColor, contentColor, (PaddingValues) paddingOrShape, (Arrangement.Horizontal) argument, elevation, windowInsets, (BottomAppBarScrollBehavior) behavior, slot, changed, changedExtra, (Composer) obj, ((Integer) obj2).intValue());
                return a;
            default:
                Object obj3 = LibraryLambdas.call(NavigationDrawerKt.class, "DrawerSheet_cm3T3N0$lambda$53", (DrawerPredictiveBackState) argument,
 windowInsets, modifier, (Shape) paddingOrShape, containerColor, contentColor, elevation, (FloatProducer) behavior, slot, changed, changedExtra, (Composer) obj, ((Integer) obj2).intValue());
                return obj3;
        }
    }

}
