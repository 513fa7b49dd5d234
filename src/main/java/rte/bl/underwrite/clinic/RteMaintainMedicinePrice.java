/*
 * Adds one price entry to clinic_medprice for a supply named in the request. getCode turns the
 * name in str[1] into a medical code through clinic_medicalname, so name must be opened before
 * getCode is called. The new record gets that code, the record date, price and unit, and a failed
 * insert throws.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteMaintainMedicinePrice extends Mrte {
  Mrecord med;
  Mrecord name;
  Vector v;

  public boolean paramOK(Object o) {
    return CheckParam.checkObjectArray(o,5);
  }

  public Object result(Object param) throws Exception {
    name = CFile.opens("clinic_medicalname@cunderwrite");
    med = CFile.opens("clinic_medprice@cunderwrite");
    String[] str =(String[])param;
    String code = str[0];
    String medicalCode=getCode(str[1]);
    String recordDate=str[2];
    String price=str[3];
    String unit=str[4];

    med.set('0');
    med.set("medicalCode",medicalCode);
    med.set("recordDate",recordDate);
    med.set("price",price);
    med.set("unit",unit);
    if (!med.insert())
      throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));

    return new Boolean(true);
  }

  /**
   * Selects key 1 of name before the lookup. When no name matches, it returns an empty string and
   * the price is still inserted under that blank code.
   */
  String getCode(String medName) {
    name.start(1);
    if (name.equal(medName))
      return name.get("medicalCode");
    else
      return "";
  }
}
