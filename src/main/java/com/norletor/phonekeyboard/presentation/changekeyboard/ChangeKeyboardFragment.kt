/*
 * Walks the user through two steps: enabling this keyboard in the system input settings, then
 * choosing it as the default in the input method picker. Each button's background shows whether
 * its step is done, and it is refreshed when the view is created and on every resume. On resume
 * the screen navigates back once both steps are done; otherwise it pulses the button for the next
 * step. A single pulse animator is kept, and it is cancelled when the view or the fragment is
 * destroyed.
 */
package com.norletor.phonekeyboard.presentation.changekeyboard

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import tracking.EventTracker as EventLogger
import app.base.ViewBindingFragment
import app.databinding.ChangeKeyboardBinding
import app.image.NavigationErrors
import app.image.ShareUtils
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication

class ChangeKeyboardFragment() : ViewBindingFragment<ChangeKeyboardBinding>() {

    override val getPresenter: (LayoutInflater, ViewGroup?, Boolean) -> ChangeKeyboardBinding by lazy { ChangeKeyboardBinding::inflate }

    private var pulseAnimator: ObjectAnimator? = null

    override fun onDestroy() {
        pulseAnimator?.cancel()
        try {
            // Failures in cleanUp are caught and printed so that super.onDestroy still runs.
            cleanUp()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The view can be destroyed while the fragment lives on, so the animator is cancelled and
        // dropped here rather than left running on a detached view.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        updateButtons()
        // Returning from settings may have changed the state. Enabled and default navigates back,
        // not enabled pulses the enable button, and enabled but not default pulses the set-default
        // button.
        if (ShareUtils.isKeyboardEnabled() && ShareUtils.isKeyboardDefault()) {
            NavigationErrors.navigateBack(this)
        } else if (!ShareUtils.isKeyboardEnabled()) {
            startPulse(binding!!.btnEnableKeyboard)
        } else {
            startPulse(binding!!.btnSetDefault)
        }
        registerCallback { }
    }

    override fun onViewCreated(view: View, savedStateHandle: Bundle?) {
        super.onViewCreated(view, savedStateHandle)
        updateButtons()
    }

    private fun updateButtons() {
        // The event is logged before the null check on every call, so a first showing logs it
        // twice: once from onViewCreated and once from onResume.
        EventLogger.logEvent("scEnable_View")
        if (binding == null) return
        if (ShareUtils.isKeyboardEnabled()) {
            binding!!.btnEnableKeyboard.background = ResourcesCompat.getDrawable(
                MainApplication.getInstance().resources,
                R.drawable.bg_button_change_keyboard_active,
                null
            )
        } else {
            binding!!.btnEnableKeyboard.background = ResourcesCompat.getDrawable(
                MainApplication.getInstance().resources,
                R.drawable.bg_button_change_keyboard_inactive,
                null
            )
        }

        // The listeners are set again on every call, each one replacing the last.
        binding!!.btnEnableKeyboard.setOnClickListener {
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
        if (ShareUtils.isKeyboardDefault()) {
            binding!!.btnSetDefault.background = ResourcesCompat.getDrawable(
                MainApplication.getInstance().resources,
                R.drawable.bg_button_change_keyboard_active,
                null
            )
        } else {
            binding!!.btnSetDefault.background = ResourcesCompat.getDrawable(
                MainApplication.getInstance().resources,
                R.drawable.bg_button_change_keyboard_inactive,
                null
            )
        }
        binding!!.btnSetDefault.setOnClickListener {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        }
    }

    fun startPulse(view: ConstraintLayout) {
        // Each run scales from 1 to 1.2 and back to 1 over 1000 ms, peaking at 1.2 around 500 ms.
        // Because the path is symmetric, the REVERSE repeats look the same as the forward ones.
        val scalePropertyX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f)
        val scalePropertyY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f)
        // onResume calls this on each resume, so the previous animator is cancelled first and only
        // one pulse runs at a time.
        pulseAnimator?.cancel()
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scalePropertyX, scalePropertyY)
        pulseAnimator?.repeatCount = ValueAnimator.INFINITE
        pulseAnimator?.repeatMode = ValueAnimator.REVERSE
        pulseAnimator?.duration = 1000
        pulseAnimator?.start()
    }

    companion object {
        private val requestChangeBraroLin = 0
    }
}
