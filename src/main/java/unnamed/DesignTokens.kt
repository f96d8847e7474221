package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Spacing and padding tokens of the screens (dp). */
object Dimens {
    val paddingTiny = 4.dp
    val spacingTight = 4.dp
    val textGap = 4.dp
    val textSpacing = 4.dp
    val labelSpacing = 4.dp
    val titleSpacing = 6.dp
    val small = 8.dp
    val smallGap = 8.dp
    val gapSmall = 8.dp
    val smallSpacing = 8.dp
    val spacingSmall = 8.dp
    val spaceSmall = 8.dp
    val paddingSmall = 8.dp
    val verticalGap = 8.dp
    val verticalSpacing = 8.dp
    val buttonSpacing = 8.dp
    val horizontalSpacing = 8.dp
    val itemGap = 10.dp
    val listSpacing = 10.dp
    val spacingItem = 10.dp
    val itemSpacing = 12.dp
    val medium = 12.dp
    val mediumGap = 12.dp
    val gapMedium = 12.dp
    val mediumSpacing = 12.dp
    val spaceMedium = 12.dp
    val spaceM = 12.dp
    val spacing = 12.dp
    val contentSpacing = 12.dp
    val groupSpacing = 12.dp
    val buttonPadding = 12.dp
    val paddingMedium = 12.dp
    val contentPadding = 16.dp
    val cardPadding = 16.dp
    val large = 16.dp
    val paddingLarge = 16.dp
    val spaceLarge = 16.dp
    val horizontalPadding = 16.dp
    val sectionPadding = 16.dp
    val screenPadding = 20.dp
    val sectionGap = 20.dp
    val sectionSpacing = 24.dp
    val spacingSection = 24.dp
    val heroSpacing = 28.dp
    val bottomSpacing = 32.dp
}

/** Corner radii and shapes of cards and tiles. */
object ComponentDimens {
    val tileCorner = 14.dp
    val cornerRadius = 18.dp
    val cardCorner = 22.dp
    val cornerRadiusLarge = 26.dp
    val cardShape = RoundedCornerShape(cardCorner)
}

/** Corner radii (dp) of cards, rows, chat bubbles and avatars. */
object CardShapes {
    val small = 10.dp
    val avatar = 12.dp
    val row = 16.dp
    val cornerRadius = 18.dp
    val RADIUS = 20.dp
    val card = 22.dp
    val glass = 24.dp
    val bubbleRadius = 20.dp
    val tailRadius = 6.dp
}

/** Spacing of the onboarding pages. */
object Sizes {
    val gap = 12.dp
    val spacing = 16.dp
    val largeGap = 24.dp
    val horizontalPadding = 24.dp
    val verticalPadding = 20.dp
}

/** Spacing of the conversation list. */
object AppSpacing {
    val itemGap = 10.dp
    val listTop = 8.dp
    val sectionGap = 20.dp
    val screenHorizontal = 16.dp
}

/** Animation helpers: a stable label for an animation of one item. */
object Motion {
    fun key(index: Any, name: String): String = "$name-$index"
}
