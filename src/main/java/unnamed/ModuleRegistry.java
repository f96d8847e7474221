/*
 * Builds, once at class load, a ViewModel factory with a single initializer for
 * NavControllerViewModel, supplied by a MultiplexedFunction1 created with kind 17.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public abstract class ModuleRegistry {

    /**
     * Factory built from the registered initializers.
     */
    public static final ViewModelProvider.Factory registry;

    static {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        MultiplexedFunction1 initializer = new MultiplexedFunction1((byte)17);
        builder.addInitializer((KClass) ClassRefFactory.classReference(NavControllerViewModel.class), (Function1) initializer);
        // The built factory is then shared through the static field.
        registry = builder.build();
    }
}
