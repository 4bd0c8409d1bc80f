/*
 * Exercises the sdk's shared singletons in one fixed order. WASdkProperties, WAComponentFactory,
 * LogUtil and WACallbackManager keep their state from test to test, so later tests rely on what
 * earlier ones declared or switched on. Test a starts from an empty registry and checks how the
 * proxies pick a current channel. The others cover logging of a missing app wall, factory caching
 * and proxy errors, retrying a failed load, and the callback manager.
 */
package com.wa.sdk;

import static com.wa.sdk.Recorder.logsContaining;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.wa.sdk.apw.WAApwProxy;
import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WACallbackManager;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.social.WASocialProxy;
import com.wa.sdk.stub.WAStubApw;
import com.wa.sdk.stub.WAStubCommon;
import com.wa.sdk.user.WAUserProxy;
import com.wa.sdk.user.model.WALoginResult;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The component registry and factory, the proxies' reports of a missing component, the callback
 * manager and the current user channel. Runs in name order: the first test needs an empty registry.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CoreTest {

    private static void declare(String plaf, String module, String className) {
        WASdkProperties.getInstance().addComponent(new WAComponent(plaf, module, className));
    }

    @Test
    public void a_currChannelSkipsExcludedChannelsThenReadsTheManifestMark() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The test expects that removing the mark later changes the user channel, so the Bundle it
        // edits must be the one installed on the application info here.
        WASdkProperties.getInstance().init(context);
        Bundle metaData = new Bundle();
        metaData.putString("com.wa.sdk.CHANNEL_CONFIG_MARK", "MARKED");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        // With no USR or SOC declarations, both proxies give an empty string; a SOC declaration
        // for WINGA then becomes the social channel.
        assertEquals("", WAUserProxy.getCurrChannel());
        assertEquals("", WASocialProxy.getCurrChannel());
        declare("WINGA", "SOC", "no.such.Social");
        assertEquals("WINGA", WASocialProxy.getCurrChannel());

        declare("WINGA", "USR", "no.such.User");
        declare("WECHAT", "USR", "no.such.User");
        declare("QQ", "USR", "no.such.User");
        // With only WINGA, WECHAT and QQ declared for USR, the user proxy is expected to pass over
        // them and use the manifest mark, and to give "" once that mark is gone.
        assertEquals("MARKED", WAUserProxy.getCurrChannel());
        metaData.remove("com.wa.sdk.CHANNEL_CONFIG_MARK");
        assertEquals("", WAUserProxy.getCurrChannel());

        declare("GOOGLE", "USR", "no.such.User");
        declare("VK", "USR", "no.such.User");
        // GOOGLE, the first of the newly declared channels in declaration order, is expected to
        // win over VK; the registry's LinkedHashMap keeps that order.
        assertEquals("GOOGLE", WAUserProxy.getCurrChannel());
    }

    @Test
    public void c_factoryCreatesOnceAndGivesNullForUndeclaredOrMissingClass() {
        // WAAPW/APW names a real stub class, so the first call creates it and the second returns
        // the cached instance; an undeclared channel gives null.
        declare("WAAPW", "APW", WAStubApw.class.getName());
        Object apw = WAComponentFactory.createComponent("WAAPW", "APW");
        assertTrue(apw instanceof WAStubApw);
        assertSame(apw, WAComponentFactory.createComponent("WAAPW", "APW"));
        assertNull(WAComponentFactory.createComponent("NOPE", "APW"));

        Recorder<WALoginResult> undeclared = new Recorder<>();
        // The proxy is expected to report an undeclared channel with code -102, and WECHAT,
        // declared in test a with an unloadable class, with a load-failed message.
        WAUserProxy.login(null, "NOPE", undeclared, null);
        assertEquals(-102, undeclared.code);
        Recorder<WALoginResult> missing = new Recorder<>();
        WAUserProxy.login(null, "WECHAT", missing, null);
        assertEquals("Login api not supported for WECHAT platform : load api failed", missing.message);
        assertFalse(WAUserProxy.isAvailable("WECHAT"));
    }

    @Test
    public void d_missingCommonComponentIsReportedAndTriedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        declare("WINGA", "CMN", "no.such.Common");
        // Runs after test b left LogUtil switched on.
        WACommonProxy.enableLogcat(activity);
        assertTrue(logsContaining("Logcat dose not supported") > 0);
        assertFalse(WACommonProxy.onRequestPermissionsResult(activity, 1, new String[0], new int[0]));
        Recorder<String> link = new Recorder<>();
        WACommonProxy.getAppUpdateLink(link);
        assertEquals("error", link.event);
        assertEquals(400, link.code);
        assertEquals("WINGA platform not support module CMN", link.message);

        // Redeclaring with the stub class lets the same call succeed, because the factory caches
        // only successful creations.
        declare("WINGA", "CMN", WAStubCommon.class.getName());
        WACommonProxy.getAppUpdateLink(link);
        assertEquals("success", link.event);
    }

    @Test
    public void b_missingAppWallIsLoggedOnlyWhileLogcatIsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // LogUtil starts switched off and no app wall is declared before test c, so this first
        // call must leave no message.
        ShadowLog.clear();
        WAApwProxy.showEntryFlowIcon(activity);
        assertFalse(logsContaining("App wall module dose not supported") > 0);
        LogUtil.setLogEnabled(true);
        WAApwProxy.hideEntryFlowIcon(activity);
        assertTrue(logsContaining("App wall module dose not supported") > 0);
        assertEquals(Log.ERROR, ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).type);
    }

    @Test
    public void e_callbackManagerTakesOnlyRegisteredCodes() {
        final int[] got = {0};
        // The handler stores the result code it is given for request code 7.
        WACallbackManager.getInstance().registerCallbackImpl(7, (resultCode, data) -> got[0] = resultCode);
        assertTrue(WACallbackManager.getInstance().onActivityResult(7, Activity.RESULT_OK, new Intent()));
        assertEquals(Activity.RESULT_OK, got[0]);
        // Code 8 has no handler, so the manager returns false and the stored value stays
        // RESULT_OK.
        assertFalse(WACallbackManager.getInstance().onActivityResult(8, Activity.RESULT_CANCELED, null));
        assertEquals(Activity.RESULT_OK, got[0]);
        // The USR declaration made in test a is still present, since the singleton registry is
        // never reset between tests.
        assertNotNull(WASdkProperties.getInstance().getComponent("WINGA", "USR"));
    }
}
