/*
 * Maps a fixed byte to one of thirty library lambda targets and forwards a single argument to the
 * chosen one. The constructor stores the byte. Each invoke switches on it, casts the argument
 * where the case names a type, and returns whatever LibraryLambdas.call returns for the given
 * class or class name, method name and argument. The instance holds no other state, so the same
 * object can be called repeatedly with different arguments.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.platform.AndroidComposeView_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;

/**
 * Usable anywhere a ValueCallback is expected; the stored byte decides which target every call
 * reaches.
 */
public final class StaticFunctionDispatcher implements ValueCallback {
    /**
     * Values 0 to 28 have their own case, while 29 and above, and all negative values, go to the
     * default.
     */
    public final byte caseIndex;

    public StaticFunctionDispatcher(byte b) {
        this.caseIndex = b;
    }

    /**
     * Cases that cast, such as 0 with Float or 12 with FocusTargetNode, throw ClassCastException
     * before the call when obj has another type. Cases 1, 2 and 5 to 11 pass obj uncast, so an
     * object of any type reaches LibraryLambdas.call. A null obj passes every cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return LibraryLambdas.call(AnchoredDraggableDefaults.class, "PositionalThreshold$lambda$0", (Float) obj);
            case 1:
                return LibraryLambdas.call(AnchoredDraggableKt.class, "AnchoredDraggableState$lambda$0", obj);
            case 2:
                return LibraryLambdas.call(AnchoredDraggableKt.class, "AnchoredDraggableState$lambda$2", obj);
            case 3:
                return LibraryLambdas.call(AnchoredDraggableKt.class, "AlwaysDrag$lambda$0", (PointerType) obj);
            case 4:
                return LibraryLambdas.call(AnchoredDraggableKt.class, "GetOrNan$lambda$0", (Integer) obj);
            case 5:
                // Cases 5 and 7 name the imported material3 internal AnchoredDraggableState,
                // whereas cases 6 and 8 spell out the foundation gestures class with the same
                // simple name. Mixing them up sends the call to the other class.
                return LibraryLambdas.call(AnchoredDraggableState.class, "_init_$lambda$0", obj);
            case 6:
                return LibraryLambdas.call(androidx.compose.foundation.gestures.AnchoredDraggableState.class, "confirmValueChange$lambda$0", obj);
            case 7:
                return LibraryLambdas.call(AnchoredDraggableState.class, "_init_$lambda$1", obj);
            case 8:
                return LibraryLambdas.call(androidx.compose.foundation.gestures.AnchoredDraggableState.class, "_init_$lambda$0", obj);
            case 9:
                // Cases 9 to 11 target the Companion of that foundation gestures class rather than
                // the class itself.
                return LibraryLambdas.call(androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.class, "Saver$lambda$5", obj);
            case 10:
                return LibraryLambdas.call(androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.class, "Saver$lambda$2", obj);
            case 11:
                return LibraryLambdas.call(androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.class, "Saver$lambda$1", obj);
            case 12:
                return LibraryLambdas.call(AndroidComposeView.class, "getFocusedRect$lambda$0", (FocusTargetNode) obj);
            case 13:
                return LibraryLambdas.call(AndroidComposeViewAccessibilityDelegateCompat.class, "_get_currentSemanticsNodes_$lambda$0", (SemanticsNode) obj);
            case 14:
                return LibraryLambdas.call(AndroidComposeView_androidKt.class, "platformTextInputServiceInterceptor$lambda$0", (PlatformTextInputService) obj);
            case 15:
                return LibraryLambdas.call(AndroidCompositionLocals_androidKt.class, "LocalResources$lambda$0", (CompositionLocalAccessorScope) obj);
            case 16:
                return LibraryLambdas.call(AndroidContentCaptureManager.class, "_get_currentSemanticsNodes_$lambda$0", (SemanticsNode) obj);
            case 17:
                return LibraryLambdas.call(AndroidDialog_androidKt.class, "Dialog$lambda$2$0$0$0$0", (SemanticsPropertyReceiver) obj);
            case 18:
                return LibraryLambdas.call(AndroidExternalSurface_androidKt.class, "AndroidExternalSurface_58FFMhA$lambda$1$0", (SurfaceView) obj);
            case 19:
                return LibraryLambdas.call(AndroidExternalSurface_androidKt.class, "AndroidEmbeddedExternalSurface_sv6N_fY$lambda$0$0", (Context) obj);
            case 20:
                return LibraryLambdas.call(AndroidExternalSurface_androidKt.class, "AndroidEmbeddedExternalSurface_sv6N_fY$lambda$1$0", (TextureView) obj);
            case 21:
                return LibraryLambdas.call(AndroidPopup_androidKt.class, "Popup$lambda$2$0$0$0$0$0", (SemanticsPropertyReceiver) obj);
            case 22:
                return LibraryLambdas.call(AndroidViewHolder.class, "runUpdate$lambda$0", (AndroidViewHolder) obj);
            case 23:
                return LibraryLambdas.call(AndroidViewHolder.class, "layoutNode$lambda$0$0", (SemanticsPropertyReceiver) obj);
            case 24:
                // This target is given as a class name string instead of a class literal, so a
                // typo in the name is not caught at compile time.
                return LibraryLambdas.call("androidx.compose.ui.viewinterop.AndroidViewHolder$layoutNode$1$5", "measure_3p2s80s$lambda$0", (Placeable.PlacementScope) obj);
            case 25:
                return LibraryLambdas.call(AndroidView_androidKt.class, "NoOpUpdate$lambda$0", (View) obj);
            case 26:
                return LibraryLambdas.call(AnimationKt.class, "createAnimation$lambda$1", (AnimationVector) obj);
            case 27:
                return LibraryLambdas.call(AnimationKt.class, "createAnimation$lambda$0", (AnimationVector) obj);
            case 28:
                return LibraryLambdas.call(AnnotatedStringKt.class, "substringWithoutParagraphStyles$lambda$0", (AnnotatedString.Annotation) obj);
            // The default branch also serves as the case for 29, so every possible byte value
            // reaches some target.
            default:
                return LibraryLambdas.call(AppBarKt.class, "TopAppBarLayout_lyUyIHI$lambda$51$lambda$41$lambda$40", (SemanticsPropertyReceiver) obj);
        }
    }
}
