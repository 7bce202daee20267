package keyboard.download

/**
 * Joins the two results of a theme download from the keyboard (kind 0, the only kind): true only
 * when the theme files ([model] emits true) and its key font ([font]) both arrived.
 */
internal class DownloadResultCombiner(private val kind: Int) : suspend (Any, Boolean) -> Boolean {
    override suspend fun invoke(model: Any, font: Boolean): Boolean = model == true && font
}
