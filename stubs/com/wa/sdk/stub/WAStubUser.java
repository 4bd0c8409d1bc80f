/*
 * Each method that takes a callback answers it before returning, except loginUI, which registers a
 * handler under REQUEST_CODE_LOGIN and answers only when LoginActivity's result comes back through
 * WACallbackManager, and the two listener setters, which just store theirs. signIn increments the
 * counter into a new user id and clears the bound accounts. So login under the rebind flow type
 * keeps an existing id, while other login flows, switchAccount and createNewAccount start a fresh
 * user with no bindings. logout and clearLoginCache both drop the id, but only logout notifies the
 * session listener.
 */
package com.wa.sdk.stub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WACallbackManager;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.WAIUser;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAUser;
import com.wa.sdk.user.model.WAUserCenterResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN, not the real service: a plain stand-in for a platform's sign-in service, for tests
 * and the example. It keeps the signed-in user id (a counter), the bound accounts and the two
 * listeners, and answers each call at once through its callback. No network, threads or files.
 */
public class WAStubUser implements WAIUser {

    /** The request code of the login screen that loginUI starts. */
    public static final int REQUEST_CODE_LOGIN = 0x5701;

    private static final int CODE_OK = 200;
    private static final int CODE_NOT_LOGIN = 401;
    private static final int CODE_NOT_FOUND = 404;

    private int mUserCounter = 0;
    private String mUserId;
    private final Map<String, String> mBoundAccounts = new LinkedHashMap<>();
    private WACallback<WALoginResult> mChangeAccountListener;
    private WACallback<WAResult> mSessionInvalidListener;

    @Override
    public void login(Activity activity, boolean isSwitch, WACallback<WALoginResult> callback, String extInfo) {
        boolean rebind = WASdkProperties.getInstance().getLoginFlowType() == WAConstants.LOGIN_FLOW_TYPE_REBIND;
        if (!rebind || mUserId == null) {
            signIn();
        }
        callback.onSuccess(CODE_OK, "Login success", new WALoginResult(CODE_OK, "Login success", mUserId, extInfo));
    }

    @Override
    public void switchAccount(Activity activity, WACallback<WALoginResult> callback) {
        WALoginResult result = new WALoginResult(CODE_OK, "Switch success", signIn(), null);
        if (mChangeAccountListener != null) {
            mChangeAccountListener.onSuccess(CODE_OK, result.getMessage(), result);
        }
        callback.onSuccess(CODE_OK, result.getMessage(), result);
    }

    @Override
    public void logout() {
        mUserId = null;
        if (mSessionInvalidListener != null) {
            mSessionInvalidListener.onSuccess(CODE_OK, "Logged out", new WAResult(CODE_OK, "Logged out"));
        }
    }

    @Override
    public void logout(Activity activity) {
        logout();
    }

    @Override
    public void entryLoginInit(Context context, Intent bundle) {
        LogUtil.d(WAConstants.TAG, "WAStubUser entryLoginInit: " + bundle);
    }

    @Override
    public void clearLoginCache() {
        mUserId = null;
    }

    @Override
    public void loginUI(Activity activity, boolean ifNeedNoGuest, final WACallback<WALoginResult> callback) {
        WACallbackManager.getInstance().registerCallbackImpl(REQUEST_CODE_LOGIN, new WACallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    String userId = signIn();
                    callback.onSuccess(CODE_OK, "Login success", new WALoginResult(CODE_OK, "Login success", userId, null));
                } else {
                    callback.onCancel();
                }
            }
        });
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_CODE_LOGIN);
    }

    @Override
    public void bindingAccount(Activity activity, String loginChannel, String userName, WABindCallback callback) {
        if (mUserId == null) {
            callback.onError(CODE_NOT_LOGIN, "No user signed in", null, null);
            return;
        }
        mBoundAccounts.put(loginChannel, userName);
        callback.onSuccess(CODE_OK, "Bound", new WAResult(CODE_OK, "Bound"));
    }

    @Override
    public void queryBoundAccount(boolean forceRefresh, WACallback<WAAccountResult> callback) {
        callback.onSuccess(CODE_OK, "Bound accounts",
                new WAAccountResult(CODE_OK, "Bound accounts", new LinkedHashMap<>(mBoundAccounts)));
    }

    @Override
    public void unBindAccount(String channel, String userName, WACallback<WAResult> callback) {
        if (userName == null || !userName.equals(mBoundAccounts.get(channel))) {
            callback.onError(CODE_NOT_FOUND, "Account not bound: " + channel, null, null);
            return;
        }
        mBoundAccounts.remove(channel);
        callback.onSuccess(CODE_OK, "Unbound", new WAResult(CODE_OK, "Unbound"));
    }

    @Override
    public void createNewAccount(WACallback<WALoginResult> callback) {
        callback.onSuccess(CODE_OK, "Account created", new WALoginResult(CODE_OK, "Account created", signIn(), null));
    }

    @Override
    public void openAccountManager(Activity activity, WAAccountCallback callback) {
        showWindow(activity, "Account manager");
        callback.onSuccess(CODE_OK, "Closed", new WAResult(CODE_OK, "Closed"));
    }

    @Override
    public boolean isBoundPlatformAccount() {
        return !mBoundAccounts.isEmpty();
    }

    @Override
    public void getAccountInfo(Activity activity, WACallback<WAUser> callback) {
        if (mUserId == null) {
            callback.onError(CODE_NOT_LOGIN, "No user signed in", null, null);
            return;
        }
        callback.onSuccess(CODE_OK, "Account info", new WAUser(mUserId));
    }

    @Override
    public void queryLoginUserAuthenticateState(Activity activity, WACallback<Integer> callback) {
        if (mUserId == null) {
            callback.onError(CODE_NOT_LOGIN, "No user signed in", null, null);
            return;
        }
        callback.onSuccess(CODE_OK, "Authenticate state", WAConstants.REAL_NAME_STATUS_UNKNOWN);
    }

    @Override
    public void setSuspendWindowChangeAccountListener(Activity activity, WACallback<WALoginResult> callback) {
        mChangeAccountListener = callback;
    }

    @Override
    public void setSessionInvalidListener(WACallback<WAResult> callback) {
        mSessionInvalidListener = callback;
    }

    @Override
    public void submitRoleData(Activity activity, Map<String, Object> params) {
        LogUtil.d(WAConstants.TAG, "WAStubUser submitRoleData: " + params);
    }

    @Override
    public void getUserCenterNoticeData(WACallback<WAUserCenterResult> callback) {
        callback.onSuccess(CODE_OK, "No notice", new WAUserCenterResult(CODE_OK, "No notice"));
    }

    @Override
    public void showUserCenterNoticeUI(Context context, WACallback<WAUserCenterResult> callback) {
        showWindow(context, "User centre");
        getUserCenterNoticeData(callback);
    }

    @Override
    public void queryUserCertificationInfo(Activity activity, WACallback<WACertificationInfo> callback) {
        if (mUserId == null) {
            callback.onError(CODE_NOT_LOGIN, "No user signed in", null, null);
            return;
        }
        callback.onSuccess(CODE_OK, "Certification info", new WACertificationInfo());
    }

    @Override
    public void openAccountCenter(Activity activity, WAAccountCallback callback) {
        showWindow(activity, "Account center");
        callback.onSuccess(CODE_OK, "Closed", new WAResult(CODE_OK, "Closed"));
    }

    @Override
    public void openRealNameAuthManager(Activity activity, WACallback<WACertificationInfo> callback) {
        showWindow(activity, "Real-name authentication");
        queryUserCertificationInfo(activity, callback);
    }

    @Override
    public boolean canOpenRealNameAuth(Activity activity) {
        return mUserId != null;
    }

    @Override
    public void openAccountSwitchManager(Activity activity, WACallback<WALoginResult> callback) {
        showWindow(activity, "Switch account");
        switchAccount(activity, callback);
    }

    @Override
    public boolean canOpenAccountSwitch() {
        return mUserId != null;
    }

    @Override
    public boolean canOpenAccountManager() {
        return mUserId != null;
    }

    @Override
    public void openReview(Activity activity, WACallback<Boolean> callback) {
        showWindow(activity, "Review");
        callback.onSuccess(CODE_OK, "Review shown", true);
    }

    /** Signs in a new user, who has no bound accounts yet. */
    private String signIn() {
        mUserId = String.valueOf(++mUserCounter);
        mBoundAccounts.clear();
        return mUserId;
    }

    private static void showWindow(Context context, String title) {
        new AlertDialog.Builder(context).setTitle(title).setPositiveButton(android.R.string.ok, null).show();
    }

    /** The stand-in's login screen: signs in (RESULT_OK) or cancels (RESULT_CANCELED). */
    public static class LoginActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            new AlertDialog.Builder(this).setTitle("Sign in")
                    .setPositiveButton("Sign in", (dialog, which) -> finishWith(RESULT_OK))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> finishWith(RESULT_CANCELED))
                    .show();
        }

        private void finishWith(int resultCode) {
            setResult(resultCode);
            finish();
        }
    }
}
