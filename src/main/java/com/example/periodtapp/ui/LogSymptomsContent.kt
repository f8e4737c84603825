/*
 * Supplies the composable body for the log-symptoms destination: it parses the route's date and
 * collects calendar days and log data from CalendarViewModel as state. It passes these, with a
 * LogViewModel, to LogSymptomsScreen, and sends date picks to the caller-owned globalSelectedDate.
 */
package com.example.periodtapp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.periodtapp.ui.ViewModels.CalendarViewModel
import com.example.periodtapp.ui.ViewModels.LogViewModel
import com.example.periodtapp.ui.screens.LogSymptomsScreen
import java.time.LocalDate

/**
 * Writing globalSelectedDate here never changes selectedDateOnEntry, which always comes from the
 * route argument. LocalDate.parse throws if that argument is not in ISO yyyy-MM-dd form.
 */
internal fun logSymptomsContent(
    navController: NavHostController,
    globalSelectedDate: MutableState<LocalDate>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val calendarViewModel: CalendarViewModel = viewModel(factory = AppViewModelProvider.Factory)
    // Falls back to today when the route carries no date
    val initialDate = backStackEntry.arguments?.getString("selectedDate") ?: LocalDate.now().toString()
    val selectedDateOnEntry = LocalDate.parse(initialDate)
    val calendarDays by calendarViewModel.calendarDays.collectAsState()
    val logDataMap by calendarViewModel.logDataMap.collectAsState()
    val logViewModel: LogViewModel = viewModel(factory = AppViewModelProvider.Factory)

    LogSymptomsScreen(
        logViewModel = logViewModel,
        selectedDate = selectedDateOnEntry,
        calendarDays = calendarDays,
        onDateSelected = { date -> globalSelectedDate.value = date },
        logDataMap = logDataMap,
        onBack = { navController.popBackStack() }
    )
}
