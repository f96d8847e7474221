package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * Holds Kotlin's empty map under the name the parsers and saved state read it by.
 */
public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
