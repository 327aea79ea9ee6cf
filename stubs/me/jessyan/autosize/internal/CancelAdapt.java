// Stand-in for AndroidAutoSize's CancelAdapt (not served): the marker interface.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
