/*
 * Gives Dispatcher a shorter execute call that fills both executor arguments with
 * DirectExecutorHolder.directExecutor, so a caller passes only the use case, the request and, if
 * it wants the response, a callback.
 */
package ce

import app.usecase.DirectExecutorHolder
import app.usecase.Dispatcher
import app.usecase.RequestMatcher
import app.usecase.UseCaseCallback
import usecase.UseCase

/**
 * Runs useCase for request on the dispatcher's own executors; callback, when given, gets the
 * response.
 */
fun Dispatcher.runTask(useCase: UseCase, request: RequestMatcher, callback: UseCaseCallback? = null) {
    execute(useCase, request, callback, DirectExecutorHolder.directExecutor, DirectExecutorHolder.directExecutor)
}
