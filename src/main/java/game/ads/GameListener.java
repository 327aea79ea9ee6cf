package game.ads;

/**
 * Marker interface with no methods; nothing in this code implements it.
 */
public interface GameListener {
}
