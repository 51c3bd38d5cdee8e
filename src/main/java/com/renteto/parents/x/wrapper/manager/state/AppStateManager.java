package com.renteto.parents.x.wrapper.manager.state;

/**
 * Holds the app's run state, set by the launch screen.
 */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private int state;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }
}
