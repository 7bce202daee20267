package com.norletor.phonekeyboard.service.keyboard.impl

import app.fonts.FontCatalog
import com.norletor.phonekeyboard.service.keyboard.DrariTor

/**
 * The fonts of the header's font bar: every special font but "Normal", which the bar shows as
 * its own button (normalFontHeader).
 */
fun FontCatalog.barFonts(): List<DrariTor> = allFonts().filter { it.name != "Normal" }
