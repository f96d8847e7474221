package unnamed;

import java.util.Arrays;

public final class ViewModelFactory implements ModelFactory {
    public final ModelInitializer[] initializers;

    public ViewModelFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ModelBase create(Class modelClass, CreationArgs extras) {
        ClassRef classRef = ClassRefFactory.of(modelClass);
        ModelInitializer[] initializers = this.initializers;
        // Searches a copy of the initializers in order, so the first entry whose class matches
        // wins and later duplicates are ignored.
        ModelInitializer[] copyOf = Arrays.copyOf(initializers, initializers.length);
        int length = copyOf.length;
        int i = 0;
        ModelInitializer match;
        while (true) {
            if (i >= length) {
                match = null;
                break;
            }
            match = copyOf[i];
            if (match.modelClass.equals(classRef)) {
                break;
            }
            i++;
        }
        ValueCallback initializer;
        ModelBase model;
        // A match with a null initializer, or one that returns null, is treated the same as no
        // match.
        if (match != null && (initializer = match.initializer) != null) {
            model = (ModelBase) initializer.invoke(extras);
        } else {
            model = null;
        }
        if (model != null) {
            return model;
        }
        // The failure message ends with the qualified name of the requested class.
        Assertions.fail(StringHelpers.concat("No initializer set for given class ", ClassRef.Companion.getClassQualifiedName(classRef.jClass)));
        return null;
    }
}
