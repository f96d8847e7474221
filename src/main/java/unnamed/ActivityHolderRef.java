/*
 * Holds one ActivityHolder in a public final field that is set once, at construction.
 */
package unnamed;

public final class ActivityHolderRef {
    public final ActivityHolder value;

    public ActivityHolderRef(ActivityHolder value) {
        this.value = value;
    }
}
