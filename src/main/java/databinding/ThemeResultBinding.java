/*
 * Binds the fragment_theme_result layout: inflate loads it and hands the root to bind. bind looks
 * up 23 child ids in a fixed order, stops at the first one that is missing, and otherwise builds
 * the binding around the root ConstraintLayout. Only 17 of the found views are kept as public
 * fields; the other six are looked up only so that bind fails when they are absent. A missing id
 * is reported by its resource name in a NullPointerException, so a layout lacking a view fails at
 * binding time rather than on first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ThemeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout FlAdsContainer;

  @NonNull
  public final ConstraintLayout adsBannerContainer;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final FrameLayout adsContainerBannerCollapsibleTop;

  @NonNull
  public final FrameLayout adsContainerTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llShareButton;

  @NonNull
  public final LinearLayout llTiktok;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTrySomeSticker;

  /**
   * Parameters follow the field order, and bind passes them in that order. Several share a type
   * (four FrameLayout, six LinearLayout), so a swapped argument would still compile but point the
   * field at the wrong view.
   */
  public ThemeResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout FlAdsContainer, @NonNull ConstraintLayout adsBannerContainer, @NonNull FrameLayout adsContainer, @NonNull FrameLayout adsContainerBannerCollapsibleTop, @NonNull FrameLayout adsContainerTop, @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull LinearLayout llFacebook, @NonNull LinearLayout llInstagram, @NonNull LinearLayout llMore, @NonNull LinearLayout llShareButton, @NonNull LinearLayout llTiktok, @NonNull LinearLayout llWhatsapp, @NonNull LottieAnimationView lottieSuccess, @NonNull RecyclerView rvRecommended, @NonNull TextView tvSuccess, @NonNull TextView tvTrySomeSticker) {
    this.rootView = rootView;
    this.FlAdsContainer = FlAdsContainer;
    this.adsBannerContainer = adsBannerContainer;
    this.adsContainer = adsContainer;
    this.adsContainerBannerCollapsibleTop = adsContainerBannerCollapsibleTop;
    this.adsContainerTop = adsContainerTop;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.llFacebook = llFacebook;
    this.llInstagram = llInstagram;
    this.llMore = llMore;
    this.llShareButton = llShareButton;
    this.llTiktok = llTiktok;
    this.llWhatsapp = llWhatsapp;
    this.lottieSuccess = lottieSuccess;
    this.rvRecommended = rvRecommended;
    this.tvSuccess = tvSuccess;
    this.tvTrySomeSticker = tvTrySomeSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving an unattached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards if asked, so a true attachToParent
    // needs a non-null parent; with false the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_theme_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeResultBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the id being sought is stored in id, so a break out of this labelled
    // block leaves exactly the id of the first missing view for the error after it.
    missingId: {
      id = R.id.FlAdsContainer;
      // findChildViewById searches the root's descendants and takes its return type from the
      // variable, so a view whose class differs from the declared one fails with a
      // ClassCastException rather than null.
      FrameLayout FlAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (FlAdsContainer == null) {
        break missingId;
      }

      id = R.id.adsBannerContainer;
      ConstraintLayout adsBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsBannerContainer == null) {
        break missingId;
      }

      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.adsContainerBannerCollapsibleTop;
      FrameLayout adsContainerBannerCollapsibleTop = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerBannerCollapsibleTop == null) {
        break missingId;
      }

      id = R.id.adsContainerTop;
      FrameLayout adsContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerTop == null) {
        break missingId;
      }

      // Found but not passed on: this view and etMelveVo, scrollMainContainer, toolbar,
      // tvReadyToShare and tvShareWithFriend have no field, yet a layout without any of them still
      // fails to bind.
      id = R.id.clMainContainer;
      LinearLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.etMelveVo;
      TextInputEditText etMelveVo = ViewBindings.findChildViewById(rootView, id);
      if (etMelveVo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.llFacebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.llInstagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llShareButton;
      LinearLayout llShareButton = ViewBindings.findChildViewById(rootView, id);
      if (llShareButton == null) {
        break missingId;
      }

      id = R.id.llTiktok;
      LinearLayout llTiktok = ViewBindings.findChildViewById(rootView, id);
      if (llTiktok == null) {
        break missingId;
      }

      id = R.id.llWhatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.lottieSuccess;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.rvRecommended;
      RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommended == null) {
        break missingId;
      }

      id = R.id.scrollMainContainer;
      NestedScrollView scrollMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollMainContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReadyToShare;
      TextView tvReadyToShare = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyToShare == null) {
        break missingId;
      }

      id = R.id.tvShareWithFriend;
      TextView tvShareWithFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithFriend == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvTrySomeSticker;
      TextView tvTrySomeSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySomeSticker == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view; the 17 kept views go in constructor
      // order.
      return new ThemeResultBinding((ConstraintLayout) rootView, FlAdsContainer, adsBannerContainer, adsContainer, adsContainerBannerCollapsibleTop, adsContainerTop, ivBack, ivHome, llFacebook, llInstagram, llMore, llShareButton, llTiktok, llWhatsapp, lottieSuccess, rvRecommended, tvSuccess, tvTrySomeSticker);
    }
    // getResourceName gives the package, type and entry, so a missing ivHome yields a message
    // ending in id/ivHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
