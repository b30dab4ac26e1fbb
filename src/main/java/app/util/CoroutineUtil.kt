package app.util

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.internal.y
import kotlinx.coroutines.m1_2
import kotlinx.coroutines.t_2

object CoroutineUtil {

    // Runs the block directly in the caller's thread and completes the scope coroutine with its result,
    // returning COROUTINE_SUSPENDED while the coroutine still has to wait.
    @JvmStatic
    fun <T> runUndispatched(completion: y<T>, receiver: y<T>?, block: Function2<y<T>?, y<T>, Any?>): Any? {
        val result = try {
            block.invoke(receiver, completion)
        } catch (e: Throwable) {
            // An exception from the block is not thrown here. It is wrapped and passed to
            // completion like any other result.
            t_2(e, false)
        }
        return if (result === COROUTINE_SUSPENDED) {
            COROUTINE_SUSPENDED
        } else {
            val value = completion.U(result)
            if (value === m1_2.b) {
                COROUTINE_SUSPENDED
            } else if (value is t_2) {
                // A failure result from completion is rethrown to the caller.
                throw value.a
            } else {
                m1_2.a(value)
            }
        }
    }
}
