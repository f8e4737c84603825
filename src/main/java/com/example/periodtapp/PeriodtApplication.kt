/*
 * Gives the whole process one database and one log lock; the view-model factory reaches both by
 * casting the Application.
 */
package com.example.periodtapp

import android.app.Application
import com.example.periodtapp.db.PeriodtDatabase
import kotlinx.coroutines.sync.Mutex

/** Holds the one database of the process, opened on first use, and the log screens' lock. */
class PeriodtApplication : Application() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first uses still open the database
     * only once.
     */
    val database: PeriodtDatabase by lazy { PeriodtDatabase.open(this) }
    val logLock = Mutex()
}
