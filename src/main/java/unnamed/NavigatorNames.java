/*
 * Looks up the registered name of a Navigator class. Names already cached come from the shared
 * NavigatorRegistry.navigatorNames map. On a miss it reads the class's @Navigator.Name annotation
 * and stores a valid value in that map.
 */
package unnamed;

import androidx.navigation.Navigator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;

public final class NavigatorNames {

    /**
     * The marker is ignored; this only delegates to the private no-argument constructor.
     */
    public NavigatorNames(DefaultConstructorMarker marker) {
        this();
    }

    private NavigatorNames() {
    }

    public final String getNameForNavigator$navigation_common_release(Class<? extends Navigator<?>> navigatorClass) {
        LinkedHashMap names = NavigatorRegistry.navigatorNames;
        String name = (String) names.get(navigatorClass);
        if (name == null) {
            Navigator.Name annotation = navigatorClass.getAnnotation(Navigator.Name.class);
            name = annotation != null ? annotation.value() : null;
            // A missing or empty annotation value fails with an IllegalArgumentException.
            // Nothing is cached, so later calls read the annotation again.
            if (!validateName$navigation_common_release(name)) {
                throw new IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.getSimpleName());
            }
            names.put(navigatorClass, name);
        }
        return name;
    }

    public final boolean validateName$navigation_common_release(String name) {
        // Only null and the empty string fail; a string of spaces passes because isEmpty checks
        // length alone.
        return name != null && !name.isEmpty();
    }
}
