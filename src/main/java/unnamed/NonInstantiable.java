package unnamed;

public final class NonInstantiable {
    /**
     * The marker parameter only tells this overload apart. It does nothing except delegate to the
     * private constructor.
     */
    public NonInstantiable(ConstructorMarker constructorMarker) {
        this();
    }

    private NonInstantiable() {
    }

}
