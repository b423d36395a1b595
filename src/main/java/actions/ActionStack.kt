/*
 * Keeps a frame's undo and redo history in two capped lists used as stacks. Callers pass the list
 * to push or pop, so one pair of methods serves both.
 */
package actions

import java.io.Serializable

/** The undo and redo stacks of one frame; the top of a stack is its last element. */
class ActionStack : Serializable {
    @JvmField
    val undoStack = ArrayList<DrawAction>()
    @JvmField
    val redoStack = ArrayList<DrawAction>()

    /**
     * Throws on an empty stack, because lastIndex is then -1, so callers must check the size
     * first.
     */
    fun pop(stack: ArrayList<DrawAction>): DrawAction = stack.removeAt(stack.lastIndex)

    /** Keeps at most MAX_SIZE steps per stack: the oldest step goes first. */
    fun push(stack: ArrayList<DrawAction>, action: DrawAction) {
        stack.add(action)
        if (stack.size > MAX_SIZE) stack.removeAt(0)
    }

    companion object {
        const val MAX_SIZE = 30
    }
}
