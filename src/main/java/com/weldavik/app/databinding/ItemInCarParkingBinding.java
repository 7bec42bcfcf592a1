/*
 * Binds the scrollable item_in_car_parking layout, which embeds three copies of the member parking
 * action row. Each copy is wrapped by ItemMemberParkingActionBinding.bind, so this binding's
 * fields mix plain views with nested bindings. bind searches twelve ids in a fixed order and
 * throws on the first absent one. A nested bind can also throw for a view missing inside one of
 * the embedded rows. inflate creates the tree and delegates to bind.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemInCarParkingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Wraps the row found under R.id.actionBinding1; that row's own children are reachable through
   * this nested binding's fields.
   */
  @NonNull
  public final ItemMemberParkingActionBinding actionBinding1;

  @NonNull
  public final ItemMemberParkingActionBinding actionBinding2;

  @NonNull
  public final ItemMemberParkingActionBinding actionBinding3;

  /**
   * Holds the plain View found under R.id.view; it is not cast to any narrower type.
   */
  @NonNull
  public final View view;

  /**
   * Holds the button found under R.id.actionButton.
   */
  @NonNull
  public final DSMaterialButton button;

  /**
   * Holds the view found under R.id.cardLayout.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * textView1, textView2 and textView3 hold the views under R.id.detailValue1, R.id.detailValue2
   * and R.id.detailNote. The two detailLabel ids are required by bind but get no field.
   */
  @NonNull
  public final DSTextView textView1;

  @NonNull
  public final DSTextView textView2;

  @NonNull
  public final DSTextView textView3;

  /**
   * The parameter order differs from the field order: button and shadowLayout come before view.
   * Callers passing positional arguments must follow this signature.
   */
  public ItemInCarParkingBinding(@NonNull ScrollView rootView,
      @NonNull ItemMemberParkingActionBinding actionBinding1,
      @NonNull ItemMemberParkingActionBinding actionBinding2,
      @NonNull ItemMemberParkingActionBinding actionBinding3,
      @NonNull DSMaterialButton button, @NonNull ShadowLayout shadowLayout, @NonNull View view,
      @NonNull RecyclerView recyclerView, @NonNull DSTextView textView1,
      @NonNull DSTextView textView2, @NonNull DSTextView textView3) {
    this.rootView = rootView;
    this.actionBinding1 = actionBinding1;
    this.actionBinding2 = actionBinding2;
    this.actionBinding3 = actionBinding3;
    this.button = button;
    this.shadowLayout = shadowLayout;
    this.view = view;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInCarParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only. attachToParent true adds the root afterwards and needs
   * a non-null parent.
   */
  @NonNull
  public static ItemInCarParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_in_car_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInCarParkingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The sequence is three included rows, then actionButton, cardLayout, view and recyclerView,
    // then the detail labels, values and note. id always names the step that failed.
    missingId: {
      id = R.id.actionBinding1;
      View actionBinding1 = ViewFinder.findView(R.id.actionBinding1, rootView);
      if (actionBinding1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found. If that row lacks, say, its
      // description view, the exception comes from that call and names the child id, not
      // R.id.actionBinding1.
      ItemMemberParkingActionBinding binding_actionBinding1 = ItemMemberParkingActionBinding.bind(actionBinding1);

      id = R.id.actionBinding2;
      View actionBinding2 = ViewFinder.findView(R.id.actionBinding2, rootView);
      if (actionBinding2 == null) {
        break missingId;
      }
      ItemMemberParkingActionBinding binding_actionBinding2 = ItemMemberParkingActionBinding.bind(actionBinding2);

      id = R.id.actionBinding3;
      View actionBinding3 = ViewFinder.findView(R.id.actionBinding3, rootView);
      if (actionBinding3 == null) {
        break missingId;
      }
      ItemMemberParkingActionBinding binding_actionBinding3 = ItemMemberParkingActionBinding.bind(actionBinding3);

      id = R.id.actionButton;
      DSMaterialButton button = (DSMaterialButton) ViewFinder.findView(R.id.actionButton, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findView(R.id.cardLayout, rootView);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewFinder.findView(R.id.view, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // detailLabel1 must be present for bind to succeed even though no field keeps it;
      // detailLabel2 below works the same way.
      id = R.id.detailLabel1;
      DSTextView detailLabel1 = (DSTextView) ViewFinder.findView(R.id.detailLabel1, rootView);
      if (detailLabel1 == null) {
        break missingId;
      }

      id = R.id.detailValue1;
      DSTextView textView1 = (DSTextView) ViewFinder.findView(R.id.detailValue1, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.detailLabel2;
      DSTextView detailLabel2 = (DSTextView) ViewFinder.findView(R.id.detailLabel2, rootView);
      if (detailLabel2 == null) {
        break missingId;
      }

      id = R.id.detailValue2;
      DSTextView textView2 = (DSTextView) ViewFinder.findView(R.id.detailValue2, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.detailNote;
      DSTextView textView3 = (DSTextView) ViewFinder.findView(R.id.detailNote, rootView);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every lookup and nested bind has
      // succeeded.
      return new ItemInCarParkingBinding((ScrollView) rootView, binding_actionBinding1,
          binding_actionBinding2, binding_actionBinding3, button, shadowLayout, view,
          recyclerView, textView1, textView2, textView3);
    }
    // Builds the message from the resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
