/*
 * Declares the Room database over the five entity tables, with Converters applied to every date
 * column. It opens the database as the file periodt.db in the app's database directory.
 */
package com.example.periodtapp.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Any change to an entity's columns must come with a higher version here, because Room checks the
 * stored schema against this one when it opens the file.
 */
@Database(
    entities = [CyclesEntity::class, CycleLogsEntity::class, SymptomLogsEntity::class,
        CravingLogsEntity::class, ActivityLogsEntity::class],
    version = 3
)
@TypeConverters(Converters::class)
abstract class PeriodtDatabase : RoomDatabase() {
    abstract fun periodtDao(): PeriodtDao

    /**
     * Called from PeriodtApplication's lazy property, so the process holds one instance.
     */
    companion object {
        /** Room finds PeriodtDatabase_Impl by this class's name. */
        fun open(context: Context): PeriodtDatabase =
            Room.databaseBuilder(context, PeriodtDatabase::class.java, "periodt.db").build()
    }
}
