// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (a Material time picker internal); only the members the project names.
package com.google.android.material.timepicker;

public abstract class e_2 {
    public abstract void m();
}
