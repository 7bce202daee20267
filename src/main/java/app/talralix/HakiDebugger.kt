/*
 * A preference store named "HakiDebugger" that holds the two popup switches, owns the single debug
 * dialog and builds the overlay balloons. The first time the object is used, init registers a
 * shake detector on the accelerometer at UI rate. This means any first read of dialog or of a
 * preference also starts sensor listening. All lifecycle callbacks are forwarded to
 * LifecycleEventHandlers.
 */
package app.talralix

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.LifecycleOwner
import app.actions.ActivityAction
import app.core.JsonHolder
import app.lifecycle.AppLifecycleModule
import app.lifecycle.LifecycleEventHandlers
import app.elrelia.PreferenceModel
import app.sensors.ShakeDetector
import com.norletor.fonts.keyboard.stickers.theme.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import java.lang.ref.WeakReference

object HakiDebugger : PreferenceModel("HakiDebugger"), AppLifecycleModule {
    /**
     * Starts out empty, so dialog stays null until DebugDialogLauncher assigns one.
     */
    private var dialogRef = WeakReference<AlertDialog>(null)

    // Held weakly so the dialog does not keep its activity alive
    var dialog: AlertDialog?
        get() = dialogRef.get()
        set(value) {
            // Each assignment replaces the reference, and assigning null clears it.
            dialogRef = WeakReference(value)
        }

    init {
        // Accelerometer listener for the debugger
        val shakeDetector = ShakeDetector()
        val sensorManager = JsonHolder.context().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shakeDetector.sensorManager = sensorManager
        // On a device without an accelerometer, getDefaultSensor returns null and no shake events
        // arrive.
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shakeDetector.sensorManager?.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * Both switches default to false until the dialog's switches change them.
     */
    var popupFullscreen by booleanPref(default = false)
    var popupInline by booleanPref(default = false)

    /**
     * Returns the builder rather than a Balloon, so callers can adjust it before build;
     * DebugOverlayJob builds it straight away. The balloon dismisses when tapped, and an activity
     * that is a LifecycleOwner is set as its lifecycle owner, which ties the balloon to that
     * activity.
     */
    fun buildBalloon(
        activity: Activity,
        text: String,
    ): Balloon.Builder {
        val builder =
            Balloon.Builder(activity)
                .setWidthRatio(1.0f)
                .setWidth(BalloonSizeSpec.WRAP)
                .setText(text)
                .setTextColorResource(R.color.color_white)
                .setTextSize(12f)
                .setIconDrawableResource(R.drawable.ic_haki)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(10)
                .setArrowPosition(0.5f)
                .setPadding(8)
                .setCornerRadius(8f)
                .setBackgroundColorResource(R.color.color_black)
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setDismissWhenClicked(true)
                .setOnBalloonClickListener(ActivityAction(14, activity, text))

        (activity as? LifecycleOwner)?.let(builder::setLifecycleOwner)
        return builder
    }

    override fun onApplicationCreated(application: Application) = LifecycleEventHandlers.handleApplicationCreated(application)
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = LifecycleEventHandlers.handleActivityCreated(activity)
    override fun onActivityStarted(activity: Activity) = LifecycleEventHandlers.handleActivityStarted(activity)
    /**
     * Unlike ActivityTracker, this object forwards resume, pause and destroy as well, so it keeps
     * no activity state of its own.
     */
    override fun onActivityResumed(activity: Activity) = LifecycleEventHandlers.handleActivityResumed(activity)
    override fun onActivityPaused(activity: Activity) = LifecycleEventHandlers.handleActivityPaused(activity)
    override fun onActivityStopped(activity: Activity) = LifecycleEventHandlers.handleActivityStopped(activity)
    override fun onActivityDestroyed(activity: Activity) = LifecycleEventHandlers.handleActivityDestroyed(activity)
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) =
        LifecycleEventHandlers.handleSaveInstanceState(activity, bundle)
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) =
        LifecycleEventHandlers.handleStateChanged(lifecycleOwner, event)
}
