/*
 * Checks a requested quantity against an item's allowed purchase quantity. It returns null when
 * the purchase is allowed, otherwise a failed ValidationResult with a fixed message. Goods SKUs,
 * cart details and order items all delegate to one private check, and a null limit skips the
 * check.
 */
package com.syberix.drug.utils

import com.syberix.drug.bean.DataGoodsSku
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.bean.ShoppingCartDetails
import com.syberix.drug.bean.ValidationResult

/** 统一的限购提示文案。 */
private fun buildPurchaseLimitMessage(limit: Int): String {
    return "产品已达购物上限"
}

/**
 * 统一校验限购数量。
 * -10000000 表示不限购；0 表示不可购买。
 */
private fun validatePurchaseLimit(limit: Int, quantity: Int): ValidationResult? {
    if (limit == -10000000) {
        return null
    }
    // Example: limit 5 accepts quantity 5 and rejects 6, while a limit of 0 rejects every
    // quantity.
    if (limit != 0 && quantity <= limit) {
        return null
    }
    return ValidationResult(false, buildPurchaseLimitMessage(limit))
}

fun DataGoodsSku.validateAllowedPurchaseQuantity(quantity: Int): ValidationResult? {
    return allowed_purchase_quantity?.let { validatePurchaseLimit(it, quantity) }
}

/**
 * A rename is needed because the extension above compiles to the same static signature taking
 * (DataGoodsSku, Int), and the two would clash.
 */
@JvmName("validateGoodsAllowedPurchaseQuantity")
fun validateAllowedPurchaseQuantity(goods: DataGoodsSku, quantity: Int) = goods.validateAllowedPurchaseQuantity(quantity)

fun ShoppingCartDetails.validateAllowedPurchaseQuantity(quantity: Int): ValidationResult? {
    return allowed_purchase_quantity?.let { validatePurchaseLimit(it, quantity) }
}

fun DataOrderItem.validateAllowedPurchaseQuantity(quantity: Int): ValidationResult? {
    return allowed_purchase_quantity?.let { validatePurchaseLimit(it, quantity) }
}
