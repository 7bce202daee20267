/*
 * Wraps the tab_theme layout: a ConstraintLayout root with two ImageViews, a TabLayout, a
 * ViewPager2 and two RecyclerViews. inflate builds the tree and optionally attaches it; bind then
 * looks up all six children by id. It builds the holder only when every child is found, otherwise
 * throwing a NullPointerException that names the first missing id.
 */
package com.norletor.phonekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class TabThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryButton;

  @NonNull
  public final ImageView searchButton;

  /**
   * tabLayout and viewPager are held separately; nothing here pairs the tabs with the pager's
   * pages, so that is left to the code using this holder.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView themeListRecycler;

  public TabThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView categoryButton, @NonNull ImageView searchButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull RecyclerView recyclerView, @NonNull RecyclerView themeListRecycler) {
    this.rootView = rootView;
    this.categoryButton = categoryButton;
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.themeListRecycler = themeListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned root is the ConstraintLayout that bind casts; the
    // parent, if any, only supplies layout params until addView.
    View root = inflater.inflate(R.layout.tab_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run categoryButton, searchButton, tabLayout, viewPager, recyclerView,
    // themeListRecycler. id is set before each, so a break leaves it on the first absent view,
    // e.g. tabLayout when both buttons exist but the tabs do not.
    missingId: {
      id = R.id.categoryButton;
      ImageView categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Each found view is cast to its declared type at assignment, so a view with the right id
      // but another class, such as a plain ViewPager here, throws ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.themeListRecycler;
      RecyclerView themeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themeListRecycler == null) {
        break missingId;
      }

      // bind on a root other than a ConstraintLayout throws ClassCastException here.
      return new TabThemeBinding((ConstraintLayout) rootView, categoryButton, searchButton, tabLayout, viewPager, recyclerView, themeListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
