package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DividerDrawer implements ValueCallback {
    
    public final long m;
    public final float x;
    public final byte type;

    @Override
    public Object invoke(Object param) {
        // Type 0 selects draw routine c, any other type d; both get x, m and the draw scope.
        return type == 0 ? DividerKt.c(x, m, (DrawScope) param) : DividerKt.d(x, m, (DrawScope) param);
    }

    public DividerDrawer(float x2, long m2, byte type) {
        this.type = type;
        this.x = x2;
        this.m = m2;
    }
}
