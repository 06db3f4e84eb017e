package app.rater;

/**
 * Told which of the rate dialog's buttons was pressed.
 */
public interface RatingListener {

    /**
     * @param which DialogInterface.BUTTON_POSITIVE (rate now), BUTTON_NEUTRAL (later) or
     *              BUTTON_NEGATIVE (no thanks).
     */
    void onButtonPressed(int which);
}
