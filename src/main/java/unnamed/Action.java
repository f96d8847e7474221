package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the name the merged lambdas use: a call with no argument that returns a value.
 */
public interface Action extends Function0<Object> {
}
