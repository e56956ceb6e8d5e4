package r9;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin class references. */
public final class q {
    private q() {
    }

    /** The Kotlin class of a Java class (getOrCreateKotlinClass). */
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
