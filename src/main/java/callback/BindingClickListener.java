package callback;

import android.view.View;

/**
 * The click listener that data binding generates for a layout's click expressions: each one
 * hands the click to the binding with the id of the expression it stands for.
 */
public final class BindingClickListener implements View.OnClickListener {

    final ClickCallback mListener;
    final int mSourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
