/*
 * Looks up forward-application book numbers for one branch and temporary policy number, then hands
 * them to URTE.getForwardBook. result unpacks the four strings accepted by paramOK and calls
 * searchForwardBook, which scans region_forwardapp in cunderwrite on key index 1. The collected
 * year-plus-book strings then go to URTE together with the region code and policy type.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/**
 * Function : หาเลขที่ใบปะหน้างาน
 * Input    : String regionCode, String policyType, String branch, String tempPolicyNo
 * Output   : result of URTE.getForwardBook for the found book numbers
 */

public class SearchForwardBook extends Mrte {

  public boolean paramOK(Object input) {

    // result casts and indexes the input without further checks, so anything CheckParam does not
    // accept as a four-string array is refused here.
    if(!CheckParam.checkStringArray(input, 4))
      return false;

    return true;
  }

  public Object result(Object input) throws Exception {

    String[] str = (String[])input;
    String regionCode = str[0];
    String policyType = str[1];
    String branch     = str[2];
    String tempPolicyNo = str[3];

    Vector bookNo = searchForwardBook(regionCode, policyType, branch, tempPolicyNo);

    return URTE.getForwardBook(regionCode, policyType, bookNo);
  }


  private Vector searchForwardBook(String regionCode, String policyType, String branch, String tempPolicyNo)
             throws Exception {

    System.out.println("search forward for "+regionCode+" "+policyType+" "+branch+" "+tempPolicyNo);

    Vector bookNo = new Vector();

    Mrecord region_forward = CFile.opens("cunderwrite", "region_forwardapp");

    region_forward.start(1);

    // The scan positions at branch followed by tempPolicyNo and continues only while both fields
    // still match. It therefore ends at the first record of another branch or policy.
    for(boolean more = region_forward.equal(branch+tempPolicyNo); more
         && region_forward.get("branch").compareTo(branch) == 0
         && region_forward.get("tempPolicyNo").compareTo(tempPolicyNo) == 0;
         more = region_forward.next()) {

       // Book numbers for which M.itis(..., '0') holds are skipped. Every other book is stored as
       // the yyyy field followed directly by bookNo in one string.
       if(!M.itis(region_forward.get("bookNo"), '0'))
         bookNo.addElement(region_forward.get("yyyy")+region_forward.get("bookNo"));
    }

    return bookNo;
  }

}
