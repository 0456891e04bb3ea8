/*
 * A bottom popup lets the user pick a gift and a shipping address, then passes the address id and
 * the gift type to btnClick once it has closed. On creation it registers with EventBus, loads the
 * user's addresses to prefill the first one, and sets up the view for the given type. After that
 * it loads the event goods to show out-of-stock markers, which the confirm button checks. An
 * address picked in AddressListActivity comes back as a posted DataUserAddress. Dismissal clears
 * the binding and unregisters, so late network replies reach a null binding and change nothing.
 */
package com.syberix.drug.dialog.mainaty

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.aty.user.AddressListActivity
import com.syberix.drug.bean.DataEventGoodsList
import com.syberix.drug.bean.DataUserAddress
import com.syberix.drug.databinding.DialogAtyChooseAddressLayoutBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

/**
 * A type of 1 shows the gift choice and uses time as both price texts. A type of 2 hides the
 * choice and fixes goodsType to 1. Any other value keeps the layout defaults and a goodsType of 4.
 */
class DialogAtyAddress(context: Context,
                       val type: Int = 1,
                       val time: String = "",
                       val btnClick: (Long,Int) -> Unit = {_,_->}) : BottomPopupView(context) {
    private var binding: DialogAtyChooseAddressLayoutBinding? = null
    // A value of 0 means no address is known yet, and the confirm button refuses to proceed while
    // it stays 0.
    private var addressId = 0L  //用户地址
    // A value of 4 is the default row, 3 is the rice row, and 1 is the single item in type 2. It
    // selects both the stock marker to check and the goods ids to inspect.
    private var goodsType = 4  //礼物类型
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_aty_choose_address_layout
    }
    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber registers twice, so the check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DialogAtyChooseAddressLayoutBinding.bind(popupImplView)
        addressList()
        binding?.apply {
            when(type){
                1->{
                    payNowBtn.setText("确认礼品和收货地址并领取")
                    eggsSelect.visibility = View.VISIBLE
                    bottomRm.visibility = View.VISIBLE
                    riceLayout.visibility = View.VISIBLE
                    dialogTitle.text = "选择礼品和填写收货地址"
                    eggsImg.setImageResource(R.mipmap.icon_dialog_address_eggs)
                    eggsImgTitle.text = "满婷内衣洗专用洗衣液"
                    eggsPrice.text = time
                    ricePrice.text = time
                    topView.shapeDrawableBuilder.setSolidGradientColors(
                        Color.parseColor("#F9F2C4"),
                        Color.parseColor("#FFFFFF"))
                        .intoBackground()
                    payNowBtn.shapeDrawableBuilder
                        .setSolidColor(Color.parseColor("#F36E25"))
                        .intoBackground()
                }
                2->{
                    // This must be set before eventGoodsList runs at the end of onCreate, so that
                    // the stock query checks goods id 1 only.
                    goodsType = 1
                    riceLayout.visibility = View.GONE
                    eggsSelect.visibility = View.GONE
                    bottomRm.visibility = View.GONE
                    dialogTitle.text = "收货地址"
                    eggsImg.setImageResource(R.mipmap.icon_dialog_address_new_people)
                    eggsImgTitle.text = "北朝鲜山参"
                    eggsPrice.text = "0元"
                    topView.shapeDrawableBuilder
                        .setSolidGradientColors(
                        Color.parseColor("#CDEAEB"),
                        Color.parseColor("#FFFFFF"))
                        .intoBackground()
                    payNowBtn.shapeDrawableBuilder
                        .setSolidColor(Color.parseColor("#EB5433"))
                        .intoBackground()
                }
            }
            cancelBtn.setOnClickListener {
                dismiss()
            }
            // The chosen address returns through EventBus to getChooseAddress, not as an activity
            // result.
            userInfo.onSingleClick {
                val bundle = Bundle()
                bundle.putString("chooseAddress","1")
                val intent = Intent(context, AddressListActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            addressInfo.onSingleClick {
                val bundle = Bundle()
                bundle.putString("chooseAddress","1")
                val intent = Intent(context, AddressListActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            payNowBtn.onSingleClick {
                // Stock checks read marker visibility set by eventGoodsList. If that request has
                // not returned or has failed, the markers keep their layout visibility.
                if (addressId == 0L){
                    Toaster.show("请先添加收货地址")
                    return@onSingleClick
                }
                if (goodsType == 1){
                    if (eggsStock.isVisible){
                        Toaster.show("商品库存不足")
                        return@onSingleClick
                    }
                }
                if (goodsType == 3){
                    if (riceStock.isVisible){
                        Toaster.show("商品库存不足")
                        return@onSingleClick
                    }
                }
                // Goods types 4 and 1 both read eggsStock, because type 2 reuses the same row for
                // its item.
                if (goodsType == 4){
                    if (eggsStock.isVisible){
                        Toaster.show("商品库存不足")
                        return@onSingleClick
                    }
                }
                // The callback runs after the popup has dismissed, when onDismiss has already
                // nulled the binding, so it uses only the stored fields.
                dismissWith {
                    btnClick(addressId,goodsType)
                }
            }
            // Tapping a row switches goodsType and swaps the selected and unselected icons, so
            // only one row looks chosen at a time.
            eggsLayout.setOnClickListener {
                goodsType = 4
                eggsSelect.setImageResource(R.mipmap.icon_mall_select)
                riceSelect.setImageResource(R.mipmap.icon_mall_no_select)
            }
            riceLayout.setOnClickListener {
                goodsType = 3
                riceSelect.setImageResource(R.mipmap.icon_mall_select)
                eggsSelect.setImageResource(R.mipmap.icon_mall_no_select)
            }
        }
        eventGoodsList()
    }

    // This is delivered on the main thread, so it may update views directly. It replaces the
    // prefilled first address with the one the user picked.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseAddress(it: DataUserAddress){
        binding?.apply {
            addressInfo.text = "${it.district} ${it.address}"
            userInfo.text = "${it.name}  ${it.phone}"
            addressId = it.id
        }
    }

    private fun addressList(){
        RxHttp.postJson("/user_address/list")
            .toObservableResponseList(DataUserAddress::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                // The first address in the list is used as the default. An empty list shows the
                // add prompt and leaves addressId at 0, which blocks confirmation.
                if (it.isNotEmpty()){
                    val address = it[0]
                    binding?.apply {
                        addressInfo.text = "${address.district} ${address.address}"
                        userInfo.text = "${address.name}  ${address.phone}"
                        addressId = address.id
                    }
                }else{
                    binding?.apply {
                        addressInfo.text = "暂未收货地址，去添加"
                    }
                }
            },{
                // Request failures are passed to the show extension instead of changing the view.
                it.show()
            })
    }

    override fun onDismiss() {
        super.onDismiss()
        // Nulling the binding makes every later binding?.apply in the async callbacks a no-op.
        binding = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 获取商品列表
     */
    private fun eventGoodsList(){
        RxHttp.postJson("/event_goods/list")
            .toObservableResponseList(DataEventGoodsList::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                // A marker shows when any entry with the matching id has stock ≤ 0. For example,
                // in type 1, given [{id 3, stock 0}, {id 4, stock 5}], riceStock shows and
                // eggsStock hides, so only the rice choice is blocked.
                if (it.isNotEmpty()){
                    if (goodsType == 1){
                        val eggsList = it.filter { goods ->
                            goods.id == 1 && goods.stock <= 0
                        }
                        if (eggsList.isNotEmpty()){
                            binding?.eggsStock?.visibility = View.VISIBLE
                        }else{
                            binding?.eggsStock?.visibility = View.GONE
                        }
                    }else{
                        // 大米
                        val riceList = it.filter { goods ->
                            goods.id == 3 && goods.stock <= 0
                        }
                        // 洗衣液
                        val eggsList = it.filter { goods ->
                            goods.id == 4 && goods.stock <= 0
                        }
                        if (eggsList.isNotEmpty()){
                            binding?.eggsStock?.visibility = View.VISIBLE
                        }else{
                            binding?.eggsStock?.visibility = View.GONE
                        }
                        if (riceList.isNotEmpty()){
                            binding?.riceStock?.visibility = View.VISIBLE
                        }else{
                            binding?.riceStock?.visibility = View.GONE
                        }
                    }
                }else{
                    // An empty goods list hides both markers, so neither choice is blocked by
                    // stock.
                    binding?.apply {
                        eggsStock.visibility = View.GONE
                        riceStock.visibility = View.GONE
                    }
                }
            },{
                it.show()
            })
    }
}
