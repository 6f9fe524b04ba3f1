/*
 * Generic two-button dialog holding a title, a message, two button labels and an action for each
 * button. The int constructor resolves string resources and delegates to the String constructor,
 * which stores everything in public fields. initView then copies those fields into the binding,
 * hides any empty text and attaches NormalDialogClickListener, so a tap on a button runs its
 * action with the dialog as the argument. wrapWidth decides whether dialogMeasuredWidth stretches
 * the buttons and applies the base width.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog;
import com.eltalin.agent.universe.databinding.DialogNormalBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NormalDialog extends BaseDialog<DialogNormalBinding> {
  public String message;
  public String title;
  public String negativeButtonText;
  public String positiveButtonText;
  /**
   * Actions receive the dialog itself. A click never dismisses it, so an action that should close
   * the dialog must do so itself.
   */
  public Function1<? super NormalDialog, Unit> negativeAction;
  public Function1<? super NormalDialog, Unit> positiveAction;
  /**
   * When true, dialogMeasuredWidth does nothing and leaves the layout's own widths.
   */
  public boolean wrapWidth;

  public NormalDialog(
      BaseVmActivity<?> context,
      int title,
      int message,
      int positiveButtonText,
      Function1<? super NormalDialog, Unit> positiveAction,
      int negativeButtonText,
      Function1<? super NormalDialog, Unit> negativeAction,
      boolean wrapWidth) {
    // Every id is looked up with getString, so no id means "no button". To hide a button, use the
    // String constructor with an empty label.
    this(context, context.getString(title), context.getString(message),
        context.getString(positiveButtonText), positiveAction, context.getString(negativeButtonText),
        negativeAction, wrapWidth);
  }

  @Override
  public void dialogMeasuredWidth() {
    // With wrapWidth set, the base dialogMeasuredWidth is skipped too, not only the button
    // stretch.
    if (!wrapWidth) {
      ViewGroup.LayoutParams layoutParams =
          getMDatabind().buttonLayout.getLayoutParams();
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      getMDatabind().buttonLayout.setLayoutParams(layoutParams);
      super.dialogMeasuredWidth();
    }
  }

  @Override
  public int getLayoutId() {
    return 2131492922;
  }

  @Override
  public void initView() {
    super.initView();
    // Texts go to views whose ids differ from their roles: title to confirmText, message to
    // cancelText, positive label to messageText and negative label to titleText. The listeners
    // below use the same mapping, so messageText acts as the positive button.
    getMDatabind().confirmText.setText(this.title);
    getMDatabind().cancelText.setText(this.message);
    getMDatabind().messageText.setText(this.positiveButtonText);
    getMDatabind().titleText.setText(this.negativeButtonText);
    TextView messageView = getMDatabind().cancelText;
    String messageValue = this.message;
    // Null is checked here because the fields are public
    // and can be reassigned after the constructor's checks.
    messageView.setVisibility(messageValue != null && messageValue.length() != 0 ? View.VISIBLE : View.GONE);
    TextView positiveView = getMDatabind().messageText;
    String positiveText = this.positiveButtonText;
    positiveView.setVisibility(positiveText != null && positiveText.length() != 0 ? View.VISIBLE : View.GONE);
    TextView negativeView = getMDatabind().titleText;
    String negativeText = this.negativeButtonText;
    negativeView.setVisibility(negativeText != null && negativeText.length() != 0 ? View.VISIBLE : View.GONE);
    View view = getMDatabind().divider;
    String negativeLabel = this.negativeButtonText;
    boolean hasNegative =
        negativeLabel != null && negativeLabel.length() != 0;
    String positiveLabel = this.positiveButtonText;
    // The divider is only shown when both buttons are present
    view.setVisibility(
        hasNegative && positiveLabel != null && positiveLabel.length() != 0
            ? View.VISIBLE
            : View.GONE);
    // The listener reads the action field at click time, so reassigning positiveAction or
    // negativeAction after initView still takes effect.
    getMDatabind().messageText.setOnClickListener(new NormalDialogClickListener(this, 0));
    getMDatabind().titleText.setOnClickListener(new NormalDialogClickListener(this, 1));
  }

  public NormalDialog(
      BaseVmActivity<?> context,
      String title,
      String message,
      String positiveButtonText,
      Function1<? super NormalDialog, Unit> positiveAction,
      String negativeButtonText,
      Function1<? super NormalDialog, Unit> negativeAction,
      boolean wrapWidth) {
    // Null is rejected for every text and action. An empty string is the way to leave out a text,
    // since initView hides empty ones.
    super(context, 2131886319);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(message, "message");
    Intrinsics.checkParameterIsNotNull(positiveButtonText, "positiveButtonText");
    Intrinsics.checkParameterIsNotNull(positiveAction, "positiveAction");
    Intrinsics.checkParameterIsNotNull(negativeButtonText, "negativeButtonText");
    Intrinsics.checkParameterIsNotNull(negativeAction, "negativeAction");
    this.title = title;
    this.message = message;
    this.positiveButtonText = positiveButtonText;
    this.positiveAction = positiveAction;
    this.negativeButtonText = negativeButtonText;
    this.negativeAction = negativeAction;
    this.wrapWidth = wrapWidth;
  }
}
