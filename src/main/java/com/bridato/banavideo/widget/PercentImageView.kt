/*
 * An image view whose height is a fixed multiple of the screen width, picked by a type code, while
 * the parent's width spec passes through unchanged. setPercentType changes the code and asks for a
 * new layout pass, which reruns onMeasure.
 */
package com.bridato.banavideo.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.common.util.ScreenUtils

class PercentImageView : AppCompatImageView {
    companion object {
        const val TYPE_EXACT_4_3 = 0
        const val TYPE_EXACT_16_9 = 1
        const val TYPE_EXACT_1_1 = 2
    }

    /**
     * Starts at 0, which is TYPE_EXACT_4_3.
     */
    private var percentType = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    fun setPercentType(type: Int) {
        // Setting the same type again causes no layout pass.
        if (percentType != type) {
            percentType = type
            requestLayout()
        }
    }

    /**
     * Height comes from the screen width, not the measured width, using integer division; on a
     * 1080 px screen 4_3 gives 1440, 16_9 gives 607 and 1_1 gives 1080, and any other code leaves
     * 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        when (percentType) {
            TYPE_EXACT_4_3 -> {
                height = ScreenUtils.getScreenWidth(context) * 4 / 3
            }
            TYPE_EXACT_16_9 -> {
                height = ScreenUtils.getScreenWidth(context) * 9 / 16
            }
            TYPE_EXACT_1_1 -> {
                height = ScreenUtils.getScreenWidth(context) * 1 / 1
            }
        }

        // The height spec borrows the width's mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(widthMeasureSpec)))
    }
}
