/*
 * Checks work that runs without a visible screen. LocalService uploads the GPS last-known location
 * to the fake server on start and then every LocalService.INTERVAL until it is destroyed. The push
 * service registers at app start, binds the driver account and is unbound by the login screen.
 * SoundPlayer plays its alert through a static handler, and SpeechAudioCallback streams
 * synthesized bytes into an AudioTrack. Several checks read private or static fields by
 * reflection, because those objects are not exposed otherwise.
 */
package com.evlavik.hytdriver.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evlavik.hytdriver.AppTestBase;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.sound.SoundPlayer;
import com.evlavik.hytdriver.ui.activity.login.LoginActivity;
import com.evlavik.hytdriver.ui.alipush.SpeechAudioCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;

public class BackgroundJobsTest extends AppTestBase {

    /**
     * Sets the shadow LocationManager's GPS last-known fix, stamped with the current time, so the
     * next location read returns these coordinates.
     */
    private void fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    private JSONObject serverLocation() {
        return server.driverByPhone(PHONE).getJSONObject("location");
    }

    @Test
    public void theLocationServiceUploadsEachIntervalUntilStopped() throws Exception {
        loginAsSeededDriver();
        fix(30.26, 120.13);
        // Starting the service must post a foreground notification and upload the current fix
        // once.
        ServiceController<LocalService> service = Robolectric.buildService(LocalService.class).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        waitFor(() -> serverLocation() != null);
        assertEquals(30.26, serverLocation().getDoubleValue("lat"), 1e-6);

        fix(31.30, 120.58);
        // Moving the main looper on by one interval fires the next upload, which picks up the new
        // fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocalService.INTERVAL));
        waitFor(() -> serverLocation().getDoubleValue("lat") == 31.30);
        assertEquals(120.58, serverLocation().getDoubleValue("lng"), 1e-6);

        service.destroy();
        fix(22.53, 113.93);
        // After destroy, two more intervals plus a short real-time wait for any background request
        // must leave the stored fix at the second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * LocalService.INTERVAL));
        Thread.sleep(300);
        idle();
        assertEquals(31.30, serverLocation().getDoubleValue("lat"), 1e-6);

        // switch on again: one fix, one upload
        int reports = server.driverByPhone(PHONE).getIntValue("reports");
        // A fresh start uploads once on its own, so the report count goes up by exactly one.
        Robolectric.buildService(LocalService.class).create().startCommand(0, 2);
        waitFor(() -> serverLocation().getDoubleValue("lat") == 22.53);
        Thread.sleep(300);
        idle();
        assertEquals(reports + 1, server.driverByPhone(PHONE).getIntValue("reports"));
    }

    @Test
    public void pushIsRegisteredAtStartAndTheLoginScreenUnbindsTheAccount() throws Exception {
        // Registration happens at app start, before any login.
        assertTrue(PushServiceFactory.getCloudPushService().isRegistered());
        loginAsSeededDriver();
        launch(com.evlavik.hytdriver.ui.MainActivity.class);
        // Opening the main screen binds the push account to the logged-in driver's id.
        assertEquals("d1", PushServiceFactory.getCloudPushService().getAccount());
        com.evlavik.hytdriver.base.App.setIsNew("not");
        launch(LoginActivity.class);
        // The login screen clears the push account.
        assertNull(PushServiceFactory.getCloudPushService().getAccount());
    }

    @Test
    public void theAlertSoundIsLoadedAtStartAndPlaysWhenAsked() throws Exception {
        // soundPool is a static field, so it is read with a null target; it is created when the
        // app starts.
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        SoundPool soundPool = (SoundPool) pool.get(null);
        assertNotNull(soundPool);
        ((android.os.Handler) SoundPlayer.handler).sendEmptyMessage(3);
        idle();
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.dd));
    }

    @Test
    public void speechAudioIsWrittenToTheTrackAndPlayed() throws Exception {
        // The AudioTrack is private and made with the callback, so it is fetched to watch its play
        // state.
        SpeechAudioCallback callback = new SpeechAudioCallback();
        Field f = SpeechAudioCallback.class.getDeclaredField("audioTrack");
        f.setAccessible(true);
        AudioTrack track = (AudioTrack) f.get(callback);
        callback.onSynthesisStarted("t1", 0);
        // The first audio chunk after synthesis starts begins playback, and completion stops the
        // track.
        callback.onBinaryReceived(new byte[3200], 0);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        callback.onBinaryReceived(new byte[3200], 0);
        callback.onSynthesisCompleted("t1", 0);
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
    }
}
