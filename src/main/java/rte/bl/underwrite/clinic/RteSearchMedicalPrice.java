/*
 * Lists stock lots of medical supplies as sixteen-string rows, either for one medicine found by
 * name or, in "ALL" mode, for codes scanned from a starting point. Lots for which
 * M.itis(inDate,'0') holds, or whose reserve flag is '1', are skipped, and "ALL" also skips lots
 * whose amount compares equal to "0". The fields name, med and v carry state from result into
 * getFeild and getCode.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchMedicalPrice extends Mrte{

   Mrecord med,name;
   Vector v;

   public boolean paramOK(Object obj){
      return CheckParam.checkObjectArray(obj,2);
   }
  
   public Object result(Object obj) throws Exception{
       
      String key[] = (String[])obj;                   
      String fromDate = key[0]; 
      String selectMode = key[1]; 
      System.out.println("======== RteSearchMedicalPrice ========  "+selectMode);
      name = CFile.opens("clinic_medicalname@cunderwrite");
      med = CFile.opens("clinic_medicalsupplies@cunderwrite");
      // getCode moves the name file to index one and returns an empty string for an unknown name,
      // in which case the else branch matches only lots whose medicalCode equals that empty
      // string.
      String code = getCode(selectMode);     
      v = new Vector();
      
      if (selectMode.equals("ALL")){
        boolean fok = med.great(fromDate);   
        // The "ALL" scan continues only while each lot's code shares its first character with
        // fromDate.
        while (fok && fromDate.charAt(0)== med.get("medicalCode").charAt(0)){
             if (M.itis(med.get("inDate"),'0') || med.get("reserve").charAt(0)=='1'
              || M.cmps(med.get("amount"),"0")==0){               
               fok=med.next();
               continue; 
             }
             getFeild();
             fok=med.next(); 
         }
      }    
      else{
        boolean fok = med.great(code);   
        while (fok && code.equals(med.get("medicalCode"))){
           if (M.itis(med.get("inDate"),'0') || med.get("reserve").charAt(0)=='1'){                
               fok=med.next();
               continue; 
           }  
           getFeild();
           fok=med.next(); 
         }
      }      
      return v;
 } 
  
  void getFeild(){
      String[] s = new String[16];
      // getCode leaves the name file on index one, so it is switched back to index zero before the
      // code lookup; slot five is amount plus surplus.
      name.start(0);
      s[0] = "";
      if (name.equal(med.get("medicalCode")))
         s[0] = name.get("medicalName");
      s[1] = med.get("inDate");
      s[2] = med.get("price");
      s[3] = med.get("remark");
      s[4] = med.get("exDate");
      s[5] = M.addnum(med.get("amount"),med.get("surplus"));
      s[6] = med.get("unit2");
      s[7] = med.get("unit1");
      s[8] = med.get("company");
      s[9] = med.get("billNo");
      s[10] = med.get("discount");
      s[11] = med.get("vat");
      s[12] = med.get("orderDate");
      s[13] = med.get("orderNum");
      s[14] = med.get("medicalCode");
      s[15] = med.get("receiveNum");
      v.addElement(s);    
  }
  
  String getCode(String name1){
      name.start(1);
      if (name.equal(name1)) return name.get("medicalCode");
      return "";     
  }
}
