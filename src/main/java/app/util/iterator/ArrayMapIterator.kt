/*
 * One read-only Iterator serves three kinds of source, chosen by the constructor. Mode 0 walks the
 * non-null slots of an ArrayMap's values array. Mode 1 keeps a FilterSequence's items whose
 * predicate result equals sendWhen. Mode 2 reads a TransformSequence until its transformer first
 * returns false. Each value is fetched one step ahead into nextValue, and hasNext can be called
 * repeatedly without advancing.
 */
package app.util.iterator

import app.lambda.State
import app.sequences.FilterSequence
import app.sequences.IterableSequence
import app.sequences.TransformSequence

/**
 * state is a State marker in mode 0 and the underlying iterator in modes 1 and 2. source is cast
 * to the type matching mode at each use.
 */
internal class ArrayMapIterator private constructor(val mode: Int, val source: Any, var state: Any?) : Iterator<Any?> {
   // 0: iterate over the non-null slots of an array map
   // 1: iterate over a sequence, keeping items whose predicate result equals sendWhen
   // 2: iterate over a sequence while the transformer returns true, stopping at the first false

   private var nextValue: Any? = null
   /**
    * In mode 0 this is the last array index scanned, so -1 makes the first scan start at index 0.
    * In modes 1 and 2, -1 means nothing is buffered, 1 means a value is waiting and 0 means the
    * end was reached.
    */
   private var nextState: Int = -1


   /**
    * NotReady forces the first hasNext to scan.
    */
   constructor(map: ArrayMap) : this(0, map, State.NotReady)
   constructor(sequence: FilterSequence) : this(1, sequence, sequence.sequence.iterator())
   /**
    * The inner sequence must be an IterableSequence, or construction throws ClassCastException.
    */
   constructor(sequence: TransformSequence) : this(2, sequence, (sequence.sequence as IterableSequence).iterator())

   /**
    * Pulls items until one has a predicate result equal to sendWhen. For example, with sendWhen
    * false, only items whose predicate returns false are kept.
    */
   private fun advanceFiltered() {
      do {
         val item = (state as Iterator<*>)
         if (!item.hasNext()) break
         val next = item.next()
         val source = source as FilterSequence

         if (source.predicate(next) == source.sendWhen) {
            nextValue = next
            nextState = 1
            return
         }
      } while (true)
      nextState = 0
   }

   /**
    * Only one item is inspected per call. The first false result sets nextState to 0, and the
    * callers only advance on -1, so iteration then ends for good even if later items would pass. A
    * non-Boolean transformer result throws ClassCastException.
    */
   private fun advancePredicated() {
      val i = state as Iterator<*>
      if (i.hasNext()) {
         val item = i.next()
         val pred = source as TransformSequence
         if (pred.transformer(item) as Boolean) {
            nextState = 1
            nextValue = item
            return
         }
      }
      nextState = 0
   }

   override fun hasNext(): Boolean {
      when (mode) {
         0 -> {
            // Failed remains only if an earlier scan threw partway through. require then throws
            // IllegalArgumentException instead of scanning again.
            require(state != State.Failed)
            // check the iterator state first
            when (state) {
               State.Done -> return false
               State.Ready -> return true
               else -> {}
            }
            state = State.Failed
            // skip empty slots; nextState holds the current array index
            var i: Int
            var values: Array<Any?> = arrayOf()

            // The values array is re-read on each step. Example: values [a, null, b]. The first
            // scan stops at index 0 with a. After next, the following scan skips index 1 and stops
            // at 2 with b. The next scan reaches index 3, which equals the size, so the state
            // becomes Done.
            do {
               i = nextState + 1
               nextState = i
               values = (source as ArrayMap).values
            } while (i < values.size && values[i] == null)

            // Done persists, so later calls return false without scanning.
            if (i >= values.size) {
               state = State.Done

            } else {
               nextValue = values[i]!!
               state = State.Ready
            }

            if (state == State.Ready) {
               return true
            }
            return false
         }
         1 -> {
            if (nextState == -1) advanceFiltered()
            return nextState == 1
         }
         else -> {
            if (nextState == -1) advancePredicated()
            return nextState == 1
         }
      }
   }

   override fun next(): Any? {
      if (mode == 0) {
         if (!hasNext()) {
            throw NoSuchElementException()
         } else {
            // NotReady makes the following hasNext scan onward from nextState instead of returning
            // the same value again.
            state = State.NotReady
            return nextValue
         }
      } else {
         // next works without a prior hasNext, because it fetches here itself.
         if (nextState == -1) {
            if (mode == 1) advanceFiltered() else advancePredicated()
         }
         if (nextState == 0) throw NoSuchElementException()
         val result = nextValue
         // This drops the reference to the returned item, and resetting nextState to -1 makes the
         // next call fetch a fresh one.
         nextValue = null
         nextState = -1
         return result
      }
   }

   /**
    * This always throws, whatever the mode; it is a plain member, since Kotlin's Iterator declares
    * no remove.
    */
   fun remove() {
      throw UnsupportedOperationException("Operation is not supported for read-only collection")
   }
}
