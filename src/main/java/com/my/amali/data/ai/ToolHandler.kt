package com.my.amali.data.ai

/** One tool the LLM may call; AmaliaTools hands it the call's arguments. */
interface ToolHandler {
    suspend operator fun invoke(args: ToolArguments): ToolOutcome
}
