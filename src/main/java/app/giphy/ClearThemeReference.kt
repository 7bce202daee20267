/*
 * Wraps the holder's clearTheme call as a no-argument function object.
 */
package app.giphy

class ClearThemeReference(private val receiver: GiphyThemeHolder) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): Unit {
    receiver.clearTheme()
  }
}
