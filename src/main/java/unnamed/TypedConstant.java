/*
 * Shared instance of CircadianPhaseLabels with type code 18 fixed at construction.
 */
package unnamed;

public final class TypedConstant extends CircadianPhaseLabels {
    public static final TypedConstant instance = new TypedConstant((byte) 18);
    public TypedConstant(byte type) {
        super(type);
    }
}
