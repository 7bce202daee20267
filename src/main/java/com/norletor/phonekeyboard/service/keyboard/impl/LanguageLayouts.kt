package com.norletor.phonekeyboard.service.keyboard.impl

import app.image.LanguageItem

/** The R.xml keys layout of an added language (LanguageItem stores it as keyboardId). */
val LanguageItem.layoutId: Int get() = keyboardId
