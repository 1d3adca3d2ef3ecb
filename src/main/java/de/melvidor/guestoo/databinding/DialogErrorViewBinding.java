/*
 * Gives typed access to the single text input of the dialog_error_view layout and creates or
 * attaches that binding. The short inflate and bind overloads supply DataBindingUtil's default
 * component and forward to deprecated variants. Those variants pass the layout id to
 * inflateInternal or to the inherited bind.
 */
package de.melvidor.guestoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.melvidor.guestoo.R;

public abstract class DialogErrorViewBinding extends ViewDataBinding {
  public final TextInputEditText notesEtxtView;

  /**
   * Only one view is captured, so the layout exposes just the notes input to code.
   */
  protected DialogErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText notesEtxtView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesEtxtView = notesEtxtView;
  }

  public static DialogErrorViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Callers that pass a root and true get the view added to
    // that parent during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogErrorViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogErrorViewBinding>inflateInternal(inflater, R.layout.dialog_error_view, root, attachToRoot, component);
  }

  public static DialogErrorViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogErrorViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflating with a null parent and false returns a detached view tree, which fits a dialog
    // that attaches it itself.
    return ViewDataBinding.<DialogErrorViewBinding>inflateInternal(inflater, R.layout.dialog_error_view, null, false, component);
  }

  public static DialogErrorViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogErrorViewBinding bind(View view, Object component) {
    // The cast assumes the view came from dialog_error_view. A view from another layout would not
    // yield this binding type.
    return (DialogErrorViewBinding)bind(component, view, R.layout.dialog_error_view);
  }
}
