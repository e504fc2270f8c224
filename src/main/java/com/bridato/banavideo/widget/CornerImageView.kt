/*
 * An image view whose height can follow the width-to-height proportions of a bundled default
 * image, and whose corners can be rounded. The second constructor reads the ratio flag from styled
 * attributes, and onMeasure then turns the width it is given into a matching height.
 */
package com.bridato.banavideo.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bridato.banavideo.R

import com.shape.view.corner.RoundCornerHelper

class CornerImageView : AppCompatImageView {
    private var keepRatio = true
    /**
     * Decoded once per view, only for its width and height; a 200x100 image with a measured width
     * of 400 gives a height of 200.
     */
    private val ratioBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_image_def)

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        val typeArray = context.obtainStyledAttributes(attr, R.styleable.DanDanCornerImageView)
        // Index 0 is the first attribute of the styleable; when it is absent the ratio is kept.
        keepRatio = typeArray.getBoolean(0, true)
        typeArray.recycle()
    }
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (keepRatio) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height: Int = (width.toFloat() / ratioBitmap.width * ratioBitmap.height).toInt()
            // The new height spec reuses the width's mode, so an exact width yields an exact
            // height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(widthMeasureSpec)))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * 设置圆角
     */
    fun setRoundCorner(raduis : Int){
        // On versions below Lollipop the radius is not applied and the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RoundCornerHelper(this).setRadius(raduis);
        }
    }
}
