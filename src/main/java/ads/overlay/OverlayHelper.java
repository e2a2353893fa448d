/*
 * Launches ad overlays, applies binary patches to a byte source, checks audio frame headers, reads
 * string lists from JSON, and provides small callback methods for the interfaces the class
 * declares. launchAdOverlay either hands the parcel to an in-process launcher or packs it into an
 * Intent for the ads AdActivity. applyPatch checks a magic int and a version byte, then reads
 * opcodes from the patch stream. It sends each opcode to copyFromPatch for literal bytes or to
 * copyFromInput for a byte range of the source. Both helpers share one 16384-byte buffer and check
 * each copy against the output bytes still allowed. checkFrameHeader unpacks a header word read
 * from an l61 cursor, calls getBlockSize for the block-size field, and fills a kx2 holder as it
 * validates.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import c7.d0_2;
import c7.m2_2;
import c7.u0_2;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import f4.r_2;

import f7.j_2;
import f7.q_2;
import f7.s_2;
import f7.w;

import g2.x_2;

import g4.d2_2;

import h4.h_2;

import i4.s1_2;

import j5.dv0;
import j5.fl0;
import j5.is0;
import j5.kt0;
import j5.kx2;
import j5.l61;
import j5.mx2;
import j5.pc1;
import j5.si0;
import j5.wf2;
import j5.zm0;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t2.g_2;
import t2.m_2;

/**
 * The overrides keep no shared state: each one works only on its arguments and on static members.
 */
public final class OverlayHelper implements m_2, j_2, wf2, w, is0, y3.m_2, zm0, g_2, s2.c_2 {
    /**
     * Each array lists attribute resource ids, platform ones first and then app ones. If one is
     * passed to Context.obtainStyledAttributes, a value's position in the array is its index in
     * the returned TypedArray, so reordering an entry shifts every later index.
     */
    public static final int[] AppBarLayout = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.zero.and.wedensdayaddams.keyboard.R.attr.elevation, com.zero.and.wedensdayaddams.keyboard.R.attr.expanded, com.zero.and.wedensdayaddams.keyboard.R.attr.liftOnScroll, com.zero.and.wedensdayaddams.keyboard.R.attr.liftOnScrollTargetViewId, com.zero.and.wedensdayaddams.keyboard.R.attr.statusBarForeground};
    public static final int[] AppBarLayout_Layout = {com.zero.and.wedensdayaddams.keyboard.R.attr.layout_scrollEffect, com.zero.and.wedensdayaddams.keyboard.R.attr.layout_scrollFlags, com.zero.and.wedensdayaddams.keyboard.R.attr.layout_scrollInterpolator};
    public static final int[] BottomSheetBehavior_Layout = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.zero.and.wedensdayaddams.keyboard.R.attr.backgroundTint, com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_draggable, com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_expandedOffset, com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_fitToContents, com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_halfExpandedRatio, com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_hideable, com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_peekHeight, com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_saveFlags, com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_skipCollapsed, com.zero.and.wedensdayaddams.keyboard.R.attr.gestureInsetBottomIgnored, com.zero.and.wedensdayaddams.keyboard.R.attr.marginLeftSystemWindowInsets, com.zero.and.wedensdayaddams.keyboard.R.attr.marginRightSystemWindowInsets, com.zero.and.wedensdayaddams.keyboard.R.attr.marginTopSystemWindowInsets, com.zero.and.wedensdayaddams.keyboard.R.attr.paddingBottomSystemWindowInsets, com.zero.and.wedensdayaddams.keyboard.R.attr.paddingLeftSystemWindowInsets, com.zero.and.wedensdayaddams.keyboard.R.attr.paddingRightSystemWindowInsets, com.zero.and.wedensdayaddams.keyboard.R.attr.paddingTopSystemWindowInsets, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearanceOverlay};
    public static final int[] Chip = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.zero.and.wedensdayaddams.keyboard.R.attr.checkedIcon, com.zero.and.wedensdayaddams.keyboard.R.attr.checkedIconEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.checkedIconTint, com.zero.and.wedensdayaddams.keyboard.R.attr.checkedIconVisible, com.zero.and.wedensdayaddams.keyboard.R.attr.chipBackgroundColor, com.zero.and.wedensdayaddams.keyboard.R.attr.chipCornerRadius, com.zero.and.wedensdayaddams.keyboard.R.attr.chipEndPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.chipIcon, com.zero.and.wedensdayaddams.keyboard.R.attr.chipIconEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.chipIconSize, com.zero.and.wedensdayaddams.keyboard.R.attr.chipIconTint, com.zero.and.wedensdayaddams.keyboard.R.attr.chipIconVisible, com.zero.and.wedensdayaddams.keyboard.R.attr.chipMinHeight, com.zero.and.wedensdayaddams.keyboard.R.attr.chipMinTouchTargetSize, com.zero.and.wedensdayaddams.keyboard.R.attr.chipStartPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.chipStrokeColor, com.zero.and.wedensdayaddams.keyboard.R.attr.chipStrokeWidth, com.zero.and.wedensdayaddams.keyboard.R.attr.chipSurfaceColor, com.zero.and.wedensdayaddams.keyboard.R.attr.closeIcon, com.zero.and.wedensdayaddams.keyboard.R.attr.closeIconEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.closeIconEndPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.closeIconSize, com.zero.and.wedensdayaddams.keyboard.R.attr.closeIconStartPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.closeIconTint, com.zero.and.wedensdayaddams.keyboard.R.attr.closeIconVisible, com.zero.and.wedensdayaddams.keyboard.R.attr.ensureMinTouchTargetSize, com.zero.and.wedensdayaddams.keyboard.R.attr.hideMotionSpec, com.zero.and.wedensdayaddams.keyboard.R.attr.iconEndPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.iconStartPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.rippleColor, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearanceOverlay, com.zero.and.wedensdayaddams.keyboard.R.attr.showMotionSpec, com.zero.and.wedensdayaddams.keyboard.R.attr.textEndPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.textStartPadding};
    public static final int[] ClockFaceView = {com.zero.and.wedensdayaddams.keyboard.R.attr.clockFaceBackgroundColor, com.zero.and.wedensdayaddams.keyboard.R.attr.clockNumberTextColor};
    public static final int[] ClockHandView = {com.zero.and.wedensdayaddams.keyboard.R.attr.clockHandColor, com.zero.and.wedensdayaddams.keyboard.R.attr.materialCircleRadius, com.zero.and.wedensdayaddams.keyboard.R.attr.selectorSize};
    public static final int[] Carousel = {com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_autoHide, com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_autoShrink};
    public static final int[] CarouselItem = {com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_autoHide};
    public static final int[] ForegroundLinearLayout = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.zero.and.wedensdayaddams.keyboard.R.attr.foregroundInsidePadding};
    public static final int[] ExposedDropdownMenu = {android.R.attr.inputType, android.R.attr.popupElevation, com.zero.and.wedensdayaddams.keyboard.R.attr.simpleItemLayout, com.zero.and.wedensdayaddams.keyboard.R.attr.simpleItemSelectedColor, com.zero.and.wedensdayaddams.keyboard.R.attr.simpleItemSelectedRippleColor, com.zero.and.wedensdayaddams.keyboard.R.attr.simpleItems};
    public static final int[] MaterialButton = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.zero.and.wedensdayaddams.keyboard.R.attr.backgroundTint, com.zero.and.wedensdayaddams.keyboard.R.attr.backgroundTintMode, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerRadius, com.zero.and.wedensdayaddams.keyboard.R.attr.elevation, com.zero.and.wedensdayaddams.keyboard.R.attr.icon, com.zero.and.wedensdayaddams.keyboard.R.attr.iconGravity, com.zero.and.wedensdayaddams.keyboard.R.attr.iconPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.iconSize, com.zero.and.wedensdayaddams.keyboard.R.attr.iconTint, com.zero.and.wedensdayaddams.keyboard.R.attr.iconTintMode, com.zero.and.wedensdayaddams.keyboard.R.attr.rippleColor, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearanceOverlay, com.zero.and.wedensdayaddams.keyboard.R.attr.strokeColor, com.zero.and.wedensdayaddams.keyboard.R.attr.strokeWidth, com.zero.and.wedensdayaddams.keyboard.R.attr.toggleCheckedStateOnClick};
    public static final int[] MaterialButtonToggleGroup = {com.zero.and.wedensdayaddams.keyboard.R.attr.checkedButton, com.zero.and.wedensdayaddams.keyboard.R.attr.selectionRequired, com.zero.and.wedensdayaddams.keyboard.R.attr.singleSelection};
    public static final int[] CalendarView = {android.R.attr.windowFullscreen, com.zero.and.wedensdayaddams.keyboard.R.attr.dayInvalidStyle, com.zero.and.wedensdayaddams.keyboard.R.attr.daySelectedStyle, com.zero.and.wedensdayaddams.keyboard.R.attr.dayStyle, com.zero.and.wedensdayaddams.keyboard.R.attr.dayTodayStyle, com.zero.and.wedensdayaddams.keyboard.R.attr.nestedScrollable, com.zero.and.wedensdayaddams.keyboard.R.attr.rangeFillColor, com.zero.and.wedensdayaddams.keyboard.R.attr.yearSelectedStyle, com.zero.and.wedensdayaddams.keyboard.R.attr.yearStyle, com.zero.and.wedensdayaddams.keyboard.R.attr.yearTodayStyle};
    public static final int[] NavigationBarActiveIndicator = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.zero.and.wedensdayaddams.keyboard.R.attr.itemFillColor, com.zero.and.wedensdayaddams.keyboard.R.attr.itemShapeAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.itemShapeAppearanceOverlay, com.zero.and.wedensdayaddams.keyboard.R.attr.itemStrokeColor, com.zero.and.wedensdayaddams.keyboard.R.attr.itemStrokeWidth, com.zero.and.wedensdayaddams.keyboard.R.attr.itemTextColor};
    public static final int[] CompoundButton = {android.R.attr.button, com.zero.and.wedensdayaddams.keyboard.R.attr.buttonCompat, com.zero.and.wedensdayaddams.keyboard.R.attr.buttonIcon, com.zero.and.wedensdayaddams.keyboard.R.attr.buttonIconTint, com.zero.and.wedensdayaddams.keyboard.R.attr.buttonIconTintMode, com.zero.and.wedensdayaddams.keyboard.R.attr.buttonTint, com.zero.and.wedensdayaddams.keyboard.R.attr.centerIfNoTextEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.checkedState, com.zero.and.wedensdayaddams.keyboard.R.attr.errorAccessibilityLabel, com.zero.and.wedensdayaddams.keyboard.R.attr.errorShown, com.zero.and.wedensdayaddams.keyboard.R.attr.useMaterialThemeColors};
    public static final int[] MaterialCheckBox = {com.zero.and.wedensdayaddams.keyboard.R.attr.buttonTint, com.zero.and.wedensdayaddams.keyboard.R.attr.useMaterialThemeColors};
    public static final int[] MaterialShape = {com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearanceOverlay};
    public static final int[] LineHeightSpan = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.zero.and.wedensdayaddams.keyboard.R.attr.lineHeight};
    public static final int[] TextAppearance = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.zero.and.wedensdayaddams.keyboard.R.attr.lineHeight};
    public static final int[] NavigationView = {android.R.attr.layout_gravity, android.R.attr.background, android.R.attr.fitsSystemWindows, android.R.attr.maxWidth, com.zero.and.wedensdayaddams.keyboard.R.attr.bottomInsetScrimEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.dividerInsetEnd, com.zero.and.wedensdayaddams.keyboard.R.attr.dividerInsetStart, com.zero.and.wedensdayaddams.keyboard.R.attr.drawerLayoutCornerSize, com.zero.and.wedensdayaddams.keyboard.R.attr.elevation, com.zero.and.wedensdayaddams.keyboard.R.attr.headerLayout, com.zero.and.wedensdayaddams.keyboard.R.attr.itemBackground, com.zero.and.wedensdayaddams.keyboard.R.attr.itemHorizontalPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.itemIconPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.itemIconSize, com.zero.and.wedensdayaddams.keyboard.R.attr.itemIconTint, com.zero.and.wedensdayaddams.keyboard.R.attr.itemMaxLines, com.zero.and.wedensdayaddams.keyboard.R.attr.itemRippleColor, com.zero.and.wedensdayaddams.keyboard.R.attr.itemShapeAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.itemShapeAppearanceOverlay, com.zero.and.wedensdayaddams.keyboard.R.attr.itemShapeFillColor, com.zero.and.wedensdayaddams.keyboard.R.attr.itemShapeInsetBottom, com.zero.and.wedensdayaddams.keyboard.R.attr.itemShapeInsetEnd, com.zero.and.wedensdayaddams.keyboard.R.attr.itemShapeInsetStart, com.zero.and.wedensdayaddams.keyboard.R.attr.itemShapeInsetTop, com.zero.and.wedensdayaddams.keyboard.R.attr.itemTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.itemTextColor, com.zero.and.wedensdayaddams.keyboard.R.attr.itemVerticalPadding, com.zero.and.wedensdayaddams.keyboard.R.attr.menu, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearanceOverlay, com.zero.and.wedensdayaddams.keyboard.R.attr.subheaderColor, com.zero.and.wedensdayaddams.keyboard.R.attr.subheaderInsetEnd, com.zero.and.wedensdayaddams.keyboard.R.attr.subheaderInsetStart, com.zero.and.wedensdayaddams.keyboard.R.attr.subheaderTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.topInsetScrimEnabled};
    public static final int[] MaterialCircleRadius = {com.zero.and.wedensdayaddams.keyboard.R.attr.materialCircleRadius};
    public static final int[] ScrimInsetsFrameLayout = {com.zero.and.wedensdayaddams.keyboard.R.attr.insetForeground};
    public static final int[] HeaderScrollingViewBehavior_Layout = {com.zero.and.wedensdayaddams.keyboard.R.attr.behavior_overlapTop};
    public static final int[] ShapeableImageView = {com.zero.and.wedensdayaddams.keyboard.R.attr.cornerFamily, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerFamilyBottomLeft, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerFamilyBottomRight, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerFamilyTopLeft, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerFamilyTopRight, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerSize, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerSizeBottomLeft, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerSizeBottomRight, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerSizeTopLeft, com.zero.and.wedensdayaddams.keyboard.R.attr.cornerSizeTopRight};
    public static final int[] Snackbar = {android.R.attr.maxWidth, com.zero.and.wedensdayaddams.keyboard.R.attr.actionTextColorAlpha, com.zero.and.wedensdayaddams.keyboard.R.attr.animationMode, com.zero.and.wedensdayaddams.keyboard.R.attr.backgroundOverlayColorAlpha, com.zero.and.wedensdayaddams.keyboard.R.attr.backgroundTint, com.zero.and.wedensdayaddams.keyboard.R.attr.backgroundTintMode, com.zero.and.wedensdayaddams.keyboard.R.attr.elevation, com.zero.and.wedensdayaddams.keyboard.R.attr.maxActionInlineWidth, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearanceOverlay};
    public static final int[] TextAppearance_android = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.zero.and.wedensdayaddams.keyboard.R.attr.fontFamily, com.zero.and.wedensdayaddams.keyboard.R.attr.fontVariationSettings, com.zero.and.wedensdayaddams.keyboard.R.attr.textAllCaps, com.zero.and.wedensdayaddams.keyboard.R.attr.textLocale};
    public static final int[] TextInputLayout_Layout = {com.zero.and.wedensdayaddams.keyboard.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] TextInputLayout = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.zero.and.wedensdayaddams.keyboard.R.attr.boxBackgroundColor, com.zero.and.wedensdayaddams.keyboard.R.attr.boxBackgroundMode, com.zero.and.wedensdayaddams.keyboard.R.attr.boxCollapsedPaddingTop, com.zero.and.wedensdayaddams.keyboard.R.attr.boxCornerRadiusBottomEnd, com.zero.and.wedensdayaddams.keyboard.R.attr.boxCornerRadiusBottomStart, com.zero.and.wedensdayaddams.keyboard.R.attr.boxCornerRadiusTopEnd, com.zero.and.wedensdayaddams.keyboard.R.attr.boxCornerRadiusTopStart, com.zero.and.wedensdayaddams.keyboard.R.attr.boxStrokeColor, com.zero.and.wedensdayaddams.keyboard.R.attr.boxStrokeErrorColor, com.zero.and.wedensdayaddams.keyboard.R.attr.boxStrokeWidth, com.zero.and.wedensdayaddams.keyboard.R.attr.boxStrokeWidthFocused, com.zero.and.wedensdayaddams.keyboard.R.attr.counterEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.counterMaxLength, com.zero.and.wedensdayaddams.keyboard.R.attr.counterOverflowTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.counterOverflowTextColor, com.zero.and.wedensdayaddams.keyboard.R.attr.counterTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.counterTextColor, com.zero.and.wedensdayaddams.keyboard.R.attr.endIconCheckable, com.zero.and.wedensdayaddams.keyboard.R.attr.endIconContentDescription, com.zero.and.wedensdayaddams.keyboard.R.attr.endIconDrawable, com.zero.and.wedensdayaddams.keyboard.R.attr.endIconMode, com.zero.and.wedensdayaddams.keyboard.R.attr.endIconTint, com.zero.and.wedensdayaddams.keyboard.R.attr.endIconTintMode, com.zero.and.wedensdayaddams.keyboard.R.attr.errorContentDescription, com.zero.and.wedensdayaddams.keyboard.R.attr.errorEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.errorIconDrawable, com.zero.and.wedensdayaddams.keyboard.R.attr.errorIconTint, com.zero.and.wedensdayaddams.keyboard.R.attr.errorIconTintMode, com.zero.and.wedensdayaddams.keyboard.R.attr.errorTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.errorTextColor, com.zero.and.wedensdayaddams.keyboard.R.attr.expandedHintEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.helperText, com.zero.and.wedensdayaddams.keyboard.R.attr.helperTextEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.helperTextTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.helperTextTextColor, com.zero.and.wedensdayaddams.keyboard.R.attr.hintAnimationEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.hintEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.hintTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.hintTextColor, com.zero.and.wedensdayaddams.keyboard.R.attr.passwordToggleContentDescription, com.zero.and.wedensdayaddams.keyboard.R.attr.passwordToggleDrawable, com.zero.and.wedensdayaddams.keyboard.R.attr.passwordToggleEnabled, com.zero.and.wedensdayaddams.keyboard.R.attr.passwordToggleTint, com.zero.and.wedensdayaddams.keyboard.R.attr.passwordToggleTintMode, com.zero.and.wedensdayaddams.keyboard.R.attr.placeholderText, com.zero.and.wedensdayaddams.keyboard.R.attr.placeholderTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.placeholderTextColor, com.zero.and.wedensdayaddams.keyboard.R.attr.prefixText, com.zero.and.wedensdayaddams.keyboard.R.attr.prefixTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.prefixTextColor, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.shapeAppearanceOverlay, com.zero.and.wedensdayaddams.keyboard.R.attr.startIconCheckable, com.zero.and.wedensdayaddams.keyboard.R.attr.startIconContentDescription, com.zero.and.wedensdayaddams.keyboard.R.attr.startIconDrawable, com.zero.and.wedensdayaddams.keyboard.R.attr.startIconTint, com.zero.and.wedensdayaddams.keyboard.R.attr.startIconTintMode, com.zero.and.wedensdayaddams.keyboard.R.attr.suffixText, com.zero.and.wedensdayaddams.keyboard.R.attr.suffixTextAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.suffixTextColor};
    public static final int[] SwitchCompat = {android.R.attr.textAppearance, com.zero.and.wedensdayaddams.keyboard.R.attr.enforceMaterialTheme, com.zero.and.wedensdayaddams.keyboard.R.attr.enforceTextAppearance};
    public static final d.b_2 holder = new d.b_2();
    /**
     * The class has no instance fields, so these separately created instances behave the same and
     * none holds state of its own.
     */
    public static final OverlayHelper instance = new OverlayHelper();
    public static final OverlayHelper defaultInstance = new OverlayHelper();
    public static final si0 callback = new si0(1);
    public static final dv0 converter = new dv0(0);
    /**
     * current is the only non-final static field here; it starts as null and no method in this
     * class assigns it.
     */
    public static OverlayHelper current;
    public static final OverlayHelper sharedInstance = new OverlayHelper();
    public static final OverlayHelper staticInstance = new OverlayHelper();
    public static final fl0 provider = new fl0(1);

    /**
     * When s is 4 and k is null, this calls the listeners that are present and passes the launch
     * to r_2.A.a.b without starting an activity here. Every other parcel goes into an Intent for
     * the AdActivity, which s1_2.n starts. shouldCallOnOverlayOpened is used only on the Intent
     * path.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        // Both conditions must hold. A parcel with s of 4 but a non-null k still takes the Intent
        // path below.
        if (adOverlayInfoParcel.s == 4 && adOverlayInfoParcel.k == null) {
            g4.a_2 clickListener = adOverlayInfoParcel.j;
            // j and G are each optional, and a null one is skipped. j's L() runs before G's B0().
            if (clickListener != null) {
                clickListener.L();
            }
            kt0 eventListener = adOverlayInfoParcel.G;
            if (eventListener != null) {
                eventListener.B0();
            }
            Activity activity = adOverlayInfoParcel.l.k();
            h_2 launchInfo = adOverlayInfoParcel.i;
            // The activity replaces the passed context only when launchInfo exists, its r flag is
            // set, and l.k() returned a non-null activity. Otherwise the original context is kept.
            if (launchInfo != null && launchInfo.r && activity != null) {
                context = activity;
            }
            // launchInfo may be null here. In that case null is passed instead of reading
            // launchInfo.q, which avoids a NullPointerException.
            r_2.A.a.b(context, launchInfo, adOverlayInfoParcel.q, launchInfo == null ? null : launchInfo.q);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        // The boolean extra carries the l value of the parcel's u field.
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.u.l);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        // The parcel travels inside a one-entry Bundle, stored under the same key string as the
        // outer extra. The receiving side has to use that exact key, spelling included, to unpack
        // it.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Starting an activity from a non-Activity context needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        s1_2.n(context, intent);
    }

    // Copies copyLength bytes of the source, starting at inputOffset, to the output.
    public static void copyFromInput(byte[] buffer, d0_2 source, u0_2 output, long inputOffset, int copyLength, long maxLength) throws IOException {
        // Both argument checks happen before any byte is read, so a rejected request leaves output
        // untouched.
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        }
        if (inputOffset < 0) {
            throw new IOException("inputOffset negative");
        }
        // maxLength is the number of output bytes still allowed. A copy larger than that budget is
        // rejected whole rather than truncated.
        long length = copyLength;
        if (length > maxLength) {
            throw new IOException("Output length overrun");
        }
        try {
            // The slice covers length bytes of source starting at inputOffset. The stream is
            // opened on it from position 0 with a span of slice.k minus slice.j.
            s_2 slice = new s_2(source, inputOffset, length);
            InputStream input = slice.e(0L, slice.k - slice.j);
            while (copyLength > 0) {
                try {
                    // Each pass moves at most 16384 bytes, so buffer must hold at least that many.
                    // For copyLength 40000 the passes move 16384, 16384 and 7232 bytes.
                    int min = Math.min(copyLength, 16384);
                    int offset = 0;
                    // read may return fewer bytes than asked, so this loop repeats until the chunk
                    // is full. A -1 before that means the slice ended early, and the whole copy
                    // fails.
                    while (offset < min) {
                        int read = input.read(buffer, offset, min - offset);
                        if (read != -1) {
                            offset += read;
                        } else {
                            throw new IOException("truncated input stream");
                        }
                    }
                    output.write(buffer, 0, min);
                    copyLength -= min;
                } catch (Throwable t) {
                    try {
                        input.close();
                    } catch (Throwable ignored) {
                    }
                    throw t;
                }
            }
            input.close();
        } catch (EOFException e) {
            // An EOFException from opening or reading the slice is rethrown as an IOException,
            // with the original as its cause.
            throw new IOException("patch underrun", e);
        }
    }

    /**
     * Returns true only when the sync value, the packed fields, the optional extra values and the
     * trailing checksum all agree with expectedSync and streamInfo. Along the way it writes a
     * derived number into holder.a. start keeps the entry position of data so the checksum can
     * cover every byte read since then.
     */
    public static boolean checkFrameHeader(l61 data, mx2 streamInfo, int expectedSync, kx2 holder) {
        int start = data.b;
        long header = data.u();
        // The low 16 bits hold the packed fields unpacked below. Everything above bit 15 must
        // equal expectedSync exactly.
        long sync = header >>> 16;
        if (sync != expectedSync) {
            return false;
        }
        // The low bit of sync, which is bit 16 of header, chooses how holder.a is derived. If it
        // is 0, the read number is multiplied by streamInfo.b; if it is 1, the number is kept as
        // read.
        int blockingBit = (sync & 1) == 1 ? 1 : 0;
        // The fields are four-bit ones at bits 12, 8 and 4, a three-bit one at bit 1, and bit 0,
        // which must be clear. For example, low bits 0x9A18 give blockSizeKey 9, sampleRateKey 10,
        // channelKey 1 and bitsKey 4, with bit 0 clear.
        int blockSizeKey = (int) ((header >> 12) & 15);
        int sampleRateKey = (int) ((header >> 8) & 15);
        int channelKey = (int) ((header >> 4) & 15);
        int bitsKey = (int) ((header >> 1) & 7);
        // A channelKey of 0 to 7 must equal streamInfo.g minus 1. Keys 8 to 10 pass only when
        // streamInfo.g is 2, and 11 to 15 fail. A bitsKey of 0 always passes; any other value must
        // equal streamInfo.i. In the example, channelKey 1 passes when streamInfo.g is 2.
        if ((channelKey <= 7 ? channelKey == streamInfo.g - 1 : channelKey <= 10 && streamInfo.g == 2) && (bitsKey == 0 || bitsKey == streamInfo.i) && (header & 1) != 1) {
            boolean numberRead = false;
            try {
                // A NumberFormatException from data.w() is caught and turned into a false return
                // rather than propagating. holder.a is written only after a successful read.
                long number = data.w();
                if (blockingBit == 0) {
                    // Example: with blocking bit 0 and streamInfo.b of 4096, a read value of 3
                    // becomes 12288 in holder.a.
                    number *= streamInfo.b;
                }
                holder.a = number;
                numberRead = true;
            } catch (NumberFormatException ignored) {
            }
            if (numberRead) {
                // -1 stands for key 0, and a size larger than streamInfo.b also rejects the frame.
                // Key 9 from the example gives 512.
                int blockSize = getBlockSize(blockSizeKey, data);
                if (blockSize != -1 && blockSize <= streamInfo.b) {
                    int sampleRate = streamInfo.e;
                    // Key 0 skips the rate check entirely.
                    if (sampleRateKey != 0) {
                        // Keys 1 to 11 compare the key itself against streamInfo.f, not against a
                        // decoded rate.
                        if (sampleRateKey <= 11) {
                            if (sampleRateKey != streamInfo.f) {
                                return false;
                            }
                        } else if (sampleRateKey == 12) {
                            if (data.n() * 1000 != sampleRate) {
                                return false;
                            }
                        } else if (sampleRateKey <= 14) {
                            int value = data.q();
                            if (sampleRateKey == 14) {
                                value *= 10;
                            }
                            if (value != sampleRate) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                    // This value is compared against the table-driven checksum computed in the
                    // loop below.
                    int crc = data.n();
                    int end = data.b;
                    byte[] bytes = data.a;
                    int computed = 0;
                    // The loop runs from the entry position up to, but not including, the byte
                    // just before data.b. For each byte it XORs the unsigned value with the
                    // running result and looks the result up in pc1.l.
                    while (start < end - 1) {
                        computed = pc1.l[computed ^ (bytes[start] & 255)];
                        start++;
                    }
                    // A mismatch returns false. holder.a may already have been overwritten by this
                    // failed call.
                    return crc == computed;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Maps the four-bit block-size key to a size. data is touched only for keys 6 and 7.
     */
    public static int getBlockSize(int key, l61 data) {
        switch (key) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // Keys 2 to 5 double from 576, giving 576, 1152, 2304 and 4608.
                return 576 << (key - 2);
            case 6:
                // Keys 6 and 7 take the value from data and add 1, so a stored 255 means 256.
                return data.n() + 1;
            case 7:
                return data.q() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Keys 8 to 15 double from 256 up to 256 << 7, which is 32768. Key 11 gives 2048.
                return 256 << (key - 8);
            // Key 0, and any value outside 0 to 15, returns -1. checkFrameHeader treats -1 as a
            // rejected frame.
            default:
                return -1;
        }
    }

    /**
     * Returns the array under key str as an unmodifiable list of strings. It returns null when
     * optJSONArray yields null, which happens when the key is missing or its value is not an
     * array. An empty array gives an empty list, not null.
     */
    public static final List getStringList(String str, JSONObject jSONObject) throws JSONException {
        JSONArray array = jSONObject.optJSONArray(str);
        if (array == null) {
            return null;
        }
        ArrayList list = new ArrayList(array.length());
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // If getString fails on an element, JSONException propagates and no partial list is
            // returned.
            list.add(array.getString(i));
        }
        // The wrapper stops callers from adding or removing elements. The backing list is held
        // only by the wrapper.
        return Collections.unmodifiableList(list);
    }

    // Applies a patch: each opcode copies bytes either from the patch itself or from the source.
    public static void applyPatch(d0_2 source, InputStream inputStream, u0_2 output, long outputLength) {
        // Any throwable, including IOException and q_2, leaves through sneakyThrow, so this method
        // declares no checked exceptions.
        try {
            // This one buffer is shared by every copy call. Its size matches the 16384-byte chunk
            // limit in both copy helpers.
            byte[] buffer = new byte[16384];
            // DataInputStream reads its multi-byte operands big-endian.
            DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(inputStream, 4096));
            int magic = dataInputStream.readInt();
            // The magic and version checks run before the inner try, so a wrong value throws q_2
            // without flushing output.
            if (magic != -771763713) {
                throw new q_2("Unexpected magic=".concat(String.format("%x", Integer.valueOf(magic))));
            }
            // read() returns -1 at end of stream, which also fails this check.
            int version = dataInputStream.read();
            if (version != 4) {
                throw new q_2("Unexpected version=" + version);
            }
            // written is the total length of the opcodes handled so far. remaining is recomputed
            // on each pass and is the budget every copy is checked against, so output never grows
            // past outputLength.
            long written = 0;
            try {
                while (true) {
                    long remaining = outputLength - written;
                    // Opcode 0 ends the patch. Opcodes 1 to 246 copy that many literal patch
                    // bytes, and 247 and 248 copy literal bytes whose length follows as an
                    // unsigned short or an int. Opcodes 249 to 254 copy from the source with
                    // offset and length read as ushort/byte, ushort/ushort, ushort/int, int/byte,
                    // int/ushort and int/int, and 255 uses a long offset with an int length.
                    // Example: 252 with offset 100 and length 20 copies source bytes 100 to 119.
                    int length = dataInputStream.read();
                    if (length != -1) {
                        // Opcode 0 is the only normal exit: it flushes output and returns.
                        if (length != 0) {
                            if (length == 247) {
                                length = dataInputStream.readUnsignedShort();
                                copyFromPatch(buffer, dataInputStream, output, length, remaining);
                            } else if (length == 248) {
                                length = dataInputStream.readInt();
                                copyFromPatch(buffer, dataInputStream, output, length, remaining);
                            } else if (length != 249) {
                                if (length != 250) {
                                    if (length != 251) {
                                        if (length != 252) {
                                            if (length != 253) {
                                                if (length != 254) {
                                                    if (length != 255) {
                                                        // Opcodes 1 to 246 reach here with the opcode value
                                                        // itself as the literal length. For example, 5
                                                        // copies the next five patch bytes.
                                                        copyFromPatch(buffer, dataInputStream, output, length, remaining);
                                                    } else {
                                                        long offset = dataInputStream.readLong();
                                                        length = dataInputStream.readInt();
                                                        copyFromInput(buffer, source, output, offset, length, remaining);
                                                    }
                                                } else {
                                                    // An int offset is sign-extended into the long. An
                                                    // offset with its top bit set therefore becomes
                                                    // negative, and copyFromInput rejects it.
                                                    long offset = dataInputStream.readInt();
                                                    length = dataInputStream.readInt();
                                                    copyFromInput(buffer, source, output, offset, length, remaining);
                                                }
                                            } else {
                                                long offset = dataInputStream.readInt();
                                                length = dataInputStream.readUnsignedShort();
                                                copyFromInput(buffer, source, output, offset, length, remaining);
                                            }
                                        } else {
                                            long offset = dataInputStream.readInt();
                                            length = dataInputStream.read();
                                            // read() signals end of stream by returning -1 rather
                                            // than throwing, so a missing length byte has to be
                                            // caught here.
                                            if (length == -1) {
                                                throw new IOException("Unexpected end of patch");
                                            }
                                            copyFromInput(buffer, source, output, offset, length, remaining);
                                        }
                                    } else {
                                        // An unsigned-short offset can reach only source positions
                                        // 0 to 65535.
                                        long offset = dataInputStream.readUnsignedShort();
                                        length = dataInputStream.readInt();
                                        copyFromInput(buffer, source, output, offset, length, remaining);
                                    }
                                } else {
                                    long offset = dataInputStream.readUnsignedShort();
                                    length = dataInputStream.readUnsignedShort();
                                    copyFromInput(buffer, source, output, offset, length, remaining);
                                }
                            } else {
                                long offset = dataInputStream.readUnsignedShort();
                                length = dataInputStream.read();
                                // As in the opcode 252 branch, -1 here means the patch ended
                                // before its length byte.
                                if (length == -1) {
                                    throw new IOException("Unexpected end of patch");
                                }
                                copyFromInput(buffer, source, output, offset, length, remaining);
                            }
                            // length holds the value the branch read, so written advances by
                            // exactly the bytes just copied.
                            written += length;
                        } else {
                            output.flush();
                            return;
                        }
                    } else {
                        // The stream ended before a 0 opcode, so the patch is incomplete.
                        throw new IOException("Patch file overrun");
                    }
                }
            } catch (Throwable t) {
                // Output is flushed before rethrowing, so bytes already written reach u0_2 even
                // when the patch fails.
                output.flush();
                throw t;
            }
        } catch (Throwable t) {
            // sneakyThrow never returns. The throw keyword only satisfies Java's rule that this
            // catch block must not complete normally.
            throw sneakyThrow(t);
        }
    }

    /**
     * Copies copyLength bytes from the patch stream itself to output, in chunks of at most 16384
     * through the shared buffer.
     */
    public static void copyFromPatch(byte[] buffer, DataInputStream dataInputStream, u0_2 output, int copyLength, long maxLength) throws IOException {
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        }
        // copyLength is checked against the remaining budget before any read. For example,
        // copyLength 10 with maxLength 5 fails at once.
        if (copyLength > maxLength) {
            throw new IOException("Output length overrun");
        }
        while (copyLength > 0) {
            try {
                int min = Math.min(copyLength, 16384);
                // readFully blocks until min bytes arrive or throws EOFException, so it needs no
                // partial-read loop like the one in copyFromInput.
                dataInputStream.readFully(buffer, 0, min);
                output.write(buffer, 0, min);
                copyLength -= min;
            } catch (EOFException e) {
                throw new IOException("patch underrun");
            }
        }
    }

    /**
     * Empty implementation; calling it has no effect.
     */
    @Override
    public void a() {
    }

    /**
     * Turns a binder into an interface object. A null binder gives null; a local object of type
     * f7.c_2 is returned directly; any other binder is wrapped in a new f7.a_2.
     */
    @Override
    public Object b(IBinder iBinder) {
        int ignored = f7.b_2.i;
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns non-null only when the binder lives in this process and has
        // an interface attached for that descriptor. A remote binder yields null here and is
        // wrapped instead.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        return queryLocalInterface instanceof f7.c_2 ? (f7.c_2) queryLocalInterface : new f7.a_2(iBinder);
    }

    /**
     * Each call creates a new single-thread executor built with the thread factory m2_2.a. The
     * executor is passed to d.c_2.b before being returned.
     */
    @Override
    public Object zza_2() {
        ExecutorService executor = Executors.newSingleThreadExecutor(m2_2.a);
        d.c_2.b(executor);
        return executor;
    }

    /**
     * Always returns null.
     */
    @Override
    public d2_2 zza() {
        return null;
    }

    /**
     * Returns a new o2.b_2 holding the bytes of the buffer reached through the resource's r2.c_2
     * value. options is not read.
     */
    @Override
    public x_2 e(x_2 resource, e2.h_2 options) {
        // asReadOnlyBuffer gives a view that shares content but has its own position and limit.
        // The reads below therefore do not move the position of the underlying buffer.
        ByteBuffer buffer = ((r2.c_2) resource.get()).i.a.a.g().asReadOnlyBuffer();
        AtomicReference bufferRef = a3.a_2.a;
        a3.a_2.b_2 arrayInfo;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            arrayInfo = new a3.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            arrayInfo = null;
        }
        byte[] bytes;
        // The backing array is used as it is only when arrayInfo exists, starts at offset 0, and
        // spans the whole array. Otherwise the bytes are copied.
        if (arrayInfo != null && arrayInfo.a == 0 && arrayInfo.b == arrayInfo.c.length) {
            bytes = buffer.array();
        } else {
            // The copy starts at position 0 and takes limit() bytes, so it always covers the
            // buffer from its start, wherever its position was left.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new o2.b_2(bytes);
    }

    /**
     * Casts obj to h4.q_2 and calls S0(). An object of any other type throws ClassCastException.
     */
    @Override
    public void c(Object obj) {
        ((h4.q_2) obj).S0();
    }

    /**
     * Empty implementation; calling it has no effect.
     */
    @Override
    public void d() {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java erases T, so this cast is never checked at run time and any throwable passes
        // through unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
