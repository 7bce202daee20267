/*
 * Six click-log classes, each of which hands Function2's invoke to a LogErrorCoroutine built from
 * its own constructor arguments. Calling any of them therefore does exactly what that
 * LogErrorCoroutine would.
 */
package app.settings

import kotlin.coroutines.Continuation

/*
 * The click logs of the settings rows, one class per row as SettingClickListener names them; each
 * logs its event name the way LogErrorCoroutine does.
 */

class LogBraroLinClickCoroutine(message: String, throwable: Throwable?, continuation: Continuation<*>?) :
    Function2<Any?, Any?, Any?> by LogErrorCoroutine(message, throwable, continuation)

/**
 * These classes differ only in their type; construction and behaviour are the same in each.
 */
class LogLanguageClickCoroutine(message: String, throwable: Throwable?, continuation: Continuation<*>?) :
    Function2<Any?, Any?, Any?> by LogErrorCoroutine(message, throwable, continuation)

class LogMyCollectionClickCoroutine(message: String, throwable: Throwable?, continuation: Continuation<*>?) :
    Function2<Any?, Any?, Any?> by LogErrorCoroutine(message, throwable, continuation)

class LogFeedbackClickCoroutine(message: String, throwable: Throwable?, continuation: Continuation<*>?) :
    Function2<Any?, Any?, Any?> by LogErrorCoroutine(message, throwable, continuation)

class LogRatingClickCoroutine(message: String, throwable: Throwable?, continuation: Continuation<*>?) :
    Function2<Any?, Any?, Any?> by LogErrorCoroutine(message, throwable, continuation)

/**
 * Each instance builds its own delegate when it is constructed and keeps it for its whole life.
 */
class LogShareClickCoroutine(message: String, throwable: Throwable?, continuation: Continuation<*>?) :
    Function2<Any?, Any?, Any?> by LogErrorCoroutine(message, throwable, continuation)
