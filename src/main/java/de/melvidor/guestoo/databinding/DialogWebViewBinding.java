/*
 * Binds the views of the dialog_web_view layout: a close icon, a done icon, a notes input and the
 * relative layout that holds them. Callers create the binding by inflating the layout or by
 * binding an existing view. The overloads without a component add DataBindingUtil's default
 * component and forward to deprecated variants. Those variants fix the layout id to
 * dialog_web_view.
 */
package de.melvidor.guestoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.melvidor.guestoo.R;

public abstract class DialogWebViewBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final ImageView doneIcon;

  public final TextInputEditText notesEtxtView;

  public final RelativeLayout relativeLayout;

  /**
   * All four views are assigned once here, so click handlers or text reads can rely on the fields
   * being set after construction.
   */
  protected DialogWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView doneIcon, TextInputEditText notesEtxtView,
      RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.doneIcon = doneIcon;
    this.notesEtxtView = notesEtxtView;
    this.relativeLayout = relativeLayout;
  }

  public static DialogWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The attachToRoot flag decides whether the inflated tree is added
    // to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Fixing the layout id here ties this binding class to dialog_web_view and no other layout.
    return ViewDataBinding.<DialogWebViewBinding>inflateInternal(inflater, R.layout.dialog_web_view, root, attachToRoot, component);
  }

  public static DialogWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false keeps the view unattached, so the caller chooses where the dialog
    // content goes.
    return ViewDataBinding.<DialogWebViewBinding>inflateInternal(inflater, R.layout.dialog_web_view, null, false, component);
  }

  public static DialogWebViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebViewBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from dialog_web_view.
    return (DialogWebViewBinding)bind(component, view, R.layout.dialog_web_view);
  }
}
