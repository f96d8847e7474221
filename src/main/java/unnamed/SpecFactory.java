/*
 * A single shared instance turns ModelInitializer values into a ViewModelProvider.Factory backed
 * by ViewModelFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

public final class SpecFactory {
    static final SpecFactory $$INSTANCE = new SpecFactory();

    private SpecFactory() {
    }

    public final ViewModelProvider.Factory from(ModelInitializer... initializers) {

        // The varargs array is copied before being handed over, so later changes to an array the
        // caller passed in do not reach the factory.
        ModelInitializer[] initializersCopy = Arrays.copyOf(initializers, initializers.length);
        return new ViewModelFactory(Arrays.copyOf(initializersCopy, initializersCopy.length));
    }
}
