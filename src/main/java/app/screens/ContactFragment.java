package app.screens;

import app.base.BaseFragment;

/**
 * A contact place (AddressRecord): its link, email and phone open the browser, the mail app and
 * the dialer (ContactClickListener).
 */
public final class ContactFragment extends BaseFragment<Object> {
}
