/*
 * Callback that a clue list uses to report the picked clue.
 */
package presenter;

import app.model.QuestionItem;

/** Told which clue of the question list was picked, and at which row. */
public interface QuestionPresenter {
    void onItemClick(int position, QuestionItem item);
}
