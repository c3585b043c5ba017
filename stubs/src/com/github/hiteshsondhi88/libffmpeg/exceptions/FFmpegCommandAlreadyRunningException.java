package com.github.hiteshsondhi88.libffmpeg.exceptions;

/** Stand-in (see FFmpeg): thrown by execute while a command runs. */
public class FFmpegCommandAlreadyRunningException extends Exception {
    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
