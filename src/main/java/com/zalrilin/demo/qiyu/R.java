package com.zalrilin.demo.qiyu;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int public_sdk_self_ic_launcher = 2130837504;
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
        public static final int TextView = 2131165205;
        public static final int button_cancel = 2131165218;
        public static final int button_updata = 2131165239;
        public static final int cardgrid = 2131165224;
        public static final int dialog_cancel = 2131165202;
        public static final int dialog_exit = 2131165203;
        public static final int float_view = 2131165197;
        public static final int float_view_icon_imageView = 2131165198;
        public static final int iphoneback = 2131165240;
        public static final int ivclose = 2131165241;
        public static final int linear = 2131165201;
        public static final int linearl = 2131165204;
        public static final int ll_menu = 2131165192;
        public static final int login_text = 2131165217;
        public static final int next_button_updata = 2131165238;
        public static final int payimage = 2131165199;
        public static final int payname = 2131165200;
        public static final int pop = 2131165206;
        public static final int poplist = 2131165232;
        public static final int qy_backiv = 2131165219;
        public static final int qy_btcode = 2131165228;
        public static final int qy_edit_code = 2131165227;
        public static final int qy_edit_phone = 2131165226;
        public static final int qy_edit_pwd = 2131165211;
        public static final int qy_edit_rgpwd = 2131165244;
        public static final int qy_edit_user = 2131165208;
        public static final int qy_editrg_user = 2131165243;
        public static final int qy_forgetpassword = 2131165212;
        public static final int qy_ivback = 2131165225;
        public static final int qy_login = 2131165213;
        public static final int qy_phonemsg = 2131165231;
        public static final int qy_phoneregister = 2131165230;
        public static final int qy_phonerregister = 2131165214;
        public static final int qy_phonetv = 2131165248;
        public static final int qy_userlist = 2131165209;
        public static final int qy_usermsg = 2131165247;
        public static final int qy_userregiseter_bt = 2131165246;
        public static final int qy_userregister = 2131165215;
        public static final int qycontent = 2131165216;
        public static final int result = 2131165233;
        public static final int result_updata = 2131165237;
        public static final int resultbutton = 2131165234;
        public static final int termsofservice = 2131165229;
        public static final int tv_account = 2131165193;
        public static final int tv_kefu = 2131165194;
        public static final int tv_libao = 2131165195;
        public static final int tv_tuijian = 2131165196;
        public static final int tvamount = 2131165221;
        public static final int tviphone = 2131165223;
        public static final int tvqq = 2131165222;
        public static final int user_icon = 2131165207;
        public static final int user_pwd = 2131165210;
        public static final int usernametv = 2131165220;
        public static final int userr_icon = 2131165242;
        public static final int userr_pwd = 2131165245;
        public static final int web_backbtn = 2131165235;
        public static final int webview = 2131165236;
        public static final int pb_bt_login = 2131165184;
        public static final int pb_bt_pay = 2131165186;
        public static final int pb_bt_entergame = 2131165185;
        public static final int pb_bt_logout = 2131165187;
        public static final int pb_bt_subrole = 2131165188;
        public static final int pb_bt_openchannel = 2131165189;
        public static final int pb_bt_switchacc = 2131165190;
        public static final int pb_bt_openbbs = 2131165191;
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
        public static final int public_sdk_self_test = 2130903040;
    }

    public static final class color {
        public static final int qyfont_black = 2131034113;
        public static final int qyfont_orange = 2131034115;
        public static final int qyfont_white = 2131034116;
        public static final int qyfontgrey_black = 2131034114;
        public static final int qyother = 2131034117;
        public static final int qytransparent_background = 2131034112;
    }

    public static final class string {
        public static final int poolsdk_app_name = 2130968576;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int CustomDialog = 2131099653;
        public static final int qytx_MyDialog = 2131099651;
        public static final int qytx_Transparent = 2131099650;
        public static final int qytx_popwindow_anim_style = 2131099652;
    }
}
