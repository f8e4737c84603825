/*
 * Loads one cycle for editing, or starts a new one on a chosen day, and exposes its range as UTC
 * millis for a date picker. It then saves the picked range back. Saving writes that cycle,
 * re-reads every cycle and recomputes each cycleLength from neighbouring starts, so lengths stay
 * consistent after an insert or a moved start. load must finish before save, because save chooses
 * between insert and update from what load found.
 */
package com.example.periodtapp.ui.ViewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.periodtapp.db.CyclesEntity
import com.example.periodtapp.db.PeriodtDao
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Routes and date pickers carry a day as the epoch millis of its start in UTC. */
fun LocalDate.toUtcMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/**
 * Inverse of toUtcMillis for UTC midnights; for example, 86,400,000 gives 1970-01-02. Other times
 * of day fall to their UTC date.
 */
fun Long.toUtcDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()

/** Each cycle's length runs from its start to the next cycle's start; the latest has none. */
fun withCycleLengths(cycles: List<CyclesEntity>): List<CyclesEntity> {
    // Example: starts on days 0, 28 and 57 give lengths 28, 29 and null.
    val sorted = cycles.sortedBy { it.startDate }
    return sorted.mapIndexed { i, cycle ->
        cycle.copy(cycleLength = sorted.getOrNull(i + 1)
            ?.let { ChronoUnit.DAYS.between(cycle.startDate, it.startDate).toInt() })
    }
}

class EditPeriodViewModel(private val dao: PeriodtDao) : ViewModel() {
    /**
     * Null for a new period. save uses it to choose insert over update and to keep the existing
     * id.
     */
    private var editing: CyclesEntity? = null

    /** First and last day (UTC millis) to show in the picker; null until loaded. */
    var initialRange by mutableStateOf<Pair<Long, Long?>?>(null)
        private set

    /** cycleId -1 starts a new period on the given day; another id loads that cycle. */
    fun load(cycleId: Int, selectedDateMillis: Long) {
        // The picker range appears only after the lookup finishes. An unknown id leaves editing
        // null and falls back to the selected day, so a later save inserts.
        viewModelScope.launch {
            editing = if (cycleId == -1) null else dao.getCycle(cycleId)
            initialRange = editing?.let { it.startDate.toUtcMillis() to it.endDate?.toUtcMillis() }
                ?: (selectedDateMillis to null)
        }
    }

    /** Writes the period and every cycle's length, then calls [onSaved]; no first day, no write. */
    fun save(startMillis: Long?, endMillis: Long?, onSaved: () -> Unit) {
        val start = startMillis?.toUtcDate() ?: return
        val end = endMillis?.toUtcDate()
        // periodLength counts both ends: the same start and end day gives 1, and an end four days
        // after the start gives 5. It stays null when no end is picked.
        val cycle = CyclesEntity(
            id = editing?.id ?: 0,
            startDate = start,
            endDate = end,
            periodLength = end?.let { ChronoUnit.DAYS.between(start, it).toInt() + 1 }
        )
        // The length pass runs after the first write, and first() takes the current list, which
        // then includes that row. onSaved is called only after both writes finish.
        viewModelScope.launch {
            if (editing == null) dao.insertCycle(cycle) else dao.updateCycles(listOf(cycle))
            dao.updateCycles(withCycleLengths(dao.getAllCycles().first()))
            onSaved()
        }
    }
}
