/*
 * Moves a view vertically while an IME insets animation runs, passing currentTranslation, 0 and
 * the animation's fraction to AnimationMath.lerp and using the result as the view's Y translation.
 */
package bottomsheet;

import android.view.View;
import android.view.WindowInsets;

import animmath.AnimationMath;

import insetscompat.InsetsAnimation;
import insetscompat.InsetsCompat;

import java.util.List;

public final class InsetsAnimationHelper {

    public final View view;
    public int currentTranslation;
    public int initialTranslation;
    public WindowInsets insets;

    public final int[] location = new int[2];

    public InsetsAnimationHelper(final View view) {
        this.view = view;
    }

    public final void onProgress(
            InsetsCompat insets,
            List<InsetsAnimation> runningAnimations) {
        // Only the first animation with bit 8 in its type mask is applied; with no such animation,
        // or an empty list, the translation stays as it was.
        for (InsetsAnimation animation : runningAnimations) {
            // Type bit 8 marks the IME insets.
            if ((animation.impl.typeMask() & 8) != 0) {
                final float v =
                        AnimationMath.lerp(
                                currentTranslation,
                                0,
                                animation.impl.fraction());
                view.setTranslationY(v);
                break;
            }
        }
    }
}
