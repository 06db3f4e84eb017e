package app.rater;

/**
 * The id is a fixed literal rather than a reference to R, so it has to be updated by hand if the
 * generated id changes.
 */
public final class ThemeIds {

    // Generated resource id.
    public static final int themeId = 2131886317;
}
