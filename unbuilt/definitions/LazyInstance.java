/*
 * Holds a creator, qualifier, parameters and scope; each call to h passes scope, parameters and
 * qualifier to creator.b and returns the result, and this class does not cache that result.
 */
package definitions;

import r9.j_2;

import definitions.b_2;

public final class LazyInstance extends j_2 implements q9.a_2 {
    public final b_2 creator;
    public final ra.a_2 qualifier;
    public final w9.b_2 parameters;
    public final q9.a_2 scope;

    public LazyInstance(b_2 creator, ra.a_2 qualifier, w9.b_2 parameters, q9.a_2 scope) {
        super(0);
        this.creator = creator;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    @Override
    public final Object h() {
        return this.creator.b(this.scope, this.parameters, this.qualifier);
    }
}
