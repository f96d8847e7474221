package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a private body of a library class (a lambda or a private composable) by its JVM name. The
 * merged code called these bodies directly under one-letter names; the real libraries keep them
 * private, so they are reached here with the arguments the merged call passed.
 */
public final class LibraryLambdas {
    private LibraryLambdas() {
    }

    public static Object call(Class<?> owner, String name, Object... args) {
        return invoke(find(owner, name, args.length), null, args);
    }

    /** The same for a class that Java cannot name, such as a Kotlin object expression inside a library function. */
    public static Object call(String ownerName, String name, Object... args) {
        try {
            return call(Class.forName(ownerName), name, args);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(ownerName);
        }
    }

    /** The same for a private instance member of a library object. */
    public static Object callOn(Object target, String name, Object... args) {
        return invoke(find(target.getClass(), name, args.length), target, args);
    }

    private static Method find(Class<?> owner, String name, int parameterCount) {
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == parameterCount) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + name);
    }

    private static Object invoke(Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw LibraryLambdas.<RuntimeException>rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
