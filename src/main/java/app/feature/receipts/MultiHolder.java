/*
 * Keeps one kind tag and two untyped slots, target and payload, whose meaning is fixed by the
 * constructor that filled them; each method casts the slots to the types its role expects, so a
 * mismatched slot type makes the casts throw ClassCastException. One group treats target as an int
 * array of positions and payload as a list of w0_2 items (ensureCapacity, truncateFrom, insertGap,
 * removeGap, reset). Another treats target as the head node of a circular doubly linked list and
 * payload as a key-to-node HashMap (addEntry, popEntry, evictOldest, toString for kind 10). Others
 * read string and name tables (f, h, i, resolveNameParts), forward action-mode callbacks, or react
 * to locale changes and clicks in accept.
 */
package app.feature.receipts;

import B4.Z_2;

import G5.H_2;
import G5.U4_2;
import G5.n4_2;

import androidx.navigation.fragment.NavHostFragment;

import I1.b_2;
import I1.s_2;

import Nf.I_2;
import Nf.K_2;
import Nf.L_2;

import Pe.y_2;

import androidx.navigation.NavController;

import W2.D_2;

import X0.a0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.w0_2;
import androidx.work.impl.WorkDatabase;

import app.ads.state.TicketInfo;
import app.happening.Happenings;
import app.ui.adapters.HappeningsAdapter;
import app.ui.adapters.HappeningsAdapter2;
import app.ui.adapters.ItemClickListener;
import app.ui.adapters.WalletPaymentAdapter;
import app.view.base.BaseFragment;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.model.view.SelectionItem;
import com.weldavik.app.view.happenings.HappeningsListFragment;
import com.weldavik.app.view.questions.base.BaseQuestionSelectionFragment;
import com.weldavik.app.view.wallet.WalletFragment;
import com.weldavik.app.widget.base.navigation.BottomNavigationBar;
import com.meetsl.scardview.SCardView;

import content.ContentGroup;

import d3.C_2;

import i.v_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import lang.LangLocale;

import localization.LocalizedStrings;

import navigation.NavigationHelpers;

import app.view.G_2;
import app.view.V_2;

import viewmodel.ActivityViewModel;

// Shared implementation whose behaviour depends on kind; target and payload hold the objects used for that kind.
public final class MultiHolder implements G.c_2, Z_2, io.reactivex.rxjava3.functions.Consumer, Pf.f_2, U2.m_2, l.a_2 {
   /**
    * Fixed at construction and read only by the switches in accept and toString; the other methods
    * ignore it and rely on what the slots hold.
    */
   public final int kind;
   public Object payload;
   public Object target;

   /**
    * The flag argument is not stored; the three other values are kept exactly as given.
    */
   public MultiHolder(int kind, Object payload, Object target, boolean flag) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   /**
    * Kind 0 keeps the database itself in target and a b_2 built from the same database in payload.
    */
   public MultiHolder(WorkDatabase database) {
      this.kind = 0;
      this.target = database;
      this.payload = new b_2(database, 3);
   }

   /**
    * Only payload is set, so target stays null for kind 12.
    */
   public MultiHolder(SCardView cardView) {
      this.kind = 12;
      this.payload = cardView;
   }

   public MultiHolder(Object target, int kind, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   public MultiHolder(io.sentry.util.b_2 payload) {
      this.kind = 20;
      this.payload = payload;
      this.target = null;
   }

   /**
    * Kind 11 leaves both slots null, and kind 21 gets an AtomicReference and a V.b_2. Every other
    * kind, including 10, gets a fresh head node with a null key and an empty map, which addEntry,
    * popEntry, evictOldest and toString expect.
    */
   public MultiHolder(int kind) {
      this.kind = kind;
      switch(kind) {
      case 11:
         break;
      case 21:
         this.target = new AtomicReference<>();
         this.payload = new V.b_2(0);
         break;
      default:
         this.target = new X2.c_2(null);
         this.payload = new HashMap<>();
      }

   }

   public MultiHolder(List items) {
      this.kind = 24;
      y_2 empty = y_2.a;
      this.target = items;
      this.payload = empty;
   }

   /**
    * U4_2.b() runs only after both slots are set.
    */
   public MultiHolder(x2.d_2 source) {
      this.kind = 4;
      this.payload = new n4_2();
      this.target = source;
      U4_2.b();
   }

   /**
    * Kind 1 pairs a processor with an executor so that enqueueWork can build tasks for one and
    * submit them to the other.
    */
   public MultiHolder(A1.h_2 processor, L1.a_2 workTaskExecutor) {
      this.kind = 1;
      this.target = processor;
      this.payload = workTaskExecutor;
   }

   /**
    * The c3.b_2 listener receives the requested size and options during decoding. A still image
    * comes back as a non-animated drawable, such as a BitmapDrawable, and is rejected with an
    * IOException instead of being wrapped.
    */
   public static C_2 decodeAnimatedDrawable(ImageDecoder.Source source, int width, int height, U2.j options) throws IOException {
      Drawable drawable = ImageDecoder.decodeDrawable(source, new c3.b_2(width, height, options));
      if (!(drawable instanceof AnimatedImageDrawable)) {
         throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
      }
      return new C_2(2, (AnimatedImageDrawable)drawable);
   }

   @Override
   public void G(Throwable error) {
      // holder.b is cleared only while it still holds the same D.m_2 instance this object captured
      // (a reference comparison), so a newer value stored there in the meantime survives.
      H_2.a();
      s_2 holder = (s_2)this.payload;
      D.m_2 expected = (D.m_2)this.target;
      D.m_2 current = (D.m_2)holder.b;
      if (expected == current) {
         holder.b = null;
      }

   }

   @Override
   public void a(Object value) {
      Void result = (Void)value;

   }

   @Override
   public void accept(Object value) {
      // For kinds 6, 7 and 9 the value is the new Locale. For 15, 16, 17 and the default branch
      // the value is ignored and everything comes from the slots.
      switch(this.kind) {
      case 6:
         Locale changedLocale = (Locale)value;
         // The text is resolved through LangLocale from the content group rather than from
         // changedLocale, then handed to the B6.j target.
         String text = LangLocale.resolve(((ContentGroup)this.payload).getText());
         ((B6.j)this.target).a(text);
         break;
      case 7:
         Locale buttonLocale = (Locale)value;
         DSMaterialButton button = (DSMaterialButton)this.target;
         Number textId = button.getTextId();
         // A button without a text id keeps whatever text it has; otherwise the text is reloaded
         // for the new locale with no format arguments.
         if (textId != null) {
            int resId = textId.intValue();
            Object[] formatArgs = new Object[0];
            button.setText(LocalizedStrings.getString((Context)this.payload, buttonLocale, resId, formatArgs));
         }
         break;
      case 9:
         Locale menuLocale = (Locale)value;
         // Each of these five menu ids must be present, since findItem's result is used without a
         // null check.
         Menu menu = ((BottomNavigationBar)this.target).getBinding().bottomNavigation.getMenu();
         MenuItem firstItem = menu.findItem(2131428463);
         Object[] menuArgs = new Object[0];
         Context context = (Context)this.payload;
         firstItem.setTitle(LocalizedStrings.getString(context, menuLocale, 2132018094, menuArgs));
         menu.findItem(2131428420).setTitle(LocalizedStrings.getString(context, menuLocale, 2132018062));
         menu.findItem(2131428408).setTitle(LocalizedStrings.getString(context, menuLocale, 2132018058));
         menu.findItem(2131428462).setTitle(LocalizedStrings.getString(context, menuLocale, 2132018121));
         menu.findItem(2131428459).setTitle(LocalizedStrings.getString(context, menuLocale, 2132018120));
         break;
      case 15:
         HappeningsListFragment happeningsFragment = ((HappeningsAdapter)this.target).fragment;
         // Clicks are forwarded only while the adapter still holds a fragment or handler; when
         // that reference is null the click is dropped.
         if (happeningsFragment != null) {
            happeningsFragment.onItemClick((Happenings)this.payload);
         }
         break;
      case 16:
         ItemClickListener clickHandler = ((HappeningsAdapter2)this.target).clickHandler;
         if (clickHandler != null) {
            clickHandler.onItemClick((Happenings)this.payload);
         }
         break;
      case 17:
         WalletFragment walletFragment = ((WalletPaymentAdapter)this.target).fragment;
         if (walletFragment != null) {
            TicketInfo payment = (TicketInfo)this.payload;
            // The payment id goes into the view model's pending-delete value before the prompt
            // opens, and the prompt is keyed by the activity's payment prefix plus
            // ".delete.payment".
            walletFragment.getViewModel25().pendingDeleteId.l(payment.id);
            NavigationHelpers.showPromptDialog(NavHostFragment.findNavController(walletFragment), a0_2.j(((ActivityViewModel)walletFragment.getParentActivity().getViewModel()).paymentKeyPrefix, ".delete.payment"), walletFragment.formatString(2132017332), walletFragment.formatString(2132017331), walletFragment.formatString(2132017353), walletFragment.formatString(2132017367), 2131230867, false, 64);
         }
         break;
      default:
         BaseFragment questionFragment = (BaseQuestionSelectionFragment)this.target;
         NavController navController = NavigationHelpers.findNavController(questionFragment);
         String requestKey = a0_2.j(((ActivityViewModel)questionFragment.getParentActivity().getViewModel()).optionKeyPrefix, ".secondary.option");
         // No dialog opens when nothing is selected or the selected item has no sub-items.
         SelectionItem selected = BaseQuestionSelectionFragment.findSelected((List)this.payload);
         if (selected != null) {
            SelectionItem[] selectionItems = selected.getSubSelectionItems();
            if (selectionItems != null) {
               NavigationHelpers.showSelectionDialog(navController, requestKey, selectionItems);
            }
         }
      }

   }

   @Override
   public boolean b(l.b_2 mode, m.l_2 menu) {
      v_2 delegate = (v_2)this.payload;
      // G_2.c runs on the delegate's subDecor view before the wrapped callback answers.
      ViewGroup subDecor = delegate.Z;
      WeakHashMap insetsMap = V_2.a;
      G_2.c(subDecor);
      return ((l.a_2)this.target).b(mode, menu);
   }

   @Override
   public boolean c(l.b_2 mode, MenuItem item) {
      // c and e forward unchanged to the wrapped l.a_2.
      return ((l.a_2)this.target).c(mode, item);
   }

   @Override
   public void d(Bundle values, m4.p_2 error) {
      K4.H_2 handler = (K4.H_2)this.target;
      K4.s_2 request = (K4.s_2)this.payload;
      // The stored request is passed with the result, so the handler knows which request the
      // bundle and error belong to.
      handler.s(request, values, error);
   }

   @Override
   public boolean e(l.b_2 mode, m.l_2 menu) {
      return ((l.a_2)this.target).e(mode, menu);
   }

   @Override
   public String f(int index) {
      // Reads the string table held by the L_2 target by position.
      Object value = ((L_2)this.target).b.get(index);
      return (String)value;
   }

   @Override
   public void g(l.b_2 mode) {
      ((l.a_2)this.target).g(mode);
      // The wrapped callback is told first; the delegate's own cleanup follows.
      v_2 delegate = (v_2)this.payload;
      if (delegate.M != null) {
         delegate.l.getDecorView().removeCallbacks(delegate.Q);
      }

      if (delegate.L != null) {
         // Any running animation is stopped before a new fade to alpha 0 is created and stored in
         // X, so X always refers to the latest one.
         s0.d0_2 animator = delegate.X;
         if (animator != null) {
            animator.b();
         }

         s0.d0_2 fadeOut = V_2.a(delegate.L);
         fadeOut.a(0.0F);
         delegate.X = fadeOut;
         fadeOut.d(new i.o_2(2, this));
      }

      i.i_2 callback = delegate.n_3;
      if (callback != null) {
         // The host is told about the finished mode while H still refers to it, and H is cleared
         // only afterwards.
         callback.onSupportActionModeFinished(delegate.H);
      }

      delegate.H = null;
      ViewGroup subDecor = delegate.Z;
      WeakHashMap insetsMap = V_2.a;
      G_2.c(subDecor);
      delegate.J();
   }

   @Override
   public boolean h(int index) {
      // True when any entry on the chain from this index had kind LOCAL.
      return (Boolean)this.resolveNameParts(index).c;
   }

   @Override
   public String i(int index) {
      Oe.n_2 parts = this.resolveNameParts(index);
      List packageParts = (List)parts.a;
      // For package parts [a, b] and class parts [Outer, Inner], the class parts are joined with
      // "." and the package parts with "/", giving "a/b/Outer.Inner". With no package parts the
      // result is just "Outer.Inner".
      String className = Pe.o_2.K((Iterable)(List)parts.b, ".", null, null, null, 62);
      if (!packageParts.isEmpty()) {
         className = Pe.o_2.K((Iterable)packageParts, "/", null, null, null, 62) + "/" + className;
      }

      return className;
   }

   @Override
   public boolean j(Object resource, File file, U2.j options) {
      // The drawable resource is unwrapped to its Bitmap and rewrapped with the pool from target,
      // so the encoder in payload receives a bitmap resource instead of the drawable.
      Bitmap bitmap = ((BitmapDrawable)((D_2)resource).get()).getBitmap();
      X2.a_2 bitmapPool = (X2.a_2)this.target;
      d3.d_2 bitmapResource = new d3.d_2(bitmapPool, bitmap);
      return ((U2.m_2)this.payload).j(bitmapResource, file, options);
   }

   public void reset() {
      // Every slot returns to -1, the same fill value used by growth and clearing, and the w0_2
      // list is dropped.
      int[] data = (int[])this.target;
      if (data != null) {
         Arrays.fill(data, -1);
      }

      this.payload = null;
   }

   // Grows the span array so that the given position fits, filling new slots with -1.
   public void ensureCapacity(int position) {
      int[] data = (int[])this.target;
      if (data == null) {
         // A first call with position 3 allocates max(3, 10) + 1 = 11 slots, and one with position
         // 25 allocates 26.
         int[] created = new int[Math.max(position, 10) + 1];
         this.target = created;
         Arrays.fill(created, -1);
      } else if (position >= data.length) {
         int length;
         // Growth doubles from the current length until the position fits. An 11-slot array asked
         // for position 30 goes 22, then 44; the old 11 values are copied, and slots 11 to 43
         // become -1.
         for(length = data.length; length <= position; length *= 2) {
            ;
         }

         int[] grown = new int[length];
         this.target = grown;
         System.arraycopy(data, 0, grown, 0, data.length);
         Arrays.fill(grown, data.length, grown.length, -1);
      }

   }

   // Moves the entry for the key to the front of the list and takes its most recently added value.
   public Object popEntry(X2.i_2 key) {
      HashMap entries = (HashMap)this.payload;
      X2.c_2 entry = (X2.c_2)entries.get(key);
      if (entry == null) {
         entry = new X2.c_2(key);
         entries.put(key, entry);
      } else {
         // When the key already has an entry, the passed key is not stored; a() is called on it
         // instead.
         key.a();
      }

      // The node is unlinked from its neighbours and relinked directly after the head in the c
      // direction, which is where toString begins and the end farthest from where evictOldest
      // begins.
      X2.c_2 previous = entry.d;
      previous.c = entry.c;
      entry.c.d = previous;
      entry.d = (X2.c_2)this.target;
      entry.c = entry.d.c;
      entry.c.d = entry;
      entry.d.c = entry;
      ArrayList values = entry.b;
      int size = 0;
      if (values != null) {
         size = values.size();
      }

      Object value;
      // Values come out last-in first-out, and an entry whose list is empty stays linked and
      // returns null.
      if (size > 0) {
         value = entry.b.remove(size - 1);
      } else {
         value = null;
      }

      return value;
   }

   // Clears span data from the position up to the next full-span item and returns the end of the cleared range.
   public int truncateFrom(int position) {
      int[] data = (int[])this.target;
      if (data == null) {
         return -1;
      } else if (position >= data.length) {
         return -1;
      } else {
         int endPosition = -1;
         List fullSpanItems = (List)this.payload;
         if (fullSpanItems != null) {
            w0_2 exactItem = null;

            // Any item sitting exactly at the position is dropped, searching from the end of the
            // list.
            for(int index = fullSpanItems.size() - 1; index >= 0; --index) {
               w0_2 item = (w0_2)fullSpanItems.get(index);
               if (item.a == position) {
                  exactItem = item;
                  break;
               }
            }

            if (exactItem != null) {
               fullSpanItems.remove(exactItem);
            }

            int nextIndex = -1;

            // The first remaining item at or after the position is removed, and its position
            // bounds the cleared range.
            for(int index = 0, size = fullSpanItems.size(); index < size; ++index) {
               if (((w0_2)fullSpanItems.get(index)).a >= position) {
                  nextIndex = index;
                  break;
               }
            }

            if (nextIndex != -1) {
               w0_2 nextItem = (w0_2)fullSpanItems.get(nextIndex);
               fullSpanItems.remove(nextIndex);
               endPosition = nextItem.a;
            }
         }

         // With 20 slots and position 5, a next item at 8 clears 5 to 8 and returns 9. With no
         // later item, slots 5 to 19 are cleared and 20 is returned. An item at 30 is capped to
         // return 20.
         if (endPosition == -1) {
            Arrays.fill(data, position, data.length, -1);
            return data.length;
         } else {
            int end = Math.min(endPosition + 1, data.length);
            Arrays.fill(data, position, end, -1);
            return end;
         }
      }
   }

   /**
    * Nothing happens without an array or when start is past its end. With start 4 and count 2,
    * capacity grows to cover 6, values from 4 move up by 2, slots 4 and 5 become -1, and items at
    * 4 or later move up by 2.
    */
   public void insertGap(int start, int count) {
      int[] data = (int[])this.target;
      if (data != null && start < data.length) {
         int end = start + count;
         this.ensureCapacity(end);
         int[] resized = (int[])this.target;
         // The copy length excludes the last count slots, so the values shifted past the array's
         // end are discarded.
         System.arraycopy(resized, start, resized, end, resized.length - start - count);
         Arrays.fill((int[])this.target, start, end, -1);
         List fullSpanItems = (List)this.payload;
         if (fullSpanItems != null) {
            for(int index = fullSpanItems.size() - 1; index >= 0; --index) {
               w0_2 item = (w0_2)fullSpanItems.get(index);
               int itemPosition = item.a;
               if (itemPosition >= start) {
                  item.a = itemPosition + count;
               }
            }
         }
      }
   }

   /**
    * With start 4 and count 2, values from 6 onward move down to 4 and the last two slots become
    * -1. Items at 4 or 5 are removed, and items at 6 or later move down by 2.
    */
   public void removeGap(int start, int count) {
      int[] data = (int[])this.target;
      if (data != null && start < data.length) {
         int end = start + count;
         this.ensureCapacity(end);
         int[] resized = (int[])this.target;
         System.arraycopy(resized, end, resized, start, resized.length - start - count);
         int[] current = (int[])this.target;
         Arrays.fill(current, current.length - count, current.length, -1);
         List fullSpanItems = (List)this.payload;
         if (fullSpanItems != null) {
            for(int index = fullSpanItems.size() - 1; index >= 0; --index) {
               w0_2 item = (w0_2)fullSpanItems.get(index);
               int itemPosition = item.a;
               if (itemPosition >= start) {
                  if (itemPosition < end) {
                     fullSpanItems.remove(index);
                  } else {
                     item.a = itemPosition - count;
                  }
               }
            }
         }
      }
   }

   // Adds a value for the key; a new key's entry is linked in at the back of the list.
   public void addEntry(X2.i_2 key, Object value) {
      HashMap entries = (HashMap)this.payload;
      X2.c_2 entry = (X2.c_2)entries.get(key);
      if (entry == null) {
         entry = new X2.c_2(key);
         // The new node is spliced in between the old head.d and the head and becomes head.d, the
         // first node evictOldest inspects.
         entry.c = entry;
         entry.d = entry;
         X2.c_2 head = (X2.c_2)this.target;
         entry.d = head.d;
         entry.c = head;
         head.d = entry;
         entry.d.c = entry;
         entries.put(key, entry);
      } else {
         key.a();
      }

      // The value list is created lazily; duplicates are kept and appended at the end, which is
      // where popEntry and evictOldest take from.
      if (entry.b == null) {
         entry.b = new ArrayList<>();
      }

      entry.b.add(value);
   }

   @Override
   public U2.c_2 s(U2.j options) {
      return ((U2.m_2)this.payload).s(options);
   }

   // Takes a value from the least recently used entry, dropping entries that have no values left.
   public Object evictOldest() {
      X2.c_2 head = (X2.c_2)this.target;
      X2.c_2 last = head.d;

      while(true) {
         // Reaching the head means every node was examined without finding a value.
         if (last.equals(head)) {
            return null;
         }

         ArrayList values = last.b;
         int size = 0;
         if (values != null) {
            size = values.size();
         }

         Object value = null;
         if (size > 0) {
            value = last.b.remove(size - 1);
         }

         if (value != null) {
            return value;
         }

         // An emptied node is unlinked, removed from the map, and has a() called on its key. Its
         // own d link is left untouched, so the walk continues to the node before it.
         X2.c_2 previous = last.d;
         previous.c = last.c;
         last.c.d = previous;
         HashMap entries = (HashMap)this.payload;
         Object key = last.a;
         entries.remove(key);
         ((X2.i_2)key).a();
         last = last.d;
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 2:
         // Kind 2 formats the two string slots as "<Letter envelop=... body=...>".
         return A9.a_2.k(new StringBuilder("<Letter envelop=").append((String)this.target).append(" body="), (String)this.payload, ">");
      case 10:
         StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
         X2.c_2 head = (X2.c_2)this.target;
         X2.c_2 current = head.c;
         boolean hasEntries = false;

         // Two keys holding 3 and 1 values print as "GroupedLinkedMap( {k1:3}, {k2:1} )" after the
         // trailing ", " is cut. An empty list prints "GroupedLinkedMap(  )".
         while(!current.equals(head)) {
            builder.append('{');
            builder.append(current.a);
            builder.append(':');
            ArrayList values = current.b;
            builder.append(values != null ? values.size() : 0);
            builder.append("}, ");
            current = current.c;
            hasEntries = true;
         }

         if (hasEntries) {
            builder.delete(builder.length() - 2, builder.length());
         }

         return builder.append(" )").toString();
      default:
         return super.toString();
      }
   }

   public void enqueueWork(A1.n_2 workSpecId, int reason) {
      // Needs the kind 1 slots: the task is built for the processor in target with the flag false
      // and the given reason, then handed to the executor in payload.
      J1.p_2 task = new J1.p_2((A1.h_2)this.target, workSpecId, false, reason);
      ((L1.a_2)this.payload).a(task);
   }

   // Walks the qualified name chain and splits it into package parts, class parts and whether it is local.
   public Oe.n_2 resolveNameParts(int index) {
      LinkedList packageParts = new LinkedList<>();
      LinkedList classParts = new LinkedList<>();
      boolean local = false;
      Nf.J_2 entry;

      // Each entry's c field gives the parent index, and -1 ends the chain. addFirst reverses the
      // walk so the outermost names come first; entries of other kinds are skipped but still
      // followed.
      for(; index != -1; index = entry.c) {
         entry = (Nf.J_2)((K_2)this.payload).b.get(index);
         String name = (String)((L_2)this.target).b.get(entry.d);
         I_2 entryKind = entry.e;
         switch(entryKind) {
         case CLASS:
            classParts.addFirst(name);
            break;
         case PACKAGE:
            packageParts.addFirst(name);
            break;
         case LOCAL:
            classParts.addFirst(name);
            local = true;
            break;
         default:
            break;
         }
      }

      return new Oe.n_2(packageParts, classParts, local);
   }
}
