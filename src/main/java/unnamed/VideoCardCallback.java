package unnamed;

/** A feed card that hears of the hero card video player (HeroCardVideoPlayerManager); none is registered. */
public interface VideoCardCallback {
}
