/*
 * The log screen for one date. It loads that date's log into LogViewModel, then shows a day strip
 * and five sections of choice buttons, each built from a button group that wraps the view model.
 * The discharge and collection groups are also given the view model's current single choice; the
 * other three take only the view model. Choosing a day in the strip changes selectedDate, which
 * triggers a fresh load.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.periodtapp.db.CycleLogsEntity
import com.example.periodtapp.ui.ViewModels.CalendarDay
import com.example.periodtapp.ui.ViewModels.LogViewModel
import java.time.LocalDate

@Composable
fun LogSymptomsScreen(
    logViewModel: LogViewModel,
    selectedDate: LocalDate,
    calendarDays: List<CalendarDay>,
    onDateSelected: (LocalDate) -> Unit,
    logDataMap: Map<LocalDate, CycleLogsEntity>,
    onBack: () -> Unit
) {
    // Keyed on the date, so picking another day in the strip reloads that day's log into the view
    // model.
    LaunchedEffect(selectedDate) { logViewModel.load(selectedDate) }
    Column(Modifier.fillMaxSize()) {
        BackBar(selectedDate.pretty(), onBack)
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            DayStrip(calendarDays, logDataMap, selectedDate, onDateSelected)
            // Each group is a class, and with makes it the receiver so its Content can be called
            // inside the section's FlowRow.
            Section("Discharge") { with(DischargeButtons(logViewModel, logViewModel.selectedDischarge)) { Content() } }
            Section("Collection method") { with(CollectionButtons(logViewModel, logViewModel.selectedCollection)) { Content() } }
            Section("Symptoms") { with(SymptomButtons(logViewModel)) { Content() } }
            Section("Cravings") { with(CravingButtons(logViewModel)) { Content() } }
            Section("Activities") { with(ActivityButtons(logViewModel)) { Content() } }
        }
    }
}

/**
 * Title and row are emitted as two siblings in the caller's Column, so its 12 dp spacing also
 * separates each title from its buttons.
 */
@Composable
private fun Section(title: String, buttons: @Composable FlowRowScope.() -> Unit) {
    Text(title, style = MaterialTheme.typography.titleLarge)
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = buttons
    )
}
