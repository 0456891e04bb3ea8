/*
 * Shows the details of one claimed event item: time, address, recipient, tracking number and an
 * icon. Launch extras pick the event, and the record is loaded from "/event/details" using "id"
 * and an event id. The response fills the views and stores logId, which the search button later
 * sends to LogisticsActivity. If the intent has no extras, no request is made.
 */
package com.syberix.drug.aty.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import cc.taylorzhang.singleclick.onSingleClick

import com.syberix.drug.R
import com.syberix.drug.aty.order.LogisticsActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataEventDetails
import com.syberix.drug.databinding.ActivityGetDetailsBinding
import com.syberix.drug.api.show
import com.syberix.drug.utils.Utils
import com.rxjava.rxlife.lifeOnMain

import rxhttp.wrapper.param.RxHttp

class GetDetailsActivity : BaseActivity<ActivityGetDetailsBinding>(ActivityGetDetailsBinding::inflate) {
    /**
     * Stays 0 until a response sets it, so a search before loading sends 0.
     */
    private var logId = 0L
    /**
     * Defaults to 1 both here and when the extra is absent.
     */
    private var id = 1
    override fun initData() {
        baseTitleBar.setTitle("领取详情")
        intent.extras?.let {
            val type = it.getString("intentType")
            id = it.getInt("id", 1)
            // "newPeople" maps to event 1, and every other value, including null, maps to event 2.
            if (type == "newPeople") {
                eventDetails(1)
            } else {
                eventDetails(2)
            }
        }

        // Copies whatever tvLogInfo shows. This button is hidden when there is no number, so the
        // placeholder text is never copied.
        binding.itemCopy.setOnClickListener {
            Utils.copyToClipboard(this, binding.tvLogInfo.text.toString())
        }

        // onSingleClick ignores rapid repeat taps, so one press opens at most one logistics
        // screen.
        binding.searchBtn.onSingleClick {
            val bundle = Bundle()
            bundle.putInt("mode", 2)
            bundle.putLong("id", logId)
            // The tracking number is read from the view, not from the response.
            bundle.putString("numberId", binding.tvLogInfo.text.toString())
            val intent = Intent(this, LogisticsActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    private fun eventDetails(eventId: Long) {
        RxHttp.postJson("/event/details")
            .add("id", id)
            .add("event_id", eventId)
            .toObservableResponse(DataEventDetails::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.run {
                    tvTime.text = it.created_at
                    tvAddressInfo.text = it.address
                    tvUserInfo.text = it.name + " " + it.phone
                    // An empty number shows placeholder text and hides both copy and search.
                    if (it.number.isEmpty()) {
                        tvLogInfo.text = "暂无信息"
                        itemCopy.visibility = View.GONE
                        searchBtn.visibility = View.GONE
                    } else {
                        tvLogInfo.text = it.number
                        itemCopy.visibility = View.VISIBLE
                        searchBtn.visibility = View.VISIBLE
                    }
                    // Only commodity ids 1, 3 and 4 have icons; for any other id, ivIcon keeps its
                    // current image.
                    when (it.commodity.id) {
                        1 -> {
                            ivIcon.setImageResource(R.mipmap.icon_get_new_people_details_top)
                        }
                        3 -> {
                            ivIcon.setImageResource(R.mipmap.icon_get_rice_details_top)
                        }
                        4 -> {
                            ivIcon.setImageResource(R.mipmap.icon_get_eggs_details_top)
                        }
                        else -> {

                        }
                    }
                    // The record id is kept for the logistics lookup.
                    logId = it.id
                }
            }, { it.show() })

    }

}
