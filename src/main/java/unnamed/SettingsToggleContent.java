/*
 * Renders one settings toggle row as a composable body, picked by the byte given at construction:
 * 0 shows the bio-time switch with a schedule icon, and any other value shows the
 * resume-last-session switch with a history icon. Each branch reads the current UserSettings from
 * the captured State, so the row recomposes when settings change. It then passes the matching flag
 * to DeviceToggleItem.toggleItem with a localized title and description. The change callback is an
 * AiSettingsHandler kept in the composer's remembered slot, and it is rebuilt only when the view
 * model instance changes or the slot is empty.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.HistoryKt;
import androidx.compose.material.icons.rounded.ScheduleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.my.amali.R;
import com.my.amali.domain.entity.UserSettings;

public final class SettingsToggleContent implements SuspendFunction2 {
    public final SettingsViewModel viewModel;
    /**
     * Compose State holding UserSettings, read each time invoke runs.
     */
    public final State settings;
    public final byte switching_field;

    public SettingsToggleContent(SettingsViewModel viewModel, State state, byte b) {
        this.switching_field = b;
        this.viewModel = viewModel;
        this.settings = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changed;
        Composer composer2;
        int changed2;
        switch (this.switching_field) {
            case 0:
                composer2 = (Composer) obj;
                changed2 = ((Integer) obj2).intValue();
                // The Integer carries change flags; shouldExecute is asked whether the low two
                // bits differ from 2 and given bit 0, and if it declines, skipToGroupEnd keeps the
                // row emitted before. For example, flags 2 make the first argument false, while
                // flags 0 make it true.
                if (!composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // Trace markers are written only while a composition trace is running, and the
                    // end marker below pairs with this start.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1675813719, changed2, -1, "com.my.amali.ui.settings.AppearanceSettings.<anonymous>.<anonymous>.<anonymous> (AppearanceSettings.kt:159)");
                    }
                    ImageVector schedule = ScheduleKt.getSchedule(Icons.Rounded.INSTANCE);
                    String stringResource = StringResources_androidKt.stringResource(R.string.appearance_bio_time, composer2, 0);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.appearance_bio_time_desc, composer2, 0);
                    boolean useBioTime = ((UserSettings) this.settings.getValue()).getUseBioTime();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    boolean changedInstance = composer2.changedInstance(settingsViewModel);
                    Object objRememberedValue = composer2.rememberedValue();
                    // Reusing the remembered handler avoids a new callback object on every
                    // recomposition, and a different view model instance forces a fresh handler so
                    // the row calls the current model.
                    if (changedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                        // The byte given here picks the handler's behaviour; the privacy branch
                        // passes 13 instead.
                        objRememberedValue = new AiSettingsHandler(settingsViewModel, (byte) 11);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    DeviceToggleItem.toggleItem(stringResource, stringResource2, useBioTime, (ValueCallback) objRememberedValue, null, schedule, false, composer2, 0, 80);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            default:
                composer = (Composer) obj;
                changed = ((Integer) obj2).intValue();
                // Same skip rule and remembered-callback pattern as case 0, but with the privacy
                // strings, the resume-last-session flag and handler byte 13.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(510106717, changed, -1, "com.my.amali.ui.settings.PrivacySettings.<anonymous>.<anonymous>.<anonymous> (PrivacySettings.kt:94)");
                    }
                    ImageVector history = HistoryKt.getHistory(Icons.Rounded.INSTANCE);
                    String stringResource3 = StringResources_androidKt.stringResource(R.string.privacy_resume_session, composer, 0);
                    String stringResource4 = StringResources_androidKt.stringResource(R.string.privacy_resume_session_desc, composer, 0);
                    boolean resumeLastSession = ((UserSettings) this.settings.getValue()).getResumeLastSession();
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    boolean changedInstance2 = composer.changedInstance(settingsViewModel2);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new AiSettingsHandler(settingsViewModel2, (byte) 13);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    DeviceToggleItem.toggleItem(stringResource3, stringResource4, resumeLastSession, (ValueCallback) objRememberedValue2, null, history, false, composer, 0, 80);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
        }
        // Both branches, skipped or not, return UnitValue.
        return UnitValue.INSTANCE;
    }
}
