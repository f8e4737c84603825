/*
 * Renders the home route by collecting CalendarViewModel state, deriving cycle and period lengths,
 * and passing them with callbacks to HomePage. The shared globalSelectedDate is the date source:
 * it is pushed into the view model on each composition, and date picks write it back. The
 * callbacks navigate to the log, edit_period and calendar routes, each with the chosen date in the
 * path or query.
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
import com.example.periodtapp.ui.navigation.Screen
import com.example.periodtapp.ui.screens.HomePage
import java.time.LocalDate

/**
 * Class that provides the content for the Home screen route in the navigation graph.
 *
 * Handles:
 * - Collecting view model data and passing it to the [HomePage] composable
 * - [HomePage] callback handlers
 *
 * @property navController [NavHostController] used for navigation.
 * @property globalSelectedDate Global date source of truth representing the currently selected day.
 */
class HomeRouteContent(
    private val navController: NavHostController,
    private val globalSelectedDate: MutableState<LocalDate>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val calendarViewModel: CalendarViewModel = viewModel(factory = AppViewModelProvider.Factory)

        val cycleDayNum by calendarViewModel.cycleDayNum.collectAsState()
        val cycleDayNumToday by calendarViewModel.cycleDayNumToday.collectAsState()
        val prediction by calendarViewModel.prediction.collectAsState()
        val periodDays by calendarViewModel.calendarDays.collectAsState()
        val selectedCycle by calendarViewModel.selectedCycle.collectAsState()
        val logDataMap by calendarViewModel.logDataMap.collectAsState()
        // Until the first emission, cycles is an empty list.
        val cycles by calendarViewModel.cycles.collectAsState(initial = emptyList())

        // Falls back from the selected cycle to the prediction's average, then to a constant; with
        // neither present this gives 28, and with only a prediction averaging 30 it gives 30.
        val currentCycleLength = selectedCycle?.cycleLength ?: prediction?.averageCycleLength ?: 28
        val currentPeriodLength = selectedCycle?.periodLength ?: prediction?.averagePeriodLength ?: 5

        // Runs during composition, so it repeats on every recomposition and keeps the view model's
        // selection equal to the shared date.
        calendarViewModel.onDateSelected(globalSelectedDate.value)

        // Arguments are positional, so their order must match HomePage's parameters; a null
        // cycleDayNum is shown as the current cycle length.
        HomePage(
            globalSelectedDate.value,
            cycleDayNum ?: currentCycleLength,
            cycleDayNumToday,
            prediction,
            periodDays,
            logDataMap,
            cycles,
            { date ->
                globalSelectedDate.value = date
                // Writing the shared state triggers recomposition, and the view model is updated
                // in the same callback.
                calendarViewModel.onDateSelected(date)
            },
            { navController.navigate("log/${globalSelectedDate.value}") },
            currentCycleLength,
            currentPeriodLength,
            { cycleId, nextCycleDate ->
                navController.navigate("edit_period/$cycleId/$nextCycleDate")
            },
            onCalendarDateClick = { date ->
                navController.navigate("${Screen.Calendar.route}?date=$date")
            }
        )
    }
}
