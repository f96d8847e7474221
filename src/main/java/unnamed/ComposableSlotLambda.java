/*
 * Captures the arguments of one of three Material composables. When invoked with a Composer and an
 * Integer, it passes them to LibraryLambdas.call along with a library class and a method name.
 * Kind 0 targets the DropdownMenuItem lambda in AndroidMenu_androidKt, kind 1 the
 * NavigationDrawerItem lambda in NavigationDrawerKt, and kind 2 the RangeSlider lambda in
 * SliderKt. The three constructors fill the shared slot fields with different types. invoke casts
 * each slot back to the type that its kind's constructor stored, in the order the target takes
 * them, and returns the call's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Function;
import kotlin.jvm.functions.Function3;

/**
 * The slots are typed Object or Function, so what they hold depends on kind. Each constructor
 * sets its own kind, which is what makes the casts in invoke hold.
 */
public final class ComposableSlotLambda implements SuspendFunction2 {

    /**
     * Set only by the constructors, to 0, 1 or 2. invoke sends any value other than 0 and 1 to the
     * range slider branch.
     */
    public final byte kind;

    /**
     * Holds a SuspendFunction2 for kinds 0 and 1, and the RangeSliderState for kind 2.
     */
    public final Object slotA;
    /**
     * This field receives an Action or a Function3, both Kotlin functions.
     */
    public final Function slotB;
    public final Modifier modifier;
    public final Object slotC;
    public final Object slotD;
    public final boolean enabled;

    /**
     * The two flag ints come from the last two constructor arguments. Every branch passes them
     * just before the Composer.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    public final Object slotE;
    public final Object slotF;
    public final MutableInteractionSource interactionSource;


    /**
     * Kind 1 stores a navigation drawer item. slotC and slotD take two further SuspendFunction2
     * values, slotE the Shape and slotF the NavigationDrawerItemColors.
     */
    public ComposableSlotLambda(SuspendFunction2 suspendFunction2, boolean z, Action action, Modifier modifier, SuspendFunction2 suspendFunction22, SuspendFunction2 suspendFunction23, Shape shape, NavigationDrawerItemColors navigationDrawerItemColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {

        this.kind = (byte) 1;
        this.slotA = suspendFunction2;
        this.enabled = z;
        this.slotB = action;
        this.modifier = modifier;
        this.slotC = suspendFunction22;
        this.slotD = suspendFunction23;
        this.slotE = shape;
        this.slotF = navigationDrawerItemColors;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i;
        this.changedFlagsExtra = i2;
    }

    /**
     * Kind 2 holds a range slider. Here slotC holds SliderColors, slotD a second
     * MutableInteractionSource, and slotB, slotE and slotF the three Function3 slots.
     */
    public ComposableSlotLambda(RangeSliderState rangeSliderState, Modifier modifier, boolean z, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, MutableInteractionSource mutableInteractionSource2, Function3 slotFunction, Function3 slotFunction2, Function3 slotFunction3, int i, int i2) {
        this.kind = (byte) 2;
        this.slotA = rangeSliderState;
        this.modifier = modifier;
        this.enabled = z;
        this.slotC = sliderColors;
        this.interactionSource = mutableInteractionSource;
        this.slotD = mutableInteractionSource2;
        this.slotB = slotFunction;
        this.slotE = slotFunction2;
        this.slotF = slotFunction3;
        this.changedFlags = i;
        this.changedFlagsExtra = i2;
    }

    /**
     * Kind 0 stores a dropdown menu item. slotC and slotD take two further SuspendFunction2
     * values, slotE the MenuItemColors and slotF the PaddingValues.
     */
    public ComposableSlotLambda(SuspendFunction2 suspendFunction2, Action action, Modifier modifier, SuspendFunction2 suspendFunction22, SuspendFunction2 suspendFunction23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2) {

        this.kind = (byte) 0;
        this.slotA = suspendFunction2;
        this.slotB = action;
        this.modifier = modifier;
        this.slotC = suspendFunction22;
        this.slotD = suspendFunction23;
        this.enabled = z;
        this.slotE = menuItemColors;
        this.slotF = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i;
        this.changedFlagsExtra = i2;
    }

    /**
     * Treats the first argument as the Composer and unboxes the second as an int. A null second
     * argument therefore throws NullPointerException, and a wrong type throws ClassCastException,
     * before the target is reached.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object d;
        byte b = this.kind;
        switch (b) {
            case 0:
                Object obj4 = this.slotA;
                Action action = (Action) this.slotB;
                Object obj5 = this.slotC;
                // Follows the menu item's parameter order: slotA, the Action, modifier, slotC,
                // slotD, enabled, colors, padding, interaction source, then the two flag ints.
                d = LibraryLambdas.call(AndroidMenu_androidKt.class, "DropdownMenuItem$lambda$7", (SuspendFunction2) obj4, action, this.modifier, (SuspendFunction2) obj5, (SuspendFunction2) this.slotD, this.enabled, (MenuItemColors) this.slotE, (PaddingValues) this.slotF, this.interactionSource, this.changedFlags, this.changedFlagsExtra, (Composer) obj, ((Integer) obj2).intValue());
                return d;
            case 1:
                Object obj6 = this.slotA;
                boolean z = this.enabled;
                Action action2 = (Action) this.slotB;
                Object obj7 = this.slotC;
                d = LibraryLambdas.call(NavigationDrawerKt.class, "NavigationDrawerItem$lambda$65", (SuspendFunction2) obj6, z, action2, this.modifier, (SuspendFunction2) obj7, (SuspendFunction2) this.slotD, (Shape) this.slotE, (NavigationDrawerItemColors) this.slotF, this.interactionSource, this.changedFlags, this.changedFlagsExtra, (Composer) obj, ((Integer) obj2).intValue());
                return d;
            // Any kind other than 0 or 1 lands here. Only kind 2's slot types match these casts;
            // for example, a SuspendFunction2 in slotA would throw ClassCastException.
            default:
                Object obj8 = this.slotA;
                Object obj9 = this.slotC;
                Object obj10 = this.slotB;
                // The field interactionSource goes first and slotD second, followed by the three
                // Function3 values from slotB, slotE and slotF.
                d = LibraryLambdas.call(SliderKt.class, "RangeSlider$lambda$23", (RangeSliderState) obj8,
 this.modifier, this.enabled, (SliderColors) obj9, this.interactionSource, (MutableInteractionSource) this.slotD, (Function3) obj10, (Function3) this.slotE, (Function3) this.slotF, this.changedFlags, this.changedFlagsExtra, (Composer) obj, ((Integer) obj2).intValue());
                return d;
        }

    }
}
