package app.coroutine.context

import functions.Function2
import kotlin.jvm.internal.Ref

// Stores each folded element at the next free slot of the array
class ElementCollector(
    val array: Array<CoroutineContext>, 
    val index: Ref.IntRef
) : Function2<Unit, CoroutineContextElement, Unit> {
    
    override fun invoke(unit: Unit, element: CoroutineContextElement): Unit {
        // Post-increment writes at the current slot and then advances, so the array needs one slot
        // per folded element.
        val i = index.element++
        array[i] = element
        return Unit
    }
}
