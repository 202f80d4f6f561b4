/*
 * Pairs a string key with a value of any type, and both can be replaced through setters; a value
 * not set by the one-argument or package-private constructor stays null.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

public class TaggedValue<T>{

    private String  key;
    private T      value;

    TaggedValue() {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public TaggedValue( String key ) {
        this(key, null);
    }

    public T getValue() {
        return value;
    }

    public TaggedValue( String key, T value ) {
        this.key = key;
        this.value = value;
    }

    public void setValue( T value ) {
        this.value = value;
    }

}
