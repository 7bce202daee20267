package com.norletor.phonekeyboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * A flexbox layout whose items each take an equal share of the width, [itemsPerRow] to a row
 * (emoji 7, colours 5). Until the list has a width the items keep their own.
 */
open class CustomFlexboxLayoutManager(context: Context, private val itemsPerRow: Int) : FlexboxLayoutManager(context) {

    private fun itemWidth(): Int = (width - paddingLeft - paddingRight) / itemsPerRow

    private fun sized(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        val itemWidth = itemWidth()
        if (itemWidth > 0) {
            lp.width = itemWidth
        }
        return lp
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val itemWidth = itemWidth()
        return super.checkLayoutParams(lp) && (itemWidth <= 0 || lp?.width == itemWidth)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = sized(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        sized(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        sized(
            when (lp) {
                is RecyclerView.LayoutParams -> LayoutParams(lp)
                is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
                else -> LayoutParams(lp)
            }
        )
}
