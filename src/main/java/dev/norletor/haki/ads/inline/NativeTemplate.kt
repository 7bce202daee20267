/*
 * Describes how a native ad is laid out and styled: a layout resource plus optional colours, radii
 * and padding. The ad code asks it for a request and a LayoutSpec, and once the ad view exists,
 * onCreated passes it to custom, which restyles the known child views the layout contains. The
 * setters only change fields. getValidId and the four shared presets map a text tag to a layout.
 */
package dev.norletor.haki.ads.inline

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.core.view.setPadding
import ads.inline.AdTemplate
import ads.inline.LayoutSpec
import ae.AdRequest
import ads.result.AdResult
import c7.dpToPx
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * In the defaults, 0 for the background and border colours is fully transparent. layoutPadding is
 * used as raw pixels, while both radii pass through dpToPx.
 */
@Keep
data class NativeTemplate(
        var layoutId: Int = R.layout.haki_native_sm1_layout,
        @ColorInt var adAttributionColor: Int? = Color.BLUE,
        var layoutPadding: Int? = 0,
        var layoutRadius: Int? = 8,
        @ColorInt var layoutBackgroundColor: Int? = 0,
        @ColorInt var layoutBorderColor: Int? = 0,
        @ColorInt var buttonTextColor: Int? = Color.WHITE,
        @ColorInt var buttonColor: Int? = Color.BLUE,
        var buttonRadius: Int? = 8,
        @ColorInt var textColor: Int? = Color.BLACK,
) : AdTemplate {
        override fun request(): AdRequest {
                return AdRequest()
        }

        override fun layout(): LayoutSpec {
                return LayoutSpec(layoutId)
        }

        /**
         * Each lookup uses ?.let, so a layout lacking one of these ids skips that step. Null
         * fields fall back to the colour or 0 shown at each use.
         */
        fun custom(nativeAdView: View) {
                nativeAdView.findViewById<View>(R.id.haki_ad_native_attribution)?.let {
                        (it.background as GradientDrawable).setColor(adAttributionColor ?: Color.BLUE)
                }

                nativeAdView.findViewById<CardView>(R.id.haki_ad_native_card_container)?.let {
                        it.radius = (layoutRadius ?: 0).dpToPx(it)
                        it.setCardBackgroundColor(layoutBackgroundColor ?: 0)
                        // The core-ktx setPadding applies one value to all four sides with no dp
                        // conversion, so 16 means 16 px.
                        it.setPadding(layoutPadding ?: 0)

                        // layoutBorderColor defaults to 0 rather than null, so this branch runs
                        // unless the field is set to null, and by default it draws a transparent 1
                        // px stroke. The drawable repeats the card's radius and fill so the two
                        // match.
                        if (layoutBorderColor != null) {
                                GradientDrawable().apply {
                                        shape = GradientDrawable.RECTANGLE
                                        setStroke(1, layoutBorderColor!!)
                                        cornerRadius = (layoutRadius ?: 0).dpToPx(it)
                                        setColor(layoutBackgroundColor ?: 0)
                                }.let { border ->
                                        it.background = border
                                }
                        }
                }
                nativeAdView.findViewById<TextView>(R.id.haki_ad_native_headline)?.let {
                        it.setTextColor(textColor ?: Color.BLACK)
                }

                nativeAdView.findViewById<TextView>(R.id.haki_ad_native_body)?.let {
                        it.setTextColor(textColor ?: Color.BLACK)
                }

                // Replaces the button's background with a filled rounded rectangle, so any
                // background from the layout is lost.
                nativeAdView.findViewById<Button>(R.id.haki_ad_native_button)?.let {
                        GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                setColor(buttonColor ?: Color.BLUE)
                                cornerRadius = (buttonRadius ?: 0).dpToPx(it)
                        }.let { border ->
                                it.background = border
                        }
                        // The fallback here is black, although the field defaults to white. It
                        // applies only if buttonTextColor was set to null.
                        it.setTextColor(buttonTextColor ?: Color.BLACK)
                }
        }

        /**
         * Setters only store the value. A view that was already styled keeps its look until custom
         * runs on it again.
         */
        fun setLayoutBackgroundColor(@ColorInt color: Int) {
                layoutBackgroundColor = color
        }

        fun setLayoutPadding(padding: Int) {
                layoutPadding = padding
        }

        fun setLayoutBorderColor(@ColorInt color: Int) {
                layoutBorderColor = color
        }

        fun setButtonColor(@ColorInt color: Int) {
                buttonColor = color
        }

        fun setAdAttributionColor(@ColorInt color: Int) {
                adAttributionColor = color
        }

        fun setButtonTextColor(@ColorInt color: Int) {
                buttonTextColor = color
        }

        fun setButtonRadius(radius: Int) {
                buttonRadius = radius
        }

        fun setLayoutRadius(radius: Int) {
                layoutRadius = radius
        }

        override fun onCreated(view: View?) {
                view?.let(this::custom)
        }

        override fun onLifecycleCompleted(result: AdResult) {

        }

        // Maps a template tag to its layout; unknown tags fall back to BIG1, no tag keeps this layout.
        fun getValidId(tag: String?): Int {
                // uppercase() is locale-independent, so "md1" becomes "MD1" and returns MD1's
                // layout, while "xl" falls back to BIG1. Only an id is returned, and this
                // template's own layoutId is left unchanged.
                return tag?.uppercase()?.let {
                        when(it) {
                                "SM1" -> SM1.layoutId
                                "MD1" -> MD1.layoutId
                                "BIG1" -> BIG1.layoutId
                                "BIG2" -> BIG2.layoutId
                                else -> BIG1.layoutId
                        }
                } ?: layoutId
        }
        /**
         * These presets are shared instances with mutable fields, so calling a setter on one
         * changes it for every user of that preset.
         */
        companion object {
                val SM1 = NativeTemplate(layoutId = R.layout.haki_native_sm1_layout)
                val MD1 = NativeTemplate(layoutId = R.layout.haki_native_md1_layout)
                val BIG1 = NativeTemplate(R.layout.haki_native_big1_layout)
                val BIG2 = NativeTemplate(R.layout.haki_native_big2_layout)
        }

}
