// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package com.google.android.material.datepicker;

public class RetryAction {

    public RetryAction() {
    }

    public RetryAction(Object a0, int a1, Object a2) {
    }
}
