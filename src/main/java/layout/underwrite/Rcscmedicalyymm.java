package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of medicalYYMM@csc: the catalog fields, then the ones the callers also use that the
 * catalog lacks yet (choice seqNo medOk).
 */
public class Rcscmedicalyymm extends LRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("choice", 'T', 2);
    field("seqNo", 'T', 2);
    field("medOk", 'T', 20);
  }
}
