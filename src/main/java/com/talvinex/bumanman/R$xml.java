/*
 * Assigns four XML resource names the IDs 0x7f110000 to 0x7f110003, ascending in name order.
 */
package com.talvinex.bumanman;

public final class R$xml {
  public static final int bd_file_paths = 0x7f110000;
  public static final int cmgamesdk_file_paths = 0x7f110001;
  public static final int file_paths = 0x7f110002;
  public static final int net = 0x7f110003;
}
