package unnamed

/**
 * Runs a library lambda that the library keeps private, by its name in the library's own class: an R8-merged
 * lambda kind stands for exactly that body, and the real libraries hold it under this name (LibraryLambdas.call).
 */
internal fun libraryLambda(owner: Class<*>, name: String, vararg args: Any?): Any? = LibraryLambdas.call(owner, name, *args)

/** The same for a class that Kotlin cannot name (a file facade or an internal class). */
internal fun libraryLambda(owner: String, name: String, vararg args: Any?): Any? = LibraryLambdas.call(owner, name, *args)
