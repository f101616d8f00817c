// Stand-in for the picker state of com.google.android.material.datepicker.MaterialDatePicker (final in
// the library): ui is the confirm button, si the header toggle, hi the input mode, k() the date
// selector, q() updates the toggle's description, o() starts the picker fragment. Only
// app.base.ClickDispatcher kind 21 reaches it, and nothing creates that kind.
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

public class q_2 {
    public Button ui;
    public CheckableImageButton si;
    public int hi;
    public Selector selector = new Selector();

    public static class Selector {
        public Object c;
    }

    public Selector k() {
        return selector;
    }

    public void q(CheckableImageButton toggle) {
    }

    public void o() {
    }
}
