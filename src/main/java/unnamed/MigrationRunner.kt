@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

/**
 * 마이그레이션 실행기.
 */
public class MigrationRunner private constructor() {

    /**
     * 마이그레이션을 적용한 뒤 등록된 정리 작업을 모두 실행합니다.
     * 정리 작업에서 난 예외는 모아서 첫 예외에 suppressed 로 붙여 던집니다.
     */
    internal suspend fun <T> runMigrations(migrations: List<Any>, api: InitializerApi) {
        // Clean-ups held by this list after updateData run below; if updateData throws, none run.
        val cleanUps = ArrayList<suspend () -> Unit>()
        (api as DataUpdater).updateData(MigrationApplier(migrations, cleanUps, null))

        var cleanUpFailure: Throwable? = null
        // Every clean-up runs even after one fails.
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                val failure = cleanUpFailure
                if (failure == null) {
                    cleanUpFailure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        // The first failure is thrown, with later ones attached as suppressed.
        cleanUpFailure?.let { throw it }
    }

    /** 마이그레이션을 실행하는 초기화 작업. */
    public fun <T> getInitializer(migrations: List<Any>): suspend (InitializerApi) -> Unit =
        { api -> runMigrations<T>(migrations, api) }
}
