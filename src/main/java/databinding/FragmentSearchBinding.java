/*
 * Binds the search screen layout and exposes its ad container, search field, back, clear and
 * search icons, empty-result panel, progress bar, two result lists and result label as typed
 * fields. bind looks up seventeen views in a fixed order, keeps ten of them, and throws a
 * NullPointerException naming the first one absent. The seven unkept views (three
 * ConstraintLayouts, two LinearLayouts, a RecyclerView and a TextView) are still required, so
 * removing any of them from the layout breaks binding even though no field refers to them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainerBottom;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llNoResults;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHotTheme;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvSearchResults;

  /**
   * Parameters must follow field order, which bind also uses; ivClear and ivSearch share a type,
   * as do rvHotTheme and rvSearch, so swapping either pair compiles but wires the wrong view.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adsContainerBottom, @NonNull AppCompatEditText etSearch, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llNoResults, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvHotTheme, @NonNull RecyclerView rvSearch, @NonNull TextView tvSearchResults) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llNoResults = llNoResults;
    this.progressBar = progressBar;
    this.rvHotTheme = rvHotTheme;
    this.rvSearch = rvSearch;
    this.tvSearchResults = tvSearchResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with false keeps its layout params; when attachToParent is
    // true, a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names exactly the view that was not
    // found; with etSearch absent, the lookups before it succeed and the message names etSearch.
    missingId: {
      id = R.id.adsContainerBottom;
      FrameLayout adsContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerBottom == null) {
        break missingId;
      }

      // clContainer, clContent and clMainContainer are required here but not kept; later code must
      // find them again by id if it needs them.
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clMainContainer;
      ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llNoResults;
      LinearLayout llNoResults = ViewBindings.findChildViewById(rootView, id);
      if (llNoResults == null) {
        break missingId;
      }

      // llSearch and llToolbar are likewise only checked for presence.
      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHotTheme;
      RecyclerView rvHotTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTheme == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // rvSuggestion must exist for binding to succeed, though no field exposes it.
      id = R.id.rvSuggestion;
      RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestion == null) {
        break missingId;
      }

      // tvNoResults is required too; only the enclosing llNoResults is stored.
      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tvSearchResults;
      TextView tvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResults == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, adsContainerBottom, etSearch, ivBack, ivClear, ivSearch, llNoResults, progressBar, rvHotTheme, rvSearch, tvSearchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
