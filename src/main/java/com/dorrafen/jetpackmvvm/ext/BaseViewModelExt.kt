package com.dorrafen.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.base.fragment.BaseVmFragment
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.network.AppException
import com.dorrafen.jetpackmvvm.state.ResultState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

/** Hands a request's state to the screen: loading shows the dialog, success or error hides it. */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = parse(resultState, { showLoading(it) }, { dismissLoading() }, onSuccess, onError, onLoading)

fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = parse(resultState, { showLoading(it) }, { dismissLoading() }, onSuccess, onError, onLoading)

private fun <T> parse(
    resultState: ResultState<T>,
    show: (String) -> Unit,
    dismiss: () -> Unit,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)?,
    onLoading: (() -> Unit)?
) {
    when (resultState) {
        is ResultState.Loading -> {
            show(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismiss()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismiss()
            onError?.invoke(resultState.error)
        }
    }
}

/** Runs block in the view model's scope and posts Loading (when asked), then Success or Error. */
@JvmOverloads
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    runCatching {
        if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
        block()
    }.onSuccess {
        resultState.value = ResultState.Success(it)
    }.onFailure {
        resultState.value = ResultState.Error(it.toAppException())
    }
}

/** Runs block in the view model's scope and hands its result to success or its failure to error. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    runCatching { block() }.also {
        if (isShowDialog) loadingChange.dismissDialog.value = false
    }.onSuccess(success).onFailure { error(it.toAppException()) }
}

/** An HTTP error keeps its status and the server's error body, which carries the error code. */
private fun Throwable.toAppException(): AppException = when (this) {
    is AppException -> this
    is HttpException -> AppException(code(), response()?.errorBody()?.string() ?: message(), message, this)
    else -> AppException(-1, message ?: toString(), toString(), this)
}
