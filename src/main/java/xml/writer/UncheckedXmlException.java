/*
 * Carries a checked cause through code that throws only unchecked exceptions.
 */
package xml.writer;

public final class UncheckedXmlException extends RuntimeException {

    public UncheckedXmlException(Throwable throwable) {
        super(throwable);
    }

}
