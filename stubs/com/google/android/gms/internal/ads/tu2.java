/*
 * Keeps builder inputs in one Bundle: string setters add to per-key lists, skipping duplicates;
 * other setters overwrite one value per key.
 */
package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;

/**
 * Stand-in for the ads SDK (not served here): holds what an AdRequest.Builder is handed, each value under the name of
 * the setter that took it.
 */
public final class tu2 {
    final Bundle values = new Bundle();

    private void add(String key, String value) {
        ArrayList<String> list = values.getStringArrayList(key);
        if (list == null) {
            list = new ArrayList<>();
            values.putStringArrayList(key, list);
        }
        if (!list.contains(value)) {
            list.add(value);
        }
    }

    public void i(String device) {
        add("i", device);
    }

    public void j(String device) {
        add("j", device);
    }

    public void h(String keyword) {
        add("h", keyword);
    }

    public void c(Class<?> adapter, Bundle extras) {
        values.putBundle(adapter.getName(), extras);
    }

    public void d(Date date) {
        values.putSerializable("d", date);
    }

    public void k(int value) {
        values.putInt("k", value);
    }

    public void e(boolean value) {
        values.putBoolean("e", value);
    }

    public void B(boolean value) {
        values.putBoolean("B", value);
    }

    public void b(Location location) {
        values.putParcelable("b", location);
    }
}
