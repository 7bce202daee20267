/*
 * Builds a speech-input keyboard panel with record, delete and enter buttons, a Lottie animation
 * and a prompt label. createBinding inflates the layout, attaches it, looks up each required child
 * in a fixed order and wraps them in SpeechRecognizerBinding, throwing if any is absent.
 * setUpBinding gives each of the three buttons its own SpeechClickListener, told apart by the
 * index passed with this panel. The listener field and the two lambdas are public, so callers can
 * swap the record and locale actions, which start as the SpeechDefaults values.
 */
package com.norletor.phonekeyboard.keyboard.speechrecognizer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.SpeechRecognizerBinding
import keyboard.HiltViewBindingFragment
import keyboard.layout.OnKeyboardActionListener
import speech.SpeechClickListener
import speech.SpeechDefaults

class SpeechRecognizerKeyboard(
    context: Context,
    attrs: AttributeSet?
): HiltViewBindingFragment<ViewBinding>(context, attrs) {

    /**
     * Nullable and never assigned in this class, so it stays null unless a caller sets it.
     */
    var mOnKeyboardActionListener: OnKeyboardActionListener? = null
    var onRecordClick: () -> Unit = SpeechDefaults.onRecordClick
    var showLocale: () -> Unit = SpeechDefaults.showLocale

    override fun setUpBinding() {
        (binding as SpeechRecognizerBinding?)?.let {
            // Indexes 0, 1 and 2 tell the shared listener type which button fired: record, delete
            // or enter.
            it.ivRecord.setOnClickListener(SpeechClickListener(this, 0))
            it.ivDelete.setOnClickListener(SpeechClickListener(this, 1))
            it.ivEnter.setOnClickListener(SpeechClickListener(this, 2))
        }
    }

    override fun createBinding(): ViewBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.keyboard_speech_recognizer, this, false)
        addView(root)
        // id always names the view being looked up, so when a lookup fails and control falls to
        // the throw, it reports exactly that view. For example, if ivDelete and ivEnter are found
        // but iv_record is not, id is R.id.iv_record at the throw.
        var id = R.id.ivDelete
        val ivDelete = ViewBindings.findChildViewById<ImageView>(root, R.id.ivDelete)
        if (ivDelete != null) {
            id = R.id.ivEnter
            val ivEnter = ViewBindings.findChildViewById<ImageView>(root, R.id.ivEnter)
            if (ivEnter != null) {
                id = R.id.iv_record
                val ivRecord = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_record)
                if (ivRecord != null) {
                    id = R.id.lottieAnimationView
                    val lottieAnimationView =
                        ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.lottieAnimationView)
                    if (lottieAnimationView != null) {
                        id = R.id.tvTapToSpeak
                        val tvTapToSpeak = ViewBindings.findChildViewById<TextView>(root, R.id.tvTapToSpeak)
                        if (tvTapToSpeak != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException even when all five views were found.
                            return SpeechRecognizerBinding(
                                root as ConstraintLayout,
                                ivDelete,
                                ivEnter,
                                ivRecord,
                                lottieAnimationView,
                                tvTapToSpeak
                            )
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because every success path returns above.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
