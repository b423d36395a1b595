package app.coroutine.context

import core.KotlinUnit
import functions.Function2
import kotlin.jvm.internal.Ref

// Stores each folded element at the next free slot of the array
class ElementCollector(
    val array: Array<CoroutineContext>, 
    val index: Ref.IntRef
) : Function2<KotlinUnit, CoroutineContextElement, KotlinUnit> {
    
    override fun invoke(unit: KotlinUnit, element: CoroutineContextElement): KotlinUnit {
        // Post-increment writes at the current slot and then advances, so the array needs one slot
        // per folded element.
        val i = index.element++
        array[i] = element
        return KotlinUnit
    }
}
