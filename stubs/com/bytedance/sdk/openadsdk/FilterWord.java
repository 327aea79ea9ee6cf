// Stand-in for the Pangle ad SDK (not served): plain, no ad network.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class FilterWord {
    /**
     * Nothing fills these fields here, so the name and options stay null.
     */
    String name;
    List<FilterWord> options;

    public String getName() { return name; }

    public List<FilterWord> getOptions() { return options; }

    public boolean hasSecondOptions() { return options != null && !options.isEmpty(); }
}
