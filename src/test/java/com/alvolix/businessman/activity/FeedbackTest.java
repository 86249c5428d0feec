/*
 * Types feedback on the feedback screen as a logged-in merchant and submits it. It then checks
 * that the stub server's stored feedback holds both the text and the shop's name, and that the
 * screen shows its success notice and closes. The backend starts inside the test, and tearDown
 * stops it.
 */
package com.alvolix.businessman.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.alvolix.businessman.Backend;
import com.alvolix.businessman.R;
import com.alvolix.businessman.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Feedback typed on FeedbackActivity is stored by the server with the shop's name. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private Backend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void submittedFeedbackIsStored() throws Exception {
        backend = Backend.start();
        backend.merchant("13800000009", "abc123", "荷园小馆");
        // Logs in through Backend rather than through the login screen, so the session exists
        // before the feedback screen is built.
        Backend.logIn("13800000009", "abc123");
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加夜间营业提醒");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        feedback.findViewById(R.id.sbt_submit).performClick();
        Backend.await(() -> backend.server.feedback().contains("希望增加夜间营业提醒"));
        // The stored feedback is also the assertion message, so a failure prints what the server
        // kept.
        assertTrue(backend.server.feedback(), backend.server.feedback().contains("荷园小馆"));
        Backend.await(() -> Screens.shows(feedback, "意见反馈成功!"));
        // Two seconds of looper time let the screen's delayed finish run after the notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the screen closes after the success notice", feedback.isFinishing());
    }
}
