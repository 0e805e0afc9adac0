package com.ly.yls.manager;

/**
 * Switches kept in the preferences under their name(); isDefOpen is the value while none is stored.
 */
public enum Setting {
    //后台运行: off = back twice exits
    BACKGROUND_RUN(false);

    /**
     * Read only while nothing is stored. Renaming a constant changes its key and loses the stored
     * value.
     */
    private final boolean defOpen;

    Setting(boolean defOpen) {
        this.defOpen = defOpen;
    }

    public boolean isDefOpen() {
        return defOpen;
    }
}
