package layout.underwrite.mrtareinsurance;

import layout.LRecord;

import manit.Layout;
import manit.Record;

/**
 * Record layout of mrtaaatransYYYYMM@cunderwrite, the mortgage reinsurance transaction cards: the
 * card header, then the body in dummy. getRecord(cardCode) gives the full card of one code, whose
 * bytes are put into the table record.
 */
public class Rmrtaaatransyyyymm extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 4);
    field("certNo", 'T', 8);
    field("cardCode", 'T', 3);
    field("sequence", 'T', 1);
    field("transDate", 'T', 8);
    // The header is 4+8+3+1+8 = 24 bytes and dummy adds 90, so the record is 114; a 5CX card from
    // getRecord is 24+8+51+20 = 103 bytes and any other card 52, so both fit.
    field("dummy", 'T', 90);
  }

  /**
   * A blank card of the given code: the header and effective date, then for the claim card 5CX the
   * claim fields, and a reserve.
   */
  public Record getRecord(String cardCode)
  {
    // The header fields repeat the table layout's widths so the card bytes line up with the table
    // record's header.
    Layout l = new Layout();
    l.field("policyNo", 'T', 4);
    l.field("certNo", 'T', 8);
    l.field("cardCode", 'T', 3);
    l.field("sequence", 'T', 1);
    l.field("transDate", 'T', 8);
    l.field("effectiveDate", 'T', 8);
    // Only 5CX adds the claim fields; any other code, null included, gets just the header,
    // effectiveDate and reserve.
    if ("5CX".equals(cardCode))
    {
      l.field("eventDate", 'T', 8);
      l.field("okDate", 'T', 8);
      l.field("lifePaid", 'N', 8);
      l.field("paidType", 'T', 8);
      l.field("accPaid", 'N', 8);
      l.field("causeNo", 'T', 6);
      l.field("payRate", 'N', 3);
      l.field("deathType", 'T', 1);
      l.field("flagClaim", 'T', 1);
    }
    l.field("reserve", 'T', 20);
    Record r = new Record(l);
    r.set("cardCode", cardCode);
    return r;
  }
}
