/*
 * Robolectric tests that drive LogViewModel directly against the application's database and shared
 * log lock, checking what each choice stores. The writes finish after the calls return, so each
 * check polls the DAO through awaitStored until the expected value appears.
 */
package com.example.periodtapp

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.example.periodtapp.db.CycleLogsEntity
import com.example.periodtapp.db.CyclesEntity
import com.example.periodtapp.db.DischargeType
import com.example.periodtapp.db.SymptomType
import com.example.periodtapp.ui.ViewModels.LogViewModel
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the log screen's choices write to the database. */
@RunWith(RobolectricTestRunner::class)
class LogViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<PeriodtApplication>()
    private val dao = app.database.periodtDao()
    private val start = LocalDate.of(2026, 11, 2)

    /** Runs the main looper until what [read] finds is [expected]. */
    private fun <T> awaitStored(expected: T, read: suspend () -> T) {
        // Up to 500 rounds of about 10 ms, roughly five seconds. Each round drains the main looper
        // so posted work runs before the read. The final assertEquals reports the last value read
        // when the wait runs out.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runBlocking { read() } == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, runBlocking { read() })
    }

    private fun storedLog(date: LocalDate): suspend () -> CycleLogsEntity? = { dao.getLog(date) }

    /**
     * The cycle starts Nov 2 with no end, so a day 20 later still belongs to it and its log takes
     * the cycle's id. The day before the start has no holding cycle, so that log's cycleId stays
     * null.
     */
    @Test fun aLogJoinsTheCycleHoldingItsDayOrNone() {
        val cycleId = runBlocking { dao.insertCycle(CyclesEntity(startDate = start)).toInt() }
        val inCycle = LogViewModel(dao, app.logLock).apply { load(start.plusDays(20)) }
        inCycle.onDischargeSelected(DischargeType.STICKY)
        awaitStored(cycleId) { storedLog(start.plusDays(20))()?.cycleId }
        val beforeAnyCycle = LogViewModel(dao, app.logLock).apply { load(start.minusDays(1)) }
        beforeAnyCycle.toggleSymptom(SymptomType.FATIGUE)
        awaitStored(listOf(SymptomType.FATIGUE)) { storedLog(start.minusDays(1))()?.let { dao.getSymptoms(it.id) } }
        assertEquals(null, runBlocking { dao.getLog(start.minusDays(1)) }!!.cycleId)
    }

    /**
     * Toggling a symptom a second time removes it, and picking the current discharge again resets
     * it to NONE, so only BLOATING remains.
     */
    @Test fun aChoiceTakenBackIsRemoved() {
        val log = LogViewModel(dao, app.logLock).apply { load(start) }
        log.toggleSymptom(SymptomType.CRAMPS)
        log.toggleSymptom(SymptomType.BLOATING)
        log.onDischargeSelected(DischargeType.DRY)
        // The first choices must be stored before they are taken back.
        awaitStored(DischargeType.DRY) { storedLog(start)()?.discharge }
        log.toggleSymptom(SymptomType.CRAMPS)
        log.onDischargeSelected(DischargeType.DRY)
        awaitStored(DischargeType.NONE to listOf(SymptomType.BLOATING)) {
            storedLog(start)()?.let { it.discharge to dao.getSymptoms(it.id) }
        }
    }
}
