/*
 * Two callbacks: a full reset, and a change carrying an int and an object.
 */
package unnamed;

public interface Listener {

    void onReset();

    void onItemChanged(int i, Object obj);
}
