/*
 * Supplies the shared InputLanguageBindingInflater object on each call.
 */
package app.inputlanguage

class InputLanguageBindingFactory : Function0<InputLanguageBindingInflater> {
    override fun invoke(): InputLanguageBindingInflater {
        return InputLanguageBindingInflater
    }
}
