/*
 * Inserts or deletes one clinic_medicalsupplies order record from a String[] of 8 or 9 entries.
 * Type '1' resets the record and fills code, pay type, order date, quantity, unit and surplus,
 * with blank company, remark and bill number. The company is taken from the ninth entry unless the
 * flag starts with 'M'. Type '3' finds the record by code plus order date and deletes it, but
 * throws first when M.itis(inDate,'0') does not hold. A type-'3' record that is not found, or any
 * other type, changes nothing and still returns true.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteMaintainMedicalSup2 extends Mrte {

  Mrecord med;
  Mrecord name;

  public boolean paramOK(Object o) {
    // Eight entries are enough only when the flag starts with 'M'. Otherwise str[8] is read, so
    // nine are needed.
    return CheckParam.checkObjectArray(o,8)||CheckParam.checkObjectArray(o,9);
  }

  public Object result(Object param) throws Exception {
    String[] str;

    str = (String[])param;
    String type = str[0];
    String code = str[1];
    String orderDate = str[2];
    String quantity = str[3];
    String payType = str[4];
    String unit = str[5];
    String surplus = str[6];
    String flag = str[7];

    System.out.println("======== RteMaintainMedicalSup2 ========   "+type);
    name = CFile.opens("clinic_medicalname@cunderwrite");
    med = CFile.opens("clinic_medicalsupplies@cunderwrite");

    if (type.charAt(0)=='1') {
      System.out.println("-------- insert() --------  1");
      System.out.println("quantity1 = "+quantity);
      // Resets the record with '0' before filling, so the insert starts from a fresh record rather
      // than the fields last read.
      med.set('0');
      med.set("medicalCode",code);
      med.set("type",payType);
      med.set("orderDate",orderDate);
      med.set("orderNum",quantity);
      med.set("unit1",unit);
      med.set("unit2","");
      med.set("surplus",surplus);
      med.set("company","");
      med.set("remark","");
      med.set("billNo","");

      if (flag.charAt(0)!='M') {
        med.set("company",str[8]);
        System.out.println("set field ==> company ");
      }

      if (!med.insert())
        throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0"));
    }
    else if (type.charAt(0)=='3') {
      System.out.println("code="+code+"  orderDate="+orderDate);
      if (med.equal(code+orderDate)) {
        System.out.println("-------- deleted() --------");
        // Only a record whose inDate passes the '0' check can be removed; any other value throws
        // before delete runs.
        if (!M.itis(med.get("inDate"),'0'))
          throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9\u00a4\u00e8\u00d0 \u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a8\u00d2\u00a1\u00c1\u00d5\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00c3\u00d1\u00ba\u00a2\u00cd\u00a7\u00e1\u00c5\u00e9\u00c7"));

        System.out.println("--- delete OK ---");
        if (!med.delete())
          throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0"));
      }
    }
    return new Boolean(true);
  }

}
