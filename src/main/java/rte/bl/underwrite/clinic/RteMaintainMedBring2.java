/*
 * Applies a batch of stock movements to clinic_medicalsupplies amounts and logs each applied
 * movement in clinic_medbring with the resulting surplus. Each movement is identified by medical
 * code plus lot date. params holds a type string and a Vector of six-element String arrays. Type
 * 'b' subtracts and any other type adds. Rows that match no lot are skipped, and updates made
 * before a thrown exception stay written.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteMaintainMedBring2 extends Mrte {
  public boolean paramOK(Object paramObject) {
    return paramObject instanceof Vector;
  }

  public Object result(Object paramObject) throws Exception {
    Vector params = (Vector) paramObject;
    String type = (String) params.elementAt(0);
    Vector data = (Vector) params.elementAt(1);
    Mrecord medical = CFile.opens("clinic_medicalsupplies@cunderwrite");
    Mrecord bring = CFile.opens("clinic_medbring@cunderwrite");
    // Selects key 1 so equal can match on code followed by date.
    medical.start(1);

    System.out.println("========== RteMaintainMedBring2 ==========  " + data.size());

    for (int i=0;i<data.size();i++) {
      String[] curr = (String[]) data.elementAt(i);
      String code    = curr[0];
      String dt      = curr[1];
      String num     = curr[2];
      String price   = curr[3];
      String payType = curr[4];
      String remark  = curr[5];
      String remainder = "0.00";

      System.out.println(code + "  " + dt);

      if (medical.equal(code+dt)) {
        if (type.charAt(0) == 'b') {
          // Taking more than the lot holds throws before this row changes anything. With amount 5,
          // num 3 leaves 2, which is both the new amount and the logged surplus.
          if (M.cmps(num,medical.get("amount")) > 0) {
            throw new Exception(M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00b7\u00d5\u00e8\u00e0\u00ba\u00d4\u00a1\u00c1\u00d2\u00a1\u00a1\u00c7\u00e8\u00d2\u00a8\u00d3\u00b9\u00c7\u00b9\u00b7\u00d5\u00e8\u00a4\u00a7\u00e0\u00cb\u00c5\u00d7\u00cd"));
          } else {
            remainder = M.subnum(medical.get("amount"),num);
            medical.set("amount",remainder);
          }
        } else {
          remainder = M.addnum(medical.get("amount"),num);
          medical.set("amount",M.addnum(medical.get("amount"),num));
        }
        medical.update();

        // Resets the bring buffer before each insert so no field carries over from the previous
        // movement.
        bring.set('0');
        bring.set("outDate",DateInfo.sysDate());
        bring.set("inDate",dt);
        bring.set("medicalCode",code);
        bring.set("payType",payType);
        bring.set("amount",num);
        bring.set("price",price);
        bring.set("surplus",remainder);
        bring.set("remark",remark);
        bring.insert();
      }
    }
    return new Boolean(true);
  }
}
