/*
 * Totals the value of records in an inclusive date range per month and type and returns the totals
 * as String[] rows. str[0] picks the source: '0' reads clinic_medbring filtered by inDate and
 * valued as amount times price. Any other value reads clinic_medicalsupplies filtered by orderDate
 * and valued as orderNum times price. A temporary file keyed on month plus type accumulates the
 * totals. A final pass copies each temp row, in the order tmp.first and next yield, into the
 * Vector as month, type, amount and sum.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteOrderMedicalSupplies extends Mrte {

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
    String amount = "";

    Vector v = new Vector();
    name = CFile.opens("clinic_medicalname@cunderwrite");

    System.out.println("======== RteOrderMedicalSupplie ======== "+type);

    // amount is 10 characters wide to hold the running total. The key is the two-character month
    // followed by the one-character type.
    tmp = new TempFile(new String[]{"month","type","amount","sum"},new int[]{2,1,10,9});
    tmp.setNoOfKey(1);
    tmp.setKey(0,new String[]{"month","type"});

    if (type.charAt(0)=='0') {
      Mrecord file1 = CFile.opens("clinic_medbring@cunderwrite");

      for (boolean go=file1.first();go;go=file1.next()) {
        if (M.cmps(file1.get("inDate"),startDate)>=0) {
          if (M.cmps(file1.get("inDate"),endDate)<=0) {
            // The group key is the fifth and sixth characters of inDate plus payType; token tells
            // whether the group already has a row.
            boolean token = tmp.equal(file1.get("inDate").substring(4,6)+file1.get("payType"));
            if (!token) {
              tmp.newRecord();
              // A new group starts from '0' filler, so the first addnum adds onto that initial
              // amount.
              tmp.initRecord('0');
              tmp.set("month",file1.get("inDate").substring(4,6));
              tmp.set("type",file1.get("payType"));
            }

            // Each record's value is computed separately, e.g. amount 3 at price 12.50 gives
            // 37.50, and is then added to the group's running amount.
            amount = M.multiply(file1.get("amount"),file1.get("price"),2);
            tmp.set("amount",M.addnum(tmp.get("amount"),amount));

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
            // Grouping, month and filtering all use orderDate here, so a record lands in the month
            // it was ordered.
            boolean token = tmp.equal(file2.get("orderDate").substring(4,6)+file2.get("type"));
            if (!token) {
              tmp.newRecord();
              tmp.initRecord('0');
              tmp.set("month",file2.get("orderDate").substring(4,6));
              tmp.set("type",file2.get("type"));
            }

            // Here the quantity comes from orderNum rather than amount, e.g. orderNum 4 at price
            // 10.00 adds 40.00.
            amount = M.multiply(file2.get("orderNum"),file2.get("price"),2);
            tmp.set("amount",M.addnum(tmp.get("amount"),amount));

            if (!token) tmp.add();
            else tmp.update();
          }
        }
      }
    }

    System.out.println("tmp.fileSize()="+tmp.fileSize());

    // Runs only after every source record has been merged, so each group appears once with its
    // final total.
    for (boolean go=tmp.first();go;go=tmp.next()) {
      System.out.println(tmp.get("month")+"  "+tmp.get("type")+"  "+tmp.get("amount")+"  "+tmp.get("sum"));
      v.addElement(new String[]{tmp.get("month"),tmp.get("type"),tmp.get("amount"),tmp.get("sum")});
    }
    return v;
  }

}
