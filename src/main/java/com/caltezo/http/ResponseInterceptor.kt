/*
 * Lets a response through only after checking the status field of its JSON body. The body stream
 * is read into a string and parsed as BaseEntity, and a new body is rebuilt from that string so
 * downstream readers still get the content.
 */
package com.caltezo.http

import com.caltezo.moudle.BaseEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 网络拦截器，接口返回的状态不为1时抛出AppException
 */
class ResponseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response {
        val response = chain!!.proceed(chain.request())

        return if (response.body() != null) {

            if (response.body()!!.contentType() != null) {

                val content = response.body()!!.contentType()


                // string() consumes the stream, which is why a replacement body is created from
                // responseStr.
                val responseStr = response.body()!!.string()

                val body = ResponseBody.create(content, responseStr)
                val gson = GsonBuilder().create()
                val typeAdapter = gson.getAdapter(TypeToken.get(BaseEntity::class.java))

                val baseEntity = try {
                    typeAdapter.fromJson(responseStr)
                } catch (e: Exception) {
                    // Bodies that are not JSON of the expected shape parse to null and pass
                    // through unchanged.
                    null
                }

                if (baseEntity == null || baseEntity.getStatus() == 1) {
                    response.newBuilder().body(body).build()
                } else {
                    throw AppException(
                            baseEntity.getStatus(),
                            baseEntity.getMsg())
                }
            } else {
                response
            }
        } else {
            response
        }
    }
}
