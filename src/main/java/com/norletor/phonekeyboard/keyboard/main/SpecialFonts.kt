package com.norletor.phonekeyboard.keyboard.main

import app.fonts.FontCatalog
import com.norletor.phonekeyboard.service.keyboard.DrariTor

/** Every special font the keyboard can draw with. */
fun FontCatalog.getSpecialFonts(): List<DrariTor> = allFonts()

/** The font used when none matches the stored name: the first of the catalogue, as in KeyboardIMEV2. */
fun FontCatalog.getFallbackFont(): DrariTor? = allFonts().firstOrNull()
