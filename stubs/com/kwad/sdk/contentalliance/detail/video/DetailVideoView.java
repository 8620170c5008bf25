/*
 * Stand-in for the Kuaishou ad SDK's video view (DetailVideoView): a frame holding the
 * TextureView the video is drawn on. Called members only.
 */
package com.kwad.sdk.contentalliance.detail.video;

import android.content.Context;
import android.view.TextureView;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {

    public TextureView a;

    public DetailVideoView(Context context) {
        super(context);
        a = new TextureView(context);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
