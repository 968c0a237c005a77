/*
 * Decides whether a value may be reused for a target.
 */
package app.resource;

import com.bumptech.glide.request.transition.Transition.ViewAdapter;

public interface CacheDecision {
    boolean shouldReuse(Object value, ViewAdapter target);
}
