package unnamed;

import kotlin.Unit;

/**
 * Holds kotlin.Unit under the name the merged lambdas read it by.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
