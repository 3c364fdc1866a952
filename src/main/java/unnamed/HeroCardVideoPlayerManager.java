package unnamed;

import com.philips.uicomponent.helpers.HeroCardVideoPlayerHelper;

/**
 * player is static, so setPlayer replaces it for every caller of this shared instance.
 */
public final class HeroCardVideoPlayerManager {
    public static HeroCardVideoPlayerHelper player;
    public static final HeroCardVideoPlayerManager INSTANCE;
    public static final int maxVisibleItems = 8;

    public final HeroCardVideoPlayerHelper getPlayer() {
        return player;
    }

    public final VideoCardCallback getCardCallback() {
        // This always returns null.
        return null;
    }

    public final void setPlayer(HeroCardVideoPlayerHelper player) {
        HeroCardVideoPlayerManager.player = player;
    }

    /** A video that failed to play drops the shared player, so the next hero card bound builds a new one. */
    public static void onVideoError() {
        player = null;
    }

    static {
        HeroCardVideoPlayerManager manager = new HeroCardVideoPlayerManager();
        INSTANCE = manager;
    }
}
