/*
 * Shows the language picker list. Each row gets a flag image loaded through Glide, the language's
 * localized name and a radio button, and the row whose position equals selectedIndex is checked
 * and tinted differently. Binding also writes that result back into each Language's isSelected, so
 * the models mirror the on-screen selection for every row bound so far. Clicks go to a
 * PositionClickListener built with the row's position, its Language and this adapter.
 */
package app.language;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.LanguageRowBinding;

import app.clicks.PositionClickListener;

import kotlin.jvm.functions.Function0;

import app.image.Placeholders;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norletor.fonts.keyboard.stickers.theme.R;

import java.util.List;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before the adapter is attached, because getItemCount reads its size
     * directly.
     */
    public List languages;
    public Function0 listener;
    /**
     * Position shown as selected. A change to it shows in a row only after that row is rebound.
     */
    public int selectedIndex;

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Language language = (Language) this.languages.get(i);
        LanguageRowBinding languageRowBinding = languageViewHolder.binding;
        ((TextView) languageRowBinding.nameText).setText(language.nameLocale);
        LinearLayout linearLayout = (LinearLayout) languageRowBinding.root;
        RequestManager manager = Glide.with(linearLayout.getContext());
        // The default options are applied before the load, so the flag request uses
        // Placeholders.defaultOptions().
        manager.applyDefaultRequestOptions(Placeholders.defaultOptions());
        manager.load(language.flagImg).into((ImageView) languageRowBinding.flagImage);
        // The position is captured at bind time. If rows move without a rebind, the listener keeps
        // the old position.
        linearLayout.setOnClickListener(new PositionClickListener(i, language, this, 6));
        boolean z = true;
        // For example, with selectedIndex 2, binding position 0 leaves z false and binding
        // position 2 sets it true, so at most one row is checked.
        if (i != this.selectedIndex) {
            z = false;
        }
        language.isSelected = z;
        ((RadioButton) languageRowBinding.radioButton).setChecked(z);
        // Highlight the selected row with a tinted background.
        ((LinearLayout) languageRowBinding.background).setBackgroundTintList(ColorStateList.valueOf(z ? -1121281 : -1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = com.applovin.impl.mediation.c.i.e(viewGroup, R.layout.item_language, viewGroup, false);
        // i2 is updated before each lookup, so the exception below names whichever required view
        // was missing first.
        int i2 = R.id.imgLanguage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLanguage);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            i2 = R.id.rbLanguage;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbLanguage);
            if (radioButton != null) {
                i2 = R.id.tvLanguage;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguage);
                if (textView != null) {
                    LanguageRowBinding languageRowBinding = new LanguageRowBinding(linearLayout, imageView, linearLayout, radioButton, textView);
                    return new LanguageViewHolder(languageRowBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
