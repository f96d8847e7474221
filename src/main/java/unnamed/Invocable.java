/*
 * Describes a callable: invoke it by position or by map, and read its parameters, types,
 * visibility, modality and suspend flag.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KVisibility;

public interface Invocable extends Annotatable {
    Object call(Object... objArr);

    Object callBy(Map map);

    List getParameters();

    TypeReference getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
