/*
 * Declares integer keys for the app's packaged resources, with one nested holder class for each
 * kind of resource (animations, colours, dimensions, drawables, view ids, layouts, strings, styles
 * and more), so other code can name a resource by a constant instead of a bare number. Every
 * holder is final, has a private constructor and has only static members, so none of it runs
 * logic. Most members are int constants. The styleable holder also has int arrays of attribute
 * keys, plus index constants that point into those arrays and must stay in step with them. Each
 * holder's values sit in a numeric band of their own, so a name used in two holders still maps to
 * two different values.
 */
package mx.com.caldalor;

/**
 * Serves only as a namespace, so a key is written as R_2.color.divider or R_2.id.divider. Each
 * static final int here is set from a literal, which makes it a compile-time constant, so javac
 * copies the number into every class that uses it. If a value here changes, callers that are not
 * recompiled keep the old number.
 */
public final class R_2 {
    /**
     * Being private, this constructor stops other code from creating an instance, and being final,
     * the class cannot be subclassed, so it cannot be used as anything but a holder of statics.
     */
    private R_2() {
    }

    /**
     * The three animation keys are consecutive, 2130772014 to 2130772016, and appear in name
     * order, so zoomin_circle sits between zoomin and zoomout.
     */
    public static final class anim {
        /**
         * This is the same guard as the outer class, and every nested holder below repeats it, so
         * none of them can be instantiated.
         */
        private anim() {
        }

        public static final int zoomin = 2130772014;

        public static final int zoomin_circle = 2130772015;

        public static final int zoomout = 2130772016;

    }

    /**
     * Animator keys live in their own holder and band, 2130837507 to 2130837510, so none of these
     * flip values can equal one of the zoom values in anim.
     */
    public static final class animator {
        private animator() {
        }

        public static final int flip_left_in = 2130837507;

        public static final int flip_left_out = 2130837508;

        public static final int flip_right_in = 2130837509;

        public static final int flip_right_out = 2130837510;

    }

    /**
     * The eight array keys run from 2130903040 to 2130903047 with no gaps, in the same order as
     * the names.
     */
    public static final class array {
        private array() {
        }

        public static final int com_google_android_gms_fonts_certs = 2130903040;

        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;

        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

        public static final int facets_texts = 2130903043;

        public static final int mails = 2130903044;

        public static final int months = 2130903045;

        public static final int preloaded_fonts = 2130903046;

        public static final int skills = 2130903047;

    }

    /**
     * Three of these four attribute keys appear again as elements of the styleable arrays:
     * items_visible in CarouselPicker, justClick and title in CustomInputText, and occFontStyle in
     * TextViewOcc. Changing a value here without changing the matching array element leaves the
     * two disagreeing.
     */
    public static final class attr {
        private attr() {
        }

        public static final int items_visible = 2130969210;

        /**
         * The value 2130969211 is the same number stored at index 6 of styleable.CustomInputText,
         * which CustomInputText_justClick selects.
         */
        public static final int justClick = 2130969211;

        /**
         * The value 2130969480 is the only element of styleable.TextViewOcc.
         */
        public static final int occFontStyle = 2130969480;

        /**
         * attr.title is 2130969800 and id.title is 2131363098, so the two share a name but not a
         * value; the holder class in the reference decides which one is meant.
         */
        public static final int title = 2130969800;

    }

    /**
     * Colour keys are listed in name order, and the values rise in that order, for example
     * background is 2131099677 and background_date is 2131099678. Neighbouring names can differ by
     * more than one, for example background_date 2131099678 against background_recommended
     * 2131099683, so a key must never be computed by adding to another key.
     */
    public static final class color {
        private color() {
        }

        public static final int background = 2131099677;

        public static final int background_date = 2131099678;

        public static final int background_recommended = 2131099683;

        public static final int background_toast = 2131099684;

        public static final int base_prim_blue = 2131099685;

        public static final int base_prim_dark = 2131099686;

        public static final int base_prim_darker = 2131099687;

        public static final int base_prim_light = 2131099688;

        public static final int base_prim_lighter = 2131099689;

        public static final int base_sec_dark = 2131099690;

        public static final int base_sec_darker = 2131099691;

        public static final int base_sec_light = 2131099692;

        public static final int base_sec_lighter = 2131099693;

        public static final int base_sec_pink = 2131099694;

        public static final int bg_chat_detail = 2131099695;

        public static final int bg_overlay = 2131099696;

        public static final int bg_overlay_detail_center = 2131099697;

        public static final int bg_overlay_detail_end = 2131099698;

        public static final int bg_overlay_detail_start = 2131099699;

        public static final int bg_overlay_login = 2131099700;

        public static final int bg_skills = 2131099701;

        public static final int bg_skills_selected = 2131099702;

        public static final int black_overlay = 2131099703;

        public static final int border_skills_selected = 2131099704;

        public static final int btn_blue_backgraound = 2131099715;

        public static final int btn_border = 2131099716;

        public static final int btn_login_backgraound = 2131099717;

        public static final int btn_red_backgraound = 2131099718;

        public static final int btn_red_background_pressed = 2131099719;

        public static final int btn_secondary_border = 2131099720;

        public static final int btn_white_border = 2131099721;

        public static final int car_abe_backgraound = 2131099726;

        public static final int car_backgraound = 2131099727;

        public static final int car_strip_backgraound = 2131099728;

        public static final int chat_bubble = 2131099733;

        public static final int check_color = 2131099734;

        public static final int content_050_ink = 2131099763;

        public static final int content_100_ink = 2131099764;

        public static final int content_200_ink = 2131099765;

        public static final int content_300_ink = 2131099766;

        public static final int content_400_ink = 2131099767;

        public static final int content_500_ink = 2131099768;

        public static final int content_600_ink = 2131099769;

        public static final int content_700_ink = 2131099770;

        public static final int content_800_ink = 2131099771;

        public static final int content_900_ink = 2131099772;

        public static final int dialog_overlay = 2131099811;

        /**
         * The name divider also appears in drawable (2131230963), id (2131362168) and style
         * (2132018367), while this colour key is 2131099816. An unqualified divider is therefore
         * ambiguous, so the holder name must always be written out.
         */
        public static final int divider = 2131099816;

        public static final int divider_sections = 2131099817;

        public static final int edit_text_normal = 2131099818;

        public static final int facet_divider = 2131099821;

        public static final int facet_highlight = 2131099822;

        public static final int feedback_info = 2131099823;

        public static final int feedback_info_10 = 2131099824;

        public static final int feedback_negative = 2131099825;

        public static final int feedback_negative_background = 2131099826;

        public static final int feedback_negative_light = 2131099827;

        public static final int feedback_positive = 2131099828;

        public static final int feedback_positive_10 = 2131099829;

        public static final int feedback_positive_20 = 2131099830;

        public static final int feedback_positive_light = 2131099831;

        public static final int feedback_warning = 2131099832;

        public static final int feedback_warning_10 = 2131099833;

        public static final int feedback_warning_light = 2131099834;

        public static final int filter_backgraound = 2131099835;

        public static final int ic_color_menu = 2131099840;

        public static final int ic_color_menu_cv = 2131099841;

        public static final int ink_black = 2131099842;

        public static final int ink_gray = 2131099843;

        public static final int ink_inverse = 2131099844;

        public static final int ink_red = 2131099845;

        public static final int ink_text = 2131099846;

        public static final int ink_watermelon = 2131099847;

        public static final int ink_white = 2131099848;

        public static final int input_background = 2131099849;

        public static final int input_border = 2131099850;

        public static final int input_border_focused = 2131099851;

        public static final int input_disabled_background = 2131099852;

        public static final int notification_border_oval = 2131100508;

        public static final int notification_indicator = 2131100510;

        public static final int notification_indicator_space = 2131100511;

        public static final int number_backgraound = 2131100513;

        public static final int switch_activate = 2131100528;

        public static final int switch_normal = 2131100529;

        public static final int tab_backgraound = 2131100536;

        public static final int tab_indicator = 2131100537;

        public static final int tag_backgraound = 2131100538;

        public static final int tag_skills_backgraound = 2131100539;

        public static final int text_default_black = 2131100540;

        public static final int text_default_blue = 2131100541;

        public static final int text_default_white = 2131100542;

        public static final int text_hint = 2131100543;

        public static final int text_menu = 2131100544;

        public static final int text_secondary_black = 2131100545;

        public static final int text_secundary = 2131100546;

        public static final int toolbar_backgraound = 2131100547;

        public static final int transparent = 2131100550;

        public static final int white_overlay = 2131100567;

    }

    /**
     * Dimension keys are sorted as text, so activity_margin_112 (2131165268) comes before
     * activity_margin_12 (2131165269). The digits belong to the identifier only: the field holds a
     * key such as 2131165275 for activity_margin_16, not a size of 16.
     */
    public static final class dimen {
        private dimen() {
        }

        public static final int activity_margin_1 = 2131165265;

        public static final int activity_margin_10 = 2131165266;

        public static final int activity_margin_11 = 2131165267;

        public static final int activity_margin_112 = 2131165268;

        public static final int activity_margin_12 = 2131165269;

        public static final int activity_margin_120 = 2131165270;

        public static final int activity_margin_13 = 2131165271;

        public static final int activity_margin_14 = 2131165272;

        public static final int activity_margin_144 = 2131165273;

        public static final int activity_margin_15 = 2131165274;

        public static final int activity_margin_16 = 2131165275;

        public static final int activity_margin_164 = 2131165276;

        public static final int activity_margin_17 = 2131165277;

        public static final int activity_margin_18 = 2131165278;

        public static final int activity_margin_19 = 2131165279;

        public static final int activity_margin_190 = 2131165280;

        public static final int activity_margin_2 = 2131165281;

        public static final int activity_margin_20 = 2131165282;

        public static final int activity_margin_22 = 2131165283;

        /**
         * The _23_5 tail is part of the name only, and the field still holds one int key,
         * 2131165284.
         */
        public static final int activity_margin_23_5 = 2131165284;

        public static final int activity_margin_24 = 2131165285;

        public static final int activity_margin_25 = 2131165286;

        public static final int activity_margin_264 = 2131165287;

        public static final int activity_margin_27 = 2131165288;

        public static final int activity_margin_28 = 2131165289;

        public static final int activity_margin_28_5 = 2131165290;

        public static final int activity_margin_30 = 2131165291;

        public static final int activity_margin_32 = 2131165292;

        public static final int activity_margin_34 = 2131165293;

        public static final int activity_margin_36 = 2131165294;

        public static final int activity_margin_37 = 2131165295;

        public static final int activity_margin_4 = 2131165296;

        public static final int activity_margin_40 = 2131165297;

        public static final int activity_margin_44 = 2131165298;

        public static final int activity_margin_47 = 2131165299;

        public static final int activity_margin_48 = 2131165300;

        public static final int activity_margin_5 = 2131165301;

        public static final int activity_margin_50 = 2131165302;

        public static final int activity_margin_52 = 2131165303;

        public static final int activity_margin_56 = 2131165304;

        public static final int activity_margin_6 = 2131165305;

        public static final int activity_margin_60 = 2131165306;

        public static final int activity_margin_61 = 2131165307;

        public static final int activity_margin_63 = 2131165308;

        public static final int activity_margin_64 = 2131165309;

        public static final int activity_margin_68 = 2131165310;

        public static final int activity_margin_7 = 2131165311;

        public static final int activity_margin_70 = 2131165312;

        public static final int activity_margin_74 = 2131165313;

        public static final int activity_margin_8 = 2131165314;

        public static final int activity_margin_80 = 2131165315;

        public static final int activity_margin_83 = 2131165316;

        public static final int activity_margin_9 = 2131165317;

        public static final int activity_margin_94 = 2131165318;

        public static final int activity_padding_1 = 2131165319;

        public static final int activity_padding_10 = 2131165320;

        public static final int activity_padding_12 = 2131165321;

        public static final int activity_padding_16 = 2131165322;

        public static final int activity_padding_18 = 2131165323;

        public static final int activity_padding_19 = 2131165324;

        public static final int activity_padding_2 = 2131165325;

        public static final int activity_padding_20 = 2131165326;

        public static final int activity_padding_21 = 2131165327;

        public static final int activity_padding_22 = 2131165328;

        public static final int activity_padding_24 = 2131165329;

        public static final int activity_padding_28 = 2131165330;

        public static final int activity_padding_3 = 2131165331;

        public static final int activity_padding_4 = 2131165332;

        public static final int activity_padding_43 = 2131165333;

        public static final int activity_padding_5 = 2131165334;

        public static final int activity_padding_6 = 2131165335;

        public static final int activity_padding_72 = 2131165336;

        public static final int activity_padding_8 = 2131165337;

        public static final int button_edit_horizontal_margin = 2131165341;

        public static final int button_edit_vertical_margin = 2131165342;

        public static final int buttons_padding = 2131165343;

        public static final int divider_height = 2131165422;

        public static final int edit_text_padding_horizontal = 2131165423;

        public static final int edit_text_padding_vertical = 2131165424;

        public static final int five_items = 2131165428;

        /**
         * Text ordering again decides the listing order: font_size_2 (2131165436) comes after
         * font_size_18 (2131165435) and before font_size_20 (2131165437).
         */
        public static final int font_size_10 = 2131165429;

        public static final int font_size_12 = 2131165430;

        public static final int font_size_14 = 2131165431;

        public static final int font_size_15 = 2131165432;

        public static final int font_size_16 = 2131165433;

        public static final int font_size_17 = 2131165434;

        public static final int font_size_18 = 2131165435;

        /**
         * font_size_2's value does not relate to the 2 in its name; only its place in name order
         * fixes its value relative to its neighbours.
         */
        public static final int font_size_2 = 2131165436;

        public static final int font_size_20 = 2131165437;

        public static final int font_size_22 = 2131165438;

        public static final int font_size_23 = 2131165439;

        public static final int font_size_24 = 2131165440;

        public static final int font_size_25 = 2131165441;

        public static final int font_size_26 = 2131165442;

        public static final int font_size_32 = 2131165443;

        public static final int font_size_4 = 2131165444;

        public static final int font_size_5 = 2131165445;

        public static final int font_size_6 = 2131165446;

        public static final int font_size_7 = 2131165447;

        public static final int font_size_8 = 2131165448;

        public static final int font_size_9 = 2131165449;

        public static final int general_corner_radius = 2131165450;

        public static final int height_item_menu = 2131165451;

        public static final int item_size_1 = 2131165459;

        public static final int item_size_12 = 2131165460;

        public static final int item_size_120 = 2131165461;

        public static final int item_size_128 = 2131165462;

        public static final int item_size_15 = 2131165463;

        public static final int item_size_16 = 2131165464;

        public static final int item_size_16_7 = 2131165465;

        public static final int item_size_184 = 2131165466;

        public static final int item_size_20 = 2131165467;

        public static final int item_size_22 = 2131165468;

        public static final int item_size_24 = 2131165469;

        public static final int item_size_27 = 2131165470;

        public static final int item_size_28 = 2131165471;

        public static final int item_size_3 = 2131165472;

        public static final int item_size_32 = 2131165473;

        public static final int item_size_320 = 2131165474;

        public static final int item_size_4 = 2131165475;

        public static final int item_size_40 = 2131165476;

        public static final int item_size_45 = 2131165477;

        public static final int item_size_48 = 2131165478;

        public static final int item_size_50 = 2131165479;

        public static final int item_size_56 = 2131165480;

        public static final int item_size_6 = 2131165481;

        public static final int item_size_64 = 2131165482;

        public static final int item_size_74 = 2131165483;

        public static final int item_size_8 = 2131165484;

        public static final int item_size_80 = 2131165485;

        public static final int labels_margin_top = 2131165489;

        public static final int seven_items = 2131166128;

        public static final int skills_level_hight = 2131166129;

        public static final int spinner_item_padding_horizontal = 2131166130;

        public static final int three_items = 2131166135;

        public static final int view_item_hight = 2131166162;

        public static final int view_item_width = 2131166163;

        public static final int wizard_header_measure = 2131166164;

    }

    /**
     * Drawable keys run from 2131230842 to 2131231301 in name order. Several names here also exist
     * in other holders with different values, for example divider and ic_bell, so the drawable
     * holder must be named when one of these is meant.
     */
    public static final class drawable {
        private drawable() {
        }

        public static final int background_buttons_colors_skill = 2131230842;

        public static final int background_circle_blue = 2131230843;

        public static final int background_circle_gray = 2131230844;

        public static final int background_circle_white = 2131230845;

        public static final int background_job_ad_strip = 2131230846;

        public static final int background_job_search_blue = 2131230847;

        public static final int background_onboarding_gradient = 2131230848;

        public static final int background_splash_gradient = 2131230849;

        public static final int background_tag_rounded = 2131230850;

        public static final int background_tag_rounded_red = 2131230851;

        public static final int background_white_gradient = 2131230852;

        public static final int banner_welcome = 2131230853;

        public static final int bg_banner_positive = 2131230854;

        public static final int bg_banner_purple = 2131230855;

        public static final int bg_blueborder_skill_rounded = 2131230856;

        public static final int bg_button_apply = 2131230857;

        public static final int bg_button_light_blue = 2131230858;

        public static final int bg_buttons_blue = 2131230859;

        public static final int bg_buttons_blue_secondary = 2131230860;

        public static final int bg_buttons_blue_secondary_transparent = 2131230861;

        public static final int bg_buttons_blue_transparent = 2131230862;

        public static final int bg_buttons_gray = 2131230863;

        public static final int bg_buttons_locked = 2131230864;

        public static final int bg_buttons_primary = 2131230865;

        public static final int bg_buttons_secondary = 2131230866;

        public static final int bg_chat_message_blue = 2131230867;

        public static final int bg_chat_message_gray = 2131230868;

        public static final int bg_circle_gray_light = 2131230869;

        public static final int bg_cornered_progressbar = 2131230870;

        public static final int bg_facet_blue = 2131230871;

        public static final int bg_gray_circle_ic = 2131230872;

        public static final int bg_gray_gradient_left = 2131230873;

        public static final int bg_gray_gradient_right = 2131230874;

        public static final int bg_grayborder_button_error = 2131230875;

        public static final int bg_grayborder_buttonn_viewmore_rounded = 2131230876;

        public static final int bg_green_circle = 2131230877;

        public static final int bg_greyborder_affinity_rounded = 2131230878;

        public static final int bg_greyborder_buttom_rounded = 2131230879;

        public static final int bg_greyborder_rounded = 2131230880;

        public static final int bg_greyborder_skill_rounded = 2131230881;

        public static final int bg_normal_ad = 2131230882;

        public static final int bg_notification_indicator = 2131230883;

        public static final int bg_premium_job_banner = 2131230884;

        public static final int bg_purple_circle = 2131230885;

        public static final int bg_rectangle_rounded_pink = 2131230886;

        public static final int bg_resume_tag = 2131230887;

        public static final int bg_search_tag_button = 2131230888;

        public static final int bg_snackbar_blue = 2131230889;

        public static final int bg_tag_green = 2131230890;

        public static final int bg_tag_premium = 2131230891;

        public static final int bg_tag_purple = 2131230892;

        public static final int bg_toast_occ = 2131230893;

        public static final int bg_top_line = 2131230894;

        public static final int bg_transparent_bordered = 2131230895;

        public static final int bg_trensparent_oval_bordered = 2131230896;

        public static final int bg_white_bottom_rounded = 2131230897;

        public static final int bg_white_bottom_rounded_top = 2131230898;

        public static final int blog_gradient_bar = 2131230899;

        public static final int border_qr_reader = 2131230900;

        public static final int card_normal_state = 2131230909;

        public static final int card_occ = 2131230910;

        public static final int card_occ_black = 2131230911;

        public static final int card_selected_state = 2131230912;

        public static final int create_profile = 2131230955;

        public static final int custom_input_bg_normal = 2131230956;

        public static final int custom_input_bg_selected = 2131230957;

        /**
         * drawable.divider is 2131230963, a different value from the color, id and style entries
         * of the same name.
         */
        public static final int divider = 2131230963;

        public static final int edittext_bg = 2131230964;

        public static final int edittext_bg_normal = 2131230965;

        public static final int edittext_bg_red = 2131230966;

        public static final int edittext_bg_selected = 2131230967;

        public static final int edittext_bg_selected_red = 2131230968;

        public static final int ic_account_close = 2131230971;

        public static final int ic_account_error = 2131230972;

        public static final int ic_account_nots = 2131230973;

        public static final int ic_add_black = 2131230974;

        public static final int ic_add_white = 2131230975;

        public static final int ic_affinity = 2131230976;

        public static final int ic_ai_stars = 2131230977;

        public static final int ic_alert_on = 2131230978;

        public static final int ic_apply_list = 2131230979;

        public static final int ic_arrow_back = 2131230980;

        public static final int ic_arrow_back_black = 2131230981;

        public static final int ic_arrow_back_white = 2131230983;

        public static final int ic_arrow_down_black = 2131230984;

        public static final int ic_arrow_down_blue = 2131230985;

        public static final int ic_arrow_down_grey = 2131230986;

        public static final int ic_arrow_down_red = 2131230987;

        public static final int ic_arrow_forward_black = 2131230988;

        public static final int ic_arrow_foward_white = 2131230989;

        public static final int ic_arrow_right_black = 2131230990;

        public static final int ic_arrow_right_blue = 2131230991;

        public static final int ic_arrow_up_black = 2131230992;

        public static final int ic_attachments = 2131230993;

        public static final int ic_attachments_black = 2131230994;

        public static final int ic_avatar = 2131230995;

        public static final int ic_avatar_smile_outlined = 2131230996;

        public static final int ic_back_arrow_gray = 2131230997;

        public static final int ic_back_black_white = 2131230998;

        /**
         * id.ic_bell is 2131362333, while this drawable key is 2131230999, so an image key and a
         * view id with the same name cannot be swapped for each other.
         */
        public static final int ic_bell = 2131230999;

        public static final int ic_bell_solid = 2131231000;

        public static final int ic_birthday_black = 2131231001;

        public static final int ic_blog = 2131231002;

        public static final int ic_book_black = 2131231003;

        public static final int ic_book_marks = 2131231004;

        public static final int ic_building_black = 2131231005;

        public static final int ic_bullet = 2131231006;

        public static final int ic_bullet_msg_not_view = 2131231007;

        public static final int ic_camera = 2131231014;

        public static final int ic_chat_active = 2131231015;

        public static final int ic_chat_inactive = 2131231016;

        public static final int ic_check = 2131231017;

        public static final int ic_check_black = 2131231018;

        public static final int ic_check_blue = 2131231019;

        public static final int ic_check_circle = 2131231020;

        public static final int ic_check_gray = 2131231021;

        public static final int ic_check_skill = 2131231022;

        public static final int ic_check_white = 2131231023;

        public static final int ic_chevron_down = 2131231024;

        public static final int ic_clean_black = 2131231025;

        public static final int ic_clear_blue = 2131231027;

        public static final int ic_clock_black = 2131231028;

        public static final int ic_clock_blue = 2131231030;

        public static final int ic_close_black = 2131231031;

        public static final int ic_close_grey = 2131231032;

        public static final int ic_confirm_ok = 2131231033;

        public static final int ic_copy_email = 2131231034;

        public static final int ic_covid_img = 2131231035;

        public static final int ic_cross_black = 2131231036;

        public static final int ic_cross_white = 2131231037;

        public static final int ic_delete = 2131231038;

        public static final int ic_delete_tag = 2131231039;

        public static final int ic_diana = 2131231040;

        public static final int ic_diana_blue = 2131231041;

        public static final int ic_diana_grey = 2131231042;

        public static final int ic_diana_white = 2131231043;

        public static final int ic_download = 2131231044;

        public static final int ic_edit = 2131231045;

        public static final int ic_empty_star = 2131231046;

        public static final int ic_error_label = 2131231047;

        public static final int ic_external_link = 2131231048;

        public static final int ic_external_link_outline = 2131231049;

        public static final int ic_facebook = 2131231050;

        public static final int ic_facebook_grey = 2131231051;

        public static final int ic_facebook_web = 2131231052;

        public static final int ic_favorite = 2131231053;

        public static final int ic_favorite_selected = 2131231054;

        public static final int ic_favorite_white = 2131231055;

        public static final int ic_female_vector = 2131231056;

        public static final int ic_filters_white = 2131231057;

        public static final int ic_flash_black = 2131231058;

        public static final int ic_flash_blue = 2131231059;

        public static final int ic_google = 2131231060;

        public static final int ic_gps_black = 2131231061;

        public static final int ic_group_company = 2131231062;

        public static final int ic_group_solid = 2131231063;

        public static final int ic_house_black = 2131231064;

        public static final int ic_info = 2131231065;

        public static final int ic_info_blue = 2131231066;

        public static final int ic_jobtype_all_black = 2131231067;

        public static final int ic_jobtype_all_blue = 2131231068;

        public static final int ic_jobtype_contact_blue = 2131231069;

        public static final int ic_jobtype_contract_black = 2131231070;

        public static final int ic_jobtype_full_black = 2131231071;

        public static final int ic_jobtype_full_blue = 2131231072;

        public static final int ic_jobtype_half_black = 2131231073;

        public static final int ic_jobtype_half_blue = 2131231074;

        public static final int ic_jobtype_permanent_black = 2131231075;

        public static final int ic_jobtype_permanent_blue = 2131231076;

        public static final int ic_launcher_background = 2131231078;

        public static final int ic_launcher_foreground = 2131231079;

        public static final int ic_location = 2131231080;

        public static final int ic_location_black = 2131231081;

        public static final int ic_location_blue = 2131231082;

        public static final int ic_location_white = 2131231083;

        public static final int ic_lock = 2131231084;

        public static final int ic_lock_blue = 2131231085;

        public static final int ic_lock_red = 2131231086;

        public static final int ic_log_out = 2131231087;

        public static final int ic_login_home = 2131231088;

        public static final int ic_mail = 2131231092;

        public static final int ic_mail_black = 2131231093;

        public static final int ic_male_vector = 2131231094;

        public static final int ic_messages_empty_state = 2131231095;

        public static final int ic_more_vertical_black = 2131231096;

        public static final int ic_more_vertical_grey = 2131231097;

        public static final int ic_more_vertical_white = 2131231098;

        public static final int ic_msg_deafult = 2131231099;

        public static final int ic_nav_signin = 2131231104;

        public static final int ic_next = 2131231105;

        public static final int ic_next_arrow_gray = 2131231106;

        public static final int ic_no_conection = 2131231107;

        public static final int ic_no_logo = 2131231108;

        public static final int ic_no_messages = 2131231109;

        public static final int ic_no_photo = 2131231110;

        public static final int ic_no_picture = 2131231111;

        public static final int ic_no_results = 2131231112;

        public static final int ic_no_service = 2131231113;

        public static final int ic_notice_delete = 2131231114;

        public static final int ic_one_days_black = 2131231115;

        public static final int ic_one_days_blue = 2131231116;

        public static final int ic_online_site = 2131231117;

        public static final int ic_online_site_grey = 2131231118;

        public static final int ic_open_view = 2131231119;

        public static final int ic_order = 2131231120;

        public static final int ic_outlined_small = 2131231121;

        public static final int ic_person_48 = 2131231122;

        public static final int ic_phone_black = 2131231123;

        public static final int ic_phone_outlined_black = 2131231124;

        public static final int ic_picture = 2131231125;

        public static final int ic_portfolio_black = 2131231126;

        public static final int ic_prof_black = 2131231127;

        public static final int ic_prof_blue = 2131231128;

        public static final int ic_profile_view_outlined = 2131231129;

        public static final int ic_qr = 2131231130;

        public static final int ic_qualify = 2131231131;

        public static final int ic_refresh = 2131231132;

        public static final int ic_replace = 2131231133;

        public static final int ic_rocket = 2131231134;

        public static final int ic_rounded_check = 2131231135;

        public static final int ic_salary = 2131231136;

        public static final int ic_saved_searches = 2131231137;

        public static final int ic_scanner_qr = 2131231138;

        public static final int ic_search_black = 2131231139;

        public static final int ic_search_white = 2131231141;

        public static final int ic_search_wizard = 2131231142;

        public static final int ic_send_message = 2131231143;

        public static final int ic_settings = 2131231144;

        public static final int ic_share = 2131231145;

        public static final int ic_share_black = 2131231146;

        public static final int ic_share_white = 2131231147;

        public static final int ic_skype = 2131231148;

        public static final int ic_skype_grey = 2131231149;

        public static final int ic_success = 2131231150;

        public static final int ic_success_ac = 2131231151;

        public static final int ic_success_white = 2131231152;

        public static final int ic_suggestions = 2131231153;

        public static final int ic_tab_cv = 2131231154;

        public static final int ic_tab_cv_blue = 2131231155;

        public static final int ic_tab_notification = 2131231156;

        public static final int ic_tab_notification_blue = 2131231157;

        public static final int ic_tab_options = 2131231158;

        public static final int ic_tab_options_blue = 2131231159;

        public static final int ic_tab_profile = 2131231160;

        public static final int ic_tab_profile_blue = 2131231161;

        public static final int ic_tab_resume = 2131231162;

        public static final int ic_tab_resume_blue = 2131231163;

        public static final int ic_tab_search = 2131231164;

        public static final int ic_tab_search_blue = 2131231165;

        public static final int ic_three_days_black = 2131231166;

        public static final int ic_three_days_blue = 2131231167;

        public static final int ic_time_purple = 2131231168;

        public static final int ic_trash = 2131231169;

        public static final int ic_twitter = 2131231170;

        public static final int ic_twitter_grey = 2131231171;

        public static final int ic_under_view_black = 2131231172;

        public static final int ic_vacancy = 2131231173;

        public static final int ic_vacancy_close = 2131231174;

        public static final int ic_verified = 2131231175;

        public static final int ic_verified_user_outlined = 2131231176;

        public static final int ic_viewed = 2131231177;

        public static final int ic_views = 2131231178;

        public static final int ic_visibility_off = 2131231179;

        public static final int ic_visibility_on = 2131231180;

        public static final int ic_warning = 2131231181;

        public static final int ic_warning_ac = 2131231182;

        public static final int ic_warning_new = 2131231183;

        public static final int ic_warning_solid = 2131231184;

        public static final int ic_week_ago_black = 2131231185;

        public static final int ic_week_ago_blue = 2131231186;

        public static final int ic_world = 2131231187;

        public static final int ic_world_blue = 2131231188;

        public static final int im_logo_occ_qr = 2131231189;

        public static final int image_logo_primary = 2131231190;

        public static final int input_normal = 2131231192;

        public static final int input_white = 2131231193;

        public static final int logo_occ = 2131231194;

        public static final int lupa = 2131231195;

        public static final int not_found = 2131231264;

        public static final int radio_button_disable = 2131231278;

        public static final int radio_button_enable = 2131231279;

        public static final int rounded_bg_login = 2131231280;

        public static final int shape_pinkbg_rounded = 2131231281;

        public static final int spinner_selector = 2131231282;

        public static final int spinner_selector_blue = 2131231283;

        public static final int spinner_selector_error = 2131231284;

        public static final int switch_bg_blue = 2131231285;

        public static final int switch_bg_gray = 2131231286;

        public static final int vacantes_relaccionadas_horizontal = 2131231301;

    }

    /**
     * The eleven font keys are contiguous, from 2131296256 for hk_grotesk_black to 2131296266 for
     * open_sans_semibold.
     */
    public static final class font {
        private font() {
        }

        public static final int hk_grotesk_black = 2131296256;

        public static final int hk_grotesk_bold = 2131296257;

        public static final int hk_grotesk_extrabold = 2131296258;

        public static final int hk_grotesk_extralight = 2131296259;

        public static final int hk_grotesk_light = 2131296260;

        public static final int hk_grotesk_medium = 2131296261;

        public static final int hk_grotesk_regular = 2131296262;

        public static final int hk_grotesk_semibold = 2131296263;

        public static final int hk_grotesk_thin = 2131296264;

        public static final int open_sans = 2131296265;

        public static final int open_sans_semibold = 2131296266;

    }

    /**
     * Names that begin with a capital letter come first, because uppercase letters sort before
     * lowercase in the order used here: CVEverywhereRecycler (2131361796) leads and abTitle
     * (2131361821) follows the capitalised block.
     */
    public static final class id {
        private id() {
        }

        /**
         * This is the lowest value in the id holder, and every id listed after it is larger.
         */
        public static final int CVEverywhereRecycler = 2131361796;

        public static final int CVEverywhereSubtitle = 2131361797;

        public static final int CVEverywhereTitle = 2131361798;

        public static final int JobDetailParent = 2131361800;

        public static final int JobPosition = 2131361801;

        public static final int LayoutNotification = 2131361802;

        public static final int MenuFavorites = 2131361804;

        public static final int MenuOpcionAgregar = 2131361805;

        public static final int MenuOpcionBorrar = 2131361806;

        public static final int MenuOpcionGuardar = 2131361807;

        public static final int MenuShare = 2131361808;

        public static final int MenuShareByMail = 2131361809;

        public static final int RelativeLayoutCambioContrasena = 2131361811;

        public static final int RelativeLayoutCambioCorreo = 2131361812;

        public static final int RelativeLayoutTerms = 2131361813;

        public static final int abTitle = 2131361821;

        public static final int aboutJobTitle = 2131361822;

        public static final int accountConfirmClose = 2131361857;

        public static final int accountConfirmTryAgain = 2131361858;

        public static final int accountConfirmView = 2131361859;

        public static final int addDescriptionContainer = 2131361884;

        public static final int addExperienceActualJob = 2131361885;

        public static final int addExperienceActualJobText = 2131361886;

        public static final int addExperienceClose = 2131361887;

        public static final int addExperienceCompany = 2131361888;

        public static final int addExperienceDateLayout = 2131361889;

        public static final int addExperienceEndDate = 2131361890;

        public static final int addExperienceError = 2131361891;

        public static final int addExperienceErrorIc = 2131361892;

        public static final int addExperienceErrorLabel = 2131361893;

        public static final int addExperienceGoals = 2131361894;

        public static final int addExperienceGoalsClose = 2131361895;

        public static final int addExperienceGoalsConstraint = 2131361896;

        public static final int addExperienceGoalsDescription = 2131361897;

        public static final int addExperienceGoalsDescriptionCount = 2131361898;

        public static final int addExperienceGoalsSave = 2131361899;

        public static final int addExperienceGoalsText = 2131361900;

        public static final int addExperienceGoalsTitle = 2131361901;

        public static final int addExperienceJobPosition = 2131361902;

        public static final int addExperienceParent = 2131361903;

        public static final int addExperienceSave = 2131361904;

        public static final int addExperienceStartDate = 2131361905;

        public static final int addExperienceTitle = 2131361906;

        public static final int addExperticeAreaClose = 2131361907;

        public static final int addExperticeAreaExperticeLabel = 2131361908;

        public static final int addExperticeAreaInput = 2131361909;

        public static final int addExperticeAreaList = 2131361910;

        public static final int addExperticeAreaParent = 2131361911;

        public static final int addExperticeAreaSave = 2131361912;

        public static final int addExperticeAreaSelector = 2131361913;

        public static final int addExperticeAreaSuggestHint = 2131361914;

        public static final int addExperticeAreaSuggestLabel = 2131361915;

        public static final int addExperticeAreaSuggestList = 2131361916;

        public static final int affinityBadge = 2131361919;

        public static final int affinityCheck = 2131361920;

        public static final int affinityDescription = 2131361921;

        public static final int affinityIcon = 2131361922;

        public static final int affinityList = 2131361923;

        public static final int affinityTitle = 2131361924;

        public static final int appBar = 2131361935;

        public static final int appBarLayout = 2131361936;

        public static final int appBarLayoutNoSesion = 2131361937;

        public static final int appCompatImageView2 = 2131361938;

        public static final int appCompatImageView3 = 2131361939;

        public static final int appCompatImageView4 = 2131361940;

        public static final int appCompatTextView = 2131361941;

        public static final int applyResultSubtitle = 2131361942;

        public static final int applyResultTitle = 2131361943;

        public static final int applyResultTitleSecondLine = 2131361944;

        public static final int apply_button_container = 2131361945;

        public static final int autocompleteGroup = 2131361953;

        public static final int autocompleteHeader = 2131361954;

        public static final int autocompleteItem = 2131361955;

        public static final int backButton = 2131361957;

        public static final int backFilter = 2131361958;

        public static final int backIcon = 2131361959;

        public static final int bannerAlertApply = 2131361960;

        public static final int bannerCard = 2131361961;

        public static final int bannerExpiredJob = 2131361962;

        public static final int bannerMailTemporary = 2131361963;

        public static final int banner_email = 2131361964;

        public static final int banner_resend = 2131361965;

        public static final int banner_text = 2131361966;

        public static final int barrier = 2131361967;

        public static final int btDeleteLanguage = 2131361984;

        public static final int btDeleteStudy = 2131361985;

        public static final int btSocialMediaDelete = 2131361986;

        public static final int btWebAddressDelete = 2131361987;

        public static final int btnAdvanced = 2131361988;

        public static final int btnApply2 = 2131361989;

        public static final int btnBasic = 2131361990;

        public static final int btnCancel = 2131361991;

        public static final int btnCancelApply = 2131361992;

        public static final int btnCustomizable = 2131361993;

        public static final int btnDeleteFacets = 2131361994;

        public static final int btnExpert = 2131361995;

        public static final int btnMedium = 2131361996;

        public static final int btnNone = 2131361997;

        public static final int btnOpenScanner = 2131361998;

        public static final int btnRestartSearch = 2131361999;

        public static final int btnRetryApply = 2131362000;

        public static final int btn_print = 2131362001;

        public static final int bulletTitle = 2131362002;

        /**
         * id.button (2131362003) and style.button (2132018350) are separate constants, so passing
         * one where the other is expected gives a number from the wrong band.
         */
        public static final int button = 2131362003;

        public static final int buttonAceptarTerminos = 2131362004;

        public static final int buttonCambiarContrasena = 2131362005;

        public static final int buttonCambiarCorreo = 2131362006;

        public static final int buttonCancelarAceptarTerminos = 2131362007;

        public static final int buttonCitaCalendario = 2131362008;

        public static final int buttonEliminarExperienciaProfesional = 2131362009;

        public static final int buttonGuardarABE = 2131362010;

        public static final int buttonSave = 2131362012;

        public static final int buttonSpace = 2131362013;

        public static final int buttonVerTerminos = 2131362014;

        public static final int candidateInfoFragment = 2131362019;

        public static final int categoryJob = 2131362021;

        public static final int categoryJobText = 2131362022;

        public static final int cleanFilter = 2131362035;

        public static final int clearTextCoursesSuggestion = 2131362036;

        public static final int clearTextEducationSuggestion = 2131362037;

        public static final int clearTextTitleSuggestion = 2131362038;

        public static final int clickAreaLocation = 2131362040;

        public static final int clickAreaReport = 2131362041;

        public static final int clickSavedSearchKeyword = 2131362042;

        public static final int clickSavedSearchLocation = 2131362043;

        public static final int clipResume = 2131362044;

        public static final int closeButton = 2131362048;

        public static final int closeFilter = 2131362049;

        public static final int company_jobs_nofound = 2131362063;

        public static final int compose_view = 2131362064;

        public static final int configuration_theme = 2131362067;

        public static final int confirmImage = 2131362068;

        public static final int confirmTextError = 2131362069;

        public static final int confirmTxtOk = 2131362070;

        public static final int constraintLayout = 2131362074;

        public static final int constraintLayout2 = 2131362075;

        public static final int contactButtonMail = 2131362077;

        public static final int contactButtonPhone = 2131362078;

        public static final int contactDataTitle = 2131362079;

        public static final int contactDivider = 2131362080;

        public static final int contactFragment = 2131362081;

        public static final int contactInfoContainer = 2131362082;

        public static final int contactName = 2131362083;

        public static final int container = 2131362084;

        public static final int containerChoosePhoto = 2131362085;

        public static final int containerDeletePhoto = 2131362086;

        public static final int containerSavedSearchKeyword = 2131362087;

        public static final int containerSavedSearchLocation = 2131362088;

        public static final int containerTag = 2131362089;

        public static final int containerTakePhoto = 2131362090;

        public static final int containerYears = 2131362091;

        public static final int contentConfidence = 2131362093;

        public static final int contentJob = 2131362094;

        public static final int copyFrame = 2131362099;

        public static final int covidButton = 2131362102;

        public static final int covidCard = 2131362103;

        public static final int covidCardSubtitle = 2131362104;

        public static final int covidCardTitle = 2131362105;

        public static final int covidImg = 2131362106;

        public static final int covidParent = 2131362107;

        public static final int covidTitle = 2131362108;

        public static final int customChipGroup = 2131362112;

        public static final int customInputEdit = 2131362113;

        public static final int customInputError = 2131362114;

        public static final int customInputErrorIc = 2131362115;

        public static final int customInputParent = 2131362116;

        public static final int customInputTitle = 2131362117;

        public static final int customTagsParent = 2131362119;

        public static final int custom_toast_container = 2131362120;

        public static final int custom_toast_occ_container = 2131362121;

        public static final int cvCardIcon = 2131362123;

        public static final int cvCardSkip = 2131362124;

        public static final int cvCardSubtitle = 2131362125;

        public static final int cvCardTitle = 2131362126;

        public static final int cvEverywhereClose = 2131362127;

        public static final int cveverywhere = 2131362128;

        public static final int cveverywhereResume = 2131362129;

        public static final int dateContainer = 2131362131;

        public static final int dateContainer1 = 2131362132;

        public static final int degreeAchieved = 2131362138;

        public static final int deleteFile = 2131362139;

        public static final int deleteFileAction = 2131362140;

        public static final int deleteIcon = 2131362141;

        public static final int descriptionJob = 2131362144;

        public static final int detailDivider = 2131362150;

        public static final int detailJobTitle = 2131362151;

        public static final int dialogEmail = 2131362152;

        public static final int dialogEmailLeft = 2131362153;

        public static final int dialogEmailRight = 2131362154;

        public static final int displayVacanciesbyCompany = 2131362163;

        public static final int distanceCheck = 2131362165;

        public static final int distanceLabel = 2131362166;

        public static final int distance_recycler = 2131362167;

        /**
         * id.divider is 2131362168 and belongs to the view-id band, unlike the colour, drawable
         * and style keys of the same name.
         */
        public static final int divider = 2131362168;

        public static final int divider01 = 2131362169;

        public static final int divider02 = 2131362170;

        public static final int divider03 = 2131362171;

        public static final int divider04 = 2131362172;

        public static final int divider05 = 2131362173;

        public static final int dividerAbout = 2131362174;

        public static final int dividerBullet = 2131362175;

        public static final int doubleListIc = 2131362176;

        public static final int doubleListRv = 2131362177;

        public static final int doubleListText = 2131362178;

        public static final int downloadFile = 2131362179;

        public static final int downloadFileAction = 2131362180;

        public static final int downloadIcon = 2131362181;

        public static final int editProfessionalGoal = 2131362196;

        public static final int editSavedSearchKeyword = 2131362197;

        public static final int editSavedSearchLocation = 2131362198;

        public static final int editTextContrasenaAnetiorCandidato = 2131362199;

        public static final int editTextNuevaContrasenaCandidato = 2131362200;

        public static final int editTextNuevaContrasenaConfirmacionCandidato = 2131362201;

        public static final int editTextNuevoConfirmacionEmailCandidato = 2131362202;

        public static final int editTextNuevoEmailCandidato = 2131362203;

        public static final int edit_skill = 2131362205;

        public static final int educationFragment = 2131362207;

        public static final int emailSubscribe = 2131362209;

        public static final int emptyChatsIcon = 2131362211;

        public static final int emptyChatsNotice = 2131362212;

        public static final int emptyChatsTitle = 2131362213;

        public static final int emptyStateBtn = 2131362214;

        public static final int enable_push_notification = 2131362215;

        public static final int etDegreeAchieved = 2131362222;

        public static final int etExpCompanyName = 2131362223;

        public static final int etExpFunctions = 2131362224;

        public static final int etExpPosition = 2131362225;

        public static final int etLogin_Help = 2131362226;

        public static final int etObjective = 2131362227;

        public static final int etSchoolName = 2131362228;

        public static final int etSkill = 2131362229;

        public static final int etSocialMedia = 2131362230;

        public static final int etWebAddress = 2131362231;

        public static final int experienceContainer = 2131362235;

        public static final int experienceCurrentJob = 2131362236;

        public static final int experienceFragment = 2131362237;

        public static final int experienceItemActions = 2131362238;

        public static final int experienceItemCompany = 2131362239;

        public static final int experienceItemDate = 2131362240;

        public static final int experienceItemTitle = 2131362241;

        public static final int expertiseAreSelectorParent = 2131362242;

        public static final int expertiseAreaSelectorClose = 2131362243;

        public static final int expertiseAreaSelectorList = 2131362244;

        public static final int expertiseAreaSelectorTitle = 2131362245;

        public static final int expertiseCompany = 2131362246;

        public static final int expertiseContent = 2131362247;

        public static final int expertiseDate = 2131362248;

        public static final int expertiseJob = 2131362249;

        public static final int expiredJobBanner = 2131362250;

        public static final int expiredTitle = 2131362251;

        public static final int expired_divider = 2131362252;

        public static final int external_button = 2131362253;

        public static final int external_link_container = 2131362254;

        public static final int external_text = 2131362255;

        public static final int fabLoginHelpOk = 2131362256;

        public static final int facetList = 2131362257;

        public static final int facetName = 2131362258;

        public static final int facetNumber = 2131362259;

        public static final int facetsFragment = 2131362260;

        public static final int favoritesJobsRecyclerView = 2131362262;

        public static final int favorites_jobs_nofound = 2131362263;

        public static final int filtersMenu = 2131362268;

        public static final int filters_dialog = 2131362269;

        public static final int firsLayout = 2131362270;

        public static final int five = 2131362276;

        public static final int font_bold = 2131362280;

        public static final int font_bold_italic = 2131362281;

        public static final int font_bold_light = 2131362282;

        public static final int font_italic = 2131362283;

        public static final int font_normal = 2131362284;

        public static final int footerCardRoot = 2131362285;

        public static final int formCandidateName = 2131362287;

        public static final int formCandidatePictue = 2131362288;

        public static final int formGroup = 2131362289;

        public static final int formResumeTitle = 2131362290;

        public static final int fragmentExpiredSimilars = 2131362291;

        public static final int frameSplashMain = 2131362293;

        public static final int fraudulentOptions = 2131362294;

        public static final int fraudulentReports = 2131362295;

        public static final int frmContainer = 2131362296;

        public static final int fullname = 2131362298;

        public static final int groupAbout = 2131362306;

        public static final int groupBullet = 2131362307;

        public static final int groupContactInfo = 2131362308;

        public static final int groupDetail = 2131362309;

        public static final int groupMail = 2131362310;

        public static final int groupPhone = 2131362311;

        public static final int groupReportJobAd = 2131362312;

        public static final int guideline = 2131362316;

        public static final int hiringJob = 2131362322;

        public static final int hiringJobText = 2131362323;

        public static final int holderResumeStatus = 2131362324;

        public static final int ibLoginHelpCancel = 2131362329;

        public static final int icExpertiseDelete = 2131362330;

        public static final int icRoundedCheck = 2131362331;

        public static final int icTagDelete = 2131362332;

        /**
         * This view id shares its name with drawable.ic_bell but holds 2131362333 rather than
         * 2131230999.
         */
        public static final int ic_bell = 2131362333;

        public static final int icon = 2131362334;

        public static final int icon1 = 2131362335;

        public static final int iconCopyEmail = 2131362336;

        public static final int iconExpired = 2131362337;

        public static final int iconVerified = 2131362338;

        public static final int icon_affinity = 2131362339;

        public static final int icon_apply = 2131362340;

        public static final int icon_confidential = 2131362341;

        public static final int icon_contact = 2131362342;

        public static final int icon_info = 2131362344;

        public static final int icon_search = 2131362346;

        public static final int imageView = 2131362351;

        public static final int imageViewCompany = 2131362352;

        public static final int imageViewMore = 2131362353;

        public static final int imgSplash = 2131362359;

        public static final int imgUserPicture = 2131362360;

        public static final int imgv_qrCode = 2131362361;

        public static final int include2 = 2131362363;

        public static final int inputConfirmMail = 2131362368;

        public static final int inputEmail = 2131362369;

        public static final int inputPass = 2131362370;

        public static final int inputPassConfirm = 2131362371;

        public static final int inputPassNew = 2131362372;

        public static final int inputResumeTitle = 2131362373;

        public static final int itemContainer = 2131362379;

        public static final int itemTag = 2131362380;

        public static final int item_left_ic = 2131362381;

        public static final int item_right_ic = 2131362382;

        public static final int item_text = 2131362383;

        public static final int ivJobDetailLogo = 2131362385;

        public static final int jobAdDescription = 2131362386;

        public static final int jobAdsCardActionApply = 2131362387;

        public static final int jobAdsCardActionFavorite = 2131362388;

        public static final int jobAdsCardActionProggress = 2131362389;

        public static final int jobAdsCardActions = 2131362390;

        public static final int jobAdsCardBullet1 = 2131362391;

        public static final int jobAdsCardBullet1Text = 2131362392;

        public static final int jobAdsCardBullet2 = 2131362393;

        public static final int jobAdsCardBullet2Text = 2131362394;

        public static final int jobAdsCardBullet3 = 2131362395;

        public static final int jobAdsCardBullet3Text = 2131362396;

        public static final int jobAdsCardBulletContainer = 2131362397;

        public static final int jobAdsCardCompany = 2131362398;

        public static final int jobAdsCardContent = 2131362399;

        public static final int jobAdsCardDate = 2131362400;

        public static final int jobAdsCardLinearActionFavorite = 2131362401;

        public static final int jobAdsCardLinearActionShare = 2131362402;

        public static final int jobAdsCardLocation = 2131362403;

        public static final int jobAdsCardLogoImage = 2131362404;

        public static final int jobAdsCardPremiumTag = 2131362405;

        public static final int jobAdsCardRoot = 2131362406;

        public static final int jobAdsCardSalary = 2131362407;

        public static final int jobAdsCardStrip = 2131362408;

        public static final int jobAdsCardTitle = 2131362409;

        public static final int jobBullet1 = 2131362410;

        public static final int jobBullet1Text = 2131362411;

        public static final int jobBullet2 = 2131362412;

        public static final int jobBullet2Text = 2131362413;

        public static final int jobBullet3 = 2131362414;

        public static final int jobBullet3Text = 2131362415;

        public static final int jobDetailBottomApply = 2131362416;

        public static final int jobDetailImageView = 2131362417;

        public static final int jobDetailScroll = 2131362418;

        public static final int jobIdLabel = 2131362419;

        public static final int jobSearchButton = 2131362420;

        public static final int jobSearchClean = 2131362421;

        public static final int jobSearchFloatingButton = 2131362422;

        public static final int jobSearchKeyword = 2131362423;

        public static final int jobSearchKeywordButton = 2131362424;

        public static final int jobSearchKeywordHint = 2131362425;

        public static final int jobSearchLocation = 2131362426;

        public static final int jobSearchLocationButton = 2131362427;

        public static final int jobSearchLocationHint = 2131362428;

        public static final int jobSearchRecommendationsProgress = 2131362429;

        public static final int jobSearchScroll = 2131362430;

        public static final int jobSearchTitleLabel = 2131362431;

        public static final int jobSuggestM2LRecycler = 2131362432;

        public static final int jobSuggestM2LTextLabel = 2131362433;

        public static final int jobSuggestM2LTitleLabel = 2131362434;

        public static final int jobSuggestMJRRecycler = 2131362435;

        public static final int jobSuggestMJRTextLabel = 2131362436;

        public static final int jobSuggestMJRTitleLabel = 2131362437;

        public static final int job_external_apply = 2131362438;

        public static final int job_external_button = 2131362439;

        public static final int jobsByCompanyRecyclerView = 2131362440;

        public static final int jobsByCompanySwipeRefreshLayout = 2131362441;

        public static final int joinDate = 2131362442;

        public static final int keywordLocationBar = 2131362445;

        public static final int lMax = 2131362446;

        public static final int lMin = 2131362447;

        public static final int lTo = 2131362448;

        public static final int labelJob = 2131362449;

        public static final int labelKeyword = 2131362450;

        public static final int labelLocation = 2131362451;

        public static final int labelPhone = 2131362452;

        public static final int labelRelocate = 2131362453;

        public static final int labelReportedWarning = 2131362454;

        public static final int labelSalary = 2131362455;

        public static final int labelSimilars = 2131362456;

        public static final int labelSizeFile = 2131362457;

        public static final int labelText = 2131362458;

        public static final int languageTag = 2131362460;

        public static final int lblExpertiseArea = 2131362466;

        public static final int lblExpertiseSubarea = 2131362467;

        public static final int lblSocialMedia = 2131362468;

        public static final int lblVersion = 2131362469;

        public static final int lbl_name = 2131362470;

        public static final int lcoationTitle = 2131362471;

        public static final int linearLayout2 = 2131362479;

        public static final int llNoticePrivacyManpower = 2131362482;

        public static final int llSimilars = 2131362483;

        public static final int loChatMsgContainer = 2131362484;

        public static final int loChatsDetail = 2131362485;

        public static final int loLogoutSession = 2131362486;

        public static final int loOptionsApplications = 2131362487;

        public static final int loOptionsFavorites = 2131362488;

        public static final int loOptionsMatch = 2131362489;

        public static final int loOptionsQrReader = 2131362490;

        public static final int loOptionsRateUs = 2131362491;

        public static final int loOptionsSavedSearches = 2131362492;

        public static final int loOptionsSettings = 2131362493;

        public static final int loOptionsVisits = 2131362494;

        public static final int location = 2131362495;

        public static final int locationCheck = 2131362496;

        public static final int locationIcn = 2131362497;

        public static final int locationResume = 2131362498;

        public static final int locationSub = 2131362499;

        public static final int mailContainer = 2131362502;

        public static final int mainLogoutTabMenu = 2131362503;

        public static final int mainTabContainer = 2131362504;

        public static final int mainTabMenu = 2131362505;

        public static final int mainToolbar = 2131362506;

        public static final int manpowerAcademicLevel = 2131362507;

        public static final int manpowerAcademicLevelLabel = 2131362508;

        public static final int manpowerApartmentNumber = 2131362509;

        public static final int manpowerBirthCountry = 2131362510;

        public static final int manpowerBirthCountryLabel = 2131362511;

        public static final int manpowerBirthState = 2131362512;

        public static final int manpowerBirthStateLabel = 2131362513;

        public static final int manpowerButtonSend = 2131362514;

        public static final int manpowerCareer = 2131362515;

        public static final int manpowerCareerLabel = 2131362516;

        public static final int manpowerImpairment = 2131362517;

        public static final int manpowerImpairmentLabel = 2131362518;

        public static final int manpowerImpairmentSwitch = 2131362519;

        public static final int manpowerLastName = 2131362520;

        public static final int manpowerNationalId = 2131362521;

        public static final int manpowerNeighborhood = 2131362522;

        public static final int manpowerRFC = 2131362523;

        public static final int manpowerResidenceCity = 2131362524;

        public static final int manpowerResidenceCityLabel = 2131362525;

        public static final int manpowerResidenceCountry = 2131362526;

        public static final int manpowerResidenceCountryLabel = 2131362527;

        public static final int manpowerResidenceState = 2131362528;

        public static final int manpowerResidenceStateLabel = 2131362529;

        public static final int manpowerSchool = 2131362530;

        public static final int manpowerSchoolLabel = 2131362531;

        public static final int manpowerSecondLastName = 2131362532;

        public static final int manpowerSocialSecurityNumber = 2131362533;

        public static final int manpowerStreet = 2131362534;

        public static final int manpowerStreetNumber = 2131362535;

        public static final int masked = 2131362537;

        public static final int menuOptionDone = 2131362562;

        public static final int menuShare = 2131362563;

        public static final int message_toast = 2131362567;

        public static final int messagesLinearName = 2131362568;

        public static final int messagesLinearSelect = 2131362569;

        public static final int middle_divider = 2131362572;

        public static final int minimumEducationRequired = 2131362574;

        public static final int minimumEducationRequiredText = 2131362575;

        public static final int modalDeleteIc = 2131362576;

        public static final int modalDeleteText = 2131362577;

        public static final int modalEditIc = 2131362578;

        public static final int modalEditText = 2131362579;

        public static final int monthYearMonth = 2131362580;

        public static final int monthYearTitle = 2131362581;

        public static final int monthYearYear = 2131362582;

        public static final int moreDescription = 2131362589;

        public static final int msg_notview_icon = 2131362591;

        public static final int myApplicationsRecycler = 2131362616;

        public static final int my_applications_nofound = 2131362617;

        public static final int my_resume_nofound = 2131362618;

        public static final int nameFile = 2131362619;

        public static final int noFoundImage = 2131362632;

        public static final int noFoundText = 2131362633;

        public static final int noFoundText1 = 2131362634;

        public static final int noFoundText2 = 2131362635;

        public static final int noFoundText3 = 2131362636;

        public static final int noFoundText4 = 2131362637;

        public static final int noFoundTitle = 2131362638;

        public static final int noResultsLabel = 2131362639;

        public static final int noSearchFound = 2131362641;

        public static final int noSearchFoundSubTitle = 2131362642;

        public static final int noSearchFoundText = 2131362643;

        public static final int noSearchFoundTitle = 2131362644;

        public static final int noSesionLogin = 2131362645;

        public static final int no_network_description = 2131362647;

        public static final int no_network_title = 2131362648;

        public static final int noticeNotEducation = 2131362652;

        public static final int noticeNotExpertise = 2131362653;

        public static final int noticeNotLanguage = 2131362654;

        public static final int noticeNotSkills = 2131362655;

        public static final int noticeNotSpecialtyArea = 2131362656;

        public static final int notifCardDate = 2131362657;

        public static final int notifCardImage = 2131362658;

        public static final int notifCardTitle = 2131362659;

        public static final int notifNested = 2131362660;

        public static final int notifSwipe = 2131362661;

        public static final int notificationsRecycler = 2131362665;

        public static final int npMaxSalaryPicker = 2131362666;

        public static final int npMinSalaryPicker = 2131362667;

        public static final int nsApply = 2131362668;

        public static final int occ_diana = 2131362669;

        public static final int onlinePresenceContainer = 2131362673;

        public static final int onlinePresenceIcon = 2131362674;

        public static final int onlinePresenceNoSite = 2131362675;

        public static final int onlinePresenceSite = 2131362676;

        public static final int onlinePresenceTitle = 2131362677;

        public static final int optionAction = 2131362693;

        public static final int optionJobTitle = 2131362694;

        public static final int optionSelect = 2131362695;

        public static final int optionsMenuConstraint = 2131362696;

        public static final int orderButton = 2131362697;

        public static final int orderIcon = 2131362698;

        public static final int orderLabel = 2131362699;

        public static final int panel_printableForm = 2131362705;

        public static final int pbApplying = 2131362714;

        public static final int phone = 2131362717;

        public static final int postApplyMessageDetailList = 2131362721;

        public static final int postApplyMessageDetailRoot = 2131362722;

        public static final int postalCode = 2131362724;

        public static final int professionFragment = 2131362726;

        public static final int progressBar = 2131362727;

        public static final int progressIndicator = 2131362728;

        public static final int progress_indicator = 2131362732;

        public static final int pushBannerCard = 2131362733;

        public static final int pushBannerMessage = 2131362734;

        public static final int qrcodeCameraPreview = 2131362735;

        public static final int ratioErrorDefault = 2131362738;

        public static final int recentSearchList = 2131362739;

        public static final int recentSearchesEditLabel = 2131362740;

        public static final int recentSearchesFilters = 2131362741;

        public static final int recentSearchesFiltersContainer = 2131362742;

        public static final int recentSearchesLabel = 2131362743;

        public static final int recentSearchesLocation = 2131362744;

        public static final int recentSearchesQuery = 2131362745;

        public static final int recentSearchesRecycler = 2131362746;

        public static final int recentSearchesRecyclerView = 2131362747;

        public static final int recentSearchesRoot = 2131362748;

        public static final int recentSearchesSalary = 2131362749;

        public static final int recentSearchesSeparator1 = 2131362750;

        public static final int recentSearchesSeparator2 = 2131362751;

        public static final int recycleViewMatchJobs = 2131362753;

        public static final int recyclerExpiredSimilar = 2131362754;

        public static final int recyclerSkill = 2131362755;

        public static final int relativeLayoutDelete = 2131362756;

        public static final int replaceFile = 2131362757;

        public static final int replaceFileAction = 2131362758;

        public static final int replaceIcon = 2131362759;

        public static final int reportComment = 2131362760;

        public static final int reportDescription = 2131362761;

        public static final int reportDivider = 2131362762;

        public static final int reportJobMessage = 2131362763;

        public static final int reportJobTitle = 2131362764;

        public static final int reportVacancyButton = 2131362765;

        public static final int requirementsLayout = 2131362767;

        public static final int response = 2131362768;

        public static final int result_search_rv = 2131362770;

        public static final int resultsFilterText = 2131362771;

        public static final int results_aply_filters = 2131362772;

        public static final int results_background = 2131362773;

        public static final int results_close_filters = 2131362774;

        public static final int results_filters_tab = 2131362775;

        public static final int results_filters_text = 2131362776;

        public static final int results_keyword = 2131362777;

        public static final int results_keyword_back = 2131362778;

        public static final int results_keyword_background = 2131362779;

        public static final int results_keyword_clean = 2131362780;

        public static final int results_keyword_rv = 2131362781;

        public static final int results_location = 2131362782;

        public static final int results_location_clean = 2131362783;

        public static final int results_location_div = 2131362784;

        public static final int results_location_ic = 2131362785;

        public static final int results_location_rv = 2131362786;

        public static final int results_rv = 2131362787;

        public static final int results_salary = 2131362788;

        public static final int results_scroll = 2131362789;

        public static final int results_title_container = 2131362790;

        public static final int resume2Notice = 2131362791;

        public static final int resumeButtonQr = 2131362792;

        public static final int resumeChoosePhoto = 2131362793;

        public static final int resumeChoosePhotoIcon = 2131362794;

        public static final int resumeContactClickArea = 2131362795;

        public static final int resumeContactEdit = 2131362796;

        public static final int resumeContactLocation = 2131362797;

        public static final int resumeContactName = 2131362798;

        public static final int resumeContactPhone = 2131362799;

        public static final int resumeContainer = 2131362800;

        public static final int resumeCoordinatorLayout = 2131362801;

        public static final int resumeDeletePhoto = 2131362802;

        public static final int resumeDeletePhotoIcon = 2131362803;

        public static final int resumeEducationAction = 2131362804;

        public static final int resumeEducationList = 2131362805;

        public static final int resumeEmailBanner = 2131362806;

        public static final int resumeExpertiseAction = 2131362807;

        public static final int resumeInfoClickArea = 2131362808;

        public static final int resumeLanguageAction = 2131362809;

        public static final int resumeLanguageList = 2131362810;

        public static final int resumeMenuShare = 2131362811;

        public static final int resumeMenuShareIcon = 2131362812;

        public static final int resumeNestedScroll = 2131362813;

        public static final int resumeOnlinePresenceAction = 2131362814;

        public static final int resumeOnlinePresenceList = 2131362815;

        public static final int resumeProfessionalExpertiseList = 2131362816;

        public static final int resumeProfessionalGoalClickArea = 2131362817;

        public static final int resumeRelocationLabel = 2131362818;

        public static final int resumeRelocationSwitch = 2131362819;

        public static final int resumeSalaryClickArea = 2131362820;

        public static final int resumeSalaryEditIcon = 2131362821;

        public static final int resumeSalaryIcon = 2131362822;

        public static final int resumeSkillAction = 2131362823;

        public static final int resumeSkillsList = 2131362824;

        public static final int resumeSpecialtyAreaAction = 2131362825;

        public static final int resumeSpecialtyAreasList = 2131362826;

        public static final int resumeStatusIcon = 2131362827;

        public static final int resumeStatusSwitch = 2131362828;

        public static final int resumeSwipe = 2131362829;

        public static final int resumeTakePhoto = 2131362830;

        public static final int resumeTakePhotoIcon = 2131362831;

        public static final int resumeVisitsCard = 2131362832;

        public static final int resumeVisitsCompany = 2131362833;

        public static final int resumeVisitsDate = 2131362834;

        public static final int resumeVisitsRecycler = 2131362835;

        public static final int resumeVisitsSwipe = 2131362836;

        public static final int resume_visits_nofound = 2131362837;

        public static final int rvSimilarJobs = 2131362847;

        public static final int salaryLabel = 2131362848;

        public static final int salarySeekBar = 2131362849;

        public static final int salary_indicator = 2131362850;

        public static final int save_search_nofound = 2131362853;

        public static final int savedSearchCard = 2131362854;

        public static final int savedSearchCategory = 2131362855;

        public static final int savedSearchContainer = 2131362856;

        public static final int savedSearchKeyword = 2131362857;

        public static final int savedSearchLocation = 2131362858;

        public static final int savedSearchRecycler = 2131362859;

        public static final int savedSearchSalary = 2131362860;

        public static final int savedSearchSwipe = 2131362861;

        public static final int scheduleJob = 2131362865;

        public static final int scheduleJobText = 2131362866;

        public static final int scroll = 2131362868;

        public static final int scrollView = 2131362871;

        public static final int searchEmailBanner = 2131362873;

        public static final int searchListTitle = 2131362874;

        public static final int searchResultsRecycler = 2131362875;

        public static final int search_clean_filters = 2131362879;

        public static final int search_results_bar = 2131362885;

        public static final int search_results_nofound = 2131362886;

        public static final int searches = 2131362889;

        public static final int secodLayout = 2131362890;

        public static final int secondHeaderText = 2131362891;

        public static final int sectionAttach = 2131362892;

        public static final int sectionContactData = 2131362893;

        public static final int sectionEducation = 2131362894;

        public static final int sectionInfo = 2131362895;

        public static final int sectionLanguage = 2131362896;

        public static final int sectionOnlinePresence = 2131362897;

        public static final int sectionProfessionalExpertise = 2131362898;

        public static final int sectionProfessionalGoal = 2131362899;

        public static final int sectionSalaryRelocate = 2131362900;

        public static final int sectionSkills = 2131362901;

        public static final int sectionSpecialtyArea = 2131362902;

        public static final int sendReport = 2131362906;

        public static final int seven = 2131362907;

        public static final int shareFile = 2131362908;

        public static final int shareFileAction = 2131362909;

        public static final int shareIcon = 2131362910;

        public static final int skillRecyclerView = 2131362918;

        public static final int skillTitle = 2131362919;

        public static final int skillsAddRecyclerView = 2131362920;

        public static final int skillsAddtextView = 2131362921;

        public static final int skills_no_found = 2131362922;

        public static final int smFeedbackWebview = 2131362926;

        public static final int sm_feedback_no_network = 2131362927;

        public static final int sm_feedback_survey_closed = 2131362928;

        public static final int sm_feedback_survey_ended = 2131362929;

        public static final int spAcademicLevel = 2131362937;

        public static final int spEndYear = 2131362938;

        public static final int spExpStartDateMonth = 2131362939;

        public static final int spExpStartDateYear = 2131362940;

        public static final int spExperienceEndDateMonth = 2131362941;

        public static final int spExperienceEndDateYear = 2131362942;

        public static final int spExpertiseCategory = 2131362943;

        public static final int spExpertiseSubCategory = 2131362944;

        public static final int spLanguage = 2131362945;

        public static final int spLanguageLevel = 2131362946;

        public static final int spStartYear = 2131362947;

        public static final int spacer = 2131362948;

        public static final int spinnerCategoriaABE = 2131362950;

        public static final int spinnerSalarioMaxABE = 2131362951;

        public static final int spinnerSalarioMinABE = 2131362952;

        public static final int spinnerSubcategoriaABE = 2131362953;

        public static final int spinningProgressBar = 2131362954;

        public static final int startAppVersion = 2131362966;

        public static final int startLoginLabel = 2131362968;

        public static final int startLoginLink = 2131362969;

        public static final int startLogo = 2131362970;

        public static final int startMainContainer = 2131362971;

        public static final int startNewAccountButton = 2131362972;

        public static final int startO = 2131362973;

        public static final int startSearchButton = 2131362974;

        public static final int statusActiveDescription = 2131362982;

        public static final int statusActiveIcon = 2131362983;

        public static final int statusActiveTitle = 2131362984;

        public static final int statusCheckActiveIcon = 2131362985;

        public static final int statusCheckInactiveIcon = 2131362986;

        public static final int statusInactiveDescription = 2131362987;

        public static final int statusInactiveIcon = 2131362988;

        public static final int statusInactiveTitle = 2131362989;

        public static final int storedSearchContainer = 2131362992;

        public static final int subtitleOption = 2131362996;

        public static final int subtitleThanks = 2131362997;

        public static final int successIcon = 2131362998;

        public static final int suggestBullet = 2131362999;

        public static final int suggestIcn = 2131363000;

        public static final int suggestSubTitle = 2131363001;

        public static final int suggestTitle = 2131363002;

        public static final int suggestionsRecycler = 2131363003;

        public static final int suggestions_nofound = 2131363004;

        public static final int surveyButton = 2131363006;

        public static final int surveyIcon = 2131363007;

        public static final int surveyMonkeyFrag = 2131363008;

        public static final int surveySubtitle = 2131363009;

        public static final int surveyTitle = 2131363010;

        public static final int survey_closed_title = 2131363011;

        public static final int survey_ended_title = 2131363012;

        public static final int swCurrentStudy = 2131363013;

        public static final int swipeFavoritesJobs = 2131363014;

        public static final int swipeMyApplications = 2131363015;

        public static final int swipeSuggestions = 2131363016;

        public static final int tab_facet_icon = 2131363018;

        public static final int tab_facet_text = 2131363019;

        public static final int tagAffinity = 2131363020;

        public static final int tagClose = 2131363021;

        public static final int tagContainer = 2131363022;

        public static final int tagContent = 2131363023;

        public static final int tagLess20Apply = 2131363024;

        public static final int tagText = 2131363025;

        public static final int tags = 2131363039;

        public static final int tagsAffinity = 2131363040;

        public static final int termsLink = 2131363041;

        public static final int text = 2131363042;

        public static final int textCounter = 2131363044;

        public static final int textInputLayout = 2131363046;

        public static final int textInputLayout2 = 2131363047;

        public static final int textInputLayout3 = 2131363048;

        public static final int textInputLayout4 = 2131363049;

        public static final int textInputLayout5 = 2131363050;

        public static final int textInputLayout6 = 2131363051;

        public static final int textInputLayout7 = 2131363052;

        public static final int textInputLayout8 = 2131363053;

        public static final int textInputLayout9 = 2131363054;

        public static final int textInputLayoutOcc = 2131363055;

        public static final int textInputLayoutOcc3 = 2131363056;

        public static final int textSearch = 2131363057;

        public static final int textVeiwJobType = 2131363062;

        public static final int textVerified = 2131363063;

        public static final int textView2 = 2131363064;

        public static final int textView3 = 2131363065;

        public static final int textViewAccountImage = 2131363066;

        public static final int textViewCorreoSesion = 2131363067;

        public static final int textViewMensajeBienvenida = 2131363068;

        public static final int textViewNameCompany = 2131363069;

        public static final int textViewSesionIniciadaCon = 2131363070;

        public static final int text_terms = 2131363074;

        public static final int theme_label = 2131363083;

        public static final int theme_radio_button = 2131363084;

        public static final int theme_recycler = 2131363085;

        public static final int theme_selected_text = 2131363086;

        public static final int three = 2131363087;

        public static final int tiExpCompanyName = 2131363088;

        public static final int tiExpFunctions = 2131363089;

        public static final int tiExpPosition = 2131363090;

        public static final int tiFullName = 2131363091;

        public static final int tiLocation = 2131363092;

        public static final int tiPhone = 2131363093;

        public static final int tiPostalCode = 2131363094;

        public static final int tiSchoolName = 2131363095;

        public static final int tiSearch = 2131363096;

        /**
         * id.title (2131363098) is unrelated to attr.title (2130969800), even though
         * styleable.CustomInputText_title indexes the attr one.
         */
        public static final int title = 2131363098;

        public static final int titleBarContainer = 2131363099;

        public static final int titleContactData = 2131363100;

        public static final int titleJob = 2131363102;

        public static final int titleLanguage = 2131363103;

        public static final int titleMail = 2131363104;

        public static final int titleOption = 2131363105;

        public static final int titleProfessionalExpertise = 2131363106;

        public static final int titleProfessionalGoal = 2131363107;

        public static final int titleReport = 2131363108;

        public static final int titleSalary = 2131363109;

        public static final int titleSalaryMenu = 2131363110;

        public static final int titleSpecialtyArea = 2131363111;

        public static final int titleThanks = 2131363112;

        /**
         * id.toolbar is 2131363115, while style.toolbar is 2132018398.
         */
        public static final int toolbar = 2131363115;

        public static final int topBar = 2131363118;

        public static final int topDividerDetail = 2131363119;

        public static final int top_divider = 2131363121;

        public static final int totalResults = 2131363122;

        public static final int totalVacancies = 2131363123;

        public static final int trashIcon = 2131363135;

        public static final int tv = 2131363137;

        public static final int tvAcademicLevel = 2131363138;

        public static final int tvAccountErrorBtn = 2131363139;

        public static final int tvAccountErrorNotNow = 2131363140;

        public static final int tvAccountTitle = 2131363141;

        public static final int tvAgentCategoryABE = 2131363142;

        public static final int tvAgentSalaryMaxABE = 2131363143;

        public static final int tvAgentSalaryMinABE = 2131363144;

        public static final int tvAgentSubCategoryABE = 2131363145;

        public static final int tvChatMessage = 2131363146;

        public static final int tvChatMessageDate = 2131363147;

        public static final int tvCurrency = 2131363148;

        public static final int tvEmailRecoverDialog1 = 2131363149;

        public static final int tvEmailRecoverDialog2 = 2131363150;

        public static final int tvExpStartDate = 2131363151;

        public static final int tvExperienceEndDate = 2131363152;

        public static final int tvExpertiseDescription = 2131363153;

        public static final int tvItemSpinnerDropdown = 2131363154;

        public static final int tvJobCompanyName = 2131363155;

        public static final int tvJobDescription = 2131363156;

        public static final int tvJobLocation = 2131363157;

        public static final int tvJobSalary = 2131363158;

        public static final int tvJobTitle = 2131363159;

        public static final int tvLanguageDescription = 2131363160;

        public static final int tvLanguageLevel = 2131363161;

        public static final int tvMailDomain = 2131363162;

        public static final int tvNotificationsBadge = 2131363163;

        public static final int tvPublishDate = 2131363164;

        public static final int tvResumeLoadNotice = 2131363165;

        public static final int tvSalary = 2131363166;

        public static final int tvSpinnerItem = 2131363167;

        public static final int tvSplash = 2131363168;

        public static final int tvStudyEndYear = 2131363169;

        public static final int tvTagDescription = 2131363170;

        public static final int txtActiveNotification = 2131363171;

        public static final int uploadResumeAction = 2131363180;

        public static final int uploadResumeAttachLabel = 2131363181;

        public static final int view = 2131363184;

        public static final int viewMoreBtn = 2131363185;

        public static final int viewMoreButton = 2131363186;

        public static final int viewMoreContent = 2131363187;

        public static final int viewVacanciesbyCompany = 2131363188;

        public static final int view_pager = 2131363191;

        public static final int viewpager = 2131363197;

        public static final int visibilityResume = 2131363198;

        public static final int visible = 2131363199;

        public static final int webView = 2131363201;

        public static final int webViewLegal = 2131363202;

        public static final int webview = 2131363203;

        public static final int wizardCandidateInfoClose = 2131363209;

        public static final int wizardCandidateInfoDate = 2131363210;

        public static final int wizardCandidateInfoDateError = 2131363211;

        public static final int wizardCandidateInfoDateErrorIc = 2131363212;

        public static final int wizardCandidateInfoDateErrorLabel = 2131363213;

        public static final int wizardCandidateInfoDay = 2131363214;

        public static final int wizardCandidateInfoMonth = 2131363215;

        public static final int wizardCandidateInfoMonths = 2131363216;

        public static final int wizardCandidateInfoMonthsRv = 2131363217;

        public static final int wizardCandidateInfoMonthsTitle = 2131363218;

        public static final int wizardCandidateInfoNext = 2131363219;

        public static final int wizardCandidateInfoNextParent = 2131363220;

        public static final int wizardCandidateInfoRbError = 2131363221;

        public static final int wizardCandidateInfoRbErrorIc = 2131363222;

        public static final int wizardCandidateInfoRbErrorLabel = 2131363223;

        public static final int wizardCandidateInfoRbFemale = 2131363224;

        public static final int wizardCandidateInfoRbMale = 2131363225;

        public static final int wizardCandidateInfoSubtitle = 2131363226;

        public static final int wizardCandidateInfoSubtitle2 = 2131363227;

        public static final int wizardCandidateInfoTitle = 2131363228;

        public static final int wizardCandidateInfoTitle2 = 2131363229;

        public static final int wizardCandidateInfoYear = 2131363230;

        public static final int wizardContactCP = 2131363231;

        public static final int wizardContactLocation = 2131363232;

        public static final int wizardContactLocationClose = 2131363233;

        public static final int wizardContactLocationList = 2131363234;

        public static final int wizardContactLocationPb = 2131363235;

        public static final int wizardContactLocationRv = 2131363236;

        public static final int wizardContactLocationTitle = 2131363237;

        public static final int wizardContactNext = 2131363238;

        public static final int wizardContactNextParent = 2131363239;

        public static final int wizardContactPhone = 2131363240;

        public static final int wizardContactSubtitle = 2131363241;

        public static final int wizardContactTitle = 2131363242;

        public static final int wizardContactUseLocation = 2131363243;

        public static final int wizardEducationCareer = 2131363244;

        public static final int wizardEducationEnds = 2131363245;

        public static final int wizardEducationInstitute = 2131363246;

        public static final int wizardEducationLevel = 2131363247;

        public static final int wizardEducationLevelsClose = 2131363248;

        public static final int wizardEducationLevelsContainer = 2131363249;

        public static final int wizardEducationLevelsRv = 2131363250;

        public static final int wizardEducationLevelsTitle = 2131363251;

        public static final int wizardEducationNext = 2131363252;

        public static final int wizardEducationNextParent = 2131363253;

        public static final int wizardEducationStill = 2131363254;

        public static final int wizardEducationStillText = 2131363255;

        public static final int wizardEducationSubtitle = 2131363256;

        public static final int wizardEducationTitle = 2131363257;

        public static final int wizardExperienceAdd = 2131363258;

        public static final int wizardExperienceAddConstraint = 2131363259;

        public static final int wizardExperienceDivisor = 2131363260;

        public static final int wizardExperienceError = 2131363261;

        public static final int wizardExperienceErrorIc = 2131363262;

        public static final int wizardExperienceErrorLabel = 2131363263;

        public static final int wizardExperienceHasExp = 2131363264;

        public static final int wizardExperienceHasExpText = 2131363265;

        public static final int wizardExperienceHint = 2131363266;

        public static final int wizardExperienceInfoNext = 2131363267;

        public static final int wizardExperienceInfoNextParent = 2131363268;

        public static final int wizardExperienceRv = 2131363269;

        public static final int wizardExperienceSubtitle = 2131363270;

        public static final int wizardExperienceText = 2131363271;

        public static final int wizardExperienceTitle = 2131363272;

        public static final int wizardGetOut = 2131363273;

        public static final int wizardGetoutButton = 2131363274;

        public static final int wizardGetoutClose = 2131363275;

        public static final int wizardGetoutContinue = 2131363276;

        public static final int wizardGetoutSubtitle = 2131363277;

        public static final int wizardGetoutTitle = 2131363278;

        public static final int wizardProfeessionSubtitle = 2131363279;

        public static final int wizardProfessionAddExpertice = 2131363280;

        public static final int wizardProfessionClear = 2131363281;

        public static final int wizardProfessionExperticeButton = 2131363282;

        public static final int wizardProfessionExperticeDivisor = 2131363283;

        public static final int wizardProfessionExperticeError = 2131363284;

        public static final int wizardProfessionExperticeErrorIc = 2131363285;

        public static final int wizardProfessionExperticeErrorLabel = 2131363286;

        public static final int wizardProfessionExperticeLabel = 2131363287;

        public static final int wizardProfessionExperticeRL = 2131363288;

        public static final int wizardProfessionExperticeText = 2131363289;

        public static final int wizardProfessionExperticeTextAlert = 2131363290;

        public static final int wizardProfessionFill = 2131363291;

        public static final int wizardProfessionFillClose = 2131363292;

        public static final int wizardProfessionFillInput = 2131363293;

        public static final int wizardProfessionFillInputMarker = 2131363294;

        public static final int wizardProfessionFillText = 2131363295;

        public static final int wizardProfessionNext = 2131363296;

        public static final int wizardProfessionNextParent = 2131363297;

        public static final int wizardProfessionPosition = 2131363298;

        public static final int wizardProfessionPositionMarker = 2131363299;

        public static final int wizardProfessionSalary = 2131363300;

        public static final int wizardProfessionScroll = 2131363301;

        public static final int wizardProfessionTitle = 2131363302;

        public static final int wizardStep1 = 2131363303;

        public static final int wizardStep2 = 2131363304;

        public static final int wizardStep3 = 2131363305;

        public static final int wizardStep4 = 2131363306;

        public static final int wizardSteper = 2131363307;

        public static final int wizardSteperClose = 2131363308;

        public static final int wizardSucceess = 2131363309;

        public static final int wizardSuccessButton = 2131363310;

        public static final int wizardSuccessSubTitle = 2131363311;

        public static final int wizardSuccessTitle = 2131363312;

        public static final int wizardSuccessVector = 2131363313;

        public static final int workSpaceJob = 2131363314;

        public static final int workSpaceJobText = 2131363315;

        public static final int wvCita = 2131363324;

        public static final int wvNotContent = 2131363325;

        /**
         * wvPDF holds the highest value in the id holder, 2131363326, and the integer holder's
         * band starts above it.
         */
        public static final int wvPDF = 2131363326;

    }

    /**
     * Integer keys are stored as int like every other entry, but the field is the key and not the
     * number the name mentions.
     */
    public static final class integer {
        private integer() {
        }

        public static final int card_flip_time_full = 2131427333;

        public static final int card_flip_time_half = 2131427334;

        public static final int city_max_length = 2131427335;

        public static final int company_name_max_length = 2131427336;

        public static final int degree_max_length = 2131427338;

        public static final int edittext_max_lines_1 = 2131427341;

        public static final int edittext_max_lines_2 = 2131427342;

        public static final int edittext_max_lines_4 = 2131427343;

        public static final int item_width_2 = 2131427346;

        public static final int item_width_3 = 2131427347;

        public static final int job_functions_max_length = 2131427348;

        public static final int job_position_max_length = 2131427349;

        public static final int line_of_business_max_length = 2131427350;

        public static final int mp_aparmentnumber_maxlength = 2131427387;

        public static final int mp_curp_maxlength = 2131427388;

        public static final int mp_firstname_maxlength = 2131427389;

        public static final int mp_imss_maxlength = 2131427390;

        public static final int mp_lastname_maxlength = 2131427391;

        public static final int mp_neighborhood_maxlength = 2131427392;

        public static final int mp_rfc_maxlength = 2131427393;

        public static final int mp_street_maxlength = 2131427394;

        public static final int mp_streetnumber_maxlength = 2131427395;

        public static final int phone_max_length = 2131427417;

        public static final int postal_code_max_length = 2131427418;

        /**
         * Reading R_2.integer.progres_bar_max_100 yields 2131427419, not 100. The same holds for
         * progres_bar_midle_50 (2131427420) and progres_bar_min_0 (2131427421), so these fields
         * cannot stand in for the limits themselves.
         */
        public static final int progres_bar_max_100 = 2131427419;

        public static final int progres_bar_midle_50 = 2131427420;

        public static final int progres_bar_min_0 = 2131427421;

        public static final int skill_max_length = 2131427423;

        public static final int social_max_length = 2131427424;

        public static final int user_name_max_length = 2131427427;

        public static final int web_address_max_length = 2131427428;

    }

    /**
     * Layout keys run from 2131558428 for act_post_apply_message_detail to 2131558700 for
     * wizard_success_view, in name order.
     */
    public static final class layout {
        private layout() {
        }

        public static final int act_post_apply_message_detail = 2131558428;

        public static final int act_resume_visits_item = 2131558429;

        public static final int act_saved_search = 2131558430;

        public static final int act_saved_search_item = 2131558431;

        public static final int actionbar_default = 2131558432;

        public static final int activity_agents_detail = 2131558433;

        public static final int activity_app_settings = 2131558434;

        public static final int activity_apply_flow = 2131558435;

        public static final int activity_appointment_detail = 2131558436;

        public static final int activity_cambiar_email = 2131558437;

        public static final int activity_change_password = 2131558438;

        public static final int activity_company_jobs = 2131558439;

        public static final int activity_confirm = 2131558440;

        public static final int activity_cv_everywhere = 2131558441;

        public static final int activity_experience_detail = 2131558442;

        public static final int activity_expertise_areas = 2131558443;

        public static final int activity_extended_info = 2131558444;

        public static final int activity_favorites_jobs = 2131558445;

        public static final int activity_fraudulent_job = 2131558446;

        public static final int activity_fraudulent_job_description = 2131558447;

        public static final int activity_kratos_login = 2131558448;

        public static final int activity_kratos_registration = 2131558449;

        public static final int activity_language_detail = 2131558450;

        public static final int activity_main = 2131558451;

        public static final int activity_main_no_session = 2131558452;

        public static final int activity_my_applications = 2131558453;

        public static final int activity_not_detail = 2131558454;

        public static final int activity_not_native_detail = 2131558455;

        public static final int activity_oferta_detalle = 2131558456;

        public static final int activity_pdf = 2131558457;

        public static final int activity_personal_information = 2131558458;

        public static final int activity_presentation = 2131558459;

        public static final int activity_qrcode_display = 2131558460;

        public static final int activity_qrcodereader = 2131558461;

        public static final int activity_recent_search = 2131558462;

        public static final int activity_resume_visits = 2131558463;

        public static final int activity_salary_detail = 2131558464;

        public static final int activity_search_results = 2131558465;

        public static final int activity_skill_add = 2131558466;

        public static final int activity_skill_detail = 2131558467;

        public static final int activity_skills_requirements = 2131558468;

        public static final int activity_social_media = 2131558469;

        public static final int activity_splash = 2131558470;

        public static final int activity_start = 2131558471;

        public static final int activity_study_detail = 2131558472;

        public static final int activity_suggestions = 2131558473;

        public static final int activity_terminos_condiciones = 2131558474;

        public static final int activity_web_addresses = 2131558475;

        public static final int activity_wizards = 2131558476;

        public static final int add_experience_view = 2131558477;

        public static final int add_expertice_area_view = 2131558478;

        public static final int alertdialog_terminos_condiciones = 2131558479;

        public static final int aplication_theme_item = 2131558480;

        public static final int bottom_sheet_webview = 2131558481;

        public static final int button_expired_job = 2131558484;

        public static final int center_title = 2131558485;

        public static final int covid_banner = 2131558491;

        public static final int custom_button = 2131558492;

        public static final int custom_button_rounder_viewmore = 2131558493;

        public static final int custom_button_viewmore = 2131558494;

        public static final int custom_header = 2131558496;

        public static final int custom_input = 2131558497;

        public static final int custom_tags = 2131558498;

        public static final int cv_module_card = 2131558499;

        public static final int dialog_email_helper = 2131558515;

        public static final int dialog_login_help = 2131558516;

        public static final int distance_search_item = 2131558517;

        public static final int double_list_item = 2131558518;

        public static final int email_banner = 2131558519;

        public static final int expertice_area_custom_selector = 2131558520;

        public static final int external_link_button = 2131558521;

        public static final int external_link_detail = 2131558522;

        public static final int facet_bottom_sheet = 2131558523;

        public static final int facet_item = 2131558524;

        public static final int facet_tag_item = 2131558525;

        public static final int form_printable_qrcode = 2131558526;

        public static final int fragment_candidate_info = 2131558527;

        public static final int fragment_contact_info = 2131558528;

        public static final int fragment_cv_everywhere = 2131558529;

        public static final int fragment_education_info = 2131558530;

        public static final int fragment_experience_info = 2131558531;

        public static final int fragment_expired_job_ad_similars = 2131558532;

        public static final int fragment_facet_list = 2131558533;

        public static final int fragment_job_search = 2131558534;

        public static final int fragment_option_fraudulent = 2131558535;

        public static final int fragment_options = 2131558536;

        public static final int fragment_profession_info = 2131558537;

        public static final int fragment_report_fraudulent = 2131558538;

        public static final int fragment_resume = 2131558539;

        public static final int fragment_smfeedback = 2131558540;

        public static final int fragment_survey = 2131558541;

        public static final int fragment_thanks_fraudulent = 2131558542;

        public static final int holder_chat_detail = 2131558543;

        public static final int holder_expertise = 2131558544;

        public static final int holder_results_tag = 2131558545;

        public static final int holder_resume_status = 2131558546;

        public static final int holder_skill = 2131558547;

        public static final int item_affinity_card = 2131558550;

        public static final int item_autocomplete = 2131558551;

        public static final int item_fraudulent = 2131558552;

        public static final int item_header_autocomplete = 2131558553;

        public static final int item_option_fraudulent = 2131558554;

        public static final int job_ads_card = 2131558555;

        public static final int keyword_suggets_item = 2131558556;

        public static final int layout_facets_no_results = 2131558557;

        public static final int layout_facets_no_results_search = 2131558558;

        public static final int layout_underline_gray = 2131558559;

        public static final int location_filter_item = 2131558560;

        public static final int location_suggest_item = 2131558561;

        public static final int mail_item = 2131558567;

        public static final int messages_empty_state_view = 2131558582;

        public static final int modal_botom_sheet_file_options = 2131558589;

        public static final int modal_botom_sheet_resume_menu = 2131558590;

        public static final int modal_botom_sheet_resume_photo = 2131558591;

        public static final int modal_botom_sheet_resume_status = 2131558592;

        public static final int modal_bottom_edit_delete = 2131558593;

        public static final int modal_bottom_sheet_search_distance = 2131558594;

        public static final int modal_buttom_sheet_theme = 2131558595;

        public static final int month_year_picker = 2131558596;

        public static final int no_results_resume = 2131558629;

        public static final int no_results_view = 2131558630;

        public static final int notifications_list = 2131558646;

        public static final int notifications_list_item = 2131558647;

        public static final int occ_toast_layout = 2131558648;

        public static final int print_dialog = 2131558649;

        public static final int push_notification_banner = 2131558650;

        public static final int recent_searches_card = 2131558651;

        public static final int recent_searches_item = 2131558652;

        public static final int recent_searches_item_serp = 2131558653;

        public static final int resume_attachment = 2131558654;

        public static final int resume_contact_data = 2131558655;

        public static final int resume_education = 2131558656;

        public static final int resume_info = 2131558657;

        public static final int resume_item_data_list = 2131558658;

        public static final int resume_item_online = 2131558659;

        public static final int resume_item_tag = 2131558660;

        public static final int resume_language = 2131558661;

        public static final int resume_language_tag = 2131558662;

        public static final int resume_online_presence = 2131558663;

        public static final int resume_professional_expertise = 2131558664;

        public static final int resume_professional_goal = 2131558665;

        public static final int resume_salary = 2131558666;

        public static final int resume_skills = 2131558667;

        public static final int resume_specialty_area = 2131558668;

        public static final int search_results_custom_bar = 2131558669;

        public static final int search_results_filters = 2131558670;

        public static final int search_results_filters_item = 2131558671;

        public static final int spinner_item = 2131558675;

        public static final int spinner_item_dropdown = 2131558676;

        public static final int success_apply_banner = 2131558677;

        public static final int suggestion_item = 2131558678;

        public static final int tab_facets_custom = 2131558680;

        public static final int tab_login_custom = 2131558681;

        public static final int tab_notifications_custom = 2131558682;

        public static final int tab_options_custom = 2131558683;

        public static final int tab_resume_custom = 2131558684;

        public static final int tab_search_custom = 2131558685;

        public static final int tag_affinity = 2131558686;

        public static final int tag_less20apply = 2131558687;

        public static final int tag_skill = 2131558688;

        public static final int toast_occ_custom_layout = 2131558689;

        public static final int toast_occ_layout = 2131558690;

        public static final int wizard_experience_item = 2131558697;

        public static final int wizard_getout = 2131558698;

        public static final int wizard_location_item = 2131558699;

        public static final int wizard_success_view = 2131558700;

    }

    /**
     * The eight menu keys are consecutive, from 2131689472 to 2131689479.
     */
    public static final class menu {
        private menu() {
        }

        public static final int activity_agregar_fila = 2131689472;

        public static final int menu_activity_no_session = 2131689473;

        public static final int menu_delete_option = 2131689474;

        public static final int menu_done_option = 2131689475;

        public static final int menu_result = 2131689476;

        public static final int menu_save_option = 2131689477;

        public static final int menu_share_resume = 2131689478;

        public static final int menu_social_share = 2131689479;

    }

    /**
     * Only two mipmap keys exist, 2131755008 and 2131755009.
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131755008;

        public static final int ic_launcher_round = 2131755009;

    }

    /**
     * The seven raw keys all fall between 2131886081 and 2131886090 and follow name order.
     */
    public static final class raw {
        private raw() {
        }

        public static final int categories = 2131886081;

        public static final int checkmark_circle = 2131886082;

        public static final int illustration_gpt = 2131886085;

        public static final int job_ad_swipe = 2131886086;

        public static final int subcategories = 2131886088;

        public static final int success_phone = 2131886089;

        public static final int welcome_mail = 2131886090;

    }

    /**
     * This is the largest holder. Each field is a key for a string resource, and the text itself
     * is not held here. The capitalised Tv_Similar_Job_Title comes first with 2131951616 because
     * capitals sort before lowercase.
     */
    public static final class string {
        private string() {
        }

        /**
         * This is the lowest string key, and all the other string keys below it are larger.
         */
        public static final int Tv_Similar_Job_Title = 2131951616;

        public static final int a_crate_cv = 2131951617;

        public static final int about_employment_detail = 2131951645;

        public static final int account_activated = 2131951646;

        public static final int account_error_btn = 2131951647;

        public static final int account_error_message = 2131951648;

        public static final int account_error_not_now = 2131951649;

        public static final int account_error_title = 2131951650;

        public static final int account_link_expired = 2131951651;

        public static final int account_next_info = 2131951652;

        public static final int account_text_ok = 2131951653;

        public static final int account_text_session_error = 2131951654;

        public static final int action_undone = 2131951655;

        public static final int active_notifications = 2131951656;

        public static final int add_education_level = 2131951657;

        public static final int add_experience_activities_hint = 2131951658;

        public static final int add_experience_activities_sub = 2131951659;

        public static final int add_expetice_limit = 2131951660;

        public static final int add_language = 2131951661;

        public static final int add_last_education = 2131951662;

        public static final int add_photo = 2131951663;

        public static final int add_recent_experience = 2131951664;

        public static final int add_social = 2131951665;

        public static final int add_specialty_error = 2131951666;

        public static final int added_areas = 2131951667;

        public static final int added_skills_text = 2131951668;

        public static final int affinity_categories = 2131951669;

        public static final int affinity_education = 2131951670;

        public static final int affinity_location = 2131951671;

        public static final int affinity_no_categories = 2131951672;

        public static final int affinity_no_education = 2131951673;

        public static final int affinity_no_location = 2131951674;

        public static final int affinity_no_salary = 2131951675;

        public static final int affinity_no_sub_categories = 2131951676;

        public static final int affinity_salary = 2131951677;

        public static final int affinity_sub_categories = 2131951678;

        public static final int affinity_title_category = 2131951679;

        public static final int affinity_title_education = 2131951680;

        public static final int affinity_title_location = 2131951681;

        public static final int affinity_title_salary = 2131951682;

        public static final int affinity_title_sub_category = 2131951683;

        public static final int agregar_cita = 2131951684;

        public static final int alert_error_500_report = 2131951685;

        public static final int alert_error_500_report_title = 2131951686;

        public static final int alerttext_fav_jobs_delete = 2131951687;

        public static final int alerttitle_fav_jobs_delete = 2131951688;

        public static final int all_in = 2131951689;

        public static final int all_mx = 2131951690;

        public static final int all_mx_st = 2131951691;

        public static final int all_options = 2131951692;

        public static final int app_name = 2131951694;

        public static final int applied = 2131951696;

        public static final int apply_button = 2131951697;

        public static final int apply_error_title = 2131951698;

        public static final int apply_filters = 2131951699;

        public static final int areas_iguales = 2131951700;

        public static final int attach_cv = 2131951701;

        public static final int attach_cv_menu = 2131951702;

        public static final int avalado_occeducacion = 2131951703;

        public static final int average_salary_rating = 2131951704;

        public static final int ayuda_califica = 2131951705;

        public static final int b_crate_cv = 2131951706;

        public static final int back_button = 2131951707;

        public static final int banner_snak_text = 2131951708;

        public static final int benefits_and_perks = 2131951709;

        public static final int benefits_rating = 2131951710;

        public static final int body_service_no_available = 2131951711;

        public static final int borrar_estudio_academico = 2131951712;

        public static final int borrar_experiencia_profesional = 2131951713;

        public static final int borrar_idioma = 2131951714;

        public static final int btn_aceptar = 2131951721;

        public static final int btn_aceptar_terminos_condiciones = 2131951722;

        public static final int btn_back = 2131951723;

        public static final int btn_cancelar = 2131951724;

        public static final int btn_configuracion_alertas = 2131951725;

        public static final int btn_crear_nuevo_usuario = 2131951726;

        public static final int btn_edit_search = 2131951727;

        public static final int btn_iniciar_sesion_continuar = 2131951728;

        public static final int btn_nuevo_usuario = 2131951729;

        public static final int btn_previous_messages = 2131951730;

        public static final int btn_quit_filters = 2131951731;

        public static final int btn_retry = 2131951732;

        public static final int btn_see_draft = 2131951733;

        public static final int btn_update = 2131951734;

        public static final int btn_ver_terminos_condiciones = 2131951735;

        public static final int btn_view_all = 2131951736;

        public static final int btn_view_more = 2131951737;

        public static final int calificar = 2131951738;

        public static final int calificar_store = 2131951739;

        public static final int call_label = 2131951740;

        public static final int can_choose_3_specialties = 2131951748;

        public static final int catalog_categories = 2131951749;

        public static final int catalog_jobtype = 2131951750;

        public static final int catalog_language_levels = 2131951751;

        public static final int catalog_months = 2131951752;

        public static final int catalog_other_locations = 2131951753;

        public static final int catalog_salaries = 2131951754;

        public static final int catalog_sex = 2131951755;

        public static final int catalog_time_ranges = 2131951756;

        public static final int category_detail = 2131951757;

        public static final int change_country = 2131951758;

        public static final int chat_close = 2131951762;

        public static final int chat_error_message = 2131951763;

        public static final int chat_send = 2131951764;

        public static final int chat_status_false = 2131951765;

        public static final int chat_status_true = 2131951766;

        public static final int chats_gen_error = 2131951767;

        public static final int check_label_alert_job = 2131951768;

        public static final int check_your_email = 2131951769;

        public static final int checked = 2131951770;

        public static final int clean = 2131951771;

        public static final int close = 2131951773;

        public static final int closer_results = 2131951776;

        public static final int code_digits = 2131951777;

        public static final int coldstart_text_m2l = 2131951778;

        public static final int coldstart_text_mjr = 2131951779;

        public static final int coldstart_title_m2l = 2131951780;

        public static final int coldstart_title_mjr = 2131951781;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951782;

        public static final int company_logo_txt = 2131951824;

        public static final int compartir_curriculo = 2131951825;

        public static final int complete_cv = 2131951826;

        public static final int complete_data_piker = 2131951827;

        public static final int complete_profile = 2131951828;

        public static final int concluido = 2131951829;

        public static final int confirm_email = 2131951830;

        public static final int confirmation_ready_name = 2131951831;

        public static final int confirmation_success_name = 2131951832;

        public static final int contact_data = 2131951833;

        public static final int contact_hint = 2131951834;

        public static final int continue_apply_text = 2131951835;

        public static final int counter_500 = 2131951837;

        public static final int covid_subtitle = 2131951838;

        public static final int covid_title = 2131951839;

        public static final int covid_title_2 = 2131951840;

        public static final int create_account = 2131951841;

        public static final int create_my_resume_button = 2131951842;

        public static final int cuenta_no_activarse = 2131951843;

        public static final int curriculo_incompleto = 2131951844;

        public static final int cv_attachment_formats = 2131951845;

        public static final int date_helper_n_days = 2131951846;

        public static final int date_helper_n_months = 2131951847;

        public static final int date_helper_n_weeks = 2131951848;

        public static final int date_helper_one_day = 2131951849;

        public static final int date_helper_one_month = 2131951850;

        public static final int date_helper_one_week = 2131951851;

        public static final int date_helper_today = 2131951852;

        public static final int date_helper_yesterday = 2131951853;

        public static final int date_text = 2131951854;

        public static final int datos_enviados = 2131951855;

        public static final int day = 2131951856;

        public static final int default_actionbar_title = 2131951857;

        public static final int default_web_client_id = 2131951860;

        public static final int delete = 2131951861;

        public static final int delete_account = 2131951862;

        public static final int delete_account_text1 = 2131951863;

        public static final int delete_account_text2 = 2131951864;

        public static final int delete_account_text3 = 2131951865;

        public static final int delete_account_text4 = 2131951866;

        public static final int delete_account_text5 = 2131951867;

        public static final int delete_account_text6 = 2131951868;

        public static final int delete_account_text7 = 2131951869;

        public static final int delete_acount_message = 2131951870;

        public static final int delete_chat_messagee = 2131951871;

        public static final int delete_chat_title = 2131951872;

        public static final int delete_message_confirmation_text = 2131951873;

        public static final int delete_recent_searches = 2131951874;

        public static final int description_education_career = 2131951875;

        public static final int description_education_level = 2131951876;

        public static final int description_education_place = 2131951877;

        public static final int description_generic_search = 2131951878;

        public static final int description_job_title = 2131951879;

        public static final int description_location = 2131951880;

        public static final int description_professional = 2131951881;

        public static final int description_text = 2131951882;

        public static final int description_text_education = 2131951883;

        public static final int desde_occ = 2131951884;

        public static final int dialog_saved_searches_hint = 2131951885;

        public static final int dialog_saved_searches_in = 2131951886;

        public static final int dialog_saved_searches_status_201 = 2131951887;

        public static final int dialog_saved_searches_status_500 = 2131951888;

        public static final int dialog_saved_searches_title = 2131951889;

        public static final int dialog_saved_searches_valid_email = 2131951890;

        public static final int directapply_button_title = 2131951891;

        public static final int discart = 2131951892;

        public static final int discarted = 2131951893;

        public static final int display_location = 2131951894;

        public static final int distance_text = 2131951895;

        public static final int divider_o = 2131951896;

        public static final int done = 2131951897;

        public static final int download = 2131951898;

        public static final int draft_last_job = 2131951899;

        public static final int editar_estudio = 2131951901;

        public static final int editar_experiencia = 2131951902;

        public static final int editar_idioma = 2131951903;

        public static final int email_banner_text = 2131951904;

        public static final int email_banner_text_simple = 2131951905;

        public static final int empty_date_label = 2131951906;

        public static final int empty_parameters = 2131951907;

        public static final int empty_text_chat = 2131951908;

        public static final int empty_text_label = 2131951909;

        public static final int en_proceso = 2131951910;

        public static final int error_actualizar_datos = 2131951912;

        public static final int error_delete_msg = 2131951913;

        public static final int error_end_date_invalid = 2131951914;

        public static final int error_enddate_lower = 2131951915;

        public static final int error_endyear_lower = 2131951916;

        public static final int error_file_length = 2131951917;

        public static final int error_invalid_user_to = 2131951919;

        public static final int error_linkks_invalid = 2131951920;

        public static final int error_linkks_required = 2131951921;

        public static final int error_message = 2131951922;

        public static final int error_message_add_specialty = 2131951923;

        public static final int error_message_mys0 = 2131951924;

        public static final int error_message_mys16 = 2131951925;

        public static final int error_message_mys17 = 2131951926;

        public static final int error_message_mys2 = 2131951927;

        public static final int error_message_mys4 = 2131951928;

        public static final int error_message_mys5 = 2131951929;

        public static final int error_message_mys50_new_account = 2131951930;

        public static final int error_message_mys50_terms = 2131951931;

        public static final int error_message_mys50_valid_mail = 2131951932;

        public static final int error_message_mys6 = 2131951933;

        public static final int error_message_mys8 = 2131951934;

        public static final int error_message_mys9 = 2131951935;

        public static final int error_message_specialty = 2131951936;

        public static final int error_min_age = 2131951937;

        public static final int error_no_found_text = 2131951938;

        public static final int error_no_found_title = 2131951939;

        public static final int error_no_internet_text = 2131951940;

        public static final int error_no_internet_title = 2131951941;

        public static final int error_no_resume = 2131951942;

        public static final int error_out_of_memory = 2131951943;

        public static final int error_postal_code = 2131951944;

        public static final int error_reader_not_started = 2131951945;

        public static final int error_recover_password_white_spaces = 2131951946;

        public static final int error_request_connection = 2131951947;

        public static final int error_request_illegal_characters = 2131951948;

        public static final int error_request_io = 2131951949;

        public static final int error_request_timeout = 2131951950;

        public static final int error_required_location = 2131951951;

        public static final int error_sesion_expired = 2131951952;

        public static final int error_start_date_invalid = 2131951953;

        public static final int error_your_curp = 2131951954;

        public static final int error_your_rfc = 2131951955;

        public static final int error_your_social_number = 2131951956;

        public static final int error_your_social_number_format = 2131951957;

        public static final int estudios_academicos = 2131951958;

        public static final int et_contrasena_candidato = 2131951959;

        public static final int et_contrasena_candidato_vieja = 2131951960;

        public static final int et_contrasena_nueva_candidato = 2131951961;

        public static final int et_contrasena_nueva_confirmacion_candidato = 2131951962;

        public static final int et_email_nuevo_candidato = 2131951963;

        public static final int et_email_nuevo_confirmar_candidato = 2131951964;

        public static final int et_nombre_candidato = 2131951965;

        public static final int exact_distance = 2131951966;

        public static final int expanded_search = 2131951967;

        public static final int experience_hint = 2131951968;

        public static final int experiencia_profesional = 2131951969;

        public static final int expertice_limit_error = 2131951970;

        public static final int expired_job = 2131951971;

        public static final int external_caption = 2131951973;

        public static final int external_caption_success_apply = 2131951974;

        public static final int external_link_button = 2131951975;

        public static final int external_title_popup = 2131951976;

        public static final int facebook_app_id = 2131951979;

        public static final int facets_no_found_suggest = 2131951980;

        public static final int facets_no_found_text = 2131951981;

        public static final int facets_no_found_text_extra = 2131951982;

        public static final int facets_no_found_title = 2131951983;

        public static final int fcm_register_error = 2131951988;

        public static final int filters = 2131951989;

        public static final int firebase_database_url = 2131951990;

        public static final int fix_your_email = 2131951991;

        public static final int forward_button = 2131951992;

        public static final int fraudulent_job_title = 2131951993;

        public static final int gcm_defaultSenderId = 2131951994;

        public static final int general_error = 2131951995;

        public static final int get_gelocation = 2131951996;

        public static final int get_out = 2131951997;

        public static final int goals_label = 2131951998;

        public static final int goals_placeholder = 2131951999;

        public static final int google_api_key = 2131952000;

        public static final int google_app_id = 2131952001;

        public static final int google_crash_reporting_api_key = 2131952002;

        public static final int google_storage_bucket = 2131952003;

        public static final int have_account = 2131952004;

        public static final int hint_facebook = 2131952006;

        public static final int hint_select = 2131952007;

        public static final int hint_skype = 2131952008;

        public static final int hint_subcategory = 2131952009;

        public static final int hint_twitter = 2131952010;

        public static final int hint_web_addresses = 2131952011;

        public static final int hired = 2131952012;

        public static final int hiring_detail = 2131952013;

        public static final int home_office_perm = 2131952014;

        public static final int home_office_temp = 2131952015;

        public static final int i_am_men = 2131952016;

        public static final int i_am_women = 2131952017;

        public static final int i_label = 2131952018;

        public static final int important_information = 2131952020;

        public static final int in_other_time_button = 2131952021;

        public static final int incomplete_resume_error = 2131952023;

        public static final int ingresa_usuario_correo = 2131952025;

        public static final int ingresa_usuario_correo_complemento = 2131952026;

        public static final int input_text_already_account = 2131952027;

        public static final int input_text_already_account_1 = 2131952028;

        public static final int input_text_email = 2131952029;

        public static final int input_text_email_hint = 2131952030;

        public static final int input_text_full_name = 2131952031;

        public static final int input_text_last_name = 2131952032;

        public static final int input_text_location = 2131952033;

        public static final int input_text_name = 2131952034;

        public static final int input_text_no_account = 2131952035;

        public static final int input_text_password = 2131952036;

        public static final int input_text_password_hint = 2131952037;

        public static final int input_text_password_hint_1 = 2131952038;

        public static final int input_text_password_hint_2 = 2131952039;

        public static final int input_text_password_hint_forgot = 2131952040;

        public static final int input_text_password_hint_size = 2131952041;

        public static final int input_text_postal_code = 2131952042;

        public static final int input_text_telephone = 2131952043;

        public static final int input_text_terms_1 = 2131952044;

        public static final int input_text_terms_2 = 2131952045;

        public static final int input_text_terms_3 = 2131952046;

        public static final int input_text_terms_4 = 2131952047;

        public static final int input_text_terms_5 = 2131952048;

        public static final int input_your_career = 2131952049;

        public static final int input_your_colony = 2131952050;

        public static final int input_your_contry = 2131952051;

        public static final int input_your_contry_birth = 2131952052;

        public static final int input_your_curp = 2131952053;

        public static final int input_your_disability = 2131952054;

        public static final int input_your_education_level = 2131952055;

        public static final int input_your_firts_name = 2131952056;

        public static final int input_your_institute = 2131952057;

        public static final int input_your_name = 2131952058;

        public static final int input_your_number = 2131952059;

        public static final int input_your_rfc = 2131952060;

        public static final int input_your_second_name = 2131952061;

        public static final int input_your_social_number = 2131952062;

        public static final int input_your_street = 2131952063;

        public static final int input_your_town = 2131952064;

        public static final int input_your_town_birth = 2131952065;

        public static final int input_your_township = 2131952066;

        public static final int invalid_bday = 2131952067;

        public static final int invalid_date = 2131952068;

        public static final int iv_chevron = 2131952070;

        public static final int job_email_title = 2131952071;

        public static final int job_type = 2131952072;

        public static final int jsonNivelAcademico = 2131952073;

        public static final int jsonNivelAcademicoCV = 2131952074;

        public static final int km_distance = 2131952075;

        public static final int km_distance_text = 2131952076;

        public static final int knowledges = 2131952077;

        public static final int kratos_error_0 = 2131952078;

        public static final int kratos_error_1 = 2131952079;

        public static final int kratos_error_10 = 2131952080;

        public static final int kratos_error_11 = 2131952081;

        public static final int kratos_error_12 = 2131952082;

        public static final int kratos_error_2 = 2131952083;

        public static final int kratos_error_3 = 2131952084;

        public static final int kratos_error_4 = 2131952085;

        public static final int kratos_error_5 = 2131952086;

        public static final int kratos_error_6 = 2131952087;

        public static final int kratos_error_7 = 2131952088;

        public static final int kratos_error_8 = 2131952089;

        public static final int kratos_error_9 = 2131952090;

        public static final int label_affinity_badge = 2131952091;

        public static final int label_job_similar_detail = 2131952092;

        public static final int label_last_apply = 2131952093;

        public static final int label_less20_apply = 2131952094;

        public static final int label_masked_mail = 2131952095;

        public static final int label_no_messages_body = 2131952096;

        public static final int label_no_messages_title = 2131952097;

        public static final int label_qr_scanner_notice = 2131952098;

        public static final int label_select_picture = 2131952099;

        public static final int label_telephone = 2131952100;

        public static final int label_vacancy_reported = 2131952101;

        public static final int last_company_label = 2131952102;

        public static final int last_education_hint = 2131952103;

        public static final int last_job_title = 2131952104;

        public static final int last_job_title_placeholder = 2131952105;

        public static final int last_job_title_placeholder2 = 2131952106;

        public static final int load_resume = 2131952107;

        public static final int loading = 2131952108;

        public static final int loc_disabled = 2131952109;

        public static final int local_notification_cv_complete_1 = 2131952110;

        public static final int local_notification_cv_complete_2 = 2131952111;

        public static final int local_notification_cv_complete_3 = 2131952112;

        public static final int local_notification_cv_complete_4 = 2131952113;

        public static final int local_notification_cv_complete_5 = 2131952114;

        public static final int local_notification_cv_complete_title_1 = 2131952115;

        public static final int local_notification_cv_complete_title_2 = 2131952116;

        public static final int local_notification_cv_complete_title_3 = 2131952117;

        public static final int local_notification_cv_complete_title_4 = 2131952118;

        public static final int local_notification_cv_complete_title_5 = 2131952119;

        public static final int local_notification_inactivity = 2131952120;

        public static final int local_notification_inactivity_title = 2131952121;

        public static final int local_notification_last_job = 2131952122;

        public static final int local_notification_last_job_title = 2131952123;

        public static final int local_notification_login = 2131952124;

        public static final int local_notification_login_title = 2131952125;

        public static final int login_help = 2131952126;

        public static final int login_hint_user = 2131952127;

        public static final int logout = 2131952128;

        public static final int logout_jobs_hint = 2131952129;

        public static final int looking_first_job = 2131952130;

        public static final int lv_configuracion_contrasena = 2131952131;

        public static final int lv_configuracion_correo = 2131952132;

        public static final int mas_tarde = 2131952205;

        public static final int maximum_text = 2131952228;

        public static final int menu_agregar = 2131952229;

        public static final int menu_borrar = 2131952230;

        public static final int menu_delete = 2131952231;

        public static final int menu_external_link = 2131952232;

        public static final int menu_share = 2131952233;

        public static final int menu_share_by_mail = 2131952234;

        public static final int menu_share_no_apps = 2131952235;

        public static final int menu_share_via = 2131952236;

        public static final int menu_text = 2131952237;

        public static final int messages_empty_state_notice = 2131952238;

        public static final int messages_empty_state_title = 2131952239;

        public static final int minimum_text = 2131952241;

        public static final int msg_abe_localidad_requerida = 2131952242;

        public static final int msg_abe_palabra_requerida = 2131952243;

        public static final int msg_abe_sueldo_maximo_requerido = 2131952244;

        public static final int msg_cambio_correcto = 2131952245;

        public static final int msg_cambio_de_correo_exitoso = 2131952246;

        public static final int msg_error_abe_mys22 = 2131952247;

        public static final int msg_error_abe_mys23 = 2131952248;

        public static final int msg_error_abe_mys24 = 2131952249;

        public static final int msg_error_abe_mys25 = 2131952250;

        public static final int msg_error_abe_mys26 = 2131952251;

        public static final int msg_error_apply_mys12 = 2131952252;

        public static final int msg_error_apply_mys13 = 2131952253;

        public static final int msg_error_apply_mys18 = 2131952254;

        public static final int msg_error_apply_mys19 = 2131952255;

        public static final int msg_error_apply_mys4 = 2131952256;

        public static final int msg_error_apply_mys8 = 2131952257;

        public static final int msg_error_apply_redireccionamiento = 2131952258;

        public static final int msg_error_banneo = 2131952259;

        public static final int msg_error_created_4 = 2131952260;

        public static final int msg_error_created_5 = 2131952261;

        public static final int msg_error_created_7 = 2131952262;

        public static final int msg_error_created_mys20 = 2131952263;

        public static final int msg_error_created_mys21 = 2131952264;

        public static final int msg_error_created_mys27 = 2131952265;

        public static final int msg_error_created_mys28 = 2131952266;

        public static final int msg_error_created_mys29 = 2131952267;

        public static final int msg_error_created_mys30 = 2131952268;

        public static final int msg_error_created_mys31 = 2131952269;

        public static final int msg_error_created_mys32 = 2131952270;

        public static final int msg_error_created_mys33 = 2131952271;

        public static final int msg_error_created_mys34 = 2131952272;

        public static final int msg_error_created_mys35 = 2131952273;

        public static final int msg_error_created_mys36 = 2131952274;

        public static final int msg_error_created_mys50_1 = 2131952275;

        public static final int msg_error_credenciales = 2131952276;

        public static final int msg_error_cuenta_reclutador = 2131952277;

        public static final int msg_error_excepcion = 2131952278;

        public static final int msg_error_generico_occ = 2131952279;

        public static final int msg_error_invalidEmail = 2131952280;

        public static final int msg_error_jobapps_mys41 = 2131952281;

        public static final int msg_error_logout_google = 2131952282;

        public static final int msg_error_myocc_mys40 = 2131952283;

        public static final int msg_error_nots_0 = 2131952284;

        public static final int msg_error_nots_1 = 2131952285;

        public static final int msg_error_nots_5 = 2131952286;

        public static final int msg_error_nots_6 = 2131952287;

        public static final int msg_error_nots_7 = 2131952288;

        public static final int msg_error_nots_no_registrado = 2131952289;

        public static final int msg_error_occmatch_mys37 = 2131952290;

        public static final int msg_error_occmatch_mys38 = 2131952291;

        public static final int msg_error_proceso_pendiente = 2131952292;

        public static final int msg_error_redirect_company_default = 2131952293;

        public static final int msg_error_servicios = 2131952294;

        public static final int msg_error_servicios_firma_incorrecta = 2131952295;

        public static final int msg_error_servicios_json_error = 2131952296;

        public static final int msg_error_servicios_token_invalido = 2131952297;

        public static final int msg_expired_version = 2131952298;

        public static final int msg_fin_busqueda = 2131952299;

        public static final int msg_must_login = 2131952300;

        public static final int msg_notificacion_no_soportada = 2131952301;

        public static final int msg_sin_ofertas = 2131952302;

        public static final int msg_terminos_condiciones_aceptados = 2131952303;

        public static final int new_account = 2131952367;

        public static final int ninety_nine_and_more = 2131952368;

        public static final int no = 2131952369;

        public static final int no_aplicaciones = 2131952370;

        public static final int no_coincidences_ratio = 2131952371;

        public static final int no_existe_con = 2131952372;

        public static final int no_existe_not = 2131952373;

        public static final int no_favorite_jobs_error = 2131952374;

        public static final int no_hay_con = 2131952375;

        public static final int no_puede_calificar = 2131952376;

        public static final int no_vacancies_for_company = 2131952377;

        public static final int not_results_text = 2131952378;

        public static final int notification_active_msg = 2131952380;

        public static final int notification_inactive_msg = 2131952381;

        public static final int notification_num_selected = 2131952382;

        public static final int notification_selected = 2131952383;

        public static final int notification_selected_single = 2131952384;

        public static final int nueva_experiencia = 2131952385;

        public static final int nuevo_estudio = 2131952386;

        public static final int nuevo_idioma = 2131952387;

        public static final int objetivo_laboral = 2131952388;

        public static final int objetivo_requerido = 2131952389;

        public static final int office = 2131952391;

        public static final int ok_text = 2131952392;

        public static final int open_profile_pdf = 2131952394;

        public static final int order_by_text = 2131952395;

        public static final int order_text = 2131952396;

        public static final int password_length_error = 2131952397;

        public static final int pd_procesando = 2131952403;

        public static final int phone_location = 2131952404;

        public static final int photo_delete_confirm = 2131952405;

        public static final int photo_delete_error = 2131952406;

        public static final int photo_hint = 2131952407;

        public static final int photo_upload_error = 2131952408;

        public static final int postapply_welcome_label = 2131952409;

        public static final int premium_tag = 2131952410;

        public static final int profession_hint = 2131952411;

        public static final int professional_development_rating = 2131952412;

        public static final int professional_info_message = 2131952413;

        public static final int project_id = 2131952414;

        public static final int push_notifications_chats = 2131952415;

        public static final int push_notifications_msg = 2131952416;

        public static final int recent_search_title = 2131952419;

        public static final int recent_searches_hint = 2131952420;

        public static final int reenviar_correo = 2131952421;

        public static final int relevant_text = 2131952422;

        public static final int replace = 2131952423;

        public static final int report_description_hint = 2131952424;

        public static final int report_description_title_item = 2131952425;

        public static final int report_description_title_item_2 = 2131952426;

        public static final int report_job_subtitle = 2131952427;

        public static final int report_job_title = 2131952428;

        public static final int report_thanks_subtitle = 2131952429;

        public static final int report_thanks_title = 2131952430;

        public static final int report_vacancy = 2131952431;

        public static final int report_vacancy_id_job = 2131952432;

        public static final int required = 2131952433;

        public static final int required_education_detail = 2131952434;

        public static final int resend = 2131952435;

        public static final int resend_code = 2131952436;

        public static final int resend_code_alert = 2131952437;

        public static final int resend_code_timer = 2131952438;

        public static final int resend_counter = 2131952439;

        public static final int resendmail = 2131952440;

        public static final int reset_salary = 2131952441;

        public static final int rest_world = 2131952442;

        public static final int resumeMissingSection_education = 2131952443;

        public static final int resumeMissingSection_language = 2131952444;

        public static final int resumeMissingSection_professionalExperience = 2131952445;

        public static final int resumeMissingSection_skills = 2131952446;

        public static final int resumeMissingSection_specializationAreas = 2131952447;

        public static final int resumeStatusActiveLabel = 2131952448;

        public static final int resumeStatusInactiveLabel = 2131952449;

        public static final int review_your_email = 2131952450;

        public static final int salary_currency_money = 2131952451;

        public static final int salary_error_1000 = 2131952452;

        public static final int salary_error_500000 = 2131952453;

        public static final int salary_money_type = 2131952454;

        public static final int sat_level_highschool = 2131952455;

        public static final int sat_level_middleschool = 2131952456;

        public static final int saved_searches = 2131952457;

        public static final int schedule_detail = 2131952458;

        public static final int search = 2131952459;

        public static final int search_by_keyword_location = 2131952460;

        public static final int search_by_position = 2131952461;

        public static final int search_keyword_hint = 2131952462;

        public static final int see_jobs = 2131952467;

        public static final int send_mail = 2131952469;

        public static final int send_request = 2131952470;

        public static final int set_location = 2131952471;

        public static final int share = 2131952472;

        public static final int show_all_information = 2131952473;

        public static final int si = 2131952474;

        public static final int simbolo_pesos = 2131952477;

        public static final int skill_advanced = 2131952478;

        public static final int skill_adverting = 2131952479;

        public static final int skill_basic = 2131952480;

        public static final int skill_expert = 2131952481;

        public static final int skill_medium = 2131952482;

        public static final int skill_none = 2131952483;

        public static final int skills_added = 2131952484;

        public static final int skip = 2131952485;

        public static final int sp_localidad = 2131952486;

        public static final int spam_your_email = 2131952487;

        public static final int specialty_area_title = 2131952488;

        public static final int still_work_here = 2131952490;

        public static final int successful_applied = 2131952491;

        public static final int successful_applied_no_necesari = 2131952492;

        public static final int suggeest_job_position = 2131952493;

        public static final int suggestion_title = 2131952494;

        public static final int sunset_message = 2131952495;

        public static final int sunset_negative = 2131952496;

        public static final int sunset_positive = 2131952497;

        public static final int sunset_tittle = 2131952498;

        public static final int term_conditions_privacy = 2131952502;

        public static final int terms_and_conditions = 2131952503;

        public static final int text_academic_level = 2131952504;

        public static final int text_academic_level_required = 2131952505;

        public static final int text_academiclevel_manpower = 2131952506;

        public static final int text_add_web_address = 2131952507;

        public static final int text_apartmentnumber_manpower = 2131952508;

        public static final int text_applications = 2131952509;

        public static final int text_apply_quickapply = 2131952510;

        public static final int text_birthdate = 2131952511;

        public static final int text_birthday = 2131952512;

        public static final int text_career_manpower = 2131952513;

        public static final int text_categories_all = 2131952514;

        public static final int text_chats = 2131952515;

        public static final int text_choose_photo = 2131952516;

        public static final int text_city = 2131952517;

        public static final int text_city_required = 2131952518;

        public static final int text_cityofresidence_manpower = 2131952519;

        public static final int text_company = 2131952520;

        public static final int text_company_required = 2131952521;

        public static final int text_confidential_salary = 2131952522;

        public static final int text_confirmation_info = 2131952523;

        public static final int text_confirmation_title = 2131952524;

        public static final int text_country = 2131952525;

        public static final int text_country_field = 2131952526;

        public static final int text_country_required = 2131952527;

        public static final int text_countryofbirth_manpower = 2131952528;

        public static final int text_countryofresidence_manpower = 2131952529;

        public static final int text_current = 2131952530;

        public static final int text_current_study = 2131952531;

        public static final int text_degree_achieved = 2131952532;

        public static final int text_degree_achieved_required = 2131952533;

        public static final int text_delete_expertise = 2131952534;

        public static final int text_delete_link = 2131952535;

        public static final int text_delete_photo = 2131952536;

        public static final int text_delete_skill = 2131952537;

        public static final int text_delete_social = 2131952538;

        public static final int text_done = 2131952539;

        public static final int text_draft_info = 2131952540;

        public static final int text_draft_title = 2131952541;

        public static final int text_edit = 2131952542;

        public static final int text_edit_general_data = 2131952543;

        public static final int text_edit_profile = 2131952544;

        public static final int text_edit_web_address = 2131952545;

        public static final int text_education = 2131952546;

        public static final int text_education_career = 2131952547;

        public static final int text_education_career_draft = 2131952548;

        public static final int text_education_level = 2131952549;

        public static final int text_education_level_draft = 2131952550;

        public static final int text_education_place = 2131952551;

        public static final int text_education_place_draft = 2131952552;

        public static final int text_email = 2131952553;

        public static final int text_end_date = 2131952554;

        public static final int text_end_date_required = 2131952555;

        public static final int text_end_year = 2131952556;

        public static final int text_end_year_required = 2131952557;

        public static final int text_enter = 2131952558;

        public static final int text_error_report = 2131952559;

        public static final int text_error_report_description = 2131952560;

        public static final int text_error_report_login = 2131952561;

        public static final int text_experience = 2131952562;

        public static final int text_expertise = 2131952563;

        public static final int text_expertise_area_required = 2131952564;

        public static final int text_expertise_areas = 2131952565;

        public static final int text_expertise_subarea = 2131952566;

        public static final int text_expertise_subarea_required = 2131952567;

        public static final int text_expired = 2131952568;

        public static final int text_facebook = 2131952569;

        public static final int text_facebook_required = 2131952570;

        public static final int text_favorite = 2131952571;

        public static final int text_favorite_login = 2131952572;

        public static final int text_functions = 2131952573;

        public static final int text_functions_required = 2131952574;

        public static final int text_impairment_manpower = 2131952575;

        public static final int text_impairmenttype_manpower = 2131952576;

        public static final int text_incomplete_resume_pdf = 2131952577;

        public static final int text_incomplete_resume_qr = 2131952578;

        public static final int text_institution_manpower = 2131952579;

        public static final int text_invalid_qr_code = 2131952580;

        public static final int text_job_ad_detail = 2131952581;

        public static final int text_job_area = 2131952582;

        public static final int text_job_area_draft = 2131952583;

        public static final int text_job_objective = 2131952584;

        public static final int text_job_position = 2131952585;

        public static final int text_job_position_required = 2131952586;

        public static final int text_job_salary = 2131952587;

        public static final int text_job_salary_draft = 2131952588;

        public static final int text_job_specialty = 2131952589;

        public static final int text_job_specialty_draft = 2131952590;

        public static final int text_job_title = 2131952591;

        public static final int text_job_title_draft = 2131952592;

        public static final int text_joined = 2131952593;

        public static final int text_language = 2131952594;

        public static final int text_language_level = 2131952595;

        public static final int text_language_level_required = 2131952596;

        public static final int text_language_required = 2131952597;

        public static final int text_languages = 2131952598;

        public static final int text_lastname_manpower = 2131952599;

        public static final int text_line_of_business = 2131952600;

        public static final int text_line_of_business_required = 2131952601;

        public static final int text_login = 2131952602;

        public static final int text_login_facebook = 2131952603;

        public static final int text_login_google = 2131952604;

        public static final int text_login_r = 2131952605;

        public static final int text_month = 2131952606;

        public static final int text_name_manpower = 2131952607;

        public static final int text_name_required = 2131952608;

        public static final int text_nationalid_manpower = 2131952609;

        public static final int text_neighborhood_manpower = 2131952610;

        public static final int text_new_expertise = 2131952611;

        public static final int text_new_skill = 2131952612;

        public static final int text_no_internet = 2131952613;

        public static final int text_no_relocation = 2131952614;

        public static final int text_not_defined = 2131952615;

        public static final int text_notice_manpower = 2131952616;

        public static final int text_notice_of_privacy_manpower = 2131952617;

        public static final int text_notifications = 2131952618;

        public static final int text_occmatch = 2131952619;

        public static final int text_online_presence = 2131952620;

        public static final int text_permission_camera = 2131952621;

        public static final int text_permission_read_external = 2131952622;

        public static final int text_permission_read_external_file = 2131952623;

        public static final int text_personal_data = 2131952624;

        public static final int text_personal_data_draft = 2131952625;

        public static final int text_personal_information = 2131952626;

        public static final int text_phone_contact = 2131952627;

        public static final int text_phone_contact_required = 2131952628;

        public static final int text_phone_required = 2131952629;

        public static final int text_phone_required_data = 2131952630;

        public static final int text_postal_code = 2131952631;

        public static final int text_qrcode_btnPrint = 2131952632;

        public static final int text_qrcode_instructions = 2131952633;

        public static final int text_qrcode_share_body = 2131952634;

        public static final int text_qrcode_share_subject_suffix = 2131952635;

        public static final int text_rate_us = 2131952636;

        public static final int text_relocation = 2131952637;

        public static final int text_results = 2131952638;

        public static final int text_resume = 2131952639;

        public static final int text_resumeOption_myQRCode = 2131952640;

        public static final int text_resume_click = 2131952641;

        public static final int text_resume_file_extension = 2131952642;

        public static final int text_resume_inactive = 2131952643;

        public static final int text_resume_language_level = 2131952644;

        public static final int text_resume_location_city_state = 2131952645;

        public static final int text_resume_status_off = 2131952646;

        public static final int text_resume_status_on = 2131952647;

        public static final int text_resume_visits = 2131952648;

        public static final int text_rfc_manpower = 2131952649;

        public static final int text_salary = 2131952650;

        public static final int text_salary_not_showed = 2131952651;

        public static final int text_salary_picker_max = 2131952652;

        public static final int text_salary_picker_min = 2131952653;

        public static final int text_salary_picker_title = 2131952654;

        public static final int text_salary_picker_to = 2131952655;

        public static final int text_save = 2131952656;

        public static final int text_save_majuscule = 2131952657;

        public static final int text_school_name = 2131952658;

        public static final int text_school_name_required = 2131952659;

        public static final int text_search = 2131952660;

        public static final int text_search_category = 2131952661;

        public static final int text_search_location = 2131952662;

        public static final int text_search_occm = 2131952663;

        public static final int text_search_salary = 2131952664;

        public static final int text_search_salary_max = 2131952665;

        public static final int text_search_salary_min = 2131952666;

        public static final int text_search_save = 2131952667;

        public static final int text_search_subcategory = 2131952668;

        public static final int text_search_word = 2131952669;

        public static final int text_secondlastname_manpower = 2131952670;

        public static final int text_settings = 2131952671;

        public static final int text_sex = 2131952672;

        public static final int text_sex_required = 2131952673;

        public static final int text_skill = 2131952674;

        public static final int text_skill_required = 2131952675;

        public static final int text_skills = 2131952676;

        public static final int text_skills_required = 2131952677;

        public static final int text_skype = 2131952678;

        public static final int text_skype_required = 2131952679;

        public static final int text_social_media = 2131952680;

        public static final int text_socialsecuritynumber_manpower = 2131952681;

        public static final int text_start_date = 2131952682;

        public static final int text_start_date_required = 2131952683;

        public static final int text_start_year = 2131952684;

        public static final int text_start_year_required = 2131952685;

        public static final int text_state = 2131952686;

        public static final int text_state_field = 2131952687;

        public static final int text_state_other = 2131952688;

        public static final int text_state_required = 2131952689;

        public static final int text_stateofbirth_manpower = 2131952690;

        public static final int text_stateofresidence_manpower = 2131952691;

        public static final int text_street_manpower = 2131952692;

        public static final int text_streetnumber_manpower = 2131952693;

        public static final int text_suggestion_not_found = 2131952694;

        public static final int text_take_photo = 2131952695;

        public static final int text_termina_bg = 2131952696;

        public static final int text_title_manpower = 2131952697;

        public static final int text_twitter = 2131952698;

        public static final int text_twitter_required = 2131952699;

        public static final int text_vacantesFavoritas = 2131952700;

        public static final int text_version = 2131952701;

        public static final int text_web_addresses = 2131952702;

        public static final int text_welcome_info = 2131952703;

        public static final int text_welcome_title = 2131952704;

        public static final int text_year = 2131952705;

        public static final int theme_application = 2131952706;

        public static final int theme_dark_application = 2131952707;

        public static final int theme_light_application = 2131952708;

        public static final int theme_light_radiobutton = 2131952709;

        public static final int theme_predetermined_os_application = 2131952710;

        public static final int theme_select_application = 2131952711;

        public static final int tipo_salario_anual = 2131952712;

        public static final int tipo_salario_hora = 2131952713;

        public static final int tipo_salario_mensual = 2131952714;

        public static final int tipo_salario_semanal = 2131952715;

        public static final int title_activity_agente_busca_empleo_crear = 2131952716;

        public static final int title_activity_agente_busca_empleo_detalle = 2131952717;

        public static final int title_activity_cuenta_nueva = 2131952718;

        public static final int title_activity_oferta_requerimientos = 2131952719;

        public static final int title_activity_terminos_condiciones = 2131952720;

        public static final int title_activity_terminos_condiciones_2 = 2131952721;

        public static final int title_activity_verification = 2131952722;

        public static final int title_alert_error_sorry = 2131952723;

        public static final int title_education_career = 2131952724;

        public static final int title_education_level = 2131952725;

        public static final int title_education_place = 2131952726;

        public static final int title_error_occurred = 2131952727;

        public static final int title_generic_search = 2131952728;

        public static final int title_job_title = 2131952729;

        public static final int title_login = 2131952730;

        public static final int title_must_login = 2131952731;

        public static final int title_no_internet = 2131952732;

        public static final int title_professional = 2131952733;

        public static final int title_qr_reader = 2131952734;

        public static final int title_registration = 2131952735;

        public static final int title_search = 2131952736;

        public static final int title_search_location = 2131952737;

        public static final int title_specialty_area = 2131952738;

        public static final int title_specialty_work = 2131952739;

        public static final int title_suggest_serp = 2131952740;

        public static final int titulo_requerido = 2131952741;

        public static final int to_text = 2131952742;

        public static final int total_docs = 2131952745;

        public static final int total_vacancies = 2131952746;

        public static final int total_vacancies_ratio = 2131952747;

        public static final int touch_to_delete = 2131952748;

        public static final int trabajo_actual = 2131952749;

        public static final int tv_bienvenida_occmatch = 2131952750;

        public static final int tv_borrar_abe = 2131952751;

        public static final int tv_contrasena = 2131952752;

        public static final int tv_fecha_publicacion = 2131952753;

        public static final int tv_label_confidencial = 2131952754;

        public static final int tv_leyenda_terminos_condiciones = 2131952755;

        public static final int tv_oferta_confidencial = 2131952756;

        public static final int tv_oferta_verificada = 2131952757;

        public static final int tv_postulacion_cv_no_revisado = 2131952758;

        public static final int tv_postulacion_cv_revisado = 2131952759;

        public static final int tv_salary_fecha_publicacion = 2131952760;

        public static final int tv_tipo_empleo_honorarios = 2131952761;

        public static final int tv_tipo_empleo_medio_tiempo = 2131952762;

        public static final int tv_tipo_empleo_permanente = 2131952763;

        public static final int tv_tipo_empleo_practices = 2131952764;

        public static final int tv_tipo_empleo_tenporal = 2131952765;

        public static final int tv_tipo_empleo_tiempo_completo = 2131952766;

        public static final int tv_tipo_postulacion_0 = 2131952767;

        public static final int tv_tipo_postulacion_1 = 2131952768;

        public static final int tv_tipo_postulacion_2 = 2131952769;

        public static final int tv_visitas_curriculo_cv = 2131952770;

        public static final int upload_cv = 2131952776;

        public static final int upload_hint = 2131952777;

        public static final int usa = 2131952778;

        public static final int usuario_correo_no_existe = 2131952779;

        public static final int verification_code_text = 2131952780;

        public static final int verification_email_label = 2131952781;

        public static final int verification_error = 2131952782;

        public static final int verification_label = 2131952783;

        public static final int verification_ory_error = 2131952784;

        public static final int verify_email = 2131952785;

        public static final int verify_email_hint = 2131952786;

        public static final int wait_moment = 2131952787;

        public static final int web_site = 2131952788;

        public static final int wizard_age_title = 2131952789;

        public static final int wizard_benefit_1 = 2131952790;

        public static final int wizard_benefit_1_sub = 2131952791;

        public static final int wizard_benefit_2 = 2131952792;

        public static final int wizard_benefit_2_sub = 2131952793;

        public static final int wizard_benefit_3 = 2131952794;

        public static final int wizard_benefit_3_sub = 2131952795;

        public static final int wizard_benefit_ok = 2131952796;

        public static final int wizard_benefit_subtitle = 2131952797;

        public static final int wizard_benefit_title = 2131952798;

        public static final int wizard_candidate_subtitle = 2131952799;

        public static final int wizard_close_session_message = 2131952800;

        public static final int wizard_close_session_title = 2131952801;

        public static final int wizard_contact_subtitle = 2131952802;

        public static final int wizard_cp = 2131952803;

        public static final int wizard_education_subtitle = 2131952804;

        public static final int wizard_education_title = 2131952805;

        public static final int wizard_experience_hint = 2131952806;

        public static final int wizard_experience_label_1 = 2131952807;

        public static final int wizard_experience_subtitle = 2131952808;

        public static final int wizard_experience_title = 2131952809;

        public static final int wizard_expertice_limit = 2131952810;

        public static final int wizard_finish_init = 2131952811;

        public static final int wizard_fragment_profession = 2131952812;

        public static final int wizard_gender_subtitle = 2131952813;

        public static final int wizard_gender_title = 2131952814;

        public static final int wizard_getout = 2131952815;

        public static final int wizard_great_name = 2131952816;

        public static final int wizard_personal_information_label_1 = 2131952817;

        public static final int wizard_personal_information_location = 2131952818;

        public static final int wizard_personal_information_location_hint = 2131952819;

        public static final int wizard_personal_information_phone = 2131952820;

        public static final int wizard_personal_information_postal_code = 2131952821;

        public static final int wizard_personal_information_relocate = 2131952822;

        public static final int wizard_profession_subtitle = 2131952823;

        public static final int wizard_profession_title = 2131952824;

        public static final int wizard_saved_search = 2131952825;

        public static final int wizard_skill_limit = 2131952826;

        public static final int wizard_success_subtitle = 2131952827;

        public static final int wizard_success_title = 2131952828;

        public static final int work_sector = 2131952829;

        public static final int work_space = 2131952830;

        public static final int work_space_detail = 2131952831;

        /**
         * write_a_message_label holds the highest string key, 2131952832, and the style holder's
         * band starts above it.
         */
        public static final int write_a_message_label = 2131952832;

    }

    /**
     * Unlike most holders, the order of names here does not match the order of values. Code must
     * not assume that a later field holds a larger key.
     */
    public static final class style {
        private style() {
        }

        public static final int ActionBarStyle_Transparent = 2132017152;

        public static final int ActionBarStyle_Transparent_TitleTextStyle = 2132017153;

        public static final int AlertDialogTheme = 2132017156;

        public static final int AppTheme = 2132017166;

        public static final int AppThemeActionBar = 2132017168;

        public static final int AppThemeAlphaNoActionBar = 2132017169;

        public static final int AppThemeNoActionBar = 2132017170;

        public static final int AppThemeNoActionBarLight = 2132017172;

        public static final int AppThemeNoActionBarWizard = 2132017173;

        /**
         * Sorted by name, this entry follows AppThemeNoActionBarWizard (2132017173), yet its value
         * 2132017171 lies between AppThemeNoActionBar (2132017170) and AppThemeNoActionBarLight
         * (2132017172).
         */
        public static final int AppThemeNoActionBar_Status = 2132017171;

        /**
         * This entry is listed after every AppThemeNoActionBar entry but holds 2132017167, which
         * is below all of them and just above AppTheme (2132017166).
         */
        public static final int AppTheme_Widget_ActionButton = 2132017167;

        public static final int BaseAppTheme = 2132017450;

        public static final int BottomSheetDialogTheme = 2132017451;

        public static final int BottomSheetStyle = 2132017452;

        public static final int CollapsingTextAppearance = 2132017456;

        public static final int CollapsingTextAppearance_Inverse = 2132017457;

        public static final int CustomEditTextStyle = 2132017458;

        public static final int CustomStyle = 2132017459;

        public static final int DateFilterTheme = 2132017460;

        public static final int EditTextError = 2132017462;

        public static final int EditTextSearchResults = 2132017463;

        public static final int FilterTabStyle = 2132017464;

        public static final int FloatingLabel = 2132017467;

        public static final int JobDetailTheme = 2132017468;

        public static final int JobDetailToolbar = 2132017469;

        public static final int ProgressBar = 2132017518;

        public static final int ProgressDialogTheme = 2132017519;

        public static final int RadioButtonTheme = 2132017520;

        public static final int RecyclerViewTheme = 2132017521;

        public static final int SalaryFiltersTheme = 2132017539;

        public static final int SalaryPickerTheme = 2132017540;

        public static final int SeekBarTheme = 2132017541;

        public static final int SwitchTheme = 2132017604;

        public static final int SwitchThemeStyle = 2132017605;

        public static final int TabLayoutStyle = 2132017606;

        public static final int TextInputEditText = 2132017732;

        public static final int TextInputLayoutStyle = 2132017733;

        public static final int TextInputLayoutStyleEmail = 2132017734;

        public static final int TextInputLayoutStyleError = 2132017735;

        public static final int TextViewLabel = 2132017736;

        public static final int ThemeSplash = 2132017957;

        public static final int ToolBarWithNavigationBack = 2132017958;

        public static final int TransparentTheme = 2132017959;

        public static final int WhiteStatusBar = 2132017962;

        public static final int WidgetBoxTheme = 2132018347;

        public static final int alertSubTitleStyle = 2132018348;

        public static final int blackNegativeButtonStyle = 2132018349;

        /**
         * style.button is 2132018350, a separate key from id.button (2131362003).
         */
        public static final int button = 2132018350;

        public static final int button_borderless = 2132018351;

        public static final int button_borderless_negative = 2132018352;

        public static final int button_borderless_positive = 2132018353;

        public static final int button_primary = 2132018354;

        public static final int buttons_blue_style = 2132018355;

        public static final int buttons_dialog_style = 2132018356;

        public static final int buttons_style = 2132018357;

        public static final int dialog_Fullscreen = 2132018366;

        /**
         * style.divider is 2132018367, the fourth distinct divider key, after those in color,
         * drawable and id.
         */
        public static final int divider = 2132018367;

        public static final int error_appearance = 2132018368;

        public static final int fields_style = 2132018369;

        public static final int heading = 2132018370;

        public static final int heading_h2 = 2132018371;

        public static final int heading_headline = 2132018372;

        public static final int heading_sub_headline = 2132018373;

        public static final int heading_title2 = 2132018374;

        public static final int heading_title3 = 2132018375;

        public static final int label = 2132018376;

        public static final int label_button = 2132018377;

        public static final int label_button_xsmall = 2132018378;

        public static final int label_link = 2132018379;

        public static final int label_link_small = 2132018380;

        public static final int label_tooltip = 2132018381;

        public static final int label_tooltip_regular = 2132018382;

        public static final int label_tooltip_small = 2132018383;

        public static final int labels_style = 2132018384;

        public static final int paragraph = 2132018385;

        public static final int paragraph_body1 = 2132018386;

        public static final int paragraph_body2 = 2132018387;

        public static final int paragraph_body3 = 2132018388;

        public static final int paragraph_caption1 = 2132018389;

        public static final int paragraph_caption2 = 2132018390;

        public static final int radius = 2132018391;

        public static final int secondary_buttons_blue_bg_transparent_style = 2132018392;

        public static final int secondary_buttons_blue_style = 2132018393;

        public static final int secondary_buttons_style = 2132018394;

        public static final int snackbar_style = 2132018395;

        public static final int spinner_style = 2132018396;

        public static final int tag_text_appearence = 2132018397;

        /**
         * style.toolbar is 2132018398 and is not interchangeable with id.toolbar (2131363115).
         */
        public static final int toolbar = 2132018398;

        public static final int toolbar_back = 2132018399;

        public static final int toolbar_exit = 2132018400;

    }

    /**
     * Each int[] lists attribute keys for one named group, and each int constant that starts with
     * that group's name is a position within the array. Because the arrays are static final only
     * as references, they are not compile-time constants and are not inlined into callers, and
     * their elements are not fixed by final.
     */
    public static final class styleable {
        private styleable() {
        }

        /**
         * The single element, 2130969210, equals attr.items_visible, so
         * CarouselPicker_items_visible must be 0.
         */
        public static final int[] CarouselPicker = {2130969210};

        /**
         * This index selects element 0 of CarouselPicker, that is 2130969210, the items_visible
         * attribute key.
         */
        public static final int CarouselPicker_items_visible = 0;

        /**
         * The eight elements are in ascending order, and the last two equal attr.justClick
         * (2130969211) and attr.title (2130969800). The first six lie far below the app's attr
         * band. If an element is added, removed or moved, every CustomInputText_ index below must
         * be renumbered to match.
         */
        public static final int[] CustomInputText = {16843087, 16843088, 16843091, 16843104, 16843296, 16843364,
                2130969211, 2130969800};

        /**
         * The index constants are listed by name, so their values read 1, 5, 4, 3, 2, 0, 6, 7
         * rather than following the array. Index 1 selects 16843088.
         */
        public static final int CustomInputText_android_hint = 1;

        /**
         * Index 5 selects 16843364, the largest of the six low elements and the last before the
         * app attribute keys begin.
         */
        public static final int CustomInputText_android_imeOptions = 5;

        /**
         * Index 4 selects 16843296.
         */
        public static final int CustomInputText_android_inputType = 4;

        /**
         * Index 3 selects 16843104.
         */
        public static final int CustomInputText_android_maxLength = 3;

        /**
         * Index 2 selects 16843091.
         */
        public static final int CustomInputText_android_maxLines = 2;

        /**
         * Index 0 selects the first and smallest element, 16843087.
         */
        public static final int CustomInputText_android_text = 0;

        /**
         * Index 6 selects 2130969211, which matches attr.justClick, so this index and that attr
         * field have to change together.
         */
        public static final int CustomInputText_justClick = 6;

        /**
         * Index 7 selects the last element, 2130969800, which matches attr.title and not id.title.
         */
        public static final int CustomInputText_title = 7;

        /**
         * The single element, 2130969480, equals attr.occFontStyle.
         */
        public static final int[] TextViewOcc = {2130969480};

        /**
         * This index selects element 0 of TextViewOcc, the occFontStyle attribute key.
         */
        public static final int TextViewOcc_occFontStyle = 0;

    }

    /**
     * The xml holder has three keys, 2132148224, 2132148226 and 2132148228, which are the highest
     * values in the class.
     */
    public static final class xml {
        private xml() {
        }

        public static final int file_paths = 2132148224;

        public static final int global_tracker = 2132148226;

        public static final int remote_config_defaults = 2132148228;

    }

}
