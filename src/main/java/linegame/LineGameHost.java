package linegame;

/**
 * Marks the activity that hosts LineGameFragment.
 */
public interface LineGameHost {
}
