/*
 * Starts the app's single screen host. The activity holds the day that the screens share as
 * Compose state and hands it to the navigation host inside the app theme, with a surface filling
 * the window.
 */
package com.example.periodtapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.example.periodtapp.ui.navigation.PeriodtNavHost
import com.example.periodtapp.ui.theme.PeriodtAppTheme
import java.time.LocalDate

class MainActivity : ComponentActivity() {
    /** The day that Home and the log screen work on; today at start. */
    val globalSelectedDate = mutableStateOf(LocalDate.now())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PeriodtAppTheme {
                Surface(Modifier.fillMaxSize()) {
                    // Passes the MutableState holder rather than its value, so the nav host can
                    // both read and set the current day.
                    PeriodtNavHost(globalSelectedDate)
                }
            }
        }
    }
}
