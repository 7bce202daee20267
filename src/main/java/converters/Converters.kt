/*
 * Stores each non-plain column as JSON text through one shared Gson instance. Writers turn null
 * into a NULL column. Generic collections are read back with a TypeToken so their element and key
 * types survive, while single classes are read by their class.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel.KeyBackground
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel.KeyboardBackground

/**
 * Room type converters for the KeyboardModel and StickerModel columns that are not plain values:
 * each is stored as JSON text. A NULL column reads back as the field's default (empty map or
 * list, an empty background).
 */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromMap(value: Map<Int, KeyBackground>?): String? = value?.let { gson.toJson(it) }

    /**
     * Gson writes the Int keys as JSON object names, e.g. {1: bg} becomes {"1":{...}}. The
     * TypeToken turns them back into Int. A stored JSON null also yields emptyMap through the
     * elvis.
     */
    @TypeConverter
    fun toMap(value: String?): Map<Int, KeyBackground> =
        value?.let { gson.fromJson<Map<Int, KeyBackground>>(it, object : TypeToken<Map<Int, KeyBackground>>() {}.type) }
            ?: emptyMap()

    @TypeConverter
    fun fromKeyBackground(value: KeyBackground?): String? = value?.let { gson.toJson(it) }

    /**
     * Unlike the other readers, a NULL column stays null here rather than becoming a default
     * value.
     */
    @TypeConverter
    fun toKeyBackground(value: String?): KeyBackground? =
        value?.let { gson.fromJson(it, KeyBackground::class.java) }

    @TypeConverter
    fun fromKeyboardBackground(value: KeyboardBackground?): String? = value?.let { gson.toJson(it) }

    /**
     * A NULL column, or the JSON text null, becomes a default KeyboardBackground.
     */
    @TypeConverter
    fun toKeyboardBackground(value: String?): KeyboardBackground =
        value?.let { gson.fromJson(it, KeyboardBackground::class.java) } ?: KeyboardBackground()

    @TypeConverter
    fun fromIntegerList(value: List<Int>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toIntegerList(value: String?): List<Int> =
        value?.let { gson.fromJson<List<Int>>(it, object : TypeToken<List<Int>>() {}.type) } ?: emptyList()

    @TypeConverter
    fun fromList(value: List<String>?): String? = value?.let { gson.toJson(it) }

    /**
     * A NULL column, or the JSON text null, becomes an empty list.
     */
    @TypeConverter
    fun toList(value: String?): List<String> =
        value?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) } ?: emptyList()
}
