/*
 * Robolectric tests that drive the keyboard through the KeyboardStart helper and check the effect
 * on the attached field, on the service's layout state or on the drawn pixels. Most tests start
 * the keyboard alone, sometimes with an input type and editor action. The first test also works as
 * a command: it starts after the app when a panel is asked for, and prints the typed text and the
 * screenshot path. Tests that dispatch raw MotionEvents to the MainKeyboard view advance the main
 * looper themselves, so posted work runs before the asserts.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import app.keyboard.layout.KeyboardLayout;

import com.norletor.phonekeyboard.service.keyboard.ui.main.MainKeyboard;

import keyboard.layout.Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The keyboard's start command (-Dkeys=...: types them, prints the field's text; -Dpanel=NAME:
 * then opens that panel by its header button; writes the keyboard's screenshot) and the typing
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartKeyboardTest {
    /**
     * With no properties set, the keyboard starts alone, types Hello{space}world and saves a shot
     * named keyboard. With -Dpanel=NAME it starts after the app, opens that panel and names the
     * shot keyboard-NAME.
     */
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
        // The only assertion is that the screenshot has some bytes; the typed text is just
        // printed.
        assertTrue(shot.length() > 0);
    }

    @Test
    public void aWordWithShiftAndDeleteReachesTheField() {
        KeyboardStart keyboard = KeyboardStart.start();
        // Shift capitalises only the next letter, and del removes the x, so shift, h, i, x, del
        // leaves Hi.
        assertEquals("Hi", keyboard.type("{shift}hix{del}"));
    }

    @Test
    public void aTappedSpaceTypesOneSpaceAndAHeldDeleteRemovesSeveral() {
        KeyboardStart keyboard = KeyboardStart.start();
        assertEquals("a b", keyboard.type("a b"));
        keyboard.type("cdefg");
        // The 700 ms hold must cut the eight characters of "a bcdefg" down to at most five, and
        // only from the end, since what is left must be a prefix.
        keyboard.hold(-5, 700);
        String left = keyboard.text();
        assertTrue(left, left.length() <= 5 && "a bcdefg".startsWith(left));
        // Held for a second, space types nothing: the text stays as the previous hold left it.
        keyboard.hold(' ', 1000);
        // The popup is compared by identity with the latest popup window the application shadow
        // recorded.
        assertSame("a held space opens the language popup", keyboard.mainKeyboard().getLanguagePopup(),
                Shadows.shadowOf(keyboard.service.getApplication()).getLatestPopupWindow());
        assertEquals("a held space opens the language popup, not a space", left, keyboard.text());
    }

    @Test
    public void enterPerformsTheEditorsAction() {
        KeyboardStart keyboard = KeyboardStart.start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        // A one-element array lets the lambda record the action id; -1 stays if the listener never
        // runs.
        int[] action = {-1};
        keyboard.field.setOnEditorActionListener((view, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        // With IME_ACTION_SEARCH set, enter fires that action and adds nothing to the text, which
        // stays "go".
        keyboard.type("go{enter}");
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
        assertEquals("go", keyboard.text());
    }

    @Test
    public void theSymbolsKeyboardTypesASymbol() {
        KeyboardStart keyboard = KeyboardStart.start();
        // {sym} switches to the symbols layout, where the @ key is then found and typed after the
        // a.
        assertEquals("a@", keyboard.type("a{sym}@"));
    }

    @Test
    public void aToolbarButtonOpensItsPanel() {
        // Each toolbar button logs its event (Analytics and Crashlytics, registered from the
        // manifest) before it acts.
        KeyboardStart keyboard = KeyboardStart.start();
        keyboard.service.getPanels().toolbarButtonThird.performClick();
        // The third toolbar button switches the service's layout state to KAOMOJI.
        assertEquals(KeyboardLayout.KAOMOJI, keyboard.service.getLayoutState().getValue().getLayout());
    }

    @Test
    public void aTapAfterACancelledTwoFingerTouchIsTyped() {
        KeyboardStart keyboard = KeyboardStart.start();
        MainKeyboard view = keyboard.mainKeyboard();
        Key h = keyboard.key('h');
        Key i = keyboard.key('i');
        // Two pointers with ids 0 and 1, placed at the centres of the h and i keys; rowHeight
        // gives each key's height.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = h.x + h.width / 2f;
        at[0].y = h.y + h.rowHeight / 2f;
        at[1].x = i.x + i.width / 2f;
        at[1].y = i.y + i.rowHeight / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // ACTION_POINTER_DOWN for the pointer at index 1, which goes in the action's pointer-index
        // bits.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, secondDown, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The system takes the gesture away, as when a window comes up over the keyboard.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_CANCEL, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // Half a second of main-looper time lets timers left by the cancelled touch run out. The
        // expected "hia" shows the two fingers had already typed h and i, and the later tap is
        // still typed.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("hia", keyboard.type("a"));
    }

    @Test
    public void aKeyHeldDownShowsTheThemesPressedImage() {
        KeyboardStart keyboard = KeyboardStart.start();
        MainKeyboard view = keyboard.mainKeyboard();
        Key space = keyboard.key(' ');
        // A point a quarter of the way into the space key, well inside its bounds.
        float x = space.x + space.width / 4f;
        float y = space.y + space.rowHeight / 4f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The looper runs 50 ms so the pressed state is applied before the view is drawn.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // The view is drawn into its own ARGB bitmap. The pixel under the finger is compared as
        // hex text, so a failure shows both colours in readable form.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // The theme's key_pressed.png is grey; its space key is white.
        assertEquals(Integer.toHexString(0xFF9E9E9E), Integer.toHexString(drawn.getPixel((int) x, (int) y)));
    }
}
