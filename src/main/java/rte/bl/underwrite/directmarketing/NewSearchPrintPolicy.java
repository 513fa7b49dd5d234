/*
 * Builds fixed-width print records for direct-marketing policies from several underwriting queue
 * files, or clears those queues once printing is done. result reads a numeric flag and an option,
 * then hands them to one handler per policy family. Each handler walks its queue with first/next
 * or great/next, copies fields into an Rtemp laid out by the shared field and flen arrays, and
 * collects the record bytes into a Vector. Option '1' lists records; another option clears entries
 * by deleting rows, resetting flags or blanking reserve marks, and for indPolicy only '2' clears.
 * The PA handlers join application, spouse, address, rider and beneficiary files whose names end
 * in a four-character yymm, through the paPrintingData overloads and getBeneficiary.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

public class NewSearchPrintPolicy extends Mrte {
  /**
   * Field names in output order. Each name is paired by index with the width at the same position
   * in flen, so any field added or removed here needs a matching change there. Both arrays hold 33
   * entries.
   */
  private static String[] field = { "policyNo", "insuredName", "address1", "address2",
      "idNo", "insuredAge", "effectiveDate", "policyDate", "payDate", "dueDate",
      "licenseNo", "saleName", "agentCode", "branch", "mode", "lifeSum", "totalPremium",
      "premium", "rpNo", "planCode", "planType", "applicationNo", "yymm", "insureYear",
      "year", "occupation", "creditNo", "spouseName", "sex", "beneficiary",
      "relationship", "soundApp", "firstPay" };
  /**
   * Widths for the names in field, matched by position. For example, applicationNo gets 6, which
   * matches the six-character comparison in getBeneficiary. beneficiary gets 150, which matches
   * the length cap used when paPrintingData(Record) joins master beneficiaries.
   */
  private static int[] flen = { 8, 80, 100, 100, 13, 2, 8, 8, 8, 8, 10, 80, 8, 3, 1, 9, 9, 9, 12,
      4, 1, 6, 4, 2, 2, 30, 20, 80, 1, 150, 60, 1, 2 };

  /**
   * Delegates the argument check to CheckParam with a count of 2, matching the flag and option
   * that result reads from the array.
   */
  public boolean paramOK(Object ob) {
    return CheckParam.checkStringArray(ob, 2);
  }

  /**
   * str[0] is the flag and str[1] the option. The flag is parsed with M.ctoi, and a value that no
   * case matches leaves the empty Vector, so nothing is listed or cleared.
   */
  public Object result(Object ob) throws Exception {
    String[] str = (String[]) ob;
    String flag = str[0];
    String option = str[1];
    Vector vResult = new Vector();
    System.out.println("----------NewSearchPrintPolicy flag = " + flag + " option =" + option);
    // flag
    // 1 = printlife 2 = xprintlife
    // 3 = CV printlife 4 = CV xprintlife
    // 5 = PA DE 6 = PA DB/DC 7 = PA DF
    // 8 = DE Renew 9 = DB Renew 10 = DF Renew
    // 11 = IND 12 = IND CV
    // option 1 = list records, otherwise clear the print queue
    switch (M.ctoi(flag)) {
      // Flags 1 and 2 share one handler, which chooses printlife or xprintlife from the flag's
      // first character.
      case 1:
      case 2:
        vResult = ordinaryPolicy(flag, option);
        break;
      // Flags 3 and 4 read the same printlife/xprintlife files as 1 and 2, but they select rows by
      // cvFlag instead of policyFlag.
      case 3:
      case 4:
        vResult = cashValue(flag, option);
        break;
      case 5:
      case 6:
      case 7:
        vResult = paPolicy(flag, option);
        break;
      // Flag 8 reads renewal DE entries from paprintq. Flags 9 and 10 read the yearly renewal file
      // directly.
      case 8:
        vResult = paRenewPolicyDE(flag, option);
        break;
      case 9:
      case 10:
        vResult = paRenewPolicy(flag, option);
        break;
      case 11:
        vResult = indPolicy(flag, option);
        break;
      // Flag 12 needs no flag inside the handler because it has a single queue file and a single
      // reserve mark.
      case 12:
        vResult = cashValueInd(option);
        break;
    }
    return vResult;
  }

  /**
   * In list mode, selects rows whose policyFlag is '1' and whose receiptNo starts with a letter.
   * In clear mode, resets policyFlag on every row. The file shares policyFlag and cvFlag with
   * cashValue, so a row survives clearing while cvFlag still marks it.
   */
  Vector ordinaryPolicy(String flag, String option) throws Exception {
    Vector vRec = new Vector();
    // Only a first character of '1' picks printlife. Through result this is flag 1, and flag 2
    // gets xprintlife.
    String fName = flag.charAt(0) == '1' ? "printlife" : "xprintlife";
    Mrecord rec = CFile.opens(fName + "@cunderwrite");
    // The loop runs only while positioning succeeds, so an empty file returns an empty Vector and
    // clears nothing.
    boolean status = rec.first();
    if (option.charAt(0) == '1') {
      while (status) {
        // Rows whose receipt number starts with a digit are skipped. For example, "0123..." is
        // skipped while "A123..." goes on to the next test.
        if (!Character.isDigit(rec.get("receiptNo").charAt(0))) {
          System.out.println("policyFlag:" + rec.get("policyFlag") + "rpNo:"
              + rec.get("receiptNo"));
          // Besides the non-digit start, the row must carry policyFlag '1' and a receiptNo whose
          // first character compares at or above 'A'.
          if (rec.get("policyFlag").charAt(0) == '1' && rec.get("receiptNo").charAt(0) >= 'A') {
            Record sRec = new Rtemp(field, flen);
            sRec.set("policyNo", rec.get("policyNo"));
            sRec.set("insuredName", rec.get("insuredName"));
            sRec.set("address1", rec.get("address1"));
            sRec.set("address2", rec.get("address2"));
            sRec.set("idNo", rec.get("idNo"));
            sRec.set("insuredAge", rec.get("insuredAge"));
            sRec.set("effectiveDate", rec.get("effectiveDate"));
            sRec.set("policyDate", rec.get("policyDate"));
            sRec.set("payDate", rec.get("payDate"));
            sRec.set("dueDate", rec.get("dueDate"));
            sRec.set("licenseNo", rec.get("licenseNo"));
            sRec.set("saleName", rec.get("saleName"));
            sRec.set("agentCode", rec.get("agentCode"));
            sRec.set("branch", rec.get("branch"));
            sRec.set("mode", rec.get("mode"));
            sRec.set("lifeSum", rec.get("lifeSum"));
            // totalPremium is filled from the totalPaid column and premium from totalPrem. Keep
            // this mapping if the columns are renamed.
            sRec.set("totalPremium", rec.get("totalPaid"));
            sRec.set("premium", rec.get("totalPrem"));
            sRec.set("rpNo", rec.get("receiptNo"));
            sRec.set("planCode", rec.get("planCode"));
            sRec.set("planType", "");
            sRec.set("applicationNo", rec.get("applicationNo"));
            sRec.set("yymm", rec.get("yymm"));
            sRec.set("insureYear", rec.get("insYear"));
            // Fields that exist only for PA or renewal prints get fixed or empty values here. year
            // is always "01".
            sRec.set("year", "01");
            sRec.set("occupation", "");
            sRec.set("creditNo", "");
            sRec.set("spouseName", "");
            sRec.set("sex", rec.get("sex"));
            sRec.set("beneficiary", "");
            sRec.set("relationship", "");
            sRec.set("soundApp", rec.get("soundApp"));
            // firstPay goes through M.setlen with 2, the width flen declares for it.
            sRec.set("firstPay", M.setlen(rec.get("firstPay"), 2));
            // Only the raw bytes of the record are kept, so the caller receives a Vector of byte
            // arrays in file order.
            vRec.addElement(sRec.getBytes());
          }
        }
        status = rec.next();
      }
    }
    else {
      // The clear pass writes policyFlag "0" on every row before testing it, so whether the row is
      // deleted or updated depends on cvFlag alone. Rows still waiting for a cash-value print are
      // kept.
      while (status) {
        System.out.println("policyNo:" + rec.get("policyNo"));
        rec.set("policyFlag", "0");
        if (rec.get("policyFlag").charAt(0) == '0' && rec.get("cvFlag").charAt(0) == '0')
          rec.delete();
        else
          rec.update();
        status = rec.next();
      }
    }
    rec.close();
    return vRec;
  }

  /**
   * Lists rows with cvFlag '1' as short records holding only policy, plan, age and sex. Clearing
   * is the mirror image of ordinaryPolicy: it resets cvFlag and deletes the row only when
   * policyFlag is already '0'.
   */
  Vector cashValue(String flag, String option) throws Exception {
    Vector vRec = new Vector();
    // A first character of '3' picks printlife, and anything else (flag 4 through result) picks
    // xprintlife.
    String fName = flag.charAt(0) == '3' ? "printlife" : "xprintlife";
    Mrecord rec = CFile.opens(fName + "@cunderwrite");
    boolean status = rec.first();
    if (option.charAt(0) == '1') {
      while (status) {
        if (rec.get("cvFlag").charAt(0) == '1') {
          Record sRec = new Rtemp(field, flen);
          // Fills the whole record with the space character first. The four fields set below are
          // the only ones carrying data, so every other field prints blank.
          sRec.set(' ');
          sRec.set("policyNo", rec.get("policyNo"));
          sRec.set("planCode", rec.get("planCode"));
          sRec.set("insuredAge", rec.get("insuredAge"));
          sRec.set("sex", rec.get("sex"));
          vRec.addElement(sRec.getBytes());
        }
        status = rec.next();
      }
    }
    else {
      while (status) {
        // Resetting cvFlag first means a row is deleted exactly when its policyFlag is '0', and is
        // otherwise updated so the ordinary print can still find it.
        rec.set("cvFlag", "0");
        if (rec.get("policyFlag").charAt(0) == '0' && rec.get("cvFlag").charAt(0) == '0')
          rec.delete();
        else
          rec.update();
        status = rec.next();
      }
    }
    rec.close();
    return vRec;
  }

  /**
   * Lists queue entries in dmindprintq marked 'C' in reserve. The policy's dmmaster referenceNo
   * leads to the monthly application file, which supplies age and sex.
   */
  Vector cashValueInd(String option) throws Exception {
    Vector vRec = new Vector();
    Mrecord rec = CFile.opens("dmindprintq@cunderwrite");
    Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
    Mrecord dmapp = null;
    boolean status = rec.first();
    if (option.charAt(0) == '1') {
      while (status) {
        if (rec.get("reserve").charAt(0) == 'C') {
          Record sRec = new Rtemp(field, flen);
          sRec.set(' ');
          sRec.set("policyNo", rec.get("policyNo"));
          sRec.set("planCode", rec.get("planCode"));
          // An entry with no dmmaster row, or with no application found by policy number, is
          // skipped silently rather than raising an error.
          if (dmmast.equal(rec.get("policyNo"))) {
            // The first four characters of referenceNo name the monthly dmapplication file. A new
            // handle is opened for each matching record and is closed after the lookup.
            dmapp = CFile.opens("dmapplication" + dmmast.get("referenceNo").substring(0, 4)
                + "@cunderwrite");
            // The other methods look up dmapplication by application number without calling start.
            // Here key 1 is selected before searching with a policy number.
            dmapp.start(1);
            if (dmapp.equal(rec.get("policyNo"))) {
              sRec.set("insuredAge", dmapp.get("insuredAge"));
              sRec.set("sex", dmapp.get("sex"));
              vRec.addElement(sRec.getBytes());
            }
            dmapp.close();
          }
        }
        status = rec.next();
      }
    }
    else {
      while (status) {
        // Clearing only blanks the 'C' reserve marks, so the 'P' entries used by indPolicy are
        // kept. No record is deleted.
        if (rec.get("reserve").charAt(0) == 'C') {
          rec.set("reserve", "");
          rec.update();
        }
        status = rec.next();
      }
    }
    rec.close();
    dmmast.close();
    return vRec;
  }

  /**
   * Lists or clears PA entries in paprintq for flag 5 (DE), 6 (DB and DC) or 7 (DF). Each listed
   * entry is expanded by paPrintingData from its yymm and applicationNo.
   */
  Vector paPolicy(String flag, String option) throws Exception {
    String planCode = "";
    if (flag.charAt(0) == '5')
      planCode = "DE";
    else if (flag.charAt(0) == '6')
      planCode = "DB";
    if (flag.charAt(0) == '7')
      planCode = "DF";
    Vector vRec = new Vector();
    Mrecord que = CFile.opens("paprintq@cunderwrite");
    System.out.println("flag:" + flag);
    System.out.println("planCode:" + planCode);
    // great(planCode) positions the queue at the plan's key range. The list loop then scans to the
    // end of the file and filters each row, while the clear loop stops at the first row that fails
    // its test.
    boolean status = que.great(planCode);
    if (option.charAt(0) == '1') {
      while (status) {
        // DE rows are listed here only when M.itis(receiptNo, '0') is false. paRenewPolicyDE takes
        // the DE rows where it is true, so the two split the DE queue between new and renewal
        // prints.
        if (flag.charAt(0) == '5' && que.get("pflag").charAt(0) == '1'
            && M.match(2, que.get("planCode"), 0, "DE", 0)
            && !M.itis(que.get("receiptNo"), '0')) {
          Record padat = paPrintingData(que.get("yymm"), que.get("applicationNo"));
          vRec.addElement(padat.getBytes());
        }
        else if (flag.charAt(0) == '6'
            && que.get("pflag").charAt(0) == '1'
            && (M.match(2, que.get("planCode"), 0, "DB", 0) || M.match(2, que.get("planCode"), 0,
                "DC", 0))) {
          Record padat = paPrintingData(que.get("yymm"), que.get("applicationNo"));
          vRec.addElement(padat.getBytes());
          System.out.println("------->>>>>add policyNo:" + que.get("policyNo") + " planCode:"
              + que.get("planCode"));
        }
        else if (flag.charAt(0) == '7' && que.get("pflag").charAt(0) == '1'
            && M.match(2, que.get("planCode"), 0, "DF", 0)) { // DF
          Record padat = paPrintingData(que.get("yymm"), que.get("applicationNo"));
          vRec.addElement(padat.getBytes());
        }
        status = que.next();
      }
    }
    else {
      // Each match is deleted and the queue is repositioned with great(planCode). Deleting
      // therefore continues from that key until a row fails the flag's test, which ends the loop.
      // This relies on the queue being ordered by plan code.
      while (status) {
        if (flag.charAt(0) == '5' && M.match(2, que.get("planCode"), 0, planCode, 0)
            && !M.itis(que.get("receiptNo"), '0')) {
          que.delete();
          status = que.great(planCode);
        }
        else if (flag.charAt(0) == '7' && M.match(2, que.get("planCode"), 0, planCode, 0)) {
          que.delete();
          status = que.great(planCode);
        }
        else if (flag.charAt(0) == '6'
            && (M.match(2, que.get("planCode"), 0, "DB", 0) || M.match(2, que.get("planCode"), 0,
                "DC", 0))) {
          que.delete();
          status = que.great(planCode);
        }
        else
          status = false;
      }
    }
    que.close();
    return vRec;
  }

  /**
   * Lists or clears DE entries in paprintq whose receiptNo passes M.itis with '0'. For listing, a
   * policy found in this year's dmrenewpa file is built from the renewal data; otherwise the entry
   * falls back to the application-based data.
   */
  Vector paRenewPolicyDE(String flag, String option) throws Exception {
    System.out.println("---NewSearchPrintPolicy--- in paRenewPolicyDE");
    Vector vRec = new Vector();
    // The renewal file name ends with the first four characters of the system date, e.g. dmrenewpa
    // followed by the current year.
    String yyyy = DateInfo.sysDate().substring(0, 4);
    System.out.println("yyyy:" + yyyy);
    Mrecord renew = CFile.opens("dmrenewpa" + yyyy + "@cunderwrite");
    System.out.println("---NewSearchPrintPolicy--- in paRenewPolicyDE open renew");

    Mrecord que = CFile.opens("paprintq@cunderwrite");
    System.out.println("flag:" + flag);

    boolean status = que.great("DE");
    if (option.charAt(0) == '1') {
      while (status) {
        if (flag.charAt(0) == '8' && que.get("pflag").charAt(0) == '1'
            && M.match(2, que.get("planCode"), 0, "DE", 0) && M.itis(que.get("receiptNo"), '0')) {
          // This placeholder is replaced on both branches below before its bytes are taken.
          Record padat = new Record();
          System.out.println("---NewSearchPrintPolicy--- in paRenewPolicyDE call paPrintingData");
          if (renew.equal(que.get("policyNo")))
            padat = paPrintingData(renew);
          else {
            padat = paPrintingData(que.get("yymm"), que.get("applicationNo"));
          }
          vRec.addElement(padat.getBytes());
        }
        status = que.next();
      }
    }
    else {
      // Clearing deletes matching renewal DE rows from the DE position and stops at the first row
      // that does not match.
      while (status) {
        if (flag.charAt(0) == '8' && M.match(2, que.get("planCode"), 0, "DE", 0)
            && M.itis(que.get("receiptNo"), '0')) {
          que.delete();
          status = que.great("DE");
        }
        else
          status = false;
      }
    }

    que.close();
    System.out.println("---NewSearchPrintPolicy--- in paRenewPolicyDE call paPrintingData "
        + "Finish ---- Befor return");
    return vRec;
  }

  /**
   * Reads the current year's dmrenewpa file directly and lists rows with pFlag '1' whose plan fits
   * the flag: 9 for DB or DC, 10 for DF. Clearing resets pFlag for those plans.
   */
  Vector paRenewPolicy(String flag, String option) throws Exception {
    String planCode = "";
    Vector vRec = new Vector();
    String yyyy = DateInfo.sysDate().substring(0, 4);
    Mrecord que = CFile.opens("dmrenewpa" + yyyy + "@cunderwrite");
    boolean status = que.first();
    if (option.charAt(0) == '1') {
      while (status) {
        if (flag.charAt(0) == '8' && que.get("pFlag").charAt(0) == '1'
            && M.match(2, que.get("planCode"), 0, "DE", 0)) {
          Record padat = paPrintingData(que);
          vRec.addElement(padat.getBytes());
        }
        else if (flag.charAt(0) == '9' && que.get("pFlag").charAt(0) == '1'
            && (M.match(2, que.get("planCode"), 0, "DB", 0) || M.match(2, que.get("planCode"), 0,
                "DC", 0))) {
          Record padat = paPrintingData(que);
          vRec.addElement(padat.getBytes());
        }
        else if (M.ctoi(flag) == 10 && que.get("pFlag").charAt(0) == '1'
            && M.match(2, que.get("planCode"), 0, "DF", 0)) {
          Record padat = paPrintingData(que);
          vRec.addElement(padat.getBytes());
        }
        status = que.next();
      }
    }
    else {
      while (status) {
        // Clearing only resets pFlag for the plans of this flag in the renewal file. No record is
        // deleted.
        if ((flag.charAt(0) == '9' && (M.match(2, que.get("planCode"), 0, "DB", 0)
            || M.match(2, que.get("planCode"), 0, "DC", 0)))
            || (M.ctoi(flag) == 10 && M.match(2, que.get("planCode"), 0, "DF", 0))) {
          que.set("pFlag", "0");
          que.update();
        }
        status = que.next();
      }
    }

    que.close();
    return vRec;
  }

  /**
   * Builds a renewal print record by following ordmast by policy number, then name by nameID,
   * person by personID, dmmaster by policy number and dmapplication by the tail of referenceNo. A
   * missing link throws RteException with code 9. The finally block closes the four master handles
   * on every path.
   */
  Record paPrintingData(Record renew) throws Exception {
    Record rec = new Rtemp(field, flen);
    rec.set(' ');
    int step = 0;
    String policyNo = renew.get("policyNo");
    Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord person = CFile.opens("person@mstperson");
    Mrecord ordmst = CFile.opens("ordmast@mstpolicy");
    try {
    if (ordmst.equal(policyNo)) {
      if (name.equal(ordmst.get("nameID"))) {
        if (person.equal(name.get("personID"))) {
          if (dmmast.equal(policyNo)) {
            // referenceNo carries the monthly file suffix in its first four characters and the
            // application key from index 4 on. For example, "4807123456" opens the 4807 files and
            // looks up "123456".
            String yymm = dmmast.get("referenceNo").substring(0, 4);
            Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
            Mrecord dmspo = CFile.opens("dmspouse" + yymm + "@cunderwrite");
            Mrecord dmadd = CFile.opens("dmaddress" + yymm + "@cunderwrite");
            if (!dmapp.equal(dmmast.get("referenceNo").substring(4))) {
              dmapp.close();
              dmspo.close();
              dmadd.close();
              throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmapplication" + yymm), 9);
            }
            rec.set("policyNo", policyNo);
            rec.set("insuredName", DMUtility.getMasterName(policyNo));
            String[] address = DMUtility.getMasterAddress2Line(policyNo);
            rec.set("address1", address[0]);
            rec.set("address2", address[1]);
            rec.set("premium", renew.get("premium"));
            rec.set("totalPremium", renew.get("premium"));
            // set data from dmapplication renew
            rec.set("idNo", dmapp.get("idNo"));
            rec.set("occupation", dmapp.get("occupation"));
            // Age is computed from the person's birth date to the renewal effective date instead
            // of being copied from the application.
            rec.set("insuredAge",
                Insure.getAge(person.get("birthDate"), renew.get("effectiveDate")));
            rec.set("effectiveDate", renew.get("effectiveDate"));
            rec.set("policyDate", renew.get("effectiveDate"));
            rec.set("payDate", renew.get("effectiveDate"));
            // The due date keeps the month and day of the effective date and takes its
            // four-character year through M.inc.
            rec.set("dueDate", M.inc(renew.get("effectiveDate").substring(0, 4))
                + renew.get("effectiveDate").substring(4));
            rec.set("licenseNo", dmapp.get("licenseNo"));
            rec.set("saleName", dmapp.get("saleName"));
            rec.set("agentCode", dmapp.get("agent"));
            rec.set("branch", dmapp.get("branch"));
            rec.set("planType", dmapp.get("planType"));
            rec.set("rpNo", dmapp.get("rpNo"));
            rec.set("planCode", dmapp.get("planCode"));
            rec.set("applicationNo", dmapp.get("applicationNo"));
            rec.set("mode", dmapp.get("mode"));
            rec.set("lifeSum", dmapp.get("lifeSum"));
            rec.set("yymm", yymm);
            rec.set("insureYear", "01");
            // year is the current year minus the year of the original policy's effective date,
            // fitted to two characters and then passed through M.inc. For example, a 2005 policy
            // printed in 2007 gives "02" before the increment.
            String year = M.setlen(
                M.subnum(DateInfo.sysDate().substring(0, 4), ordmst.get("effectiveDate").substring(
                    0, 4)), 2);
            year = M.inc(year);
            rec.set("year", year);
            rec.set("creditNo", dmapp.get("creditNo"));
            if (dmapp.get("spouse").charAt(0) == 'Y') {
              if (dmspo.equal(dmapp.get("applicationNo")))
                rec.set("spouseName", DMUtility.preNameFormat(dmspo.get("preName"))
                    + dmspo.get("firstName") + " " + dmspo.get("lastName"));
            }
            System.out.println("policyNo:" + rec.get("policyNo") + "spouseName:"
                + rec.get("spouseName"));

            Vector vben = DMUtility.getMasterBeneficiary(policyNo);
            System.out.println("searchBeneficiary " + policyNo + " size = " + vben.size());
            String ben = "";
            // Each trimmed beneficiary name is appended with a trailing space only if the joined
            // text stays within 150 characters. For example, 140 characters so far plus a
            // 12-character name gives 152, so that name is dropped, but a later shorter name can
            // still fit.
            for (int i = 0; i < vben.size(); i++) {
              String strBen = ((String) vben.elementAt(i)).trim();
              System.out.println(policyNo + ":" + strBen);
              if ((ben + strBen).length() <= 150)
                ben = ben + strBen + " ";
              System.out.println("beneficiary:" + ben);
            }
            rec.set("beneficiary", ben);

            dmapp.close();
            dmspo.close();
            dmadd.close();
          }
          else
            throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmmaster"), 9);
        }
        else
          throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + ordmst.get("policyNo")
              + M.stou(" นี้ในแฟ้มข้อมูล บุคคล"), 9);
      }
      else
        throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + ordmst.get("policyNo")
            + M.stou(" นี้ในแฟ้มข้อมูล บุคคล"), 9);
    }
    else
      throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + policyNo
          + M.stou(" นี้ในแฟ้มข้อมูล หลัก"), 9);
    }
    finally {
      dmmast.close();
      name.close();
      person.close();
      ordmst.close();
    }
    System.out.println("finish search---:return rec");
    return rec;
  }

  /**
   * Builds a new-policy PA record from the monthly application files. Name, address and premium
   * come from the master policy when DMUtility finds one, otherwise from the application and its
   * address row. A missing application or a missing fallback address throws RteException with code
   * 9.
   */
  Record paPrintingData(String yymm, String appno) throws Exception {
    Record rec = new Rtemp(field, flen);
    rec.set(' ');
    int step = 0;
    // connect files
    Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
    Mrecord dmspo = CFile.opens("dmspouse" + yymm + "@cunderwrite");
    Mrecord dmadd = CFile.opens("dmaddress" + yymm + "@cunderwrite");
    Mrecord dmrid = CFile.opens("dmrider" + yymm + "@cunderwrite");
    // search application
    if (dmapp.equal(appno)) {
      Record ordmst = DMUtility.getMasterByPolicy(dmapp.get("policyNo"));
      String insName = "";
      String[] addr = new String[2];
      String premium = "";
      if (ordmst != null) {
        insName = DMUtility.getMasterName(dmapp.get("policyNo"));
        addr = DMUtility.getMasterAddress2Line(dmapp.get("policyNo"));
        premium = DMUtility.getMasterPremium(ordmst.get("policyNo"), ordmst.get("payPeriod"));
      }
      else {
        // The fallback address is keyed by the application number followed by "1".
        if (dmadd.equal(appno + "1"))
          addr = AddressFnc.format2LineAddress(dmadd.get("address"), dmadd.get("tumbon"), dmadd
              .get("zipCode"));
        else
          throw new RteException("Address not found in dmaddress" + yymm + " applicationNo="
              + appno, 9);
        insName = DMUtility.preNameFormat(dmapp.get("preName")) + dmapp.get("firstName") + " "
            + dmapp.get("lastName");
        premium = dmapp.get("riderPremium");
      }
      rec.set("policyNo", dmapp.get("policyNo"));
      rec.set("insuredName", insName);
      rec.set("address1", addr[0]);
      rec.set("address2", addr[1]);
      rec.set("premium", premium);
      rec.set("totalPremium", premium);

      String planCode = dmapp.get("planCode");
      // totalPremium is recomputed from riderPremium: times 2 for mode '0', and times 12 for mode
      // '1' on plans whose second letter is B or C. For example, mode '1', plan DB and
      // riderPremium 150 give 1800, fitted to nine characters. Other cases keep the premium set
      // above.
      if (dmapp.get("mode").charAt(0) == '0')
        rec.set("totalPremium", M.setlen(M.multiply(dmapp.get("riderPremium"), "0002", 0), 9));
      else if (dmapp.get("mode").charAt(0) == '1'
          && (planCode.charAt(1) == 'B' || planCode.charAt(1) == 'C'))
        rec.set("totalPremium", M.setlen(M.multiply(dmapp.get("riderPremium"), "0012", 0), 9));
      // set data from dmapplication
      rec.set("idNo", dmapp.get("idNo"));
      rec.set("occupation", dmapp.get("occupation"));
      rec.set("insuredAge", dmapp.get("insuredAge"));
      // get beneficiary
      String[] ben = { "", "" };
      // Beneficiary names and relationships come from the monthly dmbeneficiary file, not from the
      // master policy.
      ben = getBeneficiary(yymm, appno);
      rec.set("beneficiary", ben[0]);
      rec.set("relationship", ben[1]);

      rec.set("effectiveDate", dmapp.get("effectiveDate"));
      rec.set("policyDate", dmapp.get("effectiveDate"));
      rec.set("payDate", dmapp.get("effectiveDate"));
      rec.set("dueDate", M.inc(dmapp.get("effectiveDate").substring(0, 4))
          + dmapp.get("effectiveDate").substring(4));
      rec.set("licenseNo", dmapp.get("licenseNo"));
      rec.set("saleName", dmapp.get("saleName"));
      rec.set("agentCode", dmapp.get("agent"));
      rec.set("branch", dmapp.get("branch"));
      rec.set("planType", dmapp.get("planType"));
      rec.set("rpNo", dmapp.get("rpNo"));
      rec.set("planCode", dmapp.get("planCode"));
      rec.set("lifeSum", dmapp.get("lifeSum"));
      rec.set("applicationNo", appno);
      rec.set("yymm", yymm);
      rec.set("insureYear", "01");
      rec.set("year", "01");
      rec.set("creditNo", dmapp.get("creditNo"));
      rec.set("mode", dmapp.get("mode"));
      if (dmapp.get("spouse").charAt(0) == 'Y') {
        if (dmspo.equal(appno))
          rec.set("spouseName", DMUtility.preNameFormat(dmspo.get("preName")) + dmspo.get("firstName")
              + " " + dmspo.get("lastName"));
      }
      System.out.println("paPrinting PolicyNo:" + rec.get("policyNo") + " PlanCode:"
          + rec.get("planCode"));
    }
    else
      throw new RteException("Application not found in PASSURED", 9);
    // close and return
    dmapp.close();
    dmspo.close();
    dmadd.close();
    dmrid.close();
    return rec;
  }

  /**
   * Lists queue entries in dmindprintq marked 'P' in reserve, building full records from the
   * monthly application and address files, or blanks those marks when option is '2'. Each loop is
   * gated by its own option test, so only one of them runs per call.
   */
  Vector indPolicy(String flag, String option) throws Exception {
    Vector vRec = new Vector();
    int step = 0;
    Mrecord indq = CFile.opens("dmindprintq@cunderwrite");
    CFile.opens("dmmaster@cunderwrite");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord person = CFile.opens("person@mstperson");
    Mrecord indmast = CFile.opens("indmast@mstpolicy");
    boolean st = option.charAt(0) == '1' && indq.first();
    while (st) {
      System.out.println("dmprintind " + indq.get("policyNo"));
      System.out.println("dmprintind " + indq.get("reserve"));
      // Entries without a 'P' mark, including the 'C' cash-value entries, are skipped here.
      if (indq.get("reserve").charAt(0) != 'P') {
        System.out.println("dmprintind reserve" + indq.get("policyNo"));
        st = indq.next();
        continue;
      }
      Record rec = new Rtemp(field, flen);
      rec.set(' ');
      String yymm = indq.get("yymm");
      Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
      Mrecord dmadd = CFile.opens("dmaddress" + yymm + "@cunderwrite");
      // An application missing from its monthly file throws and aborts the whole listing, unlike a
      // missing address, which leaves both address lines empty.
      if (dmapp.equal(indq.get("applicationNo"))) {
        rec.set("policyNo", indq.get("policyNo"));
        // set name
        rec.set("insuredName", DMUtility.preNameFormat(indq.get("preName")) + indq.get("firstName")
            + " " + indq.get("lastName"));
        System.out.println("PrintIND---------insuredName:" + rec.get("insuredName"));
        // set address
        String[] address = { "", "" };
        if (dmadd.equal(indq.get("applicationNo") + "1"))
          address = AddressFnc.format2LineAddress(dmadd.get("address"), dmadd.get("tumbon"),
              dmadd.get("zipCode"));
        rec.set("address1", address[0]);
        rec.set("address2", address[1]);

        System.out.println("PrintIND---------address 1:" + address[0]);
        System.out.println("PrintIND---------address 2:" + address[1]);

        // set data from dmapplication
        rec.set("idNo", dmapp.get("idNo"));
        rec.set("premium", indq.get("premium"));
        // totalPremium is the queue premium multiplied by firstPay, fitted to nine characters.
        rec.set("totalPremium", M.setlen(M
            .multiply(indq.get("premium"), indq.get("firstPay"), 0), 9));
        System.out.println("PrintIND---------totalPremium:" + rec.get("totalPremium"));

        rec.set("occupation", dmapp.get("occupation"));
        rec.set("insuredAge", dmapp.get("insuredAge"));
        rec.set("effectiveDate", dmapp.get("effectiveDate"));
        rec.set("policyDate", dmapp.get("effectiveDate"));
        rec.set("payDate", dmapp.get("policyDate"));
        rec.set("dueDate", dmapp.get("dueDate"));
        rec.set("licenseNo", dmapp.get("licenseNo"));
        rec.set("saleName", dmapp.get("saleName"));
        rec.set("agentCode", dmapp.get("agent"));
        rec.set("branch", dmapp.get("branch"));
        rec.set("planType", dmapp.get("planType"));
        rec.set("rpNo", dmapp.get("rpNo"));
        rec.set("planCode", dmapp.get("planCode"));
        rec.set("applicationNo", dmapp.get("applicationNo"));
        rec.set("mode", dmapp.get("mode"));
        rec.set("lifeSum", dmapp.get("lifeSum"));
        rec.set("yymm", yymm);
        rec.set("insureYear", "01");
        rec.set("year", "1");
        rec.set("creditNo", dmapp.get("creditNo"));
        // get beneficiary
        String[] ben = { "", "" };
        System.out.println("PrintIND---------before getBeneficiary");
        ben = getBeneficiary(yymm, dmapp.get("applicationNo"));
        System.out.println("PrintIND---------beneficiary:" + ben[0] + " " + ben[1]);
        rec.set("beneficiary", ben[0]);
        rec.set("relationship", ben[1]);
        rec.set("firstPay", indq.get("firstPay"));
        // When the policy exists in indmast, the master address replaces the dmaddress lines. Its
        // name and person records must then exist, or RteException with code 9 is thrown.
        if (indmast.equal(indq.get("policyNo"))) {
          Vector vben = DMUtility.getMasterBeneficiary(indmast.get("policyNo"));
          System.out.println("searchBeneficiary " + indmast.get("policyNo") + " size = "
              + vben.size());
          String sben = "";
          for (int i = 0; i < vben.size(); i++) {
            String strBen = ((String) vben.elementAt(i)).trim();
            System.out.println(indmast.get("policyNo") + ":" + strBen);
            if ((ben + strBen).length() <= 150)
              sben = sben + strBen + " ";
            System.out.println("beneficiary:" + ben);
          }
          address = DMUtility.getMasterAddress2Line(indmast.get("policyNo"));
          rec.set("address1", address[0]);
          rec.set("address2", address[1]);
          if (!name.equal(indmast.get("nameID")))
            throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + indmast.get("policyNo")
                + M.stou(" นี้ในแฟ้มข้อมูล บุคคล"), 9);
          else if (!person.equal(name.get("personID")))
            throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + indmast.get("policyNo")
                + M.stou(" นี้ในแฟ้มข้อมูล บุคคล"), 9);
        }
        vRec.addElement(rec.getBytes());
      }
      else
        throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmapplication" + yymm), 9);
      dmapp.close();
      dmadd.close();
      st = indq.next();
    }
    // Runs only when option is '2'. It blanks reserve on 'P' entries so the 'C' entries used by
    // cashValueInd stay queued, and it deletes nothing.
    st = option.charAt(0) == '2' && indq.first();
    while (st) {
      // Clearing blanks reserve only on the 'P' queue records, so the 'C' entries used for cash
      // value are kept.
      if (indq.get("reserve").charAt(0) == 'P') {
        indq.set("reserve", "");
        indq.update();
      }
      st = indq.next();
    }
    return vRec;
  }

  /**
   * Collects beneficiaries for one application from the monthly dmbeneficiary file, starting at
   * the first key not below appno and continuing while the first six characters of applicationNo
   * match. Element 0 joins the names with commas. Element 1 joins the distinct non-blank
   * relationship names with the M.stou separator. With no matching row both stay empty.
   */
  String[] getBeneficiary(String yymm, String appno) throws Exception {
    String[] benef = { "", "" };
    String benT = "";
    String relT = "";
    Mrecord dmbef = CFile.opens("dmbeneficiary" + yymm + "@cunderwrite");
    boolean status = dmbef.equalGreat(appno)
        && M.match(6, dmbef.get("applicationNo"), 0, appno, 0);
    int idx = 0;
    while (status) {
      benT = DMUtility.preNameFormat(dmbef.get("preName")) + dmbef.get("firstName") + " "
          + dmbef.get("lastName");
      relT = RelationshipCode.getRelationshipName(dmbef.get("relationshipCode"));
      if (idx == 0) {
        benef[0] = benT;
        // A relationship already present in the text is not added again, so two beneficiaries who
        // are both children yield that relationship once.
        if ((relT.trim().length() > 0) && (benef[1].indexOf(relT) < 0))
          benef[1] = relT;
      }
      else {
        benef[0] = benef[0] + "," + benT;
        if ((relT.trim().length() > 0) && (benef[1].indexOf(relT) < 0))
          benef[1] = benef[1] + M.stou("และ") + relT;
      }
      // The loop ends at the end of the file or at the first row belonging to another application,
      // which relies on rows being ordered by application number.
      status = dmbef.next() && M.match(6, dmbef.get("applicationNo"), 0, appno, 0);
      idx++;
    }
    dmbef.close();
    return benef;
  }

}
