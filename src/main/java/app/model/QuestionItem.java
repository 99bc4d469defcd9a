/*
 * Plain data holder filled from a clue line and shown by TtsQuestionAdapter.
 */
package app.model;

/**
 * One clue of a puzzle: the box its word starts in, its direction ("mendatar" or "menurun"),
 * the clue text and the answer.
 */
public class QuestionItem {
    /**
     * For "D|13|...", number is 13.
     */
    public int number;
    public String direction;
    public String question;
    public String answer;
}
