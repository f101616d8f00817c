// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package com.google.android.material.datepicker;

public class RetryAction {

    public RetryAction() {
    }

    public RetryAction(Object a0, Object a1, Object a2) {
    }
}
