package utility.underwrite.newcase;

import java.util.Vector;

import insure.Mpremium;
import manit.Record;
import utility.cfile.TempFile;

/**
 * The premium calculation of a new-business application (plan and riders, from Rcalnb and
 * NBrider) into a temp file of one row per rider of the first pay period: riderType, sum, premium,
 * extraEM, extraEU and payPeriod, the fields RteSmRequest reads. Each rider is priced as
 * Mpremium.calForNewCase prices a new case (the life cover by the plan's rate for the insured's
 * sex, age and mode, the other riders at their premium); the extras stay 0.
 */
public class NBCal
{
  Rcalnb cal;
  NBrider riders;
  boolean withMain;

  public TempFile getCalTemp()
  {
    // Column widths follow the names in order: riderType 4, sum 10, premium 13, extraEM 8, extraEU
    // 8, payPeriod 6. The file is keyed on riderType only.
    TempFile t = new TempFile(new String[] {"riderType", "sum", "premium", "extraEM", "extraEU", "payPeriod"}, new int[] {4, 10, 13, 8, 8, 6});
    t.setNoOfKey(1);
    t.setKey(0, new String[] {"riderType"});
    Vector v = new Vector();
    Record[] r = riders.get();
    for (int i = 0; i < r.length; i++)
      v.addElement(r[i]);
    // The same record is passed as both of the first two arguments. getSomePeriod(1) keeps only
    // the first pay period's rows.
    TempFile p = Mpremium.calForNewCase(cal, cal, null, null, v).getSomePeriod(1);
    for (boolean ok = p.first(); ok; ok = p.next())
    {
      t.newRecord();
      t.set("riderType", p.get("riderType"));
      t.set("sum", p.get("sum"));
      // The premium column takes the calculated row's standard field. The extras are always set to
      // "0".
      t.set("premium", p.get("standard"));
      t.set("extraEM", "0");
      t.set("extraEU", "0");
      t.set("payPeriod", p.get("yrpd"));
      t.insert();
    }
    return t;
  }

  public NBCal(Rcalnb cal, NBrider riders, boolean withMain)
  {
    this.cal = cal;
    this.riders = riders;
    this.withMain = withMain;
  }
}
