/*
 * Wraps any non-null receiver and tag into a StartedSpecification, with the mode and handler
 * defaulting to shared values.
 */
package unnamed

class SpecificationFactory private constructor() {
    fun <T : Any> T.startSpecification(
        tag: String,
        parentContext: SpecificationMode = ModeDefaults.mode,
        start: SpecificationHandler = HandlerDefaults.handler,
    ): Specification = StartedSpecification(this, tag, parentContext, start)
}
