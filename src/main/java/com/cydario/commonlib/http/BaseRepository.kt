/*
 * Wraps suspend network calls and turns their results into HttpHelper Success or Error values.
 * safeApiCall runs a call and maps connection, timeout, HTTP and other exceptions to an Error with
 * a localized message, rethrowing cancellation; for an HTTP error it tries to report the server's
 * msg from the error body. executeResponse records the gap between local time and the response's
 * sysTime, then maps the response code: 200 gives Success with data, 502 opens the login screen,
 * and others give an Error. executeOtherResponse wraps a whole response object as Success.
 */
package com.cydario.commonlib.http

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.putTimeThreshold
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.core.Resp
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException

/**
 * @describe 异常处理，错误信息会被分发到使用方
 */
open class BaseRepository {


    // 执行接口请求
    suspend fun <T : Any> apiCall(call: suspend () -> Resp<T?>): Resp<T?> {
        // Unlike safeApiCall, any exception thrown by call reaches the caller unchanged.
        return call.invoke()
    }

    companion object {
        const val CODE_SUCCESS = 200
        const val CODE_SUCCESS2 = 200

        const val CODE_ILLEGAL_ERROR = 401
        const val CODE_EXP_NUM_EXPIRED = 403
        const val CODE_OTHER_LOGIN = 402
        const val CODE_INTERNAL_ERROR = 1020101
        const val CODE_OTHER_LOGIN_ERROR = 1030101
        const val CODE_ERROR = 500
        const val CODE_TOKEN_ERROR = 502
    }

    /**
     * Each catch below wraps the cause in an IOException whose message is meant for display, so
     * callers only deal with HttpHelper values.
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> HttpHelper<T>): HttpHelper<T> {
        return try {
            call()
        } catch (e: ConnectException) {
            e.printStackTrace()
            HttpHelper.Error(IOException(getString(R.string.base_net_err_exception), e))
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            HttpHelper.Error(IOException(getString(R.string.base_data_timeout_exception), e))
        }catch (e: TimeoutException) {
            e.printStackTrace()
            HttpHelper.Error(IOException(getString(R.string.base_data_timeout_exception), e))
        }catch (e: HttpException) {
            e.printStackTrace()
            val error = HttpHelper.Error(IOException(getString(R.string.base_sevices_exception), e))
            val gson = Gson()

            // Reads the error body as a Resp so the server's msg can be reported. An absent or
            // empty body, or one that is not JSON, gives null, which falls back to the generic
            // service error.
            val response : Resp<T>? = runCatching<Resp<T>?> { gson.fromJson(e.response()?.errorBody()?.charStream(), object : TypeToken<Resp<T>>() {}.rawType as Type) }.getOrNull()
            // Without a parsed body, the generic service error built above is returned.
            if(response == null){
                error
            }else{
                coroutineScope {
                    // Branches on the HTTP status, not on a code inside the body, so a 502 status
                    // also opens the login screen before the Error is returned.
                    when(e.code()){
                        CODE_TOKEN_ERROR->{
                            startLogin()
                            HttpHelper.Error(IOException(response.msg, e))
                        }

                        else->{
                            HttpHelper.Error(IOException(response.msg, e))
                        }
                    }
                }

            }
        }catch (e: CancellationException) {
            // A cancelled caller stops here instead of going on with an Error.
            throw e
        }catch (e:Exception){
            // Any exception not matched above, such as a parse failure while reading a successful
            // body, gets the generic data error message.
            e.printStackTrace()
            HttpHelper.Error(IOException(getString(R.string.base_data_exception), e))
        }
    }

    //只返回data数据
    suspend fun <T : Any> executeResponse(response: Resp<T>,
                                          successBlock: (suspend CoroutineScope.() -> Unit)? = null,
                                          errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): HttpHelper<T> {
        return coroutineScope {
            val responseTime = response.sysTime
            // For example, a local time of 1000500 and a sysTime of 1000000 give 500, which is
            // stored through putTimeThreshold.
            val currentTimeMos = System.currentTimeMillis() - responseTime
            putTimeThreshold(currentTimeMos)
            // Only CODE_SUCCESS yields Success; data is passed on as it is, even if null.
            when (response.code) {
                CODE_SUCCESS -> {
                    // The block runs before the result is returned, so any suspension inside it
                    // delays the caller.
                    successBlock?.let { it() }
                    HttpHelper.Success(response.data)
                }

                CODE_TOKEN_ERROR -> {
                    // Login is opened before errorBlock runs, and the Error here carries no server
                    // message.
                    startLogin()
                    errorBlock?.let { it() }
                    HttpHelper.Error(IOException(""))
                }

                else -> {
                    errorBlock?.let { it() }
                    HttpHelper.Error(IOException(response.msg))
                }
            }
        }
    }

    private fun startLogin(code: Int = CODE_TOKEN_ERROR) {
        // The flag is needed because the activity is started from the application context rather
        // than from an Activity; Android rejects such a start without it.
        val intent = Intent("android.intent.action.album_login").apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        BaseApp.appContext.startActivity(intent)
    }

    /**
     * Lets a Resp be converted with no success or error blocks.
     */
    suspend fun <T : Any> Resp<T>.executeResponse(): HttpHelper<T> = executeResponse(this)

    //直接返回网络返回的整个Bean类
    suspend fun <T : Any> executeOtherResponse(response: T,
                                          successBlock: (suspend CoroutineScope.() -> Unit)? = null,
                                          errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): HttpHelper<T> {
        // The whole object becomes the Success value, with no check of any code field inside it.
        return coroutineScope {
            if (response != null) {
                successBlock?.let { it() }
                HttpHelper.Success(response)
            } else {
                errorBlock?.let { it() }
                HttpHelper.Error(IOException(getString(R.string.base_sevices_exception)))
            }
        }
    }
}
