/*
 * A Kotlin no-argument function that builds one of AppComponents' parts by kind, using the owner's
 * context or settings.
 */
package app.core.init;

import app.hook.ExtendedCounterState;
import app.prefs.IntPreference;
import keys.PreferenceKey;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import playreview.ReviewClient;

/**
 * AppComponents' two lazy parts: kind 0 the in-app review client (Play review stand-in), any other kind
 * the setting that counts the review prompts shown, read from the stored settings on creation.
 */
public final class ComponentFactory extends Lambda implements Function0 {
    /** Key of the stored review-prompt count. */
    public static final PreferenceKey REVIEW_PROMPTS = new PreferenceKey("review_prompts");

    public final AppComponents owner;
    public final int kind;

    public ComponentFactory(AppComponents owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every invoke builds a fresh object, so a single shared client or counter depends on the
        // caller invoking once and keeping the result.
        switch (kind) {
            case 0:
                return new ReviewClient(owner.context);
            default: {
                // The state calls the supplier itself to make the IntPreference, with 0 as its
                // second argument. The state goes through the owner's showSettingDialog before it
                // is returned.
                ExtendedCounterState state = new ExtendedCounterState(() -> new IntPreference(REVIEW_PROMPTS, 0));
                owner.settings.showSettingDialog(state);
                return state;
            }
        }
    }
}
