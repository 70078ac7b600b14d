/*
 * Holds fixed error message strings for text-to-speech failures: uninitialized engine, failed
 * reading, unsupported locale.
 */
package com.getcapacitor.community.tts;

public class Constant {
    public static final String ERROR_TTS_NOT_INITIALIZED = "TextToSpeech is not initialized";
    public static final String ERROR_UTTERANCE = "Failed to read text";
    public static final String ERROR_UNSUPPORTED_LOCALE = "Unsupported locale";
}
