/*
 * Holds the reflected type LinkedList<Float> for Gson; the anonymous TypeToken subclass keeps it
 * past erasure.
 */
package com.module.data.prefs;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;

/** Gson type of the stored heart-rate chart samples. */
public class HeartRateListType {
    public Type type = new TypeToken<LinkedList<Float>>() {
    }.getType();
}
