/*
 * Glide listener that shows or hides the ivBlankKeyboard view of a FragmentThemeDetailBinding,
 * depending on how an image load ends. A successful load goes through hidePlaceholder, which makes
 * the view visible, and a failed load sets the view to gone. Both callbacks return false, so Glide
 * still carries on with its own handling of the target. Each kind value runs the same steps.
 */
package app.giphy.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import databinding.FragmentThemeDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BlankKeyboardRequestListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    /**
     * 0 selects the first switch case and any other value selects the default case; the two cases
     * run identical steps.
     */
    public final int $kind;
    public final FragmentThemeDetailBinding $this_with;

    public BlankKeyboardRequestListener(FragmentThemeDetailBinding fragmentThemeDetailBinding, int kind) {
        this.$kind = kind;
        this.$this_with = fragmentThemeDetailBinding;
    }

    /**
     * Despite its name, this makes ivBlankKeyboard visible. model and dataSource must be non-null
     * or the Kotlin parameter check throws, and the drawable is not inspected.
     */
    public final boolean hidePlaceholder(Drawable drawable, Object obj, com.bumptech.glide.load.DataSource dataSource) {
        int kind = this.$kind;
        FragmentThemeDetailBinding fragmentThemeDetailBinding = this.$this_with;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ImageView imageView = fragmentThemeDetailBinding.ivBlankKeyboard;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivBlankKeyboard");
                com.norletor.phonekeyboard.presentation.sticker.StickerDetailExtensionsKt.visible(imageView);
                return false;
            default:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ImageView imageView2 = fragmentThemeDetailBinding.ivBlankKeyboard;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivBlankKeyboard");
                com.norletor.phonekeyboard.presentation.sticker.StickerDetailExtensionsKt.visible(imageView2);
                return false;
        }
    }

    /**
     * Glide calls this when the load fails. The exception and model are not used, a null target
     * makes the check throw, and the view is set to gone so it takes no layout space.
     */
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        int kind = this.$kind;
        FragmentThemeDetailBinding fragmentThemeDetailBinding = this.$this_with;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                ImageView imageView = fragmentThemeDetailBinding.ivBlankKeyboard;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivBlankKeyboard");
                com.norletor.phonekeyboard.presentation.sticker.StickerDetailExtensionsKt.gone(imageView);
                return false;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                ImageView imageView2 = fragmentThemeDetailBinding.ivBlankKeyboard;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivBlankKeyboard");
                com.norletor.phonekeyboard.presentation.sticker.StickerDetailExtensionsKt.gone(imageView2);
                return false;
        }
    }

    /**
     * Glide calls this on success; returning false lets Glide still deliver the drawable to the
     * target for display.
     */
    @Override
    public final boolean onResourceReady(Drawable resource, Object obj, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        switch (this.$kind) {
            case 0:
                hidePlaceholder((Drawable) resource, obj, dataSource);
                return false;
            default:
                hidePlaceholder((Drawable) resource, obj, dataSource);
                return false;
        }
    }
}
