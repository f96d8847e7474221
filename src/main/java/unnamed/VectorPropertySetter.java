/*
 * Two-argument setter that forwards a receiver and a value to one library function picked by kind,
 * its only state. Kinds 0 to 11 pair a PathComponent with a path value, and 12 to 19 pair a
 * GroupComponent with a name or number. Kind 20 pairs a View with a Matrix, and any other kind
 * pairs a SaverScope with a WideNavigationRailState.
 */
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

public final class VectorPropertySetter implements BinaryFunction {

    public final byte kind;

    public VectorPropertySetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj and obj2 to fixed types, so callers must match the value to the
        // kind. For example, kind 3 needs a String and kind 11 a StrokeJoin, and a Float there
        // throws ClassCastException.
        switch (kind) {
            case 0:
                // Kinds 0, 1, 2, 7, 9 and 10 all take a Float but reach different functions, so
                // only the kind number selects the target.
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$11", (PathComponent) obj, (Float) obj2);
            case 1:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$12", (PathComponent) obj, (Float) obj2);
            case 2:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$13", (PathComponent) obj, (Float) obj2);
            case 3:
                // Kinds 3 to 6 and 8 take non-numeric values: a String, a List, a PathFillType,
                // and a Brush for both 6 and 8.
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$0", (PathComponent) obj, (String) obj2);
            case 4:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$1", (PathComponent) obj, (List) obj2);
            case 5:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$2", (PathComponent) obj, (PathFillType) obj2);
            case 6:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$3", (PathComponent) obj, (Brush) obj2);
            case 7:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$4", (PathComponent) obj, (Float) obj2);
            case 8:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$5", (PathComponent) obj, (Brush) obj2);
            case 9:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$6", (PathComponent) obj, (Float) obj2);
            case 10:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$7", (PathComponent) obj, (Float) obj2);
            case 11:
                return LibraryLambdas.call(VectorComposeKt.class, "Path_9cdaXJ4$lambda$1$8", (PathComponent) obj, (StrokeJoin) obj2);
            case 12:
                // Kind 12 is the only group setter that takes a String; kinds 13 to 19 all take a
                // Float.
                return LibraryLambdas.call(VectorComposeKt.class, "Group$lambda$1$0", (GroupComponent) obj, (String) obj2);
            case 13:
                return LibraryLambdas.call(VectorComposeKt.class, "Group$lambda$1$1", (GroupComponent) obj, (Float) obj2);
            case 14:
                return LibraryLambdas.call(VectorComposeKt.class, "Group$lambda$1$2", (GroupComponent) obj, (Float) obj2);
            case 15:
                return LibraryLambdas.call(VectorComposeKt.class, "Group$lambda$1$3", (GroupComponent) obj, (Float) obj2);
            case 16:
                return LibraryLambdas.call(VectorComposeKt.class, "Group$lambda$1$4", (GroupComponent) obj, (Float) obj2);
            case 17:
                return LibraryLambdas.call(VectorComposeKt.class, "Group$lambda$1$5", (GroupComponent) obj, (Float) obj2);
            case 18:
                return LibraryLambdas.call(VectorComposeKt.class, "Group$lambda$1$6", (GroupComponent) obj, (Float) obj2);
            case 19:
                return LibraryLambdas.call(VectorComposeKt.class, "Group$lambda$1$7", (GroupComponent) obj, (Float) obj2);
            case 20:
                // Kind 20 takes a View and a Matrix rather than a vector node.
                return LibraryLambdas.call(ViewLayer.class, "getMatrix$lambda$0", (View) obj, (Matrix) obj2);
            default:
                // Reached by any kind above 20 or below 0, not only 21.
                return LibraryLambdas.call(WideNavigationRailStateImpl.Companion.class, "Saver$lambda$0", (SaverScope) obj, (WideNavigationRailState) obj2);

        }
    }

}
