/*
 * Companion-style holder whose only service is returning the shared empty IntRangeValue constant.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyEnumHolder {
    private EmptyEnumHolder() {}
    public final IntRangeValue getEMPTY() {
        return IntRangeValue.EMPTY;
    }
    public EmptyEnumHolder(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
