/*
 * Orders two objects according to mode. Modes 0 and 1 behave the same way: they cast to
 * QuestionItem and sort ascending by number. Any other mode casts to NamedEntry and sorts by name
 * in reverse. The class holds no state beyond mode, so the three static instances can be shared by
 * every caller.
 */
package app.listener;

import app.model.NamedEntry;
import app.model.QuestionItem;

import java.util.Comparator;

public final class EntryComparator implements Comparator<Object> {
    public final int mode;
    public static final EntryComparator byValue = new EntryComparator(0);
    public static final EntryComparator byValueCopy = new EntryComparator(1);
    public static final EntryComparator byName = new EntryComparator(2);

    public EntryComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                QuestionItem questionItem0 = (QuestionItem) o1;
                QuestionItem questionItem1 = (QuestionItem) o2;
                // Integer.compare is used instead of subtraction, so number values of opposite
                // sign cannot overflow into the wrong sign.
                return Integer.compare(questionItem0.number, questionItem1.number);
            case 1:
                QuestionItem questionItem2 = (QuestionItem) o1;
                QuestionItem questionItem3 = (QuestionItem) o2;
                return Integer.compare(questionItem2.number, questionItem3.number);
            default:
                NamedEntry namedEntry0 = (NamedEntry) o1;
                NamedEntry namedEntry1 = (NamedEntry) o2;
                // descending by name
                return namedEntry1.name.compareTo(namedEntry0.name);
        }
    }
}
