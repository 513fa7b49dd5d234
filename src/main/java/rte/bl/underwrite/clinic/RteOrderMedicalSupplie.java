/*
 * Groups records within a date range into a temporary file keyed by month and type. str[0] chooses
 * the source: '0' scans clinic_medbring by inDate, and anything else scans clinic_medicalsupplies
 * by orderDate. Both bounds are inclusive string comparisons, so the dates and the bounds must
 * share one fixed-width format. Each matching record either creates a temp row or updates the
 * existing row for its group, raising its num count.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteOrderMedicalSupplie extends Mrte {

  TempFile tmp;
  Mrecord name;

  public boolean paramOK(Object o) {
    return CheckParam.checkObjectArray(o,3);
  }

  public Object result(Object param) throws Exception {

    String[] str = (String[]) param;
    String type = (String) str[0];
    String startDate = (String) str[1];
    String endDate = (String) str[2];

    Vector v = new Vector();
    name = CFile.opens("clinic_medicalname@cunderwrite");

    System.out.println("======== RteOrderMedicalSupplie ========");

    // The four temp columns have widths 2, 1, 4 and 9. The single key joins month and type, so a
    // lookup string is two month characters followed by one type character.
    tmp = new TempFile(new String[]{"month","type","num","sum"},new int[]{2,1,4,9});
    tmp.setNoOfKey(1);
    tmp.setKey(0,new String[]{"month","type"});

    if (type.charAt(0)=='0') {
      Mrecord file1 = CFile.opens("clinic_medbring@cunderwrite");
      for (boolean go=file1.first();go;go=file1.next()) {
        if (M.cmps(file1.get("inDate"),startDate)>=0) {
          if (M.cmps(file1.get("inDate"),endDate)<=0) {
            // substring(4,6) takes the fifth and sixth characters as the month; with month "03"
            // and pay type "A", the lookup is "03A". token records whether that group already
            // exists.
            boolean token = tmp.equal(file1.get("inDate").substring(4,6)+file1.get("payType"));
            if (!token) {
              // A new group starts from a '0'-initialised record, so its count begins from that
              // value.
              tmp.newRecord();
              tmp.initRecord('0');
              tmp.set("month",file1.get("inDate").substring(4,6));
              tmp.set("type",file1.get("payType"));
            }

            // Each matching record raises the group's num by one through M.inc.
            tmp.set("num",M.inc(tmp.get("num")));
            tmp.set("sum",M.addnum(tmp.get("num"),file1.get("amount")));

            // token chooses between adding the new row and rewriting the one equal found; a second
            // add for the same key is avoided.
            if (!token) tmp.add();
            else tmp.update();

          } // else out of range
        }
      }
    } else {               // orderMedicalSupplie
      Mrecord file2 = CFile.opens("clinic_medicalsupplies@cunderwrite");

      for (boolean go=file2.first();go;go=file2.next()) {
        if (M.cmps(file2.get("orderDate"),startDate)>=0) {
          if (M.cmps(file2.get("orderDate"),endDate)<=0) {
            boolean token = tmp.equal(file2.get("orderDate").substring(4,6)+file2.get("type"));
            if (!token) {
              tmp.newRecord();
              tmp.initRecord('0');
              tmp.set("month",file2.get("inDate").substring(4,6));
              tmp.set("type",file2.get("type"));
            }

            tmp.set("num",M.inc(tmp.get("num")));
            tmp.set("sum",M.addnum(tmp.get("num"),file2.get("orderNum")));

            if (!token) tmp.add();
            else tmp.update();
          }
        }
      }
    }

    return v;
  }

}
