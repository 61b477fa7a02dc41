package callbacks;

import com.torrebex.banglaalphabet.Knowledge.KnowledgeListActivity;

/**
 * A tap on row i of KnowledgeListActivity's list opens that topic. The number names the calling
 * screen and does not change the behaviour.
 */
public class ItemClickHandler {

    public final KnowledgeListActivity activity;
    public final int screen;

    public ItemClickHandler(KnowledgeListActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    public void onItemClick(int position) {
        activity.openKnowledge(position);
    }
}
