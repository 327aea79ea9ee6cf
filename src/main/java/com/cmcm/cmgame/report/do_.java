/*
 * Holds only an empty callback interface, do__2, which declares no methods.
 */
package com.cmcm.cmgame.report;

public class do_ {
    /**
     * Told when a permission request ends.
     */
    public interface do__2 {
    }
}
