/*
 * Drives a worker's suspending a() call as a two-state coroutine and reports the outcome through
 * worker.F: j receives the result and k receives any exception. State 0 starts the call and
 * returns the suspended marker if the call suspends. State 1 takes the value passed in on resume
 * as the result.
 */
package app.state4

import androidx.work.CoroutineWorker

import app.util2.w3_2
import app.state4.r_2

import th.e_2
import vh.i_2
import zh.p_2
import ji.w_2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class WorkerRunCoroutine(
    val worker: CoroutineWorker,
    completion: e_2,
) : i_2(
    2,
    completion
), p_2 {

    var state: Int = 0

    override fun g(p1: Any?, p2: Any?): Any? {
        return (i(p1 as w_2, p2 as e_2) as WorkerRunCoroutine)
            .m(Unit)
    }

    override fun i(value: Any?, completion: e_2): e_2 = WorkerRunCoroutine(worker, completion)

    override fun m(obj: Any?): Any? {
        var value = obj
        if (state == 0) {
            w3_2.p(value)
        } else if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (state == 0) {
                // The state becomes 1 before the call, so a resume after suspension takes the else
                // branch and treats its value as the result.
                state = 1
                value = worker.a()
                if (value === COROUTINE_SUSPENDED) {
                    return value
                }
            } else {
                w3_2.p(value)
            }
            // A value that is not r_2 throws ClassCastException here, and the catch routes it to
            // F.k like any other failure.
            val result = value as r_2
            worker.F.j(result)
        } catch (e: Throwable) {
            worker.F.k(e)
        }

        return Unit
    }
}
