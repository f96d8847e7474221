package unnamed;

import androidx.navigation.NavigatorProvider;

import java.util.LinkedHashMap;

/** navigation's cache of navigator names by navigator class (NavigatorProvider's own map, which it keeps private). */
public final class NavigatorRegistry {
    public static final LinkedHashMap navigatorNames = (LinkedHashMap) LibraryLambdas.call(NavigatorProvider.class, "access$getAnnotationNames$cp");

    private NavigatorRegistry() {
    }
}
