/*
 * Wraps the settings layout and exposes its thirteen views. Six are TextView rows: keyboard,
 * language, my collection, feedback, rating and share. Three are SeekBars, each paired with a
 * TextView for its value: height ratio, width gap and height padding. The last is the pagerSuggest
 * ViewPager2. inflate builds the tree and bind finds every view, so a layout lacking any one of
 * them yields no binding at all.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowKeyboard;

  @NonNull
  public final TextView rowLanguage;

  @NonNull
  public final TextView rowMyCollection;

  @NonNull
  public final TextView rowFeedback;

  @NonNull
  public final TextView rowRating;

  @NonNull
  public final TextView rowShare;

  @NonNull
  public final TextView heightRatioValue;

  @NonNull
  public final SeekBar seekHeightRatio;

  @NonNull
  public final TextView widthGapValue;

  @NonNull
  public final SeekBar seekWidthGap;

  @NonNull
  public final TextView heightPaddingValue;

  @NonNull
  public final SeekBar seekHeightPadding;

  @NonNull
  public final ViewPager2 pagerSuggest;

  /**
   * bind passes these only after checking that each is non-null, so the public fields of a binding
   * it returns can be read without null checks.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView rowKeyboard, @NonNull TextView rowLanguage, @NonNull TextView rowMyCollection, @NonNull TextView rowFeedback, @NonNull TextView rowRating, @NonNull TextView rowShare, @NonNull TextView heightRatioValue, @NonNull SeekBar seekHeightRatio, @NonNull TextView widthGapValue, @NonNull SeekBar seekWidthGap, @NonNull TextView heightPaddingValue, @NonNull SeekBar seekHeightPadding, @NonNull ViewPager2 pagerSuggest) {
    this.rootView = rootView;
    this.rowKeyboard = rowKeyboard;
    this.rowLanguage = rowLanguage;
    this.rowMyCollection = rowMyCollection;
    this.rowFeedback = rowFeedback;
    this.rowRating = rowRating;
    this.rowShare = rowShare;
    this.heightRatioValue = heightRatioValue;
    this.seekHeightRatio = seekHeightRatio;
    this.widthGapValue = widthGapValue;
    this.seekWidthGap = seekWidthGap;
    this.heightPaddingValue = heightPaddingValue;
    this.seekHeightPadding = seekHeightPadding;
    this.pagerSuggest = pagerSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and, when asked, added to parent afterwards. The binding
    // therefore always wraps the inflated LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block because the code after the block needs the id of
    // whichever lookup failed.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, if seekWidthGap
    // is absent, the nine views before it are found and id is left as R.id.seekWidthGap. The
    // exception then names only that view, even if later views are missing too.
    missingId: {
      id = R.id.rowKeyboard;
      TextView rowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rowKeyboard == null) {
        break missingId;
      }

      id = R.id.rowLanguage;
      TextView rowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rowLanguage == null) {
        break missingId;
      }

      id = R.id.rowMyCollection;
      TextView rowMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (rowMyCollection == null) {
        break missingId;
      }

      id = R.id.rowFeedback;
      TextView rowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rowFeedback == null) {
        break missingId;
      }

      id = R.id.rowRating;
      TextView rowRating = ViewBindings.findChildViewById(rootView, id);
      if (rowRating == null) {
        break missingId;
      }

      id = R.id.rowShare;
      TextView rowShare = ViewBindings.findChildViewById(rootView, id);
      if (rowShare == null) {
        break missingId;
      }

      id = R.id.heightRatioValue;
      TextView heightRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (heightRatioValue == null) {
        break missingId;
      }

      // A view with this id that is not a SeekBar fails the typed assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.seekHeightRatio;
      SeekBar seekHeightRatio = ViewBindings.findChildViewById(rootView, id);
      if (seekHeightRatio == null) {
        break missingId;
      }

      id = R.id.widthGapValue;
      TextView widthGapValue = ViewBindings.findChildViewById(rootView, id);
      if (widthGapValue == null) {
        break missingId;
      }

      id = R.id.seekWidthGap;
      SeekBar seekWidthGap = ViewBindings.findChildViewById(rootView, id);
      if (seekWidthGap == null) {
        break missingId;
      }

      id = R.id.heightPaddingValue;
      TextView heightPaddingValue = ViewBindings.findChildViewById(rootView, id);
      if (heightPaddingValue == null) {
        break missingId;
      }

      id = R.id.seekHeightPadding;
      SeekBar seekHeightPadding = ViewBindings.findChildViewById(rootView, id);
      if (seekHeightPadding == null) {
        break missingId;
      }

      // The pager is the last lookup, so reaching the constructor means all thirteen views were
      // found.
      id = R.id.pagerSuggest;
      ViewPager2 pagerSuggest = ViewBindings.findChildViewById(rootView, id);
      if (pagerSuggest == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new SettingsBinding((LinearLayout) rootView, rowKeyboard, rowLanguage, rowMyCollection, rowFeedback, rowRating, rowShare, heightRatioValue, seekHeightRatio, widthGapValue, seekWidthGap, heightPaddingValue, seekHeightPadding, pagerSuggest);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
