package app.render.gl.filter.edit.bean;

/** The edit state a filter-edit host holds; handed on only. */
public class AppContext2 {
}
