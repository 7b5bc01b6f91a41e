/*
 * Moves and draws a single snowflake on a Canvas from a fixed Params. reset picks a random size,
 * speed, angle, alpha and position; update advances the position each frame and calls reset again
 * once the flake drops below the parent, and draw paints the scaled image or, without one, a white
 * circle.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.cos
import kotlin.math.sin

/**
 * Controls the state of snowflakes
 */
class Snowflake(private val params: Params) {
    private var radius = 0

    private var bitmap: Bitmap? = null

    private var velocityX = 0.0
    private var velocityY = 0.0

    private var x = 0.0
    private var y = 0.0

    private var alpha = 255

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.rgb(255, 255, 255)
            style = Paint.Style.FILL
        }
    }
    private val randomizer by lazy { RandomHelper() }

    /**
     * paint and randomizer are declared above, so their lazy delegates exist before reset uses
     * them here.
     */
    init {
        reset()
    }


    fun update() {
        x += velocityX
        y += velocityY

        if (y > params.parentHeight) {
            reset(-radius.toDouble())
        }

        if (params.fadingEnabled) {
            // Opacity shrinks with the remaining height: alpha 200 at y 250 of 1000 gives 150.
            paint.alpha = (alpha * ((params.parentHeight - y).toFloat() / params.parentHeight)).toInt()
        }
    }

    fun draw(canvas: Canvas) {
        bitmap?.also {
            canvas.drawBitmap(it, x.toFloat(), y.toFloat(), paint)
        } ?: canvas.drawCircle(x.toFloat(), y.toFloat(), radius.toFloat(), paint)
    }

    internal fun reset(startY: Double? = null) {
        radius = randomizer.randomInt(params.sizeMinInPx, params.sizeMaxInPx, true)
        params.image?.also {
            bitmap = Bitmap.createScaledBitmap(it, radius, radius, false)
        }

        // Speed grows linearly with size: sizes 10..30, radius 20 and speeds 2..8 give 5.
        val velocity =
            (radius - params.sizeMinInPx).toFloat() / (params.sizeMaxInPx - params.sizeMinInPx) *
                    (params.speedMax - params.speedMin) +
                    params.speedMin

        // Degrees in [0, angleMax+1) with a random sign; with sin for x and cos for y, an angle of
        // 0 falls straight down.
        val angle =
            Math.toRadians(randomizer.randomScaledDouble(params.angleMax) * randomizer.randomSign())
        velocityX = velocity * sin(angle)
        velocityY = velocity * cos(angle)

        alpha = randomizer.randomInt(params.alphaMin, params.alphaMax)
        paint.alpha = alpha

        x = randomizer.randomScaledDouble(params.parentWidth)
        if (startY != null) {
            y = startY
        } else {
            y = randomizer.randomScaledDouble(params.parentHeight)
            // Otherwise the flake is shifted up by the parent height plus its radius, so it starts
            // above the visible area.
            if (!params.alreadyFalling) {
                y = y - params.parentHeight - radius
            }
        }
    }

    data class Params(
        val parentWidth: Int,
        val parentHeight: Int,
        val image: Bitmap?,
        val alphaMin: Int,
        val alphaMax: Int,
        val angleMax: Int,
        val sizeMinInPx: Int,
        val sizeMaxInPx: Int,
        val speedMin: Int,
        val speedMax: Int,
        val fadingEnabled: Boolean,
        val alreadyFalling: Boolean
    )
}
