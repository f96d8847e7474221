/*
 * Instances come only through the public marker constructor, which delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NonInstantiable {
    public NonInstantiable(DefaultConstructorMarker constructorMarker) {
        this();
    }

    private NonInstantiable() {
    }

}
