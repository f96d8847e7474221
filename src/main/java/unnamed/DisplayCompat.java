/*
 * Static helpers that read display cutout and rounded-corner data from platform display APIs.
 * getRoundedCornerInfo copies a platform RoundedCorner into a RoundedCornerCompat.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.RoundedCorner;

import androidx.core.view.RoundedCornerCompat;

public abstract class DisplayCompat {
    /**
     * Calls straight through, so a null cutout throws NullPointerException.
     */
    public static Path getCutoutPath(DisplayCutout displayCutout) {
        return displayCutout.getCutoutPath();
    }

    public static RoundedCornerCompat getRoundedCornerInfo(Display display, int i) {
        int position;
        // Display.getRoundedCorner exists only from API 31, so older devices get null, as do
        // corners the display does not report.
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner roundedCorner = display.getRoundedCorner(i);
            if (roundedCorner != null) {
                position = roundedCorner.getPosition();
                // Positions 0 to 3 are passed through unchanged. Any other value goes to
                // throwIllegalArgument with an "Invalid position: " message, and null is returned
                // if that call returns.
                if (position == 0) {
                    position = 0;
                } else if (position == 1) {
                    position = 1;
                } else if (position == 2) {
                    position = 2;
                } else if (position == 3) {
                    position = 3;
                } else {
                    ComposeHelpers.throwIllegalArgument(CanvasRestorer.withPrefix(position, "Invalid position: "));
                    return null;
                }
                int radius = roundedCorner.getRadius();
                Point center = roundedCorner.getCenter();
                // The center Point is split into x and y. For example, radius 40 centered at (40,
                // 40) becomes RoundedCornerCompat(position, 40, 40, 40).
                return new RoundedCornerCompat(position, radius, center.x, center.y);

            }
        }
        return null;
    }
}
