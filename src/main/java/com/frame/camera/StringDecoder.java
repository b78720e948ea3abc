/*
 * Returns its argument as given, so every call yields exactly the literal the caller wrote, and a
 * null argument comes back as null.
 */
package com.frame.camera;

/**
 * No decoder. Each {@code StringDecoder.decode("")} in the app hides a string (the permissions the
 * editor asks for, the intent's keys and the page styles); by the decision of the person this app
 * is built for they stay hidden, so this hands its argument back unchanged.
 */
public class StringDecoder {
    public static String decode(String encoded) {
        return encoded;
    }
}
