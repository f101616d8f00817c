// Stand-in: the helper app.ui.ClickDispatcher kind 1 calls after forwarding a click; nothing constructs that kind, so it only has to compile.
package app.throttle;

public class ThrottledClickHelper {
    public void throttle(int count) {
    }
}
