// Stand-in for the RongCloud IM SDK (in-process): registry of the extension modules, told of init and connect.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {

    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();
    private boolean initialized;
    private String appKey;

    private RongExtensionManager() {
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the registered modules, in registration order. */
    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    /** A module registered after RongIM.init gets onInit at once. */
    public void registerExtensionModule(IExtensionModule module) {
        boolean initNow;
        synchronized (this) {
            if (module == null || modules.contains(module)) {
                return;
            }
            modules.add(module);
            initNow = initialized;
        }
        if (initNow) {
            module.onInit(appKey);
        }
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    /** Called by RongIM.init: every module registered so far gets onInit. */
    void init(String appKey) {
        List<IExtensionModule> current;
        synchronized (this) {
            this.appKey = appKey;
            this.initialized = true;
            current = new ArrayList<>(modules);
        }
        for (IExtensionModule module : current) {
            module.onInit(appKey);
        }
    }

    void connected(String token) {
        for (IExtensionModule module : getExtensionModules()) {
            module.onConnect(token);
        }
    }

    void disconnected() {
        for (IExtensionModule module : getExtensionModules()) {
            module.onDisconnect();
        }
    }
}
