/*
 * Presents an array of enum constants as a read-only list. Lookups use each constant's ordinal as
 * its position instead of scanning, so contains, indexOf and lastIndexOf each read the array once.
 */
package enumset;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.keys.KeyBuilder;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
  public final Enum[] entries;

  public EnumEntriesList(Enum[] entries) {
    super();
    this.entries = entries;
  }

  @Override
  public final int getSize() {
    return entries.length;
  }

  @Override
  public final boolean contains(Object element) {
    if (!(element instanceof Enum)) {
      return false;
    }
    Enum enumElement = (Enum) element;
    Intrinsics.checkNotNullParameter(enumElement, "element");
    Enum[] entries = this.entries;
    // getOrNull returns null for an ordinal past the end, and the identity check rejects a
    // constant of another enum that shares the ordinal. With entries [A, B], B gives true, while a
    // foreign constant with ordinal 5 gives false.
    return (Enum) ArraysKt.getOrNull(entries, enumElement.ordinal()) == enumElement;
  }

  @Override
  public final Object get(int index) {
    Enum[] entries = this.entries;
    int length = entries.length;
    if (index < 0 || index >= length) {
      // A negative index, or one at least the size, throws IndexOutOfBoundsException with a
      // message built from the index and the size.
      throw new IndexOutOfBoundsException(KeyBuilder.build(index, length, "index: ", ", size: "));
    }
    return entries[index];
  }

  @Override
  public final int indexOf(Object element) {
    if (!(element instanceof Enum)) {
      return -1;
    }
    Enum enumElement = (Enum) element;
    Intrinsics.checkNotNullParameter(enumElement, "element");
    int ordinal = enumElement.ordinal();
    if ((Enum) ArraysKt.getOrNull(entries, ordinal) == enumElement) {
      return ordinal;
    }
    return -1;
  }

  @Override
  public final int lastIndexOf(Object element) {
    if (!(element instanceof Enum)) {
      return -1;
    }
    Enum enumElement = (Enum) element;
    Intrinsics.checkNotNullParameter(enumElement, "element");
    int ordinal = enumElement.ordinal();
    // lastIndexOf gives the same answer as indexOf, since the position is read from the ordinal
    // rather than searched.
    if ((Enum) ArraysKt.getOrNull(entries, ordinal) == enumElement) {
      return ordinal;
    }
    return -1;
  }
}
