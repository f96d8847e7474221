/*
 * Restarts one of two composables from values captured at construction, so each shared Object
 * field changes meaning with the kind. Kind 0 redraws a glass icon button from an icon,
 * description, click action, modifier and colour. Kind 1 reruns the modal bottom sheet dialog body
 * from its properties, animatable and content. Only kind 0 normalizes the changed bits itself.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class BottomSheetOrIconLambda implements SuspendFunction2 {
    public final byte kind;
    /**
     * Holds the ImageVector for kind 0 and the ModalBottomSheetProperties for kind 1.
     */
    public final Object iconOrProperties;
    /**
     * Holds the content description String for kind 0 and the Animatable for kind 1.
     */
    public final Object descriptionOrAnimatable;
    /**
     * Serves as the button's click action in kind 0 and the sheet's dismiss request in kind 1.
     */
    public final Action onDismissRequest;
    /**
     * Holds the Modifier for kind 0 and the content callback for kind 1.
     */
    public final Object modifierOrContent;
    /**
     * Used by both kinds: as the button's container colour, and as the first value after the
     * dismiss action for the sheet.
     */
    public final long containerColor;
    public final int changed;

    public BottomSheetOrIconLambda(ImageVector icon, String contentDescription, Action onClick, Modifier modifier, long containerColor, int changed) {
        this.kind = 0;
        this.iconOrProperties = icon;
        this.descriptionOrAnimatable = contentDescription;
        this.onDismissRequest = onClick;
        this.modifierOrContent = modifier;
        this.containerColor = containerColor;
        this.changed = changed;
    }

    public BottomSheetOrIconLambda(Action onDismissRequest, long containerColor, ModalBottomSheetProperties properties, Animatable animatable, SuspendFunction2 content, int changed) {
        this.kind = 1;
        this.onDismissRequest = onDismissRequest;
        this.containerColor = containerColor;
        this.iconOrProperties = properties;
        this.descriptionOrAnimatable = animatable;
        this.modifierOrContent = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Object modifierOrContent = this.modifierOrContent;
        Object descriptionOrAnimatable = this.descriptionOrAnimatable;
        Object iconOrProperties = this.iconOrProperties;
        switch (kind) {
            case 0:
                {
                    ImageVector vector = (ImageVector) iconOrProperties;
                    String contentDescription = (String) descriptionOrAnimatable;
                    Modifier modifier = (Modifier) modifierOrContent;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // ORs the low bit into the stored changed value and runs it through
                    // updateChangedFlags before the button call, as the other restart callbacks
                    // here do.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    GlassScaffold.glassIconButton(vector, contentDescription, this.onDismissRequest, modifier, this.containerColor, composer, updateChangedFlags);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    ModalBottomSheetProperties properties = (ModalBottomSheetProperties) iconOrProperties;
                    Animatable animatable = (Animatable) descriptionOrAnimatable;
                    SuspendFunction2 content = (SuspendFunction2) modifierOrContent;
                    Composer composer = (Composer) obj;
                    // Unlike kind 0, this branch passes the raw changed value and the caller's
                    // Integer on to the sheet dialog's restart.

                    int intValue = (Integer) obj2;
                    // The library lambda is reached by name with the stored values, the composer
                    // and the caller's Integer, and its result is returned as is.
                    return LibraryLambdas.call(ModalBottomSheet_androidKt.class, "ModalBottomSheetDialog_sW7UJKQ$lambda$11", this.onDismissRequest,
 this.containerColor, properties, animatable, content, this.changed, composer, intValue);
                }
        }
    }
}
