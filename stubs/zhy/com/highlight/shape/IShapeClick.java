// Stand-in for the HighLight guide library (not served): only the members this app calls.
package zhy.com.highlight.shape;

/** A tap inside a highlighted area; shapPos is that step's index. True consumes the tap. */
public interface IShapeClick {
    boolean onShapeClick(int shapPos);
}
