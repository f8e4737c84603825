/*
 * Declares every database access the view models use. Two observed queries emit again whenever
 * their table changes, and suspend calls handle single reads and writes. A day's tags are replaced
 * rather than patched: callers delete all rows of a log id, then insert the new list.
 */
package com.example.periodtapp.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface PeriodtDao {
    /**
     * Emits the full list sorted by start date; the view models take cycle lists from here.
     */
    @Query("SELECT * FROM cycles ORDER BY start_date")
    fun getAllCycles(): Flow<List<CyclesEntity>>

    /**
     * Null when no cycle has that id.
     */
    @Query("SELECT * FROM cycles WHERE id = :id")
    suspend fun getCycle(id: Int): CyclesEntity?

    @Insert
    suspend fun insertCycle(cycle: CyclesEntity): Long

    /**
     * Rows are matched by id; an element whose id is not in the table changes nothing.
     */
    @Update
    suspend fun updateCycles(cycles: List<CyclesEntity>)

    @Query("SELECT * FROM cycle_logs ORDER BY log_date")
    fun getAllLogs(): Flow<List<CycleLogsEntity>>

    /**
     * Matches on the stored epoch day. If several rows share a date, only one is returned.
     */
    @Query("SELECT * FROM cycle_logs WHERE log_date = :date")
    suspend fun getLog(date: LocalDate): CycleLogsEntity?

    @Insert
    suspend fun insertLog(log: CycleLogsEntity): Long

    /**
     * Matched by id, so the row must already have been inserted and carry its real id.
     */
    @Update
    suspend fun updateLog(log: CycleLogsEntity)

    @Query("SELECT symptomType FROM symptom_logs WHERE log_id = :logId")
    suspend fun getSymptoms(logId: Int): List<SymptomType>

    @Query("SELECT cravingType FROM craving_logs WHERE log_id = :logId")
    suspend fun getCravings(logId: Int): List<CravingType>

    @Query("SELECT activityType FROM activity_logs WHERE log_id = :logId")
    suspend fun getActivities(logId: Int): List<ActivityType>

    @Query("DELETE FROM symptom_logs WHERE log_id = :logId")
    suspend fun deleteSymptoms(logId: Int)

    @Query("DELETE FROM craving_logs WHERE log_id = :logId")
    suspend fun deleteCravings(logId: Int)

    @Query("DELETE FROM activity_logs WHERE log_id = :logId")
    suspend fun deleteActivities(logId: Int)

    @Insert
    suspend fun insertSymptoms(symptoms: List<SymptomLogsEntity>)

    @Insert
    suspend fun insertCravings(cravings: List<CravingLogsEntity>)

    @Insert
    suspend fun insertActivities(activities: List<ActivityLogsEntity>)
}
