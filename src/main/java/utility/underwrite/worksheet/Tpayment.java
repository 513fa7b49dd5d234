package utility.underwrite.worksheet;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * A payment (receipt) row of the worksheet and of an application's payment list: the receipt
 * control record of an ordinary (setOL), unit-linked (setUL), industrial (setIL) or whole-life
 * (setWL) policy brought to one layout. Each set* copies the same-named fields of the receipt and
 * records the policy type in policyType.
 */
public class Tpayment extends RRecord
{
  public void defineLayout()
  {
    // policyType must stay the first field, because from() skips index 0.
    field("policyType", 'T', 1);
    field("rpNo", 'T', 12);
    field("tempRpNo", 'T', 12);
    field("policyNo", 'T', 8);
    field("payPeriod", 'T', 6);
    field("payDate", 'T', 8);
    field("sysDate", 'T', 8);
    field("premium", 'N', 9);
    field("paymentType", 'T', 1);
    field("status", 'T', 1);
    field("currentStatus", 'T', 1);
    field("originalStatus", 'T', 1);
    field("branch", 'T', 3);
    field("submitBranch", 'T', 3);
    field("submitNo", 'T', 12);
  }

  /** Temp file of payment rows, keyed on rpNo. */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new Tpayment());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "rpNo" });
    return tempFile;
  }

  public void setOL(Record r)
  {
    from('O', r);
  }

  public void setUL(Record r)
  {
    from('U', r);
  }

  public void setIL(Record r)
  {
    from('I', r);
  }

  public void setWL(Record r)
  {
    from('W', r);
  }

  private void from(char type, Record r)
  {
    initRecord();
    set("policyType", String.valueOf(type));
    String[] f = layout().fieldName();
    // The loop starts at 1, so a receipt's own policyType cannot overwrite the letter set just
    // above.
    for (int i = 1; i < f.length; i++)
      if (r.layout().hasField(f[i]))
        set(f[i], r.get(f[i]));
  }
}
