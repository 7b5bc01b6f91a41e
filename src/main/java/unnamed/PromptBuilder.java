/*
 * Holds every setting for a tap-target prompt. The constructor seeds density-scaled defaults,
 * loadStyle can override them from a theme style, and chainable setters return the subclass type
 * T. createPrompt builds a prompt only when a target is set and at least one text is present; it
 * then prepares the icon tint and colours the focal and animation behaviours. show builds the
 * prompt and displays it in one call. The listener fields let the prompt report state changes and
 * dismissal through notifyPromptListener and notifyDismissed.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.R;

/**
 * Configuration for a {@link MaterialTapTargetPrompt}.
 */
public class PromptBuilder<T extends PromptBuilder> {

    /**
     * Colour filter for the icon, used only when no tint list is set. loadStyle defaults it to the
     * background colour.
     */
    public int iconColourFilter;
    public Drawable icon;
    /**
     * Set to true only by loadStyle. While false, createPrompt leaves the icon's tint and colour
     * filter untouched.
     */
    public boolean iconTintEnabled;
    /**
     * When non-null, applied as a tint list on API 21 and above in place of the colour filter. On
     * older versions nothing is applied to the icon.
     */
    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    public boolean rippleEnabled;
    public PromptHost host;
    public CharSequence primaryText;
    public CharSequence secondaryText;
    /**
     * In pixels, like the other size and padding fields, because the constructor scales dp values
     * by the display density.
     */
    public float maxTextWidth;
    public int primaryTextColour;
    public int primaryTextGravity;
    public int secondaryTextGravity;
    public int secondaryTextColour;
    public Typeface primaryTypeface;
    public int primaryTextStyle;
    public Typeface secondaryTypeface;
    public int secondaryTextStyle;
    public float primaryTextSize;
    public float secondaryTextSize;
    public float textPadding;
    public float focalToTextPadding;
    public float textSeparation;
    public Interpolator interpolator;
    public FocalBehaviour focalBehaviour;
    public boolean focalEnabled;
    public float focalRadius;
    /**
     * The target is either this view or focalPoint. setTargetView clears focalPoint, and
     * setTargetPoint clears this view.
     */
    public View targetView;
    public View iconView;
    /**
     * Set by loadStyle to the parent of the view with android.R.id.content.
     */
    public View parentView;
    public PointF focalPoint;
    public int backgroundColour;
    public int focalColour;
    public MaterialTapTargetPrompt.PromptStateChangeListener promptListener;
    public MaterialTapTargetPrompt.PromptStateChangeListener dismissListener;
    public SwipeHandleBase animationBehaviour;
    public TextBehaviour textBehaviour;
    public boolean autoDismiss;
    public boolean autoFinish;
    public boolean captureTouchOutside;
    public boolean captureTouchOnFocal;
    /**
     * True once a target view or point is chosen. createPrompt returns null while it is false.
     */
    public boolean targetSet;

    /**
     * Sizes are dp times density: on a density 2.0 screen the 44 dp focal radius becomes 88 px and
     * the 400 dp text width becomes 800 px. The host must not be null, since its resources are
     * read here.
     */
    public PromptBuilder(PromptHost promptHost) {
        primaryTextColour = Color.WHITE;
        // White with alpha 0xB3, which is 179 of 255, about 70% opaque.
        secondaryTextColour = Color.argb(0xB3, 255, 255, 255);
        // Alpha 0xF4 is 244 of 255, so the background is nearly opaque.
        backgroundColour = Color.argb(0xF4, 63, 81, 181);
        focalColour = Color.WHITE;
        focalEnabled = true;
        autoDismiss = true;
        autoFinish = true;
        iconTint = null;
        // The mode paired with iconColourFilter when no style gives one.
        iconTintMode = PorterDuff.Mode.MULTIPLY;
        rippleEnabled = true;
        primaryTextGravity = Gravity.START;
        secondaryTextGravity = Gravity.START;
        // Default behaviours; setFocalBehaviour can replace the focal one before createPrompt
        // colours it.
        focalBehaviour = new DefaultFocalBehaviour();
        animationBehaviour = new DefaultAnimationBehaviour();
        textBehaviour = new TextBehaviour();
        host = promptHost;
        final float density = host.getResources().getDisplayMetrics().density;
        focalRadius = 44 * density;
        primaryTextSize = 22 * density;
        secondaryTextSize = 18 * density;
        maxTextWidth = 400 * density;
        textPadding = 40 * density;
        focalToTextPadding = 20 * density;
        textSeparation = 16 * density;
    }

    public float getTextSeparation() {
        return textSeparation;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public int getSecondaryTextColour() {
        return secondaryTextColour;
    }

    public int getSecondaryTextGravity() {
        return secondaryTextGravity;
    }

    public int getSecondaryTextStyle() {
        return secondaryTextStyle;
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }

    public float getTextPadding() {
        return textPadding;
    }

    public PointF getFocalPoint() {
        return focalPoint;
    }

    public View getTargetView() {
        return targetView;
    }

    public View getIconView() {
        return iconView;
    }

    public MaterialTapTargetPrompt show() {
        MaterialTapTargetPrompt prompt = createPrompt();
        if (prompt != null) {
            prompt.show();
        }
        return prompt;
    }

    /**
     * A styleId of 0 means the style named by the theme's MaterialTapTargetPromptTheme attribute
     * is used. Most attributes fall back to the current field value when absent, so defaults and
     * earlier setter values survive. primaryText, secondaryText and iconTint are the exception:
     * TypedArray returns null for them when missing, which overwrites earlier values.
     */
    public void loadStyle(int styleId) {
        if (styleId == 0) {
            TypedValue typedValue = new TypedValue();
            host.getTheme().resolveAttribute(R.attr.MaterialTapTargetPromptTheme, typedValue, true);
            styleId = typedValue.resourceId;
        }
        final TypedArray typedArray = host.obtainStyledAttributes(styleId, R.styleable.PromptView);
        primaryTextColour = typedArray.getColor(R.styleable.PromptView_mttp_primaryTextColour,
                primaryTextColour);
        secondaryTextColour = typedArray.getColor(R.styleable.PromptView_mttp_secondaryTextColour,
                secondaryTextColour);
        // A text set earlier by a setter becomes null if the style does not define this attribute.
        primaryText = typedArray.getString(R.styleable.PromptView_mttp_primaryText);
        secondaryText = typedArray.getString(R.styleable.PromptView_mttp_secondaryText);
        backgroundColour = typedArray.getColor(R.styleable.PromptView_mttp_backgroundColour,
                backgroundColour);
        focalColour = typedArray.getColor(R.styleable.PromptView_mttp_focalColour, focalColour);
        focalRadius = typedArray.getDimension(R.styleable.PromptView_mttp_focalRadius, focalRadius);
        primaryTextSize = typedArray.getDimension(R.styleable.PromptView_mttp_primaryTextSize,
                primaryTextSize);
        secondaryTextSize = typedArray.getDimension(R.styleable.PromptView_mttp_secondaryTextSize,
                secondaryTextSize);
        maxTextWidth = typedArray.getDimension(R.styleable.PromptView_mttp_maxTextWidth,
                maxTextWidth);
        textPadding = typedArray.getDimension(R.styleable.PromptView_mttp_textPadding,
                textPadding);
        focalToTextPadding = typedArray.getDimension(R.styleable.PromptView_mttp_focalToTextPadding,
                focalToTextPadding);
        textSeparation = typedArray.getDimension(R.styleable.PromptView_mttp_textSeparation,
                textSeparation);
        autoDismiss = typedArray.getBoolean(R.styleable.PromptView_mttp_autoDismiss, autoDismiss);
        autoFinish = typedArray.getBoolean(R.styleable.PromptView_mttp_autoFinish, autoFinish);
        captureTouchOutside = typedArray.getBoolean(
                R.styleable.PromptView_mttp_captureTouchEventOutsidePrompt, captureTouchOutside);
        captureTouchOnFocal = typedArray.getBoolean(
                R.styleable.PromptView_mttp_captureTouchEventOnFocal, captureTouchOnFocal);
        primaryTextStyle = typedArray.getInt(R.styleable.PromptView_mttp_primaryTextStyle, primaryTextStyle);
        secondaryTextStyle = typedArray.getInt(R.styleable.PromptView_mttp_secondaryTextStyle, secondaryTextStyle);
        // The typeface is resolved from the font family name, the typeface enum (0 when absent)
        // and the style read just above, so the style must be read first.
        primaryTypeface = PromptTypefaces.resolveTypeface(typedArray.getString(R.styleable.PromptView_mttp_primaryTextFontFamily),
                typedArray.getInt(R.styleable.PromptView_mttp_primaryTextTypeface, 0),
                primaryTextStyle);
        secondaryTypeface = PromptTypefaces.resolveTypeface(typedArray.getString(R.styleable.PromptView_mttp_secondaryTextFontFamily),
                typedArray.getInt(R.styleable.PromptView_mttp_secondaryTextTypeface, 0),
                secondaryTextStyle);
        // Falls back to the background colour, which may already come from the style at this
        // point.
        iconColourFilter = typedArray.getColor(R.styleable.PromptView_mttp_iconColourFilter, backgroundColour);
        iconTint = typedArray.getColorStateList(R.styleable.PromptView_mttp_iconTint);
        // Passes -1 when the attribute is absent, with the current mode given as the fallback.
        iconTintMode = PromptTypefaces.resolveTintMode(typedArray.getInt(R.styleable.PromptView_mttp_iconTintMode, -1), iconTintMode);
        // Any call to loadStyle turns icon tinting on, whether or not the style sets a tint.
        iconTintEnabled = true;
        // Read before recycle, because the TypedArray must not be used after it is recycled.
        final int targetViewId = typedArray.getResourceId(R.styleable.PromptView_mttp_target, 0);
        typedArray.recycle();
        // A target ID from the style counts only if the host finds the view; otherwise targetSet
        // keeps its earlier value.
        if (targetViewId != 0) {
            targetView = host.findViewById(targetViewId);
            if (targetView != null) {
                targetSet = true;
            }
        }
        // Requires the host to have a view with android.R.id.content; that view's parent is
        // stored.
        parentView = (View) host.findViewById(android.R.id.content).getParent();
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Resource setters resolve right away through the host, so later resource changes are not
     * picked up.
     */
    public T setIcon(int drawableResId) {
        icon = host.getDrawable(drawableResId);
        return (T) this;
    }

    public T setPrimaryText(int stringResId) {
        primaryText = host.getString(stringResId);
        return (T) this;
    }

    public T setPrimaryTextColour(int colour) {
        primaryTextColour = colour;
        return (T) this;
    }

    /**
     * Takes a dimension resource ID, not a size; getDimension returns pixels.
     */
    public T setPrimaryTextSize(int sizeResId) {
        primaryTextSize = host.getResources().getDimension(sizeResId);
        return (T) this;
    }

    public T setSecondaryText(int stringResId) {
        secondaryText = host.getString(stringResId);
        return (T) this;
    }

    public T setSecondaryTextColour(int colour) {
        secondaryTextColour = colour;
        return (T) this;
    }

    public T setSecondaryTextSize(int sizeResId) {
        secondaryTextSize = host.getResources().getDimension(sizeResId);
        return (T) this;
    }

    public T setTextPadding(int sizeResId) {
        textPadding = host.getResources().getDimension(sizeResId);
        return (T) this;
    }

    public T setTextSeparation(int sizeResId) {
        textSeparation = host.getResources().getDimension(sizeResId);
        return (T) this;
    }

    public float getFocalRadius() {
        return focalRadius;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isRippleEnabled() {
        return rippleEnabled;
    }

    public float getMaxTextWidth() {
        return maxTextWidth;
    }

    public CharSequence getPrimaryText() {
        return primaryText;
    }

    public int getPrimaryTextColour() {
        return primaryTextColour;
    }

    public int getPrimaryTextGravity() {
        return primaryTextGravity;
    }

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    public int getPrimaryTextStyle() {
        return primaryTextStyle;
    }

    public FocalBehaviour getFocalBehaviour() {
        return focalBehaviour;
    }

    public SwipeHandleBase getAnimationBehaviour() {
        return animationBehaviour;
    }

    public TextBehaviour getTextBehaviour() {
        return textBehaviour;
    }

    public PromptHost getHost() {
        return host;
    }

    public CharSequence getSecondaryText() {
        return secondaryText;
    }

    /**
     * When no prompt listener is set, state changes go unreported.
     */
    public void notifyPromptListener(MaterialTapTargetPrompt prompt, int state) {
        if (promptListener != null) {
            promptListener.onPromptStateChanged(prompt, state);
        }
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public boolean isFocalEnabled() {
        return focalEnabled;
    }

    public int getBackgroundColour() {
        return backgroundColour;
    }

    public boolean isCaptureTouchOnFocal() {
        return captureTouchOnFocal;
    }

    public boolean isCaptureTouchOutside() {
        return captureTouchOutside;
    }

    public View getParentView() {
        return parentView;
    }

    public int getFocalColour() {
        return focalColour;
    }

    public float getFocalToTextPadding() {
        return focalToTextPadding;
    }

    public T setBackgroundColour(int colour) {
        backgroundColour = colour;
        return (T) this;
    }

    /**
     * Passing null clears the target entirely: focalPoint is cleared too and targetSet becomes
     * false, so createPrompt returns null until a new target is set.
     */
    public T setTargetView(View targetView) {
        this.targetView = targetView;
        this.focalPoint = null;
        targetSet = this.targetView != null;
        return (T) this;
    }

    /**
     * Setting a point always counts as a target, whatever the coordinates.
     */
    public T setTargetPoint(float x, float y) {
        this.targetView = null;
        this.focalPoint = new PointF(x, y);
        targetSet = true;
        return (T) this;
    }

    /**
     * Resets the style to Typeface.NORMAL, replacing any style set before.
     */
    public T setPrimaryTypeface(Typeface primaryTypeface) {
        setPrimaryTypefaceStyle(primaryTypeface, Typeface.NORMAL);
        return (T) this;
    }

    public T setPrimaryTypefaceStyle(Typeface primaryTypeface, int primaryTypefaceStyle) {
        this.primaryTypeface = primaryTypeface;
        this.primaryTextStyle = primaryTypefaceStyle;
        return (T) this;
    }

    public T setPromptListener(MaterialTapTargetPrompt.PromptStateChangeListener promptListener) {
        this.promptListener = promptListener;
        return (T) this;
    }

    public void notifyDismissed(MaterialTapTargetPrompt prompt, int state) {
        if (dismissListener != null) {
            dismissListener.onPromptStateChanged(prompt, state);
        }
    }

    public T setFocalBehaviour(FocalBehaviour behaviour) {
        this.focalBehaviour = behaviour;
        return (T) this;
    }

    /**
     * Returns null, changing nothing, when no target is set or both texts are null. The prompt is
     * created before the default interpolator and icon setup below, which are written into this
     * builder's fields.
     */
    public MaterialTapTargetPrompt createPrompt() {
        if (targetSet && (primaryText != null || secondaryText != null)) {
            MaterialTapTargetPrompt promptView = MaterialTapTargetPrompt.createDefault(this);

            // Assigned once and kept, so later prompts from this builder reuse the same
            // interpolator.
            if (interpolator == null) {
                interpolator = new AccelerateDecelerateInterpolator();
            }
            if (icon != null) {
                // Android's mutate keeps the tint or filter below from spreading to other
                // drawables that share this one's state.
                icon.mutate();
                // Draws the icon at its natural size, for example 24 by 24 px for a drawable of
                // that intrinsic size.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                if (iconTintEnabled) {
                    if (iconTint != null) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            icon.setTintList(iconTint);
                        }
                    } else {
                        icon.setColorFilter(iconColourFilter, iconTintMode);
                        // The icon's alpha follows the filter colour's alpha: a filter with alpha
                        // 0x80 draws the icon at 128 of 255.
                        icon.setAlpha(Color.alpha(iconColourFilter));
                    }
                }
            }
            focalBehaviour.setColour(getBackgroundColour());
            animationBehaviour.setColour(getFocalColour());
            // The ripple alpha is always 150 of 255; no setting here changes it.
            animationBehaviour.setRippleAlpha(150);
            animationBehaviour.setRippleEnabled(isRippleEnabled());

            // Only the default animation behaviour receives the focal radius; any other behaviour
            // keeps its own.
            if (animationBehaviour instanceof DefaultAnimationBehaviour) {
                ((DefaultAnimationBehaviour) animationBehaviour).setRadius(getFocalRadius());
            }

            return promptView;
        } else
            return null;
    }

}
