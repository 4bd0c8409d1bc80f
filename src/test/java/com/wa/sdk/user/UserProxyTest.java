/*
 * Checks WAUserProxy against WAStubUser registered as the USR module of WINGA, GOOGLE, QIHU360 and
 * YSDK_QQ, plus a CANCEL channel whose login always cancels. setUp resets the login flow type to
 * default, turns LogUtil logging on and clears the logs, so each test starts from default login
 * and counts only its own lines. Tests rely on the component remembering who is signed in on each
 * channel, so call order within a test matters: log in before queries, and log out before checking
 * that they fail.
 */
package com.wa.sdk.user;

import static com.wa.sdk.Recorder.latestDialogTitle;
import static com.wa.sdk.Recorder.logsContaining;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wa.sdk.Recorder;
import com.wa.sdk.WAConstants;
import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.stub.WAStubUser;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAUser;
import com.wa.sdk.user.model.WAUserCenterResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * WAUserProxy with the user stand-in declared for WINGA, GOOGLE, QIHU360 and YSDK_QQ.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProxyTest {

    /** A sign-in whose login the user cancels. */
    public static class CancellingUser extends WAStubUser {
        /**
         * Overrides only login and reports cancel, so switchAccount on CANCEL sees a cancelled
         * sign-in.
         */
        @Override
        public void login(Activity activity, boolean isSwitch, WACallback<WALoginResult> callback, String extInfo) {
            callback.onCancel();
        }
    }

    /**
     * Lets one recorder serve as a WABindCallback and as a WAAccountCallback while recording like
     * a Recorder of WAResult.
     */
    static class ResultRecorder extends Recorder<WAResult> implements WABindCallback, WAAccountCallback {
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        WASdkProperties properties = WASdkProperties.getInstance();
        properties.init(activity);
        for (String channel : new String[] {"WINGA", "GOOGLE", "QIHU360", "YSDK_QQ"}) {
            properties.addComponent(new WAComponent(channel, "USR", WAStubUser.class.getName()));
        }
        properties.addComponent(new WAComponent("CANCEL", "USR", CancellingUser.class.getName()));
        // The flow type is static proxy state; resetting it stops a REBIND set by one test from
        // leaking into the next.
        WAUserProxy.setLoginFlowType(WAConstants.LOGIN_FLOW_TYPE_DEFAULT);
        LogUtil.setLogEnabled(true);
        ShadowLog.clear();
    }

    /**
     * Tests read the returned recorder at once, so they rely on login answering before it returns.
     */
    private Recorder<WALoginResult> login(String channel, String extInfo) {
        Recorder<WALoginResult> recorder = new Recorder<>();
        WAUserProxy.login(activity, channel, recorder, extInfo);
        return recorder;
    }

    private Recorder<WAUser> accountInfo(String platform) {
        Recorder<WAUser> recorder = new Recorder<>();
        WAUserProxy.getAccountInfo(activity, platform, recorder);
        return recorder;
    }

    @Test
    public void currChannelAndAvailability() {
        // GOOGLE is expected as the current user channel.
        assertEquals("GOOGLE", WAUserProxy.getCurrChannel());
        assertTrue(WAUserProxy.isAvailable("QIHU360"));
    }

    @Test
    public void loginPassesOrWrapsExtInfoAndRebindKeepsTheUser() {
        // Ordinary channels pass extInfo through unchanged. YSDK_QQ wraps it in JSON with the
        // platform name and the original under realExtInfo, using "" for null. An undeclared
        // channel gives -102.
        Recorder<WALoginResult> plain = login("WINGA", "{\"a\":1}");
        assertEquals("{\"a\":1}", plain.result.getExtInfo());
        assertEquals("{\"platform\":\"YSDK_QQ\",\"realExtInfo\":{\"a\":1}}", login("YSDK_QQ", "{\"a\":1}").result.getExtInfo());
        assertEquals("{\"platform\":\"YSDK_QQ\",\"realExtInfo\":\"\"}", login("YSDK_QQ", null).result.getExtInfo());
        assertEquals(-102, login("NOPE", null).code);

        // Each default login creates a new user id. With LOGIN_FLOW_TYPE_REBIND, login instead
        // returns the user already signed in on WINGA.
        String first = plain.result.getUserId();
        assertNotEquals(first, login("WINGA", null).result.getUserId());
        WAUserProxy.setLoginFlowType(WAConstants.LOGIN_FLOW_TYPE_REBIND);
        assertEquals(accountInfo("WINGA").result.getId(), login("WINGA", null).result.getUserId());
    }

    @Test
    public void switchAccountLogsOutAllAndLogsInAgain() {
        Recorder<WAResult> sessionInvalid = new Recorder<>();
        Recorder<WALoginResult> changed = new Recorder<>();
        // GOOGLE gets a session-invalid listener and QIHU360 a suspend-window change-account
        // listener. Switching on WINGA must fire only the first, and the GOOGLE session is gone
        // afterwards.
        WAUserProxy.setSessionInvalidListener("GOOGLE", sessionInvalid);
        WAUserProxy.setSuspendWindowChangeAccountListener(activity, "QIHU360", changed);
        login("GOOGLE", null);
        Recorder<WALoginResult> switched = new Recorder<>();
        WAUserProxy.switchAccount(activity, "WINGA", switched);
        assertEquals("success", switched.event);
        assertEquals("success", sessionInvalid.event);
        assertEquals("error", accountInfo("GOOGLE").event);
        assertNull(changed.event);

        // A cancelled login during a switch gives -203. Switching on QIHU360 fires its listener
        // with the same user id that the switch returns.
        WAUserProxy.switchAccount(activity, "CANCEL", switched);
        assertEquals(-203, switched.code);
        WAUserProxy.switchAccount(activity, "QIHU360", switched);
        assertEquals("success", changed.event);
        assertEquals(changed.result.getUserId(), switched.result.getUserId());
    }

    @Test
    public void logoutEntryInitAndClearCacheReachTheirComponents() {
        login("WINGA", null);
        login("GOOGLE", null);
        // clearLoginCache is expected to drop the WINGA login but not the GOOGLE one; logout then
        // drops GOOGLE too.
        WAUserProxy.clearLoginCache();
        assertEquals("error", accountInfo("WINGA").event);
        assertEquals("success", accountInfo("GOOGLE").event);
        WAUserProxy.logout(activity);
        assertEquals("error", accountInfo("GOOGLE").event);

        WAUserProxy.entryLoginInit(activity, new Intent("init"));
        // Five USR entries are registered, including CANCEL, whose class extends WAStubUser, so
        // entryLoginInit reaching each one gives five lines.
        assertEquals(5, logsContaining("WAStubUser entryLoginInit: Intent { act=init }"));
    }

    @Test
    public void loginUiAnswersThroughTheActivityResult() {
        Recorder<WALoginResult> recorder = new Recorder<>();
        // loginUI starts WAStubUser.LoginActivity for a result, and the callback answers only when
        // that request code is fed to WACommonProxy.onActivityResult. RESULT_CANCELED gives
        // cancel. A later RESULT_OK through the overload without an activity is handled (true) and
        // signs in the WINGA user.
        WAUserProxy.loginUI(activity, true, recorder);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WAStubUser.LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        WACommonProxy.onActivityResult(activity, started.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("cancel", recorder.event);
        assertTrue(WACommonProxy.onActivityResult(started.requestCode, Activity.RESULT_OK, null));
        assertEquals(accountInfo("WINGA").result.getId(), recorder.result.getUserId());
    }

    @Test
    public void bindingQueryUnbindAndNewAccount() {
        ResultRecorder bind = new ResultRecorder();
        // Binding needs a signed-in user, so after logout it gives onError.
        WAUserProxy.logout();
        WAUserProxy.bindingAccount(activity, "FACEBOOK", "ann", bind);
        assertEquals("error", bind.event);
        login("WINGA", null);
        WAUserProxy.bindingAccount(activity, "FACEBOOK", "ann", bind);
        assertTrue(WAUserProxy.isBoundPlatformAccount());
        Recorder<WAAccountResult> bound = new Recorder<>();
        WAUserProxy.queryBoundAccount(bound);
        assertEquals(Collections.singletonMap("FACEBOOK", "ann"), bound.result.getAccounts());

        Recorder<WAResult> unbind = new Recorder<>();
        // Unbinding checks the account name: bob is refused, and ann removes the only binding.
        WAUserProxy.unBindAccount("FACEBOOK", "bob", unbind);
        assertEquals("error", unbind.event);
        WAUserProxy.unBindAccount("FACEBOOK", "ann", unbind);
        assertEquals("success", unbind.event);
        assertFalse(WAUserProxy.isBoundPlatformAccount());

        // createNewAccount replaces the WINGA user, and the new user starts with no bound
        // accounts.
        WAUserProxy.bindingAccount(activity, "FACEBOOK", "ann", bind);
        Recorder<WALoginResult> created = new Recorder<>();
        WAUserProxy.createNewAccount(created);
        assertEquals(created.result.getUserId(), accountInfo("WINGA").result.getId());
        assertFalse(WAUserProxy.isBoundPlatformAccount());
    }

    @Test
    public void accountWindowsAndCanOpenFollowTheSignedInUser() {
        // With no one signed in, none of the three windows may open and real-name auth gives
        // onError. After a WINGA login all three are allowed.
        WAUserProxy.logout();
        assertFalse(WAUserProxy.canOpenAccountManager() || WAUserProxy.canOpenAccountSwitch()
                || WAUserProxy.canOpenRealNameAuth(activity));
        Recorder<WACertificationInfo> realName = new Recorder<>();
        WAUserProxy.openRealNameAuthManager(activity, realName);
        assertEquals("error", realName.event);

        String userId = login("WINGA", null).result.getUserId();
        assertTrue(WAUserProxy.canOpenAccountManager() && WAUserProxy.canOpenAccountSwitch()
                && WAUserProxy.canOpenRealNameAuth(activity));
        WAUserProxy.openRealNameAuthManager(activity, realName);
        assertEquals("success", realName.event);
        assertEquals("Real-name authentication", latestDialogTitle());
        // Each window shows a dialog with its own title, and the account-switch window signs in a
        // different user.
        ResultRecorder window = new ResultRecorder();
        WAUserProxy.openAccountManager(activity, window);
        assertEquals("Account manager", latestDialogTitle());
        WAUserProxy.openAccountCenter(activity, window);
        assertEquals("Account center", latestDialogTitle());
        assertEquals("success", window.event);
        Recorder<WALoginResult> switched = new Recorder<>();
        WAUserProxy.openAccountSwitchManager(activity, switched);
        assertEquals("Switch account", latestDialogTitle());
        assertNotEquals(userId, switched.result.getUserId());
    }

    @Test
    public void queriesAnswerForTheSignedInUserOr400() {
        // Queries answer for the user signed in on the channel. An undeclared channel gets 400
        // with a not-supported message, and after logout the state query gives onError.
        String userId = login("GOOGLE", null).result.getUserId();
        assertEquals(userId, accountInfo("GOOGLE").result.getId());
        Recorder<Integer> state = new Recorder<>();
        WAUserProxy.queryLoginUserAuthenticateState(activity, "GOOGLE", state);
        assertEquals(Integer.valueOf(WAConstants.REAL_NAME_STATUS_UNKNOWN), state.result);
        Recorder<WACertificationInfo> certification = new Recorder<>();
        WAUserProxy.queryUserCertificationInfo(activity, "GOOGLE", certification);
        assertEquals("success", certification.event);
        WAUserProxy.queryUserCertificationInfo(activity, "NOPE", certification);
        assertEquals(400, certification.code);
        assertEquals("Platform \"NOPE\" not supported!", certification.message);
        WAUserProxy.logout();
        WAUserProxy.queryLoginUserAuthenticateState(activity, "GOOGLE", state);
        assertEquals("error", state.event);
    }

    @Test
    public void roleDataNoticeAndReview() {
        // submitRoleData reaches only the named WINGA component, so one log line is expected.
        WAUserProxy.submitRoleData("WINGA", activity, Collections.<String, Object>singletonMap("level", 3));
        assertEquals(1, logsContaining("WAStubUser submitRoleData: {level=3}"));
        Recorder<WAUserCenterResult> notice = new Recorder<>();
        WAUserProxy.getUserCenterNotice(notice);
        assertEquals("success", notice.event);
        // Reset so the check proves that showUserCenterNoticeUI answered, not the earlier
        // getUserCenterNotice.
        notice.event = null;
        WAUserProxy.showUserCenterNoticeUI(activity, notice);
        assertEquals("User centre", latestDialogTitle());
        assertEquals("success", notice.event);
        Recorder<Boolean> review = new Recorder<>();
        // openReview is expected to answer TRUE and show a dialog titled Review.
        WAUserProxy.openReview(activity, review);
        assertEquals(Boolean.TRUE, review.result);
        assertEquals("Review", latestDialogTitle());
    }
}
