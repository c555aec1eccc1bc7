// Stand-in for the OneSignal push SDK: init() only logs.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Only logs the context here, unlike the OneSignal SDK, where init starts push
         * notification setup.
         */
        public void init() {
            Log.i("OneSignal", "init " + context);
        }
    }
}
