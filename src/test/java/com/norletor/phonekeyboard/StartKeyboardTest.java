package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import app.keyboard.layout.KeyboardLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The keyboard's start command (-Dkeys=...: types them, prints the field's text; -Dpanel=NAME:
 * then opens that panel by its header button; writes the keyboard's screenshot) and the typing
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartKeyboardTest {
    @Test
    public void keyboardStartsAndTypesTheKeysGiven() throws Exception {
        // A panel shows the catalogues the app fetched: with one, the app starts first.
        String panel = System.getProperty("panel", "");
        KeyboardStart keyboard = panel.isEmpty() ? KeyboardStart.start() : KeyboardStart.startAfterApp();
        String typed = keyboard.type(System.getProperty("keys", "Hello{space}world"));
        if (!panel.isEmpty()) keyboard.open(panel);
        File shot = keyboard.screenshot(panel.isEmpty() ? "keyboard" : "keyboard-" + panel);
        System.out.println("Typed: " + typed);
        if (!panel.isEmpty()) System.out.println("Panel shown: " + keyboard.panelShown());
        System.out.println("Screenshot: " + shot.getPath());
        assertTrue(shot.length() > 0);
    }

    @Test
    public void aWordWithShiftAndDeleteReachesTheField() {
        KeyboardStart keyboard = KeyboardStart.start();
        assertEquals("Hi", keyboard.type("{shift}hix{del}"));
    }

    @Test
    public void aTappedSpaceTypesOneSpaceAndAHeldDeleteRemovesSeveral() {
        KeyboardStart keyboard = KeyboardStart.start();
        assertEquals("a b", keyboard.type("a b"));
        keyboard.type("cdefg");
        keyboard.hold(-5, 700);
        String left = keyboard.text();
        assertTrue(left, left.length() <= 5 && "a bcdefg".startsWith(left));
        keyboard.hold(' ', 1000);
        assertSame("a held space opens the language popup", keyboard.mainKeyboard().getLanguagePopup(),
                Shadows.shadowOf(keyboard.service.getApplication()).getLatestPopupWindow());
        assertEquals("a held space opens the language popup, not a space", left, keyboard.text());
    }

    @Test
    public void enterPerformsTheEditorsAction() {
        KeyboardStart keyboard = KeyboardStart.start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        int[] action = {-1};
        keyboard.field.setOnEditorActionListener((view, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        keyboard.type("go{enter}");
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
        assertEquals("go", keyboard.text());
    }

    @Test
    public void theSymbolsKeyboardTypesASymbol() {
        KeyboardStart keyboard = KeyboardStart.start();
        assertEquals("a@", keyboard.type("a{sym}@"));
    }

    @Test
    public void aToolbarButtonOpensItsPanel() {
        // Each toolbar button logs its event (Analytics and Crashlytics, registered from the
        // manifest) before it acts.
        KeyboardStart keyboard = KeyboardStart.start();
        keyboard.service.getPanels().toolbarButtonThird.performClick();
        assertEquals(KeyboardLayout.KAOMOJI, keyboard.service.getLayoutState().getValue().getLayout());
    }
}
