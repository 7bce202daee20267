/*
 * Shows a list of LanguageOption rows in a RecyclerView, each with the option's name and a check
 * icon for its selected or unselected state. onCreateViewHolder inflates a row, wraps its views in
 * a LanguageItemBinding and puts that inside a LanguageItemViewHolder. onBindViewHolder fills the
 * binding from the option at the same position and sets a click listener that receives this
 * adapter and the option. The item list is kept as the same reference the caller passed in, so
 * changes to it appear only after RecyclerView rebinds the rows.
 */
package app.keyboard.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.LanguageItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.language.LanguageOption;

import clicklisteners.ActionClickListener;

import com.norletor.fonts.keyboard.stickers.theme.R;

import java.util.ArrayList;
import java.util.List;

public final class LanguageItemAdapter extends RecyclerView.Adapter {
    /**
     * Backing list of LanguageOption. RecyclerView position i maps directly to index i here.
     */
    public List items;
    /**
     * Keeps the LanguageClickHandler passed to the constructor, typed as a one-argument Kotlin
     * function.
     */
    public final Function1 listener;

    public LanguageItemAdapter(ArrayList arrayList, LanguageClickHandler callback) {
        this.items = arrayList;
        this.listener = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LinearLayout linearLayout;
        LanguageItemViewHolder languageItemViewHolder = (LanguageItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageItemViewHolder, "holder");
        LanguageOption languageOption = (LanguageOption) this.items.get(i);
        LanguageItemBinding languageItemBinding = languageItemViewHolder.binding;
        ((TextView) languageItemBinding.label).setText(languageOption.item.getName());
        // The binding is shared by several layouts; both branches resolve its root view.
        switch (languageItemBinding.type) {
            case 3:
                linearLayout = (LinearLayout) languageItemBinding.root;
                break;
            default:
                linearLayout = (LinearLayout) languageItemBinding.root;
                break;
        }
        // The listener holds this adapter and the bound option, not the position. Because each
        // bind replaces the listener, a recycled row acts on the option it currently shows.
        linearLayout.setOnClickListener(new ActionClickListener(4, this, languageOption));
        ImageView imageView = (ImageView) languageItemBinding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivSelected");
        // Runs for both selection states. The branch below then sets the drawable, which replaces
        // whatever icon a recycled row last showed.
        com.norletor.phonekeyboard.presentation.sticker.StickerDetailExtensionsKt.visible(imageView);
        if (languageOption.selected) {
            imageView.setImageResource(R.drawable.iv_language_selected);
        } else {
            imageView.setImageResource(R.drawable.iv_language_unselected);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        final View inflate = from.inflate(R.layout.item_keyboard_language, viewGroup, false);
        // i2 holds the ID of the view being looked up, so the exception below names the first
        // missing view. It switches to tvLanguage only after ivSelected has been found.
        int i2 = R.id.ivSelected;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivSelected);
        if (imageView != null) {
            final int i3 = R.id.tvLanguage;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLanguage);
            if (textView != null) {
                // Bindings built here carry type 3, which is the case that the switch in
                // onBindViewHolder tests first.
                LanguageItemBinding languageItemBinding = new LanguageItemBinding((LinearLayout) inflate, imageView, textView, 3);
                return new LanguageItemViewHolder(languageItemBinding);
            }
            i2 = i3;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
