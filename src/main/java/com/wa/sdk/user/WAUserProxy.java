/*
 * Routes user and account operations to per-channel WAIUser components, which it gets from
 * WAComponentFactory by channel name and the user module. Most methods look up one component; if
 * the lookup returns null they either report an error code through the callback or only log, and
 * otherwise they delegate. Account-management, cache, notice and real-name calls always use the WA
 * channel, openReview uses the Google channel, and login, account-info and listener calls use the
 * channel the caller passes. logout and entryLoginInit instead fan out to every user component
 * registered in WASdkProperties. switchAccount is built from those fan-out logouts followed by
 * login.
 */
package com.wa.sdk.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.common.utils.StringUtil;
import com.wa.sdk.common.utils.WAUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAUser;
import com.wa.sdk.user.model.WAUserCenterResult;

import java.util.Map;

/**
 * Keeps no state of its own; each method asks the factory for the component it needs at call time,
 * so availability depends only on what the factory and properties return.
 */
public final class WAUserProxy {

    /**
     * Shared SDK log tag used for every error logged here.
     */
    private static final String TAG = WAConstants.TAG;

    /**
     * True only when the factory yields a non-null user component for the channel, so callers can
     * test support before calling login.
     */
    public static boolean isAvailable(String channel) {
        return WAComponentFactory.createComponent(channel, WAConstants.MODULE_USER) != null;
    }

    public static String getCurrChannel() {
        // Returns the first registered user channel that is not WA, WeChat or QQ, in the key order
        // of the returned map. For example, channels {WA, QQ, X} give X. If only those three are
        // registered, the manifest meta-data under CHANNEL_CONFIG_MARK is used, and an empty or
        // missing mark yields "".
        Map<String, WAComponent> userComponents = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        // With no user components at all, "" is returned without reading the manifest.
        if (userComponents.isEmpty()) {
            return "";
        }
        for (String channel : userComponents.keySet()) {
            if (!channel.equals(WAConstants.CHANNEL_WA)
                    && !channel.equals(WAConstants.CHANNEL_WECHAT)
                    && !channel.equals(WAConstants.CHANNEL_QQ)) {
                return channel;
            }
        }
        // Reached only when every registered channel is WA, WeChat or QQ.
        String mark = WAUtil.getMataDataFromManifest(WASdkProperties.getInstance().getApplicationContext(), WAConstants.CHANNEL_CONFIG_MARK);
        if(!StringUtil.isEmpty(mark)){
            return mark;
        }
        return "";
    }

    /**
     * Stores the value in the shared properties singleton; it has an effect only where components
     * read it back.
     */
    public static void setLoginFlowType(int loginFlowType) {
        WASdkProperties.getInstance().setLoginFlowType(loginFlowType);
    }

    public static void login(Activity activity, String channel, WACallback<WALoginResult> callback, String realExtInfo) {
        // An unknown channel reports -102 through the callback and never reaches a component.
        WAIUser user = (WAIUser)WAComponentFactory.createComponent(channel, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(-102, "Login api not supported for "+channel+" platform : load api failed", null, null);
            }
            return;
        }
        // For channels starting with the YSDK prefix, realExtInfo is wrapped in a JSON object with
        // the channel. For channel c and realExtInfo {"a":1}, this gives
        // {"platform":"c","realExtInfo":{"a":1}}. realExtInfo is inserted unquoted, so it must
        // already be a JSON value; null or empty becomes "".
        StringBuffer extInfoBuffer = new StringBuffer();
        if(channel.startsWith(WAConstants.CHANNEL_YSDK)) {
            extInfoBuffer.append("{");
            extInfoBuffer.append("\"platform\":\"" + channel + "\"");
            extInfoBuffer.append(",\"realExtInfo\":" + (StringUtil.isEmpty(realExtInfo) ? "\"\"" : realExtInfo));
            extInfoBuffer.append("}");
        }
        // The buffer is non-empty only on the YSDK path, so other channels get realExtInfo
        // unchanged, even when it is null. The boolean passed to the component is always false
        // here.
        user.login(activity, false, callback, extInfoBuffer.length() > 0 ? extInfoBuffer.toString() : realExtInfo);
    }

    /**
     * 切换账号
     * @param activity
     * @param channel
     */
    public static void switchAccount(Activity activity, String channel, WACallback<WALoginResult> callback) {
        // Only QIHU360 delegates to the component's own switchAccount; every other channel is
        // handled here as logout followed by login.
        boolean isNeedHandleByCustom = true;
        if (WAConstants.CHANNEL_QIHU360.equals(channel)) {
            isNeedHandleByCustom = false;
        }
        if(isNeedHandleByCustom){
            // Logs out every registered user component, not just the target channel, before
            // starting the new login with no ext info.
            logout();
            login(activity, channel, new WACallback<WALoginResult>() {
                @Override
                public void onSuccess(int code, String msg, WALoginResult result) {
                    if(callback != null){
                        callback.onSuccess(code, msg, result);
                    }
                }

                @Override
                public void onCancel() {
                    if(callback != null){
                        //登录取消
                        callback.onError(-203, "Login failed!", null, null);
                    }
                }

                @Override
                public void onError(int code, String msg, WALoginResult result, Throwable e) {
                    // Errors, including the original code and throwable, pass through unchanged.
                    if(callback != null){
                        callback.onError(code, msg, result, e);
                    }
                }
            }, null);
        }else{
            // QIHU360 path: a missing component is both logged and reported as -102.
            WAIUser user = (WAIUser) WAComponentFactory.createComponent(channel, WAConstants.MODULE_USER);
            if (user == null) {
                LogUtil.e(TAG, "Login platform QIHU360 not supported!");
                if (callback != null) {
                    callback.onError(-102, "Login platform QIHU360 not supported!", null, null);
                }
                return;
            }
            user.switchAccount(activity, callback);
        }
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // Each registered entry is looked up again through the factory by its platform and module;
        // entries the factory cannot build are skipped silently.
        Map<String, WAComponent> userComponents = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        for(WAComponent component : userComponents.values()){
            WAIUser user = (WAIUser)WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if(user != null){
                user.logout();
            }
        }
    }

    /**
     * 退出登录
     * @param activity
     */
    public static void logout(Activity activity) {
        // Same fan-out as logout(), but passes the activity to each component's activity variant.
        Map<String, WAComponent> userComponents = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        for(WAComponent component : userComponents.values()){
            WAIUser user = (WAIUser)WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if(user != null){
                user.logout(activity);
            }
        }
    }

    /**
     * 进入游戏，初始化登录接口
     * @param context
     * @param bundle
     */
    public static void entryLoginInit(Context context, Intent bundle) {
        // Hands the same context and intent to every registered user component, in map iteration
        // order.
        Map<String, WAComponent> userComponents = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        for(WAComponent component : userComponents.values()){
            WAIUser user = (WAIUser)WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if(user != null){
                user.entryLoginInit(context, bundle);
            }
        }
    }

    /**
     * 清除登录缓存
     */
    public static void clearLoginCache() {
        // Touches only the WA component; it does nothing when WA is not available.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if(user == null){
            return;
        }
        user.clearLoginCache();
    }

    /**
     * 使用WA账号界面登录
     */
    public static void loginUI(Activity activity, boolean ifNeedNoGuest, WACallback<WALoginResult> callback) {
        // UI login always goes through WA, whatever channel is current; a missing component
        // reports -102.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(-102, "Login api not supported ui login : load api failed", null, null);
            }
            return;
        }
        user.loginUI(activity, ifNeedNoGuest, callback);
    }

    public static void bindingAccount(Activity activity, String loginChannel, String userName, WABindCallback callback) {
        // When WA is missing, the callback is not invoked; the error is logged only if a callback
        // was supplied.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if(callback != null) {
                LogUtil.e(TAG, "WAUserProxy--" + "WA account manager not supported");
            }
            return;
        }
        user.bindingAccount(activity, loginChannel, userName, callback);
    }

    /**
     * 获取用户绑定过的所有账号信息
     * @param callback
     */
    public static void queryBoundAccount(WACallback<WAAccountResult> callback) {
        // Always passes true as the first argument to the component. When WA is missing, it
        // behaves like bindingAccount: it logs only and gives no callback.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if(callback != null) {
                LogUtil.e(TAG, "WAUserProxy--" + "WA account manager not supported");
            }
            return;
        }
        user.queryBoundAccount(true, callback);
    }

    /**
     * 解绑账号
     * @param channel
     * @param userName
     * @param callback
     */
    public static void unBindAccount(String channel, String userName, WACallback<WAResult> callback) {
        // Unbinds through the WA component with the caller's channel and user name. When WA is
        // missing, it logs without a callback.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if(callback != null) {
                LogUtil.e(TAG, "WAUserProxy--" + "WA account manager not supported");
            }
            return;
        }
        user.unBindAccount(channel,userName,callback);
    }


    /**
     * 创建一个新的用户
     * @param callback
     */
    public static void createNewAccount(WACallback<WALoginResult> callback){
        // Creates the account through WA. When WA is missing, the callback receives nothing.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if(callback != null) {
                LogUtil.e(TAG, "WAUserProxy--" + "WA account manager not supported");
            }
            return;
        }
        user.createNewAccount(callback);
    }

    /**
     * 打开帐号管理界面
     * @param activity
     * @param callback
     */
    public static void openAccountManager(Activity activity,WAAccountCallback callback) {
        // Opens the WA account manager UI. When WA is missing, it only logs, and only if a
        // callback was given.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if(callback != null) {
                LogUtil.e(TAG, "WAUserProxy--" + "WA account manager not supported");
            }
            return;
        }
        user.openAccountManager(activity,callback);
    }

    /**
     * 查询当前账户是否是绑定了平台账号
     * @return
     */
    public static boolean isBoundPlatformAccount() {
        // Returns false when the WA component is missing, which looks the same as "not bound".
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            return false;
        }
        return user.isBoundPlatformAccount();

    }

    /**
     * 获取当前平台登录用户
     */
    public static void getAccountInfo(Activity activity, String platform, WACallback<WAUser> callback) {
        // Uses the caller's platform. Unlike login's -102, an unknown platform reports code 400
        // and is logged even without a callback.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(platform, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not supported!", null, null);
            }
            LogUtil.e(TAG, "Get account info failed: Platform \"" + platform + "\" not found");
            return;
        }
        user.getAccountInfo(activity, callback);
    }

    /**
     * 查询当前平台用户实名认证状态
     * @param activity 之前登录的activity
     * @param platform 平台
     * @param callback
     */
    public static void queryLoginUserAuthenticateState(Activity activity, String platform, WACallback<Integer> callback){
        // Same lookup and 400 error pattern as getAccountInfo. The Integer result's meaning is
        // defined by the component.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(platform, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not supported!", null, null);
            }
            LogUtil.e(TAG, "Query loginUser authenticate state failed: Platform \"" + platform + "\" not found");
            return;
        }
        user.queryLoginUserAuthenticateState(activity, callback);
    }

    /**
     * 设置切换账号监听
     * @param activity 之前登录的activity
     * @param platform 指定平台
     * @param callback
     */
    public static void setSuspendWindowChangeAccountListener(Activity activity, String platform, WACallback<WALoginResult> callback) {
        // Registers the listener on the named platform's component. An unknown platform gets 400
        // and a log entry.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(platform, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not supported!", null, null);
            }
            LogUtil.e(TAG, "Set suspend window change account listener failed: Platform \"" + platform + "\" not found");
            return;
        }
        user.setSuspendWindowChangeAccountListener(activity, callback);
    }

    public static void setSessionInvalidListener(String platform, WACallback<WAResult> callback){
        // No activity is needed. An unknown platform is reported as 400 and logged.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(platform, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not supported!", null, null);
            }
            LogUtil.e(TAG, "Set session invalid listener failed: Platform \"" + platform + "\" not found");
            return;
        }
        user.setSessionInvalidListener(callback);
    }

    /**
     * 提交角色数据
     * @param activity
     * @param params
     */
    public static void submitRoleData(String platform,final Activity activity, Map<String, Object> params) {
        // There is no callback, so a missing platform can only be seen in the log.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(platform, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(TAG, "Submit role data failed: Platform \"" + platform + "\" not found");
            return;
        }
        user.submitRoleData(activity, params);
    }

    /**
     * 获取用户中心消息提示
     * @param callback
     */
    public static void getUserCenterNotice(WACallback<WAUserCenterResult> callback) {
        // The error message contains the literal text WAConstants.CHANNEL_WA, not the constant's
        // value.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"WAConstants.CHANNEL_WA\" not supported!", null, null);
            }
            LogUtil.e(TAG, "WAUserProxy--" + "WA get user center Notice not supported");
            return;
        }
        user.getUserCenterNoticeData(callback);
    }

    /**
     * 显示用户中心消息提示UI
     * @param context
     * @param callback
     */
    public static void showUserCenterNoticeUI(Context context, WACallback<WAUserCenterResult> callback) {
        // Same WA lookup and 400 error as getUserCenterNotice, but delegates to the component's UI
        // method with a context.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"WAConstants.CHANNEL_WA\" not supported!", null, null);
            }
            LogUtil.e(TAG, "WAUserProxy--" + "WA show user center ui not supported");
            return;
        }
        user.showUserCenterNoticeUI(context, callback);
    }

    public static void queryUserCertificationInfo(Activity activity, String platform, WACallback<WACertificationInfo> callback){
        // Reuses the authenticate-state log text. A missing platform gets 400 through the
        // callback.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(platform, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not supported!", null, null);
            }
            LogUtil.e(TAG, "Query loginUser authenticate state failed: Platform \"" + platform + "\" not found");
            return;
        }
        user.queryUserCertificationInfo(activity, callback);
    }

    /**
     * 打开AccountCenter
     * @param activity
     * @param callback
     */
    public static void openAccountCenter(Activity activity,WAAccountCallback callback) {
        // A missing WA component is only logged, and the callback is not notified.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(TAG, "WAUserProxy--" + "WA AccountCenter not supported");
            return;
        }
        user.openAccountCenter(activity, callback);
    }

    /**
     * 实名认证管理
     * @param activity
     * @param callback
     */
    public static void openRealNameAuthManager(Activity activity, WACallback<WACertificationInfo> callback) {
        // As with openAccountCenter, a missing WA component leaves the callback uncalled.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(TAG, "WAUserProxy--" + "WA RealNameAuth not supported");
            return;
        }
        user.openRealNameAuthManager(activity, callback);
    }

    /**
     * 是否可以使用实名认证
     * @param activity
     * @return
     */
    public static boolean canOpenRealNameAuth(Activity activity) {
        // Returns false and logs when WA is missing; otherwise the component decides.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(TAG, "WAUserProxy--" + "WA RealNameAuth not supported");
            return false;
        }
        return user.canOpenRealNameAuth(activity);
    }

    /**
     * 切换账号
     * @param activity
     * @param callback
     */
    public static void openAccountSwitchManager(Activity activity, WACallback<WALoginResult> callback) {
        // This switch goes through WA's own switch manager and does not use the logout-then-login
        // path of switchAccount.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(TAG, "WAUserProxy--" + "WA AccountSwitch not supported");
            return;
        }
        user.openAccountSwitchManager(activity, callback);
    }

    /**
     * 是否可以使用切换账号
     * @return
     */
    public static boolean canOpenAccountSwitch() {
        // Returns false and logs when WA is missing.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(TAG, "WAUserProxy--" + "WA canOpenAccountSwitch not supported");
            return false;
        }
        return user.canOpenAccountSwitch();
    }

    /**
     * 是否可以使用登录管理
     * @return
     */
    public static boolean canOpenAccountManager() {
        // Returns false and logs when WA is missing.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(TAG, "WAUserProxy--" + "WA canOpenAccountManager not supported");
            return false;
        }
        return user.canOpenAccountManager();
    }

    /**
     * 打开评论
     * @param activity
     * @param callback
     */
    public static void openReview(Activity activity, WACallback<Boolean> callback) {
        // Uses the Google user component rather than WA. When it is missing, the callback is never
        // called.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_GOOGLE, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(TAG, "WAUserProxy--" + "WA openReview not supported");
            return;
        }
        user.openReview(activity, callback);
    }


}
