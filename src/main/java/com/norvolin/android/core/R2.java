/*
 * Holds named int constants in nested classes for styleable entries, styles, attributes, booleans
 * and colors, so other code can refer to each number by name instead of writing it out. Every
 * field is public static final with a constant initializer, which makes it a compile-time
 * constant: javac copies the number into each class that reads it, so a changed value reaches
 * those classes only after they are recompiled. As constants, the fields can also serve as switch
 * case labels and annotation arguments. There are no methods, no mutable state and no call order;
 * what a maintainer must keep intact are the value runs and orderings noted beside each group.
 */
package com.norvolin.android.core;

/**
 * R2 declares no fields of its own; it only groups five nested classes, and each class draws on
 * its own numbers: attr 34–213, bool 1058–1067, color 1068–1331, style 2904–3151, and styleable
 * 0xe70–0xfda plus 5421–5477. No value shown here appears in two classes. The compiler does not
 * check this, so a new constant must be checked against every run by hand.
 */
public final class R2 {

    /**
     * Names follow a Group_attribute pattern, such as ActionBar_ plus an attribute name. Values
     * are written in two radixes: hex from 0xe70 (3696) up to 0xfda (4058), then decimal from 5421
     * to 5477. The radix of a literal has no effect on the compiled int. No value repeats in this
     * class, and a duplicate would still compile, so uniqueness has to be checked by hand.
     */
    public static final class styleable {
        /**
         * This entry is listed first but holds 0xe8d, one above ActionBar_titleTextStyle (0xe8c).
         * The file sorts full names, and 'L' (76) is below '_' (95), so ActionBarLayout_ comes
         * before ActionBar_. Values follow the group name instead, and the shorter group
         * "ActionBar" ranks ahead of "ActionBarLayout". File position therefore does not give a
         * value's rank.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0xe8d;
        /**
         * The ActionBar_ entries hold 0xe70 through 0xe8c, 29 consecutive values (0xe8c − 0xe70 =
         * 0x1c = 28, plus one), in alphabetical attribute order.
         */
        public static final int ActionBar_background = 0xe70;
        public static final int ActionBar_backgroundSplit = 0xe71;
        public static final int ActionBar_backgroundStacked = 0xe72;
        public static final int ActionBar_contentInsetEnd = 0xe73;
        public static final int ActionBar_contentInsetEndWithActions = 0xe74;
        public static final int ActionBar_contentInsetLeft = 0xe75;
        public static final int ActionBar_contentInsetRight = 0xe76;
        public static final int ActionBar_contentInsetStart = 0xe77;
        public static final int ActionBar_contentInsetStartWithNavigation = 0xe78;
        public static final int ActionBar_customNavigationLayout = 0xe79;
        public static final int ActionBar_displayOptions = 0xe7a;
        public static final int ActionBar_divider = 0xe7b;
        public static final int ActionBar_elevation = 0xe7c;
        public static final int ActionBar_height = 0xe7d;
        public static final int ActionBar_hideOnContentScroll = 0xe7e;
        public static final int ActionBar_homeAsUpIndicator = 0xe7f;
        public static final int ActionBar_homeLayout = 0xe80;
        public static final int ActionBar_icon = 0xe81;
        public static final int ActionBar_indeterminateProgressStyle = 0xe82;
        public static final int ActionBar_itemPadding = 0xe83;
        public static final int ActionBar_logo = 0xe84;
        public static final int ActionBar_navigationMode = 0xe85;
        public static final int ActionBar_popupTheme = 0xe86;
        public static final int ActionBar_progressBarPadding = 0xe87;
        public static final int ActionBar_progressBarStyle = 0xe88;
        public static final int ActionBar_subtitle = 0xe89;
        public static final int ActionBar_subtitleTextStyle = 0xe8a;
        public static final int ActionBar_title = 0xe8b;
        public static final int ActionBar_titleTextStyle = 0xe8c;
        /**
         * Holds 0xe8e, the value just after ActionBarLayout's 0xe8d. This shows that values run
         * group by group and not line by line.
         */
        public static final int ActionMenuItemView_android_minWidth = 0xe8e;
        /**
         * The ActionMode group takes 0xe8f–0xe94. Attribute names such as background and height
         * also appear under ActionBar, but the group prefix keeps the field names apart, and each
         * has its own value: ActionBar_background is 0xe70 and ActionMode_background is 0xe8f.
         */
        public static final int ActionMode_background = 0xe8f;
        public static final int ActionMode_backgroundSplit = 0xe90;
        public static final int ActionMode_closeItemLayout = 0xe91;
        public static final int ActionMode_height = 0xe92;
        public static final int ActionMode_subtitleTextStyle = 0xe93;
        public static final int ActionMode_titleTextStyle = 0xe94;
        /**
         * ActivityChooserView takes the next two values, 0xe95 and 0xe96.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0xe95;
        public static final int ActivityChooserView_initialActivityCount = 0xe96;
        /**
         * AlertDialog spans 0xe97–0xe9e. Within a group, attribute names sort alphabetically
         * including android_ names, so android_layout ('a') comes before buttonIconDimen ('b').
         */
        public static final int AlertDialog_android_layout = 0xe97;
        public static final int AlertDialog_buttonIconDimen = 0xe98;
        public static final int AlertDialog_buttonPanelSideLayout = 0xe99;
        public static final int AlertDialog_listItemLayout = 0xe9a;
        public static final int AlertDialog_listLayout = 0xe9b;
        public static final int AlertDialog_multiChoiceItemLayout = 0xe9c;
        public static final int AlertDialog_showTitle = 0xe9d;
        public static final int AlertDialog_singleChoiceItemLayout = 0xe9e;
        /**
         * Three groups share the AnimatedStateListDrawable prefix: Compat takes 0xe9f–0xea4, Item
         * takes 0xea5–0xea6 and Transition takes 0xea7–0xeaa. They rank in that order because 'C'
         * < 'I' < 'T'.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0xe9f;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0xea0;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0xea1;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0xea2;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0xea3;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0xea4;
        /**
         * Item and Transition each have an android_drawable field, and they are distinct
         * constants: 0xea5 here and 0xea7 two lines below.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 0xea5;
        public static final int AnimatedStateListDrawableItem_android_id = 0xea6;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0xea7;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0xea8;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0xea9;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0xeaa;
        /**
         * The AppBarLayout group proper spans 0xeab–0xeb2, eight entries, with its three android_
         * attributes first.
         */
        public static final int AppBarLayout_android_background = 0xeab;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0xeac;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0xead;
        public static final int AppBarLayout_elevation = 0xeae;
        public static final int AppBarLayout_expanded = 0xeaf;
        public static final int AppBarLayout_liftOnScroll = 0xeb0;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0xeb1;
        public static final int AppBarLayout_statusBarForeground = 0xeb2;
        /**
         * The States group holds 0xeb3–0xeb6, between AppBarLayout_ and AppBarLayout_Layout_ both
         * in the file and in value. A strict sort by full name would put "AppBarLayoutStates"
         * ('S', 83) ahead of "AppBarLayout_android…" ('_', 95), so the file is not in strict
         * full-name order here. Group name, with the shorter prefix first, is the rule the values
         * keep.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0xeb3;
        public static final int AppBarLayoutStates_state_collapsible = 0xeb4;
        public static final int AppBarLayoutStates_state_liftable = 0xeb5;
        public static final int AppBarLayoutStates_state_lifted = 0xeb6;
        /**
         * AppBarLayout_Layout takes 0xeb7–0xeb9 and comes after the States group because 'S' (83)
         * is below '_' (95) at the point where the two group names first differ.
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 0xeb7;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0xeb8;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0xeb9;
        /**
         * AppCompatImageView spans 0xeba–0xebd. Its android_src entry precedes srcCompat, tint and
         * tintMode by plain alphabetical order.
         */
        public static final int AppCompatImageView_android_src = 0xeba;
        public static final int AppCompatImageView_srcCompat = 0xebb;
        public static final int AppCompatImageView_tint = 0xebc;
        public static final int AppCompatImageView_tintMode = 0xebd;
        /**
         * AppCompatSeekBar takes the four values 0xebe–0xec1. The tickMark entries run base name
         * first, then Tint, then TintMode.
         */
        public static final int AppCompatSeekBar_android_thumb = 0xebe;
        public static final int AppCompatSeekBar_tickMark = 0xebf;
        public static final int AppCompatSeekBar_tickMarkTint = 0xec0;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0xec1;
        /**
         * AppCompatTextHelper spans 0xec2–0xec8, all seven with the android_ prefix, in order from
         * drawableBottom through textAppearance.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0xec2;
        public static final int AppCompatTextHelper_android_drawableEnd = 0xec3;
        public static final int AppCompatTextHelper_android_drawableLeft = 0xec4;
        public static final int AppCompatTextHelper_android_drawableRight = 0xec5;
        public static final int AppCompatTextHelper_android_drawableStart = 0xec6;
        public static final int AppCompatTextHelper_android_drawableTop = 0xec7;
        public static final int AppCompatTextHelper_android_textAppearance = 0xec8;
        /**
         * AppCompatTextView runs 0xec9–0xedd, which is 21 entries (0xedd − 0xec9 = 0x14 = 20, plus
         * one). android_textAppearance sorts first because "and" comes before "aut".
         */
        public static final int AppCompatTextView_android_textAppearance = 0xec9;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0xeca;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0xecb;
        public static final int AppCompatTextView_autoSizePresetSizes = 0xecc;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0xecd;
        public static final int AppCompatTextView_autoSizeTextType = 0xece;
        public static final int AppCompatTextView_drawableBottomCompat = 0xecf;
        public static final int AppCompatTextView_drawableEndCompat = 0xed0;
        public static final int AppCompatTextView_drawableLeftCompat = 0xed1;
        public static final int AppCompatTextView_drawableRightCompat = 0xed2;
        public static final int AppCompatTextView_drawableStartCompat = 0xed3;
        public static final int AppCompatTextView_drawableTint = 0xed4;
        public static final int AppCompatTextView_drawableTintMode = 0xed5;
        public static final int AppCompatTextView_drawableTopCompat = 0xed6;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0xed7;
        public static final int AppCompatTextView_fontFamily = 0xed8;
        public static final int AppCompatTextView_fontVariationSettings = 0xed9;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0xeda;
        public static final int AppCompatTextView_lineHeight = 0xedb;
        public static final int AppCompatTextView_textAllCaps = 0xedc;
        public static final int AppCompatTextView_textLocale = 0xedd;
        /**
         * AppCompatTheme is the largest group, from 0xede to 0xf5c: 0xf5c − 0xede = 0x7e = 126, so
         * 127 consecutive values.
         */
        public static final int AppCompatTheme_actionBarDivider = 0xede;
        public static final int AppCompatTheme_actionBarItemBackground = 0xedf;
        public static final int AppCompatTheme_actionBarPopupTheme = 0xee0;
        public static final int AppCompatTheme_actionBarSize = 0xee1;
        public static final int AppCompatTheme_actionBarSplitStyle = 0xee2;
        public static final int AppCompatTheme_actionBarStyle = 0xee3;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0xee4;
        public static final int AppCompatTheme_actionBarTabStyle = 0xee5;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0xee6;
        public static final int AppCompatTheme_actionBarTheme = 0xee7;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0xee8;
        public static final int AppCompatTheme_actionButtonStyle = 0xee9;
        public static final int AppCompatTheme_actionDropDownStyle = 0xeea;
        public static final int AppCompatTheme_actionMenuTextAppearance = 0xeeb;
        public static final int AppCompatTheme_actionMenuTextColor = 0xeec;
        public static final int AppCompatTheme_actionModeBackground = 0xeed;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 0xeee;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 0xeef;
        public static final int AppCompatTheme_actionModeCloseDrawable = 0xef0;
        public static final int AppCompatTheme_actionModeCopyDrawable = 0xef1;
        public static final int AppCompatTheme_actionModeCutDrawable = 0xef2;
        public static final int AppCompatTheme_actionModeFindDrawable = 0xef3;
        public static final int AppCompatTheme_actionModePasteDrawable = 0xef4;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 0xef5;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 0xef6;
        public static final int AppCompatTheme_actionModeShareDrawable = 0xef7;
        public static final int AppCompatTheme_actionModeSplitBackground = 0xef8;
        public static final int AppCompatTheme_actionModeStyle = 0xef9;
        public static final int AppCompatTheme_actionModeTheme = 0xefa;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 0xefb;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 0xefc;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 0xefd;
        public static final int AppCompatTheme_activityChooserViewStyle = 0xefe;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0xeff;
        /**
         * The step from 0xeff to 0xf00 is a plain increment by one, and the run has no gap where
         * the hex digits carry.
         */
        public static final int AppCompatTheme_alertDialogCenterButtons = 0xf00;
        public static final int AppCompatTheme_alertDialogStyle = 0xf01;
        public static final int AppCompatTheme_alertDialogTheme = 0xf02;
        /**
         * This name sorts after alertDialogTheme because 'l' (108) < 'n' (110) in "al"/"an", and
         * before autoCompleteTextViewStyle because 'n' < 'u'. Values 0xf02, 0xf03 and 0xf04 follow
         * that order.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 0xf03;
        public static final int AppCompatTheme_android_windowIsFloating = 0xf04;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 0xf05;
        public static final int AppCompatTheme_borderlessButtonStyle = 0xf06;
        public static final int AppCompatTheme_buttonBarButtonStyle = 0xf07;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0xf08;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0xf09;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0xf0a;
        public static final int AppCompatTheme_buttonBarStyle = 0xf0b;
        public static final int AppCompatTheme_buttonStyle = 0xf0c;
        public static final int AppCompatTheme_buttonStyleSmall = 0xf0d;
        public static final int AppCompatTheme_checkboxStyle = 0xf0e;
        public static final int AppCompatTheme_checkedTextViewStyle = 0xf0f;
        public static final int AppCompatTheme_colorAccent = 0xf10;
        public static final int AppCompatTheme_colorBackgroundFloating = 0xf11;
        public static final int AppCompatTheme_colorButtonNormal = 0xf12;
        public static final int AppCompatTheme_colorControlActivated = 0xf13;
        public static final int AppCompatTheme_colorControlHighlight = 0xf14;
        public static final int AppCompatTheme_colorControlNormal = 0xf15;
        public static final int AppCompatTheme_colorError = 0xf16;
        public static final int AppCompatTheme_colorPrimary = 0xf17;
        public static final int AppCompatTheme_colorPrimaryDark = 0xf18;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 0xf19;
        public static final int AppCompatTheme_controlBackground = 0xf1a;
        public static final int AppCompatTheme_dialogCornerRadius = 0xf1b;
        public static final int AppCompatTheme_dialogPreferredPadding = 0xf1c;
        public static final int AppCompatTheme_dialogTheme = 0xf1d;
        public static final int AppCompatTheme_dividerHorizontal = 0xf1e;
        public static final int AppCompatTheme_dividerVertical = 0xf1f;
        public static final int AppCompatTheme_dropDownListViewStyle = 0xf20;
        /**
         * The sort is case-sensitive. dropDownListViewStyle (0xf20) comes before
         * dropdownListPreferredItemHeight (0xf21) because at the fifth character 'D' (68) is below
         * 'd' (100).
         */
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0xf21;
        public static final int AppCompatTheme_editTextBackground = 0xf22;
        public static final int AppCompatTheme_editTextColor = 0xf23;
        public static final int AppCompatTheme_editTextStyle = 0xf24;
        public static final int AppCompatTheme_homeAsUpIndicator = 0xf25;
        public static final int AppCompatTheme_imageButtonStyle = 0xf26;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0xf27;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0xf28;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0xf29;
        public static final int AppCompatTheme_listDividerAlertDialog = 0xf2a;
        public static final int AppCompatTheme_listMenuViewStyle = 0xf2b;
        public static final int AppCompatTheme_listPopupWindowStyle = 0xf2c;
        public static final int AppCompatTheme_listPreferredItemHeight = 0xf2d;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 0xf2e;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 0xf2f;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0xf30;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0xf31;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 0xf32;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 0xf33;
        public static final int AppCompatTheme_panelBackground = 0xf34;
        public static final int AppCompatTheme_panelMenuListTheme = 0xf35;
        public static final int AppCompatTheme_panelMenuListWidth = 0xf36;
        public static final int AppCompatTheme_popupMenuStyle = 0xf37;
        public static final int AppCompatTheme_popupWindowStyle = 0xf38;
        public static final int AppCompatTheme_radioButtonStyle = 0xf39;
        public static final int AppCompatTheme_ratingBarStyle = 0xf3a;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 0xf3b;
        public static final int AppCompatTheme_ratingBarStyleSmall = 0xf3c;
        public static final int AppCompatTheme_searchViewStyle = 0xf3d;
        public static final int AppCompatTheme_seekBarStyle = 0xf3e;
        public static final int AppCompatTheme_selectableItemBackground = 0xf3f;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0xf40;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 0xf41;
        public static final int AppCompatTheme_spinnerStyle = 0xf42;
        public static final int AppCompatTheme_switchStyle = 0xf43;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0xf44;
        public static final int AppCompatTheme_textAppearanceListItem = 0xf45;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 0xf46;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 0xf47;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0xf48;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0xf49;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0xf4a;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0xf4b;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 0xf4c;
        public static final int AppCompatTheme_textColorSearchUrl = 0xf4d;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0xf4e;
        public static final int AppCompatTheme_toolbarStyle = 0xf4f;
        public static final int AppCompatTheme_tooltipForegroundColor = 0xf50;
        public static final int AppCompatTheme_tooltipFrameBackground = 0xf51;
        public static final int AppCompatTheme_viewInflaterClass = 0xf52;
        public static final int AppCompatTheme_windowActionBar = 0xf53;
        public static final int AppCompatTheme_windowActionBarOverlay = 0xf54;
        public static final int AppCompatTheme_windowActionModeOverlay = 0xf55;
        public static final int AppCompatTheme_windowFixedHeightMajor = 0xf56;
        public static final int AppCompatTheme_windowFixedHeightMinor = 0xf57;
        public static final int AppCompatTheme_windowFixedWidthMajor = 0xf58;
        public static final int AppCompatTheme_windowFixedWidthMinor = 0xf59;
        public static final int AppCompatTheme_windowMinWidthMajor = 0xf5a;
        public static final int AppCompatTheme_windowMinWidthMinor = 0xf5b;
        public static final int AppCompatTheme_windowNoTitle = 0xf5c;
        /**
         * Badge holds 0xf5d–0xf68, twelve entries. horizontalOffset precedes
         * horizontalOffsetWithText because the shorter name sorts first.
         */
        public static final int Badge_backgroundColor = 0xf5d;
        public static final int Badge_badgeGravity = 0xf5e;
        public static final int Badge_badgeRadius = 0xf5f;
        public static final int Badge_badgeTextColor = 0xf60;
        public static final int Badge_badgeWidePadding = 0xf61;
        public static final int Badge_badgeWithTextRadius = 0xf62;
        public static final int Badge_horizontalOffset = 0xf63;
        public static final int Badge_horizontalOffsetWithText = 0xf64;
        public static final int Badge_maxCharacterCount = 0xf65;
        public static final int Badge_number = 0xf66;
        public static final int Badge_verticalOffset = 0xf67;
        public static final int Badge_verticalOffsetWithText = 0xf68;
        /**
         * BaseProgressIndicator takes 0xf69–0xf71, nine entries, starting with its single android_
         * attribute.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 0xf69;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0xf6a;
        public static final int BaseProgressIndicator_indicatorColor = 0xf6b;
        public static final int BaseProgressIndicator_minHideDelay = 0xf6c;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0xf6d;
        public static final int BaseProgressIndicator_showDelay = 0xf6e;
        public static final int BaseProgressIndicator_trackColor = 0xf6f;
        public static final int BaseProgressIndicator_trackCornerRadius = 0xf70;
        public static final int BaseProgressIndicator_trackThickness = 0xf71;
        /**
         * BottomAppBar spans 0xf72–0xf7d, twelve entries, including three
         * padding…SystemWindowInsets attributes.
         */
        public static final int BottomAppBar_backgroundTint = 0xf72;
        public static final int BottomAppBar_elevation = 0xf73;
        public static final int BottomAppBar_fabAlignmentMode = 0xf74;
        public static final int BottomAppBar_fabAnimationMode = 0xf75;
        public static final int BottomAppBar_fabCradleMargin = 0xf76;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0xf77;
        public static final int BottomAppBar_fabCradleVerticalOffset = 0xf78;
        public static final int BottomAppBar_hideOnScroll = 0xf79;
        public static final int BottomAppBar_navigationIconTint = 0xf7a;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0xf7b;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0xf7c;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0xf7d;
        /**
         * BottomNavigationView has only two entries, 0xf7e and 0xf7f.
         */
        public static final int BottomNavigationView_android_minHeight = 0xf7e;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0xf7f;
        /**
         * BottomSheetBehavior_Layout covers 0xf80–0xf91 (0xf91 − 0xf80 = 17, so 18 entries).
         * android_, backgroundTint, behavior_, gesture…, padding… and shape… names are mixed in
         * one alphabetical run.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 0xf80;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 0xf81;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0xf82;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0xf83;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0xf84;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0xf85;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0xf86;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0xf87;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0xf88;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0xf89;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0xf8a;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0xf8b;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 0xf8c;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 0xf8d;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 0xf8e;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 0xf8f;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0xf90;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0xf91;
        /**
         * ButtonBarLayout has a single entry, 0xf92.
         */
        public static final int ButtonBarLayout_allowStacking = 0xf92;
        /**
         * CardView spans 0xf93–0xf9f, thirteen entries. android_minHeight precedes
         * android_minWidth because 'H' (72) < 'W' (87).
         */
        public static final int CardView_android_minHeight = 0xf93;
        public static final int CardView_android_minWidth = 0xf94;
        public static final int CardView_cardBackgroundColor = 0xf95;
        public static final int CardView_cardCornerRadius = 0xf96;
        public static final int CardView_cardElevation = 0xf97;
        public static final int CardView_cardMaxElevation = 0xf98;
        public static final int CardView_cardPreventCornerOverlap = 0xf99;
        public static final int CardView_cardUseCompatPadding = 0xf9a;
        /**
         * contentPadding (0xf9b) precedes its Bottom, Left, Right and Top variants because a name
         * that is a prefix of another sorts first.
         */
        public static final int CardView_contentPadding = 0xf9b;
        public static final int CardView_contentPaddingBottom = 0xf9c;
        public static final int CardView_contentPaddingLeft = 0xf9d;
        public static final int CardView_contentPaddingRight = 0xf9e;
        public static final int CardView_contentPaddingTop = 0xf9f;
        /**
         * Carousel takes 0xfa0–0xfa9, ten entries. carousel_touchUpMode comes before
         * carousel_touchUp_dampeningFactor because 'M' (77) < '_' (95).
         */
        public static final int Carousel_carousel_backwardTransition = 0xfa0;
        public static final int Carousel_carousel_emptyViewsBehavior = 0xfa1;
        public static final int Carousel_carousel_firstView = 0xfa2;
        public static final int Carousel_carousel_forwardTransition = 0xfa3;
        public static final int Carousel_carousel_infinite = 0xfa4;
        public static final int Carousel_carousel_nextState = 0xfa5;
        public static final int Carousel_carousel_previousState = 0xfa6;
        public static final int Carousel_carousel_touchUpMode = 0xfa7;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 0xfa8;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 0xfa9;
        /**
         * Chip runs 0xfaa–0xfb8, fifteen entries, with the seven android_ attributes ahead of
         * checkedIcon.
         */
        public static final int Chip_android_checkable = 0xfaa;
        public static final int Chip_android_ellipsize = 0xfab;
        public static final int Chip_android_maxWidth = 0xfac;
        public static final int Chip_android_text = 0xfad;
        public static final int Chip_android_textAppearance = 0xfae;
        public static final int Chip_android_textColor = 0xfaf;
        public static final int Chip_android_textSize = 0xfb0;
        public static final int Chip_checkedIcon = 0xfb1;
        public static final int Chip_checkedIconEnabled = 0xfb2;
        public static final int Chip_checkedIconTint = 0xfb3;
        public static final int Chip_checkedIconVisible = 0xfb4;
        public static final int Chip_chipBackgroundColor = 0xfb5;
        public static final int Chip_chipCornerRadius = 0xfb6;
        public static final int Chip_chipEndPadding = 0xfb7;
        public static final int Chip_chipIcon = 0xfb8;
        /**
         * ChipGroup starts at 0xfd4, and no constant in this class holds 0xfb9 through 0xfd3 (27
         * values). Runs are therefore not contiguous across groups, and a new value must be
         * checked against both the hex and decimal runs before use.
         */
        public static final int ChipGroup_checkedChip = 0xfd4;
        public static final int ChipGroup_chipSpacing = 0xfd5;
        public static final int ChipGroup_chipSpacingHorizontal = 0xfd6;
        public static final int ChipGroup_chipSpacingVertical = 0xfd7;
        public static final int ChipGroup_selectionRequired = 0xfd8;
        public static final int ChipGroup_singleLine = 0xfd9;
        public static final int ChipGroup_singleSelection = 0xfda;
        /**
         * From here values are written in decimal. 5421 lies well above the last hex value, 0xfda
         * (4058). Transform holds 5421–5424.
         */
        public static final int Transform_android_translationX = 5421;
        public static final int Transform_android_translationY = 5422;
        public static final int Transform_android_translationZ = 5423;
        public static final int Transform_transformPivotTarget = 5424;

        /**
         * Transition holds 5425–5435, eleven entries, with android_id sorting ahead of
         * autoTransition.
         */
        public static final int Transition_android_id = 5425;
        public static final int Transition_autoTransition = 5426;
        public static final int Transition_constraintSetEnd = 5427;
        public static final int Transition_constraintSetStart = 5428;
        public static final int Transition_duration = 5429;
        public static final int Transition_layoutDuringTransition = 5430;
        public static final int Transition_motionInterpolator = 5431;
        public static final int Transition_pathMotionArc = 5432;
        public static final int Transition_staggered = 5433;
        public static final int Transition_transitionDisable = 5434;
        public static final int Transition_transitionFlags = 5435;

        /**
         * Variant takes 5436–5440. region_heightLessThan precedes region_heightMoreThan because
         * 'L' (76) < 'M' (77), and the same holds for the width pair.
         */
        public static final int Variant_constraints = 5436;
        public static final int Variant_region_heightLessThan = 5437;
        public static final int Variant_region_heightMoreThan = 5438;
        public static final int Variant_region_widthLessThan = 5439;
        public static final int Variant_region_widthMoreThan = 5440;

        /**
         * The View group holds 5441–5445. View_android_theme (5442) and View_theme (5445) are two
         * separate fields with different values.
         */
        public static final int View_android_focusable = 5441;
        public static final int View_android_theme = 5442;
        public static final int View_paddingEnd = 5443;
        public static final int View_paddingStart = 5444;
        public static final int View_theme = 5445;

        /**
         * ViewBackgroundHelper (5446–5448) follows the View group, because the shorter group name
         * "View" ranks first.
         */
        public static final int ViewBackgroundHelper_android_background = 5446;
        public static final int ViewBackgroundHelper_backgroundTint = 5447;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5448;

        /**
         * ViewPager2 takes 5449, between ViewBackgroundHelper and ViewStubCompat by the 'B' < 'P'
         * < 'S' order.
         */
        public static final int ViewPager2_android_orientation = 5449;

        /**
         * ViewStubCompat holds 5450–5452: android_id, android_inflatedId, android_layout.
         */
        public static final int ViewStubCompat_android_id = 5450;
        public static final int ViewStubCompat_android_inflatedId = 5451;
        public static final int ViewStubCompat_android_layout = 5452;

        /**
         * ViewTransition holds 5453–5467, fifteen entries. SharedValue and SharedValueId come
         * before android_id because uppercase 'S' (83) is below lowercase 'a' (97).
         */
        public static final int ViewTransition_SharedValue = 5453;
        public static final int ViewTransition_SharedValueId = 5454;
        public static final int ViewTransition_android_id = 5455;
        public static final int ViewTransition_clearsTag = 5456;
        public static final int ViewTransition_duration = 5457;
        public static final int ViewTransition_ifTagNotSet = 5458;
        public static final int ViewTransition_ifTagSet = 5459;
        public static final int ViewTransition_motionInterpolator = 5460;
        public static final int ViewTransition_motionTarget = 5461;
        public static final int ViewTransition_onStateTransition = 5462;
        public static final int ViewTransition_pathMotionArc = 5463;
        public static final int ViewTransition_setsTag = 5464;
        public static final int ViewTransition_transitionDisable = 5465;
        public static final int ViewTransition_upDuration = 5466;
        public static final int ViewTransition_viewTransitionMode = 5467;

        /**
         * include_constraintSet (5468) follows every View group because lowercase 'i' (105) is
         * above uppercase 'V' (86).
         */
        public static final int include_constraintSet = 5468;

        /**
         * The zxing_camera_preview group holds 5469–5472. The group name itself contains
         * underscores, so each field name carries the zxing_ prefix twice.
         */
        public static final int zxing_camera_preview_zxing_framing_rect_height = 5469;
        public static final int zxing_camera_preview_zxing_framing_rect_width = 5470;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 5471;
        public static final int zxing_camera_preview_zxing_use_texture_view = 5472;

        /**
         * The zxing_finder group takes 5473–5476; camera_preview comes first because 'c' < 'f'.
         */
        public static final int zxing_finder_zxing_possible_result_points = 5473;
        public static final int zxing_finder_zxing_result_view = 5474;
        public static final int zxing_finder_zxing_viewfinder_laser = 5475;
        public static final int zxing_finder_zxing_viewfinder_mask = 5476;

        /**
         * At 5477 this is the highest value in this class. Any constant added after it must not
         * reuse a number from 5421 up.
         */
        public static final int zxing_view_zxing_scanner_layout = 5477;

    }

    /**
     * Holds 248 constants, 2904 through 3151, each one above the entry before it with no gap.
     * Blank lines only group related names and skip no values.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 2904;
        public static final int AlertDialog_AppCompat_Light = 2905;
        /**
         * Sits between AlertDialog_* and Animation_*. "Al" precedes "An" ('l' 108 < 'n' 110), and
         * "And" precedes "Ani" ('d' 100 < 'i' 105).
         */
        public static final int AndroidThemeColorAccentYellow = 2906;
        public static final int Animation_AppCompat_Dialog = 2907;
        public static final int Animation_AppCompat_DropDownUp = 2908;
        public static final int Animation_AppCompat_Tooltip = 2909;
        public static final int Animation_Design_BottomSheetDialog = 2910;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2911;

        /**
         * The Base_ block begins at 2912 and runs through 3136, everything up to Basic_.
         */
        public static final int Base_AlertDialog_AppCompat = 2912;
        public static final int Base_AlertDialog_AppCompat_Light = 2913;
        public static final int Base_Animation_AppCompat_Dialog = 2914;
        public static final int Base_Animation_AppCompat_DropDownUp = 2915;
        public static final int Base_Animation_AppCompat_Tooltip = 2916;
        public static final int Base_CardView = 2917;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2918) precedes
         * Base_DialogWindowTitle_AppCompat (2919) because after the shared "Title", 'B' (66) is
         * below '_' (95).
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2918;
        public static final int Base_DialogWindowTitle_AppCompat = 2919;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2920;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2921;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2922;

        /**
         * Base_TextAppearance_AppCompat_* spans 2923–2967, 45 entries. The bare name sorts first
         * because it is a prefix of the rest.
         */
        public static final int Base_TextAppearance_AppCompat = 2923;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2924;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2925;
        public static final int Base_TextAppearance_AppCompat_Button = 2926;
        public static final int Base_TextAppearance_AppCompat_Caption = 2927;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2928;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2929;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2930;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2931;
        public static final int Base_TextAppearance_AppCompat_Headline = 2932;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2933;
        public static final int Base_TextAppearance_AppCompat_Large = 2934;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2935;
        /**
         * The Light_Widget entry (2936) comes after Large_Inverse (2935) because "La" < "Li".
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2936;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2937;
        public static final int Base_TextAppearance_AppCompat_Medium = 2938;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2939;
        public static final int Base_TextAppearance_AppCompat_Menu = 2940;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2941;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2942;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2943;
        public static final int Base_TextAppearance_AppCompat_Small = 2944;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2945;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2946;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2947;
        public static final int Base_TextAppearance_AppCompat_Title = 2948;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2949;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2950;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2951;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2952;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2953;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2954;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2955;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2956;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2957;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2958;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2959;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2960;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2961;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2962;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2963;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2964;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2965;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2966;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2967;

        /**
         * The Base_TextAppearance_MaterialComponents_* entries (2968–2971) follow the AppCompat
         * ones because 'A' < 'M'.
         */
        public static final int Base_TextAppearance_MaterialComponents_Badge = 2968;
        public static final int Base_TextAppearance_MaterialComponents_Button = 2969;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2970;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2971;

        /**
         * The Base_TextAppearance_Widget_* entries (2972–2974) come after the MaterialComponents
         * ones because 'M' < 'W'.
         */
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2972;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2973;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2974;

        /**
         * Base_ThemeOverlay_* (2975–2986) precedes Base_Theme_* (2987) because 'O' (79) is below
         * '_' (95) after the shared "Theme".
         */
        public static final int Base_ThemeOverlay_AppCompat = 2975;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2976;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2977;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2978;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2979;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2980;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2981;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2982;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2983;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2984;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2985;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2986;

        /**
         * Base_Theme_AppCompat_* runs 2987–3000, fourteen entries. Dialog_Alert (2991) comes after
         * DialogWhenLarge (2990) because 'W' (87) < '_' (95).
         */
        public static final int Base_Theme_AppCompat = 2987;
        public static final int Base_Theme_AppCompat_CompactMenu = 2988;
        public static final int Base_Theme_AppCompat_Dialog = 2989;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2990;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2991;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2992;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2993;
        public static final int Base_Theme_AppCompat_Light = 2994;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2995;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2996;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2997;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2998;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2999;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3000;

        /**
         * Base_Theme_MaterialComponents_* without the Light segment spans 3001–3009; the Light
         * variants follow at 3010–3019.
         */
        public static final int Base_Theme_MaterialComponents = 3001;
        public static final int Base_Theme_MaterialComponents_Bridge = 3002;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 3003;
        public static final int Base_Theme_MaterialComponents_Dialog = 3004;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3005;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3006;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 3007;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3008;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3009;

        public static final int Base_Theme_MaterialComponents_Light = 3010;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 3011;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3012;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3013;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 3014;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3015;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3016;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 3017;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3018;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3019;

        /**
         * Version segments compare as text, not as numbers. V11 (3020), V12, V14, V21, V22, V23,
         * V26 and V28 all come before V7 (3057) because their first digit, '1' or '2', is below
         * '7'.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 3020;
        public static final int Base_V11_Theme_AppCompat_Dialog = 3021;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 3022;

        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 3023;
        public static final int Base_V12_Widget_AppCompat_EditText = 3024;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 3025;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3026;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3027;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3028;

        /**
         * Base_V14_Theme_* (3029–3037) follows Base_V14_ThemeOverlay_* for the same 'O' < '_'
         * reason seen at 2975.
         */
        public static final int Base_V14_Theme_MaterialComponents = 3029;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 3030;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 3031;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 3032;
        public static final int Base_V14_Theme_MaterialComponents_Light = 3033;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3034;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3035;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3036;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 3037;

        /**
         * Base_V21_* holds ten entries, 3038–3047, with overlays first, then AppCompat themes,
         * then MaterialComponents themes.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3038;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 3039;
        public static final int Base_V21_Theme_AppCompat = 3040;
        public static final int Base_V21_Theme_AppCompat_Dialog = 3041;
        public static final int Base_V21_Theme_AppCompat_Light = 3042;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3043;
        public static final int Base_V21_Theme_MaterialComponents = 3044;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 3045;
        public static final int Base_V21_Theme_MaterialComponents_Light = 3046;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 3047;

        /**
         * V22, V23, V26 and V28 each contribute two or three entries, 3048–3056, in that text
         * order.
         */
        public static final int Base_V22_Theme_AppCompat = 3048;
        public static final int Base_V22_Theme_AppCompat_Light = 3049;

        public static final int Base_V23_Theme_AppCompat = 3050;
        public static final int Base_V23_Theme_AppCompat_Light = 3051;

        public static final int Base_V26_Theme_AppCompat = 3052;
        public static final int Base_V26_Theme_AppCompat_Light = 3053;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 3054;

        public static final int Base_V28_Theme_AppCompat = 3055;
        public static final int Base_V28_Theme_AppCompat_Light = 3056;

        /**
         * Base_V7_* (3057–3064) follows V28 because '7' (55) is above '2' (50), even though 7 is
         * the smaller number.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3057;
        public static final int Base_V7_Theme_AppCompat = 3058;
        public static final int Base_V7_Theme_AppCompat_Dialog = 3059;
        public static final int Base_V7_Theme_AppCompat_Light = 3060;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3061;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3062;
        public static final int Base_V7_Widget_AppCompat_EditText = 3063;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 3064;

        /**
         * Base_Widget_AppCompat_* spans 3065–3122, 58 entries, the longest consecutive family in
         * this class.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 3065;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 3066;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 3067;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 3068;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 3069;
        public static final int Base_Widget_AppCompat_ActionButton = 3070;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 3071;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 3072;
        public static final int Base_Widget_AppCompat_ActionMode = 3073;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 3074;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 3075;
        /**
         * Button (3076), ButtonBar (3077) and ButtonBar_AlertDialog (3078) precede
         * Button_Borderless (3079) because after "Button", 'B' (66) is below '_' (95).
         */
        public static final int Base_Widget_AppCompat_Button = 3076;
        public static final int Base_Widget_AppCompat_ButtonBar = 3077;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3078;
        public static final int Base_Widget_AppCompat_Button_Borderless = 3079;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 3080;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 3081;
        public static final int Base_Widget_AppCompat_Button_Colored = 3082;
        public static final int Base_Widget_AppCompat_Button_Small = 3083;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 3084;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 3085;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 3086;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 3087;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 3088;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 3089;
        public static final int Base_Widget_AppCompat_EditText = 3090;
        public static final int Base_Widget_AppCompat_ImageButton = 3091;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 3092;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 3093;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 3094;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 3095;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 3096;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 3097;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 3098;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 3099;
        public static final int Base_Widget_AppCompat_ListMenuView = 3100;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 3101;
        public static final int Base_Widget_AppCompat_ListView = 3102;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 3103;
        public static final int Base_Widget_AppCompat_ListView_Menu = 3104;
        public static final int Base_Widget_AppCompat_PopupMenu = 3105;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 3106;
        public static final int Base_Widget_AppCompat_PopupWindow = 3107;
        public static final int Base_Widget_AppCompat_ProgressBar = 3108;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 3109;
        public static final int Base_Widget_AppCompat_RatingBar = 3110;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 3111;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 3112;
        public static final int Base_Widget_AppCompat_SearchView = 3113;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 3114;
        public static final int Base_Widget_AppCompat_SeekBar = 3115;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 3116;
        public static final int Base_Widget_AppCompat_Spinner = 3117;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 3118;
        public static final int Base_Widget_AppCompat_TextView = 3119;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 3120;
        public static final int Base_Widget_AppCompat_Toolbar = 3121;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 3122;

        /**
         * Base_Widget_Design_TabLayout (3123) sits between the AppCompat and MaterialComponents
         * widget entries because 'A' < 'D' < 'M'.
         */
        public static final int Base_Widget_Design_TabLayout = 3123;

        /**
         * Base_Widget_MaterialComponents_* holds 3124–3136, thirteen entries, ending the Base_
         * block.
         */
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 3124;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 3125;
        public static final int Base_Widget_MaterialComponents_Chip = 3126;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 3127;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 3128;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 3129;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 3130;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 3131;
        public static final int Base_Widget_MaterialComponents_Slider = 3132;
        public static final int Base_Widget_MaterialComponents_Snackbar = 3133;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 3134;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 3135;
        public static final int Base_Widget_MaterialComponents_TextView = 3136;

        /**
         * Basic_* (3137–3142) follows all Base_* entries because "Base" and "Basi" differ at 'e'
         * (101) < 'i' (105).
         */
        public static final int Basic_AlertDialog = 3137;
        public static final int Basic_EditText = 3138;
        public static final int Basic_Spinner = 3139;
        public static final int Basic_Spinner_Dropdown = 3140;
        public static final int Basic_Spinner_Item = 3141;
        public static final int Basic_Spinner_TextAppearance = 3142;

        /**
         * CardView is a style name here and also a styleable group prefix. The two live in
         * different nested classes, so style.CardView and styleable.CardView_* never clash even
         * though the names overlap.
         */
        public static final int CardView = 3143;
        public static final int CardView_Dark = 3144;
        public static final int CardView_Light = 3145;

        /**
         * EmptyTheme (3146) sits between the CardView and Food_ styles in plain alphabetical
         * order.
         */
        public static final int EmptyTheme = 3146;

        /**
         * Food_* holds 3147–3151. Food_Button_Green, Orange and Red follow Food_Button in 'G' <
         * 'O' < 'R' order, and 3151 is the last style value.
         */
        public static final int Food_ActionBar = 3147;
        public static final int Food_Button = 3148;
        public static final int Food_Button_Green = 3149;
        public static final int Food_Button_Orange = 3150;
        public static final int Food_Button_Red = 3151;

    }


  /**
   * Holds 180 constants, 34 through 213, each one above the last (213 − 34 = 179).
   */
  public static final class attr {
    /**
     * ConstraintRotate, SharedValue and SharedValueId come first because uppercase letters sort
     * below lowercase ones.
     */
    public static final int ConstraintRotate = 34;
    public static final int SharedValue = 35;
    public static final int SharedValueId = 36;
    public static final int actionBarDivider = 37;
    public static final int actionBarItemBackground = 38;
    public static final int actionBarPopupTheme = 39;
    public static final int actionBarSize = 40;
    public static final int actionBarSplitStyle = 41;
    public static final int actionBarStyle = 42;
    public static final int actionBarTabBarStyle = 43;
    public static final int actionBarTabStyle = 44;
    public static final int actionBarTabTextStyle = 45;
    public static final int actionBarTheme = 46;
    public static final int actionBarWidgetTheme = 47;
    public static final int actionButtonStyle = 48;
    public static final int actionDropDownStyle = 49;
    public static final int actionLayout = 50;
    public static final int actionMenuTextAppearance = 51;
    public static final int actionMenuTextColor = 52;
    public static final int actionModeBackground = 53;
    public static final int actionModeCloseButtonStyle = 54;
    public static final int actionModeCloseContentDescription = 55;
    public static final int actionModeCloseDrawable = 56;
    public static final int actionModeCopyDrawable = 57;
    public static final int actionModeCutDrawable = 58;
    public static final int actionModeFindDrawable = 59;
    public static final int actionModePasteDrawable = 60;
    public static final int actionModePopupWindowStyle = 61;
    public static final int actionModeSelectAllDrawable = 62;
    public static final int actionModeShareDrawable = 63;
    public static final int actionModeSplitBackground = 64;
    public static final int actionModeStyle = 65;
    public static final int actionModeTheme = 66;
    public static final int actionModeWebSearchDrawable = 67;
    public static final int actionOverflowButtonStyle = 68;
    public static final int actionOverflowMenuStyle = 69;
    public static final int actionProviderClass = 70;
    public static final int actionTextColorAlpha = 71;
    public static final int actionViewClass = 72;
    public static final int activityChooserViewStyle = 73;
    public static final int alertDialogButtonGroupStyle = 74;
    public static final int alertDialogCenterButtons = 75;
    public static final int alertDialogStyle = 76;
    public static final int alertDialogTheme = 77;
    public static final int allowStacking = 78;
    public static final int alpha = 79;
    public static final int alphabeticModifiers = 80;
    public static final int altSrc = 81;
    public static final int animateCircleAngleTo = 82;
    /**
     * animateRelativeTo (83) and animate_relativeTo (84) are separate fields with different
     * values, ordered by 'R' (82) < '_' (95). Mixing them up compiles without error but yields a
     * different number.
     */
    public static final int animateRelativeTo = 83;
    public static final int animate_relativeTo = 84;
    public static final int animationMode = 85;
    public static final int appBarLayoutStyle = 86;
    public static final int applyMotionScene = 87;
    public static final int arcMode = 88;
    public static final int arrowHeadLength = 89;
    public static final int arrowShaftLength = 90;
    public static final int attributeName = 91;
    public static final int autoCompleteMode = 92;
    public static final int autoCompleteTextViewStyle = 93;
    public static final int autoSizeMaxTextSize = 94;
    public static final int autoSizeMinTextSize = 95;
    public static final int autoSizePresetSizes = 96;
    public static final int autoSizeStepGranularity = 97;
    public static final int autoSizeTextType = 98;
    public static final int autoTransition = 99;
    /**
     * background (100) precedes backgroundColor and the other background* names because a name
     * that is a prefix of another sorts first.
     */
    public static final int background = 100;
    public static final int backgroundColor = 101;
    public static final int backgroundInsetBottom = 102;
    public static final int backgroundInsetEnd = 103;
    public static final int backgroundInsetStart = 104;
    public static final int backgroundInsetTop = 105;
    public static final int backgroundOverlayColorAlpha = 106;
    public static final int backgroundSplit = 107;
    public static final int backgroundStacked = 108;
    public static final int backgroundTint = 109;
    public static final int backgroundTintMode = 110;
    public static final int badgeGravity = 111;
    public static final int badgeRadius = 112;
    public static final int badgeStyle = 113;
    public static final int badgeTextColor = 114;
    public static final int badgeWidePadding = 115;
    public static final int badgeWithTextRadius = 116;
    public static final int barLength = 117;
    public static final int barrierAllowsGoneWidgets = 118;
    public static final int barrierDirection = 119;
    public static final int barrierMargin = 120;
    /**
     * The behavior_* names (121–131) match attribute names used in styleable's
     * BottomSheetBehavior_Layout group, but the values differ: behavior_draggable is 123 here and
     * 0xf83 there. An attr constant cannot stand in for a styleable one.
     */
    public static final int behavior_autoHide = 121;
    public static final int behavior_autoShrink = 122;
    public static final int behavior_draggable = 123;
    public static final int behavior_expandedOffset = 124;
    public static final int behavior_fitToContents = 125;
    public static final int behavior_halfExpandedRatio = 126;
    public static final int behavior_hideable = 127;
    public static final int behavior_overlapTop = 128;
    public static final int behavior_peekHeight = 129;
    public static final int behavior_saveFlags = 130;
    public static final int behavior_skipCollapsed = 131;
    public static final int blendSrc = 132;
    public static final int borderRound = 133;
    public static final int borderRoundPercent = 134;
    public static final int borderWidth = 135;
    public static final int borderlessButtonStyle = 136;
    public static final int bottomAppBarStyle = 137;
    public static final int bottomNavigationStyle = 138;
    public static final int bottomSheetDialogTheme = 139;
    public static final int bottomSheetStyle = 140;
    public static final int boxBackgroundColor = 141;
    public static final int boxBackgroundMode = 142;
    public static final int boxCollapsedPaddingTop = 143;
    public static final int boxCornerRadiusBottomEnd = 144;
    public static final int boxCornerRadiusBottomStart = 145;
    public static final int boxCornerRadiusTopEnd = 146;
    public static final int boxCornerRadiusTopStart = 147;
    public static final int boxStrokeColor = 148;
    public static final int boxStrokeErrorColor = 149;
    public static final int boxStrokeWidth = 150;
    public static final int boxStrokeWidthFocused = 151;
    public static final int brightness = 152;
    public static final int buttonBarButtonStyle = 153;
    public static final int buttonBarNegativeButtonStyle = 154;
    public static final int buttonBarNeutralButtonStyle = 155;
    public static final int buttonBarPositiveButtonStyle = 156;
    public static final int buttonBarStyle = 157;
    public static final int buttonCompat = 158;
    public static final int buttonGravity = 159;
    public static final int buttonIconDimen = 160;
    public static final int buttonPanelSideLayout = 161;
    public static final int buttonStyle = 162;
    public static final int buttonStyleSmall = 163;
    public static final int buttonTint = 164;
    public static final int buttonTintMode = 165;
    public static final int cardBackgroundColor = 166;
    public static final int cardCornerRadius = 167;
    public static final int cardElevation = 168;
    public static final int cardForegroundColor = 169;
    public static final int cardMaxElevation = 170;
    public static final int cardPreventCornerOverlap = 171;
    public static final int cardUseCompatPadding = 172;
    public static final int cardViewStyle = 173;
    /**
     * The ten carousel_* entries (174–183) appear in the same order as styleable's
     * Carousel_carousel_* entries (0xfa0–0xfa9). The order matches, but the numbers do not.
     */
    public static final int carousel_backwardTransition = 174;
    public static final int carousel_emptyViewsBehavior = 175;
    public static final int carousel_firstView = 176;
    public static final int carousel_forwardTransition = 177;
    public static final int carousel_infinite = 178;
    public static final int carousel_nextState = 179;
    public static final int carousel_previousState = 180;
    public static final int carousel_touchUpMode = 181;
    public static final int carousel_touchUp_dampeningFactor = 182;
    public static final int carousel_touchUp_velocityThreshold = 183;
    public static final int chainUseRtl = 184;
    public static final int checkboxStyle = 185;
    public static final int checkedButton = 186;
    public static final int checkedChip = 187;
    public static final int checkedIcon = 188;
    public static final int checkedIconEnabled = 189;
    public static final int checkedIconMargin = 190;
    public static final int checkedIconSize = 191;
    public static final int checkedIconTint = 192;
    public static final int checkedIconVisible = 193;
    public static final int checkedTextViewStyle = 194;
    /**
     * The chip* attributes run 195–213. chipGroupStyle (198) sits between chipEndPadding and
     * chipIcon because 'G' < 'I'.
     */
    public static final int chipBackgroundColor = 195;
    public static final int chipCornerRadius = 196;
    public static final int chipEndPadding = 197;
    public static final int chipGroupStyle = 198;
    public static final int chipIcon = 199;
    public static final int chipIconEnabled = 200;
    public static final int chipIconSize = 201;
    public static final int chipIconTint = 202;
    public static final int chipIconVisible = 203;
    public static final int chipMinHeight = 204;
    public static final int chipMinTouchTargetSize = 205;
    public static final int chipSpacing = 206;
    public static final int chipSpacingHorizontal = 207;
    public static final int chipSpacingVertical = 208;
    public static final int chipStandaloneStyle = 209;
    public static final int chipStartPadding = 210;
    public static final int chipStrokeColor = 211;
    public static final int chipStrokeWidth = 212;
    /**
     * chipStyle (213) is the highest value in this class.
     */
    public static final int chipStyle = 213;
  }

  /**
   * Holds ten entries, 1058 through 1067.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1058;
    public static final int abc_allow_stacked_button_bar = 1059;
    public static final int abc_config_actionMenuItemAllCaps = 1060;
    public static final int abc_config_closeDialogWhenTouchOutside = 1061;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1062;
    /**
     * The three enable_system_* entries take 1063–1065, in alphabetical order alarm, foreground,
     * job.
     */
    public static final int enable_system_alarm_service_default = 1063;
    public static final int enable_system_foreground_service_default = 1064;
    public static final int enable_system_job_service_default = 1065;
    public static final int mtrl_btn_textappearance_all_caps = 1066;
    /**
     * At 1067, the last boolean sits directly below the first color value, 1068, so the bool and
     * color runs abut with no gap. Adding a boolean here would need a number outside both runs.
     */
    public static final int workmanager_test_configuration = 1067;
  }

  /**
   * Holds 264 constants, 1068 through 1331 (1331 − 1068 = 263, plus one), each one above the entry
   * before it.
   */
  public static final class color {
    /**
     * The abc_* colors take 1068–1094; _dark variants precede _light ones because 'd' < 'l'.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 1068;
    public static final int abc_background_cache_hint_selector_material_light = 1069;
    public static final int abc_btn_colored_borderless_text_material = 1070;
    public static final int abc_btn_colored_text_material = 1071;
    public static final int abc_color_highlight_material = 1072;
    public static final int abc_decor_view_status_guard = 1073;
    public static final int abc_decor_view_status_guard_light = 1074;
    public static final int abc_hint_foreground_material_dark = 1075;
    public static final int abc_hint_foreground_material_light = 1076;
    public static final int abc_input_method_navigation_guard = 1077;
    public static final int abc_primary_text_disable_only_material_dark = 1078;
    public static final int abc_primary_text_disable_only_material_light = 1079;
    public static final int abc_primary_text_material_dark = 1080;
    public static final int abc_primary_text_material_light = 1081;
    public static final int abc_search_url_text = 1082;
    public static final int abc_search_url_text_normal = 1083;
    public static final int abc_search_url_text_pressed = 1084;
    public static final int abc_search_url_text_selected = 1085;
    public static final int abc_secondary_text_material_dark = 1086;
    public static final int abc_secondary_text_material_light = 1087;
    public static final int abc_tint_btn_checkable = 1088;
    public static final int abc_tint_default = 1089;
    public static final int abc_tint_edittext = 1090;
    public static final int abc_tint_seek_thumb = 1091;
    public static final int abc_tint_spinner = 1092;
    public static final int abc_tint_switch_thumb = 1093;
    public static final int abc_tint_switch_track = 1094;
    public static final int accent_material_dark = 1095;
    public static final int accent_material_light = 1096;
    /**
     * The androidx_core_* entries (1097–1098) follow accent_* because "ac" < "an".
     */
    public static final int androidx_core_ripple_material_light = 1097;
    public static final int androidx_core_secondary_text_default_material_light = 1098;
    public static final int background_floating_material_dark = 1099;
    public static final int background_floating_material_light = 1100;
    public static final int background_material_dark = 1101;
    public static final int background_material_light = 1102;
    /**
     * Names such as basic_text_color, black and blue sit in the same value sequence as the
     * library-style names around them, with no separate range.
     */
    public static final int basic_text_color = 1103;
    public static final int black = 1104;
    public static final int blue = 1105;
    public static final int blue_dark = 1106;
    public static final int bright_foreground_disabled_material_dark = 1107;
    public static final int bright_foreground_disabled_material_light = 1108;
    public static final int bright_foreground_inverse_material_dark = 1109;
    public static final int bright_foreground_inverse_material_light = 1110;
    public static final int bright_foreground_material_dark = 1111;
    public static final int bright_foreground_material_light = 1112;
    public static final int button_material_dark = 1113;
    public static final int button_material_light = 1114;
    public static final int cardview_dark_background = 1115;
    public static final int cardview_light_background = 1116;
    public static final int cardview_shadow_end_color = 1117;
    public static final int cardview_shadow_start_color = 1118;
    public static final int checkbox_themeable_attribute_color = 1119;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark (1120–1122) are color constants. They differ
     * from the styleable AppCompatTheme_colorAccent (0xf10) and the others, which live in another
     * class with other values.
     */
    public static final int colorAccent = 1120;
    public static final int colorPrimary = 1121;
    public static final int colorPrimaryDark = 1122;
    /**
     * The design_* entries span 1123–1160. design_dark_default_* comes before design_default_*
     * because 'a' < 'e' at "da"/"de".
     */
    public static final int design_bottom_navigation_shadow_color = 1123;
    public static final int design_box_stroke_color = 1124;
    public static final int design_dark_default_color_background = 1125;
    public static final int design_dark_default_color_error = 1126;
    public static final int design_dark_default_color_on_background = 1127;
    public static final int design_dark_default_color_on_error = 1128;
    public static final int design_dark_default_color_on_primary = 1129;
    public static final int design_dark_default_color_on_secondary = 1130;
    public static final int design_dark_default_color_on_surface = 1131;
    public static final int design_dark_default_color_primary = 1132;
    public static final int design_dark_default_color_primary_dark = 1133;
    public static final int design_dark_default_color_primary_variant = 1134;
    public static final int design_dark_default_color_secondary = 1135;
    public static final int design_dark_default_color_secondary_variant = 1136;
    public static final int design_dark_default_color_surface = 1137;
    public static final int design_default_color_background = 1138;
    public static final int design_default_color_error = 1139;
    public static final int design_default_color_on_background = 1140;
    public static final int design_default_color_on_error = 1141;
    public static final int design_default_color_on_primary = 1142;
    public static final int design_default_color_on_secondary = 1143;
    public static final int design_default_color_on_surface = 1144;
    public static final int design_default_color_primary = 1145;
    public static final int design_default_color_primary_dark = 1146;
    public static final int design_default_color_primary_variant = 1147;
    public static final int design_default_color_secondary = 1148;
    public static final int design_default_color_secondary_variant = 1149;
    public static final int design_default_color_surface = 1150;
    public static final int design_error = 1151;
    public static final int design_fab_shadow_end_color = 1152;
    public static final int design_fab_shadow_mid_color = 1153;
    public static final int design_fab_shadow_start_color = 1154;
    public static final int design_fab_stroke_end_inner_color = 1155;
    public static final int design_fab_stroke_end_outer_color = 1156;
    public static final int design_fab_stroke_top_inner_color = 1157;
    public static final int design_fab_stroke_top_outer_color = 1158;
    public static final int design_icon_tint = 1159;
    public static final int design_snackbar_background_color = 1160;
    public static final int dim_foreground_disabled_material_dark = 1161;
    public static final int dim_foreground_disabled_material_light = 1162;
    public static final int dim_foreground_material_dark = 1163;
    public static final int dim_foreground_material_light = 1164;
    public static final int error_color_material_dark = 1165;
    public static final int error_color_material_light = 1166;
    public static final int flash_button_text_color = 1167;
    public static final int foreground_material_dark = 1168;
    public static final int foreground_material_light = 1169;
    public static final int gray = 1170;
    public static final int gray_dark = 1171;
    public static final int gray_medium_dark = 1172;
    public static final int green = 1173;
    public static final int green_dark = 1174;
    public static final int highlighted_text_material_dark = 1175;
    public static final int highlighted_text_material_light = 1176;
    public static final int light_gray = 1177;
    public static final int light_gray_dark = 1178;
    public static final int line_divider = 1179;
    /**
     * material_* covers 1180–1214. Grey shades sort as text, so material_grey_50 (1189) comes
     * after material_grey_300 (1188) because '5' > '3'.
     */
    public static final int material_blue_grey_800 = 1180;
    public static final int material_blue_grey_900 = 1181;
    public static final int material_blue_grey_950 = 1182;
    public static final int material_cursor_color = 1183;
    public static final int material_deep_teal_200 = 1184;
    public static final int material_deep_teal_500 = 1185;
    public static final int material_divider_color = 1186;
    public static final int material_grey_100 = 1187;
    public static final int material_grey_300 = 1188;
    public static final int material_grey_50 = 1189;
    public static final int material_grey_600 = 1190;
    public static final int material_grey_800 = 1191;
    public static final int material_grey_850 = 1192;
    public static final int material_grey_900 = 1193;
    public static final int material_on_background_disabled = 1194;
    public static final int material_on_background_emphasis_high_type = 1195;
    public static final int material_on_background_emphasis_medium = 1196;
    public static final int material_on_primary_disabled = 1197;
    public static final int material_on_primary_emphasis_high_type = 1198;
    public static final int material_on_primary_emphasis_medium = 1199;
    public static final int material_on_surface_disabled = 1200;
    public static final int material_on_surface_emphasis_high_type = 1201;
    public static final int material_on_surface_emphasis_medium = 1202;
    public static final int material_on_surface_stroke = 1203;
    public static final int material_slider_active_tick_marks_color = 1204;
    public static final int material_slider_active_track_color = 1205;
    public static final int material_slider_halo_color = 1206;
    public static final int material_slider_inactive_tick_marks_color = 1207;
    public static final int material_slider_inactive_track_color = 1208;
    public static final int material_slider_thumb_color = 1209;
    public static final int material_timepicker_button_background = 1210;
    public static final int material_timepicker_button_stroke = 1211;
    public static final int material_timepicker_clock_text_color = 1212;
    public static final int material_timepicker_clockface = 1213;
    public static final int material_timepicker_modebutton_tint = 1214;
    /**
     * The mtrl_* colors run 1215–1265, fifty-one entries.
     */
    public static final int mtrl_btn_bg_color_selector = 1215;
    public static final int mtrl_btn_ripple_color = 1216;
    public static final int mtrl_btn_stroke_color_selector = 1217;
    public static final int mtrl_btn_text_btn_bg_color_selector = 1218;
    public static final int mtrl_btn_text_btn_ripple_color = 1219;
    public static final int mtrl_btn_text_color_disabled = 1220;
    public static final int mtrl_btn_text_color_selector = 1221;
    public static final int mtrl_btn_transparent_bg_color = 1222;
    public static final int mtrl_calendar_item_stroke_color = 1223;
    public static final int mtrl_calendar_selected_range = 1224;
    public static final int mtrl_card_view_foreground = 1225;
    public static final int mtrl_card_view_ripple = 1226;
    public static final int mtrl_chip_background_color = 1227;
    public static final int mtrl_chip_close_icon_tint = 1228;
    public static final int mtrl_chip_surface_color = 1229;
    public static final int mtrl_chip_text_color = 1230;
    public static final int mtrl_choice_chip_background_color = 1231;
    public static final int mtrl_choice_chip_ripple_color = 1232;
    public static final int mtrl_choice_chip_text_color = 1233;
    public static final int mtrl_error = 1234;
    public static final int mtrl_fab_bg_color_selector = 1235;
    public static final int mtrl_fab_icon_text_color_selector = 1236;
    public static final int mtrl_fab_ripple_color = 1237;
    public static final int mtrl_filled_background_color = 1238;
    public static final int mtrl_filled_icon_tint = 1239;
    public static final int mtrl_filled_stroke_color = 1240;
    public static final int mtrl_indicator_text_color = 1241;
    public static final int mtrl_navigation_bar_colored_item_tint = 1242;
    public static final int mtrl_navigation_bar_colored_ripple_color = 1243;
    public static final int mtrl_navigation_bar_item_tint = 1244;
    public static final int mtrl_navigation_bar_ripple_color = 1245;
    public static final int mtrl_navigation_item_background_color = 1246;
    public static final int mtrl_navigation_item_icon_tint = 1247;
    public static final int mtrl_navigation_item_text_color = 1248;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 1249;
    public static final int mtrl_on_surface_ripple_color = 1250;
    public static final int mtrl_outlined_icon_tint = 1251;
    public static final int mtrl_outlined_stroke_color = 1252;
    public static final int mtrl_popupmenu_overlay_color = 1253;
    public static final int mtrl_scrim_color = 1254;
    public static final int mtrl_tabs_colored_ripple_color = 1255;
    public static final int mtrl_tabs_icon_color_selector = 1256;
    public static final int mtrl_tabs_icon_color_selector_colored = 1257;
    public static final int mtrl_tabs_legacy_text_color_selector = 1258;
    public static final int mtrl_tabs_ripple_color = 1259;
    public static final int mtrl_text_btn_text_color_selector = 1260;
    public static final int mtrl_textinput_default_box_stroke_color = 1261;
    public static final int mtrl_textinput_disabled_color = 1262;
    public static final int mtrl_textinput_filled_box_default_background_color = 1263;
    public static final int mtrl_textinput_focused_box_stroke_color = 1264;
    public static final int mtrl_textinput_hovered_box_stroke_color = 1265;
    /**
     * navy (1266) and navy_dark follow mtrl_* because 'm' < 'n'.
     */
    public static final int navy = 1266;
    public static final int navy_dark = 1267;
    public static final int notification_action_color_filter = 1268;
    public static final int notification_icon_bg_color = 1269;
    public static final int notification_material_background_media_default_color = 1270;
    public static final int orange = 1271;
    public static final int orange_dark = 1272;
    public static final int primary_dark_material_dark = 1273;
    public static final int primary_dark_material_light = 1274;
    public static final int primary_material_dark = 1275;
    public static final int primary_material_light = 1276;
    public static final int primary_text_default_material_dark = 1277;
    public static final int primary_text_default_material_light = 1278;
    public static final int primary_text_disabled_material_dark = 1279;
    public static final int primary_text_disabled_material_light = 1280;
    public static final int purple = 1281;
    public static final int purple_dark = 1282;
    public static final int radiobutton_themeable_attribute_color = 1283;
    public static final int really_dark_gray = 1284;
    public static final int red = 1285;
    public static final int red_dark = 1286;
    public static final int ripple_material_dark = 1287;
    public static final int ripple_material_light = 1288;
    public static final int secondary_text_default_material_dark = 1289;
    public static final int secondary_text_default_material_light = 1290;
    public static final int secondary_text_disabled_material_dark = 1291;
    /**
     * The norvolin_* entries that follow hold 1293–1305, even though 'n' sorts below 's'. In this
     * class file order and name order part ways here, and the values follow file order, so a
     * name's alphabetical place cannot be used to predict its value.
     */
    public static final int secondary_text_disabled_material_light = 1292;
    /**
     * The entries from here to 443 differ only after their shared prefix and keep the same
     * ascending order. norvolin_primary_dark follows norvolin_med_primary because 'p' is below 'm'
     * only after the shorter common part, where 'p' (112) exceeds 'm' (109).
     */
    public static final int norvolin_background_color = 1293;
    /**
     * norvolin_common_* holds 1294–1299: error, ok, primary, primary_dark, primary_light, warning.
     */
    public static final int norvolin_common_error = 1294;
    public static final int norvolin_common_ok = 1295;
    public static final int norvolin_common_primary = 1296;
    public static final int norvolin_common_primary_dark = 1297;
    public static final int norvolin_common_primary_light = 1298;
    public static final int norvolin_common_warning = 1299;
    /**
     * The eco, food and med entries take 1300–1304, in alphabetical order by that segment.
     */
    public static final int norvolin_eco_primary = 1300;
    public static final int norvolin_food_primary = 1301;
    public static final int norvolin_food_primary_dark = 1302;
    public static final int norvolin_food_primary_light = 1303;
    public static final int norvolin_med_primary = 1304;
    /**
     * At 1305 this is the last norvolin_ value, and switch_thumb_* resumes at 1306 with no gap.
     */
    public static final int norvolin_primary_dark = 1305;
    public static final int switch_thumb_disabled_material_dark = 1306;
    public static final int switch_thumb_disabled_material_light = 1307;
    public static final int switch_thumb_material_dark = 1308;
    public static final int switch_thumb_material_light = 1309;
    public static final int switch_thumb_normal_material_dark = 1310;
    public static final int switch_thumb_normal_material_light = 1311;
    /**
     * test_color and the two test_mtrl_calendar_day entries occupy 1312–1314.
     */
    public static final int test_color = 1312;
    public static final int test_mtrl_calendar_day = 1313;
    public static final int test_mtrl_calendar_day_selected = 1314;
    public static final int tooltip_background_dark = 1315;
    public static final int tooltip_background_light = 1316;
    /**
     * turqoise (1317) and turqoise_dark (1318) sit between tooltip_* and white, in plain
     * alphabetical order by their spelling.
     */
    public static final int turqoise = 1317;
    public static final int turqoise_dark = 1318;
    public static final int white = 1319;
    public static final int yellow = 1320;
    public static final int yellow_dark = 1321;
    /**
     * zxing_custom_* (1322–1325) precedes zxing_possible_result_points (1326) because 'c' < 'p'.
     */
    public static final int zxing_custom_possible_result_points = 1322;
    public static final int zxing_custom_result_view = 1323;
    public static final int zxing_custom_viewfinder_laser = 1324;
    public static final int zxing_custom_viewfinder_mask = 1325;
    public static final int zxing_possible_result_points = 1326;
    public static final int zxing_result_view = 1327;
    public static final int zxing_status_text = 1328;
    public static final int zxing_transparent = 1329;
    public static final int zxing_viewfinder_laser = 1330;
    /**
     * At 1331 this is the highest color value. The last zxing_ entries follow viewfinder_laser
     * then viewfinder_mask by 'l' < 'm'.
     */
    public static final int zxing_viewfinder_mask = 1331;
  }
}
