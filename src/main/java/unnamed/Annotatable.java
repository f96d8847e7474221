package unnamed;

import kotlin.reflect.KAnnotatedElement;

/**
 * kotlin.reflect.KAnnotatedElement under the name the merged reflection types use.
 */
public interface Annotatable extends KAnnotatedElement {
}
