/*
 * Unit tests of the answer list adapter without an activity: rows are created and bound by hand,
 * clicks go through their item views, and colors are read from plain ColorDrawable backgrounds.
 */
package app.quiz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.Answer;
import com.zalsavan.wielkietesty.data.pojo.CorrectAnswer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.base.BaseRecyclerAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnswerListAdapterTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * JUnit makes a new test instance per method, so each test starts with an empty adapter.
     */
    private final AnswerListAdapter adapter = new AnswerListAdapter();
    private final Answer a = answer("a");
    private final Answer b = answer("b");
    private final Answer c = answer("c");

    private static Answer answer(String id) {
        // The answers differ only by id; all other fields are fixed.
        return new Answer(id, 0, id, "q1", "answer " + id, null, null, null, 0, null);
    }

    private BaseRecyclerAdapter.BaseViewHolder row(int position) {
        // Each call binds a fresh holder, so the result shows the adapter's state at that moment.
        BaseRecyclerAdapter.BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private int background(int position) {
        return ((ColorDrawable) row(position).itemView.getBackground()).getColor();
    }

    @Test
    public void keepsOneAnswerAndNoneOnceLocked() {
        adapter.setItems(Arrays.asList(a, b, c));
        row(0).itemView.performClick();
        // The second click replaces the first, so only one answer stays selected.
        row(1).itemView.performClick();

        assertEquals(b, adapter.getSelectedAnswer());
        assertFalse(adapter.isSelected(a));

        // After sending, the answers are locked: neither a click nor a call changes the choice.
        adapter.setSelectionEnabled(false);
        // Bound after locking, so the row is expected to come out disabled.
        BaseRecyclerAdapter.BaseViewHolder locked = row(2);
        locked.itemView.performClick();
        // Both the click and the direct call are ignored while selection is disabled.
        adapter.selectAnswer(c);

        assertFalse(locked.itemView.isEnabled());
        assertEquals(b, adapter.getSelectedAnswer());
    }

    @Test
    public void marksTheCorrectAndTheWrongAnswer() {
        adapter.setItems(Arrays.asList(a, b, c));
        adapter.selectAnswerById("b");
        adapter.setSelectionEnabled(false);
        // b was chosen and a is correct, so the three rows cover correct, wrongly chosen and
        // untouched.
        adapter.setCorrectAnswer(new CorrectAnswer("q1", "a"));

        assertEquals(ContextCompat.getColor(app, R.color.light_green), background(0));
        assertEquals(ContextCompat.getColor(app, R.color.salmon), background(1));
        assertEquals(ContextCompat.getColor(app, R.color.white_three), background(2));

        // A new question clears the selection, the result and the lock.
        adapter.reset();
        assertNull(adapter.getSelectedAnswer());
        assertNull(adapter.getCorrectAnswer());
        assertTrue(adapter.isSelectionEnabled());
    }
}
