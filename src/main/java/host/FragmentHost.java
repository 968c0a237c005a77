/*
 * Pairs an int kind with an untyped impl, both fixed at construction; a reader checks kind before
 * casting impl to the matching type.
 */
package host;

/**
 * Committed keyboard content (androidx.core's InputContentInfoCompat, merged by the shrinker with
 * other holders chosen by kind; kind 10 holds content info): impl is the app.inputcontent.ContentInfoSource
 * that answers for it.
 */
public final class FragmentHost {
    public final int kind;
    public final Object impl;

    public FragmentHost(int kind, Object impl) {
        this.kind = kind;
        this.impl = impl;
    }
}
