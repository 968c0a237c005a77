/*
 * Marker event with no fields; only its type carries meaning.
 */
package app.file.storage;

import app.usecase.Event;

public final class EmptyFilter implements Event {
}
