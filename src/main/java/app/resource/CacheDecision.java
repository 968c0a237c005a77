package app.resource;

/**
 * Answers whether value may be reused for target; NoopDecider always refuses.
 */
public interface CacheDecision {
    boolean shouldReuse(Object value, Target target);
}
