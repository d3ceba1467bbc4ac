// Stand-in for the project's crypto.CryptoUtil: answers the known ciphertexts with the local stand-in server's values and decodes nothing.
package com.drabenia.freeappsvideo.uvideosatus.crypto;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

public class CryptoUtil {
    private static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        ANSWERS.put("0NOD9/vZGt0Uc5C16aM0KOXUlENeY759r/nhU8y3DUNZ4/wN6vW7xH9xJDD4YZmD1JRF6T43rWOx6lLe4RPpMQ==:Z3dtZDk1M3Nzbms0NjhhcQ==", StandInServer.STATUS_URL);
        ANSWERS.put("pYCrKwS3m1ZbfiLw0+YNalwRsmTMN4Q9wRmMqMrWTrU=:Z3dtZDk1M3Nzbms0NjhhcQ==", StandInServer.KEY);
        ANSWERS.put("COJP6JNkdBrZ+oSasSepBQ==:Z3dtZDk1M3Nzbms0NjhhcQ==", StandInServer.PARAM_KEY);
        ANSWERS.put("vZ7Wm8n3myv3jUFKsZrmNw==:Z3dtZDk1M3Nzbms0NjhhcQ==", StandInServer.REQ);
    }

    /** Returns the stand-in server's value for one of the app's ciphertexts, null for any other; the key is unused. */
    public static String decrypt(String key, String encrypted) {
        return ANSWERS.get(encrypted);
    }
}
