package unnamed

class StoreRetryLambda(
    private val coordinator: Coordinator,
) : suspend () -> DatePickerHolder<DataState> {
    /**
     * A failure becomes an ErrorState with the current retry count. Both outcomes report isLoading
     * = true.
     */
    override suspend fun invoke(): DatePickerHolder<DataState> = runCatching { coordinator.fetch(forceRefresh = true) }
        .fold(
            onSuccess = { DatePickerHolder(result = it, isLoading = true) },
        ) { error ->
            DatePickerHolder(result = ErrorState(error, coordinator.retryCounter().count()), isLoading = true)
        }
}
