package app.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.talralix.DebugDialogLauncher
import kotlin.math.sqrt

/**
 * Accelerometer listener that opens the Haki debug dialog when the device is shaken: a reading
 * above [SHAKE_THRESHOLD_GRAVITY] g counts as a shake, and shakes closer than [SHAKE_SLOP_MS] to
 * the last one are ignored.
 */
class ShakeDetector(
    private val onShake: () -> Unit = DebugDialogLauncher.instance,
) : SensorEventListener {
    var sensorManager: SensorManager? = null

    private var lastShakeAt = 0L

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_ACCELEROMETER) return
        val gX = event.values[0] / SensorManager.GRAVITY_EARTH
        val gY = event.values[1] / SensorManager.GRAVITY_EARTH
        val gZ = event.values[2] / SensorManager.GRAVITY_EARTH
        // Near 1 g at rest, whatever the orientation.
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
        if (gForce <= SHAKE_THRESHOLD_GRAVITY) return
        val now = System.currentTimeMillis()
        if (now - lastShakeAt < SHAKE_SLOP_MS) return
        lastShakeAt = now
        onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    fun unregister() {
        sensorManager?.unregisterListener(this)
    }

    companion object {
        const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        const val SHAKE_SLOP_MS = 500L
    }
}
