/*
 * Looks up document rows by number through SelectDocumentCunderwrite, keeps only those whose
 * status starts with 'S', and turns each kept row into an 11-slot String array that adds the
 * linked employee's name and section from EmployeeDAO. execute checks the argument, calls
 * searchData and maps the outcome to a Result: 1 with a Vector of arrays, 0 when nothing matched,
 * -1 on any exception. searchData sets the empDAO field that getArray later uses, and it builds
 * that DAO from the user field set in execute, so execute must run first. main runs one sample
 * search and prints the result.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.DocumentRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchForReceiveBook implements TaskUsr {
    DAOInterface empDAO;
    UserInfo user;
    
    public Result execute(UserInfo u , Object search){
        user = u;
        
        Result result = null;
        String bNo = null;
        Vector v = null;
        
        try{
             // A non-String argument, including null, throws here and so ends in the same -1
             // Result as a failed lookup.
             if(search instanceof String) bNo = (String) search;
             else 
                throw new Exception(M.stou("ส่งค่าพารามิเตอร์ไม่ถูกต้อง"));  
           
             v = searchData(bNo);
         }
        catch(Exception e){
           // Every exception is reduced to this fixed message, so the cause is not passed to the
           // caller.
           return new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"),-1);    
        }
               
        // v is non-null here because every exception path has already returned.
        if(v.size() != 0)
           result = new Result(v,1);
         else
           result = new Result(M.stou("ไม่มีข้อมูล"),0);

        return result;
    }
    
    public Vector searchData(String bNo) throws Exception {
        Vector v = new Vector();
        
        // empDAO is rebuilt on each call, and getArray depends on it; user is only assigned in
        // execute, so calling searchData on its own uses whatever user is still stored.
        empDAO = new EmployeeDAO(user);
        if (empDAO == null) throw new Exception("ไม่สามารถเปิดไฟล์ employee");
        
        Record r;
        SelectDocumentCunderwrite se = new SelectDocumentCunderwrite();  
        XTempList t = se.selectDocumentByDocumentNo(bNo);
        
        // A null or empty list returns an empty Vector, which execute reports as status 0.
        if(t == null || t.recordSize() ==0) return v;
    
        boolean readOk;
                  
        for(readOk = t.first(); readOk; readOk = t.next()){
            // A fresh record per row means fields that getRecord does not copy keep fresh defaults
            // instead of values from the previous row.
            DocumentRecord dr = DocumentRecord.getRecord(DocumentBean.newInstance());
            r = getRecord(dr,t);

            // An empty status string makes charAt(0) throw, which aborts the whole search with
            // status -1.
            if (r.get("status").charAt(0) == 'S')
                v.addElement(getArray(r));                                               
        }
        
        return  v;
    }
    
    /**
     * Slots 0 to 5 hold document fields, 6 to 9 employee fields, and 10 the job number; when no
     * employee matches, slots 6 to 9 stay null.
     */
    String[] getArray(Record r) throws Exception {
        String[] tmpS = new String[11];
            
        tmpS[0] = r.get("documentNo");
        tmpS[1] = r.get("preName");
        tmpS[2] = r.get("firstName");
        tmpS[3] = r.get("lastName");
        tmpS[4] = r.get("status");
        tmpS[5] = r.get("remark");
        
        PrimaryKey pk = new PrimaryKey();
        // The employee key named employeeNo is filled from the document's employeeID field.
        pk.addKey("employeeNo",r.get("employeeID"));
        EmployeeBean e = (EmployeeBean)empDAO.equal(pk);
        
        if(e != null){
            EmployeeRecord er = EmployeeRecord.getRecord(e);
            String[] tmpA = getArrEmp(er);
            tmpS[6] = tmpA[0];
            tmpS[7] = tmpA[1]; 
            tmpS[8] = tmpA[2];                             
            tmpS[9] = tmpA[3];           
        }
                   
        tmpS[10] = r.get("jobNo");
                     
        return tmpS;
    }

    /**
     * The four values come back in the order that getArray copies into its slots 6 to 9.
     */
    String[] getArrEmp(Record er){                
        String[] tmpS = new String[4];
            
        tmpS[0] = er.get("preName");
        tmpS[1] = er.get("firstName");
        tmpS[2] = er.get("lastName");
        tmpS[3] = er.get("section");
         
        return tmpS;
    }
    
    // copies every default field of the current list row into the record
    Record getRecord(Record entity, XTempList xl) {
        ArrayList xlKeyPair = xl.getDefaultFields();
        
        for (Iterator i = xlKeyPair.iterator(); i.hasNext(); ){
            String key = (String) i.next();
            entity.set(key, xl.get(key));
            // Every copied pair is also printed to standard output.
            System.out.println("-- key : " + key + " -->> value : " + xl.get(key));    
        }
        
        return entity;
    }
  
    public static void main(String[] args){
        try{
           System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
            
            System.out.println("--------- Test SearchForReceiveBook ---------");	
           
            String s = "9527A48295";
                  
           // The call does not pass through a task runner; execute is invoked directly with the
           // current UserInfo instance.
           Result result = new SearchForReceiveBook().execute(UserInfo.getInstance(),s);
             
           // Status 1 carries a Vector of String arrays and status 0 a message; a -1 result prints
           // nothing.
           if (result.status() == 1) { 
               Vector v = (Vector) result.value();
                System.out.println("v == null " + (v == null));
                System.out.println("****v size : " + v.size());
                for (int i = 0; i < v.size(); i++) {
                    String[] str = (String[]) v.get(i);
                    for (int j = 0; j < str.length; j++) 
                        System.out.println("j " + j + " = " + str[j]);
                         
                }
            }
            else if(result.status() == 0) {
               String str = (String) result.value();
               System.out.println("s " + str);       
            }
          
            System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
        }catch(Exception e){
            e.printStackTrace();
        }
    }   
}
