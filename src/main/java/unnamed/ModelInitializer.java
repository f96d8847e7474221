package unnamed;

import kotlin.reflect.KClass;

/**
 * lifecycle's ViewModelInitializer with its two fields open: the view model's class and the
 * function that creates it from the creation extras.
 */
public final class ModelInitializer {
    public final KClass modelClass;
    public final ValueCallback initializer;

    public ModelInitializer(KClass modelClass, ValueCallback initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
