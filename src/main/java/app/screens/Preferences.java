package app.screens;

import java.io.FileOutputStream;

import app.config.ServerConfig;
import app.core.UserApi;
import app.sync.ApiClient;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import pl.elnobex.mkonferencja.MKApp;

/**
 * PhotoFragment without its certificate in the cache: the user's certificate PDF is fetched into
 * the cache file in the background, then its first page is shown (WallMessageComment); a failed
 * fetch shows the error (ShowErrorContinuation). The server path of the certificate is
 * apiUrl/certificate.pdf.
 */
public final class Preferences extends l9.i_2 implements t9.e_2 {
    public final PhotoFragment owner;
    public int label;

    public Preferences(PhotoFragment photoFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = photoFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new Preferences(this.owner, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((Preferences) p((kotlin.coroutines.Continuation) obj2, obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            obj = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> download(), this);
            if (obj == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        if (this.owner.getActivity() != null) {
            G9.B_2.w(androidx.lifecycle.S_2.f(this.owner), null,
                    Boolean.TRUE.equals(obj) ? new WallMessageComment(this.owner, null) : new ShowErrorContinuation(this.owner, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Writes the certificate into the cache file; false when the server gives none. */
    private Boolean download() {
        String url = ServerConfig.of(MKApp.instance).apiUrl + "/certificate.pdf" + ApiClient.buildLangUuidQuery();
        try (okhttp3.Response response = new UserApi(MKApp.instance).getRequest(url).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (FileOutputStream output = new FileOutputStream(this.owner.getCacheFile())) {
                output.write(response.body().bytes());
            }
            return true;
        } catch (Exception e) {
            this.owner.getCacheFile().delete();
            return false;
        }
    }
}
