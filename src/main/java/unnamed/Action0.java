package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 for the callbacks that return Unit.
 */
public interface Action0 extends Function0<Object> {
}
