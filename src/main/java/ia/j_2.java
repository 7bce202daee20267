package ia;

import androidx.lifecycle.ViewModel;

import app.viewmodel.g;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.norletor.phonekeyboard.presentation.customcamera.CustomizationCameraViewModel;
import com.norletor.phonekeyboard.presentation.customcamera.custom.PickImageVM;
import com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel;
import com.norletor.phonekeyboard.presentation.splash.SplashViewModel;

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
public final class j_2 implements ViewModelComponent, GeneratedComponent, g,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /** The view models this graph builds, by class name. */
    public static final ImmutableSet<String> KEYS = ImmutableSet.of(
            "com.norletor.phonekeyboard.presentation.customcamera.CustomizationCameraViewModel",
            "com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel",
            "com.norletor.phonekeyboard.presentation.customcamera.custom.PickImageVM",
            "com.norletor.phonekeyboard.presentation.splash.SplashViewModel");

    public final h singletonC;
    public final d_2 activityRetainedC;
    public final Provider<ViewModel> a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y;

    public j_2(h singletonC, d_2 activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        Provider<ViewModel> absent = j_2::notInBuild;
        a = c = d = e = f = g = h = j = k = l = m = n = o = q = r = s = u = v = w = x = y = absent;
        b = CustomizationCameraViewModel::new;
        i = HomeDrariTorViewModel::new;
        p = () -> new PickImageVM(singletonC.application);
        t = SplashViewModel::new;
    }

    private static ViewModel notInBuild() {
        throw new IllegalStateException("This view model is not in the build yet");
    }

    /** The keys of {@link #getHiltViewModelMap()} for Hilt's own factories (false: not assisted). */
    public static Map<Class<?>, Boolean> classKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (String name : KEYS) {
            try {
                keys.put(Class.forName(name), false);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return keys;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return ImmutableMap.<Class<?>, Provider<ViewModel>>of(CustomizationCameraViewModel.class, b,
                HomeDrariTorViewModel.class, i, PickImageVM.class, p, SplashViewModel.class, t);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
