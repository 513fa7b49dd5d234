/*
 * Builds a temporary report of receipt candidates from staged payment records, checks each one
 * against the policy master, plan data, earlier receipts and address data, then gives consecutive
 * receipt numbers to the rows that passed. makeReport opens the files and calls startCreateFile.
 * startCreateFile picks one of three scans of the staging file and calls verifyAndInsert for each
 * record. The check helpers pass results through instance fields (ordmast, tlp, insName, addrTxt,
 * maturedate), so verifyAndInsert must call them in its fixed order. The result is copied to the
 * named report with status 1, or status 2 is recorded when no row was written.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;
import utility.underwrite.HUtility;

public class CreateFileReceipt implements UnwRpt {
    /**
     * Set by checkMaster and read by every later check and by the output row, so it describes the
     * current staging record only after checkMaster succeeds.
     */
    Record ordmast;
    Mrecord rppay,rpFile,trpFile,trange;
    TempMasicFile temp;
    String insName = "",planCode="",planName="";
    TLPlan tlp;
    String maturedate = "";
    /**
     * rpNo is the next receipt number to hand out and maxRpNo the last one allowed. Both are
     * compared with M.cmps and advanced with M.inc.
     */
    String rpNo="000000000000",maxRpNo="000000000000";
    int count = 0;
    /**
     * Filled by checkAddress, then read by the length check and by address1/address2 in
     * verifyAndInsert.
     */
    String addrTxt[] = new String[2];
    
    public void makeReport(String[] args) throws Exception {
        rpFile = CFile.opens("dmrppayment@cunderwrite");
        trpFile = CFile.opens("temprppayment@cunderwrite");
        trange = CFile.opens("trprange@cunderwrite");
        // Index 1 is the key that the payDate branch of startCreateFile searches with
        // trpFile.equal. The policy branch switches to index 0 itself.
        trpFile.start(1);
        String appserv = args[0];
        String filename = args[1];
        String policyNo = args[2];
        String payDate = args[3];
        System.out.println("check-----> befor call startCreateFile policyNo:"+policyNo);
        // Must run before the size test because startCreateFile is what creates temp.
        startCreateFile(policyNo,payDate);
        if (temp.fileSize() == 0) {
            RteRpt.insertReportStatus(appserv, filename, 2);
        } else {
            RteRpt.recToTemp(temp, filename);
            RteRpt.insertReportStatus(appserv, filename, 1);
        }
    }

    private void startCreateFile(String policyNo,String payDate) throws Exception {
        String fieldName[] = { "payDate","addressType" ,"rpNo", "policyNo", "payPeriod",
                "insName", "planCode", "planName", "mode", "insureYear",
                "payYear", "effectiveDate", "sum", "premium", "dueDate",
                "branchCode", "branchName", "branchPhone", "address1", "address2",  "remark",  "printOK"};
        // Widths pair with fieldName by position, 22 of each. The 100-character address widths
        // match the length limit in verifyAndInsert.
        int lnField[] = { 8,1,12, 8, 4, 60, 4, 30, 1, 2, 2, 8, 9, 9, 8,3,50,40,100,100,50,1,};
        String key[] = { "payDate","addressType"};
        temp = new TempMasicFile("rptcunw", fieldName, lnField);
        // Keyed by payDate then addressType, so temp.first/next walk rows in that order, and
        // receipt numbers are handed out in that order too.
        temp.keyField(true, true, key);
        temp.buildTemp();
        boolean st;
        
        // The record keyed "*" holds the current and maximum receipt number. Without it, rpNo
        // stays all '0', so every printable row gets the range-exhausted remark.
        if(trange.equal("*")){
            rpNo = trange.get("current");
            maxRpNo = trange.get("maxRpno");
        }else{
            rpNo = "000000000000";
        }
        
        // A policyNo that is not all '0' takes priority over payDate. Only the full scan, used
        // when both are all '0', passes check=true and so tests policy status.
        if(!M.itis(policyNo,'0')){// input policyNo
            trpFile.start(0);
            // equalGreat lands on the first key at or after policyNo. The 8-character match ends
            // the loop at the first record of another policy.
            st = trpFile.equalGreat(policyNo) && M.match(8, policyNo, 0, trpFile.get("policyNo"), 0);
            while (st) {
                verifyAndInsert(temp,false);
                st = trpFile.next() && M.match(8, policyNo, 0, trpFile.get("policyNo"), 0);
            } 
        }else
        if(!M.itis(payDate,'0')){// input payDate
            st = trpFile.equal(payDate);
            while (st) {
                verifyAndInsert(temp,false);
                st = trpFile.next() && M.match(8, payDate, 0, trpFile.get("payDate"), 0);
            } 
        }else{
            st = trpFile.first();
            while (st) {
                verifyAndInsert(temp,true);
                st = trpFile.next();
            } 
        }
        // Second pass: only rows with printOK 'Y' are numbered. Example: current 000000000100, max
        // 000000000101 and three printable rows give ...100, ...101, then a remark and a zero
        // number, because ...102 compares above the max.
        st = temp.first();
        while(st){
            if((temp.get("printOK")).charAt(0) == 'Y'){
                if(!M.itis(rpNo,'0') && (M.cmps(rpNo,maxRpNo) <= 0)){
                    temp.set("rpNo",rpNo);
                    rpNo = M.inc(rpNo);
                }else{
                    temp.set("remark",M.stou("ช่วงเลขที่ใบเสร็จหมด"));
                    temp.set("rpNo","000000000000");
                }
                // The changed fields reach the temp file only through this update.
                temp.update();
            }
            st = temp.next();
        }
    }

    /**
     * Writes exactly one row per staging record. Every field is first preset blank with printOK
     * 'N', so a rejected row carries only staging data plus a remark. Each failed check sets the
     * remark, inserts and returns, and only a record that passes every check is rewritten in full
     * with printOK 'Y'.
     */
    private void verifyAndInsert(TempMasicFile temp,boolean check) throws Exception {
        String dueDate = "";
        String insYear = "";
        String pYear = "";
        String addrType = "0";
        String policyNo = (String)trpFile.get("policyNo");
        temp.set("payDate",trpFile.get("payDate"));
        temp.set("rpNo", "000000000000");
        temp.set("policyNo", trpFile.get("policyNo"));
        temp.set("payPeriod",trpFile.get("payPeriod"));
        temp.set("mode", (String)trpFile.get("mode"));
        temp.set("premium",(String)trpFile.get("premium"));
        temp.set("effectiveDate",(String)trpFile.get("effectiveDate"));
        temp.set("remark",""); 
        temp.set("printOK", "N");
        temp.set("addressType",addrType);
        temp.set("insName","");
        temp.set("planCode","");
        temp.set("planName","");
        temp.set("insureYear","");
        temp.set("payYear","");
        temp.set("sum","");
        temp.set("dueDate","");
        temp.set("branchCode","");
        temp.set("branchName","");
        temp.set("branchPhone","");
        temp.set("address1","");
        temp.set("address2","");
        // The order matters: checkMaster sets ordmast, which all later checks read, and
        // checkPlanspec sets tlp, which checkMatureDate and the plan fields use.
        if (!checkMaster(policyNo)) {
            temp.set("remark", M.stou("เลขที่กรมธรรม์ไม่ถูกต้อง"));
            temp.insert();
            return ;
        } 
        System.out.println("---------------->>>>before check name policyNo:"+policyNo);
        if(!checkName(policyNo)){
            temp.set("remark", M.stou("ไม่พบชื่อ - สกุลผู้เอาประกัน"));
            temp.insert();
            return ;
        }
        temp.set("insName",insName); 
        System.out.println("---------------->>>>before check planspec policyNo:"+policyNo+"planCode:"+ordmast.get("planCode"));
        if(!checkPlanspec((String)ordmast.get("planCode"))){
            temp.set("remark", M.stou("ไม่พบข้อมูลเงื่อนไขแบบประกัน ") + ordmast.get("planCode"));
            temp.insert();
            return ;
        }
        System.out.println("---------------->>>>before check policyStatus policyNo:"+policyNo);
        if(check && !checkPolicyStatus()){
            temp.set("remark", M.stou("สถานะกรมธรรม์ไม่ถูกต้อง ") + ordmast.get("policyStatus"));
            temp.insert();
            return ;
        }
        System.out.println("---------------->>>>before check existReceipt policyNo:"+policyNo);
        // A true result leaves rpFile on the receipt found, which is why its rpNo can be added to
        // the remark.
        if (checkExistReceipt()) {
            temp.set("remark", M.stou("ออกใบเสร็จของกรมธรรม์นี้แล้ว เลขที่") + rpFile.get("rpNo"));
            temp.insert();
            return ;
        }
        System.out.println("---------------->>>>before check premium policyNo:"+policyNo);
        System.out.println("---------------->>>>before check matureDate policyNo:"+policyNo);
        if(checkMatureDate()){
            temp.set("remark", M.stou("ชำระเบี้ยครบแล้ว วันที่ " + DateInfo.formatDate(4,maturedate)));
            temp.insert();
            return ;
        }
        System.out.println("---------------->>>>before check address policyNo:"+policyNo);
        // A true result from checkAddress means the address is missing, the reverse of the other
        // checks.
        if(checkAddress(policyNo)){
            temp.set("remark", M.stou("ไม่พบที่อยู่ของผู้เอาประกัน"));
            temp.insert();
            return ;
        }
        if(addrTxt[0].trim().length() > 100 || addrTxt[1].trim().length() > 100){
            temp.set("remark", M.stou("ที่อยู่ผู้เอาประกันยาวเกิน"));
            temp.insert();
            return ;
        }
        // addrType stays "0" when the address is in Bangkok or the boundary area and becomes "1"
        // otherwise. As the second key, it groups rows within each payDate.
        if(!itisBkkAndBoundary(policyNo)){
            addrType = "1";
        }
        
        planName = tlp.name();
        insYear = tlp.endowmentYear(ordmast.get("insuredAge"));
        pYear = tlp.payYear(ordmast.get("insuredAge"));
        // The due date comes from the master's mode and effective date combined with the staging
        // record's pay period.
        dueDate = Insure.dueDate((String)ordmast.get("mode"),(String)ordmast.get("effectiveDate"),(String)trpFile.get("payPeriod"));
        temp.set("payDate",trpFile.get("payDate"));
        temp.set("addressType",addrType);
        temp.set("rpNo", "000000000000");
        temp.set("policyNo", trpFile.get("policyNo"));
        temp.set("payPeriod",trpFile.get("payPeriod"));
        temp.set("insName",insName);
        temp.set("planCode",(String)ordmast.get("planCode"));
        temp.set("planName", planName);
        temp.set("mode", (String)trpFile.get("mode"));
        temp.set("insureYear", insYear);
        temp.set("payYear", pYear);
        // Unlike the preset row, effectiveDate here comes from the master, not from the staging
        // record.
        temp.set("effectiveDate",(String)ordmast.get("effectiveDate"));
        temp.set("sum", ordmast.get("sum"));
        temp.set("premium",(String)trpFile.get("premium"));
        temp.set("dueDate",dueDate);
        temp.set("branchCode",(String)ordmast.get("branch"));
        temp.set("branchName",Branch.getBranchName((String)ordmast.get("branch")));
        temp.set("branchPhone",Branch.getBranchPhone((String)ordmast.get("branch")));
        temp.set("address1",addrTxt[0].trim());
        temp.set("address2",addrTxt[1].trim());
        temp.set("remark",""); 
        temp.set("printOK", "Y");
        temp.insert();
        System.out.println("---------------->>>>insert policyNo:"+temp.get("policyNo")+" payPeriod:"+temp.get("payPeriod")+" printOK:"+temp.get("printOK"));
        count += 1;
    }

    /**
     * Returns false when DMUtility finds no master, and ordmast then holds null.
     */
    private boolean checkMaster(String policyNo) {
        ordmast = DMUtility.getMasterByPolicy(policyNo);
        if(ordmast == null)
            return false;
        
        return true;
    }

    /**
     * Resets tlp and reloads it for the plan code; a null plan means the plan specification was
     * not found.
     */
    private boolean checkPlanspec(String pcode){
        tlp = null;
        tlp = PlanSpec.getPlan(pcode);
        System.out.println("in checkPlanSpec Plan:"+pcode+"tlp:"+tlp);
        if(tlp != null){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Passes only for status I, F, L, A or B; any other value fails.
     */
    private boolean checkPolicyStatus() {
        if (!ordmast.get("policyStatus").equals("I")
                && !ordmast.get("policyStatus").equals("F")
                && !ordmast.get("policyStatus").equals("L")
                && !ordmast.get("policyStatus").equals("A")
                && !ordmast.get("policyStatus").equals("B")) {
            return false;
        }
        return true;
    }
    /**
     * Computes the maturity date from the effective date, the endowment years for the insured age,
     * the plan code and the birth date. The policy counts as fully paid when the master's dueDate
     * equals it exactly, and maturedate is kept for the remark.
     */
    private boolean checkMatureDate(){
        maturedate = M.setlen("",8);
        maturedate = Insure.matureDate((String)ordmast.get("effectiveDate"),tlp.endowmentYear(ordmast.get("insuredAge")),(String)ordmast.get("planCode"),(String)ordmast.get("birthDate"));
        if(((String)ordmast.get("dueDate")).equals(maturedate))
            return true;
        else
            return false;
    }
    /**
     * A name made only of spaces counts as not found.
     */
    private boolean checkName(String policyNo){
         insName = DMUtility.getMasterName(policyNo);
         if(insName.trim().length() == 0)
             return false;
         else
             return true;
    }
    /**
     * Returns true only when both address lines are blank after trimming.
     */
    private boolean checkAddress(String policyNo){
        System.out.println("in checkAddress PolicyNo:"+policyNo);
        addrTxt = new String[2];
        addrTxt = DMUtility.getMasterAddress2Line(policyNo);
        System.out.println("in checkAddress addrTxt[0]:"+addrTxt[0]+" addrTxt[1]:"+addrTxt[1]);
        if(addrTxt[0].trim().length() == 0 && addrTxt[1].trim().length() == 0)
            return true;
        else
            return false;
    }
    /**
     * True when the address is in Bangkok or in the boundary area.
     */
    private boolean itisBkkAndBoundary(String policyNo){
        Record addr = DMUtility.getMasterAddress(policyNo);
        if (!HUtility.itisBangkok(addr) && !HUtility.itisBoundary(addr)){
            return false;
        }
        return true;
    }
    /**
     * Positions rpFile at the first key at or after policyNo+payPeriod. A 'P' receipt there counts
     * at once; cancelled 'C' receipts of the same policy and period are skipped. Example: C, C, P
     * for the same pair lands on P and returns true, while C followed by another policy returns
     * false.
     */
    private boolean checkExistReceipt() {
        boolean st = rpFile.equalGreat(trpFile.get("policyNo")+trpFile.get("payPeriod"))
                && M.match(8,rpFile.get("policyNo"), 0, trpFile.get("policyNo"),0)
                && M.match(4,rpFile.get("payPeriod"), 0, trpFile.get("payPeriod"),0);
        if(st && (rpFile.get("status")).charAt(0) == 'P'){
            return true;
        }
        // skip cancelled receipts of the same policy and period
        while(st && (rpFile.get("status")).charAt(0) == 'C'
                && M.match(8,rpFile.get("policyNo"), 0, trpFile.get("policyNo"),0)
                && M.match(4,rpFile.get("payPeriod"), 0, trpFile.get("payPeriod"),0)
                ){
            st = rpFile.next(); 
        }
        if(M.match(8,rpFile.get("policyNo"), 0, trpFile.get("policyNo"),0)
                && M.match(4,rpFile.get("payPeriod"), 0, trpFile.get("payPeriod"),0)
                && (rpFile.get("status")).charAt(0) == 'C'){
            return false;
        }else if(M.match(8,rpFile.get("policyNo"), 0, trpFile.get("policyNo"),0)
                && M.match(4,rpFile.get("payPeriod"), 0, trpFile.get("payPeriod"),0)
                && (rpFile.get("status")).charAt(0) != 'C'){
            return true;
        }else
            return false;
    }
    /**
     * True only when the staging pay period compares strictly above the master's pay period.
     */
    private boolean checkPeriodMaster() {
         System.out.println(" policyNo:"+trpFile.get("policyNo")+" period:"+trpFile.get("payPeriod")+":"+ordmast.get("payPeriod"));
        if(M.cmps((String)trpFile.get("payPeriod"),(String)ordmast.get("payPeriod")) <= 0)
            return false;
        return true;
    }
}
