package unnamed;

import android.text.TextUtils;

import com.studio.wahgames.MainActivity;
import com.studio.wahgames.models.PaginatedResponse;
import com.studio.wahgames.models.PopupCampaign;

import java.util.List;

public final class ResponseCallback implements RequestCallback {
    public final int kind;
    public final MainActivity activity;

    public ResponseCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    private final void ignoreFailure(RequestContext call, Throwable error) {
    }

    @Override // unnamed.RequestCallback
    public final void onSuccess(RequestContext call, ChunkTable response) {
        switch (this.kind) {
            case 0:
                PopupCampaign popupCampaign = (PopupCampaign) response.body;
                if (popupCampaign != null && popupCampaign.success && popupCampaign.valid()) {
                    boolean z = popupCampaign.forceDialog;
                    String str = popupCampaign.title;
                    String str2 = popupCampaign.message;
                    String str3 = popupCampaign.imageUrl;
                    DialogHelper.showDialog(this.activity, str, str2, str3, !z ? "Close" : null, TextUtils.isEmpty(popupCampaign.buttonText) ? "Open" : popupCampaign.buttonText, new DispatchRunnable(this.activity, 15, popupCampaign), !z, !z);
                    return;
                }
                return;
            default:
                MainActivity mainActivity = this.activity;
                List list = null;
                EmulatorAdapter emulatorAdapter = mainActivity.emulatorAdapter;
                Object obj = response.body;
                if (obj != null) {
                    list = ((PaginatedResponse) obj).safeResults();
                }
                emulatorAdapter.submitItems(list);
                MainActivity.refreshEmulatorHeader(mainActivity);
                return;
        }
    }

    @Override // unnamed.RequestCallback
    public final void onFailure(RequestContext call, Throwable th) {
        switch (this.kind) {
            case 0:
                return;
            default:
                MainActivity mainActivity = this.activity;
                mainActivity.emulatorAdapter.submitItems(null);
                MainActivity.refreshEmulatorHeader(mainActivity);
                return;
        }
    }
}
