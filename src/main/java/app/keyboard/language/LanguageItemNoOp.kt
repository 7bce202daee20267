/*
 * A shared callback that takes a language item and does nothing with it.
 */
package app.keyboard.language

import app.image.LanguageItem

object LanguageItemNoOp : Function1<LanguageItem, Unit> {
    override fun invoke(p1: LanguageItem) {

    }
}
