/*
 * Lets one implementation serve both call styles: j forwards its three arguments to invoke, so an
 * implementer writes only invoke.
 */
package functions;

/** A function of three arguments (Function3, invoked as invoke or as q9.q's j). */
public interface Callback3 extends q9.q {
    @Override
    Object invoke(Object p1, Object p2, Object p3);

    @Override
    default Object j(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
