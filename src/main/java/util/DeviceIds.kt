package util

import java.security.MessageDigest

/**
 * The hashed form of a device id that consent and ad SDKs expect for test devices: the MD5 digest
 * of [id] as lowercase hex. Null when [id] is null or the digest is not available.
 */
fun hashDeviceId(id: String?): String? {
    if (id == null) return null
    return runCatching {
        MessageDigest.getInstance("MD5").digest(id.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }.getOrNull()
}
