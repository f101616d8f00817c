// Stand-in for the Maps RuntimeRemoteException, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package remote;

public class RemoteFailureException extends RuntimeException {
    public RemoteFailureException(Throwable cause) {
        super(cause);
    }
}
