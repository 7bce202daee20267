package com.norletor.phonekeyboard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import dev.norletor.haki.ads.helper.PlaceholderView;

import stubs.server.ContentServer;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.norletor.phonekeyboard.presentation.ActivityViewModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import ia.SingletonCImpl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as the launcher does (MainApplication, then MainActivity through its own
 * start), reports the screen shown and writes its screenshot. Used by the start command
 * (README) and by the tests, with the content server up.
 */
public final class AppStart {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    /** The content server, started once per test JVM on a free port, with the app's hosts mapped to it. */
    private static ContentServer server;

    /**
     * Creates, starts and resumes MainActivity; what its screens post to the main thread (such as
     * the splash's hand-over once the ad SDK has started) waits for {@link #proceed()}.
     */
    private AppStart() {
        this(null);
    }

    /** The same start with the launching intent given (a deep link into the app), or the launcher's when null. */
    private AppStart(android.content.Intent intent) {
        contentServer();
        startProviders();
        controller = Robolectric.buildActivity(MainActivity.class, intent).create().start().postCreate(null).resume();
        activity = controller.get();
    }

    /**
     * Shows the window and runs what the screens posted, as the running app goes on; the app-open
     * ad that the splash then shows is closed with its close button, as the user does.
     */
    public void proceed() {
        handOver();
        closeAd();
    }

    /** Closes the full-screen ad placeholder on screen, if any, with its close button as the user does. */
    public static void closeAd() {
        ShadowLooper.idleMainLooper();
        Dialog ad = shownAd();
        if (ad != null) {
            closeButton(ad.getWindow().getDecorView()).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Shows the window and runs what the screens posted (the splash's hand-over once the ad SDK has started). */
    public void handOver() {
        controller.visible();
        ShadowLooper.idleMainLooper();
    }

    /** The full-screen ad placeholder on screen, or null when none is shown. */
    public static Dialog shownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return find(dialog.getWindow().getDecorView(), PlaceholderView.class) != null ? dialog : null;
    }

    /** Presses view as a user can: it must be shown and have a size. */
    public static void press(View view) {
        org.junit.Assert.assertTrue("shown: " + view, view.isShown());
        org.junit.Assert.assertTrue("has a size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    static View closeButton(View view) {
        if (view instanceof TextView && "\u2715".contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = closeButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs what the main thread has queued and waits, at most timeoutMillis, until the work the
     * screens launched on the activity's view model (the splash prefetch) has ended. True when it
     * ended in time.
     */
    public boolean awaitBackgroundWork(long timeoutMillis) throws InterruptedException {
        Job scope = ViewModelKt.getViewModelScope(activityViewModel()).getCoroutineContext().get(Job.Key);
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            ShadowLooper.idleMainLooper();
            boolean running = false;
            for (Job child : SequencesKt.asIterable(scope.getChildren())) {
                running |= child.isActive();
            }
            if (!running) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** The activity's view model, as the activity's screens get it (activityViewModels()). */
    public ActivityViewModel activityViewModel() {
        return new ViewModelProvider(activity).get(ActivityViewModel.class);
    }

    /** The catalogue files (*.json) in the app's filesDir, by name. */
    public List<String> cataloguesInFilesDir() {
        String[] names = activity.getFilesDir().list((dir, name) -> name.endsWith(".json"));
        List<String> list = new ArrayList<>(names == null ? List.of() : Arrays.asList(names));
        list.sort(null);
        return list;
    }

    /** The theme catalogue as the app's keyboard repository (from its object graph) lists it: all categories. */
    @SuppressWarnings("unchecked")
    public List<KeyboardModel> themes() throws InterruptedException {
        SingletonCImpl component = (SingletonCImpl) MainApplication.get().generatedComponent();
        return (List<KeyboardModel>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> component.dataGraph.keyboardRepository().getItemsByCategory(0, continuation));
    }

    public static synchronized ContentServer contentServer() {
        forgetFileProviderRoots();
        if (server == null) {
            try {
                server = ContentServer.startAndInstall();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Each test is a new process with a data directory of its own, but FileProvider keeps the
     * roots it read (the previous test's filesDir) in a static cache: forgotten, as a new process
     * starts without them.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts what a process start starts before the application, from the manifest: androidx.startup's
     * InitializationProvider (Robolectric starts no provider), which attaches the process lifecycle.
     * The startup and process-lifecycle singletons outlive a test (and count its activities, never
     * stopped): first reset to what a new process has.
     */
    private static void startProviders() {
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        Object owner = androidx.lifecycle.ProcessLifecycleOwner.get();
        for (String field : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            ReflectionHelpers.setField(owner, field, field.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        androidx.lifecycle.LifecycleRegistry registry = ReflectionHelpers.getField(owner, "registry");
        if (registry.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            registry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
        }
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                MainApplication.get().getPackageName() + ".androidx-startup");
    }

    /** A returning user's start: the splash hands over to the home screen once its prefetch has ended. */
    public static AppStart startOnHome() throws InterruptedException {
        app.image.AppPreferences.INSTANCE.setFirstTimeUsagePref(false);
        AppStart app = start();
        app.proceed();
        org.junit.Assert.assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        org.junit.Assert.assertEquals("homeFragment", app.screen());
        return app;
    }

    public static AppStart start() {
        return new AppStart();
    }

    /** Starts MainActivity from the given intent, as a deep link from outside the app does. */
    public static AppStart start(android.content.Intent intent) {
        return new AppStart(intent);
    }

    /** The navigation destination on screen, by its id name (e.g. "splashFragment"). */
    public String screen() {
        NavDestination destination = navHost().getNavController().getCurrentDestination();
        return destination == null ? "none" : activity.getResources().getResourceEntryName(destination.getId());
    }

    public Fragment shownFragment() {
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the home screen's bottom-navigation item (R.id.navTheme...) and returns the home tab then shown. */
    public Fragment tapHomeTab(int itemId) {
        activity.binding.bottomNavigationView.findViewById(itemId).performClick();
        ShadowLooper.idleMainLooper();
        return homeTab();
    }

    /** The home tab shown. */
    public Fragment homeTab() {
        for (Fragment tab : shownFragment().getChildFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                return tab;
            }
        }
        return null;
    }

    /** Taps the tab row of a home tab with pages (stickers, fonts) at position and returns the page shown. */
    public Fragment page(Fragment homeTab, int position) {
        TabLayout tabs = homeTab.requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(position).view.performClick();
        ShadowLooper.idleMainLooper();
        return homeTab.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Draws the activity's window into target/screenshots/NAME.png and returns the file. */
    public File screenshot(String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            // Not laid out by a shown window yet: laid out at the screen's size.
            android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
