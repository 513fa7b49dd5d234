package layout.underwrite;

import layout.LRecord;

import manit.Layout;
import manit.Record;

/**
 * Record layout of aatransYYYYMM@cunderwrite, the reinsurance transaction cards. The table holds
 * the card header (policyNo, cardCode, sequence, transDate) and the card body in dummy;
 * getRecord(cardCode) gives the full card of one code, whose bytes are put into the table record.
 */
public class Raatransyyyymm extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("cardCode", 'T', 3);
    field("sequence", 'T', 2);
    field("transDate", 'T', 8);
    field("dummy", 'T', 90);
  }

  /**
   * A blank card of the given code: the header, then the body of that code (card 2RE carries the
   * extra-premium terms; any other code only its effective date and a reserve).
   */
  public Record getRecord(String cardCode)
  {
    Layout l = new Layout();
    l.field("policyNo", 'T', 8);
    l.field("cardCode", 'T', 3);
    l.field("sequence", 'T', 2);
    l.field("transDate", 'T', 8);
    l.field("effectiveDate", 'T', 8);
    if ("2RE".equals(cardCode))
    {
      l.field("emRate", 'N', 3);
      l.field("epLife", 'N', 5);
      l.field("epYrLife", 'N', 2);
      l.field("epTerm", 'N', 5);
      l.field("epYrTerm", 'N', 2);
      l.field("accTime", 'N', 3);
      l.field("accYear", 'N', 2);
      l.field("declineAcc", 'T', 1);
      l.field("speRate", 'N', 5);
      l.field("speYear", 'N', 2);
    }
    else
      l.field("reserve", 'T', 30);
    Record r = new Record(l);
    r.set("cardCode", cardCode);
    return r;
  }
}
