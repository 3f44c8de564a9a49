// Stand-in for the host app's default pull check: ultra-ptr's.
package core.chat.views.ptr;

public abstract class PtrDefaultHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {
}
