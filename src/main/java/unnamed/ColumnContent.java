package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's Function3 under the name ComposeLambda2 uses for the range slider's thumb and track
 * slots (state, Composer, changed flags).
 */
public interface ColumnContent extends Function3<Object, Object, Object, Object> {
}
