/*
 * Creates ViewModels by searching a fixed list of initializers for the requested class and calling
 * the first match with the creation extras. The search compares Kotlin class references, so the
 * Java class is converted first. Creation fails with IllegalArgumentException naming the class if
 * nothing matches, if the match has no initializer, or if the initializer returns null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Arrays;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ModelInitializer[] initializers;

    public ViewModelFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        KClass classRef = ClassRefFactory.of(modelClass);
        ModelInitializer[] initializers = this.initializers;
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
            // The first match wins, so with duplicate entries for one class the later ones are
            // never used.
            if (match.modelClass.equals(classRef)) {
                break;
            }
            i++;
        }
        ValueCallback initializer;
        ViewModel model;
        if (match != null && (initializer = match.initializer) != null) {
            // The initializer's result is cast to ViewModel; any other return type fails here with
            // ClassCastException.
            model = (ViewModel) initializer.invoke(extras);
        } else {
            model = null;
        }
        if (model != null) {
            return model;
        }
        throw new IllegalArgumentException("No initializer set for given class " + ClassReference.Companion.getClassQualifiedName(JvmClassMappingKt.getJavaClass(classRef)));

    }
}
