/*
 * Walks a chain of Node entries from start to end and stays usable while the owning map removes
 * entries. next returns start and advances it with nextNode, whose direction comes from the
 * DescendingIterator mode. onEntryRemoved moves start and end off a removed node before LinkedMap
 * unlinks it.
 */
package util.collect;

import java.util.Iterator;

public abstract class EntryIterator extends ModificationListener implements Iterator {
   public Node end;
   public Node start;

   public EntryIterator(Node end, Node start) {
      // The fields are filled crosswise: start receives the first argument and end the second.
      this.end = start;
      this.start = end;
   }

   @Override
   public final boolean hasNext() {
      boolean hasMore;
      if(this.start != null) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   @Override
   public final Object next() {
      Node result = this.start;
      this.start = this.nextNode();
      return result;
   }

   // Mode 0 walks along next links, any other mode along previous links; stops at the expected end.
   public final Node nextNode() {
      Node current = this.start;
      Node expectedEnd = this.end;
      // Returns null once the walk reaches end, so end is the last node next yields.
      if(current != expectedEnd && expectedEnd != null) {
         Node following;
         switch(((DescendingIterator) this).mode) {
            case 0:
               following = current.next;
               break;
            default:
               following = current.previous;
               break;
         }

         return following;
      }

      return null;
   }

   @Override
   public final void onEntryRemoved(Node removed) {
      // Example, walking forward over A, B, C with start B and end C: removing C moves end back to
      // B, while removing B moves start on to C.
      if(this.end == removed && removed == this.start) {
         this.start = null;
         this.end = null;
      }

      Node currentEnd = this.end;
      if(currentEnd == removed) {
         // Step the expected end back against the iteration direction.
         Node previousEnd;
         switch(((DescendingIterator) this).mode) {
            case 0:
               previousEnd = currentEnd.previous;
               break;
            default:
               previousEnd = currentEnd.next;
               break;
         }

         this.end = previousEnd;
      }

      if(this.start == removed) {
         this.start = this.nextNode();
      }
   }
}
