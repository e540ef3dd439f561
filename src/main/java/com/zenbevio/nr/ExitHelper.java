/*
 * Gives callers an init hook that takes a Context and does nothing.
 */
package com.zenbevio.nr;

import android.content.Context;

public class ExitHelper {
    public static void init(Context context) {}
}
