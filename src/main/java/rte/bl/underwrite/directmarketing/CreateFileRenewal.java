/*
 * Lists policies due for a renewal premium. It scans the policy master over one block of policy
 * numbers chosen by policyType, plus seven listed policy numbers. checkAndInsertTemp filters each
 * policy by its direct-marketing master, payment type, pay and policy status, due date and, for
 * card payment, its credit card record, then writes one row with the next pay period. Each filter
 * reads the record that its own lookup just positioned, so the lookups must stay ahead of the
 * reads. makeReport copies the rows with status 1, or records status 2 when none qualified.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;
import rte.search.underwrite.master.SearchMasterName;

import utility.cfile.CFile;

public class CreateFileRenewal implements UnwRpt {
    Mrecord ord;
    Mrecord rppay;
    Mrecord dmmast,credit;
    TempMasicFile temp;
    int count = 0;

    public void makeReport(String[] args) throws Exception {
        ord = CFile.opens("ordmast@mstpolicy");
        rppay = CFile.opens("dmrppayment@cunderwrite");
        dmmast = CFile.opens("dmmaster@cunderwrite");
        credit = CFile.opens("dmcreditcard@cunderwrite");
        String appserv = args[0];
        String filename = args[1];
        startCreateFile(args[2],args[3],args[4]);
        if (temp.fileSize() == 0) {
            RteRpt.insertReportStatus(appserv, filename, 2);
        } else {
            RteRpt.recToTemp(temp, filename);
            RteRpt.insertReportStatus(appserv, filename, 1);
        }
    }

    private void startCreateFile(String payDate,String policyType,String paymentType) throws Exception {
        String fieldName[] = { "transDate", "planCode", "policyNo", "payPeriod", "insName", "creditNo",
                "expiryDate", "channelCode", "premium", "mode"};
        // Ten widths pair with the ten fields. transDate holds 2 characters, the part of payDate
        // from index 6.
        int lnField[] = { 2,4, 8, 4, 50, 20,4,3, 9, 1};
        String key[] = { "transDate", "planCode", "policyNo"};
        temp = new TempMasicFile("rptcunw", fieldName, lnField);
        // Rows are ordered by transDate, then planCode, then policyNo.
        temp.keyField(false, false, key);
        temp.buildTemp();
        boolean status = false;
        String stPol = "90";
        // A policyType starting with 'T' starts the scan at "90000000", and any other type at
        // "91000000". The loop stops once the first two characters of policyNo differ from stPol.
        if(policyType.charAt(0) == 'T'){ 
            status = ord.great("90000000");            
            stPol = "90";
        }else{
            status = ord.great("91000000");
            stPol = "91";
        }
        while (status && M.match(2, ord.get("policyNo"), 0, stPol,0)) {
            checkAndInsertTemp(payDate,policyType,paymentType);
            status = ord.next();
        }
        
        String policy[] = {"21331056","21357933","21332955",
                "21336464","21339318","21327964","21324248"};
        // Each listed policy that exists goes through the same filters as the scanned block.
        for(int i=0;i<policy.length;i++){
            if(ord.equal(policy[i])){
                checkAndInsertTemp(payDate,policyType,paymentType);
            }                
        }
        System.out.println("End of Create File");
    }

    private void checkAndInsertTemp(String payDate,String policyType,String paymentType) throws Exception {
        // This default transDate is replaced by the card's requestDate for card payments.
        String transDate = payDate.substring(6);
        String dueDate = ord.get("dueDate");
        if (!dmmast.equal(ord.get("policyNo"))) {
            return;
        }
        if((dmmast.get("paymentType")).charAt(0) != paymentType.charAt(0)){
            return;
        }
        if((dmmast.get("payStatus")).charAt(0) != 'P'){
            return;
        }
        if((ord.get("policyStatus1")).charAt(0) != 'I'){
            return;
        }
        // Skipped when the first six characters of the due date sort after those of payDate.
        if(M.cmps(dueDate.substring(0,6),payDate.substring(0,6)) > 0){
            return;
        }
        String creditNo = "";
        // Card payment needs a card record whose number is neither blank nor all '0', and whose
        // requestDate is not after transDate. Other payment types instead compare the rest of the
        // due date with the rest of payDate.
        if(paymentType.charAt(0) == '1'){ // Credit card
            if(!credit.equal(ord.get("policyNo"))){
                return;
            }else{
                if(credit.get("creditNo").trim().length() == 0 || M.itis(credit.get("creditNo"),'0')){
                    return;
                }
                if(M.cmps(credit.get("requestDate"),transDate) > 0){ // ยังไม่ถึงวันที่ที่ต้องออกรายงาน
                    return;
                }
                creditNo = credit.get("creditNo");
                transDate = credit.get("requestDate");
            }
        }else{
            if (M.cmps(dueDate.substring(6),payDate.substring(6)) > 0)
                return;
            
        }
        
        // The duplicate-payment lookup runs only for 'T' policy types; for any other type found
        // stays false.
        String payPeriod = Insure.nextPayPeriod(ord.get("payPeriod"),ord.get("mode"));
        boolean found = false;
        if(policyType.charAt(0) == 'T'){ 
            found = rppay.equal(ord.get("policyNo")+payPeriod);
        }
        
        if (found) {
            return;
        }
        Vector vName = new Vector();
        String insName = "";
        SearchMasterName mstName = new SearchMasterName();
        mstName.getMasterName(vName, ord.get("policyNo"));
        // The name is built only when exactly three parts come back, the first two joined directly
        // and the third after a space. Otherwise it stays blank.
        if(vName.size() == 3){
            insName = (String)vName.elementAt(0)+(String)vName.elementAt(1)+" "+(String)vName.elementAt(2);
        }
        temp.set("transDate", transDate);
        temp.set("planCode", ord.get("planCode"));
        temp.set("policyNo", ord.get("policyNo"));
        // Recomputes the same value as payPeriod above.
        temp.set("payPeriod", Insure.nextPayPeriod(ord.get("payPeriod"),ord.get("mode")));
        temp.set("insName", insName);
        temp.set("creditNo",creditNo);
        temp.set("channelCode",dmmast.get("channelCode"));
        temp.set("mode",ord.get("mode"));
        temp.set("premium",ord.get("lifePremium"));
        temp.insert();
        count += 1;
        System.out.println(" insert File policyNo:"+temp.get("policyNo"));
    }

}
