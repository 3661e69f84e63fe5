/*
 * Wraps a single user-update request in an RxJava Single. The request is sent through the shared
 * YTAppHttpManager's Retrofit instance. A successful response with a body is re-read by Gson into
 * a typed ResultMessage<User> and emitted. Any other outcome emits an error whose message is the
 * request URL. Nothing is enqueued until the Single is subscribed.
 */
package com.altenor.apps.apis

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altenor.apps.model.ResultMessage
import com.altenor.apps.model.User
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserApi {
    companion object {
        fun updateUser(user: User, aty: AppCompatActivity): Single<ResultMessage<User>> {
            // Only a weak reference to the activity is kept, so the pending callback does not hold
            // the activity in memory.
            val weakApp = WeakReference(aty as Context)
            return Single.create { emitter: SingleEmitter<ResultMessage<User>> ->
                val httpsManager = YTAppHttpManager.getInstance()!!
                if (httpsManager.mRetrofit == null) {
                    httpsManager.mRetrofit = YTAppHttpManager.getInstance()!!.mRetrofit
                }
                val retrofit = httpsManager.mRetrofit!!
                val api = retrofit.create(Apis::class.java)
                val call = api.updateUser(user)
                call.enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        // If the activity has been collected, the callback returns early and the
                        // emitter gets neither success nor error.
                        if (weakApp.get() == null) return
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                // Round-trip the untyped body through JSON to get a typed result
                                val jsonStr = Gson().toJson(body, LinkedHashMap::class.java)
                                // The anonymous TypeToken subclass keeps the User type argument,
                                // so Gson builds User objects inside the result instead of plain
                                // maps.
                                val result = Gson().fromJson<ResultMessage<User>>(jsonStr, object : TypeToken<ResultMessage<User>>() {}.type)
                                emitter.onSuccess(result)
                                return
                            }
                        }
                        // A failed status or an empty body both end up here, with the request URL
                        // as the error text rather than the HTTP status.
                        emitter.onError(Throwable(call.request().url.toUrl().toString()))
                        val errorMsg = response.raw().message
                        print(errorMsg) }
                    override fun onFailure(call: Call<Any>, throwable: Throwable) { if (weakApp.get() == null) return
                        emitter.onError(Throwable(call.request().url.toUrl().toString())) } }) }
        } } }
