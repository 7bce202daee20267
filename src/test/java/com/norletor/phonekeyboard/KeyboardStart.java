package com.norletor.phonekeyboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;
import com.norletor.phonekeyboard.service.keyboard.ui.main.MainKeyboard;

import keyboard.layout.Key;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.List;

/**
 * Starts the keyboard as the system does: the app, then the input-method service KeyboardIMEV2,
 * its input view, and an input start for a text field's connection. Keys are pressed through the
 * main keyboard view's own key path (sendKeyAt, which calls the service's onKey). Used by the
 * keyboard's start command (README) and by the tests, with the content server up.
 *
 * Keys: each character is typed by its key (a capital by shift then the letter, when the layout
 * has no key of its own for it); tokens in braces press a special key: {shift}, {del}, {enter},
 * {sym} (letters/symbols), {space}.
 */
public final class KeyboardStart {
    public final ServiceController<KeyboardIMEV2> controller;
    public final KeyboardIMEV2 service;
    public final EditText field;
    public final View inputView;

    private KeyboardStart(int inputType, int imeOptions) {
        AppStart.contentServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(host);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        host.setContentView(field);
        field.requestFocus();

        controller = Robolectric.buildService(KeyboardIMEV2.class).create();
        service = controller.get();

        // As the framework does: bind the editor's connection, start input on it, then show the
        // input view and start input in it.
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = host.getPackageName();
        InputMethod method = service.onCreateInputMethodInterface();
        method.bindInput(new InputBinding(connection, null, 0, 0));
        method.startInput(connection, editorInfo);
        inputView = service.onCreateInputView();
        service.setInputView(inputView);
        service.onStartInputView(editorInfo, false);
        service.onWindowShown();
        ShadowLooper.idleMainLooper();
        layOut();
    }

    public static KeyboardStart start() {
        return start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    public static KeyboardStart start(int inputType, int imeOptions) {
        return new KeyboardStart(inputType, imeOptions);
    }

    public MainKeyboard mainKeyboard() {
        return service.getPanels().keyboardMain;
    }

    /** Types keys (see the class comment) and returns the field's text. */
    public String type(String keys) {
        int i = 0;
        while (i < keys.length()) {
            if (keys.charAt(i) == '{') {
                int end = keys.indexOf('}', i);
                String token = keys.substring(i + 1, end);
                switch (token) {
                    case "shift": press(-1); break;
                    case "del": press(-5); break;
                    case "enter": press(-4); break;
                    case "sym": press(-2); break;
                    case "space": press(' '); break;
                    default: throw new IllegalArgumentException("Unknown key token {" + token + "}");
                }
                i = end + 1;
            } else {
                char c = keys.charAt(i++);
                if (indexOf(c) < 0 && Character.isUpperCase(c) && indexOf(Character.toLowerCase(c)) >= 0) {
                    press(-1);
                    press(Character.toLowerCase(c));
                } else {
                    press(c);
                }
            }
        }
        return text();
    }

    /** Presses the key with code on the keyboard shown, as a touch on it does. */
    public void press(int code) {
        int index = indexOf(code);
        if (index < 0) throw new IllegalArgumentException("No key " + describe(code) + " on the keyboard shown");
        Key key = mainKeyboard().getMKeys().get(index);
        mainKeyboard().sendKeyAt(index, key.x + key.width / 2, key.y + key.rowHeight / 2, SystemClock.uptimeMillis());
        // What the key posted (a layout switch) runs, and the shift timer passes.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        layOut();
    }

    private int indexOf(int code) {
        List<Key> keys = mainKeyboard().getMKeys();
        for (int k = 0; k < keys.size(); k++) {
            if (keys.get(k) != null && keys.get(k).code == code) return k;
        }
        return -1;
    }

    private static String describe(int code) {
        return code < 0 ? "code " + code : "'" + (char) code + "'";
    }

    public String text() {
        return field.getText().toString();
    }

    private void layOut() {
        DisplayMetrics screen = service.getResources().getDisplayMetrics();
        inputView.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }

    /** Draws the input view into target/screenshots/NAME.png and returns the file. */
    public File screenshot(String name) throws IOException {
        layOut();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, inputView.getWidth()), Math.max(1, inputView.getHeight()), Bitmap.Config.ARGB_8888);
        inputView.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
