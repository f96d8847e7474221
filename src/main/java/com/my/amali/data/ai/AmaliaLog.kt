package com.my.amali.data.ai

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger

/** The app's log on android.util.Log: every tag carries the id of the run the last enter() began. */
object AmaliaLog {
    private val runs = AtomicInteger()

    @Volatile
    private var runId = ""

    fun d(tag: String, message: String) { Log.d(tag, message) }

    fun i(tag: String, message: String) { Log.i(tag, message) }

    fun w(tag: String, message: String) { Log.w(tag, message) }

    fun e(tag: String, message: String, error: Throwable? = null) { Log.e(tag, message, error) }

    fun tagWith(tag: String): String = if (runId.isEmpty()) "Amalia.$tag" else "Amalia.$tag#$runId"

    fun newRunId(): String = "r" + runs.incrementAndGet()

    fun enter(tag: String, id: String) {
        runId = id
        i(tagWith(tag), "── run $id ──")
    }
}
