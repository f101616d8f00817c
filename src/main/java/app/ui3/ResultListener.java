/*
 * Single-method callback that receives a ContentInfoHolder result.
 */
package app.ui3;

import app.content.ContentInfoHolder;

public interface ResultListener {
    void onResult(ContentInfoHolder result);
}
