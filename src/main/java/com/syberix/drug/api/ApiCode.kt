/*
 * Integer codes for network success, token expiry, and login, logout and account-cancel actions.
 */
package com.syberix.drug.api

const val NET_SUCCESS = 0
const val TOKEN_EXPIRED = 1002
const val LOGOUT_CLICK = 9001
const val LOGIN_CODE = 9002
const val CANCEL_ACCOUNT_CLICK = 9003
