// Stand-in: the string splitter bundled in firebase-auth (minified name): b(separator) makes one,
// d(text) splits the text at every separator.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

public final class o1_2 {
    private final char separator;

    private o1_2(char separator) { this.separator = separator; }

    public static o1_2 b(char separator) { return new o1_2(separator); }

    public List<String> d(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}
