// Stand-in for the Umeng update agent: no update service here, so this does nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    /**
     * Empty in this stub, unlike the Umeng SDK, which checks for a newer app version and prompts.
     */
    public static void update(Context context) {
    }
}
