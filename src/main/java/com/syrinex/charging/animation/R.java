package com.syrinex.charging.animation;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int black_properly = 0x7f050022;

    public static final int black_to_dark_blue = 0x7f050023;

    public static final int blue_normal = 0x7f050024;

    public static final int dark_blue = 0x7f050040;

    public static final int dark_blue_dark_blue_bottom_sheet = 0x7f050041;

    public static final int dark_gery_to_white = 0x7f050042;

    public static final int dark_grey = 0x7f050043;

    public static final int dark_grey_to_grey_bottom_sheet = 0x7f050044;

    public static final int dark_grey_to_light_gery = 0x7f050045;

    public static final int grey = 0x7f050074;

    public static final int light_blue = 0x7f050093;

    public static final int light_blue_normal = 0x7f050094;

    public static final int light_gery_to_dark_blue = 0x7f050095;

    public static final int light_grey = 0x7f050096;

    public static final int light_normal_grey = 0x7f050097;

    public static final int light_white = 0x7f050098;

    public static final int offWhite = 0x7f05030a;

    public static final int placeholder_bg = 0x7f05030b;

    public static final int search_background = 0x7f050316;

    public static final int white = 0x7f050323;

    public static final int white_properly = 0x7f050324;

    public static final int white_to_dark_blue = 0x7f050325;

    public static final int white_to_dark_blue_bottom_sheet = 0x7f050326;

    private color() {}
  }

  public static final class drawable {
    public static final int battery = 0x7f07008e;

    public static final int bg_card = 0x7f07008f;

    public static final int bg_explore = 0x7f070090;

    public static final int bg_premium_border = 0x7f070091;

    public static final int bg_premium_btn = 0x7f070092;

    public static final int bg_premium_select = 0x7f070093;

    public static final int btn_dialog = 0x7f070098;

    public static final int btn_dialog_delete = 0x7f070099;

    public static final int card_shape = 0x7f0700a3;

    public static final int card_shape_border = 0x7f0700a4;

    public static final int card_shape_btn = 0x7f0700a5;

    public static final int card_shape_btn_apply = 0x7f0700a6;

    public static final int card_shape_general = 0x7f0700a7;

    public static final int card_shape_search = 0x7f0700a8;

    public static final int card_shape_view = 0x7f0700a9;

    public static final int cb_selector = 0x7f0700aa;

    public static final int circle = 0x7f0700ab;

    public static final int custom_cursor = 0x7f0700c0;

    public static final int device = 0x7f0700c7;

    public static final int disable_sound = 0x7f0700c8;

    public static final int feature_four = 0x7f0700c9;

    public static final int feature_one = 0x7f0700ca;

    public static final int feature_three = 0x7f0700cb;

    public static final int feature_two = 0x7f0700cc;

    public static final int ic_applied = 0x7f0700cf;

    public static final int ic_apply = 0x7f0700d0;

    public static final int ic_back = 0x7f0700d2;

    public static final int ic_bot_line = 0x7f0700d3;

    public static final int ic_bot_mod_dark_selected = 0x7f0700d4;

    public static final int ic_bot_mod_dark_unselected = 0x7f0700d5;

    public static final int ic_bot_mod_default_selected = 0x7f0700d6;

    public static final int ic_bot_mod_default_unselected = 0x7f0700d7;

    public static final int ic_bot_mod_light_selected = 0x7f0700d8;

    public static final int ic_bot_mod_light_unselected = 0x7f0700d9;

    public static final int ic_capacity = 0x7f0700da;

    public static final int ic_charging_type = 0x7f0700db;

    public static final int ic_click = 0x7f0700dd;

    public static final int ic_closed = 0x7f0700e0;

    public static final int ic_delete = 0x7f0700e1;

    public static final int ic_download = 0x7f0700e2;

    public static final int ic_explore = 0x7f0700e3;

    public static final int ic_feedback = 0x7f0700e4;

    public static final int ic_filled_circle = 0x7f0700e5;

    public static final int ic_filled_circle_theme = 0x7f0700e6;

    public static final int ic_forward = 0x7f0700e7;

    public static final int ic_forward_arrow = 0x7f0700e8;

    public static final int ic_health = 0x7f0700e9;

    public static final int ic_launcher_background = 0x7f0700eb;

    public static final int ic_launcher_foreground = 0x7f0700ec;

    public static final int ic_main_animation = 0x7f0700f0;

    public static final int ic_main_battery = 0x7f0700f1;

    public static final int ic_main_download = 0x7f0700f2;

    public static final int ic_main_gallery = 0x7f0700f3;

    public static final int ic_main_menu = 0x7f0700f4;

    public static final int ic_main_setting = 0x7f0700f5;

    public static final int ic_music = 0x7f0700fa;

    public static final int ic_music_pause = 0x7f0700fb;

    public static final int ic_music_play = 0x7f0700fc;

    public static final int ic_premium_btn = 0x7f0700fd;

    public static final int ic_preview = 0x7f0700fe;

    public static final int ic_privacy = 0x7f0700ff;

    public static final int ic_rate = 0x7f070100;

    public static final int ic_right = 0x7f070101;

    public static final int ic_search = 0x7f070102;

    public static final int ic_setting = 0x7f070104;

    public static final int ic_share = 0x7f070105;

    public static final int ic_store = 0x7f070106;

    public static final int ic_stroke = 0x7f070107;

    public static final int ic_technology = 0x7f070108;

    public static final int ic_temperature = 0x7f070109;

    public static final int ic_term = 0x7f07010a;

    public static final int ic_theme = 0x7f07010b;

    public static final int ic_toggle_off = 0x7f07010c;

    public static final int ic_toggle_on = 0x7f07010d;

    public static final int ic_voltage = 0x7f07010e;

    public static final int ic_with_music = 0x7f07010f;

    public static final int ic_with_out_sound = 0x7f070110;

    public static final int ic_with_sound = 0x7f070111;

    public static final int icon_gallery = 0x7f070113;

    public static final int no_download_image = 0x7f070151;

    public static final int notification = 0x7f070152;

    public static final int pu_bg_btn_close = 0x7f070161;

    public static final int purchase_check = 0x7f070162;

    public static final int shape_stroke = 0x7f070163;

    public static final int stroke_shape_btn = 0x7f070164;

    public static final int text_shape = 0x7f070166;

    private drawable() {}
  }

  public static final class font {
    public static final int abril_fatface_regular = 0x7f080000;

    public static final int inter_regular = 0x7f080001;

    public static final int inter_semi_bold = 0x7f080002;

    public static final int notosans_regular = 0x7f080003;

    public static final int poppins_bold = 0x7f080004;

    public static final int poppins_regular = 0x7f080005;

    private font() {}
  }

  public static final class id {
    public static final int DefaultMode = 0x7f090004;

    public static final int adNative = 0x7f090047;

    public static final int animationLayout = 0x7f090065;

    public static final int animationOverlay = 0x7f090066;

    public static final int animationRecyclerView = 0x7f090067;

    public static final int animationView = 0x7f090068;

    public static final int animationViewPreview = 0x7f090069;

    public static final int appName = 0x7f09006c;

    public static final int backArrow = 0x7f090075;

    public static final int batteryPercentageText = 0x7f090079;

    public static final int batteryTechTextView = 0x7f09007a;

    public static final int bgScreen = 0x7f09007e;

    public static final int bottomLayout = 0x7f090081;

    public static final int bottomLayoutOfNormal = 0x7f090082;

    public static final int bottomLayoutOfPrivacy = 0x7f090083;

    public static final int btnApplied = 0x7f09008e;

    public static final int btnApps = 0x7f09008f;

    public static final int btnBatteryInfo = 0x7f090090;

    public static final int btnClose = 0x7f090091;

    public static final int btnClosingMethod = 0x7f090092;

    public static final int btnContinue = 0x7f090093;

    public static final int btnDelete = 0x7f090094;

    public static final int btnDuration = 0x7f090095;

    public static final int btnFeedback = 0x7f090096;

    public static final int btnGallery = 0x7f090097;

    public static final int btnLayoutOfDark = 0x7f090098;

    public static final int btnLayoutOfDefault = 0x7f090099;

    public static final int btnLayoutOfLight = 0x7f09009a;

    public static final int btnLayoutThemeMode = 0x7f09009b;

    public static final int btnMenu = 0x7f09009c;

    public static final int btnMusic = 0x7f09009d;

    public static final int btnNext = 0x7f09009e;

    public static final int btnNotSure = 0x7f09009f;

    public static final int btnPlay = 0x7f0900a0;

    public static final int btnPolicy = 0x7f0900a1;

    public static final int btnPremium = 0x7f0900a2;

    public static final int btnPrivacy = 0x7f0900a3;

    public static final int btnRate = 0x7f0900a4;

    public static final int btnRewarded = 0x7f0900a5;

    public static final int btnRingtone = 0x7f0900a6;

    public static final int btnSelectMusic = 0x7f0900a7;

    public static final int btnSetAlarm = 0x7f0900a8;

    public static final int btnShare = 0x7f0900a9;

    public static final int btnSound = 0x7f0900aa;

    public static final int btnTerm = 0x7f0900ab;

    public static final int btnTerms = 0x7f0900ac;

    public static final int btnTheme = 0x7f0900ad;

    public static final int btnTxtRestore = 0x7f0900ae;

    public static final int btnViewAll = 0x7f0900af;

    public static final int cancel = 0x7f0900b3;

    public static final int categoryName = 0x7f0900b6;

    public static final int categoryRecyclerView = 0x7f0900b7;

    public static final int chargingTiming = 0x7f0900c0;

    public static final int closingMethod = 0x7f0900cc;

    public static final int closingMethodImageView = 0x7f0900cd;

    public static final int closingMethodRecyclerView = 0x7f0900ce;

    public static final int closingMethodTextView = 0x7f0900cf;

    public static final int currentCapacity = 0x7f0900de;

    public static final int darkMode = 0x7f0900e4;

    public static final int design_bottom_sheet = 0x7f0900e8;

    public static final int download = 0x7f0900fe;

    public static final int downloadLayout = 0x7f0900ff;

    public static final int downloadedAnimationRecyclerView = 0x7f090100;

    public static final int editSearch = 0x7f09010f;

    public static final int enableAlarmText = 0x7f090113;

    public static final int enableAlarmToggleButton = 0x7f090114;

    public static final int featureNameFour = 0x7f09011f;

    public static final int featureNameOne = 0x7f090120;

    public static final int featureNameThree = 0x7f090121;

    public static final int featureNameTwo = 0x7f090122;

    public static final int featureRightFour = 0x7f090123;

    public static final int featureRightOne = 0x7f090124;

    public static final int featureRightThree = 0x7f090125;

    public static final int featureRightTwo = 0x7f090126;

    public static final int healthTextView = 0x7f090147;

    public static final int hidePreviewLayout = 0x7f090148;

    public static final int imageDownload = 0x7f090155;

    public static final int imageLayoutOne = 0x7f090156;

    public static final int imageSound = 0x7f090157;

    public static final int imageView = 0x7f090158;

    public static final int imgApply = 0x7f090159;

    public static final int imgClick = 0x7f09015a;

    public static final int imgMusic = 0x7f09015b;

    public static final int layout1 = 0x7f09016a;

    public static final int layoutBattery = 0x7f09016b;

    public static final int layoutDrawing = 0x7f09016c;

    public static final int layoutOfExplore = 0x7f09016d;

    public static final int layoutShimmer = 0x7f09016e;

    public static final int layoutSound = 0x7f09016f;

    public static final int layoutSoundText = 0x7f090170;

    public static final int layoutVideo = 0x7f090171;

    public static final int layoutVideoPreview = 0x7f090172;

    public static final int layout_root = 0x7f090173;

    public static final int lightMode = 0x7f090179;

    public static final int linearLayout = 0x7f09017d;

    public static final int lottieBattery = 0x7f090180;

    public static final int mainLayout = 0x7f090183;

    public static final int noDownload = 0x7f0901d1;

    public static final int notDataFoundLayout = 0x7f0901d7;

    public static final int playDuration = 0x7f0901f1;

    public static final int playDurationImageView = 0x7f0901f2;

    public static final int playDurationRecyclerView = 0x7f0901f3;

    public static final int playDurationTextView = 0x7f0901f4;

    public static final int premiumLottie = 0x7f0901f7;

    public static final int privacyText = 0x7f0901f9;

    public static final int progressbar = 0x7f0901fc;

    public static final int relativeLayout = 0x7f090203;

    public static final int searchLayout = 0x7f09021a;

    public static final int selectDarkMode = 0x7f090234;

    public static final int selectLightMode = 0x7f090235;

    public static final int selectSystem = 0x7f090236;

    public static final int settingLayout = 0x7f09023a;

    public static final int sf_main_linearLayout = 0x7f09023b;

    public static final int shimmer = 0x7f09023e;

    public static final int shimmerFrameLayout = 0x7f09023f;

    public static final int showAnimationText = 0x7f090241;

    public static final int showLockScreenText = 0x7f090244;

    public static final int showPlaySoundText = 0x7f090245;

    public static final int subCategoryRecyclerView = 0x7f090265;

    public static final int switchLock = 0x7f090269;

    public static final int switchPer = 0x7f09026a;

    public static final int switchShow = 0x7f09026b;

    public static final int switchSound = 0x7f09026c;

    public static final int tempTextView = 0x7f09027b;

    public static final int termText = 0x7f09027c;

    public static final int text = 0x7f09027d;

    public static final int textClock = 0x7f09027f;

    public static final int textClockPreview = 0x7f090280;

    public static final int textDate = 0x7f090281;

    public static final int textDatePreview = 0x7f090282;

    public static final int textNext = 0x7f090284;

    public static final int title = 0x7f090294;

    public static final int toggleBattery = 0x7f090298;

    public static final int toggleOverlay = 0x7f090299;

    public static final int toolbar = 0x7f09029a;

    public static final int toolbarInclude = 0x7f09029b;

    public static final int topLayout = 0x7f09029d;

    public static final int totalCapacity = 0x7f0902a0;

    public static final int txt = 0x7f0902aa;

    public static final int txtApply = 0x7f0902ab;

    public static final int txtDark = 0x7f0902ac;

    public static final int txtDefault = 0x7f0902ad;

    public static final int txtDescription = 0x7f0902ae;

    public static final int txtLight = 0x7f0902af;

    public static final int txtMusicName = 0x7f0902b0;

    public static final int txtPercentage = 0x7f0902b1;

    public static final int txtPercentagePreview = 0x7f0902b2;

    public static final int txtTagLine = 0x7f0902b3;

    public static final int txtThemeMode = 0x7f0902b4;

    public static final int txtTitle = 0x7f0902b5;

    public static final int videoView = 0x7f0902bd;

    public static final int videoViewPreview = 0x7f0902be;

    public static final int voltageTextView = 0x7f0902c7;

    private id() {}
  }

  public static final class layout {
    public static final int activity_alarm = 0x7f0c001c;

    public static final int activity_animation = 0x7f0c001d;

    public static final int activity_battery_status = 0x7f0c001e;

    public static final int activity_downloaded = 0x7f0c001f;

    public static final int activity_lock_screen_animation = 0x7f0c0020;

    public static final int activity_main = 0x7f0c0021;

    public static final int activity_menu = 0x7f0c0022;

    public static final int activity_music = 0x7f0c0023;

    public static final int activity_overlay_permission = 0x7f0c0024;

    public static final int activity_permission = 0x7f0c0025;

    public static final int activity_premium = 0x7f0c0026;

    public static final int activity_preview = 0x7f0c0027;

    public static final int activity_privacy = 0x7f0c0028;

    public static final int activity_splash = 0x7f0c0029;

    public static final int bottom_sheet_dialog_reward = 0x7f0c002c;

    public static final int bottom_sheet_dialog_theme = 0x7f0c002d;

    public static final int dialog_closing_method = 0x7f0c0043;

    public static final int dialog_delete_animation = 0x7f0c0044;

    public static final int dialog_permission = 0x7f0c0047;

    public static final int dialog_restore_purchase = 0x7f0c0049;

    public static final int dialog_select_duration = 0x7f0c004b;

    public static final int dialog_theme_mode = 0x7f0c004c;

    public static final int item_animation = 0x7f0c0056;

    public static final int item_category = 0x7f0c0057;

    public static final int item_closing_method = 0x7f0c0058;

    public static final int item_downloaded_animation = 0x7f0c0059;

    public static final int item_filter = 0x7f0c005a;

    public static final int item_music = 0x7f0c005b;

    public static final int item_play_duration = 0x7f0c005c;

    public static final int item_setting_spinner = 0x7f0c005d;

    public static final int item_shimmer_effect_category = 0x7f0c005e;

    public static final int item_shimmer_effect_subcategory = 0x7f0c005f;

    public static final int item_sub_category = 0x7f0c0060;

    public static final int layout_toolbar = 0x7f0c0061;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int battery_alarm = 0x7f100002;

    public static final int battery_status = 0x7f100003;

    public static final int data_1 = 0x7f100006;

    public static final int data_10 = 0x7f100007;

    public static final int data_11 = 0x7f100008;

    public static final int data_12 = 0x7f100009;

    public static final int data_13 = 0x7f10000a;

    public static final int data_14 = 0x7f10000b;

    public static final int data_15 = 0x7f10000c;

    public static final int data_16 = 0x7f10000d;

    public static final int data_17 = 0x7f10000e;

    public static final int data_18 = 0x7f10000f;

    public static final int data_19 = 0x7f100010;

    public static final int data_2 = 0x7f100011;

    public static final int data_20 = 0x7f100012;

    public static final int data_21 = 0x7f100013;

    public static final int data_22 = 0x7f100014;

    public static final int data_23 = 0x7f100015;

    public static final int data_24 = 0x7f100016;

    public static final int data_25 = 0x7f100017;

    public static final int data_26 = 0x7f100018;

    public static final int data_27 = 0x7f100019;

    public static final int data_28 = 0x7f10001a;

    public static final int data_29 = 0x7f10001b;

    public static final int data_3 = 0x7f10001c;

    public static final int data_30 = 0x7f10001d;

    public static final int data_31 = 0x7f10001e;

    public static final int data_32 = 0x7f10001f;

    public static final int data_33 = 0x7f100020;

    public static final int data_34 = 0x7f100021;

    public static final int data_4 = 0x7f100022;

    public static final int data_5 = 0x7f100023;

    public static final int data_6 = 0x7f100024;

    public static final int data_7 = 0x7f100025;

    public static final int data_8 = 0x7f100026;

    public static final int data_9 = 0x7f100027;

    public static final int download_lottie = 0x7f100028;

    public static final int ic_gif = 0x7f100029;

    public static final int icon_box = 0x7f10002b;

    public static final int lottie_premium = 0x7f100030;

    public static final int main_animation = 0x7f100031;

    public static final int main_music = 0x7f100032;

    public static final int permission_allow = 0x7f100033;

    private raw() {}
  }

  public static final class string {
    public static final int alarm_activity = 0x7f11001e;

    public static final int alarm_enable_alarm = 0x7f11001f;

    public static final int alarm_pick_ringtone = 0x7f110020;

    public static final int animation_activity = 0x7f110022;

    public static final int animations_not_downloaded_description = 0x7f110023;

    public static final int animations_not_downloaded_title = 0x7f110024;

    public static final int app_main_privacy = 0x7f110026;

    public static final int app_main_terms = 0x7f110027;

    public static final int app_name = 0x7f110028;

    public static final int battery_saver_activity = 0x7f11002a;

    public static final int battery_status_capacity = 0x7f11002b;

    public static final int battery_status_charging_type = 0x7f11002c;

    public static final int battery_status_health = 0x7f11002d;

    public static final int battery_status_technology = 0x7f11002e;

    public static final int battery_status_temperature = 0x7f11002f;

    public static final int battery_status_voltage = 0x7f110030;

    public static final int btn_continue_premium = 0x7f110037;

    public static final int btn_start_free_premium = 0x7f11003b;

    public static final int bto_title_dark_mode = 0x7f11003c;

    public static final int bto_title_default = 0x7f11003d;

    public static final int bto_title_light_mode = 0x7f11003e;

    public static final int category_animation = 0x7f11003f;

    public static final int com_crashlytics_android_build_id = 0x7f110044;

    public static final int default_web_client_id = 0x7f110058;

    public static final int dialog_app_mode = 0x7f110059;

    public static final int dialog_close = 0x7f11005b;

    public static final int dialog_closing_method = 0x7f11005c;

    public static final int dialog_delete_delete = 0x7f11005d;

    public static final int dialog_delete_not_sure = 0x7f11005e;

    public static final int dialog_delete_want_delete = 0x7f11005f;

    public static final int dialog_exit_continue = 0x7f110064;

    public static final int dialog_permission_description = 0x7f110065;

    public static final int dialog_permission_title = 0x7f110066;

    public static final int dialog_select_duration = 0x7f110067;

    public static final int downloaded_animation = 0x7f110069;

    public static final int exit_dialog_continue_btn = 0x7f11006c;

    public static final int exit_dialog_description = 0x7f11006d;

    public static final int exit_dialog_exit_btn = 0x7f11006e;

    public static final int exit_dialog_title = 0x7f11006f;

    public static final int gcm_defaultSenderId = 0x7f110077;

    public static final int google_api_key = 0x7f110078;

    public static final int google_app_id = 0x7f110079;

    public static final int google_crash_reporting_api_key = 0x7f11007a;

    public static final int google_storage_bucket = 0x7f11007b;

    public static final int main_battery = 0x7f11008e;

    public static final int main_download = 0x7f11008f;

    public static final int main_from_gallery = 0x7f110090;

    public static final int main_menu = 0x7f110091;

    public static final int main_phone_charge = 0x7f110092;

    public static final int main_select_animation = 0x7f110093;

    public static final int main_setting = 0x7f110094;

    public static final int music_select = 0x7f1100e9;

    public static final int no_response_btn = 0x7f1100ed;

    public static final int no_response_description = 0x7f1100ee;

    public static final int no_response_title = 0x7f1100ef;

    public static final int off = 0x7f1100f3;

    public static final int on = 0x7f1100fb;

    public static final int overlay = 0x7f1100fc;

    public static final int permission_activity_battery = 0x7f110102;

    public static final int permission_allow = 0x7f110103;

    public static final int permission_battery = 0x7f110104;

    public static final int permission_charging_animation = 0x7f110105;

    public static final int permission_favourite_animation = 0x7f110106;

    public static final int permission_grant = 0x7f110107;

    public static final int permission_next = 0x7f110108;

    public static final int permission_permit = 0x7f110109;

    public static final int permission_required = 0x7f11010a;

    public static final int preview_applied = 0x7f11010b;

    public static final int preview_apply = 0x7f11010c;

    public static final int privacy_accept = 0x7f11010d;

    public static final int privacy_btn_start = 0x7f11010e;

    public static final int privacy_description = 0x7f11010f;

    public static final int privacy_policy = 0x7f110110;

    public static final int privacy_terms = 0x7f110111;

    public static final int project_id = 0x7f110112;

    public static final int purchase_not_available = 0x7f110113;

    public static final int purchase_restore_error = 0x7f110114;

    public static final int purchasing_error = 0x7f110115;

    public static final int purchasing_error_toast = 0x7f110116;

    public static final int purchasing_successfully_toast = 0x7f110117;

    public static final int purchasing_try_again_toast = 0x7f110118;

    public static final int read_privacy = 0x7f110119;

    public static final int restore_purchasing = 0x7f11011a;

    public static final int review_dialog_description = 0x7f11011b;

    public static final int review_dialog_title = 0x7f11011c;

    public static final int rewardAds_description = 0x7f11011d;

    public static final int rewardAds_subscription_description = 0x7f11011e;

    public static final int rewardAds_subscription_title = 0x7f11011f;

    public static final int rewardAds_title = 0x7f110120;

    public static final int search_hint_find_animation = 0x7f110128;

    public static final int search_menu_title = 0x7f110129;

    public static final int setting = 0x7f11012d;

    public static final int setting_battery_percentage = 0x7f11012e;

    public static final int setting_feedback = 0x7f11012f;

    public static final int setting_lock_screen = 0x7f110130;

    public static final int setting_method = 0x7f110131;

    public static final int setting_mode = 0x7f110132;

    public static final int setting_play_duration = 0x7f110133;

    public static final int setting_privacy = 0x7f110134;

    public static final int setting_rate = 0x7f110135;

    public static final int setting_set_alarm = 0x7f110136;

    public static final int setting_share = 0x7f110137;

    public static final int setting_show_animation = 0x7f110138;

    public static final int setting_sound_animation = 0x7f110139;

    public static final int setting_store = 0x7f11013a;

    public static final int setting_terms = 0x7f11013b;

    public static final int setting_theme = 0x7f11013c;

    public static final int share_description = 0x7f11013d;

    public static final int share_title = 0x7f11013e;

    public static final int splash_description = 0x7f110141;

    public static final int str_explore_more = 0x7f110143;

    public static final int str_unlock_toast = 0x7f110144;

    private string() {}
  }

  public static final class style {
    public static final int CustomBottomSheetDialogTheme_Info = 0x7f12011c;

    public static final int CustomBottomSheetStyle = 0x7f12011d;

    public static final int FullScreenTheme = 0x7f120120;

    public static final int FullTransparent = 0x7f120121;

    public static final int MineCustomTabText = 0x7f120136;

    public static final int TabLayoutThemes = 0x7f120191;

    public static final int Theme_AppMaster = 0x7f120220;

    private style() {}
  }

  public static final class xml {
    public static final int data_extraction_rules = 0x7f140001;

    public static final int provider_paths = 0x7f140004;

    private xml() {}
  }
}
