/*
 * Binds one KeyboardModel to the 26 placeholders of an insert into the KeyboardModel table; a row
 * whose id already exists is replaced whole. Scalar fields are bound directly. Maps, lists and
 * backgrounds are first turned into text by the owning DAO's converter, so every insert depends on
 * that converter.
 */
package app.keyboard.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

/** Room's generated insert adapter for KeyboardModel (INSERT OR REPLACE, 26 columns). */
public final class KeyboardModelInsertionAdapter extends EntityInsertionAdapter<KeyboardModel> {
	/**
	 * The owning DAO, kept only for its converter field.
	 */
	private final KeyboardModelDaoImpl dao;

	public KeyboardModelInsertionAdapter(final KeyboardModelDaoImpl dao, final RoomDatabase database) {
		super(database);
		this.dao = dao;
	}

	@Override
	protected String createQuery() {
		return "INSERT OR REPLACE INTO `KeyboardModel` (`id`,`name`,`categoryId`,`keyMap`,`defaultKeyBackground`,`keyboardBackground`,`keyboardForeground`,`previewBackground`,`popupBackground`,`effectImage`,`keyTextColor`,`keyTextSize`,`keyFont`,`keySmallFont`,`distanceTextToBottom`,`distanceTextToBottomException`,`isDrawTopKey`,`previewLayout`,`actionTint`,`keyTextLabelColor`,`keyboardType`,`keyDrawableList`,`keyColorList`,`displayedName`,`keySearchMap`,`colorSearchMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	/**
	 * Maps a null string to SQL NULL, since the statement's bindString does not accept null.
	 */
	private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
		if (value == null) {
			statement.bindNull(index);
		} else {
			statement.bindString(index, value);
		}
	}

	@Override
	protected void bind(final SupportSQLiteStatement statement, final KeyboardModel entity) {
		// Indexes 1 to 26 follow the column order in createQuery; adding or moving a column means
		// renumbering every later bind here.
		statement.bindLong(1, entity.getId());
		bindString(statement, 2, entity.getName());
		statement.bindLong(3, entity.getCategoryId());
		bindString(statement, 4, dao.converter.fromMap(entity.getKeyMap()));
		bindString(statement, 5, dao.converter.fromKeyBackground(entity.getDefaultKeyBackground()));
		bindString(statement, 6, dao.converter.fromKeyboardBackground(entity.getKeyboardBackground()));
		// The foreground goes through the same converter as the background, so both columns hold
		// text in the same format.
		bindString(statement, 7, dao.converter.fromKeyboardBackground(entity.getKeyboardForeground()));
		bindString(statement, 8, entity.getPreviewBackground());
		bindString(statement, 9, entity.getPopupBackground());
		bindString(statement, 10, entity.getEffectImage());
		bindString(statement, 11, entity.getKeyTextColor());
		statement.bindDouble(12, entity.getKeyTextSize());
		bindString(statement, 13, entity.getKeyFont());
		bindString(statement, 14, entity.getKeySmallFont());
		// A null Integer stores NULL; otherwise the unboxed value is widened to long, so 12 binds
		// as 12L.
		if (entity.getDistanceTextToBottom() == null) {
			statement.bindNull(15);
		} else {
			statement.bindLong(15, entity.getDistanceTextToBottom());
		}
		bindString(statement, 16, dao.converter.fromIntegerList(entity.getDistanceTextToBottomException()));
		// Booleans are stored as 0 or 1, so true binds 1.
		statement.bindLong(17, entity.isDrawTopKey() ? 1 : 0);
		bindString(statement, 18, entity.getPreviewLayout());
		bindString(statement, 19, entity.getActionTint());
		bindString(statement, 20, entity.getKeyTextLabelColor());
		// The enum is stored by its constant name rather than its ordinal, so reordering the
		// constants does not change stored values.
		bindString(statement, 21, entity.getKeyboardType() == null ? null : entity.getKeyboardType().name());
		bindString(statement, 22, dao.converter.fromList(entity.getKeyDrawableList()));
		bindString(statement, 23, dao.converter.fromList(entity.getKeyColorList()));
		bindString(statement, 24, entity.getDisplayedName());
		bindString(statement, 25, dao.converter.fromList(entity.getKeySearchMap()));
		bindString(statement, 26, dao.converter.fromList(entity.getColorSearchMap()));
	}
}
