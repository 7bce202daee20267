package com.norletor.phonekeyboard.presentation.customcamera.recommendedimage

import android.widget.Toast
import app.logging2.CategoryModel
import kotlinx.coroutines.flow.Flow

/** Runs [action] on each value of [flow] while this screen's view is alive. */
fun <T : Any> CustomizationRecommendedImageFragment.collectStateFlow(flow: Flow<T?>, action: suspend (T?) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    app.image.collectStateFlow(this, flow as Flow<Any>) { value -> action(value as T?) }
}

/** A long press on a recommended image tells its name; a tap crops it. */
fun CustomizationRecommendedImageFragment.onItemLongClick(item: CategoryModel.ImageModel) {
    val name = item.name ?: return
    context?.let { Toast.makeText(it, name, Toast.LENGTH_SHORT).show() }
}
