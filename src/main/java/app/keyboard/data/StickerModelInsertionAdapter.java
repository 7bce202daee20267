/*
 * Binds one StickerModel (id, name, sticker list and displayed name) to an insert into the
 * StickerModel table. The conflict choice is fixed per instance, so one class serves both of the
 * DAO's insert strategies.
 */
package app.keyboard.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norletor.phonekeyboard.service.keyboard.model.StickerModel;

/**
 * Room's generated insert adapter for StickerModel. The conflict argument picks the statement:
 * 1 is INSERT OR REPLACE (the DAO's REPLACE strategy), 0 a plain INSERT (ABORT).
 */
public final class StickerModelInsertionAdapter extends EntityInsertionAdapter<StickerModel> {
	private final KeyboardModelDaoImpl dao;
	private final int conflict;

	public StickerModelInsertionAdapter(final KeyboardModelDaoImpl dao, final RoomDatabase database, final int conflict) {
		super(database);
		this.dao = dao;
		this.conflict = conflict;
	}

	@Override
	protected String createQuery() {
		// Any conflict value other than 1 gives OR ABORT; for example, 0 and 2 both reject a
		// duplicate id.
		return (conflict == 1 ? "INSERT OR REPLACE" : "INSERT OR ABORT")
				+ " INTO `StickerModel` (`id`,`name`,`sticker`,`displayedName`) VALUES (?,?,?,?)";
	}

	@Override
	protected void bind(final SupportSQLiteStatement statement, final StickerModel entity) {
		statement.bindLong(1, entity.getId());
		if (entity.getName() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.getName());
		}
		// The sticker list is turned into text by the owning DAO's converter; a null result stores
		// NULL.
		final String sticker = dao.converter.fromList(entity.getSticker());
		if (sticker == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, sticker);
		}
		if (entity.getDisplayedName() == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entity.getDisplayedName());
		}
	}
}
