/*
 * Implements PeriodtDao with SQL statements run through Room's connection helpers. Each write goes
 * through an adapter whose createQuery gives the SQL and whose bind fills the placeholders by
 * position. The shared helpers bindCycle and bindLog keep the column order of insert and update
 * the same. Reads map rows back by column name, so SELECT * column order does not matter. The
 * binds, however, depend on the exact placeholder order of each statement.
 */
package com.example.periodtapp.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDate
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * PeriodtDao in the form of Room 2.7's generated code: statements run on connections handed out by
 * performSuspending, and queries behind a Flow re-run through createFlow when a table they read
 * changes. Dates go through [Converters]; enums are stored by name.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PeriodtDao_Impl(
  __db: RoomDatabase,
) : PeriodtDao {
  private val __db: RoomDatabase = __db

  /**
   * Binding id 0 makes nullif(?, 0) yield NULL, so SQLite assigns a new id. Any other id is
   * inserted as given, and OR ABORT fails the statement if that id already exists.
   */
  private val __insertAdapterOfCyclesEntity: EntityInsertAdapter<CyclesEntity> =
      object : EntityInsertAdapter<CyclesEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `cycles` (`id`,`start_date`,`end_date`,`periodLength`,`cycleLength`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CyclesEntity) {
      bindCycle(statement, entity)
    }
  }

  /**
   * The SET list writes all five columns in bindCycle's order, and placeholder 6 is the WHERE id,
   * so bind adds it last. Reordering columns in the SQL or in bindCycle without the other writes
   * values into the wrong columns.
   */
  private val __updateAdapterOfCyclesEntity: EntityDeleteOrUpdateAdapter<CyclesEntity> =
      object : EntityDeleteOrUpdateAdapter<CyclesEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `cycles` SET `id` = ?,`start_date` = ?,`end_date` = ?,`periodLength` = ?,`cycleLength` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CyclesEntity) {
      bindCycle(statement, entity)
      statement.bindLong(6, entity.id.toLong())
    }
  }

  /**
   * Same id rule as the cycles insert; the seven placeholders follow bindLog's order.
   */
  private val __insertAdapterOfCycleLogsEntity: EntityInsertAdapter<CycleLogsEntity> =
      object : EntityInsertAdapter<CycleLogsEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `cycle_logs` (`id`,`cycleId`,`log_date`,`flow`,`spotting`,`discharge`,`collectionMethod`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CycleLogsEntity) {
      bindLog(statement, entity)
    }
  }

  /**
   * The WHERE id is placeholder 8, bound after bindLog's seven.
   */
  private val __updateAdapterOfCycleLogsEntity: EntityDeleteOrUpdateAdapter<CycleLogsEntity> =
      object : EntityDeleteOrUpdateAdapter<CycleLogsEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `cycle_logs` SET `id` = ?,`cycleId` = ?,`log_date` = ?,`flow` = ?,`spotting` = ?,`discharge` = ?,`collectionMethod` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CycleLogsEntity) {
      bindLog(statement, entity)
      statement.bindLong(8, entity.id.toLong())
    }
  }

  /**
   * Stores the enum constant's name as text. insert(connection, list) runs this statement once per
   * element.
   */
  private val __insertAdapterOfSymptomLogsEntity: EntityInsertAdapter<SymptomLogsEntity> =
      object : EntityInsertAdapter<SymptomLogsEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `symptom_logs` (`id`,`log_id`,`symptomType`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SymptomLogsEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.logId.toLong())
      statement.bindText(3, entity.symptomType.name)
    }
  }

  /**
   * Same layout as the symptom insert, keyed by log_id.
   */
  private val __insertAdapterOfCravingLogsEntity: EntityInsertAdapter<CravingLogsEntity> =
      object : EntityInsertAdapter<CravingLogsEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `craving_logs` (`id`,`log_id`,`cravingType`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CravingLogsEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.logId.toLong())
      statement.bindText(3, entity.cravingType.name)
    }
  }

  /**
   * Same layout as the symptom insert, keyed by log_id.
   */
  private val __insertAdapterOfActivityLogsEntity: EntityInsertAdapter<ActivityLogsEntity> =
      object : EntityInsertAdapter<ActivityLogsEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `activity_logs` (`id`,`log_id`,`activityType`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ActivityLogsEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.logId.toLong())
      statement.bindText(3, entity.activityType.name)
    }
  }

  /**
   * The flag false means the query runs outside a transaction. The table list names only cycles,
   * so writes to other tables do not re-run it.
   */
  public override fun getAllCycles(): Flow<List<CyclesEntity>> {
    val _sql: String = "SELECT * FROM cycles ORDER BY start_date"
    return createFlow(__db, false, arrayOf("cycles")) { _connection ->
      _connection.prepare(_sql).use { _stmt -> readCycles(_stmt) }
    }
  }

  /**
   * Read-only connection, no transaction. id is the primary key, so at most one row matches, and
   * an empty result gives null.
   */
  public override suspend fun getCycle(id: Int): CyclesEntity? {
    val _sql: String = "SELECT * FROM cycles WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, id.toLong())
        readCycles(_stmt).firstOrNull()
      }
    }
  }

  /**
   * Writer connection inside a transaction. Returns SQLite's new 64-bit rowid; EditPeriodViewModel
   * ignores it.
   */
  public override suspend fun insertCycle(cycle: CyclesEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfCyclesEntity.insertAndReturnId(_connection, cycle)
  }

  /**
   * handleMultiple updates each element in turn inside one transaction, so if one update fails
   * none of the list's updates stay. An empty list writes nothing.
   */
  public override suspend fun updateCycles(cycles: List<CyclesEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCyclesEntity.handleMultiple(_connection, cycles)
  }

  /**
   * Re-runs only on writes to cycle_logs; tag-table changes do not trigger it.
   */
  public override fun getAllLogs(): Flow<List<CycleLogsEntity>> {
    val _sql: String = "SELECT * FROM cycle_logs ORDER BY log_date"
    return createFlow(__db, false, arrayOf("cycle_logs")) { _connection ->
      _connection.prepare(_sql).use { _stmt -> readLogs(_stmt) }
    }
  }

  /**
   * The date is bound as its epoch day, matching how bindLog stores log_date. The query sets no
   * order, so with several rows on one day, whichever row steps first is returned.
   */
  public override suspend fun getLog(date: LocalDate): CycleLogsEntity? {
    val _sql: String = "SELECT * FROM cycle_logs WHERE log_date = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, Converters.toEpochDay(date))
        readLogs(_stmt).firstOrNull()
      }
    }
  }

  /**
   * Returns the rowid as a Long; LogViewModel narrows it with toInt.
   */
  public override suspend fun insertLog(log: CycleLogsEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfCycleLogsEntity.insertAndReturnId(_connection, log)
  }

  /**
   * Updates a single row by id inside a write transaction.
   */
  public override suspend fun updateLog(log: CycleLogsEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfCycleLogsEntity.handle(_connection, log)
  }

  /**
   * valueOf throws on a stored name that matches no constant, so the whole call fails rather than
   * skipping that row.
   */
  public override suspend fun getSymptoms(logId: Int): List<SymptomType> =
      readNames("SELECT symptomType FROM symptom_logs WHERE log_id = ?", logId).map {
    SymptomType.valueOf(it)
  }

  public override suspend fun getCravings(logId: Int): List<CravingType> =
      readNames("SELECT cravingType FROM craving_logs WHERE log_id = ?", logId).map {
    CravingType.valueOf(it)
  }

  public override suspend fun getActivities(logId: Int): List<ActivityType> =
      readNames("SELECT activityType FROM activity_logs WHERE log_id = ?", logId).map {
    ActivityType.valueOf(it)
  }

  /**
   * Removes every tag row of the log. The caller re-inserts the current choices afterward.
   */
  public override suspend fun deleteSymptoms(logId: Int): Unit =
      deleteByLogId("DELETE FROM symptom_logs WHERE log_id = ?", logId)

  public override suspend fun deleteCravings(logId: Int): Unit =
      deleteByLogId("DELETE FROM craving_logs WHERE log_id = ?", logId)

  public override suspend fun deleteActivities(logId: Int): Unit =
      deleteByLogId("DELETE FROM activity_logs WHERE log_id = ?", logId)

  /**
   * The whole list goes in within one transaction; an empty list inserts nothing.
   */
  public override suspend fun insertSymptoms(symptoms: List<SymptomLogsEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSymptomLogsEntity.insert(_connection, symptoms)
  }

  public override suspend fun insertCravings(cravings: List<CravingLogsEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCravingLogsEntity.insert(_connection, cravings)
  }

  public override suspend fun insertActivities(activities: List<ActivityLogsEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityLogsEntity.insert(_connection, activities)
  }

  /**
   * Positions 1–5 follow the column list of both cycle statements. Nullable values are bound as
   * SQL NULL, so a missing end date reads back as null rather than a default.
   */
  private fun bindCycle(statement: SQLiteStatement, entity: CyclesEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, Converters.toEpochDay(entity.startDate))
    bindNullableLong(statement, 3, entity.endDate?.let { Converters.toEpochDay(it) })
    bindNullableLong(statement, 4, entity.periodLength?.toLong())
    bindNullableLong(statement, 5, entity.cycleLength?.toLong())
  }

  /**
   * Enums go in by name, for example DischargeType.EGG_WHITE as "EGG_WHITE". Null fields stay
   * NULL.
   */
  private fun bindLog(statement: SQLiteStatement, entity: CycleLogsEntity) {
    statement.bindLong(1, entity.id.toLong())
    bindNullableLong(statement, 2, entity.cycleId?.toLong())
    statement.bindLong(3, Converters.toEpochDay(entity.logDate))
    bindNullableText(statement, 4, entity.flow)
    bindNullableText(statement, 5, entity.spotting)
    bindNullableText(statement, 6, entity.discharge?.name)
    bindNullableText(statement, 7, entity.collectionMethod?.name)
  }

  /**
   * SQLiteStatement has no nullable bind, so null is sent through bindNull.
   */
  private fun bindNullableLong(statement: SQLiteStatement, index: Int, value: Long?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
  }

  private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  /**
   * Column indexes are looked up by name once, before stepping, and getColumnIndexOrThrow fails
   * fast if a column is missing. Each nullable column is tested with isNull first, because getLong
   * on SQL NULL yields 0, which would turn a missing end date into 1970-01-01.
   */
  private fun readCycles(_stmt: SQLiteStatement): List<CyclesEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
    val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
    val _columnIndexOfPeriodLength: Int = getColumnIndexOrThrow(_stmt, "periodLength")
    val _columnIndexOfCycleLength: Int = getColumnIndexOrThrow(_stmt, "cycleLength")
    val _result: MutableList<CyclesEntity> = mutableListOf()
    // step() returns false after the last row, so an empty result gives an empty list.
    while (_stmt.step()) {
      _result.add(CyclesEntity(
        id = _stmt.getLong(_columnIndexOfId).toInt(),
        startDate = Converters.fromEpochDay(_stmt.getLong(_columnIndexOfStartDate)),
        endDate = if (_stmt.isNull(_columnIndexOfEndDate)) null else
            Converters.fromEpochDay(_stmt.getLong(_columnIndexOfEndDate)),
        periodLength = if (_stmt.isNull(_columnIndexOfPeriodLength)) null else
            _stmt.getLong(_columnIndexOfPeriodLength).toInt(),
        cycleLength = if (_stmt.isNull(_columnIndexOfCycleLength)) null else
            _stmt.getLong(_columnIndexOfCycleLength).toInt()))
    }
    return _result
  }

  /**
   * Same pattern as readCycles. Discharge and collection method are rebuilt with valueOf, which
   * throws on a name that matches no constant.
   */
  private fun readLogs(_stmt: SQLiteStatement): List<CycleLogsEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfCycleId: Int = getColumnIndexOrThrow(_stmt, "cycleId")
    val _columnIndexOfLogDate: Int = getColumnIndexOrThrow(_stmt, "log_date")
    val _columnIndexOfFlow: Int = getColumnIndexOrThrow(_stmt, "flow")
    val _columnIndexOfSpotting: Int = getColumnIndexOrThrow(_stmt, "spotting")
    val _columnIndexOfDischarge: Int = getColumnIndexOrThrow(_stmt, "discharge")
    val _columnIndexOfCollectionMethod: Int = getColumnIndexOrThrow(_stmt, "collectionMethod")
    val _result: MutableList<CycleLogsEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(CycleLogsEntity(
        id = _stmt.getLong(_columnIndexOfId).toInt(),
        cycleId = if (_stmt.isNull(_columnIndexOfCycleId)) null else
            _stmt.getLong(_columnIndexOfCycleId).toInt(),
        logDate = Converters.fromEpochDay(_stmt.getLong(_columnIndexOfLogDate)),
        flow = if (_stmt.isNull(_columnIndexOfFlow)) null else _stmt.getText(_columnIndexOfFlow),
        spotting = if (_stmt.isNull(_columnIndexOfSpotting)) null else
            _stmt.getText(_columnIndexOfSpotting),
        discharge = if (_stmt.isNull(_columnIndexOfDischarge)) null else
            DischargeType.valueOf(_stmt.getText(_columnIndexOfDischarge)),
        collectionMethod = if (_stmt.isNull(_columnIndexOfCollectionMethod)) null else
            CollectionMethod.valueOf(_stmt.getText(_columnIndexOfCollectionMethod))))
    }
    return _result
  }

  /**
   * Each tag query selects a single name column, so index 0 is the only column read. Runs
   * read-only, with no transaction.
   */
  private suspend fun readNames(_sql: String, logId: Int): List<String> =
      performSuspending(__db, true, false) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindLong(1, logId.toLong())
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        _result.add(_stmt.getText(0))
      }
      _result
    }
  }

  /**
   * A DELETE returns no rows, so a single step() runs it to completion. The delete runs inside a
   * write transaction.
   */
  private suspend fun deleteByLogId(_sql: String, logId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindLong(1, logId.toLong())
      _stmt.step()
    }
  }

  public companion object {
    /** No converter of this DAO is a @ProvidedTypeConverter, so none is required. */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
