package unnamed;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DescriptionKt;
import androidx.compose.material.icons.rounded.GavelKt;
import androidx.compose.material.icons.rounded.MailOutlineKt;
import androidx.compose.material.icons.rounded.ShieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.my.amali.R;

// Rows of the About settings screen: variant 0 draws the contact row, any other variant the legal rows.
public final class AboutSettingsContent implements TwoArgFunction {
    public final byte variant;
    public final Context context;

    public AboutSettingsContent(Context context, byte variant) {
        this.variant = variant;
        this.context = context;
    }

    /**
     * Takes the composer and the changed-flags int and always returns the unit value. Variant 0
     * emits the contact row; any other variant emits privacy, terms and licenses rows, separated
     * by dividers.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Context context = this.context;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) o;
                int i = (Integer) o1;
                // When the low two bits equal 2, no input changed, and the composer may skip to
                // the group end below. Bit 0 is passed along so the composer can still force
                // execution.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // This trace key and label only identify the group during composition
                        // tracing. They have no effect on what is drawn.
                        ComposerKt.traceEventStart(-1068530017, i, -1, "com.my.amali.ui.settings.AboutSettings.<anonymous>.<anonymous>.<anonymous> (AboutSettings.kt:134)");
                    }
                    Icons.Rounded rounded = Icons.Rounded.INSTANCE;
                    ImageVector mailOutline = MailOutlineKt.getMailOutline(rounded);
                    String stringResource = StringResources_androidKt.stringResource(R.string.about_developer_name, composer, 0);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.about_contact_email, composer, 0);
                    // The click action is remembered: a new ContextFactory is built only on first
                    // composition or when the context instance changes, so later recompositions
                    // reuse the same action object.
                    boolean changedInstance = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                        // Byte 3 goes with the contact row. The rows below use 0, 1 and 2 for
                        // privacy, terms and licenses.
                        rememberedValue = new ContextFactory(context, (byte) 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    DeviceToggleItem.Item(0, 40, (Action) rememberedValue, composer, null, mailOutline, stringResource, stringResource2, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int i = (Integer) o1;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1919388502, i, -1, "com.my.amali.ui.settings.AboutSettings.<anonymous>.<anonymous>.<anonymous> (AboutSettings.kt:145)");
                    }
                    Icons.Rounded rounded = Icons.Rounded.INSTANCE;
                    ImageVector shield = ShieldKt.getShield(rounded);
                    String privacyTitle = StringResources_androidKt.stringResource(R.string.about_privacy_policy, composer, 0);
                    String privacyDescription = StringResources_androidKt.stringResource(R.string.settings_privacy_desc, composer, 0);
                    boolean privacyChanged = composer.changedInstance(context);
                    Object privacyAction = composer.rememberedValue();
                    // Each row reads and updates its own remembered slot. The composer matches
                    // remembered values by call order, so rows must not be reordered between
                    // compositions.
                    if (privacyChanged || privacyAction == Composer.Companion_2.getEmpty()) {
                        privacyAction = new ContextFactory(context, (byte) 0);
                        composer.updateRememberedValue(privacyAction);
                    }
                    DeviceToggleItem.Item(0, 40, (Action) privacyAction, composer, null, shield, privacyTitle, privacyDescription, null);
                    // Dividers sit only between rows, never after the last one.
                    SettingsDivider.Divider(null, composer, 0);
                    ImageVector description = DescriptionKt.getDescription(rounded);
                    String termsTitle = StringResources_androidKt.stringResource(R.string.about_terms, composer, 0);
                    String termsDescription = StringResources_androidKt.stringResource(R.string.about_terms_license, composer, 0);
                    boolean termsChanged = composer.changedInstance(context);
                    Object termsAction = composer.rememberedValue();
                    if (termsChanged || termsAction == Composer.Companion_2.getEmpty()) {
                        termsAction = new ContextFactory(context, (byte) 1);
                        composer.updateRememberedValue(termsAction);
                    }
                    DeviceToggleItem.Item(0, 40, (Action) termsAction, composer, null, description, termsTitle, termsDescription, null);
                    SettingsDivider.Divider(null, composer, 0);
                    ImageVector gavel = GavelKt.getGavel(rounded);
                    String licensesTitle = StringResources_androidKt.stringResource(R.string.about_licenses, composer, 0);
                    boolean licensesChanged = composer.changedInstance(context);
                    Object licensesAction = composer.rememberedValue();
                    if (licensesChanged || licensesAction == Composer.Companion_2.getEmpty()) {
                        licensesAction = new ContextFactory(context, (byte) 2);
                        composer.updateRememberedValue(licensesAction);
                    }
                    // Unlike the other rows, this one passes 48 as its first argument, and its
                    // subtitle is a fixed literal rather than a string resource.
                    DeviceToggleItem.Item(48, 40, (Action) licensesAction, composer, null, gavel, licensesTitle, "Jetpack Compose \u00b7 Material 3 \u00b7 Kotlin", null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
