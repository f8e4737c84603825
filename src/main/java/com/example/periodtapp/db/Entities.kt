/*
 * Defines the five Room tables: cycles, cycle_logs rows for logged days that may point at a cycle,
 * and three tag tables (symptoms, cravings, activities) whose rows point at a log. The foreign
 * keys cascade, so deleting a cycle deletes its logs and deleting a log deletes its tag rows.
 * Dates are stored as epoch-day integers by Converters.
 */
package com.example.periodtapp.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import java.time.LocalDate

/** Every date column holds a LocalDate as its epoch day (days since 1970-01-01). */
object Converters {
    /**
     * Example: 1970-01-11 is stored as 10.
     */
    @TypeConverter
    fun toEpochDay(date: LocalDate): Long = date.toEpochDay()

    /**
     * Inverse of toEpochDay, so a date round-trips unchanged; negative numbers give days before
     * 1970.
     */
    @TypeConverter
    fun fromEpochDay(day: Long): LocalDate = LocalDate.ofEpochDay(day)
}

/**
 * An id of 0 means not yet stored, and the insert turns it into a new id. endDate stays null while
 * the period has no last day. periodLength and cycleLength are day counts that EditPeriodViewModel
 * fills in.
 */
@Entity(tableName = "cycles")
data class CyclesEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "start_date") val startDate: LocalDate,
    @ColumnInfo(name = "end_date") val endDate: LocalDate? = null,
    val periodLength: Int? = null,
    val cycleLength: Int? = null
)

/**
 * cycleId is nullable, so a log can exist outside any cycle. The index on cycleId lets the cascade
 * find child rows without scanning the table. flow and spotting are stored as free text; discharge
 * and collectionMethod are stored by constant name.
 */
@Entity(
    tableName = "cycle_logs",
    foreignKeys = [ForeignKey(CyclesEntity::class, ["id"], ["cycleId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("cycleId")]
)
data class CycleLogsEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val cycleId: Int?,
    @ColumnInfo(name = "log_date") val logDate: LocalDate,
    val flow: String? = null,
    val spotting: String? = null,
    val discharge: DischargeType? = null,
    val collectionMethod: CollectionMethod? = null
)

/**
 * One row per chosen symptom of a log. LogViewModel replaces all of a log's rows on each save
 * instead of editing single rows.
 */
@Entity(
    tableName = "symptom_logs",
    foreignKeys = [ForeignKey(CycleLogsEntity::class, ["id"], ["log_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("log_id")]
)
data class SymptomLogsEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "log_id") val logId: Int,
    val symptomType: SymptomType
)

/**
 * Same shape as symptom_logs, holding one chosen craving per row.
 */
@Entity(
    tableName = "craving_logs",
    foreignKeys = [ForeignKey(CycleLogsEntity::class, ["id"], ["log_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("log_id")]
)
data class CravingLogsEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "log_id") val logId: Int,
    val cravingType: CravingType
)

/**
 * Same shape as symptom_logs, holding one chosen activity per row.
 */
@Entity(
    tableName = "activity_logs",
    foreignKeys = [ForeignKey(CycleLogsEntity::class, ["id"], ["log_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("log_id")]
)
data class ActivityLogsEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "log_id") val logId: Int,
    val activityType: ActivityType
)
