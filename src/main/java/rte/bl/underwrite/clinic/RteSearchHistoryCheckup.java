/*
 * Looks up employee health records in two modes, chosen by the first character of the third
 * argument. Mode '0' finds one employee by company plus ID and throws if there is none. It then
 * returns a Vector holding a ten-field profile first, followed by one row per checkup, with that
 * checkup's detail medicines and amounts joined. Any other mode scans employees whose first name
 * starts with the search text and returns one summary row per match. main runs a search from three
 * command-line arguments.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteSearchHistoryCheckup extends Mrte{
  
   public boolean paramOK(Object obj){
      return CheckParam.checkObjectArray(obj,3);
   }

   /**
    * In mode '0', index zero is the company and index one the employee ID; in the name search,
    * index zero is the first-name prefix.
    */
   public Object result(Object obj) throws Exception{

       String[] arr = (String[])obj;
       Mrecord f = CFile.opens("clinic_employee@cunderwrite");
       String[] s = new String[10];
       Vector vc = new Vector();
       System.out.println(arr[0]+"  "+arr[1]+"  "+arr[2]);

       if (arr[2].charAt(0)=='0'){       
          if (!f.equal(arr[0]+arr[1]))
             throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a4\u00e9\u00b9\u00cb\u00d2")); 
          s[0]  = f.get("company");
          // The profile carries the employee ID padded to ten characters, while the lookups below
          // use the unpadded field.
          s[1]  = TextUtility.fillString(f.get("employeeID"),10,false);
          s[2]  = f.get("preName");
          s[3]  = f.get("firstName");             
          s[4]  = f.get("lastName");          
          s[5]  = f.get("position");
          s[6]  = f.get("section");
          s[7]  = f.get("telephoneNo");
          s[8]  = f.get("birthDate");
          s[9]  = f.get("allergic");
          vc.addElement(s);
          Vector vct = new Vector();
          Mrecord f2 = CFile.opens("clinic_doctor@cunderwrite"); 
          Mrecord f3 = CFile.opens("clinic_checkup@cunderwrite"); 
          Mrecord f4 = CFile.opens("clinic_checkupdetail@cunderwrite");
          
          // equal positions on the employee's first checkup, and the loop stops as soon as company
          // or employee ID changes, so it relies on the file keeping one employee's checkups
          // together.
          boolean fok3= f3.equal(f.get("company")+f.get("employeeID")); 
          while (fok3 && M.cmps(f3.get("company"),f.get("company"))==0 &&
             M.cmps(f3.get("employeeID"),f.get("employeeID"))==0){
              String medicalname = "",price="";
              boolean fok4 = f4.great(f3.get("company")+f3.get("employeeID")+f3.get("checkDate")+
                  f3.get("checkType")+f3.get("sequenceNo"));
              // checkCode holds company in characters zero and one, employee ID from character two,
              // then the checkup's date, type and sequence; this checkup's detail rows are
              // concatenated without separators into one medicine string and one amount string.
              while (fok4 && M.cmps(f4.get("checkCode").substring(0,2),
                  f3.get("company"))==0 &&
                  M.cmps(f4.get("checkCode").substring(2,9),f.get("employeeID"))==0 &&
                  M.cmps(f4.get("checkCode").substring(12,20),f3.get("checkDate"))==0 &&
                  M.cmps(f4.get("checkCode").substring(20,21),f3.get("checkType"))==0 &&
                  M.cmps(f4.get("checkCode").substring(21,22),f3.get("sequenceNo"))==0){
                medicalname += f4.get("medical");   
                price += f4.get("amount");
                fok4 = f4.next();              
              }    
              System.out.println("disease = "+f3.get("disease"));
              // Each checkup row is check date, check type, disease, joined medicines, joined
              // amounts and the raw checker value.
              vc.addElement(new String[]{f3.get("checkDate"),f3.get("checkType"),
                 f3.get("disease"), 
                 medicalname,
                 price,
                 f3.get("checker")});                 
              fok3 = f3.next();
          }                         
       }
       else{
      	  System.out.println("search by name");
      	  // The scan uses index two and stops at the first name that does not match, so matches
      	  // must sit next to each other in this index.
      	  f.start(2);
            boolean fok  = f.equalGreat(arr[0]);
      	  System.out.println("ok = "+fok+"   "+arr[0]);
      	  while (fok && M.match(arr[0].trim().length(), arr[0].trim(), 0, f.get("firstName"), 0)){      	     
                 // Each summary row is employee ID, title and first name joined to the last name
                 // by two spaces, the current system date, and company.
                 vc.addElement(new String[] {f.get("employeeID"),
                            f.get("preName") + f.get("firstName") + 
                                       "  " + f.get("lastName"),
                               DateInfo.sysDate(), 
                               f.get("company")});
            	fok = f.next();
           }
       }    
       return vc;
   }
        
  /**
   * The result is discarded; any exception is caught and only its message is printed.
   */
  public static void main(String[] arg){
    try{    
      RteSearchHistoryCheckup r = new RteSearchHistoryCheckup();       
      Object o = r.result(new String[]{arg[0],arg[1],arg[2]});                            
    }catch(Exception ex){
      System.out.println("Error "+ex.getMessage());
    }
  }    
      
}
