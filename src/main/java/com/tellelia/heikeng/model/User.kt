package com.tellelia.heikeng.model

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.torverio.base.inter.UserInfo

/**
 * The signed-in user as api/user/getuserinfo returns it, cached as JSON under the MMKV key "user".
 */
class User : UserInfo {
    @JvmField var uid: String? = null
    @JvmField var type: Int = 0
    @JvmField var name: String? = null
    @JvmField var nickname: String? = null
    @JvmField var avatar: String? = null
    @JvmField var mobile: String? = null
    @JvmField var real_name: String? = null
    @JvmField var money: String? = null
    @JvmField var frozen: String? = null
    @JvmField var activity_num: String? = null
    @JvmField var kf_mobile: String? = null
    @JvmField var openid: String? = null
    @JvmField var address: String? = null
    @JvmField var pro_id: String? = null
    @JvmField var pro_name: String? = null
    @JvmField var city_id: String? = null
    @JvmField var city_name: String? = null
    @JvmField var dic_id: String? = null
    @JvmField var dic_name: String? = null
    @JvmField var is_pwd: Int = 0
    @JvmField var is_pay_pwd: Int = 0
    @JvmField var fishpond: Fishpond? = null
    @JvmField var share: ShareBean? = null

    fun avatar() = avatar
    fun isPwd() = is_pwd == 1
    /** Read by the withdraw binding, which hides the button from drivers; this app has no driver accounts. */
    fun isDriver() = false
    val isPayPwd get() = is_pay_pwd == 1
    /** true while no WeChat account is bound. */
    val isRegistWx get() = openid.isNullOrEmpty()

    fun save() {
        MMKV.defaultMMKV().putString("user", Gson().toJson(this))
    }

    class ShareBean {
        @JvmField var shareUrl: String? = null
        @JvmField var invite: String? = null
        @JvmField var image: String? = null
        @JvmField var title: String? = null
        @JvmField var desc: String? = null
        @JvmField var path: String? = null
        @JvmField var user_name: String? = null
    }

    companion object {
        @JvmStatic
        fun get(): User? = MMKV.defaultMMKV().getString("user", null)?.let { Gson().fromJson(it, User::class.java) }
    }
}
