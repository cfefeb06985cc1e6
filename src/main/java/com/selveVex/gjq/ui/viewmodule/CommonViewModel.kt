/*
 * Keeps the state for a picture screen: the photos being browsed with a current position, and one
 * LiveData stream of UI states fed by four network calls (picture detail, add comment, comment
 * list, report). Each call runs its repository request on the Default dispatcher, then switches to
 * Main and replaces the whole state with a new MainUiModel that holds only that call's result or
 * error message. Nothing from an earlier state is carried over.
 */
package com.selveVex.gjq.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.model.CommonModel
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.model.PictureDetail
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonViewModel : BaseViewModel() {

    /**
     * The repository is created on first use, when a request method is first called.
     */
    private val httpHelper by lazy { MainRepository() }

    private val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel> = _uiState

    var photoList: MutableList<Picture> = ArrayList()
    /**
     * Position in photoList that getPicture reads; the code here does not check it against the
     * list size.
     */
    var index: Int = 0

    var albumId: Int = 0

    private fun showLoading() {
        _uiState.value = MainUiModel(showProgress = true)
    }

    /**
     * Returns null instead of throwing once index reaches the list size. With 3 photos, indexes 0
     * to 2 return a picture and index 3 returns null.
     */
    fun getPicture(): Picture? {
        return if (photoList.size > index) {
            photoList[index]
        } else null
    }

    /**
     * Every field has a default, so each emission sets only the one flag or payload it reports and
     * leaves the rest false or null.
     */
    data class MainUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val addComment: Boolean = false,
        val report: Boolean = false,
        val commentList: List<CommonModel>? = null,
        val pictureDetail: PictureDetail? = null,
    )

    //获取图片信息
    fun pictureDetail(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            val repos = httpHelper.pictureDetail(map)
            // LiveData.value may only be set on the main thread, so the result is handled there
            // rather than on Default.
            withContext(Dispatchers.Main) {
                when (repos) {
                    is HttpHelper.Success -> _uiState.value =
                        MainUiModel(pictureDetail = repos.data)
                    is HttpHelper.Error -> _uiState.value =
                        MainUiModel(showError = repos.exception.message)
                }
            }
        }
    }

    //评论
    fun addComment(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            val repos = httpHelper.addComment(map)
            withContext(Dispatchers.Main) {
                when (repos) {
                    is HttpHelper.Success -> _uiState.value =
                        MainUiModel(addComment = true)
                    is HttpHelper.Error -> _uiState.value =
                        MainUiModel(showError = repos.exception.message)
                }
            }
        }
    }

    //评论列表
    fun commentList(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            val repos = httpHelper.commentList(map)
            withContext(Dispatchers.Main) {
                when (repos) {
                    is HttpHelper.Success -> _uiState.value =
                        MainUiModel(commentList = repos.data)
                    is HttpHelper.Error -> _uiState.value =
                        MainUiModel(showError = repos.exception.message)
                }
            }
        }
    }


    //举报
    fun report(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Only report shows a loading state first. Its later success or error state replaces
            // that state outright, which also clears showProgress.
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val repos = httpHelper.report(map)
            withContext(Dispatchers.Main) {
                when (repos) {
                    is HttpHelper.Success -> _uiState.value =
                        MainUiModel(report = true)
                    is HttpHelper.Error -> _uiState.value =
                        MainUiModel(showError = repos.exception.message)
                }
            }
        }
    }

}
