package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Holds Kotlin's empty list under the name the defaulting constructors read it by.
 */
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
