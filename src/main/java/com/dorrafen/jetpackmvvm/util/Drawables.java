/*
 * Combines per-state attribute groups into one background. Each state takes its given drawable if
 * there is one; otherwise shape builds a GradientDrawable from that state's group, or gives null.
 * If any non-normal state yields a drawable, setViewBackground wraps them in a StateListDrawable
 * whose first matching entry wins; otherwise the normal drawable is used alone. The class keeps no
 * state. Every shape size passes through the display density once, inside shape.
 */
package com.dorrafen.jetpackmvvm.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Builds a view's background from shape attributes given per state (normal, checked, checkable,
 * enabled, focused, pressed, selected), or from a drawable given for a state. Sizes are in dp.
 * The padding, size and margin attributes are accepted and not applied: no layout sets them.
 */
public final class Drawables {

    /**
     * The class has only static helpers, so it is never instantiated.
     */
    private Drawables() {
    }

    /**
     * Colours typed Integer and gradient centres typed Float use null to mean "not set".
     * strokeColor is a plain int, so 0 means "not set": a group whose only attribute is a stroke
     * needs a non-zero strokeColor, or shape returns null for it.
     */
    public static void setViewBackground(
            View view, int normalShape, Integer normalSolidColor, int normalStrokeColor, float
            normalStrokeWidth, float normalStrokeDashWidth, float normalStrokeDashGap, float normalRadius, float
            normalRadiusLT, float normalRadiusLB, float normalRadiusRT, float normalRadiusRB, Integer
            normalStartColor, Integer normalCenterColor, Integer normalEndColor, int normalOrientation, int
            normalGradientType, Float normalGradientCenterX, Float normalGradientCenterY, float
            normalGradientRadius, float normalPadding, float normalPaddingLeft, float normalPaddingTop, float
            normalPaddingRight, float normalPaddingBottom, float normalWidth, float normalHeight, float
            normalMarginLeft, float normalMarginTop, float normalMarginRight, int checkedShape, Integer
            checkedSolidColor, int checkedStrokeColor, float checkedStrokeWidth, float checkedStrokeDashWidth,
            float checkedStrokeDashGap, float checkedRadius, float checkedRadiusLT, float checkedRadiusLB, float
            checkedRadiusRT, float checkedRadiusRB, Integer checkedStartColor, Integer checkedCenterColor,
            Integer checkedEndColor, int checkedOrientation, int checkedGradientType, Float
            checkedGradientCenterX, Float checkedGradientCenterY, float checkedGradientRadius, float
            checkedPadding, float checkedPaddingLeft, float checkedPaddingTop, float checkedPaddingRight, float
            checkedPaddingBottom, float checkedWidth, float checkedHeight, float checkedMarginLeft, float
            checkedMarginTop, float checkedMarginRight, int checkableShape, Integer checkableSolidColor, int
            checkableStrokeColor, float checkableStrokeWidth, float checkableStrokeDashWidth, float
            checkableStrokeDashGap, float checkableRadius, float checkableRadiusLT, float checkableRadiusLB,
            float checkableRadiusRT, float checkableRadiusRB, Integer checkableStartColor, Integer
            checkableCenterColor, Integer checkableEndColor, int checkableOrientation, int
            checkableGradientType, Float checkableGradientCenterX, Float checkableGradientCenterY, float
            checkableGradientRadius, float checkablePadding, float checkablePaddingLeft, float
            checkablePaddingTop, float checkablePaddingRight, float checkablePaddingBottom, float
            checkableWidth, float checkableHeight, float checkableMarginLeft, float checkableMarginTop, float
            checkableMarginRight, int enabledShape, Integer enabledSolidColor, int enabledStrokeColor, float
            enabledStrokeWidth, float enabledStrokeDashWidth, float enabledStrokeDashGap, float enabledRadius,
            float enabledRadiusLT, float enabledRadiusLB, float enabledRadiusRT, float enabledRadiusRB, Integer
            enabledStartColor, Integer enabledCenterColor, Integer enabledEndColor, int enabledOrientation, int
            enabledGradientType, Float enabledGradientCenterX, Float enabledGradientCenterY, float
            enabledGradientRadius, float enabledPadding, float enabledPaddingLeft, float enabledPaddingTop,
            float enabledPaddingRight, float enabledPaddingBottom, float enabledWidth, float enabledHeight,
            float enabledMarginLeft, float enabledMarginTop, float enabledMarginRight, int focusedShape, Integer
            focusedSolidColor, int focusedStrokeColor, float focusedStrokeWidth, float focusedStrokeDashWidth,
            float focusedStrokeDashGap, float focusedRadius, float focusedRadiusLT, float focusedRadiusLB, float
            focusedRadiusRT, float focusedRadiusRB, Integer focusedStartColor, Integer focusedCenterColor,
            Integer focusedEndColor, int focusedOrientation, int focusedGradientType, Float
            focusedGradientCenterX, Float focusedGradientCenterY, float focusedGradientRadius, float
            focusedPadding, float focusedPaddingLeft, float focusedPaddingTop, float focusedPaddingRight, float
            focusedPaddingBottom, float focusedWidth, float focusedHeight, float focusedMarginLeft, float
            focusedMarginTop, float focusedMarginRight, int pressedShape, Integer pressedSolidColor, int
            pressedStrokeColor, float pressedStrokeWidth, float pressedStrokeDashWidth, float
            pressedStrokeDashGap, float pressedRadius, float pressedRadiusLT, float pressedRadiusLB, float
            pressedRadiusRT, float pressedRadiusRB, Integer pressedStartColor, Integer pressedCenterColor,
            Integer pressedEndColor, int pressedOrientation, int pressedGradientType, Float
            pressedGradientCenterX, Float pressedGradientCenterY, float pressedGradientRadius, float
            pressedPadding, float pressedPaddingLeft, float pressedPaddingTop, float pressedPaddingRight, float
            pressedPaddingBottom, float pressedWidth, float pressedHeight, float pressedMarginLeft, float
            pressedMarginTop, float pressedMarginRight, int selectedShape, Integer selectedSolidColor, int
            selectedStrokeColor, float selectedStrokeWidth, float selectedStrokeDashWidth, float
            selectedStrokeDashGap, float selectedRadius, float selectedRadiusLT, float selectedRadiusLB, float
            selectedRadiusRT, float selectedRadiusRB, Integer selectedStartColor, Integer selectedCenterColor,
            Integer selectedEndColor, int selectedOrientation, int selectedGradientType, Float
            selectedGradientCenterX, Float selectedGradientCenterY, float selectedGradientRadius, float
            selectedPadding, float selectedPaddingLeft, float selectedPaddingTop, float selectedPaddingRight,
            float selectedPaddingBottom, float selectedWidth, float selectedHeight, float selectedMarginLeft,
            float selectedMarginTop, float selectedMarginRight, Drawable normalDrawable, Drawable
            checkedDrawable, Drawable checkableDrawable, Drawable enabledDrawable, Drawable focusedDrawable,
            Drawable pressedDrawable, Drawable selectedDrawable) {
        // A given drawable replaces that state's whole attribute group, and shape is not called
        // for it. For example, a normalDrawable with normalSolidColor also set uses only the
        // drawable.
        Drawable normal = normalDrawable != null ? normalDrawable : shape(view, normalShape, normalSolidColor, normalStrokeColor, normalStrokeWidth, normalStrokeDashWidth, normalStrokeDashGap, normalRadius, normalRadiusLT, normalRadiusLB, normalRadiusRT, normalRadiusRB, normalStartColor, normalCenterColor, normalEndColor, normalOrientation, normalGradientType, normalGradientCenterX, normalGradientCenterY, normalGradientRadius);
        // The same rule holds for every state. Each result is null when that state has neither a
        // drawable nor colour attributes.
        Drawable checked = checkedDrawable != null ? checkedDrawable : shape(view, checkedShape, checkedSolidColor, checkedStrokeColor, checkedStrokeWidth, checkedStrokeDashWidth, checkedStrokeDashGap, checkedRadius, checkedRadiusLT, checkedRadiusLB, checkedRadiusRT, checkedRadiusRB, checkedStartColor, checkedCenterColor, checkedEndColor, checkedOrientation, checkedGradientType, checkedGradientCenterX, checkedGradientCenterY, checkedGradientRadius);
        Drawable checkable = checkableDrawable != null ? checkableDrawable : shape(view, checkableShape, checkableSolidColor, checkableStrokeColor, checkableStrokeWidth, checkableStrokeDashWidth, checkableStrokeDashGap, checkableRadius, checkableRadiusLT, checkableRadiusLB, checkableRadiusRT, checkableRadiusRB, checkableStartColor, checkableCenterColor, checkableEndColor, checkableOrientation, checkableGradientType, checkableGradientCenterX, checkableGradientCenterY, checkableGradientRadius);
        Drawable enabled = enabledDrawable != null ? enabledDrawable : shape(view, enabledShape, enabledSolidColor, enabledStrokeColor, enabledStrokeWidth, enabledStrokeDashWidth, enabledStrokeDashGap, enabledRadius, enabledRadiusLT, enabledRadiusLB, enabledRadiusRT, enabledRadiusRB, enabledStartColor, enabledCenterColor, enabledEndColor, enabledOrientation, enabledGradientType, enabledGradientCenterX, enabledGradientCenterY, enabledGradientRadius);
        Drawable focused = focusedDrawable != null ? focusedDrawable : shape(view, focusedShape, focusedSolidColor, focusedStrokeColor, focusedStrokeWidth, focusedStrokeDashWidth, focusedStrokeDashGap, focusedRadius, focusedRadiusLT, focusedRadiusLB, focusedRadiusRT, focusedRadiusRB, focusedStartColor, focusedCenterColor, focusedEndColor, focusedOrientation, focusedGradientType, focusedGradientCenterX, focusedGradientCenterY, focusedGradientRadius);
        Drawable pressed = pressedDrawable != null ? pressedDrawable : shape(view, pressedShape, pressedSolidColor, pressedStrokeColor, pressedStrokeWidth, pressedStrokeDashWidth, pressedStrokeDashGap, pressedRadius, pressedRadiusLT, pressedRadiusLB, pressedRadiusRT, pressedRadiusRB, pressedStartColor, pressedCenterColor, pressedEndColor, pressedOrientation, pressedGradientType, pressedGradientCenterX, pressedGradientCenterY, pressedGradientRadius);
        Drawable selected = selectedDrawable != null ? selectedDrawable : shape(view, selectedShape, selectedSolidColor, selectedStrokeColor, selectedStrokeWidth, selectedStrokeDashWidth, selectedStrokeDashGap, selectedRadius, selectedRadiusLT, selectedRadiusLB, selectedRadiusRT, selectedRadiusRB, selectedStartColor, selectedCenterColor, selectedEndColor, selectedOrientation, selectedGradientType, selectedGradientCenterX, selectedGradientCenterY, selectedGradientRadius);
        // Starts as the normal drawable, so when no state-specific drawable exists the view gets a
        // plain background, or none if normal is null too.
        Drawable background = normal;
        // Only the six state drawables decide whether a list is needed. Normal alone never creates
        // one.
        if (checked != null || checkable != null || enabled != null || focused != null || pressed != null || selected != null) {
            // A StateListDrawable shows the first entry whose state set matches the view's current
            // states, so the order of the add calls below is the priority.
            StateListDrawable list = new StateListDrawable();
            // Pressed comes first so touch feedback shows even on a view that is selected,
            // focused, checked or enabled. For example, a pressed, enabled button matches both
            // state_pressed and state_enabled and shows the pressed drawable.
            add(list, android.R.attr.state_pressed, pressed);
            add(list, android.R.attr.state_selected, selected);
            add(list, android.R.attr.state_focused, focused);
            // Checked comes before checkable because a checked view is also checkable. In the
            // other order, checkable would always win and checked would never show.
            add(list, android.R.attr.state_checked, checked);
            add(list, android.R.attr.state_checkable, checkable);
            // Enabled matches almost every view, so it is the last state entry. Placed earlier, it
            // would hide every entry after it.
            add(list, android.R.attr.state_enabled, enabled);
            // The empty state set matches any view, so normal must be added last as the fallback.
            // When normal is null, a view that matches no entry gets nothing drawn from this list.
            if (normal != null) list.addState(new int[]{}, normal);
            background = list;
        }
        // If nothing at all was produced, the view's existing background is kept rather than
        // cleared.
        if (background != null) view.setBackground(background);
    }

    /**
     * States without a drawable are skipped, so a view in that state falls through to later
     * entries and the fallback.
     */
    private static void add(StateListDrawable list, int state, Drawable drawable) {
        if (drawable != null) list.addState(new int[]{state}, drawable);
    }

    /** A GradientDrawable of the attributes, or null when no colour, stroke or gradient is given. */
    private static Drawable shape(View view, int shape, Integer solidColor, int strokeColor, float strokeWidth,
            float dashWidth, float dashGap, float radius, float radiusLT, float radiusLB, float radiusRT,
            float radiusRB, Integer startColor, Integer centerColor, Integer endColor, int orientation,
            int gradientType, Float centerX, Float centerY, float gradientRadius) {
        // A group counts as unset when it has no solid colour, no non-zero stroke colour and
        // neither gradient end colour. centerColor alone does not count: a group with only
        // centerColor gives null.
        if (solidColor == null && strokeColor == 0 && startColor == null && endColor == null) return null;
        // density is pixels per dp, for example 2.0 on a 320 dpi screen, where 4 dp becomes 8 px.
        float dp = view.getResources().getDisplayMetrics().density;
        // Each state gets its own drawable, so no two states share one drawable object.
        GradientDrawable drawable = new GradientDrawable();
        // The int goes straight to setShape, so it must be one of GradientDrawable's shape
        // constants; 0 is RECTANGLE.
        drawable.setShape(shape);
        // A gradient needs both end colours and takes precedence over solidColor. With only one
        // end set and no solid colour, the shape has no fill and keeps only its stroke and
        // corners.
        if (startColor != null && endColor != null) {
            // When centerColor is given, it becomes the middle of three colour stops.
            drawable.setColors(centerColor == null ? new int[]{startColor, endColor} : new int[]{startColor, centerColor, endColor});
            // orientation indexes the enum in declaration order, with TOP_BOTTOM at 0. A value
            // outside 0..7 throws ArrayIndexOutOfBoundsException.
            drawable.setOrientation(GradientDrawable.Orientation.values()[orientation]);
            // gradientType is passed as given: 0 is LINEAR_GRADIENT, 1 is RADIAL_GRADIENT and 2 is
            // SWEEP_GRADIENT.
            drawable.setGradientType(gradientType);
            // The centre is set only when both coordinates are given. They are fractions of the
            // drawable's bounds, not dp, so they are not scaled by density.
            if (centerX != null && centerY != null) drawable.setGradientCenter(centerX, centerY);
            // The radius is converted from dp to px. It has an effect only with RADIAL_GRADIENT.
            drawable.setGradientRadius(gradientRadius * dp);
        } else if (solidColor != null) {
            // The solid fill applies only when there is no gradient.
            drawable.setColor(solidColor);
        }
        // A stroke is drawn only when its width is positive. The width is truncated to whole
        // pixels: 0.6 dp at density 1.5 gives 0.9 px, which casts to 0, so no stroke is visible.
        if (strokeWidth > 0) {
            // Dash width and gap are converted to px but stay floats. A dashWidth of 0 draws a
            // solid line.
            drawable.setStroke((int) (strokeWidth * dp), strokeColor, dashWidth * dp, dashGap * dp);
        }
        // Any positive per-corner radius switches to per-corner mode: the other corners then count
        // as 0 and radius is ignored. For example, radiusLT = 8 alone rounds only the top-left
        // corner.
        if (radiusLT > 0 || radiusLB > 0 || radiusRT > 0 || radiusRB > 0) {
            // setCornerRadii takes x,y pairs clockwise from top-left (top-left, top-right,
            // bottom-right, bottom-left), hence the order LT, RT, RB, LB.
            drawable.setCornerRadii(new float[]{radiusLT * dp, radiusLT * dp, radiusRT * dp, radiusRT * dp,
                    radiusRB * dp, radiusRB * dp, radiusLB * dp, radiusLB * dp});
        } else {
            // With no per-corner radius, radius applies to all four corners. A value of 0 leaves
            // the corners square.
            drawable.setCornerRadius(radius * dp);
        }
        return drawable;
    }
}
