/*
 * Binds the main screen: a LinearLayout root with a bottom ad container, a bottom navigation view
 * and a fragment container. Its constructor is private, so instances come only from inflate or
 * bind. bind tests the three ids with nested ifs rather than a labeled block, and the first
 * missing view ends the lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norletor.fonts.keyboard.stickers.theme.R;

/** View binding of res/layout/main.xml. */
public final class MainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adsContainerBottom;
    public final BottomNavigationView bottomNavigationView;
    public final FragmentContainerView fragmentContainer;

    /**
     * Private, so an instance always comes through bind, after each of the three views was found.
     */
    private MainBinding(LinearLayout rootView, FrameLayout adsContainerBottom,
            BottomNavigationView bottomNavigationView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.adsContainerBottom = adsContainerBottom;
        this.bottomNavigationView = bottomNavigationView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's LayoutParams, since inflate attaches nothing;
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        // id is overwritten before each lookup, so falling out of the ifs leaves the failing id.
        // For example, if bottomNavigationView is absent, id is R.id.bottomNavigationView and
        // fragmentContainer is never searched.
        int id = R.id.adsContainerBottom;
        FrameLayout adsContainerBottom = ViewBindings.findChildViewById(rootView, id);
        if (adsContainerBottom != null) {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView != null) {
                id = R.id.fragmentContainer;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    return new MainBinding((LinearLayout) rootView, adsContainerBottom, bottomNavigationView, fragmentContainer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
