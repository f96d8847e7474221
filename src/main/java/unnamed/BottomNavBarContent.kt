package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/** Bottom navigation bar: one item per tab, the one matching [currentRoute] selected. */
class BottomNavBarContent(
    private val currentRoute: String,
    private val navigator: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // navigationBarsPadding runs first, so the bar clears the system navigation area before
        // adding its own spacing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = Dimens.screenPadding, vertical = Dimens.sectionGap),
            contentAlignment = Alignment.Center,
        ) {
            // The shadow is applied before the surface so it is drawn beneath it. Both use the
            // same large corner shape so their outlines match.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .glassShadow(
                        elevation = 0.48f,
                        shape = RoundedCornerShape(ComponentDimens.cornerRadiusLarge),
                    )
                    .glassSurface(
                        shape = RoundedCornerShape(ComponentDimens.cornerRadiusLarge),
                        tiltPan = true,
                        glassBaseFraction = 0.88f,
                    )
                    .padding(horizontal = Dimens.itemGap),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (tab in NavTabs.items) {
                    // Exactly one tab is selected only when currentRoute equals that tab's route.
                    // A route matching no tab leaves every tab unselected.
                    val selected = AndroidUtils.areEqual(currentRoute, tab.destination.route)
                    val icon = MapUtils.getValue(NavHostTitleBar.tabIcons, tab.destination)
                    NavHostTitleBar.TabItem(
                        icon = icon,
                        label = stringResource(tab.labelRes),
                        selected = selected,
                        onClick = remember(selected, navigator, tab) { TabClickAction(selected, navigator, tab, 1) },
                    )
                }
            }
        }
    }
}
