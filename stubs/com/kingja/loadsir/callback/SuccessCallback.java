/*
 * Stand-in for LoadSir's SuccessCallback (the library is not served): the state in which the
 * loaded content itself shows.
 */
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
