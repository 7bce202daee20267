/*
 * Supplies the concrete database that Room opens for AppDatabase. createOpenHelper builds an open
 * helper whose delegate creates, drops and opens the four tables. createInvalidationTracker lists
 * the same tables so observers learn of writes. clearAllTables empties every table in one
 * transaction. Each DAO getter builds its DAO once and then reuses it. The table names in
 * createAllTables, dropAllTables, createInvalidationTracker and clearAllTables must stay in step,
 * or a table would be left uncreated, undropped, unobserved or uncleared.
 */
package app.keyboard.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norletor.phonekeyboard.data.local.ClipboardDAO;
import com.norletor.phonekeyboard.data.local.KeyboardModelDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What Room's processor generates for AppDatabase: schema version 1, four tables. */
public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * Volatile, so a DAO written inside the synchronized block is seen by threads that take the
	 * unlocked fast path in the getters.
	 */
	private volatile KeyboardModelDAO _keyboardModelDAO;
	private volatile ClipboardDAO _clipboardDAO;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
		// The 1 given to Delegate is the schema version the helper checks the opened file against
		// to decide whether to create it, migrate it or leave it as is.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(final SupportSQLiteDatabase db) {
				db.execSQL("CREATE TABLE IF NOT EXISTS `KeyboardModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `keyMap` TEXT NOT NULL, `defaultKeyBackground` TEXT, `keyboardBackground` TEXT NOT NULL, `keyboardForeground` TEXT, `previewBackground` TEXT, `popupBackground` TEXT, `effectImage` TEXT, `keyTextColor` TEXT NOT NULL, `keyTextSize` REAL NOT NULL, `keyFont` TEXT NOT NULL, `keySmallFont` TEXT NOT NULL, `distanceTextToBottom` INTEGER, `distanceTextToBottomException` TEXT NOT NULL, `isDrawTopKey` INTEGER NOT NULL, `previewLayout` TEXT, `actionTint` TEXT, `keyTextLabelColor` TEXT, `keyboardType` TEXT NOT NULL, `keyDrawableList` TEXT NOT NULL, `keyColorList` TEXT NOT NULL, `displayedName` TEXT NOT NULL, `keySearchMap` TEXT, `colorSearchMap` TEXT, PRIMARY KEY(`id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS `StickerModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sticker` TEXT NOT NULL, `displayedName` TEXT NOT NULL, PRIMARY KEY(`id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS `KeyboardCategory` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `giphyKeyword` TEXT, PRIMARY KEY(`id`))");
				// Clipboard rows are keyed by time, so two entries saved with the same time value
				// collide on the primary key.
				db.execSQL("CREATE TABLE IF NOT EXISTS `ClipboardModel` (`text` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`time`))");
				// room_master_table keeps the identity hash written next, which later opens
				// compare with this schema.
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6f0c2a7d5e94f7c8a1e3d2b9c4f6a01')");
			}

			@Override
			public void dropAllTables(final SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `KeyboardModel`");
				db.execSQL("DROP TABLE IF EXISTS `StickerModel`");
				db.execSQL("DROP TABLE IF EXISTS `KeyboardCategory`");
				db.execSQL("DROP TABLE IF EXISTS `ClipboardModel`");
				// Listeners hear of the destructive migration only after all four tables are
				// dropped; the null check covers a database with no callbacks registered.
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onDestructiveMigration(db);
					}
				}
			}

			@Override
			public void onCreate(final SupportSQLiteDatabase db) {
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onCreate(db);
					}
				}
			}

			@Override
			public void onOpen(final SupportSQLiteDatabase db) {
				// mDatabase and the invalidation tracker are set up first, so user onOpen
				// callbacks run against a database already hooked for change tracking.
				mDatabase = db;
				internalInitInvalidationTracker(db);
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onOpen(db);
					}
				}
			}

			@Override
			public void onPreMigrate(final SupportSQLiteDatabase db) {
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override
			public void onPostMigrate(final SupportSQLiteDatabase db) {
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "b6f0c2a7d5e94f7c8a1e3d2b9c4f6a01", "5e1f7a3c9b2d4e6f8a0c1b3d5e7f9a2c");
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
		return config.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// Both maps are empty because there are no FTS shadow tables and no views, so the tracker
		// watches exactly the four named tables.
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "KeyboardModel", "StickerModel", "KeyboardCategory", "ClipboardModel");
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread, since the deletes and VACUUM below block on disk
		// I/O.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		// The four DELETEs commit together or not at all, because setTransactionSuccessful is
		// reached only after the last one succeeds.
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `KeyboardModel`");
			_db.execSQL("DELETE FROM `StickerModel`");
			_db.execSQL("DELETE FROM `KeyboardCategory`");
			_db.execSQL("DELETE FROM `ClipboardModel`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// These steps run in finally, so they also run after a failed delete. The FULL
			// checkpoint copies the write-ahead log back into the main file so that VACUUM can
			// shrink it. VACUUM is skipped while an outer transaction is still open, because
			// SQLite refuses to vacuum inside one.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// KeyboardModelDAO is listed with no converters; ClipboardDAO's list comes from its own
		// static method, which returns an empty list.
		_typeConvertersMap.put(KeyboardModelDAO.class, java.util.Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(ClipboardDAO.class, ClipboardDAO_Impl.getRequiredConverters());
		return _typeConvertersMap;
	}

	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}

	@Override
	public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList<Migration>();
	}

	@Override
	public KeyboardModelDAO keyboardModelDao() {
		// Double-checked locking: the unlocked read returns an existing DAO cheaply, and the
		// second null check under the lock keeps two threads that both saw null from building two
		// DAOs. Example: threads A and B both miss the first check, A builds the DAO, then B finds
		// it set and returns A's instance.
		if (_keyboardModelDAO != null) {
			return _keyboardModelDAO;
		}
		synchronized (this) {
			if (_keyboardModelDAO == null) {
				_keyboardModelDAO = new KeyboardModelDaoImpl(this);
			}
			return _keyboardModelDAO;
		}
	}

	@Override
	public ClipboardDAO clipboardDao() {
		// Same pattern as keyboardModelDao: one ClipboardDAO_Impl per database instance.
		if (_clipboardDAO != null) {
			return _clipboardDAO;
		}
		synchronized (this) {
			if (_clipboardDAO == null) {
				_clipboardDAO = new ClipboardDAO_Impl(this);
			}
			return _clipboardDAO;
		}
	}
}
