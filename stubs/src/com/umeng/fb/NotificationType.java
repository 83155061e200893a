// Stand-in for the Umeng feedback notification type.
package com.umeng.fb;

public enum NotificationType {
    NotificationBar
}
