/*
 * Callback pair for a text prompt: entered text, or cancellation.
 */
package app.dialogs;

public interface TextInputListener {
    void onTextEntered(String text);
    
    void onCancel();
}
