/*
 * Writes a cycle, a log and its symptoms to the database, closes it, reopens it and reads
 * everything back, so values must survive the stored column types. A second test collects the
 * cycles Flow and checks that an insert makes it emit again with the new row count.
 */
package com.example.periodtapp

import androidx.test.core.app.ApplicationProvider
import com.example.periodtapp.db.CollectionMethod
import com.example.periodtapp.db.CycleLogsEntity
import com.example.periodtapp.db.CyclesEntity
import com.example.periodtapp.db.DischargeType
import com.example.periodtapp.db.PeriodtDatabase
import com.example.periodtapp.db.SymptomLogsEntity
import com.example.periodtapp.db.SymptomType
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The database file through Room's builder and PeriodtDatabase_Impl's schema check. */
@RunWith(RobolectricTestRunner::class)
class PersistenceTest {
    private fun open() = PeriodtDatabase.open(ApplicationProvider.getApplicationContext())

    @Test fun whatIsStoredIsReadBackAfterReopening() = runBlocking {
        val start = LocalDate.of(2026, 11, 2)
        // 2 to 6 November inclusive is five days, hence periodLength 5.
        val cycle = CyclesEntity(startDate = start, endDate = start.plusDays(4), periodLength = 5)
        val db = open()
        // insert returns the new row id as a Long, and the test narrows it to the Int id type.
        val cycleId = db.periodtDao().insertCycle(cycle).toInt()
        val log = CycleLogsEntity(cycleId = cycleId, logDate = start.plusDays(1),
            discharge = DischargeType.CREAMY, collectionMethod = CollectionMethod.PAD)
        val logId = db.periodtDao().insertLog(log).toInt()
        db.periodtDao().insertSymptoms(listOf(SymptomType.CRAMPS, SymptomType.ACNE)
            .map { SymptomLogsEntity(logId = logId, symptomType = it) })
        // Closing first makes the second open() read the data back from the database file.
        db.close()

        val dao = open().periodtDao()
        // The stored row differs from the original only by its generated id.
        assertEquals(listOf(cycle.copy(id = cycleId)), dao.getAllCycles().first())
        assertEquals(log.copy(id = logId), dao.getLog(start.plusDays(1)))
        // Compared as sets, so the order of rows is not asserted.
        assertEquals(setOf(SymptomType.CRAMPS, SymptomType.ACNE), dao.getSymptoms(logId).toSet())
    }

    @Test fun cyclesFlowEmitsAgainAfterAnInsert() = runBlocking {
        val dao = open().periodtDao()
        // An unlimited buffer means send never suspends the collector.
        val seen = Channel<Int>(Channel.UNLIMITED)
        // Runs on Default so that collection proceeds while the runBlocking thread waits in
        // receive.
        val collector = launch(Dispatchers.Default) { dao.getAllCycles().collect { seen.send(it.size) } }
        // The first emission reflects the table as it is, which is empty. The timeout turns a
        // missing emission into a failure instead of a hang.
        assertEquals(0, withTimeout(5_000) { seen.receive() })
        dao.insertCycle(CyclesEntity(startDate = LocalDate.of(2026, 12, 1)))
        assertEquals(1, withTimeout(5_000) { seen.receive() })
        // collect never completes on its own, so without this cancel runBlocking would not return.
        collector.cancel()
    }
}
