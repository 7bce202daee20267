/*
 * Gathers the views of the keyboard input view into one object of final fields. The constructor
 * fills them once and nothing reassigns them, so every holder of a binding sees the same view
 * objects. It has no inflate or bind method of its own: whoever builds it must find each view and
 * pass it in the parameter order. The second block of fields brings in no view of its own; each
 * entry repeats a reference from the first block, so a change made through either name reaches the
 * same view. getRoot supplies the root that the ViewBinding contract asks for.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norletor.phonekeyboard.keyboard.choosetheme.ChooseThemeKeyboard;
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardKeyboard;
import com.norletor.phonekeyboard.keyboard.draritor.DrariTorKeyboard;
import com.norletor.phonekeyboard.keyboard.emoji.EmojiKeyboard;
import com.norletor.phonekeyboard.keyboard.giphy.GiphyKeyboard;
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextKeyboard;
import com.norletor.phonekeyboard.keyboard.language.LanguageKeyboard;
import com.norletor.phonekeyboard.keyboard.main.MainKeyboardV2;
import com.norletor.phonekeyboard.keyboard.speechrecognizer.SpeechRecognizerKeyboard;
import com.norletor.phonekeyboard.keyboard.sticker.StickerKeyboard;
import com.norletor.phonekeyboard.service.keyboard.ui.main.MainKeyboard;

/**
 * Binding of the input view, res/layout/keyboard_ime.xml (BaseKeyboardService.inflateInputView
 * looks the views up and builds it). The constructor takes the views in the order of their ids.
 * The code reaches several views under a second name, kept here as a second field on the same
 * view: the panels by their kind (emojiKeyboard, languageKeyboard...), the header's buttons by
 * their place (featureButton*: sticker, clipboard, hide, voice; toolbarButton*: language, text
 * art, kaomoji, GIF, theme, special font), the bottom bar's buttons and lists by their role
 * (textPanel*, quickTextList...), and the root, which holds the keyboard background and the key
 * press effects.
 */
public final class KeyboardPanels implements ViewBinding {
    /**
     * Returned by getRoot, and the one field that the ViewBinding interface reads.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final LinearLayout clBottomView;
    @NonNull public final ConstraintLayout clKeyboardMainContainer;
    @NonNull public final LinearLayout containerKeyboardMain;
    @NonNull public final FrameLayout flItemContainer;
    @NonNull public final ImageView ivAbc;
    @NonNull public final ImageView ivClear;
    @NonNull public final ImageView ivHeaderLanguage;
    @NonNull public final ImageView ivHeaderLeft;
    @NonNull public final ImageView ivHeaderRecord;
    @NonNull public final ImageView ivHeaderSticker;
    @NonNull public final ChooseThemeKeyboard keyboardChooseTheme;
    @NonNull public final ClipboardKeyboard keyboardClipboard;
    @NonNull public final EmojiKeyboard keyboardEmoji;
    @NonNull public final GiphyKeyboard keyboardGiphy;
    @NonNull public final LinearLayout keyboardHeader;
    @NonNull public final ConstraintLayout keyboardHolder;
    @NonNull public final ImageTextKeyboard keyboardKaomoji;
    @NonNull public final LanguageKeyboard keyboardLanguage;
    @NonNull public final MainKeyboardV2 keyboardMain;
    @NonNull public final SpeechRecognizerKeyboard keyboardRecognizer;
    @NonNull public final DrariTorKeyboard keyboardSpecialFont;
    @NonNull public final StickerKeyboard keyboardSticker;
    @NonNull public final ImageTextKeyboard keyboardTextArt;
    @NonNull public final LinearLayout llHeaderChooseTheme;
    @NonNull public final LinearLayout llHeaderClipboard;
    @NonNull public final LinearLayout llHeaderGiphy;
    @NonNull public final LinearLayout llHeaderKaomoji;
    @NonNull public final LinearLayout llHeaderLanguage;
    @NonNull public final LinearLayout llHeaderSpecialFont;
    @NonNull public final LinearLayout llHeaderSticker;
    @NonNull public final LinearLayout llHeaderTextArt;
    /**
     * Held as a PanelViews rather than a layout class, so work on this header goes through that
     * type's members.
     */
    @NonNull public final PanelViews llDrariTorHeader;
    @NonNull public final RecyclerView rvEmojiCategoryAdapter;
    @NonNull public final RecyclerView rvKaomojiCategoryList;
    @NonNull public final RecyclerView rvStickerThumbnail;
    @NonNull public final RecyclerView rvTalleTorCategoryList;
    @NonNull public final TextView tvGoToFont;
    @NonNull public final TextView tvLanguageMore;

    // The same views under the names the code uses.
    @NonNull public final MainKeyboard mainKeyboard;
    @NonNull public final ChooseThemeKeyboard chooseThemeKeyboard;
    @NonNull public final ClipboardKeyboard clipboardKeyboard;
    @NonNull public final EmojiKeyboard emojiKeyboard;
    @NonNull public final GiphyKeyboard giphyKeyboard;
    @NonNull public final ImageTextKeyboard kaomojiKeyboard;
    @NonNull public final ImageTextKeyboard talleTorKeyboard;
    @NonNull public final ImageTextKeyboard primaryCategoryPanel;
    @NonNull public final ImageTextKeyboard secondaryCategoryPanel;
    @NonNull public final LanguageKeyboard languageKeyboard;
    @NonNull public final SpeechRecognizerKeyboard speechKeyboard;
    @NonNull public final SpeechRecognizerKeyboard speechRecognizerKeyboard;
    @NonNull public final DrariTorKeyboard drariTorKeyboard;
    @NonNull public final StickerKeyboard stickerKeyboard;
    @NonNull public final PanelViews fontBar;
    @NonNull public final PanelViews panelViews;
    @NonNull public final PanelViews listBinding;
    @NonNull public final ConstraintLayout backgroundView;
    @NonNull public final ConstraintLayout effectContainer;
    @NonNull public final View featureButtonFirst;
    @NonNull public final View featureButtonSecond;
    @NonNull public final View featureButtonThird;
    @NonNull public final View featureButtonFourth;
    @NonNull public final View toolbarButtonFirst;
    @NonNull public final View toolbarButtonSecond;
    @NonNull public final View toolbarButtonThird;
    @NonNull public final View toolbarButtonFourth;
    @NonNull public final View toolbarButtonFifth;
    @NonNull public final View toolbarButtonSixth;
    @NonNull public final ImageView textPanelButton;
    @NonNull public final TextView textPanelTitle;
    @NonNull public final ImageView textPanelSecondaryButton;
    @NonNull public final TextView textPanelMoreButton;
    @NonNull public final RecyclerView quickTextList;
    @NonNull public final RecyclerView recentTextList;
    @NonNull public final RecyclerView suggestionList;
    @NonNull public final RecyclerView panelItemList;

    public KeyboardPanels(@NonNull ConstraintLayout root, @NonNull LinearLayout clBottomView,
            @NonNull ConstraintLayout clKeyboardMainContainer, @NonNull LinearLayout containerKeyboardMain,
            @NonNull FrameLayout flItemContainer, @NonNull ImageView ivAbc, @NonNull ImageView ivClear,
            @NonNull ImageView ivHeaderLanguage, @NonNull ImageView ivHeaderLeft,
            @NonNull ImageView ivHeaderRecord, @NonNull ImageView ivHeaderSticker,
            @NonNull ChooseThemeKeyboard keyboardChooseTheme, @NonNull ClipboardKeyboard keyboardClipboard,
            @NonNull EmojiKeyboard keyboardEmoji, @NonNull GiphyKeyboard keyboardGiphy,
            @NonNull LinearLayout keyboardHeader, @NonNull ConstraintLayout keyboardHolder,
            @NonNull ImageTextKeyboard keyboardKaomoji, @NonNull LanguageKeyboard keyboardLanguage,
            @NonNull MainKeyboardV2 keyboardMain, @NonNull SpeechRecognizerKeyboard keyboardRecognizer,
            @NonNull DrariTorKeyboard keyboardSpecialFont, @NonNull StickerKeyboard keyboardSticker,
            @NonNull ImageTextKeyboard keyboardTextArt, @NonNull LinearLayout llHeaderChooseTheme,
            @NonNull LinearLayout llHeaderClipboard, @NonNull LinearLayout llHeaderGiphy,
            @NonNull LinearLayout llHeaderKaomoji, @NonNull LinearLayout llHeaderLanguage,
            @NonNull LinearLayout llHeaderSpecialFont, @NonNull LinearLayout llHeaderSticker,
            @NonNull LinearLayout llHeaderTextArt, @NonNull PanelViews llDrariTorHeader,
            @NonNull RecyclerView rvEmojiCategoryAdapter, @NonNull RecyclerView rvKaomojiCategoryList,
            @NonNull RecyclerView rvStickerThumbnail, @NonNull RecyclerView rvTalleTorCategoryList,
            @NonNull TextView tvGoToFont, @NonNull TextView tvLanguageMore) {
        this.root = root;
        this.clBottomView = clBottomView;
        this.clKeyboardMainContainer = clKeyboardMainContainer;
        this.containerKeyboardMain = containerKeyboardMain;
        this.flItemContainer = flItemContainer;
        this.ivAbc = ivAbc;
        this.ivClear = ivClear;
        this.ivHeaderLanguage = ivHeaderLanguage;
        this.ivHeaderLeft = ivHeaderLeft;
        this.ivHeaderRecord = ivHeaderRecord;
        this.ivHeaderSticker = ivHeaderSticker;
        this.keyboardChooseTheme = keyboardChooseTheme;
        this.keyboardClipboard = keyboardClipboard;
        this.keyboardEmoji = keyboardEmoji;
        this.keyboardGiphy = keyboardGiphy;
        this.keyboardHeader = keyboardHeader;
        this.keyboardHolder = keyboardHolder;
        this.keyboardKaomoji = keyboardKaomoji;
        this.keyboardLanguage = keyboardLanguage;
        this.keyboardMain = keyboardMain;
        this.keyboardRecognizer = keyboardRecognizer;
        this.keyboardSpecialFont = keyboardSpecialFont;
        this.keyboardSticker = keyboardSticker;
        this.keyboardTextArt = keyboardTextArt;
        this.llHeaderChooseTheme = llHeaderChooseTheme;
        this.llHeaderClipboard = llHeaderClipboard;
        this.llHeaderGiphy = llHeaderGiphy;
        this.llHeaderKaomoji = llHeaderKaomoji;
        this.llHeaderLanguage = llHeaderLanguage;
        this.llHeaderSpecialFont = llHeaderSpecialFont;
        this.llHeaderSticker = llHeaderSticker;
        this.llHeaderTextArt = llHeaderTextArt;
        this.llDrariTorHeader = llDrariTorHeader;
        this.rvEmojiCategoryAdapter = rvEmojiCategoryAdapter;
        this.rvKaomojiCategoryList = rvKaomojiCategoryList;
        this.rvStickerThumbnail = rvStickerThumbnail;
        this.rvTalleTorCategoryList = rvTalleTorCategoryList;
        this.tvGoToFont = tvGoToFont;
        this.tvLanguageMore = tvLanguageMore;

        // Aliases read the parameters, not the fields, so this block does not rely on the one
        // above. mainKeyboard is declared as MainKeyboard yet receives keyboardMain, which
        // compiles only because MainKeyboardV2 is a subtype of MainKeyboard. Code using the alias
        // sees just MainKeyboard's members, while keyboardMain keeps the full MainKeyboardV2 type.
        this.mainKeyboard = keyboardMain;
        this.chooseThemeKeyboard = keyboardChooseTheme;
        this.clipboardKeyboard = keyboardClipboard;
        this.emojiKeyboard = keyboardEmoji;
        this.giphyKeyboard = keyboardGiphy;
        this.kaomojiKeyboard = keyboardKaomoji;
        // keyboardTextArt gets two more names here, talleTorKeyboard and primaryCategoryPanel, and
        // keyboardKaomoji gets kaomojiKeyboard and secondaryCategoryPanel. Both panels are
        // ImageTextKeyboard, so the compiler cannot catch a mix-up between the two; check which
        // source field an alias takes before changing it.
        this.talleTorKeyboard = keyboardTextArt;
        this.primaryCategoryPanel = keyboardTextArt;
        this.secondaryCategoryPanel = keyboardKaomoji;
        this.languageKeyboard = keyboardLanguage;
        // speechKeyboard and speechRecognizerKeyboard are the same recognizer panel, so showing or
        // hiding it through one is seen through the other.
        this.speechKeyboard = keyboardRecognizer;
        this.speechRecognizerKeyboard = keyboardRecognizer;
        this.drariTorKeyboard = keyboardSpecialFont;
        this.stickerKeyboard = keyboardSticker;
        // fontBar, panelViews and listBinding are three names for the single llDrariTorHeader
        // object, so there is only one instance behind them.
        this.fontBar = llDrariTorHeader;
        this.panelViews = llDrariTorHeader;
        this.listBinding = llDrariTorHeader;
        // backgroundView and effectContainer both take keyboardHolder, not root, so a background
        // set through one and effects added through the other end up in the same layout.
        this.backgroundView = keyboardHolder;
        this.effectContainer = keyboardHolder;
        // Declared as View because the header mixes LinearLayout groups (llHeaderSticker,
        // llHeaderClipboard) with plain ImageViews (ivHeaderLeft, ivHeaderRecord). The common type
        // lets callers treat the four alike; code needing ImageView methods uses the ivHeader*
        // fields or a cast.
        this.featureButtonFirst = llHeaderSticker;
        this.featureButtonSecond = llHeaderClipboard;
        this.featureButtonThird = ivHeaderLeft;
        this.featureButtonFourth = ivHeaderRecord;
        // All six toolbar buttons are LinearLayout header groups; the View type keeps them in line
        // with the feature buttons and hides the LinearLayout methods.
        this.toolbarButtonFirst = llHeaderLanguage;
        this.toolbarButtonSecond = llHeaderTextArt;
        this.toolbarButtonThird = llHeaderKaomoji;
        this.toolbarButtonFourth = llHeaderGiphy;
        this.toolbarButtonFifth = llHeaderChooseTheme;
        this.toolbarButtonSixth = llHeaderSpecialFont;
        // These aliases keep their concrete ImageView and TextView types, so callers can set
        // images and text without a cast.
        this.textPanelButton = ivAbc;
        this.textPanelTitle = tvGoToFont;
        this.textPanelSecondaryButton = ivClear;
        this.textPanelMoreButton = tvLanguageMore;
        // The four lists keep the RecyclerView type under role names: quickTextList is
        // rvTalleTorCategoryList, recentTextList is rvKaomojiCategoryList, suggestionList is
        // rvEmojiCategoryAdapter and panelItemList is rvStickerThumbnail. An adapter set through
        // an alias is the one seen through the original field.
        this.quickTextList = rvTalleTorCategoryList;
        this.recentTextList = rvKaomojiCategoryList;
        this.suggestionList = rvEmojiCategoryAdapter;
        this.panelItemList = rvStickerThumbnail;
    }

    /**
     * Returns the ConstraintLayout passed as the first constructor argument; the narrowed return
     * type spares callers a cast from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
