/*
 * Derives calendar data from the list of cycles and a chosen day: which cycle and cycle day a date
 * falls in, whether a date lies in a recorded or predicted period, and a prediction from average
 * lengths. The top-level functions are pure and take the whole cycle list each time.
 * CalendarViewModel feeds them from the DAO's cycle Flow and its own selected date, and each
 * output is a StateFlow that recomputes when either input changes.
 */
package com.example.periodtapp.ui.ViewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.periodtapp.db.CycleLogsEntity
import com.example.periodtapp.db.CyclesEntity
import com.example.periodtapp.db.PeriodtDao
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Averages over the recorded cycles, and the start of the next period that they predict. */
data class Prediction(
    val averageCycleLength: Int,
    val averagePeriodLength: Int,
    val nextPeriodStart: LocalDate
)

enum class DayKind { PERIOD, PREDICTED, NONE }

data class CalendarDay(val date: LocalDate, val kind: DayKind)

/** The cycle that a day belongs to: the latest one starting on or before it. */
fun cycleHolding(cycles: List<CyclesEntity>, date: LocalDate): CyclesEntity? =
    cycles.filter { !it.startDate.isAfter(date) }.maxByOrNull { it.startDate }

/** The cycle whose period (start to end, or the start alone while no end is set) holds the day. */
fun periodHolding(cycles: List<CyclesEntity>, date: LocalDate): CyclesEntity? =
    cycles.find { !date.isBefore(it.startDate) && !date.isAfter(it.endDate ?: it.startDate) }

/** Day 1 is the start of the cycle holding the day; null before the first cycle. */
fun cycleDay(cycles: List<CyclesEntity>, date: LocalDate): Int? =
    cycleHolding(cycles, date)?.let { ChronoUnit.DAYS.between(it.startDate, date).toInt() + 1 }

/** Rounded means of the known lengths, 28 and 5 while none is known; null with no cycles. */
fun predict(cycles: List<CyclesEntity>): Prediction? {
    // Only cycles with a known length count, so the latest cycle, whose cycleLength
    // withCycleLengths leaves null, does not drag the mean down. Example: lengths 27 and 30
    // average 28.5, which roundToInt rounds up to 29, so the next start is the latest start plus
    // 29 days.
    val latest = cycles.maxByOrNull { it.startDate } ?: return null
    val cycleLength = cycles.mapNotNull { it.cycleLength }.takeIf { it.isNotEmpty() }
        ?.average()?.roundToInt() ?: 28
    val periodLength = cycles.mapNotNull { it.periodLength }.takeIf { it.isNotEmpty() }
        ?.average()?.roundToInt() ?: 5
    return Prediction(cycleLength, periodLength, latest.startDate.plusDays(cycleLength.toLong()))
}

/**
 * The cases are tested in order, so a recorded period hides a prediction on the same day. The
 * predicted window is half-open, from nextPeriodStart inclusive to nextPeriodStart plus
 * averagePeriodLength exclusive, so a length of 5 marks exactly five days.
 */
fun dayKind(date: LocalDate, cycles: List<CyclesEntity>, prediction: Prediction?): DayKind = when {
    periodHolding(cycles, date) != null -> DayKind.PERIOD
    prediction != null && !date.isBefore(prediction.nextPeriodStart) &&
        date.isBefore(prediction.nextPeriodStart.plusDays(prediction.averagePeriodLength.toLong())) ->
        DayKind.PREDICTED
    else -> DayKind.NONE
}

class CalendarViewModel(dao: PeriodtDao) : ViewModel() {
    /**
     * Starts at today and changes only through onDateSelected. It is a separate value from
     * MainActivity's globalSelectedDate.
     */
    private val _selectedDate = MutableStateFlow(LocalDate.now())
    val selectedDate: StateFlow<LocalDate> = _selectedDate

    /**
     * Eager sharing starts collecting at creation. Until the first query result arrives, the list
     * is empty, so every derived value is null or empty.
     */
    val cycles: StateFlow<List<CyclesEntity>> =
        dao.getAllCycles().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val selectedCycle: StateFlow<CyclesEntity?> = derive(null) { cycles, date -> cycleHolding(cycles, date) }

    val cycleDayNum: StateFlow<Int?> = derive(null) { cycles, date -> cycleDay(cycles, date) }

    /**
     * LocalDate.now() is read inside combine, so this updates only when cycles or the selected
     * date change, not when midnight passes.
     */
    val cycleDayNumToday: StateFlow<Int?> = derive(null) { cycles, _ -> cycleDay(cycles, LocalDate.now()) }

    /**
     * A new list yields a new prediction; an empty list yields null.
     */
    val prediction: StateFlow<Prediction?> =
        cycles.map { predict(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The week around the selected day. */
    val calendarDays: StateFlow<List<CalendarDay>> = derive(emptyList()) { cycles, date ->
        val prediction = predict(cycles)
        (-3L..3L).map { date.plusDays(it) }.map { CalendarDay(it, dayKind(it, cycles, prediction)) }
    }

    /**
     * associateBy keeps the last log per date, so if two rows share a day the one later in the
     * list wins.
     */
    val logDataMap: StateFlow<Map<LocalDate, CycleLogsEntity>> = dao.getAllLogs()
        .map { logs -> logs.associateBy { it.logDate } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    fun onDateSelected(date: LocalDate) {
        _selectedDate.value = date
    }

    /**
     * Uses the cycles property, so every property built with it must be declared after cycles;
     * otherwise cycles would still be null during initialization. Both inputs are StateFlows, so
     * combine emits at once.
     */
    private fun <T> derive(initial: T, compute: (List<CyclesEntity>, LocalDate) -> T): StateFlow<T> =
        combine(cycles, selectedDate, compute).stateIn(viewModelScope, SharingStarted.Eagerly, initial)
}
