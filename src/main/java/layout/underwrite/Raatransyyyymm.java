package layout.underwrite;

import layout.LRecord;

import manit.Layout;
import manit.Record;

/**
 * Record layout of aatransYYYYMM@cunderwrite, the reinsurance transaction cards. The table holds
 * the card header (policyNo, cardCode, sequence, transDate) and the card body in dummy;
 * getRecord(cardCode) gives the full card of one code, whose body reads as dummy, so a table record
 * copied from it by field name (Mrecord.insert(Record)) keeps the card's bytes.
 */
public class Raatransyyyymm extends LRecord
{
  /**
   * The table keeps only the header and a 90-wide dummy; the card fields live inside dummy.
   */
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
    // Both bodies are 38 wide: 2RE has 8 plus 30 of terms (3+5+2+5+2+3+2+1+5+2), any other code 8
    // plus the 30 reserve.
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
    l.field("dummy", 'T', 90);
    Record r = new Card(l);
    r.set("cardCode", cardCode);
    return r;
  }

  /** A card: dummy reads as its body, the fields from effectiveDate on, as the table holds it. */
  static class Card extends Record
  {
    Card(Layout l)
    {
      super(l);
    }

    public String get(String field)
    {
      if (!"dummy".equals(field))
        return super.get(field);
      StringBuffer b = new StringBuffer();
      // Index 4 is effectiveDate, the first field after the four header fields, and the loop stops
      // before the last field, dummy itself; keep both in place or the body shifts.
      for (int i = 4; i < value.length - 1; i++)
        b.append(value[i]);
      return b.toString();
    }
  }
}
