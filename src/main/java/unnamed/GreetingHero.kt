/*
 * Turns the day progress from LocalDayPhase into a greeting period, picks that period's pool of
 * three phrase resources, and cycles through them on a timer, with the first phrase shown for two
 * steps. The current phrase is measured against the screen-based column width to decide whether
 * one or two lines of height are reserved, so the hero keeps a stable size as phrases change.
 * GreetingHero then stacks the phrase, a dimmed prompt line and HeroDecoration in a centred
 * column. GreetingPhrase draws the phrase in both the animated and the plain paths.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.my.amali.R

import kotlinx.coroutines.delay

/** The widest the greeting phrase is laid out. */
val MaxGreetingWidth: Dp = 400.dp

/**
 * Fraction of the font size in pixels added to the phrase box's minimum height. A 100 px font adds
 * 27 px.
 */
private const val GlowSize = 0.27f

/** The space between the prompt line and the hero decoration. */
val GreetingSpacing: Dp = Dimens.heroSpacing

/**
 * A time-of-day greeting for the top of the home screen: a rotating large phrase, a quiet
 * prompt line beneath it, and the hero decoration.
 */
@Composable
fun GreetingHero(
  seed: Float,
  modifier: Modifier = Modifier,
  imeVisible: Boolean = false,
  rotationMillis: Int = 30000
) {
  val dayProgress = LocalDayPhase.current.progress
  // Ranges are tried top to bottom, so a shared boundary belongs to the earlier phase: 0.21 gives
  // DEEP_NIGHT and 0.3 gives DAWN. Anything above 0.94, below 0, or NaN falls to NIGHT.
  val period = GreetingPeriod.of(
    when (dayProgress) {
      in 0f..0.21f -> SkyPhase.DEEP_NIGHT
      in 0.21f..0.3f -> SkyPhase.DAWN
      in 0.3f..0.46f -> SkyPhase.MORNING
      in 0.46f..0.62f -> SkyPhase.MIDDAY
      in 0.62f..0.75f -> SkyPhase.AFTERNOON
      in 0.75f..0.83f -> SkyPhase.DUSK
      in 0.83f..0.94f -> SkyPhase.EVENING
      else -> SkyPhase.NIGHT
    }
  )
  val tone = GreetingTone.DEFAULT
  // One pool per period, in the voice of the current tone.
  val phrases = remember(period) {
    // Branches are keyed by enum position, not by name. Reordering GreetingPeriod or GreetingTone
    // entries changes which pool is chosen, and any position past the listed ones throws.
    when (period.ordinal) {
      0 -> when (tone.ordinal) {
        0 -> listOf(R.string.greeting_night_plain_1, R.string.greeting_night_plain_2, R.string.greeting_night_plain_3)
        1 -> listOf(R.string.greeting_night_warm_1, R.string.greeting_night_warm_2, R.string.greeting_night_warm_3)
        2 -> listOf(R.string.greeting_night_bold_1, R.string.greeting_night_bold_2, R.string.greeting_night_bold_3)
        else -> throw NoWhenBranchMatchedException()
      }
      1 -> when (tone.ordinal) {
        0 -> listOf(R.string.greeting_morning_plain_1, R.string.greeting_morning_plain_2, R.string.greeting_morning_plain_3)
        1 -> listOf(R.string.greeting_morning_warm_1, R.string.greeting_morning_warm_2, R.string.greeting_morning_warm_3)
        2 -> listOf(R.string.greeting_morning_bold_1, R.string.greeting_morning_bold_2, R.string.greeting_morning_bold_3)
        else -> throw NoWhenBranchMatchedException()
      }
      2 -> when (tone.ordinal) {
        0 -> listOf(R.string.greeting_day_plain_1, R.string.greeting_day_plain_2, R.string.greeting_day_plain_3)
        1 -> listOf(R.string.greeting_day_warm_1, R.string.greeting_day_warm_2, R.string.greeting_day_warm_3)
        2 -> listOf(R.string.greeting_day_bold_1, R.string.greeting_day_bold_2, R.string.greeting_day_bold_3)
        else -> throw NoWhenBranchMatchedException()
      }
      3 -> when (tone.ordinal) {
        0 -> listOf(R.string.greeting_evening_plain_1, R.string.greeting_evening_plain_2, R.string.greeting_evening_plain_3)
        1 -> listOf(R.string.greeting_evening_warm_1, R.string.greeting_evening_warm_2, R.string.greeting_evening_warm_3)
        2 -> listOf(R.string.greeting_evening_bold_1, R.string.greeting_evening_bold_2, R.string.greeting_evening_bold_3)
        else -> throw NoWhenBranchMatchedException()
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
  // The opening phrase stays up for two rotation steps before the others follow.
  val rotation = remember(phrases) {
    // With [a, b, c] this builds [a, a, b, c]. At 30000 ms per step, a stays up for 60 s, then b
    // and c for 30 s each. Pools of one or two phrases are used unchanged.
    if (phrases.size >= 3) {
      val first = phrases.first()
      val last = phrases.last()
      val middle = phrases.subList(1, phrases.size - 1)
      buildList {
        add(first)
        add(first)
        addAll(middle)
        add(last)
      }
    } else {
      phrases
    }
  }
  // Returning here when there is nothing to show also keeps the modulo on rotation.size from
  // dividing by zero.
  if (rotation.isEmpty()) return
  // Keyed by period, so a new period restarts the counter at 0 and the cycle begins again from the
  // first phrase.
  val rotationStep = remember(period) { mutableIntStateOf(0) }
  // Any change to period, tone or rotationMillis cancels this loop and starts a fresh one. The
  // loop itself runs until GreetingHero leaves composition.
  LaunchedEffect(period, tone, rotationMillis) {
    while (true) {
      delay(rotationMillis.toLong())
      rotationStep.intValue++
    }
  }
  // The modulo wraps the ever-growing counter onto the list. With four entries, steps 0 and 1 show
  // a, step 2 shows b, step 3 shows c, and step 4 shows a again.
  val text = stringResource(rotation[rotationStep.intValue % rotation.size])
  val style = MaterialTheme.typography.displayMedium.copy(textAlign = TextAlign.Center)
  val textColor = MaterialTheme.colorScheme.onBackground
  val density = LocalDensity.current
  val fontPx = with(density) { style.fontSize.toPx() }
  val lineHeightPx = with(density) { style.lineHeight.toPx() }
  val textMeasurer = rememberTextMeasurer()
  val horizontalPadding = Dimens.screenPadding
  // Sized against the screen width rather than the incoming constraints.
  val contentWidth = LocalConfiguration.current.screenWidthDp.dp - 2f * horizontalPadding
  // Capped at MaxGreetingWidth. If the padding were 16 dp, a 360 dp screen would give 328 dp, and
  // a 600 dp screen would give 568 dp, cut to 400 dp.
  val columnWidth = if (contentWidth < MaxGreetingWidth) contentWidth else MaxGreetingWidth
  // The floor of 1 px keeps the width positive when the padding is wider than the screen.
  val availableWidth = with(density) { columnWidth.toPx() }
    .coerceAtLeast(1f)
  // One line when the phrase fits on a single line, two otherwise.
  val lineCount = remember(text, style, availableWidth) {
    // Unbounded constraints with no wrapping give the phrase's natural single-line width.
    var measuredWidth = textMeasurer.measure(
      text,
      style,
      softWrap = false,
      maxLines = 1,
      constraints = Constraints()
    ).size.width.toFloat()
    // Estimate from the font size when layout reports no width.
    if (!(measuredWidth > 0f)) {
      // The negated test also catches NaN. For example, 20 characters at 45 sp estimate 0.58 × 45
      // × 20 = 522.
      measuredWidth = 0.58f * (style.fontSize.value * text.length)
    }
    // The result is only ever 1 or 2, so a phrase needing more lines still reserves just two.
    if (measuredWidth <= availableWidth) 1 else 2
  }

  Column(
    modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // With a 100 px font, 120 px line height and two lines, the minimum height is 27 + 240 = 267
    // px.
    Box(
      modifier = Modifier
        .widthIn(max = MaxGreetingWidth)
        // Reserves a glow margin plus room for the phrase's lines.
        .heightIn(min = with(density) { (GlowSize * fontPx + lineCount * lineHeightPx).toDp() }),
      contentAlignment = Alignment.Center
    ) {
      // The cross-fade is used only while imeVisible is true.
      if (imeVisible) {
        // The incoming fade starts at 180 ms and ends at 700 ms, and the outgoing fade ends at 600
        // ms, so both phrases are partly visible between 180 and 600 ms. An unclipped
        // SizeTransform lets them draw past the box while it resizes.
        AnimatedContent(
          targetState = text,
          modifier = Modifier.fillMaxWidth(),
          transitionSpec = {
            // The incoming phrase fades in after a short delay while the outgoing one fades out.
            (fadeIn(
              animationSpec = tween(durationMillis = 520, delayMillis = 180, easing = FastOutSlowInEasing)
            ) togetherWith fadeOut(
              animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing)
            )) using SizeTransform(clip = false)
          },
          contentAlignment = Alignment.Center,
          label = "greetingSwap"
        ) { phrase ->
          GreetingPhrase(phrase, style, textColor)
        }
      } else {
        // Here a new phrase replaces the old one at once, with no transition.
        GreetingPhrase(text, style, textColor)
      }
    }
    Spacer(Modifier.height(Dimens.sectionSpacing))
    // Drawn at 62% of the onBackground alpha so it reads as secondary to the phrase.
    Text(
      text = stringResource(R.string.greeting_prompt),
      style = MaterialTheme.typography.bodyMedium,
      color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.62f),
      textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(GreetingSpacing))
    HeroDecoration(seed)
  }
}

/**
 * Draws a phrase centred in the given style and colour. The two-line limit matches the most that
 * lineCount reserves room for, and any text beyond two lines is not drawn.
 */
@Composable
@JvmName("GreetingPhrase")
internal fun GreetingPhrase(

  phrase: String,
  style: TextStyle,
  textColor: Color
) {
  Text(
    text = phrase,
    style = style,
    color = textColor,
    textAlign = TextAlign.Center,
    maxLines = 2
  )
}
