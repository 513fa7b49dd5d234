/*
 * Writes one transaction record into the current month's transaction file when the plan and policy
 * key is found in the reinsurance file. The first character of pCode picks a card code from a
 * fixed table. An unknown code throws before any lookup. The name of the monthly file is built
 * from the first six characters of today's AD date, so the target file depends on when the method
 * runs. Card code 5CX gets extra fixed claim fields before the record is inserted.
 */
package rte.bl.underwrite.postunderwrite;

import layout.underwrite.mrtareinsurance.Rmrtaaatransyyyymm;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class TRToMRTAReinsure {
    public static void insertMRTAAATrans(String pCode,String planCode,String policyNo,
            String effectiveDate) throws Exception {
        
        String acDate = DateInfo.toAD(DateInfo.sysDate());//วันนี้
        System.out.println("acdate = "+acDate+"   pCode = "+pCode+"   planCode = "+planCode+"   policyNo = "+policyNo+"   effectiveDate = "+effectiveDate);

        Mrecord reinsureFile = CFile.opens("mrtareinsure@cunderwrite");
        System.out.println("TEST 1");
        // Appending acDate.substring(0,6) to the base name selects the file for the current date.
        // substring throws if acDate is shorter than six characters.
        Mrecord aaaTransFile = CFile.opens("mrtaaatrans"+acDate.substring(0,6)+"@cunderwrite");
        System.out.println("TEST 2");

        // Each row maps a first character of pCode to a card code. For example, a pCode starting
        // with "D" gives "5DE".
        String[][] cardCodes = {{"V","5CX"},
        						{"D","5DE"},
        						{"T","5TP"},
        						{"C","5CC"},
                                {"S","5SD"}};//เก็บคู่ของpCode/CardCode
        System.out.println("TEST 3");
        String cardCode = "";
        System.out.println("TEST 4            "+cardCodes.length);
        // The loop does not break, but the first characters in the table are distinct, so at most
        // one row matches. An empty pCode makes charAt throw.
        for(int i=0;i< cardCodes.length;i++){
        	System.out.println("i = "+i);
        	if(cardCodes[i][0].charAt(0) == pCode.charAt(0)){
        		cardCode = cardCodes[i][1];
        	}
        }
        
        if (cardCode.trim().length() == 0)
            throw new Exception(M.stou("Invalid CardCode "));
        
        // The lookup key is planCode followed directly by policyNo. If no record is found, nothing
        // is written and the method returns without error.
        if (reinsureFile.equal(planCode+policyNo)) {
        	System.out.println("call Rmrtaaatransyyyymm   cardCode : "+cardCode);
            Record record = new Rmrtaaatransyyyymm().getRecord(cardCode);
            // planCode goes into the policyNo field and policyNo into certNo, in the same order as
            // the lookup key.
            record.set("policyNo",planCode);
            record.set("certNo",policyNo);
            record.set("cardCode",cardCode);
            record.set("sequence","1");
            record.set("transDate",acDate);
            record.set("effectiveDate",DateInfo.toAD(effectiveDate));

            
            // Only a pCode starting with "V" reaches this branch. It zero-fills the claim dates
            // and amounts, sets okDate to today and sets both flags to "1".
            if (cardCode.compareTo("5CX") == 0) {
                record.set("eventDate","00000000");
                record.set("okDate", acDate);
                record.set("lifePaid", "00000000");
                record.set("paidType", "00000000");
                record.set("accPaid", "00000000");
                record.set("causeNo", "000000");
                record.set("payRate", "000");
                record.set("deathType", "1");
                record.set("flagClaim", "1");
            }
            
            
            record.set("reserve","");
            // The record's bytes must be loaded into the file buffer before insert, because insert
            // writes whatever the buffer holds.
            aaaTransFile.putBytes(record.getBytes());
            aaaTransFile.insert();
        }
    }
}
