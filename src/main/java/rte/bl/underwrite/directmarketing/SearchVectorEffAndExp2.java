/*
 * Builds an eight-slot detail row for each policy number in a Vector by reading four files opened
 * directly with CFile. execute casts the argument and calls search, returning code 0 with the
 * rows, code 1 when there are none, or code -1 with the exception message. search opens ordmast,
 * indmast, dmcreditcard and dmmaster into the fields and looks each policy up by exact key in
 * every file. It closes and nulls all four in a finally block, so each call reopens them and a
 * failure partway through still releases what was opened.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class SearchVectorEffAndExp2 implements Task {
    
    /**
     * These fields hold open files only while search runs; they start as null and are set back to
     * null by its finally block.
     */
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
     * request date, 5 trimmed policy number, 6 name and 7 card number.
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
            
            System.out.println("--------- arr "+arr[0]);
                
            String[] detail = new String[8];             

            // ordmast is tried first and indmast only when ordmast has no record; when neither has
            // one, slots 0 and 3 become single spaces.
            if (ordmast.equal(arr[0].trim())){
                detail[0] = ordmast.get("effectiveDate");
                detail[3] = ordmast.get("planCode");
            } else if (indmast.equal(arr[0].trim())){
                System.out.println("------- ind "+indmast.get("effectiveDate"));
                System.out.println("------- ind "+indmast.get("planCode"));
                detail[0] = indmast.get("effectiveDate");
                detail[3] = indmast.get("planCode");          
            }else {
                detail[0] = " ";                
                detail[3] = " ";                
            }
                    
            // When there is no card record, slots 1, 4 and 7 all become single spaces.
            if (dcredit.equal(arr[0].trim())){   
                detail[1] = dcredit.get("expiryDate");
                detail[4] = dcredit.get("requestDate");                
                detail[7] = dcredit.get("creditNo");
            } else {                               
                detail[1] = " ";                
                detail[4] = " ";                
                detail[7] = " ";
            }
            
            if (dmmast.equal(arr[0].trim())){                
                detail[2] = dmmast.get("channelCode");
            } else {                                
                detail[2] = " ";                
            }
            
            //เลขที่กรมธรรม์                                        
            detail[5] = arr[0].trim();     
           
            // Elements 1 and 2 of the name Vector are joined with a space; an empty Vector gives
            // an empty string.
            Vector vName = DMUtility.getMasterNameVector(arr[0].trim());         
            
            //ชื่อ - สกุล
            if (vName.size() != 0 ) 
                detail[6] = (String)vName.elementAt(1) + " " +(String)vName.elementAt(2);
            else
                 detail[6] = "";     
            
            v.addElement(detail);      
            System.out.println("------- v size "+v.size());
        }
        } finally {
            // A close runs only for a file that was actually opened; if an open threw, the later
            // fields are still null and are skipped.
            if (ordmast != null) { ordmast.close(); ordmast = null; }
            if (indmast != null) { indmast.close(); indmast = null; }
            if (dcredit != null) { dcredit.close(); dcredit = null; }
            if (dmmast != null) { dmmast.close(); dmmast = null; }
        }
                
        return v;
    }
}
