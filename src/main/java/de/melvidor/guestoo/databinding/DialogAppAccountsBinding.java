/*
 * Holds typed references to the views of the dialog_app_accounts layout and offers static ways to
 * create a binding or attach one to existing views. Each inflate overload without a component
 * passes DataBindingUtil's default component to its deprecated twin. That twin hands the layout id
 * to inflateInternal. The bind pair does the same for a view that has already been inflated.
 * Subclasses hand in the concrete views through the protected constructor, and they stay fixed for
 * the life of the binding.
 */
package de.melvidor.guestoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.melvidor.guestoo.R;

public abstract class DialogAppAccountsBinding extends ViewDataBinding {
  public final TextView abortAccounts;

  public final LinearLayout layoutAccounts;

  /**
   * The views arrive already resolved from the layout, so the fields can be final and callers
   * never look them up by id.
   */
  protected DialogAppAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abortAccounts, LinearLayout layoutAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abortAccounts = abortAccounts;
    this.layoutAccounts = layoutAccounts;
  }

  public static DialogAppAccountsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so behaviour matches the four-argument form
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppAccountsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed here, so this binding type is only ever created for
    // dialog_app_accounts.
    return ViewDataBinding.<DialogAppAccountsBinding>inflateInternal(inflater, R.layout.dialog_app_accounts, root, attachToRoot, component);
  }

  public static DialogAppAccountsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppAccountsBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, for example
    // so it can be set as dialog content.
    return ViewDataBinding.<DialogAppAccountsBinding>inflateInternal(inflater, R.layout.dialog_app_accounts, null, false, component);
  }

  public static DialogAppAccountsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppAccountsBinding bind(View view, Object component) {
    // The inherited bind result is cast to this class, so the view must come from
    // dialog_app_accounts for the cast to succeed.
    return (DialogAppAccountsBinding)bind(component, view, R.layout.dialog_app_accounts);
  }
}
