package com.lib.master;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int lib_background_color = 0x7f050077;
        public static final int lib_banner_shimmer_background_color = 0x7f050078;
        public static final int lib_banner_shimmer_border_color = 0x7f050079;
        public static final int lib_black = 0x7f05007a;
        public static final int lib_close_background_color = 0x7f05007b;
        public static final int lib_close_icon_color = 0x7f05007c;
        public static final int lib_dark = 0x7f05007d;
        public static final int lib_description_color = 0x7f05007e;
        public static final int lib_dislike_button_background_color = 0x7f05007f;
        public static final int lib_dislike_button_border_color = 0x7f050080;
        public static final int lib_exit_button_background_color = 0x7f050081;
        public static final int lib_exit_button_border_color = 0x7f050082;
        public static final int lib_light = 0x7f050083;
        public static final int lib_like_button_background_color = 0x7f050084;
        public static final int lib_like_button_border_color = 0x7f050085;
        public static final int lib_main_button_background_color = 0x7f050086;
        public static final int lib_main_button_border_color = 0x7f050087;
        public static final int lib_native_background_color = 0x7f050088;
        public static final int lib_native_border_color = 0x7f050089;
        public static final int lib_native_button_background_color = 0x7f05008a;
        public static final int lib_native_button_border_color = 0x7f05008b;
        public static final int lib_premium_button_background_color = 0x7f05008c;
        public static final int lib_premium_button_border_color = 0x7f05008d;
        public static final int lib_premium_button_text_color = 0x7f05008e;
        public static final int lib_shimmer_background_color = 0x7f05008f;
        public static final int lib_shimmer_border_color = 0x7f050090;
        public static final int lib_title_color = 0x7f050091;
        public static final int lib_white = 0x7f050092;

        private color() {
        }
    }


    public static final class drawable {
        public static final int ads_shape = 0x7f07008b;
        public static final int button_dislike = 0x7f07009e;
        public static final int button_exit = 0x7f07009f;
        public static final int button_like = 0x7f0700a0;
        public static final int button_premium = 0x7f0700a1;
        public static final int button_shape = 0x7f0700a2;
        public static final int close_shape = 0x7f0700ac;
        public static final int custom_progress = 0x7f0700c1;
        public static final int ic_close = 0x7f0700df;
        public static final int icon_dislike = 0x7f070112;
        public static final int icon_like = 0x7f070114;
        public static final int icon_setting = 0x7f070115;

        private drawable() {
        }
    }


    public static final class font {
        public static final int pro_black = 0x7f080006;
        public static final int pro_bold = 0x7f080007;
        public static final int pro_heavy = 0x7f080008;
        public static final int pro_light = 0x7f080009;
        public static final int pro_medium = 0x7f08000a;
        public static final int pro_regular = 0x7f08000b;
        public static final int pro_semibold = 0x7f08000c;
        public static final int pro_thin = 0x7f08000d;

        private font() {
        }
    }

    public static final class id {
        public static final int ad_advertiser = 0x7f090048;
        public static final int ad_app_icon = 0x7f090049;
        public static final int ad_body = 0x7f09004a;
        public static final int ad_call_to_action = 0x7f09004b;
        public static final int ad_choices_container = 0x7f09004c;
        public static final int ad_headline = 0x7f09004d;
        public static final int ad_media = 0x7f09004e;
        public static final int ad_price = 0x7f09004f;
        public static final int ad_stars = 0x7f090050;
        public static final int ad_store = 0x7f090051;
        public static final int ad_unit = 0x7f090052;
        public static final int adsBanner100 = 0x7f090056;
        public static final int adsBanner50 = 0x7f090057;
        public static final int adsFrameLayout100 = 0x7f090058;
        public static final int adsFrameLayout50 = 0x7f090059;
        public static final int adsLoadLayout100 = 0x7f09005a;
        public static final int adsLoadLayout50 = 0x7f09005b;
        public static final int adsShapeLayout100 = 0x7f09005c;
        public static final int adsShapeLayout50 = 0x7f09005d;
        public static final int background = 0x7f090076;
        public static final int closeBtn = 0x7f0900c9;
        public static final int closeNow = 0x7f0900ca;
        public static final int content = 0x7f0900d5;
        public static final int continueNow = 0x7f0900d8;
        public static final int dialogButton = 0x7f0900f1;
        public static final int dialogDescription = 0x7f0900f2;
        public static final int dialogImage = 0x7f0900f3;
        public static final int dialogTitle = 0x7f0900f4;
        public static final int exitNow = 0x7f09011a;
        public static final int headline = 0x7f090146;
        public static final int installNow = 0x7f090160;
        public static final int jsonView = 0x7f090165;
        public static final int native_ad_body = 0x7f0901bf;
        public static final int native_ad_call_to_action = 0x7f0901c0;
        public static final int native_ad_icon = 0x7f0901c1;
        public static final int native_ad_media = 0x7f0901c2;
        public static final int native_ad_social_context = 0x7f0901c3;
        public static final int native_ad_sponsored_label = 0x7f0901c4;
        public static final int native_ad_title = 0x7f0901c5;
        public static final int native_ad_view = 0x7f0901c6;
        public static final int openSetting = 0x7f0901e1;
        public static final int rateLater = 0x7f0901ff;
        public static final int rateNow = 0x7f090200;
        public static final int responseNow = 0x7f090204;
        public static final int row_two = 0x7f09020f;
        public static final int secondary = 0x7f090233;
        public static final int text_content = 0x7f090289;
        public static final int updateNow = 0x7f0902ba;

        private id() {
        }
    }

    public static final class layout {
        public static final int banner_layout = 0x7f0c002b;
        public static final int dailog_exit = 0x7f0c0031;
        public static final int dailog_response = 0x7f0c0032;
        public static final int dailog_update = 0x7f0c0033;
        public static final int dialog_developer = 0x7f0c0045;
        public static final int dialog_install = 0x7f0c0046;
        public static final int dialog_progress = 0x7f0c0048;
        public static final int dialog_review = 0x7f0c004a;
        public static final int facebook_native_banner = 0x7f0c004e;
        public static final int facebook_native_banner_medium = 0x7f0c004f;
        public static final int facebook_native_banner_small = 0x7f0c0050;
        public static final int facebook_native_regular = 0x7f0c0051;
        public static final int google_native_banner = 0x7f0c0052;
        public static final int google_native_banner_medium = 0x7f0c0053;
        public static final int google_native_banner_small = 0x7f0c0054;
        public static final int google_native_regular = 0x7f0c0055;

        private layout() {
        }
    }


    public static final class mipmap {
        public static final int ic_launcher_round = 0x7f0e0001;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int ad_loader_100 = 0x7f100000;
        public static final int ad_loader_50 = 0x7f100001;
        public static final int icon_alert = 0x7f10002a;
        public static final int icon_box = 0x7f10002b;
        public static final int icon_retry = 0x7f10002c;
        public static final int icon_review = 0x7f10002d;
        public static final int icon_update = 0x7f10002e;

        private raw() {
        }
    }

    public static final class string {
        public static final int ad = 0x7f11001b;
        public static final int ad_dialog_description = 0x7f11001c;
        public static final int ad_dialog_title = 0x7f11001d;
        public static final int app_description = 0x7f110025;
        public static final int app_name = 0x7f110028;
        public static final int btn_dislike = 0x7f110038;
        public static final int btn_like = 0x7f110039;
        public static final int btn_setting = 0x7f11003a;
        public static final int dialog_btn = 0x7f11005a;
        public static final int dialog_description = 0x7f110060;
        public static final int dialog_description_one = 0x7f110061;
        public static final int dialog_description_three = 0x7f110062;
        public static final int dialog_description_two = 0x7f110063;
        public static final int dialog_title = 0x7f110068;

        private string() {
        }
    }


    public static final class style {
        public static final int CustomButton = 0x7f12011e;
        public static final int FullScreenDialog = 0x7f12011f;
        public static final int Theme_LiveLib = 0x7f120228;
        private style() {
        }
    }
}
