/*
 * Implements a Room database over eight SQLite tables: cycles, cycle_logs linked to it, and six
 * tag tables (mood, symptom, activity, craving, sex type, energy) each linked to cycle_logs. Room
 * gets a delegate from createOpenDelegate and calls it to build tables on a new database, around
 * migrations, to check the live schema, and on each open. The CREATE statements and the TableInfo
 * objects in onValidateSchema describe the same schema, so they must be changed together, along
 * with the identity hash written into room_master_table. The invalidation tracker and
 * clearAllTables list the same eight tables, and the DAO is built lazily on top of this database.
 */
package com.example.periodtapp.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PeriodtDatabase_Impl : PeriodtDatabase() {
  /**
   * Built on first access to periodtDao(). Kotlin's default lazy mode is synchronized, so threads
   * share one PeriodtDao_Impl, which is bound to this database.
   */
  private val _periodtDao: Lazy<PeriodtDao> = lazy {
    PeriodtDao_Impl(this)
  }

  /**
   * Builds the object Room uses to set up, migrate and check the SQLite file. All schema knowledge
   * for this database sits in this one anonymous object.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The first hash must equal the value
    // createAllTables stores in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "9655f3928497d15e2c370c353b95bc25", "eb5b5e953ad83348e171584ee4cc6ef7") {
      // Runs only on a new database. Every statement uses IF NOT EXISTS, so an object that already
      // exists is skipped instead of causing an error.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Root table. end_date, periodLength and cycleLength allow NULL, so a cycle can be stored
        // before it is finished. AUTOINCREMENT keeps ids from being reused after a delete.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cycles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER, `periodLength` INTEGER, `cycleLength` INTEGER)")
        // cycleId allows NULL, so a daily log can exist without a cycle. Deleting a cycle removes
        // its logs through the cascade, but only while foreign keys are on (see onOpen).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cycle_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cycleId` INTEGER, `log_date` INTEGER NOT NULL, `flow` TEXT, `spotting` TEXT, `discharge` TEXT, `collectionMethod` TEXT, FOREIGN KEY(`cycleId`) REFERENCES `cycles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on the foreign key column. It speeds up lookups of logs by cycle and the cascade
        // scan when a cycle is deleted. onValidateSchema expects this exact index name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cycle_logs_cycleId` ON `cycle_logs` (`cycleId`)")
        // Same pattern for all six tag tables: a required log_id pointing at cycle_logs with ON
        // DELETE CASCADE, one required TEXT value and an index on log_id. Deleting a cycle_logs
        // row removes all its tags, so deleting a cycle can cascade two levels down.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mood_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_id` INTEGER NOT NULL, `moodType` TEXT NOT NULL, FOREIGN KEY(`log_id`) REFERENCES `cycle_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mood_logs_log_id` ON `mood_logs` (`log_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `symptom_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_id` INTEGER NOT NULL, `symptomType` TEXT NOT NULL, FOREIGN KEY(`log_id`) REFERENCES `cycle_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_symptom_logs_log_id` ON `symptom_logs` (`log_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activity_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_id` INTEGER NOT NULL, `activityType` TEXT NOT NULL, FOREIGN KEY(`log_id`) REFERENCES `cycle_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_logs_log_id` ON `activity_logs` (`log_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `craving_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_id` INTEGER NOT NULL, `cravingType` TEXT NOT NULL, FOREIGN KEY(`log_id`) REFERENCES `cycle_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_craving_logs_log_id` ON `craving_logs` (`log_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sex_type_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_id` INTEGER NOT NULL, `sexType` TEXT NOT NULL, FOREIGN KEY(`log_id`) REFERENCES `cycle_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sex_type_logs_log_id` ON `sex_type_logs` (`log_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `energy_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_id` INTEGER NOT NULL, `energyType` TEXT NOT NULL, FOREIGN KEY(`log_id`) REFERENCES `cycle_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_energy_logs_log_id` ON `energy_logs` (`log_id`)")
        // Holds the schema identity in a single row with a fixed id. INSERT OR REPLACE overwrites
        // that row rather than adding a second one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9655f3928497d15e2c370c353b95bc25')")
      }

      // Removes the eight data tables but not room_master_table. The identity row therefore
      // survives until createAllTables replaces it.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `cycles`")
        connection.execSQL("DROP TABLE IF EXISTS `cycle_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `mood_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `symptom_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `activity_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `craving_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `sex_type_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `energy_logs`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open of the database.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up change tracking on this connection so that observers of the eight tables are
        // notified after writes.
        internalInitInvalidationTracker(connection)
      }

      // Removes FTS sync triggers before any migration step runs.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the live schema with the expected one, table by table, in the order the tables
      // are created. It returns at the first mismatch, so tables after a failing one are not
      // checked. Example: if end_date had been created NOT NULL, TableInfo.read would report
      // notNull true, equals would fail, and the result would be false with a message naming
      // cycles and CyclesEntity and showing the Expected and Found descriptions on their own
      // lines.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCycles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are column name, SQL type, NOT NULL flag, primary key position (1 for the
        // key, 0 otherwise), default value and origin. They must match the DDL in createAllTables
        // exactly.
        _columnsCycles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCycles.put("start_date", TableInfo.Column("start_date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCycles.put("end_date", TableInfo.Column("end_date", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCycles.put("periodLength", TableInfo.Column("periodLength", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCycles.put("cycleLength", TableInfo.Column("cycleLength", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // cycles references no other table and has no extra index, so both sets stay empty. The
        // live table must also have none, or the comparison fails.
        val _foreignKeysCycles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCycles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCycles: TableInfo = TableInfo("cycles", _columnsCycles, _foreignKeysCycles,
            _indicesCycles)
        // Reads the actual columns, foreign keys and indices of the table from SQLite on this
        // connection.
        val _existingCycles: TableInfo = TableInfo.read(connection, "cycles")
        if (!_infoCycles.equals(_existingCycles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cycles(com.example.periodtapp.db.CyclesEntity).
              | Expected:
              |""".trimMargin() + _infoCycles + """
              |
              | Found:
              |""".trimMargin() + _existingCycles)
        }
        val _columnsCycleLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCycleLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Nullable here (false) to match the nullable cycleId column in the CREATE statement.
        _columnsCycleLogs.put("cycleId", TableInfo.Column("cycleId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCycleLogs.put("log_date", TableInfo.Column("log_date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCycleLogs.put("flow", TableInfo.Column("flow", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCycleLogs.put("spotting", TableInfo.Column("spotting", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCycleLogs.put("discharge", TableInfo.Column("discharge", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCycleLogs.put("collectionMethod", TableInfo.Column("collectionMethod", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCycleLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are referenced table, ON DELETE action, ON UPDATE action, local columns
        // and referenced columns, in the same order as the CREATE clause.
        _foreignKeysCycleLogs.add(TableInfo.ForeignKey("cycles", "CASCADE", "NO ACTION",
            listOf("cycleId"), listOf("id")))
        val _indicesCycleLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        // Non-unique, ascending index on cycleId. A rename in the DDL without a matching change
        // here makes validation fail.
        _indicesCycleLogs.add(TableInfo.Index("index_cycle_logs_cycleId", false, listOf("cycleId"),
            listOf("ASC")))
        val _infoCycleLogs: TableInfo = TableInfo("cycle_logs", _columnsCycleLogs,
            _foreignKeysCycleLogs, _indicesCycleLogs)
        val _existingCycleLogs: TableInfo = TableInfo.read(connection, "cycle_logs")
        if (!_infoCycleLogs.equals(_existingCycleLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cycle_logs(com.example.periodtapp.db.CycleLogsEntity).
              | Expected:
              |""".trimMargin() + _infoCycleLogs + """
              |
              | Found:
              |""".trimMargin() + _existingCycleLogs)
        }
        val _columnsMoodLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMoodLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // log_id is required (true) in every tag table, so each tag row must belong to a log.
        _columnsMoodLogs.put("log_id", TableInfo.Column("log_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoodLogs.put("moodType", TableInfo.Column("moodType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoodLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Each tag table has exactly one foreign key, to cycle_logs.id, with cascading delete.
        _foreignKeysMoodLogs.add(TableInfo.ForeignKey("cycle_logs", "CASCADE", "NO ACTION",
            listOf("log_id"), listOf("id")))
        val _indicesMoodLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMoodLogs.add(TableInfo.Index("index_mood_logs_log_id", false, listOf("log_id"),
            listOf("ASC")))
        val _infoMoodLogs: TableInfo = TableInfo("mood_logs", _columnsMoodLogs,
            _foreignKeysMoodLogs, _indicesMoodLogs)
        val _existingMoodLogs: TableInfo = TableInfo.read(connection, "mood_logs")
        if (!_infoMoodLogs.equals(_existingMoodLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |mood_logs(com.example.periodtapp.db.MoodLogsEntity).
              | Expected:
              |""".trimMargin() + _infoMoodLogs + """
              |
              | Found:
              |""".trimMargin() + _existingMoodLogs)
        }
        // Same checks repeat for symptom_logs. Only the table name, the value column and the
        // entity name in the message differ.
        val _columnsSymptomLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSymptomLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSymptomLogs.put("log_id", TableInfo.Column("log_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSymptomLogs.put("symptomType", TableInfo.Column("symptomType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSymptomLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSymptomLogs.add(TableInfo.ForeignKey("cycle_logs", "CASCADE", "NO ACTION",
            listOf("log_id"), listOf("id")))
        val _indicesSymptomLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSymptomLogs.add(TableInfo.Index("index_symptom_logs_log_id", false,
            listOf("log_id"), listOf("ASC")))
        val _infoSymptomLogs: TableInfo = TableInfo("symptom_logs", _columnsSymptomLogs,
            _foreignKeysSymptomLogs, _indicesSymptomLogs)
        val _existingSymptomLogs: TableInfo = TableInfo.read(connection, "symptom_logs")
        if (!_infoSymptomLogs.equals(_existingSymptomLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |symptom_logs(com.example.periodtapp.db.SymptomLogsEntity).
              | Expected:
              |""".trimMargin() + _infoSymptomLogs + """
              |
              | Found:
              |""".trimMargin() + _existingSymptomLogs)
        }
        // Same checks for activity_logs.
        val _columnsActivityLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActivityLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityLogs.put("log_id", TableInfo.Column("log_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityLogs.put("activityType", TableInfo.Column("activityType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivityLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysActivityLogs.add(TableInfo.ForeignKey("cycle_logs", "CASCADE", "NO ACTION",
            listOf("log_id"), listOf("id")))
        val _indicesActivityLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActivityLogs.add(TableInfo.Index("index_activity_logs_log_id", false,
            listOf("log_id"), listOf("ASC")))
        val _infoActivityLogs: TableInfo = TableInfo("activity_logs", _columnsActivityLogs,
            _foreignKeysActivityLogs, _indicesActivityLogs)
        val _existingActivityLogs: TableInfo = TableInfo.read(connection, "activity_logs")
        if (!_infoActivityLogs.equals(_existingActivityLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |activity_logs(com.example.periodtapp.db.ActivityLogsEntity).
              | Expected:
              |""".trimMargin() + _infoActivityLogs + """
              |
              | Found:
              |""".trimMargin() + _existingActivityLogs)
        }
        // Same checks for craving_logs.
        val _columnsCravingLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCravingLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCravingLogs.put("log_id", TableInfo.Column("log_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCravingLogs.put("cravingType", TableInfo.Column("cravingType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCravingLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCravingLogs.add(TableInfo.ForeignKey("cycle_logs", "CASCADE", "NO ACTION",
            listOf("log_id"), listOf("id")))
        val _indicesCravingLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCravingLogs.add(TableInfo.Index("index_craving_logs_log_id", false,
            listOf("log_id"), listOf("ASC")))
        val _infoCravingLogs: TableInfo = TableInfo("craving_logs", _columnsCravingLogs,
            _foreignKeysCravingLogs, _indicesCravingLogs)
        val _existingCravingLogs: TableInfo = TableInfo.read(connection, "craving_logs")
        if (!_infoCravingLogs.equals(_existingCravingLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |craving_logs(com.example.periodtapp.db.CravingLogsEntity).
              | Expected:
              |""".trimMargin() + _infoCravingLogs + """
              |
              | Found:
              |""".trimMargin() + _existingCravingLogs)
        }
        // Same checks for sex_type_logs.
        val _columnsSexTypeLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSexTypeLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexTypeLogs.put("log_id", TableInfo.Column("log_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexTypeLogs.put("sexType", TableInfo.Column("sexType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSexTypeLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSexTypeLogs.add(TableInfo.ForeignKey("cycle_logs", "CASCADE", "NO ACTION",
            listOf("log_id"), listOf("id")))
        val _indicesSexTypeLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSexTypeLogs.add(TableInfo.Index("index_sex_type_logs_log_id", false,
            listOf("log_id"), listOf("ASC")))
        val _infoSexTypeLogs: TableInfo = TableInfo("sex_type_logs", _columnsSexTypeLogs,
            _foreignKeysSexTypeLogs, _indicesSexTypeLogs)
        val _existingSexTypeLogs: TableInfo = TableInfo.read(connection, "sex_type_logs")
        if (!_infoSexTypeLogs.equals(_existingSexTypeLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sex_type_logs(com.example.periodtapp.db.SexTypeLogsEntity).
              | Expected:
              |""".trimMargin() + _infoSexTypeLogs + """
              |
              | Found:
              |""".trimMargin() + _existingSexTypeLogs)
        }
        // Same checks for energy_logs, the last table in the sequence.
        val _columnsEnergyLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEnergyLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEnergyLogs.put("log_id", TableInfo.Column("log_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEnergyLogs.put("energyType", TableInfo.Column("energyType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEnergyLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEnergyLogs.add(TableInfo.ForeignKey("cycle_logs", "CASCADE", "NO ACTION",
            listOf("log_id"), listOf("id")))
        val _indicesEnergyLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEnergyLogs.add(TableInfo.Index("index_energy_logs_log_id", false,
            listOf("log_id"), listOf("ASC")))
        val _infoEnergyLogs: TableInfo = TableInfo("energy_logs", _columnsEnergyLogs,
            _foreignKeysEnergyLogs, _indicesEnergyLogs)
        val _existingEnergyLogs: TableInfo = TableInfo.read(connection, "energy_logs")
        if (!_infoEnergyLogs.equals(_existingEnergyLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |energy_logs(com.example.periodtapp.db.EnergyLogsEntity).
              | Expected:
              |""".trimMargin() + _infoEnergyLogs + """
              |
              | Found:
              |""".trimMargin() + _existingEnergyLogs)
        }
        // Reached only when all eight tables matched. A valid result carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Registers the eight tables whose changes observers can follow. The empty maps mean no shadow
   * tables or views are mapped onto them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cycles", "cycle_logs",
        "mood_logs", "symptom_logs", "activity_logs", "craving_logs", "sex_type_logs",
        "energy_logs")
  }

  /**
   * Deletes the rows of all eight tables. The tables and room_master_table themselves stay in
   * place.
   */
  public override fun clearAllTables() {
    // true tells the base class that these tables use foreign keys. cycle_logs and the six tag
    // tables all declare them.
    super.performClear(true, "cycles", "cycle_logs", "mood_logs", "symptom_logs", "activity_logs",
        "craving_logs", "sex_type_logs", "energy_logs")
  }

  /**
   * Maps the DAO interface to the converter classes its implementation reports. The base class
   * uses this to match the converters it was given to the DAO that needs them.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(PeriodtDao::class, PeriodtDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * This database names no auto-migration spec classes, so the returned set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are built from the supplied specs. The returned list is always empty,
   * whatever is passed in.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the one lazily created DAO. Repeated calls get the same instance.
   */
  public override fun periodtDao(): PeriodtDao = _periodtDao.value
}
