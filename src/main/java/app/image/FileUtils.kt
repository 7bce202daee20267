package app.image

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** File helpers of the download code. */
object FileUtils {
    /** Deletes [file] (a folder with its contents); true if nothing is left. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = !file.exists() || file.deleteRecursively()

    /**
     * A content URI for [file] that other apps can be granted, from the app's FileProvider
     * (authority "<package>.provider").
     */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}
