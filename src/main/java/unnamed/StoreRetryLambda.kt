@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

class StoreRetryLambda(
    private val coordinator: Coordinator,
) : suspend () -> Pair<DataState, Boolean> {
    /**
     * A failure becomes an ErrorState with the current retry count. Both outcomes report isLoading
     * = true.
     */
    override suspend fun invoke(): Pair<DataState, Boolean> = runCatching<DataState> { coordinator.fetch(forceRefresh = true) }
        .fold(
            onSuccess = { Pair(it, true) },
        ) { error ->
            if (error is kotlin.coroutines.cancellation.CancellationException) throw error
            Pair(ErrorState(error, coordinator.retryCounter().count()), true)
        }
}
