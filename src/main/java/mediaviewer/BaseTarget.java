/*
 * Abstract base for Glide listeners on viewer images; a subclass overrides only the callback it
 * needs, and its return value decides whether Glide still updates the target.
 */
package mediaviewer;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's request listener for a viewer image. It answers false to both events, so Glide itself
 * puts the result or the error into the target.
 */
public abstract class BaseTarget implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning true here would stop Glide from calling the target's failure handling, so any
        // placeholder would stay on screen.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        return false;
    }
}
