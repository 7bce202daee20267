/*
 * A page of media is fetched on a background thread from the content's URL and posted back to the
 * main thread, where a generation check drops pages from an older setContent call. A tap moves the
 * media to the front of the recents kept in SharedPreferences before it reaches the callback.
 */
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.network.response.ListMediaResponse;
import com.giphy.sdk.ui.pagination.GPHContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Giphy SDK's grid view (com.giphy.sdk:ui is not served here): a grid of the GIFs
 * of its content (trending, a search, or the recently picked ones), fetched page by page from the
 * Giphy API (api.giphy.com, which the content server stands in for) and shown with Glide. A tap
 * remembers the GIF among the recents and hands it to the callback (a GPHGridCallback).
 */
public class GiphyGridView extends FrameLayout {
    private static final int PAGE = 25;
    private static final int MAX_RECENTS = 30;
    private static final String RECENTS_PREFS = "giphy_recents";

    private GPHGridCallback callback;
    private final RecyclerView grid;
    private final MediaAdapter adapter = new MediaAdapter();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private GPHContent content;
    /** Counts setContent calls so that pages of an older content are dropped. */
    private int generation;
    private boolean loading;
    private boolean endReached;

    public GiphyGridView(Context context) {
        this(context, null);
    }

    public GiphyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new RecyclerView(context);
        // The grid is fixed at three columns, while the Giphy SDK's grid view lets the span count
        // be set.
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        grid.setAdapter(adapter);
        grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GPHGridCallback getCallback() {
        return callback;
    }

    public void setCallback(GPHGridCallback callback) {
        this.callback = callback;
    }

    /** Replaces what the grid shows with the first page of content. */
    public void setContent(GPHContent content) {
        this.content = content;
        generation++;
        loading = false;
        endReached = false;
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        if (content != null && content.isRecents()) {
            endReached = true;
            show(generation, readRecents());
        } else {
            loadNextPage();
        }
    }

    private void loadNextPage() {
        if (content == null || loading || endReached) {
            return;
        }
        String url = content.url(PAGE, adapter.items.size());
        if (url == null) {
            return;
        }
        loading = true;
        int requested = generation;
        new Thread(() -> {
            List<Media> page = new ArrayList<>();
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                ListMediaResponse response = gson.fromJson(reader, ListMediaResponse.class);
                if (response != null && response.getData() != null) {
                    page.addAll(response.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            main.post(() -> {
                if (requested != generation) {
                    return;
                }
                loading = false;
                // A short or failed page ends the list.
                endReached = page.size() < PAGE;
                show(requested, page);
            });
        }, "giphy-grid").start();
    }

    private void show(int requested, List<Media> page) {
        if (requested != generation) {
            return;
        }
        int start = adapter.items.size();
        adapter.items.addAll(page);
        adapter.notifyItemRangeInserted(start, page.size());
        if (callback != null) {
            callback.contentDidUpdate(adapter.items.size());
        }
    }

    private void select(Media media) {
        List<Media> recents = readRecents();
        for (int i = recents.size() - 1; i >= 0; i--) {
            if (recents.get(i).getId().equals(media.getId())) {
                recents.remove(i);
            }
        }
        recents.add(0, media);
        while (recents.size() > MAX_RECENTS) {
            recents.remove(recents.size() - 1);
        }
        recentsPrefs().edit().putString("media", gson.toJson(recents)).apply();
        if (callback != null) {
            callback.didSelectMedia(media);
        }
    }

    private SharedPreferences recentsPrefs() {
        return getContext().getSharedPreferences(RECENTS_PREFS, Context.MODE_PRIVATE);
    }

    private List<Media> readRecents() {
        String json = recentsPrefs().getString("media", null);
        List<Media> list = json == null ? null : gson.fromJson(json, new TypeToken<List<Media>>() {}.getType());
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<Media> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int height = (int) (100 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Media media = items.get(position);
            Image image = media.getImages().getFixedWidth() != null ? media.getImages().getFixedWidth() : media.getImages().getOriginal();
            ImageView view = (ImageView) holder.itemView;
            // Cells load with Glide here, while the Giphy SDK draws its cells with Fresco.
            Glide.with(view).load(image != null ? image.getGifUrl() : null).into(view);
            view.setOnClickListener(v -> select(media));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
