package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Holds Kotlin's empty list under the name the parsers start from.
 */
public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
