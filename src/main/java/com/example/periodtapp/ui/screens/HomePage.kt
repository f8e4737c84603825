/*
 * A stateless summary of the selected day. Every figure and list comes in as a parameter and every
 * action leaves as a callback, so the caller owns all the state. It shows the cycle day for both
 * the selected day and today, the two lengths and the next predicted start. Below these come the
 * day strip and buttons to log symptoms, record or edit the period, and open the calendar on the
 * selected day.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.periodtapp.db.CycleLogsEntity
import com.example.periodtapp.db.CyclesEntity
import com.example.periodtapp.ui.ViewModels.CalendarDay
import com.example.periodtapp.ui.ViewModels.Prediction
import java.time.LocalDate

@Composable
fun HomePage(
    selectedDate: LocalDate,
    cycleDay: Int,
    cycleDayToday: Int?,
    prediction: Prediction?,
    periodDays: List<CalendarDay>,
    logDataMap: Map<LocalDate, CycleLogsEntity>,
    cycles: List<CyclesEntity>,
    onDateSelected: (LocalDate) -> Unit,
    onLogClick: () -> Unit,
    cycleLength: Int,
    periodLength: Int,
    onEditPeriod: (Int, Long) -> Unit,
    onCalendarDateClick: (LocalDate) -> Unit
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(selectedDate.pretty(), style = MaterialTheme.typography.titleLarge)
        Text("Cycle day $cycleDay", style = MaterialTheme.typography.displayMedium)
        // Null means today is not inside any recorded cycle, e.g. today falls before the first
        // start.
        Text(cycleDayToday?.let { "Today: cycle day $it" } ?: "Today: no cycle recorded")
        Text("Cycle length: $cycleLength days")
        Text("Period length: $periodLength days")
        // The prediction is null when there are no cycles at all.
        Text(prediction?.let { "Next period: ${it.nextPeriodStart.pretty()}" } ?: "No period recorded yet")
        DayStrip(periodDays, logDataMap, selectedDate, onDateSelected)
        Button(onLogClick, Modifier.fillMaxWidth()) { Text("Log symptoms") }
        // PeriodButton gives a nullable id, but Home's callback takes an Int. A missing cycle is
        // therefore sent as -1, which the IntType route argument can carry and the editor treats
        // as a new record.
        PeriodButton(cycles, selectedDate) { id, date -> onEditPeriod(id ?: -1, date) }
        OutlinedButton({ onCalendarDateClick(selectedDate) }, Modifier.fillMaxWidth()) { Text("Calendar") }
    }
}
