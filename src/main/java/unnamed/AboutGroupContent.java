/*
 * Draws rows of the About settings screen as a Compose function of a composer and a changed-flags
 * int. The byte variant picks which rows are drawn. Each row pairs a rounded Material icon with a
 * title, a subtitle and a click action. The click action is a ContextFactory built from the
 * captured context and a small variant byte, and it is cached in the composer. The row body runs
 * only when the composer says the call cannot be skipped; otherwise the previous output is kept.
 * Both branches return the shared unit value.
 */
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

import kotlin.jvm.functions.Function0;

// Rows of the About settings screen: variant 0 draws the contact row, any other variant the legal rows.
public final class AboutGroupContent implements TwoArgFunction {
    /**
     * Only 0 is tested in invoke; 1, 2 or any other byte all fall through to the default branch.
     */
    public final byte variant;
    /**
     * Handed to every ContextFactory action. Its identity is also what the composer compares to
     * decide whether a cached action must be rebuilt.
     */
    public final Context context;

    public AboutGroupContent(Context context, byte variant) {
        this.variant = variant;
        this.context = context;
    }

    /**
     * The composer passes itself as o and the changed bits as o1; other argument types fail at the
     * casts with ClassCastException.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Context context = this.context;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) o;
                int i = (Integer) o1;
                // The low two bits of the changed int drive skipping, and the first argument is
                // false only when they equal 2. For example, i = 6 gives 6 & 3 = 2, so the row may
                // be skipped, while i = 3 forces execution; i & 1 is passed along as the flags.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Trace start and end sit under the same check, so every started trace event
                    // is ended in this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1068530017, i, -1, "com.my.amali.ui.settings.AboutSettings.<anonymous>.<anonymous>.<anonymous> (AboutSettings.kt:134)");
                    }
                    Icons.Rounded rounded = Icons.Rounded.INSTANCE;
                    ImageVector mailOutline = MailOutlineKt.getMailOutline(rounded);
                    String stringResource = StringResources_androidKt.stringResource(R.string.about_developer_name, composer, 0);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.about_contact_email, composer, 0);
                    // The action is stored in the composer's next slot and rebuilt only when the
                    // context instance differs or the slot is still empty. Recomposition therefore
                    // reuses the same action object, and SettingsRow does not receive a new click
                    // handler each time.
                    boolean changedInstance = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Byte 3 picks this row's action in ContextFactory; the three rows in the
                        // other branch use 0, 1 and 2.
                        rememberedValue = new ContextFactory(context, (byte) 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ComponentsKt.SettingsRow(mailOutline, stringResource, stringResource2, (Function0) rememberedValue, null, null, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipped: the composer keeps what this group emitted last time.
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
                    // Each remembered value takes the next slot in order. The privacy, terms and
                    // licenses blocks must keep this sequence so their cached actions line up
                    // again on recomposition.
                    Object privacyAction = composer.rememberedValue();
                    if (privacyChanged || privacyAction == Composer.Companion.getEmpty()) {
                        privacyAction = new ContextFactory(context, (byte) 0);
                        composer.updateRememberedValue(privacyAction);
                    }
                    ComponentsKt.SettingsRow(shield, privacyTitle, privacyDescription, (Function0) privacyAction, null, null, composer, 0, 0);
                    // Dividers go only between rows, so three rows get two dividers.
                    GlassCardKt.GlassDivider(null, composer, 0, 1);
                    ImageVector description = DescriptionKt.getDescription(rounded);
                    String termsTitle = StringResources_androidKt.stringResource(R.string.about_terms, composer, 0);
                    String termsDescription = StringResources_androidKt.stringResource(R.string.about_terms_license, composer, 0);
                    boolean termsChanged = composer.changedInstance(context);
                    Object termsAction = composer.rememberedValue();
                    if (termsChanged || termsAction == Composer.Companion.getEmpty()) {
                        termsAction = new ContextFactory(context, (byte) 1);
                        composer.updateRememberedValue(termsAction);
                    }
                    ComponentsKt.SettingsRow(description, termsTitle, termsDescription, (Function0) termsAction, null, null, composer, 0, 0);
                    GlassCardKt.GlassDivider(null, composer, 0, 1);
                    ImageVector gavel = GavelKt.getGavel(rounded);
                    String licensesTitle = StringResources_androidKt.stringResource(R.string.about_licenses, composer, 0);
                    boolean licensesChanged = composer.changedInstance(context);
                    Object licensesAction = composer.rememberedValue();
                    if (licensesChanged || licensesAction == Composer.Companion.getEmpty()) {
                        licensesAction = new ContextFactory(context, (byte) 2);
                        composer.updateRememberedValue(licensesAction);
                    }
                    // Unlike the other rows, its subtitle is a fixed literal rather than a string
                    // resource.
                    ComponentsKt.SettingsRow(gavel, licensesTitle, "Jetpack Compose \u00b7 Material 3 \u00b7 Kotlin", (Function0) licensesAction, null, null, composer, 0, 0);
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
