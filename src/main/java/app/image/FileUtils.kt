package app.image

import java.io.File

/** File helpers of the download code. */
object FileUtils {
    /** Deletes [file] (a folder with its contents); true if nothing is left. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = !file.exists() || file.deleteRecursively()
}
