package nativead

import dev.norletor.haki.ads.inline.NativeTemplate

/** Styling of native ad templates. */
object NativeTemplateOptions {
    /**
     * A copy of [template] (the shared presets stay as they are) whose layout padding, radius and
     * background colour are the given values; a value whose bit (1, 2, 3) is set in [defaults]
     * keeps the template's own.
     */
    @JvmStatic
    fun apply(
        template: NativeTemplate,
        layoutPadding: Int?,
        layoutRadius: Int?,
        layoutBackgroundColor: Int?,
        defaults: Int,
    ): NativeTemplate = template.copy(
        layoutPadding = if (defaults and 2 != 0) template.layoutPadding else layoutPadding,
        layoutRadius = if (defaults and 4 != 0) template.layoutRadius else layoutRadius,
        layoutBackgroundColor = if (defaults and 8 != 0) template.layoutBackgroundColor else layoutBackgroundColor,
    )
}
