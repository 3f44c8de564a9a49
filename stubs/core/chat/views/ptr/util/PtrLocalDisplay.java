// Stand-in for the host app's screen metrics: ultra-ptr's (init before dp2px).
package core.chat.views.ptr.util;

public class PtrLocalDisplay extends in.srain.cube.views.ptr.util.PtrLocalDisplay {
}
