package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The onboarding pager's state: the page the model asks for and whether onboarding is done. */
data class PageState(val pageIndex: Int = 0, @JvmField val pageCount: Int = 4, val completed: Boolean = false) {
    val targetPage: Int get() = pageIndex
    val finished: Boolean get() = completed

    companion object {
        /** VoiceActionFunction's copy: the page index set, the other fields ([keep]) as they are. */
        fun copyWith(state: PageState, pageIndex: Int, keep: Int) = state.copy(pageIndex = pageIndex)

        /** CollectorDispatch's form of the same copy. */
        @JvmStatic
        fun copy(state: PageState, pageIndex: Int, keep: Int) = copyWith(state, pageIndex, keep)
    }
}

/** VoiceActionFunction's finish of the onboarding, launched on the model's scope. */
class PageCompletionLambda(private val arity: Int, private val model: PageCollector?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        model?.finish()
    }
}

typealias PageCollector = PageModel

/** The onboarding's model: moves through the slides and stores that onboarding is done. */
class PageModel(application: Application) : AndroidViewModel(application) {
    private val mutableState = MutableStateFlow(PageState())
    val state = mutableState

    /** A settled pager page, clamped to the slides. */
    fun onPageChanged(page: Int) {
        mutableState.update { it.copy(pageIndex = page.coerceIn(0, it.pageCount - 1)) }
    }

    fun nextPage() {
        mutableState.update { if (it.pageIndex < it.pageCount - 1) it.copy(pageIndex = it.pageIndex + 1) else it }
    }

    fun prevPage() {
        mutableState.update { if (it.pageIndex > 0) it.copy(pageIndex = it.pageIndex - 1) else it }
    }

    /** Skip or Start: stores that onboarding is done, then reports it finished. */
    fun finish() {
        if (mutableState.value.completed) return
        markDone(getApplication())
        mutableState.update { it.copy(completed = true) }
    }

    companion object {
        private const val PREFS = "onboarding"
        private const val KEY_DONE = "done"

        fun isDone(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_DONE, false)

        private fun markDone(context: Context) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_DONE, true).apply()
        }
    }
}
