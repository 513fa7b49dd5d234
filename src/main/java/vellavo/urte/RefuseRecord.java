package vellavo.urte;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

// Builds a refuse record for an individual application from the
// application record, payment history and agent information.

public class RefuseRecord  {

  // ------------------------------------------------------------------------
  // ----- Handle any other information that needs to go on the empty record,
  //       like applicant information, agent, etc.
  // ------------------------------------------------------------------------

  public static Record getIndRefuse (String hpayChar, String statusChar,
           Record rApp) throws Exception {

    Record rRefuse;
    Mrecord fAgtSms, fTmpPayH;
    String nextYearPremStr, totalPremStr;
    String yearFromStr, yearToStr;

    System.out.println("get blank ind");
    // The refuse file is only read here to get a record with its layout; its contents are
    // overwritten.
    Mrecord fRef = CFile.opens("unwunderwrt", "refuse");
    fRef.first();
    rRefuse = fRef.copy();

    // Fill every field with blanks first so fields not set below hold spaces rather than data from
    // the first refuse record copied above.
    rRefuse.set(' ');
    rRefuse.set("flag", "1");
    rRefuse.set("refuseId", "0000000");
    rRefuse.set("policyType", "1");
    rRefuse.set("preName", rApp.get("preName"));
    rRefuse.set("firstName", rApp.get("firstName"));
    rRefuse.set("lastName", rApp.get("lastName"));
    rRefuse.set("referenceNo", rApp.get("applicationNo"));
    rRefuse.set("effectiveDate", rApp.get("effectiveDate"));
    rRefuse.set("planCode", rApp.get("planCode"));
    System.out.println("refRecord 1");

    // If first pay covers more than 12 months, re-calculate the total premium

    if (M.cmps(rApp.get("firstPay"),"12") > 0)
      totalPremStr = M.multiply(rApp.get("lifePremium"), "12", 0);
    else totalPremStr = rApp.get("firstPrem");

    // Same for the next year premium
    if (M.cmps(rApp.get("firstPay"), "12") > 0)
      nextYearPremStr = M.subnum(rApp.get("firstPrem"), totalPremStr);
    else nextYearPremStr = "0";

    System.out.println("refRecord 2");
    // Premiums are sized to the field lengths of the refuse layout before being stored.
    rRefuse.set("totalPremium", M.setlen(totalPremStr,
          rRefuse.layout().length("totalPremium")));
    rRefuse.set("spPremium",  M.clears('0', rRefuse.layout().length("spPremium")));
    System.out.println("refRecord 3");
    rRefuse.set("nextYearPrem", M.setlen(nextYearPremStr,
          rRefuse.layout().length("nextYearPrem")));
    rRefuse.set("mode", "0");
    rRefuse.set("status", statusChar);
    rRefuse.set("tempRpNo", rApp.get("tempRpNo"));

    // ----------------- Check remitted payment info -----------------------
    // Looks for the entry in the hpay file that corresponds to the
    // application; a cheque number there marks the payment type.

    rRefuse.set("paymentType", "2");


    System.out.println("hpay");
    fTmpPayH = CFile.opens("unwapplication", "hpay" + hpayChar);

    // Payment type becomes 3 only when the application is found in hpay and its chequeNo is
    // neither all zeros nor blank; otherwise it stays 2.
    if ((fTmpPayH.equal(rApp.get("applicationNo"))) &&
        (!M.itis(fTmpPayH.get("chequeNo"), '0')) &&
        (fTmpPayH.get("chequeNo").trim().length() != 0)) {

       // In this case, there WAS a cheque provided
       rRefuse.set("paymentType", "3");
    }

    // Get agent info
    fAgtSms = CFile.opens("unwagent", "agentsms");

    if (fAgtSms.equal(rApp.get("tempPolicyNo")))  {

      // Characters 1 to 8 are kept, dropping the first character of the agentsms code; a code
      // shorter than nine characters throws.
      rRefuse.set("unitCode", fAgtSms.get("unitCode").substring(1, 9));
      rRefuse.set("unitName", fAgtSms.get("unitName"));
      rRefuse.set("divisionCode",
              fAgtSms.get("divisionCode").substring(1, 9));
      rRefuse.set("divisionName", fAgtSms.get("divisionName"));
    }  else {

      // Could not find the policy number in agentsms
      rRefuse.set("unitCode", rApp.get("agent"));
      String branchKey = "B" + rApp.get("agent");
      String divSearch = "D" + rApp.get("codeD");

      // Look up branch and division names in the STRBRN file
      Mrecord fBranch = CFile.opens("unwagent", "strbrn");

      if (fBranch.equalGreat(branchKey)) {

        // equalGreat may land on the next key, so the prefix check confirms the branch was really
        // found.
        if (fBranch.get("strID").startsWith(branchKey)) {

          rRefuse.set("unitName", fBranch.get("firstName") + " " +
                  fBranch.get("lastName"));
          // A blank codeD leaves divSearch as "D" plus spaces, so the division is taken from the
          // branch's parent instead.
          if (divSearch.trim().equals("D")) {
            divSearch = fBranch.get("parentStrID");
          }
        }
      }

      // Skip division details when neither codeD nor the branch parent supplied one.
      if (divSearch.trim().compareTo("D") != 0) {
          // Characters 1 to 7 drop the leading "D"; a parentStrID shorter than eight characters
          // throws here.
          rRefuse.set("divisionCode", divSearch.substring(1, 8));
        if (fBranch.equalGreat(divSearch)) {
          if (fBranch.get("strID").startsWith(divSearch)) {
            rRefuse.set("divisionName", fBranch.get("firstName") + " " +
                    fBranch.get("lastName"));
          }
        }
      } // end if
    } // end else

    System.out.println("refrec 3");

    rRefuse.set("branchCode", rApp.get("branch"));
    rRefuse.set("bookNo", "00000");
    rRefuse.set("sysDate", DateInfo.sysDate());
    rRefuse.set("cancelDate", DateInfo.sysDate());

    // Characters 2 to 5 of each date (four characters) are taken; submitNo is the start slice
    // followed by the slice of the date firstPay months later, so effectiveDate must be at least
    // six characters long.
    yearFromStr = rApp.get("effectiveDate").substring(2, 6);
    yearToStr = DateInfo.nextMonth(rApp.get("effectiveDate"),
                   M.ctoi(rApp.get("firstPay"))).substring(2, 6);

    System.out.println("refrec 4");

    rRefuse.set("submitNo", yearFromStr + yearToStr);
    rRefuse.set("payDate", rApp.get("payDate"));
    // insureAge is fitted to two characters and padded with four zeros.
    rRefuse.set("commission", M.setlen(rApp.get("insureAge"), 2) + "0000");

    rRefuse.set("vipPremium", "0");
    rRefuse.set("tempPolicyNo", rApp.get("tempPolicyNo"));

    return rRefuse;
  }


}
