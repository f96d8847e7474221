package com.my.amali.data.ai

/** Ошибка движка. */
class EngineException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
