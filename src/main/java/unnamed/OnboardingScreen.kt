/*
 * Shows a paged onboarding flow. onboardingScreen wires a PageModel state flow to a Compose pager
 * and hands everything to the stateless onboardingScreenContent, which draws the counter, Skip
 * action, slides, dot indicator and bottom buttons. Page changes travel both ways: a targetPage in
 * the model scrolls the pager, and every page the pager settles on is reported back through
 * onPageChanged. Each slide fades with its distance from rest and, once it has arrived, staggers
 * in its parts through staggerAlpha. A system animator scale of zero turns these transitions into
 * immediate changes.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.my.amali.R

/**
 * Top-level onboarding screen: a pager of slides with a bottom bar (Back on
 * the left, Next/Start on the right) and a Skip action at the top-right.
 */
@Composable
fun onboardingScreen(
        onFinished: () -> Unit,
        modifier: Modifier = Modifier
) {
    // viewModel() returns the PageModel scoped to the current ViewModelStoreOwner, so the page
    // state survives recomposition and configuration changes rather than being rebuilt on each
    // pass.
    val vm: PageModel = viewModel<PageModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; the code
    // below reads state.value, so each emission triggers recomposition.
    val state = vm.state.collectAsStateWithLifecycle()
    // The pageCount lambda reads the model state whenever the pager asks, so a change to
    // state.value.pageCount reaches the pager without creating a new PagerState.
    val pagerState =
            androidx.compose.foundation.pager.rememberPagerState(
                    pageCount = {
                        state.value.pageCount
                    }
            )

    val context = androidx.compose.ui.platform.LocalContext.current
    // remember has no keys, so the setting is read once while this composable stays in
    // composition; toggling system animations while the screen is showing takes effect only after
    // it is composed again.
    val areAnimationsEnabled =
            androidx.compose.runtime.remember {
                try {
                    // ANIMATOR_DURATION_SCALE is the system-wide animation multiplier: 1 or 0.5
                    // give true, and 0 (animations off) gives false.
                    val scale =
                            android.provider.Settings.Global.getFloat(
                                    context.contentResolver,
                                    android.provider.Settings.Global.ANIMATOR_DURATION_SCALE
                            )
                    scale > 0f
                } catch (e: Throwable) {
                    // getFloat without a default throws when the setting is absent, and every
                    // failure falls back to treating animations as enabled.
                    true
                }
            }

    // Sync VM -> pager and pager -> VM (user swipes).
    androidx.compose.runtime.LaunchedEffect(state.value.targetPage) {
        // The effect restarts each time targetPage changes; a null target means the model is not
        // asking for a scroll.
        val target = state.value.targetPage
        // Comparing with pagerState.targetPage skips the scroll when the pager is already on, or
        // already heading to, that page, such as after the user swiped there.
        if (target != null && pagerState.targetPage != target) {
            pagerState.animateScrollToPage(target)
        }
    }
    // Keyed on pagerState, so this collection is started once and runs as long as that state is
    // kept; snapshotFlow emits only when settledPage changes, so positions reached mid-swipe are
    // never reported to the model.
    androidx.compose.runtime.LaunchedEffect(pagerState) {
        androidx.compose.runtime.snapshotFlow { pagerState.settledPage }.collect { page ->
            vm.onPageChanged(page)
        }
    }
    // Keyed on finished, so onFinished fires when the flag changes and is true, not on every
    // recomposition that still sees true.
    androidx.compose.runtime.LaunchedEffect(state.value.finished) {
        if (state.value.finished == true) onFinished()
    }

    // areAnimationsEnabled is passed as showBackButton; inside the content that flag drives the
    // slides' animate argument and the bottom bar's transition durations, while Back visibility
    // itself depends only on the page index.
    onboardingScreenContent(
            state = state.value,
            pagerState = pagerState,
            onNext = vm::nextPage,
            onBack = vm::prevPage,
            onFinish = vm::finish,
            modifier = modifier,
            showBackButton = areAnimationsEnabled
    )
}

/**
 * Stateless body: it draws only from the given PageState and PagerState and reports taps through
 * onNext, onBack and onFinish, so it can be composed with state built elsewhere.
 */
@Composable
fun onboardingScreenContent(
        state: PageState,
        pagerState: androidx.compose.foundation.pager.PagerState,
        onNext: () -> Unit,
        onBack: () -> Unit,
        onFinish: () -> Unit,
        modifier: Modifier = Modifier,
        showBackButton: Boolean = true
) {
    // The count comes from the model state while positions come from pagerState, so the counter,
    // indicator and bottom bar rely on both agreeing on the number of pages.
    val pageCount = state.pageCount

    // Later children draw on top in a Box, so the gradient sits under the whole Column.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Shared background behind every slide.
        GradientBackground(Modifier.fillMaxSize())

        // System bar padding applies only to the Column, keeping the counter and buttons clear of
        // the bars while the gradient still fills the full screen.
        Column(
                modifier =
                        Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Row(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .padding(
                                            horizontal = Sizes.horizontalPadding,
                                            vertical = Sizes.spacing
                                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // currentPage is zero-based, so with pageCount 4 the first page reads "1 / 4";
                // during a swipe currentPage switches to whichever page is nearer to rest.
                Text(
                        text = "${pagerState.currentPage + 1} / $pageCount",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // A weighted Spacer takes all the width left after the counter and Skip are
                // measured, pushing Skip to the right edge.
                Spacer(Modifier.weight(1f))
                // Skip calls onFinish directly, the same callback as Start on the last page, so
                // onboarding can end from any page.
                ActionButton.tertiary(
                        text = androidx.compose.ui.res.stringResource(R.string.onboarding_skip),
                        onClick = onFinish
                )
            }

            // weight(1f) gives the pager all the vertical space left over by the top row, the
            // indicator and the bottom bar.
            HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f)
            ) { page ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    // How far this page sits from the resting position. Each
                    // slide has its own key so its animation state stays
                    // separate from the other pages.
                    val distance =
                            kotlin.math.abs(
                                            (pagerState.currentPage - page) +
                                                    pagerState.currentPageOffsetFraction
                                    )
                                    .coerceIn(0f, 1f)
                    // Treat the slide as "arrived" once the pager has
                    // settled on it and is not mid-transition.
                    val arrived = distance < 0.02f && !pagerState.isScrollInProgress
                    // Worked example: with currentPage 1 and offset fraction 0.25, page 2 gets
                    // abs(-1 + 0.25) = 0.75 and alpha 0.25, while page 1 gets 0.25 and alpha 0.75;
                    // coerceIn caps farther pages at 1, which gives alpha 0. Indexes 0 to 2 pick
                    // their own slide, and every index from 3 upward renders finishSlide.
                    when (page) {
                        0 ->
                            androidx.compose.runtime.key(0) {
                                // Opacity is 1 - distance, so a slide is fully opaque only at rest
                                // and fades linearly as it moves off by a full page.
                                welcomeSlide(
                                        1f - distance,
                                        arrived,
                                        animate = showBackButton
                                )
                            }
                        1 ->
                            androidx.compose.runtime.key(1) {
                                // This slide carries voiceInfographic as its content block, so it
                                // is the only one of the first two with a fourth staggered
                                // element.
                                voiceSlide(
                                        1f - distance,
                                        arrived,
                                        animate = showBackButton
                                )
                            }
                        2 ->
                            androidx.compose.runtime.key(2) {
                                // lightSlide reads the day phase itself, so the pager passes it
                                // nothing beyond the shared arguments.
                                lightSlide(
                                        1f - distance,
                                        arrived,
                                        animate = showBackButton
                                )
                            }
                        else ->
                            androidx.compose.runtime.key(3) {
                                // The fallback branch covers any page past the third, so a larger
                                // pageCount repeats the finish slide instead of failing.
                                finishSlide(
                                        1f - distance,
                                        arrived,
                                        animate = showBackButton
                                )
                            }
                    }
                }
            }

            // Page indicators.
            pageIndicator(
                    pageCount = pageCount,
                    selected = pagerState.currentPage,
                    modifier =
                            Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally)
                                    .padding(vertical = Sizes.gap)
            )

            // Bottom bar: secondary (Back) left, primary (Next/Start) right.
            bottomControls(
                    page = pagerState.currentPage,
                    pageCount = pageCount,
                    showBackButton = showBackButton,
                    onBack = onBack,
                    onNext = onNext,
                    onFinish = onFinish
            )
        }
    }
}

// ===========================================================================
// Per-slide content
// ===========================================================================

@Composable
private fun welcomeSlide(
        alpha: Float,
        arrived: Boolean,
        animate: Boolean = true
) {
    // Title and description come from string resources, so they follow the device locale; no
    // content slot is passed, leaving only the title, description and accent line.
    slideScaffold(
            alpha = alpha,
            arrived = arrived,
            animate = animate,
            title = stringResource(R.string.onboarding_welcome_title),
            desc = stringResource(R.string.onboarding_welcome_desc)
    )
}

/**
 * Shared slide layout: the title, description, accent divider and the
 * optional [content] fade in one after another once the slide has [arrived].
 */
@Composable
private fun slideScaffold(
        alpha: Float,
        arrived: Boolean,
        animate: Boolean,
        title: String,
        desc: String,
        modifier: Modifier = Modifier,
        content: (@Composable () -> Unit)? = null
) {
    // Each element enters slightly after the previous one: title, then desc,
    // then the divider, then any opt-in content.
    val titleAlpha = staggerAlpha(arrived, delayMs = 0, animate = animate)
    // Each element waits 120 ms more than the one before it, except content, which waits 100 ms
    // more than the divider.
    val descAlpha = staggerAlpha(arrived, delayMs = 120, animate = animate)
    val accentAlpha = staggerAlpha(arrived, delayMs = 240, animate = animate)
    // All four fades last 460 ms, so after arrival the title is done at 460 ms, the description at
    // 580, the divider at 700 and the content at 800.
    val contentAlpha = staggerAlpha(arrived, delayMs = 340, animate = animate)
    // The column alpha follows pager distance and each child layer adds its own stagger alpha;
    // nested layer alphas multiply, so an element shows fully only when the slide is at rest and
    // its own fade has finished.
    Column(
            modifier =
                    modifier.fillMaxSize()
                            .graphicsLayer { this.alpha = alpha }
                            .padding(horizontal = Sizes.horizontalPadding),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
    ) {
        Text(
                text = title,
                style = MaterialTheme.typography.displaySmall,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().graphicsLayer { this.alpha = titleAlpha }
        )
        Spacer(Modifier.height(Sizes.gap))
        Text(
                text = desc,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().graphicsLayer { this.alpha = descAlpha }
        )
        Spacer(Modifier.height(Sizes.largeGap))
        accentMark(accentAlpha)
        // Without content the spacer and box are left out, and contentAlpha is computed but drawn
        // on nothing.
        if (content != null) {
            Spacer(Modifier.height(Sizes.gap))
            // Wrapping the slot in a Box applies the fourth stagger to whatever the lambda emits,
            // so content needs no alpha parameter of its own.
            Box(modifier = Modifier.graphicsLayer { this.alpha = contentAlpha }) { content() }
        }
    }
}

@Composable
private fun voiceSlide(alpha: Float, arrived: Boolean, animate: Boolean = true) {
    // voiceInfographic is given as the trailing content lambda and fades in last, after the 340 ms
    // delay.
    slideScaffold(
            alpha = alpha,
            arrived = arrived,
            animate = animate,
            title = stringResource(R.string.onboarding_voice_title),
            desc = stringResource(R.string.onboarding_voice_desc)
    ) { voiceInfographic() }
}

@Composable
private fun lightSlide(alpha: Float, arrived: Boolean, animate: Boolean = true) {
    // The day phase is read from a composition local here, so the infographic recomposes with
    // whatever phase the surrounding tree provides.
    val phase = LocalDayPhase.current
    slideScaffold(
            alpha = alpha,
            arrived = arrived,
            animate = animate,
            title = stringResource(R.string.onboarding_light_title),
            desc = stringResource(R.string.onboarding_theme_circadian)
    ) { circadianInfographic(phase) }
}

@Composable
private fun finishSlide(alpha: Float, arrived: Boolean, animate: Boolean = true) {
    // finishSlide matches welcomeSlide apart from its strings and passes no content block.
    slideScaffold(
            alpha = alpha,
            arrived = arrived,
            animate = animate,
            title = stringResource(R.string.onboarding_finish_title),
            desc = stringResource(R.string.onboarding_finish_desc)
    )
}

// ===========================================================================
// Shared chrome
// ===========================================================================

val iconSize = 14.dp

@Composable
private fun bottomControls(
        page: Int,
        pageCount: Int,
        showBackButton: Boolean,
        onBack: () -> Unit,
        onNext: () -> Unit,
        onFinish: () -> Unit,
        modifier: Modifier = Modifier
) {
    // isLast compares with the count: with pageCount 4, page 3 is last, so its primary button
    // reads Start and calls onFinish instead of onNext.
    val isLast = page == pageCount - 1
    // When showBackButton is false both durations are 0, so Back appears and disappears at once.
    val enterMs = if (showBackButton) 200 else 0
    val exitMs = if (showBackButton) 160 else 0
    Row(
            modifier =
                    modifier.fillMaxWidth()
                            .padding(
                                    horizontal = Sizes.horizontalPadding,
                                    vertical = Sizes.verticalPadding
                            ),
            horizontalArrangement = Arrangement.spacedBy(Sizes.spacing),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // visible is page > 0, so Back is hidden on the first page; the offset lambda -it / 3
        // moves the button in from a third of its own width to the left and out the same way, for
        // example from -40 px for a 120 px button.
        AnimatedVisibility(
                visible = page > 0,
                enter =
                        fadeIn(tween(enterMs)) +
                                slideInHorizontally(tween(enterMs)) {
                                    -it / 3
                                },
                exit =
                        fadeOut(tween(exitMs)) +
                                slideOutHorizontally(tween(exitMs)) {
                                    -it / 3
                                }
        ) {
            ActionButton.secondary(
                    text = androidx.compose.ui.res.stringResource(R.string.onboarding_back),
                    onClick = onBack
            )
        }
        // weight(1f) gives the primary button all width left after Back, so it widens to the full
        // row on the first page, where Back is hidden.
        ActionButton.primary(
                text =
                        androidx.compose.ui.res.stringResource(
                                if (isLast) R.string.onboarding_start
                                else R.string.onboarding_next
                        ),
                onClick = if (isLast) onFinish else onNext,
                modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun pageIndicator(
        pageCount: Int,
        selected: Int,
        modifier: Modifier = Modifier
) {
    // Dots are spaced by Sizes.spacing and centred vertically, so the taller active state never
    // shifts the row.
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Sizes.spacing),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // One dot per page; each pass of the loop calls its animation hooks at its own position,
        // so every dot keeps separate animation state, and a change in pageCount adds or removes
        // dots at the end.
        for (i in 0 until pageCount) {
            val active = i == selected
            // The selected dot grows to 26 dp while the previous one shrinks to 7 dp over the same
            // 260 ms, so the highlight appears to move between them.
            val width by
                    androidx.compose.animation.core.animateDpAsState(
                            targetValue = if (active) 26.dp else 7.dp,
                            animationSpec =
                                    androidx.compose.animation.core.tween(260),
                            label = Motion.key(i, "dotWidth")
                    )
            // Inactive dots use onSurfaceVariant at 30% alpha, and the colour animates over the
            // same 260 ms as the width, so both changes finish together.
            val color by
                    androidx.compose.animation.animateColorAsState(
                            targetValue =
                                    if (active) {
                                        MaterialTheme.colorScheme.primary
                                    } else {
                                        MaterialTheme.colorScheme.onSurfaceVariant
                                                .copy(alpha = 0.3f)
                                    },
                            animationSpec =
                                    androidx.compose.animation.core.tween(260),
                            label = Motion.key(i, "dotColor")
                    )
            // Height is fixed at 7 dp, so an inactive dot is 7 by 7 dp and the active one is 26 by
            // 7 dp, with corners from CardShapes.cornerRadius.
            Box(
                    modifier =
                            Modifier.width(width)
                                    .height(7.dp)
                                    .clip(RoundedCornerShape(CardShapes.cornerRadius))
                                    .background(color)
            )
        }
    }
}

/**
 * A slim accent divider: a short horizontal gradient that fades out at both
 * ends, drawn with the given [globalAlpha].
 */
@Composable
private fun accentMark(globalAlpha: Float, modifier: Modifier = Modifier) {
    // Colours are read from MaterialTheme here, so the divider follows the active colour scheme.
    val primary = MaterialTheme.colorScheme.primary
    val secondary = MaterialTheme.colorScheme.secondary
    // The four gradient colours are spaced evenly over the 56 dp width: transparent at both ends,
    // primary at 90% a third of the way in, and secondary at 75% two thirds of the way in.
    Box(
            modifier =
                    modifier.size(width = 56.dp, height = 2.dp)
                            .graphicsLayer { alpha = globalAlpha }
                            .clip(androidx.compose.foundation.shape.RoundedCornerShape(CardShapes.cornerRadius))
                            .background(
                                    brush =
                                            androidx.compose.ui.graphics.Brush.horizontalGradient(
                                                    colors =
                                                            listOf(
                                                                    Color.Transparent,
                                                                    primary.copy(alpha = 0.9f),
                                                                    secondary.copy(alpha = 0.75f),
                                                                    Color.Transparent
                                                            )
                                            )
                            )
    )
}

/** Minimal caption row with an optional icon, used as opt-in detail. */
@Composable
fun captionRow(
        text: String,
        modifier: Modifier = Modifier,
        icon: (@Composable () -> Unit)? = null
) {
    // The row is padded by Sizes.largeGap on each side, and its text is centred within its own
    // bounds.
    Row(
            modifier = modifier.padding(horizontal = Sizes.largeGap),
            horizontalArrangement = Arrangement.spacedBy(Sizes.spacing),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // Without an icon the row holds only the text; with one, the icon sits in a box fixed at
        // iconSize, 14 dp, which limits how large the slot can draw.
        if (icon != null) {
            Box(modifier = Modifier.size(iconSize), contentAlignment = androidx.compose.ui.Alignment.TopStart) {
                icon()
            }
        }
        Text(
                text = text,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f),
                textAlign = TextAlign.Center
        )
    }
}

/**
 * Fade-in curve for one element of a slide: eases from 0 to 1 after
 * [delayMs] once the slide has [arrived], and back to 0 when it leaves.
 * With [animate] off the change is immediate.
 */
@Composable
private fun staggerAlpha(arrived: Boolean, delayMs: Int, animate: Boolean = true): Float {
    // Becomes true after the first composition, so the entrance always
    // animates up from 0.
    val played = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once, after the first composition, so a slide that is already
    // arrived still starts at 0 and animates up instead of showing at full alpha.
    androidx.compose.runtime.LaunchedEffect(Unit) { played.value = true }
    // With animate false both duration and delay become 0, so the value jumps straight to 0 or 1.
    val durationMs = if (animate) 460 else 0
    val animationDelayMs = if (animate) delayMs else 0
    // The target is 1 only when played and arrived are both true; when the slide moves away,
    // arrived turns false and the value eases back to 0 after the same delay. For example, an
    // arrived description waits 120 ms and reaches 1 at 580 ms.
    return androidx.compose.animation.core.animateFloatAsState(
            targetValue = if (played.value && arrived) 1f else 0f,
            animationSpec =
                    androidx.compose.animation.core.tween(
                            durationMillis = durationMs,
                            delayMillis = animationDelayMs,
                            easing = androidx.compose.animation.core.EaseOutCubic
                    ),
            label = Motion.key(delayMs, "stagger")
    ).value
}

@Preview(showBackground = true)
@Composable
private fun onboardingPreview() {
    // The preview wraps the full screen in AppTheme so its colours and typography apply, and it
    // gets its PageModel through viewModel() just as the running screen does.
    AppTheme { onboardingScreen(onFinished = {}) }
}

/**
 * The slides by page in their compiled form, for the pager's decompiled page content (PagerPageContentLambda): each
 * runs the slide with the composer it is handed.
 */
object OnboardingPages {
    /**
     * Wraps the slide in a composable lambda, casts it to (Composer, Int) -> Unit and calls it at
     * once with the given composer and changed bits, so a caller holding an explicit Composer can
     * draw page 0.
     */
    fun welcomeSlide(alpha: Float, arrived: Boolean, animate: Boolean, composer: Composer, changed: Int) =
        (@Composable { welcomeSlide(alpha, arrived, animate) } as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Same pattern for the voice slide; composer and changed are passed through unchanged, and the
     * slide arguments go to voiceSlide as given.
     */
    fun voiceSlide(alpha: Float, arrived: Boolean, animate: Boolean, composer: Composer, changed: Int) =
        (@Composable { voiceSlide(alpha, arrived, animate) } as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Same pattern for the light slide, which still reads its day phase from the composition local
     * provided around this composer.
     */
    fun lightSlide(alpha: Float, arrived: Boolean, animate: Boolean, composer: Composer, changed: Int) =
        (@Composable { lightSlide(alpha, arrived, animate) } as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Same pattern for the finish slide, the one the pager also uses for every page index from 3
     * upward.
     */
    fun finishSlide(alpha: Float, arrived: Boolean, animate: Boolean, composer: Composer, changed: Int) =
        (@Composable { finishSlide(alpha, arrived, animate) } as (Composer, Int) -> Unit)(composer, changed)
}
