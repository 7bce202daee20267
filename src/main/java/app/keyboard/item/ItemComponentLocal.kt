/*
 * Describes one downloadable key-styling component: the item, its selection and download flags,
 * and remote and local paths built from the item's thumbnail and name. downloadFiles returns early
 * when hasAllFiles finds every listed file. Otherwise it rejects paths that leave the component
 * folder, creates the folders, then runs one download per listed file and waits for all of them.
 * The background getters read only file names. A name containing "image" gives IMAGE; any other
 * name gives TEXT.
 */
package app.keyboard.item

import app.image.ImageUtils
import app.storage.StorageManager
import app.keyboard.item.ComponentType
import com.norletor.phonekeyboard.data.customization.IItemComponent
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import kotlinx.coroutines.awaitAll
import java.io.File
import java.io.Serializable

/**
 * Path defaults are computed from item when an instance is built, so a copy that changes item
 * keeps the old paths unless they are passed too.
 */
@kotlinx.serialization.Serializable
data class ItemComponentLocal(
    val item: IItemComponent,
    val isSelected: Boolean = false,
    val isDownloaded: Boolean = false,
    val isDownloading: Boolean = false,
    val thumbnailPath: String = "https://assets.example/phone-keyboard/result/keyComponent/thumbnail/" + item.thumbnail,
    val type: ComponentType = ComponentType.NORMAL,
    val urlPath: String = "https://assets.example/phone-keyboard/result/keyComponent/file/" + item.name,
    val localPath: String = AppPaths.keyComponentPath + "/${item.name}",
) : Serializable {

    /**
     * Returns true only when every per-file download result is true; awaitAll rethrows the first
     * failure instead of returning false.
     */
    suspend fun downloadFiles(): Boolean {
        if (hasAllFiles()) return true
        // Canonical paths resolve "..", so a name such as "../x" lands outside the base folder and
        // the method returns false before anything is created.
        if (!isWithin(File(AppPaths.keyComponentPath), File(localPath))) return false
        if (item.listFile.any { !isWithin(File(localPath), File("$localPath/$it")) }) return false
        StorageManager.prepare()
        // mkdir makes a single level, so the base folder is made before the component folder
        // inside it.
        if (!File(AppPaths.keyComponentPath).exists()) File(AppPaths.keyComponentPath).mkdir()
        if (!File(localPath).exists()) File(localPath).mkdir()
        return item.listFile.map { file ->
            ImageUtils.downloadFile(
                urlPath = "$urlPath/$file",
                file = File("$localPath/$file")
            )
        }.awaitAll().all { it }
    }

    private fun isWithin(base: File, target: File): Boolean =
        target.canonicalFile.toPath().startsWith(base.canonicalFile.toPath())

    fun getDefaultKeyBackground(): KeyboardModel.KeyBackground? {
        // The first listed name containing "key_default" is used; with none, there is no default
        // background.
        val s = item.listFile.firstOrNull {
            it.contains("key_default") || it.contains("key_default.9")
        } ?: return null
        return KeyboardModel.KeyBackground(
            if (s.contains("image")) {
                KeyboardModel.KeyBackground.Type.IMAGE
            } else {
                KeyboardModel.KeyBackground.Type.TEXT
            },
            s
        )
    }

    fun hasAllFiles(): Boolean {
        // An empty file list counts as complete, so downloadFiles then returns true without
        // touching the disk.
        if (item.listFile.isEmpty()) return true
        if (!File(localPath).exists()) return false
        return item.listFile.all {
            File("$localPath/$it").exists()
        }
    }

    /**
     * Keeps names whose text before the first underscore starts with a digit: "3_key.png" stays,
     * "key_3.png" is dropped.
     */
    fun getDigitPrefixedFiles(): ArrayList<String> = item.listFile.filter {
        val firstSegment = it.split("_").first()
        firstSegment.first().isDigit()
    }.map { it } as ArrayList<String>

    // Maps key codes to the backgrounds named by the component's files.
    fun getKeyBackgrounds(): HashMap<Int, KeyboardModel.KeyBackground> {
        val map = HashMap<Int, KeyboardModel.KeyBackground>()
        for (s in item.listFile) {
            val type = if (s.contains("image")) {
                KeyboardModel.KeyBackground.Type.IMAGE
            } else {
                KeyboardModel.KeyBackground.Type.TEXT
            }
            when {
                s.contains("key_space") -> {
                    map[32] = KeyboardModel.KeyBackground(type, s)
                }
                s.contains("key_shift") -> {
                    map[-1] = KeyboardModel.KeyBackground(type, s)
                }
                s.contains("key_number") -> {
                    map[-34] = KeyboardModel.KeyBackground(type, s)
                }
                s.contains("key_last_row") -> {
                    map[-33] = KeyboardModel.KeyBackground(type, s)
                }
                s.contains("key_emoji") -> {
                    map[-6] = KeyboardModel.KeyBackground(type, s)
                    map[-35] = KeyboardModel.KeyBackground(type, s)
                }
                s.contains("key_mode_change") -> {
                    map[-2] = KeyboardModel.KeyBackground(type, s)
                }
                s.contains("key_enter") -> {
                    map[-4] = KeyboardModel.KeyBackground(type, s)
                }
                s.contains("key_delete") -> {
                    map[-5] = KeyboardModel.KeyBackground(type, s)
                }
            }
        }
        return map
    }

    /** The component's name, unique among components (it names the files on disk). */
    val id: String get() = item.name

    /** True when the component's files are on the device, so it can be applied. */
    val isEnabled: Boolean get() = isDownloaded
}
