/*
 * Two onboarding slide visuals: a captioned microphone note, and a day bar whose dot follows the
 * circadian phase's progress. The bar sits inside BoxWithConstraints, so the dot can be placed by
 * the measured width.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.my.amali.R

/** The voice slide's note: the microphone only listens while you talk to the assistant. */
@Composable
fun voiceInfographic() {
    captionRow(stringResource(R.string.onboarding_voice_privacy)) {
        Icon(
            Icons.Rounded.Mic,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f),
        )
    }
}

/** The light slide's day bar, night to noon to night, with a dot at the current time of day. */
@Composable
fun circadianInfographic(phase: CircadianLightState) {
    BoxWithConstraints(Modifier.fillMaxWidth().padding(horizontal = Sizes.largeGap).height(14.dp)) {
        val night = Color(0xFF1B2A4A)
        // The 6 dp track is centred in the 14 dp box, so the dot overhangs it by 4 dp on each
        // side. The gradient starts and ends on the same night colour.
        Box(
            Modifier.fillMaxWidth().height(6.dp).align(Alignment.CenterStart)
                .background(
                    Brush.horizontalGradient(listOf(night, Color(0xFFFFB46B), Color(0xFFFFF4D6), Color(0xFFFF8A5C), night)),
                    RoundedCornerShape(3.dp),
                )
        )
        // The dot travels maxWidth minus its own 14 dp, so it stays on the bar. For example,
        // progress 0.5 on a 300 dp bar puts its left edge at 143 dp. The clamp pins values outside
        // 0..1 to an end.
        Box(
            Modifier.offset(x = (maxWidth - 14.dp) * phase.progress.coerceIn(0f, 1f)).width(14.dp).height(14.dp)
                .background(MaterialTheme.colorScheme.primary, CircleShape)
        )
    }
}
