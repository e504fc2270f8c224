/*
 * An immutable holder for one event: the constructor sets all seven final fields once, and each
 * getter returns its field unchanged. Nothing is checked or defaulted here, so CalendarHelper
 * receives exactly what the caller passed.
 */
package g.o.a.a.calendar;

/**
 * One calendar event for CalendarHelper.insertEvent. remindMinutes -2 adds no reminder; a null
 * repeatRule makes a one-off event.
 */
public class CalendarEventInfo {
    private final String title;
    private final String description;
    private final String location;
    private final long startTime;
    private final long endTime;
    /**
     * Stored as given; only the consumer interprets it, so zero and negative values other than -2
     * pass through unchanged.
     */
    private final int remindMinutes;
    private final String repeatRule;

    /**
     * No validation, so an endTime before startTime or null strings are accepted and reach
     * insertEvent as they are.
     */
    public CalendarEventInfo(String title, String description, String location, long startTime,
                             long endTime, int remindMinutes, String repeatRule) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
        this.remindMinutes = remindMinutes;
        this.repeatRule = repeatRule;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRemindMinutes() {
        return remindMinutes;
    }

    public String getRepeatRule() {
        return repeatRule;
    }
}
