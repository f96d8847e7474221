/*
 * Gives every Context one shared preferences DataStore named "amalia". Its work runs on an IO
 * scope whose SupervisorJob keeps one failed child from cancelling the others.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val Context.amaliaDataStore by preferencesDataStore(
    "amalia",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
)
