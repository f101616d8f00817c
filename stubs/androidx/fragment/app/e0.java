// androidx.activity.result.contract.ActivityResultContracts.*: the contracts, merged into one class picked by kind
// (1 GetContent, 3 and 6 RequestPermission, 4 StartActivityForResult, 5 TakePicture, 7 PickVisualMedia)
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class e0<I> extends ActivityResultContract<I, Object> {
    private final ActivityResultContract contract;

    public e0(int kind) {
        switch (kind) {
            case 1:
                contract = new ActivityResultContracts.GetContent();
                break;
            case 3:
            case 6:
                contract = new ActivityResultContracts.RequestPermission();
                break;
            case 5:
                contract = new ActivityResultContracts.TakePicture();
                break;
            case 7:
                contract = new ActivityResultContracts.PickVisualMedia();
                break;
            default:
                contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, I input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResultContract.SynchronousResult<Object> getSynchronousResult(Context context, I input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
