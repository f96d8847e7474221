package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** Keeps [animatable] following [target], animating towards it every 16 ms. */
internal suspend fun animateLoop(
    animatable: Animatable<Float, *>,
    target: State<Float>
) {
    while (true) {
        // Reads the target on every pass, so a new target applies on the next pass.
        animatable.animateTo(
            targetValue = target.value,
            animationSpec = tween(
                durationMillis = 16,
                easing = LinearEasing
            )
        )

        // The loop never ends on its own and stops only on cancellation.
        delay(16L)
    }
}

/** Runs the data source task matching the app's pinned state on the data source's dispatcher. */
internal suspend fun ChatSearchViewModel.syncAppPin(info: AppInfo) {
    val packageName = info.packageName
    val isPinned = stateFlow.value.isPinned(packageName)

    val dataSource = dataSource

    // A pinned app is handled by package name, any other app by its whole info.
    if (isPinned) {
        withContext(dataSource.dispatcher, PackageActionLambda(dataSource, packageName, null, 1))
    } else {
        withContext(dataSource.dispatcher, AppActionLambda(dataSource, info, null, 0))
    }
}

/** Feeds received channel elements to the pipeline until the counter drops to zero. */
internal suspend fun ChannelHub.runPipeline() {
    val bufferCounter = buffer.counter as AtomicInteger

    // Throws IllegalStateException if the counter is not positive.
    check(bufferCounter.get() > 0)

    while (true) {
        scope.ensureActive()

        // Read before the wait, so a pipeline swapped during receive applies from the next
        // element.
        val activePipeline = pipeline
        val input = channel.receive()

        activePipeline(input)

        // For example, a counter of 3 stops the loop after three elements.
        val remaining = bufferCounter.decrementAndGet()

        if (remaining == 0) break
    }
}
