/*
 * Builds its view in code: a three-column GridView whose cells are the platform's simple list
 * items, one per entry of GameActivity.gameStrings. That static array must be filled before this
 * fragment's view is created, and subclasses inherit this behaviour unchanged.
 */
package defaultgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torrebex.banglaalphabet.Games.GameActivity;

/**
 * GameActivity's default game: a grid of the strings GameActivity prepares in gameStrings.
 */
public class DefaultGameFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = new GridView(requireContext());
        gridView.setNumColumns(3);
        // The adapter wraps the static array itself, so it shows whatever that array holds when
        // the cells are bound.
        gridView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, GameActivity.gameStrings));
        return gridView;
    }
}
