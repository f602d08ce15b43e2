package com.brareza.aec297;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int activity_enter = 2130903052;

        public static final int activity_fade_in = 2130903053;

        public static final int activity_fade_out = 2130903054;

        public static final int activity_in_frombottom = 2130903055;

        public static final int activity_leave = 2130903056;

        public static final int basket_anim = 2130903057;

        public static final int cart_anim = 2130903070;

        public static final int category_view_fadein = 2130903071;

        public static final int category_view_fadeout = 2130903072;

        public static final int fade_in = 2130903077;

        public static final int fade_out = 2130903078;

        public static final int ic_menu_animatable = 2130903080;

        public static final int notification_in = 2130903098;

        public static final int notification_in_frombottom = 2130903099;

        public static final int notification_out = 2130903100;

        public static final int notification_out_tobottom = 2130903101;

        public static final int phone_model_notification_in = 2130903102;

        public static final int push_right_in = 2130903103;

        public static final int push_up_in = 2130903104;

        public static final int splash_logo_anim = 2130903105;

        public static final int suggest_in = 2130903106;

        public static final int thumb_from_left = 2130903107;

        public static final int update_in = 2130903108;

        public static final int update_out = 2130903109;
    }

    public static final class animator {
        private animator() {}

        public static final int scale_with_alpha = 2130837541;

        public static final int toolbar_elevation = 2130837542;
    }

    public static final class attr {
        private attr() {}

        public static final int ci_animator = 2130772167;

        public static final int ci_animator_reverse = 2130772168;

        public static final int ci_drawable = 2130772169;

        public static final int ci_drawable_unselected = 2130772170;

        public static final int ci_height = 2130772171;

        public static final int ci_margin = 2130772172;

        public static final int ci_width = 2130772173;

        public static final int font_is_bold = 2130772482;

        public static final int icon_font = 2130772523;

        public static final int metaButtonBarButtonStyle = 2130772749;

        public static final int metaButtonBarStyle = 2130772750;

        public static final int strike_is_custom = 2130772991;
    }

    public static final class bool {
        private bool() {}

        public static final int category_list_show_subchilds = 2130968578;

        public static final int firebase_notification = 2130968581;

        public static final int get_config_from_net = 2130968582;

        public static final int get_menu_from_net = 2130968583;

        public static final int method2_login_email_enable = 2130968584;

        public static final int private_key_is_bearer = 2130968586;

        public static final int resize_image_system = 2130968587;
    }

    public static final class color {
        private color() {}

        public static final int appTextColor = 2131034141;

        public static final int articleTitle = 2131034142;

        public static final int bankNameBg = 2131034147;

        public static final int basketButtonBg = 2131034148;

        public static final int basketButtonPressed = 2131034149;

        public static final int basketCounterBg = 2131034150;

        public static final int basketCounterColor = 2131034151;

        public static final int basketDeleteBg = 2131034152;

        public static final int basketDeletePressed = 2131034153;

        public static final int basketDialogBg = 2131034154;

        public static final int basketDialogButton = 2131034155;

        public static final int basketDialogText = 2131034156;

        public static final int basketItemBg = 2131034157;

        public static final int basketItemBgHover = 2131034158;

        public static final int basketTextColor = 2131034159;

        public static final int basketTextColor2 = 2131034160;

        public static final int black_overlay = 2131034161;

        public static final int bn_icon_color = 2131034162;

        public static final int boxShadow = 2131034163;

        public static final int buttonBg = 2131034174;

        public static final int buttonPressed = 2131034175;

        public static final int categoryProductBg = 2131034182;

        public static final int categoryProductTitle = 2131034183;

        public static final int colorIntroProgress = 2131034184;

        public static final int colorIntroScreen = 2131034185;

        public static final int commentEvenLevel = 2131034186;

        public static final int commentHeaderBg = 2131034187;

        public static final int commentOddLevel = 2131034188;

        public static final int dividerColor = 2131034243;

        public static final int dropdownItemBg = 2131034244;

        public static final int dropdownItemPressedBg = 2131034245;

        public static final int dynamicFieldColor = 2131034246;

        public static final int expandableBg = 2131034249;

        public static final int expandableItemHover = 2131034250;

        public static final int expandableListTitleColor = 2131034251;

        public static final int floatBg = 2131034252;

        public static final int floatHoverBg = 2131034253;

        public static final int hamburgerIcon = 2131034256;

        public static final int homeCategoryButtonLayout = 2131034259;

        public static final int horizontalHeader = 2131034260;

        public static final int incredible_title_color = 2131034261;

        public static final int indicatorBoxColor = 2131034262;

        public static final int mainBackground = 2131034598;

        public static final int menuIconAlpha = 2131034729;

        public static final int menuPressed = 2131034730;

        public static final int navigationMenuColor = 2131034786;

        public static final int notickColor = 2131034787;

        public static final int offTag = 2131034790;

        public static final int orderStickyHeader = 2131034791;

        public static final int paymentErrorColor = 2131034792;

        public static final int paymentItemBorderSelected = 2131034793;

        public static final int paymentItemSelected = 2131034794;

        public static final int primary = 2131034795;

        public static final int primaryDark = 2131034796;

        public static final int primaryDarkText = 2131034797;

        public static final int primaryLight = 2131034798;

        public static final int primaryLightText = 2131034799;

        public static final int primaryText = 2131034800;

        public static final int productCommandButton = 2131034809;

        public static final int productOldPriceColor = 2131034810;

        public static final int productPageElement = 2131034811;

        public static final int productPriceColor = 2131034812;

        public static final int productTitleColorBg = 2131034813;

        public static final int propertyFormBg = 2131034814;

        public static final int propertyFormLabelColor = 2131034815;

        public static final int propertyFormValueColor = 2131034816;

        public static final int scrollingCategoryBorder = 2131034819;

        public static final int searchPageIconPressed = 2131034820;

        public static final int search_hint_color = 2131034821;

        public static final int secondary = 2131034822;

        public static final int secondaryDark = 2131034823;

        public static final int secondaryDarkText = 2131034824;

        public static final int secondaryLight = 2131034825;

        public static final int secondaryLightText = 2131034826;

        public static final int secondaryText = 2131034827;

        public static final int shadowColor = 2131034832;

        public static final int stickyHeader = 2131034833;

        public static final int stickyHeaderBorder = 2131034834;

        public static final int stickyHoverBg = 2131034835;

        public static final int thumbBg = 2131034842;

        public static final int thumbBorder = 2131034843;

        public static final int thumbHoverBg = 2131034844;

        public static final int tickColor = 2131034845;

        public static final int updateBackgroundColor = 2131034848;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131099729;

        public static final int activity_vertical_margin = 2131099730;

        public static final int appbar_padding = 2131099731;

        public static final int appbar_padding_top = 2131099732;

        public static final int article_width = 2131099734;

        public static final int basket_product_image_width = 2131099735;

        public static final int child_padding = 2131099741;

        public static final int custom_peek_height = 2131099751;

        public static final int fab_margin = 2131099803;

        public static final int html_size = 2131099814;

        public static final int html_textSize = 2131099815;

        public static final int line_spacing_multiplier = 2131099819;

        public static final int login_bg_padding = 2131099820;

        public static final int menu_item_icon_size = 2131100152;

        public static final int menu_item_ripple_size = 2131100153;

        public static final int menu_item_size = 2131100154;

        public static final int nav_header_height = 2131100350;

        public static final int nav_header_vertical_spacing = 2131100351;

        public static final int padding_body_from_top = 2131100367;

        public static final int product_html_layout = 2131100368;

        public static final int product_thumb_width = 2131100369;

        public static final int scrolling_category_width = 2131100370;

        public static final int text_size1 = 2131100371;

        public static final int text_size2 = 2131100372;

        public static final int txt_size1 = 2131100381;

        public static final int txt_size2 = 2131100382;

        public static final int txt_size3 = 2131100383;

        public static final int txt_size4 = 2131100384;

        public static final int txt_size5 = 2131100385;
    }

    public static final class drawable {
        private drawable() {}

        public static final int _ap = 2131165227;

        public static final int _apsan = 2131165228;

        public static final int _aqayepardakht = 2131165229;

        public static final int _arianpal = 2131165230;

        public static final int _atipay = 2131165231;

        public static final int _ghavamin = 2131165232;

        public static final int _idpay = 2131165233;

        public static final int _irankish = 2131165234;

        public static final int _jibit = 2131165235;

        public static final int _keshavarzi = 2131165236;

        public static final int _mellat = 2131165237;

        public static final int _melli = 2131165238;

        public static final int _novino = 2131165239;

        public static final int _parsian = 2131165240;

        public static final int _parspal = 2131165241;

        public static final int _pasargad = 2131165242;

        public static final int _payir = 2131165243;

        public static final int _payping = 2131165244;

        public static final int _postbank = 2131165245;

        public static final int _saderat = 2131165246;

        public static final int _saman = 2131165247;

        public static final int _samankish = 2131165248;

        public static final int _sizpay = 2131165249;

        public static final int _snapppay = 2131165250;

        public static final int _tara = 2131165251;

        public static final int _tejarat = 2131165252;

        public static final int _vandar = 2131165253;

        public static final int _zarinpal = 2131165254;

        public static final int _zibal = 2131165255;

        public static final int actionbar_item_background = 2131165335;

        public static final int add_delete_buttons_border = 2131165336;

        public static final int add_delete_buttons_selector = 2131165337;

        public static final int appbar_item_background = 2131165338;

        public static final int around_spinner = 2131165339;

        public static final int around_view_border = 2131165340;

        public static final int avd_anim = 2131165341;

        public static final int bank_name_bg = 2131165344;

        public static final int bank_name_selected_bg = 2131165345;

        public static final int basket_button_color = 2131165346;

        public static final int basket_counter = 2131165347;

        public static final int basket_delete_button = 2131165348;

        public static final int basket_delete_color = 2131165349;

        public static final int basket_item_bg = 2131165350;

        public static final int bn_select = 2131165351;

        public static final int border_left = 2131165353;

        public static final int border_top = 2131165354;

        public static final int bottom_corners_radius = 2131165355;

        public static final int bottom_nav_color = 2131165356;

        public static final int bottom_navigation_background = 2131165357;

        public static final int bottom_navigation_select_bg = 2131165358;

        public static final int bottom_shadow = 2131165359;

        public static final int button_selector = 2131165369;

        public static final int button_selector_no_radius = 2131165370;

        public static final int button_shadow = 2131165371;

        public static final int buttons_group_item_bg = 2131165372;

        public static final int buy_button = 2131165373;

        public static final int car = 2131165374;

        public static final int cart_numbers_around = 2131165375;

        public static final int category_icon = 2131165376;

        public static final int category_slider_arrow = 2131165377;

        public static final int category_thumb = 2131165378;

        public static final int cb_selector = 2131165379;

        public static final int circle_shadow = 2131165381;

        public static final int comment_edit = 2131165382;

        public static final int comment_leveleven = 2131165383;

        public static final int comment_levelodd = 2131165384;

        public static final int cursor = 2131165404;

        public static final int dislike = 2131165410;

        public static final int drop_shadow = 2131165411;

        public static final int edittext_bg = 2131165412;

        public static final int edt_bg_normal = 2131165413;

        public static final int edt_bg_selected = 2131165414;

        public static final int edt_bg_selector = 2131165415;

        public static final int expand = 2131165416;

        public static final int expandable_selector = 2131165417;

        public static final int expander_group = 2131165418;

        public static final int float_box = 2131165419;

        public static final int float_item_hover = 2131165420;

        public static final int forward = 2131165421;

        public static final int gps_bg = 2131165424;

        public static final int gps_location = 2131165425;

        public static final int horizontal_white_fade = 2131165426;

        public static final int hp_button = 2131165427;

        public static final int ic_add_24dp = 2131165428;

        public static final int ic_add_alert_black_24dp = 2131165429;

        public static final int ic_arrow_drop_down_24dp = 2131165431;

        public static final int ic_arrow_drop_down_24dp1 = 2131165432;

        public static final int ic_arrow_drop_down_24dp2 = 2131165433;

        public static final int ic_arrow_drop_up_24dp = 2131165434;

        public static final int ic_arrow_drop_up_24dp1 = 2131165435;

        public static final int ic_arrow_left = 2131165436;

        public static final int ic_at = 2131165437;

        public static final int ic_back = 2131165438;

        public static final int ic_back2 = 2131165439;

        public static final int ic_barcode = 2131165440;

        public static final int ic_build_black_24dp = 2131165441;

        public static final int ic_calender = 2131165442;

        public static final int ic_call_black_24dp = 2131165443;

        public static final int ic_cancel_24dp = 2131165444;

        public static final int ic_cancel_white_24dp = 2131165445;

        public static final int ic_category_bn = 2131165446;

        public static final int ic_chat = 2131165447;

        public static final int ic_check_box_24dp = 2131165448;

        public static final int ic_check_box_outline_blank_24dp = 2131165449;

        public static final int ic_chevron_left_black_24dp = 2131165450;

        public static final int ic_chevron_left_white_24dp = 2131165451;

        public static final int ic_chevron_right = 2131165452;

        public static final int ic_chevron_right_black_24dp = 2131165453;

        public static final int ic_clear_24dp = 2131165454;

        public static final int ic_clear_black_24dp = 2131165456;

        public static final int ic_collapse_arrow = 2131165458;

        public static final int ic_comment = 2131165459;

        public static final int ic_comment2 = 2131165460;

        public static final int ic_comments = 2131165461;

        public static final int ic_control_point_24dp = 2131165462;

        public static final int ic_dashboard_24dp = 2131165463;

        public static final int ic_delete = 2131165464;

        public static final int ic_delete_white = 2131165465;

        public static final int ic_done_24dp = 2131165466;

        public static final int ic_done_primary_24dp = 2131165467;

        public static final int ic_drawer = 2131165468;

        public static final int ic_edit = 2131165469;

        public static final int ic_expand_arrow = 2131165470;

        public static final int ic_favorite = 2131165471;

        public static final int ic_file_download_white_24dp = 2131165472;

        public static final int ic_forward = 2131165473;

        public static final int ic_hamberger = 2131165474;

        public static final int ic_heart = 2131165475;

        public static final int ic_heart_solid = 2131165476;

        public static final int ic_home_black_24dp = 2131165477;

        public static final int ic_home_bn = 2131165478;

        public static final int ic_home_white_24dp = 2131165479;

        public static final int ic_info_outline_24dp = 2131165480;

        public static final int ic_info_square = 2131165481;

        public static final int ic_instagram_logo = 2131165482;

        public static final int ic_launcher_background = 2131165484;

        public static final int ic_launcher_foreground = 2131165485;

        public static final int ic_local_post_office = 2131165486;

        public static final int ic_mail_outline_black_24dp = 2131165490;

        public static final int ic_microphone = 2131165495;

        public static final int ic_minus_circle = 2131165496;

        public static final int ic_mobile = 2131165497;

        public static final int ic_newspaper = 2131165502;

        public static final int ic_notifications = 2131165503;

        public static final int ic_password = 2131165504;

        public static final int ic_password_white = 2131165505;

        public static final int ic_person_add_24dp = 2131165506;

        public static final int ic_phone = 2131165507;

        public static final int ic_plus_circle = 2131165508;

        public static final int ic_qrcode = 2131165509;

        public static final int ic_query_builder = 2131165510;

        public static final int ic_remove_circle_outline_24dp = 2131165511;

        public static final int ic_remove_red_eye = 2131165512;

        public static final int ic_search = 2131165513;

        public static final int ic_search_bn = 2131165515;

        public static final int ic_search_hint = 2131165516;

        public static final int ic_search_white = 2131165517;

        public static final int ic_settings = 2131165518;

        public static final int ic_share = 2131165519;

        public static final int ic_shield_alt = 2131165520;

        public static final int ic_shopping_cart = 2131165521;

        public static final int ic_shopping_cart2 = 2131165522;

        public static final int ic_shopping_cart3 = 2131165523;

        public static final int ic_shopping_cart4 = 2131165524;

        public static final int ic_shopping_cart_white = 2131165525;

        public static final int ic_signal_wifi_off_24dp = 2131165526;

        public static final int ic_sort = 2131165527;

        public static final int ic_spinner = 2131165528;

        public static final int ic_th_list = 2131165529;

        public static final int ic_th_thumb = 2131165530;

        public static final int ic_user = 2131165531;

        public static final int ic_user2 = 2131165532;

        public static final int ic_user_bn = 2131165533;

        public static final int ic_visibility_black_24dp = 2131165534;

        public static final int ic_visibility_off_black_24dp = 2131165535;

        public static final int ic_whatsapp_logo = 2131165536;

        public static final int image_corner = 2131165537;

        public static final int indicator = 2131165538;

        public static final int indicator_box = 2131165539;

        public static final int infinity_rv_simple_shadow_bg = 2131165540;

        public static final int intro = 2131165541;

        public static final int intro2 = 2131165542;

        public static final int intro_gradient = 2131165543;

        public static final int intro_page = 2131165544;

        public static final int like = 2131165545;

        public static final int list_style = 2131165546;

        public static final int location = 2131165547;

        public static final int login_bg = 2131165548;

        public static final int login_button_selector = 2131165549;

        public static final int login_edittext = 2131165550;

        public static final int login_gradient_bg = 2131165551;

        public static final int map = 2131165563;

        public static final int map_confirm_button_selector = 2131165564;

        public static final int map_gps_button_selector = 2131165565;

        public static final int menu_dropdown_item_selector = 2131165578;

        public static final int navigation_header_gradient = 2131165619;

        public static final int navigation_header_hover = 2131165620;

        public static final int navigation_menu_selector = 2131165621;

        public static final int no_expand = 2131165624;

        public static final int no_suggest_button = 2131165625;

        public static final int notification_button = 2131165633;

        public static final int notification_logo = 2131165635;

        public static final int notification_rounded_corner = 2131165636;

        public static final int off_badge = 2131165641;

        public static final int oldprice_view_bg = 2131165642;

        public static final int order_count_rounded = 2131165643;

        public static final int payment_error_bg = 2131165648;

        public static final int payment_item_selected = 2131165649;

        public static final int payment_method_selected = 2131165650;

        public static final int phone_model_gradient = 2131165652;

        public static final int placeholder = 2131165653;

        public static final int placeholder_min = 2131165654;

        public static final int placeholder_square = 2131165655;

        public static final int play_video = 2131165656;

        public static final int price_view_bg = 2131165658;

        public static final int product_basket_ripple = 2131165659;

        public static final int product_button = 2131165660;

        public static final int product_comamnd_button = 2131165661;

        public static final int product_command_bg_lradius = 2131165662;

        public static final int product_command_bg_no_radius = 2131165663;

        public static final int product_command_bg_radius = 2131165664;

        public static final int product_command_bg_rradius = 2131165665;

        public static final int product_elements = 2131165666;

        public static final int product_price_box = 2131165667;

        public static final int product_thumb_theme1 = 2131165668;

        public static final int product_thumb_theme2 = 2131165669;

        public static final int product_thumb_theme3 = 2131165670;

        public static final int product_thumb_theme4 = 2131165671;

        public static final int product_thumb_theme5 = 2131165672;

        public static final int progressbar_states = 2131165673;

        public static final int property_buttons = 2131165674;

        public static final int radius_border_around = 2131165675;

        public static final int radius_border_around_selected = 2131165676;

        public static final int round_button = 2131165677;

        public static final int rounded_button = 2131165679;

        public static final int rounded_corners = 2131165680;

        public static final int rounded_corners_bg_white = 2131165681;

        public static final int scrolling_category = 2131165682;

        public static final int scrolling_category2 = 2131165683;

        public static final int scrolling_category_bottom_gradient = 2131165684;

        public static final int scrolling_category_selected = 2131165685;

        public static final int scrolling_category_thumb1 = 2131165686;

        public static final int scrolling_category_thumb2 = 2131165687;

        public static final int scrolling_category_thumb3 = 2131165688;

        public static final int scrolling_category_thumb4 = 2131165689;

        public static final int scrolling_category_thumb5 = 2131165690;

        public static final int scrolling_category_thumb6 = 2131165691;

        public static final int scrolling_category_thumb7 = 2131165692;

        public static final int scrolling_category_thumb_stroke = 2131165693;

        public static final int scrolling_category_top_gradient = 2131165694;

        public static final int search_item_background = 2131165695;

        public static final int search_text_border_around = 2131165696;

        public static final int selector_row = 2131165697;

        public static final int shadow = 2131165698;

        public static final int sign_out = 2131165701;

        public static final int smart_clock = 2131165702;

        public static final int spinner_border = 2131165703;

        public static final int sticky_header_go = 2131165704;

        public static final int sticky_list_selector = 2131165705;

        public static final int sub_page_items_bg = 2131165706;

        public static final int tab_selected_bg = 2131165707;

        public static final int test = 2131165708;

        public static final int textlines = 2131165710;

        public static final int thumb_bottom_shadow = 2131165711;

        public static final int thumb_shadow = 2131165712;

        public static final int thumb_shadow_full_radius = 2131165713;

        public static final int toast_background_color = 2131165714;

        public static final int toolbar_logo = 2131165715;

        public static final int top_bottom_shadow = 2131165718;

        public static final int top_corners_radius = 2131165719;

        public static final int top_gradient_shadow = 2131165720;

        public static final int top_scroll = 2131165721;

        public static final int update_gradient_shadow = 2131165723;

        public static final int vertical_text_gradient = 2131165724;

        public static final int white_radius = 2131165725;

        public static final int white_radius_bg = 2131165726;

        public static final int yes_suggest_button = 2131165727;
    }

    public static final class font {
        private font() {}

        public static final int iransansweb = 2131230720;
    }

    public static final class id {
        private id() {}

        public static final int First2Fragment = 2131296262;

        public static final int First3Fragment = 2131296263;

        public static final int First4Fragment = 2131296264;

        public static final int First5Fragment = 2131296265;

        public static final int First6Fragment = 2131296266;

        public static final int First7Fragment = 2131296267;

        public static final int First8Fragment = 2131296268;

        public static final int FirstFragment = 2131296269;

        public static final int Second2Fragment = 2131296279;

        public static final int Second3Fragment = 2131296280;

        public static final int Second4Fragment = 2131296281;

        public static final int Second5Fragment = 2131296282;

        public static final int Second6Fragment = 2131296283;

        public static final int Second7Fragment = 2131296284;

        public static final int Second8Fragment = 2131296285;

        public static final int SecondFragment = 2131296286;

        public static final int action_First2Fragment_to_Second2Fragment = 2131296327;

        public static final int action_First3Fragment_to_Second3Fragment = 2131296328;

        public static final int action_First4Fragment_to_Second4Fragment = 2131296329;

        public static final int action_First5Fragment_to_Second5Fragment = 2131296330;

        public static final int action_First6Fragment_to_Second6Fragment = 2131296331;

        public static final int action_First7Fragment_to_Second7Fragment = 2131296332;

        public static final int action_First8Fragment_to_Second8Fragment = 2131296333;

        public static final int action_FirstFragment_to_SecondFragment = 2131296334;

        public static final int action_Second2Fragment_to_First2Fragment = 2131296335;

        public static final int action_Second3Fragment_to_First3Fragment = 2131296336;

        public static final int action_Second4Fragment_to_First4Fragment = 2131296337;

        public static final int action_Second5Fragment_to_First5Fragment = 2131296338;

        public static final int action_Second6Fragment_to_First6Fragment = 2131296339;

        public static final int action_Second7Fragment_to_First7Fragment = 2131296340;

        public static final int action_Second8Fragment_to_First8Fragment = 2131296341;

        public static final int action_SecondFragment_to_FirstFragment = 2131296342;

        public static final int activity_alarm_dialog = 2131296361;

        public static final int activity_phone_model_dialog = 2131296363;

        public static final int activity_send_mobile_code = 2131296364;

        public static final int activity_sign_in_with_pass = 2131296365;

        public static final int activity_simple_login = 2131296366;

        public static final int activity_sorting_popup = 2131296367;

        public static final int add_to_basket = 2131296369;

        public static final int add_to_basket_top = 2131296370;

        public static final int address = 2131296371;

        public static final int address_cardview = 2131296372;

        public static final int address_layout = 2131296373;

        public static final int address_manage = 2131296374;

        public static final int address_recycler = 2131296375;

        public static final int address_spinners = 2131296376;

        public static final int address_text = 2131296377;

        public static final int again_try = 2131296380;

        public static final int again_try_layout = 2131296381;

        public static final int alarm_notification = 2131296382;

        public static final int amount_progress = 2131296388;

        public static final int amount_to_persian = 2131296389;

        public static final int anim_product_image = 2131296390;

        public static final int animation_bn = 2131296393;

        public static final int announce_message = 2131296394;

        public static final int announce_payment = 2131296395;

        public static final int app_fa_name = 2131296398;

        public static final int app_logo = 2131296399;

        public static final int appbar = 2131296400;

        public static final int arrowIcon = 2131296402;

        public static final int arrowImage = 2131296403;

        public static final int article_hit = 2131296404;

        public static final int article_rv = 2131296405;

        public static final int article_thumb = 2131296406;

        public static final int article_thumb_content = 2131296407;

        public static final int article_thumb_hover = 2131296408;

        public static final int article_title = 2131296409;

        public static final int asc_price_sort = 2131296411;

        public static final int back_button = 2131296417;

        public static final int back_home_btn = 2131296418;

        public static final int bank_layout = 2131296419;

        public static final int bank_logo = 2131296420;

        public static final int bank_logo_img = 2131296421;

        public static final int bank_name = 2131296422;

        public static final int bank_name_description = 2131296423;

        public static final int bank_name_layout = 2131296424;

        public static final int bank_name_text = 2131296425;

        public static final int banks_rv = 2131296426;

        public static final int barcode = 2131296427;

        public static final int barcode_image = 2131296428;

        public static final int basketAction = 2131296431;

        public static final int basketBtnAction = 2131296432;

        public static final int basketCounter = 2131296433;

        public static final int basket_frame = 2131296434;

        public static final int basket_frame_box_top = 2131296435;

        public static final int basket_frame_top = 2131296436;

        public static final int basket_icon = 2131296437;

        public static final int basket_icon_top = 2131296438;

        public static final int basket_id = 2131296439;

        public static final int basket_info_loading = 2131296440;

        public static final int basket_item = 2131296441;

        public static final int basket_item_content = 2131296442;

        public static final int basket_recycler_view = 2131296443;

        public static final int basket_status = 2131296444;

        public static final int basket_text = 2131296445;

        public static final int basket_text_box = 2131296446;

        public static final int basket_text_cv = 2131296447;

        public static final int basket_text_layout = 2131296448;

        public static final int basket_top_panel = 2131296449;

        public static final int body = 2131296454;

        public static final int body_box = 2131296455;

        public static final int border_top = 2131296456;

        public static final int brand_logo = 2131296462;

        public static final int brand_name = 2131296463;

        public static final int brand_thumb = 2131296464;

        public static final int brand_thumb_content = 2131296465;

        public static final int brands_rv = 2131296466;

        public static final int btnAgainTry = 2131296472;

        public static final int btnDisLike = 2131296473;

        public static final int btnLike = 2131296474;

        public static final int btnSaveComment = 2131296475;

        public static final int button_first = 2131296482;

        public static final int button_second = 2131296483;

        public static final int call_number_txt = 2131296486;

        public static final int call_number_value_txt = 2131296487;

        public static final int card = 2131296489;

        public static final int card_gift = 2131296490;

        public static final int card_online = 2131296491;

        public static final int cart_badge = 2131296493;

        public static final int cart_badge_text = 2131296494;

        public static final int cart_number = 2131296495;

        public static final int cart_numbers = 2131296496;

        public static final int cart_to_cart_msg = 2131296497;

        public static final int categories = 2131296498;

        public static final int category_btn = 2131296499;

        public static final int category_btn_layout = 2131296500;

        public static final int category_btn_text = 2131296501;

        public static final int category_image = 2131296502;

        public static final int category_recycler_view = 2131296503;

        public static final int category_scroll = 2131296504;

        public static final int category_thumb = 2131296505;

        public static final int category_thumb_content = 2131296506;

        public static final int category_view_button = 2131296507;

        public static final int change_address = 2131296516;

        public static final int charge_amount_txt = 2131296517;

        public static final int childs_layout = 2131296520;

        public static final int city_text = 2131296523;

        public static final int client_info = 2131296525;

        public static final int close_img = 2131296529;

        public static final int code_description = 2131296531;

        public static final int code_description_txt = 2131296532;

        public static final int code_edt = 2131296533;

        public static final int command_buttons = 2131296535;

        public static final int command_buttons_cv = 2131296536;

        public static final int commands = 2131296537;

        public static final int comment = 2131296538;

        public static final int commentAuthor = 2131296539;

        public static final int commentDate = 2131296540;

        public static final int commentHeader = 2131296541;

        public static final int commentLogo = 2131296542;

        public static final int commentMessage = 2131296543;

        public static final int commentRecycler = 2131296544;

        public static final int comment_box = 2131296545;

        public static final int comment_btn = 2131296546;

        public static final int comment_button = 2131296547;

        public static final int comment_parent = 2131296548;

        public static final int comment_title = 2131296549;

        public static final int comment_title_value = 2131296550;

        public static final int comment_value = 2131296551;

        public static final int confirm_btn = 2131296553;

        public static final int constraintLayout = 2131296556;

        public static final int container = 2131296557;

        public static final int content = 2131296558;

        public static final int content_article = 2131296560;

        public static final int content_articles = 2131296561;

        public static final int content_box = 2131296562;

        public static final int content_brands = 2131296563;

        public static final int content_card_numbers = 2131296564;

        public static final int content_contact_us = 2131296565;

        public static final int content_message_center = 2131296566;

        public static final int content_profile = 2131296567;

        public static final int content_purchase_product_list = 2131296568;

        public static final int content_setting = 2131296569;

        public static final int content_thumb = 2131296570;

        public static final int content_wish_product_list = 2131296571;

        public static final int content_zooming = 2131296572;

        public static final int continue_box = 2131296574;

        public static final int continue_buy = 2131296575;

        public static final int continue_layout = 2131296576;

        public static final int continue_text = 2131296577;

        public static final int copyright_text = 2131296580;

        public static final int count = 2131296582;

        public static final int count_childs = 2131296583;

        public static final int count_label = 2131296584;

        public static final int count_panel = 2131296585;

        public static final int count_parent = 2131296586;

        public static final int count_text = 2131296587;

        public static final int count_text_top = 2131296588;

        public static final int count_title = 2131296589;

        public static final int counterLayout = 2131296590;

        public static final int counterPanel = 2131296591;

        public static final int coupon_box = 2131296593;

        public static final int coupon_code = 2131296594;

        public static final int coupon_layout = 2131296595;

        public static final int cv = 2131296601;

        public static final int cv_cmb = 2131296602;

        public static final int cv_details_button = 2131296603;

        public static final int date = 2131296605;

        public static final int date_txt = 2131296607;

        public static final int days_delivery_time = 2131296608;

        public static final int dear_client_txt = 2131296609;

        public static final int delete_address = 2131296614;

        public static final int delete_all_items = 2131296615;

        public static final int delete_pass = 2131296616;

        public static final int delete_userName = 2131296617;

        public static final int delivery_name_txt = 2131296618;

        public static final int delivery_name_value_txt = 2131296619;

        public static final int delivery_time_box = 2131296620;

        public static final int delivery_time_layout = 2131296621;

        public static final int deposit_description = 2131296624;

        public static final int deposit_withdraw = 2131296625;

        public static final int desc_price_sort = 2131296626;

        public static final int description = 2131296627;

        public static final int description_banks = 2131296628;

        public static final int details_box = 2131296634;

        public static final int details_button = 2131296635;

        public static final int details_sticky_list = 2131296636;

        public static final int dialog_add_to_basket = 2131296637;

        public static final int divider = 2131296646;

        public static final int dont_want_button = 2131296647;

        public static final int download_btn = 2131296648;

        public static final int drawer_layout = 2131296657;

        public static final int dynamicLayout = 2131296659;

        public static final int dynamic_fields = 2131296660;

        public static final int edit_address = 2131296665;

        public static final int email = 2131296668;

        public static final int email_address = 2131296669;

        public static final int email_value = 2131296670;

        public static final int empty_text = 2131296672;

        public static final int error_text = 2131296677;

        public static final int expand_text = 2131296680;

        public static final int expandable_scroll_view = 2131296681;

        public static final int explist_indicator = 2131296683;

        public static final int fa_title = 2131296684;

        public static final int fab = 2131296685;

        public static final int fade_bg = 2131296687;

        public static final int fail_layout = 2131296688;

        public static final int family = 2131296689;

        public static final int femaleRadio = 2131296690;

        public static final int first_stage = 2131296695;

        public static final int following_code = 2131296704;

        public static final int forget_password_text = 2131296706;

        public static final int four_digit_code = 2131296707;

        public static final int fourdigit_reg_btn = 2131296708;

        public static final int full_list = 2131296711;

        public static final int full_price = 2131296712;

        public static final int full_price_box = 2131296713;

        public static final int full_price_title = 2131296714;

        public static final int get_model_layout = 2131296716;

        public static final int get_notification = 2131296717;

        public static final int get_progress = 2131296718;

        public static final int gift_card_btn = 2131296721;

        public static final int gift_code_edt = 2131296722;

        public static final int gps_btn = 2131296725;

        public static final int gps_btn_box = 2131296726;

        public static final int group_image = 2131296730;

        public static final int groupname = 2131296732;

        public static final int header_layout = 2131296734;

        public static final int header_row = 2131296735;

        public static final int header_text = 2131296736;

        public static final int header_txt = 2131296738;

        public static final int hint = 2131296740;

        public static final int history_search_rv = 2131296741;

        public static final int hours_delivery_time = 2131296746;

        public static final int hr = 2131296747;

        public static final int hr2 = 2131296748;

        public static final int html = 2131296749;

        public static final int html_content_box = 2131296750;

        public static final int html_layout = 2131296751;

        public static final int html_text = 2131296752;

        public static final int icon_layout = 2131296755;

        public static final int image = 2131296760;

        public static final int image_page = 2131296761;

        public static final int image_pager = 2131296762;

        public static final int image_part = 2131296763;

        public static final int incredible_slider_pager = 2131296766;

        public static final int indicator = 2131296768;

        public static final int indicatorBox = 2131296769;

        public static final int indicatorBoxMarginer = 2131296770;

        public static final int indicator_box_marginer = 2131296771;

        public static final int infinity_rv = 2131296772;

        public static final int info = 2131296773;

        public static final int info_address_txt = 2131296774;

        public static final int info_layout = 2131296775;

        public static final int info_scroll = 2131296776;

        public static final int instagramAction = 2131296777;

        public static final int instagramBtnAction = 2131296778;

        public static final int internal_browser = 2131296779;

        public static final int item = 2131296783;

        public static final int itemIcon = 2131296784;

        public static final int itemTitle = 2131296785;

        public static final int item_content = 2131296786;

        public static final int item_image = 2131296787;

        public static final int item_layout = 2131296788;

        public static final int item_page = 2131296789;

        public static final int item_payment = 2131296790;

        public static final int item_payment_layout = 2131296791;

        public static final int item_payment_title = 2131296792;

        public static final int item_text = 2131296793;

        public static final int items_layout = 2131296795;

        public static final int label = 2131296798;

        public static final int lblListHeader = 2131296801;

        public static final int lblListItem = 2131296802;

        public static final int left_layout = 2131296805;

        public static final int left_panel = 2131296806;

        public static final int less_btn = 2131296808;

        public static final int line1 = 2131296810;

        public static final int list = 2131296813;

        public static final int list_item = 2131296815;

        public static final int live_brands_rv = 2131296816;

        public static final int live_pages_rv = 2131296817;

        public static final int live_products_list = 2131296818;

        public static final int live_result_layout = 2131296819;

        public static final int live_search_layout = 2131296820;

        public static final int llAdressesPanel = 2131296821;

        public static final int llDestinationPanel = 2131296822;

        public static final int llPaymentPanel = 2131296823;

        public static final int llSendingPanel = 2131296824;

        public static final int login = 2131296825;

        public static final int login_icon = 2131296826;

        public static final int login_panel = 2131296827;

        public static final int login_status = 2131296828;

        public static final int login_text = 2131296829;

        public static final int logo = 2131296830;

        public static final int logo_image = 2131296831;

        public static final int main_container = 2131296833;

        public static final int main_content = 2131296834;

        public static final int main_layout = 2131296835;

        public static final int maleRadio = 2131296836;

        public static final int mapView = 2131296837;

        public static final int map_img = 2131296838;

        public static final int map_txt = 2131296839;

        public static final int mellicode = 2131296865;

        public static final int menu = 2131296866;

        public static final int menuAction = 2131296867;

        public static final int menu_dropdown_items = 2131296868;

        public static final int message = 2131296869;

        public static final int message_layout = 2131296870;

        public static final int message_rv = 2131296871;

        public static final int message_thumb = 2131296872;

        public static final int mobile = 2131296875;

        public static final int mobile_number = 2131296876;

        public static final int mobile_reg_btn = 2131296877;

        public static final int mobile_text = 2131296878;

        public static final int model_label = 2131296879;

        public static final int model_layout = 2131296880;

        public static final int model_rv = 2131296881;

        public static final int model_text = 2131296882;

        public static final int more_btn = 2131296889;

        public static final int more_txt = 2131296890;

        public static final int name = 2131296916;

        public static final int name_family = 2131296917;

        public static final int name_value = 2131296918;

        public static final int nav_graph = 2131296920;

        public static final int nav_menu_logo = 2131296922;

        public static final int nav_view = 2131296923;

        public static final int navigation = 2131296924;

        public static final int new_products = 2131296935;

        public static final int noComment = 2131296936;

        public static final int no_bad_button = 2131296939;

        public static final int no_login = 2131296940;

        public static final int no_login_icon = 2131296941;

        public static final int no_login_panel = 2131296942;

        public static final int no_login_text = 2131296943;

        public static final int no_rv = 2131296944;

        public static final int no_stage = 2131296945;

        public static final int no_stage_notnow_button = 2131296946;

        public static final int no_stage_yes_button = 2131296947;

        public static final int noexist_txt = 2131296948;

        public static final int nothing_text = 2131296952;

        public static final int numeric_down = 2131296956;

        public static final int numeric_down_btn = 2131296957;

        public static final int numeric_up = 2131296958;

        public static final int numeric_up_btn = 2131296959;

        public static final int off_percent_txt = 2131296961;

        public static final int off_text = 2131296962;

        public static final int offline_progress_view = 2131296963;

        public static final int old_price = 2131296964;

        public static final int old_price_text = 2131296965;

        public static final int old_price_top = 2131296966;

        public static final int old_price_txt = 2131296967;

        public static final int online_payment_btn = 2131296970;

        public static final int online_progress = 2131296971;

        public static final int order_amount = 2131296972;

        public static final int order_code = 2131296973;

        public static final int order_code_static = 2131296974;

        public static final int order_code_txt = 2131296975;

        public static final int order_number = 2131296976;

        public static final int order_products_card = 2131296977;

        public static final int order_products_ll = 2131296978;

        public static final int orders = 2131296979;

        public static final int page_content = 2131296984;

        public static final int pager = 2131296985;

        public static final int part_top = 2131296991;

        public static final int password = 2131296992;

        public static final int password_edt = 2131296993;

        public static final int payment_button = 2131296997;

        public static final int payment_button_text = 2131296998;

        public static final int payment_code = 2131296999;

        public static final int payment_code_txt = 2131297000;

        public static final int payment_code_value_txt = 2131297001;

        public static final int payment_date_txt = 2131297002;

        public static final int payment_date_value_txt = 2131297003;

        public static final int payment_error_cv = 2131297004;

        public static final int payment_error_layout = 2131297005;

        public static final int payment_layout = 2131297006;

        public static final int payment_method = 2131297007;

        public static final int payment_progress_view = 2131297008;

        public static final int payment_score = 2131297009;

        public static final int payment_status_error = 2131297010;

        public static final int payment_type_txt = 2131297011;

        public static final int payment_type_value_txt = 2131297012;

        public static final int phoneBtnAction = 2131297015;

        public static final int phone_image = 2131297016;

        public static final int phone_name_txt = 2131297017;

        public static final int phone_number = 2131297018;

        public static final int place_holder = 2131297020;

        public static final int play_video = 2131297021;

        public static final int please_wait_text = 2131297022;

        public static final int post_discount_layout = 2131297025;

        public static final int post_discount_price = 2131297026;

        public static final int post_discount_title = 2131297027;

        public static final int post_method = 2131297028;

        public static final int post_method_box = 2131297029;

        public static final int post_method_layout = 2131297030;

        public static final int post_payment = 2131297031;

        public static final int post_payment_layout = 2131297032;

        public static final int post_payment_title = 2131297033;

        public static final int postalcode = 2131297034;

        public static final int postalcode_label = 2131297035;

        public static final int postalcode_text = 2131297036;

        public static final int prd1_img = 2131297037;

        public static final int prd2_img = 2131297038;

        public static final int prd3_img = 2131297039;

        public static final int prd4_img = 2131297040;

        public static final int price = 2131297042;

        public static final int price_label = 2131297043;

        public static final int price_order = 2131297044;

        public static final int price_text = 2131297045;

        public static final int price_text_top = 2131297046;

        public static final int price_title = 2131297047;

        public static final int price_txt = 2131297048;

        public static final int privacy_link = 2131297049;

        public static final int productName = 2131297050;

        public static final int product_container = 2131297051;

        public static final int product_image = 2131297052;

        public static final int product_info = 2131297053;

        public static final int product_price = 2131297054;

        public static final int product_thumb = 2131297055;

        public static final int product_title = 2131297056;

        public static final int product_unit = 2131297057;

        public static final int product_video = 2131297058;

        public static final int progress_view = 2131297061;

        public static final int purchase_files_list_rv = 2131297062;

        public static final int radio_box = 2131297064;

        public static final int radio_circle = 2131297065;

        public static final int radiobutton_text = 2131297066;

        public static final int receiver_name = 2131297068;

        public static final int receiver_name_text = 2131297069;

        public static final int receiver_text = 2131297070;

        public static final int register_button = 2131297072;

        public static final int register_container = 2131297073;

        public static final int register_order = 2131297074;

        public static final int register_order_box = 2131297075;

        public static final int register_profile = 2131297076;

        public static final int register_property = 2131297077;

        public static final int register_property_button = 2131297078;

        public static final int register_suggest = 2131297079;

        public static final int remaining_time_txt = 2131297080;

        public static final int remove = 2131297081;

        public static final int resend_code = 2131297082;

        public static final int rest_chars_txt = 2131297083;

        public static final int right_layout = 2131297088;

        public static final int right_panel = 2131297089;

        public static final int scoreConnector1 = 2131297097;

        public static final int scoreConnector2 = 2131297098;

        public static final int scoreConnector3 = 2131297099;

        public static final int scoreConnector4 = 2131297100;

        public static final int scoreConnector5 = 2131297101;

        public static final int scoreNumber1 = 2131297102;

        public static final int scoreNumber2 = 2131297103;

        public static final int scoreNumber3 = 2131297104;

        public static final int scoreNumber4 = 2131297105;

        public static final int scoreNumber5 = 2131297106;

        public static final int scrollLayout = 2131297111;

        public static final int scrollView = 2131297112;

        public static final int scroll_payment = 2131297113;

        public static final int scroll_progress = 2131297114;

        public static final int scroll_view = 2131297115;

        public static final int searchAction = 2131297117;

        public static final int searchBtnAction = 2131297118;

        public static final int search_barcode = 2131297122;

        public static final int search_in_site = 2131297127;

        public static final int search_item_layout = 2131297128;

        public static final int search_panel = 2131297130;

        public static final int search_text = 2131297133;

        public static final int select_bg_view = 2131297148;

        public static final int send_alarm = 2131297152;

        public static final int send_message = 2131297153;

        public static final int send_payment_receipt = 2131297154;

        public static final int send_to_txt = 2131297155;

        public static final int send_to_value_txx = 2131297156;

        public static final int sendding_progress_view = 2131297157;

        public static final int service_payment = 2131297158;

        public static final int service_payment_layout = 2131297159;

        public static final int service_payment_title = 2131297160;

        public static final int session_txt = 2131297161;

        public static final int settingAction = 2131297162;

        public static final int settingBtnAction = 2131297163;

        public static final int shadow = 2131297164;

        public static final int shape_my = 2131297165;

        public static final int shareAction = 2131297166;

        public static final int share_product = 2131297167;

        public static final int shipping_item = 2131297170;

        public static final int shipping_progress_view = 2131297171;

        public static final int shipping_type_rdo = 2131297172;

        public static final int show_accessories_btn = 2131297177;

        public static final int sibling_layout = 2131297178;

        public static final int side_buttons_image = 2131297179;

        public static final int side_buttons_layout = 2131297180;

        public static final int side_menu_toggle = 2131297181;

        public static final int sign_in_button = 2131297182;

        public static final int signin = 2131297183;

        public static final int signin_fragment = 2131297184;

        public static final int signup_fragment = 2131297185;

        public static final int site_info_img = 2131297187;

        public static final int size_title_txt = 2131297188;

        public static final int slider_indicator = 2131297192;

        public static final int slider_layout = 2131297193;

        public static final int slider_pager = 2131297194;

        public static final int sort_button = 2131297199;

        public static final int sort_icon = 2131297200;

        public static final int sort_text = 2131297201;

        public static final int spinner_city = 2131297205;

        public static final int spinner_days = 2131297206;

        public static final int spinner_hours = 2131297207;

        public static final int spinner_model = 2131297208;

        public static final int spinner_state = 2131297209;

        public static final int splitter = 2131297212;

        public static final int state_label = 2131297225;

        public static final int state_text = 2131297226;

        public static final int status = 2131297229;

        public static final int status_label = 2131297230;

        public static final int stickyList = 2131297231;

        public static final int sticky_item_layout = 2131297232;

        public static final int sub_items_layout = 2131297235;

        public static final int sub_pages_cv = 2131297236;

        public static final int sub_pages_rv = 2131297237;

        public static final int subtitle = 2131297240;

        public static final int subtitle_text = 2131297241;

        public static final int subtitle_txt = 2131297242;

        public static final int suggest_message = 2131297243;

        public static final int suggestion_layout = 2131297244;

        public static final int sum_payment = 2131297245;

        public static final int sum_payment_title = 2131297246;

        public static final int sum_price = 2131297247;

        public static final int sum_price_title = 2131297248;

        public static final int sum_price_txt = 2131297249;

        public static final int sum_price_value_txt = 2131297250;

        public static final int switch_exist = 2131297252;

        public static final int tab1 = 2131297253;

        public static final int tab1_image = 2131297254;

        public static final int tab1_text = 2131297255;

        public static final int tab2 = 2131297256;

        public static final int tab2_image = 2131297257;

        public static final int tab2_text = 2131297258;

        public static final int tab3 = 2131297259;

        public static final int tab3_image = 2131297260;

        public static final int tab3_text = 2131297261;

        public static final int tab4 = 2131297262;

        public static final int tab4_image = 2131297263;

        public static final int tab4_text = 2131297264;

        public static final int tabs = 2131297266;

        public static final int tabs_products_list = 2131297267;

        public static final int tax_payment = 2131297281;

        public static final int tax_payment_layout = 2131297282;

        public static final int tax_payment_title = 2131297283;

        public static final int tel = 2131297284;

        public static final int telAction = 2131297285;

        public static final int tel_text = 2131297286;

        public static final int testerId = 2131297287;

        public static final int text = 2131297288;

        public static final int textItem = 2131297291;

        public static final int textPlace = 2131297292;

        public static final int textview_first = 2131297306;

        public static final int textview_second = 2131297307;

        public static final int thumbImage = 2131297308;

        public static final int thumb_box = 2131297309;

        public static final int thumb_image = 2131297310;

        public static final int thumb_image_box = 2131297311;

        public static final int tiAddress = 2131297312;

        public static final int tiDescription = 2131297313;

        public static final int tiEmail = 2131297314;

        public static final int tiFamily = 2131297315;

        public static final int tiMobile = 2131297316;

        public static final int tiPhone = 2131297317;

        public static final int tiPostalcode = 2131297318;

        public static final int tiTel = 2131297319;

        public static final int tiUsername = 2131297320;

        public static final int title = 2131297322;

        public static final int title_layout = 2131297324;

        public static final int title_text = 2131297326;

        public static final int title_txt = 2131297327;

        public static final int titles_rv = 2131297328;

        public static final int together_scroll_view = 2131297329;

        public static final int toolbar = 2131297331;

        public static final int toolbar_category = 2131297332;

        public static final int toolbar_category_box = 2131297333;

        public static final int toolbar_profile = 2131297334;

        public static final int toolbar_profile_box = 2131297335;

        public static final int top_products = 2131297338;

        public static final int top_scroll = 2131297339;

        public static final int top_shadow = 2131297340;

        public static final int touch_image = 2131297341;

        public static final int track_order = 2131297343;

        public static final int transaction_date = 2131297344;

        public static final int transaction_description = 2131297345;

        public static final int transaction_recycler_view = 2131297346;

        public static final int transaction_transact = 2131297347;

        public static final int transaction_type = 2131297348;

        public static final int transactions_list_btn = 2131297349;

        public static final int transition_thumb_image = 2131297356;

        public static final int txtMessage = 2131297359;

        public static final int txt_address = 2131297360;

        public static final int txt_price = 2131297361;

        public static final int txt_receiver = 2131297362;

        public static final int txt_status = 2131297363;

        public static final int update = 2131297368;

        public static final int update_app_layout = 2131297369;

        public static final int update_button = 2131297370;

        public static final int update_logo = 2131297371;

        public static final int userName = 2131297373;

        public static final int user_icon = 2131297374;

        public static final int user_name = 2131297375;

        public static final int value = 2131297376;

        public static final int variant = 2131297377;

        public static final int variant_title = 2131297378;

        public static final int variant_title_value = 2131297379;

        public static final int vectorIcon = 2131297380;

        public static final int version_text = 2131297381;

        public static final int video_box = 2131297383;

        public static final int view = 2131297384;

        public static final int view_stub = 2131297386;

        public static final int viewpager = 2131297392;

        public static final int visibility = 2131297393;

        public static final int voice_button = 2131297396;

        public static final int wallent_amount = 2131297397;

        public static final int wallet_ballance = 2131297398;

        public static final int wallet_ballance_box = 2131297399;

        public static final int wallet_ballance_static = 2131297400;

        public static final int wallet_charge_btn = 2131297401;

        public static final int web_html_text = 2131297402;

        public static final int web_title1 = 2131297403;

        public static final int web_title2 = 2131297404;

        public static final int welcome_text = 2131297405;

        public static final int whatsAppAction = 2131297407;

        public static final int whatsappBtnAction = 2131297408;

        public static final int widget_box = 2131297410;

        public static final int widget_gallery_box = 2131297411;

        public static final int widget_header = 2131297412;

        public static final int wifi = 2131297413;

        public static final int wish_product = 2131297414;

        public static final int wishlist_rv = 2131297415;

        public static final int yes_button = 2131297424;

        public static final int yes_good_button = 2131297425;

        public static final int yes_stage = 2131297426;
    }

    public static final class integer {
        private integer() {}

        public static final int category_list_image_width = 2131361797;

        public static final int db_version = 2131361807;

        public static final int intro_mode = 2131361812;

        public static final int notification_fade_time = 2131361862;

        public static final int number_item_comment = 2131361863;

        public static final int number_item_page = 2131361864;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_about = 2131492892;

        public static final int activity_announce_pay = 2131492893;

        public static final int activity_cart1 = 2131492894;

        public static final int activity_cart2 = 2131492895;

        public static final int activity_cart_to_cart = 2131492896;

        public static final int activity_contact_us = 2131492897;

        public static final int activity_finish_announce_pay = 2131492898;

        public static final int activity_finish_track_order = 2131492899;

        public static final int activity_follow_orders = 2131492900;

        public static final int activity_gallery = 2131492901;

        public static final int activity_html_pages = 2131492902;

        public static final int activity_main = 2131492903;

        public static final int activity_manage_wallet = 2131492904;

        public static final int activity_map = 2131492905;

        public static final int activity_message_center = 2131492906;

        public static final int activity_no_internet = 2131492907;

        public static final int activity_phone_model_dialog = 2131492908;

        public static final int activity_play_product_video = 2131492909;

        public static final int activity_products_details = 2131492910;

        public static final int activity_profile = 2131492911;

        public static final int activity_property_form = 2131492912;

        public static final int activity_property_form2 = 2131492913;

        public static final int activity_purchase_files_list = 2131492914;

        public static final int activity_recieve_mobile_code = 2131492915;

        public static final int activity_save_comment = 2131492916;

        public static final int activity_search_product = 2131492917;

        public static final int activity_send_mobile_code = 2131492918;

        public static final int activity_setting = 2131492919;

        public static final int activity_shipping1 = 2131492920;

        public static final int activity_shipping2 = 2131492921;

        public static final int activity_show_order = 2131492922;

        public static final int activity_show_widget_page = 2131492923;

        public static final int activity_sign_in_with_pass = 2131492924;

        public static final int activity_sorting_popup = 2131492925;

        public static final int activity_success_payment = 2131492926;

        public static final int activity_success_wallet_payment = 2131492927;

        public static final int activity_track_order = 2131492928;

        public static final int activity_wallet_transactions = 2131492929;

        public static final int activity_wish_list = 2131492930;

        public static final int address_list_item = 2131492931;

        public static final int alarm_dialog = 2131492932;

        public static final int animation_bn_layout = 2131492933;

        public static final int announce_bank_list = 2131492934;

        public static final int app_base_layout = 2131492935;

        public static final int appbar_title = 2131492936;

        public static final int appbar_title2 = 2131492937;

        public static final int article = 2131492938;

        public static final int article_item1 = 2131492939;

        public static final int article_item2 = 2131492940;

        public static final int articles = 2131492941;

        public static final int articles_items = 2131492942;

        public static final int bank_list_holder = 2131492943;

        public static final int bank_name_layout = 2131492944;

        public static final int basket_animate = 2131492945;

        public static final int basket_dialog = 2131492946;

        public static final int basket_dialog2 = 2131492947;

        public static final int basket_layout = 2131492948;

        public static final int basket_list_item = 2131492949;

        public static final int basket_list_item2 = 2131492950;

        public static final int bn_homepage_appbar_title = 2131492951;

        public static final int brand_theme_box1 = 2131492953;

        public static final int brand_theme_box2 = 2131492954;

        public static final int brand_widget_item = 2131492955;

        public static final int brands = 2131492956;

        public static final int brands_holder = 2131492957;

        public static final int buttons_group_layout = 2131492960;

        public static final int cart_numbers_layout = 2131492961;

        public static final int category_button_layout = 2131492962;

        public static final int category_item = 2131492963;

        public static final int category_list = 2131492964;

        public static final int category_list_expandable = 2131492965;

        public static final int category_list_normal = 2131492966;

        public static final int category_list_sidebar = 2131492967;

        public static final int category_list_tabs = 2131492968;

        public static final int category_list_together = 2131492969;

        public static final int category_page_sticky_items = 2131492970;

        public static final int category_product_item1 = 2131492971;

        public static final int category_product_item2 = 2131492972;

        public static final int category_products = 2131492973;

        public static final int change_address = 2131492974;

        public static final int comment = 2131492975;

        public static final int comment_row_layout = 2131492976;

        public static final int content_about = 2131492977;

        public static final int content_activity = 2131492978;

        public static final int content_article = 2131492979;

        public static final int content_articles = 2131492980;

        public static final int content_brands = 2131492981;

        public static final int content_cart1 = 2131492982;

        public static final int content_cart2 = 2131492983;

        public static final int content_category_products = 2131492984;

        public static final int content_change_address = 2131492985;

        public static final int content_comment = 2131492986;

        public static final int content_contact_us = 2131492987;

        public static final int content_fail_version = 2131492988;

        public static final int content_follow_orders = 2131492989;

        public static final int content_gallery = 2131492990;

        public static final int content_html_pages = 2131492991;

        public static final int content_main = 2131492992;

        public static final int content_manage_wallet = 2131492993;

        public static final int content_map = 2131492994;

        public static final int content_message_center = 2131492995;

        public static final int content_no_internet = 2131492996;

        public static final int content_payment = 2131492997;

        public static final int content_product_page = 2131492998;

        public static final int content_product_page2 = 2131492999;

        public static final int content_product_page3 = 2131493000;

        public static final int content_products_details = 2131493001;

        public static final int content_profile = 2131493002;

        public static final int content_property_form = 2131493003;

        public static final int content_property_form2 = 2131493004;

        public static final int content_purchase_files_list = 2131493005;

        public static final int content_save_comment = 2131493006;

        public static final int content_search_product = 2131493007;

        public static final int content_setting = 2131493008;

        public static final int content_shipping1 = 2131493009;

        public static final int content_shipping2 = 2131493010;

        public static final int content_show_category = 2131493011;

        public static final int content_show_order = 2131493012;

        public static final int content_show_widget_page = 2131493013;

        public static final int content_success_payment = 2131493014;

        public static final int content_success_wallet_payment = 2131493015;

        public static final int content_wallet_transactions = 2131493016;

        public static final int content_wish_product_list = 2131493017;

        public static final int custom_tab_title = 2131493019;

        public static final int details_sticky_items = 2131493035;

        public static final int fail_layout = 2131493036;

        public static final int fail_version = 2131493037;

        public static final int fragment_category_list_tabs = 2131493038;

        public static final int fragment_first = 2131493039;

        public static final int fragment_home1 = 2131493040;

        public static final int fragment_home2 = 2131493041;

        public static final int fragment_profile = 2131493042;

        public static final int fragment_search = 2131493043;

        public static final int fragment_second = 2131493044;

        public static final int gallery_layout = 2131493045;

        public static final int gallery_template1 = 2131493046;

        public static final int gallery_widget_item = 2131493047;

        public static final int grid_content1 = 2131493048;

        public static final int grid_template1 = 2131493049;

        public static final int group_row = 2131493050;

        public static final int home_appbar_action_layout = 2131493051;

        public static final int homepage_appbar_title = 2131493052;

        public static final int incredible_infinity_product_thumb = 2131493053;

        public static final int incredible_item_slide_layout = 2131493054;

        public static final int incredible_products_normal = 2131493055;

        public static final int incredible_products_thumb = 2131493056;

        public static final int incredible_slider_layout = 2131493057;

        public static final int incredible_title_layout = 2131493058;

        public static final int infinity_products1 = 2131493059;

        public static final int infinity_products2 = 2131493060;

        public static final int infinity_products3 = 2131493061;

        public static final int infinity_products4 = 2131493062;

        public static final int infinity_products5 = 2131493063;

        public static final int infinity_products6 = 2131493064;

        public static final int infinity_products7 = 2131493065;

        public static final int infinity_products8 = 2131493066;

        public static final int infinity_products9 = 2131493067;

        public static final int infinity_template1 = 2131493068;

        public static final int infinity_template2 = 2131493069;

        public static final int infinity_template3 = 2131493070;

        public static final int infinity_template4 = 2131493071;

        public static final int infinity_template5 = 2131493072;

        public static final int infinity_template6 = 2131493073;

        public static final int infinity_template7 = 2131493074;

        public static final int infinity_template8 = 2131493075;

        public static final int infinity_template9 = 2131493076;

        public static final int intro_screen = 2131493077;

        public static final int list_group = 2131493078;

        public static final int list_item = 2131493079;

        public static final int live_search_products_item = 2131493080;

        public static final int login = 2131493081;

        public static final int main_appbar_title = 2131493087;

        public static final int menu_dropdown_item = 2131493102;

        public static final int menu_dropdown_items = 2131493103;

        public static final int messagelist_item_layout = 2131493104;

        public static final int more_less_category = 2131493105;

        public static final int multi_column_widget_layout1 = 2131493138;

        public static final int multi_column_widget_layout2 = 2131493139;

        public static final int navigation_header = 2131493140;

        public static final int one_column_widget_layout = 2131493147;

        public static final int order_list = 2131493148;

        public static final int order_list_on_tabs = 2131493149;

        public static final int order_on_tabs_item = 2131493150;

        public static final int order_product_view = 2131493151;

        public static final int order_tab_title = 2131493152;

        public static final int orders_sticky_header = 2131493153;

        public static final int orders_sticky_items = 2131493154;

        public static final int orders_sticky_lastitems = 2131493155;

        public static final int page_appbar_action_layout = 2131493156;

        public static final int page_search_holder = 2131493157;

        public static final int pager_images_layout = 2131493158;

        public static final int payment = 2131493159;

        public static final int product_model_holder = 2131493160;

        public static final int product_page = 2131493161;

        public static final int product_page2 = 2131493162;

        public static final int product_page3 = 2131493163;

        public static final int profile_appbar_action_layout = 2131493164;

        public static final int purchase_file_item_layout = 2131493165;

        public static final int radiobutton_layout = 2131493166;

        public static final int radiobutton_wallet_layout = 2131493167;

        public static final int score_layout = 2131493168;

        public static final int scrolling_banners_holder = 2131493169;

        public static final int scrolling_category1 = 2131493170;

        public static final int scrolling_category2 = 2131493171;

        public static final int scrolling_category3 = 2131493172;

        public static final int scrolling_category4 = 2131493173;

        public static final int scrolling_category5 = 2131493174;

        public static final int shetab_cards_layout = 2131493178;

        public static final int shetab_cards_layout_wallet = 2131493179;

        public static final int shipping_item_list = 2131493180;

        public static final int show_category = 2131493181;

        public static final int side_buttons = 2131493182;

        public static final int signin_fragment = 2131493183;

        public static final int signin_mobile_fragment = 2131493184;

        public static final int signup_fragment = 2131493185;

        public static final int slider_arrows_layout = 2131493186;

        public static final int slider_layout = 2131493187;

        public static final int smenu_item_layout = 2131493188;

        public static final int spinner_item = 2131493189;

        public static final int spinner_place = 2131493190;

        public static final int sticky_header = 2131493191;

        public static final int sub_pages_holder = 2131493192;

        public static final int suggestion_layout = 2131493193;

        public static final int toolbar_category = 2131493195;

        public static final int toolbar_main = 2131493196;

        public static final int toolbar_profile = 2131493197;

        public static final int top_search_holder = 2131493198;

        public static final int update_layout = 2131493199;

        public static final int vertical_brand_item = 2131493200;

        public static final int view_less_btn = 2131493201;

        public static final int view_more_btn = 2131493202;

        public static final int wallet_transaction_item = 2131493203;

        public static final int webview_appbar_title = 2131493204;

        public static final int widget_header1 = 2131493205;

        public static final int widget_header2 = 2131493206;

        public static final int widget_header3 = 2131493207;

        public static final int widget_header4 = 2131493208;

        public static final int widget_header5 = 2131493209;

        public static final int wishlist_item_layout = 2131493210;
    }

    public static final class menu {
        private menu() {}

        public static final int home_menu = 2131623936;

        public static final int other_menu = 2131623937;

        public static final int other_menu1 = 2131623938;

        public static final int profile_menu = 2131623939;

        public static final int wishlist_menu = 2131623940;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131689472;
    }

    public static final class navigation {
        private navigation() {}

        public static final int nav_graph = 2131755008;
    }

    public static final class string {
        private string() {}

        public static final int Address_information = 2131886080;

        public static final int Purchase_event = 2131886081;

        public static final int about = 2131886109;

        public static final int account_deleted = 2131886111;

        public static final int activity_setting = 2131886112;

        public static final int add_address = 2131886113;

        public static final int add_to_basket = 2131886114;

        public static final int address = 2131886115;

        public static final int address_ = 2131886116;

        public static final int address_list = 2131886117;

        public static final int again_try = 2131886118;

        public static final int alarm_product_status = 2131886119;

        public static final int alarm_to_me = 2131886120;

        public static final int alarm_url = 2131886121;

        public static final int alarm_with_notification = 2131886122;

        public static final int all_category = 2131886123;

        public static final int all_payment = 2131886124;

        public static final int all_products_list = 2131886125;

        public static final int amount = 2131886126;

        public static final int amount_toman = 2131886127;

        public static final int analitics_payment = 2131886128;

        public static final int announce_pay_message = 2131886130;

        public static final int announce_pay_url = 2131886131;

        public static final int announce_payment = 2131886132;

        public static final int answer = 2131886133;

        public static final int ap = 2131886134;

        public static final int app_farsi_name = 2131886135;

        public static final int app_original_name = 2131886137;

        public static final int aqayepardakht = 2131886139;

        public static final int are_you_sure_delete = 2131886140;

        public static final int are_you_sure_delete_items = 2131886141;

        public static final int are_you_sure_signout = 2131886142;

        public static final int arianpal = 2131886143;

        public static final int articles = 2131886144;

        public static final int articles_url = 2131886145;

        public static final int asc_price = 2131886146;

        public static final int atipay = 2131886147;

        public static final int authentication_code_send_for_you = 2131886148;

        public static final int back_to_home = 2131886149;

        public static final int bank_post_method = 2131886150;

        public static final int basket_add_url = 2131886153;

        public static final int basket_copoun_set_url = 2131886154;

        public static final int basket_info_url = 2131886155;

        public static final int basket_is_empty = 2131886156;

        public static final int basket_manage = 2131886157;

        public static final int basket_order_status_url = 2131886158;

        public static final int basket_order_url = 2131886159;

        public static final int basket_remove_url = 2131886160;

        public static final int basket_status = 2131886161;

        public static final int basket_url = 2131886162;

        public static final int brand_products_list = 2131886170;

        public static final int brands = 2131886171;

        public static final int brands_list = 2131886172;

        public static final int brands_url = 2131886173;

        public static final int buying = 2131886174;

        public static final int buying_message = 2131886175;

        public static final int call_number = 2131886176;

        public static final int card_numbers = 2131886177;

        public static final int cart_to_cart = 2131886178;

        public static final int cart_to_cart_msg1 = 2131886179;

        public static final int cart_to_cart_msg2 = 2131886180;

        public static final int cart_to_cart_need = 2131886181;

        public static final int categories_list = 2131886182;

        public static final int category = 2131886183;

        public static final int category_icon = 2131886184;

        public static final int category_products_url = 2131886185;

        public static final int category_view = 2131886186;

        public static final int change_address = 2131886187;

        public static final int check_out = 2131886191;

        public static final int check_user_pass = 2131886192;

        public static final int checkout_url = 2131886193;

        public static final int choose_activity_select_app_for_payment_msg = 2131886194;

        public static final int city = 2131886195;

        public static final int city_ = 2131886196;

        public static final int city_error = 2131886197;

        public static final int client = 2131886199;

        public static final int close = 2131886200;

        public static final int code = 2131886201;

        public static final int coming_soon = 2131886202;

        public static final int comment_button_text = 2131886203;

        public static final int comment_save_url = 2131886204;

        public static final int comment_saved = 2131886205;

        public static final int comment_text = 2131886206;

        public static final int comment_title = 2131886207;

        public static final int comment_url = 2131886208;

        public static final int config_url = 2131886228;

        public static final int confirm = 2131886229;

        public static final int connect_to_server_not_possible = 2131886230;

        public static final int connect_tobank = 2131886231;

        public static final int contact_for_info = 2131886232;

        public static final int contact_us = 2131886233;

        public static final int content_page = 2131886234;

        public static final int content_page_related = 2131886235;

        public static final int contents_page = 2131886236;

        public static final int continue_buy = 2131886237;

        public static final int continue_text = 2131886238;

        public static final int copyright_text = 2131886240;

        public static final int count = 2131886241;

        public static final int count_for_buy = 2131886242;

        public static final int coupon_code = 2131886243;

        public static final int coupon_code_error = 2131886244;

        public static final int coupon_code_set = 2131886245;

        public static final int customer_add_address_url = 2131886246;

        public static final int customer_address_url = 2131886247;

        public static final int customer_remove_address_url = 2131886248;

        public static final int customer_set_address_url = 2131886249;

        public static final int day_offer = 2131886251;

        public static final int dear_client_order_register = 2131886252;

        public static final int dear_client_wallet_charge = 2131886253;

        public static final int default_market = 2131886254;

        public static final int delete = 2131886255;

        public static final int delete_all = 2131886256;

        public static final int delete_product_dialog = 2131886257;

        public static final int delivery_name = 2131886258;

        public static final int delivery_time = 2131886259;

        public static final int deposit_date = 2131886260;

        public static final int deposit_to = 2131886261;

        public static final int desc_price = 2131886262;

        public static final int description = 2131886263;

        public static final int destination = 2131886264;

        public static final int destination_address = 2131886265;

        public static final int details_button_text = 2131886266;

        public static final int disabled = 2131886267;

        public static final int do_you_like_app = 2131886268;

        public static final int do_you_want_talk_about = 2131886269;

        public static final int dont_exist = 2131886270;

        public static final int dont_exist_title = 2131886271;

        public static final int download = 2131886272;

        public static final int download_started = 2131886273;

        public static final int downloaded = 2131886274;

        public static final int dummy_button = 2131886275;

        public static final int dummy_content = 2131886276;

        public static final int edit_address = 2131886277;

        public static final int edit_profile = 2131886278;

        public static final int edit_properties = 2131886279;

        public static final int edit_property = 2131886280;

        public static final int email = 2131886281;

        public static final int email_isnt_correct = 2131886282;

        public static final int emailorusername = 2131886283;

        public static final int enable_notification = 2131886284;

        public static final int enter_4_digit = 2131886285;

        public static final int enter_coupon_code = 2131886286;

        public static final int enter_payment_information = 2131886287;

        public static final int enter_sending_code = 2131886288;

        public static final int enter_your_mobile_number = 2131886289;

        public static final int enter_your_old_account_password = 2131886290;

        public static final int enter_your_password = 2131886291;

        public static final int error_field_required = 2131886293;

        public static final int error_in_loading = 2131886295;

        public static final int error_invalid_userpass = 2131886296;

        public static final int error_occurred = 2131886297;

        public static final int exist = 2131886298;

        public static final int exit_program = 2131886299;

        public static final int extra_information = 2131886301;

        public static final int fail_to_receive_data = 2131886304;

        public static final int fail_version = 2131886305;

        public static final int failure_payment = 2131886306;

        public static final int failure_version = 2131886307;

        public static final int family = 2131886311;

        public static final int fill_error = 2131886314;

        public static final int fill_require_fields = 2131886315;

        public static final int finished_buying = 2131886316;

        public static final int firebase_device_url = 2131886317;

        public static final int first_fragment_label = 2131886319;

        public static final int follow_orders = 2131886320;

        public static final int following_code = 2131886321;

        public static final int following_orders = 2131886322;

        public static final int fontBold1 = 2131886323;

        public static final int fontBold2 = 2131886324;

        public static final int fontBold3 = 2131886325;

        public static final int fontBold4 = 2131886326;

        public static final int fontBold5 = 2131886327;

        public static final int fontBold6 = 2131886328;

        public static final int fontBold7 = 2131886329;

        public static final int fontNormal1 = 2131886330;

        public static final int fontNormal2 = 2131886331;

        public static final int fontNormal3 = 2131886332;

        public static final int fontNormal4 = 2131886333;

        public static final int fontNormal5 = 2131886334;

        public static final int fontNormal6 = 2131886335;

        public static final int fontNormal7 = 2131886336;

        public static final int forget_my_password = 2131886337;

        public static final int formdata_url = 2131886349;

        public static final int four_digit_code_sending_of_message = 2131886350;

        public static final int free = 2131886351;

        public static final int full_list = 2131886352;

        public static final int full_list2 = 2131886353;

        public static final int full_price = 2131886354;

        public static final int full_price_with_unit = 2131886355;

        public static final int gender = 2131886356;

        public static final int get_notification = 2131886357;

        public static final int ghavamin = 2131886358;

        public static final int gift_url = 2131886359;

        public static final int hello_blank_fragment = 2131886360;

        public static final int hello_first_fragment = 2131886361;

        public static final int hello_second_fragment = 2131886362;

        public static final int home_page = 2131886365;

        public static final int howmany = 2131886366;

        public static final int html_pages = 2131886367;

        public static final int idpay = 2131886369;

        public static final int image_gallery = 2131886370;

        public static final int in_payment_dont_signout = 2131886371;

        public static final int in_this_form_suggest = 2131886372;

        public static final int increase_speed_by_online_method = 2131886373;

        public static final int incredible_item_finish = 2131886374;

        public static final int incredible_products_url = 2131886375;

        public static final int incredibles_products = 2131886376;

        public static final int infoPageURL = 2131886377;

        public static final int insert_comment_about_this_product = 2131886378;

        public static final int insert_your_comment = 2131886379;

        public static final int instagram_follow = 2131886380;

        public static final int internal_browser = 2131886381;

        public static final int internet_fail = 2131886382;

        public static final int internet_payment = 2131886383;

        public static final int irankish = 2131886384;

        public static final int items_of_search = 2131886386;

        public static final int jibit = 2131886387;

        public static final int keshavarzi = 2131886388;

        public static final int limit_on_max = 2131886389;

        public static final int limit_on_min = 2131886390;

        public static final int link_not_found = 2131886391;

        public static final int location_url = 2131886392;

        public static final int loginUrl = 2131886393;

        public static final int login_done = 2131886394;

        public static final int login_signup = 2131886395;

        public static final int lost_password_url = 2131886396;

        public static final int madking_finished = 2131886408;

        public static final int manage_address = 2131886409;

        public static final int mellat = 2131886437;

        public static final int melli = 2131886438;

        public static final int mellicode = 2131886439;

        public static final int mellicode_number_isnt_correct = 2131886440;

        public static final int men = 2131886441;

        public static final int menuUrl = 2131886442;

        public static final int menu_url = 2131886443;

        public static final int message_center = 2131886444;

        public static final int message_text = 2131886445;

        public static final int mobile = 2131886446;

        public static final int mobile_ = 2131886447;

        public static final int mobile_number = 2131886448;

        public static final int mobile_number_isnt_correct = 2131886449;

        public static final int money_for_buy = 2131886450;

        public static final int my_site_address = 2131886514;

        public static final int name = 2131886515;

        public static final int name_and_family = 2131886516;

        public static final int name_and_family_ = 2131886517;

        public static final int navigation_drawer_close = 2131886520;

        public static final int navigation_drawer_open = 2131886521;

        public static final int new_products = 2131886522;

        public static final int new_version_coming = 2131886523;

        public static final int next = 2131886524;

        public static final int no = 2131886525;

        public static final int no_comment = 2131886526;

        public static final int no_details_message = 2131886527;

        public static final int no_dont_like = 2131886528;

        public static final int no_exist = 2131886529;

        public static final int no_exist_method = 2131886530;

        public static final int no_internet_connection = 2131886531;

        public static final int no_tick = 2131886532;

        public static final int not_available = 2131886533;

        public static final int not_defined = 2131886534;

        public static final int not_now = 2131886535;

        public static final int nothing_found = 2131886536;

        public static final int notification_url = 2131886537;

        public static final int number = 2131886538;

        public static final int number_basket = 2131886539;

        public static final int off = 2131886540;

        public static final int off_products = 2131886541;

        public static final int offline_payment_string = 2131886543;

        public static final int operations_not_successfull = 2131886544;

        public static final int order_amount = 2131886545;

        public static final int order_code = 2131886546;

        public static final int order_number = 2131886547;

        public static final int osm_service = 2131886548;

        public static final int pages = 2131886549;

        public static final int pagesUrl = 2131886550;

        public static final int parsian = 2131886551;

        public static final int parspal = 2131886552;

        public static final int pasargad = 2131886553;

        public static final int password = 2131886554;

        public static final int payir = 2131886560;

        public static final int payment = 2131886561;

        public static final int payment_button_click = 2131886562;

        public static final int payment_code = 2131886563;

        public static final int payment_date = 2131886564;

        public static final int payment_details = 2131886565;

        public static final int payment_done = 2131886566;

        public static final int payment_error = 2131886567;

        public static final int payment_in_home = 2131886568;

        public static final int payment_info = 2131886569;

        public static final int payment_method = 2131886570;

        public static final int payment_method_ = 2131886571;

        public static final int payment_method_error = 2131886572;

        public static final int payment_money = 2131886573;

        public static final int payment_not_done = 2131886574;

        public static final int payment_success_message = 2131886575;

        public static final int payment_type = 2131886576;

        public static final int payment_url = 2131886577;

        public static final int payping = 2131886578;

        public static final int personal_properties = 2131886579;

        public static final int phone_detect_url = 2131886580;

        public static final int phone_model_products = 2131886581;

        public static final int please_enter_code = 2131886582;

        public static final int please_enter_mobile_number = 2131886583;

        public static final int please_enter_password = 2131886584;

        public static final int please_enter_payment_code = 2131886585;

        public static final int please_enter_your_email = 2131886586;

        public static final int please_fill_empty_filed = 2131886587;

        public static final int please_map_set = 2131886588;

        public static final int please_message_fill = 2131886589;

        public static final int please_suggest_about_app = 2131886590;

        public static final int please_wait = 2131886591;

        public static final int post_method = 2131886592;

        public static final int post_method_error = 2131886593;

        public static final int post_payment = 2131886594;

        public static final int postal_code_is_10 = 2131886595;

        public static final int postalcode = 2131886596;

        public static final int postalcode_ = 2131886597;

        public static final int postbank = 2131886598;

        public static final int preference_key = 2131886599;

        public static final int previous = 2131886600;

        public static final int product_add_to_basket = 2131886601;

        public static final int product_add_to_wish = 2131886602;

        public static final int product_delete_from_wish = 2131886603;

        public static final int product_not_found = 2131886604;

        public static final int product_number_isnt_enough = 2131886605;

        public static final int product_price = 2131886606;

        public static final int product_url = 2131886607;

        public static final int product_url_if_wish = 2131886608;

        public static final int products_category = 2131886609;

        public static final int products_details = 2131886610;

        public static final int products_that_interesting_for_u = 2131886611;

        public static final int profile = 2131886612;

        public static final int properties = 2131886613;

        public static final int property_form = 2131886614;

        public static final int purchase_files_url = 2131886616;

        public static final int purchase_list = 2131886617;

        public static final int receiver = 2131886618;

        public static final int receiver_address = 2131886619;

        public static final int recent_search = 2131886620;

        public static final int recieve_code = 2131886621;

        public static final int recovery_email_send = 2131886622;

        public static final int register_4digit_code = 2131886623;

        public static final int register_comment = 2131886624;

        public static final int register_continue_buy = 2131886625;

        public static final int register_done = 2131886626;

        public static final int register_mobile = 2131886627;

        public static final int register_order = 2131886628;

        public static final int register_property = 2131886629;

        public static final int register_site = 2131886630;

        public static final int register_user = 2131886631;

        public static final int register_your_profile = 2131886632;

        public static final int related_articles = 2131886633;

        public static final int related_products_title = 2131886634;

        public static final int remove_from_basket = 2131886635;

        public static final int request_registered = 2131886636;

        public static final int require = 2131886637;

        public static final int resend_code = 2131886638;

        public static final int rest_chars = 2131886639;

        public static final int saderat = 2131886641;

        public static final int saman = 2131886642;

        public static final int save_comment = 2131886644;

        public static final int search_in_app = 2131886645;

        public static final int search_text = 2131886647;

        public static final int search_url = 2131886648;

        public static final int second_fragment_label = 2131886652;

        public static final int select_day = 2131886653;

        public static final int select_hour = 2131886654;

        public static final int select_type = 2131886655;

        public static final int selling_disable = 2131886656;

        public static final int send_message = 2131886657;

        public static final int send_message_hint = 2131886658;

        public static final int send_payment_receipt = 2131886659;

        public static final int send_to = 2131886660;

        public static final int sending_way = 2131886661;

        public static final int sent = 2131886662;

        public static final int service_payment = 2131886663;

        public static final int session = 2131886664;

        public static final int set_on_map = 2131886669;

        public static final int set_payment_url = 2131886670;

        public static final int set_shipping_url = 2131886671;

        public static final int setting = 2131886672;

        public static final int share = 2131886673;

        public static final int shipping_url = 2131886674;

        public static final int shoppingInfoURL = 2131886675;

        public static final int show_my_device_accessories = 2131886676;

        public static final int show_order = 2131886677;

        public static final int show_password = 2131886678;

        public static final int show_update_message = 2131886679;

        public static final int sign_in = 2131886682;

        public static final int sign_in_user = 2131886683;

        public static final int sign_out = 2131886684;

        public static final int sign_up = 2131886685;

        public static final int signin = 2131886686;

        public static final int signin_mobile_number_url = 2131886687;

        public static final int signin_site = 2131886688;

        public static final int signin_with_mobile = 2131886689;

        public static final int signin_with_password = 2131886690;

        public static final int signup_fields_url = 2131886691;

        public static final int signup_url = 2131886692;

        public static final int siteApiUrl = 2131886693;

        public static final int site_address = 2131886694;

        public static final int site_notification = 2131886695;

        public static final int site_static_files = 2131886696;

        public static final int sizpay = 2131886697;

        public static final int sorting = 2131886699;

        public static final int special_view = 2131886700;

        public static final int speech_not_supported = 2131886701;

        public static final int speech_prompt = 2131886702;

        public static final int state = 2131886703;

        public static final int state_ = 2131886704;

        public static final int state_error = 2131886705;

        public static final int status = 2131886707;

        public static final int status_payment = 2131886709;

        public static final int sub_category = 2131886710;

        public static final int subject = 2131886711;

        public static final int success_payment = 2131886712;

        public static final int suggestion = 2131886713;

        public static final int suggestion_for_better = 2131886714;

        public static final int sum_payment = 2131886715;

        public static final int sum_price = 2131886716;

        public static final int sum_price2 = 2131886717;

        public static final int tab_text_1 = 2131886718;

        public static final int tab_text_2 = 2131886719;

        public static final int tax_payment = 2131886720;

        public static final int tejarat = 2131886721;

        public static final int tel = 2131886722;

        public static final int tel_ = 2131886723;

        public static final int tel_number_isnt_correct = 2131886724;

        public static final int title_activity_activity = 2131886725;

        public static final int title_activity_add_address = 2131886726;

        public static final int title_activity_comment = 2131886727;

        public static final int title_activity_manage_wallet = 2131886728;

        public static final int title_activity_map = 2131886729;

        public static final int title_activity_property_form2 = 2131886730;

        public static final int title_activity_show_widget_page = 2131886731;

        public static final int title_activity_tabssss = 2131886732;

        public static final int title_activity_wallet_transactions = 2131886733;

        public static final int toman = 2131886734;

        public static final int top_view = 2131886735;

        public static final int track_order = 2131886737;

        public static final int track_order_url = 2131886738;

        public static final int transaction_date = 2131886739;

        public static final int transaction_deposit = 2131886740;

        public static final int transaction_type = 2131886741;

        public static final int transaction_withdraw = 2131886742;

        public static final int transactions_list = 2131886743;

        public static final int transition_name = 2131886744;

        public static final int try_again = 2131886745;

        public static final int update = 2131886747;

        public static final int update_message = 2131886748;

        public static final int use_this_item_need_update = 2131886749;

        public static final int user_comments = 2131886750;

        public static final int user_info_url = 2131886751;

        public static final int user_privacy = 2131886752;

        public static final int vandar = 2131886753;

        public static final int variant_title = 2131886754;

        public static final int version = 2131886755;

        public static final int view = 2131886756;

        public static final int view_less = 2131886757;

        public static final int view_more = 2131886758;

        public static final int wallet_16_digit = 2131886759;

        public static final int wallet_amount = 2131886760;

        public static final int wallet_ballance = 2131886761;

        public static final int wallet_charge = 2131886762;

        public static final int wallet_charge_amount = 2131886763;

        public static final int wallet_charge_online = 2131886764;

        public static final int wallet_charge_with_gift = 2131886765;

        public static final int wallet_done_charge = 2131886766;

        public static final int wallet_managment = 2131886767;

        public static final int wallet_payment_url = 2131886768;

        public static final int wallet_register_code = 2131886769;

        public static final int wallet_transaction_url = 2131886770;

        public static final int wallet_transactions_list = 2131886771;

        public static final int want_suggest_for_app = 2131886772;

        public static final int welcome = 2131886773;

        public static final int widget_url = 2131886774;

        public static final int wish_list = 2131886775;

        public static final int wish_product_url = 2131886776;

        public static final int wishlist_url = 2131886777;

        public static final int women = 2131886778;

        public static final int yes = 2131886779;

        public static final int yes_do_like = 2131886780;

        public static final int yes_tick = 2131886781;

        public static final int you_dont_have_order = 2131886782;

        public static final int your_phone_model = 2131886783;

        public static final int your_profile_updated = 2131886784;

        public static final int your_properties = 2131886785;

        public static final int zarinpal = 2131886786;

        public static final int zibal = 2131886787;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2131951625;

        public static final int AppTheme_AppBarOverlay = 2131951626;

        public static final int AppTheme_NoActionBar = 2131951627;

        public static final int AppTheme_PopupOverlay = 2131951628;

        public static final int BottomSheetDialog = 2131951901;

        public static final int DialogAnimation = 2131951905;

        public static final int DialogAnimation2 = 2131951906;

        public static final int DialogSlideAnim = 2131951907;

        public static final int DialogSlideAnim2 = 2131951908;

        public static final int DialogSlideAnimAppCompact = 2131951909;

        public static final int DrawerIcon = 2131951910;

        public static final int FloatingLabel = 2131951911;

        public static final int FullscreenActionBarStyle = 2131951912;

        public static final int FullscreenTheme = 2131951913;

        public static final int IntroTheme = 2131951914;

        public static final int MyAlertDialogStyle = 2131951935;

        public static final int NavigationDrawerStyle = 2131951936;

        public static final int PhoneModelAnimation = 2131951937;

        public static final int PhoneModelSlideAnim = 2131951938;

        public static final int PopupSortingfadeAnim = 2131951953;

        public static final int ThemeSpinner = 2131952357;

        public static final int Widget_BottomNavigationView = 2131952431;

        public static final int bottomSheetStyleWrapper = 2131952731;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] ButtonBarContainerTheme = {2130772749, 2130772750};

        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;

        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 1;

        public static final int[] CircleIndicator = {2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173};

        public static final int CircleIndicator_ci_animator = 0;

        public static final int CircleIndicator_ci_animator_reverse = 1;

        public static final int CircleIndicator_ci_drawable = 2;

        public static final int CircleIndicator_ci_drawable_unselected = 3;

        public static final int CircleIndicator_ci_height = 4;

        public static final int CircleIndicator_ci_margin = 5;

        public static final int CircleIndicator_ci_width = 6;

        public static final int[] CustomFontStyle = {2130772482, 2130772991};

        public static final int CustomFontStyle_font_is_bold = 0;

        public static final int CustomFontStyle_strike_is_custom = 1;

        public static final int[] IconFont = {2130772523};

        public static final int IconFont_icon_font = 0;

        public static final int[] MyGallery = {16842828};

        public static final int MyGallery_android_galleryItemBackground = 0;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132082688;

        public static final int data_extraction_rules = 2132082689;

        public static final int network_security_config = 2132082691;
    }
}
