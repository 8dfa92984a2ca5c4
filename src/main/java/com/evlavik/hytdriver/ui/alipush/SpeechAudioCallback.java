/*
 * Plays synthesized speech as it streams in. The constructor prepares a streaming AudioTrack for
 * 16 kHz mono 16-bit PCM. onBinaryReceived starts playback on the first chunk and writes every
 * chunk to the track, and onSynthesisCompleted stops the track. The other callbacks only log.
 */
package com.evlavik.hytdriver.ui.alipush;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.alibaba.idst.util.SpeechSynthesizerCallback;

public class SpeechAudioCallback implements SpeechSynthesizerCallback{
	//播放参数
	private int bufferSize;
	final int sampleRate = 16000;
	private AudioTrack audioTrack ;
	/**
	 * Set when the first chunk arrives, so play() runs once; no method here clears it again.
	 */
	boolean playing = false;

	public SpeechAudioCallback() {
		// The minimum buffer size for this format becomes the track's buffer, so in stream mode
		// write() blocks until enough room is free.
		bufferSize = AudioTrack.getMinBufferSize(sampleRate,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
				AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize,
				AudioTrack.MODE_STREAM);
	}

	@Override
	public void onSynthesisStarted(String taskId, int status) {
		Log.d("ALiAudioCallback", "OnSynthesisStarted " + taskId +": " + String.valueOf(status) );

	}

	@Override
	public void onBinaryReceived(byte[] audio, int status) {
		Log.i("ALiAudioCallback", "binary received length: "+audio.length);
		if(!playing){
			playing = true;
			audioTrack.play();
		}
		audioTrack.write(audio,0,audio.length);
	}

	@Override
	public void onSynthesisCompleted(String taskId, int status) {
		Log.d("ALiAudioCallback", "OnSynthesisCompleted " + taskId +": " + String.valueOf(status) );
		audioTrack.stop();
	}

	@Override
	public void onTaskFailed(String taskId, int status) {
		Log.d("ALiAudioCallback", "OnTaskFailed " + taskId +": " + String.valueOf(status) );
	}

	@Override
	public void onChannelClosed(String taskId, int status) {
		Log.d("ALiAudioCallback", "OnChannelClosed " + taskId +": " + String.valueOf(status) );
	}
}
