/*
 * Plays a single notification sound through a static SoundPool and uses a Handler to keep at least
 * 2 seconds between plays. init creates the Handler on the calling thread's Looper and loads the
 * sound. play checks the playing and throttled flags and, when either is set, reschedules itself
 * through the Handler instead of dropping the request. All state is static, so there is one player
 * per process.
 */
package com.evlavik.hytdriver.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;

/**
 * @Description 声音播放器
 */
public class SoundPlayer {

    private static SoundPool soundPool;
    private static int soundId;

    /** 声音开关 */
    public static boolean soundEnabled = false;
    /** 声音大小，默认为1，为最大 */
    public static float volume = 1;

    /**
     * playing is set when a sound starts and is cleared by the PLAY_INCOME message 2 seconds
     * later; in this class, throttled is only cleared, by PLAY_MISSION messages.
     */
    public static boolean playing = false;
    public static boolean throttled = false;
    private static final int PLAY_INCOME = 1;
    private static final int PLAY_MISSION = 2;

    private static final int PLAY_INCOME_NEXT = 3;
    private static final int PLAY_MISSION_NEXT = 4;

    public static SoundHandler handler;

    static class SoundHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // A PLAY_INCOME message marks the end of a 2-second play window, not a request to
                // play.
                case PLAY_INCOME:
                    playing = false;
                    break;

                case PLAY_MISSION:
                    throttled = false;
                    break;

                // The _NEXT codes are retries: they go back through play, which checks the flags
                // again.
                case PLAY_INCOME_NEXT:
                    play(PLAY_INCOME);
                    break;

                case PLAY_MISSION_NEXT:
                    play(PLAY_MISSION);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化声音
     */
    public static void init(Context context) {
        handler = new SoundHandler();
        loadSound();
    }

    /**
     * 播放声音，正在播放时2秒后重试
     * */
    private static void play(int type) {
        if (handler == null) {
            handler = new SoundHandler();
        }
        switch (type) {
            case PLAY_INCOME:
                // Example: a request at t=0 plays and holds playing for 2000 ms; a second request
                // at t=500 finds playing true and retries at t=2500, after the flag was cleared at
                // t=2000, so it plays then. While throttled stays true, retries repeat every 2
                // seconds.
                if (!throttled && !playing) {
                    playing = true;
                    // Left and right volume both come from the shared volume field; priority is 1,
                    // loop 0 plays once, and rate 1f is normal speed.
                    soundPool.play(soundId, volume, volume, 1, 0, 1f);
                    handler.sendEmptyMessageDelayed(type, 2000);
                } else {
                    handler.sendEmptyMessageDelayed(PLAY_INCOME_NEXT, 2000);
                }
                break;
            // PLAY_MISSION reaches this branch, so play does nothing for that type.
            default:
                break;
        }
    }

    /** 加载声音 */
    private static void loadSound() {

        // At most one stream plays at a time, routed to the voice-call audio stream.
        soundPool = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 5);
        // Uses App.getInstance() rather than init's context argument; the returned id is what play
        // passes to soundPool.play.
        soundId = soundPool.load(App.getInstance().getApplicationContext(), R.raw.dd, 1);

    }
}
