package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The companion of UnsignedLong (kotlin's ULong). */
public final class UnsignedLongCompanion {
    public UnsignedLongCompanion(DefaultConstructorMarker marker) {
    }
}
