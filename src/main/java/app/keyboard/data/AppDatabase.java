/*
 * Declares the keyboard's Room database over four tables: keyboards, stickers, categories and
 * clipboard entries. Converters turns field types that have no column type into stored values.
 * Callers reach data only through the two DAO getters, which AppDatabase_Impl implements.
 */
package app.keyboard.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.norletor.phonekeyboard.data.local.ClipboardDAO;
import com.norletor.phonekeyboard.data.local.KeyboardModelDAO;
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel;

import converters.Converters;

/** The app's Room database; Room.databaseBuilder finds its AppDatabase_Impl by name. */
@Database(entities = {KeyboardModel.class, StickerModel.class, KeyboardCategory.class, ClipboardModel.class}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {
	public static final String NAME = "keyboard_database";

	// Keyboard rows and sticker rows both go through this DAO; no separate sticker DAO is
	// declared.
	public abstract KeyboardModelDAO keyboardModelDao();

	public abstract ClipboardDAO clipboardDao();
}
