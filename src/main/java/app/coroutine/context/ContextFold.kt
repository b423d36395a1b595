/*
 * Supplies the operations passed to fold over coroutine context elements, choosing behaviour by
 * the kind fixed at construction. Kinds 0 to 8 combine an accumulator with one element. Kind 9 and
 * any other number resolve a class reference against a list of types. Most branches cast their
 * arguments first, so a mismatched accumulator or element throws ClassCastException before any
 * work.
 */
package app.coroutine.context

import coroutinecore.TrackedElement
import coroutineinternal.FoldState
import functions.Function2
import modules.DefaultModule
import nullability.Nullables
import reflect.ClassRef
import resolution.TypeListSupplier
import utils.CloseableUtils

// One fold operation per kind
class ContextFold(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(acc: Any?, element: Any?): Any? {
        when (kind) {
            // Folding A and then B from an empty string gives A, then A, B.
            0 -> {
                // Joins the elements' text with commas
                val text = acc as String
                element as CoroutineContextElement
                return if (text.isEmpty()) element.toString() else "$text, $element"
            }
            1 -> {
                var left = acc as CoroutineContext
                val right = element as CoroutineContextElement
                val removedRight = left.minusKey(right.key)
                if (removedRight === EmptyContext) return right
                // An interceptor, if present, is moved to the outer end
                val interceptor = removedRight[ContinuationInterceptorKey]
                if (interceptor == null) return CombinedContext(right, removedRight)
                val withoutInterceptor = removedRight.minusKey(ContinuationInterceptorKey)
                return if (withoutInterceptor === EmptyContext) {
                    CombinedContext(interceptor, right)
                } else {
                    CombinedContext(interceptor, CombinedContext(right, withoutInterceptor))
                }
            }
            // Kinds 2 and 8 only check the argument types and return the accumulator unchanged.
            2 -> {
                 acc as Boolean
                 element as CoroutineContextElement
                 return acc
            }
            // Kinds 3 and 4 both add the element to the accumulated context with plus.
            3 -> {
                 return (acc as CoroutineContext).plus(element as CoroutineContextElement)
            }
            4 -> {
                 return (acc as CoroutineContext).plus(element as CoroutineContextElement)
            }
            // Counts elements, so starting from 0, three elements give 3.
            5 -> {
                 acc as Int
                 element as CoroutineContextElement
                 return acc + 1
            }
            // Starting from 0, the first TrackedElement is returned itself. The accumulator is
            // then no longer an Int, so the next one yields 1 + 1 = 2, and each later one adds 1.
            // Other elements pass the accumulator through.
            6 -> {
                 val element = element as CoroutineContextElement
                 return if (element is TrackedElement) {
                     val count = acc as? Int ?: 1
                     if (count == 0) element else count + 1
                 } else {
                     acc
                 }
            }
            // Keeps the first TrackedElement met. A null accumulator takes the current element if
            // it is one and otherwise stays null.
            7 -> {
                 var result = acc as TrackedElement?
                 val element = element as CoroutineContextElement
                 if (result != null) return result
                 return element as? TrackedElement
            }
            8 -> {
                 acc as FoldState
                 element as CoroutineContextElement
                 return acc
            }
            // Resolves current against DefaultModule and throws NullPointerException if that
            // yields null. It then resolves the class with a supplier built from current and 0.
            9 -> {
                 var result = acc as ClassRef
                 val current = element as List<*>
                 val projections = DefaultModule
                 val projectedTypes = CloseableUtils.resolveAll(projections, current, true)!!
                 return CloseableUtils.resolveForClass(result, projectedTypes, TypeListSupplier(current, 0))
            }
            else -> {
                 var result = acc as ClassRef
                 val current = element as List<*>
                 val projections = DefaultModule
                 val projectedTypes = CloseableUtils.resolveAll(projections, current, true)!!
                 val newResult = CloseableUtils.resolveForClass(result, projectedTypes, TypeListSupplier(current, 1))
                 return if (newResult != null) Nullables.wrap(newResult) else null
            }
        }
    }
}
