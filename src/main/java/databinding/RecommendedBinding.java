/*
 * Binds the recommendations layout: a title, a theme section with category and theme lists, a
 * sticker section, a TalleTor section holding rvKaomoji and rvTalleTor, and an ads pager with its
 * indicator list. inflate builds R.layout.recommended and passes the root to bind. bind looks up
 * all fourteen child IDs in declaration order and constructs the binding only when each is
 * present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class RecommendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final TextView tvMoreTheme;

  @NonNull
  public final RecyclerView rvCategoryTheme;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final ConstraintLayout clSticker;

  @NonNull
  public final TextView tvMoreSticker;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final ConstraintLayout clTalleTor;

  @NonNull
  public final TextView tvMoreTalleTor;

  @NonNull
  public final RecyclerView rvKaomoji;

  @NonNull
  public final RecyclerView rvTalleTor;

  @NonNull
  public final ViewPager2 carouselAds;

  @NonNull
  public final RecyclerView rvAdsIndicator;

  /**
   * Fifteen positional parameters, seven of them RecyclerView and four TextView. Keep this order
   * identical to the call in bind, because swapping two lists of the same type still compiles but
   * misroutes adapters later.
   */
  public RecommendedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ConstraintLayout clTheme, @NonNull TextView tvMoreTheme, @NonNull RecyclerView rvCategoryTheme, @NonNull RecyclerView rvTheme, @NonNull ConstraintLayout clSticker, @NonNull TextView tvMoreSticker, @NonNull RecyclerView rvSticker, @NonNull ConstraintLayout clTalleTor, @NonNull TextView tvMoreTalleTor, @NonNull RecyclerView rvKaomoji, @NonNull RecyclerView rvTalleTor, @NonNull ViewPager2 carouselAds, @NonNull RecyclerView rvAdsIndicator) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.clTheme = clTheme;
    this.tvMoreTheme = tvMoreTheme;
    this.rvCategoryTheme = rvCategoryTheme;
    this.rvTheme = rvTheme;
    this.clSticker = clSticker;
    this.tvMoreSticker = tvMoreSticker;
    this.rvSticker = rvSticker;
    this.clTalleTor = clTalleTor;
    this.tvMoreTalleTor = tvMoreTalleTor;
    this.rvKaomoji = rvKaomoji;
    this.rvTalleTor = rvTalleTor;
    this.carouselAds = carouselAds;
    this.rvAdsIndicator = rvAdsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so bind receives the recommended layout's own
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.recommended, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all fourteen IDs below it. Otherwise a
   * NullPointerException names the missing ID, or the final cast throws ClassCastException.
   */
  @NonNull
  public static RecommendedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap. If tvTitle through rvSticker resolve but clTalleTor does not,
    // id is left as R.id.clTalleTor and nothing after it is searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.clTheme;
      ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }

      id = R.id.tvMoreTheme;
      TextView tvMoreTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTheme == null) {
        break missingId;
      }

      id = R.id.rvCategoryTheme;
      RecyclerView rvCategoryTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryTheme == null) {
        break missingId;
      }

      id = R.id.rvTheme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.clSticker;
      ConstraintLayout clSticker = ViewBindings.findChildViewById(rootView, id);
      if (clSticker == null) {
        break missingId;
      }

      id = R.id.tvMoreSticker;
      TextView tvMoreSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSticker == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.clTalleTor;
      ConstraintLayout clTalleTor = ViewBindings.findChildViewById(rootView, id);
      if (clTalleTor == null) {
        break missingId;
      }

      id = R.id.tvMoreTalleTor;
      TextView tvMoreTalleTor = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTalleTor == null) {
        break missingId;
      }

      id = R.id.rvKaomoji;
      RecyclerView rvKaomoji = ViewBindings.findChildViewById(rootView, id);
      if (rvKaomoji == null) {
        break missingId;
      }

      id = R.id.rvTalleTor;
      RecyclerView rvTalleTor = ViewBindings.findChildViewById(rootView, id);
      if (rvTalleTor == null) {
        break missingId;
      }

      // The carousel is a ViewPager2, found the same way as the other children; its indicator list
      // follows as the last required view.
      id = R.id.carouselAds;
      ViewPager2 carouselAds = ViewBindings.findChildViewById(rootView, id);
      if (carouselAds == null) {
        break missingId;
      }

      id = R.id.rvAdsIndicator;
      RecyclerView rvAdsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvAdsIndicator == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded, so every public field is non-null.
      return new RecommendedBinding((ConstraintLayout) rootView, tvTitle, clTheme, tvMoreTheme, rvCategoryTheme, rvTheme, clSticker, tvMoreSticker, rvSticker, clTalleTor, tvMoreTalleTor, rvKaomoji, rvTalleTor, carouselAds, rvAdsIndicator);
    }
    // getResourceName gives the package:type/entry name of the ID that failed, which is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
