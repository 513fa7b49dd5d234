/*
 * Reads print queues and policy files for direct-marketing policies and turns matching entries
 * into fixed-width print records, or clears them once printing is done. result dispatches on the
 * numeric flag to one method per queue family: ordinary and cash-value entries in
 * printlife/xprintlife, individual entries in dmindprintq, and new and renewal personal-accident
 * entries in paprintq and dmrenewpa<year>. Option '1' builds one Rtemp record per selected entry
 * from the field/flen layout and returns its bytes. Any other option runs that family's clean-up
 * branch and returns an empty Vector. Beneficiary text for every personal-accident and individual
 * record comes from getBeneficiary, which reads the person master first and falls back to the
 * direct-marketing beneficiary file.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Masic;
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

/**
 *   File Maintenance:  SearchPrintPolicy.java
 *          Function: search policies for printing
 *    (flag,option) = (1 or 2,1) ordinary policies with policyFlag 1 (1: printlife, 2: xprintlife)
 *                  = (1 or 2,2) set policyFlag to 0, delete records whose policy and cashvalue flags are both 0
 *                  = (3 or 4,1) cashvalue policies (3: printlife, 4: xprintlife)
 *                  = (3 or 4,2) set cvFlag to 0, delete records whose policy and cashvalue flags are both 0
 *                  = (5,1) all payaccident DE/DC2/DC3 Policy
 *                  = (6,1) all payaccident DB/DC Policy
 *                  = (7,1) all payaccident DF Policy
 *                  = (5..7,2) delete the policies from paprintq
 *                  = (8,1) all renewal payaccident DE/DC2/DC3 Policy
 *                  = (9,1) all renewal payaccident DB/DC Policy
 *                  = (10,1) all renewal payaccident DF Policy
 *                  = (8..10,2) update pFlag to 0
 *                  = (11,1) all ind policies from dmindprintq
 *                  = (11,2) delete dmindprintq
 *                  = (12,1) all cashvalue ind only
 *                  = (12,2) delete dmindprintq
 *   Parameter:
 *          String[]{flagValue, optionValue}
 *          flagValue: see above
 *          optionValue: '1' => return Vector of record bytes with the fields of "field"
 *                       '2' => return Vector with Length = 0
 */
public class SearchPrintPolicy extends Mrte {

          /**
           * Output record layout, paired by index with flen: entry i is named field[i] and is
           * flen[i] wide. Every Rtemp built in this class uses these two arrays, so adding,
           * removing or reordering a name without the same change in flen shifts every later field
           * of the returned bytes.
           */
          private static String[] field = {
                                             "policyNo",
                                             "insuredName",
                                             "address1",
                                             "address2",
                                             "idNo",
                                             "insuredAge",
                                             "effectiveDate",
                                             "policyDate",
                                             "payDate",
                                             "dueDate",
                                             "licenseNo",
                                             "saleName",
                                             "agentCode",
                                             "branch",
                                             "mode",
                                             "lifeSum",
                                             "totalPremium",
                                             "premium",
                                             "rpNo",
                                             "planCode",
                                             "planType",
                                             "applicationNo",
                                             "yymm",
                                             "insureYear",
                                             "year",
                                             "occupation",
                                             "creditNo",
                                             "spouseName",
                                             "sex",
                                             "beneficiary",
                                             "relationship",
                                             "soundApp",
                                             "firstPay"
                                             };
          /**
           * Widths for the names in field, index for index; the 33 widths add up to 839. A value
           * longer than its width, such as a beneficiary list over 150, has to fit whatever
           * Rtemp.set does with overlong values.
           */
          private static int[] flen = {
                                     8,
                                     80,
                                     100,
                                     100,
                                     13,
                                     2,
                                     8,
                                     8,
                                     8,
                                     8,
                                     10,
                                     80,
                                     8,
                                     3,
                                     1,
                                     9,
                                     9,
                                     9,
                                     12,
                                     4,
                                     1,
                                     6,
                                     4,
                                     2,
                                     2,
                                     30,
                                     20,
                                     80,
                                     1,
                                     150,
                                     60,
                                     1,
                                     2
                                     };

          /**
           * Accepts only a String array of two elements (flag, option), as checked by CheckParam;
           * result casts without further checks and relies on this.
           */
          public boolean paramOK(Object ob) {
                    return CheckParam.checkStringArray(ob, 2);
          }

          /**
           * Routes the request by the numeric value of the flag. A flag outside 1..12 matches no
           * case and returns the empty Vector created below. The option is passed through
           * unchanged, and each target method decides what a non-'1' option means.
           */
          public Object result(Object ob) throws Exception {
                    String[] str = (String[]) ob;
                    String flag = str[0];
                    String option = str[1];

                    // Stays empty for the clean-up options and for unknown flags, so callers
                    // always receive a Vector, never null.
                    Vector vResult = new Vector();
                    System.out.println("----------SearchPrintPolicy flag = " + flag + " option =" + option);
                    // M.ctoi is needed because flags 10..12 have two digits; the called methods
                    // test flag.charAt(0), which is '1' for "10", "11" and "12" alike.
                    switch (M.ctoi(flag)) {
                              case 1:
                              case 2:
                                        vResult = ordinaryPolicy(flag, option);
                                        break;
                              case 3:
                              case 4:
                                        vResult = cashValue(flag, option);
                                        break;
                              // indPolicy ignores the flag and acts only on option '1' (read) or
                              // '2' (clear the queue); other options return an empty Vector and
                              // change nothing.
                              case 11:
                                        vResult = indPolicy(flag, option);
                                        break;
                              case 5:
                              case 6:
                              case 7:
                                        vResult = paPolicy(flag, option);
                                        break;
                              // Flags 8, 9 and 10 all go to paRenewPolicy, which chooses the plan
                              // family from the flag itself; the separate cases behave
                              // identically.
                              case 8: {
                                        vResult = paRenewPolicy(flag, option);
                                        break;
                              }
                              case 9: {
                                        vResult = paRenewPolicy(flag, option);
                                        break;
                              }
                              case 10: {
                                        vResult = paRenewPolicy(flag, option);
                                        break;
                              }
                              // Only the option is passed: cashValueInd always reads dmindprintq
                              // and needs no flag.
                              case 12: {
                                        vResult = cashValueInd(option);
                                        break;
                              }
                    }
                    return vResult;
          }

          //method flag = 1 OR 2
          Vector ordinaryPolicy(String flag, String option) throws Exception {
                    // Flag 1 reads printlife and flag 2 reads xprintlife. Option '1' returns a
                    // full print record for each entry whose policyFlag is '1' and whose receipt
                    // number starts with a letter; any other option clears policyFlag on every
                    // entry and deletes those that no longer have any pending flag.
                    Vector vRec = new Vector();
                    // Only '1' selects printlife; any other first character, normally '2', selects
                    // xprintlife.
                    String fName = flag.charAt(0) == '1' ? "printlife" : "xprintlife";
                    Mrecord rec = CFile.opens(fName + "@cunderwrite");
                    boolean status = false;
                    // rec.first() both positions the cursor and reports whether the file has any
                    // record; an empty file skips both loops and returns an empty Vector.
                    status = rec.first();
                    Record sRec;

                    if (option.charAt(0) == '1') { //request data
                              while (status) {
                                        // Entries whose receipt number starts with a digit are
                                        // skipped before any other test; the letter check below
                                        // additionally needs a first character of 'A' or above.
                                        if (Character.isDigit(rec.get("receiptNo").charAt(0))) {
                                                  status = rec.next();
                                                  continue;
                                        }
                                        System.out.println("policyFlag:" + rec.get("policyFlag") + "rpNo:" + rec.get("receiptNo"));
                                        if ((rec.get("policyFlag").charAt(0) == '1')
                                         && (rec.get("receiptNo").charAt(0) >= 'A' )) {
                                                  // A new Rtemp per entry, so each element of vRec
                                                  // holds the bytes of one independent record.
                                                  sRec = new Rtemp(field, flen);
                                                  sRec.set("policyNo", rec.get("policyNo")); //policyNo
                                                  sRec.set("insuredName", rec.get("insuredName")); //name
                                                  sRec.set("address1", rec.get("address1")); //address1
                                                  sRec.set("address2", rec.get("address2")); //address2
                                                  sRec.set("idNo", rec.get("idNo")); //idNo
                                                  sRec.set("insuredAge", rec.get("insuredAge")); //Age
                                                  sRec.set("effectiveDate", rec.get("effectiveDate"));
												  sRec.set("policyDate", rec.get("policyDate"));
                                                  sRec.set("payDate", rec.get("payDate"));
                                                  sRec.set("dueDate", rec.get("dueDate"));
                                                  sRec.set("licenseNo", rec.get("licenseNo")); //licenseNo
                                                  sRec.set("saleName", rec.get("saleName")); //salename
                                                  sRec.set("agentCode", rec.get("agentCode")); //agent code
                                                  sRec.set("branch", rec.get("branch")); //branch number
                                                  sRec.set("mode", rec.get("mode"));
                                                  sRec.set("lifeSum", rec.get("lifeSum")); //sum insured
                                                  // Source field names differ from the output names
                                                  // here: totalPaid becomes totalPremium and totalPrem
                                                  // becomes premium.
                                                  sRec.set("totalPremium", rec.get("totalPaid")); //totalPremium
                                                  sRec.set("premium", rec.get("totalPrem")); //Premium
                                                  sRec.set("rpNo", rec.get("receiptNo")); //Rp_No
                                                  sRec.set("planCode", rec.get("planCode")); //PlanCode
                                                  // Fields with no source in printlife are set to
                                                  // empty strings, and year is fixed at "01" for these
                                                  // first-year prints.
                                                  sRec.set("planType", ""); //Plan type
                                                  sRec.set("applicationNo", rec.get("applicationNo")); //ApplicationNo
                                                  sRec.set("yymm", rec.get("yymm")); //YYMM
                                                  sRec.set("insureYear", rec.get("insYear")); //Insurance year
                                                  sRec.set("year", "01");
                                                  sRec.set("occupation", ""); //occupation
                                                  sRec.set("creditNo", "");
                                                  sRec.set("spouseName", "");
                                                  sRec.set("sex", rec.get("sex")); //sex
                                                  //beneficiary
                                                  sRec.set("beneficiary", "");
                                                  sRec.set("relationship", "");
                                                  sRec.set("soundApp", rec.get("soundApp")); //soundApp
                                                  // firstPay is forced to the two-character width that
                                                  // flen gives it before it is stored.
                                                  sRec.set("firstPay", M.setlen(rec.get("firstPay"),2));
                                                  // Only the byte image is kept; the Record object
                                                  // itself is not returned.
                                                  vRec.addElement(sRec.getBytes());
                                        }
                                        status = rec.next();
                              }
                    } else {
                              // Clean-up branch: every entry in the file is visited, not only
                              // those with policyFlag '1'.
                              while (status) {
                                        System.out.println("policyNo:" + rec.get("policyNo"));
                                        // Because policyFlag has just been set to "0", the test
                                        // below depends only on cvFlag: an entry is deleted when
                                        // its cash-value print is also done, otherwise it is
                                        // rewritten with the cleared flag.
                                        rec.set("policyFlag", "0");
                                        if (rec.get("policyFlag").charAt(0) == '0'
                                         && rec.get("cvFlag").charAt(0) == '0') {
                                                  rec.delete();
                                        } else {
                                                  rec.update();
                                        }
                                        // The cursor moves on with next() after both delete() and
                                        // update().
                                        status = rec.next();
                              }
                    }
                    // The file is closed on both branches before returning; an exception thrown
                    // earlier would leave it open.
                    rec.close();
                    return vRec;
          }

          //method flag = 3 OR 4
          Vector cashValue(String flag, String option) throws Exception {
                    // Flag 3 reads printlife and flag 4 reads xprintlife. Option '1' returns a
                    // short record (policy number, plan code, age, sex) for every entry whose
                    // cvFlag is '1'; any other option clears cvFlag on every entry and deletes
                    // those whose policyFlag is also '0'.
                    Vector vRec = new Vector();
                    String fName = flag.charAt(0) == '3' ? "printlife" : "xprintlife";
                    Mrecord rec = CFile.opens(fName + "@cunderwrite");
                    boolean status = false;
                    status = rec.first();
                    Record sRec;
                    if (option.charAt(0) == '1') { //request data
                              while (status) {
                                        // Entries whose cash-value flag is anything other than '1'
                                        // are skipped without building a record.
                                        if (rec.get("cvFlag").charAt(0) != '1') {
                                                  status = rec.next();
                                                  continue;
                                        }
                                        sRec = new Rtemp(field, flen);
                                        // Fills the whole record with spaces first, because only
                                        // four fields are set after this and the rest must not
                                        // carry stale content.
                                        sRec.set(' '); //blank
                                        sRec.set("policyNo", rec.get("policyNo"));
                                        sRec.set("planCode", rec.get("planCode"));
                                        sRec.set("insuredAge", rec.get("insuredAge"));
                                        sRec.set("sex", rec.get("sex"));
                                        vRec.addElement(sRec.getBytes());
                                        status = rec.next();
                              }
                    } else {
                              while (status) {
                                        // Mirrors the ordinaryPolicy clean-up: cvFlag is cleared
                                        // unconditionally, so whether an entry is deleted or
                                        // updated depends only on its existing policyFlag.
                                        rec.set("cvFlag", "0");
                                        if (rec.get("policyFlag").charAt(0) == '0'
                                         && rec.get("cvFlag").charAt(0) == '0')
                                                  rec.delete();
                                        else
                                                  rec.update();
                                        status = rec.next();
                              }
                    }
                    rec.close();
                    return vRec;
          }

          //method flag = 12
          Vector cashValueInd(String option) throws Exception {
                    // Builds cash-value records for the individual queue dmindprintq. Each queued
                    // policy is looked up in dmmaster, whose referenceNo starts with the
                    // four-character yymm that names the monthly dmapplication file. Only entries
                    // found in both files produce a record, holding policy number, plan code, age
                    // and sex. Any option other than '1' deletes every queue entry.
                    Vector vRec = new Vector();
                    Mrecord rec = CFile.opens("dmindprintq@cunderwrite");
                    Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
                    Mrecord dmapp = null;
                    boolean status = false;
                    status = rec.first();
                    Record sRec;
                    // A queue entry missing from dmmaster, or from its dmapplication file, is
                    // skipped silently rather than raising an error.
                    if (option.charAt(0) == '1') { //request data
                              while (status) {
                                        sRec = new Rtemp(field, flen);
                                        sRec.set(' '); //blank
                                        sRec.set("policyNo", rec.get("policyNo"));
                                        sRec.set("planCode", rec.get("planCode"));
                                        if (dmmast.equal(rec.get("policyNo"))) {
                                                  // The monthly file name comes from the first four
                                                  // characters of referenceNo; a new file is opened
                                                  // for each matching queue entry.
                                                  dmapp = CFile.opens("dmapplication" + dmmast.get("referenceNo").substring(0, 4) + "@cunderwrite");
                                                  // Switches dmapplication to key 1 before the lookup,
                                                  // because the search below is by policy number
                                                  // rather than by the file's first key.
                                                  dmapp.start(1);
                                                  if (dmapp.equal(rec.get("policyNo"))) {
                                                            sRec.set("insuredAge", dmapp.get("insuredAge"));
                                                            sRec.set("sex", dmapp.get("sex"));
                                                            vRec.addElement(sRec.getBytes());
                                                  }
                                        }
                                        status = rec.next();
                              }
                    } else {
                              // Deletes each record and moves on with next(); unlike the option
                              // '1' branch, no dmmaster lookup is made.
                              while (status) {
                                        rec.delete();
                                        status = rec.next();
                              }
                    }
                    rec.close();
                    return vRec;
          }

          //method flag = 5 OR 6 or 7
          Vector paPolicy(String flag, String option) throws Exception {
                    // New personal-accident prints from paprintq: flag 5 selects plans DE, DC2 and
                    // DC3, flag 6 selects DB and DC, and flag 7 selects DF. Option '1' scans from
                    // the flag's starting plan code and builds a full record for each pending
                    // entry through paPrintingData(yymm, applicationNo). Any other option deletes
                    // the flag's entries from the queue.
                    Vector vRec = new Vector();
                    String planCode = "";
                    // Sets the key where the scan starts: "DC2" for flag 5, "DB" for flag 6, "DF"
                    // for flag 7; any other flag keeps the empty string.
                    if (flag.charAt(0) == '5') planCode = "DC2";
                    else if (flag.charAt(0) == '6') planCode = "DB";
                    if (flag.charAt(0) == '7') planCode = "DF";
                    Mrecord que = CFile.opens("paprintq@cunderwrite");
                    System.out.println("flag:" + flag);
                    System.out.println("planCode:" + planCode);
                    // great positions the queue cursor by planCode, so the file is read in key
                    // order from the first plan code of the family instead of from the start.
                    boolean status = que.great(planCode);
                    // Reads on to the end of the file from the start position; entries of other
                    // plan families met on the way fail every condition below and are only
                    // skipped.
                    if (option.charAt(0) == '1') { //request data
                              while (status) {
                                        // Flag 5 also needs a receipt number that M.itis does not
                                        // report as '0'; flags 6 and 7 have no receipt test.
                                        if ((flag.charAt(0) == '5')
                                         && (que.get("pflag").charAt(0) == '1')
                                         && (que.get("planCode").compareTo("DE") == 0 || que.get("planCode").compareTo("DC2") == 0 || que.get("planCode").compareTo("DC3") == 0)
                                         && !M.itis(que.get("receiptNo"), '0')) {
                                                  Record padat = paPrintingData(que.get("yymm"), que.get("applicationNo"));
                                                  vRec.addElement(padat.getBytes());
                                        } else if ((flag.charAt(0) == '6') //DB
                                         && (que.get("pflag").charAt(0) == '1')
                                         && (que.get("planCode").trim().compareTo("DB") == 0 || que.get("planCode").trim().compareTo("DC") == 0)) {
                                                  Record padat = paPrintingData(que.get("yymm"), que.get("applicationNo"));
                                                  vRec.addElement(padat.getBytes());
                                                  System.out.println("------->>>>>add policyNo:" + que.get("policyNo") + " planCode:" + que.get("planCode"));
                                        } else if ((flag.charAt(0) == '7') //DF
                                         && (que.get("pflag").charAt(0) == '1')
                                         && (que.get("planCode").compareTo("DF") == 0)) {
                                                  Record padat = paPrintingData(que.get("yymm"), que.get("applicationNo"));
                                                  vRec.addElement(padat.getBytes());
                                        }
                                        status = que.next();
                              }
                    } else { //delete from queue
                              // Deletion loop that relies on key order: after each delete the
                              // cursor is placed again with great(planCode), and the first entry
                              // that does not match ends the loop, so matching entries stored
                              // after a non-matching one stay in the queue.
                              while (status) {
                                        // For flag 5, entries are matched on length 2 against
                                        // "DC2" and against "DE", and entries whose receipt number
                                        // M.itis reports as '0' are left in place; the pflag value
                                        // is not tested here.
                                        if ((flag.charAt(0) == '5')
                                         && (M.match(2, que.get("planCode"), 0, planCode, 0) || M.match(2, que.get("planCode"), 0, "DE", 0))
                                         && !M.itis(que.get("receiptNo"), '0')) {
                                                  que.delete();
                                                  status = que.great(planCode);
                                        } else if ((flag.charAt(0) == '7')
                                         && M.match(2, que.get("planCode"), 0, planCode, 0)) {
                                                  que.delete();
                                                  status = que.great(planCode);
                                        } else if ((flag.charAt(0) == '6')
                                         && (que.get("planCode").trim().compareTo("DB") == 0 || que.get("planCode").trim().compareTo("DC") == 0)) {
                                                  que.delete();
                                                  status = que.great(planCode);
                                        } else
                                                  status = false;
                              }
                    }
                    // The queue is closed once on both branches; paPrintingData opens its own
                    // files for each record.
                    que.close();
                    return vRec;
          }

          //renewal DE/DC2/DC3 only (flag = 8)
          Vector paRenewPolicyDE(String flag, String option) throws Exception {
                    System.out.println("---SearchPrintPolicy--- in paRenewPolicyDE");
                    // Collects renewal DE/DC2/DC3 records from dmrenewpa for the current and the
                    // previous year, or on any option other than '1' sets pFlag to "0" on all of
                    // them. Its selection is the flag '8' branch of paRenewPolicy.
                    Vector vRec = new Vector();
                    // The renewal file name takes the year from the first four characters of the
                    // system date.
                    String yyyy = DateInfo.sysDate().substring(0, 4);
                    System.out.println("yyyy:" + yyyy);
                    // Two passes: the first reads the current year's renewal file, the second the
                    // previous year's, after yyyy is decremented at the end of the pass.
                    for (int i = 0; i < 2; i++) {
                              Mrecord que = CFile.opens("dmrenewpa" + yyyy + "@cunderwrite");
                              System.out.println("---SearchPrintPolicy--- in paRenewPolicyDE open renew");

                              System.out.println("flag:" + flag);
                              boolean status = que.first();
                              if (option.charAt(0) == '1') { //request data
                                        while (status) {
                                                  if (flag.charAt(0) == '8'
                                                   && que.get("pFlag").charAt(0) == '1'
                                                   && (que.get("planCode").trim().compareTo("DE") == 0 || que.get("planCode").trim().compareTo("DC2") == 0 || que.get("planCode").trim().compareTo("DC3") == 0)) {
                                                            Record padat = paPrintingData(que);
                                                            vRec.addElement(padat.getBytes());
                                                  }
                                                  status = que.next();
                                        }
                              } else { //update status
                                        while (status) {
                                                  if (flag.charAt(0) == '8' && (que.get("planCode").trim().compareTo("DE") == 0 || que.get("planCode").trim().compareTo("DC2") == 0 || que.get("planCode").trim().compareTo("DC3") == 0)) {
                                                            que.set("pFlag", "0");
                                                            que.update();
                                                  }
                                                  status = que.next();
                                        }
                              }
                              que.close();
                              yyyy = M.dec(yyyy);
                    }
                    System.out.println("---SearchPrintPolicy--- in paRenewPolicyDE call paPrintingData Finish ---- Befor return");
                    return vRec;
          }

          //method flag = 8 OR 9 or 10
          Vector paRenewPolicy(String flag, String option) throws Exception {
                    String planCode = "";
                    // Renewal personal-accident prints from the dmrenewpa file of the current and
                    // the previous year: flag 8 selects DE, DC2 and DC3, flag 9 selects DB and DC,
                    // and flag 10 selects DF. Option '1' builds a record through
                    // paPrintingData(renew) for each entry whose pFlag is '1'. Any other option
                    // sets pFlag to "0" on every entry of the family, whatever its current value.
                    Vector vRec = new Vector();
                    // yyyy starts as the four-character year of the system date and is decremented
                    // at the end of each pass, so both years' files are read.
                    String yyyy = DateInfo.sysDate().substring(0, 4);
                    for (int i = 0; i < 2; i++) {
                              Mrecord que = CFile.opens("dmrenewpa" + yyyy + "@cunderwrite");
                              // Each year's file is read from its first record to its end; unlike
                              // paPolicy, entries are never deleted, only flagged.
                              boolean status = que.first();
                              if (option.charAt(0) == '1') { //request data
                                        while (status) {
                                                  if (flag.charAt(0) == '8'
                                                   && que.get("pFlag").charAt(0) == '1'
                                                   && (que.get("planCode").trim().compareTo("DE") == 0 || que.get("planCode").trim().compareTo("DC2") == 0 || que.get("planCode").trim().compareTo("DC3") == 0)) {
                                                            Record padat = paPrintingData(que);
                                                            vRec.addElement(padat.getBytes());
                                                  } else if (flag.charAt(0) == '9'
                                                   && que.get("pFlag").charAt(0) == '1'
                                                   && (que.get("planCode").trim().compareTo("DB") == 0 || que.get("planCode").trim().compareTo("DC") == 0)) {
                                                            Record padat = paPrintingData(que);
                                                            vRec.addElement(padat.getBytes());
                                                  } else if (M.ctoi(flag) == 10
                                                   && que.get("pFlag").charAt(0) == '1'
                                                   && M.match(2, que.get("planCode"), 0, "DF", 0)) {
                                                            Record padat = paPrintingData(que);
                                                            vRec.addElement(padat.getBytes());
                                                  }
                                                  status = que.next();
                                        }
                              } else { //update status
                                        while (status) {
                                                  if ((flag.charAt(0) == '8' && (que.get("planCode").trim().compareTo("DE") == 0 || que.get("planCode").trim().compareTo("DC2") == 0 || que.get("planCode").trim().compareTo("DC3") == 0))
                                                   || (flag.charAt(0) == '9' && (que.get("planCode").trim().compareTo("DB") == 0 || que.get("planCode").trim().compareTo("DC") == 0))
                                                   || (M.ctoi(flag) == 10 && M.match(2, que.get("planCode"), 0, "DF", 0))) {
                                                            // The flag is cleared and written back with
                                                            // update(), so a later option '1' call for the same
                                                            // family finds nothing for these entries.
                                                            que.set("pFlag", "0");
                                                            que.update();
                                                  }
                                                  status = que.next();
                                        }
                              }
                              que.close();
                              yyyy = M.dec(yyyy);
                    }
                    return vRec;
          }

          Record paPrintingData(Record renew) throws Exception {
                    // Builds a full print record for one renewal entry. It looks the policy up in
                    // ordmast, checks its name and person links, then finds dmmaster and, through
                    // the referenceNo prefix, the monthly dmapplication, dmspouse and dmaddress
                    // files. Each failed lookup throws RteException with code 9 and produces no
                    // record.
                    Record rec = new Rtemp(field, flen);
                    rec.set(' ');
                    int step = 0;
                    String insAge;
                    String yymm;
                    String year;
                    String[] ben = new String[]{"", ""};
                    String policyNo = null;
                    policyNo = renew.get("policyNo");
                    Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
                    // name and person are used only to check that the policy's insured exists; the
                    // name printed comes from DMUtility.getMasterName.
                    Mrecord name = CFile.opens("name@mstperson");
                    Mrecord person = CFile.opens("person@mstperson");
                    Mrecord ordmst = CFile.opens("ordmast@mstpolicy");
                    Mrecord credit = CFile.opens("dmcreditcard@cunderwrite");
                    Mrecord family = CFile.opens("dmfamily@cunderwrite");

                    if (!ordmst.equal(policyNo)) {
                              throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + policyNo + M.stou(" นี้ในแฟ้มข้อมูล หลัก"), 9);
                    }

                    // Both links must resolve: nameID from ordmast to the name file, then personID
                    // from name to person.
                    if (!(name.equal(ordmst.get("nameID")) && person.equal(name.get("personID")))) {
                              throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + ordmst.get("policyNo") + M.stou(" นี้ในแฟ้มข้อมูล บุคคล"), 9);
                    }

                    if (!dmmast.equal(policyNo)) {
                              throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmmaster"), 9);
                    }

                    // referenceNo holds the four-character yymm of the monthly files followed by
                    // the key of the application within dmapplication<yymm>, so it is split at
                    // position 4.
                    yymm = dmmast.get("referenceNo").substring(0, 4);
                    Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
                    Mrecord dmspo = CFile.opens("dmspouse" + yymm + "@cunderwrite");
                    Mrecord dmadd = CFile.opens("dmaddress" + yymm + "@cunderwrite");

                    if (!dmapp.equal(dmmast.get("referenceNo").substring(4))) {
                              throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmapplication" + yymm), 9);
                    }

                    rec.set("policyNo", policyNo);
                    rec.set("insuredName", DMUtility.getMasterName(policyNo));

                    String[] address = DMUtility.getMasterAddress2Line(policyNo);
					System.out.println("address1:"+address[0]);
					System.out.println("address2:"+address[1]);					
                    rec.set("address1", address[0]);
                    rec.set("address2", address[1]);
                    // Both premium fields take the renewal premium, so unlike the new-business
                    // overload no mode multiplier is applied here.
                    rec.set("premium", renew.get("premium"));
                    rec.set("totalPremium", renew.get("premium"));
                    rec.set("idNo", dmapp.get("idNo"));
                    rec.set("occupation", dmapp.get("occupation"));

                    // entry age plus the years paid, minus one
                    insAge = M.addnum(ordmst.get("insuredAge"), ordmst.get("payPeriod").substring(0, 2));
                    // Worked case: insuredAge "35" with payPeriod starting "05" gives 40 from
                    // addnum, 39 after dec, stored as the two characters "39".
                    insAge = M.setlen(M.dec(insAge), 2);
                    rec.set("insuredAge", insAge);

                    rec.set("effectiveDate", renew.get("effectiveDate"));
					rec.set("policyDate", renew.get("effectiveDate"));
                    rec.set("payDate", renew.get("effectiveDate"));
					// Next due date is the effective date with its four-character year increased
					// by one and the remaining characters kept.
					rec.set("dueDate", M.inc(renew.get("effectiveDate").substring(0, 4)) + renew.get("effectiveDate").substring(4));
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
                    // Policy year counts from the original effective year in ordmast: a difference
                    // of 3 becomes "03" after setlen and "04" after inc, so the first year prints
                    // as "01".
                    year = M.subnum(DateInfo.sysDate().substring(0, 4), ordmst.get("effectiveDate").substring(0, 4));
                    year = M.setlen(year, 2);
                    year = M.inc(year);
                    rec.set("year", year);
                    rec.set("creditNo", "");
                    // Card number is filled only for payment type '1' with a dmcreditcard entry
                    // for the policy; otherwise it stays empty.
                    if (dmmast.get("paymentType").charAt(0) == '1') { //credit card
                              if (credit.equal(policyNo))
                                        rec.set("creditNo", credit.get("creditNo"));
                    }
                    // A named spouse (spouse 'Y' with a dmspouse entry) is printed by name.
                    // Otherwise a DC3 plan puts the code "01" in spouseName, or "02" when dmfamily
                    // holds the referenceNo. Other plans leave spouseName blank.
                    if (dmapp.get("spouse").charAt(0) == 'Y' && dmspo.equal(dmapp.get("applicationNo"))) {
                              rec.set("spouseName", DMUtility.preNameFormat(dmspo.get("preName")) + dmspo.get("firstName") + " " + dmspo.get("lastName"));
                    } else if (dmapp.get("planCode").trim().compareTo("DC3") == 0) {
                              rec.set("spouseName", "01");
                              if (family.equal(dmmast.get("referenceNo")))
                                        rec.set("spouseName", "02");
                    }
                    System.out.println("policyNo:" + rec.get("policyNo") + "spouseName:" + rec.get("spouseName"));
                    // Beneficiary names and relationship text are looked up by yymm, the
                    // application number and the policy number from dmapplication.
                    ben = getBeneficiary(yymm, dmapp.get("applicationNo"), dmapp.get("policyNo"));
                    rec.set("beneficiary", ben[0]);
                    rec.set("relationship", ben[1]);

                    // Only the three monthly files opened in this method are closed here; the
                    // other files opened above are not closed in this method.
                    dmapp.close();
                    dmspo.close();
                    dmadd.close();
                    System.out.println("finish search---:return rec");
                    return rec;
          }

          Record paPrintingData(String yymm, String appno) throws Exception {
                    // Builds a full print record for one new personal-accident application, given
                    // its yymm and application number. When DMUtility finds a policy master for
                    // the application's policy, name, address, premium and a derived age come from
                    // the master. Otherwise they come from the monthly application and address
                    // files, and a missing address throws. totalPremium is then adjusted by
                    // payment mode.
                    Record rec = new Rtemp(field, flen);
                    rec.set(' ');
                    int step = 0;
                    String insAge;
                    Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
                    Mrecord dmspo = CFile.opens("dmspouse" + yymm + "@cunderwrite");
                    Mrecord dmadd = CFile.opens("dmaddress" + yymm + "@cunderwrite");
                    Mrecord dmrid = CFile.opens("dmrider" + yymm + "@cunderwrite");

                    Mrecord family = CFile.opens("dmfamily@cunderwrite");

                    // Without the application there is no data to print, so the whole request
                    // fails with RteException code 9.
                    if (!dmapp.equal(appno)) {
                              throw new RteException("Application not found in PASSURED", 9);
                    }
                    Record ordmst = DMUtility.getMasterByPolicy(dmapp.get("policyNo"));
                    String insName = "";
                    String[] addr = new String[2];
                    String premium = "";
                    insAge = dmapp.get("insuredAge");
                    // A null master means the application has no policy master yet, so the
                    // application's own data is used instead.
                    if (ordmst != null) {
                              insName = DMUtility.getMasterName(dmapp.get("policyNo"));
                              addr = DMUtility.getMasterAddress2Line(dmapp.get("policyNo"));
                              premium = DMUtility.getMasterPremium(ordmst.get("policyNo"), ordmst.get("payPeriod"));
                              // entry age plus the years paid, minus one
                              insAge = M.addnum(ordmst.get("insuredAge"), ordmst.get("payPeriod").substring(0, 2));
                              insAge = M.setlen(M.dec(insAge), 2);
                    } else {
                              // The mailing address is keyed by the application number followed by
                              // "1".
                              if (!dmadd.equal(appno + "1")) {
                                        throw new RteException("Address not found in dmaddress" + yymm + " applicationNo=" + appno, 9);
                              }
                              addr = AddressFnc.format2LineAddress(dmadd.get("address"), dmadd.get("tumbon"), dmadd.get("zipCode"));
                              insName = DMUtility.preNameFormat(dmapp.get("preName")) + dmapp.get("firstName") + " " + dmapp.get("lastName");
                              // Without a master the premium is the application's riderPremium.
                              premium = dmapp.get("riderPremium");
                    }

                    rec.set("policyNo", dmapp.get("policyNo"));
                    rec.set("insuredName", insName);
                    rec.set("address1", addr[0]);
                    rec.set("address2", addr[1]);
                    rec.set("premium", premium);
                    rec.set("totalPremium", premium);
                    //payment mode
                    String planCode = dmapp.get("planCode");
                    // Mode '0' prints riderPremium multiplied by 2, and mode '1' on plans DB or DC
                    // multiplies by 12, each set to nine characters: a riderPremium of 500 gives
                    // 1000 or 6000. Other cases keep the premium set above.
                    if (dmapp.get("mode").charAt(0) == '0') {
                              rec.set("totalPremium", M.setlen(M.multiply(dmapp.get("riderPremium"), "0002", 0), 9));
                    } else if (dmapp.get("mode").charAt(0) == '1'
                             && (planCode.trim().compareTo("DB") == 0 || planCode.trim().compareTo("DC") == 0)) {
                              rec.set("totalPremium", M.setlen(M.multiply(dmapp.get("riderPremium"), "0012", 0), 9));

                    }
                    rec.set("idNo", dmapp.get("idNo"));
                    rec.set("occupation", dmapp.get("occupation"));
                    rec.set("insuredAge", insAge);
                    //beneficiary
                    String[] ben2 = new String[]{"", ""};
                    // Beneficiaries are looked up before the date and agent fields; a failure
                    // inside getBeneficiary stops the record here.
                    ben2 = getBeneficiary(yymm, appno, dmapp.get("policyNo"));
                    rec.set("beneficiary", ben2[0]);
                    rec.set("relationship", ben2[1]);
                    rec.set("effectiveDate", dmapp.get("effectiveDate"));
                    rec.set("policyDate", dmapp.get("effectiveDate"));
                    rec.set("payDate", dmapp.get("effectiveDate")); //Last Payment//
                    // Next due date is the effective date with its four-character year increased
                    // by one and the other characters kept.
                    rec.set("dueDate", M.inc(dmapp.get("effectiveDate").substring(0, 4)) + dmapp.get("effectiveDate").substring(4));//Next Payment
                    rec.set("licenseNo", dmapp.get("licenseNo")); //LicenseNo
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
                    // New business is always printed as insurance year and policy year "01".
                    rec.set("year", "01");
                    rec.set("creditNo", dmapp.get("creditNo"));
                    rec.set("mode", dmapp.get("mode"));
                    // Spouse handling matches the renewal overload, but the DC3 codes here are "1"
                    // and "2", and dmfamily is searched by yymm plus the application number.
                    if (dmapp.get("spouse").charAt(0) == 'Y' && dmspo.equal(appno)) {
                              rec.set("spouseName", DMUtility.preNameFormat(dmspo.get("preName")) + dmspo.get("firstName") + " " + dmspo.get("lastName"));
                    } else if (dmapp.get("planCode").trim().compareTo("DC3") == 0) {
                              rec.set("spouseName", "1");
                              if (family.equal(yymm + appno))
                                        rec.set("spouseName", "2");
                    }
                    System.out.println("paPrinting PolicyNo:" + rec.get("policyNo") + " PlanCode:" + rec.get("planCode"));
                    dmapp.close();
                    dmspo.close();
                    dmadd.close();
                    dmrid.close();
                    return rec;
          }

          //method flag = 11
          Vector indPolicy(String flag, String option) throws Exception {
                    // Builds full print records for individual policies from dmindprintq when the
                    // option is '1', and empties the queue when the option is '2'. Each queue
                    // entry carries its own yymm, which selects the monthly dmapplication and
                    // dmaddress files opened, and closed, for that entry. When indmast also holds
                    // the policy, the address is replaced with the master address and the
                    // insured's name and person links are checked.
                    Vector vRec = new Vector();
                    int step = 0;
                    Mrecord indq = CFile.opens("dmindprintq@cunderwrite");
                    CFile.opens("dmmaster@cunderwrite");
                    Mrecord name = CFile.opens("name@mstperson");
                    Mrecord person = CFile.opens("person@mstperson");
                    Mrecord indmast = CFile.opens("indmast@mstpolicy");

                    boolean status = false;
                    // The read loop runs only for option '1' and a non-empty queue; the delete
                    // loop below runs only for option '2', so any other option returns an empty
                    // Vector and changes nothing.
                    status = (option.charAt(0) == '1') && indq.first();

                    while (status) { //request data
                              Record rec = new Rtemp(field, flen);
                              rec.set(' ');
                              String yymm = indq.get("yymm");
                              Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
                              Mrecord dmadd = CFile.opens("dmaddress" + yymm + "@cunderwrite");

                              // An entry with no matching application aborts the whole request
                              // with RteException code 9, discarding records already built.
                              if (!dmapp.equal(indq.get("applicationNo"))) {
                                        throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmapplication" + yymm), 9);
                              }
                              rec.set("policyNo", indq.get("policyNo"));
                              // The printed name comes from the queue entry, not from the
                              // application or the master.
                              rec.set("insuredName", DMUtility.preNameFormat(indq.get("preName")) + indq.get("firstName") + " " + indq.get("lastName"));
                              System.out.println("PrintIND---------insuredName:" + rec.get("insuredName"));

                              dmadd.equal(indq.get("applicationNo") + "1");
                              String[] address = AddressFnc.format2LineAddress(dmadd.get("address"), dmadd.get("tumbon"), dmadd.get("zipCode"));
                              rec.set("address1", address[0]);
                              rec.set("address2", address[1]);
                              System.out.println("PrintIND---------address 1:" + address[0]);
                              System.out.println("PrintIND---------address 2:" + address[1]);

                              rec.set("idNo", dmapp.get("idNo"));
                              rec.set("premium", indq.get("premium"));
                              // Total premium is the premium multiplied by the number of first
                              // payments: premium 500 with firstPay 3 gives 1500, set to nine
                              // characters.
                              rec.set("totalPremium", M.setlen(M.multiply(indq.get("premium"), indq.get("firstPay"), 0), 9));
                              System.out.println("PrintIND---------totalPremium:" + rec.get("totalPremium"));
                              rec.set("occupation", dmapp.get("occupation"));
                              rec.set("insuredAge", dmapp.get("insuredAge"));
                              rec.set("effectiveDate", dmapp.get("effectiveDate"));
							  rec.set("policyDate", dmapp.get("effectiveDate"));
							  // payDate takes the application's policyDate, while effectiveDate
							  // and policyDate both take its effectiveDate.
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
                              String[] ben = new String[]{"", ""};
                              System.out.println("PrintIND---------before getBeneficiary");
                              ben = getBeneficiary(yymm, dmapp.get("applicationNo"), dmapp.get("policyNo"));
                              System.out.println("PrintIND---------beneficiary:" + ben[0] + " " + ben[1]);
                              rec.set("beneficiary", ben[0]);
                              rec.set("relationship", ben[1]);
                              rec.set("firstPay", indq.get("firstPay"));
                              // Only when the policy exists in indmast is the address from
                              // dmaddress replaced with the master address.
                              if (indmast.equal(indq.get("policyNo"))) {
                                        address = DMUtility.getMasterAddress2Line(indmast.get("policyNo"));
                                        rec.set("address1", address[0]);
                                        rec.set("address2", address[1]);
                                        // A policy in indmast whose name or person record is
                                        // missing aborts the request.
                                        if (!(name.equal(indmast.get("nameID")) && person.equal(name.get("personID")))) {
                                                  throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + indmast.get("policyNo") + M.stou(" นี้ในแฟ้มข้อมูล บุคคล"), 9);
                                        }
                              }
                              vRec.addElement(rec.getBytes());

                              dmapp.close();
                              dmadd.close();

                              status = indq.next();
                    }
                    // After reading, the cursor is placed on the first record again for the delete
                    // pass.
                    status = (option.charAt(0) == '2') && indq.first();
                    while (status) { //delete
                              indq.delete();
                              // Each pass deletes the current first record and calls first()
                              // again, so the loop ends only when the queue is empty.
                              status = indq.first();
                    }

                    return vRec;
          }

          /**
           * Returns two strings: beneficiary names joined by ", " and their relationship names
           * joined by the M.stou conjunction. Beneficiaries in beneficiary@mstperson for the
           * policy are used first. Only when none is found is dmbeneficiary<yymm> read by
           * application number. With no beneficiary in either file, both strings are empty.
           */
          String[] getBeneficiary(String yymm, String appno, String policyNo) throws Exception {
                    System.out.println("----in getBeneficiary");
                    String[] ben = new String[]{"", ""};
                    String[] cRel;
                    boolean status;
                    int idx;
                    Mrecord dmbef;
                    String benT;
                    String relT;
                    // Application numbers beginning with 'I' search the person file under policy
                    // type "I"; every other prefix uses "O".
                    String policyType = appno.substring(0, 1);
                    if (policyType.charAt(0) != 'I')
                              policyType = "O";
                    dmbef = Masic.opens("beneficiary@mstperson");
                    // Positions at the first key not below policyType+policyNo; the entry counts
                    // only if its type matches and M.match on length 8 accepts its policy number
                    // against the one requested.
                    status = dmbef.equalGreat(policyType + policyNo)
                             && dmbef.get("policyType").charAt(0) == policyType.charAt(0)
                             && M.match(8, dmbef.get("policyNo"), 0, policyNo, 0);
                    idx = 0;
                    System.out.println("----status:" + status);
                    // Holds the relationship codes of the first six beneficiaries for the
                    // duplicate test; later beneficiaries are still listed but their codes are not
                    // stored. Because the slots start as "00", a code "00" counts as already
                    // present from the second beneficiary on.
                    cRel = new String[]{"00", "00", "00", "00", "00", "00"};
                    while (status) {
                              benT = DMUtility.preNameFormat(dmbef.get("preName")) + dmbef.get("firstName") + " " + dmbef.get("lastName");
                              benT = benT.trim();
                              System.out.println("-----benT:" + benT + "-------");
                              relT = RelationshipCode.getRelationshipName(dmbef.get("relationshipCode"));
                              relT = relT.trim();
                              // The first beneficiary sets both strings, and its relationship is
                              // used whenever its name is not blank. Each later one adds its name,
                              // and adds its relationship only if the code is not among those
                              // stored. Example: codes "01", "01", "02" give one name for "01" and
                              // one for "02", joined once.
                              if (idx == 0) {
                                        ben[0] = benT;
                                        if (relT.trim().length() > 0 && ben[1].indexOf(relT) < 0)
                                                  ben[1] = relT;
                              } else {
                                        ben[0] += ", " + benT;
                                        if (relT.trim().length() > 0 && !haveRelation(cRel, dmbef.get("relationshipCode")))
                                                  ben[1] += M.stou("และ") + relT;
                              }
                              if (idx < cRel.length)
                                        cRel[idx] = dmbef.get("relationshipCode");
                              // Reading stops at the first record of another policy type or policy
                              // number, so the matching entries must be contiguous in key order.
                              status = dmbef.next()
                                       && dmbef.get("policyType").charAt(0) == policyType.charAt(0)
                                       && M.match(8, dmbef.get("policyNo"), 0, policyNo, 0);
                              idx++;
                    }
                    dmbef.close();

                    System.out.println("------ben[0]:" + ben[0] + " relation:" + ben[1]);

                    // A match in the person master always wins; the dmbeneficiary file is not read
                    // at all in that case.
                    if (idx > 0)
                              return ben;

                    dmbef = CFile.opens("dmbeneficiary" + yymm + "@cunderwrite");
                    // Fallback by application number, with M.match on length 6; unlike the first
                    // pass, names and relationship text are not trimmed here.
                    status = dmbef.equalGreat(appno) && M.match(6, dmbef.get("applicationNo"), 0, appno, 0);
                    idx = 0;
                    cRel = new String[]{"00", "00", "00", "00", "00", "00"};
                    while (status) {
                              benT = DMUtility.preNameFormat(dmbef.get("preName")) + dmbef.get("firstName") + " " + dmbef.get("lastName");
                              relT = RelationshipCode.getRelationshipName(dmbef.get("relationshipCode"));
                              if (idx == 0) {
                                        ben[0] = benT;
                                        if (relT.trim().length() > 0 && ben[1].indexOf(relT) < 0)
                                                  ben[1] = relT;
                              } else {
                                        ben[0] += ", " + benT;
                                        if (relT.trim().length() > 0 && !haveRelation(cRel, dmbef.get("relationshipCode")))
                                                  ben[1] += M.stou("และ") + relT;
                              }
                              if (idx < cRel.length)
                                        cRel[idx] = dmbef.get("relationshipCode");
                              status = dmbef.next()
                                       && M.match(6, dmbef.get("applicationNo"), 0, appno, 0);
                              idx++;
                    }
                    dmbef.close();
                    return ben;
          }

          /**
           * Linear search returning true when any entry of allRel compares equal to relationCode
           * under M.cmps; an empty array gives false.
           */
          boolean haveRelation(String[] allRel, String relationCode) {
                    for (int i = 0; i < allRel.length; i++) {
                              if (M.cmps(allRel[i], relationCode) == 0)
                                        return true;
                    }
                    return false;
          }
}
