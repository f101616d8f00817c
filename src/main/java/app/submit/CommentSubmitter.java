package app.submit;

/** Takes a value to pass on (CheckedChangeListener implements it). */
public interface CommentSubmitter {
    void pass(Object value);
}
