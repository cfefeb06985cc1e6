/*
 * Uploads a picture array for the current model's album, then publishes the result to the UI
 * state. The request runs on the caller's context, and only the state write moves to
 * Dispatchers.Main.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.RequestBody

suspend fun MainViewModel.addPictureWork(arr: JsonArray) {
    // album_pics holds the array as JSON text, so Gson escapes it as a string nested inside the
    // request body.
    val map = hashMapOf(
            "creater" to userId,
            "album_id" to model?.album_id.toString(),
            "album_pics" to arr.toString()
    )

    val body: RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
    val helper = httpHelper.addPicture(body)
    withContext(Dispatchers.Main) {
        when (helper) {
            is HttpHelper.Success -> _uiState.value = MainUiModel(addPicture = true)
            is HttpHelper.Error -> {
                _uiState.value = MainUiModel(showError = helper.exception.message)
            }
        }
    }
}
