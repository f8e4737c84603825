/*
 * Keeps one day's log as Compose state the screen reads, loads it from the database once, and
 * writes the whole day back after every tap. Each save first copies the current choices. Then, in
 * a coroutine, it upserts the day's row and replaces its symptom, craving and activity rows.
 */
package com.example.periodtapp.ui.ViewModels

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.periodtapp.db.ActivityLogsEntity
import com.example.periodtapp.db.ActivityType
import com.example.periodtapp.db.CollectionMethod
import com.example.periodtapp.db.CravingLogsEntity
import com.example.periodtapp.db.CravingType
import com.example.periodtapp.db.CycleLogsEntity
import com.example.periodtapp.db.DischargeType
import com.example.periodtapp.db.PeriodtDao
import com.example.periodtapp.db.SymptomLogsEntity
import com.example.periodtapp.db.SymptomType
import java.time.LocalDate
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The choices logged for one day; every change is written at once. [lock], shared by every log
 * screen, runs loads and writes one at a time, in order, so a reopened day sees the last write.
 */
class LogViewModel(private val dao: PeriodtDao, private val lock: Mutex) : ViewModel() {
    /**
     * Compose-observable lists that toggle edits in place.
     */
    val selectedSymptoms = mutableStateListOf<SymptomType>()
    val selectedCravings = mutableStateListOf<CravingType>()
    val selectedActivities = mutableStateListOf<ActivityType>()
    /**
     * Private mutable holders behind read-only State views, so only this class changes discharge
     * and collection.
     */
    private val discharge = mutableStateOf(DischargeType.NONE)
    val selectedDischarge: State<DischargeType> = discharge
    private val collection = mutableStateOf(CollectionMethod.NONE)
    val selectedCollection: State<CollectionMethod> = collection

    /**
     * Null until load runs. It then holds the stored row or a new unsaved row with id 0. After the
     * first save it carries the real id, so later saves update instead of inserting.
     */
    private var log: CycleLogsEntity? = null

    fun load(date: LocalDate) {
        viewModelScope.launch {
            lock.withLock {
                // Only the first load of this view model reads the database; later calls do
                // nothing, even for another date.
                if (log != null) return@withLock
                val saved = dao.getLog(date)
                // A day with no stored row gets one with id 0, so its first save inserts.
                log = saved ?: CycleLogsEntity(cycleId = null, logDate = date)
                discharge.value = saved?.discharge ?: DischargeType.NONE
                collection.value = saved?.collectionMethod ?: CollectionMethod.NONE
                // Tag rows exist only for a stored log, so a new day starts with empty lists.
                saved?.let {
                    selectedSymptoms.addAll(dao.getSymptoms(it.id))
                    selectedCravings.addAll(dao.getCravings(it.id))
                    selectedActivities.addAll(dao.getActivities(it.id))
                }
            }
        }
    }

    fun toggleSymptom(type: SymptomType) = toggle(selectedSymptoms, type)

    fun toggleCraving(type: CravingType) = toggle(selectedCravings, type)

    fun toggleActivity(type: ActivityType) = toggle(selectedActivities, type)

    /** Tapping the chosen discharge again takes it back. */
    fun onDischargeSelected(type: DischargeType) {
        // Example: with DRY chosen, tapping DRY sets NONE, while tapping STICKY switches to
        // STICKY.
        discharge.value = if (discharge.value == type) DischargeType.NONE else type
        save()
    }

    fun onCollectionSelected(method: CollectionMethod) {
        // Unlike discharge, choosing the current method again keeps it.
        collection.value = method
        save()
    }

    /**
     * remove returns false when the value was absent, so one call either removes or adds. save
     * runs in both cases.
     */
    private fun <T> toggle(selected: MutableList<T>, value: T) {
        if (!selected.remove(value)) selected.add(value)
        save()
    }

    /** Writes the day's row (in the cycle holding the day, if any) and replaces its choices. */
    private fun save() {
        // Copied before launching, so the write records the choices as they were at this tap even
        // if later taps change the lists first.
        val symptoms = selectedSymptoms.toList()
        val cravings = selectedCravings.toList()
        val activities = selectedActivities.toList()
        val discharge = discharge.value
        val collection = collection.value
        // A write is not cancelled when the screen closes, so a reopened day loads it.
        viewModelScope.launch(NonCancellable) {
            lock.withLock {
                // Leaves without writing while load has not yet set log.
                val current = log ?: return@launch
                // The day is attached to whichever cycle holds it now, so a log moves to another
                // cycle on its next save after cycles change.
                val cycleId = cycleHolding(dao.getAllCycles().first(), current.logDate)?.id
                val row = current.copy(cycleId = cycleId, discharge = discharge, collectionMethod = collection)
                // Id 0 means not yet stored: insert and keep the new id. Otherwise the row is
                // updated in place.
                val id = if (row.id == 0) dao.insertLog(row).toInt() else row.id.also { dao.updateLog(row) }
                log = row.copy(id = id)
                // Deleting and then inserting replaces the whole set. With the lock held, no other
                // locked save or load runs between these steps.
                dao.deleteSymptoms(id)
                dao.deleteCravings(id)
                dao.deleteActivities(id)
                dao.insertSymptoms(symptoms.map { SymptomLogsEntity(logId = id, symptomType = it) })
                dao.insertCravings(cravings.map { CravingLogsEntity(logId = id, cravingType = it) })
                dao.insertActivities(activities.map { ActivityLogsEntity(logId = id, activityType = it) })
            }
        }
    }
}
