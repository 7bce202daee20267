/*
 * Fills the theme detail screen from one keyboard model by setting the title text and loading a
 * preview image with Glide. The model arrives as the first argument of invoke and is stored by
 * create on a fresh instance, so each model passed in gets its own instance. Nothing is shown if
 * the model is null or the fragment's binding is gone.
 */
package themedetail;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import databinding.FragmentThemeDetailBinding;

import app.image.ImageUtils;
import app.image.Placeholders;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import text.TextUtils2;

public final class BindKeyboardModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only in create; holds the KeyboardModel to bind, cast back in invokeSuspend.
     */
    public Object model;
    public final ThemeDetailFragment fragment;

    public BindKeyboardModelCoroutine(ThemeDetailFragment page, Continuation continuation) {
        super(2, continuation);
        this.fragment = page;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BindKeyboardModelCoroutine coroutine = new BindKeyboardModelCoroutine(fragment, continuation);
        // Stored on the new instance, not on this one, so invokeSuspend reads the model passed to
        // this particular call.
        coroutine.model = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((BindKeyboardModelCoroutine)
                create(
                        (KeyboardModel) obj,
                        (Continuation) obj1))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        
        KeyboardModel keyboardModel = (KeyboardModel) model;
        if (keyboardModel != null) {
        
        ThemeDetailFragment page = fragment;
        // The binding is null when the fragment has no view, and then the whole update is skipped.
        FragmentThemeDetailBinding fragmentThemeDetailBinding = (FragmentThemeDetailBinding) page.binding;
        if (fragmentThemeDetailBinding != null) {
        
        String s = keyboardModel.getDisplayedName();
        // An empty displayed name falls back to the model's name, so the title is never set from
        // an empty displayed name.
        if (s.length() == 0) {
            s = keyboardModel.getName();
        }
        fragmentThemeDetailBinding.tvThemeName.setText(s);
        String s1 = ImageUtils.getThumbnailUrl(keyboardModel, false);
        // With no thumbnail URL the title is still set, but no image request is made.
        if (s1 == null) {
            return Unit.INSTANCE;
        }
        // The raw URL is rewritten by TextUtils2.resolveUrl before it is loaded.
        s1 = TextUtils2.resolveUrl(s1, false);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(page);
        // The placeholder options become defaults for this request manager; centerCrop and the
        // crossfade are then set on the request itself.
        requestManager.applyDefaultRequestOptions(Placeholders.defaultOptions());
        // Loads the preview, showing the bundled thumbnail while it loads
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(s1).centerCrop())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .thumbnail(com.bumptech.glide.Glide.with(page).load(R.drawable.drawable_theme_thumbnail))
                .centerCrop())
                .into(fragmentThemeDetailBinding.ivThemePreview);
        }
        }
        // Completes with Unit whether or not anything was bound.
        return Unit.INSTANCE;
    }
}
