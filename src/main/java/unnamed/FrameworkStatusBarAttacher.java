package unnamed;

import java.util.ArrayList;

/**
 * core's system-bar state monitor, as far as its detector view (BackgroundColorView) reads it:
 * the listeners waiting for colour changes and the last colour hint of the container's background.
 * Core keeps its own monitor to itself.
 */
public final class FrameworkStatusBarAttacher {
    public final ArrayList<ColorListener> listeners = new ArrayList<>();
    public int backgroundColor;
}
