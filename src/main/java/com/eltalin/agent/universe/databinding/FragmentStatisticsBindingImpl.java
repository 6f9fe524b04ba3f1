/*
 * Binds the statistics screen's views to a StatisticsViewModel and a
 * StatisticsFragment.ClickProxy, and passes invalidation, pending checks, lifecycle owner and each
 * binding pass on to an included toolbar binding. Setters and observable-change callbacks only set
 * bits in mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes
 * and clears those bits, re-reads just the dirty view-model fields, and formats them: ping,
 * endpoint, icon, status, transfer sizes with per-second units, and an HH:mm:ss duration. It then
 * writes only the affected views. Three BindingClickListener instances route clicks by source id
 * into onClick, which reads the current click handler at click time to open a store page, open a
 * browser URL or share content.
 */
package com.eltalin.agent.universe.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.BindingClickListener;

import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.dorrafen.jetpackmvvm.ext.download.FileTool;
import com.eltalin.agent.universe.app.weight.CircleImageView;
import com.eltalin.agent.universe.data.bindadapter.CustomBindAdapter;
import com.eltalin.agent.universe.ui.fragment.StatisticsFragment;
import com.eltalin.agent.universe.viewmodel.state.StatisticsViewModel;

import kotlin.jvm.internal.Intrinsics;


import app.util.AppStore;

/**
 * Implements ClickCallback so the BindingClickListener instances created in the constructor call
 * back into onClick with their source id.
 */
public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback41;
    @Nullable
    public final View.OnClickListener mCallback40;
    @Nullable
    public final View.OnClickListener mCallback42;
    @Nullable
    public final IncludeToolbarMainBinding toolbarLayout;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final TextView mboundView11;
    /**
     * thValue shows the endpoint, trValue the formatted duration, ttValue the ping text and
     * txValue the tx size; mboundView8 shows the rx size and mboundView1 the status text.
     */
    @NonNull
    public final TextView thValue;
    @NonNull
    public final TextView trValue;
    @NonNull
    public final TextView ttValue;
    @NonNull
    public final TextView txValue;
    @NonNull
    public final TextView mboundView8;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{14}, new int[]{2131492952});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296598, 15);
        sViewsWithIds.put(2131296640, 16);
        sViewsWithIds.put(2131296597, 17);
        sViewsWithIds.put(2131296967, 18);
    }

    public FragmentStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 19-slot array from the
        // layout's binding tags, includes and sViewsWithIds; the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable listener slots, matching the updateRegistration ids 0
        // through 6 used in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 7
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[17]
            , (ImageView) bindings[15]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            );
        // Clearing the binding tags once mapping is done frees the views' tags for other use;
        // every bound view below gets the same treatment.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.avatar.setTag(null);
        this.toolbarLayout = (IncludeToolbarMainBinding) bindings[14];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarLayout);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.thValue = (TextView) bindings[3];
        this.thValue.setTag(null);
        this.trValue = (TextView) bindings[4];
        this.trValue.setTag(null);
        this.ttValue = (TextView) bindings[5];
        this.ttValue.setTag(null);
        this.txValue = (TextView) bindings[6];
        this.txValue.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback41 = new BindingClickListener(this, 2);
        mCallback40 = new BindingClickListener(this, 1);
        mCallback42 = new BindingClickListener(this, 3);
        // Replaces the all-ones field initializer with the single constant flag and schedules the
        // first pass, which installs the listeners and the static text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200 is set, yet it lies inside every mask executeBindings tests, so
                // one pass re-reads all seven view-model fields and redoes the constant bindings;
                // the plain assignment also drops any pending 0x100 click-handler bit.
                mDirtyFlags = 0x200L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending pass in either this binding or the toolbar counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so lifecycle-aware bindings inside the included toolbar observe with the same
        // owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is routed to setViewModel and id 1 to setClickHandler; any other id returns false
        // so the caller knows this layout has no such variable, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (8 == variableId) {
            setViewModel((StatisticsViewModel) variable);
        }
        else if (1 == variableId) {
            setClickHandler((StatisticsFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StatisticsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 is part of every view-model mask (0x281 through 0x2c0), so replacing the model
            // forces all seven fields to be re-read and their listener slots moved to the new
            // model's observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable StatisticsFragment.ClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // None of executeBindings' masks test bit 0x100; onClick reads mClickHandler when a
            // click arrives, so a new handler takes effect without any view update.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case must stay
        // aligned with the slot order in executeBindings; an unknown slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPingTime((LongObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelEndpoint((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIconUri((ObservableField<Uri>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTxBytes((LongObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelRxBytes((LongObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelDuration((LongObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPingTime(LongObservableField ViewModelPingTime, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports;
        // any other property id is ignored. Returning true makes the base class request a rebind,
        // and the six handlers below follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndpoint(StringObservableField ViewModelEndpoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUri(ObservableField<Uri> ViewModelIconUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxBytes(LongObservableField ViewModelTxBytes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRxBytes(LongObservableField ViewModelRxBytes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(LongObservableField ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatisticsViewModel viewModel = mViewModel;
        String viewModelEndpointGet;
        Uri viewModelIconUriGet;
        String viewModelStatusTextGet;
        String viewModelTxBytesUnit;
        String viewModelTxBytesSize;
        String viewModelRxBytesSize;
        String viewModelDurationText;
        String viewModelPingTimeText;
        String viewModelRxBytesUnit;

        // 0x2ff is bits 0 through 7 plus 0x200, covering any field change, model change or full
        // invalidate; when only the 0x100 click-handler bit is set, all reads are skipped and
        // every value stays null.
        if ((dirtyFlags & 0x2ffL) != 0) {

                // 0x281 means the ping-time bit, the model bit or a full invalidate; each block
                // below has the same shape with its own field bit.
                if ((dirtyFlags & 0x281L) != 0) {
                        LongObservableField viewModelPingTime = null;
                        if (viewModel != null) {
                            // read viewModel.pingTime
                            viewModelPingTime = viewModel.pingTime;
                        }
                        // Moves listener slot 0 to the current model's pingTime; with a null model
                        // the slot is emptied, so an old model's field stops triggering rebinds.
                        updateRegistration(0, viewModelPingTime);

                        // read viewModel.pingTime.get()
                        long viewModelPingTimeGetValue = ViewDataBinding.safeUnbox(viewModelPingTime != null ? viewModelPingTime.get() : null);
                        // safeUnbox turns a missing value into 0, but with no model the text stays
                        // null, so the view is cleared rather than showing 0.
                        if (viewModel != null) {
                            // values outside 0..3000 are shown as "> 3000"
                            if (viewModelPingTimeGetValue >= 0L && viewModelPingTimeGetValue <= 3000L) {
                                viewModelPingTimeText = String.valueOf(viewModelPingTimeGetValue);
                            } else {
                                // For example 4500 or -1 both land here, while 0 and 3000 are
                                // shown as digits.
                                viewModelPingTimeText = "> 3000";
                            }
                        } else {
                            viewModelPingTimeText = null;
                        }
                } else {
                        viewModelPingTimeText = null;
                }
                if ((dirtyFlags & 0x282L) != 0) {
                        StringObservableField viewModelEndpoint = null;
                        if (viewModel != null) {
                            // read viewModel.endpoint
                            viewModelEndpoint = viewModel.endpoint;
                        }
                        updateRegistration(1, viewModelEndpoint);

                        if (viewModelEndpoint != null) {
                            // read viewModel.endpoint.get()
                            viewModelEndpointGet = viewModelEndpoint.get();
                        } else {
                            viewModelEndpointGet = null;
                        }
                } else {
                        viewModelEndpointGet = null;
                }
                if ((dirtyFlags & 0x284L) != 0) {
                        ObservableField<Uri> viewModelIconUri = null;
                        if (viewModel != null) {
                            // read viewModel.iconUri
                            viewModelIconUri = viewModel.iconUri;
                        }
                        updateRegistration(2, viewModelIconUri);

                        if (viewModelIconUri != null) {
                            // read viewModel.iconUri.get()
                            viewModelIconUriGet = viewModelIconUri.get();
                        } else {
                            viewModelIconUriGet = null;
                        }
                } else {
                        viewModelIconUriGet = null;
                }
                if ((dirtyFlags & 0x288L) != 0) {
                        ObservableField<String> viewModelStatusText = null;
                        if (viewModel != null) {
                            // read viewModel.statusText
                            viewModelStatusText = viewModel.statusText;
                        }
                        updateRegistration(3, viewModelStatusText);

                        if (viewModelStatusText != null) {
                            // read viewModel.statusText.get()
                            viewModelStatusTextGet = viewModelStatusText.get();
                        } else {
                            viewModelStatusTextGet = null;
                        }
                } else {
                        viewModelStatusTextGet = null;
                }
                if ((dirtyFlags & 0x290L) != 0) {
                        LongObservableField viewModelTxBytes = null;
                        if (viewModel != null) {
                            // read viewModel.txBytes
                            viewModelTxBytes = viewModel.txBytes;
                        }
                        updateRegistration(4, viewModelTxBytes);

                        // read viewModel.txBytes.get()
                        long viewModelTxBytesGetValue = ViewDataBinding.safeUnbox(viewModelTxBytes != null ? viewModelTxBytes.get() : null);
                        FileTool fileTool = FileTool.INSTANCE;
                        // bytes2Auto supplies the number shown in txValue and bytes2Unit the unit
                        // text, to which "/s" is appended; with no model the value unboxes to 0,
                        // so txValue still gets the number for 0 while the unit becomes null.
                        long txBytesAuto = fileTool.bytes2Auto(viewModelTxBytesGetValue);
                        viewModelTxBytesUnit = viewModel != null ? Intrinsics.stringPlus(fileTool.bytes2Unit(viewModelTxBytesGetValue), "/s") : null;
                        viewModelTxBytesSize = String.valueOf(txBytesAuto);
                } else {
                        viewModelTxBytesUnit = null;
                        viewModelTxBytesSize = null;
                }
                if ((dirtyFlags & 0x2a0L) != 0) {
                        LongObservableField viewModelRxBytes = null;
                        if (viewModel != null) {
                            // read viewModel.rxBytes
                            viewModelRxBytes = viewModel.rxBytes;
                        }
                        updateRegistration(5, viewModelRxBytes);

                        // read viewModel.rxBytes.get()
                        long viewModelRxBytesGetValue = ViewDataBinding.safeUnbox(viewModelRxBytes != null ? viewModelRxBytes.get() : null);
                        viewModelRxBytesUnit = viewModel != null ? Intrinsics.stringPlus(FileTool.INSTANCE.bytes2Unit(viewModelRxBytesGetValue), "/s") : null;
                        // The same split as for tx, ending in mboundView8 for the number and
                        // thirdText for the unit.
                        viewModelRxBytesSize = String.valueOf(FileTool.INSTANCE.bytes2Auto(viewModelRxBytesGetValue));
                } else {
                        viewModelRxBytesUnit = null;
                        viewModelRxBytesSize = null;
                }
                if ((dirtyFlags & 0x2c0L) != 0) {
                        LongObservableField viewModelDuration = null;
                        if (viewModel != null) {
                            // read viewModel.duration
                            viewModelDuration = viewModel.duration;
                        }
                        updateRegistration(6, viewModelDuration);

                        // read viewModel.duration.get()
                        long viewModelDurationGetValue = ViewDataBinding.safeUnbox(viewModelDuration != null ? viewModelDuration.get() : null);
                        if (viewModel != null) {
                            // formats the duration in milliseconds as HH:mm:ss
                            long hours = viewModelDurationGetValue / 3600000L;
                            long minutes = viewModelDurationGetValue % 3600000L / 60000L;
                            long seconds = viewModelDurationGetValue % 60000L / 1000L;
                            StringBuilder durationBuilder = new StringBuilder();
                            String hoursText;
                            // Hours are not wrapped at 24: 90000000 ms gives 25 and prints
                            // 25:00:00, while a single digit gets a leading 0.
                            if (hours < 10L) {
                                hoursText = Intrinsics.stringPlus("0", hours);
                            } else {
                                hoursText = String.valueOf(hours);
                            }
                            String durationText = durationBuilder.append(hoursText).append(":")
                                    .append(minutes < 10L ? Intrinsics.stringPlus("0", Long.valueOf(minutes)) : String.valueOf(minutes)).append(":")
                                    .append(seconds < 10L ? Intrinsics.stringPlus("0", Long.valueOf(seconds)) : String.valueOf(seconds)).toString();
                            viewModelDurationText = durationText == null ? "00:00:00" : durationText;
                        } else {
                            viewModelDurationText = null;
                        }
                } else {
                        viewModelDurationText = null;
                }
        } else {
                viewModelDurationText = null;
                viewModelPingTimeText = null;
                viewModelEndpointGet = null;
                viewModelStatusTextGet = null;
                viewModelTxBytesUnit = null;
                viewModelTxBytesSize = null;
                viewModelIconUriGet = null;
                viewModelRxBytesSize = null;
                viewModelRxBytesUnit = null;
        }

        // Constant bindings run only on a full invalidate: the three click listeners and
        // mboundView11's text, built by formatting one string resource with another string
        // resource as its argument.
        if ((dirtyFlags & 0x200L) != 0) {
            CustomBindAdapter.setSingleClick(this.firstText, mCallback41);
            CustomBindAdapter.setSingleClick(this.secondText, mCallback42);
            CustomBindAdapter.setSingleClick(this.mboundView10, mCallback40);
            Resources resources = this.mboundView11.getResources();
            TextViewBindingAdapter.setText(this.mboundView11, resources.getString(2131821166, this.mboundView11.getResources().getString(2131821168)));
        }
        // From here each view is written only when its own field bit, the model bit or 0x200 is
        // set, using the values computed above; a null text clears the TextView.
        if ((dirtyFlags & 0x284L) != 0) {
            CustomBindAdapter.imageUri(this.avatar, viewModelIconUriGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.thValue, viewModelEndpointGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            TextViewBindingAdapter.setText(this.trValue, viewModelDurationText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.ttValue, viewModelPingTimeText);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextViewBindingAdapter.setText(this.txValue, viewModelTxBytesSize);
            TextViewBindingAdapter.setText(this.fourthText, viewModelTxBytesUnit);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelRxBytesSize);
            TextViewBindingAdapter.setText(this.thirdText, viewModelRxBytesUnit);
        }
        // Runs the toolbar's pending bindings in the same pass, after this layout's views.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void onClick(int mSourceId, View callbackArg_0) {
        // Source ids match those given to BindingClickListener in the constructor: 1 for
        // mboundView10, 2 for firstText and 3 for secondText. With no click handler set, every
        // branch does nothing.
        switch(mSourceId) {
            case 1: {
                StatisticsFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // opens the app's page in the Play Store
                    Context context = clickHandler.getFragment().getMActivity();
                    // The store address is the fixed prefix followed by this app's package name,
                    // opened with an ACTION_VIEW intent from the fragment's activity.
                    String packageName = context.getPackageName();
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName))));
                }
                break;
            }
            case 2: {
                StatisticsFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // The target address comes from AppStore.getPowUrl, and the fragment's helper
                    // does the opening.
                    clickHandler.getFragment().openUrlInBrowser(AppStore.INSTANCE.getPowUrl());
                }
                break;
            }
            case 3: {
                StatisticsFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    String shareContent = AppStore.INSTANCE.getShareText(false);
                    // Any text starting with http, including https, goes to the fragment's web
                    // view under a title resource; any other text goes to the share branch.
                    boolean isLink = shareContent.startsWith("http");
                    StatisticsFragment fragment = clickHandler.getFragment();
                    if (isLink) {
                        fragment.openWebViewWithTitleRes(2131821088, shareContent);
                    } else {
                        // shares the content as plain text
                        Context context = fragment.getMActivity();
                        String title = context.getString(2131820618);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", shareContent);
                        // Wrapping the SEND intent in a chooser lets the user pick the target app
                        // each time, under a title from a string resource.
                        context.startActivity(Intent.createChooser(intent, title));
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pingTime
        flag 1 (0x2L): viewModel.endpoint
        flag 2 (0x4L): viewModel.iconUri
        flag 3 (0x8L): viewModel.statusText
        flag 4 (0x10L): viewModel.txBytes
        flag 5 (0x20L): viewModel.rxBytes
        flag 6 (0x40L): viewModel.duration
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): clickHandler
        flag 9 (0x200L): null
    flag mapping end*/
}
