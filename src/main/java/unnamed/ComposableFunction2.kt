package unnamed

/** Kotlin's Function2 for composable content, called with (Composer, changed flags). */
typealias ComposableFunction2 = (Any?, Any?) -> Any?
