package com.wa.sdk.core;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the component declared in WASdkProperties for a channel and module, once; later calls
 * get the same instance.
 */
public final class WAComponentFactory {

    private static final Map<String, Object> INSTANCES = new HashMap<>();

    private WAComponentFactory() {
    }

    /**
     * @param plaf The channel
     * @param module The module
     * @return The component, or null when it is not declared or its class can't be loaded or
     * created; the next call then tries again.
     */
    public static synchronized Object createComponent(String plaf, String module) {
        String key = plaf + "/" + module;
        Object instance = INSTANCES.get(key);
        if (instance != null) {
            return instance;
        }
        WAComponent component = WASdkProperties.getInstance().getComponent(plaf, module);
        if (component == null) {
            LogUtil.e(WAConstants.TAG, "Component not declared: " + key);
            return null;
        }
        try {
            instance = Class.forName(component.getClassName()).newInstance();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            LogUtil.e(WAConstants.TAG, "Load component " + key + " failed: " + LogUtil.getStackTrace(e));
            return null;
        }
        INSTANCES.put(key, instance);
        return instance;
    }
}
