/*
 * Serves print-queue requests for policy documents. The caller passes a flag that picks the queue
 * and a print type, and an option that picks the action. With option '1', matching queue rows are
 * turned into fixed-width records: each is an Rtemp built from the shared field and flen layout
 * and added to a Vector as bytes. With a clearing option, the same rows are deleted or have their
 * print flag reset to "0", and the returned Vector stays empty. result dispatches to one routine
 * per flag group. The PA routines share paPrintingData and getBeneficiary, and every database call
 * goes through the CunderwriteCenter and PolicyData held by the instance.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmrenewpaYYYYBean;
import layout.bean.cunderwrite.DmrenewpaYYYYRecord;
import layout.bean.cunderwrite.PrintlifeBean;
import layout.bean.cunderwrite.PrintlifeRecord;
import layout.bean.cunderwrite.XprintlifeBean;
import layout.bean.cunderwrite.XprintlifeRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmbeneficiaryYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmindprintqCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrenewpaCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPaprintqCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPrintlifeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectXprintlifeCunderwrite;

import utility.address.AddressFnc;
import utility.cfile.Rtemp;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

/**
 * Runs as an MrteUsr request: paramOK checks the argument first, then result does the work using
 * the inherited user for every data call.
 */
public class XSearchPrintPolicy extends MrteUsr {

    /**
     * Field order of every returned record. Each name pairs with the width at the same index in
     * flen (33 names, 33 widths), so a field added here needs its width inserted at the same
     * position in flen, or the byte layout shifts.
     */
    private static String[] field = new String[] {
        "policyNo","insuredName","address1","address2","idNo","insuredAge",
        "effectiveDate","policyDate","payDate","dueDate","licenseNo",
        "saleName","agentCode","branch","mode","lifeSum","totalPremium",
        "premium","rpNo","planCode","planType","applicationNo","yymm",
        "insureYear","year","occupation","creditNo","spouseName","sex", "beneficiary", "relationship", "soundApp","firstPay" };

    /**
     * Widths in characters for the names in field; for example policyNo takes 8 and insuredName
     * 80, and a record's byte length is the sum of all entries.
     */
    private static int[] flen = new int[] {
        8,80,100,100,13,2,
        8,8,8,8,10,
        80,8,3,1,9,9,
        9,12,4,1,6,4,
        2,2,30,20,80,1, 150, 60, 1,2 };

    /**
     * Data-access objects shared by all routines of one instance; the Select* objects read whole
     * queue tables into XTempList cursors, while cunCenter and policyData do keyed lookups,
     * updates and deletes.
     */
    CunderwriteCenter cunCenter = new CunderwriteCenter();
    PolicyData policyData = new PolicyData();
    SelectPrintlifeCunderwrite selPrint = new SelectPrintlifeCunderwrite();
    SelectXprintlifeCunderwrite selXprint = new SelectXprintlifeCunderwrite();
    SelectDmindprintqCunderwrite selDmindpq = new SelectDmindprintqCunderwrite();
    SelectPaprintqCunderwrite selPaprintq = new SelectPaprintqCunderwrite();
    SelectDmrenewpaCunderwrite selDmrenpa = new SelectDmrenewpaCunderwrite();
    SelectDmbeneficiaryYYMMCunderwrite selDmbnf = new SelectDmbeneficiaryYYMMCunderwrite();

    /**
     * Delegates to CheckParam with a count of 2, matching the flag and option that result reads
     * from the array.
     */
    public boolean paramOK(Object ob) {
        return CheckParam.checkStringArray(ob,2);

    }

    /**
     * Flag is parsed with M.ctoi, so two-digit flags such as "10" reach their own case; a flag
     * with no case falls through and returns the empty Vector created below. Example: flag "6"
     * with option "1" goes to paPolicy and collects the DB and DC queue entries.
     */
    public Object result(Object ob) throws Exception {
        String []str = (String[])ob;
        String flag = str[0];
        String option = str[1];
        Vector vResult = new Vector();
        System.out.println("----------XSearchPrintPolicy flag = "+flag+ " option ="+option);
        // The routines below test flag.charAt(0), which only works for one-digit flags; flags 10
        // to 12 either use M.ctoi again or get a routine of their own.
        switch(M.ctoi(flag)) {
        case 1:
        case 2:
            vResult = ordinaryPolicy(flag,option);
            break;
        case 3:
        case 4:
            vResult = cashValue(flag,option);
            break;
        case 5:
        case 6:
        case 7:
            vResult = paPolicy(flag,option);
            break;
        case 8:
        case 9:
        case 10:
            vResult = paRenewPolicy(flag,option);
            break;
        case 11:
            vResult = indPolicy(flag,option);
            break;
        case 12:
            vResult = cashValueInd(option);
            break;
        }

        return vResult;
    }

    /**
     * Flags 1 and 2 use the printlife and xprintlife queues. Option '1' collects the policy-print
     * rows; any other option clears them. The clear step works together with cashValue: a row is
     * deleted only when its other print (cvFlag) is also done, otherwise only its policyFlag is
     * reset to "0", so cashValue's clear can remove it later.
     */
    Vector ordinaryPolicy(String flag ,String option) throws Exception {

        Record recPrint; PrintlifeBean printBean; PrintlifeBean printBean_new;
        Record recXprint; XprintlifeBean xprintBean; XprintlifeBean xprintBean_new;
        Record sRec;
        Vector vRec = new Vector();
        // Flag '1' reads printlife; every other flag reaching here, in practice '2', reads
        // xprintlife, and the clear step below makes the same choice so both act on one table.
        XTempList xtmpPrint = flag.charAt(0) == '1' ? selPrint.selectAll() : selXprint.selectAll();
        boolean status = xtmpPrint.first();
        if (option.charAt(0) == '1') { // Open
            while(status) {
                // Receipts starting with a digit are never printed here, and the cursor must still
                // advance before continue or the loop would repeat the same row.
                if(Character.isDigit(xtmpPrint.get("receiptNo").charAt(0))){ //skip numeric receipt numbers
                    status = xtmpPrint.next();
                    continue;
                }
                System.out.println("policyFlag:"+xtmpPrint.get("policyFlag")+"rpNo:" + xtmpPrint.get("receiptNo"));
                // Digits are already skipped, so the >= 'A' test also drops receipts starting with
                // a space or punctuation; policyFlag '1' marks a row still waiting for policy
                // print.
                if (xtmpPrint.get("policyFlag").charAt(0) == '1' && xtmpPrint.get("receiptNo").charAt(0) >= 'A' ) {                    
                    // A new Rtemp per row, because each row's bytes are stored separately in vRec.
                    sRec = new Rtemp(field,flen);

                    sRec.set("policyNo",xtmpPrint.get("policyNo"));
                    sRec.set("insuredName",xtmpPrint.get("insuredName"));
                    sRec.set("address1",xtmpPrint.get("address1"));
                    sRec.set("address2",xtmpPrint.get("address2"));
                    sRec.set("idNo",xtmpPrint.get("idNo"));
                    sRec.set("insuredAge",xtmpPrint.get("insuredAge"));
                    sRec.set("effectiveDate",xtmpPrint.get("effectiveDate"));
                    sRec.set("policyDate",xtmpPrint.get("policyDate"));
                    sRec.set("payDate",xtmpPrint.get("payDate"));
                    sRec.set("dueDate",xtmpPrint.get("dueDate"));
                    sRec.set("licenseNo",xtmpPrint.get("licenseNo"));
                    sRec.set("saleName",xtmpPrint.get("saleName"));
                    sRec.set("agentCode",xtmpPrint.get("agentCode"));
                    sRec.set("branch",xtmpPrint.get("branch"));
                    sRec.set("mode",xtmpPrint.get("mode"));
                    sRec.set("lifeSum",xtmpPrint.get("lifeSum"));
                    // The source column names differ from the record's: totalPaid feeds
                    // totalPremium and totalPrem feeds premium.
                    sRec.set("totalPremium",xtmpPrint.get("totalPaid"));
                    sRec.set("premium",xtmpPrint.get("totalPrem"));
                    sRec.set("rpNo",xtmpPrint.get("receiptNo"));
                    sRec.set("planCode",xtmpPrint.get("planCode"));
                    // Fields that only the PA documents use are set empty for ordinary policies.
                    sRec.set("planType","");
                    sRec.set("applicationNo",xtmpPrint.get("applicationNo"));
                    sRec.set("yymm",xtmpPrint.get("yymm"));
                    sRec.set("insureYear",xtmpPrint.get("insYear"));
                    // Ordinary prints always report policy year "01", unlike the renewal path,
                    // which computes it.
                    sRec.set("year","01");
                    sRec.set("occupation","");
                    sRec.set("creditNo","");
                    sRec.set("spouseName","");
                    sRec.set("sex",xtmpPrint.get("sex"));
                    sRec.set("beneficiary","");
                    sRec.set("relationship","");
                    sRec.set("soundApp",xtmpPrint.get("soundApp"));
                    // M.setlen fits firstPay to the two-character width the layout gives it.
                    sRec.set("firstPay",M.setlen(xtmpPrint.get("firstPay"),2));
                    vRec.addElement(sRec.getBytes());
                }
                status = xtmpPrint.next();

            }
        }
        else
            while(status) {
            System.out.println("policyNo:"+xtmpPrint.get("policyNo"));
            // cvFlag '0' means no cash-value print is pending, so the row has no further use and
            // is deleted by policyNo.
            if (xtmpPrint.get("cvFlag").charAt(0) == '0') {
                if (flag.charAt(0) == '1')
                    cunCenter.deletePrintlifeByPolicyNo(user,xtmpPrint.get("policyNo"));
                else
                    cunCenter.deleteXprintlifeByPolicyNo(user,xtmpPrint.get("policyNo"));
            }
            else {
                if (flag.charAt(0) == '1') {
                    // Both beans come from the same record, so the update gets the row as read
                    // plus a copy that differs only in policyFlag.
                    recPrint = xtmpPrint.getRecord(PrintlifeRecord.getRecord(PrintlifeBean.newInstance()));
                    printBean = PrintlifeRecord.getPrintlifeBean(recPrint);
                    printBean_new = PrintlifeRecord.getPrintlifeBean(recPrint);
                    printBean_new.setPolicyFlag("0");
                    cunCenter.updatePrintlifeByPolicyNo(user,printBean,printBean_new);
                }
                else {
                    recXprint = xtmpPrint.getRecord(XprintlifeRecord.getRecord(XprintlifeBean.newInstance()));
                    xprintBean = XprintlifeRecord.getXprintlifeBean(recXprint);
                    xprintBean_new = XprintlifeRecord.getXprintlifeBean(recXprint);
                    xprintBean_new.setPolicyFlag("0");
                    cunCenter.updateXprintlifeByPolicyNo(user,xprintBean,xprintBean_new);
                }
            }
            status = xtmpPrint.next();

        }
        // Empty after a clear; after an open it holds one byte array per printable row, in table
        // order.
        return vRec;

    }

    /**
     * Flags 3 and 4 handle cash-value prints from printlife and xprintlife. Option '1' collects
     * rows with cvFlag '1' and fills only policyNo, planCode, insuredAge and sex. Clearing mirrors
     * ordinaryPolicy: a row whose policyFlag is already "0" is deleted, otherwise only its cvFlag
     * is reset.
     */
    Vector cashValue(String flag,String option) throws Exception {
    Vector vRec = new Vector();
    Record sRec;
    Record recPrint; PrintlifeBean printBean; PrintlifeBean printBean_new;
    Record recXprint; XprintlifeBean xprintBean; XprintlifeBean xprintBean_new;
    // Flag '3' selects printlife; any other flag here, in practice '4', selects xprintlife.
    XTempList xtmpPrint = flag.charAt(0) == '3' ? selPrint.selectAll() : selXprint.selectAll();
    boolean status = xtmpPrint.first();
    if (option.charAt(0) == '1') //// open file
        while(status) {
        if (xtmpPrint.get("cvFlag").charAt(0) == '1') {
            sRec = new Rtemp(field,flen);
            // Fills the record with spaces first, so every field this routine does not set comes
            // out blank rather than unset.
            sRec.set(' ');
            sRec.set("policyNo",xtmpPrint.get("policyNo"));
            sRec.set("planCode",xtmpPrint.get("planCode"));
            sRec.set("insuredAge",xtmpPrint.get("insuredAge"));
            sRec.set("sex",xtmpPrint.get("sex"));
            vRec.addElement(sRec.getBytes());
        }
        status = xtmpPrint.next();
    }
    else
        while(status) {
        // policyFlag '0' means the policy print was already cleared by ordinaryPolicy, so nothing
        // else needs the row.
        if (xtmpPrint.get("policyFlag").charAt(0) == '0') {
            if (flag.charAt(0) == '3')
                cunCenter.deletePrintlifeByPolicyNo(user,xtmpPrint.get("policyNo"));
            else
                cunCenter.deleteXprintlifeByPolicyNo(user,xtmpPrint.get("policyNo"));
        }
        else {
            if (flag.charAt(0) == '3') {
                recPrint = xtmpPrint.getRecord(PrintlifeRecord.getRecord(PrintlifeBean.newInstance()));
                printBean = PrintlifeRecord.getPrintlifeBean(recPrint);
                printBean_new = PrintlifeRecord.getPrintlifeBean(recPrint);
                // Keeps the row, because its policy print is still pending, and only marks the
                // cash-value print as done.
                printBean_new.setCvFlag("0");
                cunCenter.updatePrintlifeByPolicyNo(user,printBean,printBean_new);
            }
            else {
                recXprint = xtmpPrint.getRecord(XprintlifeRecord.getRecord(XprintlifeBean.newInstance()));
                xprintBean = XprintlifeRecord.getXprintlifeBean(recXprint);
                xprintBean_new = XprintlifeRecord.getXprintlifeBean(recXprint);
                xprintBean_new.setCvFlag("0");
                cunCenter.updateXprintlifeByPolicyNo(user,xprintBean,xprintBean_new);
            }
        }
        status = xtmpPrint.next();

    }


    return vRec;

    }

    /**
     * Flag 12 handles cash-value prints for the dmindprintq queue, the same queue indPolicy reads.
     * Option '1' builds a record for each row whose master and application can both be found. Any
     * other option deletes every queue row.
     */
    Vector cashValueInd(String option) throws Exception {

        Vector vRec = new Vector();
        Record sRec;
        Record recDmmast;
        Record recDmapp;
        XTempList xtmpDmintpq = selDmindpq.selectAll();
        boolean status = xtmpDmintpq.first();
        if (option.charAt(0) == '1') //// open file
            while(status) {
            sRec = new Rtemp(field,flen);
            sRec.set(' ');
            sRec.set("policyNo",xtmpDmintpq.get("policyNo"));
            sRec.set("planCode",xtmpDmintpq.get("planCode"));
            // The master record supplies referenceNo, whose first four characters name the yymm
            // application table to search.
            recDmmast = cunCenter.getDmmasterRecordByPolicyNo(user,xtmpDmintpq.get("policyNo"));
            if (recDmmast != null) {
                // referenceNo starts with yymm; for example, one starting "6701" looks in the 6701
                // application table by this policy number.
                recDmapp = cunCenter.getDmapplicationYYMMRecordByPolicyNo(user,recDmmast.get("referenceNo").substring(0,4),xtmpDmintpq.get("policyNo"));
                if (recDmapp != null) {
                    sRec.set("insuredAge",recDmapp.get("insuredAge"));
                    sRec.set("sex",recDmapp.get("sex"));
                    // The row is added only when both lookups succeed; a row missing either record
                    // is skipped without an error.
                    vRec.addElement(sRec.getBytes());
                }
            }
            status = xtmpDmintpq.next();
        }
        else
            while(status) {
            // Deletes by planCode and policyNo for every row, whatever its state.
            cunCenter.deleteDmindprintq(user,xtmpDmintpq.get("planCode"),xtmpDmintpq.get("policyNo"));
            status = xtmpDmintpq.next();
            }
        return vRec;
    }

    /**
     * Builds a renewal print record for one dmrenewpa row. It chains lookups: ordinary master by
     * policy, then its name and person records, then dmmaster, then the application found through
     * dmmaster's referenceNo. Any missing link throws RteException code 9, which stops the whole
     * paRenewPolicy batch, not just this row.
     */
    Record paPrintingData(Record renew) throws Exception {
        Record recPers;
        Record recName;
        Record recOrdmst;
        Record recDmapp;
        Record recDmmast;
        Record rec = new Rtemp(field,flen);
        // Blank-fills the record so unset fields print as spaces.
        rec.set(' ');
        int step = 0;
        String policyNo = renew.get("policyNo");
        recOrdmst = policyData.getOrdmastRecordByPolicyNo(user,policyNo);
        if(recOrdmst == null) throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ")+policyNo+M.stou(" \u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e2b\u0e25\u0e31\u0e01"),9);
        recName = policyData.getNameRecordByNameID(user,recOrdmst.get("nameID"));
        // The person lookup is skipped when the name record is missing, so both cases reach the
        // same exception.
        recPers = (recName == null) ? null : policyData.getPersonRecordByPersonID(user,recName.get("personID"));
        if (recName == null || recPers == null)
            throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ")+recOrdmst.get("policyNo")+M.stou(" \u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e1a\u0e38\u0e04\u0e04\u0e25"),9);

        recDmmast = cunCenter.getDmmasterRecordByPolicyNo(user,policyNo);
        if(recDmmast == null) throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 dmmaster"),9);

        // referenceNo is yymm followed by the application number: the first four characters select
        // the table and the rest is the key.
        String yymm = recDmmast.get("referenceNo").substring(0,4);
        recDmapp = cunCenter.getDmapplicationYYMMRecordByApplicationNo(user,yymm,recDmmast.get("referenceNo").substring(4));
        if(recDmapp == null) throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 dmapplication"+yymm),9);
        rec.set("policyNo",policyNo);
        rec.set("insuredName",DMUtility.getMasterName(policyNo));
        String [] address = DMUtility.getMasterAddress2Line(policyNo);
        System.out.println("address1:"+address[0]);
        System.out.println("address2:"+address[1]);
        rec.set("address1",address[0]);
        rec.set("address2",address[1]);
        // The renewal premium goes into both premium fields, because a renewal covers a single
        // period.
        rec.set("premium",renew.get("premium"));
        rec.set("totalPremium",renew.get("premium"));
        rec.set("idNo",recDmapp.get("idNo"));
        rec.set("occupation",recDmapp.get("occupation"));
        // Current insured age is the master's entry age plus the first two characters of
        // payPeriod, minus one; for example age 35 and payPeriod starting "05" gives 40, then 39,
        // written as two characters.
        String insAge = M.addnum(recOrdmst.get("insuredAge"),recOrdmst.get("payPeriod").substring(0,2));
        insAge = M.setlen(M.dec(insAge),2);
        rec.set("insuredAge",insAge);
        rec.set("effectiveDate",renew.get("effectiveDate"));
        rec.set("policyDate",renew.get("effectiveDate"));
        rec.set("payDate",renew.get("effectiveDate"));
        // Due date is the effective date one year later: the four-character year is incremented
        // and the rest kept, so 20240115 becomes 20250115.
        rec.set("dueDate",(M.inc(renew.get("effectiveDate").substring(0,4))+renew.get("effectiveDate").substring(4)));
        rec.set("licenseNo",recDmapp.get("licenseNo"));
        rec.set("saleName",recDmapp.get("saleName"));
        rec.set("agentCode",recDmapp.get("agent"));
        rec.set("branch",recDmapp.get("branch"));
        rec.set("planType",recDmapp.get("planType"));
        rec.set("rpNo",recDmapp.get("rpNo"));
        rec.set("planCode",recDmapp.get("planCode"));
        rec.set("applicationNo",recDmapp.get("applicationNo"));
        rec.set("mode",recDmapp.get("mode"));
        rec.set("lifeSum",recDmapp.get("lifeSum"));
        rec.set("yymm",yymm);
        rec.set("insureYear","01");
        // Policy year counts from one: the system year minus the master's effective year, plus
        // one. For example 2025 and 2022 give "03", then "04".
        String year = M.setlen(M.subnum(DateInfo.sysDate().substring(0,4),recOrdmst.get("effectiveDate").substring(0,4)),2);
        year = M.inc(year);
        rec.set("year",year);
        rec.set("creditNo","");
        Record recDmcredit = cunCenter.getDmcreditcardRecordByPolicyNo(user,policyNo);
        // The card number is printed only for paymentType '1' with a card record; otherwise
        // creditNo stays empty.
        if(recDmmast.get("paymentType").charAt(0) == '1' && recDmcredit != null) rec.set("creditNo",recDmcredit.get("creditNo"));
        Record recDmspouse = cunCenter.getDmspouseYYMMRecordByApplicationNo(user,yymm,recDmapp.get("applicationNo"));
        // A named spouse is printed when the application says 'Y' and the spouse record exists.
        // Otherwise DC3 plans get a code: "01", or "02" when a family record exists for the
        // referenceNo.
        if(recDmapp.get("spouse").charAt(0) == 'Y' && recDmspouse != null)
            rec.set("spouseName",DMUtility.preNameFormat(recDmspouse.get("preName"))+recDmspouse.get("firstName")+" "+recDmspouse.get("lastName"));
        else if (recDmapp.get("planCode").trim().compareTo("DC3") == 0) {
            rec.set("spouseName","01");

            Record recFamily = cunCenter.getDmfamilyRecordByReferenceNo(user,recDmmast.get("referenceNo"));
            if(recFamily != null)
                rec.set("spouseName","02");
        }

        System.out.println("policyNo:"+rec.get("policyNo")+"spouseName:"+rec.get("spouseName"));
        String [] ben = {"", ""};
        // getBeneficiary returns a two-element array: the joined names and the joined relationship
        // names.
        ben = getBeneficiary(yymm,recDmapp.get("applicationNo"),recDmapp.get("policyNo"));
        rec.set("beneficiary", ben[0]);
        rec.set("relationship",ben[1]);
        System.out.println("finish search---:return rec");
        return rec;
    }

    /**
     * Flags 8, 9 and 10 select renewal plan groups: DE, DC2 and DC3 for 8, DB and DC for 9, and
     * plans starting with DF for 10. The dmrenewpa tables for the current and previous year are
     * both scanned. Option '1' builds a paPrintingData record for each pending row (pFlag '1') in
     * the group. Any other option sets pFlag to "0" on every row in the group, pending or not.
     */
    Vector paRenewPolicy(String flag,String option) throws Exception {
        XTempList xtmpDmrenpa;
        String planCode = "";
        Vector vRec = new Vector();
        String yyyy = DateInfo.sysDate().substring(0,4);

        // Two passes: yyyy starts at the system year and is decremented after the first pass, so
        // renewals queued near a year boundary are still found.
        for (int i = 0; i<2; i++,yyyy = M.dec(yyyy)) { // current year, then the previous one
            // Reads the whole table for that year; the year value also selects the table that the
            // update below writes to.
            xtmpDmrenpa = selDmrenpa.selectAllByKey1(yyyy);
            boolean status = xtmpDmrenpa.first();
            if (option.charAt(0) == '1') {
                while (status) {
                    // Plan codes are trimmed before an exact compare, so padded values such as "DE
                    // " still match, while "DE1" does not.
                    if (flag.charAt(0) == '8' && xtmpDmrenpa.get("pFlag").charAt(0) == '1' && (xtmpDmrenpa.get("planCode").trim().compareTo("DE") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC2") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC3") == 0)) {
                        Record recDmrenpa = xtmpDmrenpa.getRecord(DmrenewpaYYYYRecord.getRecord(DmrenewpaYYYYBean.newInstance()));
                        Record padat = paPrintingData(recDmrenpa);
                        vRec.addElement(padat.getBytes());
                    }
                    else if (flag.charAt(0) == '9' && xtmpDmrenpa.get("pFlag").charAt(0) == '1' && (xtmpDmrenpa.get("planCode").trim().compareTo("DB") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC") == 0)) {
                        Record recDmrenpa = xtmpDmrenpa.getRecord(DmrenewpaYYYYRecord.getRecord(DmrenewpaYYYYBean.newInstance()));
                        Record padat = paPrintingData(recDmrenpa);
                        vRec.addElement(padat.getBytes());
                    }
                    else if (M.ctoi(flag) == 10 && xtmpDmrenpa.get("pFlag").charAt(0) == '1' && M.match(2,xtmpDmrenpa.get("planCode"),0,"DF",0)) {
                        Record recDmrenpa = xtmpDmrenpa.getRecord(DmrenewpaYYYYRecord.getRecord(DmrenewpaYYYYBean.newInstance()));
                        Record padat = paPrintingData(recDmrenpa);
                        vRec.addElement(padat.getBytes());
                    }

                    status = xtmpDmrenpa.next();
                }
            }
            else {
                while(status) {
                    // && binds tighter than ||, so each flag is paired only with its own plan
                    // group; unlike the open branch, pFlag is not tested here.
                    if (flag.charAt(0) == '8' && (xtmpDmrenpa.get("planCode").trim().compareTo("DE") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC2") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC3") == 0) ||
                        flag.charAt(0) == '9' && (xtmpDmrenpa.get("planCode").trim().compareTo("DB") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC") == 0) ||
                        M.ctoi(flag) == 10 && M.match(2,xtmpDmrenpa.get("planCode"),0,"DF",0)) {
                        Record recDmrenpa = xtmpDmrenpa.getRecord(DmrenewpaYYYYRecord.getRecord(DmrenewpaYYYYBean.newInstance()));
                        DmrenewpaYYYYBean dmrenpaBean = DmrenewpaYYYYRecord.getDmrenewpaYYYYBean(recDmrenpa);
                        DmrenewpaYYYYBean dmrenpaBean_new = DmrenewpaYYYYRecord.getDmrenewpaYYYYBean(recDmrenpa);
                        dmrenpaBean_new.setPFlag("0");
                        // Passes yyyy so the update goes to the same year table the row was read
                        // from.
                        cunCenter.updateDmrenewpaYYYY(user,yyyy,dmrenpaBean,dmrenpaBean_new);

                    }

                    status = xtmpDmrenpa.next();
                }
            }
        }
        return vRec;
    }

    /**
     * Flags 5, 6 and 7 handle first-issue PA prints from the paprintq queue, with plan groups DE,
     * DC2 and DC3; DB and DC; and DF. Option '1' builds a record for each pending row (pflag '1')
     * through paPrintingData(yymm, applicationNo). Flag 5 also leaves out rows whose receipt
     * number is all zeros. Any other option deletes the group's rows.
     */
    Vector paPolicy(String flag ,String option) throws Exception {

        XTempList xtmpPaprintq;
        Record padat;
        Vector vRec = new Vector();
        System.out.println("flag:"+flag);
        if (option.charAt(0) == '1') {
            // plan stays null for a flag outside 5 to 7, and the loop guard then returns an empty
            // Vector instead of failing.
            String[] plan = null;
            if(flag.charAt(0) == '5')
                plan = new String[] {"DE", "DC2","DC3"};
            else if(flag.charAt(0) == '6')
                plan = new String[] {"DB", "DC"};
            else if(flag.charAt(0) == '7')
                plan = new String[] {"DF"};
            for (int i = 0; plan != null && i < plan.length; i++) {
                System.out.println("planCode:"+plan[i]);
                // Each plan code gets its own query, so records come out grouped by plan in the
                // order of this array.
                xtmpPaprintq = selPaprintq.selectByPlanCode(plan[i]);
                for(boolean ok = xtmpPaprintq.first(); ok; ok = xtmpPaprintq.next()) {
                    if (xtmpPaprintq.get("pflag").charAt(0) == '1') {
                        if(flag.charAt(0) == '5') {
                            // For flag 5, a row is printed only when its receipt is not all zeros;
                            // the clear step applies the same test, so those rows stay queued in
                            // both actions.
                            if (!M.itis(xtmpPaprintq.get("receiptNo"),'0')) {
                                // The queue row carries yymm and applicationNo, which locate the
                                // application record that holds all the print data.
                                padat = paPrintingData(xtmpPaprintq.get("yymm"), xtmpPaprintq.get("applicationNo"));
                                vRec.addElement(padat.getBytes());
                            }
                        }
                        else {
                            // Flags 6 and 7 print every pending row without any receipt test.
                            padat = paPrintingData(xtmpPaprintq.get("yymm"), xtmpPaprintq.get("applicationNo"));
                            vRec.addElement(padat.getBytes());
                        }
                    }
                }
            }
        }
        else {
            if (flag.charAt(0) == '5') {
                // For flag 5, the clear step takes the DE, DC2 and DC3 plans and skips those
                // whose receipt is all zeros, so those entries stay queued.
                String[] plan = new String[] {"DE", "DC2","DC3"};
                for (int i = 0; i < plan.length; i++) {
                    xtmpPaprintq = selPaprintq.selectByPlanCode(plan[i]);
                    for (boolean ok = xtmpPaprintq.first(); ok; ok = xtmpPaprintq.next()) {
                        System.out.println("planCode:"+xtmpPaprintq.get("planCode"));
                        if(!M.itis(xtmpPaprintq.get("receiptNo"),'0'))
                            cunCenter.deletePaprintq(user,xtmpPaprintq.get("planCode"),xtmpPaprintq.get("policyNo"));

                    }
                }
            } else if (flag.charAt(0) == '7') {
                // The clear for flag 7 selects every plan starting with DF and deletes each row
                // whatever its pflag.
                xtmpPaprintq = selPaprintq.selectStartsWithPlanCode("DF");
                for (boolean ok = xtmpPaprintq.first(); ok; ok = xtmpPaprintq.next()) {
                    System.out.println("planCode:"+xtmpPaprintq.get("planCode"));
                    cunCenter.deletePaprintq(user,xtmpPaprintq.get("planCode"),xtmpPaprintq.get("policyNo"));

                }
            } else if (flag.charAt(0) == '6') {
                // The clear for flag 6 runs two separate selections, DB then DC, and deletes every
                // row found.
                xtmpPaprintq = selPaprintq.selectByPlanCode("DB");
                for (boolean ok = xtmpPaprintq.first(); ok; ok = xtmpPaprintq.next()) {
                    System.out.println("planCode:"+xtmpPaprintq.get("planCode"));
                    cunCenter.deletePaprintq(user,xtmpPaprintq.get("planCode"),xtmpPaprintq.get("policyNo"));

                }
                xtmpPaprintq = selPaprintq.selectByPlanCode("DC");
                for (boolean ok = xtmpPaprintq.first(); ok; ok = xtmpPaprintq.next()) {
                    System.out.println("planCode:"+xtmpPaprintq.get("planCode"));
                    cunCenter.deletePaprintq(user,xtmpPaprintq.get("planCode"),xtmpPaprintq.get("policyNo"));

                }
            }
        }
        return vRec;
    }

    /**
     * Same scan as paRenewPolicy but limited to flag '8' and its DE, DC2 and DC3 group. For any
     * other flag, an open returns an empty Vector and a clear changes nothing.
     */
    Vector paRenewPolicyDE(String flag,String option) throws Exception {

        System.out.println("---XSearchPrintPolicy--- in paRenewPolicyDE");

        XTempList xtmpDmrenpa;
        Vector vRec = new Vector();
        String yyyy = DateInfo.sysDate().substring(0,4);


        System.out.println("yyyy:"+yyyy);
        // Current year first, then the year before, as in paRenewPolicy.
        for (int i = 0; i<2; i++,yyyy = M.dec(yyyy)) { // current year, then the previous one
            System.out.println("---XSearchPrintPolicy--- in paRenewPolicyDE open renew");
            System.out.println("flag:"+flag);
            xtmpDmrenpa = selDmrenpa.selectAllByKey1(yyyy);
            boolean status = xtmpDmrenpa.first();
            if (option.charAt(0) == '1') {
                while (status) {
                    if (flag.charAt(0) == '8' && xtmpDmrenpa.get("pFlag").charAt(0) == '1' && (xtmpDmrenpa.get("planCode").trim().compareTo("DE") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC2") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC3") == 0)) {
                        Record recDmrenpa = xtmpDmrenpa.getRecord(DmrenewpaYYYYRecord.getRecord(DmrenewpaYYYYBean.newInstance()));
                        Record padat = paPrintingData(recDmrenpa);
                        vRec.addElement(padat.getBytes());
                    }
                    status = xtmpDmrenpa.next();
                }
            }
            else {
                while(status) {
                    if (flag.charAt(0) == '8' && (xtmpDmrenpa.get("planCode").trim().compareTo("DE") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC2") == 0 || xtmpDmrenpa.get("planCode").trim().compareTo("DC3") == 0)) {
                        Record recDmrenpa = xtmpDmrenpa.getRecord(DmrenewpaYYYYRecord.getRecord(DmrenewpaYYYYBean.newInstance()));
                        DmrenewpaYYYYBean dmrenpaBean = DmrenewpaYYYYRecord.getDmrenewpaYYYYBean(recDmrenpa);
                        DmrenewpaYYYYBean dmrenpaBean_new = DmrenewpaYYYYRecord.getDmrenewpaYYYYBean(recDmrenpa);
                        dmrenpaBean_new.setPFlag("0");
                        // Writes to the table for the year now being scanned.
                        cunCenter.updateDmrenewpaYYYY(user,yyyy,dmrenpaBean,dmrenpaBean_new);

                    }

                    status = xtmpDmrenpa.next();
                }
            }
        }
        System.out.println("---XSearchPrintPolicy--- in paRenewPolicyDE call paPrintingData Finish ---- Befor return");
        return vRec;
    }

    /**
     * Builds a first-issue PA record from one application. If an ordinary master exists for the
     * application's policy, the name, address, premium and age come from it. Otherwise they come
     * from the application itself and its type "1" dmaddress row. A missing application or address
     * throws RteException code 9.
     */
    Record paPrintingData(String yymm, String appno) throws Exception {

        Record recDmapp;
        Record rec = new Rtemp(field,flen);
        rec.set(' ');
        int step = 0;
        recDmapp = cunCenter.getDmapplicationYYMMRecordByApplicationNo(user,yymm,appno);
        if(recDmapp == null) {
            throw new RteException("Application not found in PASSURED",9);
        }
		// A null master selects the application-based path below.
		Record ordmst = DMUtility.getMasterByPolicy(recDmapp.get("policyNo"));
        String insName;
        String [] address = new String[2];
        String premium = "";
        String insAge = recDmapp.get("insuredAge");
        if (ordmst != null) {
            insName = DMUtility.getMasterName(recDmapp.get("policyNo"));
            address = DMUtility.getMasterAddress2Line(recDmapp.get("policyNo"));
			premium = DMUtility.getMasterPremium(ordmst.get("policyNo"),ordmst.get("payPeriod"));
			// Same age rule as the renewal record: master entry age plus the payPeriod years minus
			// one, e.g. 30 and "10" give 39.
			insAge = M.addnum(ordmst.get("insuredAge"),ordmst.get("payPeriod").substring(0,2));
            insAge = M.setlen(M.dec(insAge),2);
		}
        else {
            // Address type "1" is the one printed; without it the record cannot be built, so the
            // call fails instead of printing a blank address.
            Record recDmadr = cunCenter.getDmaddressYYMMRecordByAddressType(user,yymm,appno,"1");
            if(recDmadr == null) throw new RteException("Address not found in dmaddress"+yymm+" applicationNo="+appno,9);
            address = AddressFnc.format2LineAddress(recDmadr.get("address"),recDmadr.get("tumbon"),recDmadr.get("zipCode"));
            insName = DMUtility.preNameFormat(recDmapp.get("preName"))+recDmapp.get("firstName")+" "+recDmapp.get("lastName");
            // Without a master, riderPremium from the application is the premium.
            premium = recDmapp.get("riderPremium");
        }
						
        rec.set("policyNo",recDmapp.get("policyNo"));
        rec.set("insuredName",insName);
        rec.set("address1",address[0]);
        rec.set("address2",address[1]);

        rec.set("premium",premium);

        // totalPremium starts equal to premium and is overridden below for some payment modes.
        rec.set("totalPremium",premium);
        String planCode = recDmapp.get("planCode");
        // Mode '0' doubles riderPremium, and mode '1' on DB or DC multiplies it by 12; e.g. 150
        // becomes 300 or 1800, sized to the nine-character width. Other cases keep premium.
        if (recDmapp.get("mode").charAt(0) == '0') {
            rec.set("totalPremium",M.setlen(M.multiply(recDmapp.get("riderPremium"),"0002",0),9));
        }
        else if (recDmapp.get("mode").charAt(0) == '1' && (planCode.trim().compareTo("DB") == 0 || planCode.trim().compareTo("DC") == 0))
            rec.set("totalPremium",M.setlen(M.multiply(recDmapp.get("riderPremium"),"0012",0),9));

        rec.set("idNo",recDmapp.get("idNo"));
        rec.set("occupation",recDmapp.get("occupation"));
        rec.set("insuredAge",insAge);
        String[] ben = {"", ""};
        ben = getBeneficiary(yymm,appno,recDmapp.get("policyNo"));
        rec.set("beneficiary", ben[0]);
        rec.set("relationship",ben[1]);
        rec.set("effectiveDate",recDmapp.get("effectiveDate"));
        rec.set("policyDate",recDmapp.get("effectiveDate"));
        rec.set("payDate",recDmapp.get("effectiveDate"));
        // Due date is one year after the effective date, with only the four-character year
        // incremented.
        rec.set("dueDate",(M.inc(recDmapp.get("effectiveDate").substring(0,4))+recDmapp.get("effectiveDate").substring(4)));
        rec.set("licenseNo",recDmapp.get("licenseNo"));
        rec.set("saleName",recDmapp.get("saleName"));
        rec.set("agentCode",recDmapp.get("agent"));
        rec.set("branch",recDmapp.get("branch"));
        rec.set("planType",recDmapp.get("planType"));
        rec.set("rpNo",recDmapp.get("rpNo"));
        rec.set("planCode",recDmapp.get("planCode"));
        rec.set("lifeSum",recDmapp.get("lifeSum"));
        rec.set("applicationNo",appno);
        rec.set("yymm",yymm);
        rec.set("insureYear","01");
        // Always "01" here, since this path serves first issue.
        rec.set("year","01");
        // Unlike the renewal path, creditNo is copied from the application whatever the payment
        // type.
        rec.set("creditNo",recDmapp.get("creditNo"));
        rec.set("mode",recDmapp.get("mode"));
       	
        Record recDmspouse = cunCenter.getDmspouseYYMMRecordByApplicationNo(user,yymm,appno);
        // Same spouse rule as the renewal record, but the DC3 codes are one character, "1" or "2".
        if(recDmapp.get("spouse").charAt(0) == 'Y' && recDmspouse != null)
            rec.set("spouseName",DMUtility.preNameFormat(recDmspouse.get("preName"))+recDmspouse.get("firstName")+" "+recDmspouse.get("lastName"));
        else if (recDmapp.get("planCode").trim().compareTo("DC3") == 0) {
            rec.set("spouseName","1");
            // yymm+appno rebuilds the referenceNo form used by dmmaster, so the family lookup
            // matches the renewal path's key.
            Record recDmfamily = cunCenter.getDmfamilyRecordByReferenceNo(user,yymm+appno);
            if(recDmfamily != null)
                rec.set("spouseName","2");
        }

        System.out.println("paPrinting PolicyNo:"+rec.get("policyNo")+" PlanCode:"+rec.get("planCode"));
        return rec;
    }

    /**
     * Flag 11 handles individual-policy prints from dmindprintq. Option '1' builds one record per
     * queue row and option '2' deletes every row; other options do neither and return an empty
     * Vector. The name comes from the queue row and the details from the yymm application, which
     * must exist or the call throws code 9. When an individual master exists, its address replaces
     * the application address.
     */
    Vector indPolicy(String flag, String option) throws Exception {
        Record rec;
        Record recDmapp;
        Record recDmadr;

        String [] address;
        Record recIndmast;
        int step = 0;
        Vector vRec = new Vector();
        XTempList xtmpDmindpq = selDmindpq.selectAll();
        // The build loop runs only for option '1'; for any other option the cursor is not
        // positioned here.
        boolean status = (option.charAt(0) == '1') ? xtmpDmindpq.first() : false;
        while(status) {
            rec = new Rtemp(field,flen);
            rec.set(' ');
            String yymm = xtmpDmindpq.get("yymm");
            recDmapp = cunCenter.getDmapplicationYYMMRecordByApplicationNo(user,yymm,xtmpDmindpq.get("applicationNo"));
            if(recDmapp == null) throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 dmapplication"+yymm),9);
            rec.set("policyNo",xtmpDmindpq.get("policyNo"));
            // Unlike the PA paths, the insured name is taken from the queue row itself.
            rec.set("insuredName",DMUtility.preNameFormat(xtmpDmindpq.get("preName"))+xtmpDmindpq.get("firstName")+" "+xtmpDmindpq.get("lastName"));
            System.out.println("PrintIND---------insuredName:"+rec.get("insuredName"));

            recDmadr = cunCenter.getDmaddressYYMMRecordByAddressType(user,yymm,recDmapp.get("applicationNo"),"1");
            address = AddressFnc.format2LineAddress(recDmadr.get("address"),recDmadr.get("tumbon"),recDmadr.get("zipCode"));
            rec.set("address1",address[0]);
            rec.set("address2",address[1]);
            System.out.println("PrintIND---------address 1:"+address[0]);
            System.out.println("PrintIND---------address 2:"+address[1]);
            rec.set("idNo",recDmapp.get("idNo"));
            rec.set("premium",xtmpDmindpq.get("premium"));
            // Total premium is the per-period premium times the number of periods paid up front,
            // e.g. 500 with firstPay 03 gives 1500, sized to nine characters.
            rec.set("totalPremium",M.setlen(M.multiply(xtmpDmindpq.get("premium"),xtmpDmindpq.get("firstPay"),0),9));
            System.out.println("PrintIND---------totalPremium:"+rec.get("totalPremium"));
            rec.set("occupation",recDmapp.get("occupation"));
            rec.set("insuredAge",recDmapp.get("insuredAge"));

            rec.set("effectiveDate",recDmapp.get("effectiveDate"));
            rec.set("policyDate",recDmapp.get("effectiveDate"));
            // payDate and dueDate come straight from the application's own policyDate and dueDate
            // instead of being derived from the effective date.
            rec.set("payDate",recDmapp.get("policyDate"));
            rec.set("dueDate",recDmapp.get("dueDate"));

            rec.set("licenseNo",recDmapp.get("licenseNo"));
            rec.set("saleName",recDmapp.get("saleName"));
            rec.set("agentCode",recDmapp.get("agent"));
            rec.set("branch",recDmapp.get("branch"));
            rec.set("planType",recDmapp.get("planType"));
            rec.set("rpNo",recDmapp.get("rpNo"));
            rec.set("planCode",recDmapp.get("planCode"));
            rec.set("applicationNo",recDmapp.get("applicationNo"));
            rec.set("mode",recDmapp.get("mode"));
            rec.set("lifeSum",recDmapp.get("lifeSum"));
            rec.set("yymm",yymm);
            rec.set("insureYear","01");
            // Written as "1", one character, unlike the "01" used by the other paths.
            rec.set("year","1");
            rec.set("creditNo",recDmapp.get("creditNo"));
            String[] ben = {"", ""};
            System.out.println("PrintIND---------before getBeneficiary");
            ben = getBeneficiary(yymm,recDmapp.get("applicationNo"),recDmapp.get("policyNo"));
            System.out.println("PrintIND---------beneficiary:"+ben[0]+" "+ben[1]);
            rec.set("beneficiary", ben[0]);
            rec.set("relationship",ben[1]);
            rec.set("firstPay",xtmpDmindpq.get("firstPay"));

            /*
            * Check address from INDMAST
            */
            recIndmast = policyData.getIndmastRecordByPolicyNo(user, xtmpDmindpq.get("policyNo"));
            // When an individual master exists, its address is printed instead of the application
            // address set above.
            if (recIndmast != null) {
                address = DMUtility.getMasterAddress2Line(recIndmast.get("policyNo"));

                rec.set("address1",address[0]);
                rec.set("address2",address[1]);

                Record recName = policyData.getNameRecordByNameID(user,recIndmast.get("nameID"));
                Record recPers = (recName == null) ? null : policyData.getPersonRecordByPersonID(user,recName.get("personID"));
                // A master without its name or person record aborts the whole batch, in the same
                // way as the renewal path.
                if (recName == null || recPers == null)
                    throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ")+recIndmast.get("policyNo")+M.stou(" \u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e1a\u0e38\u0e04\u0e04\u0e25"),9);
            }
            vRec.addElement(rec.getBytes());

            status = xtmpDmindpq.next();
        }

        // Clearing is a separate pass, so option '2' deletes every queue row without building any
        // record.
        status = (option.charAt(0) == '2') ? xtmpDmindpq.first() : false;
        while(status) {
            cunCenter.deleteDmindprintq(user,xtmpDmindpq.get("planCode"),xtmpDmindpq.get("policyNo"));
            status = xtmpDmindpq.next();
        }

        return vRec;
    }

    /**
     * Returns {names, relationships} for one policy. It first reads the policy's beneficiaries
     * through policyData and returns as soon as that source has any rows. Otherwise it reads
     * dmbeneficiary for the yymm and application. Names are joined with ", ", and relationship
     * names are joined with a separator from M.stou, each relationship code added only once. With
     * codes 01, 01 and 02, the result is three names and two relationship names.
     */
    String[] getBeneficiary(String yymm,String appno,String policyNo) throws Exception {
        System.out.println("----in getBeneficiary");
        String[] benef = {"", ""};
        XTempList xtmpBnf;
        // Applications starting with 'I' are looked up as type "I"; every other prefix is treated
        // as "O".
        String policyType = appno.substring(0,1);
        if (policyType.charAt(0) != 'I')
            policyType = "O";

        int idx = 0;
        // cRel records the relationship codes already seen. It has six slots; a seventh
        // beneficiary and later ones are not recorded there.
        String [] cRel = {"00","00","00","00","00","00"};
        // Beneficiaries are keyed by policy type and policy number in this first source.
        xtmpBnf = policyData.selectBeneficiaryByPolicyNo(policyType,policyNo);
        boolean ok = xtmpBnf.first();
        while(ok) {
            System.out.println("----status : true");
            String benT = DMUtility.preNameFormat(xtmpBnf.get("preName")) + xtmpBnf.get("firstName")+ " " + xtmpBnf.get("lastName");
            benT = benT.trim() ;
            System.out.println("-----benT:"+benT+"-------");
            String relT = RelationshipCode.getRelationshipName(xtmpBnf.get("relationshipCode"));
            relT = relT.trim();
            if (idx == 0) {
                benef[0] = benT;
                // benef[1] is still empty on the first row, so any non-blank relationship name is
                // taken.
                if (relT.trim().length() > 0 &&  benef[1].indexOf(relT) < 0) {
                    benef[1] = relT;
                }
            }
            else {
                benef[0] += ", "+benT;
                // A relationship is appended only when its code differs from those recorded for
                // earlier rows, so repeated codes such as two children add the name once.
                if (relT.trim().length() > 0 &&  !haveRelation(cRel, xtmpBnf.get("relationshipCode"))) {
                    benef[1] += M.stou("\u0e41\u0e25\u0e30")+relT;
                }
            }
            if (idx < cRel.length)
                cRel[idx] = xtmpBnf.get("relationshipCode");

            idx++;
            ok = xtmpBnf.next();
        }
        System.out.println("------ben[0]:"+benef[0]+" relation:"+benef[1]);
        // Any beneficiary found through the policy wins; the application source below is read only
        // when the first source returned no rows.
        if (idx > 0) {
            return benef;
        }
        idx = 0;
        // Reset so codes from the first source, which returned nothing, cannot affect the second
        // pass.
        cRel = new String [] {"00","00","00","00","00","00"};
        // The fallback source is keyed by application month and number rather than by policy.
        xtmpBnf = selDmbnf.selectByApplicationNo(yymm, appno);
        ok = xtmpBnf.first();
        while(ok) {
            String benT = DMUtility.preNameFormat(xtmpBnf.get("preName")) + xtmpBnf.get("firstName")+ " " + xtmpBnf.get("lastName");

            String relT = RelationshipCode.getRelationshipName(xtmpBnf.get("relationshipCode"));

            if (idx == 0) {
                benef[0] = benT;
                if (relT.trim().length() > 0 &&  benef[1].indexOf(relT) < 0) {
                    benef[1] = relT;
                }
            }
            else {
                benef[0] += ", "+benT;
                if (relT.trim().length() > 0 && !haveRelation(cRel, xtmpBnf.get("relationshipCode"))) {
                    benef[1] += M.stou("\u0e41\u0e25\u0e30")+relT;
                }
            }
            if (idx < cRel.length)
                cRel[idx] = xtmpBnf.get("relationshipCode");
            idx++;
            ok = xtmpBnf.next();
        }
        // Holds {"", ""} when neither source has rows, so callers always receive two non-null
        // strings.
        return benef;
    }

    /**
     * Linear scan of the recorded codes with M.cmps; returns true on the first equal entry,
     * otherwise false.
     */
    boolean haveRelation(String[] allRel, String relationCode) {
        for (int i = 0; i < allRel.length; i++) {
            if (M.cmps(allRel[i],relationCode) == 0)
                return true;
        }
        return false;
    }

}
