package unnamed;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateHandle {

    public static final SavedStateHandleCompanion Companion = new SavedStateHandleCompanion(null);
    public final LinkedHashMap regularValues;
    public final StateRegistry registry;

    public SavedStateHandle() {
        this.regularValues = new LinkedHashMap();
        this.registry = new StateRegistry(EmptyMap.INSTANCE);
    }

    /**
     * A non-null value in a flow wins; a missing flow or a null flow value falls back to the
     * regular map.
     */
    public final Object get(String key) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.registry.regular;
        LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.registry.mutableFlows;
        try {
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
            ((LinkedHashMap) this.registry.providers).remove(key);
            linkedHashMap2.remove(key);
            return null;
        }
    }

    public final void set(String key, Object value) {
        // Only values that pass validation are stored; anything else fails with an exception
        // naming its class.
        if (Companion.validateValue(value)) {
            this.regularValues.get(key);
            this.registry.set(key, value);
            return;
        }
        value.getClass();
        ModeAdapter.throwIllegalArgumentWithValues("Can't put value with type ", value.getClass(), " into saved state");
    }

    public SavedStateHandle(InitialStateMap initialState) {
        this.regularValues = new LinkedHashMap();
        this.registry = new StateRegistry(initialState);
    }
}
