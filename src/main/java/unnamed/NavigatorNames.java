package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;

public final class NavigatorNames {

    public NavigatorNames(DefaultConstructorMarker marker) {
        this();
    }

    private NavigatorNames() {
    }

    /**
     * Results are cached per class in the shared registry map, so only the first lookup reads the
     * annotation.
     */
    public final String getNameForNavigator$navigation_common_release(Class<? extends NavArgument> navigatorClass) {
        LinkedHashMap names = NavigatorRegistry.navigatorNames;
        String name = (String) names.get(navigatorClass);
        if (name == null) {
            NavigatorName annotation = navigatorClass.getAnnotation(NavigatorName.class);
            name = annotation != null ? annotation.value() : null;
            // A missing or empty annotation value goes to Assertions.fail and returns null.
            // Nothing is cached, so later calls read the annotation again.
            if (!validateName$navigation_common_release(name)) {
                Assertions.fail("No @Navigator.Name annotation found for " + navigatorClass.getSimpleName());
                return null;
            }
            names.put(navigatorClass, name);
        }
        return name;
    }

    /**
     * Null and empty strings are both rejected.
     */
    public final boolean validateName$navigation_common_release(String name) {
        return name != null && !name.isEmpty();
    }
}
