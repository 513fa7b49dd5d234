/*
 * Builds a ten-slot detail row for each policy number in a Vector, reading four files opened with
 * CFile. execute casts the argument and calls search, returning code 0 with the rows, code 1 for
 * an empty input, or code -1 with the exception message. search opens ordmast, indmast,
 * dmcreditcard and dmmaster and looks up each trimmed policy number by exact key in each one. It
 * closes and nulls every opened file in finally, and that block runs after the return inside try
 * as well as after an exception.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class SearchVectorEffAndExp_new implements Task {
    
    Mrecord ordmast = null;
    Mrecord indmast = null;
    Mrecord dcredit = null;
    Mrecord dmmast = null;
        
    public Result execute(Object obj) {
        Result result = null;
        Vector detail = new Vector();
        
        System.out.println("SearchVectorEffAndExp");
        
        try{                                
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
     * The row slots are 0 effective date, 1 card expiry, 2 channel code, 3 plan code, 4 card
     * request date, 5 policy number, 6 name, 7 card number, 8 dmmaster mode and 9 master mode.
     */
    public Vector search(Vector vdata) throws Exception{
        Vector v = new Vector();        
        
        try {
        ordmast = CFile.opens("ordmast@mstpolicy");
        indmast = CFile.opens("indmast@mstpolicy");
        dcredit = CFile.opens("dmcreditcard@cunderwrite");
        dmmast  = CFile.opens("dmmaster@cunderwrite");
        
        System.out.println("--------vdata "+vdata.size());
        
        String[] arr = new String[2];
        
        for (int i=0;i < vdata.size();i++){
            arr = (String[])vdata.elementAt(i);                 
                
            String[] detail = new String[10];             

            // ordmast takes precedence. A policy found only in indmast gets mode 0 in slot 9, and
            // a policy found in neither gets single spaces in slots 0, 3 and 9.
            if (ordmast.equal(arr[0].trim())){
                detail[0] = ordmast.get("effectiveDate");
                detail[3] = ordmast.get("planCode");               
                detail[9] = ordmast.get("mode");              
            } else if (indmast.equal(arr[0].trim())){
                detail[0] = indmast.get("effectiveDate");
                detail[3] = indmast.get("planCode");                               
                detail[9] = "0";
            }else {
                detail[0] = " ";                
                detail[3] = " ";                
                detail[9] = " ";                
            }
                    
            // When there is no card record, the two dates become single spaces and the card number
            // becomes sixteen zeros.
            if (dcredit.equal(arr[0].trim())){   
                detail[1] = dcredit.get("expiryDate");
                detail[4] = dcredit.get("requestDate");                
                detail[7] = dcredit.get("creditNo");
            } else {                               
                detail[1] = " ";                
                detail[4] = " ";                
                detail[7] = "0000000000000000";
            }
            
            // When dmmaster has no row, slots 2 and 8 become single spaces.
            if (dmmast.equal(arr[0].trim())){                
                detail[2] = dmmast.get("channelCode");
                detail[8] = dmmast.get("mode");
            } else {                                
                detail[2] = " ";                
                detail[8] = " ";
            }
            
            //เลขที่กรมธรรม์                                        
            detail[5] = arr[0].trim();     
           
            // An empty name Vector gives a fixed M.stou message in slot 6; otherwise slot 6 holds
            // elements 1 and 2 joined by a space.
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
        } finally {
            // A file that failed to open is still null here and is skipped, so the finally block
            // cannot throw on it.
            if (ordmast != null) { ordmast.close(); ordmast = null; }
            if (indmast != null) { indmast.close(); indmast = null; }
            if (dcredit != null) { dcredit.close(); dcredit = null; }
            if (dmmast != null) { dmmast.close(); dmmast = null; }
        }
    }
}
