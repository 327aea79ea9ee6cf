/*
 * Marker interface with no methods; nothing in this code implements it.
 */
package game.ads;

public interface SdkCallback {
}
