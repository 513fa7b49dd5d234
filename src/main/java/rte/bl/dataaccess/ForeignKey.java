package rte.bl.dataaccess;

/**
 * A partial key (the leading key fields only) for the DAO's positioning reads
 * (equalGreat, next, previous).
 */
public class ForeignKey extends PrimaryKey
{
  /**
   * This adds nothing to PrimaryKey. The type marks a partial key.
   */
  public ForeignKey()
  {
  }
}
