package unnamed;

/**
 * Holds one ActivityHolder, set once at construction. Nothing here stops it from being null.
 */
public final class ValueHolder2 {
    public final ActivityHolder value;

    public ValueHolder2(ActivityHolder value) {
        this.value = value;
    }
}
