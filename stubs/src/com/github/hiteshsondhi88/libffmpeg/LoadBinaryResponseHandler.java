package com.github.hiteshsondhi88.libffmpeg;

/** Stand-in (see FFmpeg): the callbacks of loadBinary. */
public class LoadBinaryResponseHandler {
    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
