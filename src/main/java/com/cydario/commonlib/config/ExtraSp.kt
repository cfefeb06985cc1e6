package com.cydario.commonlib.config

/**
 * Application's preferences.
 */

object ExtraSp {

    /**
     * Application's preferences name.
     */
    const val APP_SP_NAME = "app_sp_name"

    /**
     * version code
     */
    const val VERSION_CODE = "version_code"
    /**
     * These constants are stored preference key strings. Changing a string value orphans data
     * already saved under the old key.
     */
    const val OFFLINE_TIME = "offline_time"

    /**
     * User's info preferences.
     * user info model.
     * account model.
     * user config model.
     */
    const val USER_SP_NAME = "user_sp_name"               // user info
    const val USER_PHONE = "user_phone"               // user phone
    const val USER_INFO = "user_info"                 // base user info
    const val USER_ACCOUNT = "account"                // account
    const val USER_CONFIG = "user_config"             // user config
    const val ACCESS_HEAD = "access_head"             // access head
    const val ACCESS_TOKEN = "access_token"           // access token
    /**
     * Key text differs from the constant name. Only the string value matters for saved data.
     */
    const val USER_ID = "myID"
    const val UN_CLOCK_PWD = "un_clock_pwd"     // 免密支付
    const val IS_UN_CLOCK_PWD = "is_un_clock_pwd"     // 是否开始免密支付
    const val EXTRA_ACCOUNT_LIST = "account_list"           //快捷登录用户列表
    /**
     * The stored key is "isSendServiceMsg", not the constant name. Keep the string unchanged.
     */
    const val IS_SEND_TIP_MSG = "isSendServiceMsg"
    const val HEADER_TOKEN = "appTruePass"
    const val APPLY_FRIEND_COUNT = "apply_count"
    const val IS_AGREE_POOL = "is_agree_pool"
    const val SCREEN_SHOTS = "screen_shots"
    const val AVATAR_ROUND = "avatar_round"
    const val KEY_EAR_PHONE_MODE = "ear_phone_mode"
    const val KEY_LOAD_DATA = "load_data"
    const val SYS_THRESHOLD = "threshold"
    const val TEAM_SET_NOTICE = "teamNotice"
    const val HOST_TYPE ="host_type"
    //系统铃声
    const val USER_SET_RINGTONE = "ringtone"
    //是否震动
    const val USER_SET_VIBRATOR = "vibrator"
}
