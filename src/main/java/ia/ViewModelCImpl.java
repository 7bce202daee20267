/*
 * Creates the app's view models for Hilt. The constructor fills one provider per view model, and
 * each provider makes a new instance whenever get() is called; getHiltViewModelMap pairs 24
 * view-model classes with those providers for HiltViewModelFactory. KEYS lists the class names of
 * the same 24 classes, which ActivityCImpl hands out as bindings and, through classKeys, as the
 * Class keys given to Hilt's internal factory. The view models that need data all get the one
 * KeyboardRepository held by the singleton component's DataGraph, so they share that state.
 */
package ia;

import androidx.lifecycle.ViewModel;

import app.viewmodel.g;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import app.keyboard.repository.KeyboardRepository;
import com.norletor.phonekeyboard.presentation.ActivityViewModel;
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel;
import com.norletor.phonekeyboard.presentation.custom.pagerFragment.CustomizationKeysViewModel;
import com.norletor.phonekeyboard.presentation.customcamera.CustomizationCameraViewModel;
import com.norletor.phonekeyboard.presentation.customcamera.custom.PickImageVM;
import com.norletor.phonekeyboard.presentation.customcamera.recommendedimage.CustomizationRecommendedImageViewModel;
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextViewModel;
import com.norletor.phonekeyboard.presentation.feedback.FeedbackViewModel;
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeViewModel;
import com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel;
import com.norletor.phonekeyboard.presentation.homefrag.HomeThemeV2ViewModel;
import com.norletor.phonekeyboard.presentation.hometextart.TalleTorViewModel;
import com.norletor.phonekeyboard.presentation.melvevo.MelveVoViewModel;
import com.norletor.phonekeyboard.presentation.mycollection.MyCollectionViewModel;
import com.norletor.phonekeyboard.presentation.recommended.RecommendedViewModel;
import com.norletor.phonekeyboard.presentation.search.SearchViewModel;
import com.norletor.phonekeyboard.presentation.setting.SettingViewModel;
import com.norletor.phonekeyboard.presentation.splash.SplashViewModel;
import com.norletor.phonekeyboard.presentation.sticker.HomeStickerViewModel;
import com.norletor.phonekeyboard.presentation.sticker.StickerDetailViewModel;
import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel;
import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailViewModel;
import repository.CustomizationRepository;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component: one provider per view model of the app (fields a..y, in the order of
 * the keys in KEYS), each creating a new view model from the singleton graph.
 */
public final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent, g,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /** The view models this graph builds, by class name. */
    public static final ImmutableSet<String> KEYS = ImmutableSet.of(
            "com.norletor.phonekeyboard.presentation.ActivityViewModel",
            "com.norletor.phonekeyboard.presentation.customcamera.CustomizationCameraViewModel",
            "com.norletor.phonekeyboard.presentation.custom.pagerFragment.CustomizationKeysViewModel",
            "com.norletor.phonekeyboard.presentation.customcamera.recommendedimage.CustomizationRecommendedImageViewModel",
            "com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel",
            "com.norletor.phonekeyboard.presentation.drawtext.DrawTextViewModel",
            "com.norletor.phonekeyboard.presentation.feedback.FeedbackViewModel",
            "com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeViewModel",
            "com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel",
            "com.norletor.phonekeyboard.presentation.sticker.HomeStickerViewModel",
            "com.norletor.phonekeyboard.presentation.homefrag.HomeThemeV2ViewModel",
            "com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel",
            "com.norletor.phonekeyboard.presentation.home.HomeViewModel",
            "com.norletor.phonekeyboard.presentation.homefrag.HomeViewModel",
            "com.norletor.phonekeyboard.presentation.mycollection.MyCollectionViewModel",
            "com.norletor.phonekeyboard.presentation.customcamera.custom.PickImageVM",
            "com.norletor.phonekeyboard.presentation.recommended.RecommendedViewModel",
            "com.norletor.phonekeyboard.presentation.search.SearchViewModel",
            "com.norletor.phonekeyboard.presentation.setting.SettingViewModel",
            "com.norletor.phonekeyboard.presentation.splash.SplashViewModel",
            "com.norletor.phonekeyboard.presentation.sticker.StickerDetailViewModel",
            "com.norletor.phonekeyboard.presentation.hometextart.TalleTorViewModel",
            "com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailViewModel",
            "com.norletor.phonekeyboard.presentation.melvevo.MelveVoViewModel");

    /**
     * This is the source of the repository and the application context used by the providers
     * below. It is read only when a provider runs, not at construction.
     */
    public final SingletonCImpl singletonC;
    public final ActivityRetainedCImpl activityRetainedC;
    /**
     * Each field holds the provider for one view model. All but x follow the order of the names in
     * KEYS (a is ActivityViewModel … w is ThemeDetailViewModel, y is MelveVoViewModel), and each
     * is paired with its class in getHiltViewModelMap.
     */
    public final Provider<ViewModel> a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y;

    public ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        // Calling get() on this provider always throws IllegalStateException. x is the only field
        // given it, and x is not put in getHiltViewModelMap.
        Provider<ViewModel> absent = ViewModelCImpl::notInBuild;
        x = absent;
        // The providers are lambdas, so nothing is built here. repository() runs only on the first
        // get() of a view model that takes it, and that call may make DataGraph open the database.
        a = () -> new ActivityViewModel(repository());
        b = () -> new CustomizationCameraViewModel();
        c = () -> new CustomizationKeysViewModel();
        d = () -> new CustomizationRecommendedImageViewModel();
        // Each CustomizationViewModel gets its own new CustomizationRepository, unlike the shared
        // KeyboardRepository.
        e = () -> new CustomizationViewModel(new CustomizationRepository());
        f = () -> new DrawTextViewModel();
        g = () -> new FeedbackViewModel();
        h = () -> new GiphyThemeViewModel(repository());
        i = () -> new HomeDrariTorViewModel();
        j = () -> new HomeStickerViewModel(repository());
        k = () -> new HomeThemeV2ViewModel(repository());
        l = () -> new HomeThemeViewModel(repository());
        // The two HomeViewModel classes share a simple name, so both are written fully qualified:
        // m is the home package's class and n the homefrag package's.
        m = () -> new com.norletor.phonekeyboard.presentation.home.HomeViewModel();
        n = () -> new com.norletor.phonekeyboard.presentation.homefrag.HomeViewModel();
        o = () -> new MyCollectionViewModel(repository());
        // PickImageVM is given the Application stored in the singleton component instead of a
        // repository.
        p = () -> new PickImageVM(singletonC.application);
        q = () -> new RecommendedViewModel(repository());
        r = () -> new SearchViewModel(repository());
        s = () -> new SettingViewModel();
        t = () -> new SplashViewModel();
        u = () -> new StickerDetailViewModel(repository());
        v = () -> new TalleTorViewModel();
        w = () -> new ThemeDetailViewModel(repository());
        y = () -> new MelveVoViewModel(repository());
    }

    /**
     * Goes through DataGraph.keyboardRepository(), whose double-checked lazy creation returns one
     * instance for the app, so every view model here shares it.
     */
    private KeyboardRepository repository() {
        return singletonC.dataGraph.keyboardRepository();
    }

    /**
     * Serves as the body of the provider in x and never returns.
     */
    private static ViewModel notInBuild() {
        throw new IllegalStateException("This view model is not in the build yet");
    }

    /** The keys of {@link #getHiltViewModelMap()} for Hilt's own factories (false: not assisted). */
    public static Map<Class<?>, Boolean> classKeys() {
        // Builds a new HashMap on each call, so its iteration order need not match KEYS. With the
        // 24 distinct names in KEYS it ends with 24 entries, each mapped to false.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (String name : KEYS) {
            try {
                // Class.forName also initialises each class it loads, and the first name with no
                // class stops the loop.
                keys.put(Class.forName(name), false);
            } catch (ClassNotFoundException e) {
                // The ClassNotFoundException is wrapped in an unchecked exception, so callers such
                // as ActivityCImpl.getHiltInternalFactoryFactory need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return keys;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Builds a new immutable map on each call. ImmutableMap.Builder.build throws
        // IllegalArgumentException if a class is put twice, so each class below must appear only
        // once.
        ImmutableMap.Builder<Class<?>, Provider<ViewModel>> map = ImmutableMap.builder();
        // The providers are the same objects on every call, so the map's values stay the same
        // while the component lives. Each get() on them still returns a new view model.
        map.put(ActivityViewModel.class, a);
        map.put(CustomizationCameraViewModel.class, b);
        map.put(CustomizationKeysViewModel.class, c);
        map.put(CustomizationRecommendedImageViewModel.class, d);
        map.put(CustomizationViewModel.class, e);
        map.put(DrawTextViewModel.class, f);
        map.put(FeedbackViewModel.class, g);
        map.put(GiphyThemeViewModel.class, h);
        map.put(HomeDrariTorViewModel.class, i);
        map.put(HomeStickerViewModel.class, j);
        map.put(HomeThemeV2ViewModel.class, k);
        map.put(HomeThemeViewModel.class, l);
        map.put(com.norletor.phonekeyboard.presentation.home.HomeViewModel.class, m);
        map.put(com.norletor.phonekeyboard.presentation.homefrag.HomeViewModel.class, n);
        map.put(MyCollectionViewModel.class, o);
        map.put(PickImageVM.class, p);
        map.put(RecommendedViewModel.class, q);
        map.put(SearchViewModel.class, r);
        map.put(SettingViewModel.class, s);
        map.put(SplashViewModel.class, t);
        map.put(StickerDetailViewModel.class, u);
        map.put(TalleTorViewModel.class, v);
        map.put(ThemeDetailViewModel.class, w);
        // y, not x, is the provider paired with MelveVoViewModel, the last name in KEYS.
        map.put(MelveVoViewModel.class, y);
        return map.build();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here takes assisted arguments, so this assisted map is always empty.
        return ImmutableMap.of();
    }
}
