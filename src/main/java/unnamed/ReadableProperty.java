package unnamed;

import kotlin.reflect.KProperty0;

/** Kotlin's KProperty0 as the merged property references implement it; get goes through the getter (PropertyReference0Impl). */
public interface ReadableProperty extends KProperty0 {
    @Override
    default Object get() {
        return getGetter().call();
    }
}
