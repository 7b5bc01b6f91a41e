/*
 * Every override below calls refuse before anything else, so reads such as mapping points still
 * work while the values stay those the matrix was built with.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * An identity matrix that can't be changed: every setter throws, so a shared instance stays the
 * identity.
 */
public class ImmutableMatrix extends Matrix {

    /**
     * Always throws IllegalStateException, and all overrides share its single message. A caller
     * that catches the exception finds the matrix unchanged, since no override touches the values
     * before this call.
     */
    public static void refuse() {
        throw new IllegalStateException("Matrix can not be modified");
    }

    /**
     * set and reset throw too, so no other matrix can be copied in.
     */
    @Override
    public void set(Matrix src) {
        refuse();
    }

    @Override
    public void reset() {
        refuse();
    }

    @Override
    public void setTranslate(float dx, float dy) {
        refuse();
    }

    @Override
    public void setScale(float sx, float sy, float px, float py) {
        refuse();
    }

    @Override
    public void setScale(float sx, float sy) {
        refuse();
    }

    @Override
    public void setRotate(float degrees, float px, float py) {
        refuse();
    }

    @Override
    public void setRotate(float degrees) {
        refuse();
    }

    @Override
    public void setSinCos(float sinValue, float cosValue, float px, float py) {
        refuse();
    }

    @Override
    public void setSinCos(float sinValue, float cosValue) {
        refuse();
    }

    @Override
    public void setSkew(float kx, float ky, float px, float py) {
        refuse();
    }

    @Override
    public void setSkew(float kx, float ky) {
        refuse();
    }

    /**
     * The return false here and in every boolean override is never reached, since refuse always
     * throws; it is there only because the method must return a boolean.
     */
    @Override
    public boolean setConcat(Matrix a, Matrix b) {
        refuse();
        return false;
    }

    /**
     * The pre methods would combine a change before the current values; each throws before reading
     * its arguments.
     */
    @Override
    public boolean preTranslate(float dx, float dy) {
        refuse();
        return false;
    }

    @Override
    public boolean preScale(float sx, float sy, float px, float py) {
        refuse();
        return false;
    }

    @Override
    public boolean preScale(float sx, float sy) {
        refuse();
        return false;
    }

    @Override
    public boolean preRotate(float degrees, float px, float py) {
        refuse();
        return false;
    }

    @Override
    public boolean preRotate(float degrees) {
        refuse();
        return false;
    }

    @Override
    public boolean preSkew(float kx, float ky, float px, float py) {
        refuse();
        return false;
    }

    @Override
    public boolean preSkew(float kx, float ky) {
        refuse();
        return false;
    }

    @Override
    public boolean preConcat(Matrix other) {
        refuse();
        return false;
    }

    /**
     * The post methods, which would apply a change after the current values, throw the same way.
     */
    @Override
    public boolean postTranslate(float dx, float dy) {
        refuse();
        return false;
    }

    @Override
    public boolean postScale(float sx, float sy, float px, float py) {
        refuse();
        return false;
    }

    @Override
    public boolean postScale(float sx, float sy) {
        refuse();
        return false;
    }

    @Override
    public boolean postRotate(float degrees, float px, float py) {
        refuse();
        return false;
    }

    @Override
    public boolean postRotate(float degrees) {
        refuse();
        return false;
    }

    @Override
    public boolean postSkew(float kx, float ky, float px, float py) {
        refuse();
        return false;
    }

    @Override
    public boolean postSkew(float kx, float ky) {
        refuse();
        return false;
    }

    @Override
    public boolean postConcat(Matrix other) {
        refuse();
        return false;
    }

    /**
     * setRectToRect and setPolyToPoly throw before reading their arguments, so null rectangles or
     * arrays still give IllegalStateException and not NullPointerException.
     */
    @Override
    public boolean setRectToRect(RectF src, RectF dst, ScaleToFit stf) {
        refuse();
        return false;
    }

    @Override
    public boolean setPolyToPoly(float[] src, int srcIndex, float[] dst, int dstIndex, int pointCount) {
        refuse();
        return false;
    }

    /**
     * Throws whatever the array holds, even nine identity values.
     */
    @Override
    public void setValues(float[] values) {
        refuse();
    }
}
