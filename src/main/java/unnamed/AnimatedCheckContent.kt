/*
 * Draws a 24 dp check indicator. When `checked` is true, a 16 dp check icon fades and scales in;
 * when it is false, the icon animates out and a 20 dp rounded, faintly tinted square is shown
 * instead. The class is a function object over a Composer and an Int, and `invoke` runs its
 * composable body with whatever composer and flags the caller passes. `checked` is fixed at
 * construction, so showing the other state needs a new instance.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class AnimatedCheckContent(private val checked: Boolean) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) = (@Composable {
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The fade-in lasts 160 ms, while the scale-in keeps its default spec and grows the
            // icon from 60% of its size.
            val enter = fadeIn(
                animationSpec = tween(durationMillis = 160)
            ) + scaleIn(initialScale = 0.6f)
            // The exit is shorter than the entry: a 120 ms fade while the icon shrinks back toward
            // 60%.
            val exit = fadeOut(
                animationSpec = tween(durationMillis = 120)
            ) + scaleOut(targetScale = 0.6f)

            // The icon stays composed until its exit animation ends. For roughly 120 ms after
            // unchecking, it overlaps the placeholder below, and the Box centers both.
            AnimatedVisibility(visible = checked, enter = enter, exit = exit) {
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }

            // The placeholder appears at once with no animation, and its 8% alpha tint keeps it
            // faint against the surface.
            if (!checked) {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(RoundedCornerShape(CardShapes.small))
                        .background(
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f)
                        )
                )
            }
        }
    } as (Composer, Int) -> Unit)(p1, p2)
}
