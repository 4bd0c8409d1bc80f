/*
 * Declares what a channel's user component provides: login, account switching and logout,
 * bound-account management, account and real-name windows, role data submission, user-centre
 * notices and review. Results come back through WACallback or its WAResult-typed subinterfaces
 * WABindCallback and WAAccountCallback; isBoundPlatformAccount and the can* methods answer
 * directly with a boolean.
 */
package com.wa.sdk.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAUser;
import com.wa.sdk.user.model.WAUserCenterResult;

import java.util.Map;

/**
 * The user module, implemented by a platform's component; WAUserProxy calls it.
 */
public interface WAIUser {

    /**
     * Takes an isSwitch flag where the proxy login called by ExampleActivity takes a channel; a
     * successful login yields a WALoginResult with the user id and ext info.
     */
    void login(Activity activity, boolean isSwitch, WACallback<WALoginResult> callback, String extInfo);

    void switchAccount(Activity activity, WACallback<WALoginResult> callback);

    /**
     * Two logout overloads, with and without an activity.
     */
    void logout();

    void logout(Activity activity);

    void entryLoginInit(Context context, Intent bundle);

    void clearLoginCache();

    void loginUI(Activity activity, boolean ifNeedNoGuest, WACallback<WALoginResult> callback);

    void bindingAccount(Activity activity, String loginChannel, String userName, WABindCallback callback);

    /**
     * The answer is a WAAccountResult mapping channel to user name; unBindAccount below takes such
     * a channel and user name pair.
     */
    void queryBoundAccount(boolean forceRefresh, WACallback<WAAccountResult> callback);

    void unBindAccount(String channel, String userName, WACallback<WAResult> callback);

    void createNewAccount(WACallback<WALoginResult> callback);

    void openAccountManager(Activity activity, WAAccountCallback callback);

    boolean isBoundPlatformAccount();

    void getAccountInfo(Activity activity, WACallback<WAUser> callback);

    void queryLoginUserAuthenticateState(Activity activity, WACallback<Integer> callback);

    void setSuspendWindowChangeAccountListener(Activity activity, WACallback<WALoginResult> callback);

    void setSessionInvalidListener(WACallback<WAResult> callback);

    void submitRoleData(Activity activity, Map<String, Object> params);

    void getUserCenterNoticeData(WACallback<WAUserCenterResult> callback);

    void showUserCenterNoticeUI(Context context, WACallback<WAUserCenterResult> callback);

    void queryUserCertificationInfo(Activity activity, WACallback<WACertificationInfo> callback);

    void openAccountCenter(Activity activity, WAAccountCallback callback);

    void openRealNameAuthManager(Activity activity, WACallback<WACertificationInfo> callback);

    boolean canOpenRealNameAuth(Activity activity);

    void openAccountSwitchManager(Activity activity, WACallback<WALoginResult> callback);

    boolean canOpenAccountSwitch();

    boolean canOpenAccountManager();

    void openReview(Activity activity, WACallback<Boolean> callback);
}
