/*
 * Holds two Long statuses as read-only LiveData for observers. The setters assign
 * MutableLiveData.value, so they must be called on the main thread.
 */
package com.syberix.drug.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    private val _givenStatus = MutableLiveData<Long>()
    val givenStatus: LiveData<Long> get() = _givenStatus

    fun setGivenStatus(status: Long) {
        _givenStatus.value = status
    }
    private val _deliveryStatus = MutableLiveData<Long>()
    val deliveryStatus: LiveData<Long> get() = _deliveryStatus

    fun setDeliveryStatus(status: Long) {
        _deliveryStatus.value = status
    }
}
