/*
 * Drives the sdk from one activity. onCreate records the application context and declares four
 * components, each a channel, a module and a stub class name that WAComponentFactory later loads
 * by reflection. It then calls the proxies to start the common module, call enableLogcat, show the
 * app-wall icon and log in on the WA channel, and the login outcome is written to a single
 * TextView. Every other lifecycle callback and result hook is passed on to WACommonProxy, so the
 * common component sees the same activity events as the activity itself.
 */
package com.wa.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.wa.sdk.WAConstants;
import com.wa.sdk.apw.WAApwProxy;
import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.stub.WAStubApw;
import com.wa.sdk.stub.WAStubCommon;
import com.wa.sdk.stub.WAStubSocial;
import com.wa.sdk.stub.WAStubUser;
import com.wa.sdk.user.WAUserProxy;
import com.wa.sdk.user.model.WALoginResult;

/**
 * A game's activity that uses the sdk: it declares its channels' components, forwards its
 * lifecycle to WACommonProxy, shows the app-wall icon and logs in, showing the outcome.
 */
public class ExampleActivity extends Activity {

    private TextView mStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatusView = new TextView(this);
        setContentView(mStatusView);

        // The declarations must come before any proxy call that needs them: WAComponentFactory
        // looks a component up in this registry the first time it creates it, and gives null while
        // none is declared.
        WASdkProperties properties = WASdkProperties.getInstance();
        properties.init(this);
        // Each class named here is created with Class.newInstance, so it needs an accessible
        // no-argument constructor; declaring the same channel and module again would replace the
        // entry.
        properties.addComponent(new WAComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER, WAStubUser.class.getName()));
        properties.addComponent(new WAComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_COMMON, WAStubCommon.class.getName()));
        properties.addComponent(new WAComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL, WAStubSocial.class.getName()));
        properties.addComponent(new WAComponent(WAConstants.CHANNEL_APW, WAConstants.MODULE_APP_WALL, WAStubApw.class.getName()));

        WACommonProxy.onCreate(this, savedInstanceState);
        WACommonProxy.enableLogcat(this);
        WAApwProxy.showEntryFlowIcon(this);
        // Each callback below overwrites the status text with its own outcome; the trailing null
        // is passed as the ext info argument.
        WAUserProxy.login(this, WAConstants.CHANNEL_WA, new WACallback<WALoginResult>() {
            @Override
            public void onSuccess(int code, String message, WALoginResult result) {
                mStatusView.setText("Signed in: user " + result.getUserId());
            }

            @Override
            public void onCancel() {
                mStatusView.setText("Login cancelled");
            }

            @Override
            public void onError(int code, String message, WALoginResult result, Throwable throwable) {
                mStatusView.setText("Login failed: " + code + " " + message);
            }
        }, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        WACommonProxy.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WACommonProxy.onResume(this);
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy hand the event to the proxy before calling super, the reverse of
        // the order used by the setup callbacks above.
        WACommonProxy.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        WACommonProxy.onStop(this);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        WACommonProxy.onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WACommonProxy.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WACommonProxy.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WACommonProxy.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        WACommonProxy.onDestroy(this);
        super.onDestroy();
    }
}
