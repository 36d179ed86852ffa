/*
 * Iterates a LinkedMap's nodes from tail along next links, reading the live chain rather than a
 * fixed end. isStart means the walk has not begun or must restart from the tail; current is the
 * node last returned.
 */
package util.collect;

import java.util.Iterator;

public final class ForwardIterator extends ModificationListener implements Iterator {
   public Node current;
   public boolean isStart;
   public final LinkedMap map;

   public ForwardIterator(LinkedMap map) {
      this.isStart = true;
      this.map = map;
   }

   @Override
   public final boolean hasNext() {
      boolean hasMore = false;
      if(this.isStart) {
         if(this.map.tail == null) {
            hasMore = false;
         } else {
            hasMore = true;
         }
      } else {
         Node node = this.current;
         if(node != null) {
            if(node.next == null) {
               hasMore = false;
            } else {
               hasMore = true;
            }
         }
      }

      return hasMore;
   }

   @Override
   public final Object next() {
      Node node;
      if(this.isStart) {
         this.isStart = false;
         node = this.map.tail;
         this.current = node;
      } else {
         Node previousNode = this.current;
         if(previousNode != null) {
            node = previousNode.next;
         } else {
            node = null;
         }

         this.current = node;
      }

      return this.current;
   }

   @Override
   public final void onEntryRemoved(Node removed) {
      Node node = this.current;
      if(removed == node) {
         node = node.previous;
         this.current = node;
         // Steps back to the predecessor, whose next becomes the successor once the node is
         // unlinked; with no predecessor, the walk restarts from the map's new tail.
         this.isStart = node == null;
      }

   }
}
