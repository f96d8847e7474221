package unnamed;

import kotlin.jvm.functions.Function5;

/**
 * Kotlin's Function5 under the name the merged lambdas use.
 */
public interface PentaAction extends Function5<Object, Object, Object, Object, Object, Object> {
}
