/*
 * Declares the app's message permission name as a constant for code to reference.
 */
package com.lanmelix.lock2017;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lanmelix.lock2017.permission.C2D_MESSAGE";
    }
}
