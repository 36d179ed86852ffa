/*
 * LinkedMap that adds a HashMap from key to Node, so lookups skip the linear scan of the chain.
 */
package util.collect;

import java.util.HashMap;

public final class FastLinkedMap extends LinkedMap {
   public final HashMap index = new HashMap();

   @Override
   public final Node findEntry(Object key) {
      return (Node)this.index.get(key);
   }

   /**
    * Keeps and returns any existing value; otherwise appends the node after head, which makes it
    * the new head, and returns null.
    */
   public final Object putIfAbsent(Object key, Object value) {
      Node entry = this.findEntry(key);
      Object result;
      if(entry != null) {
         result = entry.value;
      } else {
         HashMap map = this.index;
         entry = new Node(key, value);
         ++this.size;
         Node last = this.head;
         if(last == null) {
            this.tail = entry;
            this.head = entry;
         } else {
            last.next = entry;
            entry.previous = last;
            this.head = entry;
         }

         map.put(key, entry);
         result = null;
      }

      return result;
   }

   @Override
   public final Object remove(Object key) {
      // super.remove finds the node through the index, so the key must leave the index only
      // afterwards.
      Object removed = super.remove(key);
      this.index.remove(key);
      return removed;
   }
}
