/*
 * Exercises WACommonProxy and WAApwProxy under Robolectric against a plain Activity, whose content
 * view gains or loses children as floating views are shown or hidden. setUp registers WAStubCommon
 * as the CMN module of WINGA and HUAWEI, a BROKEN entry whose class name does not load, and
 * WAStubApw as the APW module. It then turns logcat on and clears the captured logs, so each test
 * counts only its own lines. The tests cover logging, the permission flow, the update link,
 * routing to one named channel, lifecycle calls fanned out to every component, and the app-wall
 * icon.
 */
package com.wa.sdk.common;

import static com.wa.sdk.Recorder.latestDialogTitle;
import static com.wa.sdk.Recorder.logsContaining;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.wa.sdk.Recorder;
import com.wa.sdk.apw.WAApwProxy;
import com.wa.sdk.common.model.WACallbackManager;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.stub.WAStubApw;
import com.wa.sdk.stub.WAStubCommon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * WACommonProxy with the common stand-in declared for WINGA and HUAWEI (and BROKEN, whose class is
 * missing), and WAApwProxy with the app-wall stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonProxyTest {

    private Activity activity;
    private ViewGroup content;
    /**
     * One-slot array so the lambda below can store the latest permission answer as "permission
     * granted", e.g. "android.permission.CAMERA true".
     */
    private final String[] answer = new String[1];
    private final WAPermissionCallback permissionCallback = (permission, granted) -> answer[0] = permission + " " + granted;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        WASdkProperties properties = WASdkProperties.getInstance();
        properties.init(activity);
        properties.addComponent(new WAComponent("WINGA", "CMN", WAStubCommon.class.getName()));
        properties.addComponent(new WAComponent("HUAWEI", "CMN", WAStubCommon.class.getName()));
        properties.addComponent(new WAComponent("BROKEN", "CMN", "no.such.Common"));
        properties.addComponent(new WAComponent("WAAPW", "APW", WAStubApw.class.getName()));
        // Clearing after enabling means lines written during setup are not counted by the tests.
        WACommonProxy.enableLogcat(activity);
        ShadowLog.clear();
    }

    @Test
    public void logcatSwitchesAndLogsGoThrough() {
        // With logcat on, log and logEvent are each expected to produce exactly one matching line,
        // and logEvent joins its arguments as "Event: battle, win, 3, boss".
        WACommonProxy.log("GAME", "hello");
        WACommonProxy.logEvent("battle", "win", 3, "boss");
        assertEquals(1, logsContaining("hello"));
        assertEquals(1, logsContaining("Event: battle, win, 3, boss"));
        // After disableLogcat, log is expected to write nothing that can be found.
        WACommonProxy.disableLogcat(activity);
        WACommonProxy.log("GAME", "hidden");
        assertEquals(0, logsContaining("hidden"));
    }

    @Test
    public void permissionGrantedAtOnceOrRequestedAndAnswered() {
        // CAMERA is granted up front, so the callback is expected to answer at once with true.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WACommonProxy.checkSelfPermission(activity, Manifest.permission.CAMERA, permissionCallback);
        assertEquals(Manifest.permission.CAMERA + " true", answer[0]);

        answer[0] = null;
        // RECORD_AUDIO is not granted, so the proxy is expected to start a request, and the answer
        // stays null until a result is handed back.
        WACommonProxy.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO, permissionCallback);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // A request code one off from the proxy's own is expected to be refused (false) and leave
        // the callback untouched. Only the matching code is handled, and it reports the denial as
        // false.
        assertFalse(WACommonProxy.onRequestPermissionsResult(activity, request.requestCode + 1,
                request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED}));
        assertNull(answer[0]);
        assertTrue(WACommonProxy.onRequestPermissionsResult(activity, request.requestCode,
                request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED}));
        assertEquals(Manifest.permission.RECORD_AUDIO + " false", answer[0]);
    }

    @Test
    public void manualPermissionShowsTheDialogFirst() {
        // The overload taking true, a title and a message shows an explanatory dialog first, so no
        // permission request exists until the positive button is clicked.
        WACommonProxy.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS, true, "Contacts", "To find friends",
                permissionCallback);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Contacts", latestDialogTitle());
        assertEquals("To find friends", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the click runs before the request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void appUpdateLinkIsTheStoreLinkOfThePackage() {
        Recorder<String> link = new Recorder<>();
        WACommonProxy.getAppUpdateLink(link);
        assertEquals("market://details?id=" + activity.getPackageName(), link.result);
    }

    @Test
    public void channelCallsReachTheNamedComponentAndStopAtEitherGate() {
        // Counts children first, so the checks are relative to whatever the content view already
        // holds.
        int children = content.getChildCount();
        // NOPE is not declared and BROKEN's class does not load; these are the two gates the test
        // name refers to, and neither call may add a view.
        WACommonProxy.floatView(activity, "NOPE", true);
        WACommonProxy.floatView(activity, "BROKEN", true);
        assertEquals(children, content.getChildCount());
        // HUAWEI reaches WAStubCommon, where floatView true is expected to add one child and false
        // to remove it.
        WACommonProxy.floatView(activity, "HUAWEI", true);
        assertEquals(children + 1, content.getChildCount());
        WACommonProxy.floatView(activity, "HUAWEI", false);
        assertEquals(children, content.getChildCount());

        // Only the HUAWEI call reaches a component, so exactly one log line is expected.
        WACommonProxy.getAnnouncementInfo(activity, "BROKEN");
        WACommonProxy.getAnnouncementInfo(activity, "HUAWEI");
        assertEquals(1, logsContaining("WAStubCommon getAnnouncementInfo"));
        Recorder<WAResult> adPage = new Recorder<>();
        // Calls to unreachable channels return null and never reach the callback, which the null
        // event proves. HUAWEI returns a value and calls onSuccess.
        assertNull(WACommonProxy.getActivityAdPage(activity, "NOPE", adPage));
        assertNull(WACommonProxy.getActivityAdPage(activity, "BROKEN", adPage));
        assertNull(adPage.event);
        assertNotNull(WACommonProxy.getActivityAdPage(activity, "HUAWEI", adPage));
        assertEquals("success", adPage.event);
        assertNull(WACommonProxy.getActivityAnalytics(activity, "BROKEN"));
        assertNotNull(WACommonProxy.getActivityAnalytics(activity, "HUAWEI"));
    }

    @Test
    public void lifecycleAndActivityResultsReachEveryComponent() {
        // Each lifecycle call is expected to reach every loadable CMN component, WINGA and HUAWEI,
        // giving two log lines per event; BROKEN adds none.
        WACommonProxy.onCreate(activity, null);
        WACommonProxy.onStart(activity);
        WACommonProxy.onResume(activity);
        WACommonProxy.onPause(activity);
        WACommonProxy.onStop(activity);
        WACommonProxy.onRestart(activity);
        WACommonProxy.onNewIntent(activity, new Intent());
        WACommonProxy.onDestroy(activity);
        for (String event : new String[] {"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onNewIntent", "onDestroy"}) {
            assertEquals(event, 2, logsContaining("WAStubCommon " + event + ": Activity"));
        }

        // Request code 41 is registered with WACallbackManager, so its result is expected to be
        // consumed there and not passed on to components. Code 42 is unregistered and reaches both
        // components, giving two lines.
        WACallbackManager.getInstance().registerCallbackImpl(41, (resultCode, data) -> { });
        WACommonProxy.onActivityResult(activity, 41, Activity.RESULT_OK, null);
        assertEquals(0, logsContaining("onActivityResult"));
        WACommonProxy.onActivityResult(activity, 42, Activity.RESULT_OK, null);
        assertEquals(2, logsContaining("WAStubCommon onActivityResult 42"));
    }

    @Test
    public void appWallIconShowsOnceAndHides() {
        int children = content.getChildCount();
        // Showing the icon twice is expected to add only one view, and hiding it removes that
        // view.
        WAApwProxy.showEntryFlowIcon(activity);
        WAApwProxy.showEntryFlowIcon(activity);
        assertEquals(children + 1, content.getChildCount());
        WAApwProxy.hideEntryFlowIcon(activity);
        assertEquals(children, content.getChildCount());
    }
}
