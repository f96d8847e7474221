/*
 * Class with no members and only a private constructor; the marker constructor just delegates to
 * it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoInstances {
    private NoInstances() {}
    public NoInstances(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
