/*
 * Implements the app's Room database. It builds the SQLite open helper that creates, drops and
 * validates six tables at schema version 3, registers those tables for change tracking, empties
 * them on request and hands out six lazily built DAOs. Room drives the flow. createOpenHelper
 * wires in a delegate whose createAllTables runs on a new file and whose onValidateSchema compares
 * each live table with its expected shape. onOpen then stores the connection and starts
 * invalidation tracking before user callbacks fire. Every DAO is built from this same instance, so
 * all share one helper and tracker, and table names must stay in step across createAllTables,
 * dropAllTables, clearAllTables and createInvalidationTracker.
 */
package com.albevio.addtextphoto.data.db

import android.os.Build
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.FontDao
import app.data.dao.FontDaoImpl
import app.data.dao.GradientDao
import app.data.dao.GradientItemDaoImpl
import app.data.dao.GroupFontDao
import app.data.dao.GroupFontDaoImpl
import app.data.dao.GroupQuotesDao
import app.data.dao.GroupQuotesDaoImpl
import app.data.dao.GroupStickerDao
import app.data.dao.PaletteDao
import app.data.dao.PaletteDaoImpl
import app.data.dao.StickerDaoImpl
import java.util.Collections

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class TextOnPhotoDatabase_Impl : TextOnPhotoDatabase() {
  /**
   * Built on first use from this database and then reused; Kotlin's default lazy is synchronized,
   * so racing first calls still produce one instance. The implementation behind each interface is
   * fixed here, e.g. GroupStickerDao is served by StickerDaoImpl.
   */
  private val _groupStickerDao: Lazy<GroupStickerDao> = lazy {
    StickerDaoImpl(this)
  }

  private val _fontGroupDao: Lazy<FontDao> = lazy {
    FontDaoImpl(this)
  }

  private val _quotesDao: Lazy<GroupQuotesDao> = lazy {
    GroupQuotesDaoImpl(this)
  }

  private val _fontItemDao: Lazy<GroupFontDao> = lazy {
    GroupFontDaoImpl(this)
  }

  private val _gradientDao: Lazy<GradientDao> = lazy {
    GradientItemDaoImpl(this)
  }

  private val _paletteDao: Lazy<PaletteDao> = lazy {
    PaletteDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 3 is the schema version compared with the on-disk version to decide between
    // create, migrate or destructive recreate; the two hash literals are the identity and legacy
    // hashes RoomOpenHelper checks against room_master_table.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      // Runs only when the database file has no schema yet; IF NOT EXISTS keeps a repeat call from
      // failing on tables already present.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Booleans such as isPro and isDownloaded are stored as INTEGER NOT NULL, while nullable
        // fields such as timeCreate and text fields allow NULL; eventId is the sole primary key,
        // so inserting a second row with the same eventId conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupFont` (`eventId` INTEGER NOT NULL, `font` TEXT, `id` INTEGER NOT NULL, `eventName` TEXT, `urlThumb` TEXT, `isPro` INTEGER NOT NULL, `urlZip` TEXT, `isDownloaded` INTEGER NOT NULL, `timeCreate` INTEGER, PRIMARY KEY(`eventId`))")
        // Shares the font table's trailing columns (id, eventName, urlThumb, isPro, urlZip,
        // isDownloaded, timeCreate) and adds sticker-specific ones; 17 columns in total, matching
        // the map capacity in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupSticker` (`eventId` INTEGER NOT NULL, `urlPreview` TEXT, `number` INTEGER NOT NULL, `stickerArrayList` TEXT, `urlIconTop` TEXT, `pathDownloadPerSticker` TEXT, `idBegin` INTEGER NOT NULL, `idEnd` INTEGER NOT NULL, `idViewAds` TEXT, `imgType` TEXT, `id` INTEGER NOT NULL, `eventName` TEXT, `urlThumb` TEXT, `isPro` INTEGER NOT NULL, `urlZip` TEXT, `isDownloaded` INTEGER NOT NULL, `timeCreate` INTEGER, PRIMARY KEY(`eventId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupQuotes` (`eventId` INTEGER NOT NULL, `eventName` TEXT, `list` TEXT, PRIMARY KEY(`eventId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupFontItem` (`eventId` INTEGER NOT NULL, `cateFont` TEXT, `desFont` TEXT, `cateFontThumb` TEXT, `isProPackageFont` INTEGER NOT NULL, `viewAdsToDownloadPackageFont` INTEGER NOT NULL, `isFreePackageFont` INTEGER NOT NULL, `urlZip` TEXT, `fonts` TEXT, PRIMARY KEY(`eventId`))")
        // PaletteItem and GradientItem have identical column layouts keyed by id, so a column
        // change to one entity does not carry over to the other's SQL or validation block.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteItem` (`id` INTEGER NOT NULL, `title` TEXT, `colors` TEXT, `size` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `isWatchAdsReward` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, `dateCreate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `GradientItem` (`id` INTEGER NOT NULL, `title` TEXT, `colors` TEXT, `size` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `isWatchAdsReward` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, `dateCreate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Holds the schema identity hash; INSERT OR REPLACE on a fixed id keeps exactly one row no
        // matter how often creation runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2449bf1b03254a767049a416a57a5db4')")
      }

      // Used for destructive recreation: all six tables are dropped first, then each registered
      // callback gets onDestructiveMigration with the now-empty database.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `GroupFont`")
        db.execSQL("DROP TABLE IF EXISTS `GroupSticker`")
        db.execSQL("DROP TABLE IF EXISTS `GroupQuotes`")
        db.execSQL("DROP TABLE IF EXISTS `GroupFontItem`")
        db.execSQL("DROP TABLE IF EXISTS `PaletteItem`")
        db.execSQL("DROP TABLE IF EXISTS `GradientItem`")
        // mCallbacks is null when the builder registered none, so the loop is skipped rather than
        // failing.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Fires after createAllTables on a brand-new database, letting registered callbacks seed
      // data; it is not called on later opens.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Storing mDatabase before initialising the invalidation tracker matters: the tracker needs
      // the live connection, and user onOpen callbacks run last so they see a fully ready
      // database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Nothing needs to happen before migrations run.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      // After any migration, leftover full-text-search sync triggers are removed; the shadow table
      // map in createInvalidationTracker is empty, so no such tables are expected.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override
          // Rebuilds the expected shape of each table and compares it with what SQLite reports;
          // the first mismatch returns a failed result naming the table, so later tables are not
          // checked.
          fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity 9 equals the GroupFont column count; each map key must equal the column name
        // inside its Column.
        val _columnsGroupFont: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        // Column arguments are name, SQL type, not-null flag, primary key position (1 for the key,
        // 0 otherwise), default value (none here) and origin; eventId is position 1 to match
        // PRIMARY KEY(`eventId`).
        _columnsGroupFont.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFont.put("font", TableInfo.Column("font", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFont.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFont.put("eventName", TableInfo.Column("eventName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFont.put("urlThumb", TableInfo.Column("urlThumb", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFont.put("isPro", TableInfo.Column("isPro", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFont.put("urlZip", TableInfo.Column("urlZip", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFont.put("isDownloaded", TableInfo.Column("isDownloaded", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFont.put("timeCreate", TableInfo.Column("timeCreate", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The empty foreign-key and index sets mean the live table must also have none; adding an
        // index in SQL alone would make validation fail.
        val _foreignKeysGroupFont: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGroupFont: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGroupFont: TableInfo = TableInfo("GroupFont", _columnsGroupFont,
            _foreignKeysGroupFont, _indicesGroupFont)
        // Reads the existing table's columns, foreign keys and indices from the open database for
        // comparison.
        val _existingGroupFont: TableInfo = TableInfo.read(db, "GroupFont")
        // Equality covers every column attribute, so for example a live eventId that allowed NULL,
        // or a missing timeCreate column, makes this branch return failure.
        if (!_infoGroupFont.equals(_existingGroupFont)) {
          // The message embeds both the expected and the found TableInfo so the mismatch can be
          // read directly from the failure report.
          return RoomOpenHelper.ValidationResult(false,
              "GroupFont(com.albevio.addtextphoto.data.db.entity.GroupFont).\n Expected:\n" +
              _infoGroupFont + "\n Found:\n" + _existingGroupFont)
        }
        // Capacity 17 matches the GroupSticker column count in createAllTables.
        val _columnsGroupSticker: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(17)
        _columnsGroupSticker.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("urlPreview", TableInfo.Column("urlPreview", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("number", TableInfo.Column("number", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("stickerArrayList", TableInfo.Column("stickerArrayList", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("urlIconTop", TableInfo.Column("urlIconTop", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("pathDownloadPerSticker", TableInfo.Column("pathDownloadPerSticker",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("idBegin", TableInfo.Column("idBegin", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("idEnd", TableInfo.Column("idEnd", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("idViewAds", TableInfo.Column("idViewAds", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("imgType", TableInfo.Column("imgType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("eventName", TableInfo.Column("eventName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("urlThumb", TableInfo.Column("urlThumb", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("isPro", TableInfo.Column("isPro", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("urlZip", TableInfo.Column("urlZip", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("isDownloaded", TableInfo.Column("isDownloaded", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupSticker.put("timeCreate", TableInfo.Column("timeCreate", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGroupSticker: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesGroupSticker: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGroupSticker: TableInfo = TableInfo("GroupSticker", _columnsGroupSticker,
            _foreignKeysGroupSticker, _indicesGroupSticker)
        val _existingGroupSticker: TableInfo = TableInfo.read(db, "GroupSticker")
        if (!_infoGroupSticker.equals(_existingGroupSticker)) {
          return RoomOpenHelper.ValidationResult(false,
              "GroupSticker(com.albevio.addtextphoto.data.db.entity.GroupSticker).\n Expected:\n" +
              _infoGroupSticker + "\n Found:\n" + _existingGroupSticker)
        }
        // GroupQuotes has three columns; only eventId is required and it is the primary key.
        val _columnsGroupQuotes: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsGroupQuotes.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupQuotes.put("eventName", TableInfo.Column("eventName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupQuotes.put("list", TableInfo.Column("list", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGroupQuotes: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesGroupQuotes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGroupQuotes: TableInfo = TableInfo("GroupQuotes", _columnsGroupQuotes,
            _foreignKeysGroupQuotes, _indicesGroupQuotes)
        val _existingGroupQuotes: TableInfo = TableInfo.read(db, "GroupQuotes")
        if (!_infoGroupQuotes.equals(_existingGroupQuotes)) {
          return RoomOpenHelper.ValidationResult(false,
              "GroupQuotes(com.albevio.addtextphoto.data.db.entity.GroupQuotes).\n Expected:\n" +
              _infoGroupQuotes + "\n Found:\n" + _existingGroupQuotes)
        }
        // Three flag columns here (isProPackageFont, viewAdsToDownloadPackageFont,
        // isFreePackageFont) are NOT NULL integers, while the descriptive text columns may be
        // NULL.
        val _columnsGroupFontItem: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsGroupFontItem.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFontItem.put("cateFont", TableInfo.Column("cateFont", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFontItem.put("desFont", TableInfo.Column("desFont", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFontItem.put("cateFontThumb", TableInfo.Column("cateFontThumb", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFontItem.put("isProPackageFont", TableInfo.Column("isProPackageFont", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFontItem.put("viewAdsToDownloadPackageFont",
            TableInfo.Column("viewAdsToDownloadPackageFont", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFontItem.put("isFreePackageFont", TableInfo.Column("isFreePackageFont",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFontItem.put("urlZip", TableInfo.Column("urlZip", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupFontItem.put("fonts", TableInfo.Column("fonts", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGroupFontItem: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesGroupFontItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGroupFontItem: TableInfo = TableInfo("GroupFontItem", _columnsGroupFontItem,
            _foreignKeysGroupFontItem, _indicesGroupFontItem)
        val _existingGroupFontItem: TableInfo = TableInfo.read(db, "GroupFontItem")
        if (!_infoGroupFontItem.equals(_existingGroupFontItem)) {
          return RoomOpenHelper.ValidationResult(false,
              "GroupFontItem(com.albevio.addtextphoto.data.db.entity.GroupFontItem).\n Expected:\n" +
              _infoGroupFontItem + "\n Found:\n" + _existingGroupFontItem)
        }
        // Unlike the group tables, the key column is id, and dateCreate is NOT NULL, whereas
        // timeCreate in the group tables may be NULL.
        val _columnsPaletteItem: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsPaletteItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaletteItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaletteItem.put("colors", TableInfo.Column("colors", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaletteItem.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaletteItem.put("isPro", TableInfo.Column("isPro", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaletteItem.put("isFree", TableInfo.Column("isFree", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaletteItem.put("isWatchAdsReward", TableInfo.Column("isWatchAdsReward", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaletteItem.put("isCustom", TableInfo.Column("isCustom", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaletteItem.put("dateCreate", TableInfo.Column("dateCreate", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaletteItem: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPaletteItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPaletteItem: TableInfo = TableInfo("PaletteItem", _columnsPaletteItem,
            _foreignKeysPaletteItem, _indicesPaletteItem)
        val _existingPaletteItem: TableInfo = TableInfo.read(db, "PaletteItem")
        if (!_infoPaletteItem.equals(_existingPaletteItem)) {
          return RoomOpenHelper.ValidationResult(false,
              "PaletteItem(com.albevio.addtextphoto.data.db.entity.PaletteItem).\n Expected:\n" +
              _infoPaletteItem + "\n Found:\n" + _existingPaletteItem)
        }
        // Same expected layout as PaletteItem, checked independently against the live GradientItem
        // table.
        val _columnsGradientItem: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsGradientItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGradientItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGradientItem.put("colors", TableInfo.Column("colors", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGradientItem.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGradientItem.put("isPro", TableInfo.Column("isPro", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGradientItem.put("isFree", TableInfo.Column("isFree", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGradientItem.put("isWatchAdsReward", TableInfo.Column("isWatchAdsReward", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGradientItem.put("isCustom", TableInfo.Column("isCustom", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGradientItem.put("dateCreate", TableInfo.Column("dateCreate", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGradientItem: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesGradientItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGradientItem: TableInfo = TableInfo("GradientItem", _columnsGradientItem,
            _foreignKeysGradientItem, _indicesGradientItem)
        val _existingGradientItem: TableInfo = TableInfo.read(db, "GradientItem")
        if (!_infoGradientItem.equals(_existingGradientItem)) {
          return RoomOpenHelper.ValidationResult(false,
              "GradientItem(com.albevio.addtextphoto.data.db.entity.GradientItem).\n Expected:\n" +
              _infoGradientItem + "\n Found:\n" + _existingGradientItem)
        }
        // Reached only when all six tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2449bf1b03254a767049a416a57a5db4", "9527a220c2c9cf332f2ef22aaa1c31dd")
    // The helper is named after the configured database name and uses the RoomOpenHelper above as
    // its callback, so create, upgrade and open events all pass through the delegate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory comes from the builder configuration, so the actual SQLite helper implementation
    // is chosen there, not here.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No full-text shadow tables and no views are registered; the six names listed are the tables
   * observers can subscribe to, and a table left out would never trigger change notifications.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "GroupFont", "GroupSticker",
        "GroupQuotes", "GroupFontItem", "PaletteItem", "GradientItem")
  }

  /**
   * Deletes every row from the six tables in a single transaction, then checkpoints and compacts
   * the file.
   */
  public override fun clearAllTables() {
    // Calling from the main thread is rejected because the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // On API 21 and later foreign key checks are deferred inside the transaction; earlier versions
    // turn enforcement off around it instead.
    val _supportsDeferForeignKeys: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        // Defers foreign key checks to commit so the order of the DELETE statements below cannot
        // trip a constraint midway.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      _db.execSQL("DELETE FROM `GroupFont`")
      _db.execSQL("DELETE FROM `GroupSticker`")
      _db.execSQL("DELETE FROM `GroupQuotes`")
      _db.execSQL("DELETE FROM `GroupFontItem`")
      _db.execSQL("DELETE FROM `PaletteItem`")
      _db.execSQL("DELETE FROM `GradientItem`")
      // Without this mark, endTransaction in the finally block rolls the deletes back.
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a DELETE throws, so the transaction is always closed and enforcement
      // restored.
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // The cursor is closed right away; the query is issued only for its effect of writing the
      // WAL contents back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped if a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Declares, for each DAO interface, the type converters it needs from the builder; every list is
   * empty, so none has to be supplied.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(FontDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(GroupStickerDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(GroupQuotesDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(GroupFontDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(GradientDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PaletteDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No automatic migration specs are needed, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Contributes no automatic migrations; moving from another schema version relies on whatever
       * migrations or fallback the builder configures.
       */
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns the shared lazy instance, so repeated calls yield the same DAO object.
   */
  public override fun getGroupStickerDao(): GroupStickerDao = _groupStickerDao.value

  public override fun getFontGroupDao(): FontDao = _fontGroupDao.value

  public override fun getQuotesDao(): GroupQuotesDao = _quotesDao.value

  public override fun getFontItemDao(): GroupFontDao = _fontItemDao.value

  public override fun getGradientDao(): GradientDao = _gradientDao.value

  public override fun getPaletteDao(): PaletteDao = _paletteDao.value
}
