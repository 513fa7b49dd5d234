/*
 * Reads one policy number per line from the file named by args[0]. For each number absent from
 * checkfile@dmapp, it looks for a master record in ordmast, then indmast, then whlmast. When that
 * record's name and contact address both resolve, it appends "1:number" to nolist.txt, or
 * "2:number" when AddressFnc.itisBoundaryForParcel rejects the address's tumbon. Finally it prints
 * the lines read and the count missing from the check file, and prints any exception instead of
 * throwing it.
 */
package rte.bl.underwrite.directmarketing.project;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;

class CheckNoName {
  public static void main(String[] ss) {
    try {
      Mrecord mrecord = Masic.opens("checkfile@dmapp");
      FileInputStream stream = new FileInputStream(ss[0]);
      // Opened in append mode, so each run adds to lines already in nolist.txt.
      FileOutputStream stream1 = new FileOutputStream("nolist.txt", true);
      byte[] bs = new byte[stream.available()];
      stream.read(bs);
      String[] ss1 = (new String(bs)).split("\n");
      Mrecord mrecord1 = Masic.opens("indmast@mstpolicy");
      Mrecord mrecord2 = Masic.opens("ordmast@mstpolicy");
      Mrecord mrecord3 = Masic.opens("whlmast@mstpolicy");
      Mrecord mrecord4 = Masic.opens("name@mstperson");
      Mrecord mrecord5 = Masic.opens("person@mstperson");
      Mrecord mrecord6 = Masic.opens("address@mstperson");
      int i = 0;
      int i1 = 0;
      int i2;
      for (i2 = 0; i2 < ss1.length; i2++) {
        if (!mrecord.equal(ss1[i2].trim())) {
          i++;
          Record record = null;
          String s = ss1[i2].trim();
          if (mrecord2.equal(s)) {
            record = mrecord2.copy();
          } else if (mrecord1.equal(s)) {
            record = mrecord1.copy();
          } else if (mrecord3.equal(s)) {
            record = mrecord3.copy();
          } 
          // A successful address lookup leaves mrecord6 positioned on that address, which is why
          // its tumbon field can be read next.
          if (record != null && mrecord4.equal(record.get("nameID")) && mrecord6.equal(record.get("contactAddressID"))) {
            String s1 = "1";
            if (!AddressFnc.itisBoundaryForParcel(mrecord6.get("tumbon")))
              s1 = "2"; 
            stream1.write(M.utos((new StringBuffer()).append(s1).append(":").append(s).append("\n").toString()));
          } 
        } 
      } 
      System.out.println(String.valueOf(String.valueOf(i2)) + " " + i);
    } catch (Exception e1) {
      System.out.println(String.valueOf((new StringBuffer()).append("erf - ").append(e1.getMessage()).toString()));
    } 
  }
}
