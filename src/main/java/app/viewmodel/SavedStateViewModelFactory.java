/*
 * Creates view models by class name for the delegating factory. Each create call builds a fresh
 * CloseableRegistry, stores it and the SavedStateHandle on the shared component builder, builds a
 * component from the builder's a and b fields, and reads 25 providers from it into a map keyed by
 * fully qualified class name. The provider for the requested class supplies the instance, and the
 * registry's closeAll is attached to that view model.
 */
package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import i9.ViewModelCBuilder;

import ia.ViewModelCImpl;

import app.viewmodel.g;

import javax.inject.Provider;

public final class SavedStateViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ViewModelComponentBuilder componentBuilder;

    public SavedStateViewModelFactory(ViewModelComponentBuilder componentBuilder) {
        // The no-argument super constructor binds no SavedStateRegistryOwner or default arguments
        // here. The SavedStateHandle arrives with each create call.
        super();
        this.componentBuilder = componentBuilder;
    }

    /**
     * Called by the base class with a handle already prepared for this key and class.
     */
    @Override
    public final ViewModel create(String key, Class cls, SavedStateHandle savedStateHandle) {
        // A new registry per call, so view models do not share a closeable set.
        CloseableRegistry closeableRegistry = new CloseableRegistry();
        ViewModelCBuilder builder = (ViewModelCBuilder) componentBuilder;
        // Both getClass() calls are null checks: a null builder or handle throws before anything
        // is stored.
        builder.getClass();
        savedStateHandle.getClass();
        // The builder is this factory's single field, so each call overwrites the handle and
        // registry left by the previous call.
        builder.c_3 = savedStateHandle;
        builder.d = closeableRegistry;

        // Only builder.a and builder.b are passed to the new component object, which is then
        // fetched through an entry point and cast back to ViewModelCImpl.
        ViewModelCImpl viewModelComponent = (ViewModelCImpl) EntryPoints.get(new ViewModelCImpl(builder.a, builder.b), g.class);
        viewModelComponent.getClass();
        // An expected size of 25 matches the 25 puts below (fields a through y).
        ImmutableMap.Builder<String, Provider> providers = ImmutableMap.builderWithExpectedSize(25);
        // Keys are compared with cls.getName(). A view-model class that is renamed or moved needs
        // its key updated here, or the lookup below fails.
        providers.put("com.norletor.phonekeyboard.presentation.ActivityViewModel", viewModelComponent.a);
        providers.put("com.norletor.phonekeyboard.presentation.customcamera.CustomizationCameraViewModel", viewModelComponent.b);
        providers.put("com.norletor.phonekeyboard.presentation.custom.pagerFragment.CustomizationKeysViewModel", viewModelComponent.c);
        providers.put("com.norletor.phonekeyboard.presentation.customcamera.recommendedimage.CustomizationRecommendedImageViewModel", viewModelComponent.d);
        providers.put("com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel", viewModelComponent.e);
        providers.put("com.norletor.phonekeyboard.presentation.drawtext.DrawTextViewModel", viewModelComponent.f);
        providers.put("com.norletor.phonekeyboard.presentation.feedback.FeedbackViewModel", viewModelComponent.g);
        providers.put("com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeViewModel", viewModelComponent.h);
        providers.put("com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel", viewModelComponent.i);
        providers.put("com.norletor.phonekeyboard.presentation.sticker.HomeStickerViewModel", viewModelComponent.j);
        providers.put("com.norletor.phonekeyboard.presentation.homefrag.HomeThemeV2ViewModel", viewModelComponent.k);
        providers.put("com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel", viewModelComponent.l);
        providers.put("com.norletor.phonekeyboard.presentation.home.HomeViewModel", viewModelComponent.m);
        providers.put("com.norletor.phonekeyboard.presentation.homefrag.HomeViewModel", viewModelComponent.n);
        providers.put("com.norletor.phonekeyboard.presentation.mycollection.MyCollectionViewModel", viewModelComponent.o);
        providers.put("com.norletor.phonekeyboard.presentation.customcamera.custom.PickImageVM", viewModelComponent.p);
        providers.put("com.norletor.phonekeyboard.presentation.recommended.RecommendedViewModel", viewModelComponent.q);
        providers.put("com.norletor.phonekeyboard.presentation.search.SearchViewModel", viewModelComponent.r);
        providers.put("com.norletor.phonekeyboard.presentation.setting.SettingViewModel", viewModelComponent.s);
        providers.put("com.norletor.phonekeyboard.presentation.splash.SplashViewModel", viewModelComponent.t);
        providers.put("com.norletor.phonekeyboard.presentation.sticker.StickerDetailViewModel", viewModelComponent.u);
        providers.put("com.norletor.phonekeyboard.presentation.hometextart.TalleTorViewModel", viewModelComponent.v);
        providers.put("com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailViewModel", viewModelComponent.w);
        providers.put("com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewViewModel", viewModelComponent.x);
        providers.put("com.norletor.phonekeyboard.presentation.melvevo.MelveVoViewModel", viewModelComponent.y);

        String name = cls.getName();
        // buildOrThrow rejects duplicate keys with IllegalArgumentException. The map is rebuilt on
        // every create call.
        Provider provider = providers.buildOrThrow().get(name);

        // A class with no matching key ends in IllegalStateException, never a null view model.
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + cls.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        // The provider's result is cast to ViewModel, so a provider yielding another type throws
        // ClassCastException here.
        ViewModel viewModel = (ViewModel) provider.get();
        // addCloseable makes the ViewModel run closeAll when it is cleared, and closeAll requires
        // the main thread.
        viewModel.addCloseable(closeableRegistry::closeAll);
        return viewModel;
    }
}
