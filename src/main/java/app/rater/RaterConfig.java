/*
 * Holds the settings the rating dialog is built from: on/off flags, the target store, string
 * resource ids with optional literal strings, a listener held through a Reference, and an optional
 * custom view. Each text getter returns the literal string when it is non-null and otherwise
 * resolves the matching resource id through the Context it is given. That Context must be able to
 * resolve those ids.
 */
package app.rater;

import android.content.Context;
import android.view.View;

import java.lang.ref.Reference;

@SuppressWarnings({"WeakerAccess", "unused"})
final class RaterConfig {

    private boolean cancelable = true;

    private boolean showStars = true;

    private boolean showDismiss = true;

    private boolean dismissed = false;

    private StoreType store = StoreType.GOOGLEPLAY;

    // The text getters use these resource ids only while the matching String field below is null.
    private int messageResId = DialogStringIds.MESSAGE;

    private int titleResId = DialogStringIds.TITLE;

    private int positiveResId = DialogStringIds.POSITIVE;

    private int negativeResId = DialogStringIds.NEGATIVE;

    private int neutralResId = DialogStringIds.NEUTRAL;

    /**
     * Variables
     * ===============================================================================================================*/

    private String message = null;

    private String title = null;

    private String positiveText = null;

    private String negativeText = null;

    private String neutralText = null;

    // getListener returns null both when this reference is null and when the Reference no longer
    // holds its referent.
    private Reference<RatingListener> listenerRef;

    private View view;

    /**
     * Public Methods
     * ===============================================================================================================*/

    public boolean isDismissed() {
        return dismissed;
    }

    public RatingListener getListener() {
        return listenerRef != null
                ? listenerRef.get()
                : null;
    }

    // Example: with title null this returns context.getString(titleResId). Once title holds any
    // non-null string, even an empty one, that string is returned and the resource is ignored.
    public String getTitle(Context context) {
        if (title == null) {
            return context.getString(titleResId);
        } else {
            return title;
        }
    }

    public String getNeutralText(Context context) {
        if (neutralText == null) {
            return context.getString(neutralResId);
        } else {
            return neutralText;
        }
    }

    public String getNegativeText(Context context) {
        if (negativeText == null) {
            return context.getString(negativeResId);
        } else {
            return negativeText;
        }
    }

    public String getPositiveText(Context context) {
        if (positiveText == null) {
            return context.getString(positiveResId);
        } else {
            return positiveText;
        }
    }

    public StoreType getStore() {
        return store;
    }

    public String getMessage(Context context) {
        if (message == null) {
            return context.getString(messageResId);
        } else {
            return message;
        }
    }

    public View getView() {
        return view;
    }

    public boolean isShowStars() {
        return showStars;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isShowDismiss() {
        return showDismiss;
    }
}
