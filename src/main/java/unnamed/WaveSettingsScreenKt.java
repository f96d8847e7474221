/*
 * Composes the wave settings screen: it gets a SettingsViewModel from the current
 * ViewModelStoreOwner, collects its settings as State and reads the wave settings from them. A
 * remembered float state starting at 0.35 is driven by a remembered effect that LaunchedEffect
 * starts, and the float state is passed along with the view model to the content lambda. A restart
 * group wraps everything, and its flags decide whether the body runs or the earlier output is
 * kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

import com.my.amali.R;
import com.my.amali.domain.entity.UserSettings;
import com.my.amali.domain.entity.WaveSettings;

public abstract class WaveSettingsScreenKt {
    public static final void WaveSettingsScreen(Action onBack, Modifier modifier, Composer composer, int i) {
        int i2;
        onBack.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(424772417);
        // When bits 1 to 2 of the caller's flags say nothing about onBack, it is compared with the
        // remembered instance, giving 4 when it changed and 2 when it did not.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changedInstance(onBack) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits 4 and 5 are always set; with i = 0, an unchanged onBack gives 2 | 48 = 50, and 50 &
        // 19 = 18 makes the first argument of shouldExecute false, while a changed one gives 52,
        // and 52 & 19 = 16 makes it true.
        i2 |= 48;
        Modifier modifier2;
        if (composerStartRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // The modifier argument is not read on this path; Modifier.Companion goes to the
            // screen and to the restart scope.
            modifier2 = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(424772417, i2, -1, "com.my.amali.ui.settings.WaveSettingsScreen (WaveSettingsScreen.kt:82)");
            }
            ViewModelStoreOwner viewModelOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerStartRestartGroup, 6);
            if (viewModelOwner == null) {
                ViewModelActionSupportKt.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            CreationExtras scopeOf = AndroidUtils.scopeOf(viewModelOwner);
            SettingsViewModel settingsViewModel = (SettingsViewModel) ViewModelKt.viewModel((KClass) ClassRefFactory.toKClass(SettingsViewModel.class), viewModelOwner, null, null, scopeOf, composerStartRestartGroup, 0, 0);
            State stateCollectAsState = SnapshotStateKt.collectAsState(settingsViewModel.settingsState, null, composerStartRestartGroup, 0, 1);
            WaveSettings wave = ((UserSettings) stateCollectAsState.getValue()).getWave();
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                // Created once for this composition slot, and later recompositions reuse the same
                // state.
                objRememberedValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.35f);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            MutableFloatState mutableFloatState = (MutableFloatState) objRememberedValue;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = SettingsPagesKt.waveAnimationEffect(mutableFloatState);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) objRememberedValue2;
            // Keyed on a constant, so the effect starts when this call enters composition and
            // recomposition does not restart it.
            EffectsKt.LaunchedEffect(UnitValue.INSTANCE, function2, composerStartRestartGroup, 6);
            // In the flags, bits 4 to 6 of i2 are kept, bits 1 to 3 move up nine places into
            // 0x1c00, and 0x180000 is added; for i2 = 52 that gives 0x30 | 0x800 | 0x180000.
            SettingsPagesKt.settingsScreen(StringResources_androidKt.stringResource(R.string.settings_wave, composerStartRestartGroup, 0), modifier2, StringResources_androidKt.stringResource(R.string.settings_wave_desc, composerStartRestartGroup, 0), onBack, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1212316176, true, new ComposeLambda(wave, settingsViewModel, mutableFloatState, stateCollectAsState, (byte) 5), composerStartRestartGroup, 54), composerStartRestartGroup, (i2 & 0x70) | 0x180000 | (i2 << 9) & 0x1c00, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The scope receives onBack, the modifier used here and the caller's original flags i
            // rather than i2.
            scopeUpdateScopeEndRestartGroup.updateScope(new AppPickerSettingsRecomposer(onBack, modifier2, i, (byte) 10));
        }
    }
}
