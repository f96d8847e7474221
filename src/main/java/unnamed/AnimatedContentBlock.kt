package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * A nav destination's content, `@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit`:
 * written either as the composable [invoke] or as the four-argument compiled form.
 */
interface AnimatedContentBlock : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Composable
    fun AnimatedContentScope.invoke(backEntry: NavBackStackEntry) {
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        AnimatedContentCall.invoke(this, p1, p2, p3, p4)
}
