package com.norvolin.android.core;

/**
 * Resource ID constants, grouped in nested classes by resource type.
 */
public final class R2 {

  /**
   * Attribute IDs. Every field in R2 is a static final int set from a literal, which makes it a
   * compile-time constant. Java copies such values into each class that reads them, so a class
   * compiled against an old value keeps that value until it is recompiled too. The same rule lets
   * these fields serve as switch case labels and annotation arguments, where a value read at run
   * time would not compile.
   */
  public static final class attr {
    /**
     * Entries run in case-sensitive ASCII order of their names, with each value one above the one
     * before. Capitalised names therefore come before every lowercase name, which is why this
     * entry opens the group at 34 ahead of actionBarDivider.
     */
    public static final int ConstraintRotate = 34;
    public static final int SharedValue = 35;
    /**
     * SharedValueId comes after SharedValue because a name that is a prefix of another sorts
     * first. Later pairs such as buttonStyle and buttonStyleSmall follow the same rule.
     */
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
    /**
     * The next three names share the prefix animate, and they sort by the character after it. 'C'
     * and 'R' are below '_' in ASCII, so both capitalised forms come before the underscore form.
     */
    public static final int animateCircleAngleTo = 82;
    public static final int animateRelativeTo = 83;
    /**
     * This constant and animateRelativeTo on the line above are separate entries with separate
     * values, 84 and 83. Their names differ only by the underscore, so one cannot stand in for the
     * other.
     */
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
     * The behavior_ names sort as one block because '_' is below every lowercase letter. That
     * places them after barrierMargin and before blendSrc.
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
    /**
     * borderWidth comes before borderlessButtonStyle because 'W' (87) is below 'l' (108) in ASCII.
     * The order compares raw character codes and ignores word boundaries.
     */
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
    public static final int carousel_backwardTransition = 174;
    public static final int carousel_emptyViewsBehavior = 175;
    public static final int carousel_firstView = 176;
    public static final int carousel_forwardTransition = 177;
    public static final int carousel_infinite = 178;
    public static final int carousel_nextState = 179;
    public static final int carousel_previousState = 180;
    public static final int carousel_touchUpMode = 181;
    /**
     * carousel_touchUp_dampeningFactor comes before carousel_touchUp_velocityThreshold because 'd'
     * is below 'v'. Both come after carousel_touchUpMode because 'M' (77) is below '_' (95).
     */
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
     * Last attribute value. The group holds 213 - 34 + 1 = 180 entries with no repeated value.
     * Because each value is one above the previous, no two attribute names share an ID.
     */
    public static final int chipStyle = 213;
  }

  /**
   * Boolean resource IDs. This group starts at 1058, above the highest attribute value of 213, so
   * no value here matches any attr value.
   */
  public static final class bool {
    /**
     * The abc_ names sort as one block at the head of the group, again in case-sensitive order.
     * abc_config_actionMenuItemAllCaps comes before abc_config_closeDialogWhenTouchOutside because
     * 'a' is below 'c'.
     */
    public static final int abc_action_bar_embed_tabs = 1058;
    public static final int abc_allow_stacked_button_bar = 1059;
    public static final int abc_config_actionMenuItemAllCaps = 1060;
    public static final int abc_config_closeDialogWhenTouchOutside = 1061;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1062;
    public static final int enable_system_alarm_service_default = 1063;
    public static final int enable_system_foreground_service_default = 1064;
    public static final int enable_system_job_service_default = 1065;
    public static final int mtrl_btn_textappearance_all_caps = 1066;
    /**
     * Last boolean value. The group holds 1067 - 1058 + 1 = 10 entries. The color group continues
     * at 1068, so the bool and color ranges touch but do not overlap.
     */
    public static final int workmanager_test_configuration = 1067;
  }

  /**
   * Color resource IDs, running from 1068 to 1331. They follow the same ordering and step-by-one
   * rule as the groups above. A given int value therefore appears in at most one group across the
   * whole class.
   */
  public static final class color {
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
    public static final int androidx_core_ripple_material_light = 1097;
    public static final int androidx_core_secondary_text_default_material_light = 1098;
    public static final int background_floating_material_dark = 1099;
    public static final int background_floating_material_light = 1100;
    public static final int background_material_dark = 1101;
    public static final int background_material_light = 1102;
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
     * colorAccent, colorPrimary and colorPrimaryDark sit after checkbox_themeable_attribute_color
     * and before design_ because the ordering is by name alone. A name's place here says nothing
     * about what the color looks like.
     */
    public static final int colorAccent = 1120;
    public static final int colorPrimary = 1121;
    public static final int colorPrimaryDark = 1122;
    /**
     * The design_dark_default_color_ names all come before the design_default_color_ names. At the
     * first differing character, 'd' in dark is below the 'd' of default only after matching "d",
     * then 'a' (97) in dark is below 'e' (101) in default.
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
    public static final int material_blue_grey_800 = 1180;
    public static final int material_blue_grey_900 = 1181;
    public static final int material_blue_grey_950 = 1182;
    public static final int material_cursor_color = 1183;
    public static final int material_deep_teal_200 = 1184;
    public static final int material_deep_teal_500 = 1185;
    public static final int material_divider_color = 1186;
    public static final int material_grey_100 = 1187;
    public static final int material_grey_300 = 1188;
    /**
     * material_grey_50 comes after material_grey_300 and before material_grey_600. Names compare
     * character by character, and '5' falls between '3' and '6', so the digits do not sort by
     * numeric size.
     */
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
    public static final int secondary_text_disabled_material_light = 1292;
    /**
     * The entries from here to 443 differ only after their shared prefix and keep the same
     * ascending order. norvolin_primary_dark follows norvolin_med_primary because 'p' is below 'm'
     * only after the shorter common part, where 'p' (112) exceeds 'm' (109).
     */
    public static final int norvolin_background_color = 1293;
    public static final int norvolin_common_error = 1294;
    public static final int norvolin_common_ok = 1295;
    public static final int norvolin_common_primary = 1296;
    public static final int norvolin_common_primary_dark = 1297;
    public static final int norvolin_common_primary_light = 1298;
    public static final int norvolin_common_warning = 1299;
    public static final int norvolin_eco_primary = 1300;
    public static final int norvolin_food_primary = 1301;
    public static final int norvolin_food_primary_dark = 1302;
    public static final int norvolin_food_primary_light = 1303;
    public static final int norvolin_med_primary = 1304;
    public static final int norvolin_primary_dark = 1305;
    public static final int switch_thumb_disabled_material_dark = 1306;
    public static final int switch_thumb_disabled_material_light = 1307;
    public static final int switch_thumb_material_dark = 1308;
    public static final int switch_thumb_material_light = 1309;
    public static final int switch_thumb_normal_material_dark = 1310;
    public static final int switch_thumb_normal_material_light = 1311;
    /**
     * test_color, test_mtrl_calendar_day and test_mtrl_calendar_day_selected are ordinary entries
     * like the rest. Each has its own value in the same sequence, so nothing sets them apart from
     * the other constants.
     */
    public static final int test_color = 1312;
    public static final int test_mtrl_calendar_day = 1313;
    public static final int test_mtrl_calendar_day_selected = 1314;
    public static final int tooltip_background_dark = 1315;
    public static final int tooltip_background_light = 1316;
    public static final int turqoise = 1317;
    public static final int turqoise_dark = 1318;
    public static final int white = 1319;
    public static final int yellow = 1320;
    public static final int yellow_dark = 1321;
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
     * Last color value. The group holds 1331 - 1068 + 1 = 264 entries. Across all three groups
     * that makes 180 + 10 + 264 = 454 constants, each with a different value.
     */
    public static final int zxing_viewfinder_mask = 1331;
  }
}
