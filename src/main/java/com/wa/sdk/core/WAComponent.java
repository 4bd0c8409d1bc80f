package com.wa.sdk.core;

/**
 * A component declaration: the channel (platform) and module it serves, and the name of the class
 * that implements the module's interface, which WAComponentFactory loads.
 */
public class WAComponent {

    private final String plaf;
    private final String module;
    private final String className;

    public WAComponent(String plaf, String module, String className) {
        this.plaf = plaf;
        this.module = module;
        this.className = className;
    }

    public String getPlaf() {
        return plaf;
    }

    public String getModule() {
        return module;
    }

    public String getClassName() {
        return className;
    }
}
