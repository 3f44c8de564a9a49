// Stand-in for the host app's toast helper.
package core.chat.log;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
