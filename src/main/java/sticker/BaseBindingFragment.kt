package sticker

/** The sticker tab's base: the app's view-binding fragment (binding, initViews, observeData). */
typealias BaseBindingFragment<VB> = app.viewbinding.ViewBindingFragment<VB>
