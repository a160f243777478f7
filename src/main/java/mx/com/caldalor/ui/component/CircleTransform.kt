/*
 * Picasso passes each loaded bitmap to transform, which cuts the centred square and paints it
 * through a shader as a filled circle on a new bitmap. key names this result in Picasso's cache.
 */
package mx.com.caldalor.ui.component

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that crops the image to the largest centred circle; outside it the
 * result is transparent.
 */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val config = source.config ?: Bitmap.Config.ARGB_8888
        // The offsets centre the square. A 300x200 source gives size 200, x 50 and y 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when nothing is cut, so the source is recycled
        // only when a separate copy was made.
        if (squared != source) source.recycle()

        val result = Bitmap.createBitmap(size, size, config)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }

    override fun key(): String = "circle"
}
