/*
 * Shows the post-update screen. onCreate inflates the binding and then starts
 * SuccessUpdateCoroutine in the activity's lifecycle scope, so that work is cancelled when the
 * activity is destroyed. continueUpdate writes the seconds left into tvCountdown through binding,
 * so onCreate must have run first.
 */
package dev.norletor.haki.in_app_update

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.inappupdate.SuccessUpdateCoroutine
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.fonts.keyboard.stickers.theme.databinding.ActivitySuccessUpdateBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Shown after the update: counts down [duration] seconds, then closes. */
class SuccessUpdateActivity : ComponentActivity() {
    lateinit var binding: ActivitySuccessUpdateBinding

    /** Seconds the screen stays open. */
    val duration = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuccessUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch { SuccessUpdateCoroutine(this@SuccessUpdateActivity).run() }
    }

    suspend fun runCountdown(seconds: Int) = continueUpdate(this, seconds)

    companion object {
        /** Shows the seconds left, one a second, until none are left. */
        @JvmStatic
        suspend fun continueUpdate(activity: SuccessUpdateActivity, seconds: Int) {
            // Counts down from seconds to 1, one second apart: for 3 it shows 3, 2, 1 over about
            // three seconds, while zero or less shows nothing and returns at once.
            for (left in seconds downTo 1) {
                activity.binding.tvCountdown.text = activity.getString(R.string.app_update_countdown, left)
                delay(1000L)
            }
        }
    }
}
