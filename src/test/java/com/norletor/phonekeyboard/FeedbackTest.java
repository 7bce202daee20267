/*
 * Drives the feedback screen end to end under Robolectric. The test reaches it through the
 * navigation controller, reads the five reasons from the list adapter and picks the third one. It
 * types text, attaches the one image served by the Gallery provider, submits, and then checks the
 * chooser intent that was sent. The reason titles read at the start are reused at the end to build
 * the expected message text. The Gallery row's _ID of 1 is the last path segment of the stream URI
 * the test expects.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RadioButton;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;


import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.feedback.FeedbackFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

import ob.FeedbackAdapter;
import ob.FeedbackItem;
import qa.FragmentFeedbackBinding;

/** The feedback screen: a reason picked in its list, text typed, an image attached, then its submit button pressed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    @Test
    public void pickReasonTypeTextAndSubmit() throws Exception {
        AppStart app = AppStart.startOnHome();

        // The destination is reached straight through the fragmentContainer's nav controller
        // rather than by tapping through the settings screen.
        Navigation.findNavController(app.activity, R.id.fragmentContainer).navigate(R.id.feedbackFragment);
        // Runs the queued fragment transaction, so screen() and shownFragment() report the
        // feedback destination.
        ShadowLooper.idleMainLooper();
        assertEquals("feedbackFragment", app.screen());
        FeedbackFragment screen = (FeedbackFragment) app.shownFragment();
        FragmentFeedbackBinding binding = screen.binding;
        RecyclerView list = binding.rvErrors;
        FeedbackAdapter reasons = (FeedbackAdapter) list.getAdapter();
        // titles is kept for the final check: titles.get(2) must start the sent EXTRA_TEXT.
        List<String> titles = reasons.getCurrentList().stream().map(FeedbackItem::getTitle).collect(Collectors.toList());
        System.out.println("Feedback reasons: " + titles);
        assertEquals(5, titles.size());
        assertEquals(app.activity.getString(R.string.keyboard_not_working), titles.get(0));
        // With no text yet, submit must start disabled even before any reason is picked.
        assertFalse("submit is off while the text is empty", binding.btnSubmit.isEnabled());

        // Position 2 is the third reason; findViewHolderForAdapterPosition returns null for an
        // unbound row, so this relies on the first rows being laid out.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The adapter's list is replaced asynchronously after the click, so the checks below wait
        // until its item 2 reads as selected.
        ApplyThemeTest.waitFor(() -> reasons.getCurrentList().get(2).isSelected());
        List<Boolean> selected = reasons.getCurrentList().stream().map(FeedbackItem::isSelected).collect(Collectors.toList());
        // Exactly one item is selected, so picking a reason clears the others.
        assertEquals(List.of(false, false, true, false, false), selected);
        // The adapter's list and the view model's items must agree item by item, so the selection
        // is held in the view model.
        assertEquals(selected, screen.getViewModel().getItems().getValue().stream().map(FeedbackItem::isSelected).collect(Collectors.toList()));
        // The view holder is fetched again after the list update; its radio button must show the
        // same selection.
        RadioButton picked = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rbReason);
        assertTrue(picked.isChecked());

        // Whitespace alone, three spaces here, must not enable submit.
        binding.etFeedback.setText("   ");
        ShadowLooper.idleMainLooper();
        assertFalse("blank text keeps submit off", binding.btnSubmit.isEnabled());
        binding.etFeedback.setText("Fonts are missing");
        ShadowLooper.idleMainLooper();
        // The view model holds the typed text, which is later sent after the reason title.
        assertEquals("Fonts are missing", screen.getViewModel().getFeedbackText().getValue());
        assertTrue("text turns submit on", binding.btnSubmit.isEnabled());

        // The attach row opens the gallery picker; the image tapped there comes back attached.
        ShadowContentResolver.registerProviderInternal("media", new Gallery());
        // Tapping the attach row moves to pickImageFragment; the provider registered above under
        // the "media" authority supplies its images.
        binding.tvAttach.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("pickImageFragment", app.screen());
        RecyclerView images = app.shownFragment().requireView().findViewById(R.id.rvImages);
        // Row 0 is the Gallery's only photo; the wait lasts until that row is bound.
        ApplyThemeTest.waitFor(() -> images.findViewHolderForAdapterPosition(0) != null);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Picking an image returns to the feedback screen.
        assertEquals("feedbackFragment", app.screen());
        // The binding is read again from the same fragment, since its view may have been recreated
        // on the return.
        binding = screen.binding;
        // The attach row now reads feedback_attached instead of its prompt.
        assertEquals(app.activity.getString(R.string.feedback_attached), binding.tvAttach.getText().toString());
        System.out.println("Screenshot: " + app.screenshot("feedback"));

        // Submit sends the reason, the text and the image through the chooser, then leaves the screen
        // (what the start asked for, the notification permission on API 33+, is left aside).
        shadowOf(app.activity).clearNextStartedActivities();
        // Submit is enabled at this point, because the text set above is non-blank.
        binding.btnSubmit.performClick();
        ShadowLooper.idleMainLooper();
        // After the clear, the next started activity is the one submit launched: a chooser that
        // wraps the real intent in EXTRA_INTENT.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The text is the picked title, a newline, then the typed text, for example "<third
        // reason>\nFonts are missing".
        assertEquals(titles.get(2) + "\nFonts are missing", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The stream URI ends in 1, the _ID of the Gallery's single row.
        assertEquals(Uri.parse("content://media/external/images/media/1"), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // After sending, the flow leaves feedback and lands on home.
        assertEquals("homeFragment", app.screen());
    }

    /** The device's gallery (MediaStore) holding one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every query is answered with the same one-row cursor, whatever its uri, projection,
         * selection or order: _ID 1 in bucket "Camera".
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            cursor.addRow(new Object[] {1L, "Camera"});
            return cursor;
        }
        /**
         * Every URI is typed as image/png.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes do nothing: insert returns null, and delete and update below report 0 rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
