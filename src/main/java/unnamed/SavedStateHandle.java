/*
 * Key-value store for saved state, backed by a SavedStateHandleImpl: reads check the key's state
 * flow before the regular map, and writes pass on only values the library's validateValue accepts.
 */
package unnamed;

import androidx.lifecycle.internal.SavedStateHandleImpl;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateHandle {

    public static final androidx.lifecycle.SavedStateHandle.Companion Companion = androidx.lifecycle.SavedStateHandle.Companion;
    public final LinkedHashMap regularValues;
    public final SavedStateHandleImpl registry;

    public SavedStateHandle() {
        this.regularValues = new LinkedHashMap();
        this.registry = new SavedStateHandleImpl(EmptyMap.INSTANCE);
    }

    public final Object get(String key) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.registry.getRegular();
        LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.registry.getMutableFlows();
        try {
            // A flow value wins only when it is non-null; a null flow value falls through to the
            // regular map.
            MutableStateFlow mSflow = (MutableStateFlow) linkedHashMap2.get(key);
            if (mSflow != null) {
                Object value = mSflow.getValue();
                if (value != null) {
                    return value;
                }
            }
            return linkedHashMap.get(key);
        } catch (ClassCastException unused) {
            linkedHashMap.remove(key);
            this.registry.clearSavedStateProvider(key);
            linkedHashMap2.remove(key);
            return null;
        }
    }

    public final void set(String key, Object value) {
        if (Companion.validateValue(value)) {
            this.regularValues.get(key);
            this.registry.set(key, value);
            return;
        }
        value.getClass();
        // Reached only for values validateValue rejects; the error message names the value's
        // class.
        ModeAdapter.throwIllegalArgumentWithValues("Can't put value with type ", value.getClass(), " into saved state");
    }

    /**
     * Seeds the registry with the given map; regularValues starts empty with either constructor.
     */
    public SavedStateHandle(Map initialState) {
        this.regularValues = new LinkedHashMap();
        this.registry = new SavedStateHandleImpl(initialState);

    }
}
