/*
 * Lists each clinic_expire entry whose medical code is found in clinic_medicalname. Each result is
 * a String[4] of medicine name, expiry date, record date and amount, in the order med.first and
 * next walk the file. Entries with no matching name are left out.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteMedicineExpDate extends Mrte {

  Mrecord name;

  /**
   * Any parameter is accepted because result never reads it.
   */
  public boolean paramOK(Object o) {
    return true;
  }

  public Object result(Object param) throws Exception {

    Mrecord med = CFile.opens("clinic_expire@cunderwrite");
    name = CFile.opens("clinic_medicalname@cunderwrite");

    Vector v = new Vector();
    String[] str;
    for (boolean go=med.first();go;go=med.next()) {
      if (name.equal(med.get("medicalCode"))) {
        str = new String[4];
        str[0] = name.get("medicalName");
        str[1] = med.get("exDate");
        str[2] = med.get("recordDate");
        str[3] = med.get("amount");
        v.addElement(str);
      }
    }
    return (Object) v;
  }

  String getCode(String medName) {
    name.start(1);
    if (name.equal(medName))
      return name.get("medicalCode");
    else
      return "";
  }
}
