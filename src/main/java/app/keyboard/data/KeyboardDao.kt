package app.keyboard.data

import com.norletor.phonekeyboard.data.local.KeyboardModelDAO

/** The local data source the keyboard repository reads and writes through. */
class KeyboardDao(val dao: KeyboardModelDAO)
