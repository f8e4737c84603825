/*
 * Supplies the composable body for the edit-period destination, passing the route's arguments and
 * a factory-built view model to EditPeriodScreen.
 */
package com.example.periodtapp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.periodtapp.ui.ViewModels.EditPeriodViewModel
import com.example.periodtapp.ui.screens.EditPeriodScreen

/**
 * Missing arguments fall back to -1 for cycleId and 0L for the date; back and edit completion both
 * just pop the back stack, returning to the previous destination.
 */
internal fun editPeriodContent(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val cycleId = backStackEntry.arguments?.getInt("cycleId") ?: -1
    val selectedDate = backStackEntry.arguments?.getLong("date") ?: 0L
    val editViewModel: EditPeriodViewModel = viewModel(factory = AppViewModelProvider.Factory)
    EditPeriodScreen(
        editViewModel = editViewModel,
        cycleId = cycleId,
        selectedDateMillis = selectedDate,
        onBack = { navController.popBackStack() },
        onEditComplete = { navController.popBackStack() }
    )
}
