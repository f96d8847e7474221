/*
 * A plain View, holding a container and a shared FrameworkStatusBarAttacher, that checks the
 * container's background color on each configuration change. The attacher stores the last color
 * seen, so its listeners are called only when that color actually differs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final FrameworkStatusBarAttacher attacher;
    public final ViewGroup container;

    public BackgroundColorView(FrameworkStatusBarAttacher frameworkStatusBarAttacher, Context context, ViewGroup container) {
        super(context);
        this.attacher = frameworkStatusBarAttacher;
        this.container = container;
    }

    // Tells the listeners when the container's background color has changed.
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        FrameworkStatusBarAttacher attacher = this.attacher;
        ArrayList arrayList = attacher.listeners;
        Drawable background = this.container.getBackground();
        // A background that is not a solid ColorDrawable, or no background at all, counts as color
        // 0.
        ColorDrawable colorDrawable = background instanceof ColorDrawable ? (ColorDrawable) background : null;
        int color = colorDrawable != null ? colorDrawable.getColor() : 0;
        if (attacher.backgroundColor != color) {
            attacher.backgroundColor = color;
            // Listeners are called from last to first: with three listeners the indices run 2, 1,
            // 0. An empty list gives size -1 and skips the loop.
            int size = arrayList.size() - 1;
            if (size >= 0) {
                while (true) {
                    ((ColorListener) arrayList.get(size)).onColorChanged(color);
                    if (size == 0) {
                        break;
                    }
                    size--;
                }
            }
        }
    }
}
