package game.ads;

public interface GameStartListener {
    /**
     * Receives the id of the game being started.
     */
    void onGameStart(String gameId);
}
