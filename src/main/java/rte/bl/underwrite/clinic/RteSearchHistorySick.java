/*
 * Lists an employee's sick-visit history: one row per medicine line of each visit for the given
 * company and ID. A row holds check date, services text, disease, medicine name, amount and doctor
 * name. The name lookups use the chk and medical fields that result opens, so the helpers work
 * only after result has opened them.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchHistorySick extends Mrte{
  
   Mrecord chk,medical;  

   public boolean paramOK(Object obj){
      return CheckParam.checkStringArray(obj,2);
   }

   public Object result(Object obj) throws Exception{

      String arr[] = (String[])obj;
      String com = arr[0]; 
      String id = arr[1];
      Vector vct = new Vector();
      Mrecord f = CFile.opens("clinic_sick@cunderwrite");            
      Mrecord f2 = CFile.opens("clinic_sickdetail@cunderwrite");                         
      chk = CFile.opens("clinic_doctor@cunderwrite");
      medical = CFile.opens("clinic_medicalname@cunderwrite");
      // Index one is searched with company plus ID, and the loop stops once either field differs,
      // so one employee's visits must be contiguous.
      f.start(1);
      boolean fok = f.equal(com+id);
      while (fok && f.get("company").equals(com) &&
      f.get("employeeID").equals(id)){
          boolean fok2=f2.great(f.get("sickCode")); 
          while (fok2 && f2.get("sickCode").equals(f.get("sickCode"))){            
            vct.addElement(new String[]{f.get("checkDate"),
                                        service(f.get("checkType")), 
                                        f.get("disease").trim(), 
                                        getMedicalName(f2.get("medicalCode")).trim(),
                                        f2.get("amount"),
                                        getCheckerName(f.get("checker"))});
            fok2=f2.next();
          }            
          fok = f.next();
      }    
      return vct;
 } 
  
  public static void main(String[] arg){
    try{    
      RteSearchHistorySick r = new RteSearchHistorySick();       
      Object o = r.result(new String[]{arg[0],arg[1]});                            
    }catch(Exception ex){
      System.out.println("Error "+ex.getMessage());
    }
  }    
  
  /**
   * Returns an empty string when the code is not found; getCheckerName does the same for doctors.
   */
  String getMedicalName(String code){
      if (medical.equal(code)) return medical.get("medicalName");
      return "";     
  }
  
   String getCheckerName(String id)throws Exception{
      if (chk.equal(id)) return chk.get("doctorName");
      return "";     
  }
  
  /**
   * Blank codes and "ADVICE" come back unchanged. Otherwise each of the first six characters flags
   * one service when it is 'Y', so the code must be at least six characters long. Flagged names
   * are joined with commas before M.rshift.
   */
  String service(String code){
      if (code.trim().length()==0) return code;
      if (code.equals("ADVICE")) return code;
      
      String name[] = {M.stou("\u00be\u00ba\u00e1\u00be\u00b7\u00c2\u00ec"),M.stou("\u00a2\u00cd\u00c2\u00d2"),
          M.stou("\u00b7\u00d3\u00e1\u00bc\u00c5"),"FILM","LAB","EKG"};
      String v = "";
      for (int i=0;i<name.length;i++)
          if (code.charAt(i)=='Y') v+= name[i]+",";
      return M.rshift(v,1,' ');     
  }
}
