package com.obsara.qytx.zfcq;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int game_icon = 2130837504;
        public static final int qy_alipay = 2130837505;
        public static final int qy_back = 2130837506;
        public static final int qy_checkbox = 2130837507;
        public static final int qy_close = 2130837508;
        public static final int qy_credit = 2130837509;
        public static final int qy_deposit = 2130837510;
        public static final int qy_float_logo = 2130837511;
        public static final int qy_floatleft = 2130837512;
        public static final int qy_floatleftr = 2130837513;
        public static final int qy_floatlogo = 2130837514;
        public static final int qy_floatright = 2130837515;
        public static final int qy_floatrightr = 2130837516;
        public static final int qy_kefur = 2130837517;
        public static final int qy_kefut = 2130837518;
        public static final int qy_libaor = 2130837519;
        public static final int qy_libaot = 2130837520;
        public static final int qy_login_up = 2130837521;
        public static final int qy_loginimg = 2130837522;
        public static final int qy_logintip = 2130837523;
        public static final int qy_tuijian = 2130837524;
        public static final int qy_user = 2130837525;
        public static final int qy_wechat = 2130837526;
        public static final int qyblues_btn_style = 2130837527;
        public static final int qydialog = 2130837528;
        public static final int qyeditlogin = 2130837529;
        public static final int qyfloat_bg = 2130837530;
        public static final int qygraynessrect_gray = 2130837531;
        public static final int qygreenrect_codegray = 2130837532;
        public static final int qygreenrect_gray = 2130837533;
        public static final int qyloginb = 2130837534;
        public static final int qyorange_btn_style = 2130837535;
        public static final int qyorangerect_gray = 2130837536;
        public static final int qyrecharge_result_style = 2130837537;
        public static final int qywhite_bg_buttom_more_count = 2130837538;
    }

    public static final class id {
        public static final int TextView = 2131034126;
        public static final int button_cancel = 2131034139;
        public static final int button_updata = 2131034160;
        public static final int cardgrid = 2131034145;
        public static final int dialog_cancel = 2131034123;
        public static final int dialog_exit = 2131034124;
        public static final int float_view = 2131034118;
        public static final int float_view_icon_imageView = 2131034119;
        public static final int iphoneback = 2131034161;
        public static final int ivclose = 2131034162;
        public static final int linear = 2131034122;
        public static final int linearl = 2131034125;
        public static final int ll_menu = 2131034113;
        public static final int loading_img = 2131034112;
        public static final int login_text = 2131034138;
        public static final int next_button_updata = 2131034159;
        public static final int payimage = 2131034120;
        public static final int payname = 2131034121;
        public static final int pop = 2131034127;
        public static final int poplist = 2131034153;
        public static final int qy_backiv = 2131034140;
        public static final int qy_btcode = 2131034149;
        public static final int qy_edit_code = 2131034148;
        public static final int qy_edit_phone = 2131034147;
        public static final int qy_edit_pwd = 2131034132;
        public static final int qy_edit_rgpwd = 2131034165;
        public static final int qy_edit_user = 2131034129;
        public static final int qy_editrg_user = 2131034164;
        public static final int qy_forgetpassword = 2131034133;
        public static final int qy_ivback = 2131034146;
        public static final int qy_login = 2131034134;
        public static final int qy_phonemsg = 2131034152;
        public static final int qy_phoneregister = 2131034151;
        public static final int qy_phonerregister = 2131034135;
        public static final int qy_phonetv = 2131034169;
        public static final int qy_userlist = 2131034130;
        public static final int qy_usermsg = 2131034168;
        public static final int qy_userregiseter_bt = 2131034167;
        public static final int qy_userregister = 2131034136;
        public static final int qycontent = 2131034137;
        public static final int result = 2131034154;
        public static final int result_updata = 2131034158;
        public static final int resultbutton = 2131034155;
        public static final int termsofservice = 2131034150;
        public static final int tv_account = 2131034114;
        public static final int tv_kefu = 2131034115;
        public static final int tv_libao = 2131034116;
        public static final int tv_tuijian = 2131034117;
        public static final int tvamount = 2131034142;
        public static final int tviphone = 2131034144;
        public static final int tvqq = 2131034143;
        public static final int user_icon = 2131034128;
        public static final int user_pwd = 2131034131;
        public static final int usernametv = 2131034141;
        public static final int userr_icon = 2131034163;
        public static final int userr_pwd = 2131034166;
        public static final int web_backbtn = 2131034156;
        public static final int webview = 2131034157;
    }

    public static final class layout {
        public static final int qy_float_view = 2130903041;
        public static final int qy_payitem = 2130903042;
        public static final int qyexitdialog = 2130903043;
        public static final int qyitemcountlist = 2130903044;
        public static final int qylogin_main = 2130903045;
        public static final int qyloginbase = 2130903046;
        public static final int qylogindialog = 2130903047;
        public static final int qypay = 2130903048;
        public static final int qypay_portrait = 2130903049;
        public static final int qyphoneregister = 2130903050;
        public static final int qypopwindow = 2130903051;
        public static final int qyrecharge_result = 2130903052;
        public static final int qyrechargewebview = 2130903053;
        public static final int qyupdatedialog = 2130903054;
        public static final int qyuserinfo = 2130903055;
        public static final int qyuserregiseter = 2130903056;
        public static final int splash = 2130903040;
    }

    public static final class color {
        public static final int qyfont_black = 2131099649;
        public static final int qyfont_orange = 2131099651;
        public static final int qyfont_white = 2131099652;
        public static final int qyfontgrey_black = 2131099650;
        public static final int qyother = 2131099653;
        public static final int qytransparent_background = 2131099648;
    }

    public static final class string {
        public static final int app_name = 2130968599;
        public static final int back_alert_content = 2130968601;
        public static final int back_alert_title = 2130968600;
        public static final int camera_select_failed = 2130968591;
        public static final int camera_snap_failed = 2130968592;
        public static final int confirm = 2130968579;
        public static final int datail = 2130968580;
        public static final int game_name = 2130968576;
        public static final int game_res_dir = 2130968577;
        public static final int hint = 2130968578;
        public static final int login_no_network = 2130968598;
        public static final int no_storage = 2130968582;
        public static final int quit = 2130968581;
        public static final int share_auth_failed = 2130968596;
        public static final int share_cancelled = 2130968595;
        public static final int share_failed = 2130968594;
        public static final int share_no_picture = 2130968597;
        public static final int share_success = 2130968593;
        public static final int update_connect_failed = 2130968589;
        public static final int update_create_file_error = 2130968590;
        public static final int update_download_error = 2130968588;
        public static final int update_msg = 2130968583;
        public static final int update_no_apk = 2130968585;
        public static final int update_prepare_error = 2130968586;
        public static final int update_title = 2130968584;
        public static final int update_url_error = 2130968587;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int CustomDialog = 2131165189;
        public static final int qytx_MyDialog = 2131165187;
        public static final int qytx_Transparent = 2131165186;
        public static final int qytx_popwindow_anim_style = 2131165188;
    }
}
