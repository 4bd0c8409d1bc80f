package com.wa.sdk.stub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.social.WAISocial;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN, not the real service: a plain stand-in for a social and game-service platform, for
 * tests and the example. It keeps the signed-in player, the joined groups, the achievement steps
 * and the gift requests sent, and answers each call at once through its callback. It holds no
 * data of a platform's server: friends, ranks and received gifts are empty. No network, threads
 * or files.
 */
public class WAStubSocial implements WAISocial {

    private static final int CODE_OK = 200;
    private static final int CODE_NOT_FOUND = 404;

    private int mCounter = 0;
    private WAPlayer mPlayer;
    private Intent mInitIntent;
    private final Set<String> mGroups = new LinkedHashSet<>();
    private final Map<String, Integer> mAchievementSteps = new LinkedHashMap<>();
    private final Set<String> mUnlockedAchievements = new LinkedHashSet<>();
    /** Gift request id to its type, WAConstants.REQUEST_GIFT_SEND or REQUEST_GIFT_ASK. */
    private final Map<String, String> mGiftRequests = new LinkedHashMap<>();

    @Override
    public void share(Activity activity, WAShareContent content, boolean isDefaultShare, String reverseValue,
                      WACallback<WAShareResult> callback) {
        callback.onSuccess(CODE_OK, "Shared", new WAShareResult(CODE_OK, "Shared"));
    }

    @Override
    public void appInvite(Activity activity, String appLinkUrl, String previewImageUrl, WACallback<WAResult> callback) {
        answer(callback, "Invited");
    }

    @Override
    public void queryInvitableFriends(Activity activity, long limit, WACallback<WAFriendsResult> callback) {
        callback.onSuccess(CODE_OK, "Friends", new WAFriendsResult(CODE_OK, "Friends"));
    }

    @Override
    public void sendRequest(Activity activity, String title, String message, String actionType, String data,
                            List<String> filters, WACallback<WARequestSendResult> callback, String reqId) {
        callback.onSuccess(CODE_OK, "Request sent", new WARequestSendResult(CODE_OK, "Request sent", reqId));
    }

    @Override
    public void sendRequest(Activity activity, String title, String message, WACallback<WARequestSendResult> callback,
                            String reqId) {
        sendRequest(activity, title, message, null, null, null, callback, reqId);
    }

    @Override
    public void gameInvite(Activity activity, String title, String message, List<String> toIds,
                           WACallback<WAInviteResult> callback) {
        callback.onSuccess(CODE_OK, "Invited", new WAInviteResult(CODE_OK, "Invited", new ArrayList<>(toIds)));
    }

    @Override
    public void createInviteRecord(String inviteId, Collection<String> socialIds, WACallback<WAResult> callback) {
        answer(callback, "Invite record created: " + inviteId);
    }

    @Override
    public void inviteInstallReward(Activity activity, WACallback<WAResult> callback) {
        answer(callback, "Install reward");
    }

    @Override
    public void inviteEventReward(String inviteId, WACallback<WAResult> callback) {
        answer(callback, "Event reward: " + inviteId);
    }

    @Override
    public void queryFriends(Activity activity, WACallback<WAFriendsResult> callback) {
        queryInvitableFriends(activity, 0, callback);
    }

    @Override
    public void queryFBGraphObjects(Activity activity, String path, WACallback<WAFBGraphObjectResult> callback) {
        callback.onSuccess(CODE_OK, "Graph objects", new WAFBGraphObjectResult(CODE_OK, "Graph objects"));
    }

    @Override
    public void fbSendGift(Activity activity, String title, String message, String objectId, List<String> toIds,
                           WACallback<WAGiftingResult> callback) {
        sendGiftRequest(WAConstants.REQUEST_GIFT_SEND, toIds, callback);
    }

    @Override
    public void fbAskForGift(Activity activity, String title, String message, String objectId, List<String> toIds,
                             WACallback<WAGiftingResult> callback) {
        sendGiftRequest(WAConstants.REQUEST_GIFT_ASK, toIds, callback);
    }

    @Override
    public void fbQueryReceivedGifts(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        callback.onSuccess(CODE_OK, "Received gifts",
                new WAFBGameRequestResult(CODE_OK, "Received gifts", new ArrayList<String>()));
    }

    @Override
    public void fbQueryAskForGiftRequests(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> request : mGiftRequests.entrySet()) {
            if (WAConstants.REQUEST_GIFT_ASK.equals(request.getValue())) {
                ids.add(request.getKey());
            }
        }
        callback.onSuccess(CODE_OK, "Gift requests", new WAFBGameRequestResult(CODE_OK, "Gift requests", ids));
    }

    @Override
    public void fbDeleteRequest(Activity activity, String requestId, WACallback<WAResult> callback) {
        if (mGiftRequests.remove(requestId) == null) {
            callback.onError(CODE_NOT_FOUND, "Request not found: " + requestId, null, null);
            return;
        }
        answer(callback, "Request deleted");
    }

    @Override
    public void signInGame(Activity activity, WACallback<WAPlayer> callback) {
        mPlayer = new WAPlayer(String.valueOf(++mCounter));
        callback.onSuccess(CODE_OK, "Signed in", mPlayer);
    }

    @Override
    public void signOutGame() {
        mPlayer = null;
    }

    @Override
    public boolean isGameSignedIn(Context context) {
        return mPlayer != null;
    }

    @Override
    public void unlockAchievement(Context context, String achievementId,
                                  WACallback<WAUpdateAchievementResult> callback) {
        mUnlockedAchievements.add(achievementId);
        updated(achievementId, 0, callback);
    }

    @Override
    public void increaseAchievement(Context context, String achievementId, int numSteps,
                                    WACallback<WAUpdateAchievementResult> callback) {
        updated(achievementId, numSteps, callback);
    }

    @Override
    public void setStepsAchievement(Context context, String achievementId, int numSteps,
                                    WACallback<WAUpdateAchievementResult> callback) {
        mAchievementSteps.put(achievementId, numSteps);
        updated(achievementId, 0, callback);
    }

    @Override
    public void revealAchievement(Context context, String achievementId,
                                  WACallback<WAUpdateAchievementResult> callback) {
        updated(achievementId, 0, callback);
    }

    @Override
    public void loadAchievements(Context context, boolean forceReload, WACallback<WALoadAchievementResult> callback) {
        callback.onSuccess(CODE_OK, "Achievements", new WALoadAchievementResult(CODE_OK, "Achievements",
                new LinkedHashMap<>(mAchievementSteps), new LinkedHashSet<>(mUnlockedAchievements)));
    }

    @Override
    public int displayAchievement(Activity activity) {
        showWindow(activity, "Achievements");
        return 0;
    }

    @Override
    public int displayAchievement(Activity activity, WACallback<WAResult> callback) {
        answer(callback, "Achievements shown");
        return displayAchievement(activity);
    }

    @Override
    public void getGroupByGid(Activity activity, String[] groupsId, String socialId, WACallback<WAGroupResult> callback) {
        List<String> groups = new ArrayList<>();
        for (String groupId : groupsId) {
            if (mGroups.contains(groupId)) {
                groups.add(groupId);
            }
        }
        callback.onSuccess(CODE_OK, "Groups", new WAGroupResult(CODE_OK, "Groups", groups));
    }

    @Override
    public void getCurrentAppLinkedGroup(Activity activity, String socialId, WACallback<WAGroupResult> callback) {
        callback.onSuccess(CODE_OK, "Groups", new WAGroupResult(CODE_OK, "Groups", new ArrayList<String>()));
    }

    @Override
    public void getCurrentUserGroup(Activity activity, String socialId, WACallback<WAGroupResult> callback) {
        callback.onSuccess(CODE_OK, "Groups", new WAGroupResult(CODE_OK, "Groups", new ArrayList<>(mGroups)));
    }

    @Override
    public void isCurrentUserGroupMember(Activity activity, String groupId, String socialId,
                                         WACallback<Boolean> callback) {
        callback.onSuccess(CODE_OK, "Member", mGroups.contains(groupId));
    }

    @Override
    public void joinGroup(Activity activity, String groupId, String socialId, WACallback<WAResult> callback) {
        mGroups.add(groupId);
        answer(callback, "Joined " + groupId);
    }

    @Override
    public void openGroupPage(Activity activity, String groupId, String socialId) {
        showWindow(activity, "Group " + groupId);
    }

    @Override
    public void queryInitInfoIntent(Activity activity, WACallback<String> callback) {
        String data = mInitIntent == null ? null : mInitIntent.getDataString();
        callback.onSuccess(CODE_OK, "Init info", data == null ? "" : data);
    }

    @Override
    public void queryUserDetail(Activity activity, String socialId, WACallback<String> callback) {
        if (mPlayer == null || !mPlayer.getId().equals(socialId)) {
            callback.onError(CODE_NOT_FOUND, "User not found: " + socialId, null, null);
            return;
        }
        callback.onSuccess(CODE_OK, "User detail", socialId);
    }

    @Override
    public void inviteFriendUI(Activity activity, String msg, WACallback<WARequestSendResult> listener) {
        showWindow(activity, msg);
        listener.onSuccess(CODE_OK, "Closed", new WARequestSendResult(CODE_OK, "Closed", null));
    }

    @Override
    public void uploadScore(Activity activity, int optimizeType, String leaderboardId, WACallback<Integer> callback) {
        callback.onSuccess(CODE_OK, "Score uploaded: " + leaderboardId, optimizeType);
    }

    @Override
    public void queryRankFriend(Activity activity, int optimizeType, boolean isCurrentSignIn,
                                WACallback<WARankResult> callback) {
        callback.onSuccess(CODE_OK, "Ranks", new WARankResult(CODE_OK, "Ranks"));
    }

    @Override
    public void queryGlobalRankList(Activity activity, int optimizeType, boolean isCurrentSignIn,
                                    WACallback<WARankResult> callback) {
        queryRankFriend(activity, optimizeType, isCurrentSignIn, callback);
    }

    @Override
    public void queryGlobalRankListUI(Activity activity, int optimizeType, WACallback<Integer> callback) {
        showWindow(activity, "Leaderboard");
        callback.onSuccess(CODE_OK, "Closed", optimizeType);
    }

    @Override
    public void entryShareInit(Activity activity, Intent intent) {
        mInitIntent = intent;
    }

    private void sendGiftRequest(String type, List<String> toIds, WACallback<WAGiftingResult> callback) {
        String requestId = String.valueOf(++mCounter);
        mGiftRequests.put(requestId, type);
        callback.onSuccess(CODE_OK, type, new WAGiftingResult(CODE_OK, type, requestId, new ArrayList<>(toIds)));
    }

    /** Adds the steps to the achievement, which is then known, and answers. */
    private void updated(String achievementId, int addSteps, WACallback<WAUpdateAchievementResult> callback) {
        Integer steps = mAchievementSteps.get(achievementId);
        mAchievementSteps.put(achievementId, (steps == null ? 0 : steps) + addSteps);
        callback.onSuccess(CODE_OK, achievementId, new WAUpdateAchievementResult(CODE_OK, achievementId));
    }

    private static void answer(WACallback<WAResult> callback, String message) {
        callback.onSuccess(CODE_OK, message, new WAResult(CODE_OK, message));
    }

    private static void showWindow(Context context, String title) {
        new AlertDialog.Builder(context).setTitle(title).setPositiveButton(android.R.string.ok, null).show();
    }
}
