// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: a calendar that shows days (1) or years (2).
package unnamed;

public class DatePickerCalendar {
    public int selectorMode;

    public void setSelectorMode(int selectorMode) {
        this.selectorMode = selectorMode;
    }
}
