/*
 * Maps each route template to a screen builder inside one NavHost, whose controller is created
 * here and handed to every screen so the screens navigate by filling in route strings themselves.
 * Home is the start destination. The shared selected-date state goes only to Home and Log, while
 * Calendar and EditPeriod get just the controller. Each braced argument is declared with a type,
 * and the NavHost parses and checks the text against that type before the screen's content runs.
 */
package com.example.periodtapp.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.example.periodtapp.ui.CalendarRouteContent
import com.example.periodtapp.ui.HomeRouteContent
import com.example.periodtapp.ui.editPeriodContent
import com.example.periodtapp.ui.logSymptomsContent
import java.time.LocalDate

/**
 * Each route is a template whose braced parts callers fill in, e.g. "log/2026-12-05".
 */
sealed class Screen(val route: String) {
    data object Home : Screen("home")
    data object Calendar : Screen("calendar")
    data object Log : Screen("log/{selectedDate}")
    data object EditPeriod : Screen("edit_period/{cycleId}/{date}")
}

/** Dates in routes: ISO text for log and calendar, UTC start-of-day millis for edit_period. */
@Composable
fun PeriodtNavHost(globalSelectedDate: MutableState<LocalDate>) {
    val navController = rememberNavController()
    NavHost(navController, startDestination = Screen.Home.route) {
        composable(Screen.Home.route) { HomeRouteContent(navController, globalSelectedDate)(this, it) }
        // The date is a query parameter and is nullable, so plain "calendar" also matches and the
        // screen gets null.
        composable(
            "${Screen.Calendar.route}?date={date}",
            listOf(navArgument("date") { type = NavType.StringType; nullable = true })
        ) { CalendarRouteContent(navController)(this, it) }
        composable(
            Screen.Log.route,
            listOf(navArgument("selectedDate") { type = NavType.StringType }),
            content = logSymptomsContent(navController, globalSelectedDate)
        )
        // cycleId is IntType, so the route must always carry a number; Home sends -1 when no
        // period holds the day.
        composable(
            Screen.EditPeriod.route,
            listOf(
                navArgument("cycleId") { type = NavType.IntType },
                navArgument("date") { type = NavType.LongType }
            ),
            content = editPeriodContent(navController)
        )
    }
}
