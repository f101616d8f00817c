package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import pl.elnobex.mkonferencja.model.QuestionsItem;

/**
 * A Parcelable.Creator picked by kind; kind 16 is
 * QuestionsItem's. It reads back what QuestionsItem.writeToParcel writes: question, guid, id.
 */
public final class e_2 implements Parcelable.Creator {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String question = parcel.readString();
        String guid = parcel.readString();
        return new QuestionsItem(parcel.readInt(), question, guid);
    }

    @Override
    public Object[] newArray(int size) {
        return new QuestionsItem[size];
    }
}
