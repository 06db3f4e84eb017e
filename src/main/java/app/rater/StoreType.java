/*
 * Gives each store a URI prefix; the app's page is that prefix followed by its package name.
 */
package app.rater;

import android.content.Context;
import android.net.Uri;

/**
 * The store whose page the rate button opens.
 */
enum StoreType {
    GOOGLEPLAY("market://details?id=");

    private final String pagePrefix;

    StoreType(String pagePrefix) {
        this.pagePrefix = pagePrefix;
    }

    /**
     * @return This app's page in the store, found by its package name.
     */
    Uri getPage(Context context) {
        return Uri.parse(pagePrefix + context.getPackageName());
    }
}
