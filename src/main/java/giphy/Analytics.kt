package giphy

import kotlinx.serialization.Serializable

/** Giphy's per-GIF analytics block: the ping addresses for load, click and send. */
@Serializable
data class Analytics(
    val onload: Ping? = null,
    val onclick: Ping? = null,
    val onsent: Ping? = null,
) : java.io.Serializable {
    @Serializable
    data class Ping(val url: String? = null) : java.io.Serializable
}
