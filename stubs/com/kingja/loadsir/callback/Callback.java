/*
 * Stand-in for LoadSir's Callback (the library is not served): one state page of a load, shown
 * from the layout that onCreateView names.
 */
package com.kingja.loadsir.callback;

public abstract class Callback {

    protected abstract int onCreateView();
}
