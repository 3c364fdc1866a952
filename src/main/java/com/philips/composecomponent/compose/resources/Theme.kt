/*
 * Builds a light Material color set from the app's theme colors and supplies a composable that
 * wraps content in a MaterialTheme using those colors and the app typography.
 */
package com.philips.composecomponent.compose.resources

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import unnamed.BPlusTypography
import unnamed.ColorPacking
import unnamed.AppThemeColors
import androidx.compose.material.Shapes

/**
 * Only the listed roles come from the app colors, and all other roles keep the lightColors
 * defaults. onPrimary and onSecondary share one content color.
 */
val BPlusColors = lightColors(
    primary = AppThemeColors.primaryColor(),
    primaryVariant = AppThemeColors.primaryVariantColor(),
    secondary = AppThemeColors.secondaryColor(),
    secondaryVariant = AppThemeColors.secondaryVariantColor(),
    error = AppThemeColors.errorColor(),
    onPrimary = ColorPacking.contentColor(),
    onSecondary = ColorPacking.contentColor()
)

/**
 * Gives content the app colors, typography and shapes. The shapes are material's defaults.
 */
@Composable
fun BPlusTheme(
    content: @Composable () -> Unit
) {
    // BPlusColors is created once when the file loads, so every call passes the same Colors
    // instance.
    MaterialTheme(
        colors = BPlusColors,
        typography = BPlusTypography.getTypography(),
        shapes = Shapes(),
        content = content
    )
}
