/*
 * Shared day pieces used by the home, calendar and log screens: a date formatter, the day circle,
 * a strip of circles, the period button and a back bar. DayStrip and the calendar grid both give
 * DayCell the same kind, logged and selected flags, so a day looks and reads the same everywhere.
 * PeriodButton turns a day into the nullable id and UTC millis pair that the edit route expects,
 * using periodHolding to choose between editing and recording.
 */
package com.example.periodtapp.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.example.periodtapp.db.CyclesEntity
import com.example.periodtapp.ui.ViewModels.CalendarDay
import com.example.periodtapp.ui.ViewModels.DayKind
import com.example.periodtapp.ui.ViewModels.periodHolding
import com.example.periodtapp.ui.ViewModels.toUtcMillis
import com.example.periodtapp.ui.theme.PeriodRed
import com.example.periodtapp.ui.theme.SoftPeach
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Day and month names follow the default locale, e.g. 2 December 2026 gives "Wednesday, 2 December
 * 2026". Screens and tests find days by this exact text.
 */
fun LocalDate.pretty(): String = format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy"))

/**
 * A day as a circle: red on a period day, peach on a predicted one, ringed when selected, with a
 * dot when logged. Its description names the ISO date and these marks.
 */
@Composable
fun DayCell(date: LocalDate, kind: DayKind, logged: Boolean, selected: Boolean, onClick: () -> Unit) {
    // Parts are listed in a fixed order and nulls are dropped, so a selected period day reads
    // "2026-12-02 period selected" and a plain day reads only its ISO date. Tests compare these
    // strings exactly, so the words and their order matter.
    val marks = listOfNotNull(
        date.toString(),
        kind.name.lowercase().takeIf { kind != DayKind.NONE },
        "logged".takeIf { logged },
        "selected".takeIf { selected }
    )
    // clip comes before background and clickable, so both the fill and the touch ripple stay
    // inside the circle.
    Box(
        Modifier.size(40.dp)
            .clip(CircleShape)
            .background(when (kind) {
                DayKind.PERIOD -> PeriodRed
                DayKind.PREDICTED -> SoftPeach
                DayKind.NONE -> Color.Transparent
            })
            .then(if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.onBackground, CircleShape) else Modifier)
            .clickable(onClick = onClick)
            .semantics { contentDescription = marks.joinToString(" ") },
        contentAlignment = Alignment.Center
    ) {
        Text(
            "${date.dayOfMonth}",
            color = if (kind == DayKind.NONE) MaterialTheme.colorScheme.onBackground else Color.Black
        )
        if (logged) {
            Box(
                Modifier.align(Alignment.BottomCenter).padding(bottom = 3.dp).size(5.dp)
                    .background(MaterialTheme.colorScheme.tertiary, CircleShape)
            )
        }
    }
}

/** A row of days under their weekday names; tapping one picks it. */
@Composable
fun DayStrip(
    days: List<CalendarDay>,
    logDataMap: Map<LocalDate, *>,
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit
) {
    // logDataMap's values are never read here; only its keys decide which days get the dot.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        days.forEach { day ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(day.date.format(DateTimeFormatter.ofPattern("EEE")), style = MaterialTheme.typography.labelSmall)
                DayCell(day.date, day.kind, day.date in logDataMap, day.date == selectedDate) {
                    onDateSelected(day.date)
                }
            }
        }
    }
}

/** Edits the cycle whose period holds the day (its id and start), or records one on the day (null). */
@Composable
fun PeriodButton(cycles: List<CyclesEntity>, date: LocalDate, onEditPeriod: (Int?, Long) -> Unit) {
    // When a period holds the day, its id and start date are sent, so the editor opens on the
    // whole period rather than the tapped day. Otherwise the id is null and the day itself is sent
    // as the start.
    val period = periodHolding(cycles, date)
    Button(
        { onEditPeriod(period?.id, (period?.startDate ?: date).toUtcMillis()) },
        Modifier.fillMaxWidth()
    ) {
        Text(if (period == null) "Record period" else "Edit period")
    }
}

/**
 * A top row with a back arrow, a title that fills the remaining width, and an optional trailing
 * action such as Save.
 */
@Composable
fun BackBar(title: String, onBack: () -> Unit, action: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // "Back" is the description the tests click to leave a screen.
        IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        action()
    }
}
