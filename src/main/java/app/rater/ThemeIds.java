package app.rater;

/**
 * The theme of the rate dialog.
 */
public final class ThemeIds {

    public static final int themeId = R.style.RateDialogTheme;
}
