package app.melvevo

import com.norletor.phonekeyboard.service.keyboard.model.AdModel2
import com.norletor.phonekeyboard.service.keyboard.model.AdModel2.Companion.toListAdModel2

/** [items] as list rows with an ad before every [number]-th one (see AdModel2.toListAdModel2). */
fun <T> AdModel2.Companion.toListAdModel2(
    items: List<T>,
    number: Int,
    offset: Int,
    adCallback: kotlin.jvm.functions.Function0<*>?,
): List<AdModel2<T>> = items.toListAdModel2(number, offset, adCallback)
