/*
 * Adds a clinic_medicalname entry with the next code in one of two series. Type 'M' continues the
 * codes that start with "M"; any other type continues the numeric codes, which sort before them.
 * The insert happens only when positioning found a row, and result returns null.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteMaintainMedical extends Mrte
{
	Mrecord med;
	Mrecord name;

	public boolean paramOK(Object paramObject) 
	{
	    return CheckParam.checkObjectArray(paramObject, 2); //2 ++++ type, medicalName
	}

	public Object result(Object paramObject) throws Exception 
	{
		String[] params = (String[]) paramObject;
		String type = params[0];

		Vector data = new Vector();

		med = CFile.opens("clinic_medicalsupplies@cunderwrite");
		name = CFile.opens("clinic_medicalname@cunderwrite");

		System.out.println("======== RteMaintainMedical ========  "+type);
		

      String medicalCode = "0000";
      boolean found = true;
      // The last code loses its first character, goes through M.inc and gets "M" back; a last code
      // M005 gives "M" plus M.inc("005").
      if (type.charAt(0) == 'M') {
          found = name.last();
          String x = name.get("medicalCode");
          x = x.substring(1,x.length());
          medicalCode = "M" + M.inc(x);
      }
      else {
          // the last numeric code is the record just before the first "M" code
          found = name.great("M");
          if (found) {
              found = name.previous();
              if (found) {
                  // The incremented numeric code is fixed at four characters with M.setlen.
                  medicalCode = M.setlen(M.inc(name.get("medicalCode")),4);
              }
          }
      }
      System.out.println("medicalCode="+medicalCode);
      if (found) {
          // Clears the buffer with spaces so no field from the positioned row carries into the new
          // entry.
          name.set(' ');
          name.set("medicalCode",medicalCode);
          name.set("medicalName",params[1]);
          name.insert();
      }
		return null;
	}

}
