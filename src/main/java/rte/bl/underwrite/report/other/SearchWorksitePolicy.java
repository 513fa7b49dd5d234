/*
 * Collects worksite policies paid within a month range of one year into a TempFile keyed by
 * factory and tempPolicyNo. The constructor scans nbworksite and filters by appType: 'w' keeps
 * numeric worksite codes and 's' keeps non-numeric ones. Each kept policy also needs an
 * nbapplication whose payDate falls inside the range. getSales then climbs the sales structure
 * from the application's salesID to an L, H or G level whose person is assigned to that worksite
 * in saleforws or hissaleforws. Applications for which no such person is found are dropped;
 * getData returns the filled temp after construction.
 */
package rte.bl.underwrite.report.other;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchWorksitePolicy {

  TempFile _temp;
  Mrecord fwsname, fsname, fsale, fperson, fhis;
  FileOutputStream _fout;

  public SearchWorksitePolicy(String year,
                              String from,
                              String end,
                              String appType) throws Exception {

    Vector vt = new Vector();
    String[] tfield = new String[]{"factory",
                                "tempPolicyNo",
                                "scode",
                                "purchaseType"
    };

    // Widths for tfield by position; the factory code is 3 characters and the purchase type 1.
    int[] tlength = new int[]{3,
                              8 ,
                              8,
                              1
    };

    String[] key = new String[]{"factory",
                      "tempPolicyNo"};

    Mrecord fnb = CFile.opens("nbworksite@cbranch");
    Mrecord fnbapp = CFile.opens("nbapplication@cbranch");
    Mrecord fworksite = CFile.opens("worksite@cbranch");

    fwsname = CFile.opens("worksite@cbranch");
    fsale = CFile.opens("saleforws@cbranch");
    fhis = CFile.opens("hissaleforws@cbranch");
    fsname = CFile.opens("name@sales");
    fperson = CFile.opens("person@sales");

    fsale.start(1);
    fhis.start(1);
    fnb.start(1);
    fsname.start(1);

    _temp = new TempFile(tfield, tlength);
    _temp.setNoOfKey(1);
    _temp.setKey(0, key);

    System.out.println("SearchWorksitePolicy TYPE : " + appType);
    fworksite.first();
    if (appType.charAt(0) == 's')
        fworksite.great("S");

    for (boolean b = fnb.first(); b; b = fnb.next()) {
        if (appType.charAt(0) == 'w' && !M.numeric(fnb.get("worksiteCode")))
            continue;
        if (appType.charAt(0) == 's' && M.numeric(fnb.get("worksiteCode")))
            continue;

        if (!fnbapp.equal(fnb.get("tempPolicyNo")))
            continue;

        // The first four characters of payDate must equal year; the next two checks bound the
        // month.
        if (!fnbapp.get("payDate").substring(0, 4).equals(year))
            continue;

        // With from "03" and end "06", a payDate whose first six characters are year+"05" passes,
        // while year+"07" is skipped by the next test.
        if (M.cmps(fnbapp.get("payDate").substring(0, 6), year + from) < 0)
            continue;
        if (M.cmps(fnbapp.get("payDate").substring(0, 6), year + end) > 0)
            continue;

        String[] scode = getSales(fnbapp.get("salesID"), fnbapp.get("payDate"),fnb.get("worksiteCode"));

        // An empty person ID means no assigned sales person was found, so the policy is left out.
        if (scode[0].trim().length() == 0)
            continue;

        _temp.newRecord();
        // Fills the new record with '0' before the four columns are set.
        _temp.initRecord('0');
        _temp.set("factory", fnb.get("worksiteCode"));
        _temp.set("scode", scode[0]);
        _temp.set("tempPolicyNo", fnb.get("tempPolicyNo"));
        _temp.set("purchaseType",fnb.get("purchaseType"));
        _temp.add();
    }
    int temp = 1;

  }

  public TempFile getData() {
    return _temp;
  }

  /**
   * Uses the month-specific structure file "str"+fileNo when it exists and falls back to the
   * current struct@sales; getSales passes characters 3 to 6 of payDate.
   */
  private Mrecord getStruct(String fileNo) throws Exception {
    Mrecord fstruct;
    if (CFile.isFileExist("str" + fileNo +"@sales"))
      fstruct = CFile.opens("sales", "str" + fileNo);
    else
      fstruct = CFile.opens("struct@sales");

    return fstruct;
  }

  String[] getSales(String saleID, String payDate,String factory) throws
      Exception {

    Mrecord fstruct = getStruct(payDate.substring(2, 6));
    String[] results = new String[] {"", ""};
    String strid;

    // Index 1 is searched by salesID. The loop stops at the first record of that sales ID whose
    // strid begins with 'B' or 'A', or at the first record of another sales ID, and strid is read
    // from wherever the cursor stopped.
    fstruct.start(1);
    fperson.start(0);

    	boolean b=fstruct.equal(saleID);
      for (  ; b && M.cmps(saleID, fstruct.get("salesID")) == 0; b = fstruct.next()) {
           if ( fstruct.get("strid").charAt(0) == 'B')
            break;
            if ( fstruct.get("strid").charAt(0) == 'A')
            break;
      }
      strid = fstruct.get("strid");
    // Switches to index 0 to climb by strid. Each step looks up the current record's parentStrid,
    // and the climb ends when a lookup fails.
    fstruct.start(0);
    for(boolean found=fstruct.equal(strid);found;found=fstruct.equal(fstruct.get("parentStrid"))) {

        // A level counts only if its strid starts with L, H or G and its salesID has a person
        // record.
        if ((fstruct.get("strid").charAt(0) == 'L'||fstruct.get("strid").charAt(0) == 'H'||fstruct.get("strid").charAt(0) == 'G') && fperson.equal(fstruct.get("salesID"))) {
            // great on factory+personID followed by both field checks means only an exact worksite
            // and person pair matches. The current assignment file is tried before the history
            // file.
            if(fsale.great(factory+fperson.get("personID")) &&
            		fsale.get("worksiteCode").equals(factory) &&
            		fsale.get("personID").equals(fperson.get("personID"))){
            	results[0]=fsale.get("personID");
            	results[1]=getSalesName(fstruct.get("salesID"));
            	return results;
            }
            if(fhis.great(factory+fperson.get("personID")) &&
                		fhis.get("worksiteCode").equals(factory) &&
                		fhis.get("personID").equals(fperson.get("personID"))){
               	results[0]=fhis.get("personID");
               	results[1]=getSalesName(fstruct.get("salesID"));
               	return results;
            }
        }
    }

    // Both elements stay empty when the climb finds no assigned person.
    return results;
  }

  String getSalesName(String saleID) {
    if (fsname.equal(saleID)) {
      return fsname.get("firstName") + " " + fsname.get("lastName");
    }
    else
      return "";
  }

  String getFactoryName(String code) {
    if (fwsname.equal(code)) {
      return fwsname.get("worksiteName");
    }
    else
      return "";
  }

  /**
   * If totalSum is above 1, preSales is first divided by it; the result is then multiplied by a
   * payment count. A payMode starting with '0' counts as 12 and one starting with '9' as 1; any
   * other payMode string is used as given. Example: preSales 1200, totalSum 2 and payMode "0" give
   * 600 × 12 = 7200.
   */
  String calPremium(String payMode, String totalSum, String preSales) {
    String premium = "0";
    int ts = M.ctoi(totalSum);

    if (ts > 1)
      preSales = M.divide(preSales, totalSum, 0);

    if (payMode.charAt(0) == '0')
      payMode = "12";
    else if (payMode.charAt(0) == '9')
      payMode = "1";

    return M.multiply(preSales, payMode, 0);
  }

  /**
   * Arguments are year, from month, end month and appType, in that order.
   */
  public static void main(String[] args) {
    try {
      new SearchWorksitePolicy(args[0], args[1], args[2], args[3]);
    }
    catch (Exception e) {
      System.out.println("Error " + e.getMessage());
    }
  }

}
