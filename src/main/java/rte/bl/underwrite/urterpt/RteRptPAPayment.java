/*
 * Builds an in-memory keyed list of PA-plan payments for the branches of one region.
 * generateReport loads the region's branches into vBranch. openMrecord then opens one or two ac
 * files, chosen from the day parts of the two dates, and for each one runs searchData over daily
 * and yearly submission rows and searchDataorctrl over B and P receipts. Both searches look up the
 * policy master and the insured's name, drop rows lacking either, and append rows to the shared
 * ftmp list. ftmp must be created before either search runs, and the filled list is the report's
 * result.
 */
package rte.bl.underwrite.urterpt;

import insure.PlanType;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.master.Rrider;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.external.SelectDsubmitCbranch;
import rte.bl.underwrite.datarequest.external.SelectDsubmitYYCbranch;
import rte.bl.underwrite.datarequest.internal.SelectPortbookCunderwrite;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.rpttemp.TmpRptDailyPA;

public class RteRptPAPayment extends MrteUsr {
    
    /**
     * Set from the first two parameters by generateReport.
     */
    String regionCode;
    String policyType;
    String yyyymm;
    String dd;

    /**
     * Accepts the argument only when CheckParam.checkStringArray passes with a count of 4,
     * matching the four indices that result reads.
     */
    public boolean paramOK(Object obj) {
            return CheckParam.checkStringArray(obj, 4);
    }
    
    @Override
    public Object result(Object obj) throws Exception {
        // Parameters in order are region code, policy type, start date and end date; openMrecord
        // cuts the dates by position, so they are expected as eight-character year-month-day
        // strings.
        String[] s = (String[]) obj;
        return generateReport(s[0], s[1], s[2], s[3]);
    }

    /**
     * Branch codes of the requested region, in port book order, passed as the branch list to both
     * searches.
     */
    Vector vBranch = new Vector();
    /**
     * Replaced each time openMrecord opens another ac file, so it always refers to the file of the
     * current pass.
     */
    Mrecord ac;
    /**
     * Holds the submission rows for the current branch and pass in searchData; it is reassigned on
     * each of the two passes.
     */
    XTempList xtDsub;

    XTempList xtTlv;

    /**
     * ftmp is created here before openMrecord runs, because both searches insert into it, and this
     * same list is returned.
     */
    private XTempList generateReport(String region, String type, String date1, String date2) throws Exception {
        System.out.println("- RteRptPAPayment ---" + region + " " + type + " "
                + date1 + " " + date2);
        regionCode = region;
        policyType = type;
        ftmp = getTempFile();
        
        new CunderwriteCenter();
        // Each port book row of the region contributes its branch code, and branches are later
        // searched in this order.
        XTempList tmpPort = new SelectPortbookCunderwrite().selectByRegionCode(region);
        for (boolean pass = tmpPort.first(); pass; pass = tmpPort.next()) {
            String branch = tmpPort.get("branch");
            System.out.println("branch : " + branch);
            vBranch.addElement(branch);
        }
        
        openMrecord(date1, date2);
        
        return ftmp;
    }

    /**
     * Shared output list keyed by policyDate, hq and policyNo; it is filled by searchData and
     * searchDataorctrl and returned by generateReport.
     */
    XTempList ftmp;

    /**
     * Chooses the ac file or files by comparing the day-of-month parts of both dates, as strings,
     * against "15". Days 05 and 10 both compare at or below 15, so only the file named with the
     * start month's 15th is opened. Days 15 and 20 fail the first test and pass the second, so
     * only the end month's last-day file is used. Days 10 and 20 fall to the else branch, and both
     * files are opened in turn.
     */
    public void openMrecord(String date1, String date2) throws Exception {
        System.out.println("========== openMrecord ==========");
        System.out.println("startDate : " + date1);
        System.out.println("EndDate : " + date2);
        // substring(6) keeps the two-character day, which M.cmps then compares against "15".
        String startDate = date1.substring(6);
        String endDate = date2.substring(6);
        // The mid-month date of the start month and the last day of the end month name the two
        // candidate ac files.
        String midSd = date1.substring(0, 6) + "15";
        String lastEd = DateInfo.lastDayOfMonth(date2);
        String arDate[] = {midSd, lastEd};

        // A range that both starts and ends on the 15th matches this first test, so only the
        // mid-month file is used.
        if (M.cmps(startDate, "15") <= 0 && M.cmps(endDate, "15") <= 0) {
            ac = CFile.opens("ac"+arDate[0]+"@cbranch");
            System.out.println("---------- < 15 ----------    "
                    +"ac"+arDate[0]+"@cbranch");
            System.out.println("size : " + vBranch.size() + "    " + ac.fileSize());

            searchData(vBranch, date1, date2);
            searchDataorctrl(vBranch, date1, date2);
        } else if (M.cmps(startDate, "15") >= 0 && M.cmps(endDate, "15") >= 0) {
            System.out.println("---------- > 15 ----------");
            ac = CFile.opens("ac" + arDate[1]+"@cbranch");
            searchData(vBranch, date1, date2);
            searchDataorctrl(vBranch, date1, date2);
        } else {
            // Both searches repeat once per opened file with the same date range, so here each of
            // them runs twice.
            for (int i = 0; i < arDate.length; i++) {
                System.out.println("---------- else other < 15 > ----------");
                ac = CFile.opens("ac" + arDate[i]+"@cbranch");
                System.out.println("========== " + arDate[i]+ "===========");
                searchData(vBranch, date1, date2);
                searchDataorctrl(vBranch, date1, date2);
            }
        }
    }

    //reads dsubmit by payDate and writes PA receipts with payStatus 'R' into the temp file
    public void searchData(Vector data, String date1, String date2)
            throws Exception {
        System.out.println("========== searchData ==========");
        System.out.println("policyDate1 : " + date1);
        System.out.println("policyDate2 : " + date2);
        System.out.println("size : " + data.size() + "    " + ac.fileSize());

        String branchQuery = "";

        PolicyData policyData = new PolicyData();
        BillingCollectionData billingCollection = new BillingCollectionData();
        SelectDsubmitCbranch tmpDsub = new SelectDsubmitCbranch();
        SelectDsubmitYYCbranch tmpDsubYY = new SelectDsubmitYYCbranch();

        for (int j = 0; j < data.size(); j++) {
            String branch = (String) data.elementAt(j);
            System.out.println("branch  >>>>>>>>>>> " + branch);

            // Two passes per branch: the empty entry selects the current submission rows by branch
            // and date1, and the entry taken from characters 2 and 3 of date1 (the last two digits
            // of the year) selects the yearly submission rows.
            String Arr[] = {"", date1.substring(2, 4)};
            for (int k = 0; k < 2; k++) {
                System.out.println("Arr[l] = " + Arr[k]);
                if (Arr[k].trim().length() == 0) {
                    xtDsub = tmpDsub.selectByPayDate(branch, date1);
                } else if (Arr[k].trim().length() == 2) {
                    xtDsub = tmpDsubYY.selectByPayDate(Arr[k], branch, date1);
                }

                for (boolean pass = xtDsub.first(); pass; pass = xtDsub.next()) {
                    String planCode = xtDsub.get("planCode");
                    // Only PA plans whose payStatus is R get past this test; rows whose
                    // originalStatus is B are then skipped by the next test.
                    if (!PlanType.isPAPlan(planCode)
                            || xtDsub.get("payStatus").compareTo("R") != 0) {
                        continue;
                    }
                    if (xtDsub.get("originalStatus").compareTo("B") != 0) {
                    System.out.println("planCode >>>>> " + planCode);

                    String rpNo = xtDsub.get("reference");
                    String policyDate = xtDsub.get("payDate");

                    // The submission's reference serves as the policy number for the master
                    // lookup, and a row with no master record is dropped.
                    Record ord = OrdmastRecord.getRecord(policyData.getOrdmastByPolicyNo(
                            user, rpNo));
                    if (ord == null) {
                        continue;
                    }
                    System.out.println("policyNo >>> " + ord.get("policyNo"));
                    System.out.println("payDate >>> " + policyDate);

                    String nameID = ord.get("nameID");
                    Record nameRecord = NameRecord.getRecord(policyData.getNameByNameID(user, nameID));
                    // Rows whose nameID has no name record are dropped without an insert.
                    if (nameRecord != null) {

                        String insurer = nameRecord.get("firstName") + " "
                                + nameRecord.get("lastName");
                        System.out.println(insurer);

                            ftmp.initRecord();

                            ftmp.set("policyDate", policyDate);
                            ftmp.set("hq", "N");
                            ftmp.set("policyNo", ord.get("policyNo"));
                            ftmp.set("branch", branch);
                            ftmp.set("planCode", ord.get("planCode"));
                            ftmp.set("insuredName", insurer);

                            // sum comes from the policy's DD or DM rider, or stays "0" when the
                            // policy has neither.
                            String sum1 = updateDailyRenew(ord.get("policyNo"));
                            ftmp.set("sum", sum1);

                            ftmp.set("premium", xtDsub.get("premium"));
                            System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+xtDsub.get("rpNo"));
                            Record orctrl = billingCollection.getOrctrlRecordByRpNo(user, xtDsub.get("rpNo"));
                            // tempRpNo is set only when an orctrl record exists for the
                            // submission's rpNo; it then takes that record's moneyOk value.
                            if(orctrl != null) {
                              ftmp.set("tempRpNo", orctrl.get("moneyOk"));
                              System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+orctrl.get("moneyOk"));
                            }
                            // submitNo records the submission row's pay period, and package
                            // records the master's planPA.
                            ftmp.set("submitNo", xtDsub.get("payPeriod"));
                            ftmp.set("package", ord.get("planPA"));
                            ftmp.set("rpNo", xtDsub.get("rpNo"));
                            System.out.println("insert : "
                                    + ftmp.get("policyDate") + " : "
                                    + ftmp.get("hq") + " : "
                                    + ftmp.get("policyNo") + " "
                                    + xtDsub.get("submitBranch"));
                            ftmp.insert();
                            System.out
                                    .println("================================================");
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the policy's riders through the SearchRider call on searchmaster, and returns the
     * riderSum of the last rider in list order whose trimmed riderType is DD or DM. If no rider
     * matches, the result stays "0". A non-zero status passes the returned message and status to
     * Mrte.exit.
     */
    public String updateDailyRenew(String policyNo) throws Exception {
        String sum = "0";
        Vector v = null;
        Result result = PublicRte.getResult("searchmaster", "rte.search.master.SearchRider", policyNo);
        if (result.status() != 0) {
            Mrte.exit(result.value().toString(), result.status());
        }
        v = (Vector) result.value();

        for (int i = 0; i < v.size(); i++) {
            Rrider rrider = new Rrider();
            // Each vector entry is a raw byte record, loaded into an Rrider layout before its
            // fields are read.
            rrider.putBytes((byte[]) v.get(i));
            if (rrider.get("riderType").trim().compareTo("DD") == 0) {
                sum = rrider.get("riderSum");
            } else if (rrider.get("riderType").trim().compareTo("DM") == 0) {
                sum = rrider.get("riderSum");
            }
        }
        return sum;
    }

    public void searchTlverify(Vector data, String month, String year)
            throws Exception {

        BillingCollectionData billingCollection = new BillingCollectionData();
        PolicyData policyData = new PolicyData();
        xtTlv = billingCollection.selectTlverifyReceiptBySubmitDate(month);
        System.out.println(" ---------- searchtlverify ---------- " + month
                + " " + year);

        String branchQuery = "";
        String strQuery = "";
        
        for (int j = 0; j < data.size(); j++) {
            String branch = (String) data.elementAt(j);
            System.out.println("branch : " + branch);

            for (boolean pass = xtTlv.first(); pass; pass = xtTlv.next()) {
                if(xtTlv.get("branch").compareTo(branch) != 0) {
                    continue;
                }
                String rpNo = xtTlv.get("policyNo");

                Record ord = OrdmastRecord.getRecord(policyData.getOrdmastByPolicyNo(user,
                        rpNo));
                
                if (ord == null || !PlanType.isPAPlan(ord.get("planCode"))
                        || xtTlv.get("status").charAt(0) != 'N'
                        || ord.get("rpNo").compareTo(xtTlv.get("rpNo")) != 0) {
                    continue;
                }

                // get name from name file
                String nameID = ord.get("nameID");

                System.out.println("policyNo --------- " + rpNo);
                Record nameRecord = NameRecord.getRecord(policyData.getNameByNameID(user, nameID));
                if (nameRecord == null
                        || ftmp.equal(ord.get("payDate") + "N" + rpNo)) {
                    continue;
                }

                String insurer = nameRecord.get("firstName") + " "
                        + nameRecord.get("lastName");

                ftmp.initRecord();
                ftmp.set("policyDate", ord.get("payDate"));
                ftmp.set("hq", "N");
                ftmp.set("policyNo", ord.get("policyNo"));
                ftmp.set("branch", branch);
                ftmp.set("planCode", ord.get("planCode"));
                ftmp.set("insuredName", insurer);
                ftmp.set("sum", "0");
                ftmp.set("premium", xtTlv.get("premium"));
                
                Record orctrl = billingCollection.getOrctrlRecordByRpNo(user, xtTlv.get("rpNo"));
                if(orctrl != null) {
                  ftmp.set("tempRpNo", orctrl.get("moneyOk"));
                }
                
                ftmp.set("submitNo", xtTlv.get("payPeriod"));
                ftmp.set("package", ord.get("planPA"));
                ftmp.set("rpNo", xtTlv.get("rpNo"));
                System.out.println("insert tlv : " + ftmp.get("policyDate")
                        + " : " + ftmp.get("hq") + " : "
                        + ftmp.get("policyNo"));
                ftmp.insert();
            }
        }
    }

    //adds PA policies found in orctrl receipts by sysDate
    public void searchDataorctrl(Vector data, String date1, String date2) throws Exception {
        
        System.out.println(" ---------- search orctrl ------->>>>>  " + date1
                + " " + date2);

        String branchQuery = "";
        String strQuery = "";
        BillingCollectionData billingCollection = new BillingCollectionData();
        CbranchCenter cbranchCenter = new CbranchCenter();
        PolicyData policyData = new PolicyData();
        
        // Receipts are selected once for each of the two kinds, B and P, using date1, and this is
        // repeated for every branch.
        String Arr[] ={"B","P"};
        
        for (int j = 0; j < data.size(); j++) {
            String branch = (String) data.elementAt(j);
            System.out.println("branch : " + branch);

            for (int k = 0; k < Arr.length; k++) {
             
              XTempList xtOrctrl = billingCollection.selectOrctrlReceiptBySysDate(Arr[k], date1);
              
              for (boolean pass = xtOrctrl.first(); pass; pass = xtOrctrl.next()) {
                // Only receipts whose rpNo starts with a three-character prefix from 931 to 946
                // inclusive, compared as strings, go on; for example, 935 passes and 947 is
                // skipped.
                if(M.cmps(xtOrctrl.get("rpNo").substring(0, 3),"931")<0
                  || M.cmps(xtOrctrl.get("rpNo").substring(0, 3),"946")>0)  {
                  continue;
                }
                
                String policyNo = xtOrctrl.get("policyNo");
                // The application's case owner branch decides which branch a receipt belongs to.
                NbapplicationBean nbapplication = cbranchCenter.getNbapplicationByPolicyNo(user, policyNo);

                // branch 798 takes every receipt regardless of the case owner branch
                if( nbapplication == null && (branch.compareTo("798") != 0) ) {
                    continue;
                } else if (branch.compareTo("798") != 0 && nbapplication.getCaseOwnerBranch().compareTo(branch) != 0) {
                    continue;
                }
                
                Record ord = OrdmastRecord.getRecord(policyData.getOrdmastByPolicyNo(user, policyNo));
                // Receipts whose policy has no master record are passed over.
                if(ord != null) {
                  
                  String planCode = ord.get("planCode");
                  System.out.println(" -----orctrl====== " + policyNo + " " + ord.get("planCode") + " " + xtOrctrl.get("originalStatus"));
                  System.out.println(">>> " + ord.get("rpNo") + " " + xtOrctrl.get("rpNo")+" "+ord.get("nameID"));
                  
                  // Only PA plans whose receipt originalStatus is N and whose master rpNo equals
                  // the receipt's rpNo are kept.
                  if (!PlanType.isPAPlan(planCode)
                      || xtOrctrl.get("originalStatus").charAt(0) != 'N'
                      || ((!PlanType.isPAPlan(planCode)) && (!PlanType.isCancerYRT(planCode)) && (!planCode.trim().equals("TE07")))
                      || ord.get("rpNo").compareTo(xtOrctrl.get("rpNo")) != 0) {
                      continue;
                  }
                  // get name from name file
                  String nameID = ord.get("nameID");
                  
                  System.out.println("policyNo --------- " + policyNo + " " + branch);
                  Record nameRecord = NameRecord.getRecord(policyData.getNameByNameID(user, nameID));
                  // The lookup string is sysDate, then N, then the policy number, which matches
                  // the list key built in getTempFile, so a policy already listed for that date is
                  // not added again.
                  if (nameRecord == null
                      || ftmp.equal(xtOrctrl.get("sysDate") + "N" + policyNo)) {
                      continue;
                  }
                  
                  String insurer = nameRecord.get("firstName") + " "
                  + nameRecord.get("lastName");
                  
                  ftmp.initRecord();
                  // Unlike searchData, the row date here is the receipt's sysDate, sum is fixed at
                  // "0", and tempRpNo comes directly from the receipt's moneyOk.
                  ftmp.set("policyDate", xtOrctrl.get("sysDate"));
                  ftmp.set("hq", "N");
                  ftmp.set("policyNo", ord.get("policyNo"));
                  ftmp.set("branch", branch);
                  ftmp.set("planCode", ord.get("planCode"));
                  ftmp.set("insuredName", insurer);
                  ftmp.set("sum", "0");
                  ftmp.set("premium", xtOrctrl.get("premium"));
                  ftmp.set("tempRpNo", xtOrctrl.get("moneyOk"));               
                  ftmp.set("submitNo", xtOrctrl.get("payPeriod"));
                  ftmp.set("package", ord.get("planPA"));
                  ftmp.set("rpNo", xtOrctrl.get("rpNo"));
                  System.out.println("insert orctrllll : " + ftmp.get("policyDate")
                  + " : " + ftmp.get("hq") + " : "
                  + ftmp.get("policyNo"));
                  ftmp.insert();
                  
                  // After the first inserted row the receipt loop ends, so each branch gets at
                  // most one row from each receipt kind.
                  break;
                }
              }
            }
        }
    }

    private boolean recordOK(Record rec) {
        return M.cmps(rec.get("regionCode"), regionCode) == 0
                && M.cmps(rec.get("policyType"), policyType) == 0
                && M.cmps(rec.get("policyDate"), dd) == 0;
    }

    /**
     * Builds the list from the TmpRptDailyPA layout. Numeric fields are widened by their scale
     * plus one for the decimal point; for example, length 9 with scale 2 gives width 12.
     */
    private XTempList getTempFile() {
        Layout layout = (new TmpRptDailyPA()).layout();
        String[] fields = layout.fieldName();
        int[] lengths = new int[fields.length];

        for (int i = 0; i < fields.length; i++) {
            String key = fields[i];
            int fieldLength = layout.length(key);

            if (layout.type(key) == 'N') {
                fieldLength += layout.scale(key) + 1; // include the decimal dot
            }
            lengths[i] = fieldLength;
        }

        XTempList ft = new XTempList(fields, lengths);
        // The key order policyDate, hq, policyNo is the order that the concatenated lookup in
        // searchDataorctrl relies on.
        ft.addKey(new String[] { "policyDate", "hq", "policyNo" });
        return ft;
    }
}
