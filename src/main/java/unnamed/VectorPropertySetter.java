package unnamed;

import android.graphics.Matrix;
import android.view.View;

import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;
import androidx.compose.ui.platform.ViewLayer;

import java.util.List;

/**
 * Writes one vector property per kind. Kinds 0 to 11 expect a PathComponent and kinds 12 to 19 a
 * GroupComponent. Kind 20 expects a View with a Matrix. Each branch casts obj2 unchecked, so the
 * value type must match what that kind's setter takes.
 */
public final class VectorPropertySetter implements BinaryFunction {

    public final byte kind;

    public VectorPropertySetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds are fixed positions. Renumbering a case changes which property every existing
        // instance writes.
        switch (kind) {
            case 0:
                return VectorComposeKt.t((PathComponent) obj, (Float) obj2);
            case 1:
                return VectorComposeKt.m((PathComponent) obj, (Float) obj2);
            case 2:
                return VectorComposeKt.s((PathComponent) obj, (Float) obj2);
            case 3:
                return VectorComposeKt.A((PathComponent) obj, (String) obj2);
            case 4:
                return VectorComposeKt.e((PathComponent) obj, (List) obj2);
            case 5:
                return VectorComposeKt.w((PathComponent) obj, (PathFillType) obj2);
            case 6:
                return VectorComposeKt.k((PathComponent) obj, (Brush) obj2);
            case 7:
                return VectorComposeKt.l((PathComponent) obj, (Float) obj2);
            case 8:
                return VectorComposeKt.u((PathComponent) obj, (Brush) obj2);
            case 9:
                return VectorComposeKt.i((PathComponent) obj, (Float) obj2);
            case 10:
                return VectorComposeKt.h((PathComponent) obj, (Float) obj2);
            case 11:
                return VectorComposeKt.a((PathComponent) obj, (StrokeJoin) obj2);
            case 12:
                return VectorComposeKt.d((GroupComponent) obj, (String) obj2);
            case 13:
                return VectorComposeKt.g((GroupComponent) obj, (Float) obj2);
            case 14:
                return VectorComposeKt.n((GroupComponent) obj, (Float) obj2);
            case 15:
                return VectorComposeKt.c((GroupComponent) obj, (Float) obj2);
            case 16:
                return VectorComposeKt.f((GroupComponent) obj, (Float) obj2);
            case 17:
                return VectorComposeKt.x((GroupComponent) obj, (Float) obj2);
            case 18:
                return VectorComposeKt.r((GroupComponent) obj, (Float) obj2);
            case 19:
                return VectorComposeKt.j((GroupComponent) obj, (Float) obj2);
            case 20:
                // Kind 20 does not touch vector nodes; it forwards the view and matrix to the
                // layer helper.
                return ViewLayer.a((View) obj, (Matrix) obj2);
            default:
                return ((WideNavigationRailStateImpl.Companion) null).a((SaverScope) obj, (WideNavigationRailState) obj2);
        }
    }

}
