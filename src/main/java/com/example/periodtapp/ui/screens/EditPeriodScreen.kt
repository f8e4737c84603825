/*
 * Asks the view model to load the period for the route's cycle id and date, then shows the range
 * picker seeded with the loaded range. Save passes the picker's start and end millis, either of
 * which may be null, to the view model along with onEditComplete.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.example.periodtapp.ui.ViewModels.EditPeriodViewModel

/** The first and last day of a period in Material 3's range picker, which works in UTC millis. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditPeriodScreen(
    editViewModel: EditPeriodViewModel,
    cycleId: Int,
    selectedDateMillis: Long,
    onBack: () -> Unit,
    onEditComplete: () -> Unit
) {
    // Runs again whenever the id or date changes.
    LaunchedEffect(cycleId, selectedDateMillis) { editViewModel.load(cycleId, selectedDateMillis) }
    // Nothing is drawn until load sets initialRange. The picker state is created only once the
    // range exists, so it starts from the loaded values.
    val range = editViewModel.initialRange ?: return
    val state = rememberDateRangePickerState(range.first, range.second)
    Column(Modifier.fillMaxSize()) {
        // -1 is the id Home sends when no period holds the day.
        BackBar(if (cycleId == -1) "Record period" else "Edit period", onBack) {
            TextButton({
                editViewModel.save(state.selectedStartDateMillis, state.selectedEndDateMillis, onEditComplete)
            }) { Text("Save") }
        }
        DateRangePicker(state, Modifier.weight(1f))
    }
}
