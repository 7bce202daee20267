package com.norletor.phonekeyboard;

import static com.norletor.phonekeyboard.ApplyThemeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import app.image.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The applied theme is customized from the result screen and the custom theme applied. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class CustomizeTest {
    @Test
    public void customThemeFromTheResultScreenIsApplied() throws Exception {
        AppStart app = ApplyThemeTest.applyCatalogueTheme();
        app.shownFragment().requireView().findViewById(R.id.btnCustomize).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("customizationFragment", app.screen());
        CustomizationFragment custom = (CustomizationFragment) app.shownFragment();
        waitFor(() -> !custom.getBinding().keyboardView.getMKeys().isEmpty());

        // The text alpha slider is moved to a fifth: its label says 20 (per cent).
        custom.getBinding().sliderTextAlpha.setValue(51f);
        assertEquals("20", custom.getBinding().tvTextAlphaValue.getText().toString());

        // The background tab's gallery row opens the picker; the photo tapped there is cropped 480:330.
        File photo = new File(app.activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(960, 960, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFFCC3333);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Photos.file = photo;
        Robolectric.setupContentProvider(Photos.class, "media");
        RecyclerView rows = (RecyclerView) custom.getChildFragmentManager().findFragmentByTag("f0").requireView();
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("pickImageFragment", app.screen());
        RecyclerView images = app.shownFragment().requireView().findViewById(R.id.rvImages);
        waitFor(() -> images.findViewHolderForAdapterPosition(0) != null);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("customizationFragment", app.screen());
        ShadowActivity.IntentForResult crop = shadowOf(app.activity).getNextStartedActivityForResult();
        ActivityController<UCropActivity> cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).create();
        shadowOf(app.activity).receiveResult(crop.intent, shadowOf(cropScreen.get()).getResultCode(), shadowOf(cropScreen.get()).getResultIntent());
        String croppedPath = ((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath();
        waitFor(() -> croppedPath.equals(custom.getViewModel().getBackgroundPathFlow().getValue()));
        Bitmap cropped = BitmapFactory.decodeFile(croppedPath);
        assertEquals(960, cropped.getWidth());
        assertEquals(660, cropped.getHeight());
        System.out.println("Screenshot: " + app.screenshot("customize"));

        // Apply, its interstitial closed, ends on the result screen with the custom theme in use.
        custom.getBinding().btnApply.performClick();
        ShadowLooper.idleMainLooper();
        app.closeAd();
        waitFor(() -> "themeResulFragment".equals(app.screen()));
        KeyboardModel model = AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue();
        assertEquals(KeyboardModel.Companion.getCUSTOM_CATEGORY_ID(), model.getCategoryId());
        assertEquals(croppedPath, model.getKeyboardBackground().getImage());
        assertTrue("stored", app.activityViewModel().getRepository().getCustomKeyboards().stream().anyMatch(m -> m.getName().equals(model.getName())));

        // The keyboard, opened next, draws the custom theme.
        KeyboardStart keyboard = KeyboardStart.start();
        assertEquals(model.getName(), keyboard.service.getPanels().keyboardMain.getKeyboardModel().getName());
        System.out.println("Screenshot: " + keyboard.screenshot("keyboard-custom"));
    }

    /** The gallery's one photo, with its file. */
    public static class Photos extends FeedbackTest.Gallery {
        static File file;

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }
}
