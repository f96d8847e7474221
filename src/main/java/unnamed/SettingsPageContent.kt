/*
 * Builds one of two Compose settings pages from a shared settings State and view model. The mode
 * fixed at construction picks, on each invoke, either a scrolling appearance page or a lazy
 * language list. The appearance page reads settingsState.value throughout, so a change to the
 * current UserSettings recomposes its checked cards, conditional sections, motif label and density
 * slider. User actions go back to the view model through handler objects wrapped around it, each
 * remembered so that recomposition reuses the same instance.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.my.amali.R
import com.my.amali.domain.entity.UserSettings

/**
 * Page content provider that switches between appearance and language content based on the given mode.
 */
class SettingsPageContent private constructor(
    private val mode: Int,
    private val settingsState: State<UserSettings>,
    private val handler: SettingsViewModel
) {

    /** Creates the appearance page content. */
    constructor(handler: SettingsViewModel, settingsState: State<UserSettings>) : this(0, settingsState, handler)

    /** Creates the language page content. */
    constructor(settingsState: State<UserSettings>, handler: SettingsViewModel) : this(1, settingsState, handler)

    /**
     * Invokes the composable content for this page.
     *
     * Mode 0 delegates to [appearanceContent]; any other mode delegates to [languageContent].
     *
     * @param values The content padding injected by the scaffold.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        when (mode) {
            0 -> appearanceContent(values)
            else -> languageContent(values)
        }
    }

    /**
     * Renders the full "Appearance" settings page, combining visual theme, dark-mode preference, Bio-Time
     * settings, motif picker, density slider, and a bottom spacer.
     */
    @Composable
    private fun appearanceContent(values: PaddingValues) {
        // Padding comes after verticalScroll, so the scaffold insets sit inside the scrolled
        // content and scroll with it rather than shrinking the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(values),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionHeader(stringResource(R.string.appearance_theme), null)
            // Each card takes weight 1, so the two theme cards split the row width equally, with
            // groupSpacing between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.groupSpacing),
                verticalAlignment = Alignment.Top
            ) {
                // Checked only when the stored theme equals LIQUID_GLASS; the click handler is
                // remembered with handler as key, so it is rebuilt only when a different view
                // model is passed in.
                ThemeOptionCard(
                    icon = AppIcons.liquidGlass,
                    title = stringResource(R.string.appearance_theme_glass),
                    color = MaterialTheme.colorScheme.primary,
                    checked = settingsState.value.visualTheme == ThemeStyle.LIQUID_GLASS,
                    onClick = remember(handler) { SettingsActionHandler(handler, 3) },
                    modifier = Modifier.weight(1.0F)
                )
                ThemeOptionCard(
                    icon = AppIcons.biophilic,
                    title = stringResource(R.string.appearance_theme_bio),
                    color = MaterialTheme.colorScheme.tertiary,
                    checked = settingsState.value.visualTheme == ThemeStyle.BIOPHILIC,
                    onClick = remember(handler) { SettingsActionHandler(handler, 4) },
                    modifier = Modifier.weight(1.0F)
                )
            }
            SectionHeader(stringResource(R.string.appearance_dark_mode), null)
            // The second argument is true only while the biophilic theme is active.
            DarkModeSelector(
                settingsState.value.darkModePref,
                settingsState.value.visualTheme == ThemeStyle.BIOPHILIC,
                remember(handler) { AiSettingsHandler(handler, 12) },
                null
            )
            // The always-dark note appears only under the glass theme, after an itemSpacing gap.
            if (settingsState.value.visualTheme == ThemeStyle.LIQUID_GLASS) {
                Spacer(Modifier.height(Dimens.itemSpacing))
                Text(
                    text = stringResource(R.string.appearance_glass_always_dark),
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            SectionHeader(stringResource(R.string.appearance_bio_time), null)
            // The toggle content is built anew on each recomposition of this column and rendered
            // inside a settings card.
            val toggleContent: SettingsToggleContent = SettingsToggleContent(handler, settingsState, 0)
            SettingsCard { toggleContent.invoke(currentComposer, 0) }
            // The light section appears only while useBioTime is on; turning it off removes both
            // its header and the melatonin row.
            if (settingsState.value.useBioTime) {
                SectionHeader(stringResource(R.string.appearance_light_title), null)
                MelatoninSwitchRow()
            }
            SectionHeader(stringResource(R.string.appearance_motif), null)
            Text(
                text = stringResource(R.string.appearance_motif_desc),
                modifier = Modifier.padding(start = Dimens.horizontalPadding, bottom = Dimens.itemSpacing),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // The preview takes both the current motif and its density, so a change to either
            // setting redraws it.
            val selected: Motif = settingsState.value.motif
            MotifPreview(selected, settingsState.value.motifDensity, null)
            Spacer(Modifier.height(Dimens.groupSpacing))
            // The item builder is remembered with the State object and handler as keys, not the
            // settings value, so the same builder instance survives value changes.
            LazyRow(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                content = remember(settingsState, handler) { LazyListBuilder(handler, settingsState, 0) }
            )
            Spacer(Modifier.height(Dimens.itemSpacing))
            // As an expression over Motif, this when must cover each constant, so a new Motif
            // value will not compile until it gets a period label here.
            val periodLabel: Int = when (settingsState.value.motif) {
                Motif.OFF -> R.string.motif_period_off
                Motif.AUTO -> R.string.motif_period_auto
                Motif.SAKURA -> R.string.motif_period_sakura
                Motif.MAPLE -> R.string.motif_period_maple
                Motif.FIREFLY -> R.string.motif_period_firefly
                Motif.SNOW -> R.string.motif_period_snow
                Motif.STARS -> R.string.motif_period_stars
            }
            // The chosen period string is passed as the format argument of the
            // appearance_motif_when resource.
            Text(
                text = stringResource(R.string.appearance_motif_when, stringResource(periodLabel)),
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Density can be adjusted only while a motif is shown; with OFF the slider is removed
            // entirely.
            if (settingsState.value.motif != Motif.OFF) {
                Spacer(Modifier.height(Dimens.itemSpacing))
                val density: Float = settingsState.value.motifDensity
                // The label truncates rather than rounds: a density of 0.456 becomes 45.6, then
                // 45, shown as "45%".
                SliderSetting(
                    title = stringResource(R.string.appearance_motif_density),
                    subtitle = stringResource(R.string.appearance_motif_desc),
                    valueText = (density * 100.0F).toInt().toString() + "%",
                    value = density,
                    onValueChange = remember(handler) { AiSettingsHandler(handler, 10) }
                )
            }
            // Fixed 64 dp trailing gap after the last control, inside the scroll area.
            Spacer(Modifier.height(64.dp))
        }
    }

    /**
     * Renders the full "Language" settings page using a lazy column.
     *
     * @param values The content padding injected by the scaffold.
     */
    @Composable
    private fun languageContent(values: PaddingValues) {
        // Here the scaffold padding goes to contentPadding, so it pads the list items while the
        // list itself still fills the screen; the builder is remembered on the same keys as the
        // motif row.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            contentPadding = values,
            content = remember(settingsState, handler) { LazyListBuilder(handler, settingsState, 1) }
        )
    }
}
