/*
 * Turns repository results into two observable states for a leaderboard screen: a page URL for a
 * web view, and rank data with the user's current group and leaderboard selection. Each load runs
 * in viewModelScope and writes its result into a private MutableStateFlow, which is exposed
 * read-only. getUserScores maps the response into RankState groups and picks which group to
 * select. The selection handlers only change the selection fields. Load failures show a toast and
 * leave the state as it was.
 */
package com.taptap.sdk.leaderboard.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.extensions.showToast
import com.taptap.sdk.kit.internal.utils.NetworkUtil
import com.taptap.sdk.leaderboard.androidx.data.RankState
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository
import com.taptap.sdk.leaderboard.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LeaderboardViewModel(private val repository: LeaderboardRepository) : ViewModel() {

    /**
     * Holds the mapped groups, the selected group index and the selected leaderboard id; all
     * writes go through update.
     */
    private val _rankState = MutableStateFlow(RankState())
    val rankState: StateFlow<RankState> = _rankState.asStateFlow()

    /**
     * Stays Loading until getLeaderboardUrl finishes, and only ever changes to Success.
     */
    private val _webViewState = MutableStateFlow<UiState<String>>(UiState.Loading)
    val webViewState: StateFlow<UiState<String>> = _webViewState.asStateFlow()

    fun getLeaderboardUrl(leaderBoardID: String, collection: String) {
        viewModelScope.launch {
            val leaderboardUrl = repository.getLeaderboardUrl(leaderBoardID, collection)
            _webViewState.value = UiState.Success(leaderboardUrl)
        }
    }

    fun getUserScores(sdkUserId: String, leaderboardId: String) {
        viewModelScope.launch {
            try {
                // Only the user id goes to the repository; leaderboardId is used solely for
                // selection. A missing score maps to a null rank and rankDisplay.
                val response = repository.getUserScores(sdkUserId)
                val groups =
                    response.groups.map { group ->
                        RankState.Group(
                            leaderboards =
                                group.leaderboards.map { leaderboard ->
                                    RankState.Group.Leaderboard(
                                        id = leaderboard.id,
                                        name = leaderboard.name,
                                        rank = leaderboard.score?.rank,
                                        rankDisplay = leaderboard.score?.rankDisplay,
                                    )
                                },
                            name = group.name,
                        )
                    }
                // Computing the index from currentState inside update keeps the user's current
                // group tab across a refresh when that group still holds the leaderboard.
                _rankState.update { currentState ->
                    currentState.copy(
                        groups = groups,
                        selectedGroupIndex =
                            calculateGroupIndex(
                                groups = groups,
                                leaderboardId = leaderboardId,
                                currentSelectedIndex = currentState.selectedGroupIndex,
                            ),
                        selectedLeaderboardId = leaderboardId,
                    )
                }
            } catch (e: Throwable) {
                showErrorToast(e, "获取排行榜数据失败")
            }
        }
    }

    /**
     * Stores the index unchecked; calculateGroupIndex treats an out-of-range index as not
     * matching.
     */
    fun onGroupSelected(index: Int) {
        _rankState.update { it.copy(selectedGroupIndex = index) }
    }

    fun onLeaderboardSelected(selectedLeaderboardId: String) {
        _rankState.update {
            it.copy(
                selectedLeaderboardId = selectedLeaderboardId,
            )
        }
    }

    /**
     * Keeps the current group if it contains the leaderboard, otherwise picks the
     * first group that does, falling back to the first group.
     */
    private fun calculateGroupIndex(
        groups: List<RankState.Group>,
        leaderboardId: String,
        currentSelectedIndex: Int = -1,
    ): Int {

        // Example: groups [A{x}, B{y}], id y, current 0. A lacks y, so the search below returns 1.
        if (currentSelectedIndex in groups.indices) {
            val currentGroup = groups[currentSelectedIndex]
            if (currentGroup.leaderboards.map { it.id }.contains(leaderboardId)) {
                return currentSelectedIndex
            }
        }

        val foundIndex =
            groups.indexOfFirst { group ->
                group.leaderboards.any { it.id == leaderboardId }
            }

        // Returns 0 even when groups is empty or no group holds the id.
        return if (foundIndex >= 0) foundIndex else 0
    }

    private fun showErrorToast(error: Throwable, fallbackMessage: String) {
        // Checked first, so being offline shows its fixed message instead of the server's error
        // text.
        if (!NetworkUtil.isNetworkAvailable(TapTapKit.getContext())) {
            showToast("当前无网络连接")
        } else if (error is TapNetworkException) {
            showToast(error.err.msg)
        } else {
            showToast(fallbackMessage)
        }
    }
}
