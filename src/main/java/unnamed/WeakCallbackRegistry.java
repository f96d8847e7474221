/*
 * Keeps the app's locale setting. applyLocales updates the platform LocaleManager from SDK 33 on
 * and then always calls registerCallback. Below SDK 33, registerCallback records a setting that
 * differs from the current one as currentCallback, assigning it while holding lock. callbackRefs
 * holds the weak references that registerCallback walks.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public abstract class WeakCallbackRegistry {
    public static LocaleSetting currentCallback;
    public static final CallbackRefList callbackRefs;
    public static final Object lock;

    static {
        new ArrayDeque<>();
        currentCallback = null;
        callbackRefs = new CallbackRefList(0);
        lock = new Object();
    }

    /**
     * Below SDK 33 the argument's equals is called, so a null argument throws there.
     */
    public static void registerCallback(LocaleSetting callbackToRegister) {
        if (Build.VERSION.SDK_INT >= 33) {
            CallbackRefList refs = WeakCallbackRegistry.callbackRefs;
            refs.getClass();
            IndexedIterator iterator = new IndexedIterator(refs);
            while (iterator.hasNext()) {
                if (((WeakReference) iterator.next()).get() != null) {
                    throw new ClassCastException();
                }
            }
        } else if (!callbackToRegister.equals(WeakCallbackRegistry.currentCallback)) {
            // The assignment happens under lock, and the same section then walks callbackRefs.
            synchronized (WeakCallbackRegistry.lock) {
                WeakCallbackRegistry.currentCallback = callbackToRegister;
                CallbackRefList refs = WeakCallbackRegistry.callbackRefs;
                refs.getClass();
                IndexedIterator iterator = new IndexedIterator(refs);
                while (iterator.hasNext()) {
                    if (((WeakReference) iterator.next()).get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            }
        }
    }

    /**
     * Applies the app's locales: through the platform LocaleManager from SDK 33 on, then records
     * them as the current setting.
     */
    public static void applyLocales(LocaleSetting locales) {
        if (Build.VERSION.SDK_INT >= 33) {
            AppContainer.INSTANCE.getAppContext().getSystemService(LocaleManager.class)
                .setApplicationLocales(locales.getLocales().getList());
        }
        // Runs at every SDK level, after any platform update above.
        registerCallback(locales);
    }
}
