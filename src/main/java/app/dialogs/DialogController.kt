package app.dialogs

/**
 * Owns the in-app update bottom sheet; its install button (ClickHandler's default branch) hands the
 * click to [listener] (an InAppUpdateHolder) and dismisses the sheet. Without a listener the
 * button only dismisses it.
 */
class DialogController {
    @JvmField
    var listener: Any? = null
}
