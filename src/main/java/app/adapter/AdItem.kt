package app.adapter

import com.norletor.phonekeyboard.service.keyboard.model.AdModel2

/** An entry of [AdAdapter]: a keyboard, GIF or photo, or (with no data) an ad slot. */
typealias AdItem = AdModel2<Any?>
