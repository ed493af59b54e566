// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

public interface NotifierTarget {
    void notifyValue(int value);

    void notifyDone();
}
