/*
 * Made by ActivityCImpl's fragment builder, it stores the singleton component, the parent activity
 * component and the fragment. It answers Hilt's request for a view-model factory by asking the
 * parent.
 */
package ia;

import androidx.fragment.app.Fragment;

import app.giphy.ui.GiphyThemeListener;
import app.melvevo.MelveVoFragment_GeneratedInjector;
import app.splash.ZipCoroutine;
import app.viewmodel.b_2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import themedetail.ThemeDetailFragmentComponent;

/**
 * The fragment component: gives fragments the view-model factory of their activity's graph.
 */
public final class FragmentCImpl implements FragmentComponent, GeneratedComponent, b_2, ZipCoroutine,
        DefaultViewModelFactories.FragmentEntryPoint, ThemeDetailFragmentComponent, GiphyThemeListener,
        MelveVoFragment_GeneratedInjector {
    public final SingletonCImpl a;
    public final ActivityCImpl b;
    public final Fragment fragment;

    public FragmentCImpl(SingletonCImpl singletonC, ActivityCImpl activityC, Fragment fragment) {
        this.a = singletonC;
        this.b = activityC;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating keeps fragment view models on the activity's keys and builder. Each call
        // still builds a new factory and loads the classes in KEYS again.
        return b.getHiltInternalFactoryFactory();
    }
}
