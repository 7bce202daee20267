package com.norletor.fonts.keyboard.stickers.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class NavFragmentOneTapDetailStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final LinearLayout llDownloadApplyButton;

  @NonNull
  public final TextView tvSelectToKeyboard;

  @NonNull
  public final LinearLayout llShareDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final FrameLayout framePremium;

  @Nullable
  public final EditText etInput;

  @NonNull
  public final ImageView ivShowKeyboard;

  @NonNull
  public final RecyclerView rvSuggested;

  @NonNull
  public final FrameLayout frameInlineTop;

  @NonNull
  public final LinearLayout linearInline;

  private NavFragmentOneTapDetailStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvName, @NonNull RecyclerView rvSticker, @NonNull LinearLayout llDownloadApplyButton, @NonNull TextView tvSelectToKeyboard, @NonNull LinearLayout llShareDelete, @NonNull LinearLayout llShare, @NonNull LinearLayout llDelete, @NonNull FrameLayout framePremium, @Nullable EditText etInput, @NonNull ImageView ivShowKeyboard, @NonNull RecyclerView rvSuggested, @NonNull FrameLayout frameInlineTop, @NonNull LinearLayout linearInline) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.rvSticker = rvSticker;
    this.llDownloadApplyButton = llDownloadApplyButton;
    this.tvSelectToKeyboard = tvSelectToKeyboard;
    this.llShareDelete = llShareDelete;
    this.llShare = llShare;
    this.llDelete = llDelete;
    this.framePremium = framePremium;
    this.etInput = etInput;
    this.ivShowKeyboard = ivShowKeyboard;
    this.rvSuggested = rvSuggested;
    this.frameInlineTop = frameInlineTop;
    this.linearInline = linearInline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFragmentOneTapDetailStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFragmentOneTapDetailStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_fragment_one_tap_detail_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFragmentOneTapDetailStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.llDownloadApplyButton;
      LinearLayout llDownloadApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadApplyButton == null) {
        break missingId;
      }

      id = R.id.tvSelectToKeyboard;
      TextView tvSelectToKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectToKeyboard == null) {
        break missingId;
      }

      id = R.id.llShareDelete;
      LinearLayout llShareDelete = ViewBindings.findChildViewById(rootView, id);
      if (llShareDelete == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.framePremium;
      FrameLayout framePremium = ViewBindings.findChildViewById(rootView, id);
      if (framePremium == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivShowKeyboard;
      ImageView ivShowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivShowKeyboard == null) {
        break missingId;
      }

      id = R.id.rvSuggested;
      RecyclerView rvSuggested = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggested == null) {
        break missingId;
      }

      id = R.id.frameInlineTop;
      FrameLayout frameInlineTop = ViewBindings.findChildViewById(rootView, id);
      if (frameInlineTop == null) {
        break missingId;
      }

      id = R.id.linearInline;
      LinearLayout linearInline = ViewBindings.findChildViewById(rootView, id);
      if (linearInline == null) {
        break missingId;
      }

      return new NavFragmentOneTapDetailStickerBinding((ConstraintLayout) rootView, ivBack, tvName, rvSticker, llDownloadApplyButton, tvSelectToKeyboard, llShareDelete, llShare, llDelete, framePremium, etInput, ivShowKeyboard, rvSuggested, frameInlineTop, linearInline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

