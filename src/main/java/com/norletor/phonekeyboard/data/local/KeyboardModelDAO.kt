/*
 * Room access to the KeyboardModel and StickerModel tables. Both insert methods replace a row that
 * conflicts with the new one instead of failing. Reads return a whole table, the first rows, or
 * one keyboard by id.
 */
package com.norletor.phonekeyboard.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

@Dao
interface KeyboardModelDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: KeyboardModel)

    @Query("SELECT * FROM KeyboardModel")
    fun getAll(): List<KeyboardModel>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM KeyboardModel WHERE id = :id")
    fun getKeyboardModel(id: Int): KeyboardModel?

    @Query("DELETE FROM KeyboardModel WHERE id = :id")
    fun delete(id: Int)

    /**
     * Without ORDER BY, SQLite alone decides which rows fill the limit.
     */
    @Query("SELECT * FROM KeyboardModel LIMIT :value")
    fun getFirstItems(value: Int): List<KeyboardModel>

    @Query("SELECT * FROM StickerModel")
    fun getAllSticker(): List<StickerModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: StickerModel)

    @Query("DELETE FROM StickerModel WHERE id = :id")
    fun deleteSticker(id: Int)
}
