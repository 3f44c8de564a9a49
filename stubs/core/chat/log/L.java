// Stand-in for the host app's log helper.
package core.chat.log;

import android.util.Log;

public class L {

    public static void e(String msg) {
        Log.e("L", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
