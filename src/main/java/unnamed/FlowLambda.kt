package unnamed

/**
 * Suspend function shared by two call sites: the flag form raises [CancelFlag.value]
 * and yields [Unit], the plain form yields the size of the list it receives.
 */
class FlowLambda private constructor(
    private val mode: Byte,
    private val subject: Any?
) : suspend (Any?, Any?) -> Any? {

    constructor(flag: CancelFlag) : this(0, flag)

    /**
     * Plain form: the first argument must be a List and the second is ignored.
     */
    constructor() : this(1, null)

    override suspend fun invoke(first: Any?, second: Any?): Any? =
        when (mode) {
            // Mode 0 comes only from the CancelFlag constructor, so subject is never null here.
            0.toByte() -> {
                (subject as CancelFlag).value = true
                Unit
            }
            else -> (first as List<*>).size
        }
}
