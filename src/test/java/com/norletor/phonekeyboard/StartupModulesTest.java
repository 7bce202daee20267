/*
 * Robolectric tests that start the whole app through AppStart, let the splash's background work
 * finish, then check what the start-up modules left behind. The checks cover the ad-preload
 * settings, the StoragePermission module in plugin.JsonHolder, the install-referrer fetch and the
 * shake-to-debug dialog. The referrer tests give the device a Play Store only after the start,
 * then replay onApplicationCreated on the registry to trigger the fetch. playStoreWithReferrer
 * installs that package, its service and intent filter, and binds a stub binder that answers with
 * the referrer given.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import app.lambda.MultiLambda;
import app.talralix.HakiPreferences;
import app.talralix.HakiPreferences2;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import dev.norletor.haki.controller.HakiAdManager;
import dev.norletor.haki.entry.HakiDebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Method;

import permission.StoragePermission;

/**
 * The app's own start runs its start-up modules: the settings (ModuleInit.CONFIG), the lifecycle
 * modules (ModuleInit.PLUGIN) hooked to the app's lifecycle and the Haki debugger of a test device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupModulesTest {

    /**
     * Each test begins the same way: start, proceed past the splash, and wait up to 30 s for the
     * background work to end.
     */
    @Test
    public void theStartAppliesConfigAndPlugin() throws Exception {
        AppStart app = AppStart.start();
        app.proceed();
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));

        // After the start, both banner and rewarded preloading are switched off.
        assertEquals(Boolean.FALSE, HakiPreferences.preloadBanner.getValue());
        assertEquals(Boolean.FALSE, HakiPreferences.preloadRewarded.getValue());
        // The module list holds StoragePermission. Its launchers map has a MainActivity entry,
        // which shows it received that activity's lifecycle callback.
        assertTrue(plugin.JsonHolder.INSTANCE.getModules().contains(StoragePermission.INSTANCE));
        assertTrue("the permission manager got MainActivity's creation",
                StoragePermission.INSTANCE.launchers.containsKey("MainActivity"));
        // The application was created before the test could give the device its Play Store, so
        // the referrer service was missing and the fetch is left for the next app creation,
        // which the registry dispatches to its modules as the start did.
        playStoreWithReferrer("utm_source=google-play&utm_medium=organic");
        plugin.JsonHolder.INSTANCE.onApplicationCreated(MainApplication.get());
        // Polls until the referrer flow marks itself started. The asserts then read the stored
        // state: organic is expected for this utm_medium=organic referrer, and the URL is kept
        // exactly as given.
        ApplyThemeTest.waitFor(() -> Boolean.TRUE.equals(HakiPreferences2.INSTANCE.getInstallReferrerStarted()));
        assertEquals(Boolean.TRUE, HakiPreferences2.INSTANCE.getInstallReferrerStarted());
        assertEquals(Boolean.TRUE, HakiPreferences2.INSTANCE.getUserIsOrganic());
        assertEquals("utm_source=google-play&utm_medium=organic", HakiPreferences2.INSTANCE.getInstallReferrerUrl());
    }

    @Test
    public void aReferrerServiceWithoutAReferrerIsLeftAndAskedAgainAtTheNextStart() throws Exception {
        AppStart app = AppStart.start();
        app.proceed();
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        // The stub answers with a null install_referrer.
        playStoreWithReferrer(null);
        plugin.JsonHolder.INSTANCE.onApplicationCreated(MainApplication.get());
        // Waits until the service connection is unbound. None may stay bound, and the started flag
        // must not be TRUE, so the next creation asks again.
        ApplyThemeTest.waitFor(() -> !shadowOf(MainApplication.get()).getUnboundServiceConnections().isEmpty());
        assertTrue(shadowOf(MainApplication.get()).getBoundServiceConnections().isEmpty());
        assertFalse(Boolean.TRUE.equals(HakiPreferences2.INSTANCE.getInstallReferrerStarted()));
    }

    @Test
    public void theShakeOpensTheDebugDialog() throws Exception {
        AppStart app = AppStart.start();
        app.proceed();
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        SensorManager sensors = app.activity.getSystemService(SensorManager.class);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // Adds an accelerometer, so getDefaultSensor below finds one for the event.
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // A test device's start switches the debug tools on with this lambda once the device's
        // advertising id is in the remote list (StartupJob); Play services, which gives that id,
        // is not on the Robolectric device, so the lambda runs here.
        new MultiLambda(9, HakiAdManager.INSTANCE, MainApplication.get()).invoke();

        // After the lambda, the shake detector must have registered a listener.
        assertFalse("the shake detector listens", shadowSensors.getListeners().isEmpty());
        // One reading of 30, 25 and 9.8 (gravity on z) on x, y and z is what the test expects to
        // count as a shake.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setTimestamp(System.nanoTime())
                .setValues(new float[] {30f, 25f, 9.8f})
                .build());
        // Runs the posted work, so the dialog is showing before it is looked up.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(HakiDebugActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The device's Play Store (version 8.3.73 or later), whose referrer service knows [referrer]. */
    private static void playStoreWithReferrer(String referrer) throws Exception {
        PackageManager packageManager = MainApplication.get().getPackageManager();
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // 80837300 is the version code given for the version the javadoc names.
        playStore.versionCode = 80837300;
        shadowOf(packageManager).installPackage(playStore);
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(packageManager).addServiceIfNotPresent(service);
        shadowOf(packageManager).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // The stub serves the call c: any request is answered with a Bundle whose install_referrer
        // holds the given referrer, null included.
        IGetInstallReferrerService.Stub binder = new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle answer = new Bundle();
                answer.putString("install_referrer", referrer);
                return answer;
            }
        };
        // setComponentNameAndServiceForBindService is reached by reflection, so a bindService to
        // this component hands back the stub binder.
        Object instrumentation = shadowOf(ShadowInstrumentation.getInstrumentation());
        Method bind = ShadowInstrumentation.class.getDeclaredMethod("setComponentNameAndServiceForBindService",
                ComponentName.class, android.os.IBinder.class);
        bind.setAccessible(true);
        bind.invoke(instrumentation, service, binder);
    }
}
