/*
 * Drives the math game screens under Robolectric. MathListActivity's four pulsing cards each start
 * MathPlayActivity with a "math" extra from 1 to 4. The play screen is then checked for operator,
 * operands, answer and options. reset() clears ad and media state and the static
 * SoundPlayer.player before each test, because playedSound() and the pause check read that field.
 * cardIntents() collects the started intents. checkQuestion() recomputes the answer from the
 * Bangla-digit operands and matches the options against correctViewId.
 */
package com.torrebex.banglaalphabet.Math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import audio.SoundPlayer;

/** Games tile: the math cards, the questions with their options, the sounds, the music and back. */
@RunWith(RobolectricTestRunner.class)
public class MathTest {

    @Before
    public void reset() {
        AppTestSupport.mediaInfo();
        AppTestSupport.resetAds();
        // A player left by an earlier test would otherwise be read by playedSound() or break the
        // null check after pause.
        SoundPlayer.player = null;
    }

    @Test
    public void gamesTileCardsOpenPlayWhereTapsSoundAndBackLeaves() {
        // MainActivity's tile 7 starts MathListActivity with no extras.
        MathListActivity list = Robolectric.buildActivity(MathListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MathListActivity.class)).setup().get();
        // opened[0] carries math=1, so this play screen asks an addition.
        Intent[] opened = cardIntents(list);
        MathPlayActivity play = Robolectric.buildActivity(MathPlayActivity.class, opened[0]).setup().get();
        checkQuestion(play, 1);
        String question = shown(play);
        TextView wrong = null, right = null;
        // checkQuestion has just proved that exactly one option is the correctViewId view. So
        // right gets that view, and wrong ends as the last of the other three.
        for (TextView option : options(play)) {
            if (option.getId() == play.correctViewId) right = option; else wrong = option;
        }

        // A wrong tap must play its fixed sound and leave the question as it was. The shown()
        // snapshot must match exactly, correctViewId included.
        wrong.performClick();
        assertEquals(0x7f120201, playedSound());
        assertEquals(question, shown(play));

        // Blanking every view first proves that a right tap writes a whole new question, since
        // checkQuestion fails on any empty operand or option.
        for (TextView view : views(play)) view.setText("");
        right.performClick();
        assertEquals(0x7f120228, playedSound());
        checkQuestion(play, 1);

        AppTestSupport.assertBackLeavesAfterAd(play);

        list.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void everyTypeAsksRightQuestionsWithFourDistinctOptions() {
        MathListActivity list = Robolectric.buildActivity(MathListActivity.class).setup().get();
        Intent[] opened = cardIntents(list);
        // type indexes both the card intent, opened[type - 1], and the operator rule in
        // checkQuestion.
        for (int type = 1; type <= 4; type++) {
            MathPlayActivity play = Robolectric.buildActivity(MathPlayActivity.class, opened[type - 1]).setup().get();
            Set<Integer> answerPlaces = new HashSet<>();
            for (int round = 0; round < 300; round++) {
                play.newQuestion();
                checkQuestion(play, type);
                answerPlaces.add(play.correctViewId);
            }
            // Over 300 rounds, an evenly placed answer misses a given slot with chance (3/4)^300.
            // A failure here therefore means some option view never holds the answer.
            assertEquals("type " + type, 4, answerPlaces.size());
        }
    }

    @Test
    public void musicButtonAndPauseResumeDriveTheLoopingMusic() {
        // Builds the play screen directly with math=3, the multiplication type, without going
        // through the list.
        ActivityController<MathPlayActivity> controller = Robolectric.buildActivity(MathPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MathPlayActivity.class).putExtra("math", 3)).setup();
        MathPlayActivity play = controller.get();
        // Kept in a local so the released player can still be checked after the field becomes
        // null.
        MediaPlayer music = play.musicPlayer;
        assertEquals(R.raw.birds, shadowOf(music).getSourceResId());
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());

        // The first tap stops and drops the player and shows music_off_btn. The second tap makes a
        // new playing player and shows music_btn again.
        play.musicButton.performClick();
        assertNull(play.musicPlayer);
        assertFalse(shadowOf(music).isReallyPlaying());
        assertEquals(R.drawable.music_off_btn, shadowOf(play.musicButton.getDrawable()).getCreatedFromResId());
        play.musicButton.performClick();
        assertTrue(play.musicPlayer.isPlaying());
        assertEquals(R.drawable.music_btn, shadowOf(play.musicButton.getDrawable()).getCreatedFromResId());

        // The option tap creates SoundPlayer.player, so the pause step can show that this player
        // is cleared too.
        play.optionView1.performClick();
        controller.pause();
        assertNull(play.musicPlayer);
        assertNull(SoundPlayer.player);
        controller.resume();
        assertTrue(play.musicPlayer.isPlaying());
        assertTrue(play.musicPlayer.isLooping());
    }

    /** Clicks the four pulsing cards and returns the intents they start. */
    private static Intent[] cardIntents(MathListActivity list) {
        // Each card must carry an infinitely repeating animation. getNextStartedActivity removes
        // the intent it returns, so each click's intent is taken before the next click.
        CardView[] cards = {list.firstCard, list.secondCard, list.thirdCard, list.fourthCard};
        Intent[] opened = new Intent[4];
        for (int i = 0; i < 4; i++) {
            assertEquals(Animation.INFINITE, cards[i].getAnimation().getRepeatCount());
            cards[i].performClick();
            opened[i] = shadowOf(list).getNextStartedActivity();
            assertEquals(MathPlayActivity.class.getName(), opened[i].getComponent().getClassName());
            // Card i must open type i + 1. A missing extra reads as the default 0 and fails.
            assertEquals(i + 1, opened[i].getIntExtra("math", 0));
        }
        return opened;
    }

    /** The question shown is right for its type and its four distinct options hold the answer once. */
    private static void checkQuestion(MathPlayActivity play, int type) {
        int first = number(play.firstOperandView), second = number(play.secondOperandView);
        String operator = play.operatorView.getText().toString();
        int answer;
        // Each type fixes one operator: 1 is "+", 2 is "-", 3 is "x" and 4 is "÷". For example, 12
        // ÷ 4 must give the answer 3.
        if (type == 1) { assertEquals("+", operator); answer = first + second; }
        else if (type == 2) { assertEquals("-", operator); answer = first - second; }
        else if (type == 3) { assertEquals("x", operator); answer = first * second; }
        else {
            assertEquals("÷", operator);
            // Division must be exact, so a pair such as 7 ÷ 2 fails with that pair as the message.
            assertEquals(first + " ÷ " + second, 0, first % second);
            answer = first / second;
        }
        // The answer must be positive, so a subtraction may never show a second operand equal to
        // or above the first.
        assertTrue(answer > 0);
        Set<Integer> values = new HashSet<>();
        for (TextView option : options(play)) {
            int value = number(option);
            values.add(value);
            // An option holds the answer exactly when it is the correctViewId view. With the size
            // check below, this means the answer appears once and only there.
            assertEquals(value == answer, option.getId() == play.correctViewId);
        }
        assertEquals(4, values.size());
        assertTrue(values.contains(answer));
    }

    /** Reads a number written in Bangla digits. */
    private static int number(TextView view) {
        String text = view.getText().toString();
        assertFalse(text.isEmpty());
        int value = 0;
        for (char c : text.toCharArray()) {
            assertTrue(text, c >= '০' && c <= '৯');
            // The digits '০' to '৯' are consecutive code points, so c - '০' is the digit's value.
            // For example, "১২" gives 1 * 10 + 2 = 12.
            value = value * 10 + (c - '০');
        }
        return value;
    }

    private static TextView[] options(MathPlayActivity play) {
        return new TextView[]{play.optionView1, play.optionView2, play.optionView3, play.optionView4};
    }

    private static TextView[] views(MathPlayActivity play) {
        return new TextView[]{play.firstOperandView, play.operatorView, play.secondOperandView,
                play.optionView1, play.optionView2, play.optionView3, play.optionView4};
    }

    /**
     * Joins all seven texts and correctViewId with '|', so one string comparison catches any
     * change in the question, the options or the answer's place.
     */
    private static String shown(MathPlayActivity play) {
        StringBuilder text = new StringBuilder();
        for (TextView view : views(play)) text.append(view.getText()).append('|');
        return text.append(play.correctViewId).toString();
    }

    private static int playedSound() {
        // Gives the raw resource id the current SoundPlayer.player was created from, that is, the
        // last sound played.
        return shadowOf(SoundPlayer.player).getSourceResId();
    }
}
