/*
 * Holds the image view and context for a Glide image load; StatusDetailFragment passes it in as
 * the request listener.
 */
package mediaviewer;

import android.content.Context;
import android.widget.ImageView;

public final class ImageTarget extends BaseTarget {
    public final Context context;
    public final ImageView view;

    public ImageTarget(ImageView imageView, Context context) {
        super();
        this.view = imageView;
        this.context = context;
    }
}
