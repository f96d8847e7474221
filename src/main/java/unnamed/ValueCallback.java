package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under the name the merged lambdas use.
 */
public interface ValueCallback extends Function1<Object, Object> {
}
