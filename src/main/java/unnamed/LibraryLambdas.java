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
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw LibraryLambdas.<RuntimeException>rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + name);
    }

    /** The same for a class that Java cannot name, such as a Kotlin object expression inside a library function. */
    public static Object call(String ownerName, String name, Object... args) {
        try {
            return call(Class.forName(ownerName), name, args);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(ownerName);
        }
    }

    @SuppressWarnings("unchecked")

    private static <T extends Throwable> T rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
