package unnamed

/** The graph builder: NavGraphBuilderAction type 1 registers every route. */
typealias NavBuilderRouter = NavGraphBuilderAction

/** The nav host's transitions: UiLambdaDispatcher kinds 17 to 20. */
typealias NavFunctionRouter = UiLambdaDispatcher
