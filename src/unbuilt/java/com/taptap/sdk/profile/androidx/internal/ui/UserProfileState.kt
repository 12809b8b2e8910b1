/*
 * Builds the ordered list of adapter items for a user profile card from one immutable profile
 * snapshot, and holds the text, colour and background rules that those items are drawn with.
 * calculateItems always adds a header, then adds game-time, achievement, leaderboard and either a
 * relation row or a follow button, depending on the deleted and deactivated flags, the data
 * present, and which SDK modules TapSdkChecker reports. Each item pairs a small SameModel data
 * class with a LayoutViewModel whose layout depends on orientation, a binder attached when the
 * view holder is created, and exposure callbacks that submit DefaultTrackEvent "view" events for
 * page "user_card". The getter helpers take those item models, so the same snapshot decides both
 * which rows appear and how they read.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewModel
import com.taptap.sdk.components.androidx.adapter.core.LayoutViewModel
import com.taptap.sdk.components.androidx.adapter.core.SameModel
import com.taptap.sdk.components.androidx.adapter.core.ViewModel
import com.taptap.sdk.components.androidx.kdrawable.shapeDrawable
import com.taptap.sdk.components.androidx.widgets.RoundedImageView
import com.taptap.sdk.initializer.api.check.TapSdkChecker
import com.taptap.sdk.kit.internal.callback.ExposureCallback
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel
import com.taptap.sdk.profile.internal.track.event.DefaultTrackEvent

/**
 * Snapshot of a profile card; title and backgroundAveColor have defaults, and all other fields
 * must be supplied by the caller.
 */
internal data class UserProfileState(
    val title: String = "TapTap 名片",
    val nickname: String,
    val avatarUrl: String,
    val backgroundAveColor: String = "",
    val backgroundUrl: String?,
    val gameTime: String,
    val achievementCompletedCount: Int,
    val achievementTotalCount: Int,
    val hasPlatinum: Boolean,
    val leaderboardName: String,
    val leaderboardId: String,
    val rank: Int?,
    val rankDisplay: String?,
    val isFollowing: Boolean,
    val followedBy: Boolean,
    val sdkUserId: String,
    val isDeleted: Boolean,
    val isDeactivated: Boolean,
    val isSelf: Boolean
) {

    /**
     * Returns a new list on every call, ordered header, game duration, achievement, leaderboard,
     * then relation or follow button; later items are skipped rather than replaced when their
     * conditions fail. orientation 0 selects the portrait layouts and any other value selects the
     * landscape ones. fragment and viewModel are only handed on to binders and click handlers,
     * never used directly here.
     */
    fun calculateItems(
        fragment: Fragment,
        viewModel: UserProfileViewModel,
        orientation: Int
    ): List<DefaultViewModel<out SameModel>> {

        // Immutable list reassigned with += for each item, so the order of the blocks below is the
        // display order.
        var viewModels = emptyList<DefaultViewModel<out SameModel>>()

        val header = Header(
            sdkUserId,
            avatarUrl,
            backgroundAveColor,
            backgroundUrl,
            nickname,
            isDeleted,
            isDeactivated
        )
        // Only exactly 0 picks portrait; for example, 1 or 2 both fall to the landscape layout.
        val headerViewResId = if (orientation == 0) {
            R.layout.item_user_profile_header_portrait
        } else {
            R.layout.item_user_profile_header_landscape
        }

        // Built with a null exposure callback; header exposure is set through onExposure below.
        val headerVM = LayoutViewModel<Header>(headerViewResId, null)

        headerVM.setModel(header)
        // Views are looked up once per created holder and the binder keeps them, so each later
        // bind does not repeat the lookups.
        headerVM.onCreateViewHolder {
            val bgImageView =
                itemView.findViewById<RoundedImageView>(R.id.item_user_profile_header_background)
            val usernameText =
                itemView.findViewById<TextView>(R.id.item_user_profile_header_username)
            val avatarOfUserImageView =
                itemView.findViewById<ImageView>(R.id.item_user_profile_header_avatar_iv)
            bgImageView.setCornerType(2)


            // The binder receives this state as well as the views, so it can reach the state's
            // helpers, such as getUsernameText, for the Header model.
            onBindViewHolder(
                HeaderBinder(
                    this@UserProfileState,
                    bgImageView,
                    fragment,
                    avatarOfUserImageView,
                    usernameText
                )
            )
        }
        // 曝光
        headerVM.onExposure(HeaderExposure())
        viewModels += headerVM

        // Deleted or deactivated accounts show only the header and the follow button row, with no
        // stats.
        if (!isDeleted && !isDeactivated) {
            val gameDuration = GameDuration(sdkUserId, "游戏时长", gameTime)
            val gameDurationLayoutId =
                if (orientation == 0) {
                    R.layout.item_user_profile_game_duration_portrait
                } else {
                    R.layout.item_user_profile_game_duration_landscape
                }
            val gameDurationVM = LayoutViewModel<GameDuration>(gameDurationLayoutId, null)
            gameDurationVM.setModel(gameDuration)
            gameDurationVM.onCreateViewHolder {
                onBindViewHolder(
                    GameDurationBinder()
                )
            }
            gameDurationVM.onExposure(GameDurationExposure())
            viewModels += gameDurationVM
        }
        // Achievements also need a positive total; a user with 0 total achievements gets no
        // achievement row even if the account is active.
        if (!isDeleted && !isDeactivated && achievementTotalCount > 0) {
            val achievement = Achievement(
                sdkUserId,
                "游戏成就",
                achievementTotalCount,
                achievementCompletedCount,
                hasPlatinum
            )
            val achievementLayoutId =
                if (orientation == 0) {
                    R.layout.item_user_profile_achievement_portrait
                } else {
                    R.layout.item_user_profile_achievement_landscape
                }
            val achievementVM = LayoutViewModel<Achievement>(achievementLayoutId, null)
            achievementVM.setModel(achievement)
            achievementVM.onCreateViewHolder {
                onBindViewHolder(
                    AchievementBinder()
                )
            }
            achievementVM.onExposure(
                AchievementExposure()
            )
            viewModels += achievementVM
        }
        // 如果没有接入 relation 模块
        if (!TapSdkChecker.checkModule("TapRelationLite")) {
            // leader Board 模块
            if (TapSdkChecker.checkModule("TapLeaderboard")) {
                // Reached only when TapRelationLite is absent and TapLeaderboard is present; an
                // empty leaderboardId also hides the row, while a null rank still shows it.
                if (!isDeleted && !isDeactivated && leaderboardId.isNotEmpty()) {
                    val leaderBoard = LeaderBoard(
                        sdkUserId, leaderboardId, leaderboardName, rank, rankDisplay
                    )
                    val layoutId = if (orientation == 0) {
                        R.layout.item_user_profile_leaderboard_portrait
                    } else {
                        R.layout.item_user_profile_leaderboard_landscape
                    }
                    // This exposure callback and the onExposure lambda below submit the same event
                    // with the same context, so both paths report the leaderboard button view.
                    val leaderBoardVM = LayoutViewModel<LeaderBoard>(layoutId, object :
                        ExposureCallback {
                        override fun onExposure() {
                            DefaultTrackEvent.Builder("view").page("user_card")
                                .putCtx("has_follow_btn", hasFollowBtn(isFollowing))
                                .putCtx("card_sdk_user_id", sdkUserId)
                                .objectType("user_card_leader_board_button").build()
                                .submit()
                        }
                    })
                    leaderBoardVM.setModel(leaderBoard)
                    leaderBoardVM.onCreateViewHolder {
                        val leaderBoardRankNameText =
                            itemView.findViewById<TextView>(R.id.item_user_profile_leaderboard_rank_name)
                        val leaderBoardRankText =
                            itemView.findViewById<TextView>(R.id.item_user_profile_leaderboard_rank_value)
                        val rankContainer =
                            itemView.findViewById<View>(R.id.item_user_profile_leaderboard_rank_name_container)
                        // The click handler gets both this state and the view holder, plus the
                        // fragment and view model, so it can act on the tapped row in context.
                        rankContainer.setDebounceClickListener(
                            block = LeaderBoardClick(
                                this@UserProfileState, this, viewModel, fragment
                            )
                        )
                        onBindViewHolder(
                            LeaderBoardBinder(
                                leaderBoardRankNameText, leaderBoardRankText, this@UserProfileState
                            )
                        )
                    }
                    // has_follow_btn is "0" when this user is already followed and "1" otherwise,
                    // computed from the snapshot's isFollowing.
                    leaderBoardVM.onExposure {
                        DefaultTrackEvent.Builder("view").page("user_card")
                            .putCtx("has_follow_btn", hasFollowBtn(isFollowing))
                            .putCtx("card_sdk_user_id", sdkUserId)
                            .objectType("user_card_leader_board_button").build()
                            .submit()
                    }
                    viewModels += leaderBoardVM
                }
            }
        }
        // Mutual follow with TapRelation present gives the relation row; every other case,
        // including deleted, deactivated or self profiles, falls to the follow button branch.
        if (TapSdkChecker.checkModule("TapRelation") && !isDeleted && !isDeactivated && isFollowing && followedBy) {
            // Flags are fixed to match the condition above: not deleted, not deactivated,
            // following and followed by.
            val relation = Relation(sdkUserId, false, false, true, true)
            val relationVM = LayoutViewModel<Relation>(R.layout.item_user_profile_relation, object :
                ExposureCallback {
                override fun onExposure() {
                    DefaultTrackEvent.Builder("view").page("user_card")
                        .putCtx("has_follow_btn", "0")
                        .putCtx("card_sdk_user_id", sdkUserId)
                        .objectType("message_btn").build()
                        .submit()
                    DefaultTrackEvent.Builder("view").page("user_card")
                        .putCtx("has_follow_btn", "0")
                        .putCtx("card_sdk_user_id", sdkUserId)
                        .objectType("invite_game_online_btn").build()
                        .submit()
                    DefaultTrackEvent.Builder("view").page("user_card")
                        .putCtx("has_follow_btn", "0")
                        .putCtx("card_sdk_user_id", sdkUserId)
                        .objectType("not_follow_btn").build()
                        .submit()
                }
            })
            relationVM.setModel(relation)
            relationVM.onCreateViewHolder(
                RelationBinder(
                    fragment, this@UserProfileState, viewModel
                )
            )
            relationVM.onExposure {
                DefaultTrackEvent.Builder("view").page("user_card")
                    .putCtx("has_follow_btn", "0")
                    .putCtx("card_sdk_user_id", sdkUserId)
                    .objectType("message_btn").build()
                    .submit()
                DefaultTrackEvent.Builder("view").page("user_card")
                    .putCtx("has_follow_btn", "0")
                    .putCtx("card_sdk_user_id", sdkUserId)
                    .objectType("invite_game_online_btn").build()
                    .submit()
                DefaultTrackEvent.Builder("view").page("user_card")
                    .putCtx("has_follow_btn", "0")
                    .putCtx("card_sdk_user_id", sdkUserId)
                    .objectType("not_follow_btn").build()
                    .submit()
            }
            viewModels += relationVM

        } else {
            // Follow button layout uses the same orientation rule as the other rows: 0 for
            // portrait, anything else for landscape.
            val followButtonLayoutId =
                if (orientation == 0) {
                    R.layout.item_user_profile_follow_button_portrait
                } else {
                    R.layout.item_user_profile_follow_button_landscape
                }

            // Carries isSelf as well, which the relation row does not, because the button's text,
            // colour and background depend on it.
            val followButton =
                FollowButton(
                    sdkUserId, isDeleted, isDeactivated, isSelf, isFollowing, followedBy
                )
            // This callback reads the flags of this snapshot; the onExposure lambda below reads
            // the model currently bound to the view instead.
            val followButtonVM = LayoutViewModel<FollowButton>(followButtonLayoutId, object :
                ExposureCallback {
                override fun onExposure() {
                    // Deleted or deactivated wins over follow state: the button is reported as the
                    // close button with has_follow_btn "0".
                    if (this@UserProfileState.isDeactivated || this@UserProfileState.isDeleted) {
                        DefaultTrackEvent.Builder("view").page("user_card")
                            .putCtx("has_follow_btn", "0")
                            .putCtx("card_sdk_user_id", sdkUserId)
                            .objectType("user_card_close_button").build()
                            .submit()
                    } else {
                        if (this@UserProfileState.isFollowing) {
                            DefaultTrackEvent.Builder("view").page("user_card")
                                .putCtx("has_follow_btn", "0")
                                .putCtx("card_sdk_user_id", sdkUserId)
                                .objectType("not_follow_btn").build()
                                .submit()
                        } else {
                            DefaultTrackEvent.Builder("view").page("user_card")
                                .putCtx("has_follow_btn", "1")
                                .putCtx("card_sdk_user_id", sdkUserId)
                                .objectType("follow_btn").build()
                                .submit()
                        }
                    }
                }
            })
            followButtonVM.setModel(followButton)
            followButtonVM.onCreateViewHolder {
                val followBtn =
                    itemView.findViewById<TextView>(R.id.item_user_profile_follow_btn)
                onBindViewHolder(
                    FollowButtonBinder(
                        followBtn,
                        this@UserProfileState, fragment, viewModel
                    )
                )
            }

            // The model is read from the item view's adapter_item tag; if the tag is absent or not
            // a ViewModel, or its model is null, no event is submitted.
            followButtonVM.onExposure {
                (itemView.getTag(com.taptap.sdk.components.androidx.R.id.adapter_item) as? ViewModel<FollowButton>)?.let {
                    // Same three-way choice as the constructor callback: close button,
                    // not_follow_btn when following, follow_btn with has_follow_btn "1" otherwise.
                    it.getModel()?.let { model ->
                        if (model.isDeactivated || model.isDeleted) {
                            DefaultTrackEvent.Builder("view").page("user_card")
                                .putCtx("has_follow_btn", "0")
                                .putCtx("card_sdk_user_id", sdkUserId)
                                .objectType("user_card_close_button").build()
                                .submit()
                        } else {
                            if (model.isFollowing) {
                                DefaultTrackEvent.Builder("view").page("user_card")
                                    .putCtx("has_follow_btn", "0")
                                    .putCtx("card_sdk_user_id", sdkUserId)
                                    .objectType("not_follow_btn").build()
                                    .submit()
                            } else {
                                DefaultTrackEvent.Builder("view").page("user_card")
                                    .putCtx("has_follow_btn", "1")
                                    .putCtx("card_sdk_user_id", sdkUserId)
                                    .objectType("follow_btn").build()
                                    .submit()
                            }
                        }
                    }
                }
            }
            viewModels += followButtonVM
        }

        return viewModels
    }

    /**
     * Deleted or deactivated accounts show a fixed "account cancelled" text in place of the
     * nickname, even when a nickname is set.
     */
    internal fun getUsernameText(model: Header): String {
        return if (model.isDeactivated || model.isDeleted) {
            "该账号已注销"
        } else {
            model.nickname
        }
    }

    /**
     * A numeric rank wins; for example, rank 5 gives "#5". With a null rank, a non-empty
     * rankDisplay is shown as is, and a null or empty one gives "--".
     */
    internal fun getRankText(model: LeaderBoard): String {
        return if (model.rank == null) {
            val text = model.rankDisplay
            if (text?.isNotEmpty() == true) {
                text
            } else {
                "--"
            }
        } else {
            "#${model.rank}"
        }
    }

    /**
     * Ranks 1, 2 and 3 each get their own colour; any other rank, including null, gets gray_08.
     */
    internal fun getRankTextColor(context: Context, model: LeaderBoard): Int {
        return when (model.rank) {
            1 -> ContextCompat.getColor(
                context, com.taptap.sdk.common.R.color.tap_sdk_common_FDDA58
            )

            2 -> ContextCompat.getColor(
                context, com.taptap.sdk.common.R.color.tap_sdk_common_BDBDBD
            )

            3 -> ContextCompat.getColor(
                context, com.taptap.sdk.common.R.color.tap_sdk_common_C89A7B
            )

            else -> ContextCompat.getColor(
                context, com.taptap.sdk.common.R.color.tap_sdk_common_gray_08
            )
        }
    }

    /**
     * Close, self, deleted or deactivated gives "关闭". Otherwise following plus followedBy gives
     * "互相关注", following alone gives "已关注", and not following gives "关注", whatever followedBy is.
     */
    internal fun getFollowBtnText(model: FollowButton): String {
        return when {
            (model.isDeactivated || model.isDeleted || model.isSelf) -> {
                "关闭"
            }

            else -> {
                if (model.isFollowing && model.followedBy) {
                    "互相关注"
                } else if (model.isFollowing && !model.followedBy) {
                    "已关注"
                } else {
                    "关注"
                }
            }
        }
    }

    /**
     * Gray_07 for close cases and for any followed user; only the not-yet-followed button uses the
     * white label colour.
     */
    internal fun getFollowButtonTextColor(model: FollowButton, context: Context): Int {
        return when {
            (model.isDeactivated || model.isDeleted || model.isSelf) -> {
                ContextCompat.getColor(
                    context, com.taptap.sdk.common.R.color.tap_sdk_common_gray_07
                )
            }

            else -> {
                if (model.isFollowing) {
                    ContextCompat.getColor(
                        context, com.taptap.sdk.common.R.color.tap_sdk_common_gray_07
                    )
                } else {
                    ContextCompat.getColor(
                        context, com.taptap.sdk.common.R.color.tap_sdk_extension_buttonlabel_white
                    )
                }
            }
        }
    }

    /**
     * The close case checks the model's deleted and deactivated flags but this state's own isSelf.
     * Otherwise followed users get the following background and everyone else gets the unfollowed
     * one.
     */
    internal fun getFollowButtonBackground(
        model: FollowButton, context: Context
    ): Drawable {
        return when {
            (model.isDeactivated || model.isDeleted || isSelf) -> {
                shapeDrawable(ClosedBackground(context))
            }

            else -> {
                if (model.isFollowing) {
                    shapeDrawable(FollowingBackground(context))
                } else {
                    shapeDrawable(UnfollowedBackground(context))
                }
            }
        }
    }

    /**
     * Encodes the tracking flag as a string: "0" when already following, so no follow button is
     * offered, and "1" otherwise.
     */
    internal fun hasFollowBtn(isFollowing: Boolean): String {
        return if (isFollowing) {
            "0"
        } else {
            "1"
        }
    }

    /**
     * Header item model; it copies the identity and display fields out of the state so the row can
     * be bound without the whole snapshot.
     */
    data class Header(
        val userId: String,
        val avatarUrl: String,
        val backgroundAveColor: String = "",
        val backgroundUrl: String?,
        val nickname: String,
        val isDeleted: Boolean,
        val isDeactivated: Boolean,
    ) : SameModel {
        /**
         * Item identity is a fixed prefix plus the user id; for example, user 42 gives
         * "user_profile_header_42". So one card has at most one header per user.
         */
        override var uniqueId: String = "user_profile_header_$userId"
    }

    /**
     * Game time row; value is the preformatted gameTime string, shown next to label.
     */
    data class GameDuration(
        val userId: String,
        val label: String,
        val value: String
    ) : SameModel {
        /**
         * Prefix plus user id, the same pattern as the header, with a different prefix so rows of
         * one user stay distinct.
         */
        override var uniqueId: String = "user_profile_game_duration_$userId"
    }

    /**
     * Achievement row; the counts are passed separately from hasPlatinum, and the row is only
     * built when the total is above zero.
     */
    data class Achievement(
        val userId: String,
        val label: String,
        val achievementTotalCount: Int,
        val achievementCompletedCount: Int,
        val hasPlatinum: Boolean,
    ) : SameModel {
        override var uniqueId: String = "user_profile_achievement_$userId"
    }

    /**
     * Leaderboard row keyed by sdkUserId rather than leaderboardId; rank and rankDisplay are
     * nullable and are resolved by getRankText.
     */
    data class LeaderBoard(
        val sdkUserId: String,
        val leaderboardId: String,
        val leaderboardName: String,
        val rank: Int?,
        val rankDisplay: String?,
    ) : SameModel {
        /**
         * Because the id omits leaderboardId, a change of leaderboard for the same user keeps the
         * same uniqueId.
         */
        override var uniqueId: String = "user_profile_leaderboard_$sdkUserId"
    }

    /**
     * Relation row model; calculateItems only ever builds it with deleted and deactivated false
     * and both follow flags true.
     */
    data class Relation(
        val userId: String,
        val isDeleted: Boolean,
        val isDeactivated: Boolean,
        val isFollowing: Boolean,
        val followedBy: Boolean,
    ) : SameModel {
        override var uniqueId: String = "user_profile_relation_$userId"
    }

    /**
     * Follow button model; the follow getters read its flags, except for isSelf in
     * getFollowButtonBackground, which comes from the state.
     */
    data class FollowButton(
        val userId: String,
        val isDeleted: Boolean,
        val isDeactivated: Boolean,
        val isSelf: Boolean,
        val isFollowing: Boolean,
        val followedBy: Boolean,
    ) : SameModel {
        /**
         * Prefix plus user id; for example, user 42 gives "user_profile_follow_button_42".
         */
        override var uniqueId: String = "user_profile_follow_button_$userId"
    }

}
