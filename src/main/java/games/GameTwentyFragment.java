package games;

import defaultgame.DefaultGameFragment;

/**
 * A game of GameActivity; it shows GameActivity.gameStrings as DefaultGameFragment does.
 */
public class GameTwentyFragment extends DefaultGameFragment {
}
