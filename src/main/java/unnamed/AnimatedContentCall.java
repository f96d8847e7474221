package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;

/** Calls the composable form of an AnimatedContentBlock with the composer it is given. */
final class AnimatedContentCall {
    private AnimatedContentCall() {
    }

    static Object invoke(AnimatedContentBlock block, Object scope, Object entry, Object composer, Object changed) {
        block.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
