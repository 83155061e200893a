/*
 * Builds a short toast for the caller to show and, when asked, first plays the default
 * notification sound, so the sound starts before the toast appears.
 */
package com.liux.app.widget;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.widget.Toast;

/**
 * 可带提示音的 Toast。
 */
public class NoticeToast {

    /**
     * 生成一个短时 Toast（由调用者 show()）；sound 为 true 时先播放系统默认通知音。
     */
    public static Toast make(Context context, String text, boolean sound) {
        if (sound) {
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // getRingtone can return null, e.g. when no default sound is set, so playback is
            // skipped in that case.
            if (ringtone != null)
                ringtone.play();
        }
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
