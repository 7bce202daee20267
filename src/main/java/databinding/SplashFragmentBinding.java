/*
 * Wraps the root LinearLayout of the splash_fragment layout: both inflate overloads load the
 * layout and pass its root to bind. bind rejects null and keeps the root for getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norletor.fonts.keyboard.stickers.theme.R;

/** View binding of res/layout/splash_fragment.xml. */
public final class SplashFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    private SplashFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SplashFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.splash_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashFragmentBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new SplashFragmentBinding((LinearLayout) rootView);
    }
}
