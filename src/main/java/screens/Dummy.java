package screens;

import androidx.fragment.app.Fragment;

/**
 * A screen whose showing is not logged as a module view (MainActivity skips the statistics call
 * for it). No menu type builds one today.
 */
public abstract class Dummy extends Fragment {
}
