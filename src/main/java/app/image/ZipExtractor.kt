/*
 * Unpacks a zip file into a target dir when invoked with a coroutine scope. Each entry is resolved
 * against the target dir, checked to stay inside it, then created as a dir or written as a file.
 * The first failure stops the loop, ZipCoroutine is invoked on the main dispatcher, and the
 * exception is rethrown. Files written before the failure stay on disk, and the input stream is
 * closed on every path.
 */
package app.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

class ZipExtractor(
    private val zipFile: File,
    private val targetDir: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.extract()
    suspend fun CoroutineScope.extract() {
        val input = ZipInputStream(zipFile.inputStream().buffered())
        try {
            // This try is an expression: null after a clean pass, otherwise the caught exception.
            val exception: Exception? = try {
                var entry = input.nextEntry
                while (entry != null) {
                    val file = File(targetDir, entry.name)
                    val canonicalPath = file.canonicalPath
                    val targetPath = targetDir.canonicalPath
                    // Only the target dir itself or paths below it are accepted.
                    if (canonicalPath != targetPath && !canonicalPath.startsWith(targetPath + File.separator)) {
                        throw SecurityException("Entry is outside of the target dir: ${entry.name}")
                    }

                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use {
                            // A failed copy is logged and rethrown, so extraction stops and
                            // reports the error.
                            try {
                                // copyTo reads only up to the end of the current entry, not the
                                // whole archive.
                                input.copyTo(it)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                throw e
                            }
                        }
                    }
                    // Asking for the next entry also moves past the rest of the current one.
                    entry = input.nextEntry
                }
                null
            } catch (e: Exception) {
                e
            }

            if (exception != null) {
                // The main-dispatcher call finishes before the exception reaches the caller.
                withContext(Dispatchers.Main) {
                    ZipCoroutine.invoke()
                }
                throw exception
            }
        } finally {
            input.close()
        }
    }
}
