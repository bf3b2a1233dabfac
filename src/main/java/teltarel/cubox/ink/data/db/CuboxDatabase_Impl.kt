/*
 * A concrete Room database that builds each DAO lazily, opens through CardDatabaseCallback and
 * tells Room which tables to watch and clear. The three table names appear in both the
 * invalidation tracker and clearAllTables, so the two lists must stay in step. No type converters
 * or auto-migrations are declared.
 */
package teltarel.cubox.ink.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.CardDao
import unnamed.CardDao_Impl
import unnamed.CardDatabaseCallback
import unnamed.MarkDao
import unnamed.MarkDao_Impl
import unnamed.SummaryDao
import unnamed.SummaryDao_Impl

/** CuboxDatabase 的实现，提供 cardDao() 等访问器与实现方法。 */
class CuboxDatabase_Impl : CuboxDatabase() {
  /**
   * Each DAO is created on its first access and reused after that. Kotlin's default lazy is
   * synchronized, so concurrent callers get the same instance.
   */
  private val _cardDao: Lazy<CardDao> = lazy {
    CardDao_Impl(this)
  }

  private val _markDao: Lazy<MarkDao> = lazy {
    MarkDao_Impl(this)
  }

  private val _summaryDao: Lazy<SummaryDao> = lazy {
    SummaryDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openCallback: RoomOpenDelegate = CardDatabaseCallback(this)
    return _openCallback
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, so there are no shadow tables or views. Only writes to card, mark or
    // summary invalidate observers.
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "card", "mark", "summary")
  }

  override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Each DAO is registered with an empty list, so none of them needs a type converter.
    _typeConvertersMap.put(CardDao::class, emptyList())
    _typeConvertersMap.put(MarkDao::class, emptyList())
    _typeConvertersMap.put(SummaryDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // This set and the list below are both empty, so Room runs no generated auto-migrations here.
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Deletes rows from the same three tables the tracker watches. A table added to one list belongs
   * in the other.
   */
  override fun clearAllTables() = performClear(false, "card", "mark", "summary")

  /** Room's protected internalInitInvalidationTracker, for the open delegate. */
  fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  override fun cardDao(): CardDao = _cardDao.value

  override fun markDao(): MarkDao = _markDao.value

  override fun summaryDao(): SummaryDao = _summaryDao.value
}
