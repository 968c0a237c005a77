/*
 * Marker event with no fields, implementing Event rather than RequestMatcher.
 */
package app.file.storage;

import app.usecase.Event;

public final class EmptyMatcher implements Event {
}
