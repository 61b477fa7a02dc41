package data;

import android.content.Context;

import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

import java.util.Arrays;

/**
 * Fills the static titles and audios for LongLearnActivity by the position numbers LearnActivity
 * uses: 0 Arabic, 1 Bangla vowels, 2 consonants, 3 Bangla numbers, 4 English letters, 5 English
 * numbers. Any other position is the main list's entry 6, the poems, with a placeholder sound each.
 */
public class LongLearnContent {

    public static String[] titles = new String[0];
    public static int[] audios = new int[0];

    public LongLearnContent(Context context, int position) {
        if (position == 0) {
            titles = Resource.getArabic_raw(context);
            audios = Resource.getArabic_voice();
        } else if (position == 1) {
            titles = Resource.getBN_a(context);
            audios = Resource.getBN_a_voice();
        } else if (position == 2) {
            titles = Resource.getBN_b(context);
            audios = Resource.getBN_b_voice();
        } else if (position == 3) {
            titles = Resource.getBN_latter(context);
            audios = Resource.getBN_latter_voice();
        } else if (position == 4) {
            titles = Resource.getEnglish_letter(context);
            audios = Resource.getEnglish_voice();
        } else if (position == 5) {
            titles = Resource.getEnglish_number(context);
            audios = Resource.getEnglish_number_voice();
        } else {
            titles = Resource.getKobita(context);
            audios = new int[titles.length];
            Arrays.fill(audios, R.raw.kobita_audio);
        }
    }
}
