/*
 * Reads and writes clipboard history rows keyed by their time value: insert adds one row, delete
 * removes the row with a given time, and getAll returns every row. Each write runs in its own
 * transaction on the calling thread. None of these calls may run inside a suspending transaction.
 */
package app.keyboard.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norletor.phonekeyboard.data.local.ClipboardDAO;
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room's generated ClipboardDAO over the ClipboardModel table; every call blocks. */
public final class ClipboardDAO_Impl implements ClipboardDAO {
	private final RoomDatabase __db;
	private final EntityInsertionAdapter<ClipboardModel> __insertionAdapterOfClipboardModel;
	/**
	 * A single compiled DELETE that each call borrows through acquire and gives back through
	 * release, instead of compiling it again.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDelete;

	public ClipboardDAO_Impl(final RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfClipboardModel = new EntityInsertionAdapter<ClipboardModel>(__db) {
			@Override
			protected String createQuery() {
				// OR ABORT rejects a row whose time already exists with a constraint error; the
				// transaction then rolls back and the earlier entry stays untouched.
				return "INSERT OR ABORT INTO `ClipboardModel` (`text`,`time`) VALUES (?,?)";
			}

			@Override
			protected void bind(final SupportSQLiteStatement statement, final ClipboardModel entity) {
				if (entity.getText() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getText());
				}
				statement.bindLong(2, entity.getTime());
			}
		};
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
			@Override
			protected String createQuery() {
				return "DELETE FROM ClipboardModel WHERE time = ?";
			}
		};
	}

	@Override
	public void insert(final ClipboardModel model) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfClipboardModel.insert(model);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete(final long time) {
		__db.assertNotSuspendingTransaction();
		// The statement is bound before the transaction starts and released in the outer finally,
		// so it goes back for reuse even when the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
		_stmt.bindLong(1, time);
		try {
			__db.beginTransaction();
			try {
				_stmt.executeUpdateDelete();
				// A time that matches no row deletes nothing and raises no error.
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			__preparedStmtOfDelete.release(_stmt);
		}
	}

	@Override
	public List<ClipboardModel> getAll() {
		final String _sql = "SELECT * FROM ClipboardModel";
		// The query takes no bind arguments; it comes from a shared pool and is given back in the
		// finally block below.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			// The list is sized from the row count, so an empty table gives an empty list, never
			// null. No ORDER BY is given, so rows come back in SQLite's order.
			final List<ClipboardModel> _result = new ArrayList<ClipboardModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
				final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_result.add(new ClipboardModel(_tmpText, _tmpTime));
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
