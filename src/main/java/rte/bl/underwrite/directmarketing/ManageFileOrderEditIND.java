/*
 * Queues a monthly direct-marketing policy for individual printing by adding a dmindprintq record
 * built from its master and application records. execute sets the user, CunderwriteCenter and
 * PolicyData fields that manageFile relies on, so manageFile must run through it. manageFile goes
 * from dmmaster by policy number to the application found through the master's referenceNo, checks
 * the policy prefix, picks the plan, and inserts a queue record unless one already exists. A
 * missing master or application, or a non-monthly policy, throws and gives code -1; an existing or
 * newly inserted queue record gives code 1, and a failed insert gives code 0.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import layout.bean.cunderwrite.DmindprintqBean;
import layout.bean.cunderwrite.DmindprintqRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.prename.Prename;

public class ManageFileOrderEditIND implements TaskUsr{
    
    String plan  = "";
    TLPlan tlplan;
    UserInfo user;
    CunderwriteCenter cunCenter  ;
    PolicyData policyData;
    
    public Result execute(UserInfo user,Object obj){
		this.user = user;
        Object[] param = (Object[])obj;
        Result result = null;
        boolean chk = false;
        try {
            // param must hold a String policy number, two Booleans and a String array at indices 0
            // to 3; otherwise the casts throw and execute returns code -1.
            if(!(param[0] instanceof String )){
                throw new Exception(M.stou("กรุณาส่งพารามิเตอร์ให้ถูกต้อง"));
            }
            cunCenter = new CunderwriteCenter();
            policyData = new PolicyData();
            String policy = (String)param[0];
            boolean list  = ((Boolean)param[1]).booleanValue();
            boolean reserve = ((Boolean)param[2]).booleanValue();
            String[] isSelect = (String[])param[3];
            chk = manageFile(policy,isSelect);
        }catch(Exception e) {
            return new Result(e.getMessage(),-1);
        }
        if(chk) {
            result = new Result(new Boolean(true),1);
        }else {
            result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"),0);
        }
        return result;
    }
    
    boolean manageFile(String policy,String[] isSelect) throws Exception{
        System.out.println( "==== ManageFile ====");
        boolean chk = false;
        String yymm = "";
        Record recDmmast =  cunCenter.getDmmasterRecordByPolicyNo(user,policy);
        
        if(recDmmast != null) {
            // referenceNo holds the four-character yymm, which selects the application table,
            // followed by the application number; e.g. reference 6501123 gives yymm 6501 and
            // application number 123.
            yymm  =  recDmmast.get("referenceNo").substring(0,4);
            Record recDmapp = cunCenter.getDmapplicationYYMMRecordByApplicationNo(user,yymm ,recDmmast.get("referenceNo").substring(4));
           
            System.out.println( "==== ManageFile ====");
            if(recDmapp != null) {
                System.out.println( "==== ManageFile ====");
                // only monthly policies (policy number starting with 92) are processed
                 if(M.cmps(recDmapp.get("policyNo").substring(0,2),"92") == 0 ){
                     System.out.println( "==== ManageFile ====");
                    Record recIndmast =policyData.getIndmastRecordByPolicyNo(user , recDmapp.get("policyNo"));  
                    if(recIndmast != null) {
                        // The policy record's planCode wins over the application's, and tlplan is
                        // needed below for the endowment year.
                        tlplan = PlanSpec.getPlan(recIndmast.get("planCode"));
                    }else {
                        tlplan = PlanSpec.getPlan(recDmapp.get("planCode"));
                    }
                    
                    Record recDmindpq = cunCenter.getDmindprintqRecordByPolicyNo(user,recDmmast.get("planCode"),recDmmast.get("policyNo"));
                    // If a queue record already exists, nothing is inserted and the result is
                    // still true.
                    boolean qok = (recDmindpq != null) ;
                    System.out.println("------ check qok " + qok);
                    if(!qok){
                        recDmindpq = DmindprintqRecord.getRecord(DmindprintqBean.newInstance());
                        recDmindpq.set("planCode" , recDmapp.get("planCode"));
                        recDmindpq.set("policyNo" , recDmapp.get("policyNo"));
                        recDmindpq.set("applicationNo" , recDmapp.get("applicationNo"));
                        recDmindpq.set("yymm" , recDmmast.get("referenceNo").substring(0,4));
                        recDmindpq.set("effectiveDate",recDmapp.get("effectiveDate"));
                        // The insured age comes from the policy record, or from the application
                        // when no policy record was found.
                        recDmindpq.set("matureDate" ,  
                        Insure.matureDate(recDmapp.get("effectiveDate"),tlplan.endowmentYear((recIndmast != null ? recIndmast : recDmapp).get("insuredAge")),
                        recDmapp.get("planCode"), recDmapp.get("birthDate")));
                        
                        // A numeric preName is a code that Prename.getAbb turns into its
                        // abbreviation; a text value is kept as given.
                        if(M.numeric(recDmapp.get("preName"))){
                            recDmindpq.set("preName" , Prename.getAbb(recDmapp.get("preName")));
                        }else {
                            recDmindpq.set("preName" , recDmapp.get("preName"));
                        }
                        recDmindpq.set("firstName" , recDmapp.get("firstName").trim());
                        recDmindpq.set("lastName" ,recDmapp.get("lastName").trim());
                        // firstPay comes from the policy age between effectiveDate and dueDate: a
                        // non-zero tail from position 4 on sets one period, mode 0 then combines
                        // positions 2 to 4 with it through M.addnum, mode 1 uses 12, and other
                        // modes keep 00 or 01. E.g. polAge 010305 has tail 05, so noPeriod starts
                        // at 01 and mode 0 combines 03 with it.
                        String polAge = Insure.calPolicyAge(recDmapp.get("effectiveDate"),recDmapp.get("dueDate"));
                        String noPeriod = "00";    
                        if(!M.itis(polAge.substring(4),'0')) {
                                    noPeriod = "01";
                        }
                        if( recDmapp.get("mode").charAt(0) == '0') {
                            noPeriod  =  M.setlen(M.addnum(polAge.substring(2,4),noPeriod),2);
                        }else if(recDmapp.get("mode").charAt(0) == '1'){
                            noPeriod  =  "12";
                        }
                        recDmindpq.set("firstPay" , noPeriod);
                        recDmindpq.set("sum" , recDmapp.get("lifeSum"));
                        recDmindpq.set("premium" , recDmapp.get("lifePremium"));
                        recDmindpq.set("reserve" , "");   
                        // An insert failure is caught here and becomes a code 0 Result with the
                        // not-found message, not code -1.
                        try {
                            cunCenter.insertDmindprintq(user,DmindprintqRecord.getDmindprintqBean(recDmindpq));
                            chk = true;
                        }catch(Exception e) {
                            chk = false;
                        }
                     }else {
                         chk = true;
                     }
                }else {
                 throw new Exception(M.stou("กรมธรรม์นี้ไม่ใช่กรมธรรม์รายเดือน"));
                } 
            }else {
                throw new Exception(M.stou("ไม่พบเลขที่คำขอนี้"));
            }
        }else {
            throw new Exception(M.stou("ไม่พบกรมธรรม์ที่ต้องการ"));
        }
        System.out.println(chk + " ----->");
        return chk;
    }
}
