// Stand-in for Firebase Encoders' EncodingException: a value could not be encoded.
package com.google.firebase.encoders;

/**
 * Has only a no-argument constructor, so it carries no message or cause, unlike Firebase's
 * EncodingException, which is built with a message.
 */
public final class EncodingException extends RuntimeException {
}
