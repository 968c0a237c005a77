// Stand-in for one of WorkManager's shrunk internals as app.files2.ImageLoader's content-uri trigger check and constraint tracking read it. (WorkSpec: c the worker class, e its input, j its constraints; the rest carried as they are)
package app.files2;

public final class p_2 {
    public final Object a;
    public final Object b;
    public final String c;
    public final Object d;
    public final q2.i_2 e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final q2.e_2 j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s_3;
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w;

    public p_2(Object a, Object b, String c, Object d, q2.i_2 e, Object f, Object g, Object h, Object i, q2.e_2 j, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s_3, Object t, Object u, Object v, Object w) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s_3 = s_3;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
