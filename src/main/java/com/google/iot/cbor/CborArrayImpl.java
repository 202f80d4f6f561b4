package com.google.iot.cbor;

import java.util.LinkedList;
import java.util.List;

final class CborArrayImpl extends CborArray {
  private final LinkedList<CborObject> mList;

  private int mTag;

  CborArrayImpl(Iterable<CborObject> startList, int tag) {
    mList = new LinkedList<CborObject>();
    mTag = -1;
    mTag = tag;
    // A null startList yields an empty array.
    if (startList != null) {
      for (CborObject element : startList) {
        CborObject newElement = element.copy();
        add(newElement);
      }
    }
  }

  @Override
  public int getTag() {
    return mTag;
  }

  @Override
  public List<CborObject> listValue() {
    // Returns the live backing list, so edits through it change this array.
    return mList;
  }

  CborArrayImpl() {
    mList = new LinkedList<CborObject>();
    mTag = -1;
  }
}
