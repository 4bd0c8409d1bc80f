/*
 * Declares the operations a channel's social component provides: sharing and invites, friend
 * queries, game requests and gifts, game-service sign-in and achievements, groups, leaderboards,
 * and share entry from an intent. Nearly every operation reports through a WACallback typed with
 * the result model it produces, such as WAGiftingResult or WARankResult; only isGameSignedIn and
 * the two displayAchievement overloads return a value directly.
 */
package com.wa.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.social.model.WAFBGameRequestResult;
import com.wa.sdk.social.model.WAFBGraphObjectResult;
import com.wa.sdk.social.model.WAFriendsResult;
import com.wa.sdk.social.model.WAGiftingResult;
import com.wa.sdk.social.model.WAGroupResult;
import com.wa.sdk.social.model.WAInviteResult;
import com.wa.sdk.social.model.WALoadAchievementResult;
import com.wa.sdk.social.model.WAPlayer;
import com.wa.sdk.social.model.WARankResult;
import com.wa.sdk.social.model.WARequestSendResult;
import com.wa.sdk.social.model.WAShareContent;
import com.wa.sdk.social.model.WAShareResult;
import com.wa.sdk.social.model.WAUpdateAchievementResult;

import java.util.Collection;
import java.util.List;

/**
 * The social module, implemented by a platform's component; WASocialProxy calls it.
 */
public interface WAISocial {

    void share(Activity activity, WAShareContent content, boolean isDefaultShare, String reverseValue,
               WACallback<WAShareResult> callback);

    void appInvite(Activity activity, String appLinkUrl, String previewImageUrl, WACallback<WAResult> callback);

    void queryInvitableFriends(Activity activity, long limit, WACallback<WAFriendsResult> callback);

    /**
     * The longer sendRequest overload adds an action type, a data string and a list of filters;
     * both end with reqId and report a WARequestSendResult, which carries the request's id.
     */
    void sendRequest(Activity activity, String title, String message, String actionType, String data,
                     List<String> filters, WACallback<WARequestSendResult> callback, String reqId);

    void sendRequest(Activity activity, String title, String message, WACallback<WARequestSendResult> callback,
                     String reqId);

    void gameInvite(Activity activity, String title, String message, List<String> toIds,
                    WACallback<WAInviteResult> callback);

    /**
     * Unlike the other invite calls this takes no activity, only an invite id and the social ids
     * to record.
     */
    void createInviteRecord(String inviteId, Collection<String> socialIds, WACallback<WAResult> callback);

    void inviteInstallReward(Activity activity, WACallback<WAResult> callback);

    void inviteEventReward(String inviteId, WACallback<WAResult> callback);

    void queryFriends(Activity activity, WACallback<WAFriendsResult> callback);

    void queryFBGraphObjects(Activity activity, String path, WACallback<WAFBGraphObjectResult> callback);

    /**
     * fbSendGift and fbAskForGift share one signature, and both answer with a WAGiftingResult
     * holding the request id and recipient list.
     */
    void fbSendGift(Activity activity, String title, String message, String objectId, List<String> toIds,
                    WACallback<WAGiftingResult> callback);

    void fbAskForGift(Activity activity, String title, String message, String objectId, List<String> toIds,
                      WACallback<WAGiftingResult> callback);

    /**
     * The two gift queries answer with WAFBGameRequestResult, a list of request ids;
     * fbDeleteRequest below takes a single request id.
     */
    void fbQueryReceivedGifts(Activity activity, WACallback<WAFBGameRequestResult> callback);

    void fbQueryAskForGiftRequests(Activity activity, WACallback<WAFBGameRequestResult> callback);

    void fbDeleteRequest(Activity activity, String requestId, WACallback<WAResult> callback);

    void signInGame(Activity activity, WACallback<WAPlayer> callback);

    void signOutGame();

    boolean isGameSignedIn(Context context);

    /**
     * The achievement calls take a Context rather than an Activity; increase and set-steps also
     * take a step count, and loadAchievements, given a forceReload flag, answers with steps per
     * achievement and the unlocked set.
     */
    void unlockAchievement(Context context, String achievementId, WACallback<WAUpdateAchievementResult> callback);

    void increaseAchievement(Context context, String achievementId, int numSteps,
                             WACallback<WAUpdateAchievementResult> callback);

    void setStepsAchievement(Context context, String achievementId, int numSteps,
                             WACallback<WAUpdateAchievementResult> callback);

    void revealAchievement(Context context, String achievementId, WACallback<WAUpdateAchievementResult> callback);

    void loadAchievements(Context context, boolean forceReload, WACallback<WALoadAchievementResult> callback);

    int displayAchievement(Activity activity);

    int displayAchievement(Activity activity, WACallback<WAResult> callback);

    /**
     * Every group call takes the caller's socialId; getGroupByGid takes an array of group ids, the
     * membership check answers with a Boolean, and the three lookups answer with WAGroupResult
     * ids.
     */
    void getGroupByGid(Activity activity, String[] groupsId, String socialId, WACallback<WAGroupResult> callback);

    void getCurrentAppLinkedGroup(Activity activity, String socialId, WACallback<WAGroupResult> callback);

    void getCurrentUserGroup(Activity activity, String socialId, WACallback<WAGroupResult> callback);

    void isCurrentUserGroupMember(Activity activity, String groupId, String socialId, WACallback<Boolean> callback);

    void joinGroup(Activity activity, String groupId, String socialId, WACallback<WAResult> callback);

    void openGroupPage(Activity activity, String groupId, String socialId);

    void queryInitInfoIntent(Activity activity, WACallback<String> callback);

    void queryUserDetail(Activity activity, String socialId, WACallback<String> callback);

    void inviteFriendUI(Activity activity, String msg, WACallback<WARequestSendResult> listener);

    /**
     * The leaderboard calls take an int optimizeType; the two list queries answer with
     * WARankResult, while uploadScore and the UI call answer with an Integer.
     */
    void uploadScore(Activity activity, int optimizeType, String leaderboardId, WACallback<Integer> callback);

    void queryRankFriend(Activity activity, int optimizeType, boolean isCurrentSignIn,
                         WACallback<WARankResult> callback);

    void queryGlobalRankList(Activity activity, int optimizeType, boolean isCurrentSignIn,
                             WACallback<WARankResult> callback);

    void queryGlobalRankListUI(Activity activity, int optimizeType, WACallback<Integer> callback);

    void entryShareInit(Activity activity, Intent intent);
}
