package com.telvedex.fidle;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030002;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030003;

    public static final int preloaded_fonts = 0x7f030009;

    private array() {}
  }

  public static final class color {
    public static final int black = 0x7f060028;

    public static final int blue = 0x7f06002a;

    public static final int deep_blue = 0x7f060051;

    public static final int error = 0x7f06007c;

    public static final int error_bg = 0x7f06007d;

    public static final int ic_launcher_background = 0x7f06008c;

    public static final int sky_blue = 0x7f060288;

    public static final int success = 0x7f060289;

    public static final int success_bg = 0x7f06028a;

    public static final int teal_700 = 0x7f060291;

    public static final int transparent = 0x7f060294;

    public static final int warning = 0x7f060297;

    public static final int warning_bg = 0x7f060298;

    public static final int white = 0x7f060299;

    private color() {}
  }

  public static final class drawable {
    public static final int about = 0x7f08008c;

    public static final int add_fliter = 0x7f08008d;

    public static final int addstatus = 0x7f08008e;

    public static final int bac = 0x7f080094;

    public static final int back = 0x7f080095;

    public static final int cancel = 0x7f08009e;

    public static final int cancel_icon = 0x7f08009f;

    public static final int canlender = 0x7f0800a0;

    public static final int check = 0x7f0800a1;

    public static final int check_tick = 0x7f0800a2;

    public static final int coming_soon_golive = 0x7f0800a3;

    public static final int comming_soon = 0x7f0800a4;

    public static final int community = 0x7f0800b8;

    public static final int confirm_icon = 0x7f0800b9;

    public static final int copy = 0x7f0800ba;

    public static final int create = 0x7f0800bb;

    public static final int create_post = 0x7f0800bc;

    public static final int deactivate_act = 0x7f0800bd;

    public static final int deposit_icon = 0x7f0800be;

    public static final int diamond = 0x7f0800c4;

    public static final int done_all = 0x7f0800c5;

    public static final int edit = 0x7f0800c6;

    public static final int edit_filled = 0x7f0800c7;

    public static final int edit_pic = 0x7f0800c8;

    public static final int emoji = 0x7f0800c9;

    public static final int emoji_icon = 0x7f0800ca;

    public static final int eye = 0x7f080128;

    public static final int eyes = 0x7f080129;

    public static final int facebook = 0x7f08012a;

    public static final int fdown = 0x7f08012b;

    public static final int fidle_coin_icon = 0x7f08012c;

    public static final int fidle_power_icon = 0x7f08012d;

    public static final int flag = 0x7f080130;

    public static final int flipcamera = 0x7f080131;

    public static final int forward = 0x7f080132;

    public static final int gallary_icon = 0x7f080133;

    public static final int get_started = 0x7f080134;

    public static final int go_live = 0x7f080135;

    public static final int go_live_2 = 0x7f080136;

    public static final int green = 0x7f080139;

    public static final int history = 0x7f08013a;

    public static final int home = 0x7f08013b;

    public static final int home_heart = 0x7f08013c;

    public static final int ic_akar_icons_search = 0x7f08013e;

    public static final int ic_arrow_back = 0x7f08013f;

    public static final int ic_arrow_foward = 0x7f080140;

    public static final int ic_back_botton__1_ = 0x7f080141;

    public static final int ic_baseline_add_24 = 0x7f080142;

    public static final int ic_baseline_arrow_back_ios_24 = 0x7f080143;

    public static final int ic_baseline_arrow_forward_24 = 0x7f080144;

    public static final int ic_baseline_camera_alt_24 = 0x7f080145;

    public static final int ic_baseline_cancel_presentation_24 = 0x7f080146;

    public static final int ic_baseline_check_24 = 0x7f080147;

    public static final int ic_baseline_edit_24 = 0x7f080148;

    public static final int ic_baseline_fingerprint_24 = 0x7f080149;

    public static final int ic_baseline_group_24 = 0x7f08014a;

    public static final int ic_baseline_more_vert_24 = 0x7f08014b;

    public static final int ic_baseline_navigate_next_24 = 0x7f08014c;

    public static final int ic_baseline_pause_24 = 0x7f08014d;

    public static final int ic_baseline_play_arrow_24 = 0x7f08014e;

    public static final int ic_baseline_remove_24 = 0x7f08014f;

    public static final int ic_baseline_verified_24 = 0x7f080150;

    public static final int ic_baseline_videocam_24 = 0x7f080151;

    public static final int ic_baseline_volume_off_24 = 0x7f080152;

    public static final int ic_baseline_volume_up_24 = 0x7f080153;

    public static final int ic_big_like = 0x7f080154;

    public static final int ic_chat__1_ = 0x7f080155;

    public static final int ic_collapse_live = 0x7f080157;

    public static final int ic_comment = 0x7f080158;

    public static final int ic_copy = 0x7f080159;

    public static final int ic_current = 0x7f08015a;

    public static final int ic_date_range = 0x7f08015b;

    public static final int ic_download = 0x7f08015d;

    public static final int ic_earn_card = 0x7f08015e;

    public static final int ic_ellipse_274 = 0x7f08015f;

    public static final int ic_expand_up_double_light = 0x7f080160;

    public static final int ic_eye = 0x7f080161;

    public static final int ic_eye_24 = 0x7f080162;

    public static final int ic_faq = 0x7f080163;

    public static final int ic_favorite_fill = 0x7f080164;

    public static final int ic_favorite_fill__1_ = 0x7f080165;

    public static final int ic_fiddle_logo = 0x7f080166;

    public static final int ic_flip_camera = 0x7f080168;

    public static final int ic_follower_icon = 0x7f080169;

    public static final int ic_forword = 0x7f08016a;

    public static final int ic_frame_menu = 0x7f08016b;

    public static final int ic_image = 0x7f08016c;

    public static final int ic_image_place_holder = 0x7f08016d;

    public static final int ic_info_circle_filled = 0x7f08016e;

    public static final int ic_location = 0x7f080172;

    public static final int ic_love_1 = 0x7f080173;

    public static final int ic_mdi_approximately_equal = 0x7f080178;

    public static final int ic_messages = 0x7f080179;

    public static final int ic_mi_favorite = 0x7f08017a;

    public static final int ic_money = 0x7f08017c;

    public static final int ic_money_live = 0x7f08017d;

    public static final int ic_nft = 0x7f080182;

    public static final int ic_notification_bell = 0x7f080183;

    public static final int ic_outline_announcement_24 = 0x7f080184;

    public static final int ic_outline_block_24 = 0x7f080185;

    public static final int ic_outline_info_24 = 0x7f080186;

    public static final int ic_password_dot = 0x7f080187;

    public static final int ic_profile = 0x7f080188;

    public static final int ic_red_circle = 0x7f080189;

    public static final int ic_refer_friend = 0x7f08018a;

    public static final int ic_referral = 0x7f08018b;

    public static final int ic_refresh_2 = 0x7f08018c;

    public static final int ic_refund_forward = 0x7f08018d;

    public static final int ic_round_logout = 0x7f080190;

    public static final int ic_send_card = 0x7f080191;

    public static final int ic_share_icon = 0x7f080192;

    public static final int ic_share_live = 0x7f080193;

    public static final int ic_share_video = 0x7f080194;

    public static final int ic_shorts = 0x7f080195;

    public static final int ic_smiley = 0x7f080196;

    public static final int ic_solid_location_dot = 0x7f080197;

    public static final int ic_star_1 = 0x7f080198;

    public static final int ic_stories = 0x7f080199;

    public static final int ic_support = 0x7f08019a;

    public static final int ic_support_1 = 0x7f08019b;

    public static final int ic_theme = 0x7f08019c;

    public static final int ic_theme3 = 0x7f08019d;

    public static final int ic_theme4 = 0x7f08019e;

    public static final int ic_theme5 = 0x7f08019f;

    public static final int ic_theme_1 = 0x7f0801a0;

    public static final int ic_thick_card = 0x7f0801a1;

    public static final int ic_three_arrow_down = 0x7f0801a2;

    public static final int ic_tick = 0x7f0801a3;

    public static final int ic_upload = 0x7f0801a4;

    public static final int ic_vector = 0x7f0801a5;

    public static final int ic_video = 0x7f0801a7;

    public static final int icon_green = 0x7f0801a9;

    public static final int icon_pass = 0x7f0801aa;

    public static final int image_error = 0x7f0801ab;

    public static final int img = 0x7f0801ac;

    public static final int instagram = 0x7f0801ad;

    public static final int iphone = 0x7f0801ae;

    public static final int leve_purple = 0x7f0801af;

    public static final int level = 0x7f0801b0;

    public static final int level_blue = 0x7f0801b1;

    public static final int level_green = 0x7f0801b2;

    public static final int level_icon = 0x7f0801b3;

    public static final int level_pink = 0x7f0801b4;

    public static final int level_yellow = 0x7f0801b5;

    public static final int live_notification = 0x7f0801b6;

    public static final int live_stream = 0x7f0801b7;

    public static final int logo = 0x7f0801b8;

    public static final int logo2 = 0x7f0801b9;

    public static final int logo_fidle = 0x7f0801ba;

    public static final int logout = 0x7f0801bb;

    public static final int logout_logo = 0x7f0801bc;

    public static final int lover_background = 0x7f0801bd;

    public static final int lover_foreground = 0x7f0801be;

    public static final int market_place = 0x7f0801c7;

    public static final int mask = 0x7f0801c8;

    public static final int menu_icon = 0x7f0801d3;

    public static final int message_add = 0x7f0801d4;

    public static final int message_ic = 0x7f0801d5;

    public static final int message_icon = 0x7f0801d6;

    public static final int messages = 0x7f0801d7;

    public static final int mic_icon = 0x7f0801d8;

    public static final int nft = 0x7f0801ff;

    public static final int nft2 = 0x7f080200;

    public static final int nft3 = 0x7f080201;

    public static final int nft_marketplace = 0x7f080202;

    public static final int notice = 0x7f080203;

    public static final int num_pad = 0x7f080210;

    public static final int onboarding = 0x7f080211;

    public static final int onboarding_image2 = 0x7f080212;

    public static final int onboarding_image3 = 0x7f080213;

    public static final int onboarding_image4 = 0x7f080214;

    public static final int onboarding_image5 = 0x7f080215;

    public static final int onboarding_image6 = 0x7f080216;

    public static final int onboarding_image_left = 0x7f080217;

    public static final int onboarding_image_right = 0x7f080218;

    public static final int onboarding_item1 = 0x7f080219;

    public static final int onboarding_item2 = 0x7f08021a;

    public static final int onboarding_item3 = 0x7f08021b;

    public static final int onboardong_image1 = 0x7f08021c;

    public static final int pictures = 0x7f08021d;

    public static final int pink = 0x7f08021e;

    public static final int post = 0x7f08021f;

    public static final int post_act = 0x7f080220;

    public static final int post_icon = 0x7f080221;

    public static final int postss = 0x7f080222;

    public static final int privacy_policy = 0x7f080223;

    public static final int pro_pic = 0x7f080224;

    public static final int profile = 0x7f080225;

    public static final int purple = 0x7f080227;

    public static final int recieve = 0x7f080228;

    public static final int red = 0x7f080229;

    public static final int refer_friends = 0x7f08022a;

    public static final int rocket11 = 0x7f08022b;

    public static final int rotate = 0x7f08022c;

    public static final int saved_icon = 0x7f08022d;

    public static final int scan = 0x7f08022e;

    public static final int scan_icon = 0x7f08022f;

    public static final int search = 0x7f080230;

    public static final int send = 0x7f080231;

    public static final int send_icon = 0x7f080232;

    public static final int setting = 0x7f080233;

    public static final int settings = 0x7f080234;

    public static final int share = 0x7f080236;

    public static final int snap = 0x7f080237;

    public static final int splash = 0x7f080238;

    public static final int splash_bg = 0x7f080239;

    public static final int splash_logo = 0x7f08023a;

    public static final int star = 0x7f08023b;

    public static final int start = 0x7f08023c;

    public static final int start_background = 0x7f08023d;

    public static final int start_bg = 0x7f08023e;

    public static final int success = 0x7f08023f;

    public static final int support_img = 0x7f080240;

    public static final int swap = 0x7f080241;

    public static final int tags = 0x7f080242;

    public static final int telegram = 0x7f080243;

    public static final int twitter = 0x7f080247;

    public static final int updateimage = 0x7f080248;

    public static final int vector = 0x7f080249;

    public static final int wallet = 0x7f08024a;

    public static final int white_paper = 0x7f08024b;

    public static final int withdrawal_icon = 0x7f08024c;

    public static final int xnum_pad = 0x7f08024d;

    public static final int yellow = 0x7f08024e;

    private drawable() {}
  }

  public static final class font {
    public static final int nunito = 0x7f090000;

    public static final int nunito_bold = 0x7f090001;

    public static final int nunito_light = 0x7f090002;

    public static final int nunito_regular = 0x7f090003;

    public static final int nunito_semibold = 0x7f090004;

    public static final int nunito_tt = 0x7f090005;

    private font() {}
  }

  public static final class id {
    public static final int buffering = 0x7f0a0072;

    public static final int exoPlaybackControlView = 0x7f0a00cc;

    public static final int exo_mute = 0x7f0a00e4;

    public static final int playerView = 0x7f0a01c9;

    public static final int preview = 0x7f0a01cf;

    private id() {}
  }

  public static final class layout {
    public static final int cameralayout = 0x7f0d0021;

    public static final int exoplayer_controls = 0x7f0d0042;

    public static final int exoplayer_controls_minimal = 0x7f0d0043;

    public static final int video_player = 0x7f0d0089;

    public static final int video_player_auto = 0x7f0d008a;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_foreground = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;

    public static final int lover = 0x7f100003;

    public static final int lover_round = 0x7f100004;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f13001c;

    public static final int block = 0x7f13001f;

    public static final int block_user = 0x7f130020;

    public static final int block_warning = 0x7f130021;

    public static final int blocked_users = 0x7f130022;

    public static final int cancel = 0x7f130029;

    public static final int choose_a_location_and_target_people_in_that_region_with_your_post = 0x7f13002d;

    public static final int city = 0x7f13002e;

    public static final int claim = 0x7f13002f;

    public static final int claimed = 0x7f130030;

    public static final int confirm_password = 0x7f130047;

    public static final int continue_ = 0x7f130048;

    public static final int continue_without_registration = 0x7f130049;

    public static final int country = 0x7f13004a;

    public static final int create_your_account = 0x7f13004b;

    public static final int date_of_birth = 0x7f13004f;

    public static final int default_notification_channel_id = 0x7f130052;

    public static final int default_web_client_id = 0x7f130054;

    public static final int dont_have_account = 0x7f130056;

    public static final int edit_profile = 0x7f130058;

    public static final int email = 0x7f13005a;

    public static final int enter_email = 0x7f13005b;

    public static final int enter_first_name = 0x7f13005c;

    public static final int enter_last_name = 0x7f13005d;

    public static final int enter_password = 0x7f13005e;

    public static final int enter_referral_code = 0x7f13005f;

    public static final int enter_username = 0x7f130060;

    public static final int estimated_reach = 0x7f130063;

    public static final int field_required = 0x7f13009d;

    public static final int first_name = 0x7f1300a5;

    public static final int forgot_password = 0x7f1300a6;

    public static final int friend = 0x7f1300a7;

    public static final int gcm_defaultSenderId = 0x7f1300a8;

    public static final int gender = 0x7f1300a9;

    public static final int get_rewarded_when_your_friend_upgrades_ = 0x7f1300ad;

    public static final int google_api_key = 0x7f1300ae;

    public static final int google_app_id = 0x7f1300af;

    public static final int google_crash_reporting_api_key = 0x7f1300b0;

    public static final int google_storage_bucket = 0x7f1300b1;

    public static final int hide_password = 0x7f1300b3;

    public static final int how_does_it_work = 0x7f1300b4;

    public static final int interest = 0x7f1300bd;

    public static final int invalid_email = 0x7f1300be;

    public static final int invalid_username_ = 0x7f1300bf;

    public static final int last_name = 0x7f1300c1;

    public static final int login = 0x7f1300cc;

    public static final int nft = 0x7f130128;

    public static final int no_active_ad = 0x7f13012a;

    public static final int password = 0x7f13012f;

    public static final int passwords_do_not_match = 0x7f130131;

    public static final int pending = 0x7f130136;

    public static final int people_you_have_blocked_will_ = 0x7f130137;

    public static final int please_choose_gender = 0x7f13013b;

    public static final int please_enter_a_valid_date = 0x7f13013c;

    public static final int project_id = 0x7f13013d;

    public static final int reach_out_to_more_people_with_similar_interest_as_you = 0x7f130140;

    public static final int ready_to_explore_originality = 0x7f130141;

    public static final int refer_friends = 0x7f130142;

    public static final int refer_friends_and_get_reward = 0x7f130143;

    public static final int refer_introduction = 0x7f130144;

    public static final int referral_code = 0x7f130145;

    public static final int see_in_marketplace = 0x7f130147;

    public static final int see_refferal_history = 0x7f130148;

    public static final int select_gender = 0x7f130149;

    public static final int settings = 0x7f13014b;

    public static final int share_referal_link = 0x7f13014c;

    public static final int share_your_referral_link_ = 0x7f13014d;

    public static final int show_password = 0x7f13014e;

    public static final int sign_up = 0x7f13014f;

    public static final int sign_up_on_fidle_ = 0x7f130150;

    public static final int skip = 0x7f130151;

    public static final int state = 0x7f130152;

    public static final int title_activity_gallery = 0x7f130156;

    public static final int unblock = 0x7f130162;

    public static final int update_account = 0x7f130163;

    public static final int user_name = 0x7f130164;

    public static final int username_must_be_at_least_3_characters = 0x7f130165;

    public static final int you_are_too_young = 0x7f130167;

    public static final int your_friend_signs_up_ = 0x7f130168;

    public static final int your_internet_is_slow_try_again = 0x7f130169;

    public static final int yyyy_mm_dd = 0x7f13016a;

    private string() {}
  }

  public static final class style {
    public static final int DialogTheme = 0x7f140117;

    public static final int TextAppearance_error = 0x7f140216;

    public static final int TextAppearance_success = 0x7f140217;

    public static final int TextAppearance_warning = 0x7f140218;

    public static final int Theme_Fidle = 0x7f140235;

    private style() {}
  }

  public static final class xml {
    public static final int file_provider_paths = 0x7f160000;

    private xml() {}
  }
}
