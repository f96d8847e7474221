package unnamed;

/**
 * The colour part of core's system-bar state callback: told when the colour hint behind the bars
 * changes.
 */
public interface ColorListener {
    void onColorChanged(int color);
}
