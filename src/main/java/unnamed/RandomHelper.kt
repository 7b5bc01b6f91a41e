/*
 * Wraps one lazily created java.util.Random to give scaled doubles, random signs and inclusive
 * integer ranges, optionally drawn from a clamped gaussian.
 */
package unnamed

import java.util.Random

/**
 * Simple helper for generating random things
 */
class RandomHelper {
    private val random by lazy { Random() }

    fun randomScaledDouble(max: Int) = random.nextDouble() * (max + 1)

    /**
     * Generates a gaussian with range (-1,1)
     */
    fun nextGaussianClamped(): Double {
        // Scaling by a third keeps about 99.7% of samples inside (-1,1); values outside are
        // redrawn by recursion.
        val value = random.nextGaussian() / 3
        return if (value > -1 && value < 1) value else nextGaussianClamped()
    }

    fun randomSign(): Int = if (random.nextBoolean()) 1 else -1

    /**
     * range - both values are included
     */
    fun randomInt(min: Int, max: Int, gaussian: Boolean = false): Int =
        randomIntUpTo(max - min, gaussian) + min

    /**
     * The gaussian branch maps abs(value) in [0,1) onto 0..max, favouring small results: max 4
     * with value 0.3 gives 1.
     */
    fun randomIntUpTo(max: Int, gaussian: Boolean): Int =
        if (gaussian) {
            val value = Math.abs(nextGaussianClamped())
            (value * (max + 1)).toInt()
        } else {
            random.nextInt(max + 1)
        }

}
