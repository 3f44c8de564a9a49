// Stand-in for the host app's plug-in intent: a plain Intent that carries extras to a plug-in.
package core.dl.internal;

import android.content.Intent;

public class DLIntent extends Intent {
}
