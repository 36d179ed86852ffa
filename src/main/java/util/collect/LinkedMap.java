/*
 * Ordered map kept as a doubly linked chain of Node entries, with next links running from tail to
 * head. Lookups scan from the tail. Iterators are held as weak keys so that remove can notify each
 * live one. equals, hashCode and toString all walk the chain through iterator.
 */
package util.collect;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {
   public Node head;
   public Node tail;
   /**
    * Weak keys let iterators the caller drops be garbage-collected without being unregistered.
    */
   public final WeakHashMap iterators = new WeakHashMap();
   public int size = 0;

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      }

      if(!(other instanceof LinkedMap)) {
         return false;
      }

      LinkedMap otherMap = (LinkedMap)other;
      if(this.size != otherMap.size) {
         return false;
      }

      EntryIterator iterator = (EntryIterator)this.iterator();
      EntryIterator otherIterator = (EntryIterator)otherMap.iterator();
      while(iterator.hasNext() && otherIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Object otherEntry = otherIterator.next();
         // Entries are compared in order, so the same entries in a different order make the maps
         // unequal.
         if(entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
            return false;
         }
      }

      return !iterator.hasNext() && !otherIterator.hasNext();
   }

   @Override
   public final int hashCode() {
      EntryIterator iterator = (EntryIterator)this.iterator();

      int hash;
      // Sums the entry hashes, so an empty map hashes to 0.
      for(hash = 0; iterator.hasNext(); hash += ((Map.Entry)iterator.next()).hashCode()) {
      }

      return hash;
   }

   @Override
   public final Iterator iterator() {
      DescendingIterator iterator = new DescendingIterator(this.tail, this.head, 0);
      this.iterators.put(iterator, Boolean.FALSE);
      return iterator;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      EntryIterator iterator = (EntryIterator)this.iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         builder.append(entry.toString());
         if(iterator.hasNext()) {
            builder.append(", ");
         }
      }

      return builder.append("]").toString();
   }

   public Node findEntry(Object key) {
      Node entry = this.tail;

      // Linear scan that compares each stored key with key.equals; it returns null when nothing
      // matches.
      while(entry != null && !entry.key.equals(key)) {
         entry = entry.next;
      }

      return entry;
   }

   public Object remove(Object key) {
      Node entry = this.findEntry(key);
      Object result;
      if(entry == null) {
         result = null;
      } else {
         --this.size;
         WeakHashMap listeners = this.iterators;
         // Listeners are notified before unlinking, so they can still follow the removed node's
         // previous and next links.
         if(!listeners.isEmpty()) {
            Iterator listenerIterator = listeners.keySet().iterator();

            while(listenerIterator.hasNext()) {
               ((ModificationListener)listenerIterator.next()).onEntryRemoved(entry);
            }
         }

         // Example, chain A, B, C: removing B links A and C to each other; removing A makes B the
         // tail.
         Node previous = entry.previous;
         if(previous != null) {
            previous.next = entry.next;
         } else {
            this.tail = entry.next;
         }

         Node following = entry.next;
         if(following != null) {
            following.previous = previous;
         } else {
            this.head = previous;
         }

         entry.next = null;
         entry.previous = null;
         result = entry.value;
      }

      return result;
   }
}
