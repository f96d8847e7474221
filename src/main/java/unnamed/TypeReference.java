package unnamed;

import kotlin.reflect.KType;

/**
 * kotlin.reflect.KType under the name the merged reflection types use.
 */
public interface TypeReference extends KType {
}
