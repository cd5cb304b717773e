package com.bradelor.commen.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only letters and digits in, up to a maximum length.
 */
public class AlphaNumInputFilter implements InputFilter {
    public int maxInputLength;

    public AlphaNumInputFilter(int maxInputLength) {
        this.maxInputLength = maxInputLength;
    }

    public void setMaxInputLength(int maxInputLength) {
        this.maxInputLength = maxInputLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) kept.append(c);
        }
        int room = maxInputLength - (dest.length() - (dend - dstart));
        if (room <= 0) return "";
        if (kept.length() > room) kept.setLength(room);
        return kept.length() == end - start ? null : kept.toString();
    }
}
