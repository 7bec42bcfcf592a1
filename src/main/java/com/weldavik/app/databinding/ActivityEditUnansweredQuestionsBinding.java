/*
 * Binds activity_edit_unanswered_questions, a RelativeLayout root holding an app bar and a content
 * frame. bind looks up four children through ViewFinder in order and throws on the first one
 * missing. The step view and its ConstraintLayout wrapper must be present but are not stored, so
 * only appBar and content are reachable through the binding.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;
import com.weldavik.app.widget.StepView;
import com.weldavik.app.widget.base.AppBar;

public final class ActivityEditUnansweredQuestionsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppBar appBar;
    @NonNull
    public final FrameLayout content;

    public ActivityEditUnansweredQuestionsBinding(@NonNull RelativeLayout root, @NonNull AppBar appBar, @NonNull FrameLayout content) {
        this.root = root;
        this.appBar = appBar;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEditUnansweredQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditUnansweredQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means a parent only supplies layout params. The view is attached below
        // only on request, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_edit_unanswered_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditUnansweredQuestionsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its ID.
        int id;
        // id is updated before each lookup, so on a break it names the failing view. For example,
        // if appBar and content exist but stepViewLayout does not, the thrown message carries the
        // stepViewLayout resource name.
        missingId: {
            id = R.id.appBar;
            AppBar appBar = (AppBar) ViewFinder.findChildView(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = (FrameLayout) ViewFinder.findChildView(id, rootView);
            if (content == null) {
                break missingId;
            }

            // Checked only for presence; neither this wrapper nor the step view inside it becomes
            // a field.
            id = R.id.stepViewLayout;
            ConstraintLayout stepViewLayout = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
            if (stepViewLayout == null) {
                break missingId;
            }

            id = R.id.stepView;
            StepView stepView = (StepView) ViewFinder.findChildView(id, rootView);
            if (stepView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws a ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityEditUnansweredQuestionsBinding((RelativeLayout) rootView, appBar, content);
        }
        // The full resource name makes the exception identify which layout child was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
