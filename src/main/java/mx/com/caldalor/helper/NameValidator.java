package mx.com.caldalor.helper;

import java.util.regex.Pattern;

public final class NameValidator {

    /** Letters (accented ones too), spaces, apostrophes, dots and hyphens. */
    private static final Pattern NAME = Pattern.compile("^[\\p{L} .'-]+$");

    private NameValidator() {
    }

    /** A name of 2 to 50 characters, not blank, made of letters and name punctuation. */
    public static boolean isValid(String name) {
        if (name == null) return false;
        String trimmed = name.trim();
        return trimmed.length() >= 2 && trimmed.length() <= 50 && NAME.matcher(trimmed).matches();
    }
}
