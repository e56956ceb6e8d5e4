/*
 * Child layout parameters that extend MarginLayoutParams with gravity, anchor, keyline, inset-edge
 * and behavior settings. The attribute constructor reads these settings and resolves any behavior
 * class name. It creates the behavior reflectively with the context and attributes, then calls its
 * c method with these params. The other constructors keep only what the superclass copies, and
 * isBlocked reports the per-axis blocked flags.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import w.b_2;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = 0;
    public int anchorGravity = 0;
    /**
     * keyline and anchorId hold -1 when unset, matching the defaults used when reading attributes.
     */
    public int keyline = -1;
    public int anchorId = -1;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public boolean hasBehavior = false;
    public boolean pendingInset;
    public boolean isAnchored;
    public View anchorView;
    public View dodgeView;
    public b_2 behavior;
    public boolean didBlockHorizontal;
    public boolean didBlockVertical;
    public int offsetX;
    public int offsetY;
    public final Rect insetsRect = new Rect();

    public LayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
    }

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index: 0 gravity, 1 anchor id, 2 anchor gravity, 3 behavior name,
        // 4 inset edge, 5 dodge edges, 6 keyline.
        TypedArray a = context.obtainStyledAttributes(attrs, v.a_2.b);
        gravity = a.getInteger(0, 0);
        anchorId = a.getResourceId(1, -1);
        anchorGravity = a.getInteger(2, 0);
        keyline = a.getInteger(6, -1);
        dodgeInsetEdges = a.getInt(5, 0);
        insetEdge = a.getInt(4, 0);
        hasBehavior = a.hasValue(3);
        if (hasBehavior) {
            String name = a.getString(3);
            b_2 parsedBehavior;
            if (TextUtils.isEmpty(name)) {
                parsedBehavior = null;
            } else {
                // With package a.b, ".MyBehavior" becomes "a.b.MyBehavior". A bare "MyBehavior"
                // gets the CoordinatorLayout.E prefix when that is non-empty. A name containing an
                // inner dot is used unchanged.
                if (name.startsWith(".")) {
                    // Relative class name: prefix with the app's package
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // Bare class name: prefix with the layout's package, if one is set
                    String packagePrefix = CoordinatorLayout.E;
                    if (!TextUtils.isEmpty(packagePrefix)) {
                        name = packagePrefix + "." + name;
                    }
                }
                try {
                    // Constructors are cached per thread in a map keyed by the resolved name, so
                    // each class is looked up once per thread. The class needs a public
                    // constructor with the CoordinatorLayout.F parameter types, which newInstance
                    // fills with the context and attributes.
                    ThreadLocal constructorCache = CoordinatorLayout.G;
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.F);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    parsedBehavior = (b_2) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any reflection failure is rethrown with the class name, so inflation fails
                    // rather than leaving behavior null.
                    throw new RuntimeException(m4.c_2.f("Could not inflate Behavior subclass ", name), e);
                }
            }
            behavior = parsedBehavior;
        }
        // The array is recycled before the behavior callback. An empty name leaves behavior null,
        // which skips that callback.
        a.recycle();

        if (behavior != null) {
            behavior.c(this);
        }
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    /**
     * Only the MarginLayoutParams fields are copied; gravity, anchor, behavior and the other
     * fields here keep their defaults.
     */
    public LayoutParams(LayoutParams source) {
        super((ViewGroup.MarginLayoutParams) source);
    }

    /**
     * 0 reads the horizontal flag, 1 the vertical one, and any other value returns false.
     */
    public final boolean isBlocked(int anchorDirection) {
        switch (anchorDirection) {
            case 0:
                return didBlockHorizontal;
            case 1:
                return didBlockVertical;
            default:
                return false;
        }
    }
}
