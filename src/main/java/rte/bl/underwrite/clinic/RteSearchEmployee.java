/*
 * Finds the sick record for the given key, then the employee record keyed by that record's company
 * plus employee ID. It returns six strings: company, employee ID, title, first name, last name and
 * birth date.
 */
package rte.bl.underwrite.clinic;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

// สำหรับเรียกข้อมูลในการลาป่วยตาม Employee ID
public class RteSearchEmployee extends Mrte{

    public boolean paramOK(Object obj){
        return obj instanceof String; 
    }

    /**
     * Every slot stays null if the sick key is not found, and slots two to five stay null if the
     * employee row is not found.
     */
    public Object result(Object obj) throws Exception{
      System.out.println("===== RteSearchEmployee =====");
      String key = (
        (String)obj);
      String[] s = new String[6]; 
      Mrecord f = CFile.opens("clinic_sick@cunderwrite");            
      Mrecord f2 = CFile.opens("clinic_sickdetail@cunderwrite"); 
      Mrecord f3 = CFile.opens("clinic_employee@cunderwrite");
         
      if (f.equal(key)){        
        s[0] = f.get("company");
        s[1] = f.get("employeeID");
        
        if (f3.equal(f.get("company")+f.get("employeeID"))){
          s[2] = f3.get("preName");
          s[3] = f3.get("firstName");             
          s[4] = f3.get("lastName");
          s[5] = f3.get("birthDate");
        }
      }         
      return s ;
    }      
}
