package com.norletor.phonekeyboard;

import static com.norletor.phonekeyboard.ApplyThemeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.Color;
import android.graphics.Rect;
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
import org.robolectric.shadows.ShadowAlertDialog;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import app.image.AppPreferences;
import app.image.ImageUtils;
import app.keyboard.item.ItemComponentLocal;
import app.search.SearchItem;
import app.search.SearchResultAdapter;
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment;
import com.norletor.phonekeyboard.presentation.search.SearchFragment;
import databinding.FragmentSearchBinding;
import java.util.List;
import permission.StoragePermission;
import theme.ui.TabThemeFragment;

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
        String themeTextColor = AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getKeyTextColor();
        CustomizationFragment custom = (CustomizationFragment) app.shownFragment();
        waitFor(() -> !custom.getBinding().keyboardView.getMKeys().isEmpty());

        // The text alpha slider is moved to a fifth: its label says 20 (per cent).
        custom.getBinding().sliderTextAlpha.setValue(51f);
        assertEquals("20", custom.getBinding().tvTextAlphaValue.getText().toString());

        // The background tab's gallery row opens the picker (the media permission held); its album
        // list shows the albums; the photo tapped is cropped 480:330.
        File photo = new File(app.activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(960, 960, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFFCC3333);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Photos.file = photo;
        Robolectric.setupContentProvider(Photos.class, "media");
        shadowOf(app.activity.getApplication()).grantPermissions(StoragePermission.permissions);
        custom.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tvGallery).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("pickImageFragment", app.screen());
        app.shownFragment().requireView().findViewById(R.id.llAlbum).performClick();
        tap(app.shownFragment().requireView().findViewById(R.id.rvAlbums), 0);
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

        // Apply, its interstitial closed, ends on the result screen with the custom theme in use: the
        // photo kept in its folder, the theme's key text colour (none chosen).
        KeyboardModel model = apply(app, custom);
        assertEquals(KeyboardModel.Companion.getCUSTOM_CATEGORY_ID(), model.getCategoryId());
        assertTrue("kept", new File(ImageUtils.modelDir(model), model.getKeyboardBackground().getImage()).isFile());
        assertEquals(themeTextColor, model.getKeyTextColor());
        assertTrue("stored", app.activityViewModel().getRepository().getCustomKeyboards().stream().anyMatch(m -> m.getName().equals(model.getName())));

        // Customized again, the custom theme's preview shows its photo.
        app.shownFragment().requireView().findViewById(R.id.btnCustomize).performClick();
        ShadowLooper.idleMainLooper();
        CustomizationFragment again = (CustomizationFragment) app.shownFragment();
        waitFor(() -> previewBackgroundSize(again).equals("960x660"));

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

        // The start's notification-permission request is answered, as the user did there. Then the
        // camera asks for its permission: refused, the permission's dialog explains it and no
        // camera opens; granted, the camera opens.
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), answerPermission(app, PackageManager.PERMISSION_GRANTED));
        View takePhoto = custom.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.btnTakePhoto);
        takePhoto.performClick();
        assertEquals(List.of(Manifest.permission.CAMERA), answerPermission(app, PackageManager.PERMISSION_DENIED));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(null, shadowOf(app.activity).getNextStartedActivityForResult());
        takePhoto.performClick();
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(List.of(Manifest.permission.CAMERA), answerPermission(app, PackageManager.PERMISSION_GRANTED));

        // The camera's photo (the camera app writes it to the file offered) is cropped too: 200x100 to 145x100.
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

    /** Answers the app's permission request as the system's dialog does, with [result] for each permission; returns those asked for. */
    static List<String> answerPermission(AppStart app, int result) {
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        ShadowActivity.IntentForResult request = shadowOf(app.activity).getNextStartedActivityForResult();
        String[] permissions = request.intent.getStringArrayExtra(names);
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, result);
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, new android.content.Intent()
                .putExtra(names, permissions).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        ShadowLooper.idleMainLooper();
        return List.of(permissions);
    }

    /** Presses Apply and closes its interstitial; returns the theme in use on the result screen. */
    static KeyboardModel apply(AppStart app, CustomizationFragment custom) throws InterruptedException {
        custom.getBinding().btnApply.performClick();
        ShadowLooper.idleMainLooper();
        app.closeAd();
        waitFor(() -> "themeResulFragment".equals(app.screen()));
        return AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue();
    }

    /** How many pixels of the bitmap have exactly the colour. */
    static int pixels(Bitmap bitmap, int color) {
        int[] all = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(all, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int count = 0;
        for (int pixel : all) if (pixel == color) count++;
        return count;
    }

    /** How many pixels of the view, as it draws itself, have the colour. */
    static int pixels(View view, int color) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return pixels(bitmap, color);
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

        // Keys tab: the first key image, scrolled to under the colour lists, shows whole and its pink
        // is drawn on the preview keys; then the rounded shape, a yellow fill and a red border are
        // drawn instead; the text alpha slider fades them; Colours tab: blue key text.
        View preview = custom.getBinding().keyboardView;
        View keys = openTab(custom, 2);
        RecyclerView keyImages = keys.findViewById(R.id.rvKeys);
        waitFor(() -> keyImages.findViewHolderForAdapterPosition(0) != null);
        keyImages.requestRectangleOnScreen(new Rect(0, 0, keyImages.getWidth(), keyImages.getHeight()), true);
        View keyImage = keyImages.findViewHolderForAdapterPosition(0).itemView;
        Rect shown = new Rect();
        assertTrue("shown whole", keyImage.getGlobalVisibleRect(shown) && shown.height() == keyImage.getHeight());
        AppStart.press(keyImage);
        waitFor(() -> pixels(preview, 0xFFEC407A) > 1000);
        tap(keys.findViewById(R.id.rvKeyTypes), 1);
        tap(keys.findViewById(R.id.fillList), 3);
        tap(keys.findViewById(R.id.colorList), 2);
        assertTrue(pixels(preview, Color.YELLOW) > 1000);
        assertTrue(pixels(preview, Color.RED) > 100);
        custom.getBinding().sliderTextAlpha.setValue(0f);
        ShadowLooper.idleMainLooper();
        assertEquals(0, pixels(preview, Color.YELLOW));
        custom.getBinding().sliderTextAlpha.setValue(255f);
        ShadowLooper.idleMainLooper();
        System.out.println("Screenshot: " + app.screenshot("customize-keys"));
        tap(openTab(custom, 3).findViewById(R.id.recyclerView), 6);
        assertTrue(pixels(preview, Color.BLUE) > 50);

        // Fonts tab: the mono font, once downloaded, on the preview, which keeps its drawn keys; an
        // effect and a sound chosen.
        tap(openTab(custom, 4).findViewById(R.id.rvFonts), 0);
        waitFor(() -> "Font_Mono_font.ttf".equals(custom.getBinding().keyboardView.getKeyboardModel().getKeyFont()));
        ShadowLooper.idleMainLooper();
        System.out.println("Screenshot: " + app.screenshot("customize-font"));
        assertTrue(pixels(preview, Color.YELLOW) > 1000);
        tap((RecyclerView) openTab(custom, 5), 0);
        waitFor(() -> custom.getViewModel().getSelectedIconFlow().getValue().stream().anyMatch(ItemComponentLocal::isSelected));
        tap((RecyclerView) openTab(custom, 6), 0);
        waitFor(() -> custom.getViewModel().getSelectedSoundFlow().getValue().stream().anyMatch(ItemComponentLocal::isSelected));

        // The applied theme keeps the text colour, the font, the drawn keys, the effect and the sound;
        // the keyboard draws its keys yellow with blue text.
        KeyboardModel model = apply(app, custom);
        assertEquals("#FF0000FF", model.getKeyTextColor());
        assertEquals("Font_Mono_font.ttf", model.getKeyFont());
        for (String file : new String[] {"key_default.png", "effect.png", "sound.mp3"}) {
            assertTrue(file, new File(ImageUtils.modelDir(model), file).isFile());
        }
        KeyboardStart keyboard = KeyboardStart.start();
        Bitmap drawn = BitmapFactory.decodeFile(keyboard.screenshot("keyboard-custom-keys").getPath());
        assertTrue(pixels(drawn, Color.YELLOW) > 1000);
        assertTrue(pixels(drawn, Color.BLUE) > 50);
    }

    @Test
    public void photoThemeIsEditedAndApplied() throws Exception {
        AppStart app = AppStart.startOnHome();
        ((TabThemeFragment) app.tapHomeTab(R.id.navTheme)).getBinding().searchButton.performClick();
        ShadowLooper.idleMainLooper();
        FragmentSearchBinding search = ((SearchFragment) app.shownFragment()).getBinding();
        search.etSearch.setText("forest");
        search.ivSearch.performClick();
        int[] photo = {-1};
        waitFor(() -> {
            List<SearchItem> items = ((SearchResultAdapter) search.rvSearch.getAdapter()).getCurrentList();
            for (int i = 0; i < items.size() && photo[0] < 0; i++) if (items.get(i) instanceof SearchItem.Pexels) photo[0] = i;
            return photo[0] >= 0;
        });
        search.rvSearch.scrollToPosition(photo[0]);
        tap(search.rvSearch, photo[0]);
        waitFor(() -> "giphyThemeFragment".equals(app.screen()));

        // Edit opens customization with the photo on the preview; its Apply applies the theme.
        ((GiphyThemeFragment) app.shownFragment()).binding.btnEdit.performClick();
        waitFor(() -> "customizationFragment".equals(app.screen()));
        CustomizationFragment custom = (CustomizationFragment) app.shownFragment();
        waitFor(() -> !previewBackgroundSize(custom).equals("none"));
        KeyboardModel model = apply(app, custom);
        assertEquals(KeyboardModel.Companion.getCUSTOM_CATEGORY_ID(), model.getCategoryId());
        assertTrue("kept", new File(ImageUtils.modelDir(model), model.getKeyboardBackground().getImage()).isFile());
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
