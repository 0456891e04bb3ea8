/*
 * Dispatches a FusedPayRequest to one payment route chosen by its platform code, and reports
 * failures back to the host app by starting an explicit activity. pay checks the request, calls
 * clear on the shared PayStateHolder and records the platform, then picks a launcher: WeChat app
 * pay, WeChat mini program, Alipay through a BridgeWebView page, Alipay mini program, or a
 * UnionPay activity. The WeChat and Alipay launchers parse the mpayInfo JSON string. On bad data,
 * a missing client or an exception they call sendResult with the request's callback class name;
 * after a successful hand-off they return without sending a result. handleIntent is the separate
 * return path that turns a result intent's extras into a FusedPayResult for the caller's handler.
 */
package com.belnelor.fusedpay.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.belnelor.fusedpay.entity.FusedPayRequest;
import com.belnelor.fusedpay.entity.FusedPayResult;
import com.belnelor.fusedpay.utils.FusedPayConstants;
import com.belnelor.fusedpay.utils.LogUtil;
import com.belnelor.fusedpay.utils.PayStateHolder;
import com.belnelor.fusedpay.utils.UrlParamUtil;
import com.belnelor.fusedpay.webview.BridgeWebView;
import com.belnelor.fusedpay.webview.UrlSchemeHandler;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付实现类，负责处理微信、支付宝、银联等支付具体逻辑
 */
class PayLauncher implements IFusedPayApi {

    /**
     * Used both to start every outgoing activity and to supply the package name for result
     * targets; it is held for the launcher's whole lifetime.
     */
    private Context context;

    public PayLauncher(Context context) {
        this.context = context;
    }

    /**
     * 启动支付入口
     */
    @Override
    public void pay(FusedPayRequest request) {

        // A null request is dropped silently, since there is no callback class name to send a
        // result to.
        if (request == null) {
            return;
        }

        // The argument check runs before PayStateHolder is touched, so a rejected request leaves
        // the shared state as it was.
        if (!request.checkArgs()) {
            LogUtil.e("request parameter is not correct");
            sendResult(request.getCallbackSchemeId(), "200", "参数不全");
            return;
        }

        // clear is called ahead of setPlatform and of the saveAppId and saveCallbackId calls in
        // the launchers, so this payment's values are written after the reset.
        PayStateHolder.getInstance().clear();

        PayStateHolder.getInstance().setPlatform(request.getPlatform());

        // Platform codes are compared as strings: "3" WeChat app pay, "2" Alipay page pay, "4"
        // WeChat mini program, "7" Alipay mini program or page pay, "5" UnionPay; anything else,
        // including null, is reported as unsupported.
        if ("3".equals(request.getPlatform())) {
            LogUtil.i("start launch wechat pay");
            launchWechatPay(request);
        } else if ("2".equals(request.getPlatform())) {
            LogUtil.i("start launch alipay pay");
            launchAlipay(request);
        } else if("4".equals(request.getPlatform())){
            LogUtil.i("start launch wechat mini program pay");
            launchWechatMiniProgram(request);
        } else if("7".equals(request.getPlatform())){
            LogUtil.i("start launch alipay mini program pay");
            String mpayInfo = request.getMpayInfo();
            LogUtil.i("now launchAlipayMiniProgramPay");
            LogUtil.i("mpayInfo is:" + mpayInfo);
            try {
                // The "7" route chooses by orderRealPayType: "A2" or a missing key leads to the
                // Alipay mini program, "A" falls back to launchAlipay, which in turn needs
                // actionType "2" and a payUrl, and any other value is unsupported. For example
                // {"orderRealPayType":"A"} ends in launchAlipay.
                JSONObject mpayObj = new JSONObject(mpayInfo);
                if (mpayObj.has("orderRealPayType")) {
                    String orderRealPayType = mpayObj.optString("orderRealPayType");
                    if (orderRealPayType.equals("A2")) {
                        launchAlipayMiniProgram(request);
                        return;
                    } else if (orderRealPayType.equals("A")) {
                        launchAlipay(request);
                    } else {
                        LogUtil.e("this pay type not support: " + orderRealPayType);
                        sendResult(request.getCallbackSchemeId(), "200", "支付类型不支持");
                    }
                } else {
                    launchAlipayMiniProgram(request);
                }
            } catch (JSONException e) {
                // Only a JSONException from this first parse lands here; the chosen launcher
                // parses mpayInfo again and handles its own errors.
                e.printStackTrace();
                LogUtil.e("launch alipay mini parse parameter error", e);
                sendResult(request.getCallbackSchemeId(), "200", "数据解析失败");
            }
        } else if ("5".equals(request.getPlatform())) {
            LogUtil.i("start launch union pay");
            // FusedPayConstants.mMode is static shared state and is set before launchUnionPay
            // hands the request on; the test flag gives "01", otherwise "00".
            if (request.isUnionPayTestEnv()) {
                FusedPayConstants.mMode = "01";
            }else {
                FusedPayConstants.mMode = "00";
            }
            launchUnionPay(request);
        } else {
            LogUtil.e("pay platform does not exist: " + request.getPlatform());
            sendResult(request.getCallbackSchemeId(), "200", "支付类型不支持");

        }
    }

    /**
     * 拉起支付宝支付
     */
    private void launchAlipay(FusedPayRequest request) {

        // Both stay null only on the return after loadAlipayUrl; every failure branch sets them so
        // the single sendResult at the end reports it.
        String callbackSchemeId = null;
        String resultMsg = null;

        try {
            String mpayInfo = request.getMpayInfo();
            JSONObject mpayObj = new JSONObject(mpayInfo);
            // optString yields an empty string for a missing key, so an absent actionType lands in
            // the unsupported branch instead of throwing.
            String actionType = mpayObj.optString("actionType");

            if ("2".equals(actionType)) {

                String alipayUrl = mpayObj.optString("payUrl");

                if (TextUtils.isEmpty(alipayUrl)) {
                    LogUtil.e("alipay parameter is empty, can not launch alipay client");
                    callbackSchemeId = request.getCallbackSchemeId();
                    resultMsg = "参数不全";
                } else {

                    // The installed check runs before the page is loaded, so a missing client is
                    // reported at once.
                    if (isAlipayInstalled(context)) {
                        LogUtil.i("alipay url: " + alipayUrl);

                        loadAlipayUrl(request, alipayUrl);

                        // Returning here skips the final sendResult; from this point a launch
                        // failure is reported only from inside the web view handler.
                        return;
                    } else {

                        LogUtil.e("alipay client is not installed");
                        callbackSchemeId = request.getCallbackSchemeId();
                        resultMsg = "未安装支付宝客户端";

                    }
                }
            } else {
                LogUtil.e("this pay type not support: " + actionType);
                callbackSchemeId = request.getCallbackSchemeId();
                resultMsg = "支付类型不支持";
            }
        } catch (JSONException e) {
            callbackSchemeId = request.getCallbackSchemeId();
            resultMsg = "数据解析失败";
            LogUtil.e("launch aliPay parse parameter error", e);
        } catch (Exception e) {
            // Any other runtime failure, such as one thrown while creating the web view or loading
            // the page, maps to the generic failure message.
            callbackSchemeId = request.getCallbackSchemeId();
            resultMsg = "未知原因导致支付失败";
            LogUtil.e("launch aliPay error", e);
        }

        sendResult(callbackSchemeId, "200", resultMsg);
    }

    /**
     * 主要是处理支付宝h5支付
     */
    private void loadAlipayUrl(FusedPayRequest request, String alipayUrl) {
        // The web view is built with a null attribute set and is not added to any layout here; it
        // serves to load the payment page and carry the handler below.
        BridgeWebView webView = new BridgeWebView(context, null);

        webView.registerHandler(new UrlSchemeHandler() {
            @Override
            public String getScheme() {
                // The handler is keyed on "/startapp", and handle checks the full URI again for
                // "platformapi/startapp" before acting.
                return "/startapp";
            }

            @Override
            public void handle(Uri uri, Context context) {
                if (uri != null && uri.toString().contains("platformapi/startapp")) {
                    try {
                        LogUtil.i("launch alipay client");
                        // The URI is parsed as an intent URI, so action, data, extras and target
                        // fields can all come from the URI text.
                        Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector and adding the browsable category
                        // makes Android resolve the intent by its action and data as a web link
                        // would, not by an explicit target written into the URI.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // Uses the launcher's own context, not the context passed to handle.
                        PayLauncher.this.context.startActivity(intent);

                    } catch (Exception e) {
                        // A failed parse or start is the only case in which this handler reports a
                        // result; a successful start reports nothing.
                        sendResult(request.getCallbackSchemeId(), "200", "未知原因导致支付失败");
                        LogUtil.e("start aliQRPay  exception", e);
                    }
                }
            }
        });

        webView.loadUrl(alipayUrl);
    }

    /**
     * 将结果返回给商户
     */
    private void sendResult(String activityName, String resultStatus, String resultMsg) {
        // activityName is a class name inside the host package, joined with
        // context.getPackageName() into an explicit component. For example a callback id of
        // "com.shop.PayResultActivity" starts that activity with resultStatus "200" and
        // resultMessage set.
        Intent intent = new Intent();
        ComponentName targetName = new ComponentName(context.getPackageName(),
                activityName);
        intent.setComponent(targetName);
        intent.putExtra("resultStatus", resultStatus);
        intent.putExtra("resultMessage", resultMsg);
        context.startActivity(intent);
    }

    /**
     * 检查是否安装支付宝
     *
     * @return 是否安装支付宝
     */
    private boolean isAlipayInstalled(Context context) {
        // Asks the package manager whether any activity handles a VIEW intent on this alipays URI;
        // a null ComponentName means none does, which counts as not installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    private String encodeParam(String data) {
        // Null or empty data returns an empty string, as does any encoding failure, so callers
        // never receive null.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            // URL-encodes as UTF-8 for use inside a query value; for example {"a":1} becomes
            // %7B%22a%22%3A1%7D.
            return URLEncoder.encode(new String(data.getBytes(),
                    "UTF-8"), "UTF-8");
        } catch (Exception e) {
            LogUtil.e("encode param error", e);
            return "";
        }
    }

    /**
     * 小程序类型只接受1和2，其余（含解析失败）均为0
     */
    private int parseMiniProgramType(String miniprogramType) {
        int type;
        try {
            // A null or non-numeric string throws here and yields 0; for example "2" gives 2,
            // while "5" parses but falls to the default.
            type = Integer.parseInt(miniprogramType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    private void launchUnionPay(FusedPayRequest request){
        // No result is sent here; the request is handed to UnionPayResultActivity under the extra
        // key "FusedPayRequest".
        Intent intent = new Intent(context, UnionPayResultActivity.class);
        intent.putExtra("FusedPayRequest",request);
        context.startActivity(intent);
    }

    /**
     * Builds an alipays deep link that opens an Alipay mini program with the order data and starts
     * it as an intent URI. Missing parameters are reported with status "400"; a missing client, a
     * parse error or another exception is reported with "200" through the final sendResult.
     */
    private void launchAlipayMiniProgram(FusedPayRequest request) {
        String callbackSchemeId = null;
        String resultMsg = null;
        String mpayInfo = request.getMpayInfo();
        LogUtil.i("now launchAlipayMiniProgramPay");
        try {
            //如果支付宝未安装，提示
            if (!isAlipayInstalled(context)) {
                LogUtil.e("alipay client is not installed");
                callbackSchemeId = request.getCallbackSchemeId();
                resultMsg = "未安装支付宝客户端";
            } else {

                LogUtil.i("mpayInfo is:" + mpayInfo);
                JSONObject mpayObj = new JSONObject(mpayInfo);
                String appletInfo = "";
                String orderRequestInfo = "";
                if (mpayObj.has("appletInfo"))
                    appletInfo = mpayObj.optString("appletInfo");
                if (mpayObj.has("orderRequestInfo"))
                    orderRequestInfo = mpayObj.optString("orderRequestInfo");
                // has plus optString leaves a field empty when it is absent or blank, and both
                // fields are required.
                if (TextUtils.isEmpty(appletInfo) || TextUtils.isEmpty(orderRequestInfo)) {
                    LogUtil.i("call alipay applet params exception appletInfo=" + appletInfo + "=" + orderRequestInfo);
                    sendResult(request.getCallbackSchemeId(), "400", "mpayInfo参数不全");
                    return;
                } else {
                    // appletInfo is Base64 text holding a JSON object that must supply non-empty
                    // alipayAppletID, alipayAppletPath, appScheme and orderRequestEnv; malformed
                    // Base64 throws IllegalArgumentException, which the generic catch turns into
                    // the unknown-failure message.
                    String appletStr = new String(Base64.decode(appletInfo, Base64.DEFAULT));
                    JSONObject appletObj = new JSONObject(appletStr);
                    String alipayAppletID = appletObj.optString("alipayAppletID");
                    String orderRequestEnv = appletObj.optString("orderRequestEnv");
                    String alipayAppletPath = appletObj.optString("alipayAppletPath");
                    String appScheme = appletObj.optString("appScheme");

                    if (TextUtils.isEmpty(alipayAppletID) || TextUtils.isEmpty(alipayAppletPath)||TextUtils.isEmpty(appScheme) || TextUtils.isEmpty(orderRequestEnv)) {
                        LogUtil.i("call alipay applet params exception");
                        sendResult(request.getCallbackSchemeId(), "400", "mpayInfo参数不全");
                        return;
                    }else {

                        // orderRequestInfo is itself a JSON string; orderRequestEnv from the
                        // applet data is added to it before it is encoded into the link.
                        JSONObject orderRequestObj = new JSONObject(orderRequestInfo);
                        orderRequestObj.put("orderRequestEnv",orderRequestEnv);

                        String reqPath = "alipays://platformapi/startapp" +
                                "?appId=" + alipayAppletID +
                                "&page=" + alipayAppletPath + "?appPayRequest=" +
                                encodeParam(orderRequestObj.toString()) +
                                "&query=ap_framework_sceneId=1300&thirdPartSchema=" + appScheme +"://&ap_framework_sceneId=1300";
                        //保存CallbackSchemeId
                        PayStateHolder.getInstance().saveCallbackId(request.getCallbackSchemeId());
                        // The callback id is stored in PayStateHolder before the intent is parsed
                        // and started, so it stays saved even if that start throws.
                        Intent intent = Intent.parseUri(reqPath,
                                Intent.URI_INTENT_SCHEME);
                        context.startActivity(intent);
                        return;
                    }
                }

            }
        } catch (JSONException e) {
            callbackSchemeId = request.getCallbackSchemeId();
            resultMsg = "数据解析失败";
            LogUtil.e("launch alipay parse parameter error", e);
        } catch (Exception e) {
            callbackSchemeId = request.getCallbackSchemeId();
            resultMsg = "未知原因导致支付失败";
            LogUtil.e("launch alipay error", e);
        }
        // Reached after a missing client or a caught exception; the missing-parameter branches
        // have already reported with "400" and returned.
        sendResult(callbackSchemeId, "200", resultMsg);
    }

    /**
     * 拉起微信小程序支付
     */
    private void launchWechatMiniProgram(FusedPayRequest request) {
        String callbackSchemeId = null;
        String resultMsg = null;
        String mpayInfo = request.getMpayInfo();
        try {
            // Probes by reflection for the WeChat SDK's PayReq class; without it the caller gets
            // an SDK-not-integrated message and nothing else runs.
            Class.forName("com.tencent.mm.opensdk.modelpay.PayReq");
        } catch (ClassNotFoundException ex) {
            LogUtil.e("wechat sdk is lack", ex);
            sendResult(request.getCallbackSchemeId(), "200", "未集成微信SDK");
            return;
        }

        try {
            JSONObject mpayObj = new JSONObject(mpayInfo);

            String appletInfo = "";
            String orderRequestInfo = "";
            if (mpayObj.has("appletInfo"))
                appletInfo = mpayObj.getString("appletInfo");
            if (mpayObj.has("orderRequestInfo"))
                orderRequestInfo = mpayObj.getString("orderRequestInfo");

            if (TextUtils.isEmpty(appletInfo) || TextUtils.isEmpty(orderRequestInfo)) {
                LogUtil.i("call wechat applet params exception appletInfo=" + appletInfo + "=" + orderRequestInfo);
                sendResult(request.getCallbackSchemeId(), "400", "mpayInfo参数不全");
                return;
            } else {
                String appletStr = new String(Base64.decode(appletInfo, Base64.DEFAULT));
                JSONObject appletObj = new JSONObject(appletStr);
                // Unlike the Alipay variant, these reads use getString, which throws JSONException
                // on a missing key, so a missing applet field is reported as a parse failure with
                // status "200"; wechatAppletType and orderRequestEnv must be present even though
                // only three fields are checked for emptiness.
                String merchantAppId = appletObj.getString("merchantAppId");
                String orderRequestEnv = appletObj.getString("orderRequestEnv");
                String wechatAppletPath = appletObj.getString("wechatAppletPath");
                String wechatAppletUserName = appletObj.getString("wechatAppletUserName");
                String wechatAppletType = appletObj.getString("wechatAppletType");

                if (TextUtils.isEmpty(merchantAppId) || TextUtils.isEmpty(wechatAppletUserName)
                        || TextUtils.isEmpty(wechatAppletPath)) {
                    LogUtil.i("call wechat applet params exception");
                    sendResult(request.getCallbackSchemeId(), "400", "mpayInfo参数不全");
                    return;
                }else {
                    JSONObject orderRequestObj = new JSONObject(orderRequestInfo);
                    orderRequestObj.put("orderRequestEnv",orderRequestEnv);

                    // getString here also makes orderRequestKey a required key of the order JSON;
                    // without it the JSONException path is taken.
                    LogUtil.i("orderRequestKey="+orderRequestObj.getString("orderRequestKey"));

                    // The order fields become a query string, built by UrlParamUtil.toQueryString,
                    // appended to the mini program page path.
                    String reqPath = wechatAppletPath + "?" + UrlParamUtil.toQueryString(orderRequestObj);
                    LogUtil.i("reqPath is:" + reqPath);
                    // The app id and callback id are saved before the installed check, so they
                    // stay stored even when WeChat turns out to be missing.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, merchantAppId);
                    //保存APPID
                    PayStateHolder.getInstance().saveAppId(merchantAppId);
                    //保存CallbackSchemeId
                    LogUtil.i("pay callback id:" + request.getCallbackSchemeId());
                    PayStateHolder.getInstance().saveCallbackId(request.getCallbackSchemeId());
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = wechatAppletUserName; // 填小程序原始id
                    req.path = reqPath;                  //拉起小程序页面的可带参路径
                    // wechatAppletType is reduced to 0, 1 or 2 by parseMiniProgramType.
                    req.miniprogramType = parseMiniProgramType(wechatAppletType);
                    // Only an installed client gets the request; the method then returns with no
                    // result sent.
                    if (api.isWXAppInstalled()) {
                        api.sendReq(req);
                        return;
                    } else {
                        LogUtil.e("wechat client is not installed or not support payment");
                        callbackSchemeId = request.getCallbackSchemeId();
                        resultMsg = "未安装微信或当前微信版本不支持支付功能";
                    }
                }
            }
        } catch (JSONException e) {
            callbackSchemeId = request.getCallbackSchemeId();
            resultMsg = "数据解析失败";
            LogUtil.e("launch wechatpay parse parameter error", e);
        } catch (Exception e) {
            callbackSchemeId = request.getCallbackSchemeId();
            resultMsg = "未知原因导致支付失败";
            LogUtil.e("launch wechatpay error", e);
        }

        sendResult(callbackSchemeId, "200", resultMsg);
    }

    /**
     * 拉起微信支付
     */
    private void launchWechatPay(FusedPayRequest request) {

        String callbackSchemeId = null;
        String resultMsg = null;

        String mpayInfo = request.getMpayInfo();

        try {
            Class.forName("com.tencent.mm.opensdk.modelpay.PayReq");
        } catch (ClassNotFoundException ex) {
            LogUtil.e("wechat sdk is lack", ex);
            sendResult(request.getCallbackSchemeId(), "200", "未集成微信SDK");
            return;
        }

        PayReq req = new PayReq();

        try {

            JSONObject mpayObj = new JSONObject(mpayInfo);
            if (mpayObj.getJSONObject("payInfo") != null) {
                // The nested payInfo object supplies every PayReq field; paySign maps to sign and
                // package to packageValue, and getString makes all seven keys required.
                JSONObject payInfo = mpayObj.getJSONObject("payInfo");
                req.appId = payInfo.getString("appId");
                req.partnerId = payInfo.getString("partnerId");
                req.prepayId = payInfo.getString("prepayId");
                req.nonceStr = payInfo.getString("nonceStr");
                req.timeStamp = payInfo.getString("timeStamp");
                req.sign = payInfo.getString("paySign");
                req.packageValue = payInfo.getString("package");
                IWXAPI api = WXAPIFactory.createWXAPI(context, payInfo.getString("appId"));
                LogUtil.i("register appId:" + payInfo.getString("appId"));
                // The app id is registered with the WeChat API before sending, and it is stored in
                // PayStateHolder along with the callback id ahead of the installed check.
                api.registerApp(payInfo.getString("appId"));
                //保存APPID
                PayStateHolder.getInstance().saveAppId(req.appId);
                //保存CallbackSchemeId
                LogUtil.i("pay callback id:" + request.getCallbackSchemeId());
                PayStateHolder.getInstance().saveCallbackId(request.getCallbackSchemeId());

                if (api.isWXAppInstalled()) {//判断是否安装微信
                    api.sendReq(req);
                    return;
                } else {
                    LogUtil.e("wechat client is not installed or not support payment");
                    callbackSchemeId = request.getCallbackSchemeId();
                    resultMsg = "未安装微信或当前微信版本不支持支付功能";
                }
            } else {
                return;
            }
        } catch (JSONException e) {
            callbackSchemeId = request.getCallbackSchemeId();
            resultMsg = "数据解析失败";
            LogUtil.e("launch wechatpay parse parameter error", e);
        } catch (Exception e) {
            callbackSchemeId = request.getCallbackSchemeId();
            resultMsg = "未知原因导致支付失败";
            LogUtil.e("launch wechatpay error", e);
        }

        // Reached only after a missing client or a caught exception; the success path has already
        // returned.
        sendResult(callbackSchemeId, "200", resultMsg);

    }

    /**
     * 处理结果返回回调
     */
    @Override
    public boolean handleIntent(Intent intent, IFusedPayEventHandler eventHandler) {

        // Without a handler there is nowhere to deliver the result, so false is returned and the
        // intent is not read.
        if (eventHandler == null) {
            return false;
        }

        FusedPayResult result = new FusedPayResult();
        // The extras fill a FusedPayResult that reaches the handler only if checkArgs accepts it;
        // the return value tells the caller whether delivery happened.
        result.fromBundle(intent.getExtras());

        if (result.checkArgs()) {
            eventHandler.onResponse(result);
            return true;
        } else {
            return false;
        }
    }
}
