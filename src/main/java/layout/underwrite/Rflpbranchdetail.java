package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of flpbranchdetail@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rflpbranchdetail extends LRecord
{
  /**
   * A single 20-character code field, the same layout as flpbranch.
   */
  public void defineLayout()
  {
    field("code", 'T', 20);
  }
}
