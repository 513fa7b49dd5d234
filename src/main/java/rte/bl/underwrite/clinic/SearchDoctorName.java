/*
 * Returns every clinic_doctor record as a [doctorNo, doctorName] pair, in first/next order, inside
 * a Vector.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchDoctorName extends Mrte {
     Mrecord doctor;
     
public boolean paramOK(Object param) {
    return true;
}
 
public Object result(Object param) throws Exception {
      Vector re = new Vector();   
      // The doctor field is reassigned to a freshly opened file on each call, so it holds only the
      // last call's cursor.
      doctor = Masic.opens("clinic_doctor@cunderwrite");      
      for(boolean b = doctor.first(); b; b = doctor.next()) {   
        re.addElement(new String[] {doctor.get("doctorNo"),doctor.get("doctorName")});
      }
      return(re);
}

  
}
