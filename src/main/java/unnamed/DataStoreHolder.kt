package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failed child from cancelling this shared scope.
 */
val Context.amaliaDataStore by ScopedStateHolder(
    CoroutineScope(Dispatchers.IO + SupervisorJob()),
    DataStoreConfig.DEFAULT,
)
