/*
 * Suspends the caller until the given job completes, using Job.join.
 */
package com.my.amali.data.ai

import kotlinx.coroutines.Job

internal suspend fun awaitSpeechJob(job: Job) = job.join()
