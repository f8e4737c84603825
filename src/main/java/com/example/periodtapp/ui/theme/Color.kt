/*
 * Declares the app's palette as top-level Compose Color constants, each given as a 32-bit ARGB
 * literal whose leading FF byte makes it fully opaque. PeriodtAppTheme builds its schemes from
 * CoralPrimary, LutealMint, BurgundySplash and OffWhite, and the rest are read directly by any
 * code that imports this package.
 */
package com.example.periodtapp.ui.theme

import androidx.compose.ui.graphics.Color

// Primary Raw Colors
val CoralPrimary = Color(0xFFE57373)       // Button color
val BurgundySplash = Color(0xFF4A152C)     // Dark background color
val OffWhite = Color(0xFFFFF8F0)           // Light background color
/**
 * Holds the same ARGB value as CoralPrimary but is a separate constant, so changing one does not
 * change the other.
 */
val PeriodRed = Color(0xFFE57373)
val OvulationPurple = Color(0xFF9575CD)
val LutealMint = Color(0xFF81C784)
val FollicularPink = Color(0xFFF06292)
val FertileGreen = Color(0xFF4CAF50)
val SoftPeach = Color(0xFFFFDAB9)

val Gray = Color(0xFF454047)
val PinkClouds = Color(0xFFFFDCD4)
val SummerSky700 = Color(0xFF2A5675)
val Peach = Color(0xFFFFC49C)
val Peach800 = Color(0xFF6F3D39)
val Matcha300 = Color(0xFFB3CFB4)
val Matcha800 = Color(0xFF4A604B)
val Matcha100 = Color(0xFFD7E5D7)
val Yellow = Color(0xFFFDEC68)
val Yellow800 = Color(0xFF847B36)
val SummerSky100 = Color(0xFFBAD1E1)
val Red = Color(0xFFCD382C)
val Rose100 = Color(0xFFF0CDCA)
val Red200 = Color(0xFFE59891)
val Red400 = Color(0xFFD5584E)
val Red700 = Color(0xFF8B261E)
val Rose = Color(0xFFD5756D)

val DawnMist = Color(0xFFF2F3F5)
val White = Color(0xFFFFFFFF)
