// Compile-time stand-in for a library type that the leftover ResumableTask uses: a continuation.
package unnamed;

public interface ao {
    uo getContext();

    /** Resumes the coroutine with a value, or with a c41 holding the exception it failed with. */
    void resumeWith(Object result);
}
