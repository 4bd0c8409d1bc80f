package com.wa.sdk.core;

import android.content.Context;

import com.wa.sdk.WAConstants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The sdk's properties: the application context and the components declared by channel and
 * module.
 */
public final class WASdkProperties {

    private static final WASdkProperties INSTANCE = new WASdkProperties();

    /** Module to (channel to component), each in declaration order. */
    private final Map<String, Map<String, WAComponent>> mComponents = new LinkedHashMap<>();
    private Context mApplicationContext;
    private int mLoginFlowType = WAConstants.LOGIN_FLOW_TYPE_DEFAULT;

    private WASdkProperties() {
    }

    public static WASdkProperties getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context of the given context.
     * @param context Context
     */
    public void init(Context context) {
        mApplicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Declares a component; a later declaration of the same channel and module replaces it.
     * @param component The component
     */
    public synchronized void addComponent(WAComponent component) {
        Map<String, WAComponent> channels = mComponents.get(component.getModule());
        if (channels == null) {
            channels = new LinkedHashMap<>();
            mComponents.put(component.getModule(), channels);
        }
        channels.put(component.getPlaf(), component);
    }

    /**
     * @return The component declared for the channel and module, null if none
     */
    public synchronized WAComponent getComponent(String plaf, String module) {
        return getComponentsByModule(module).get(plaf);
    }

    /**
     * @return The components declared for the module, keyed by channel, in declaration order
     */
    public synchronized Map<String, WAComponent> getComponentsByModule(String module) {
        Map<String, WAComponent> channels = mComponents.get(module);
        return channels == null ? new LinkedHashMap<String, WAComponent>() : new LinkedHashMap<>(channels);
    }

    public void setLoginFlowType(int loginFlowType) {
        mLoginFlowType = loginFlowType;
    }

    public int getLoginFlowType() {
        return mLoginFlowType;
    }
}
