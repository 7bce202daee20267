/*
 * Stores keyboard themes and sticker sets in a Room database, and rebuilds KeyboardModel and
 * StickerModel objects from query rows. Writes go through two insertion adapters and two reusable
 * delete statements, all created once in the constructor around the same RoomDatabase. Each write
 * runs in its own transaction, which commits only if the statement returns without throwing. Reads
 * acquire a pooled query, resolve each column index by name, walk the cursor, rebuild nested
 * values through the shared Converters instance, and close the cursor and release the query in a
 * finally block. Each overridden DAO method first asserts that it is not running inside a
 * suspending transaction.
 */
package app.keyboard.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norletor.phonekeyboard.data.local.KeyboardModelDAO;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel.KeyBackground;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel.KeyboardBackground;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType;
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import converters.Converters;

/**
 * Every field is final and assigned once, so one instance can serve many calls and reuses its
 * adapters and delete statements instead of building them per call.
 */
public final class KeyboardModelDaoImpl implements KeyboardModelDAO {
	/**
	 * Every query, transaction and helper in this class runs against this one database; the
	 * constructor passes the same instance to each helper.
	 */
	public final RoomDatabase database;
	public final KeyboardModelInsertionAdapter keyboardModelInsertionAdapter;
	/**
	 * All read paths share this converter to turn stored text back into maps, lists and background
	 * objects; some columns are checked for null before it is called and others are not, see
	 * getAll.
	 */
	public final Converters converter = new Converters();
	public final StickerModelInsertionAdapter stickerModelInsertionAdapter;
	/**
	 * Both delete fields use the same class and differ only in the trailing constructor argument;
	 * delete uses deleteStatement and deleteSticker uses deleteStickerStatement, so swapping the
	 * fields would make each method run the other statement.
	 */
	public final SharedDeleteStatement deleteStatement;
	public final SharedDeleteStatement deleteStickerStatement;
	/**
	 * Each helper receives this DAO and the given database, so all writes share the database and
	 * transaction state that the methods below begin and end.
	 */
	public KeyboardModelDaoImpl(final RoomDatabase __db) {
		this.database = __db;
		this.keyboardModelInsertionAdapter = new KeyboardModelInsertionAdapter(this, __db);
		this.stickerModelInsertionAdapter = new StickerModelInsertionAdapter(this, __db, 1);
		this.deleteStatement = new SharedDeleteStatement(this, __db, 0);
		this.deleteStickerStatement = new SharedDeleteStatement(this, __db, 1);
	}
	@Override
	public void insert(final KeyboardModel keyboardModel) {
		// The assertion runs before beginTransaction, so a call from a suspending transaction
		// fails before any transaction is opened and there is nothing to roll back.
		this.database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			// If the adapter throws, setTransactionSuccessful is skipped and the finally block
			// ends the transaction without committing, so a failed insert leaves no partial write.
			keyboardModelInsertionAdapter.insert(keyboardModel);
			database.setTransactionSuccessful();
		} finally {
			// In finally so the transaction is always closed, whether the insert succeeded or
			// threw; leaving it open would block later transactions on this database.
			database.endTransaction();
		}
	}

	@Override
	public void insert(final StickerModel stickerModel) {
		// Same order as the keyboard insert: check the calling context first, then open the
		// transaction, so a rejected call never touches the database.
		this.database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			// Only the sticker adapter runs here; this transaction holds just this one write and
			// commits only if the adapter returns normally.
			stickerModelInsertionAdapter.insert(stickerModel);
			database.setTransactionSuccessful();
		} finally {
			// Ends the transaction on both paths; without the success flag set above it rolls back
			// the sticker write.
			database.endTransaction();
		}
	}

	@Override
	public void delete(final int keyboardId) {
		this.database.assertNotSuspendingTransaction();
		// Takes the reusable compiled statement for this DAO; every path after this must hand it
		// back, which the finally block does.
		final SupportSQLiteStatement _stmt = deleteStatement.acquire();
		int _argIndex = 1;
		// Binding is 1-based, so index 1 is the statement's first and only parameter; the int id
		// is widened to long for bindLong.
		_stmt.bindLong(_argIndex, keyboardId);
		database.beginTransaction();
		try {
			// The count of affected rows is discarded, so the caller cannot tell whether any row
			// was removed; an id that matches nothing finishes without an error.
			_stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			// Released after endTransaction so the statement is handed back only once the
			// transaction is fully closed, including when executeUpdateDelete threw.
			deleteStatement.release(_stmt);
		}
	}

	@Override
	public void deleteSticker(final int stickerId) {
		this.database.assertNotSuspendingTransaction();
		// Uses the second delete statement; the flow matches delete, with stickerId bound instead
		// of keyboardId.
		final SupportSQLiteStatement _stmt = deleteStickerStatement.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, stickerId);
		database.beginTransaction();
		try {
			// As in delete, a failure here skips setTransactionSuccessful, so the finally block
			// rolls back before releasing the statement.
			_stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			deleteStickerStatement.release(_stmt);
		}
	}

	@Override
	public List<KeyboardModel> getAll() {
		// The query has no ORDER BY, so the list comes back in whatever order SQLite returns the
		// rows.
		final String _sql = "SELECT * FROM KeyboardModel";
		// The second argument is the number of bound parameters, zero here because the query has
		// no placeholders.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		// The false and null arguments request the cursor as it is, with no copy and no
		// cancellation signal.
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			// Every index is looked up by column name once, before the loop, so the table's column
			// order does not matter; a missing column throws IllegalArgumentException before any
			// row is read.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
			final int _cursorIndexOfKeyMap = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMap");
			final int _cursorIndexOfDefaultKeyBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultKeyBackground");
			final int _cursorIndexOfKeyboardBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardBackground");
			final int _cursorIndexOfKeyboardForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardForeground");
			final int _cursorIndexOfPreviewBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "previewBackground");
			final int _cursorIndexOfPopupBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "popupBackground");
			final int _cursorIndexOfEffectImage = CursorUtil.getColumnIndexOrThrow(_cursor, "effectImage");
			final int _cursorIndexOfKeyTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "keyTextColor");
			final int _cursorIndexOfKeyTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "keyTextSize");
			final int _cursorIndexOfKeyFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFont");
			final int _cursorIndexOfKeySmallFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keySmallFont");
			final int _cursorIndexOfDistanceTextToBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTextToBottom");
			final int _cursorIndexOfDistanceTextToBottomException = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTextToBottomException");
			final int _cursorIndexOfIsDrawTopKey = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrawTopKey");
			final int _cursorIndexOfPreviewLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "previewLayout");
			final int _cursorIndexOfActionTint = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTint");
			final int _cursorIndexOfKeyTextLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "keyTextLabelColor");
			final int _cursorIndexOfKeyboardType = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardType");
			final int _cursorIndexOfKeyDrawableList = CursorUtil.getColumnIndexOrThrow(_cursor, "keyDrawableList");
			final int _cursorIndexOfKeyColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "keyColorList");
			final int _cursorIndexOfDisplayedName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedName");
			final int _cursorIndexOfKeySearchMap = CursorUtil.getColumnIndexOrThrow(_cursor, "keySearchMap");
			final int _cursorIndexOfColorSearchMap = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSearchMap");
			// Presized to the row count; an empty table yields an empty list, never null.
			final List<KeyboardModel> _result = new ArrayList<KeyboardModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final KeyboardModel _item;
				final int _tmpId;
				// id and categoryId are read with getInt and have no null check, unlike the text
				// columns around them.
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final int _tmpCategoryId;
				_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
				final Map _tmpKeyMap;
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfKeyMap)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfKeyMap);
				}
				// keyMap is not checked: a NULL column passes null straight to toMap, and whatever
				// toMap returns for null becomes the model's map.
				_tmpKeyMap = converter.toMap(_tmp);
				final KeyBackground _tmpDefaultKeyBackground;
				final String _tmp_1;
				if (_cursor.isNull(_cursorIndexOfDefaultKeyBackground)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = _cursor.getString(_cursorIndexOfDefaultKeyBackground);
				}
				// defaultKeyBackground is checked first, so a NULL column gives null without
				// calling the converter.
				_tmpDefaultKeyBackground = _tmp_1 == null ? null : converter.toKeyBackground(_tmp_1);
				final KeyboardBackground _tmpKeyboardBackground;
				final String _tmp_2;
				if (_cursor.isNull(_cursorIndexOfKeyboardBackground)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _cursor.getString(_cursorIndexOfKeyboardBackground);
				}
				// Unlike keyboardForeground just below, keyboardBackground is not checked, so
				// toKeyboardBackground may receive null.
				_tmpKeyboardBackground = converter.toKeyboardBackground(_tmp_2);
				final KeyboardBackground _tmpKeyboardForeground;
				final String _tmp_3;
				if (_cursor.isNull(_cursorIndexOfKeyboardForeground)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = _cursor.getString(_cursorIndexOfKeyboardForeground);
				}
				// Same converter as keyboardBackground but checked first, so a NULL foreground
				// stays null.
				_tmpKeyboardForeground = _tmp_3 == null ? null : converter.toKeyboardBackground(_tmp_3);
				final String _tmpPreviewBackground;
				if (_cursor.isNull(_cursorIndexOfPreviewBackground)) {
					_tmpPreviewBackground = null;
				} else {
					_tmpPreviewBackground = _cursor.getString(_cursorIndexOfPreviewBackground);
				}
				final String _tmpPopupBackground;
				if (_cursor.isNull(_cursorIndexOfPopupBackground)) {
					_tmpPopupBackground = null;
				} else {
					_tmpPopupBackground = _cursor.getString(_cursorIndexOfPopupBackground);
				}
				final String _tmpEffectImage;
				if (_cursor.isNull(_cursorIndexOfEffectImage)) {
					_tmpEffectImage = null;
				} else {
					_tmpEffectImage = _cursor.getString(_cursorIndexOfEffectImage);
				}
				final String _tmpKeyTextColor;
				if (_cursor.isNull(_cursorIndexOfKeyTextColor)) {
					_tmpKeyTextColor = null;
				} else {
					_tmpKeyTextColor = _cursor.getString(_cursorIndexOfKeyTextColor);
				}
				final float _tmpKeyTextSize;
				// keyTextSize is read as a float without a null check.
				_tmpKeyTextSize = _cursor.getFloat(_cursorIndexOfKeyTextSize);
				final String _tmpKeyFont;
				if (_cursor.isNull(_cursorIndexOfKeyFont)) {
					_tmpKeyFont = null;
				} else {
					_tmpKeyFont = _cursor.getString(_cursorIndexOfKeyFont);
				}
				final String _tmpKeySmallFont;
				if (_cursor.isNull(_cursorIndexOfKeySmallFont)) {
					_tmpKeySmallFont = null;
				} else {
					_tmpKeySmallFont = _cursor.getString(_cursorIndexOfKeySmallFont);
				}
				// Boxed Integer, so a NULL column stays null and is not turned into 0; a stored 12
				// becomes Integer 12.
				final Integer _tmpDistanceTextToBottom;
				if (_cursor.isNull(_cursorIndexOfDistanceTextToBottom)) {
					_tmpDistanceTextToBottom = null;
				} else {
					_tmpDistanceTextToBottom = _cursor.getInt(_cursorIndexOfDistanceTextToBottom);
				}
				final List _tmpDistanceTextToBottomException;
				final String _tmp_4;
				if (_cursor.isNull(_cursorIndexOfDistanceTextToBottomException)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = _cursor.getString(_cursorIndexOfDistanceTextToBottomException);
				}
				// distanceTextToBottomException is passed to toIntegerList even when NULL, so that
				// converter decides the value for a missing list.
				_tmpDistanceTextToBottomException = converter.toIntegerList(_tmp_4);
				final boolean _tmpIsDrawTopKey;
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(_cursorIndexOfIsDrawTopKey);
				// SQLite has no boolean type, so the flag is stored as an integer: 1 gives true, 0
				// gives false, and any other nonzero value also gives true.
				_tmpIsDrawTopKey = _tmp_5 != 0;
				final String _tmpPreviewLayout;
				if (_cursor.isNull(_cursorIndexOfPreviewLayout)) {
					_tmpPreviewLayout = null;
				} else {
					_tmpPreviewLayout = _cursor.getString(_cursorIndexOfPreviewLayout);
				}
				final String _tmpActionTint;
				if (_cursor.isNull(_cursorIndexOfActionTint)) {
					_tmpActionTint = null;
				} else {
					_tmpActionTint = _cursor.getString(_cursorIndexOfActionTint);
				}
				final String _tmpKeyTextLabelColor;
				if (_cursor.isNull(_cursorIndexOfKeyTextLabelColor)) {
					_tmpKeyTextLabelColor = null;
				} else {
					_tmpKeyTextLabelColor = _cursor.getString(_cursorIndexOfKeyTextLabelColor);
				}
				final KeyboardType _tmpKeyboardType;
				// Read without an isNull check; toKeyboardType maps null to null and throws on an
				// unknown name, which aborts the whole read, though the finally block still closes
				// the cursor.
				_tmpKeyboardType = toKeyboardType(_cursor.getString(_cursorIndexOfKeyboardType));
				final List _tmpKeyDrawableList;
				final String _tmp_6;
				if (_cursor.isNull(_cursorIndexOfKeyDrawableList)) {
					_tmp_6 = null;
				} else {
					_tmp_6 = _cursor.getString(_cursorIndexOfKeyDrawableList);
				}
				// keyDrawableList and keyColorList pass null to toList unchecked, while
				// keySearchMap and colorSearchMap below are checked first.
				_tmpKeyDrawableList = converter.toList(_tmp_6);
				final List _tmpKeyColorList;
				final String _tmp_7;
				if (_cursor.isNull(_cursorIndexOfKeyColorList)) {
					_tmp_7 = null;
				} else {
					_tmp_7 = _cursor.getString(_cursorIndexOfKeyColorList);
				}
				_tmpKeyColorList = converter.toList(_tmp_7);
				final String _tmpDisplayedName;
				if (_cursor.isNull(_cursorIndexOfDisplayedName)) {
					_tmpDisplayedName = null;
				} else {
					_tmpDisplayedName = _cursor.getString(_cursorIndexOfDisplayedName);
				}
				final List _tmpKeySearchMap;
				final String _tmp_8;
				if (_cursor.isNull(_cursorIndexOfKeySearchMap)) {
					_tmp_8 = null;
				} else {
					_tmp_8 = _cursor.getString(_cursorIndexOfKeySearchMap);
				}
				// A NULL keySearchMap gives null rather than whatever toList would return for
				// null.
				_tmpKeySearchMap = _tmp_8 == null ? null : converter.toList(_tmp_8);
				final List _tmpColorSearchMap;
				final String _tmp_9;
				if (_cursor.isNull(_cursorIndexOfColorSearchMap)) {
					_tmp_9 = null;
				} else {
					_tmp_9 = _cursor.getString(_cursorIndexOfColorSearchMap);
				}
				_tmpColorSearchMap = _tmp_9 == null ? null : converter.toList(_tmp_9);
				// Arguments are positional and must follow the KeyboardModel constructor order;
				// many neighbours are Strings, so swapping two of them still compiles but puts
				// values in the wrong fields.
				_item = new KeyboardModel(_tmpId,_tmpName,_tmpCategoryId,_tmpKeyMap,_tmpDefaultKeyBackground,_tmpKeyboardBackground,_tmpKeyboardForeground,_tmpPreviewBackground,_tmpPopupBackground,_tmpEffectImage,_tmpKeyTextColor,_tmpKeyTextSize,_tmpKeyFont,_tmpKeySmallFont,_tmpDistanceTextToBottom,_tmpDistanceTextToBottomException,_tmpIsDrawTopKey,_tmpPreviewLayout,_tmpActionTint,_tmpKeyTextLabelColor,_tmpKeyboardType,_tmpKeyDrawableList,_tmpKeyColorList,_tmpDisplayedName,_tmpKeySearchMap,_tmpColorSearchMap);
				_result.add(_item);
			}
			return _result;
		} finally {
			// Runs on every exit, including a throw from a converter or toKeyboardType, so no
			// cursor is left open.
			_cursor.close();
			// Returns the pooled query after the cursor is closed so the query object can be
			// reused.
			_statement.release();
		}
	}

	@Override
	public KeyboardModel getKeyboardModel(final int id) {
		// The single placeholder is filled with id below; the query resolves to at most the rows
		// whose id equals it.
		final String _sql = "SELECT * FROM KeyboardModel WHERE id = ?";
		// One bound parameter here, which matches the one placeholder in the SQL.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// Index 1 is the first placeholder; the int id is widened to long.
		_statement.bindLong(_argIndex, id);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			// Column lookup runs even when nothing matches, so a schema mismatch throws here
			// instead of returning null.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
			final int _cursorIndexOfKeyMap = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMap");
			final int _cursorIndexOfDefaultKeyBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultKeyBackground");
			final int _cursorIndexOfKeyboardBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardBackground");
			final int _cursorIndexOfKeyboardForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardForeground");
			final int _cursorIndexOfPreviewBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "previewBackground");
			final int _cursorIndexOfPopupBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "popupBackground");
			final int _cursorIndexOfEffectImage = CursorUtil.getColumnIndexOrThrow(_cursor, "effectImage");
			final int _cursorIndexOfKeyTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "keyTextColor");
			final int _cursorIndexOfKeyTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "keyTextSize");
			final int _cursorIndexOfKeyFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFont");
			final int _cursorIndexOfKeySmallFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keySmallFont");
			final int _cursorIndexOfDistanceTextToBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTextToBottom");
			final int _cursorIndexOfDistanceTextToBottomException = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTextToBottomException");
			final int _cursorIndexOfIsDrawTopKey = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrawTopKey");
			final int _cursorIndexOfPreviewLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "previewLayout");
			final int _cursorIndexOfActionTint = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTint");
			final int _cursorIndexOfKeyTextLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "keyTextLabelColor");
			final int _cursorIndexOfKeyboardType = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardType");
			final int _cursorIndexOfKeyDrawableList = CursorUtil.getColumnIndexOrThrow(_cursor, "keyDrawableList");
			final int _cursorIndexOfKeyColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "keyColorList");
			final int _cursorIndexOfDisplayedName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedName");
			final int _cursorIndexOfKeySearchMap = CursorUtil.getColumnIndexOrThrow(_cursor, "keySearchMap");
			final int _cursorIndexOfColorSearchMap = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSearchMap");
			final KeyboardModel _result;
			// Only the first row is read; if several rows shared the id, the rest would be
			// ignored.
			if (_cursor.moveToFirst()) {
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final int _tmpCategoryId;
				_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
				final Map _tmpKeyMap;
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfKeyMap)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfKeyMap);
				}
				// As in getAll, a NULL keyMap reaches toMap unchecked.
				_tmpKeyMap = converter.toMap(_tmp);
				final KeyBackground _tmpDefaultKeyBackground;
				final String _tmp_1;
				if (_cursor.isNull(_cursorIndexOfDefaultKeyBackground)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = _cursor.getString(_cursorIndexOfDefaultKeyBackground);
				}
				// A NULL defaultKeyBackground column short-circuits to null, skipping the
				// converter.
				_tmpDefaultKeyBackground = _tmp_1 == null ? null : converter.toKeyBackground(_tmp_1);
				final KeyboardBackground _tmpKeyboardBackground;
				final String _tmp_2;
				if (_cursor.isNull(_cursorIndexOfKeyboardBackground)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _cursor.getString(_cursorIndexOfKeyboardBackground);
				}
				_tmpKeyboardBackground = converter.toKeyboardBackground(_tmp_2);
				final KeyboardBackground _tmpKeyboardForeground;
				final String _tmp_3;
				if (_cursor.isNull(_cursorIndexOfKeyboardForeground)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = _cursor.getString(_cursorIndexOfKeyboardForeground);
				}
				_tmpKeyboardForeground = _tmp_3 == null ? null : converter.toKeyboardBackground(_tmp_3);
				final String _tmpPreviewBackground;
				if (_cursor.isNull(_cursorIndexOfPreviewBackground)) {
					_tmpPreviewBackground = null;
				} else {
					_tmpPreviewBackground = _cursor.getString(_cursorIndexOfPreviewBackground);
				}
				final String _tmpPopupBackground;
				if (_cursor.isNull(_cursorIndexOfPopupBackground)) {
					_tmpPopupBackground = null;
				} else {
					_tmpPopupBackground = _cursor.getString(_cursorIndexOfPopupBackground);
				}
				final String _tmpEffectImage;
				if (_cursor.isNull(_cursorIndexOfEffectImage)) {
					_tmpEffectImage = null;
				} else {
					_tmpEffectImage = _cursor.getString(_cursorIndexOfEffectImage);
				}
				final String _tmpKeyTextColor;
				if (_cursor.isNull(_cursorIndexOfKeyTextColor)) {
					_tmpKeyTextColor = null;
				} else {
					_tmpKeyTextColor = _cursor.getString(_cursorIndexOfKeyTextColor);
				}
				final float _tmpKeyTextSize;
				_tmpKeyTextSize = _cursor.getFloat(_cursorIndexOfKeyTextSize);
				final String _tmpKeyFont;
				if (_cursor.isNull(_cursorIndexOfKeyFont)) {
					_tmpKeyFont = null;
				} else {
					_tmpKeyFont = _cursor.getString(_cursorIndexOfKeyFont);
				}
				final String _tmpKeySmallFont;
				if (_cursor.isNull(_cursorIndexOfKeySmallFont)) {
					_tmpKeySmallFont = null;
				} else {
					_tmpKeySmallFont = _cursor.getString(_cursorIndexOfKeySmallFont);
				}
				final Integer _tmpDistanceTextToBottom;
				if (_cursor.isNull(_cursorIndexOfDistanceTextToBottom)) {
					_tmpDistanceTextToBottom = null;
				} else {
					_tmpDistanceTextToBottom = _cursor.getInt(_cursorIndexOfDistanceTextToBottom);
				}
				final List _tmpDistanceTextToBottomException;
				final String _tmp_4;
				if (_cursor.isNull(_cursorIndexOfDistanceTextToBottomException)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = _cursor.getString(_cursorIndexOfDistanceTextToBottomException);
				}
				// A NULL exception list is still handed to toIntegerList rather than forced to
				// null.
				_tmpDistanceTextToBottomException = converter.toIntegerList(_tmp_4);
				final boolean _tmpIsDrawTopKey;
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(_cursorIndexOfIsDrawTopKey);
				// A stored 0 gives false and any nonzero value gives true, for example 1.
				_tmpIsDrawTopKey = _tmp_5 != 0;
				final String _tmpPreviewLayout;
				if (_cursor.isNull(_cursorIndexOfPreviewLayout)) {
					_tmpPreviewLayout = null;
				} else {
					_tmpPreviewLayout = _cursor.getString(_cursorIndexOfPreviewLayout);
				}
				final String _tmpActionTint;
				if (_cursor.isNull(_cursorIndexOfActionTint)) {
					_tmpActionTint = null;
				} else {
					_tmpActionTint = _cursor.getString(_cursorIndexOfActionTint);
				}
				final String _tmpKeyTextLabelColor;
				if (_cursor.isNull(_cursorIndexOfKeyTextLabelColor)) {
					_tmpKeyTextLabelColor = null;
				} else {
					_tmpKeyTextLabelColor = _cursor.getString(_cursorIndexOfKeyTextLabelColor);
				}
				final KeyboardType _tmpKeyboardType;
				// An unrecognised stored type name throws here, so this lookup fails instead of
				// returning a model or null.
				_tmpKeyboardType = toKeyboardType(_cursor.getString(_cursorIndexOfKeyboardType));
				final List _tmpKeyDrawableList;
				final String _tmp_6;
				if (_cursor.isNull(_cursorIndexOfKeyDrawableList)) {
					_tmp_6 = null;
				} else {
					_tmp_6 = _cursor.getString(_cursorIndexOfKeyDrawableList);
				}
				_tmpKeyDrawableList = converter.toList(_tmp_6);
				final List _tmpKeyColorList;
				final String _tmp_7;
				if (_cursor.isNull(_cursorIndexOfKeyColorList)) {
					_tmp_7 = null;
				} else {
					_tmp_7 = _cursor.getString(_cursorIndexOfKeyColorList);
				}
				_tmpKeyColorList = converter.toList(_tmp_7);
				final String _tmpDisplayedName;
				if (_cursor.isNull(_cursorIndexOfDisplayedName)) {
					_tmpDisplayedName = null;
				} else {
					_tmpDisplayedName = _cursor.getString(_cursorIndexOfDisplayedName);
				}
				final List _tmpKeySearchMap;
				final String _tmp_8;
				if (_cursor.isNull(_cursorIndexOfKeySearchMap)) {
					_tmp_8 = null;
				} else {
					_tmp_8 = _cursor.getString(_cursorIndexOfKeySearchMap);
				}
				// keySearchMap and colorSearchMap are checked before toList, so a NULL column
				// gives null.
				_tmpKeySearchMap = _tmp_8 == null ? null : converter.toList(_tmp_8);
				final List _tmpColorSearchMap;
				final String _tmp_9;
				if (_cursor.isNull(_cursorIndexOfColorSearchMap)) {
					_tmp_9 = null;
				} else {
					_tmp_9 = _cursor.getString(_cursorIndexOfColorSearchMap);
				}
				_tmpColorSearchMap = _tmp_9 == null ? null : converter.toList(_tmp_9);
				// Same positional constructor call as in getAll; any change to KeyboardModel's
				// parameters must be made in all three read methods.
				_result = new KeyboardModel(_tmpId,_tmpName,_tmpCategoryId,_tmpKeyMap,_tmpDefaultKeyBackground,_tmpKeyboardBackground,_tmpKeyboardForeground,_tmpPreviewBackground,_tmpPopupBackground,_tmpEffectImage,_tmpKeyTextColor,_tmpKeyTextSize,_tmpKeyFont,_tmpKeySmallFont,_tmpDistanceTextToBottom,_tmpDistanceTextToBottomException,_tmpIsDrawTopKey,_tmpPreviewLayout,_tmpActionTint,_tmpKeyTextLabelColor,_tmpKeyboardType,_tmpKeyDrawableList,_tmpKeyColorList,_tmpDisplayedName,_tmpKeySearchMap,_tmpColorSearchMap);
			} else {
				// No matching row gives null, not an exception; for example, asking for an id with
				// no row returns null.
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed and the query released even when the result is null or mapping
			// threw.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<StickerModel> getAllSticker() {
		// Sticker rows carry four columns, all mapped below; the query has no ORDER BY.
		final String _sql = "SELECT * FROM StickerModel";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			// The names must exist in the StickerModel table, otherwise getColumnIndexOrThrow
			// fails before any row is read.
			final int _cursorIndexOfSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker");
			final int _cursorIndexOfDisplayedName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedName");
			// An empty sticker table yields an empty list.
			final List<StickerModel> _result = new ArrayList<StickerModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final StickerModel _item;
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final List _tmpSticker;
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfSticker)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfSticker);
				}
				// The sticker column is passed to toList unchecked, so a NULL column gives
				// whatever toList returns for null.
				_tmpSticker = converter.toList(_tmp);
				final String _tmpDisplayedName;
				if (_cursor.isNull(_cursorIndexOfDisplayedName)) {
					_tmpDisplayedName = null;
				} else {
					_tmpDisplayedName = _cursor.getString(_cursorIndexOfDisplayedName);
				}
				// Constructor order is id, name, sticker list, displayed name.
				_item = new StickerModel(_tmpId,_tmpName,_tmpSticker,_tmpDisplayedName);
				_result.add(_item);
			}
			return _result;
		} finally {
			// Closes the cursor, then releases the query, on both normal and exceptional exit.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<KeyboardModel> getFirstItems(final int size) {
		// LIMIT bounds the row count to size; with no ORDER BY, which rows count as first is not
		// fixed by this query.
		final String _sql = "SELECT * FROM KeyboardModel LIMIT ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// size is widened to long; for example, size 3 on a ten-row table returns three models, on
		// a two-row table returns two, and 0 returns an empty list. In SQLite a negative LIMIT
		// means no upper bound, so a negative size returns every row.
		_statement.bindLong(_argIndex, size);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			// Columns are resolved the same way as in getAll, because each row maps to the same
			// KeyboardModel shape.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
			final int _cursorIndexOfKeyMap = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMap");
			final int _cursorIndexOfDefaultKeyBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultKeyBackground");
			final int _cursorIndexOfKeyboardBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardBackground");
			final int _cursorIndexOfKeyboardForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardForeground");
			final int _cursorIndexOfPreviewBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "previewBackground");
			final int _cursorIndexOfPopupBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "popupBackground");
			final int _cursorIndexOfEffectImage = CursorUtil.getColumnIndexOrThrow(_cursor, "effectImage");
			final int _cursorIndexOfKeyTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "keyTextColor");
			final int _cursorIndexOfKeyTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "keyTextSize");
			final int _cursorIndexOfKeyFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFont");
			final int _cursorIndexOfKeySmallFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keySmallFont");
			final int _cursorIndexOfDistanceTextToBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTextToBottom");
			final int _cursorIndexOfDistanceTextToBottomException = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTextToBottomException");
			final int _cursorIndexOfIsDrawTopKey = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrawTopKey");
			final int _cursorIndexOfPreviewLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "previewLayout");
			final int _cursorIndexOfActionTint = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTint");
			final int _cursorIndexOfKeyTextLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "keyTextLabelColor");
			final int _cursorIndexOfKeyboardType = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardType");
			final int _cursorIndexOfKeyDrawableList = CursorUtil.getColumnIndexOrThrow(_cursor, "keyDrawableList");
			final int _cursorIndexOfKeyColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "keyColorList");
			final int _cursorIndexOfDisplayedName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedName");
			final int _cursorIndexOfKeySearchMap = CursorUtil.getColumnIndexOrThrow(_cursor, "keySearchMap");
			final int _cursorIndexOfColorSearchMap = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSearchMap");
			// getCount already reflects the LIMIT, so the list is sized to at most size entries.
			final List<KeyboardModel> _result = new ArrayList<KeyboardModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final KeyboardModel _item;
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final int _tmpCategoryId;
				_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
				final Map _tmpKeyMap;
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfKeyMap)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfKeyMap);
				}
				// keyMap reaches toMap even when NULL, as in the other two read methods.
				_tmpKeyMap = converter.toMap(_tmp);
				final KeyBackground _tmpDefaultKeyBackground;
				final String _tmp_1;
				if (_cursor.isNull(_cursorIndexOfDefaultKeyBackground)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = _cursor.getString(_cursorIndexOfDefaultKeyBackground);
				}
				// The null check here keeps toKeyBackground from ever receiving null.
				_tmpDefaultKeyBackground = _tmp_1 == null ? null : converter.toKeyBackground(_tmp_1);
				final KeyboardBackground _tmpKeyboardBackground;
				final String _tmp_2;
				if (_cursor.isNull(_cursorIndexOfKeyboardBackground)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = _cursor.getString(_cursorIndexOfKeyboardBackground);
				}
				// toKeyboardBackground may receive null here; only the foreground column below is
				// checked first.
				_tmpKeyboardBackground = converter.toKeyboardBackground(_tmp_2);
				final KeyboardBackground _tmpKeyboardForeground;
				final String _tmp_3;
				if (_cursor.isNull(_cursorIndexOfKeyboardForeground)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = _cursor.getString(_cursorIndexOfKeyboardForeground);
				}
				_tmpKeyboardForeground = _tmp_3 == null ? null : converter.toKeyboardBackground(_tmp_3);
				final String _tmpPreviewBackground;
				if (_cursor.isNull(_cursorIndexOfPreviewBackground)) {
					_tmpPreviewBackground = null;
				} else {
					_tmpPreviewBackground = _cursor.getString(_cursorIndexOfPreviewBackground);
				}
				final String _tmpPopupBackground;
				if (_cursor.isNull(_cursorIndexOfPopupBackground)) {
					_tmpPopupBackground = null;
				} else {
					_tmpPopupBackground = _cursor.getString(_cursorIndexOfPopupBackground);
				}
				final String _tmpEffectImage;
				if (_cursor.isNull(_cursorIndexOfEffectImage)) {
					_tmpEffectImage = null;
				} else {
					_tmpEffectImage = _cursor.getString(_cursorIndexOfEffectImage);
				}
				final String _tmpKeyTextColor;
				if (_cursor.isNull(_cursorIndexOfKeyTextColor)) {
					_tmpKeyTextColor = null;
				} else {
					_tmpKeyTextColor = _cursor.getString(_cursorIndexOfKeyTextColor);
				}
				final float _tmpKeyTextSize;
				_tmpKeyTextSize = _cursor.getFloat(_cursorIndexOfKeyTextSize);
				final String _tmpKeyFont;
				if (_cursor.isNull(_cursorIndexOfKeyFont)) {
					_tmpKeyFont = null;
				} else {
					_tmpKeyFont = _cursor.getString(_cursorIndexOfKeyFont);
				}
				final String _tmpKeySmallFont;
				if (_cursor.isNull(_cursorIndexOfKeySmallFont)) {
					_tmpKeySmallFont = null;
				} else {
					_tmpKeySmallFont = _cursor.getString(_cursorIndexOfKeySmallFont);
				}
				final Integer _tmpDistanceTextToBottom;
				if (_cursor.isNull(_cursorIndexOfDistanceTextToBottom)) {
					_tmpDistanceTextToBottom = null;
				} else {
					_tmpDistanceTextToBottom = _cursor.getInt(_cursorIndexOfDistanceTextToBottom);
				}
				final List _tmpDistanceTextToBottomException;
				final String _tmp_4;
				if (_cursor.isNull(_cursorIndexOfDistanceTextToBottomException)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = _cursor.getString(_cursorIndexOfDistanceTextToBottomException);
				}
				// toIntegerList is called even for a NULL column.
				_tmpDistanceTextToBottomException = converter.toIntegerList(_tmp_4);
				final boolean _tmpIsDrawTopKey;
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(_cursorIndexOfIsDrawTopKey);
				// A nonzero integer means true; 0 means false.
				_tmpIsDrawTopKey = _tmp_5 != 0;
				final String _tmpPreviewLayout;
				if (_cursor.isNull(_cursorIndexOfPreviewLayout)) {
					_tmpPreviewLayout = null;
				} else {
					_tmpPreviewLayout = _cursor.getString(_cursorIndexOfPreviewLayout);
				}
				final String _tmpActionTint;
				if (_cursor.isNull(_cursorIndexOfActionTint)) {
					_tmpActionTint = null;
				} else {
					_tmpActionTint = _cursor.getString(_cursorIndexOfActionTint);
				}
				final String _tmpKeyTextLabelColor;
				if (_cursor.isNull(_cursorIndexOfKeyTextLabelColor)) {
					_tmpKeyTextLabelColor = null;
				} else {
					_tmpKeyTextLabelColor = _cursor.getString(_cursorIndexOfKeyTextLabelColor);
				}
				final KeyboardType _tmpKeyboardType;
				// An unknown stored type throws IllegalArgumentException and ends the whole call,
				// discarding rows already mapped.
				_tmpKeyboardType = toKeyboardType(_cursor.getString(_cursorIndexOfKeyboardType));
				final List _tmpKeyDrawableList;
				final String _tmp_6;
				if (_cursor.isNull(_cursorIndexOfKeyDrawableList)) {
					_tmp_6 = null;
				} else {
					_tmp_6 = _cursor.getString(_cursorIndexOfKeyDrawableList);
				}
				// Both list columns go to toList without a null check.
				_tmpKeyDrawableList = converter.toList(_tmp_6);
				final List _tmpKeyColorList;
				final String _tmp_7;
				if (_cursor.isNull(_cursorIndexOfKeyColorList)) {
					_tmp_7 = null;
				} else {
					_tmp_7 = _cursor.getString(_cursorIndexOfKeyColorList);
				}
				_tmpKeyColorList = converter.toList(_tmp_7);
				final String _tmpDisplayedName;
				if (_cursor.isNull(_cursorIndexOfDisplayedName)) {
					_tmpDisplayedName = null;
				} else {
					_tmpDisplayedName = _cursor.getString(_cursorIndexOfDisplayedName);
				}
				final List _tmpKeySearchMap;
				final String _tmp_8;
				if (_cursor.isNull(_cursorIndexOfKeySearchMap)) {
					_tmp_8 = null;
				} else {
					_tmp_8 = _cursor.getString(_cursorIndexOfKeySearchMap);
				}
				// A NULL search map stays null without calling toList.
				_tmpKeySearchMap = _tmp_8 == null ? null : converter.toList(_tmp_8);
				final List _tmpColorSearchMap;
				final String _tmp_9;
				if (_cursor.isNull(_cursorIndexOfColorSearchMap)) {
					_tmp_9 = null;
				} else {
					_tmp_9 = _cursor.getString(_cursorIndexOfColorSearchMap);
				}
				_tmpColorSearchMap = _tmp_9 == null ? null : converter.toList(_tmp_9);
				// Same positional constructor call as the other two read methods; keep all three
				// in step.
				_item = new KeyboardModel(_tmpId,_tmpName,_tmpCategoryId,_tmpKeyMap,_tmpDefaultKeyBackground,_tmpKeyboardBackground,_tmpKeyboardForeground,_tmpPreviewBackground,_tmpPopupBackground,_tmpEffectImage,_tmpKeyTextColor,_tmpKeyTextSize,_tmpKeyFont,_tmpKeySmallFont,_tmpDistanceTextToBottom,_tmpDistanceTextToBottomException,_tmpIsDrawTopKey,_tmpPreviewLayout,_tmpActionTint,_tmpKeyTextLabelColor,_tmpKeyboardType,_tmpKeyDrawableList,_tmpKeyColorList,_tmpDisplayedName,_tmpKeySearchMap,_tmpColorSearchMap);
				_result.add(_item);
			}
			return _result;
		} finally {
			// Cleanup runs whether the loop finished or a conversion threw part-way.
			_cursor.close();
			_statement.release();
		}
	}

	// Maps a stored enum name back to its KeyboardType; null stays null
	public static KeyboardType toKeyboardType(final String _value) {
		// A NULL keyboardType column reaches here as null, so the model gets a null type instead
		// of an exception.
		if (_value == null) {
			return null;
		}
		// Matching is exact and case-sensitive: "NORMAL" gives KeyboardType.NORMAL, while "normal"
		// falls through to the default branch.
		switch(_value) {
			case "IMAGE": {
				return KeyboardType.IMAGE;
			}
			case "NORMAL": {
				return KeyboardType.NORMAL;
			}
			case "CIRCULAR_ROW_COLOR": {
				return KeyboardType.CIRCULAR_ROW_COLOR;
			}
			case "CIRCULAR_COLOR": {
				return KeyboardType.CIRCULAR_COLOR;
			}
			case "CIRCULAR_COLOR_INCLUDE_NUMBER": {
				return KeyboardType.CIRCULAR_COLOR_INCLUDE_NUMBER;
			}
			default: {
				// Any name outside these five throws with the offending value in the message;
				// inside a read method this propagates to the caller after the cursor is closed.
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
			}
		}
	}
}
