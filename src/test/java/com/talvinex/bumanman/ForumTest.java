/*
 * Tests the forum screens: SubjectDetailsActivity for a single post and HealthLifeActivity for a
 * channel's post list. Each is built with a subject_id extra and waited on until its content has
 * loaded. A guest session is made before each test through HealthTest, and HealthTest.idle() runs
 * before the backend stops. Likes, votes and comments are made on one screen, then checked on a
 * fresh load of the same post and on the channel page, so the checks see what the backend kept.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import com.talvinex.bumanman.ui.HealthLifeActivity;
import com.talvinex.bumanman.ui.SubjectDetailsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestEnv.backend();
        HealthTest.guest();
    }

    @After
    public void tearDown() {
        HealthTest.idle();
        backend.stop();
    }

    /** The post page as the Health tab's topic list opens it. */
    private static SubjectDetailsActivity post(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SubjectDetailsActivity.class).putExtra("subject_id", id);
        SubjectDetailsActivity d = Robolectric.buildActivity(SubjectDetailsActivity.class, i).setup().get();
        // subjectContent is filled by the load, so waiting for it keeps later reads from racing
        // the request.
        TestEnv.waitFor(() -> d.subjectContent.length() > 0);
        return d;
    }

    private static HealthLifeActivity channel(Intent i) {
        HealthLifeActivity h = Robolectric.buildActivity(HealthLifeActivity.class, i).setup().get();
        // Waits for the first posts of the channel list.
        TestEnv.waitFor(() -> h.subjectComment.getChildCount() > 0);
        return h;
    }

    private static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /**
     * Vote options are the container's children in display order, indexed from 0.
     */
    private static View option(ViewGroup votes, int i) { return votes.getChildAt(i); }

    /** Window heights as the soft keyboard opens; the first layout pass only records the height. */
    private static void window(SubjectDetailsActivity d, String... heights) {
        for (String h : heights) {
            // Sets the height qualifier and forces a layout, letting 300 ms pass each time. A drop
            // such as 470dp to 200dp shows the send button and hides the like icon, as the first
            // test checks.
            RuntimeEnvironment.setQualifiers(h);
            d.getWindow().getDecorView().requestLayout();
            TestEnv.runFor(300);
        }
    }

    private static void toast(String text) {
        TestEnv.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likeVoteAndCommentShowOnReloadAndOnTheChannel() {
        SubjectDetailsActivity d = post("101");
        assertEquals("小青", d.title.getText().toString());
        assertEquals("健康饮食", d.subjectTitle.getText().toString());
        assertEquals("37 人围观", d.watchNumber.getText().toString());
        assertEquals("1000到1500毫升", text(option(d.subjectVote, 1), R.id.voteTitle));
        d.likeImg.performClick();
        TestEnv.waitFor(() -> d.likeNumber.getText().toString().equals("1"));
        option(d.subjectVote, 1).performClick();
        // With only this guest's vote, the chosen option shows 100%.
        TestEnv.waitFor(() -> text(option(d.subjectVote, 1), R.id.progressResultNumber).equals("100%"));
        window(d, "h470dp", "h200dp");
        assertEquals(View.VISIBLE, d.send.getVisibility());
        assertEquals(View.GONE, d.likeImg.getVisibility());
        d.comment.setText("少量多次");
        d.send.performClick();
        TestEnv.waitFor(() -> d.subjectComment.getChildCount() == 1);

        // Opening the post again checks the like, vote, comment and watch count as the backend now
        // returns them.
        SubjectDetailsActivity again = post("101");
        assertEquals("1", again.likeNumber.getText().toString());
        assertEquals(R.mipmap.like_s_ic, shadowOf(again.likeImg.getDrawable()).getCreatedFromResId());
        assertEquals("100%", text(option(again.subjectVote, 1), R.id.progressResultNumber));
        assertEquals("0%", text(option(again.subjectVote, 0), R.id.progressResultNumber));
        TestEnv.waitFor(() -> again.subjectComment.getChildCount() == 1);
        assertEquals("少量多次", text(again.subjectComment.getChildAt(0), R.id.commentContent));
        assertEquals("40 人围观", again.watchNumber.getText().toString());

        again.healthLife.performClick();
        // Opens the channel from the intent the post started; this post's row there shows one
        // like, one comment and its vote at 100%.
        HealthLifeActivity h = channel(shadowOf(again).getNextStartedActivity());
        View row = h.subjectComment.getChildAt(0);
        assertEquals("1", text(row, R.id.likeCount));
        assertEquals("1", text(row, R.id.commentCount));
        View chosen = option(row.findViewById(R.id.voteContainer), 1);
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.progressLayout).getVisibility());
        assertEquals("100%", text(chosen, R.id.number));
    }

    @Test
    public void channelPageLikesVotesAndOpensPosts() {
        HealthLifeActivity h = channel(new Intent().putExtra("subject_id", "2"));
        assertEquals("运动健身", h.title.getText().toString());
        assertEquals("99人围观", h.number.getText().toString());
        assertEquals("每天多走一点，身体更轻松", h.healthDetail.getText().toString());
        assertEquals(2, h.subjectComment.getChildCount());
        View row = h.subjectComment.getChildAt(0);
        row.findViewById(R.id.likeIcon).performClick();
        TestEnv.waitFor(() -> text(row, R.id.likeCount).equals("1"));
        View pick = option(row.findViewById(R.id.voteContainer), 2);
        assertEquals("8000步以上", text(pick, R.id.voteBtn));
        pick.performClick();
        // After voting, the chosen option hides its vote button and the other options lose their
        // click listeners.
        TestEnv.waitFor(() -> text(pick, R.id.number).equals("100%"));
        assertEquals(View.GONE, pick.findViewById(R.id.voteBtn).getVisibility());
        assertEquals(false, option(row.findViewById(R.id.voteContainer), 0).hasOnClickListeners());

        // Scrolling to the comment list shows healthTitle, and tapping a row's content opens that
        // post, id 201.
        h.walkScroll.scrollTo(0, h.commentLayout.getTop());
        assertEquals(View.VISIBLE, h.healthTitle.getVisibility());
        row.findViewById(R.id.content).performClick();
        assertEquals("201", shadowOf(h).getNextStartedActivity().getStringExtra("subject_id"));
    }

    @Test
    public void aVotedPostTakesNoSecondVote() {
        SubjectDetailsActivity d = post("201");
        option(d.subjectVote, 0).performClick();
        TestEnv.waitFor(() -> text(option(d.subjectVote, 0), R.id.progressResultNumber).equals("100%"));
        // Other options stop taking clicks once a vote is cast, and a reload keeps 100% and 0%.
        assertEquals(false, option(d.subjectVote, 1).hasOnClickListeners());
        SubjectDetailsActivity again = post("201");
        assertEquals("100%", text(option(again.subjectVote, 0), R.id.progressResultNumber));
        assertEquals("0%", text(option(again.subjectVote, 1), R.id.progressResultNumber));
    }

    @Test
    public void emptyCommentIsNotPublished() {
        SubjectDetailsActivity d = post("102");
        // An empty box is stopped in the app with a toast. Whitespace alone reaches the backend,
        // which answers with error 501, and the typed text stays in the box.
        d.send.performClick();
        toast("请输入");
        d.comment.setText("   ");
        d.send.performClick();
        toast("ERROR ！ 错误信息：评论内容不能为空, 错误码：501");
        assertEquals(0, d.healthCommentAdapter.getItemCount());
        assertEquals("   ", d.comment.getText().toString());
    }

    @Test
    public void loadingPastTheLastPageAddsNothing() {
        HealthLifeActivity h = channel(new Intent().putExtra("subject_id", "3"));
        // Loading past the last page returns an empty list: page reads 2, and the adapter still
        // holds the 2 posts it had.
        h.healthSmartRefresh.autoLoadMore();
        TestEnv.waitFor(() -> h.bbsChannelResData.getListCount() == 0);
        assertEquals(2, h.page);
        assertEquals(2, h.healthLifeAdapter.getItemCount());
    }
}
