package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Stand-in for the FFmpeg Android library (com.writingminds:FFmpegAndroid), which ships only
 * binaries for Android devices. It keeps the members the app calls and runs each command with the
 * machine's own ffmpeg (the one on PATH) on a background thread, handing the output lines to the
 * handler on the main thread in the library's order: onStart, onProgress per line, onSuccess or
 * onFailure by exit code, onFinish.
 */
public class FFmpeg {

    private static FFmpeg instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** Succeeds when the machine's ffmpeg can be run. */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        handler.onStart();
        boolean ok;
        try {
            Process p = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            ok = p.waitFor() == 0;
        } catch (Exception e) {
            ok = false;
        }
        if (ok) {
            handler.onSuccess();
        } else {
            handler.onFailure();
        }
        handler.onFinish();
    }

    public void execute(final String[] cmd, final ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        running = true;
        handler.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder output = new StringBuilder();
                int code = -1;
                try {
                    String[] full = new String[cmd.length + 1];
                    full[0] = "ffmpeg";
                    System.arraycopy(cmd, 0, full, 1, cmd.length);
                    // no standard input: a question ffmpeg asks (overwrite?) fails at once
                    Process p = new ProcessBuilder(full).redirectErrorStream(true)
                            .redirectInput(new File("/dev/null")).start();
                    BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    String line;
                    while ((line = r.readLine()) != null) {
                        final String l = line;
                        output.append(line).append('\n');
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(l);
                            }
                        });
                    }
                    code = p.waitFor();
                } catch (Exception e) {
                    output.append(e);
                }
                final boolean ok = code == 0;
                final String out = output.toString();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        running = false;
                        if (ok) {
                            handler.onSuccess(out);
                        } else {
                            handler.onFailure(out);
                        }
                        handler.onFinish();
                    }
                });
            }
        }).start();
    }
}
