/*
 * Collects cardholder details in a form, checks them field by field, and posts them as JSON to
 * /card_holder/add, closing the screen on success. Two OptionPickers feed the form. A one-column
 * picker chooses the card type, which sets category and shows or hides the validity and code
 * fields. A three-column picker, whose listener is the activity itself, fills the address from
 * province, city and district data parsed from the bundled address.json. initData builds both
 * pickers before wiring the click handlers that show them.
 */
package com.syberix.drug.aty.user

import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataChooseBank
import com.syberix.drug.databinding.ActivityBindBankBinding
import com.syberix.drug.utils.Utils
import com.syberix.drug.utils.picker.DataParseUtil
import com.syberix.drug.utils.picker.PickerInitHelper
import com.google.gson.reflect.TypeToken
import com.tellelio.petting.bean.address.City
import com.tellelio.petting.bean.address.Province
import com.rxjava.rxlife.lifeOnMain
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import rxhttp.wrapper.param.RxHttp

/**
 * 绑定银行卡
 */
class BindBankActivity : BaseActivity<ActivityBindBankBinding>(ActivityBindBankBinding::inflate), OptionPicker.OnOptionSelectListener{

    /**
     * Starts at 1, is replaced by the launching intent's "id" extra when extras exist, and becomes
     * 4 or 3 once a card type is picked; the request sends whatever value it holds last.
     */
    private var category:Int=1
    private lateinit var typeOptionPicker:OptionPicker

    override fun initData() {
        // Picker defaults are applied before either picker is built below.
        PickerInitHelper.initDefaultPicker(this)
        baseTitleBar.setTitle("银行卡")
        initTypeOptionPicker()
        initAddressPicker()

        binding.apply {
            // getInt yields 0 when extras exist but carry no "id" key.
            intent.extras?.let{
                category = it.getInt("id")
            }
            completeBtn.onSingleClick {
                // Checks run top to bottom; the first failing field shows its toast and returns,
                // so later fields go unchecked until it is filled.
                if(oldLoginPwdEdit.text.toString().isEmpty()){
                    showToast("请输入持卡人真实姓名")
                    return@onSingleClick
                }
                if(cardTypeEdit.text.toString().isEmpty()){
                    showToast("请选择卡类型")
                    return@onSingleClick
                }
                if(newLoginPwdEdit.text.toString().isEmpty()){
                    showToast("请填写开户行")
                    return@onSingleClick
                }
                if(newSureLoginPwdEdit.text.toString().isEmpty()){
                    showToast("请输入银行卡号")
                    return@onSingleClick
                }
                if(cardAddressTv.text.toString().isEmpty()){
                    showToast("请选择开户行地址")
                    return@onSingleClick
                }

                // The validity and code fields are required only while visible, which happens only
                // after the credit card option is picked.
                if(cardValidityEdit.visibility == View.VISIBLE && cardValidityEdit.text.toString().isEmpty()){
                    showToast("请输入信用卡背面有效期四位数字")
                    return@onSingleClick
                }
                if(cardValidityCodeEdit.visibility == View.VISIBLE && cardValidityCodeEdit.text.toString().isEmpty()){
                    showToast("请输入信用卡背面校验码三位数字")
                    return@onSingleClick
                }

                if(cardNumberEdit.text.toString().isEmpty()){
                    showToast("请输入持卡人身份证件号")
                    return@onSingleClick
                }
                // The phone number is checked by format through Utils.isValidPhoneNumber, not just
                // for emptiness.
                if(!Utils.isValidPhoneNumber(cardPhoneEdit.text.toString())){
                    showToast("请输入正确的持卡人银行预留手机号")
                    return@onSingleClick
                }
                cardHolderAdd()
            }
            cardTypeEdit.onSingleClick {
                // Guards against a tap arriving before the picker has been created.
                if (::typeOptionPicker.isInitialized) {
                    typeOptionPicker.show()
                }
            }
            cardAddressTv.onSingleClick {
                if (::mPicker.isInitialized) {
                    // Restores the previous choice; on first open all three values are empty
                    // strings.
                    mPicker.setSelectedWithValues(
                        selectedProvince, selectedCity, selectedDistrict
                    )
                    mPicker.show()
                }
            }
        }
    }

    private lateinit var mPicker: OptionPicker
    /**
     * Kept so that reopening the address picker shows the last selection.
     */
    private var selectedProvince: String = ""
    private var selectedCity: String = ""
    private var selectedDistrict: String = ""
    /**
     * Three columns are linked, and selections go to the activity's onOptionSelect.
     */
    private fun initAddressPicker() {
        // three linked columns: province, city, district
        mPicker = OptionPicker.Builder(
            this, 3, this
        ).create()
        mPicker.setData(createData())
    }

    /**
     * Reads the whole asset as text and parses it with Gson. The TypeToken keeps the
     * List<Province> element type, which a plain class literal would lose.
     */
    private fun createData(): List<Province> {
        val json = assets.open("address.json").bufferedReader().use {
            it.readText()
        }
        var data: List<Province>? = null
        try {
            data = DataParseUtil.mGson.fromJson<List<Province>>(json, object : TypeToken<List<Province>>() {}.type)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return data!!
    }



    private fun initTypeOptionPicker(){
        // Card type selections use this separate anonymous listener, so they never reach the
        // activity's address handler.
        typeOptionPicker = OptionPicker.Builder(this, 1,
            object : OptionPicker.OnOptionSelectListener {
                override fun onOptionSelect(
                    picker: OptionPicker, selectedPosition: IntArray, selectedOptions: Array<out OptionDataSet?>
                ){
                    // The cast holds because the only data set on this picker is the
                    // DataChooseBank list below.
                    val bean = selectedOptions[0] as DataChooseBank
                    binding.apply {
                        cardTypeEdit.setText(bean.bankName)
                        // Credit card selects category 4 and shows the validity and code rows. Any
                        // other option selects 3 and hides them, so the validation above skips
                        // them.
                        if(bean.bankName == "信用卡"){
                            category = 4
                            cardValidityText.visibility = View.VISIBLE
                            cardValidityEdit.visibility = View.VISIBLE
                            cardValidityCodeText.visibility = View.VISIBLE
                            cardValidityCodeEdit.visibility = View.VISIBLE
                        } else{
                            category = 3
                            cardValidityText.visibility = View.GONE
                            cardValidityEdit.visibility = View.GONE
                            cardValidityCodeText.visibility = View.GONE
                            cardValidityCodeEdit.visibility = View.GONE
                        }
                    }
                }
            }).create()

        // Position 0 is the plain bank card, and position 1 is the credit card.
        typeOptionPicker.setData(listOf(DataChooseBank("银行卡"), DataChooseBank("信用卡")))
    }

    private fun cardHolderAdd(){
        // The form fields map to the request keys as shown.
        RxHttp.postJson("/card_holder/add")
            .add("name",binding.oldLoginPwdEdit.text.toString().trim())
            .add("card_number",binding.newSureLoginPwdEdit.text.toString().trim())
            .add("full_name",binding.newLoginPwdEdit.text.toString().trim())
            .add("category",category)
            .add("phone",binding.cardPhoneEdit.text.toString().trim())
            .add("identity",binding.cardNumberEdit.text.toString().trim())
            .add("open_address",binding.cardAddressTv.text.toString().trim())
            .add("cvv2",if(binding.cardTypeEdit.text == "信用卡") binding.cardValidityCodeEdit.text.toString().trim() else "")
            .add("expired_at",if(binding.cardTypeEdit.text == "信用卡") binding.cardValidityEdit.text.toString().trim() else "")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // On success, a toast is shown and the screen closes. Errors go to show() and
                // leave the form open.
                showToast("绑定成功")
                finish()
            },{it.show()})
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionSelect(
        picker: OptionPicker, selectedPosition: IntArray, selectedOptions: Array<out OptionDataSet?>
    ) {
        // The casts assume address.json nests Province, then City, then district entries. Only the
        // district's display text is read.
        selectedProvince = (selectedOptions[0] as Province).name
        selectedCity = (selectedOptions[1] as City).name
        selectedDistrict = selectedOptions[2]!!.charSequence.toString()
        // Joined with single spaces; for example, province A, city B and district C give "A B C".
        binding.cardAddressTv.text = "$selectedProvince $selectedCity $selectedDistrict"
    }
}
