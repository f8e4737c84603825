/*
 * Loads two bundled font families, Afacad and Spectral, each with a regular and a bold face from
 * font resources. It then builds AppTypography, the Material 3 type scale that PeriodtAppTheme
 * hands to MaterialTheme. Spectral sets every display and headline style, and Afacad sets every
 * title, body and label style. Composables that read MaterialTheme.typography therefore get these
 * fonts and sizes.
 */
package com.example.periodtapp.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.example.periodtapp.R

/**
 * Only Normal (400) and Bold (700) faces exist. The Medium (500) styles below fall back to the
 * closest listed face, which under Compose's CSS-style weight matching is the regular one.
 */
val Afacad = FontFamily(
    Font(R.font.afacad_regular, FontWeight.Normal),
    Font(R.font.afacad_bold, FontWeight.Bold)
)

/**
 * Every Spectral style below asks for Normal or Bold only, so each maps straight to one of these
 * two files.
 */
val Spectral = FontFamily(
    Font(R.font.spectral_regular, FontWeight.Normal),
    Font(R.font.spectral_bold, FontWeight.Bold)
)
/**
 * Line heights run about 1.1 to 1.5 times the font size. For example, displayLarge is 64/57 ≈
 * 1.12, bodySmall is 16/12 ≈ 1.33 and labelSmall is 16/11 ≈ 1.45. Any resize should keep the pair
 * in step.
 */
val AppTypography = Typography(

    displayLarge = TextStyle(
        fontFamily = Spectral,
        fontWeight = FontWeight.Bold,
        fontSize = 57.sp,
        lineHeight = 64.sp
    ),

    displayMedium = TextStyle(
        fontFamily = Spectral,
        fontWeight = FontWeight.Bold,
        fontSize = 45.sp,
        lineHeight = 52.sp
    ),

    displaySmall = TextStyle(
        fontFamily = Spectral,
        fontWeight = FontWeight.Normal,
        fontSize = 36.sp,
        lineHeight = 44.sp,
    ),


    headlineLarge = TextStyle(
        fontFamily = Spectral,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        lineHeight = 40.sp,
    ),

    headlineMedium = TextStyle(
        fontFamily = Spectral,
        fontWeight = FontWeight.Normal,
        fontSize = 28.sp,
        lineHeight = 36.sp,
    ),

    headlineSmall = TextStyle(
        fontFamily = Spectral,
        fontWeight = FontWeight.Normal,
        fontSize = 24.sp,
        lineHeight = 32.sp,
    ),

    titleLarge = TextStyle(
        fontFamily = Afacad,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        lineHeight = 28.sp,
    ),

    titleMedium = TextStyle(
        fontFamily = Afacad,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 24.sp,
    ),

    titleSmall = TextStyle(
        fontFamily = Afacad,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 20.sp,
    ),

    bodyLarge = TextStyle(
        fontFamily = Afacad,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
    ),

    bodyMedium = TextStyle(
        fontFamily = Afacad,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp,
    ),

    bodySmall = TextStyle(
        fontFamily = Afacad,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
    ),

    labelLarge = TextStyle(
        fontFamily = Afacad,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 20.sp,
    ),

    labelMedium = TextStyle(
        fontFamily = Afacad,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 16.sp,
    ),

    labelSmall = TextStyle(
        fontFamily = Afacad,
        fontWeight = FontWeight.Medium,
        fontSize = 11.sp,
        lineHeight = 16.sp,
    )
)
