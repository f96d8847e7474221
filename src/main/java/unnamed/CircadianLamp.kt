/*
 * Renders a small pill with a glowing dot whose tint follows a colour temperature in kelvin, next
 * to a label and kelvin text that slides in and out. The dot colour is blended across two
 * segments, from the palette's first gradient colour to MidColor and then to its last, with
 * lerpWith doing the per-channel blend. The expanded flag drives several things at once: the
 * text's visibility, a stronger shadow and glass tint, and a timer that hides the text again. A
 * press only scales the pill, because the clickable has no indication.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * DayColor and NightColor are used only when the palette's gradientColors list is empty, while
 * MidColor is always the centre of the blend.
 */
val LampSize = 12.dp
val DayColor = Color(0xFFE8A65C)
val NightColor = Color(0xFF9CC4F0)
val MidColor = Color(0xFFF0C070)

@Composable
fun CircadianLamp(
    label: String,
    kelvin: Int,
    modifier: Modifier = Modifier
) {
    val kelvinText = "$kelvin K"
    val valueText = "$label · $kelvinText"

    // Remember state for expansion
    val expandedState = remember(label) { mutableStateOf(false) }
    // The expanded state is re-created whenever label changes, so it starts out false. Keying this
    // effect on label then reveals the text once for each new label, as well as on first
    // composition.
    LaunchedEffect(label, true) {
        expandedState.value = true
    }

    // Auto-collapse after 1500ms
    LaunchedEffect(expandedState.value) {
        // Setting the flag to true changes this effect's key, which cancels any old timer and
        // starts a new 1500 ms one. A click while the text is already shown leaves the value at
        // true, so the running timer is not restarted.
        if (expandedState.value) {
            delay(1500L)
            expandedState.value = false
        }
    }

    // Press interaction state
    val interaction = remember { MutableInteractionSource() }
    val isPressed = interaction.collectIsPressedAsState()
    // The pill shrinks to 96% while it is held and springs back to full size on release.
    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.96f else 1.0f,
        animationSpec = spring(stiffness = 400f),
        label = "lampPress"
    )

    // Get palette from CompositionLocal and interpolate color based on kelvin
    val p = LocalPalette.current
    // Low kelvin values blend toward the palette's first gradient colour, and high values blend
    // toward its last.
    val dayColor = p.gradientColors.firstOrNull() ?: DayColor
    val nightColor = p.gradientColors.lastOrNull() ?: NightColor
    // This maps 2000 K to 0 and 5600 K to 1, and clamps values outside that range. For example,
    // 2900 K gives 900 / 3600 = 0.25. The first branch then blends dayColor halfway toward
    // MidColor. At 3800 K, t is 0.5, so the result is exactly MidColor.
    val t = ((kelvin - 2000) / 3600f).coerceIn(0f, 1f)
    val lampTint = if (t < 0.5f) {
        dayColor.lerpWith(MidColor, t * 2f)
    } else {
        MidColor.lerpWith(nightColor, (t - 0.5f) * 2f)
    }

    // Create glass surface container with shadow
    val shape = RoundedCornerShape(CardShapes.cornerRadius)
    // Scale comes first, so the shadow and glass shrink along with the press. Padding comes after
    // clickable, so the padded area also responds to clicks. The expanded state raises both the
    // shadow elevation and the tint alpha.
    val container = modifier
        .heightIn(min = 36.dp)
        .scale(scale)
        .softShadow(
            elevation = if (expandedState.value) 0.2f else 0.08f,
            shape = shape
        )
        .glassSurface(
            shape = shape,
            tintAlpha = if (expandedState.value) 0.56f else 0.42f
        )
        .clickable(
            interactionSource = interaction,
            indication = null,
            onClick = {
                // Trigger expansion on click
                expandedState.value = true
            }
        )
        .padding(horizontal = 12.dp, vertical = 6.dp)
        .semantics(mergeDescendants = false) {
            // The description always includes the kelvin text, even while the visible text is
            // collapsed.
            contentDescription = "$label, $kelvinText"
        }

    // Row layout with glowing lamp
    Row(
        modifier = container,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Glowing lamp dot
        Box(
            modifier = Modifier
                .size(LampSize)
                .drawBehind {
                    // Outer glow
                    drawCircle(
                        color = lampTint.copy(alpha = 0.45f),
                        radius = size.minDimension * 0.5f,
                        style = Fill
                    )
                    // Core glow
                    drawCircle(
                        color = lampTint,
                        radius = size.minDimension * 0.3f,
                        style = Fill
                    )
                }
        )

        // Show value when expanded
        AnimatedVisibility(
            visible = expandedState.value,
            enter = fadeIn(animationSpec = tween(220, delayMillis = 60)) + 
                    expandHorizontally(animationSpec = tween(260), expandFrom = Alignment.Start),
            exit = fadeOut(animationSpec = tween(140)) +
                   shrinkHorizontally(animationSpec = tween(200), shrinkTowards = Alignment.Start)
        ) {
            // The content is a single line of the label followed by the kelvin text.
            AutoSizeText(
                text = valueText,
                modifier = Modifier,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start
            )
        }
    }
}

// Linear interpolation of every channel, with the fraction clamped to 0..1
fun androidx.compose.ui.graphics.Color.lerpWith(target: androidx.compose.ui.graphics.Color, fraction: Float): androidx.compose.ui.graphics.Color {
    // A fraction outside 0..1 is clamped, so 1.3 returns the target colour unchanged. Each channel
    // moves linearly. For example, a red of 0.2 toward 0.6 at t = 0.5 gives 0.4.
    val t = fraction.coerceIn(0f, 1f)
    return androidx.compose.ui.graphics.Color(
        red = (target.red - red) * t + red,
        green = (target.green - green) * t + green,
        blue = (target.blue - blue) * t + blue,
        alpha = (target.alpha - alpha) * t + alpha
    )
}
