/*
 * Wraps content in MaterialTheme with one of two fixed color schemes and AppTypography. darkTheme,
 * which defaults to the system setting, picks the scheme. Before content is composed, the host
 * window's status bar is tinted to match the chosen background.
 */
package com.example.periodtapp.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Roles not named here keep darkColorScheme defaults; text on primary, background and surface is
 * white against burgundy.
 */
private val DarkColorScheme = darkColorScheme(
    primary = CoralPrimary,
    onPrimary = Color.White,
    secondary = CoralPrimary,
    tertiary = LutealMint,
    background = BurgundySplash,
    onBackground = Color.White,
    surface = BurgundySplash,
    onSurface = Color.White

)

/**
 * Surfaces are plain white over the off-white background with black text, and secondary repeats
 * the coral primary.
 */
private val LightColorScheme = lightColorScheme(
    primary = CoralPrimary,
    onPrimary = Color.White,
    secondary = CoralPrimary,
    onSecondary = Color.Black,
    tertiary = LutealMint,
    onTertiary = Color.White,
    background = OffWhite,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black
)


@Composable
fun PeriodtAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Choose the color scheme
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme

    // Handle status bar color using our centralized colors
    val view = LocalView.current
    // Previews report edit mode and have no Activity window, so these status-bar changes run only
    // on a device.
    if (!view.isInEditMode) {
        val window = (view.context as Activity).window

        window.statusBarColor = colorScheme.background.toArgb()
        // Light theme sets true here for dark status-bar icons on the off-white bar, and dark
        // theme gets light icons on burgundy.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography,
        content = content
    )
}
