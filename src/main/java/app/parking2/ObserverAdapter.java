/*
 * Adapts a one-argument Kotlin function into an androidx lifecycle Observer. Each value handed to
 * onChanged is passed straight to the wrapped function, and the function's result is dropped.
 * getFunctionDelegate returns that same function, and equals and hashCode are built on it, so two
 * adapters around the same function compare equal and share a hash code even when they are
 * different objects or carry different kind numbers. Every method switches on kind, but within
 * each method every branch, the default included, runs the same statement, so any int value of
 * kind behaves alike, negative or above 28.
 */
package app.parking2;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Observer that forwards every change to a Kotlin function; equality and
// hash code follow the wrapped function.
public final class ObserverAdapter implements Observer, FunctionAdapter {
	/**
	 * Branch selector read by every switch in this class. It is set once in the constructor and
	 * takes no part in equality or hashing, so adapters that differ only in kind are equal.
	 */
	public final int kind;
	
	/**
	 * The wrapped function, which receives each observed value and also serves as the delegate
	 * that equals and hashCode compare. It must be non-null, because onChanged and hashCode call
	 * methods on it directly and would throw a NullPointerException otherwise.
	 */
	public final Function1 block;

	/**
	 * Stores both arguments without checks. Later equality therefore depends on this exact
	 * function object, or on whatever that function's own equals method decides.
	 */
	public ObserverAdapter(int kind, Function1 block) {
		this.kind = kind;
		this.block = block;
	}

	/**
	 * Returns block for every kind. This is what lets another adapter's equals compare against
	 * this one: that equals reads this delegate and checks it against its own block.
	 */
	@Override
	public final Function getFunctionDelegate() {
		switch (kind) {
		case 0:
            return block;
		case 1:
            return block;
		case 2:
            return block;
		case 3:
            return block;
		case 4:
            return block;
		case 5:
            return block;
		case 6:
            return block;
		case 7:
            return block;
		case 8:
            return block;
		case 9:
            return block;
		case 10:
            return block;
		case 11:
            return block;
		case 12:
            return block;
		case 13:
            return block;
		case 14:
            return block;
		case 15:
            return block;
		case 16:
            return block;
		case 17:
            return block;
		case 18:
            return block;
		case 19:
            return block;
		case 20:
            return block;
		case 21:
            return block;
		case 22:
            return block;
		case 23:
            return block;
		case 24:
            return block;
		case 25:
            return block;
		case 26:
            return block;
		case 27:
            return block;
		case 28:
            return block;
		// Any kind outside 0 to 28 lands here and still returns block.
		default:
            return block;
		}
	}

	/**
	 * Called with each new value, which may be null, and passes it to block unchanged. Whatever
	 * block returns is ignored, since onChanged is void. For example, if block is a
	 * ParkingSettingsUpdater of kind 0, a Car passed here fills the parking settings views from
	 * that car.
	 */
	@Override
	public final void onChanged(Object value) {
		switch (kind) {
		case 0:
            block.invoke(value);
            return;
		case 1:
            block.invoke(value);
            return;
		case 2:
            block.invoke(value);
            return;
		case 3:
            block.invoke(value);
            return;
		case 4:
            block.invoke(value);
            return;
		case 5:
            block.invoke(value);
            return;
		case 6:
            block.invoke(value);
            return;
		case 7:
            block.invoke(value);
            return;
		case 8:
            block.invoke(value);
            return;
		case 9:
            block.invoke(value);
            return;
		case 10:
            block.invoke(value);
            return;
		case 11:
            block.invoke(value);
            return;
		case 12:
            block.invoke(value);
            return;
		case 13:
            block.invoke(value);
            return;
		case 14:
            block.invoke(value);
            return;
		case 15:
            block.invoke(value);
            return;
		case 16:
            block.invoke(value);
            return;
		case 17:
            block.invoke(value);
            return;
		case 18:
            block.invoke(value);
            return;
		case 19:
            block.invoke(value);
            return;
		case 20:
            block.invoke(value);
            return;
		case 21:
            block.invoke(value);
            return;
		case 22:
            block.invoke(value);
            return;
		case 23:
            block.invoke(value);
            return;
		case 24:
            block.invoke(value);
            return;
		case 25:
            block.invoke(value);
            return;
		case 26:
            block.invoke(value);
            return;
		case 27:
            block.invoke(value);
            return;
		case 28:
            block.invoke(value);
            return;
		// Kinds outside 0 to 28 fall through to here and invoke block the same way.
		default:
            block.invoke(value);
        }
	}

	/**
	 * Equality ignores both kind and identity. It holds only when obj is both an Observer and a
	 * FunctionAdapter and its delegate equals block under Intrinsics.areEqual, which treats two
	 * nulls as equal and otherwise calls block's equals. A null obj fails both instanceof tests
	 * and yields false.
	 */
	@Override
	public final boolean equals(Object obj) {
		boolean equal;
		switch (kind) {
		case 0:
            // Both tests are needed: an Observer that is not a FunctionAdapter has no delegate to
            // read, and the cast below would fail on it. For example, with new ObserverAdapter(0,
            // f) compared to new ObserverAdapter(5, f), the second's delegate is f, so areEqual(f,
            // f) gives true.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	// Any other object, including a plain Observer, is never equal to this adapter.
            	equal = false;
            }
            return equal;
		case 1:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 2:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 3:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 4:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 5:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 6:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 7:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 8:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 9:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 10:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 11:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 12:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 13:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 14:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 15:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 16:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 17:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 18:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 19:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 20:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 21:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 22:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 23:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 24:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 25:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 26:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 27:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		case 28:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		// Kinds outside 0 to 28 use the same test as every numbered case.
		default:
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            	equal = Intrinsics.areEqual(block, ((FunctionAdapter) obj).getFunctionDelegate());
            } else {
            	equal = false;
            }
            return equal;
		}
	}

	/**
	 * Hashes only block, to match equals. Adapters that are equal have delegates equal to each
	 * other's block, so when block's own equals and hashCode agree, their hash codes agree too.
	 * kind is left out for the same reason it is left out of equals.
	 */
	@Override
	public final int hashCode() {
		switch (kind) {
		case 0:
            return block.hashCode();
		case 1:
            return block.hashCode();
		case 2:
            return block.hashCode();
		case 3:
            return block.hashCode();
		case 4:
            return block.hashCode();
		case 5:
            return block.hashCode();
		case 6:
            return block.hashCode();
		case 7:
            return block.hashCode();
		case 8:
            return block.hashCode();
		case 9:
            return block.hashCode();
		case 10:
            return block.hashCode();
		case 11:
            return block.hashCode();
		case 12:
            return block.hashCode();
		case 13:
            return block.hashCode();
		case 14:
            return block.hashCode();
		case 15:
            return block.hashCode();
		case 16:
            return block.hashCode();
		case 17:
            return block.hashCode();
		case 18:
            return block.hashCode();
		case 19:
            return block.hashCode();
		case 20:
            return block.hashCode();
		case 21:
            return block.hashCode();
		case 22:
            return block.hashCode();
		case 23:
            return block.hashCode();
		case 24:
            return block.hashCode();
		case 25:
            return block.hashCode();
		case 26:
            return block.hashCode();
		case 27:
            return block.hashCode();
		case 28:
            return block.hashCode();
		default:
            // Out-of-range kinds hash the same way as the numbered cases.
            return block.hashCode();
		}
	}
}
