/*
 * Builds a text summary of a set of lb key/value pairs at construction. On describe it appends the
 * current contents of the source holder's payload set, read only while locked on that set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LabelledPairs {
    public final DispatchHolder source;
    public final String summary;

    public LabelledPairs(Set pairs, DispatchHolder source) {
        super();
        this.summary = LabelledPairs.joinPairs(pairs);
        this.source = source;
    }

    /**
     * Joins pairs as key/value separated by single spaces with no trailing space, in iteration
     * order; an empty set appends nothing.
     */
    public static String joinPairs(Set pairs) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = pairs.iterator();
        while(true) {
            boolean hasNext = iterator.hasNext();
            if(!hasNext) {
                break;
            }

            Object pair = iterator.next();
            builder.append(((lb)pair).key);
            builder.append('/');
            builder.append(((lb)pair).value);
            if(!iterator.hasNext()) {
                continue;
            }

            builder.append(' ');
        }

        return builder.toString();
    }

    public final String describe() {
        Object pairs;
        DispatchHolder lps = this.source;
        synchronized((HashSet) lps.payload) {
            pairs = Collections.unmodifiableSet((HashSet) lps.payload);
        }

        if(((Set)pairs).isEmpty()) {
            return this.summary;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(this.summary);
        sb.append(' ');
        lps = this.source;
        // Copies the set under the lock so that joining afterwards never iterates the live set.
        synchronized((HashSet) lps.payload) {
            pairs = Collections.unmodifiableSet(new HashSet((HashSet) lps.payload));
        }

        sb.append(LabelledPairs.joinPairs(((Set)pairs)));
        return sb.toString();
    }
}
