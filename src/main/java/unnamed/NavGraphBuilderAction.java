/*
 * Callback for a Compose navigation host, chosen by type: type 0 takes a string, navigates to the
 * assistant route and stores the string in the shared state; any other type fills a
 * NavGraphBuilder with all the app's destinations. Each destination pairs a route string with a
 * composable lambda that holds the same nav controller; the assistant and conversation content
 * also get the state. The conversation route declares a string conversationId argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;

public final class NavGraphBuilderAction implements ValueCallback {
    public final NavHostController navController;
    public final MutableState state;
    public final byte type;
    @Override
    public final Object invoke(Object param) {
        // The cast picks the overload: type 0 expects a String for navigateToAssistant, any other
        // type a NavGraphBuilder; a parameter of the wrong class fails with ClassCastException.
        return type == 0 ? (Unit) navigateToAssistant((String) param) : (Unit) invoke((NavGraphBuilder) param);
    }
    public final Unit navigateToAssistant(String str) {
        // Rejects a null string with NullPointerException before any navigation happens.
        str.getClass();
        AssistantRole assistantRole = AssistantRole.INSTANCE;
        // Navigates to "assistant", with navigation options set by the dispatcher lambda in mode
        // 21.
        this.navController.navigate("assistant", (Function1) new UiLambdaDispatcher((byte) 21));
        // The string goes into the same MutableState that the assistant destination's content was
        // built with.
        this.state.setValue(str);
        return UnitValue.INSTANCE;
    }
    public final Unit invoke(NavGraphBuilder navHostBuilder) {
        navHostBuilder.getClass();
        int i = OnboardingRole.STABILITY;
        // Each composableLambdaInstance key is distinct, so every destination's content keeps its
        // own Compose group; the trailing int differs only on the conversation route, the one call
        // that passes an arguments list.
        ResultHelper.composable(navHostBuilder, "onboarding", null, ComposableLambdaKt.composableLambdaInstance(615933763, true, new NavContentLambda(navController, (byte) 11)), 254);
        AssistantRole assistantRole = AssistantRole.INSTANCE;
        ResultHelper.composable(navHostBuilder, "assistant", null, ComposableLambdaKt.composableLambdaInstance(253317548, true, new ConversationNavContent(navController, state, (byte) 0)), 254);
        HistoryRole historyRole = HistoryRole.INSTANCE;
        ResultHelper.composable(navHostBuilder, "history", null, ComposableLambdaKt.composableLambdaInstance(846806219, true, new NavContentLambda(navController, (byte) 5)), 254);
        SettingsRole settingsRole = SettingsRole.INSTANCE;
        ResultHelper.composable(navHostBuilder, "settings", null, ComposableLambdaKt.composableLambdaInstance(1440294890, true, new NavContentLambda(navController, (byte) 6)), 254);
        int i2 = PermissionsRole.STABILITY;
        ResultHelper.composable(navHostBuilder, "permissions", null, ComposableLambdaKt.composableLambdaInstance(2033783561, true, new NavContentLambda(navController, (byte) 7)), 254);
        int i3 = ChatConstants.STABILITY;
        // Builds the conversationId argument definition by typing a NavArgumentBuilder as
        // NavType.StringType.
        NavType argType = NavType.StringType;
        argType.getClass();
        NavArgumentBuilder argBuilder = new NavArgumentBuilder();
        argBuilder.setType(argType);
        // The {conversationId} placeholder matches the declared argument name, so the id taken
        // from the path is read as a string.
        ResultHelper.composable(navHostBuilder, "conversation/{conversationId}", MathUtils.listOf(new NamedNavArgument[] {new NamedNavArgument("conversationId", argBuilder.build())}), ComposableLambdaKt.composableLambdaInstance(-1667695064, true, new ConversationNavContent(navController, state, (byte) 1)), 252);
        ResultHelper.composable(navHostBuilder, "settings/appearance", null, ComposableLambdaKt.composableLambdaInstance(-1074206393, true, new NavContentLambda(navController, (byte) 8)), 254);
        ResultHelper.composable(navHostBuilder, "settings/language", null, ComposableLambdaKt.composableLambdaInstance(-480717722, true, new NavContentLambda(navController, (byte) 9)), 254);
        ResultHelper.composable(navHostBuilder, "settings/wave", null, ComposableLambdaKt.composableLambdaInstance(112770949, true, new NavContentLambda(navController, (byte) 10)), 254);
        ResultHelper.composable(navHostBuilder, "settings/api", null, ComposableLambdaKt.composableLambdaInstance(706259620, true, new NavContentLambda(navController, (byte) 12)), 254);
        // Across this graph each NavContentLambda mode from 0 to 12 is used once, with mode 11 for
        // onboarding and the rest for the other screens.
        ResultHelper.composable(navHostBuilder, "settings/device", null, ComposableLambdaKt.composableLambdaInstance(1446489144, true, new NavContentLambda(navController, (byte) 0)), 254);
        ResultHelper.composable(navHostBuilder, "settings/privacy", null, ComposableLambdaKt.composableLambdaInstance(2039977815, true, new NavContentLambda(navController, (byte) 1)), 254);
        ResultHelper.composable(navHostBuilder, "settings/notifications", null, ComposableLambdaKt.composableLambdaInstance(-1661500810, true, new NavContentLambda(navController, (byte) 2)), 254);
        ResultHelper.composable(navHostBuilder, "settings/apps", null, ComposableLambdaKt.composableLambdaInstance(-1068012139, true, new NavContentLambda(navController, (byte) 3)), 254);
        ResultHelper.composable(navHostBuilder, "settings/about", null, ComposableLambdaKt.composableLambdaInstance(-474523468, true, new NavContentLambda(navController, (byte) 4)), 254);
        // Returns Unit so the method can serve as the result of the builder lambda.
        return UnitValue.INSTANCE;
    }
    public NavGraphBuilderAction(NavHostController navController, MutableState state, byte type) {
        this.type = type;
        this.navController = navController;
        this.state = state;
    }
}
