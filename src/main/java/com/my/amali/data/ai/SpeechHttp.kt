package com.my.amali.data.ai

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/** Opens a call to [path] under the provider's [baseUrl], authorised by the bearer [apiKey]. */
internal fun openSpeechCall(baseUrl: String, path: String, apiKey: String): HttpURLConnection =
    (URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection).apply {
        connectTimeout = 15_000
        readTimeout = 60_000
        setRequestProperty("Authorization", "Bearer $apiKey")
    }

/** The answer's body, or an [EngineException] with the status and the provider's message. */
internal fun HttpURLConnection.bodyOrThrow(): InputStream {
    val status = responseCode
    if (status in 200..299) return inputStream
    val message = errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
    throw EngineException("HTTP $status: $message")
}
