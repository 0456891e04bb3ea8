package com.syberix.drug.api

object ApiUrl {

    /**
     * Declared var rather than const, so it can be reassigned while the app runs.
     */
    var BASE_URL = "https://api.portal.example/v1"
    /**
     * Starts empty and, unlike the constants, can be assigned at runtime.
     */
    var payWebUrl = ""
    /**
     * A complete URL that ends with a slash, unlike BASE_URL, so appending one of the slash-led
     * paths below to it would double the separator.
     */
    const val onLineService = "https://service.example/"


    /**
     * Full page URLs; this one and userAgreementH5 point at the same protocols page and differ
     * only in the type query value.
     */
    const val privacyPolicyH5 = "https://portal.example/#/pages/info/protocols?type=8"


    const val userAgreementH5 = "https://portal.example/#/pages/info/protocols?type=1"

    /**
     * 发送短信
     */
    const val mobileCaptcha = "/user/mobile_captcha"

    /*********************************************************************************************
     * 首页
     * *******************************************************************************************/
    const val configList = "/config/list"

    const val loopingPicturesList = "/looping_pictures/list"

    const val goodsList = "/goods/list"

    const val goodsDetails = "/goods/details"


    /**
     * The event endpoints here share the /event/ prefix except eventGoodsList, which belongs to a
     * separate /event_goods/ resource.
     */
    const val eventPopUp = "/event/pop_up"

    const val eventInfo = "/event/info"

    const val eventAdd = "/event/add"

    const val eventGoodsList = "/event_goods/list"

    const val eventDetails = "/event/details"

    const val ginsengWineList = "/event/ginseng_wine_list"


    /*********************************************************************************************
     * 订单
     * *******************************************************************************************/

    const val orderFormList = "/order_form/list"

    const val orderFormDetails = "/order_form/details"

    const val orderFormCount = "/order_form/count"

    /**
     * Cancel and delete are separate endpoints on the same order_form resource.
     */
    const val orderFormCancel = "/order_form/cancel"
    const val orderFormDelete = "/order_form/delete"

    const val orderFormReceiving = "/order_form/receiving"

    const val shoppingCartList = "/shopping_cart/list"

    const val orderFormCreate = "/order_form/create"

    const val shoppingCartAdd = "/shopping_cart/add"

    const val shoppingCartEdit = "/shopping_cart/edit"

    const val shoppingCartDelete = "/shopping_cart/delete"
    /**
     * The subsidy action sits under /order_form/, while its log list on the next line is a
     * separate /subsidy_logs/ resource.
     */
    const val subsidy = "/order_form/subsidy"//兑补
    const val subsidyLogsList = "/subsidy_logs/list"

    const val unionPay = "/order_form/union_pay"//现金结算


    /*********************************************************************************************
     * 我的
     * *******************************************************************************************/

    const val userIntegralList = "/user/integral_list"//积分
    const val profile = "/user/profile"//用户信息

    const val changeAccount = "/user/change_account"//切换账户
    const val editNickname = "/user/edit_nickname"//修改昵称

    /**
     * 我的小组
     */
    const val partnerRegionList = "/user_team/partner_region_list"

    /**
     * 我的小组人数
     */
    const val userTeamMemberStat = "/user_team/member_stat"

    /**
     *  修改头像
     */
    const val userEditAvatar = "/user/edit_avatar"

    /**
     * 账号搜索
     */
    const val searchProfile = "/user/search_profile"

    /**
     *  转账
     */
    const val userTransfer = "/user/transfer"

    /**
     * 积分累计
     */
    const val balanceLogsList = "/balance_logs/list"

    /**
     * 积分兑换商品
     */
    const val goodsNationList = "/goods_nation/list"

    /**
     * Listed under the points-exchange heading, yet its path belongs to the goods_sku_price_logs
     * resource.
     */
    const val goodsSkuPriceLogsList = "/goods_sku_price_logs/list"

    /**
     * 兑换礼品
     */
    const val redeemGiftsList = "/redeem_gifts/list"
    const val redeemGiftsExchange = "/redeem_gifts/exchange"
    const val redeemGiftsStatus = "/redeem_gifts/status"

    /**
     * 登录
     */
    const val login = "/user/login"
    /**
     * The constant says phone but the path segment is mobile_login; match against the path string
     * when tracing server routes.
     */
    const val phoneLogin = "/user/mobile_login"

    /**
     *  注册
     */
    const val mobileRegister = "/user/mobile_register"

    /**
     * 重置密码
     */
    const val resetPassword = "/user/mobile_reset_password"

    //提现
    const val withdrawalsList = "/withdrawals/list"
    const val withdrawalsCheck = "/withdrawals/check"
    const val withdrawalsAdd = "/withdrawals/add"
    const val recharge = "/user/recharge"//充值

    const val cashierCounterList = "/cashier_counter/list"
    /**
     * Version 2 of the cashier counter list; both paths remain, and the constant a caller picks
     * decides which route it hits.
     */
    const val cashierCounterList2 = "/cashier_counter/list_v2"

    const val taskList = "/task/list"//任务列表
    const val taskFinish = "/task/finish"//完成任务

    //资源上传
    const val resourceUpload = "/resource/upload"

    //资源版本
    const val resourceVersion = "/resource/version"

    /*********************************************************************************************
     * 仓库
     * *******************************************************************************************/
    const val warehouseMailingList = "/warehouse_mailing/list"

    const val warehouseMailingReceiving = "/warehouse_mailing/receiving"

    const val warehouseMailingDetails = "/warehouse_mailing/details"

    const val warehouseList = "/warehouse/list"//我的仓库

    const val warehouseHandselList = "/warehouse/handsel_list"

    const val warehouseBuybackYes = "/warehouse/buyback_yes"

    /**
     * Though grouped under the warehouse heading, this and the next two constants are order_form
     * routes.
     */
    const val orderFormTraffic = "/order_form/traffic"

    const val orderFormSave = "/order_form/save"//保存订单

    const val orderFormCourier = "/order_form/courier"//快递

    // 银行卡
    const val cardHolderAdd = "/card_holder/add"

    const val cardHolderAllow = "/card_holder/allow"

    const val cardHolderList = "/card_holder/list"

    const val cardHolderDelete = "/card_holder/delete"

    //修改登录密码和支付密码
    const val editPassword = "/user/edit_password"
    /**
     * Named for a withdraw password, but the route is edit_payment_password.
     */
    const val editWithdrawPassword = "/user/edit_payment_password"

    const val orderFormPaying = "/order_form/paying"

    /**
     * 签到
     */
    const val signAdd = "/user_sign_logs/add"
    const val signCheck = "/user_sign_logs/check"

    /**
     * 验证码
     */
    const val captchaAdd = "/captcha/add"
    /**
     * Sits under the captcha heading but is a /user/ route.
     */
    const val cancelAccount = "/user/cancel_account"

    /**
     * 收货地址
     */
    const val userAddressCreate = "/user_address/add"
    /**
     * Together with userAddressCreate above, the create and update constants map to the add and
     * edit segments of /user_address/.
     */
    const val userAddressUpdate = "/user_address/edit"//编辑
    const val userAddressDel = "/user_address/delete"//删除
    const val userAddressList = "/user_address/list"

    /**
     * 好友
     */
    const val userFriend = "/user/friend"


    /**
     * 用户部分
     */
    const val accountIdProfile = "/im/user/account_id_profile"

    /**
     * The IM user and group paths start with /im/, so joined to BASE_URL they resolve beneath
     * /v1/im/.
     */
    const val userSearch = "/im/user/search"

    const val imLogin = "/im/user/login"

    const val imUserInfo = "/im/user/info"

    /**
     * 群组部分
     */

    const val teamsInfo = "/im/teams/info"


    const val teamsList = "/im/teams/list"


    const val teamsMyList = "/im/teams/my_list"


    const val teamsCreate = "/im/teams/create"


    const val teamsAnnouncement = "/im/teams/announcement"


    const val teamsRole = "/im/teams/role"


    const val teamsJoin = "/im/teams/join"


    /**
     * Member listing is its own teams_members resource rather than a sub-route of teams.
     */
    const val teamsMembersList = "/im/teams_members/list"


    const val teamsRemove = "/im/teams/remove"


    const val teamsBaseInfo = "/im/teams/base_info"


    const val teamsJoinInfo = "/im/teams/join_info"


    const val teamsCategory = "/im/teams/category"


    const val teamsPass = "/im/teams/pass"


    const val teamsReject = "/im/teams/reject"


    const val teamsQuit = "/im/teams/quit"


    const val teamsLevelAddList = "/im/teams_level/add_list"


    /**
     * Groups have two deletion routes: this delete and the delete_group path on imTeamDeleteGroup
     * below.
     */
    const val teamsDelete = "/im/teams/delete"

    const val teamsJoinMode = "/im/teams/join_mode"

    const val teamsChatBanned = "/im/teams/chat_banned"

    const val imTeamPaying = "/im/teams/paying"
    const val imTeamDeleteGroup = "/im/teams/delete_group"

    /**
     * 推荐分享二维码
     */
    const val userEnlistAdd = "/user_enlist/add"


    /**
     * Paired with userEnlistAdd: add and is_add on the same user_enlist resource.
     */
    const val userEnlistIsAdd = "/user_enlist/is_add"

    // im
    const val imInfo = "/im/config/info"

    const val  imTeamPayingList = "/im/teams/paying_list"
}
