package com.norvolin.android.core;

/**
 * Holds only int constants and no behaviour. Every field is static final with a constant
 * initializer, so javac copies its value into each class that reads it. Changing a value here has
 * no effect on those callers until they are recompiled.
 */
public final class R2 {

    /**
     * Every value in this class is distinct. That lets any of these fields serve as case labels in
     * one switch, and as annotation arguments, since both need constant expressions. A new field
     * that reuses a taken value would make such a switch fail to compile with a duplicate case
     * label.
     */
    public static final class styleable {
        /**
         * This line comes first, but its value 0xe8d falls just after the ActionBar_ run that
         * follows (0xe70 to 0xe8c). Order in the file does not follow value order, so find a free
         * value by checking values, not by reading the last line.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0xe8d;
        /**
         * The ActionBar_ values step by one from 0xe70 to 0xe8c. That is 0xe8c - 0xe70 = 28, so 29
         * constants, one per line down to titleTextStyle.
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
         * The sequence picks up at 0xe8e, skipping 0xe8d, which
         * ActionBarLayout_android_layout_gravity already holds.
         */
        public static final int ActionMenuItemView_android_minWidth = 0xe8e;
        public static final int ActionMode_background = 0xe8f;
        public static final int ActionMode_backgroundSplit = 0xe90;
        public static final int ActionMode_closeItemLayout = 0xe91;
        public static final int ActionMode_height = 0xe92;
        public static final int ActionMode_subtitleTextStyle = 0xe93;
        public static final int ActionMode_titleTextStyle = 0xe94;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0xe95;
        public static final int ActivityChooserView_initialActivityCount = 0xe96;
        public static final int AlertDialog_android_layout = 0xe97;
        public static final int AlertDialog_buttonIconDimen = 0xe98;
        public static final int AlertDialog_buttonPanelSideLayout = 0xe99;
        public static final int AlertDialog_listItemLayout = 0xe9a;
        public static final int AlertDialog_listLayout = 0xe9b;
        public static final int AlertDialog_multiChoiceItemLayout = 0xe9c;
        public static final int AlertDialog_showTitle = 0xe9d;
        public static final int AlertDialog_singleChoiceItemLayout = 0xe9e;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0xe9f;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0xea0;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0xea1;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0xea2;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0xea3;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0xea4;
        public static final int AnimatedStateListDrawableItem_android_drawable = 0xea5;
        public static final int AnimatedStateListDrawableItem_android_id = 0xea6;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0xea7;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0xea8;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0xea9;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0xeaa;
        public static final int AppBarLayout_android_background = 0xeab;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0xeac;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0xead;
        public static final int AppBarLayout_elevation = 0xeae;
        public static final int AppBarLayout_expanded = 0xeaf;
        public static final int AppBarLayout_liftOnScroll = 0xeb0;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0xeb1;
        public static final int AppBarLayout_statusBarForeground = 0xeb2;
        /**
         * The AppBarLayoutStates run (0xeb3 to 0xeb6) sits between the two AppBarLayout runs both
         * in value and in position. So AppBarLayout_Layout starts at 0xeb7, not right after 0xeb2.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0xeb3;
        public static final int AppBarLayoutStates_state_collapsible = 0xeb4;
        public static final int AppBarLayoutStates_state_liftable = 0xeb5;
        public static final int AppBarLayoutStates_state_lifted = 0xeb6;
        public static final int AppBarLayout_Layout_layout_scrollEffect = 0xeb7;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0xeb8;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0xeb9;
        public static final int AppCompatImageView_android_src = 0xeba;
        public static final int AppCompatImageView_srcCompat = 0xebb;
        public static final int AppCompatImageView_tint = 0xebc;
        public static final int AppCompatImageView_tintMode = 0xebd;
        public static final int AppCompatSeekBar_android_thumb = 0xebe;
        public static final int AppCompatSeekBar_tickMark = 0xebf;
        public static final int AppCompatSeekBar_tickMarkTint = 0xec0;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0xec1;
        public static final int AppCompatTextHelper_android_drawableBottom = 0xec2;
        public static final int AppCompatTextHelper_android_drawableEnd = 0xec3;
        public static final int AppCompatTextHelper_android_drawableLeft = 0xec4;
        public static final int AppCompatTextHelper_android_drawableRight = 0xec5;
        public static final int AppCompatTextHelper_android_drawableStart = 0xec6;
        public static final int AppCompatTextHelper_android_drawableTop = 0xec7;
        public static final int AppCompatTextHelper_android_textAppearance = 0xec8;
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
         * AppCompatTheme is the largest run, from 0xede to 0xf5c. That spans 0xf5c - 0xede = 0x7e
         * = 126, so 127 constants with no gaps. A name slotted into alphabetical place here has no
         * free value between its neighbours.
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
        public static final int AppCompatTheme_alertDialogCenterButtons = 0xf00;
        public static final int AppCompatTheme_alertDialogStyle = 0xf01;
        public static final int AppCompatTheme_alertDialogTheme = 0xf02;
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
         * Badge_ starts at 0xf5d, right after the last AppCompatTheme value 0xf5c.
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
        public static final int BaseProgressIndicator_android_indeterminate = 0xf69;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0xf6a;
        public static final int BaseProgressIndicator_indicatorColor = 0xf6b;
        public static final int BaseProgressIndicator_minHideDelay = 0xf6c;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0xf6d;
        public static final int BaseProgressIndicator_showDelay = 0xf6e;
        public static final int BaseProgressIndicator_trackColor = 0xf6f;
        public static final int BaseProgressIndicator_trackCornerRadius = 0xf70;
        public static final int BaseProgressIndicator_trackThickness = 0xf71;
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
        public static final int BottomNavigationView_android_minHeight = 0xf7e;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0xf7f;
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
        public static final int ButtonBarLayout_allowStacking = 0xf92;
        public static final int CardView_android_minHeight = 0xf93;
        public static final int CardView_android_minWidth = 0xf94;
        public static final int CardView_cardBackgroundColor = 0xf95;
        public static final int CardView_cardCornerRadius = 0xf96;
        public static final int CardView_cardElevation = 0xf97;
        public static final int CardView_cardMaxElevation = 0xf98;
        public static final int CardView_cardPreventCornerOverlap = 0xf99;
        public static final int CardView_cardUseCompatPadding = 0xf9a;
        public static final int CardView_contentPadding = 0xf9b;
        public static final int CardView_contentPaddingBottom = 0xf9c;
        public static final int CardView_contentPaddingLeft = 0xf9d;
        public static final int CardView_contentPaddingRight = 0xf9e;
        public static final int CardView_contentPaddingTop = 0xf9f;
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
         * Chip_ covers 0xfaa to 0xfb8, which is 0xfb8 - 0xfaa = 14, so 15 constants.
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
         * ChipGroup_ begins at 0xfd4, not 0xfb9. The 27 values 0xfb9 to 0xfd3 are not assigned in
         * this class, so adjacent lines here do not always hold adjacent values.
         */
        public static final int ChipGroup_checkedChip = 0xfd4;
        public static final int ChipGroup_chipSpacing = 0xfd5;
        public static final int ChipGroup_chipSpacingHorizontal = 0xfd6;
        public static final int ChipGroup_chipSpacingVertical = 0xfd7;
        public static final int ChipGroup_selectionRequired = 0xfd8;
        public static final int ChipGroup_singleLine = 0xfd9;
        public static final int ChipGroup_singleSelection = 0xfda;
    }
}
