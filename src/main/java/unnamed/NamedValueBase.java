package unnamed;

/** A value known by its name (a marker value of the merged library code), printed as that name. */
public abstract class NamedValueBase {
    public final String name;

    public NamedValueBase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
