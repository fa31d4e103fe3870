package com.norvolin.android.core;

/**
 * Every field in both nested classes is a static final int set from a literal, so Java treats it
 * as a compile-time constant. Each class that reads one gets the number copied in when it
 * compiles. Changing a value here does not reach callers that are already compiled until they are
 * rebuilt. Because they are constant expressions, these fields can also be used as switch case
 * labels and annotation arguments.
 */
public final class R2 {
    /**
     * Values run from 5421 to 5477 with no gaps, one per field, in the same order as the sorted
     * names. Each value must stay unique within this class. Two equal constants used as labels in
     * one switch would not compile as duplicate case labels.
     */
    public static final class styleable {
        /**
         * Names follow the pattern group_attribute. An android_ part right after the group marks
         * an attribute from the platform namespace, so Transform_android_translationX and a plain
         * translationX attribute would be separate entries.
         */
        public static final int Transform_android_translationX = 5421;
        public static final int Transform_android_translationY = 5422;
        public static final int Transform_android_translationZ = 5423;
        public static final int Transform_transformPivotTarget = 5424;

        /**
         * The suffixes duration, motionInterpolator, pathMotionArc, transitionDisable and
         * android_id also appear under ViewTransition with different numbers. For example,
         * Transition_duration is 5429 and ViewTransition_duration is 5457. Only the group prefix
         * tells them apart, so match on the whole name.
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

        public static final int Variant_constraints = 5436;
        public static final int Variant_region_heightLessThan = 5437;
        public static final int Variant_region_heightMoreThan = 5438;
        public static final int Variant_region_widthLessThan = 5439;
        public static final int Variant_region_widthMoreThan = 5440;

        /**
         * View_android_theme (5442) and View_theme (5445) are separate constants. Code that
         * handles one does not cover the other.
         */
        public static final int View_android_focusable = 5441;
        public static final int View_android_theme = 5442;
        public static final int View_paddingEnd = 5443;
        public static final int View_paddingStart = 5444;
        public static final int View_theme = 5445;

        public static final int ViewBackgroundHelper_android_background = 5446;
        public static final int ViewBackgroundHelper_backgroundTint = 5447;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5448;

        public static final int ViewPager2_android_orientation = 5449;

        public static final int ViewStubCompat_android_id = 5450;
        public static final int ViewStubCompat_android_inflatedId = 5451;
        public static final int ViewStubCompat_android_layout = 5452;

        /**
         * Sorting is by character code, so uppercase comes before lowercase. That is why
         * SharedValue and SharedValueId come before android_id in this group.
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
         * This name and the zxing ones start with a lowercase letter, so they sort after every
         * capitalised group and take the highest numbers. A new entry added in sorted position
         * moves every later number up by one.
         */
        public static final int include_constraintSet = 5468;

        /**
         * The group name is zxing_camera_preview, and the attribute name itself begins with
         * zxing_. That is why the prefix appears twice in these names.
         */
        public static final int zxing_camera_preview_zxing_framing_rect_height = 5469;
        public static final int zxing_camera_preview_zxing_framing_rect_width = 5470;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 5471;
        public static final int zxing_camera_preview_zxing_use_texture_view = 5472;

        public static final int zxing_finder_zxing_possible_result_points = 5473;
        public static final int zxing_finder_zxing_result_view = 5474;
        public static final int zxing_finder_zxing_viewfinder_laser = 5475;
        public static final int zxing_finder_zxing_viewfinder_mask = 5476;

        public static final int zxing_view_zxing_scanner_layout = 5477;

    }

    /**
     * Values run from 2904 to 3151 with no gaps and do not overlap the 5421–5477 range in
     * styleable. Following Android resource naming, a dot in a style name becomes an underscore
     * here. For example, a style written Base.Theme.AppCompat.Light maps to
     * Base_Theme_AppCompat_Light.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 2904;
        public static final int AlertDialog_AppCompat_Light = 2905;
        public static final int AndroidThemeColorAccentYellow = 2906;
        public static final int Animation_AppCompat_Dialog = 2907;
        public static final int Animation_AppCompat_DropDownUp = 2908;
        public static final int Animation_AppCompat_Tooltip = 2909;
        public static final int Animation_Design_BottomSheetDialog = 2910;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2911;

        public static final int Base_AlertDialog_AppCompat = 2912;
        public static final int Base_AlertDialog_AppCompat_Light = 2913;
        public static final int Base_Animation_AppCompat_Dialog = 2914;
        public static final int Base_Animation_AppCompat_DropDownUp = 2915;
        public static final int Base_Animation_AppCompat_Tooltip = 2916;
        public static final int Base_CardView = 2917;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2918) comes before
         * Base_DialogWindowTitle_AppCompat (2919). The sort compares 'B' (66) against '_' (95),
         * not word lengths.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2918;
        public static final int Base_DialogWindowTitle_AppCompat = 2919;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2920;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2921;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2922;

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

        public static final int Base_TextAppearance_MaterialComponents_Badge = 2968;
        public static final int Base_TextAppearance_MaterialComponents_Button = 2969;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2970;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2971;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2972;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2973;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2974;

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
         * The V-numbered groups sort as text, not as numbers. That is why V11, V12, V14, V21, V22,
         * V23, V26 and V28 all come before V7 (3057–3064), since '7' is greater than '2'.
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

        public static final int Base_V14_Theme_MaterialComponents = 3029;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 3030;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 3031;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 3032;
        public static final int Base_V14_Theme_MaterialComponents_Light = 3033;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3034;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3035;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3036;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 3037;

        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3038;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 3039;
        /**
         * Base_V21_Theme_AppCompat (3040), Base_V22_Theme_AppCompat (3048) and the others with the
         * same tail are separate constants. Picking one does not pick up the others.
         */
        public static final int Base_V21_Theme_AppCompat = 3040;
        public static final int Base_V21_Theme_AppCompat_Dialog = 3041;
        public static final int Base_V21_Theme_AppCompat_Light = 3042;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3043;
        public static final int Base_V21_Theme_MaterialComponents = 3044;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 3045;
        public static final int Base_V21_Theme_MaterialComponents_Light = 3046;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 3047;

        public static final int Base_V22_Theme_AppCompat = 3048;
        public static final int Base_V22_Theme_AppCompat_Light = 3049;

        public static final int Base_V23_Theme_AppCompat = 3050;
        public static final int Base_V23_Theme_AppCompat_Light = 3051;

        public static final int Base_V26_Theme_AppCompat = 3052;
        public static final int Base_V26_Theme_AppCompat_Light = 3053;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 3054;

        public static final int Base_V28_Theme_AppCompat = 3055;
        public static final int Base_V28_Theme_AppCompat_Light = 3056;

        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3057;
        public static final int Base_V7_Theme_AppCompat = 3058;
        public static final int Base_V7_Theme_AppCompat_Dialog = 3059;
        public static final int Base_V7_Theme_AppCompat_Light = 3060;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3061;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3062;
        public static final int Base_V7_Widget_AppCompat_EditText = 3063;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 3064;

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

        public static final int Base_Widget_Design_TabLayout = 3123;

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

        public static final int Basic_AlertDialog = 3137;
        public static final int Basic_EditText = 3138;
        public static final int Basic_Spinner = 3139;
        public static final int Basic_Spinner_Dropdown = 3140;
        public static final int Basic_Spinner_Item = 3141;
        public static final int Basic_Spinner_TextAppearance = 3142;

        /**
         * CardView (3143) is a field in its own right, and CardView_Dark and CardView_Light sort
         * right after it. The shorter name comes first because a name sorts before any longer name
         * it is the start of.
         */
        public static final int CardView = 3143;
        public static final int CardView_Dark = 3144;
        public static final int CardView_Light = 3145;

        public static final int EmptyTheme = 3146;

        /**
         * Food_Button_Green, Food_Button_Orange and Food_Button_Red follow Food_Button in the same
         * prefix order, so each colour has its own number, separate from the base entry.
         */
        public static final int Food_ActionBar = 3147;
        public static final int Food_Button = 3148;
        public static final int Food_Button_Green = 3149;
        public static final int Food_Button_Orange = 3150;
        public static final int Food_Button_Red = 3151;

    }
}
