/*
 * Nullable refresh settings; being active depends only on limit.
 */
package dev.norletor.haki.controller.dto

import androidx.annotation.Keep

@Keep
data class InlineRefreshDTO(

    var rate: Long? = null,

    var limit: Long? = null,

    var lazy: Boolean? = null,

    ) {

    /**
     * A null or non-positive limit, such as 0, is inactive.
     */
    val isActive: Boolean get() = limit?.let { it > 0 } ?: false
}
