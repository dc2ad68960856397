// Stand-in for the analytics SDK the app reports page and session events to (not served by any
// registry): the four calls the app makes, all no-ops.
package com.e.a;

import android.content.Context;

public class b_2 {

    /** Page start. */
    public static void a(String page) {
    }

    /** Page end. */
    public static void b(String page) {
    }

    /** Session resume. */
    public static void b(Context context) {
    }

    /** Session pause. */
    public static void a(Context context) {
    }
}
