/*
 * A Toast subclass that adds nothing beyond the Context constructor.
 */
package com.talvinex.bumanman.custombean;

import android.content.Context;
import android.widget.Toast;

public class CustomTaost extends Toast {


    public CustomTaost(Context context) {
        super(context);
    }


}
