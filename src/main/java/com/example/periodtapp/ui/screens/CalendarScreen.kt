/*
 * Draws a month grid from CalendarViewModel's four flows, collected as Compose state so the grid
 * redraws when cycles, prediction, logs or the selected day change. Each cell's colour comes from
 * dayKind, and its dot from whether logDataMap has the date as a key. Tapping a cell sends the
 * date to the view model, and the title, log button and PeriodButton below all act on that
 * selected day. Navigation is left to the caller through onLog and onEditPeriod.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.periodtapp.ui.ViewModels.CalendarViewModel
import com.example.periodtapp.ui.ViewModels.dayKind
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** A month of days, Monday first; the month follows the selected day until the user turns it. */
@Composable
fun CalendarScreen(
    calendarViewModel: CalendarViewModel,
    onEditPeriod: (Int?, Long) -> Unit,
    onLog: (LocalDate) -> Unit
) {
    val selectedDate by calendarViewModel.selectedDate.collectAsState()
    val cycles by calendarViewModel.cycles.collectAsState()
    val prediction by calendarViewModel.prediction.collectAsState()
    val logDataMap by calendarViewModel.logDataMap.collectAsState()
    // Keyed on selectedDate, so a new selection resets the shown month to that day's month and
    // drops any Previous or Next turns. While the selection stays the same, the turned month
    // survives recomposition.
    var month by remember(selectedDate) { mutableStateOf(YearMonth.from(selectedDate)) }
    // Leading blank cells: DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a month
    // starting on Tuesday gets offset 1 and a month starting on Sunday gets 6.
    val offset = month.atDay(1).dayOfWeek.value - 1

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton({ month = month.minusMonths(1) }) { Text("Previous") }
            Text(
                month.format(DateTimeFormatter.ofPattern("MMMM yyyy")),
                Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            TextButton({ month = month.plusMonths(1) }) { Text("Next") }
        }
        Row {
            // DayOfWeek.values() is in Monday-first order, which matches how offset is computed,
            // so headers line up with the columns.
            DayOfWeek.values().forEach {
                Text(
                    it.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // Row count is the ceiling of (offset + days) / 7. December 2026 starts on a Tuesday,
        // giving offset 1 with 31 days, so (1 + 31 + 6) / 7 = 5 rows.
        for (week in 0 until (offset + month.lengthOfMonth() + 6) / 7) {
            Row {
                for (column in 0..6) {
                    // Turns a grid position into a day of the month. With offset 1, week 0 column
                    // 0 gives 0 and column 1 gives 1.
                    val day = week * 7 + column - offset + 1
                    // Every position gets a weighted Box, even empty ones, so the columns stay
                    // aligned. Only values in 1..length draw a DayCell.
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        if (day in 1..month.lengthOfMonth()) {
                            val date = month.atDay(day)
                            DayCell(date, dayKind(date, cycles, prediction), date in logDataMap, date == selectedDate) {
                                calendarViewModel.onDateSelected(date)
                            }
                        }
                    }
                }
            }
        }
        Text(selectedDate.pretty(), style = MaterialTheme.typography.titleMedium)
        Button({ onLog(selectedDate) }, Modifier.fillMaxWidth()) { Text("Log symptoms") }
        PeriodButton(cycles, selectedDate, onEditPeriod)
    }
}
