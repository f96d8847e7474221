/*
 * Draws a list of particles onto a DrawScope each frame, reading an animated phase and a progress
 * value that decides how many particles show. Particles up to the integer part of progress are
 * drawn, and the last of them fades in by the fractional part. Depending on the behaviour's
 * falling flag, each particle either drops and wraps with sideways sway, or stays near its spot,
 * drifting and flickering over a radial glow. Every shape is drawn by the DrawBlock in unit space,
 * after translating to the particle and scaling.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.withTransform
import kotlin.math.cos
import kotlin.math.sin

class ParticleRingRenderer(
    val particles: List<MotifParticle>,
    val phase: MutableFloatState,
    val progress: State<Float>,
    val startColor: Color,
    val endColor: Color,
    val scale: Float,
    val theme: ColorPalette,
    val layerStyle: MotifBehavior,
    val shape: DrawBlock
) : ValueCallback {
    /** The form MotifRenderer.MotifLayer builds: time is the layer's phase, cfg the motif spec. */
    constructor(
        particles: List<MotifParticle>,
        time: MutableFloatState,
        visibleCount: State<Float>,
        spark: Color,
        soft: Color,
        px: Float,
        palette: ColorPalette,
        cfg: MotifSpec,
        draw: DrawBlock,
    ) : this(particles, time, visibleCount, spark, soft, px, palette, cfg.behavior, draw)

    /**
     * Same as invoke, with the DrawScope type stated.
     */
    fun draw(scope: DrawScope) {
        invoke(scope)
    }

    override fun invoke(value: Any?): Any {
        val drawScope = value as DrawScope
        val widthPx = drawScope.size.width
        val heightPx = drawScope.size.height
        // Adds 64 px above and below the height, so a falling particle starts and ends off-screen,
        // matching the -64 in the y formula.
        val fallSpanPx = heightPx + 128f
        val currentPhase = phase.floatValue
        val currentProgress = progress.value
        // For example, progress 3.4 draws particles 0 to 3, with particle 3 at alpha 0.4.
        val progressIndex = currentProgress.toInt()
        val progressFraction = currentProgress - progressIndex
        particles.forEachIndexed { index, particle ->
            if (index <= progressIndex) {
                // Red, green and blue are blended linearly; alpha stays that of the start color
                val color = Color(
                    (endColor.red - startColor.red) * particle.colorFraction + startColor.red,
                    (endColor.green - startColor.green) * particle.colorFraction + startColor.green,
                    (endColor.blue - startColor.blue) * particle.colorFraction + startColor.blue,
                    startColor.alpha
                )
                val alpha = if (index == progressIndex) progressFraction else 1f
                // A whole progress value such as 3.0 gives the newest particle alpha 0, so it is
                // skipped.
                if (alpha <= 0f) return@forEachIndexed
                val particleSize = particle.size * scale * particle.depth
                val shapeSize = particleSize * 2f
                // For example, depth 0.5 with a non-dimmed palette gives (0.62 + 0.19) * 0.88 =
                // 0.7128 before the fade.
                val alphaForColor = (0.62f + particle.depth * 0.38f) * (if (theme.dimmed) 0.78f else 0.88f) * alpha
                if (layerStyle.falling) {
                    // Wraps around the fall span so particles re-enter from the top
                    val y = (particle.y * fallSpanPx + currentPhase * particle.fallSpeed * fallSpanPx * particle.depth) % fallSpanPx - 64f
                    val rowWobblePx = sin(particle.swayFrequency * currentPhase * 6.28318530717959f + particle.phaseOffset) * widthPx * layerStyle.sway * particle.depth
                    val x = particle.x * widthPx + rowWobblePx
                    // Ranges from -0.3 to 1.0, so the vertical scale squashes the shape and can
                    // briefly flip it.
                    val wobble = cos(currentPhase * particle.wobbleFrequency * 6.28318530717959f + particle.phaseOffset) * 0.65f + 0.35f
                    // Translating the canvas lets the shape draw around its own origin. The
                    // finally block undoes the translation even if drawing throws.
                    drawScope.drawContext.transform.translate(x, y)
                    try {
                        drawScope.withUnitTransform({
                            // Tilts by up to 34 degrees times particle.tilt, in step with the
                            // squash.
                            rotate(cos(currentPhase * particle.wobbleFrequency * 6.28318530717959f + particle.phaseOffset) * 34f * particle.tilt, pivot = center)
                        }) {
                            withTransform({
                                // Maps one unit to shapeSize pixels, twice the particle size.
                                scale(shapeSize, shapeSize * wobble, pivot = center)
                            }) {
                                shape.draw(this, color.copy(alpha = alphaForColor))
                            }
                        }
                    } finally {
                        drawScope.drawContext.transform.translate(-x, -y)
                    }
                } else {
                    // Stays between 0.24 and 1.0 and scales both the rotation and the alpha.
                    val flicker = 0.62f + 0.38f * sin(currentPhase * particle.flickerFrequency * 6.28318530717959f + particle.phaseOffset)
                    val x = particle.x * widthPx + layerStyle.drift * widthPx * sin(currentPhase * 0.25f + particle.phaseOffset)
                    // The vertical bob is 2% of the height only when drift is positive.
                    val y = cos(currentPhase * 0.18f + particle.phaseOffset) * heightPx * (if (layerStyle.drift > 0f) 0.02f else 0f) + particle.y * heightPx
                    val center = Offset(x, y)
                    // Drawn before the translation, so the glow uses the real canvas size and
                    // absolute centre.
                    MotifRenderer.drawRadialGlow(drawScope, color, center, shapeSize, flicker)
                    val transform = drawScope.drawContext.transform
                    transform.translate(center.x, center.y)
                    try {
                        drawScope.withUnitTransform({
                            rotate(12f * flicker, pivot = this.center)
                        }) {
                            val size = shapeSize
                            withTransform({
                                scale(size, size, pivot = this.center)
                            }) {
                                shape.draw(this, color.copy(alpha = alphaForColor * flicker))
                            }
                        }
                    } finally {
                        transform.translate(-center.x, -center.y)
                    }
                }
            }
        }
        return Unit
    }

    /**
     * The shapes are drawn in unit space around the origin: with a zero size the pivots of the
     * transforms (the draw area's centre) sit at the particle's own origin. Only the shapes: the
     * glow's gradient is built from the real size.
     */
    private inline fun DrawScope.withUnitTransform(transformBlock: DrawTransform.() -> Unit, drawBlock: DrawScope.() -> Unit) {
        // Restored in finally, so later drawing, including the next particle's glow, sees the real
        // size.
        val canvasSize = drawContext.size
        drawContext.size = Size.Zero
        try {
            withTransform(transformBlock, drawBlock)
        } finally {
            drawContext.size = canvasSize
        }
    }
}
