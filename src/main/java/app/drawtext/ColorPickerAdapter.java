/*
 * Shows a list of ColorItem entries, held in an AsyncListDiffer, as circular swatches plus a
 * picker entry. Items of type 1 become tinted swatches whose markers reflect selection and whose
 * clicks go to ActionClickListener; any other type becomes the picker icon, whose click calls
 * onColorSelected. onCreateViewHolder builds each ColorItemBinding by looking up its two marker
 * views by id.
 */
package app.drawtext;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.ColorItemBinding;
import clicklisteners.ActionClickListener;
import app.logging2.ColorItem;
import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.MainApplication;
import kotlin.jvm.internal.Intrinsics;
import app.draritor.FontActionHandler;
import theme.ThemeSelection;

public final class ColorPickerAdapter extends RecyclerView.Adapter {
    /**
     * Called with no arguments when the picker entry is clicked.
     */
    public final kotlin.jvm.functions.Function0 onColorSelected;
    public final kotlin.jvm.functions.Function1 onDrawTextSelected;
    public final AsyncListDiffer differ;

    public ColorPickerAdapter(ThemeSelection themeSelection, FontActionHandler fontActionHandler) {
        this.onColorSelected = themeSelection;
        this.onDrawTextSelected = fontActionHandler;
        // ZipCoroutine is the item comparison the differ uses to work out list changes.
        this.differ = new AsyncListDiffer(this, new ZipCoroutine());
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorItemViewHolder holder = (ColorItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ColorItem colorItem = (ColorItem) differ.getCurrentList().get(i);
        int type = colorItem.type;
        ColorItemBinding colorItemBinding = holder.binding;
        Drawable drawable = null;
        if (type == 1) {
            // Both markers are set on every bind because holders are recycled: a selected colour
            // shows check and ring, a selected none item shows only the ring, and an unselected
            // item shows neither.
            colorItemBinding.ivCheck.setVisibility(colorItem.isSelected && !colorItem.isNone() ? View.VISIBLE : View.GONE);
            colorItemBinding.ivSelected.setVisibility(colorItem.isSelected ? View.VISIBLE : View.GONE);
            ColorStateList colorStateList = !colorItem.isNone() ? ColorStateList.valueOf(colorItem.color) : null;
            View view = colorItemBinding.root;
            // The tint is set before the background; Android applies a view's background tint to
            // any new background, so a none item, with a null tint, keeps the none icon's own
            // colours.
            view.setBackgroundTintList(colorStateList);
            if (!colorItem.isNone()) {
                drawable = ResourcesCompat.getDrawable(MainApplication.getInstance().getResources(), R.drawable.shape_circle, null);
            } else {
                drawable = ResourcesCompat.getDrawable(MainApplication.getInstance().getResources(), R.drawable.ic_color_none, null);
            }
            view.setBackground(drawable);
            // Swatch clicks hand code 13, the adapter and the item to ActionClickListener.
            view.setOnClickListener(new ActionClickListener(13, this, colorItem));
            return;
        }
        colorItemBinding.ivCheck.setVisibility(View.GONE);
        colorItemBinding.ivSelected.setVisibility(View.GONE);
        Drawable drawable2 = ResourcesCompat.getDrawable(MainApplication.getInstance().getResources(), R.drawable.ic_color_picker, null);
        View view2 = colorItemBinding.root;
        view2.setBackground(drawable2);
        // Clearing the tint matters when a recycled swatch holder becomes the picker entry;
        // otherwise the old colour would tint the picker icon.
        view2.setBackgroundTintList(null);
        view2.setOnClickListener(v -> onColorSelected.invoke());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_draw_text, parent, false);
        // missingId tracks the lookup in progress so the exception names the first absent view,
        // e.g. ivSelected when ivCheck is found but ivSelected is not.
        int missingId = R.id.ivCheck;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivCheck);
        if (imageView != null) {
            missingId = R.id.ivSelected;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivSelected);
            if (imageView2 != null) {
                return new ColorItemViewHolder(new ColorItemBinding((ConstraintLayout) inflate, imageView, imageView2, 0));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
