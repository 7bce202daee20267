/*
 * Room access to the ClipboardModel table: it inserts entries, reads every entry, and deletes
 * entries by their time value.
 */
package com.norletor.phonekeyboard.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel

@Dao
interface ClipboardDAO {
    @Insert
    fun insert(model: ClipboardModel)

    @Query("SELECT * FROM ClipboardModel")
    fun getAll(): List<ClipboardModel>

    /**
     * Removes every row whose time equals the given value.
     */
    @Query("DELETE FROM ClipboardModel WHERE time = :time")
    fun delete(time: Long)
}
