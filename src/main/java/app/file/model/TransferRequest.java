/*
 * Describes one file transfer: a required source file, a required target parent directory, and a
 * destination file that is stored without a not-null check.
 */
package app.file.model;

import app.files.DirectoryNode;
import app.files.FileNode;

import range.Checks;

public final class TransferRequest {
   public final DirectoryNode targetParent;
   public final FileNode destination;
   public final FileNode source;

   /**
    * Arguments come in the order source, destination, parent; the other constructor takes the
    * parent first and adds a kind.
    */
   public TransferRequest(FileNode src, FileNode destination, DirectoryNode targetParent) {
      Checks.checkNotNullParameter(src, "src");
      Checks.checkNotNullParameter(targetParent, "targetParent");
      this.source = src;
      this.targetParent = targetParent;
      this.destination = destination;
   }

   // Kinds 2 and 3 report the file as "oldFile", every other kind as "srcFile".
   public TransferRequest(DirectoryNode parent, FileNode file, FileNode destination, int kind) {
      // Every branch checks the parent and the file and assigns the same three fields. kind only
      // changes the parameter name the file check reports, so kind 4 and unlisted kinds such as 0
      // behave alike.
      if (kind != 2) {
         if (kind != 3) {
            if (kind != 4) {
               Checks.checkNotNullParameter(parent, "parent");
               Checks.checkNotNullParameter(file, "srcFile");
               this.targetParent = parent;
               this.source = file;
               this.destination = destination;
               return;
            }
            Checks.checkNotNullParameter(parent, "parent");
            Checks.checkNotNullParameter(file, "srcFile");
            this.targetParent = parent;
            this.source = file;
            this.destination = destination;
            return;
         }
         Checks.checkNotNullParameter(parent, "parent");
         Checks.checkNotNullParameter(file, "oldFile");
         this.targetParent = parent;
         this.source = file;
         this.destination = destination;
         return;
      }
      Checks.checkNotNullParameter(parent, "parent");
      Checks.checkNotNullParameter(file, "oldFile");
      this.targetParent = parent;
      this.source = file;
      this.destination = destination;
   }
}
