/*
 * Builds a detail row for each policy number in a Vector, drawing dates, plan, credit card and
 * channel data from user-scoped lookups. execute stores the caller's UserInfo in a field before it
 * calls search, because every lookup in search passes that user on. It returns code 0 with the
 * rows, code 1 when the input Vector is empty, or code -1 with the message on any exception,
 * including an argument that is not a Vector of String arrays.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.underwrite.DMUtility;

public class SearchVectorEffAndExp implements TaskUsr {

    UserInfo user;
        
    public Result execute(UserInfo user, Object obj) {
        Result result = null;
        Vector detail = new Vector();
        
        System.out.println("SearchVectorEffAndExp");
        
        try{
            this.user = user;                    
            Vector policy = (Vector)obj;
            System.out.println("-------Vector pol "+policy.size());
                          
            detail = search(policy);            
           
            if (detail.size() != 0)             
                result = new Result(detail, 0);     
            else
                result = new Result(detail, 1);                 
        }catch(Exception e){
            result = new Result(e.getMessage(), -1);            
        }
        
        return result;
    }
    
    /**
     * Each input element is a String array whose first entry is the policy number, which is
     * trimmed before each lookup. The ten-slot row holds 0 effective date, 1 card expiry, 2
     * channel code, 3 plan code, 4 card request date, 5 policy number, 6 name, 7 card number, 8
     * dmmaster mode and 9 master mode.
     */
    public Vector search(Vector vdata) throws Exception{
        Vector v = new Vector();        
        PolicyData policyData = new PolicyData();
        CunderwriteCenter cunCenter = new CunderwriteCenter();
        
        System.out.println("--------vdata "+vdata.size());
        
        Record recOrdmast = null;
        Record recIndmast = null;
        Record recCredit = null;
        Record recDmmast = null;
        
        String[] arr = new String[2];
        
        for (int i=0;i < vdata.size();i++){
            arr = (String[])vdata.elementAt(i);                         
                
            String[] detail = new String[10];             

            // Both masters are read for every policy, and ordmast wins when both return a record.
            // An indmast-only hit sets slot 9 to 0 instead of a mode, and a miss in both leaves
            // single spaces.
            recOrdmast = policyData.getOrdmastRecordByPolicyNo(user,arr[0].trim());
            recIndmast = policyData.getIndmastRecordByPolicyNo(user,arr[0].trim());
            

            if (recOrdmast != null) {
                detail[0] = recOrdmast.get("effectiveDate");
                detail[3] = recOrdmast.get("planCode");               
                detail[9] = recOrdmast.get("mode");              
            } else if (recIndmast != null){
                detail[0] = recIndmast.get("effectiveDate");
                detail[3] = recIndmast.get("planCode");                               
                detail[9] = "0";
            }else {
                detail[0] = " ";                
                detail[3] = " ";                
                detail[9] = " ";                
            }
                    
            recCredit = cunCenter.getDmcreditcardRecordByPolicyNo(user,arr[0].trim());
                           
            // When there is no card record, the card number becomes sixteen zeros and the two
            // dates become single spaces.
            if (recCredit != null) {                               
                detail[1] = recCredit.get("expiryDate");
                detail[4] = recCredit.get("requestDate");                
                detail[7] = recCredit.get("creditNo");
            } else {                               
                detail[1] = " ";                
                detail[4] = " ";                
                detail[7] = "0000000000000000";
            }
            
            // When there is no dmmaster record, slots 2 and 8 become single spaces.
            recDmmast = cunCenter.getDmmasterRecordByPolicyNo(user,arr[0].trim());
            
            if (recDmmast != null) {                
                detail[2] = recDmmast.get("channelCode");
                detail[8] = recDmmast.get("mode");
            } else {                                
                detail[2] = " ";                
                detail[8] = " ";
            }
            
            //เลขที่กรมธรรม์                                        
            detail[5] = arr[0].trim();    
           
            // The name is elements 1 and 2 of the returned Vector joined by a space; an empty
            // Vector gives a fixed M.stou message instead.
            Vector vName = DMUtility.getMasterNameVector(arr[0].trim());         
            
            //ชื่อ - สกุล
            if (vName.size() != 0 ) 
                detail[6] = (String)vName.elementAt(1) + " " +(String)vName.elementAt(2);
            else
                 detail[6] = M.stou("ไม่พบข้อมูล");     
            
            v.addElement(detail);      
            System.out.println("------- v size "+v.size());
        }
                
        return v;
    }
}
