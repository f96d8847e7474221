/*
 * Builds two Material 3 Typography sets for Compose text: baseTypography, with fifteen explicit
 * TextStyle roles, and scaledTypography, derived from it by copy. Every base style shares the
 * sans-serif family, an unspecified color and one centered, untrimmed LineHeightStyle, and differs
 * only in size, weight, spacing and line height. The display styles and headlineSmall take their
 * spacing from toScaledSp, which multiplies a size by 0.021. scaledTypography changes only
 * fontSize and lineHeight of the display, headline, title and body roles, so its letter spacing
 * still reflects the base sizes, and it passes the three label roles through unchanged.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Both properties are initialized once, in declaration order, when the object is first accessed.
 * scaledTypography reads baseTypography, so it must stay declared after it or it would see an
 * uninitialized value.
 */
object AppTypography {
    // Helper per convertire una dimensione base in una dimensione letter-spacing
    fun toScaledSp(sizeValue: Float): TextUnit = (sizeValue * 0.021f).sp

    /**
     * Assembled inside run so the fifteen intermediate styles and the shared line-height style
     * stay local, and only the finished Typography is exposed.
     */
    val baseTypography: Typography = run {
        // A single instance is shared by every style. Center places each line's glyphs in the
        // middle of the lineHeight box, and Trim.None keeps that extra space on the first and last
        // lines as well.
        val customLineHeightProportionalSize = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )

        // Color.Unspecified leaves the color to whatever merges or renders the style.
        // toScaledSp(52f) gives 52 × 0.021 = 1.092 sp of spacing, and the 58 sp line height is
        // about 1.12 times the size.
        val displayLarge = TextStyle(
            color = Color.Unspecified,
            fontSize = 52.sp,
            fontWeight = FontWeight.Light,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = toScaledSp(52f),
            lineHeight = 58.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // Same pattern: 41 × 0.021 = 0.861 sp of spacing, with a 46 sp line height.
        val displayMedium = TextStyle(
            color = Color.Unspecified,
            fontSize = 41.sp,
            fontWeight = FontWeight.Light,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = toScaledSp(41f),
            lineHeight = 46.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // 33 × 0.021 = 0.693 sp of spacing, with a 38 sp line height.
        val displaySmall = TextStyle(
            color = Color.Unspecified,
            fontSize = 33.sp,
            fontWeight = FontWeight.Light,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = toScaledSp(33f),
            lineHeight = 38.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )


        // The spacing here is a literal rather than a toScaledSp call. 0.49300003 sp equals 29 ×
        // 0.017 up to float rounding, so changing the 29 sp size does not update it.
        val headlineLarge = TextStyle(
            color = Color.Unspecified,
            fontSize = 29.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.49300003f.sp,
            lineHeight = 35.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // Likewise, 0.44200003 sp equals 26 × 0.017 and must be edited by hand if the 26 sp size
        // changes.
        val headlineMedium = TextStyle(
            color = Color.Unspecified,
            fontSize = 26.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.44200003f.sp,
            lineHeight = 31.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // Unlike the two larger headlines, this one uses toScaledSp (22 × 0.021 = 0.462 sp) and
        // Medium instead of Normal weight.
        val headlineSmall = TextStyle(
            color = Color.Unspecified,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = toScaledSp(22f),
            lineHeight = 28.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // From this role on, letter spacing is a fixed sp value that does not depend on the font
        // size.
        val titleLarge = TextStyle(
            color = Color.Unspecified,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.26.sp,
            lineHeight = 26.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // This is the only role with zero letter spacing.
        val titleMedium = TextStyle(
            color = Color.Unspecified,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.0.sp,
            lineHeight = 23.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // It has the same 14 sp size as bodyMedium but differs in weight (Medium vs Normal),
        // spacing (0.1 vs 0.15 sp) and line height (20 vs 21 sp).
        val titleSmall = TextStyle(
            color = Color.Unspecified,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.1.sp,
            lineHeight = 20.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // The 24 sp line height is 1.5 times the 16 sp size.
        val bodyLarge = TextStyle(
            color = Color.Unspecified,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.1.sp,
            lineHeight = 24.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        val bodyMedium = TextStyle(
            color = Color.Unspecified,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.15.sp,
            lineHeight = 21.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // The fractional 12.5 sp size is kept in the scaled set, which only raises the line height
        // from 18 to 19 sp.
        val bodySmall = TextStyle(
            color = Color.Unspecified,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.2.sp,
            lineHeight = 18.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // The label roles are passed unchanged into scaledTypography, so edits to these three
        // styles affect both sets.
        val labelLarge = TextStyle(
            color = Color.Unspecified,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.2.sp,
            lineHeight = 18.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // Letter spacing grows as the label size shrinks: 0.2 sp at 13.5 sp, 0.3 sp at 12 sp and
        // 0.45 sp at 11 sp.
        val labelMedium = TextStyle(
            color = Color.Unspecified,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.3.sp,
            lineHeight = 16.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        val labelSmall = TextStyle(
            color = Color.Unspecified,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.45.sp,
            lineHeight = 15.sp,
            lineHeightStyle = customLineHeightProportionalSize
        )

        // Each named argument assigns one local style to its Material role. The scaled set copies
        // from these roles and overrides only fontSize and lineHeight, so displayLarge becomes 48
        // sp with a 58 sp line height but keeps the 1.092 sp spacing computed for 52 sp.
        Typography(
            displayLarge = displayLarge,
            displayMedium = displayMedium,
            displaySmall = displaySmall,
            headlineLarge = headlineLarge,
            headlineMedium = headlineMedium,
            headlineSmall = headlineSmall,
            titleLarge = titleLarge,
            titleMedium = titleMedium,
            titleSmall = titleSmall,
            bodyLarge = bodyLarge,
            bodyMedium = bodyMedium,
            bodySmall = bodySmall,
            labelLarge = labelLarge,
            labelMedium = labelMedium,
            labelSmall = labelSmall
        )
    }

    // --- Tipografia Scalata ---
    val scaledTypography: Typography = baseTypography.let { base ->
        Typography(
            displayLarge = base.displayLarge.copy(fontSize = 48.sp, lineHeight = 58.sp),
            displayMedium = base.displayMedium.copy(fontSize = 39.sp, lineHeight = 48.sp),
            displaySmall = base.displaySmall.copy(fontSize = 32.sp, lineHeight = 40.sp),

            headlineLarge = base.headlineLarge.copy(fontSize = 28.sp, lineHeight = 36.sp),
            headlineMedium = base.headlineMedium.copy(fontSize = 25.sp, lineHeight = 33.sp),
            headlineSmall = base.headlineSmall.copy(fontSize = 21.sp, lineHeight = 29.sp),

            titleLarge = base.titleLarge.copy(fontSize = 19.sp, lineHeight = 27.sp),
            titleMedium = base.titleMedium.copy(fontSize = 16.sp, lineHeight = 24.sp),
            titleSmall = base.titleSmall.copy(fontSize = 13.5.sp, lineHeight = 21.sp),

            bodyLarge = base.bodyLarge.copy(fontSize = 15.5.sp, lineHeight = 25.sp),
            bodyMedium = base.bodyMedium.copy(fontSize = 14.sp, lineHeight = 22.sp),
            bodySmall = base.bodySmall.copy(fontSize = 12.5.sp, lineHeight = 19.sp),

            labelLarge = base.labelLarge,
            labelMedium = base.labelMedium,
            labelSmall = base.labelSmall
        )
    }
}
