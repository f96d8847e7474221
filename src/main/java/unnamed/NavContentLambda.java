/*
 * Renders one navigation destination per instance: invoke switches on the byte fixed at
 * construction, unpacks the animated scope, back stack entry, composer and changed flags from its
 * four Object arguments, and calls one screen composable. Before that call it remembers the
 * screen's callbacks in the composer, building a ContentSlotLambda (or, in one case, an
 * ActionDispatcher) that holds the shared NavHostController and a byte code. A stored callback is
 * reused for as long as the controller stays the same instance. Each case wraps its work in a
 * composition trace section while tracing is on. Remember calls read composer slots in sequence,
 * so their order inside a case must stay the same between compositions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

// Content of the navigation host's destinations; caseIndex selects the screen.
public final class NavContentLambda implements AnimatedContentBlock {
    /**
     * Set once in the constructor. Values 0 through 11 each have their own case, and any other
     * value falls to the default branch and shows the API keys settings screen; because byte is
     * signed, that includes negative values.
     */
    public final byte caseIndex;
    /**
     * The one controller captured by every callback this object builds. Each case compares it with
     * changedInstance, so stored callbacks are rebuilt only when a different controller instance
     * arrives.
     */
    public final NavHostController host;

    /**
     * Takes the controller first and the case byte second, the reverse of the order in which the
     * fields are declared.
     */
    public NavContentLambda(NavHostController conversationRouter, byte b) {
        this.caseIndex = b;
        this.host = conversationRouter;
    }

    /**
     * The four arguments come in a fixed order: animated content scope, back stack entry,
     * composer, then the changed flags as a boxed Integer. Every case casts them the same way, so
     * an argument of the wrong type throws ClassCastException and a null fourth argument throws
     * NullPointerException when unboxed. Every branch returns the same Unit instance.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.caseIndex;
        Unit unit = UnitValue.INSTANCE;
        NavHostController host = this.host;
        // Example: an instance built with byte 5 shows the conversation list, one built with 6
        // shows the main settings screen, and one built with 12 or -1 reaches the default branch.
        switch (b) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                // Calling getClass on the scope and the entry throws NullPointerException if
                // either is null; neither value is used after this check.
                animatedContentScope.getClass();
                backStackState.getClass();
                // The trace section opens only while a trace is recording, and the matching
                // traceEventEnd below checks the same condition. The changed flags go in as the
                // first dirty value and -1 as the second.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1446489144, intValue, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:208)");
                }
                // changedInstance compares host with the value recorded at this point on the
                // previous composition and records the new one. It runs before rememberedValue,
                // and both use composer slots, so the pair must run in the same order on every
                // composition.
                boolean changedInstance = composer.changedInstance(host);
                Object rememberedValue = composer.rememberedValue();
                // On the first composition the slot holds the Empty marker, so a new lambda is
                // built. Later compositions with the same host reuse the stored object instead of
                // allocating a new one.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    // The byte code 10 travels with the host into the lambda; no two remember
                    // blocks in this method pass the same code.
                    rememberedValue = new ContentSlotLambda(host, (byte) 10);
                    // Writing the new lambda back into the current slot is what lets the next
                    // composition find it through rememberedValue.
                    composer.updateRememberedValue(rememberedValue);
                }
                // rememberedValue is typed Object, so it is cast back. The trailing 0 is the
                // changed mask, and 2 (bit 1) marks the null second argument as taking its
                // default.
                DeviceControlKtKt.DeviceControlSettings((Function0) rememberedValue, null, composer, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            // Remembers two callbacks in a row. The first block's result feeds the first parameter
            // and the second block's result feeds the second; because slots are read in order,
            // inserting another remember between them would shift every later slot.
            case 1:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                animatedContentScope2.getClass();
                backStackState2.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2039977815, intValue2, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:211)");
                }
                boolean changedInstance2 = composer2.changedInstance(host);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ContentSlotLambda(host, (byte) 22);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                // The first lambda is held as Action and later passed as Function0, so
                // ContentSlotLambda must be usable as both types or one of the casts throws
                // ClassCastException.
                Action action = (Action) rememberedValue2;
                boolean changedInstance3 = composer2.changedInstance(host);
                Object rememberedValue3 = composer2.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new ContentSlotLambda(host, (byte) 23);
                    composer2.updateRememberedValue(rememberedValue3);
                }
                // With three value parameters the default mask is 4 (bit 2), which covers the null
                // third argument.
                PrivacySettingsKt.PrivacySettings((Function0) action, (Function0) rememberedValue3, null, composer2, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 2:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                int intValue3 = ((Integer) obj4).intValue();
                animatedContentScope3.getClass();
                backStackState3.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1661500810, intValue3, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:217)");
                }
                // This destination uses a single remembered callback with code 13, checked against
                // the same host as the other cases.
                boolean changedInstance4 = composer3.changedInstance(host);
                Object rememberedValue4 = composer3.rememberedValue();
                if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new ContentSlotLambda(host, (byte) 13);
                    composer3.updateRememberedValue(rememberedValue4);
                }
                // As in case 0, default mask 2 lets the null second argument take its default.
                NotificationSettingsKt.NotificationSettings((Function0) rememberedValue4, null, composer3, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 3:
                AnimatedContentScope animatedContentScope4 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState4 = (NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                int intValue4 = ((Integer) obj4).intValue();
                animatedContentScope4.getClass();
                backStackState4.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1068012139, intValue4, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:220)");
                }
                boolean changedInstance5 = composer4.changedInstance(host);
                Object rememberedValue5 = composer4.rememberedValue();
                if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    // Code 24 is the highest code passed anywhere in this method.
                    rememberedValue5 = new ContentSlotLambda(host, (byte) 24);
                    composer4.updateRememberedValue(rememberedValue5);
                }
                // The picker screen receives its callback as a Function0, with changed mask 0 and
                // default mask 2.
                AppPickerSettingsKt.AppPickerSettings((Function0) rememberedValue5, null, composer4, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 4:
                AnimatedContentScope animatedContentScope5 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState5 = (NavBackStackEntry) obj2;
                Composer composer5 = (Composer) obj3;
                int intValue5 = ((Integer) obj4).intValue();
                animatedContentScope5.getClass();
                backStackState5.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-474523468, intValue5, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:223)");
                }
                boolean changedInstance6 = composer5.changedInstance(host);
                Object rememberedValue6 = composer5.rememberedValue();
                if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new ContentSlotLambda(host, (byte) 19);
                    composer5.updateRememberedValue(rememberedValue6);
                }
                // This screen takes the callback as an Action, and only the changed mask 0 follows
                // the composer; no default mask is passed.
                SettingsGroupKt.SettingsGroup((Action) rememberedValue6, null, composer5, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 5:
                AnimatedContentScope animatedContentScope6 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState6 = (NavBackStackEntry) obj2;
                Composer composer6 = (Composer) obj3;
                int intValue6 = ((Integer) obj4).intValue();
                animatedContentScope6.getClass();
                backStackState6.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(846806219, intValue6, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:143)");
                }
                boolean changedInstance7 = composer6.changedInstance(host);
                Object rememberedValue7 = composer6.rememberedValue();
                if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    // Unlike every other case, this slot holds an ActionDispatcher, a one-argument
                    // ValueCallback built with the same host and byte 3.
                    rememberedValue7 = new ActionDispatcher(host, (byte) 3);
                    composer6.updateRememberedValue(rememberedValue7);
                }
                // The callback goes in as the second argument after a null first argument,
                // followed by changed mask 0.
                ConversationListScreenKt.ConversationListScreen(null, (ValueCallback) rememberedValue7, composer6, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 6:
                AnimatedContentScope animatedContentScope7 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState7 = (NavBackStackEntry) obj2;
                Composer composer7 = (Composer) obj3;
                int intValue7 = ((Integer) obj4).intValue();
                animatedContentScope7.getClass();
                backStackState7.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1440294890, intValue7, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:151)");
                }
                // Ten remember blocks follow, one for each callback parameter of SettingsScreen,
                // with codes 0 to 9 in order. Each block reads and writes its own slot, so the ten
                // must stay in this sequence for the stored lambdas to line up with the same
                // parameters on every composition.
                boolean changedInstance8 = composer7.changedInstance(host);
                Object rememberedValue8 = composer7.rememberedValue();
                if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new ContentSlotLambda(host, (byte) 0);
                    composer7.updateRememberedValue(rememberedValue8);
                }
                Action action2 = (Action) rememberedValue8;
                // Each block repeats changedInstance(host). A new controller therefore rebuilds
                // all ten lambdas in the same composition, not only the first one.
                boolean changedInstance9 = composer7.changedInstance(host);
                Object rememberedValue9 = composer7.rememberedValue();
                if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new ContentSlotLambda(host, (byte) 1);
                    composer7.updateRememberedValue(rememberedValue9);
                }
                Action action3 = (Action) rememberedValue9;
                boolean changedInstance10 = composer7.changedInstance(host);
                Object rememberedValue10 = composer7.rememberedValue();
                if (changedInstance10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                    rememberedValue10 = new ContentSlotLambda(host, (byte) 2);
                    composer7.updateRememberedValue(rememberedValue10);
                }
                Action action4 = (Action) rememberedValue10;
                boolean changedInstance11 = composer7.changedInstance(host);
                Object rememberedValue11 = composer7.rememberedValue();
                if (changedInstance11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                    rememberedValue11 = new ContentSlotLambda(host, (byte) 3);
                    composer7.updateRememberedValue(rememberedValue11);
                }
                Action action5 = (Action) rememberedValue11;
                boolean changedInstance12 = composer7.changedInstance(host);
                Object rememberedValue12 = composer7.rememberedValue();
                if (changedInstance12 || rememberedValue12 == Composer.Companion.getEmpty()) {
                    rememberedValue12 = new ContentSlotLambda(host, (byte) 4);
                    composer7.updateRememberedValue(rememberedValue12);
                }
                Action action6 = (Action) rememberedValue12;
                boolean changedInstance13 = composer7.changedInstance(host);
                Object rememberedValue13 = composer7.rememberedValue();
                if (changedInstance13 || rememberedValue13 == Composer.Companion.getEmpty()) {
                    rememberedValue13 = new ContentSlotLambda(host, (byte) 5);
                    composer7.updateRememberedValue(rememberedValue13);
                }
                Action action7 = (Action) rememberedValue13;
                boolean changedInstance14 = composer7.changedInstance(host);
                Object rememberedValue14 = composer7.rememberedValue();
                if (changedInstance14 || rememberedValue14 == Composer.Companion.getEmpty()) {
                    rememberedValue14 = new ContentSlotLambda(host, (byte) 6);
                    composer7.updateRememberedValue(rememberedValue14);
                }
                Action action8 = (Action) rememberedValue14;
                boolean changedInstance15 = composer7.changedInstance(host);
                Object rememberedValue15 = composer7.rememberedValue();
                if (changedInstance15 || rememberedValue15 == Composer.Companion.getEmpty()) {
                    rememberedValue15 = new ContentSlotLambda(host, (byte) 7);
                    composer7.updateRememberedValue(rememberedValue15);
                }
                Action action9 = (Action) rememberedValue15;
                boolean changedInstance16 = composer7.changedInstance(host);
                Object rememberedValue16 = composer7.rememberedValue();
                if (changedInstance16 || rememberedValue16 == Composer.Companion.getEmpty()) {
                    rememberedValue16 = new ContentSlotLambda(host, (byte) 8);
                    composer7.updateRememberedValue(rememberedValue16);
                }
                Action action10 = (Action) rememberedValue16;
                boolean changedInstance17 = composer7.changedInstance(host);
                Object rememberedValue17 = composer7.rememberedValue();
                // The last lambda, code 9, is not cast to Action like the other nine; it goes
                // straight into the call as the tenth Function0.
                if (changedInstance17 || rememberedValue17 == Composer.Companion.getEmpty()) {
                    rememberedValue17 = new ContentSlotLambda(host, (byte) 9);
                    composer7.updateRememberedValue(rememberedValue17);
                }
                // The ten actions go in the order they were remembered, so action2 is case 0 and
                // the last one is case 9. The two zeros are the changed masks, one per group of
                // parameters; 1024 leaves the modifier at its default.
                SettingsScreenKt.SettingsScreen((Function0) action2, (Function0) action3, (Function0) action4, (Function0) action5, (Function0) action6, (Function0) action7, (Function0) action8, (Function0) action9, (Function0) action10, (Function0) rememberedValue17, null, composer7, 0, 0, 1024);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 7:
                AnimatedContentScope animatedContentScope8 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState8 = (NavBackStackEntry) obj2;
                Composer composer8 = (Composer) obj3;
                int intValue8 = ((Integer) obj4).intValue();
                animatedContentScope8.getClass();
                backStackState8.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2033783561, intValue8, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:166)");
                }
                boolean changedInstance18 = composer8.changedInstance(host);
                Object rememberedValue18 = composer8.rememberedValue();
                if (changedInstance18 || rememberedValue18 == Composer.Companion.getEmpty()) {
                    // The permissions screen gets the code 18 lambda.
                    rememberedValue18 = new ContentSlotLambda(host, (byte) 18);
                    composer8.updateRememberedValue(rememberedValue18);
                }
                // The same masks as case 0 apply here: changed mask 0 and default mask 2 for the
                // null second argument.
                PermissionsScreenKt.PermissionsScreen((Function0) rememberedValue18, null, composer8, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 8:
                AnimatedContentScope animatedContentScope9 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState9 = (NavBackStackEntry) obj2;
                Composer composer9 = (Composer) obj3;
                int intValue9 = ((Integer) obj4).intValue();
                animatedContentScope9.getClass();
                backStackState9.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1074206393, intValue9, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:196)");
                }
                boolean changedInstance19 = composer9.changedInstance(host);
                Object rememberedValue19 = composer9.rememberedValue();
                if (changedInstance19 || rememberedValue19 == Composer.Companion.getEmpty()) {
                    // Code 12 is stored in its own slot for the switch row that follows.
                    rememberedValue19 = new ContentSlotLambda(host, (byte) 12);
                    composer9.updateRememberedValue(rememberedValue19);
                }
                // Here the callback goes into a static show method as an Action, followed by the
                // null second argument and only the changed mask 0.
                MelatoninSwitchRow.show((Action) rememberedValue19, null, composer9, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 9:
                AnimatedContentScope animatedContentScope10 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState10 = (NavBackStackEntry) obj2;
                Composer composer10 = (Composer) obj3;
                int intValue10 = ((Integer) obj4).intValue();
                animatedContentScope10.getClass();
                backStackState10.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-480717722, intValue10, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:199)");
                }
                boolean changedInstance20 = composer10.changedInstance(host);
                Object rememberedValue20 = composer10.rememberedValue();
                if (changedInstance20 || rememberedValue20 == Composer.Companion.getEmpty()) {
                    rememberedValue20 = new ContentSlotLambda(host, (byte) 20);
                    composer10.updateRememberedValue(rememberedValue20);
                }
                // The theme screen takes its code 20 callback as an Action, with a single changed
                // mask and no default mask.
                ThemeSettingsKt.ThemeSettingsScreen((Action) rememberedValue20, null, composer10, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 10:
                AnimatedContentScope animatedContentScope11 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState11 = (NavBackStackEntry) obj2;
                Composer composer11 = (Composer) obj3;
                int intValue11 = ((Integer) obj4).intValue();
                animatedContentScope11.getClass();
                backStackState11.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(112770949, intValue11, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:202)");
                }
                boolean changedInstance21 = composer11.changedInstance(host);
                Object rememberedValue21 = composer11.rememberedValue();
                if (changedInstance21 || rememberedValue21 == Composer.Companion.getEmpty()) {
                    rememberedValue21 = new ContentSlotLambda(host, (byte) 21);
                    composer11.updateRememberedValue(rememberedValue21);
                }
                // The wave settings screen follows the same Action form, using code 21.
                WaveSettingsScreenKt.WaveSettingsScreen((Action) rememberedValue21, null, composer11, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 11:
                AnimatedContentScope animatedContentScope12 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState12 = (NavBackStackEntry) obj2;
                Composer composer12 = (Composer) obj3;
                int intValue12 = ((Integer) obj4).intValue();
                animatedContentScope12.getClass();
                backStackState12.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(615933763, intValue12, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:108)");
                }
                boolean changedInstance22 = composer12.changedInstance(host);
                Object rememberedValue22 = composer12.rememberedValue();
                if (changedInstance22 || rememberedValue22 == Composer.Companion.getEmpty()) {
                    // Onboarding uses code 16; its remember block sits in the slot sequence like
                    // the other single-callback cases.
                    rememberedValue22 = new ContentSlotLambda(host, (byte) 16);
                    composer12.updateRememberedValue(rememberedValue22);
                }
                // Passes a Function0 with default mask 2, the same shape as case 0.
                OnboardingScreenKt.onboardingScreen((Function0) rememberedValue22, null, composer12, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            // Reached for any caseIndex outside 0 to 11, such as 12 or -1, so an unexpected byte
            // still shows the API keys screen instead of throwing.
            default:
                AnimatedContentScope animatedContentScope13 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackState13 = (NavBackStackEntry) obj2;
                Composer composer13 = (Composer) obj3;
                int intValue13 = ((Integer) obj4).intValue();
                animatedContentScope13.getClass();
                backStackState13.getClass();
                // Every case uses its own trace key and info string, so a recorded trace can tell
                // the destinations apart.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(706259620, intValue13, -1, "com.my.amali.core.navigation.AmaliaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AmaliaNavHost.kt:205)");
                }
                boolean changedInstance23 = composer13.changedInstance(host);
                Object rememberedValue23 = composer13.rememberedValue();
                if (changedInstance23 || rememberedValue23 == Composer.Companion.getEmpty()) {
                    rememberedValue23 = new ContentSlotLambda(host, (byte) 11);
                    composer13.updateRememberedValue(rememberedValue23);
                }
                // Passes the code 11 lambda as an Action, with changed mask 0 and no default mask.
                ApiKeysSettingsKt.ApiKeysSettingsScreen((Action) rememberedValue23, null, composer13, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
        }
    }
}
