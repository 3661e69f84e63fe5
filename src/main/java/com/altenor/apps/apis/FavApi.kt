/*
 * Wraps one Retrofit putFavs call in an RxJava Single that sends it only when subscribed. A
 * successful non-null body becomes ResultMessage<YoutubeFeed>; other outcomes signal an error
 * whose message is the request URL.
 */
package com.altenor.apps.apis

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altenor.apps.model.ResultMessage
import com.altenor.apps.model.YoutubeFeed
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.LinkedHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.create

class FavApi {



    companion object {
        fun getFavs(ytFeed : YoutubeFeed, aty: Activity, email:String): SingleCreate<ResultMessage<YoutubeFeed>> {
            // Weak, so the pending call does not keep the Activity alive.
            var weakApp = WeakReference<Context>(aty)

            return SingleCreate(object : SingleOnSubscribe<ResultMessage<YoutubeFeed>> {
                override fun subscribe(emitter: SingleEmitter<ResultMessage<YoutubeFeed>>) {
                    val manager = YTAppHttpManager.getInstance()
                    if (manager!!.mRetrofit == null) {
                        manager.mRetrofit = YTAppHttpManager.getInstance()!!.mRetrofit
                    }
                    // Builds the Apis proxy on each subscription, so every subscriber sends its
                    // own request.
                    val api = manager!!.mRetrofit!!.create<Apis>()
                    val call = api.putFavs(email, ytFeed)

                    call.enqueue(object : Callback<Any> {
                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            // Returns without signalling the emitter if the Activity is gone.
                            if (weakApp?.get() == null) return

                            emitter.onError(Throwable(call.request().url.toUrl().toString()))
                        }

                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            if (weakApp?.get() == null) return

                            if (response.isSuccessful) {
                                response.body()?.let {
                                    // The body is typed Any, so it is written back to JSON and
                                    // parsed again below into the concrete result type.
                                    val data = Gson().toJson(it, LinkedHashMap::class.java)

                                    // The anonymous TypeToken keeps the generic argument, so the
                                    // feed is built as YoutubeFeed, not a map.
                                    val listType: Type = object : TypeToken<ResultMessage<YoutubeFeed>>() {}.type
                                    val resultJson = Gson()
                                        .fromJson<ResultMessage<YoutubeFeed>>(
                                            data,
                                            listType
                                        )
                                    emitter.onSuccess(resultJson)
                                    return
                                }
                            }
                            // Reached on a non-2xx status or null body, e.g. a 404; the error
                            // carries only the request URL.
                            emitter.onError(Throwable(call.request().url.toUrl().toString()))

                            System.out.print(response.raw().message)

                        }
                    })
                }
            })
        }

}}
