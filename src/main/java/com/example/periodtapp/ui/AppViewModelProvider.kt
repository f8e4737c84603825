/*
 * Supplies the factory that builds each view model with its DAO, reaching the database through the
 * Application found in CreationExtras. All three view models share the one lazily opened database.
 * LogViewModel also gets the process-wide lock, so every log screen waits on the same one.
 */
package com.example.periodtapp.ui

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.example.periodtapp.PeriodtApplication
import com.example.periodtapp.ui.ViewModels.CalendarViewModel
import com.example.periodtapp.ui.ViewModels.EditPeriodViewModel
import com.example.periodtapp.ui.ViewModels.LogViewModel

/** Builds every view model of the app on the application's database. */
object AppViewModelProvider {
    val Factory = viewModelFactory {
        initializer { CalendarViewModel(periodtDao()) }
        initializer { LogViewModel(periodtDao(), application().logLock) }
        initializer { EditPeriodViewModel(periodtDao()) }
    }

    /**
     * Throws ClassCastException if the running Application is not PeriodtApplication.
     */
    private fun CreationExtras.application() = this[APPLICATION_KEY] as PeriodtApplication

    private fun CreationExtras.periodtDao() = application().database.periodtDao()
}
