package com.norletor.phonekeyboard;

import static com.norletor.phonekeyboard.ApplyThemeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ImageView;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import app.image.AppPreferences;
import button.ButtonStyle;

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
        custom.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tvGallery).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("pickImageFragment", app.screen());
        RecyclerView images = app.shownFragment().requireView().findViewById(R.id.rvImages);
        waitFor(() -> images.findViewHolderForAdapterPosition(0) != null);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("customizationFragment", app.screen());
        String croppedPath = crop(app);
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

    @Test
    public void recommendedImageAndCameraPhotoAreCroppedIntoThePreview() throws Exception {
        AppStart app = ApplyThemeTest.applyCatalogueTheme();
        app.shownFragment().requireView().findViewById(R.id.btnCustomize).performClick();
        ShadowLooper.idleMainLooper();
        CustomizationFragment custom = (CustomizationFragment) app.shownFragment();

        // A recommended category of the served catalogue lists its images; the one tapped is cropped
        // 480:330 (96x96 to 96x66) and the preview keyboard shows it.
        RecyclerView categories = custom.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rvRecommended);
        waitFor(() -> categories.findViewHolderForAdapterPosition(0) != null);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("customizationRecommendedImageFragment", app.screen());
        RecyclerView images = app.shownFragment().requireView().findViewById(R.id.recommendImgRc);
        waitFor(() -> images.findViewHolderForAdapterPosition(0) != null && ((ImageView) images.findViewHolderForAdapterPosition(0).itemView).getDrawable() != null);
        System.out.println("Screenshot: " + app.screenshot("recommended-images"));
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        crop(app);
        waitFor(() -> "customizationFragment".equals(app.screen()));
        waitFor(() -> previewBackgroundSize(custom).equals("96x66"));
        System.out.println("Screenshot: " + app.screenshot("customize-recommended"));

        // The camera's photo (the camera app writes it to the file offered) is cropped too: 200x100 to 145x100.
        custom.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.btnTakePhoto).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        try (OutputStream out = app.activity.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app.activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        crop(app);
        waitFor(() -> previewBackgroundSize(custom).equals("145x100"));
    }

    /** Runs the crop screen the app started and hands its result back; returns the cropped file. */
    static String crop(AppStart app) {
        ShadowActivity.IntentForResult crop = shadowOf(app.activity).getNextStartedActivityForResult();
        ActivityController<UCropActivity> cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).create();
        shadowOf(app.activity).receiveResult(crop.intent, shadowOf(cropScreen.get()).getResultCode(), shadowOf(cropScreen.get()).getResultIntent());
        return ((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath();
    }

    /** The size of the picture the preview keyboard is drawn on (the bottom layer of its background). */
    static String previewBackgroundSize(CustomizationFragment custom) {
        Drawable background = custom.getBinding().keyboardView.getBackground();
        Drawable picture = background instanceof LayerDrawable ? ((LayerDrawable) background).getDrawable(0) : background;
        if (!(picture instanceof BitmapDrawable)) return "none";
        Bitmap bitmap = ((BitmapDrawable) picture).getBitmap();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void keyShapeColoursAndFontReachThePreviewAndTheAppliedTheme() throws Exception {
        AppStart app = ApplyThemeTest.applyCatalogueTheme();
        app.shownFragment().requireView().findViewById(R.id.btnCustomize).performClick();
        ShadowLooper.idleMainLooper();
        CustomizationFragment custom = (CustomizationFragment) app.shownFragment();
        waitFor(() -> !custom.getBinding().keyboardView.getMKeys().isEmpty());

        // Keys tab: the rounded shape, then the red border, are drawn on the preview keys.
        View keys = openTab(custom, 2);
        tap(keys.findViewById(R.id.rvKeyTypes), 1);
        tap(keys.findViewById(R.id.colorList), 2);
        ButtonStyle style = custom.getBinding().keyboardView.getButtonConfiguration().getStyle();
        assertEquals(12f, style.getShape().getCornerRadius(), 0f);
        assertEquals(Color.RED, style.getNormalStroke());
        System.out.println("Screenshot: " + app.screenshot("customize-keys"));

        // Colours tab: blue key text on the preview; Fonts tab: the mono font, once downloaded, on the preview.
        tap(openTab(custom, 3).findViewById(R.id.recyclerView), 6);
        assertEquals(Color.BLUE, custom.getBinding().keyboardView.getCustomTextColor());
        tap(openTab(custom, 4).findViewById(R.id.rvFonts), 0);
        waitFor(() -> "Font_Mono_font.ttf".equals(custom.getBinding().keyboardView.getKeyboardModel().getKeyFont()));

        // The applied theme has the text colour, the font and the drawn keys.
        custom.getBinding().btnApply.performClick();
        ShadowLooper.idleMainLooper();
        app.closeAd();
        waitFor(() -> "themeResulFragment".equals(app.screen()));
        KeyboardModel model = AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue();
        assertEquals("#FF0000FF", model.getKeyTextColor());
        assertEquals("Font_Mono_font.ttf", model.getKeyFont());
        assertEquals(KeyboardModel.KeyBackground.Type.TEXT, model.getDefaultKeyBackground().getType());
    }

    /** Selects the customization tab at [position] and returns its page's view once shown. */
    static View openTab(CustomizationFragment custom, int position) throws InterruptedException {
        custom.getBinding().tabLayout.getTabAt(position).view.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> {
            Fragment page = custom.getChildFragmentManager().findFragmentByTag("f" + position);
            return page != null && page.getView() != null && page.getView().isShown();
        });
        return custom.getChildFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /** Taps the row at [position] of a list once it is shown. */
    static void tap(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The gallery's one photo, with its file. */
    public static class Photos extends FeedbackTest.Gallery {
        static File file;

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }
}
