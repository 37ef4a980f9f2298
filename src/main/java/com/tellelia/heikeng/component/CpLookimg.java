package com.tellelia.heikeng.component;

import android.content.Intent;
import android.net.Uri;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.torverio.base.ccextension.BIComponent;

import java.util.ArrayList;

/**
 * Serves ILookimg. The image-viewer module is not part of this source: the image at position is
 * handed to the system viewer.
 */
public class CpLookimg extends BIComponent implements IComponent {

    public final boolean previewImageArr(CC cc, ArrayList<String> urls, int position) {
        if (urls != null && position >= 0 && position < urls.size()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(cc.getContext().getPackageManager()) != null) cc.getContext().startActivity(intent);
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }
}
