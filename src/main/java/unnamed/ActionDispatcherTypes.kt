package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a view model. */
object ViewModelScopes {
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** The apps page's alias removal (the alias dialog's remove): the spoken name no longer opens its app. */
class ChatSearchTask(
    private val viewModel: ChatSearchViewModel,
    private val alias: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataSource.store.edit { DataKeyRemover(viewModel.dataSource, alias).removeFromLabels(it) }
    }
}

/** An app entry's name, as its remove button describes it: the label it is listed under. */
val AppEntry.name: String get() = label
