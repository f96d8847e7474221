package unnamed;

public final class UtilityHolder {
    /**
     * The marker is ignored; this only reaches the private constructor.
     */
    public UtilityHolder(ConstructorMarker marker) {
        this();
    }

    private UtilityHolder() {}
}
