/*
 * Handles a list passed to invoke, with kind choosing the behaviour. Kind 0 hands items to the
 * home adapter, but only while that adapter is still empty. Any other kind takes a list of
 * ContentGroup: it shows the tab bar and its separator, links tabs to the pager through
 * TabMediator, creates one HomeSectionFragment per group when the pager adapter has none yet, and
 * then applies child margins.
 */
package app.rules;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.BaseBindingAdapter;
import app.adapter.SectionPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.databinding.FragmentHomeBinding;
import com.weldavik.app.view.home.HomeFragment;
import com.weldavik.app.view.home.HomeSectionFragment;
import com.weldavik.app.view.home.tutorial.Tutorial1Fragment;
import com.weldavik.app.widget.base.TabBarLayout;

import content.ContentGroup;

import kotlin.jvm.functions.Function1;

import app.lambda.CollectionSizes;
import app.lambda.CollectionUtils;
import kotlin.collections.EmptyList;

import kotlin.Unit;

import tabs.TabMediator;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HomeTabsObserver extends Lambda implements Function1 {
   public final int kind;
   public final Tutorial1Fragment fragment;

   public HomeTabsObserver(Tutorial1Fragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         List items = (List)value;
         HomeFragment home = this.fragment;
         // Only a list arriving while the adapter is empty fills it; once it holds any items,
         // later lists are ignored and this call does not replace existing content.
         if (home.getAdapter().items.size() == 0) {
            BaseBindingAdapter adapter = home.getAdapter();
            Intrinsics.checkNotNull(items);
            adapter.setItems((Collection)items);
         }

         return Unit.INSTANCE;
      }
      default: {
         List groups = (List)value;
         // An empty group list leaves the views and adapters untouched.
         if (!groups.isEmpty()) {
            Tutorial1Fragment fragment = this.fragment;
            fragment.onBack();
            FragmentHomeBinding binding = (FragmentHomeBinding)fragment.binding;
            Intrinsics.checkNotNull(binding);
            TabBarLayout tabBar = binding.tabBar;
            Intrinsics.checkNotNullExpressionValue(tabBar, "tabLayout");
            ViewVisibilityKt.showView(tabBar);
            binding = (FragmentHomeBinding)fragment.binding;
            Intrinsics.checkNotNull(binding);
            View separator = binding.separator;
            Intrinsics.checkNotNullExpressionValue(separator, "tabLayoutDivider");
            ViewVisibilityKt.showView(separator);
            binding = (FragmentHomeBinding)fragment.binding;
            Intrinsics.checkNotNull(binding);
            int size = ((Collection)groups).size();
            // The limit equals the number of groups, so with 3 groups up to 3 pages on each side
            // of the current one are kept alive, which covers every tab.
            binding.pager.setOffscreenPageLimit(size);
            FragmentHomeBinding tabsBinding = (FragmentHomeBinding)fragment.binding;
            Intrinsics.checkNotNull(tabsBinding);
            FragmentHomeBinding pagerBinding = (FragmentHomeBinding)fragment.binding;
            Intrinsics.checkNotNull(pagerBinding);
            // RuleBundleLoader wraps the groups and is handed to TabMediator, which links tabBar
            // to pager once attach is called.
            RuleBundleLoader tabConfiguration = new RuleBundleLoader(groups);
            TabBarLayout tabs = tabsBinding.tabBar;
            ViewPager2 pager = pagerBinding.pager;
            (new TabMediator(tabs, pager, tabConfiguration)).attach();
            SectionPagerAdapter pagerAdapter = fragment.listAdapter;
            // Pages are built only when the adapter exists and has no fragments yet, so a repeated
            // group list does not rebuild them; margins are applied on both branches.
            if (pagerAdapter != null && pagerAdapter.fragments.size() == 0) {
               SectionPagerAdapter adapter = fragment.listAdapter;
               if (adapter != null) {
                  Iterable iterable = (Iterable)groups;
                  int capacity = CollectionSizes.sizeOf(iterable);
                  ArrayList sections = new ArrayList(capacity);
                  for (ContentGroup group : (Iterable<ContentGroup>)iterable) {
                     String type = group.getType();
                     List sectionItems = group.getItems();
                     // A group without items gets an empty list, so the bundle below always
                     // receives a list.
                     if (sectionItems == null) {
                        sectionItems = EmptyList.INSTANCE;
                     }

                     Intrinsics.checkNotNullParameter(type, "type");
                     HomeSectionFragment section = new HomeSectionFragment();
                     // Each section gets its group's type under "type" and a fresh ArrayList copy
                     // of its items under "list", because putParcelableArrayList takes an
                     // ArrayList.
                     Bundle bundle = new Bundle();
                     bundle.putString("type", type);
                     ArrayList copy = new ArrayList();
                     copy.addAll((Collection)sectionItems);
                     bundle.putParcelableArrayList("list", copy);
                     section.setArguments(bundle);
                     section.sectionAdapter = new ErrorLoggingConsumer();
                     sections.add(section);
                  }

                  // The new fragment list replaces the adapter's own, and refresh is called
                  // afterwards so the pager picks it up.
                  adapter.fragments = CollectionUtils.toList(sections);
                  adapter.refresh();
               }

               fragment.applyChildMargins();
            } else {
               fragment.applyChildMargins();
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
