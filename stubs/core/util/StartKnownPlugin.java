// Stand-in for the host app's plug-in launcher. The host's web page is an ACTION_VIEW of the URL,
// and a plug-in is an intent for its package name with the given extras.
package core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import core.dl.internal.DLIntent;

public class StartKnownPlugin {

    public static void startWebActivity(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void startPlugin(Context context, String pluginName, DLIntent dlIntent) {
        Intent intent = dlIntent == null ? new Intent() : new Intent(dlIntent);
        intent.setPackage(pluginName);
        context.startActivity(intent);
    }
}
