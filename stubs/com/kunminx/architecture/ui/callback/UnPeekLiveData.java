/*
 * Stand-in for UnPeek-LiveData (the library is not served): a MutableLiveData that does not hand
 * an observer the value that was set before it began to observe, and that drops null values
 * unless isAllowNullValue is set.
 */
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class UnPeekLiveData<T> extends MutableLiveData<T> {

    public boolean isAllowNullValue;

    private int version;

    @Override
    public void setValue(T value) {
        if (value != null || isAllowNullValue) {
            version++;
            super.setValue(value);
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int start = version;
        super.observe(owner, new Observer<T>() {
            private int seen = start;

            @Override
            public void onChanged(T t) {
                if (version > seen) {
                    seen = version;
                    observer.onChanged(t);
                }
            }
        });
    }

    public void observeInActivity(@NonNull AppCompatActivity activity, @NonNull Observer<? super T> observer) {
        observe(activity, observer);
    }

    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        observe(fragment, observer);
    }
}
