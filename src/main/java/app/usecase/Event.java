package app.usecase;

/**
 * A use case's response: what a use case returns from execute and what UseCaseRunner posts to
 * the UseCaseCallback. It carries no members of its own; each response class holds its data.
 */
public interface Event {
}
