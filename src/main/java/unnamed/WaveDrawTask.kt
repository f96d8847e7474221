/*
 * Implements one callback that does one of four jobs, chosen by a kind tag that the constructor
 * used sets: drawing a row of audio-style spikes, drawing a generic outline border, painting a
 * layered ambient background, or running one animation frame. Each constructor stores its inputs
 * in four untyped slots plus one float. invoke casts those slots back in the same order, then uses
 * the call's argument: a DrawScope for the three drawing kinds and a frame time for the animation
 * kind. Spike and background drawing run inline, while the border and frame jobs go to top-level
 * helpers along with the stored values.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import com.my.amali.domain.entity.WaveSettings

/**
 * Instances never change after construction, so one object can be invoked for every draw or frame.
 * invoke returns Unit for kinds 0 and 2 and the helper's result for kinds 1 and 3.
 */
class WaveDrawTask : ValueCallback {
    // Selects which of the four drawing/animation tasks this instance performs.
    val kind: Byte
    /**
     * Its meaning follows the kind: for spikes it is the live level that gates and scales spike
     * height, for the background it scales blob and haze alpha, and for kinds 1 and 3 it is passed
     * on unchanged.
     */
    val scalar: Float
    /**
     * The four slots hold different types for each kind, so each invoke branch must cast them in
     * the exact order its constructor assigned them, or the cast throws ClassCastException.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(scalar: Float, settings: WaveSettings, spikes: List<*>, color: SolidColor, stroke: Stroke) {
        kind = 0
        this.scalar = scalar
        first = settings
        second = spikes
        third = color
        fourth = stroke
    }

    constructor(frameScope: AnimationFrameScope, scalar: Float, animation: Animation<*, *>, state: AnimationState<*, *>, block: ValueCallback) {
        kind = 3
        first = frameScope
        this.scalar = scalar
        second = animation
        third = state
        fourth = block
    }

    /**
     * Kind 2, background painting: progress must hold a Number, and that value drives the blob
     * drift.
     */
    constructor(progress: State<*>, palette: ColorPalette, scalar: Float, config: GlassStyle, lightState: CircadianLightState) {
        kind = 2
        first = progress
        second = palette
        this.scalar = scalar
        third = config
        fourth = lightState
    }

    constructor(rect: Rect, outline: Outline.Generic, brush: Brush, scalar: Float, path: Path) {
        kind = 1
        first = rect
        second = outline
        third = brush
        this.scalar = scalar
        fourth = path
    }

    override fun invoke(input: Any?): Any {
        // Any kind other than 0, 1 or 2 falls to the else branch, which treats the instance as an
        // animation frame task.
        return when (kind.toInt()) {
            0 -> {
                val widthSettings = first as WaveSettings
                val chunkSizes = second as List<*>
                val fullPaint = third as SolidColor
                val strokeStyle = fourth as Stroke
                val drawScope = input as DrawScope
                val canvasWidth = drawScope.size.width
                val canvasHeight = drawScope.size.height
                val chunkCount = chunkSizes.size

                // Nothing is drawn for an empty list or for a canvas without positive width and
                // height, so every size below comes from a real area.
                if (chunkCount != 0 && !(canvasWidth <= 0.0f) && !(canvasHeight <= 0.0f)) {
                    // Spike width and gap are converted from dp to pixels with the scope's
                    // density. Width is floored at 1 px and gap at 0, so neither can collapse or
                    // go negative.
                    var density = with(drawScope) { Dp(widthSettings.spikeWidth).toPx() }
                    if (density < 1.0f) {
                        density = 1.0f
                    }

                    var gap = with(drawScope) { Dp(widthSettings.spikeGap).toPx() }
                    if (gap < 0.0f) {
                        gap = 0.0f
                    }

                    val count = chunkCount.toFloat()
                    val lastIndex = (chunkCount - 1).toFloat()
                    // This is the width of n spikes and the n minus 1 gaps between them. For 10
                    // spikes of 4 px with 2 px gaps it is 9*2 + 10*4 = 58.
                    val totalWidth = lastIndex * gap + count * density

                    // Scale spikes and gaps so the whole wave fits the canvas width.
                    val drawOptics: Float
                    if (totalWidth > 0.0f) {
                        // Continuing the example on a 300 px canvas, the factor is about 5.17,
                        // which gives spikes of about 20.7 px and gaps of about 10.3 px that
                        // exactly fill the width.
                        drawOptics = canvasWidth / totalWidth
                    } else {
                        drawOptics = 1.0f
                    }

                    var adjustedDensity = density * drawOptics
                    if (adjustedDensity < 1.0f) {
                        adjustedDensity = 1.0f
                    }

                    var adjustedGap = gap * drawOptics
                    if (adjustedGap < 0.0f) {
                        adjustedGap = 0.0f
                    }

                    val step = adjustedDensity + adjustedGap

                    // Leftover width is split evenly on both sides. It is zero when scaling fills
                    // the canvas exactly and turns negative only when the 1 px floor has widened
                    // spikes past their scaled size.
                    val startX = (canvasWidth - (adjustedGap * lastIndex + count * adjustedDensity)) / 2.0f
                    val centerY = canvasHeight / 2.0f

                    // The dp corner radius is scaled like the spikes and capped at half the slot
                    // width, so the rounding can never exceed a semicircle.
                    val cornerPx = with(drawScope) { Dp(widthSettings.cornerRadius).toPx() } * drawOptics
                    val maxRadius = adjustedDensity / 2.0f
                    val cornerRadiusF = if (cornerPx > maxRadius) maxRadius else cornerPx

                    val cornerRadius = CornerRadius(cornerRadiusF, cornerRadiusF)
                    // Each spike keeps at least this much height on each side of the centre line,
                    // 4% of canvas height, so at rest the row shows bars 8% of the height tall.
                    val breatheAmp = canvasHeight * 0.04f

                    // Below this level every spike weight is forced to zero, which leaves only the
                    // resting height.
                    val isAnimationOngoing = scalar >= 0.005f

                    // The drawn bar width is the smoothing setting, clamped to 0.05..0.6, times
                    // the slot width, with a floor of 1 px. With a 20 px slot and smoothing 0.3
                    // the bar is 6 px wide.
                    var barWidth = widthSettings.smoothing.coerceIn(0.05f, 0.6f) * adjustedDensity
                    if (barWidth < 1.0f) {
                        barWidth = 1.0f
                    }

                    for (chunkVal in chunkSizes) {
                        val index = (chunkVal as Number).toInt()

                        // Spikes near the middle of the wave are taller than those at the edges.
                        val bellCurve = if (chunkCount <= 1) {
                            // A single spike has no centre distance, so it gets full height, which
                            // also avoids dividing by a zero centre.
                            1.0f
                        } else {
                            val center = lastIndex / 2.0f
                            // For 11 spikes the centre is 5. Index 0 gives a spread of 1 - 0.85 =
                            // 0.15 and a curve value of about 0.24, while index 5 gives 1.
                            val spread = (1.0f - Math.abs(index - center) / center * 0.85f).coerceIn(0.12f, 1.0f)
                            Math.pow(spread.toDouble(), 0.75).toFloat()
                        }

                        val nodeCenter = lastIndex / 2.0f
                        // This is the normalised distance from the middle: 0 at the centre and 1
                        // at either end. A zero centre, as with one spike, counts as distance 0.
                        val distance = (if (nodeCenter <= 0.0f) 0.0f else Math.abs(index - nodeCenter) / nodeCenter)
                            .coerceIn(0.0f, 1.0f)
                        // Edge spikes lose up to 35% extra height, scaled by the level, so at
                        // level 1 the ends keep 65%.
                        val falloff = (1.0f - distance * 0.35f * scalar).coerceIn(0.0f, 1.0f)

                        // The weight combines sensitivity, level, bell curve and falloff, clamped
                        // to 0..1.
                        val chunkWeight = if (isAnimationOngoing) {
                            (widthSettings.sensitivity * scalar * bellCurve * falloff).coerceIn(0.0f, 1.0f)
                        } else {
                            0.0f
                        }

                        val weightVal = Math.pow(chunkWeight.toDouble(), 0.78f.toDouble()).toFloat()
                        // upRatio runs from 0.5 at zero weight to 0.59 at full weight, so louder
                        // spikes lean upward.
                        val upRatio = (weightVal * 0.18f + 1.0f) / 2.0f
                        // Each half of the spike grows from the center line, so the bar stays on the
                        // canvas; the louder upper half stops at its top.
                        val maxHeight = (centerY - breatheAmp) * weightVal

                        // On a 100 px canvas at full weight, centerY is 50, the resting height 4,
                        // maxHeight 46 and upRatio 0.59. The upper half is then 46*1.18 + 4 =
                        // 58.3, capped to 50, and the lower half is 0.41*46*2 + 4, about 41.7.
                        val upHeight = (maxHeight * upRatio * 2.0f + breatheAmp).coerceAtMost(centerY)
                        // The lower half needs no cap, because upRatio is at least 0.5 and so this
                        // value never exceeds centerY.
                        val downHeight = (1.0f - upRatio) * maxHeight * 2.0f + breatheAmp

                        // The bar is centred within its slot, and the slot starts at startX plus
                        // index times the slot width plus gap.
                        val drawX = (adjustedDensity - barWidth) / 2.0f + (index * step + startX)

                        if (widthSettings.filled) {
                            drawScope.drawRoundRect(
                                brush = fullPaint,
                                topLeft = Offset(drawX, centerY - upHeight),
                                size = Size(barWidth, upHeight + downHeight),
                                cornerRadius = cornerRadius
                            )
                        } else {
                            val top = centerY - upHeight
                            val height = upHeight + downHeight
                            // Outlined spikes use the SolidColor's plain colour with the stored
                            // stroke style rather than the brush.
                            val strokeColor = fullPaint.value
                            // Inset the outline by half the stroke so it stays inside the spike bounds.
                            val strokeTopLeft = Offset(
                                strokeStyle.width / 2.0f + drawX,
                                strokeStyle.width / 2.0f + top
                            )
                            // Width and height shrink by one stroke width to match the inset. Each
                            // is floored at 1 px, so very thin spikes still draw.
                            var strokeWidth = barWidth - strokeStyle.width
                            if (strokeWidth < 1.0f) {
                                strokeWidth = 1.0f
                            }
                            var strokeHeight = height - strokeStyle.width
                            if (strokeHeight < 1.0f) {
                                strokeHeight = 1.0f
                            }
                            drawScope.drawRoundRect(
                                color = strokeColor,
                                topLeft = strokeTopLeft,
                                size = Size(strokeWidth, strokeHeight),
                                cornerRadius = cornerRadius,
                                style = strokeStyle
                            )
                        }
                    }
                }

                Unit
            }
            1 -> {
                val rect = first as Rect
                val outlineGeneric = second as Outline.Generic
                val brush = third as Brush
                val path = fourth as Path
                val drawScope = input as DrawScope
                // The stored rect, outline, brush, scalar and path go to the helper together with
                // the draw scope, and its return value becomes invoke's result.
                drawGenericBorderContent(rect, outlineGeneric, brush, scalar, path, drawScope)
            }
            2 -> {
                // Destructure captured references back into their correct types
                val stateProgress = first as State<*>
                val colorPalette = second as ColorPalette
                val config = third as GlassStyle
                val lightState = fourth as CircadianLightState
                val drawScope = input as DrawScope

                val w = drawScope.size.width
                val h = drawScope.size.height
                val maxDimension = Math.max(w, h)

                // The drift is driven by the state's numeric value, which is read again on every
                // draw.
                val baseProgress = (stateProgress.value as Number).toFloat()

                val stops = colorPalette.stops
                val colorTemperature = colorPalette.colorTemperature
                val availableGradients = colorPalette.accentColors
                val night = colorPalette.isNight

                // Draw primary background gradient
                val bgStops = stops.map { it.position to it.color }.toTypedArray()
                // The base layer is the palette's stops as a vertical gradient spanning the full
                // height.
                drawScope.drawRect(brush = Brush.verticalGradient(*bgStops, startY = 0.0f, endY = h))

                // The phases repeat every 90, 70 and 110 units of progress, and the differing
                // periods keep the three blobs out of step with each other.
                val phase90 = baseProgress % 90.0f / 90.0f * 6.2831855f
                val phase70 = baseProgress % 70.0f / 70.0f * 6.2831855f
                val phase110 = baseProgress % 110.0f / 110.0f * 6.2831855f

                // With no accent colours, the blobs are tinted with the stop colours instead. Blob
                // i uses tints[i mod size], so a list shorter than three repeats its colours.
                val tints = if (availableGradients.isEmpty()) {
                    stops.map { it.color }
                } else {
                    availableGradients
                }

                // Three moving blobs, each drifting around its relative origin.
                listOf(
                    BlobSpec(phase90, Offset(0.22f, 0.18f), 0.95f),
                    BlobSpec(phase70, Offset(0.84f, 0.4f), 0.8f),
                    BlobSpec(phase110, Offset(0.46f, 0.92f), 1.05f)
                ).forEachIndexed { index, blob ->
                    val phase = blob.phase
                    val originOffset = blob.origin
                    val radiusFactor = blob.scale
                    val blobColor = tints[index % tints.size]

                    // The blob centre comes from cos and sin of the phase offset by the blob's
                    // index, with the y term advancing 1.3 times as fast. FloatOps.affine combines
                    // these with the blob's relative origin and the canvas size.
                    val cX = FloatOps.affine(Math.cos((phase + index.toFloat()).toDouble()).toFloat(), 0.09f, originOffset.x, w)
                    val cY = FloatOps.affine(
                        Math.sin((1.3f * phase + index.toFloat()).toDouble()).toFloat(),
                        0.06f,
                        originOffset.y,
                        h
                    )

                    // The blob radius is 52% of the larger canvas side times the blob's own scale.
                    val cR = 0.52f * maxDimension * radiusFactor
                    // Night blobs start from a lower alpha than day blobs, and the stored scalar
                    // and the blob phase then modulate it.
                    val blobAlphaBase = if (night) 0.26f else 0.34f
                    val alphaCalc = FloatOps.affine(Math.sin(phase.toDouble()).toFloat(), 0.15f, 0.85f, blobAlphaBase * scalar)

                    val blobBrush = Brush.radialGradient(
                        colors = listOf(blobColor.copy(alpha = alphaCalc), Color.Transparent),
                        center = Offset(cX, cY),
                        radius = cR
                    )
                    drawScope.drawCircle(brush = blobBrush, radius = cR, center = Offset(cX, cY))
                }

                // The haze alpha is derived from the scalar, with a higher base at night (0.34)
                // than by day (0.16).
                val hazeAlpha = FloatOps.affine(scalar, 0.5f, 0.5f, if (night) 0.34f else 0.16f)

                // Palettes at 3400 or below take the last accent colour and the rest take the
                // second. Either choice falls back to the style's base colour when the list is too
                // short.
                val accentColor = if (colorTemperature <= 3400) {
                    availableGradients.lastOrNull() ?: config.baseColor
                } else {
                    availableGradients.getOrNull(1) ?: config.baseColor
                }

                // Haze rising from the lower left corner
                val lowerLeftStops = listOf(
                    lerp(config.baseColor, accentColor, 0.35f).copy(alpha = hazeAlpha),
                    Color.Transparent
                )
                // The haze colour sits 35% of the way from the base colour toward the accent. Its
                // centre lies just below the bottom edge near the left, and its radius is 78% of
                // the larger side.
                val lowerLeftHazeCenterX = w * 0.1f
                val lowerLeftHazeCenterY = 1.02f * h
                val lowerLeftHazeRadius = maxDimension * 0.78f
                val lowerLeftHaze = Brush.radialGradient(
                    colors = lowerLeftStops,
                    center = Offset(lowerLeftHazeCenterX, lowerLeftHazeCenterY),
                    radius = lowerLeftHazeRadius
                )
                drawScope.drawCircle(brush = lowerLeftHaze, radius = lowerLeftHazeRadius, center = Offset(lowerLeftHazeCenterX, lowerLeftHazeCenterY))

                // Haze in the lower right corner
                val sideStopsList = listOf(
                    config.baseColor.copy(alpha = hazeAlpha * 0.85f),
                    Color.Transparent
                )
                // The right-hand haze uses the base colour at 85% of the haze alpha, centred near
                // the lower right corner.
                val sideRadius = maxDimension * 0.66f
                val sideHaze = Brush.radialGradient(
                    colors = sideStopsList,
                    center = Offset(0.94f * w, 0.96f * h),
                    radius = sideRadius
                )
                drawScope.drawCircle(brush = sideHaze, radius = sideRadius, center = Offset(0.94f * w, 0.96f * h))

                // Glow just above the top edge
                val highlightColor = availableGradients.firstOrNull() ?: stops.first().color
                // The glow takes the first accent colour, or the first stop when there are no
                // accents, at 30% of the haze alpha. It is centred above the canvas, so only its
                // lower part shows.
                val topGlowStops = listOf(
                    highlightColor.copy(alpha = hazeAlpha * 0.3f),
                    Color.Transparent
                )
                val topGlowRadius = maxDimension * 0.6f
                val topGlow = Brush.radialGradient(
                    colors = topGlowStops,
                    center = Offset(w * 0.5f, -h * 0.08f),
                    radius = topGlowRadius
                )
                drawScope.drawCircle(brush = topGlow, radius = topGlowRadius, center = Offset(w * 0.5f, -h * 0.08f))

                // Vignette tinted by the base color
                val baseColor = config.baseColor
                // By day the base colour is blended 35% toward a fixed colour before it tints the
                // vignette. At night it is used as is.
                val dayBaseColor = if (!night) {
                    lerp(baseColor, Color(4287531646L), 0.35f)
                } else {
                    baseColor
                }

                val sweepAlphaBase = if (night) 0.5f else 0.16f
                val sweepStops = listOf(
                    Color.Transparent,
                    dayBaseColor.copy(alpha = sweepAlphaBase)
                )

                // The vignette is clear at a centre slightly above the middle and reaches its
                // alpha at 78% of the larger side, the same radius as the lower-left haze. It is
                // drawn across the whole canvas.
                val sweepBrush = Brush.radialGradient(
                    colors = sweepStops,
                    center = Offset(w / 2.0f, h * 0.42f),
                    radius = lowerLeftHazeRadius
                )
                drawScope.drawRect(brush = sweepBrush)

                // Light fading down from the top edge
                val zenithWhite = if (colorTemperature <= 3400) {
                    availableGradients.lastOrNull() ?: Color.White
                } else {
                    Color.White
                }

                // Palettes at 3400 or below tint the top light with the last accent colour, and
                // all others use white. Its alpha is the base times palette intensity times 8,
                // scaled by the light progress clamped to 0.42..1, so by day with intensity 0.5
                // and progress 0.2 it is 0.1*0.5*8*0.42, about 0.17.
                val zenithBase = if (night) 0.035f else 0.1f
                val zenithStrength = zenithBase * colorPalette.intensity * 8.0f
                val zenithBrush = Brush.verticalGradient(
                    colors = listOf(
                        zenithWhite.copy(alpha = lightState.progress.coerceIn(0.42f, 1.0f) * zenithStrength),
                        Color.Transparent
                    ),
                    startY = 0.0f,
                    endY = h * 0.32f
                )
                drawScope.drawRect(brush = zenithBrush)

                Unit
            }
            else -> {
                val frameScope = first as AnimationFrameScope
                val animation = second as Animation<*, *>
                val animationState = third as AnimationState<*, *>
                val block = fourth as ValueCallback
                // For this kind the call argument must be a Long frame time. It goes to the helper
                // with the stored frame scope, scalar, animation, state and callback, and the
                // helper's result is returned.
                val frameTime = input as Long
                animationFrame(frameScope, scalar, animation, animationState, block, frameTime)
            }
        }
    }
}
