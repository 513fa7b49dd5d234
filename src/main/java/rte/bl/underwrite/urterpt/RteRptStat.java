/*
 * Builds a per-month statistics file for one region and policy type over an inclusive day range of
 * yyyymmdd dates. generateReport walks the days, opens that month's daily file and reads only the
 * block for the day. It adds each record without an attachment into a temp file row keyed by yymm,
 * holding count, sum and premium. result closes the temp file and returns its path.
 */
package rte.bl.underwrite.urterpt;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.rpttemp.TmpRptStat1;
import utility.underwrite.rpttemp.TmpRptStat2;

public class RteRptStat extends Mrte {
  /**
   * regionCode, policyType and dd are set by generateReport before any record is read, and
   * recordOK compares each record against them; yyyymm only names the monthly daily file.
   */
  String regionCode;
  String policyType;
  String yyyymm;
  String dd;

  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 4);
  }
  
  public Object result(Object param) throws Exception {
    Object result = null;
    String[] iparam = (String[])param;
    Mrecord fout = generateReport(iparam[0], iparam[1], iparam[2], iparam[3]);
    result = fout.name();
    fout.close();
    return result;
  }

  private Mrecord generateReport(String regionCode, String policyType, String startDate, String endDate) throws Exception {
    System.out.println("- RteRptStat "+regionCode+policyType+" "+startDate+" "+endDate);

    this.regionCode = regionCode;
    this.policyType = policyType;
    Mrecord fout = getTempFile();
    // find policy date to endDate
    for (; M.cmps(startDate,endDate)<=0; startDate=M.nextdate(startDate, 1)) {
      yyyymm = startDate.substring(0, 6);
      dd = startDate.substring(6);

      // a day whose daily file fails is skipped
      Mrecord frpt = null;
      try {
        frpt = CFile.opens("cunderwrite", "daily"+yyyymm);

        // loop each record of the day
        boolean dok = frpt.equalGreat(regionCode+policyType+dd);
        // equalGreat positions at the first key at or above region+type+day, and recordOK ends the
        // loop at the first record whose region, type or policy day differs.
        while (dok && recordOK(frpt.copy())) {
          // count only records without attachment
          if (frpt.get("attachment").trim().length()<=0) {
            // Rows accumulate per yymm: two matching records in one yymm with lifeSum 100 and 200
            // (type not "P") give count 2 and sum 300.
            if (fout.equal(frpt.get("yymm"))) {
              fout.set("count", M.addnum(fout.get("count"), "1"));
              fout.set("sum", M.addnum(fout.get("sum"), policyType.compareTo("P")==0 ? frpt.get("accidentSum") : frpt.get("lifeSum")));
              fout.set("premium", M.addnum(fout.get("premium"), frpt.get("totalPremium")));
              fout.update();
            }
            else {
              fout.set("yymm", frpt.get("yymm"));
              fout.set("count", "1");
              fout.set("sum", policyType.compareTo("P")==0 ? frpt.get("accidentSum") : frpt.get("lifeSum"));
              fout.set("premium", frpt.get("totalPremium"));
              fout.insert();
           }
          }
          dok = frpt.next();
        }
      } catch (Exception e) { }
      finally {
        if (frpt != null)
          frpt.close();
      }
    }

    return fout;
  }

  private boolean recordOK(Record drec) {
    if (M.cmps(drec.get("regionCode"),regionCode)!=0
        || M.cmps(drec.get("policyType"),policyType)!=0
        || M.cmps(drec.get("policyDate"),dd)!=0)
      return false;
    return true;
  }

  // ======================================
  private Mrecord getTempFile() {
    return CFile.createTemp("rptcunw", new TmpRptStat1());
  }
  private Mrecord getTempFile2() {
    return CFile.createTemp("rptcunw", new TmpRptStat2());
  }
}
