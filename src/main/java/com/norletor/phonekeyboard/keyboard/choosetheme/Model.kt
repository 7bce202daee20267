package com.norletor.phonekeyboard.keyboard.choosetheme

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** A row of the theme chooser: the keyboard theme it shows, if any. */
data class Model(val keyboardModel: KeyboardModel?)
