// Stand-in for the Umeng feedback service: no feedback service here, so this does nothing.
package com.umeng.fb;

import android.content.Context;

public class UMFeedbackService {
    /**
     * Empty in this stub, unlike the Umeng feedback SDK, which checks for new replies and notifies
     * the user.
     */
    public static void enableNewReplyNotification(Context context, NotificationType type) {
    }
}
