package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DividerDrawer implements ValueCallback {
    
    public final long m;
    public final float x;
    public final byte type;

    @Override
    public Object invoke(Object param) {
        // Type 0 draws the horizontal divider line, any other type the vertical one; both get x, m and the draw scope.
        return type == 0 ? DividerLines.horizontal(x, m, (DrawScope) param) : DividerLines.vertical(x, m, (DrawScope) param);
    }

    public DividerDrawer(float x2, long m2, byte type) {
        this.type = type;
        this.x = x2;
        this.m = m2;
    }
}
