/*
 * Checks WASocialProxy against WAStubSocial registered as the SOC module for WINGA, FACEBOOK and
 * GOOGLE, with VK left undeclared to reach the 400 path. Each call takes a Recorder as its
 * callback, and the test reads the last answer, often through ok, which first asserts onSuccess.
 * Several tests depend on state the component keeps between calls: game sign-in, sent and deleted
 * requests, achievement steps and group membership. The fb-prefixed helpers take no channel
 * argument.
 */
package com.wa.sdk.social;

import static com.wa.sdk.Recorder.latestDialogTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.wa.sdk.Recorder;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WAComponent;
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
import com.wa.sdk.stub.WAStubSocial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * WASocialProxy with the social stand-in declared for WINGA, FACEBOOK and GOOGLE.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialProxyTest {

    /**
     * Recipient list shared by invites and gifts, and compared against the recipients the results
     * report back.
     */
    private static final List<String> FRIENDS = Arrays.asList("f1", "f2");

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers one SOC entry per channel; VK is never added.
        for (String channel : new String[] {"WINGA", "FACEBOOK", "GOOGLE"}) {
            WASdkProperties.getInstance().addComponent(new WAComponent(channel, "SOC", WAStubSocial.class.getName()));
        }
    }

    /** Asserts that the recorder got onSuccess and gives its result. */
    private static <T> T ok(Recorder<T> recorder) {
        // Fails unless the last callback was onSuccess. A stale success from an earlier call would
        // also pass, which is why tests reset event between calls.
        assertEquals("success", recorder.event);
        return recorder.result;
    }

    @Test
    public void currChannelAndAvailability() {
        // FACEBOOK is the expected current social channel; GOOGLE is available and the undeclared
        // VK is not.
        assertEquals("FACEBOOK", WASocialProxy.getCurrChannel());
        assertTrue(WASocialProxy.isAvailable("GOOGLE"));
        assertFalse(WASocialProxy.isAvailable("VK"));
    }

    @Test
    public void shareBothFormsAndUndeclaredPlatform() {
        Recorder<WAShareResult> shared = new Recorder<>();
        // Both share overloads, with and without the boolean. Event is reset in between so the
        // second ok checks a new answer.
        WASocialProxy.share(activity, "FACEBOOK", new WAShareContent(), true, "r", shared);
        ok(shared);
        shared.event = null;
        WASocialProxy.share(activity, "GOOGLE", new WAShareContent(), "r", shared);
        ok(shared);
        // An undeclared platform answers onError with code 400 and a message naming the platform
        // and the SOC module.
        WASocialProxy.share(activity, "VK", new WAShareContent(), "r", shared);
        assertEquals(400, shared.code);
        assertEquals("Platform \"VK\" not found module named \"SOC\"", shared.message);
    }

    @Test
    public void invitesAndRequestsAnswerWithWhatWasSent() {
        Recorder<WAResult> invite = new Recorder<>();
        WASocialProxy.appInvite(activity, "FACEBOOK", "link", "image", invite);
        ok(invite);
        Recorder<WAFriendsResult> friends = new Recorder<>();
        WASocialProxy.queryInvitableFriends(activity, "FACEBOOK", 10, friends);
        ok(friends);
        Recorder<WARequestSendResult> request = new Recorder<>();
        // sendRequest is expected to echo its last string argument as the request id, in both the
        // long and the short overload.
        WASocialProxy.sendRequest(activity, "FACEBOOK", "t", "m", "SEND", "d", FRIENDS, request, "req1");
        assertEquals("req1", ok(request).getRequestId());
        WASocialProxy.sendRequest(activity, "GOOGLE", "t", "m", request, "req2");
        assertEquals("req2", ok(request).getRequestId());
        Recorder<WAInviteResult> gameInvite = new Recorder<>();
        WASocialProxy.gameInvite(activity, "FACEBOOK", "t", "m", FRIENDS, gameInvite);
        assertEquals(FRIENDS, ok(gameInvite).getRecipients());
        // Reset so that ok proves inviteFriendUI itself answered; it also shows a dialog titled
        // with its message.
        request.event = null;
        WASocialProxy.inviteFriendUI(activity, "GOOGLE", "Play with me", request);
        ok(request);
        assertEquals("Play with me", latestDialogTitle());
    }

    @Test
    public void inviteRewards() {
        Recorder<WAResult> reward = new Recorder<>();
        // The overloads with and without an activity give the same messages, which embed the
        // invite id passed in.
        WASocialProxy.createInviteRecord(activity, "FACEBOOK", "i1", FRIENDS, reward);
        assertEquals("Invite record created: i1", ok(reward).getMessage());
        WASocialProxy.createInviteRecord("GOOGLE", "i2", FRIENDS, reward);
        assertEquals("Invite record created: i2", ok(reward).getMessage());
        WASocialProxy.inviteInstallReward(activity, "FACEBOOK", reward);
        assertEquals("Install reward", ok(reward).getMessage());
        WASocialProxy.inviteEventReward(activity, "FACEBOOK", "i1", reward);
        assertEquals("Event reward: i1", ok(reward).getMessage());
        WASocialProxy.inviteEventReward("GOOGLE", "i2", reward);
        assertEquals("Event reward: i2", ok(reward).getMessage());
    }

    @Test
    public void friendsUserDetailAndInitInfoFromEveryEntryShareInit() {
        Recorder<WAFriendsResult> friends = new Recorder<>();
        WASocialProxy.queryFriends(activity, "GOOGLE", friends);
        ok(friends);
        Recorder<WAPlayer> player = new Recorder<>();
        // signInGame supplies a player whose id queryUserDetail accepts. Any other id, such as
        // "someone", is expected to give onError.
        WASocialProxy.signInGame(activity, "GOOGLE", player);
        Recorder<String> detail = new Recorder<>();
        WASocialProxy.queryUserDetail(activity, "GOOGLE", player.result.getId(), detail);
        assertEquals(player.result.getId(), ok(detail));
        WASocialProxy.queryUserDetail(activity, "GOOGLE", "someone", detail);
        assertEquals("error", detail.event);

        // entryShareInit gets one VIEW intent, and afterwards each declared channel reports that
        // intent's data URI string. The call is therefore expected to reach every SOC component.
        WASocialProxy.entryShareInit(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("game://invite/7")));
        for (String channel : new String[] {"FACEBOOK", "GOOGLE"}) {
            Recorder<String> initInfo = new Recorder<>();
            WASocialProxy.queryInitInfoIntent(activity, channel, initInfo);
            assertEquals("game://invite/7", ok(initInfo));
        }
    }

    @Test
    public void facebookGiftsAndRequests() {
        Recorder<WAFBGraphObjectResult> graph = new Recorder<>();
        WASocialProxy.queryFBGraphObjects(activity, "/app/objects", graph);
        ok(graph);
        Recorder<WAGiftingResult> sent = new Recorder<>();
        // fbSendGift reports its recipients. fbAskForGift returns a request id, which then appears
        // as the only ask-for-gift request, while received gifts stay empty.
        WASocialProxy.fbSendGift(activity, "t", "m", "coin", FRIENDS, sent);
        assertEquals(FRIENDS, ok(sent).getRecipients());
        Recorder<WAGiftingResult> asked = new Recorder<>();
        WASocialProxy.fbAskForGift(activity, "t", "m", "coin", FRIENDS, asked);
        String askId = ok(asked).getRequestId();
        Recorder<WAFBGameRequestResult> requests = new Recorder<>();
        WASocialProxy.fbQueryAskForGiftRequests(activity, requests);
        assertEquals(Collections.singletonList(askId), ok(requests).getRequestIds());
        WASocialProxy.fbQueryReceivedGifts(activity, requests);
        assertTrue(ok(requests).getRequestIds().isEmpty());

        Recorder<WAResult> deleted = new Recorder<>();
        // Deleting once succeeds, deleting the same id again gives onError, and the id is gone
        // from the list.
        WASocialProxy.fbDeleteRequest(activity, askId, deleted);
        ok(deleted);
        WASocialProxy.fbDeleteRequest(activity, askId, deleted);
        assertEquals("error", deleted.event);
        WASocialProxy.fbQueryAskForGiftRequests(activity, requests);
        assertTrue(ok(requests).getRequestIds().isEmpty());
    }

    @Test
    public void gameServiceSignInAndOut() {
        // Sign-in state is kept per channel until signOutGame. VK is never signed in, and signing
        // in there gives 400.
        WASocialProxy.signInGame(activity, "FACEBOOK", new Recorder<WAPlayer>());
        assertTrue(WASocialProxy.isGameSignedIn(activity, "FACEBOOK"));
        WASocialProxy.signOutGame("FACEBOOK");
        assertFalse(WASocialProxy.isGameSignedIn(activity, "FACEBOOK"));
        assertFalse(WASocialProxy.isGameSignedIn(activity, "VK"));
        Recorder<WAPlayer> player = new Recorder<>();
        WASocialProxy.signInGame(activity, "VK", player);
        assertEquals(400, player.code);
    }

    @Test
    public void achievementsChangeStepsAndAreListed() {
        Recorder<WAUpdateAchievementResult> update = new Recorder<>();
        // Steps add up per id: runner gets 2 then 3 for 5, jumper is set to 4, and secret and
        // winner stay at 0 after reveal and unlock. The listing is expected in the order ids were
        // first touched, with only winner in the unlocked set.
        WASocialProxy.increaseAchievement(activity, "GOOGLE", "runner", 2, update);
        WASocialProxy.increaseAchievement(activity, "GOOGLE", "runner", 3, update);
        WASocialProxy.setStepsAchievement(activity, "GOOGLE", "jumper", 4, update);
        WASocialProxy.revealAchievement(activity, "GOOGLE", "secret", update);
        WASocialProxy.unlockAchievement(activity, "GOOGLE", "winner", update);
        assertEquals("winner", ok(update).getMessage());
        Recorder<WALoadAchievementResult> loaded = new Recorder<>();
        WASocialProxy.loadAchievements(activity, "GOOGLE", true, loaded);
        assertEquals("{runner=5, jumper=4, secret=0, winner=0}", ok(loaded).getSteps().toString());
        assertEquals(Collections.singleton("winner"), loaded.result.getUnlocked());
        WASocialProxy.unlockAchievement(activity, "VK", "winner", update);
        assertEquals(400, update.code);

        // displayAchievement returns 0 on success and 400 for an undeclared channel, with or
        // without a callback. The form without a callback shows a dialog titled Achievements.
        assertEquals(0, WASocialProxy.displayAchievement(activity, "GOOGLE"));
        assertEquals("Achievements", latestDialogTitle());
        Recorder<WAResult> display = new Recorder<>();
        assertEquals(0, WASocialProxy.displayAchievement(activity, "GOOGLE", display));
        ok(display);
        assertEquals(400, WASocialProxy.displayAchievement(activity, "VK", display));
        assertEquals(400, WASocialProxy.displayAchievement(activity, "VK"));
    }

    @Test
    public void groupsFollowJoins() {
        Recorder<Boolean> member = new Recorder<>();
        // Membership starts false and turns true after joinGroup. The group lookups then list g1,
        // with getGroupByGid keeping only ids the user joined, while the app-linked list stays
        // empty.
        WASocialProxy.isCurrentUserGroupMember(activity, "FACEBOOK", "g1", "me", member);
        assertFalse(ok(member));
        WASocialProxy.joinGroup(activity, "FACEBOOK", "g1", "me", new Recorder<WAResult>());
        WASocialProxy.isCurrentUserGroupMember(activity, "FACEBOOK", "g1", "me", member);
        assertTrue(ok(member));
        Recorder<WAGroupResult> groups = new Recorder<>();
        WASocialProxy.getCurrentUserGroup(activity, "FACEBOOK", "me", groups);
        assertEquals(Collections.singletonList("g1"), ok(groups).getGroupIds());
        WASocialProxy.getGroupByGid(activity, "FACEBOOK", new String[] {"g0", "g1"}, "me", groups);
        assertEquals(Collections.singletonList("g1"), ok(groups).getGroupIds());
        WASocialProxy.getCurrentAppLinkedGroup(activity, "FACEBOOK", "me", groups);
        assertTrue(ok(groups).getGroupIds().isEmpty());
        WASocialProxy.openGroupPage(activity, "FACEBOOK", "g1", "me");
        assertEquals("Group g1", latestDialogTitle());
    }

    @Test
    public void leaderboards() {
        Recorder<Integer> score = new Recorder<>();
        // uploadScore is checked only through its message, which names the leaderboard.
        WASocialProxy.uploadScore(activity, "GOOGLE", 1, "board", score);
        assertEquals("Score uploaded: board", score.message);
        Recorder<WARankResult> ranks = new Recorder<>();
        WASocialProxy.queryRankFriend(activity, "GOOGLE", 1, true, ranks);
        ok(ranks);
        // Reset between the two rank queries so each ok sees its own answer.
        ranks.event = null;
        WASocialProxy.queryGlobalRankList(activity, "GOOGLE", 1, true, ranks);
        ok(ranks);
        score.event = null;
        WASocialProxy.queryGlobalRankListUI(activity, "GOOGLE", 1, score);
        ok(score);
        assertEquals("Leaderboard", latestDialogTitle());
    }
}
