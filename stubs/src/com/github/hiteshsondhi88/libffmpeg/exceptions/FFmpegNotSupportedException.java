package com.github.hiteshsondhi88.libffmpeg.exceptions;

/** Stand-in (see FFmpeg): declared by loadBinary. */
public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
