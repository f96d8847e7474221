/*
 * Exposes DataStore's nested-update error message by reading it from UpdatingDataContextElement's
 * companion. The public constructor that takes Kotlin's DefaultConstructorMarker only delegates to
 * the private one.
 */
package unnamed;

import androidx.datastore.core.UpdatingDataContextElement;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataStoreErrorMessages {

    private DataStoreErrorMessages() {
    }

    public DataStoreErrorMessages(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final String getNESTED_UPDATE_ERROR_MESSAGE$datastore_core_release() {
        return UpdatingDataContextElement.Companion.getNESTED_UPDATE_ERROR_MESSAGE$datastore_core();
    }
}
