package com.wa.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;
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
 * Static entry point for the social features. Each method looks up the component registered for a
 * platform under the "SOC" module and hands the call to it. A missing component never throws. It
 * is reported as error code 400 to the callback, as a log line, or both, depending on the method.
 */
public class WASocialProxy {

    public static boolean isAvailable(String socialPlaf) {
        // The cast assumes the factory yields a WAISocial for module "SOC". Any other type would
        // throw ClassCastException here instead of returning false.
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        // True only when the same lookup every forwarding method performs succeeds for this
        // platform.
        return social != null;
    }

    /**
     * Returns the first social platform that is not "WINGA", or the last one found.
     */
    public static String getCurrChannel() {
        String channel = "";
        WASdkProperties sdkProperties = WASdkProperties.getInstance();
        // "First" follows the iteration order of the values returned for "SOC". With no SOC
        // component the loop never runs and "" is returned. If every component is "WINGA", the
        // result is "WINGA".
        for (WAComponent component : sdkProperties.getComponentsByModule(WAConstants.MODULE_SOCIAL).values()) {
            // Assigned before the check so that, when all platforms are "WINGA", the last one seen
            // stays as the result instead of "".
            channel = component.getPlaf();
            if (!channel.equals(WAConstants.CHANNEL_WA)) {
                break;
            }
        }
        return channel;
    }

    /**
     * share content
     *
     * @param socialPlaf
     * @param content
     * @param isDefaultShare
     * @param reverseValue
     * @param callback
     */
    public static void share(Activity activity, String socialPlaf, WAShareContent content, boolean isDefaultShare, String reverseValue, WACallback<WAShareResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                // Code 400 with this message is the shared not-found report across the proxy. The
                // callback may be null, and then this method reports nothing at all.
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            // Returning here keeps a missing platform from reaching the component call below.
            return;
        }

        social.share(activity, content, isDefaultShare, reverseValue, callback);
    }

    /**
     * share content
     *
     * @param socialPlaf
     * @param content
     * @param reverseValue
     * @param callback
     */
    public static void share(Activity activity, String socialPlaf, WAShareContent content, String reverseValue, WACallback<WAShareResult> callback) {
        // Same as the full share with isDefaultShare fixed to false.
        share(activity, socialPlaf, content, false, reverseValue, callback);
    }

    /**
     * App invite
     *
     * @param socialPlaf
     * @param appLinkUrl
     * @param previewImageUrl
     * @param callback
     */
    public static void appInvite(Activity activity, String socialPlaf, String appLinkUrl, String previewImageUrl,
                                 WACallback<WAResult> callback) {

        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.appInvite(activity, appLinkUrl, previewImageUrl, callback);
    }

    /**
     * queryInvitableFriends
     *
     * @param socialPlaf
     * @param limit
     * @param callback
     */
    public static void queryInvitableFriends(Activity activity, String socialPlaf, long limit, WACallback<WAFriendsResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        // The limit is passed on as given; no range check is made here.
        social.queryInvitableFriends(activity, limit, callback);
    }

    /**
     * send request
     *
     * @param socialPlaf
     * @param title
     * @param message
     * @param actionType
     * @param data
     * @param filters
     * @param callback
     * @param reqId
     */
    public static void sendRequest(Activity activity, String socialPlaf, String title,
                                   String message, String actionType, String data, List<String> filters, WACallback<WARequestSendResult> callback, String reqId) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        // reqId is forwarded after the callback, in the same position the component takes it.
        social.sendRequest(activity, title, message, actionType, data, filters, callback, reqId);
    }

    /**
     * send request
     *
     * @param socialPlaf
     * @param title
     * @param message
     * @param callback
     * @param reqId
     */
    public static void sendRequest(Activity activity, String socialPlaf, String title,
                                   String message, WACallback<WARequestSendResult> callback, String reqId) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        // Short form without actionType, data and filters; the component decides their defaults.
        social.sendRequest(activity, title, message, callback, reqId);
    }

    /**
     * Directly invite friends by socialIds.
     *
     * @param socialPlaf The platform of social.
     * @param title      The title of the invite message.
     * @param message    The content of the invite message.
     * @param toIds      The list of socialIds to invite to the game.
     * @param callback   The callback for invite.
     */
    public static void gameInvite(Activity activity, String socialPlaf, String title,
                                  String message, List<String> toIds, WACallback<WAInviteResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.gameInvite(activity, title, message, toIds, callback);
    }

    /**
     * Generate invite record for invite reward.
     *
     * @param socialPlaf The platform of social.
     * @param inviteId   invite id to generate record for invite reward.
     */
    public static void createInviteRecord(Context context, String socialPlaf, String inviteId, Collection<String> socialIds, WACallback<WAResult> callback) {

        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.createInviteRecord(inviteId, socialIds, callback);

    }

    /**
     * Generate invite record for invite reward.
     *
     * @param socialPlaf The platform of social.
     * @param inviteId   invite id to generate record for invite reward.
     */
    public static void createInviteRecord(String socialPlaf, String inviteId, Collection<String> socialIds, WACallback<WAResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.createInviteRecord(inviteId, socialIds, callback);
    }

    /**
     * Invite-install reward.
     *
     * @param socialPlaf The platform of social.
     */
    public static void inviteInstallReward(Activity activity, String socialPlaf, WACallback<WAResult> callback) {

        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.inviteInstallReward(activity, callback);
    }

    /**
     * Invite event reward.
     *
     * @param socialPlaf The platform of social.
     */
    public static void inviteEventReward(Activity activity, String socialPlaf, String inviteId, WACallback<WAResult> callback) {

        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.inviteEventReward(inviteId, callback);
    }

    /**
     * Invite event reward.
     *
     * @param socialPlaf The platform of social.
     */
    public static void inviteEventReward(String socialPlaf, String inviteId, WACallback<WAResult> callback) {

        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }

        social.inviteEventReward(inviteId, callback);
    }

    /**
     * query friends
     * <br>
     * Returns a list of friends of this player.
     *
     * @param socialPlaf
     * @param callback
     */
    public static void queryFriends(Activity activity, String socialPlaf, WACallback<WAFriendsResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.queryFriends(activity, callback);
    }

    /**
     * Get the list of graph objects associated with this app.
     *
     * @param path     The graph path.
     * @param callback callback for onSuccess or onError.
     */
    public static void queryFBGraphObjects(Activity activity, String path, WACallback<WAFBGraphObjectResult> callback) {
        // The platform is fixed to "FACEBOOK" for the graph and gift methods. Without a Facebook
        // SOC component, each of them ends in the 400 callback.
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + WAConstants.CHANNEL_FACEBOOK + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }

        social.queryFBGraphObjects(activity, path, callback);
    }

    /**
     * Send a gift to the given users.
     *
     * @param title    sets the title of the dialog.
     * @param message  custom message sent to recipients.
     * @param toIds    sets a list of User IDs that this message will be sent to.
     * @param callback
     */
    public static void fbSendGift(Activity activity, String title, String message, String objectId, List<String> toIds, WACallback<WAGiftingResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + WAConstants.CHANNEL_FACEBOOK + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.fbSendGift(activity, title, message, objectId, toIds, callback);
    }

    /**
     * Ask the given users for a gift.
     *
     * @param title    sets the title of the dialog.
     * @param message  custom message sent to recipients.
     * @param toIds    sets a list of User IDs that this message will be sent to.
     * @param callback
     */
    public static void fbAskForGift(Activity activity, String title, String message, String objectId, List<String> toIds, WACallback<WAGiftingResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + WAConstants.CHANNEL_FACEBOOK + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.fbAskForGift(activity, title, message, objectId, toIds, callback);
    }

    /**
     * Get the gifts received by the player.
     *
     * @param activity
     * @param callback
     */
    public static void fbQueryReceivedGifts(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + WAConstants.CHANNEL_FACEBOOK + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.fbQueryReceivedGifts(activity, callback);
    }

    /**
     * Get the gift requests send by the player.
     *
     * @param activity
     * @param callback
     */
    public static void fbQueryAskForGiftRequests(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + WAConstants.CHANNEL_FACEBOOK + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.fbQueryAskForGiftRequests(activity, callback);
    }

    /**
     * delete the request
     *
     * @param requestId
     * @param callback
     */
    public static void fbDeleteRequest(Activity activity, String requestId, WACallback<WAResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + WAConstants.CHANNEL_FACEBOOK + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }
            return;
        }
        social.fbDeleteRequest(activity, requestId, callback);
    }

    public static void signInGame(Activity activity, String socialPlaf, WACallback<WAPlayer> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + socialPlaf + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            // The failure is both sent to the callback and logged, so it stays visible even when
            // the callback is null.
            final String message = "Sign in game service failed: Platform \"" + socialPlaf + "\" not found";

            LogUtil.e(WAConstants.TAG, message);
            return;
        }
        social.signInGame(activity, callback);
    }

    public static void signOutGame(String socialPlaf) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(socialPlaf, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            // Sign-out has no callback, so a missing platform is only logged and the call is a
            // no-op.
            final String message = "Sign out game service failed: Platform \"" + socialPlaf + "\" not found";

            LogUtil.e(WAConstants.TAG, message);
            return;
        }
        social.signOutGame();
    }

    /**
     * record unlock achievement
     *
     * @param achievementId The achievement id.
     */
    public static void unlockAchievement(Context context, String platform, String achievementId, WACallback<WAUpdateAchievementResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Unlock achievement failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);
            return;
        }
        social.unlockAchievement(context, achievementId, callback);
    }

    /**
     * record increase achievement.
     *
     * @param achievementId The achievement id.
     */
    public static void increaseAchievement(Context context, String platform, String achievementId, int numSteps,
                                           WACallback<WAUpdateAchievementResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Increase achievement failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);
            return;
        }
        social.increaseAchievement(context, achievementId, numSteps, callback);
    }

    /**
     * display the achievement showed to the players.
     *
     * @return 400 if the platform is not found, otherwise the platform's result
     */
    public static int displayAchievement(Activity activity, String platform) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            final String message = "Display achievement failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);
            // 400 is the return value here because there is no callback to report to. It is the
            // same code the callback methods use.
            return 400;
        }

        return social.displayAchievement(activity);
    }

    /**
     * display the achievement showed to the players.
     *
     * @return 400 if the platform is not found, otherwise the platform's result
     */
    public static int displayAchievement(Activity activity, String platform, WACallback<WAResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            final String message = "Display achievement failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);
            // In this overload the callback is not told about a missing platform. Only the return
            // value and the log report it.
            return 400;
        }

        return social.displayAchievement(activity, callback);
    }

    /**
     * whether social platform sign in success
     *
     * @param platform
     * @param context
     * @return false: not login
     */
    public static boolean isGameSignedIn(Context context, String platform) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            final String message = "Display achievement failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);
            // A missing platform reads the same as a component reporting that the player is not
            // signed in.
            return false;
        }
        return social.isGameSignedIn(context);
    }

    /**
     * set the steps for the current achievement.
     *
     * @param achievementId The achievement id.
     * @param numSteps
     * @param callback
     */
    public static void setStepsAchievement(Context context, String platform, String achievementId, int numSteps,
                                           WACallback<WAUpdateAchievementResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Set achievement steps failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.setStepsAchievement(context, achievementId, numSteps, callback);
    }

    /**
     * record reveal achievement.
     *
     * @param achievementId The achievement id.
     */
    public static void revealAchievement(Context context, String platform, String achievementId, WACallback<WAUpdateAchievementResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Reveal achievement failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.revealAchievement(context, achievementId, callback);
    }

    /**
     * get achievement information
     *
     * @param forceReload Whether to reload the achievements.
     * @param callback    callback with the achievement list.
     */
    public static void loadAchievements(Context context, String platform, boolean forceReload,
                                        WACallback<WALoadAchievementResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Load achievements failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.loadAchievements(context, forceReload, callback);
    }

    /**
     * Get groups by their ids.
     *
     * @param activity
     * @param groupsId
     * @param socialId
     * @param callback
     */
    public static void getGroupByGid(Activity activity, String platform, String[] groupsId, String socialId, WACallback<WAGroupResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Get group by id failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.getGroupByGid(activity, groupsId, socialId, callback);
    }

    /**
     * Get current app linked group
     *
     * @param activity
     * @param callback
     */
    public static void getCurrentAppLinkedGroup(Activity activity, String platform, String socialId, WACallback<WAGroupResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Get Current app linked group failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.getCurrentAppLinkedGroup(activity, socialId, callback);
    }

    /**
     * Get the current user's groups.
     *
     * @param activity
     * @param callback
     */
    public static void getCurrentUserGroup(Activity activity, String platform, String socialId, WACallback<WAGroupResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Get current user group failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.getCurrentUserGroup(activity, socialId, callback);
    }

    /**
     * Judge if current user is a member of a specific group
     *
     * @param platform
     * @param groupId
     * @param callback
     */
    public static void isCurrentUserGroupMember(Activity activity, String platform, String groupId, String socialId, WACallback<Boolean> callback) {

        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Get current user if member of group failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.isCurrentUserGroupMember(activity, groupId, socialId, callback);
    }

    /**
     * Join a group
     *
     * @param activity
     * @param groupId
     * @param socialId
     * @param callback
     */
    public static void joinGroup(Activity activity, String platform, String groupId, String socialId, WACallback<WAResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"" + WAConstants.MODULE_SOCIAL + "\"", null, null);
            }

            final String message = "Join group failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.joinGroup(activity, groupId, socialId, callback);
    }

    /**
     * Open the group page
     *
     * @param activity
     * @param groupId
     * @param socialId
     */
    public static void openGroupPage(Activity activity, String platform, String groupId, String socialId) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            // No callback exists, so only the log records that the page was not opened.
            final String msg = "Open group page failed: Platform \"" + platform + "\" not found";
            LogUtil.e(WAConstants.TAG, msg);
            return;
        }
        social.openGroupPage(activity, groupId, socialId);
    }

    /**
     * query social init info
     *
     * @param activity
     * @param callback The callback for queryInitInfo. Callback return initInfo.
     */
    public static void queryInitInfoIntent(Activity activity, String platform, WACallback<String> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            // The callback is never invoked when the platform is missing, so a caller waiting on
            // it gets no answer.
            final String msg = "Query Init Info Intent failed: Platform \"" + platform + "\" not found";
            LogUtil.e(WAConstants.TAG, msg);
            return;
        }
        social.queryInitInfoIntent(activity, callback);
    }

    /**
     * query user's detail info from social
     *
     * @param activity
     * @param socialId The social id of the user.
     * @param callback
     */
    public static void queryUserDetail(Activity activity, String platform, String socialId, WACallback<String> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            // As above, the callback is not invoked on a missing platform; only the log reports
            // it.
            final String msg = "Query User Detail failed: Platform \"" + platform + "\" not found";
            LogUtil.e(WAConstants.TAG, msg);
            return;
        }
        social.queryUserDetail(activity, socialId, callback);
    }

    /**
     * intent to invite friend ui
     *
     * @param activity
     * @param msg
     * @param listener
     */
    public static void inviteFriendUI(Activity activity, String platform, String msg, WACallback<WARequestSendResult> listener) {

        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            // The listener is not called on a missing platform; only this log line reports the
            // failure.
            final String message = "Invite Friend UI failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }

        social.inviteFriendUI(activity, msg, listener);

    }

    /**
     * Upload the score to the leaderboard.
     *
     * @param callback
     */
    public static void uploadScore(Activity activity, String platform, int optimizeType, String leaderboardId,
                                   WACallback<Integer> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            // The callback is not called here; a missing platform is visible only in the log.
            final String message = "Upload Score failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);
            return;
        }
        social.uploadScore(activity, optimizeType, leaderboardId, callback);
    }

    /**
     * @param optimizeType    Score ranked list collation type
     * @param isCurrentSignIn
     * @param callback
     */
    public static void queryRankFriend(Activity activity, String platform, int optimizeType, boolean isCurrentSignIn,
                                       WACallback<WARankResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            // The callback gets no result when the platform is missing; only the log records it.
            final String message = "Query Rank Friend failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);
            return;
        }
        social.queryRankFriend(activity, optimizeType, isCurrentSignIn, callback);
    }

    /**
     * @param optimizeType    Score ranked list collation type
     * @param isCurrentSignIn
     * @param callback
     */
    public static void queryGlobalRankList(Activity activity, String platform, int optimizeType, boolean isCurrentSignIn,
                                           WACallback<WARankResult> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            // The callback is not called on a missing platform; only the log records it.
            final String message = "Query Global Rank List failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.queryGlobalRankList(activity, optimizeType, isCurrentSignIn, callback);
    }

    /**
     * @param optimizeType
     * @param callback
     */
    public static void queryGlobalRankListUI(Activity activity, String platform, int optimizeType, WACallback<Integer> callback) {
        WAISocial social = (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            // The callback is not called on a missing platform; only the log records it.
            final String message = "Query Global Rank List UI failed: Platform \"" + platform + "\" not found";

            LogUtil.e(WAConstants.TAG, message);

            return;
        }
        social.queryGlobalRankListUI(activity, optimizeType, callback);
    }

    /**
     * Passes the intent to every registered social component.
     *
     * @param intent
     */
    public static void entryShareInit(Activity activity, Intent intent) {

        WASdkProperties sdkProperties = WASdkProperties.getInstance();
        // Every SOC component receives the same activity and intent, in the iteration order of the
        // registered values. With no SOC component nothing is called.
        for (WAComponent component : sdkProperties.getComponentsByModule(WAConstants.MODULE_SOCIAL).values()) {
            // The lookup uses the component's own platform and module, not WAConstants.MODULE_SOCIAL.
            WAISocial social = (WAISocial) WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            // A registered component the factory cannot build is skipped, so the remaining
            // components still receive the intent.
            if (social == null) {
                continue;
            }
            social.entryShareInit(activity, intent);
        }
    }
}
