/*
 * Value type for a MIME type split into type and subtype (named extension here), with equality and
 * hashing on both parts and fullType as their slash-joined form. Ordering puts DIRECTORY before
 * all other types and sorts the rest by fullType as strings, so "audio/mp3" comes before
 * "image/png".
 */
package app.cache;

import java.util.List;

import kotlin.collections.CollectionsKt;
import range.Checks;

public final class MimeType implements Comparable {
   public final String type;
   public final String extension;
   public final String fullType;
   public static final MimeType UNKNOWN = new MimeType("N", "A");
   public static final MimeType NONE = new MimeType("None", "None");
   public static final MimeType ANY = new MimeType("*", "*");
   public static final MimeType DIRECTORY;
   public static final List DIRECTORY_LIST;

   public MimeType(String type, String extension) {
      Checks.checkNotNullParameter(type, "type");
      Checks.checkNotNullParameter(extension, "extension");
      this.type = type;
      this.extension = extension;
      this.fullType = type + "/" + extension;
   }

   /** The MimeType of a "type/subtype" string; one without a slash is UNKNOWN. */
   public static MimeType of(String mime) {
      // Splits at the first slash only: "image/png" gives image and png, while "a/b/c" gives a and
      // b/c.
      int slash = mime.indexOf('/');
      if (slash < 0) {
         return UNKNOWN;
      }
      return new MimeType(mime.substring(0, slash), mime.substring(slash + 1));
   }

   public final boolean isKnown() {
      // ANY counts as known; only NONE and UNKNOWN do not.
      return !Checks.areEqual(this, NONE) && !Checks.areEqual(this, UNKNOWN);
   }

   // directories sort before every other type
   @Override
   public final int compareTo(Object o) {
      MimeType other = (MimeType) o;
      Checks.checkNotNullParameter(other, "other");
      int result;
      if(Checks.areEqual(this, DIRECTORY) && Checks.areEqual(other, DIRECTORY)) {
         result = 0;
      } else if(Checks.areEqual(this, DIRECTORY)) {
         result = -1;
      } else if(Checks.areEqual(other, DIRECTORY)) {
         result = 1;
      } else {
         result = this.fullType.compareTo(other.fullType);
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MimeType)) {
         return false;
      } else {
         MimeType mimeType = (MimeType)other;
         if(!Checks.areEqual(this.type, mimeType.type)) {
            return false;
         } else {
            return Checks.areEqual(this.extension, mimeType.extension);
         }
      }
   }

   @Override
   public final int hashCode() {
      // 31 times the type's hash plus the subtype's hash, matching equals, which uses the same two
      // fields.
      int typeHash = this.type.hashCode() * 31;
      return this.extension.hashCode() + typeHash;
   }

   @Override
   public final String toString() {
      return "MimeType(type=" + this.type + ", extension=" + this.extension + ")";
   }

   static {
      // UNKNOWN is assigned earlier in the class's initialization order, and this string contains
      // a slash, so of returns a new instance; the directory checks in compareTo use equals, not
      // identity.
      DIRECTORY = of("vnd.android.document/directory");
      DIRECTORY_LIST = CollectionsKt.listOf(DIRECTORY);
   }
}
