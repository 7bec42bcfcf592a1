/*
 * Binds the receipt FAQ row from item_receipt_faq. bind requires five children: answer_layout,
 * answer_text, expand_arrow, question_container and question_text. It exposes only the
 * ConstraintLayout root. Callers must therefore look up the question and answer views themselves.
 * A missing ID throws a NullPointerException naming that resource.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * <strong>Receipt FAQ row</strong> layout ({@link R.layout#item_receipt_faq}).
 */
public final class ItemReceiptFaqBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Takes only the root, because bind keeps none of the children it checks.
     */
    public ItemReceiptFaqBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemReceiptFaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReceiptFaqBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_receipt_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check both tests presence and casts to the expected type. A view of another type under
     * answer_layout, answer_text, expand_arrow or question_text fails with ClassCastException.
     */
    public static ItemReceiptFaqBinding bind(View view) {
        int id = R.id.answer_layout;
        if ((ExpandableLayout) ViewFinder.findChildViewById(id, view) == null) {
            return fail(view, id);
        }

        id = R.id.answer_text;
        if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
            return fail(view, id);
        }

        id = R.id.expand_arrow;
        if ((ImageView) ViewFinder.findChildViewById(id, view) == null) {
            return fail(view, id);
        }

        id = R.id.question_container;
        // question_container has no cast, so any view type with this ID passes.
        if (ViewFinder.findChildViewById(id, view) == null) {
            return fail(view, id);
        }

        // The root is cast after four lookups and before question_text. A wrong root type is
        // reported only when the first four children exist.
        ConstraintLayout root = (ConstraintLayout) view;
        id = R.id.question_text;
        if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
            return fail(view, id);
        }

        return new ItemReceiptFaqBinding(root);
    }

    /**
     * The message is the fixed prefix followed by the resource name of the first missing ID.
     */
    private static ItemReceiptFaqBinding fail(View view, int missingId) {
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
