package app.gamelist2;

/**
 * A view whose items the exposure tracker watches.
 */
public interface QuitRecommendHost {
}
