/*
 * Provides the base input method service for a keyboard made of several panels. It builds the Hilt
 * component on demand and injects the keyboard repository once. It stretches the input window to
 * full width and inflates a layout in which every required child is looked up and packed into a
 * KeyboardPanels binding. After binding, it registers itself as the action listener on six panels,
 * starts view-model and collector coroutines, and sets up a speech recognizer. When an editor
 * starts input, it picks a number, symbols or default key layout from the editor's input class,
 * rebuilds currentKeyboard and applies auto capitalization. Subclasses supply the layout id and
 * the view, listener, refresh, reset and visibility hooks, which these steps call in a fixed
 * order.
 */
package keyboard;

import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.MainApplication;
import com.norletor.phonekeyboard.keyboard.choosetheme.ChooseThemeKeyboard;
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardKeyboard;
import com.norletor.phonekeyboard.keyboard.emoji.EmojiKeyboard;
import com.norletor.phonekeyboard.keyboard.giphy.GiphyKeyboard;
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextKeyboard;
import com.norletor.phonekeyboard.keyboard.language.LanguageKeyboard;
import com.norletor.phonekeyboard.keyboard.main.MainKeyboardV2;
import com.norletor.phonekeyboard.keyboard.draritor.DrariTorKeyboard;
import com.norletor.phonekeyboard.keyboard.speechrecognizer.SpeechRecognizerKeyboard;
import com.norletor.phonekeyboard.keyboard.sticker.StickerKeyboard;
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;
import com.norletor.phonekeyboard.service.keyboard.ui.main.MainKeyboard;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.AppContext;
import app.callbacks.SwitchCallback;
import app.keyboard.async.ImeBackgroundCollector;
import app.keyboard.async.ImeCategoryCombiner;
import app.keyboard.async.ImeFontCollector;
import app.keyboard.async.ImeStateCollector;
import app.keyboard.repository.KeyboardRepository;

import databinding.KeyboardPanels;
import databinding.LayoutNormalBinding;
import databinding.PanelViews;

import metadata.ServiceComponentImpl;

import keyboard.download.KeyboardViewModel;
import keyboard.download.ObserveStateCoroutine;
import keyboard.download.SelectFirstItemCoroutine;
import keyboard.download.SpeechRecognitionListener;
import keyboard.layout.Keyboard;
import keyboard.layout.OnKeyboardActionListener;

/**
 * Implements OnKeyboardActionListener so panels can send committed text and swipes back to the
 * service. Implements Hilt's component holder so injection can reach the component that is built
 * on demand. onCreate and inflateInputView cast this instance to Hilt_KeyboardIMEV2 and
 * KeyboardIMEV2, so the running service must be of those types or a ClassCastException is thrown.
 */
public abstract class BaseKeyboardService extends InputMethodService implements dagger.hilt.internal.GeneratedComponentManagerHolder, OnKeyboardActionListener {
    /**
     * Key model for the active editor. initKeyboard replaces it when the interface is set up, and
     * handleStartInput replaces it on each input start. updateAutoCaps reads and sets its
     * shiftState.
     */
    public Keyboard currentKeyboard;
    public final int repeatDelayMs = 500;
    /**
     * Values stored in keyboardMode. handleStartInput sets modeNumber (3) for the number input
     * class and modeSymbols (1) for the phone and date-time classes. A keyboardMode of 0 marks the
     * default layout.
     */
    public final int modeSymbols = 1;
    public final int modeText = 2;
    public final int modeNumber = 3;
    /**
     * Starts at 0, the default text mode. updateAutoCaps returns early for any other value, so
     * auto capitalization only happens on the default layout.
     */
    public int keyboardMode = 0;
    /**
     * Starts at 1 and is passed to the Keyboard built by initKeyboard. handleStartInput overwrites
     * it with the editor's action bits and no-enter-action flag.
     */
    public int imeOptions = 1;
    public long lastEventTime;
    /**
     * Monitor for the double-checked creation of componentManager in generatedComponent.
     */
    public final Object lock = new Object();
    /**
     * Volatile so that a thread that sees a non-null value in the unlocked check of
     * generatedComponent also sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    /**
     * Makes the injection in onCreate run at most once per instance, even if onCreate is entered
     * again.
     */
    public boolean initialized = false;
    /**
     * Null until inflateInputView has found every required view. After that it holds the panels
     * that the listeners, the coroutines and the subclass hooks read.
     */
    public KeyboardPanels viewBinding;

    /**
     * Inserts a panel's text at the cursor. A newCursorPosition of 1 places the cursor right after
     * the committed text, so committing "ab" and then "c" leaves "abc" with the cursor at the end.
     * When no editor is bound, getCurrentInputConnection returns null and the text is dropped.
     */
    @Override
    public final void onText(String text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) ic.commitText(text, 1);
    }

    /**
     * Cancel events from panels are accepted and ignored.
     */
    @Override
    public final void onCancel() { }

    /**
     * Swipes go straight to the subclass visibility hook: an upward swipe passes true and a
     * downward swipe (onSwipeDown) passes false.
     */
    @Override
    public final void onSwipeUp() { setKeyboardVisible(true); }

    @Override
    public final void onSwipeDown() { setKeyboardVisible(false); }

    /**
     * Key-up events are accepted and ignored.
     */
    @Override
    public final void onKeyUp(int keyCode) { }

    /**
     * Builds the Hilt service component on first use with double-checked locking. The first null
     * check skips the lock once the manager exists. The second check, inside the lock, stops two
     * threads that both saw null from creating two managers. Every caller then gets its component
     * from the same manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Overrides the framework accessor, so every caller gets the window with its layout reapplied.
     */
    @Override
    public final Dialog getWindow() {
        return configureWindow();
    }

    /**
     * Sets the dialog's window to match the parent's width and wrap its content's height, so the
     * keyboard spans the screen and is only as tall as its views. If the dialog has no inner
     * Window, the layout step is skipped and the dialog is returned unchanged. The layout is set
     * again on every call rather than once.
     */
    public final Dialog configureWindow() {
        Dialog previousWindow = super.getWindow();
        Window currentWindow = previousWindow.getWindow();
        if (currentWindow != null) {
            currentWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return previousWindow;
    }

    /**
     * Injects dependencies before the framework's onCreate runs. It fetches the generated
     * component, casts it to the injector and copies the singleton keyboard repository into the
     * Hilt_KeyboardIMEV2 field. The repository is therefore in place before onCreateInputView
     * inflates any view.
     */
    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // The component is cast to the generated injector and then to ServiceComponentImpl to
            // reach the singleton component's repository provider. get() on that provider supplies
            // the repository instance.
            KeyboardIMEV2_GeneratedInjector generatedInjector = (KeyboardIMEV2_GeneratedInjector) generatedComponent();
            ((Hilt_KeyboardIMEV2) this).keyboardRepository = (KeyboardRepository) ((ServiceComponentImpl) generatedInjector).singletonComponent.keyboardRepositoryProvider.get();
        }
        // The theme and the framework onCreate run on every call, outside the once-only injection
        // guard.
        applyInputMethodTheme();
    }

    /**
     * Applies the platform input-method theme before calling the framework's onCreate, because
     * InputMethodService creates its input window there and uses the theme already set. Reversing
     * the two calls would create that window without this theme.
     */
    public final void applyInputMethodTheme() {
        setTheme(android.R.style.Theme_InputMethod);
        super.onCreate();
    }

    /**
     * Called by the framework when it needs the keyboard view. All the work happens in
     * inflateInputView.
     */
    @Override
    public final View onCreateInputView() {
        return inflateInputView();
    }

    /**
     * Inflates the keyboard layout and checks each required child in a fixed order, with one
     * nested check per view. Before each lookup, missingId is set to that view's id, so the first
     * null leaves the exact id behind and control falls out to a throw that names it. Only when
     * every view is present does the method build viewBinding, wire the listeners, start the
     * background work and return the root.
     */
    public final View inflateInputView() {
        Hilt_KeyboardIMEV2 self = (Hilt_KeyboardIMEV2) this;
        // Inflated with a null parent and attachToRoot false, so the view stays detached and can
        // be handed to the framework as the input view.
        View inflatedView = LayoutInflater.from(self).inflate(R.layout.keyboard_ime, null, false);
        // missingId always holds the id of the lookup in progress. Example: if clBottomView exists
        // but cl_keyboard_main_container does not, missingId is cl_keyboard_main_container when
        // the outer throw runs, and the message names that view.
        int missingId = R.id.clBottomView;
        LinearLayout clBottomView = ViewBindings.findChildViewById(inflatedView, R.id.clBottomView);
        // The label lets a failure in the last lookups jump straight to the outer throw, past the
        // throw for the included header.
        findViews: {
            if (clBottomView != null) {
                missingId = R.id.cl_keyboard_main_container;
                ConstraintLayout clKeyboardMainContainer = ViewBindings.findChildViewById(inflatedView, R.id.cl_keyboard_main_container);
                if (clKeyboardMainContainer != null) {
                    missingId = R.id.container_keyboard_main;
                    LinearLayout containerKeyboardMain = ViewBindings.findChildViewById(inflatedView, R.id.container_keyboard_main);
                    if (containerKeyboardMain != null) {
                        missingId = R.id.cvAddLanguage;
                        // Some views, starting with cvAddLanguage, are only checked for presence.
                        // They are not passed to KeyboardPanels, but their absence still aborts
                        // inflation.
                        if ((CardView) ViewBindings.findChildViewById(inflatedView, R.id.cvAddLanguage) != null) {
                            missingId = R.id.flItemContainer;
                            FrameLayout flItemContainer = ViewBindings.findChildViewById(inflatedView, R.id.flItemContainer);
                            if (flItemContainer != null) {
                                missingId = R.id.ivABC;
                                ImageView ivAbc = ViewBindings.findChildViewById(inflatedView, R.id.ivABC);
                                if (ivAbc != null) {
                                    missingId = R.id.ivClear;
                                    ImageView ivClear = ViewBindings.findChildViewById(inflatedView, R.id.ivClear);
                                    if (ivClear != null) {
                                        missingId = R.id.iv_header_choose_theme;
                                        if ((ImageView) ViewBindings.findChildViewById(inflatedView, R.id.iv_header_choose_theme) != null) {
                                            missingId = R.id.iv_header_clipboard;
                                            if ((ImageView) ViewBindings.findChildViewById(inflatedView, R.id.iv_header_clipboard) != null) {
                                                missingId = R.id.iv_header_giphy;
                                                if ((ImageView) ViewBindings.findChildViewById(inflatedView, R.id.iv_header_giphy) != null) {
                                                    missingId = R.id.iv_header_kaomoji;
                                                    if ((ImageView) ViewBindings.findChildViewById(inflatedView, R.id.iv_header_kaomoji) != null) {
                                                        missingId = R.id.iv_header_language;
                                                        ImageView ivHeaderLanguage = ViewBindings.findChildViewById(inflatedView, R.id.iv_header_language);
                                                        if (ivHeaderLanguage != null) {
                                                            missingId = R.id.iv_header_left;
                                                            ImageView ivHeaderLeft = ViewBindings.findChildViewById(inflatedView, R.id.iv_header_left);
                                                            if (ivHeaderLeft != null) {
                                                                missingId = R.id.iv_header_record;
                                                                ImageView ivHeaderRecord = ViewBindings.findChildViewById(inflatedView, R.id.iv_header_record);
                                                                if (ivHeaderRecord != null) {
                                                                    missingId = R.id.iv_header_special_font;
                                                                    if ((ImageView) ViewBindings.findChildViewById(inflatedView, R.id.iv_header_special_font) != null) {
                                                                        missingId = R.id.iv_header_sticker;
                                                                        ImageView ivHeaderSticker = ViewBindings.findChildViewById(inflatedView, R.id.iv_header_sticker);
                                                                        if (ivHeaderSticker != null) {
                                                                            missingId = R.id.iv_header_text_image;
                                                                            if ((ImageView) ViewBindings.findChildViewById(inflatedView, R.id.iv_header_text_image) != null) {
                                                                                missingId = R.id.keyboard_choose_theme;
                                                                                ChooseThemeKeyboard keyboardChooseTheme = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_choose_theme);
                                                                                if (keyboardChooseTheme != null) {
                                                                                    missingId = R.id.keyboard_clipboard;
                                                                                    ClipboardKeyboard keyboardClipboard = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_clipboard);
                                                                                    if (keyboardClipboard != null) {
                                                                                        missingId = R.id.keyboard_emoji;
                                                                                        EmojiKeyboard keyboardEmoji = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_emoji);
                                                                                        if (keyboardEmoji != null) {
                                                                                            missingId = R.id.keyboard_giphy;
                                                                                            GiphyKeyboard keyboardGiphy = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_giphy);
                                                                                            if (keyboardGiphy != null) {
                                                                                                missingId = R.id.keyboard_header;
                                                                                                LinearLayout keyboardHeader = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_header);
                                                                                                if (keyboardHeader != null) {
                                                                                                    // The root is cast to ConstraintLayout here, so the
                                                                                                    // layout's root must be one. The same root object is
                                                                                                    // passed in two positions of the KeyboardPanels
                                                                                                    // constructor below.
                                                                                                    ConstraintLayout rootView = (ConstraintLayout) inflatedView;
                                                                                                    missingId = R.id.keyboard_kaomoji;
                                                                                                    // keyboard_kaomoji and keyboard_text_art are both
                                                                                                    // ImageTextKeyboard views. Each is stored in its own
                                                                                                    // field and gets its own listener registration
                                                                                                    // below.
                                                                                                    ImageTextKeyboard keyboardKaomoji = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_kaomoji);
                                                                                                    if (keyboardKaomoji != null) {
                                                                                                    missingId = R.id.keyboard_language;
                                                                                                    LanguageKeyboard keyboardLanguage = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_language);
                                                                                                    if (keyboardLanguage != null) {
                                                                                                    missingId = R.id.keyboard_main;
                                                                                                    MainKeyboardV2 mainKeyboardV2 = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_main);
                                                                                                    if (mainKeyboardV2 != null) {
                                                                                                    missingId = R.id.keyboard_recognizer;
                                                                                                    SpeechRecognizerKeyboard keyboardRecognizer = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_recognizer);
                                                                                                    if (keyboardRecognizer != null) {
                                                                                                    missingId = R.id.keyboard_special_font;
                                                                                                    // The keyboard_special_font id resolves to a
                                                                                                    // DrariTorKeyboard, and ll_header_special_font is
                                                                                                    // likewise kept as llHeaderDrariTor.
                                                                                                    DrariTorKeyboard keyboardDrariTor = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_special_font);
                                                                                                    if (keyboardDrariTor != null) {
                                                                                                    missingId = R.id.keyboard_sticker;
                                                                                                    StickerKeyboard keyboardSticker = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_sticker);
                                                                                                    if (keyboardSticker != null) {
                                                                                                    missingId = R.id.keyboard_text_art;
                                                                                                    ImageTextKeyboard keyboardTalleTor = ViewBindings.findChildViewById(inflatedView, R.id.keyboard_text_art);
                                                                                                    if (keyboardTalleTor != null) {
                                                                                                    missingId = R.id.ll_header_choose_theme;
                                                                                                    LinearLayout llHeaderChooseTheme = ViewBindings.findChildViewById(inflatedView, R.id.ll_header_choose_theme);
                                                                                                    if (llHeaderChooseTheme != null) {
                                                                                                    missingId = R.id.ll_header_clipboard;
                                                                                                    LinearLayout llHeaderClipboard = ViewBindings.findChildViewById(inflatedView, R.id.ll_header_clipboard);
                                                                                                    if (llHeaderClipboard != null) {
                                                                                                    missingId = R.id.ll_header_giphy;
                                                                                                    LinearLayout llHeaderGiphy = ViewBindings.findChildViewById(inflatedView, R.id.ll_header_giphy);
                                                                                                    if (llHeaderGiphy != null) {
                                                                                                    missingId = R.id.ll_header_kaomoji;
                                                                                                    LinearLayout llHeaderKaomoji = ViewBindings.findChildViewById(inflatedView, R.id.ll_header_kaomoji);
                                                                                                    if (llHeaderKaomoji != null) {
                                                                                                    missingId = R.id.ll_header_language;
                                                                                                    LinearLayout llHeaderLanguage = ViewBindings.findChildViewById(inflatedView, R.id.ll_header_language);
                                                                                                    if (llHeaderLanguage != null) {
                                                                                                    missingId = R.id.ll_header_left;
                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.ll_header_left) != null) {
                                                                                                    missingId = R.id.ll_header_record;
                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.ll_header_record) != null) {
                                                                                                    missingId = R.id.ll_header_special_font;
                                                                                                    LinearLayout llHeaderDrariTor = ViewBindings.findChildViewById(inflatedView, R.id.ll_header_special_font);
                                                                                                    if (llHeaderDrariTor != null) {
                                                                                                    missingId = R.id.ll_header_sticker;
                                                                                                    LinearLayout llHeaderSticker = ViewBindings.findChildViewById(inflatedView, R.id.ll_header_sticker);
                                                                                                    if (llHeaderSticker != null) {
                                                                                                    missingId = R.id.ll_header_text_art;
                                                                                                    LinearLayout llHeaderTalleTor = ViewBindings.findChildViewById(inflatedView, R.id.ll_header_text_art);
                                                                                                    if (llHeaderTalleTor != null) {
                                                                                                    missingId = R.id.llDrariTorHeader;
                                                                                                    // Once llDrariTorHeader is found, its children are
                                                                                                    // tracked with a separate variable, missingHeaderId.
                                                                                                    // A miss inside the header is therefore reported by
                                                                                                    // the inner throw and not the outer one.
                                                                                                    View llDrariTorHeader = ViewBindings.findChildViewById(inflatedView, R.id.llDrariTorHeader);
                                                                                                    if (llDrariTorHeader != null) {
                                                                                                    // Views of the included special font header are looked up inside that header
                                                                                                    int missingHeaderId = R.id.ivDrariTorHeaderCollapse;
                                                                                                    ImageView ivDrariTorHeaderCollapse = ViewBindings.findChildViewById(llDrariTorHeader, R.id.ivDrariTorHeaderCollapse);
                                                                                                    if (ivDrariTorHeaderCollapse != null) {
                                                                                                    missingHeaderId = R.id.layoutNormal;
                                                                                                    View layoutNormal = ViewBindings.findChildViewById(llDrariTorHeader, R.id.layoutNormal);
                                                                                                    if (layoutNormal != null) {
                                                                                                    // layoutNormal is wrapped in its own
                                                                                                    // LayoutNormalBinding before it is handed on inside
                                                                                                    // PanelViews.
                                                                                                    LayoutNormalBinding layoutNormalBinding = LayoutNormalBinding.bind(layoutNormal);
                                                                                                    missingHeaderId = R.id.rvHeaderFont;
                                                                                                    RecyclerView rvHeaderFont = ViewBindings.findChildViewById(llDrariTorHeader, R.id.rvHeaderFont);
                                                                                                    if (rvHeaderFont != null) {
                                                                                                    // llDrariTorHeader is cast to LinearLayout here, so
                                                                                                    // the included header's root must be a LinearLayout
                                                                                                    // or a ClassCastException results.
                                                                                                    PanelViews panelViews = new PanelViews((LinearLayout) llDrariTorHeader, ivDrariTorHeaderCollapse, layoutNormalBinding, rvHeaderFont, 9);
                                                                                                    // missingId is used again from here on, because
                                                                                                    // these lookups are back on the root view.
                                                                                                    missingId = R.id.rvEmojiCategoryAdapter;
                                                                                                    RecyclerView rvEmojiCategoryAdapter = ViewBindings.findChildViewById(inflatedView, R.id.rvEmojiCategoryAdapter);
                                                                                                    if (rvEmojiCategoryAdapter != null) {
                                                                                                    missingId = R.id.rvKaomojiCategoryList;
                                                                                                    RecyclerView rvKaomojiCategoryList = ViewBindings.findChildViewById(inflatedView, R.id.rvKaomojiCategoryList);
                                                                                                    if (rvKaomojiCategoryList != null) {
                                                                                                    missingId = R.id.rvStickerThumbnail;
                                                                                                    RecyclerView rvStickerThumbnail = ViewBindings.findChildViewById(inflatedView, R.id.rvStickerThumbnail);
                                                                                                    if (rvStickerThumbnail != null) {
                                                                                                    missingId = R.id.rvTalleTorCategoryList;
                                                                                                    RecyclerView rvTalleTorCategoryList = ViewBindings.findChildViewById(inflatedView, R.id.rvTalleTorCategoryList);
                                                                                                    if (rvTalleTorCategoryList != null) {
                                                                                                    missingId = R.id.svKeyboardHeader;
                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.svKeyboardHeader) != null) {
                                                                                                    missingId = R.id.tvGoToFont;
                                                                                                    TextView tvGoToFont = ViewBindings.findChildViewById(inflatedView, R.id.tvGoToFont);
                                                                                                    if (tvGoToFont != null) {
                                                                                                    missingId = R.id.tvLanguageMore;
                                                                                                    TextView tvLanguageMore = ViewBindings.findChildViewById(inflatedView, R.id.tvLanguageMore);
                                                                                                    if (tvLanguageMore != null) {
                                                                                                        // Every required view has been found, so the binding
                                                                                                        // is built and stored in the field before anything
                                                                                                        // below reads self.viewBinding.
                                                                                                        viewBinding = new KeyboardPanels(
                                                                                                            rootView,
                                                                                                            clBottomView,
                                                                                                            clKeyboardMainContainer,
                                                                                                            containerKeyboardMain,
                                                                                                            flItemContainer,
                                                                                                            ivAbc,
                                                                                                            ivClear,
                                                                                                            ivHeaderLanguage,
                                                                                                            ivHeaderLeft,
                                                                                                            ivHeaderRecord,
                                                                                                            ivHeaderSticker,
                                                                                                            keyboardChooseTheme,
                                                                                                            keyboardClipboard,
                                                                                                            keyboardEmoji,
                                                                                                            keyboardGiphy,
                                                                                                            keyboardHeader,
                                                                                                            rootView,
                                                                                                            keyboardKaomoji,
                                                                                                            keyboardLanguage,
                                                                                                            mainKeyboardV2,
                                                                                                            keyboardRecognizer,
                                                                                                            keyboardDrariTor,
                                                                                                            keyboardSticker,
                                                                                                            keyboardTalleTor,
                                                                                                            llHeaderChooseTheme,
                                                                                                            llHeaderClipboard,
                                                                                                            llHeaderGiphy,
                                                                                                            llHeaderKaomoji,
                                                                                                            llHeaderLanguage,
                                                                                                            llHeaderDrariTor,
                                                                                                            llHeaderSticker,
                                                                                                            llHeaderTalleTor,
                                                                                                            panelViews,
                                                                                                            rvEmojiCategoryAdapter,
                                                                                                            rvKaomojiCategoryList,
                                                                                                            rvStickerThumbnail,
                                                                                                            rvTalleTorCategoryList,
                                                                                                            tvGoToFont,
                                                                                                            tvLanguageMore
                                                                                                        );
                                                                                                        // initViews is called as soon as viewBinding is set,
                                                                                                        // ahead of listener registration,
                                                                                                        // setupKeyboardListeners and the click wiring.
                                                                                                        self.initViews();
                                                                                                        KeyboardPanels binding = self.viewBinding;
                                                                                                        // Each of six panels gets this service as its action
                                                                                                        // listener, so text and gestures they report can
                                                                                                        // reach onText, onSwipeUp and the other callbacks.
                                                                                                        // The two ImageTextKeyboard panels, talleTorKeyboard
                                                                                                        // and kaomojiKeyboard, are registered one after the
                                                                                                        // other through the reused imageTextKeyboard
                                                                                                        // variable.
                                                                                                        MainKeyboard mainKeyboard = binding != null ? binding.mainKeyboard : null;
                                                                                                        if (mainKeyboard != null) {
                                                                                                            mainKeyboard.setMOnKeyboardActionListener(self);
                                                                                                        }
                                                                                                        KeyboardPanels binding1 = self.viewBinding;
                                                                                                        EmojiKeyboard emojiKeyboard = binding1 != null ? binding1.emojiKeyboard : null;
                                                                                                        if (emojiKeyboard != null) {
                                                                                                            emojiKeyboard.setMOnKeyboardActionListener(self);
                                                                                                        }
                                                                                                        KeyboardPanels binding2 = self.viewBinding;
                                                                                                        SpeechRecognizerKeyboard speechRecognizerKeyboard = binding2 != null ? binding2.speechKeyboard : null;
                                                                                                        if (speechRecognizerKeyboard != null) {
                                                                                                            speechRecognizerKeyboard.setMOnKeyboardActionListener(self);
                                                                                                        }
                                                                                                        KeyboardPanels binding3 = self.viewBinding;
                                                                                                        ImageTextKeyboard imageTextKeyboard = binding3 != null ? binding3.talleTorKeyboard : null;
                                                                                                        if (imageTextKeyboard != null) {
                                                                                                            imageTextKeyboard.setMOnKeyboardActionListener(self);
                                                                                                        }
                                                                                                        KeyboardPanels binding4 = self.viewBinding;
                                                                                                        imageTextKeyboard = binding4 != null ? binding4.kaomojiKeyboard : null;
                                                                                                        if (imageTextKeyboard != null) {
                                                                                                            imageTextKeyboard.setMOnKeyboardActionListener(self);
                                                                                                        }
                                                                                                        KeyboardPanels binding5 = self.viewBinding;
                                                                                                        GiphyKeyboard giphyKeyboard = binding5 != null ? binding5.giphyKeyboard : null;
                                                                                                        if (giphyKeyboard != null) {
                                                                                                            giphyKeyboard.setMOnKeyboardActionListener(self);
                                                                                                        }
                                                                                                        // The subclass listener setup and the click wiring
                                                                                                        // come after panel registration, so both see a
                                                                                                        // complete binding with listeners already attached.
                                                                                                        setupKeyboardListeners();
                                                                                                        self.setupClickListeners();
                                                                                                        KeyboardViewModel keyboardViewModel = self.getViewModel();
                                                                                                        CoroutineScope scope = self.scope;
                                                                                                        // Both view-model jobs run on the IO dispatcher, off
                                                                                                        // the main thread. They are launched in self.scope,
                                                                                                        // so cancelling that scope cancels them too.
                                                                                                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                                                                                        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new SelectFirstItemCoroutine(keyboardViewModel, null));
                                                                                                        KeyboardViewModel viewModel = self.getViewModel();
                                                                                                        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new ObserveStateCoroutine(viewModel, null));
                                                                                                        KeyboardViewModel speechRecognizerViewModel = self.getViewModel();
                                                                                                        // Callback that is handed, together with the view
                                                                                                        // model, to the recognition listener below; it wraps
                                                                                                        // this service.
                                                                                                        SwitchCallback switchCallback = new SwitchCallback(self, 24);
                                                                                                        // Builds the recognition request once per inflation.
                                                                                                        // It asks for the free-form model and the device's
                                                                                                        // default locale as a language tag such as en-US,
                                                                                                        // prefers only that language, allows up to 5
                                                                                                        // hypotheses, returns partial results while the user
                                                                                                        // speaks, and sets the dictation-mode extra by its
                                                                                                        // raw string key.
                                                                                                        Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                                                                                        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                                                                                        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                                                                                                        recognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true);
                                                                                                        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
                                                                                                        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
                                                                                                        recognizerIntent.putExtra("android.speech.extra.DICTATION_MODE", true);
                                                                                                        speechRecognizerViewModel.recognizerIntent = recognizerIntent;
                                                                                                        AppContext defaultsAppContext = MainApplication.defaults;
                                                                                                        // A recognizer left from an earlier inflation is
                                                                                                        // destroyed before the new one replaces it in the
                                                                                                        // view model, so the older one is released rather
                                                                                                        // than simply overwritten.
                                                                                                        if (speechRecognizerViewModel.speechRecognizer != null) {
                                                                                                            speechRecognizerViewModel.speechRecognizer.destroy();
                                                                                                        }
                                                                                                        // The recognizer is created with the context from
                                                                                                        // AppContext, not with the service itself. It
                                                                                                        // reports to a SpeechRecognitionListener that holds
                                                                                                        // both the view model and switchCallback.
                                                                                                        SpeechRecognizer speechRecognizer = SpeechRecognizer.createSpeechRecognizer(AppContext.getContext());
                                                                                                        speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(speechRecognizerViewModel, switchCallback));
                                                                                                        speechRecognizerViewModel.speechRecognizer = speechRecognizer;
                                                                                                        // self and keyboardIMEV2 are this same service seen
                                                                                                        // through two types. The collectors below take the
                                                                                                        // KeyboardIMEV2 type.
                                                                                                        KeyboardIMEV2 keyboardIMEV2 = (KeyboardIMEV2) self;
                                                                                                        AdStateCollector adStateCollector = new AdStateCollector(keyboardIMEV2, null);
                                                                                                        CoroutineScope imeScope = keyboardIMEV2.scope;
                                                                                                        // These eight jobs are launched with
                                                                                                        // EmptyCoroutineContext, so they run on the
                                                                                                        // dispatcher that imeScope carries rather than on
                                                                                                        // IO. They start only after viewBinding and the
                                                                                                        // listeners exist, so any view they touch is already
                                                                                                        // bound. The launch order fixes the order in which
                                                                                                        // they are scheduled, not the order in which they
                                                                                                        // finish.
                                                                                                        BuildersKt.launch(imeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, adStateCollector);
                                                                                                        BuildersKt.launch(imeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveTCoroutine(keyboardIMEV2, null));
                                                                                                        BuildersKt.launch(imeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveRCoroutine(keyboardIMEV2, null));
                                                                                                        BuildersKt.launch(imeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveProducerCoroutine(keyboardIMEV2, null));
                                                                                                        BuildersKt.launch(imeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImeStateCollector(keyboardIMEV2, null));
                                                                                                        BuildersKt.launch(imeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImeBackgroundCollector(keyboardIMEV2, null));
                                                                                                        BuildersKt.launch(imeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImeFontCollector(keyboardIMEV2, null));
                                                                                                        BuildersKt.launch(imeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImeCategoryCombiner(keyboardIMEV2, null));
                                                                                                        // Returns the root of the binding that was assigned
                                                                                                        // earlier on this path.
                                                                                                        KeyboardPanels finalBinding = viewBinding;
                                                                                                        return finalBinding != null ? finalBinding.root : null;
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    // Reached when one of the seven lookups after the
                                                                                                    // included header fails, from rvEmojiCategoryAdapter
                                                                                                    // through tvLanguageMore. Breaking out of findViews
                                                                                                    // skips the inner throw just below, which would
                                                                                                    // report missingHeaderId and name the wrong view.
                                                                                                    // The outer throw reports missingId instead.
                                                                                                    break findViews;
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    // Reached only when one of the three children inside
                                                                                                    // llDrariTorHeader is missing. The name comes
                                                                                                    // from missingHeaderId, not from missingId.
                                                                                                    String missingHeaderName = llDrariTorHeader.getResources().getResourceName(missingHeaderId);
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingHeaderName));
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any view outside the included header is missing. getResourceName turns the
        // numeric id into its full package:id/name form for the exception message.
        String missingName = inflatedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * The framework calls this when the service starts and after configuration changes. It
     * delegates to initKeyboard.
     */
    @Override
    public final void onInitializeInterface() {
        initKeyboard();
    }

    /**
     * Delegates to handleWindowHidden, so the framework step and the state reset always run
     * together.
     */
    @Override
    public final void onWindowHidden() {
        handleWindowHidden();
    }

    /**
     * Lets the framework finish its own interface setup first. It then builds the default-layout
     * Keyboard with whatever imeOptions currently holds, which is 1 before any editor has started
     * input.
     */
    public final void initKeyboard() {
        super.onInitializeInterface();
        currentKeyboard = new Keyboard(this, getKeyboardLayoutId(), imeOptions);
    }

    /**
     * Chooses the key layout from the editor's input class and rebuilds the keyboard for it. The
     * framework's onStartInput runs first, and the editor's type and options are read only after
     * that.
     */
    public final void handleStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);

        if (attribute != null) {
            // Adding IME_FLAG_NO_EXTRACT_UI to the editor's options asks the framework not to show
            // the full-screen extract editor, for example in landscape. The mask applied below
            // drops this flag again from the stored imeOptions.
            attribute.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        }

        int inputType = attribute.inputType;
        // TYPE_MASK_CLASS keeps only the low four bits, which hold the input class. Example: a
        // decimal number field has inputType 0x2002, and masking it with 0xF gives 2, the number
        // class.
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;

        // Keeps only the action id and the no-enter-action flag. Example: options of 0x10000003,
        // the search action plus no extract UI, become 3.
        imeOptions = attribute.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

        int layoutId;
        // 2, 3 and 4 are the framework's number, phone and date-time classes. Text fields (class
        // 1) and editors with no class fall through to the default layout that the subclass
        // supplies.
        if (inputClass == 2) {
            keyboardMode = modeNumber;
            layoutId = R.xml.keys_number;
        } else if (inputClass == 3 || inputClass == 4) {
            keyboardMode = modeSymbols;
            layoutId = R.xml.keys_symbols;
        } else {
            keyboardMode = 0;
            layoutId = getKeyboardLayoutId();
        }
        // currentKeyboard is rebuilt on every input start, including restarts, so the layout
        // always follows the current editor.
        currentKeyboard = new Keyboard(this, layoutId, imeOptions);

        // The order matters. Views and listeners are set up for the new keyboard first,
        // updateAutoCaps then reads and may change its shiftState, and refreshKeyboard redraws
        // last.
        initViews();
        setupKeyboardListeners();
        updateAutoCaps();
        refreshKeyboard();
    }

    /**
     * Sets shiftState to 1 when the editor reports a capitalization mode at the cursor, then
     * refreshes. Example: in a field with TYPE_TEXT_FLAG_CAP_SENTENCES and the cursor at the
     * start, getCursorCapsMode returns a non-zero mode, so shiftState becomes 1. In the middle of
     * a word it returns 0 and nothing changes.
     */
    public final void updateAutoCaps() {
        // Auto caps only applies in the default text mode
        if (keyboardMode != 0) return;

        EditorInfo attribute = getCurrentInputEditorInfo();
        // With no editor info, or an editor of TYPE_NULL, there is no input type to ask about, so
        // the method stops.
        if (attribute == null || attribute.inputType == InputType.TYPE_NULL) return;
        // Caps lock is already on
        if (currentKeyboard != null && currentKeyboard.shiftState == 2) return;

        // Shift when the editor asks for capitalization at the cursor
        int capsMode = getCurrentInputConnection().getCursorCapsMode(attribute.inputType);
        // A zero result means no capitalization is wanted at the cursor. The shift state is left
        // as it is, including a shiftState of 1 set earlier, because nothing here clears it.
        if (capsMode == 0) return;
        // The guard avoids rewriting an equal value. refreshKeyboard below still runs whenever
        // capsMode is non-zero, even if shiftState was already 1.
        if (currentKeyboard != null && currentKeyboard.shiftState != 1) {
            currentKeyboard.shiftState = 1;
        }
        refreshKeyboard();
    }

    /**
     * Runs the framework step, clears the input state, then calls the two subclass show hooks in a
     * fixed order, onWindowShowing before onShown.
     */
    public final void handleWindowShown() {
        super.onWindowShown();
        resetInputState();
        onWindowShowing();
        onShown();
    }

    /**
     * Hiding clears the input state through the same resetInputState used when showing, so state
     * from one showing does not carry into the next.
     */
    public final void handleWindowHidden() {
        super.onWindowHidden();
        resetInputState();
    }

    /**
     * Layout resource for the default text keyboard. initKeyboard reads it, and handleStartInput
     * reads it for every class other than number, phone and date-time.
     */
    public abstract int getKeyboardLayoutId();

    /**
     * Called after initViews, both in inflateInputView and in handleStartInput.
     */
    public abstract void setupKeyboardListeners();

    /**
     * Called right after viewBinding is set in inflateInputView, and again at each input start.
     */
    public abstract void initViews();

    /**
     * Redraws for the current keyboard. It runs last in handleStartInput and after a non-zero caps
     * mode in updateAutoCaps.
     */
    public abstract void refreshKeyboard();

    /**
     * Clears the input state each time the window is shown or hidden.
     */
    public abstract void resetInputState();

    /**
     * The first of the two show hooks, called after resetInputState.
     */
    public abstract void onWindowShowing();

    /**
     * The second show hook, called last in handleWindowShown.
     */
    public abstract void onShown();

    /**
     * Shows the keyboard when given true and hides it when given false. onSwipeUp and onSwipeDown
     * call it.
     */
    public abstract void setKeyboardVisible(boolean isVisible);
}
