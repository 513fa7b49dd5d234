/*
 * Builds a monthly report of new group-reinsurance cases from the input arguments appserv, file
 * name and yyyymm. makeReport walks each new-business transaction and keeps only those whose
 * policy has a groupreinsure record and a type 0 or type 1 endorsement for that policy year. For
 * each kept transaction, insertTmp writes one temp row per matching benefit record, adding a
 * premium rate and the dates and extra premium from the policy's G or N file. The two methods
 * share state through instance fields: makeReport must set polno, perid, perType, polyear, effdate
 * and endorsno before each insertTmp call reads them. The run ends by recording status 2 when no
 * rows were written, or by copying the rows into the report and recording status 1.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.UnwRpt;

import underwrite.bucket.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

/**
 * @see rte.bl.underwrite.RteRpt
 */
public class RteSearchNewCase implements UnwRpt {

    TempMasicFile tmp;
    Mrecord newTrans;
    Mrecord newBene;
    Mrecord premium;
    Mrecord groupReins;
    Mrecord endorse;
    Mrecord gPolicy;
    Mrecord nPolicy;
    Mrecord T;
    /**
     * Shared per-transaction state that makeReport overwrites on each pass and insertTmp reads;
     * the initial values are only placeholders until the first transaction is processed.
     */
    String polno = "00000";
    String polyear = "00" ;
    String perid = "";
    String perType ="";
    String effdate = "00000000";
    String endorsno = "0000000";
    /**
     * Reset on every benefit record in insertTmp, so a missing rate never carries over from the
     * previous benefit.
     */
    String premiumRate = "0.0000";

    public RteSearchNewCase() {
    }

        /* (non-Javadoc)
         * @see rte.bl.underwrite.UnwRpt#makeReport(java.lang.String[])
         */
    public void makeReport(String[] args) throws Exception {
        System.out.println("========================= class RteSearchNewCase =========================");
        String appserv = args[0];
        String filename = args[1];
        String yyyymm = args[2];
        // Only the last two characters of this result are used, to choose the yearly endorse file
        // opened below.
        String yyyy = M.addnum(yyyymm.substring(0,4) , "543");
        System.out.println("************* yyyymm=" + yyyymm);
        // Field names pair by position with the widths in len, so both arrays must keep the same
        // order and count; for example personid is 10 wide and endorsno 7.
        String[] field = {"polno","mpolno","personid","personType","personSequence"
        ,"firstName", "lastName","birthdate","age","sex"
        ,"benefitPlan","commencementDate","effdate","expdate","reinsureType"
        ,"retentionRate","benefitType","sumAssure","retentionAmount","reinsureAmount"
        ,"premium","extraPremium","extraPremiumOrig","premiumRate","extraRate"
        ,"endorsno"};

        int[] len = {5,5,10,1,2
        , 20,40,8,2,1
        , 3,8,8,8,1
        , 7,2,12,12,12
        , 11,11,11,7,7
        , 7};

        // The first key, flagged true, orders rows by mpolno then polno; the second has one entry
        // per person and benefit type.
        tmp = new TempMasicFile("unwapp", field, len);
        tmp.keyField(true, false, new String[] {"mpolno","polno" });
        tmp.keyField(false, false, new String[] {"polno","personid","personType","personSequence","benefitType"});
        // buildTemp must follow the keyField calls and come before any insert in insertTmp.
        tmp.buildTemp();
        newTrans = CFile.opens("nbtrans" + yyyymm + "@groupreinsurance");
        newBene = CFile.opens("nbbenefit" + yyyymm + "@groupreinsurance");
        premium = CFile.opens("premiumrate@groupreinsurance");
        groupReins = CFile.opens("groupreinsure@groupreinsurance");
        endorse = CFile.opens("endorse"+yyyy.substring(2)+"@glife");
        // groupReins uses index 0 for the polno lookup, and endorse uses index 2 so that
        // equalGreat can seek by polno followed by polyear.
        groupReins.start(0);
        endorse.start(2);
        for (boolean r = newTrans.first(); r ; r = newTrans.next()) {
            polno = newTrans.get("polno");
            // The person id is padded to 10 characters, the personid width, so it lines up inside
            // the composite keys used in insertTmp.
            perid = TextUtility.fillString(newTrans.get("personid"),10 , false);
            // Type and sequence are joined, for example "C" and "01" give "C01"; for E and S only
            // the letter is kept, so "E" with "00" becomes "E", padded to 3 characters for the G
            // and N key.
            perType = newTrans.get("personType") + newTrans.get("personSequence");
            // employee and spouse keys carry only the person type
            if(perType.charAt(0) == 'E' || perType.charAt(0) == 'S') {
                perType = perType.substring(0, 1) ;
            }
            perType = TextUtility.fillString(perType, 3, false);

            System.out.println("************* open nbtrans key=" + polno + perid + newTrans.get("personType") + newTrans.get("personSequence"));
            // Transactions whose policy has no groupreinsure record are skipped; polyear and
            // effdate from this record feed the endorse scan and the premium rate key.
            if (groupReins.equal(polno)) {
            polyear = groupReins.get("polyear");
            effdate = groupReins.get("effectiveDate");
            System.out.println("************* open groupreinsure polno=" + polno);
                // equalGreat lands on the first key at or after polno plus polyear, and the loop
                // stops once either field changes, so only that policy year's endorsements are
                // read.
                for (boolean e = endorse.equalGreat(polno + polyear); e && endorse.get("polno").equals(polno) && endorse.get("polyear").equals(polyear); e = endorse.next()) {
                    if(endorse.get("endors_ptype").equals("0")) {
                        System.out.println("************* open endorse key=" + polno + perid + newTrans.get("personType") + newTrans.get("personSequence"));
                        endorsno = endorse.get("endorsno");
                        System.out.println("************* New policy");
                        // The first type 0 or type 1 endorsement inserts the transaction and
                        // ends the scan, so each transaction is inserted once.
                        insertTmp(newTrans.copy());
                        break;
                    } else if (endorse.get("endors_ptype").equals("1")){
                        endorsno = endorse.get("endorsno");
                        System.out.println("************* New person");
                        insertTmp(newTrans.copy());
                        break;
                    }
                }
            }
       }

        // Status 2 records an empty run and skips building the report file.
        if(tmp.fileSize() == 0) {
           RteRpt.insertReportStatus(appserv, filename, 2);
           return;
       }

        RteRpt.recToTemp(tmp, filename);
        RteRpt.insertReportStatus(appserv, filename, 1);
    }


    /**
     * Gets one temp row per nbbenefit record of the transaction; polno, perid, perType, effdate
     * and endorsno must already be set by makeReport.
     */
    public void insertTmp(Record recNT) throws Exception {
        // The G and N files are opened per call and named from the policy number, for example
        // G12345@glife for polno 12345.
        gPolicy = CFile.opens("G" + polno + "@glife");
        nPolicy = CFile.opens("N" + polno + "@glife");
        gPolicy.start(0);
        nPolicy.start(0);
        // The seek key uses the padded perid, but the loop guard compares the raw personid and
        // stops at the first benefit belonging to another person, type or sequence.
        for (boolean nb = newBene.equalGreat(polno + perid + recNT.get("personType") + recNT.get("personSequence")) ; nb && newBene.get("polno").equals(polno) && newBene.get("personid").equals(recNT.get("personid")) && newBene.get("personType").equals(recNT.get("personType")) &&  newBene.get("personSequence").equals(recNT.get("personSequence")) ; nb = newBene.next()) {
            System.out.println("************* open nbbenefit key=" + polno + perid + recNT.get("personType") + recNT.get("personSequence"));
            // The rate key is polno, benefit type, benefit plan and the groupreinsure effective
            // date; when nothing matches exactly, the rate falls back to "0.0000".
            if (premium.equal(polno + newBene.get("benefitType") + recNT.get("benefitPlan") + effdate)) {
                System.out.println("************* open premiumrate key=" + polno + newBene.get("benefitType") + recNT.get("benefitPlan") + effdate);
                premiumRate = premium.get("premiumRate");
            } else {
                System.out.println("************* premiumrate not key=" + polno + newBene.get("benefitType") + recNT.get("benefitPlan") + effdate);
                premiumRate = "0.0000";
            }
            tmp.set("mpolno", recNT.get("mpolno"));
            tmp.set("polno", recNT.get("polno"));
            tmp.set("personid", recNT.get("personid"));
            tmp.set("personType", recNT.get("personType"));
            tmp.set("personSequence", recNT.get("personSequence"));
            tmp.set("firstName", recNT.get("firstName"));
            tmp.set("lastName", recNT.get("lastName"));
            tmp.set("birthdate", recNT.get("birthdate"));
            tmp.set("age", recNT.get("age"));
            tmp.set("sex", recNT.get("sex"));
            tmp.set("benefitPlan",recNT.get("benefitPlan"));
            tmp.set("commencementDate", recNT.get("commencementDate"));
            tmp.set("reinsureType", recNT.get("reinsureType"));
            tmp.set("retentionRate", newBene.get("retentionRate"));
            tmp.set("benefitType", newBene.get("benefitType"));
            tmp.set("sumAssure", newBene.get("sumAssure"));
            tmp.set("retentionAmount", newBene.get("retentionAmount"));
            tmp.set("reinsureAmount", newBene.get("reinsureAmount"));
            tmp.set("premium", newBene.get("premiumAmount"));
            tmp.set("extraPremium", newBene.get("extraPremium"));
            tmp.set("extraRate", newBene.get("extraRate"));
            tmp.set("premiumRate", premiumRate);
            tmp.set("endorsno", endorsno);
            // The G file is tried first and the N file only when G has no record for benefit plan,
            // perid and perType; with neither, the dates are zeros and the original extra premium
            // is "0.00".
            if (gPolicy.equal(recNT.get("benefitPlan") + perid + perType)) {
                System.out.println("************* open G key=" +  recNT.get("benefitPlan") + perid + perType);
                tmp.set("effdate", DateInfo.toAD(gPolicy.get("effdate")));
                tmp.set("expdate", DateInfo.toAD(gPolicy.get("expdate")));
                // Benefit type 01 takes life_xprem, 02 takes accd_xprem, and every other type
                // takes tpdi_xprem.
                if(newBene.get("benefitType").equals("01")) {
                    tmp.set("extraPremiumOrig", gPolicy.get("life_xprem"));
                } else if(newBene.get("benefitType").equals("02")){
                    tmp.set("extraPremiumOrig", gPolicy.get("accd_xprem"));
                } else {
                    tmp.set("extraPremiumOrig", gPolicy.get("tpdi_xprem"));
                }
            }  else if (nPolicy.equal(recNT.get("benefitPlan") + perid + perType)) {
                System.out.println("************* open N key=" +  recNT.get("benefitPlan") + perid + perType);
                tmp.set("effdate",DateInfo.toAD(nPolicy.get("effdate")) );
                tmp.set("expdate", DateInfo.toAD(nPolicy.get("expdate")));
                if(newBene.get("benefitType").equals("01")) {
                    tmp.set("extraPremiumOrig", nPolicy.get("life_xprem"));
                } else if(newBene.get("benefitType").equals("02")){
                    tmp.set("extraPremiumOrig", nPolicy.get("accd_xprem"));
                } else {
                    tmp.set("extraPremiumOrig", nPolicy.get("tpdi_xprem"));
                }
            } else {
                System.out.println("************* no open G & N");
                tmp.set("effdate","00000000");
                tmp.set("expdate","00000000");
                tmp.set("extraPremiumOrig","0.00");
            }
            // Each benefit record produces one insert, so a transaction with three benefits yields
            // three rows sharing the same endorsno.
            tmp.insert();
        }
    }
}
