package com.norletor.phonekeyboard;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.LoadedApk;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.OnReceiveContentListener;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;
import com.norletor.phonekeyboard.service.keyboard.ui.main.MainKeyboard;

import databinding.KeyboardPanels;

import keyboard.layout.Key;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.List;

/**
 * Starts the keyboard as the system does: the app, then the input-method service KeyboardIMEV2,
 * its input view, and an input start for a text field's connection. Keys are pressed as a finger
 * presses them: touch events at the key's place on the main keyboard view. Used by the
 * keyboard's start command (README) and by the tests, with the content server up.
 *
 * Keys: each character is typed by its key (a capital by shift then the letter, when the layout
 * has no key of its own for it); tokens in braces press a special key: {shift}, {del}, {enter},
 * {sym} (letters/symbols), {space}, {emoji}, {lang} (the language key).
 *
 * Panels: open(NAME) presses the header button of the panel NAME (see PANELS).
 */
public final class KeyboardStart {
    public final KeyboardIMEV2 service;
    public final EditText field;
    public final View inputView;
    private final InputMethod method;

    private KeyboardStart(int inputType, int imeOptions) {
        AppStart.contentServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(host);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        host.setContentView(field);
        field.requestFocus();

        service = new KeyboardIMEV2();
        attach(service);
        service.onCreate();

        // As the framework does: give the service's window its token (attachToken would also
        // register a window context with the window manager, which Robolectric lacks), bind the
        // editor's connection, start input on it, then show the window, which creates the input
        // view, starts input in it and attaches it to the window.
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = host.getPackageName();
        method = service.onCreateInputMethodInterface();
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(service, "mWindow"), "setToken",
                ClassParameter.from(IBinder.class, new Binder()));
        method.bindInput(new InputBinding(connection, null, 0, 0));
        method.startInput(connection, editorInfo);
        service.showWindow(true);
        ShadowLooper.idleMainLooper();
        inputView = service.getPanels().root;
        layOut();
    }

    /**
     * Attaches the service to a base context of its own whose outer context is the service, as
     * ActivityThread.handleCreateService does (Robolectric's ServiceController gives it the
     * Application's), so that views inflated by the service have the service as their context.
     */
    private static void attach(Service service) {
        Application app = RuntimeEnvironment.getApplication();
        Context appBase = app.getBaseContext();
        Object thread = ReflectionHelpers.getField(appBase, "mMainThread");
        Context base = ReflectionHelpers.callStaticMethod(appBase.getClass(), "createAppContext",
                ClassParameter.from(ActivityThread.class, thread),
                ClassParameter.from(LoadedApk.class, ReflectionHelpers.getField(appBase, "mPackageInfo")));
        ReflectionHelpers.callInstanceMethod(base, "setOuterContext", ClassParameter.from(Context.class, service));
        ReflectionHelpers.callInstanceMethod(Service.class, service, "attach",
                ClassParameter.from(Context.class, base), ClassParameter.from(ActivityThread.class, thread),
                ClassParameter.from(String.class, service.getClass().getName()), ClassParameter.from(IBinder.class, null),
                ClassParameter.from(Application.class, app), ClassParameter.from(Object.class, null));
    }

    public static KeyboardStart start() {
        return start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    /**
     * The keyboard of a user who has opened the app once: the app starts first and its splash
     * fetches the catalogues (text art, kaomoji, fonts...) into filesDir.
     */
    public static KeyboardStart startAfterApp() throws InterruptedException {
        AppStart app = AppStart.start();
        app.proceed();
        if (!app.awaitBackgroundWork(30_000)) throw new AssertionError("the splash prefetch did not end");
        return start();
    }

    public static KeyboardStart start(int inputType, int imeOptions) {
        return new KeyboardStart(inputType, imeOptions);
    }

    /** The field takes content of mimeTypes through listener, as an editor taking images does; input restarts on it. */
    public void acceptContent(String[] mimeTypes, OnReceiveContentListener listener) {
        field.setOnReceiveContentListener(mimeTypes, listener);
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = field.getContext().getPackageName();
        method.restartInput(connection, editorInfo);
        ShadowLooper.idleMainLooper();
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
                    case "emoji": press(-6); break;
                    case "lang": press(-35); break;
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

    /** Presses the key with code on the keyboard shown, as a finger's tap on it does. */
    public void press(int code) {
        hold(code, 50);
    }

    /**
     * Touches the middle of the key with code on the keyboard shown, as a finger does: down, held
     * for millis (what the keyboard times meanwhile, a repeat or a long press, runs), then up.
     */
    public void hold(int code, long millis) {
        Key key = key(code);
        float x = key.x + key.width / 2f;
        float y = key.y + key.rowHeight / 2f;
        long down = SystemClock.uptimeMillis();
        mainKeyboard().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The frames come at their times: unpaused, the choreographer moves the clock on by itself
        // for as long as frames are asked for, and a held key's repeats keep its effects animating.
        boolean paused = ShadowChoreographer.isPaused();
        ShadowChoreographer.setPaused(true);
        try {
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        } finally {
            ShadowChoreographer.setPaused(paused);
        }
        mainKeyboard().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // What the key posted (a layout switch) runs, and the shift timer passes; then a frame
        // draws the input view, as a device's does.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        draw();
    }

    /** The panels open(NAME) takes, each with the header button that opens it. */
    public static final List<String> PANELS = List.of("sticker", "clipboard", "voice", "language", "textart", "kaomoji", "gif", "theme", "font", "fontbar");

    /** The header button that opens panel (one of PANELS). */
    public View button(String panel) {
        KeyboardPanels p = service.getPanels();
        View[] buttons = {p.featureButtonFirst, p.featureButtonSecond, p.featureButtonFourth, p.toolbarButtonFirst,
                p.toolbarButtonSecond, p.toolbarButtonThird, p.toolbarButtonFourth, p.toolbarButtonFifth,
                p.fontBar.fontBarIcon, p.toolbarButtonSixth};
        int index = PANELS.indexOf(panel);
        if (index < 0) throw new IllegalArgumentException("No panel " + panel + "; panels: " + PANELS);
        return buttons[index];
    }

    /** Presses the header button of panel (one of PANELS) and lets the panel load. */
    public void open(String panel) {
        button(panel).performClick();
        settle();
    }

    /** Lets what the keyboard started run: the main looper, then background work it waits on. */
    public void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        layOut();
    }

    /** The key with code on the keyboard shown. */
    public Key key(int code) {
        int index = indexOf(code);
        if (index < 0) throw new IllegalArgumentException("No key " + describe(code) + " on the keyboard shown");
        return mainKeyboard().getMKeys().get(index);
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

    /** Lays out and draws the input view, as a frame does, and returns the drawing. */
    private Bitmap draw() {
        layOut();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, inputView.getWidth()), Math.max(1, inputView.getHeight()), Bitmap.Config.ARGB_8888);
        inputView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The panel shown: STICKER while the sticker panel is (it is shown outside the service's layouts), else the layout. */
    public String panelShown() {
        return service.getPanels().keyboardSticker.isShown() ? "STICKER" : service.getLayoutState().getValue().getLayout().name();
    }

    /** Draws the input view into target/screenshots/NAME.png and returns the file. */
    public File screenshot(String name) throws IOException {
        Bitmap bitmap = draw();
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
