/*
 * Plain JVM tests of the cycle functions, built on three cycles. The first runs Oct 1–4, the
 * second runs Oct 28–Nov 2, and the third is an open cycle from Nov 27 with no end and no lengths.
 * Expected values follow from the stored lengths, or from the fallbacks where lengths are missing.
 */
package com.example.periodtapp

import com.example.periodtapp.db.CyclesEntity
import com.example.periodtapp.ui.ViewModels.DayKind
import com.example.periodtapp.ui.ViewModels.cycleDay
import com.example.periodtapp.ui.ViewModels.dayKind
import com.example.periodtapp.ui.ViewModels.predict
import com.example.periodtapp.ui.ViewModels.withCycleLengths
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules behind the cycle figures and the lengths written on save. */
class CycleRulesTest {
    private fun day(month: Int, day: Int) = LocalDate.of(2026, month, day)

    private val first = CyclesEntity(1, day(10, 1), day(10, 4), periodLength = 4, cycleLength = 27)
    private val second = CyclesEntity(2, day(10, 28), day(11, 2), periodLength = 6, cycleLength = 30)
    private val latest = CyclesEntity(3, day(11, 27), null)

    /**
     * The list is out of order, so the results must not depend on input order. Sep 30 comes before
     * every start, so the result is null. From Nov 27, Nov 30 is day 4, which makes Dec 16 day 20.
     */
    @Test fun cycleDayCountsFromTheStartOfTheCycleHoldingTheDay() {
        val cycles = listOf(latest, first, second)
        assertNull(cycleDay(cycles, day(9, 30)))
        assertEquals(1, cycleDay(cycles, day(10, 1)))
        assertEquals(27, cycleDay(cycles, day(10, 27)))
        assertEquals(1, cycleDay(cycles, day(10, 28)))
        assertEquals(20, cycleDay(cycles, day(12, 16)))
    }

    /**
     * The cycle lengths 27 and 30 average 28.5, which rounds to 29, and the period lengths 4 and 6
     * average 5. Nov 27 + 29 gives Dec 26. The latest cycle alone has no lengths, so the fallbacks
     * 28 and 5 apply and give Dec 25.
     */
    @Test fun predictionUsesRoundedMeansAndFallsBackTo28And5() {
        assertNull(predict(emptyList()))
        val prediction = predict(listOf(first, second, latest))!!
        assertEquals(29, prediction.averageCycleLength)
        assertEquals(5, prediction.averagePeriodLength)
        assertEquals(day(12, 26), prediction.nextPeriodStart)
        val fallback = predict(listOf(latest))!!
        assertEquals(28, fallback.averageCycleLength)
        assertEquals(5, fallback.averagePeriodLength)
        assertEquals(day(12, 25), fallback.nextPeriodStart)
    }

    /**
     * With only the first cycle's lengths, the means are 27 and 4, so the predicted days are Dec
     * 24–27, starting at Nov 27 + 27. The open cycle marks only its start day as a period day.
     */
    @Test fun daysAreMarkedPeriodPredictedOrNeither() {
        val cycles = listOf(first, latest)
        val prediction = predict(cycles)!!
        assertEquals(DayKind.PERIOD, dayKind(day(10, 4), cycles, prediction))
        assertEquals(DayKind.NONE, dayKind(day(10, 5), cycles, prediction))
        assertEquals(DayKind.PERIOD, dayKind(day(11, 27), cycles, prediction))
        assertEquals(DayKind.NONE, dayKind(day(11, 28), cycles, prediction))
        assertEquals(DayKind.PREDICTED, dayKind(day(12, 24), cycles, prediction))
        assertEquals(DayKind.PREDICTED, dayKind(day(12, 27), cycles, prediction))
        assertEquals(DayKind.NONE, dayKind(day(12, 28), cycles, prediction))
    }

    /**
     * Moving the second start to Oct 26 gives the first cycle Oct 1 to Oct 26, 25 days, and the
     * moved one Oct 26 to Nov 27, 32 days. The input is reversed, the output comes back in start
     * order, and the stored 27 is replaced by the recomputed length.
     */
    @Test fun eachCycleLengthRunsToTheNextStartAndTheLatestHasNone() {
        val moved = second.copy(startDate = day(10, 26), cycleLength = null)
        val lengths = withCycleLengths(listOf(latest, moved, first)).map { it.id to it.cycleLength }
        assertEquals(listOf(1 to 25, 2 to 32, 3 to null), lengths)
    }
}
