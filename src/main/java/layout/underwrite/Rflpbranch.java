package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of flpbranch@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rflpbranch extends LRecord
{
  /**
   * A single 20-character code field, the same layout as flpbranchdetail.
   */
  public void defineLayout()
  {
    field("code", 'T', 20);
  }
}
