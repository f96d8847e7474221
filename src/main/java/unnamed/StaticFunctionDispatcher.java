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
import androidx.compose.ui.viewinterop.AndroidViewHolder$layoutNode$1$5;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;

/**
 * One callback type stands in for many single-argument static functions, and caseIndex selects
 * which one runs. Cases 0 to 28 are explicit, and any other byte reaches the default.
 */
public final class StaticFunctionDispatcher implements ValueCallback {
    public final byte caseIndex;

    public StaticFunctionDispatcher(byte b) {
        this.caseIndex = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to its target's parameter type, so a mismatched argument throws
        // ClassCastException before the call. Cases 1, 2 and 5 to 8 pass obj without a cast.
        switch (this.caseIndex) {
            case 0:
                return AnchoredDraggableDefaults.a((Float) obj);
            case 1:
                return AnchoredDraggableKt.c(obj);
            case 2:
                return AnchoredDraggableKt.e(obj);
            case 3:
                return AnchoredDraggableKt.b((PointerType) obj);
            case 4:
                return AnchoredDraggableKt.a((Integer) obj);
            case 5:
                return AnchoredDraggableState.b(obj);
            case 6:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.c(obj);
            case 7:
                return AnchoredDraggableState.d(obj);
            case 8:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.b(obj);
            case 9:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).f(obj);
            case 10:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).e(obj);
            case 11:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).c(obj);
            case 12:
                return AndroidComposeView.j((FocusTargetNode) obj);
            case 13:
                return AndroidComposeViewAccessibilityDelegateCompat.b((SemanticsNode) obj);
            case 14:
                return AndroidComposeView_androidKt.a((PlatformTextInputService) obj);
            case 15:
                return AndroidCompositionLocals_androidKt.f((CompositionLocalAccessorScope) obj);
            case 16:
                return AndroidContentCaptureManager.d((SemanticsNode) obj);
            case 17:
                return AndroidDialog_androidKt.c((SemanticsPropertyReceiver) obj);
            case 18:
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
            case 19:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 20:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
            case 21:
                return AndroidPopup_androidKt.j((SemanticsPropertyReceiver) obj);
            case 22:
                return AndroidViewHolder.p((AndroidViewHolder) obj);
            case 23:
                return AndroidViewHolder.j((SemanticsPropertyReceiver) obj);
            case 24:
                return AndroidViewHolder$layoutNode$1$5.a((Placeable.PlacementScope) obj);
            case 25:
                return AndroidView_androidKt.c((View) obj);
            case 26:
                return AnimationKt.b((AnimationVector) obj);
            case 27:
                return AnimationKt.a((AnimationVector) obj);
            case 28:
                return AnnotatedStringKt.e((AnnotatedString.Annotation) obj);
            // Every byte outside 0 to 28 lands here and is cast to SemanticsPropertyReceiver.
            default:
                return AppBarKt.E((SemanticsPropertyReceiver) obj);
        }
    }
}
