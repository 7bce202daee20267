package app.keyboard.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's generated delete-by-id statement, one class for both tables: kind 0 deletes from
 * KeyboardModel, kind 1 from StickerModel.
 */
public final class SharedDeleteStatement extends SharedSQLiteStatement {
	private final int kind;

	public SharedDeleteStatement(final KeyboardModelDaoImpl dao, final RoomDatabase database, final int kind) {
		super(database);
		this.kind = kind;
	}

	@Override
	protected String createQuery() {
		return kind == 0 ? "DELETE FROM KeyboardModel WHERE id = ?" : "DELETE FROM StickerModel WHERE id = ?";
	}
}
