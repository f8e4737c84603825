package com.example.periodtapp

import android.app.Application
import com.example.periodtapp.db.PeriodtDatabase

/** Holds the one database of the process, opened on first use. */
class PeriodtApplication : Application() {
    val database: PeriodtDatabase by lazy { PeriodtDatabase.open(this) }
}
