/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings; under this one, the type of any filter of the graph.
 */
package render.engine.core.filter;

/** Any filter node of the graph (every spelling's node is one). */
public interface Filter {
}
