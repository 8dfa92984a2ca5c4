// Stand-in for the Alibaba NLS speech SDK's callback interface (a speech service, not rebuilt).
package com.alibaba.idst.util;

public interface SpeechSynthesizerCallback {
    void onSynthesisStarted(String msg, int code);

    void onBinaryReceived(byte[] data, int code);

    void onSynthesisCompleted(String msg, int code);

    void onTaskFailed(String msg, int code);

    void onChannelClosed(String msg, int code);
}
