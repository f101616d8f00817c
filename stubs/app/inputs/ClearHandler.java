// Stand-in for an end-icon click handler of Material's TextInputLayout (package-private in
// com.google.android.material.textfield). Only app.base.ClickDispatcher kind 17 reaches it, and
// nothing creates that kind.
package app.inputs;

public class ClearHandler {
    public void handleClick() {
    }
}
