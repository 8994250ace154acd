/*
 * Mutes and unmutes STREAM_MUSIC through the context's AudioManager; flag 0 shows no volume panel
 * and plays no sound.
 */
package com.calvelio.shop.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Mutes and unmutes the media stream for banner videos.
 */
public class VolumeUtil {

    public static void muteSystem(Context context) {
        audio(context).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
    }

    public static void unMuteSystem(Context context) {
        audio(context).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
    }

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
