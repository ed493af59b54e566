// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

public class ControllerHost {
    public Controller controller;

    public interface Controller {
        void refresh();
    }
}
