/*
 * Captures the arguments of one of six composable calls so it can be called again later with a new
 * Composer and changed flags, which is the shape of a recompose restart callback. Each constructor
 * fixes kind and fills the same nine slots with different arguments. invoke switches on kind,
 * casts the slots back to the parameter types of the chosen call and makes it. Four kinds call app
 * composables directly and return Unit. Kind 3 and the default kind forward to Material
 * icon-button and range-slider lambdas and return their results.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.my.amali.data.model.ControlAccessLevel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements BiAction {
    /**
     * Set only by the constructors: 0 LabeledTextField, 1 ToggleRowForFeature, 2 ConfirmDialog, 3
     * OutlinedIconButton, 4 PermissionCard, 5 or any other value RangeSliderImpl.
     */
    public final byte kind;
    /**
     * Field names match the contents only loosely. Which argument each slot holds depends on kind,
     * so read the constructor for that kind before changing a cast in invoke.
     */
    public final Object content;
    /**
     * The changed flags from the first call; invoke re-derives fresh flags from them on every
     * replay.
     */
    public final int changedFlags;
    public final Object state;
    public final Object interactionSource;
    public final Object stroke;
    public final Object colors;
    public final Object value;
    public final Object modifier;
    public final boolean enabled;

    /**
     * Kind 4 for PermissionCard: interactionSource holds the icon, value, colors, stroke and
     * content hold the four strings, and state holds the click action.
     */
    public ComposeLambda2(ImageVector interactionSource, String value, String colors, boolean enabled, String stroke, String content, Action0 state, Modifier modifier, int changedFlags) {
        this.kind = (byte) 4;
        this.interactionSource = interactionSource;
        this.value = value;
        this.colors = colors;
        this.enabled = enabled;
        this.stroke = stroke;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 5 for the range slider: colors and stroke hold the two interaction sources, and
     * interactionSource, state and content hold the three Function3 slot lambdas.
     */
    public ComposeLambda2(Modifier modifier, RangeSliderState value, boolean enabled, MutableInteractionSource colors, MutableInteractionSource stroke, Function3 interactionSource, Function3 state, Function3 content, int changedFlags) {
        this.kind = (byte) 5;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.colors = colors;
        this.stroke = stroke;
        this.interactionSource = interactionSource;
        this.state = state;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 for OutlinedIconButton: state holds the click action, value the shape, and content
     * the button content lambda.
     */
    public ComposeLambda2(Action0 state, Modifier modifier, boolean enabled, Shape value, IconButtonColors colors, BorderStroke stroke, MutableInteractionSource interactionSource, BiAction content, int changedFlags) {
        this.kind = (byte) 3;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.colors = colors;
        this.stroke = stroke;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 for ToggleRowForFeature: state holds the icon, content the access level, and
     * interactionSource the change callback.
     */
    public ComposeLambda2(ImageVector state, String value, boolean enabled, ControlAccessLevel content, String colors, String stroke, String modifier, ValueCallback interactionSource, int changedFlags) {
        this.kind = (byte) 1;
        this.state = state;
        this.value = value;
        this.enabled = enabled;
        this.content = content;
        this.colors = colors;
        this.stroke = stroke;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0 for LabeledTextField: value is the text, interactionSource the change callback, and
     * state and content the two actions.
     */
    public ComposeLambda2(String value, ValueCallback interactionSource, String colors, String stroke, boolean enabled, Action0 state, Action0 content, Modifier modifier, int changedFlags) {
        this.kind = (byte) 0;
        this.value = value;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.stroke = stroke;
        this.enabled = enabled;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 for ConfirmDialog: the four string slots hold the dialog text, and state and content
     * its two actions.
     */
    public ComposeLambda2(String value, String colors, String stroke, String interactionSource, Action0 state, Action0 content, Modifier modifier, boolean enabled, int changedFlags) {
        this.kind = (byte) 2;
        this.value = value;
        this.colors = colors;
        this.stroke = stroke;
        this.interactionSource = interactionSource;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // unnamed.BiAction
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                // Bit 0 is set before updateChangedFlags, and the result is passed as the flags of
                // the repeated call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ApiKeysSettingsKt.LabeledTextField((String) this.value, (Function1) this.interactionSource, (String) this.colors, (String) this.stroke, this.enabled, (Function0) this.state, (Function0) this.content, (Modifier) this.modifier, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DeviceControlKtKt.ToggleRowForFeature((ImageVector) this.state, (String) this.value, this.enabled, (ControlAccessLevel) this.content, (String) this.colors, (String) this.stroke, (String) this.modifier, (ValueCallback) this.interactionSource, (Composer) composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changed).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The trailing 0 is a second flags argument, passed the same way for
                // PermissionCard below.
                ComponentsKt.ConfirmDialog((String) this.value, (String) this.colors, (String) this.stroke, (String) this.interactionSource, (Function0) this.state, (Function0) this.content, this.enabled, (Composer) composer, updateChangedFlags3, 0);
                return Unit.INSTANCE;
            case 3:
                // The raw flags and the new changed value are passed on unmodified, so the library
                // lambda derives its own flags.
                return LibraryLambdas.call(IconButtonKt.class, "OutlinedIconButton$lambda$18", (Action0) this.state, (Modifier) this.modifier, this.enabled, (Shape) this.value, (IconButtonColors) this.colors, (BorderStroke) this.stroke, (MutableInteractionSource) this.interactionSource, (BiAction) this.content, this.changedFlags, 0, (Composer) composer, ((Integer) changed).intValue());

            case 4:
                ((Integer) changed).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PermissionCardKtKt.PermissionCard((ImageVector) this.interactionSource, (String) this.value, (String) this.colors, this.enabled, (String) this.stroke, (String) this.content, (Function0) this.state, (Modifier) this.modifier, (Composer) composer, updateChangedFlags4, 0);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 4 lands here, so the casts assume the kind 5
                // constructor built the object.
                return LibraryLambdas.call(SliderKt.class, "RangeSliderImpl$lambda$46", (Modifier) this.modifier,
 (RangeSliderState) this.value, this.enabled, (MutableInteractionSource) this.colors, (MutableInteractionSource) this.stroke, (Function3) this.interactionSource, (Function3) this.state, (Function3) this.content, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
