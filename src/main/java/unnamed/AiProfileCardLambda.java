/*
 * Serves as a three-argument composable callback with two unrelated bodies, picked by the kind
 * that the chosen constructor sets. Kind 0 draws the inside of the AI profile settings card: a
 * title and description, then a GROQ option row and a custom option row split by a divider. Each
 * row gets a remembered click action built around the stored select callback. Kind 1 forwards a
 * measure scope, measurable and constraints, with the two int states and the boolean, to the
 * library's exposed dropdown size lambda and returns its measure result.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.BoltKt;
import androidx.compose.material.icons.rounded.DnsKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;

import com.my.amali.R;
import com.my.amali.domain.entity.AiProfile;

public final class AiProfileCardLambda implements ComposableFunction3 {
    /**
     * Set to 0 by the profile constructor and 1 by the state constructor; invoke sends any value
     * other than 0 to the measuring branch.
     */
    public final byte kind;
    /**
     * Holds an AiProfile for kind 0 and a MutableIntState for kind 1; invoke casts it to whichever
     * type its kind expects.
     */
    public final Object profile;
    /**
     * Holds the ValueCallback that receives a profile choice for kind 0, and the second
     * MutableIntState for kind 1.
     */
    public final Object onSelect;
    /**
     * In kind 0 this picks between the filled and the empty wording of the custom row; in kind 1
     * it is the first argument handed to the size lambda.
     */
    public final boolean customApiAvailable;

    public AiProfileCardLambda(AiProfile profile, ValueCallback onSelect, boolean customApiAvailable) {
        this.kind = 0;
        this.profile = profile;
        this.onSelect = onSelect;
        this.customApiAvailable = customApiAvailable;
    }

    /**
     * The parameter order differs from the other constructor: the boolean comes first, and the two
     * states fill profile and onSelect in that order.
     */
    public AiProfileCardLambda(boolean customApiAvailable, MutableIntState profile, MutableIntState onSelect) {
        this.kind = 1;
        this.customApiAvailable = customApiAvailable;
        this.profile = profile;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        Object onSelect = this.onSelect;
        Object profile = this.profile;
        switch (kind) {
            case 0:
                {
                    AiProfile selectedProfile = (AiProfile) profile;
                    ValueCallback onProfileSelect = (ValueCallback) onSelect;
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    columnScope.getClass();
                    // Runs the body only when the composer decides from the changed bits that it
                    // must; otherwise skipToGroupEnd keeps what the last composition emitted.
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // Opened only while tracing is in progress, and paired with the
                            // traceEventEnd at the bottom of this branch.
                            ComposerKt.traceEventStart(1987946408, intValue, -1,
                                    "com.my.amali.ui.settings.AiProfileCard.<anonymous> (ApiKeysSettings.kt:269)");
                        }
                        String title = StringResources_androidKt.stringResource(R.string.settings_profile_title, composer,
                                0);
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int stable = MaterialTheme.$stable;
                        TextStyle titleMedium = theme.getTypography(composer, stable).getTitleMedium();
                        // Draws the title through a by-name library call, coloured onSurface and
                        // styled titleMedium; the other arguments are left at null or zero, and
                        // the trailing ints are passed as given.
                        LibraryLambdas.call(TextKt.class, "Text-Nvy7gAk", title, null, LibraryLambdas.callOn(theme.getColorScheme(composer, stable), "getOnSurface-0d7_KjU"), null, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 0, 0,
                                131066);
                        Modifier.Companion companion = Modifier.Companion;
                        // A 2 dp gap separates the title from the description, while the gap
                        // before the option rows uses the shared spacing from Dimens.
                        SpacerKt.Spacer((Modifier) LibraryLambdas.call(SizeKt.class, "height-3ABfNKs", companion, 2.0F), composer, 6);
                        String description = StringResources_androidKt.stringResource(R.string.settings_profile_desc, composer,
                                0);
                        TextStyle bodySmall = theme.getTypography(composer, stable).getBodySmall();
                        LibraryLambdas.call(TextKt.class, "Text-Nvy7gAk", description, null, LibraryLambdas.callOn(theme.getColorScheme(composer, stable), "getOnSurfaceVariant-0d7_KjU"),
                                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall,
                                composer, 0, 0, 131066);
                        SpacerKt.Spacer((Modifier) LibraryLambdas.call(SizeKt.class, "height-3ABfNKs", companion, LibraryLambdas.callOn(Dimens.INSTANCE, "getSpacing-D9Ej5fM")), composer, 6);
                        Icons.Rounded rounded = Icons.Rounded.INSTANCE;
                        ImageVector bolt = BoltKt.getBolt(rounded);
                        String groqTitle = StringResources_androidKt.stringResource(R.string.settings_profile_groq, composer,
                                0);
                        String groqDescription = StringResources_androidKt.stringResource(R.string.settings_profile_groq_desc,
                                composer, 0);
                        // Each row is selected only when the profile equals its own constant, so a
                        // profile that is neither GROQ nor CUSTOM leaves both rows unselected.
                        boolean groqSelected = selectedProfile == AiProfile.GROQ;
                        // Rebuilds the row action only when the callback changed or the slot is
                        // still empty, so recomposition hands the row the same instance. The tag 1
                        // here and 2 below keep the two actions apart.
                        boolean changed = composer.changed(onProfileSelect);
                        Object onGroqSelected = composer.rememberedValue();
                        if (changed || onGroqSelected == Composer.Companion.getEmpty()) {
                            onGroqSelected = new ProfileSelectAction(onProfileSelect, (byte) 1);
                            composer.updateRememberedValue(onGroqSelected);
                        }
                        ApiKeysSettingsKt.ProfileOptionRow(bolt, groqTitle, groqDescription, groqSelected, (Action) onGroqSelected, composer, 0);
                        GlassCardKt.GlassDivider(null, composer, 0, 1);
                        ImageVector dns = DnsKt.getDns(rounded);
                        boolean customApiAvailable = this.customApiAvailable;
                        // With a custom API available the row shows the custom title and
                        // description; without one it shows the empty-state title and the hint
                        // instead.
                        String customTitle = StringResources_androidKt.stringResource(customApiAvailable ? R.string.settings_profile_custom
                                : R.string.settings_profile_custom_empty, composer, 0);
                        String customDescription = StringResources_androidKt.stringResource(customApiAvailable ? R.string.settings_profile_custom_desc
                                : R.string.settings_profile_custom_hint, composer, 0);
                        boolean customSelected = selectedProfile == AiProfile.CUSTOM;
                        // Checked again because remembered slots are read in call order, and this
                        // second slot belongs to the custom row; reordering these remember blocks
                        // would swap the two stored actions.
                        boolean changedAgain = composer.changed(onProfileSelect);
                        Object onCustomSelected = composer.rememberedValue();
                        if (changedAgain || onCustomSelected == Composer.Companion.getEmpty()) {
                            onCustomSelected = new ProfileSelectAction(onProfileSelect, (byte) 2);
                            composer.updateRememberedValue(onCustomSelected);
                        }
                        ApiKeysSettingsKt.ProfileOptionRow(dns, customTitle, customDescription, customSelected, (Action) onCustomSelected, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    MutableIntState state = (MutableIntState) profile;
                    MutableIntState otherState = (MutableIntState) onSelect;
                    MeasureScope measureScope = (MeasureScope) obj;
                    Measurable measurable = (Measurable) obj2;
                    Constraints constraints = (Constraints) obj3;
                    // Kind 1 does no composing: it hands all its values to the library's dropdown
                    // size lambda and returns that result unchanged.
                    return LibraryLambdas.call("androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1", "exposedDropdownSize$lambda$3", this.customApiAvailable, state, otherState, measureScope,
                            measurable, constraints);
                }
        }
    }
}
