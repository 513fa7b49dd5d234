package layout.underwrite.newcase;

import manit.M;
import utility.cfile.RRecord;

/**
 * The cover a person already holds, summed by the new-case History search: sums per plan group
 * (sum*), rider sums (rd*, rdMA by occupation class 1-4), the industrial premium (prmInd), and
 * flags Y/N (atHQ, deductBenefit, riderBenefit, plan*, rdVipD).
 */
public class Rcover extends RRecord
{
  public void defineLayout()
  {
    // Flag fields are one character, written as Y or N by set(field, boolean).
    field("atHQ", 'T', 1);
    field("deductBenefit", 'T', 1);
    field("riderBenefit", 'T', 1);
    // The sums are 13 wide; addnum adds into them and takes a null or blank value as 0.
    field("sumSN", 'N', 13);
    field("planMEF", 'T', 1);
    field("planTN", 'T', 1);
    field("planTX", 'T', 1);
    field("planTP", 'T', 1);
    field("planTR", 'T', 1);
    field("planTU", 'T', 1);
    field("planTW", 'T', 1);
    field("planSN", 'T', 1);
    field("sumInd", 'N', 13);
    field("prmInd", 'N', 13);
    field("sumLife", 'N', 13);
    field("sumWhl", 'N', 13);
    field("sumInsured", 'N', 13);
    field("sumMed", 'N', 13);
    field("sumForRider", 'N', 13);
    field("sumDisable", 'N', 13);
    field("sumIslam", 'N', 13);
    field("sumEV", 'N', 13);
    field("sumNE", 'N', 13);
    field("sumTS", 'N', 13);
    field("sumNM", 'N', 13);
    field("mortgage", 'N', 13);
    field("sumSaving", 'N', 13);
    // rdVipD is a one-character flag, not a sum, though it sits among the rider sums.
    field("rdVipD", 'T', 1);
    field("rdSr", 'N', 13);
    field("rdAcc1", 'N', 13);
    field("rdAcc2", 'N', 13);
    field("rdAcc3", 'N', 13);
    field("rdKj1", 'N', 13);
    field("rdKj2", 'N', 13);
    field("rdDD", 'N', 13);
    field("rdDDSame", 'N', 13);
    field("rdMA1", 'N', 13);
    field("rdMA2", 'N', 13);
    field("rdMA3", 'N', 13);
    field("rdMA4", 'N', 13);
    field("rdBB", 'N', 13);
    field("rdHB", 'N', 13);
    field("rdSp", 'N', 13);
    field("rdSplus", 'N', 13);
    field("rdGSp", 'N', 13);
    field("rdVip", 'N', 13);
    field("smMed", 'N', 13);
    field("smInsured", 'N', 13);
    field("rdHI", 'N', 13);
    field("rdRp", 'N', 13);
    field("rdGrp", 'N', 13);
  }

  /** Sets a flag field to Y or N. */
  public void set(String field, boolean b)
  {
    set(field, b ? "Y" : "N");
  }

  /** Adds value to a numeric field. */
  public void addnum(String field, String value)
  {
    set(field, M.addnum(get(field), value == null || value.trim().length() == 0 ? "0" : value));
  }

  /** Adds value to a numeric field only when add is true. */
  public void addnum(String field, String value, boolean add)
  {
    // When add is false the field is left unchanged; when true, a null or blank value adds 0.
    if (add)
      addnum(field, value);
  }
}
