package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 for the two-argument updaters and composable bodies.
 */
public interface BiAction extends Function2<Object, Object, Object> {
}
