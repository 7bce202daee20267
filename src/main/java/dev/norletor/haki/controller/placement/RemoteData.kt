package dev.norletor.haki.controller.placement

import androidx.annotation.Keep

/**
 * One setting of a placement with where its value comes from: the [local] default, an [override]
 * the code asks for, and a [remote] value from the ad config. The value in use ([v]) is the remote
 * one when there is one, else the override, else the local default; [source] says which.
 */
@Keep
class RemoteData<T>(
    var local: T?,
    remote: T? = null,
) {
    var remote: T? = remote
        set(value) {
            field = value
            source = sourceOf()
        }

    var override: T? = null
        set(value) {
            field = value
            source = sourceOf()
        }

    var source: DataSource = sourceOf()

    /** The same as [source]. */
    val dataSource: DataSource get() = source

    /** The value in use. */
    @Suppress("UNCHECKED_CAST")
    val v: T get() = when (source) {
        DataSource.REMOTE -> remote ?: override ?: local
        DataSource.OVERRIDE -> override ?: local
        DataSource.LOCAL -> local
    } as T

    fun value(): T = v

    /** Asks for [value] in code; null drops the request. */
    fun set(value: T?) {
        override = value
    }

    /** Takes [value] as the remote value (null keeps the current one). */
    fun update(value: T?) {
        setRemote(value)
    }

    /** Takes [value] as the remote value when there is one, after running [before]. */
    fun setIf(before: () -> Unit, value: T?) {
        if (value == null) return
        before()
        remote = value
    }

    /** Takes the first non-null candidate as the remote value; none keeps the current one. */
    fun setRemote(vararg candidates: T?) {
        candidates.firstOrNull { it != null }?.let { remote = it }
    }

    private fun sourceOf(): DataSource = when {
        remote != null -> DataSource.REMOTE
        override != null -> DataSource.OVERRIDE
        else -> DataSource.LOCAL
    }

    override fun toString(): String = "$v ($source)"

    @Keep
    enum class DataSource {
        LOCAL,
        OVERRIDE,
        REMOTE,
    }
}
