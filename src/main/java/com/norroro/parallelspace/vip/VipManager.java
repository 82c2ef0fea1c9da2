package com.norroro.parallelspace.vip;

/**
 * VIP status, which turns the ads off. It comes from a purchase; nothing in the app makes one, so
 * it stays false.
 */
public final class VipManager {
    private static final VipManager INSTANCE = new VipManager();

    public Boolean isVip = Boolean.FALSE;

    public static VipManager getInstance() {
        return INSTANCE;
    }
}
