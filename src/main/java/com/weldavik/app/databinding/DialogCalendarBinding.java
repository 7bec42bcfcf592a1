/*
 * Binds the dialog_calendar layout, whose root is a ConstraintLayout holding one required
 * MaterialCalendarView; inflate creates the tree and bind wraps it.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import androidx.viewbinding.ViewBinding;

public final class DialogCalendarBinding implements ViewBinding {
    public final MaterialCalendarView calendarView;
    public final ConstraintLayout rootLayout;

    public DialogCalendarBinding(ConstraintLayout constraintLayout, MaterialCalendarView materialCalendarView) {
        this.rootLayout = constraintLayout;
        this.calendarView = materialCalendarView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogCalendarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogCalendarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which bind casts;
        // attaching to viewGroup happens separately and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_calendar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogCalendarBinding bind(View view) {
        // Only one child is looked up, so no tracking variable is needed and the exception always
        // names R.id.calendar_view.
        MaterialCalendarView calendarView = (MaterialCalendarView) ViewFinder.findView(R.id.calendar_view, view);
        if (calendarView != null) {
            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new DialogCalendarBinding((ConstraintLayout) view, calendarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.calendar_view)));
    }
}
