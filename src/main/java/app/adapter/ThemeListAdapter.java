/*
 * Renders a list of AdModel rows as ad, keyboard-theme or image items in a RecyclerView. The rows
 * live in an AsyncListDiffer, and every lookup reads its current list by position. getItemViewType
 * maps a row to typeAd, typeData or 3; onCreateViewHolder inflates a binding for that type, and
 * onBindViewHolder recomputes the type for the position and fills the matching holder. Theme and
 * image rows get a ThemeItemClickListener built from the adapter, the row's model, its rewarded
 * flag and a mode number: 2 for themes, 0 for GiphyModel and 1 for GiphyImageModel.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdItemViewHolder;
import bindings.AdItemBinding;
import bindings.ImageItemBinding;
import bindings.ThemeItemBinding;
import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.data.remote.model.GiphyModel;
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;
import com.norletor.phonekeyboard.service.keyboard.model.AdModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;
import giphy.GiphyImageModel;

import java.io.Serializable;

import app.logging2.d0_2;
import links.TextUtils2;
import ok.n0_2;
import app.image.AppPreferences;
import app.image.ImageUtils;
import app.image.Placeholders;

public final class ThemeListAdapter extends RecyclerView.Adapter {
    /**
     * View types are read once from AdModel's companion when the class loads; image rows use the
     * literal 3 instead.
     */
    public static final int typeAd = AdModel.Companion.getTYPE_AD();
    public static final int typeData = AdModel.Companion.getTYPE_DATA();
    /**
     * Always true here, so only KeyboardModel.isCustom decides which branch the title views take.
     */
    public final boolean showTitle = true;
    public final ThemeListener listener;
    /**
     * Holds the displayed rows; AdModelDiffCallback is the item comparison the differ uses between
     * lists, and getItemCount reports the size of the current list.
     */
    public final AsyncListDiffer differ = new AsyncListDiffer(this, new AdModelDiffCallback());

    public ThemeListAdapter(ThemeListener themeListener) {
        this.listener = themeListener;
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Ad rows are detected before the wrapped data is touched, so ad rows need no
        // ThemeListItem.
        AdModel adModel = (AdModel) this.differ.getCurrentList().get(position);
        if (adModel.isAd()) {
            return typeAd;
        }
        Object data = ((AdModel) this.differ.getCurrentList().get(position)).getData();
        // The wrapped data is cast to ThemeListItem, so a non-ad row holding anything else fails
        // with ClassCastException; a viewType of 0 yields typeData, while viewType 1 or 7 yields
        // 3.
        d0_2.i(data);
        // Items whose view type is not 0 are shown as image items (view type 3)
        return ((ThemeListItem) data).viewType == 0 ? typeData : 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        d0_2.l(viewHolder, "holder");
        // The type is recomputed from the current list rather than read from the holder, and the
        // holder is cast to the class onCreateViewHolder creates for that type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == typeAd) {
            AdItemViewHolder adItemViewHolder = (AdItemViewHolder) viewHolder;
            Object obj = this.differ.getCurrentList().get(position);
            d0_2.k(obj, "get(...)");
            AdModel adModel = (AdModel) obj;
            AdItemBinding adItemBinding = adItemViewHolder.binding;
            d0_2.l(adItemBinding, "<this>");
            ViewGroup viewGroup = adItemBinding.root;
            // Clearing first keeps a recycled ad holder from stacking the previous row's view
            // beside the new one; with no callback the container stays empty.
            viewGroup.removeAllViews();
            vh.a_2 adCallback = adModel.getAdCallback();
            if (adCallback != null) {
                // The callback's invoke result is cast to View and becomes the container's only
                // child.
                viewGroup.addView((View) adCallback.invoke());
            }
        } else if (itemViewType == typeData) {
            KeyboardThemeViewHolder themeViewHolder = (KeyboardThemeViewHolder) viewHolder;
            ThemeListItem listItem = (ThemeListItem) ((AdModel) this.differ.getCurrentList().get(position)).getData();
            KeyboardModel model = (KeyboardModel) (listItem != null ? listItem.getItem() : null);
            // Without a KeyboardModel nothing on the holder is rebound, its click listener
            // included.
            if (model != null) {
                ThemeListItem listItem2 = (ThemeListItem) ((AdModel) this.differ.getCurrentList().get(position)).getData();
                boolean isRewarded = listItem2 != null && listItem2.rewarded;
                ThemeItemBinding themeItemBinding = themeViewHolder.binding;
                d0_2.l(themeItemBinding, "<this>");
                ThemeItemClickListener clickListener = new ThemeItemClickListener(this, model, isRewarded, 2);
                View root = themeItemBinding.root;
                root.setOnClickListener(clickListener);
                // With a null preview URL no image request is made for ivPreview on this bind.
                String previewUrl = ImageUtils.previewUrl(model, false);
                if (previewUrl != null) {
                    Context context = root.getContext();
                    // Walk up wrapped contexts to reach the hosting Activity
                    while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.e(context);
                    // Both size arguments in the chain below are half the system display width,
                    // e.g. 540 and 540 on a 1080-pixel-wide screen; the theme thumbnail drawable
                    // goes into a second request from the same context, and the chain's last call
                    // receives ivPreview.
                    requestManager.g(Placeholders.getPlaceholder());
                    ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) requestManager.m(TextUtils2.toUrl(previewUrl, false))
                            .j(Resources.getSystem().getDisplayMetrics().widthPixels / 2,
                            Resources.getSystem().getDisplayMetrics().widthPixels / 2)).I(p0.d_2.c())
                            .H(com.bumptech.glide.b_2.b(context).c(context).l(R.drawable.drawable_theme_thumbnail))
                            .e()).D(themeItemBinding.ivPreview);
                }
                n0_2 keyboardState = KeyboardIMEV2.scope;
                // ivSelected goes through u0 when the model id equals KeyboardSelection's selected
                // id and through S otherwise.
                int selectedKeyboardId = KeyboardSelection.getSelectedKeyboardId();
                int id2 = model.getId();
                ImageView ivSelected = themeItemBinding.ivSelected;
                if (selectedKeyboardId == id2) {
                    d0_2.k(ivSelected, "ivSelected");
                    com.bumptech.glide.d_2.u0(ivSelected);
                } else {
                    d0_2.k(ivSelected, "ivSelected");
                    com.bumptech.glide.d_2.S(ivSelected);
                }
                ImageView ivRewarded = themeItemBinding.ivRewarded;
                // The badge takes the u0 branch only for a rewarded row whose name is absent from
                // the preferences' rewarded theme list; once that name is in the list, the row
                // takes the same branch as a non-rewarded one.
                if (isRewarded && !AppPreferences.instance.getRewardedThemeList2().contains(model.getName())) {
                    d0_2.k(ivRewarded, "ivRewarded");
                    com.bumptech.glide.d_2.u0(ivRewarded);
                } else {
                    d0_2.k(ivRewarded, "ivRewarded");
                    com.bumptech.glide.d_2.S(ivRewarded);
                }
                LinearLayout linearLayout = themeItemBinding.llTitl;
                TextView textView = themeItemBinding.tvTitle;
                // Custom themes send both tvTitle and llTitl through S and set no text; other
                // themes send both through u0 and set a title.
                if (model.isCustom() || !this.showTitle) {
                    d0_2.k(textView, "tvTitle");
                    com.bumptech.glide.d_2.S(textView);
                    d0_2.k(linearLayout, "llTitl");
                    com.bumptech.glide.d_2.S(linearLayout);
                } else {
                    d0_2.k(textView, "tvTitle");
                    com.bumptech.glide.d_2.u0(textView);
                    d0_2.k(linearLayout, "llTitl");
                    com.bumptech.glide.d_2.u0(linearLayout);
                    // The displayed name is used when it is non-null and non-empty; an empty or
                    // null displayed name falls back to getName.
                    String displayedName = model.getDisplayedName();
                    textView.setText(displayedName != null && displayedName.length() != 0 ? model.getDisplayedName()
                            : model.getName());
                }
                // ivDownload follows the same two helpers as the markers: S when ImageUtils finds
                // the model's file, u0 when it does not.
                boolean fileExists = ImageUtils.modelFileExists(model);
                TextView textView3 = themeItemBinding.ivDownload;
                d0_2.k(textView3, "ivDownload");
                if (fileExists) {
                    com.bumptech.glide.d_2.S(textView3);
                } else {
                    com.bumptech.glide.d_2.u0(textView3);
                }
            }
        } else {
            ThemeImageViewHolder imageViewHolder = (ThemeImageViewHolder) viewHolder;
            ThemeListItem listItem = (ThemeListItem) ((AdModel) this.differ.getCurrentList().get(position)).getData();
            // Image rows with no ThemeListItem, or whose item is neither GiphyModel nor
            // GiphyImageModel, are not rebound.
            if (listItem != null) {
                Serializable item = listItem.getItem();
                boolean isGiphy = item instanceof GiphyModel;
                ImageItemBinding imageItemBinding = imageViewHolder.binding;
                if (isGiphy) {
                    GiphyModel giphyModel = (GiphyModel) item;
                    Object data2 = ((AdModel) this.differ.getCurrentList().get(position)).getData();
                    d0_2.i(data2);
                    ThemeListItem giphyItem = (ThemeListItem) data2;
                    d0_2.l(imageItemBinding, "<this>");
                    String preferredUrl = giphyModel.getPreferredUrl();
                    // With a null preferred URL the row gets no image request, badge update or
                    // click listener.
                    if (preferredUrl != null) {
                        AppCompatImageView appCompatImageView = imageItemBinding.ivBlankKeyboard;
                        d0_2.k(appCompatImageView, "ivBlankKeyboard");
                        // ivBlankKeyboard goes through S before the load; an ImageRequestListener
                        // with mode 1 is passed into the request chain, which also carries the
                        // thumbnail drawable as a second request and ends on ivPreview.
                        com.bumptech.glide.d_2.S(appCompatImageView);
                        CardView cardView = imageItemBinding.root;
                        com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.f(cardView);
                        requestManager.g(Placeholders.getPlaceholder());
                        ((com.bumptech.glide.l_2) requestManager.m(preferredUrl).F(new ImageRequestListener(imageItemBinding, 1))
                                .I(p0.d_2.c())
                                .H(com.bumptech.glide.b_2.f(cardView).l(R.drawable.drawable_theme_thumbnail)).e())
                                .D(imageItemBinding.ivPreview);
                        // Giphy rows use the rewarded flag alone, without the preferences list
                        // that theme rows consult.
                        boolean rewarded = giphyItem.rewarded;
                        ImageView ivRewarded = imageItemBinding.ivRewarded;
                        if (rewarded) {
                            d0_2.k(ivRewarded, "ivRewarded");
                            com.bumptech.glide.d_2.u0(ivRewarded);
                        } else {
                            d0_2.k(ivRewarded, "ivRewarded");
                            com.bumptech.glide.d_2.S(ivRewarded);
                        }
                        // The click listener goes on the card root with mode 0, the number used
                        // for GiphyModel rows.
                        cardView.setOnClickListener(new ThemeItemClickListener(this, giphyModel, rewarded, 0));
                    }
                } else if (item instanceof GiphyImageModel) {
                    GiphyImageModel giphyImageModel = (GiphyImageModel) item;
                    Object data3 = ((AdModel) this.differ.getCurrentList().get(position)).getData();
                    d0_2.i(data3);
                    ThemeListItem imageItem = (ThemeListItem) data3;
                    d0_2.l(imageItemBinding, "<this>");
                    // The URL is read without a null check, unlike the GiphyModel branch; half the
                    // display width is given for both size arguments, and the ImageRequestListener
                    // gets mode 2.
                    String imageUrl = giphyImageModel.images.url;
                    AppCompatImageView appCompatImageView3 = imageItemBinding.ivBlankKeyboard;
                    d0_2.k(appCompatImageView3, "ivBlankKeyboard");
                    com.bumptech.glide.d_2.S(appCompatImageView3);
                    CardView cardView2 = imageItemBinding.root;
                    com.bumptech.glide.o_2 requestManager2 = com.bumptech.glide.b_2.f(cardView2);
                    requestManager2.g(Placeholders.getPlaceholder());
                    ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) requestManager2.m(imageUrl)
                            .j(Resources.getSystem().getDisplayMetrics().widthPixels / 2,
                            Resources.getSystem().getDisplayMetrics().widthPixels / 2)).F(new ImageRequestListener(imageItemBinding, 2))
                            .I(p0.d_2.c()).H(com.bumptech.glide.b_2.f(cardView2).l(R.drawable.drawable_theme_thumbnail)).e())
                            .D(imageItemBinding.ivPreview);
                    boolean rewarded2 = imageItem.rewarded;
                    ImageView ivRewarded2 = imageItemBinding.ivRewarded;
                    if (rewarded2) {
                        d0_2.k(ivRewarded2, "ivRewarded");
                        com.bumptech.glide.d_2.u0(ivRewarded2);
                    } else {
                        d0_2.k(ivRewarded2, "ivRewarded");
                        com.bumptech.glide.d_2.S(ivRewarded2);
                    }
                    cardView2.setOnClickListener(new ThemeItemClickListener(this, giphyImageModel, rewarded2, 1));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        d0_2.l(viewGroup, "parent");
        // Ad rows get an AdItemViewHolder; typeData rows get a KeyboardThemeViewHolder over a
        // ThemeItemBinding, and every other type, 3 included, gets a ThemeImageViewHolder over an
        // ImageItemBinding.
        int i = typeAd;
        if (viewType == i) {
            return new AdItemViewHolder(AdItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        }
        int i2 = typeData;
        Object itemBinding;
        if (viewType == i2) {
            itemBinding = ThemeItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        } else {
            itemBinding = ImageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        }
        // The type is tested again so the binding chosen above is cast to the class that holder
        // expects.
        if (viewType == i2) {
            return new KeyboardThemeViewHolder((ThemeItemBinding) itemBinding);
        }
        return new ThemeImageViewHolder((ImageItemBinding) itemBinding);
    }
}
