/*
 * Central source of hard-coded data for the learning screens. Each getter builds a fresh array of
 * raw audio ids, drawable ids or colour ids, or loads a string array from resources through the
 * given Context. Arrays for the same topic are kept in the same order, so a caller can use one
 * index across, say, a sound array and its image array. Besides data, the class holds small UI
 * helpers: a share chooser, two centre-pivot scale animations and a light status bar setup.
 * Nothing here keeps state between calls except the public categoryColor array.
 */
package com.torrebex.banglaalphabet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.core.content.ContextCompat;

public class Resource {

    /**
     * Ten colour resource ids, not resolved colours, so a caller needs ContextCompat.getColor or
     * similar to get an ARGB value. As a public static array it is shared and writable, so any
     * change made through it is seen by every user for the life of the process. getColor, by
     * contrast, builds a new copy on each call.
     */
    public static int[] categoryColor = {R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5,
            R.color.color6, R.color.color7, R.color.color8, R.color.color9, R.color.color10};


    public static String[] getMainList()
    {
        // Twenty-three titles built in code rather than read from resources, so they do not follow
        // the device locale. The array is new on each call; index 0 is the first title and index
        // 22 the last.
        String[] title = {"আরবি হরফ", "বাংলা স্বরবর্ণ", "বাংলা ব্যঞ্জনবর্ণ", "বাংলা সংখ্যা", "ইংরেজি বর্ণ",
                "ইংরেজি সংখ্যা", "বাংলা কবিতা", "খেলার মাধ্যমে শিখি", "চল আঁকি",
                "সাধারণ জ্ঞান", "চল সংখ্যা খুঁজি", "বাংলা ৭ দিন", "বাংলা ৬ ঋতু",
                "বাংলা ১২ মাস", "ইংরেজি ৭ দিন", "ইংরেজি ৬ ঋতু", "ইংরেজি ১২ মাস", "নামতা শিক্ষা","ফলের নাম",
                "পাখির নাম","শাকসবজির নাম","ছোটদের মজার গল্প","পশুপাখির ডাক"};
        return title;
    }

    public static String[] getKobita(Context context)
    {
        // getStringArray throws Resources.NotFoundException if the array id is absent, and every
        // Context getter below behaves the same way.
        String[] kobita = context.getResources().getStringArray(R.array.bn_kobita);
        return kobita;
    }

    public static String[] getArabic_raw(Context context)
    {
        // The raw and bangla arrays come from separate resources, and nothing here checks that
        // their lengths match each other or the 29 voice ids.
        String[] raw = context.getResources().getStringArray(R.array.arabic_raw);
        return raw;
    }

    public static String[] getArabic_bangla(Context context)
    {
        String[] bangla = context.getResources().getStringArray(R.array.arabic_bangla);
        return bangla;
    }

    public static int[] getArabic_voice()
    {
        // Twenty-nine sound ids stored in groups of three, with each group reversed and the final
        // pair also reversed. Index 0 is ar3, index 2 is ar1, index 3 is ar6, index 27 is ar29 and
        // index 28 is ar28. getAscArabic_voice holds the same ids in plain ascending order.
        int[] voice = {R.raw.ar3,R.raw.ar2,R.raw.ar1,R.raw.ar6,R.raw.ar5,R.raw.ar4,R.raw.ar9,R.raw.ar8,R.raw.ar7,
                R.raw.ar12,R.raw.ar11,R.raw.ar10,R.raw.ar15,R.raw.ar14,R.raw.ar13,R.raw.ar18,R.raw.ar17,R.raw.ar16,
                R.raw.ar21,R.raw.ar20,R.raw.ar19,R.raw.ar24,R.raw.ar23,R.raw.ar22,R.raw.ar27,R.raw.ar26,R.raw.ar25,
                R.raw.ar29,R.raw.ar28};
        return voice;
    }
    public static int[] getArabic_count()
    {
        // Six indices that reverse each group of three, the same pattern as getArabic_voice:
        // position 0 holds 2 and position 3 holds 5.
        int[] count = {2,1,0,5,4,3};
        return count;
    }

    public static int[] getAscArabic_voice()
    {
        // The same twenty-nine ids as getArabic_voice in ascending order, so index i here is
        // ar(i+1).
        int[] voice = {R.raw.ar1,R.raw.ar2,R.raw.ar3,R.raw.ar4,R.raw.ar5,R.raw.ar6,R.raw.ar7,R.raw.ar8,
                R.raw.ar9,R.raw.ar10,R.raw.ar11,R.raw.ar12,R.raw.ar13,R.raw.ar14,R.raw.ar15,R.raw.ar16,
                R.raw.ar17,R.raw.ar18,R.raw.ar19,R.raw.ar20,R.raw.ar21,R.raw.ar22,R.raw.ar23,R.raw.ar24,
                R.raw.ar25,R.raw.ar26,R.raw.ar27,R.raw.ar28,R.raw.ar29};
        return voice;
    }


    //Bangla Alapbet
    public static String[] getBN_a(Context context)
    {
        String[] a= context.getResources().getStringArray(R.array.bn_a);
        return a;
    }
    public static int[] getBN_a_voice()
    {
        // Eleven ids, bn_a_1 to bn_a_11, at indices 0 to 10.
        int[] a = {R.raw.bn_a_1,R.raw.bn_a_2,R.raw.bn_a_3,R.raw.bn_a_4,R.raw.bn_a_5,R.raw.bn_a_6,
                R.raw.bn_a_7,R.raw.bn_a_8,R.raw.bn_a_9,R.raw.bn_a_10,R.raw.bn_a_11};
        return a;
    }
    public static String[] getBN_b(Context context)
    {
        String[] b = context.getResources().getStringArray(R.array.bn_b);
        return b;
    }

    public static int[] getBN_b_voice()
    {
        // Thirty-nine ids, where index i maps to bn_b_(i+1).
        int[] b = {R.raw.bn_b_1,R.raw.bn_b_2,R.raw.bn_b_3,R.raw.bn_b_4,R.raw.bn_b_5,R.raw.bn_b_6,
                R.raw.bn_b_7,R.raw.bn_b_8,R.raw.bn_b_9,R.raw.bn_b_10,R.raw.bn_b_11,R.raw.bn_b_12,
                R.raw.bn_b_13,R.raw.bn_b_14,R.raw.bn_b_15,R.raw.bn_b_16,R.raw.bn_b_17,R.raw.bn_b_18,
                R.raw.bn_b_19,R.raw.bn_b_20,R.raw.bn_b_21,R.raw.bn_b_22,R.raw.bn_b_23,R.raw.bn_b_24,
                R.raw.bn_b_25,R.raw.bn_b_26,R.raw.bn_b_27,R.raw.bn_b_28,R.raw.bn_b_29,R.raw.bn_b_30,
                R.raw.bn_b_31,R.raw.bn_b_32,R.raw.bn_b_33,R.raw.bn_b_34,R.raw.bn_b_35,R.raw.bn_b_36,
                R.raw.bn_b_37,R.raw.bn_b_38,R.raw.bn_b_39};
        return b;
    }
    public static String[] getBN_latter(Context context)
    {
        // Loads the bn_letter resource despite the local variable name; the matching
        // getBN_latter_voice has 100 entries.
        String[] bn_num = context.getResources().getStringArray(R.array.bn_letter);
        return bn_num;
    }

    public static int[] getBN_latter_voice()
    {
        // One hundred ids, bn1 to bn100, where index i is bn(i+1), so the last valid index is 99.
        int[] bn_num_voice ={R.raw.bn1,R.raw.bn2,R.raw.bn3,R.raw.bn4,R.raw.bn5,R.raw.bn6,R.raw.bn7,R.raw.bn8,
                R.raw.bn9,R.raw.bn10,R.raw.bn11,R.raw.bn12,R.raw.bn13,R.raw.bn14,R.raw.bn15,
                R.raw.bn16,R.raw.bn17,R.raw.bn18,R.raw.bn19,R.raw.bn20,R.raw.bn21,R.raw.bn22,
                R.raw.bn23,R.raw.bn24,R.raw.bn25,R.raw.bn26,R.raw.bn27,R.raw.bn28,R.raw.bn29,
                R.raw.bn30,R.raw.bn31,R.raw.bn32,R.raw.bn33,R.raw.bn34,R.raw.bn35,R.raw.bn36,
                R.raw.bn37,R.raw.bn38,R.raw.bn39,R.raw.bn40,R.raw.bn41,R.raw.bn42,R.raw.bn43,
                R.raw.bn44,R.raw.bn45,R.raw.bn46,R.raw.bn47,R.raw.bn48,R.raw.bn49,R.raw.bn50,
                R.raw.bn51,R.raw.bn52,R.raw.bn53,R.raw.bn54,R.raw.bn55,R.raw.bn56,R.raw.bn57,
                R.raw.bn58,R.raw.bn59,R.raw.bn60,R.raw.bn61,R.raw.bn62,R.raw.bn63,R.raw.bn64,
                R.raw.bn65,R.raw.bn66,R.raw.bn67,R.raw.bn68,R.raw.bn69,R.raw.bn70,R.raw.bn71,
                R.raw.bn72,R.raw.bn73,R.raw.bn74,R.raw.bn75,R.raw.bn76,R.raw.bn77,R.raw.bn78,
                R.raw.bn79,R.raw.bn80,R.raw.bn81,R.raw.bn82,R.raw.bn83,R.raw.bn84,R.raw.bn85,
                R.raw.bn86,R.raw.bn87,R.raw.bn88,R.raw.bn89,R.raw.bn90,R.raw.bn91,R.raw.bn92,
                R.raw.bn93,R.raw.bn94,R.raw.bn95,R.raw.bn96,R.raw.bn97,R.raw.bn98,R.raw.bn99,R.raw.bn100};
        return bn_num_voice;
    }

    public static int[] getBN_day()
    {
        // Seven day sounds; the day drawables in getDayImage follow the same 1 to 7 order.
        int[] voice = {R.raw.bn_day1,R.raw.bn_day2,R.raw.bn_day3,R.raw.bn_day4,R.raw.bn_day5,R.raw.bn_day6,
                R.raw.bn_day7};
        return voice;
    }

    public static int[] getDayImage()
    {
        int[] image = {R.drawable.day1,R.drawable.day2,R.drawable.day3,R.drawable.day4,R.drawable.day5,R.drawable.day6,
                R.drawable.day7};
        return image;
    }

    public static int[] getBN_month()
    {
        // Twelve month sounds in bn_month_1 to bn_month_12 order; getBanglaMonthImage supplies the
        // twelve matching pictures.
        int[] voice = {R.raw.bn_month_1,R.raw.bn_month_2, R.raw.bn_month_3,R.raw.bn_month_4,
                R.raw.bn_month_5,R.raw.bn_month_6, R.raw.bn_month_7,R.raw.bn_month_8,
                R.raw.bn_month_9,R.raw.bn_month_10, R.raw.bn_month_11,R.raw.bn_month_12};
        return voice;
    }
    public static int[] getBN_ritu()
    {
        // Six season sounds, the same count as the pictures in getRituImage.
        int[] ritu_voice = {R.raw.bn_ritu_1,R.raw.bn_ritu_2,R.raw.bn_ritu_3,R.raw.bn_ritu_4,R.raw.bn_ritu_5,R.raw.bn_ritu_6};
        return ritu_voice;
    }

    //English

    public static String[] getEnglish_letter(Context context)
    {
        // Capital and small letters come from two separate resources; getEnglish_voice has 26
        // sounds, one for each index from 0 to 25.
        String[] letter= context.getResources().getStringArray(R.array.english_letter);
        return letter;
    }
    public static String[] getSmallEnglish_letter(Context context)
    {
        String[] small_letter= context.getResources().getStringArray(R.array.small_english_letter);
        return small_letter;
    }

    public static int[] getEnglish_voice()
    {
        int[] voice = {R.raw.en1,R.raw.en2,R.raw.en3,R.raw.en4,R.raw.en5,R.raw.en6,R.raw.en7,R.raw.en8,
                R.raw.en9 ,R.raw.en10,R.raw.en11,R.raw.en12,R.raw.en13,
                R.raw.en14,R.raw.en15,R.raw.en16,R.raw.en17,R.raw.en18,
                R.raw.en19,R.raw.en20,R.raw.en21,R.raw.en22,R.raw.en23,
                R.raw.en24,R.raw.en25,R.raw.en26};
        return voice;
    }

    public static String[] getEnglish_number(Context context)
    {
        String[] number = context.getResources().getStringArray(R.array.english_number);
        return number;
    }
    public static int[] getEnglish_number_voice()
    {
        // One hundred ids, where index i maps to en_num(i+1), so index 0 plays en_num1 and index
        // 99 plays en_num100.
        int[] number_voice = {R.raw.en_num1,R.raw.en_num2,R.raw.en_num3,R.raw.en_num4,R.raw.en_num5,R.raw.en_num6,R.raw.en_num7,
                R.raw.en_num8, R.raw.en_num9,R.raw.en_num10,R.raw.en_num11,R.raw.en_num12,R.raw.en_num13,R.raw.en_num14,R.raw.en_num15,
                R.raw.en_num16,R.raw.en_num17,R.raw.en_num18,R.raw.en_num19,R.raw.en_num20,R.raw.en_num21,R.raw.en_num22,R.raw.en_num23,
                R.raw.en_num24,R.raw.en_num25,R.raw.en_num26,R.raw.en_num27,R.raw.en_num28,R.raw.en_num29,R.raw.en_num30,R.raw.en_num31,
                R.raw.en_num32, R.raw.en_num33,R.raw.en_num34,R.raw.en_num35,R.raw.en_num36,
                R.raw.en_num37,R.raw.en_num38,R.raw.en_num39,R.raw.en_num40,R.raw.en_num41,
                R.raw.en_num42,R.raw.en_num43,R.raw.en_num44,R.raw.en_num45,R.raw.en_num46,
                R.raw.en_num47,R.raw.en_num48,R.raw.en_num49,R.raw.en_num50,R.raw.en_num51,
                R.raw.en_num52,R.raw.en_num53,R.raw.en_num54,R.raw.en_num55,R.raw.en_num56,
                R.raw.en_num57,R.raw.en_num58,R.raw.en_num59,R.raw.en_num60, R.raw.en_num61,
                R.raw.en_num62,R.raw.en_num63,R.raw.en_num64,R.raw.en_num65,
                R.raw.en_num66,R.raw.en_num67,R.raw.en_num68,R.raw.en_num69,
                R.raw.en_num70,R.raw.en_num71,R.raw.en_num72,R.raw.en_num73,R.raw.en_num74,
                R.raw.en_num75,R.raw.en_num76,R.raw.en_num77,R.raw.en_num78,R.raw.en_num79,
                R.raw.en_num80,R.raw.en_num81,R.raw.en_num82,R.raw.en_num83,R.raw.en_num84,
                R.raw.en_num85,R.raw.en_num86,R.raw.en_num87,R.raw.en_num88,R.raw.en_num89,
                R.raw.en_num90,R.raw.en_num91,R.raw.en_num92,R.raw.en_num93,R.raw.en_num94,
                R.raw.en_num95,R.raw.en_num96,R.raw.en_num97,R.raw.en_num98,R.raw.en_num99,
                R.raw.en_num100};

        return number_voice;
    }

    public static int[] getEnglish_day_voice()
    {
        // Seven ids in en_day1 to en_day7 order, the same length as getDayImage.
        int[] day_voice = {R.raw.en_day1,R.raw.en_day2,R.raw.en_day3,R.raw.en_day4,R.raw.en_day5,R.raw.en_day6,
                R.raw.en_day7};
        return day_voice;
    }

    public static int[] getEnglish_month_voice()
    {
        // Twelve ids, en_month1 to en_month12, in step with getEnglishMonthImage.
        int[] month_voice = {R.raw.en_month1,R.raw.en_month2,R.raw.en_month3,R.raw.en_month4,R.raw.en_month5,
                R.raw.en_month6,R.raw.en_month7,R.raw.en_month8,R.raw.en_month9,R.raw.en_month10,R.raw.en_month11,
                R.raw.en_month12};
        return month_voice;
    }
    public static int[] getEnglish_ritu()
    {
        // Six ids in step with the six images of getRituImage.
        int[] ritu = {R.raw.en_ritu1,R.raw.en_ritu2,R.raw.en_ritu3,R.raw.en_ritu4,R.raw.en_ritu5,
                R.raw.en_ritu6};
        return ritu;
    }
    public static int[] getRituImage()
    {
        // Six pictures in a fixed order from summer to spring; index i here goes with index i of
        // getBN_ritu and getEnglish_ritu.
        int[] ritu_image = {R.drawable.summer, R.drawable.monsoon, R.drawable.autumn, R.drawable.late_autumn,R.drawable.winter,R.drawable.spring};
        return ritu_image;
    }
    public static int[] getEnglishMonthImage()
    {
        // Twelve pictures, from january at index 0 to december at index 11.
        int[] month_image = {R.drawable.january, R.drawable.february, R.drawable.march, R.drawable.april,R.drawable.may,R.drawable.june,
                R.drawable.july, R.drawable.august, R.drawable.september, R.drawable.october,R.drawable.november,R.drawable.december};
        return month_image;
    }
    public static int[] getBanglaMonthImage()
    {
        // The same twelve drawables as getEnglishMonthImage, rotated so that index 0 is april and
        // index 9 is january. For example, index 3 returns july here, while getEnglishMonthImage
        // index 3 returns april.
        int[] month_image = {R.drawable.april, R.drawable.may, R.drawable.june, R.drawable.july,R.drawable.august,R.drawable.september,
                R.drawable.october, R.drawable.november, R.drawable.december, R.drawable.january,R.drawable.february,R.drawable.march};
        return month_image;
    }


    //Animal Voice

    public static int[] getAnimalSound()
    {
        // Nineteen sounds whose order matches getAnimalImage name by name, with cat first and
        // rooster last. Adding an animal means inserting it at the same index in both arrays.
        int[] animal_voice = {R.raw.cat,R.raw.wolf,R.raw.whale,R.raw.tiger,R.raw.snake,R.raw.sheep,R.raw.cuckoo,R.raw.panda,R.raw.cow,
                R.raw.monkey,
                R.raw.lion,R.raw.horse,R.raw.goat,R.raw.giraffet,R.raw.elephant,R.raw.dog, R.raw.chicken,R.raw.frog,R.raw.rooster
        };
        return animal_voice;
    }
    public static int[] getAnimalImage()
    {
        // Nineteen pictures, one for each sound in getAnimalSound at the same index.
        int[] animal_image = {R.drawable.cat,R.drawable.wolf,R.drawable.whale,R.drawable.tiger,R.drawable.snake,R.drawable.sheep,R.drawable.cuckoo,R.drawable.panda,R.drawable.cow,
                R.drawable.monkey,
                R.drawable.lion,R.drawable.horse,R.drawable.goat,R.drawable.giraffe,R.drawable.elephant,R.drawable.dog, R.drawable.chicken,R.drawable.frog,R.drawable.rooster
        };
        return animal_image;
    }


    //Birds

    public static int[] getBirdVoice()
    {
        // Ten bird sounds paired by index with getBirdImage, with crane at 0 and woodpecker at 9.
        int[] bird_voice = {R.raw.crane,R.raw.crow,R.raw.cuckoo_name,R.raw.eagle,R.raw.kingfrisher,R.raw.mayna,R.raw.owl,R.raw.parrot,R.raw.peacock,R.raw.woodpecker
        };
        return bird_voice;
    }
    public static int[] getBirdImage()
    {
        // Ten pictures in the same order as getBirdVoice.
        int[] bird_image = {R.drawable.crane,R.drawable.crow,R.drawable.cuckoo,R.drawable.eagle,R.drawable.kingfisher,R.drawable.mayna,R.drawable.owl,R.drawable.parrot,R.drawable.peacock,R.drawable.woodpecker
        };
        return bird_image;
    }


    //Foods

    public static int[] getFoodVoice()
    {
        // Eight fruit sounds, paired by index with getFoodImage.
        int[] food_voice = {R.raw.apple,R.raw.banana,R.raw.coconut,R.raw.orange,R.raw.pineapple,R.raw.pomegranate,R.raw.strawberries,R.raw.watermelon
        };
        return food_voice;
    }
    public static int[] getFoodImage()
    {
        // Eight pictures that match getFoodVoice by index.
        int[] food_image = {R.drawable.apple,R.drawable.banana,R.drawable.coconut,R.drawable.orange,R.drawable.pineapple,R.drawable.pomegranate,R.drawable.strawberries,R.drawable.watermelon
        };
        return food_image;
    }


    //Vegetables

    public static int[] getVegetableVoice()
    {
        // Six vegetable sounds, with potato at 0 and bitter_gourd at 5, paired by index with
        // getVegetableImage.
        int[] veg_voice = {R.raw.potato,R.raw.onion,R.raw.ladies_finger,R.raw.carrot,R.raw.brinjal,R.raw.bitter_gourd};
        return veg_voice;
    }

    public static int[] getVegetableImage()
    {
        // Six pictures in the same order as getVegetableVoice.
        int[] veg_image = {R.drawable.potato,R.drawable.onion,R.drawable.ladies_finger,R.drawable.carrot,R.drawable.brinjal,R.drawable.bitter_gourd
        };
        return veg_image;
    }


    public static void share(Activity activity) {
        // The message is the share_full string, then a space, then the app's store page address
        // built from getPackageName, then a trailing newline.
        String shareBody = activity.getString(R.string.share_full) + " https://play.google.com/store/apps/details?id="+activity.getPackageName()+"\n";

        try {
            // ACTION_SEND with text/plain lets any app that accepts plain text receive the
            // message, and createChooser asks the user each time instead of going to a default
            // app.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Any exception from starting the chooser, such as no matching activity, is caught and
            // ignored, so the caller stays on its screen and no message is shown.
            activity.startActivity(Intent.createChooser(i, "অন্যদের জানান"));
        } catch (Exception e) {

        }

    }

    /**
     * The same ten colour ids as categoryColor, but in a new array on each call, so a caller may
     * change it without affecting anyone else.
     */
    public static int[] getColor() {
        int[] color = {R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5,
                R.color.color6, R.color.color7, R.color.color8, R.color.color9, R.color.color10};
        return color;
    }

    public static void scaleView(View v, float startScale, float endScale, int duration) {

        // Scales both axes by the same factors around the view's centre, so the view grows or
        // shrinks in place. For example, scaleView(v, 1f, 1.2f, 300) enlarges it by a fifth over
        // 300 ms. Only the drawing changes; the layout bounds and touch area stay as they were.
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        // duration is in milliseconds.
        anim.setDuration(duration);
        v.startAnimation(anim);

    }

    public static void animation(View view, float start_float, float end_float) {
        // Performs the same centre-pivot scale as scaleView but with a fixed 400 ms duration.
        // Because of fill-after, calling it with (1f, 0.9f) leaves the view drawn at 90% until
        // another animation replaces this one.
        Animation mAnimation = new ScaleAnimation(
                start_float, end_float, start_float, end_float,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        mAnimation.setFillAfter(true);
        mAnimation.setDuration(400);
        view.startAnimation(mAnimation);
    }

    public static void whiteStatus(Activity activity)
    {
        // Runs from API 23, where the light status bar flag first exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole set of visibility flags, so any flag set
            // earlier, such as fullscreen, is cleared here.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //set status text dark
            // White is resolved through ContextCompat. Below API 23 neither step runs, so the bar
            // keeps its theme colour.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, android.R.color.white));
        }

    }
}
