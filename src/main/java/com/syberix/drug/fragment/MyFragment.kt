/*
 * Builds the account page. In initData it wires the header, order and shortcut views to open their
 * activities, fills a four-column grid of extra entries and starts a looping frame animation on
 * the sign-in background. All data comes from network calls made in onResume and, for the profile,
 * also in onVisible. Each call is tied to this fragment's lifecycle with lifeOnMain, so results
 * are applied on the main thread. The profile response feeds AccountManager,
 * AccountHistoryManager, the text fields, the avatar and the level badge. The order counts drive
 * three red dots, and the sign check chooses between the animated and the signed background.
 */
package com.syberix.drug.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.adapter.MyOtherAdapter
import com.syberix.drug.adapter.MyOtherItem
import com.syberix.drug.api.show
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.aty.gift.GiftExchangeActivity
import com.syberix.drug.aty.integral.IntegralMainActivity
import com.syberix.drug.aty.login.PrivacyActivity
import com.syberix.drug.aty.order.OrderListActivity
import com.syberix.drug.aty.user.AddressListActivity
import com.syberix.drug.aty.user.MakerActivity
import com.syberix.drug.aty.user.MyInfoActivity
import com.syberix.drug.aty.user.MyQrCodeActivity
import com.syberix.drug.aty.user.RecruitmentPlanActivity
import com.syberix.drug.aty.user.SetActivity
import com.syberix.drug.aty.user.SubsidyMainActivity
import com.syberix.drug.aty.user.TaskCenterActivity
import com.syberix.drug.aty.vip.InvitedFriendActivity
import com.syberix.drug.aty.warehouse.WarehouseActivity
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.Level
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.FragmentMyBinding
import com.syberix.drug.dialog.DialogAccountChange
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.AnimationHelper
import com.syberix.drug.utils.ImageLoader
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp
import android.view.View

/**
 * The layout is inflated through BaseFragment with FragmentMyBinding::inflate, so binding is used
 * here only from initData and from the response callbacks.
 */
class MyFragment : BaseFragment<FragmentMyBinding>(FragmentMyBinding::inflate) {

    /**
     * Holds the level id of the badge last drawn by setMyLevel. It starts at 0, which matches no
     * branch in setMyLevel.
     */
    private var levelId = 0
    /**
     * Controller returned by AnimationHelper.startSingleAnimation. It stays null until initData
     * runs, and onResume and onPause pass it on as it is.
     */
    private var animator: AnimationHelper.AnimationController? = null

    /**
     * Click handlers go through onSingleClick rather than setOnClickListener. Each handler builds
     * its Intent from requireActivity(), so it must only fire while the fragment is attached.
     */
    override fun initData() {
        binding.apply {
            //设置
            mySetImg.onSingleClick {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, SetActivity::class.java))
            }
            //签到
            signLayout.onSingleClick {
                // The sign-in row and the task center row open the same activity; only this one
                // adds the intentType extra "myFragment".
                val bundle = Bundle()
                bundle.putString("intentType", "myFragment")
                val context: Context = requireActivity()
                val intent = Intent(context, TaskCenterActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)

            }
            //任务中心
            toTaskCenter.onSingleClick {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, TaskCenterActivity::class.java))
            }
            //个人二维码
            myQrCode.onSingleClick {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, MyQrCodeActivity::class.java))
            }
            //地址管理
            myAddressLayout.onSingleClick {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, AddressListActivity::class.java))
            }

            //切换账号
            changeAccountBtn.onSingleClick {
                // isDestroyOnDismiss(true) discards the popup when it closes, so each click builds
                // a fresh DialogAccountChange.
                XPopup.Builder(requireActivity())
                    .isDestroyOnDismiss(true)
                    .asCustom(DialogAccountChange(requireActivity()))
                    .show()
            }

            //好友邀请
            toFriend.onSingleClick {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, InvitedFriendActivity::class.java))
            }

            //库存登记
            registerLayout.onSingleClick {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, WarehouseActivity::class.java))
            }

            //我的补贴
            subsidyLayout.onSingleClick {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, SubsidyMainActivity::class.java))
            }

            //全部订单
            orderWaitAll.onSingleClick {
                // All four order entries pass intentType "order". This one sends no "position"
                // extra, while the next three send 1, 3 and 4, so OrderListActivity falls back to
                // its own default here.
                val bundle = Bundle()
                bundle.putString("intentType", "order")
                val context: Context = requireActivity()
                val intent = Intent(context, OrderListActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            //待支付
            orderWaitPayLayout.onSingleClick {
                val bundle = Bundle()
                bundle.putInt("position", 1)
                bundle.putString("intentType", "order")
                val context: Context = requireActivity()
                val intent = Intent(context, OrderListActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            //我的待发货
            orderWaitSend.onSingleClick {
                val bundle = Bundle()
                bundle.putInt("position", 3)
                bundle.putString("intentType", "order")
                val context: Context = requireActivity()
                val intent = Intent(context, OrderListActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            //我的待收货
            orderWaitReceive.onSingleClick {
                val bundle = Bundle()
                bundle.putInt("position", 4)
                bundle.putString("intentType", "order")
                val context: Context = requireActivity()
                val intent = Intent(context, OrderListActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            //我的头像
            userAvatar.onSingleClick {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, MyInfoActivity::class.java))
            }

            //跳转积分商城
            integralLayout.onSingleClick {
                val context: Context = requireActivity()
                context.startActivity(Intent(context, IntegralMainActivity::class.java))
            }

            //动态配置
            initMyOtherRecyclerView()

            //初始化动画
            startSingleAnimation()

        }
    }

    /**
     * Builds the "more" grid from a fixed list in which Section rows are headers and Entry rows
     * carry an icon, a label and a string id. The adapter hands that id back on click.
     */
    private fun initMyOtherRecyclerView() {
        // Order matters: it fixes both the display order and the positions the span lookup reads.
        // With this list, a header fills row 0, four entries fill the next row, the second header
        // takes a full row, and the last two entries share a row with two cells left empty.
        val items = mutableListOf<MyOtherItem>()
        items.add(MyOtherItem.Section("功能"))
        items.add(MyOtherItem.Entry(R.mipmap.icon_my_jifen, "积分商城", "integral"))
        items.add(MyOtherItem.Entry(R.mipmap.icon_my_chuangke, "创客平台", "maker"))
        items.add(
            MyOtherItem.Entry(R.mipmap.icon_my_recruitment_plan_img, "招募计划", "recruitment")
        )
        items.add(MyOtherItem.Entry(R.mipmap.icon_gift_redemption_img, "礼品兑换", "gift"))

        items.add(MyOtherItem.Section("帮助"))
        items.add(MyOtherItem.Entry(R.mipmap.icon_my_online_service, "在线客服", "service"))
        items.add(MyOtherItem.Entry(R.mipmap.icon_about_my, "关于远航", "about"))


        // The click callback switches on the Entry id, so each id added above needs a matching
        // branch. An id with no branch, such as "company_info", which is not in the list, does
        // nothing when clicked.
        val adapter = MyOtherAdapter { entryId ->
            when (entryId) {
                "integral" -> {
                    // "integral" opens the same IntegralMainActivity as the integralLayout handler
                    // in initData.
                    val context: Context = requireActivity()
                    context.startActivity(Intent(context, IntegralMainActivity::class.java))
                }
                "maker" -> {
                    val context: Context = requireActivity()
                    context.startActivity(Intent(context, MakerActivity::class.java))
                }
                "recruitment" -> {
                    val context: Context = requireActivity()
                    context.startActivity(Intent(context, RecruitmentPlanActivity::class.java))
                }
                "company_info" -> {


                }

                "service" -> {
                    // The chat page opens in WebViewActivity, which receives its address as
                    // "webUrl" and its page title as "title".
                    val bundle = Bundle()
                    bundle.putString("webUrl", "https://chat.example/")
                    bundle.putString("title", "在线客服")
                    val context: Context = requireActivity()
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

                "about" -> {
                    // The about entry reuses PrivacyActivity and selects its content through the
                    // "location" extra, passed as 6.
                    val bundle = Bundle()
                    bundle.putInt("location", 6)
                    val context: Context = requireActivity()
                    val intent = Intent(context, PrivacyActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                "gift" -> {
                    val context: Context = requireActivity()
                    context.startActivity(Intent(context, GiftExchangeActivity::class.java))
                }
            }
        }

        // Layout manager and adapter are set before submitList so that the first list is laid out
        // with the span lookup in place.
        binding.myOtherRecyclerView.apply {
            // Every Section spans all 4 columns and every other row takes one, so each header
            // starts a new row.
            val spanCount = 4
            val lm = GridLayoutManager(requireContext(), spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // getOrNull returns null for a position outside items, which falls to the
                        // else branch and gets a span of 1 instead of throwing. The lookup reads
                        // the local items list, not the adapter's copy, so both must hold the same
                        // order.
                        return when (items.getOrNull(position)) {
                            is MyOtherItem.Section -> spanCount
                            else -> 1
                        }
                    }
                }
            }
            layoutManager = lm
            this.adapter = adapter
        }
        // submitList hands over the mutable list built above, so items must not be changed after
        // this call.
        adapter.submitList(items)
    }

    //开始动画
    private fun startSingleAnimation() {
        // 获取所有图标资源ID
        val iconIds = lazy {
            (1..15).map { index ->
                val name = "icon_no_sign_$index"
                // Frame names run icon_no_sign_1 to icon_no_sign_15 and are looked up by name at
                // runtime. getIdentifier returns 0 when no such mipmap exists.
                val resId = resources.getIdentifier(name, "mipmap", requireActivity().packageName)
                // The fallback keeps the list at exactly 15 entries in order. A missing frame
                // shows task_center_top_1 in its place instead of being dropped.
                if (resId == 0) R.mipmap.task_center_top_1 else resId // 资源不存在时使用默认图
            }
        }

        // 开始动画
        animator = AnimationHelper.startSingleAnimation(
            imageView = binding.imgBg,
            config = AnimationHelper.AnimationConfig(
                resources = iconIds.value,
                frameDuration = 55, // 动画播放间隔
                -1
            ) {}
        )
    }

    //今天已签到
    private fun todayIsSign() {
        // INVISIBLE hides the animated background but keeps its space in the layout. The
        // not-signed branch in signCheck reverses this, using GONE for imgSignBg.
        binding.apply {
            imgBg.visibility = View.INVISIBLE
            imgSignBg.visibility = View.VISIBLE
        }
    }

    //判断今天是否已签到
    private var isAnimFlag = false
    /**
     * Reads the is_sign flag from /user_sign_logs/check and switches the two backgrounds. It runs
     * on every onResume, so returning from the task center refreshes the state.
     */
    private fun signCheck() {
        RxHttp.postJson("/user_sign_logs/check")
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({ data ->
                with(binding) {
                    // JSONObject parses the raw response string. getBoolean reads "is_sign" and
                    // throws if that key is missing.
                    if (JSONObject(data).getBoolean("is_sign")) {
                        isAnimFlag = false
                        todayIsSign()
                    } else {
                        // isAnimFlag is cleared on each signed response, so the not-signed views
                        // are set on the first such response after a signed state. Later checks
                        // leave the visibility as it is.
                        if (!isAnimFlag) {
                            isAnimFlag = true
                            imgBg.visibility = View.VISIBLE
                            imgSignBg.visibility = View.GONE
                        }
                    }
                }
            }) { e ->
                e.show()
            }
    }

    //生命周期处理
    override fun onResume() {
        // Each resume starts six independent requests with no ordering between them. Their
        // callbacks may arrive in any order, and each touches only its own views.
        super.onResume()
        profile()
        orderFormCount()
        orderForm2Count()
        orderForm3Count()
        signCheck()
        // Resumes the animation paused in onPause. On the first resume it resumes the controller
        // that initData has just started.
        AnimationHelper.resumeAnimation(animator)
    }

    /**
     * Pausing here stops the frame loop while the page is not in the foreground, and onResume
     * restarts it.
     */
    override fun onPause() {
        super.onPause()
        AnimationHelper.pauseAnimation(animator)
    }

    //个人资料
    private fun profile() {
        // Fetches the profile and spreads it across shared state and views. It runs on every
        // onResume and onVisible, so repeated calls must leave the same result.
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe({ data ->
                with(binding) {
                    // Shared account state is written before the views: isUserVip comes from
                    // getVipLevel for the level id, and userName is stored and then read back for
                    // display.
                    AccountManager.getInstance().isUserVip =
                        AccountManager.getInstance().getVipLevel(data.level.id)
                    AccountManager.getInstance().userName = data.account
                    // 数据给账号历史管理器
                    AccountHistoryManager.updateCurrentProfile(data)
                    userName.text = AccountManager.getInstance().userName
                    userIntegral.text = data.integral
                    userSubsidy.text = "${data.subsidy}"
                    userRegister.text = data.warehouse_count
                    // levelId starts at 0, so the first profile with a non-zero level id always
                    // draws the badge. After that, it is redrawn when the level id changes, and on
                    // every profile at level 4, where the medal also decides the badge.
                    if (levelId != data.level.id || data.level.id == 4) {
                        levelId = data.level.id
                        setMyLevel(data.level.id, data.medals)
                    }

                    // An empty avatar leaves the last loaded image and portrait unchanged, so a
                    // blank value never clears the picture.
                    if (data.avatar.isNotEmpty()) {
                        portrait = data.avatar
                        ImageLoader.loadCircleImage(requireActivity(), portrait, userAvatar)
                    }
                }

            }) { e -> e.show() }
    }

    /**
     * Holds the last non-empty avatar URL from the profile, for loading the circular avatar image.
     */
    private var portrait = ""
    /**
     * Becoming visible refreshes the profile again, in addition to the refresh in onResume.
     */
    override fun onVisible() {
        super.onVisible()
        profile()
    }

    //订单数量红点（status 1）
    private fun orderFormCount() {
        // Sends status 1 to the shared count endpoint, and the three count methods differ only in
        // the status sent and the badge they update. Sending 8 fills the to-ship dot and sending 3
        // fills the to-receive dot.
        RxHttp.postJson("/order_form/count")
            .add("status", 1)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({ data ->
                val count = JSONObject(data).getInt("count")
                // A count of 0 or below hides the dot with GONE. Any positive count shows it with
                // a label.
                if (count > 0) {
                    binding.redPoint.visibility = View.VISIBLE
                    // Labels are capped: 5 shows "5", 99 shows "99", and 150 shows "99+".
                    if (count > 99) {
                        binding.redPoint.text = "99+"
                    } else {
                        binding.redPoint.text = count.toString()
                    }
                } else {
                    binding.redPoint.visibility = View.GONE
                }
            }) { e -> e.show() }
    }

    //待发货
    private fun orderForm2Count() {
        // Status 8 is the only difference from orderFormCount. The response is read and displayed
        // the same way, on orderWaitSendRedPoint.
        RxHttp.postJson("/order_form/count")
            .add("status", 8)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({ data ->
                val count = JSONObject(data).getInt("count")
                if (count > 0) {
                    binding.orderWaitSendRedPoint.visibility = View.VISIBLE
                    if (count > 99) {
                        binding.orderWaitSendRedPoint.text = "99+"
                    } else {
                        binding.orderWaitSendRedPoint.text = count.toString()
                    }
                } else {
                    binding.orderWaitSendRedPoint.visibility = View.GONE
                }
            }) { e -> e.show() }
    }

    //待收货
    private fun orderForm3Count() {
        // Status 3 feeds orderWaitReceiveRedPoint, with the same capping and hiding rules as the
        // other two counts.
        RxHttp.postJson("/order_form/count")
            .add("status", 3)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({ data ->
                val count = JSONObject(data).getInt("count")
                if (count > 0) {
                    binding.orderWaitReceiveRedPoint.visibility = View.VISIBLE
                    if (count > 99) {
                        binding.orderWaitReceiveRedPoint.text = "99+"
                    } else {
                        binding.orderWaitReceiveRedPoint.text = count.toString()
                    }
                } else {
                    binding.orderWaitReceiveRedPoint.visibility = View.GONE
                }
            }) { e -> e.show() }
    }

    //设置等级
    private fun setMyLevel(level_id: Int, medals: Level) {

        // Level ids 1 to 3 map to one fixed background and title image each. Any other id besides
        // 4, including 0, matches no branch and leaves the badge as it was.
        when (level_id) {
            1 -> {
                binding.myLevelBg.setBackgroundResource(R.mipmap.icon_my_level_pu_bg)
                binding.myLevelText.setImageResource(R.mipmap.icon_my_level_ptyh)
            }

            2 -> {
                binding.myLevelBg.setBackgroundResource(R.mipmap.icon_my_level_tui_bg)
                binding.myLevelText.setImageResource(R.mipmap.icon_my_level_tgy)
            }

            3 -> {
                binding.myLevelBg.setBackgroundResource(R.mipmap.icon_my_level_vip_bg)
                binding.myLevelText.setImageResource(R.mipmap.icon_my_level_vip)
            }

            // For level 4 the badge depends on medals.id instead: 2, 3 and 4 pick their own
            // images, and every other medal id uses the icon_my_level_he_bg and icon_my_level_hhr
            // pair.
            4 -> {
                when (medals.id) {
                    2 -> {
                        binding.myLevelBg.setBackgroundResource(R.mipmap.icon_my_level_the_bg)
                        binding.myLevelText.setImageResource(R.mipmap.icon_my_level_tphhr)
                    }

                    3 -> {
                        binding.myLevelBg.setBackgroundResource(R.mipmap.icon_my_level_yhe_bg)
                        binding.myLevelText.setImageResource(R.mipmap.icon_my_level_yphhr)
                    }

                    4 -> {
                        binding.myLevelBg.setBackgroundResource(R.mipmap.icon_my_level_jhe_bg)
                        binding.myLevelText.setImageResource(R.mipmap.icon_my_level_jphhr)
                    }

                    else -> {
                        binding.myLevelBg.setBackgroundResource(R.mipmap.icon_my_level_he_bg)
                        binding.myLevelText.setImageResource(R.mipmap.icon_my_level_hhr)
                    }
                }
            }
        }
    }

    /**
     * newInstance takes no arguments and puts nothing in the fragment's arguments; all state is
     * loaded from the network once the fragment is shown.
     */
    companion object {

        @JvmStatic
        fun newInstance() = MyFragment()
    }
}
