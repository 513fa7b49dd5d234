/*
 * Counts, for each doctor, the clinic_insured checkups between x[0] and x[1], broken down by
 * insured type. It first collects the names of doctors whose number starts with '0'. Then, for
 * each name, it rescans the insured file from x[0] until checkDate passes x[1], matching the
 * trimmed doctor field. It tallies types 1, 2 and 4, and splits type 3 by payType. Each result row
 * holds the name followed by five counts.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchDoctorSummary extends Mrte {
    Mrecord insured,doctor;
     
public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 2);
}
 
public Object result(Object param) throws Exception {
      System.out.println("================  Rte SearchDoctorSummary =================");   
      String[] x =(String[])param;
      insured = Masic.opens("clinic_insured@cunderwrite");
      doctor = Masic.opens("clinic_doctor@cunderwrite");
      insured.start(1);
      Vector re = new Vector();
      Vector drname = new Vector();  
      
      for(boolean b = doctor.first(); b; b = doctor.next()) {
        // Only doctors whose doctorNo begins with '0' are summarised. An empty doctorNo would make
        // charAt(0) throw.
        if(doctor.get("doctorNo").charAt(0) != '0')
           continue;   
        drname.addElement(doctor.get("doctorName"));
      }
      
      int type1,type2,type3,type4,type3A,type3B;   
      type1=type2=type3=type4=type3A=type3B=0;
      for(int i=0; i<drname.size(); i++) {
        String[] r = new String[6];
        r[0] = (String)drname.elementAt(i);
        // Counters are reset for each doctor, so every row holds only that doctor's totals.
        type1=type2=type3=type4=type3A=type3B=0;     
        
        System.out.println((i)+". doctor = "+r[0]);
         
        int isType3;
        // The date range is rescanned once per doctor, so the work grows with doctors times
        // insured records.
        for(boolean b=insured.equalGreat(x[0]); b; b=insured.next()) {
          if(M.cmps(insured.get("checkDate"),x[1]) > 0)           
             break;
          if(i == 0)
             System.out.println("Date = "+insured.get("checkDate")+" Dr."+insured.get("doctor"));
          if(insured.get("doctor").trim().length() == 0)  
             continue;
          if(M.cmps(insured.get("doctor").trim(),r[0].trim()) != 0)
             continue; 
                                
          switch(insured.get("insuredType").charAt(0)) {
            case '1': type1++; break;
            case '2': type2++; break;
            // For type 3, payType '1' counts as 3A and any other payType as 3B. An insuredType
            // starting with any other character is not counted at all.
            case '3': isType3 = (insured.get("payType").charAt(0) == '1')?0:1;
                      if(isType3 == 0) type3A++; else type3B++;
                      break;
            case '4': type4++; break; 
          }
        }
        r[1] = M.itoc(type1);
        r[2] = M.itoc(type2);
        // The column order is type1, type2, type4, 3A, 3B. For example, checkups of types 1, 3
        // with pay 1, 3 with pay 2, and 4 give ["name","1","0","1","1","1"].
        r[3] = M.itoc(type4);        
        r[4] = M.itoc(type3A);
        r[5] = M.itoc(type3B);
        re.addElement((r));
      }
      return(re);
}

  
}
