/*
 * Wraps the keyboard_emoji layout in a holder for its FrameLayout root and the emojiList
 * RecyclerView. inflate builds the tree and attaches it to a parent only when asked, and bind
 * finds the list by id or throws a NullPointerException naming it.
 */
package com.norletor.fonts.keyboard.stickers.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class KeyboardEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView emojiList;

  public KeyboardEmojiBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView emojiList) {
    this.rootView = rootView;
    this.emojiList = emojiList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root is added afterwards so bind receives
    // the FrameLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.keyboard_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardEmojiBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block can only be left through emojiList's check, so the message
    // always names that id.
    missingId: {
      id = R.id.emojiList;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout; any other view fails this cast.
      return new KeyboardEmojiBinding((FrameLayout) rootView, emojiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
