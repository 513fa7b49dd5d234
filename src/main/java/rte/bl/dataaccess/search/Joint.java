package rte.bl.dataaccess.search;

/** A join of two tables: the fields of left equal (trimmed) the fields of right, in order. */
public class Joint
{
  public ByKey left;
  /**
   * Left field k pairs with right field k, or with field 0 past its end.
   */
  public ByKey right;

  public Joint(ByKey left, ByKey right)
  {
    this.left = left;
    this.right = right;
  }
}
