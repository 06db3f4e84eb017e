/*
 * Holds the string resource ids for the rate dialog's title, message and three button labels, as
 * fixed constants that are read but never changed.
 */
package app.rater;

/**
 * The rate dialog's default texts, which RaterConfig falls back to when none is set.
 */
final class DialogStringIds {

    static final int MESSAGE = R.string.rate_message;

    static final int TITLE = R.string.rate_title;

    static final int POSITIVE = R.string.rate_positive;

    static final int NEGATIVE = R.string.rate_negative;

    static final int NEUTRAL = R.string.rate_neutral;

    private DialogStringIds() {
    }
}
