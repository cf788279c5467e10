package app.stats.core.event.entity;

/** Where an edit page was entered from, as its statistics report it. */
public class StatsEntry {
    public String pageName;
    public String eventName;
    public String entrance;
    public String extra;
}
