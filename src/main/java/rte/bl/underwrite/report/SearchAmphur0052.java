/*
 * Lists type O policies whose address records hold one of four fixed tumbon codes, scanning the
 * monthly daily files from 255208 back to 254908. For each hit it stores the policy number, name,
 * effective date, sum, premium, plan, master-file status and a claim flag in a TempFile keyed by
 * policy number. The claim flag comes from a HaveClaim call. It then writes all records
 * colon-separated to fileAmphur.txt.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class SearchAmphur0052 {
    TempFile tmp ;
    Mrecord daily;
    Mrecord adr;
    FileOutputStream fout = null;
    String[] fieldNames = {"policyNo","name","effDate","lifeSum","premium","status","planCode","claim"};
    int[] fieldLengths   = { 8,90,8,9,9,1,4,1 };
    String[] keyNames = {"policyNo"};
    SearchAmphur0052() throws Exception {
        tmp = new TempFile(fieldNames,fieldLengths);
        tmp.setNoOfKey(1);
        tmp .setKey(0,keyNames);
        boolean found;
        String date1="255208";
        String date2="254908";
        // Both bounds are included: DateInfo.previousMonth steps date1 back one month per pass
        // until it falls below date2.
        while((M.cmps(date1,date2)>=0)) {
            System.out.println("yyyymm = "+date1);
            daily = Masic.opens("daily"+date1+"@cunderwrite");
            for(boolean chk = daily.first();chk==true;chk=daily.next()) {
                if(daily.get("policyType").charAt(0)!='O') continue;
                String yymm = daily.get("yymm");
                // A blank yymm gives no address file name, so the record is skipped.
                if (yymm.trim().length()==0) continue;
                adr = Masic.opens("adr"+yymm+"@cunderwrite");
                found = false;
                // Tries the address keys applicationNo + "I" + M.itoc(j) for j = 1 and 2. A
                // missing key is passed over, and the first key with a listed tumbon ends the
                // search.
                for(int j=1;j<3;j++) {
                    if (!adr.equal(daily.get("applicationNo")+"I"+M.itoc(j))) continue;
                    if (M.cmps(adr.get("tumbon"),"00361")==0
                        ||M.cmps(adr.get("tumbon"),"00362")==0
                        ||M.cmps(adr.get("tumbon"),"00363")==0
                        ||M.cmps(adr.get("tumbon"),"00364")==0) {
                        System.out.println("policyNo = "+daily.get("policyNo")+"  yyyymm = "+date1);
                        found = true;
                        break;
                    }
                }
                // The address file is opened for every daily record, so it is closed here before
                // the next record.
                adr.close();
                if (found) {
                    tmp.newRecord();
                    tmp.initRecord('0');
                    System.out.println("policyNo = "+daily.get("policyNo")+"  yyyymm = "+date1);
                    tmp.set("policyNo",daily.get("policyNo"));
                    tmp.set("name",daily.get("insuredName"));
                    tmp.set("effDate",daily.get("effectiveDate"));
                    tmp.set("planCode",daily.get("planCode"));
                    tmp.set("lifeSum",M.setlen(daily.get("lifeSum"),9));
                    tmp.set("premium",M.setlen(daily.get("totalPremium"),9));
                    // If the policy is not in ordmast, status is left as initRecord('0') set it.
                    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
                    if (ordmast.equal(daily.get("policyNo"))) {
                        tmp.set("status",ordmast.get("policyStatus1"));
                    }
                    if (chkClaim(daily.get("policyNo"),"O")) tmp.set("claim","Y");
                    else tmp.set("claim","N");
                    tmp.add();
                }
            }
            date1 = DateInfo.previousMonth(date1);
        }
        showFileoutput();
    }
    /**
     * Calls rte.bl.claim.claim.HaveClaim through PublicRte with remote mode set off and the
     * parameters type, policy number, "Y", "Y". A nonzero status prints the returned value and
     * counts as no claim; otherwise the returned Boolean decides.
     */
    boolean chkClaim(String polNo,String type) throws Exception {
        String[] param = {type,polNo,"Y","Y"};
        PublicRte.setRemote(false);
        Result result = PublicRte.getResult("blclaim"
                                            , "rte.bl.claim.claim.HaveClaim"
                                            , param);
        int status = result.status();
        Object obj = result.value();
        if(status!=0) {
            System.out.println("error : HaveClaim = "+obj.toString());
            return false;
        }
        if(((Boolean)obj).booleanValue())
            return true;
        return false;
    }
    void showFileoutput() throws Exception {
        fout = new FileOutputStream("fileAmphur.txt");
        for( boolean chk=tmp.first() ; chk==true ; chk=tmp.next() ) {
            String str = "";
            // Same order as fieldNames; every field ends with a colon, including the last.
            String[] groupL = { "policyNo","name","effDate","lifeSum","premium","status","planCode","claim" };
            for(int i=0 ; i<groupL.length ; i++) {
                str = str+tmp.get(groupL[i])+":";
            }
            fout.write(M.utos(str));
            fout.write(13);
            fout.write(10);
        }
    }
    
    public static void main(String[] args) {
        try{
            new SearchAmphur0052();
        }catch(Exception err) {
            System.out.println("error = "+err.getMessage());
        }
    }
}
