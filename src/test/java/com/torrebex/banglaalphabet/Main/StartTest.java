/*
 * Runs the app's launch path end to end under Robolectric. After AppTestSupport.startServer(), a
 * SplashScreen is built and the test idles until that screen starts its next activity. It checks
 * that the next activity is MainActivity and builds it from that same intent. It then binds every
 * tile of the home grid, prints each title, and renders the whole window into target/home.png. The
 * fixed qualifiers set screen size and density, so the picture's pixel size follows from them.
 */
package com.torrebex.banglaalphabet.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start as the launcher does it: SplashScreen against the remote-host stand-in, then
 * MainActivity. Prints the tile titles and writes target/home.png. The README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherOpensHomeWithAllTiles() throws Exception {
        AppTestSupport.startServer();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // idleUntil must report true, meaning the condition held within 5000 ms. peek leaves the
        // intent queued so the next line can take it.
        assertEquals(true, AppTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView grid = main.findViewById(R.id.mainRecyclerView);
        MainAdapter adapter = (MainAdapter) grid.getAdapter();
        assertNotNull(adapter);
        assertEquals(23, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates a fresh holder of view type 0 for each position and binds it through the
            // adapter, so every title is read, not only those the grid has laid out.
            MainAdapter.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.onBindViewHolder(holder, i);
            System.out.println("tile " + i + ": " + holder.textView.getText());
        }

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes draw() paint
        // real pixels. FileOutputStream fails if target/ does not exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
