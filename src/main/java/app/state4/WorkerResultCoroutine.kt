/*
 * Runs as a two-state coroutine for a worker, created fresh for each call by i and started by g
 * with Unit.
 */
package app.state4

import androidx.work.CoroutineWorker

import app.util2.w3_2
import app.state4.n_2

import th.e_2
import vh.i_2
import zh.p_2
import ji.w_2

class WorkerResultCoroutine(
    val owner: n_2,
    val worker: CoroutineWorker,
    completion: e_2,
) : i_2(
    2,
    completion
), p_2 {

    /**
     * Set in state 0; reading it in state 1 before that has happened would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var result: n_2
    var state: Int = 0

    override fun g(p1: Any?, p2: Any?): Any? {
        // Each invocation runs on a new instance built by i, so g never advances this instance's
        // own state.
        val owner = i(p1 as w_2, p2 as e_2) as WorkerResultCoroutine
        val result = Unit
        owner.m(result)
        return result
    }

    override fun i(value: Any?, completion: e_2): e_2 =
        WorkerResultCoroutine(owner, worker, completion)

    override fun m(obj: Any?): Any? {
        when (state) {
            0 -> {
                w3_2.p(obj)
                result = owner
                state = 1
                throw IllegalStateException("Not implemented")
            }
            1 -> {
                w3_2.p(obj)
                // In state 1 the resumed value is handed on to result.A.j.
                result.A.j(obj)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
