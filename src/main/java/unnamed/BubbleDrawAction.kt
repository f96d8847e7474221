/*
 * Dispatches on kind to one of two drawing jobs: kind 0 casts its fields to a brush, a draw style
 * and a content scope and hands them to drawBorderContent, while other kinds draw a motif into a
 * DrawScope. In motif mode, GlowMode.OFF gives one faint ring, and any other mode gives three
 * spikes, each with an optional glow dot and a DotPainter shape placed by a temporary translate,
 * rotate and scale. The secondary constructor packs Color values into Longs and sets kind to 1 or
 * 2, and draw just forwards to invoke.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale

/**
 * What target and painterArg hold depends on kind, and invoke casts them without checks, so a
 * mismatched kind throws ClassCastException.
 */
class BubbleDrawAction(
    private val target: Any,
    private val color: Long,
    private val altColor: Long,
    private val painterArg: Any?,
    private val kind: Byte // 0 draws a brush border, otherwise the glow mode motif
) : ValueCallback {
    /** The motif swatch of MotifRenderer.MotifSwatch. */
    constructor(appearance: GlowMode, spark: Color, soft: Color, draw: DrawBlock, s: Boolean) :
        this(appearance, spark.value.toLong(), soft.value.toLong(), draw, if (s) 1 else 2)

    fun draw(scope: DrawScope) {
        invoke(scope)
    }

    override fun invoke(p1: Any?): Any? {
        return if (kind == 0.toByte()) {
            val brush = target as Brush
            val style = painterArg as DrawStyle
            val scope = p1 as ContentDrawScope
            drawBorderContent(brush, color, altColor, style, scope)
        } else {
            val modeN = target as GlowMode
            val pd = painterArg as DotPainter
            val d = p1 as DrawScope
            
            // Rebuilds the Color whose raw bits the secondary constructor stored with
            // value.toLong().
            val baseColor = Color(color.toULong())
            
            if (modeN == GlowMode.OFF) {
                // The ring is centred with a radius of 28% and a stroke of 5% of the smaller side,
                // so a 100x200 area gets radius 28 and stroke 5.
                d.drawCircle(
                    color = baseColor.copy(alpha = 0.35f),
                    radius = d.size.minDimension * 0.28f,
                    center = Offset(d.size.width / 2f, d.size.height / 2f),
                    style = Stroke(width = d.size.minDimension * 0.05f)
                )
            } else {
                val pack = ModeColorFactory.forMode(modeN)
                // A null pack counts as true, and true skips the glow dots below.
                val primaryColor = pack?.enabled ?: true
                
                val spikes = listOf(
                    SpikeSpec(0.28f, 0.62f, 0.30f),
                    SpikeSpec(0.55f, 0.34f, 0.42f),
                    SpikeSpec(0.74f, 0.68f, 0.24f)
                )
                
                for (i in spikes.indices) {
                    val sp = spikes[i]
                    // Spikes 0 and 2 use the base colour and spike 1 uses altColor.
                    val fillColor = if (i % 2 == 0) baseColor else Color(altColor.toULong())
                    
                    // Sizes scale with the smaller side and positions with each axis; with
                    // minDimension 100 and size 0.30, r is 30.
                    val r = d.size.minDimension * sp.size
                    val cx = d.size.width * sp.x
                    val cy = d.size.height * sp.y
                    
                    if (!primaryColor) {
                        MotifRenderer.drawGlowDot(
                            d, 
                            fillColor.copy(alpha = 0.5f), 
                            Offset(cx, cy), 
                            r, 
                            1.0f
                        )
                    }
                    
                    val context = d.drawContext
                    // Moves the origin to the spike centre, so the rotation and scaling below act
                    // around that point.
                    context.transform.translate(cx, cy)
                    // With a zero size the rotation and scale pivot on the spike origin (cx, cy).
                    val canvasSize = context.size
                    context.size = androidx.compose.ui.geometry.Size.Zero
                    try {
                        // Gives angles of -22, 0 and 22 degrees for spikes 0, 1 and 2.
                        val angle = -22f + (i * 22f)
                        d.rotate(angle) {
                            // Stretches the painter's output by r across and 0.85·r down, so
                            // shapes drawn near the origin scale with the spike.
                            scale(r, r * 0.85f) {
                                pd.draw(d, fillColor.copy(alpha = 0.9f))
                            }
                        }
                    } finally {
                        // Restoring the size and undoing the translation in finally keeps each
                        // later spike and any later drawing on the original canvas, even if the
                        // painter throws.
                        context.size = canvasSize
                        context.transform.translate(-cx, -cy)
                    }
                }
            }
            // Motif drawing has no result, so Unit is returned to the callback caller.
            Unit
        }
    }
}
