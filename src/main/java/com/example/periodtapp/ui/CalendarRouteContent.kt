package com.example.periodtapp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.periodtapp.ui.ViewModels.CalendarViewModel
import com.example.periodtapp.ui.screens.CalendarScreen
import java.time.LocalDate

/**
 * Provides the content for the Calendar screen route in the navigation graph.
 *
 * Handles:
 * - Collecting view model data and passing it to [CalendarScreen]
 * - Navigation callbacks for calendar screen actions
 * - Initializing the selected date based on navigation arguments
 *
 * @property navController [NavHostController] used for navigation to other screens.
 */
class CalendarRouteContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val calendarViewModel: CalendarViewModel = viewModel(factory = AppViewModelProvider.Factory)
        val dateString = backStackEntry.arguments?.getString("date")

        // Keyed on the argument, so the date is applied once per distinct value rather than on
        // each recomposition.
        LaunchedEffect(dateString) {
            dateString?.let {
                // Expects ISO yyyy-MM-dd text. Anything else throws DateTimeParseException.
                val startDate = LocalDate.parse(dateString)
                calendarViewModel.onDateSelected(startDate)
            }
        }

        CalendarScreen(
            calendarViewModel,
            { id, date ->
                val cycleId = id ?: -1
                // A null id is sent as -1, so the path segment always holds a number.
                navController.navigate("edit_period/$cycleId/$date")
            },
            { date ->
                navController.navigate("log/$date")
            }
        )
    }
}
