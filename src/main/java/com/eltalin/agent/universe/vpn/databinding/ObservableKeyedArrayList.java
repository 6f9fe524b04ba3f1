/*
 * Observable list of keyed items that adds lookup by key. The overridden Object-taking methods
 * return false or -1 at once for arguments that are not KeyedItem. Null still passes through to
 * the superclass.
 */
package com.eltalin.agent.universe.vpn.databinding;

import androidx.databinding.ObservableArrayList;

import java.util.ListIterator;
import java.util.Objects;

import keyed.KeyedItem;

public class ObservableKeyedArrayList<K, E extends KeyedItem<? extends K>> extends ObservableArrayList<E> {

   @Override public final boolean contains(Object element) {
      return ((element == null) || (element instanceof KeyedItem))
              && super.contains((KeyedItem) element);
   }

   @Override public final int indexOf(Object element) {
      return ((element == null) || (element instanceof KeyedItem))
              ? super.indexOf((KeyedItem) element)
              : -1;
   }

   @Override public final int lastIndexOf(Object element) {
      return ((element == null) || (element instanceof KeyedItem))
              ? super.lastIndexOf((KeyedItem) element)
              : -1;
   }

   @Override public final boolean remove(Object element) {
      return ((element == null) || (element instanceof KeyedItem))
              && super.remove((KeyedItem) element);

   }

   /**
    * Returns null when no element has the key.
    */
   public final E findByKey(K key) {
      int index = indexOfKey(key);
      return index >= 0 ? get(index) : null;
   }

   /**
    * Linear scan that returns the index of the first match, so with duplicate keys later items are
    * never found. Objects.equals lets a null key match an element whose key is null.
    */
   public int indexOfKey(K key) {
      ListIterator<E> iter = listIterator();
      while (iter.hasNext()) {
         int index = iter.nextIndex();
         E element = iter.next();
         if (Objects.equals(element.getKey(), key))
            return index;
      }
      return -1;
   }
}
