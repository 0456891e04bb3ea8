/*
 * Provides one form for both adding and editing a user address, using a three-level province, city
 * and district picker built from the bundled address.json. If an "address" parcelable arrives in
 * the extras, the form is filled from it and switches to edit mode. The three selected* strings
 * mirror the space-separated region text. They preselect the picker when it opens and are
 * overwritten when the user picks a new region. On submit the fields are checked in a fixed order,
 * and the form is posted to either the add or the edit endpoint, closing the screen on success.
 */
package com.syberix.drug.aty.user

import android.os.Build
import android.os.Parcelable
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataUserAddress
import com.syberix.drug.databinding.ActivityAddressAddBinding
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

class AddressAddActivity : BaseActivity<ActivityAddressAddBinding>(ActivityAddressAddBinding::inflate),OptionPicker.OnOptionSelectListener{


    /**
     * Assigned in initData before any click listener is set up.
     */
    private lateinit var mPicker: OptionPicker

    /**
     * Together with the next two fields, holds the parts of the region text; an empty string means
     * that level is unknown.
     */
    private var selectedProvince = ""
    private var selectedCity = ""
    private var selectedDistrict = ""

    /**
     * Non-null means edit mode; it decides the endpoint, the id sent with the request and the
     * success toast.
     */
    private var dataUserAddress:DataUserAddress?=null
    override fun initData() {
        PickerInitHelper.initDefaultPicker(this)
        // Three levels: province, city, district
        mPicker = OptionPicker.Builder(this, 3, this).create()
        mPicker.setData(createData())
        baseTitleBar.setTitle("添加地址")
        binding.addAddressBtn.text="确定添加"
        intent.extras?.let {
            // API 33 and later use the typed getParcelable; older versions read it untyped, and
            // as? yields null for a different type, leaving add mode.
            val dataUserAddress: DataUserAddress? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //Android 13之后的写法
                it.getParcelable("address", DataUserAddress::class.java)
            } else {
                //以前写法
                it.getParcelable<Parcelable>("address") as? DataUserAddress
            }
            dataUserAddress?.let {
                this.dataUserAddress=it
                binding.apply {
                    name.setText(it.name)
                    phone.setText(it.phone)
                    selectAddress.setText(it.district)
                    if(it.district.isNotEmpty()){
                        // Example: "A B C" gives A, B and C; "A B" gives A and B with an empty
                        // district; one word, or four or more words, puts the whole text into
                        // selectedProvince.
                        val split = it.district.split(" ")
                        if (split.size == 3) {
                            selectedProvince = split[0]
                            selectedCity = split[1]
                            selectedDistrict = split[2]
                        } else if (split.size == 2) {
                            selectedProvince = split[0]
                            selectedCity = split[1]
                            selectedDistrict = ""
                        } else {
                            selectedProvince = it.district
                            selectedCity = ""
                            selectedDistrict = ""
                        }
                    }else{
                        // With no stored region, the picker opens preselected on these default
                        // entries.
                        selectedProvince = "北京市"
                        selectedCity = "北京市"
                        selectedDistrict = "东城区"
                    }
                    addressDetails.setText(it.address)
                    // Only a value of 1 checks the box; any other value leaves it unchecked.
                    isDefault.isChecked=it.is_default==1
                    addAddressBtn.text="确定修改"
                }
            }
        }

        binding.selectAddress.onSingleClick {
            if (::mPicker.isInitialized) {
                mPicker.setSelectedWithValues(selectedProvince, selectedCity, selectedDistrict)
                mPicker.show()
            }
        }
        binding.addAddressBtn.setOnClickListener {
            // The checks run as name, phone, region, details, and only the first failure shows a
            // toast; setAddress runs only when all pass.
            if(binding.name.text.isNullOrEmpty()){
                showToast("请填写联系人姓名")
            }else{
                if(!Utils.isValidPhoneNumber(binding.phone.text.toString())){
                    showToast("请输入正确的手机号")
                }else{
                    if(binding.selectAddress.text.isNullOrEmpty()){
                        showToast("请选择所在地区")
                    }else{
                        if(binding.addressDetails.text.isNullOrEmpty()){
                            showToast("请填写详细地址")
                        }else{
                            setAddress()
                        }
                    }
                }
            }
        }
    }

    private fun createData(): List<Province> {
        // Reads the whole asset into memory; use closes the reader even if reading throws.
        val json: String = assets.open("address.json").bufferedReader().use { it.readText() }
        var provinces: List<Province>? = null
        try {
            provinces = DataParseUtil.mGson.fromJson<List<Province>>(
                json, object : TypeToken<List<Province>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A parse failure is only printed, so provinces stays null and !! throws at this point.
        return provinces!!
    }



    private fun setAddress(){
        val addressBinding = binding
        // When adding, dataUserAddress is null, so "id" is sent as null.
        RxHttp.postJson(if(dataUserAddress==null)"/user_address/add" else "/user_address/edit")
            .add("id",dataUserAddress?.id)
            .add("name",addressBinding.name.text.toString())
            .add("phone",addressBinding.phone.text.toString())
            .add("address",addressBinding.addressDetails.text.toString())
            .add("district",addressBinding.selectAddress.text.toString())
            .add("is_default",if(addressBinding.isDefault.isChecked) 1 else 0)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this@AddressAddActivity)
            .subscribe({
                if(dataUserAddress==null){
                    showToast("添加成功")
                }else{
                    showToast("修改成功")
                }
                finish()
            }, {
                // On failure the error is shown via show(), and the form stays open for another
                // attempt.
                it.show()
            })
    }

    override fun onOptionSelect(
        picker: OptionPicker,
        selectedPosition: IntArray,
        selectedOptions: Array<OptionDataSet?>
    ) {
        // Levels 0 and 1 are cast to Province and City; level 2 is read through its charSequence.
        selectedProvince = (selectedOptions[0] as Province).name
        selectedCity = (selectedOptions[1] as City).name
        selectedDistrict = selectedOptions[2]!!.charSequence.toString()
        // Joined with single spaces, the same format that initData splits, so reopening this
        // address for editing restores the selection.
        binding.selectAddress.setText("$selectedProvince $selectedCity $selectedDistrict")
    }
}
