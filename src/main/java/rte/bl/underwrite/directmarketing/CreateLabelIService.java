/*
 * Builds mailing-label files for direct-marketing policies. It walks every dmmaster record and
 * looks up the policy in the ordmast file, or failing that in the indmast file. Policies pass on
 * only when policyStatus1 starts with 'I', the nameID is absent from tname and present in the name
 * file, and the two payment-month checks do not reject them. The contact address is then split
 * into two lines and stored in one of two keyed temp files, depending on how long the lines are.
 * After the scan each temp file is read back and written as fixed-width records to dmaddress1.txt
 * (50-column address) or dmaddress2.txt (100-column address). All of this runs inside the
 * constructor, which main starts.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.support.DateInfo;

class CreateLabelIService {

  Mrecord ordFile;
  Mrecord indFile;
  Mrecord whlFile;
  Mrecord benFile;
  Mrecord addFile;
  Mrecord dmFile;
  Mrecord nmFile;
  Mrecord nm2File;
  Mrecord dmMobilem;
  String endDate = "25510931";
  /**
   * One-field temp file keyed by a 13-character nameID; each candidate policy's nameID is looked
   * up here, and a hit skips that policy.
   */
  TempFile tname = new TempFile(new String[] { "nameID" }, new int[]{13});
  /**
   * Read in both width checks: while it is false, every address takes the too-long path, whatever
   * its length.
   */
  boolean addOK = true;

  CreateLabelIService() {

    try {
      ordFile = Masic.opens("ordmast@mstpolicy");
      indFile = Masic.opens("indmast@mstpolicy");
      whlFile = Masic.opens("whlmast@mstpolicy");
      addFile = Masic.opens("address@mstperson");
      nmFile = Masic.opens("name@mstperson");
      dmFile = Masic.opens("dmmaster@cunderwrite");

      int index = 1;
      String[] field1 = new String[] {
          "addrType"
          , "zipCode"
          , "policyNo"
          , "preName"
          , "firstName"
          , "lastName"
          , "address1"
          , "address2"};
      // Widths pair with field1 by position; len2 differs only in widening address1/address2 from
      // 50 to 100, so temp2 can hold lines that do not fit temp.
      int[] len1 = new int[] {
          1, 5, 8, 20, 30, 30, 50, 50};
      int[] len2 = new int[] {
          1, 5, 8, 20, 30, 30, 100, 100};

      // The single key on both temp files is addrType, zipCode, policyNo, so reading them back in
      // key order groups labels by address type and then zip code.
      String[] key = new String[] {
          "addrType"
          , "zipCode"
          , "policyNo"};
      TempFile temp = new TempFile(field1, len1);
      TempFile temp2 = new TempFile(field1, len2);
      temp.setNoOfKey(1);
      temp.setKey(0, key);
      temp2.setNoOfKey(1);
      temp2.setKey(0, key);

      String fileAddress1 = "/logfile/underwrite/dmaddress1.txt";
      String fileAddress2 = "/logfile/underwrite/dmaddress2.txt";
      String newAddFile = "/logfile/underwrite/dmadderr.txt";

      // Opened before the scan so that dmadderr.txt can take error lines while records are still
      // being processed.
      FileOutputStream os1 = new FileOutputStream(fileAddress1);
      FileOutputStream os2 = new FileOutputStream(fileAddress2);
      FileOutputStream os3 = new FileOutputStream(newAddFile);

      Record record;
      String value;
      // Every skip path below must call dmFile.next() before continue; otherwise the loop would
      // test the same dmmaster record forever.
      boolean more = dmFile.first();

      String word = "";
      int count = 0;

      while (more) {
        record = new Record();
        byte[] buff = new byte[80];
        String status = "O";
        String date;
        // The ordmast file wins when a policy number exists in both masters; status records which
        // master supplied the record, and later checks test it.
        if (ordFile.equal(dmFile.get("policyNo"))) {
          record = ordFile.copy();
          status = "O";
          date = record.get("dueDate");
        }
        else if (indFile.equal(dmFile.get("policyNo"))) {
          record = indFile.copy();
          status = "I";
          date = DateInfo.nextMonth(record.get("payPeriod") + "01");
        }
        else {
          more = dmFile.next();
          continue;
        }

        // Only policies whose policyStatus1 starts with 'I' go on to get a label.
        if (record.get("policyStatus1").charAt(0) != 'I') {
          more = dmFile.next();
          continue;
        }

        if (tname.equal(record.get("nameID"))) {
          more = dmFile.next();
          continue;
        }

        // Besides filtering, this positions nmFile on the insured's name, so the firstName and
        // lastName read later belong to this policy.
        if (!nmFile.equal(record.get("nameID"))) {
          more = dmFile.next();
          continue;
        }

        //--- check ค้างชำระ เดือน 10 ปี 2553 ?
        if (record.get("payDate").substring(0, 6).compareTo("255310") == 0
            && record.get("rpNo").substring(0, 3).compareTo("801") == 0) {
          // Reached when payDate falls in month 255310 and rpNo starts with 801; such a policy
          // gets no label.
          more = dmFile.next();
          continue;
        }

        //--- check ค้างชำระ เดือน 11 ปี 2553 ?
        if (status.charAt(0) != 'I' && record.get("mode").charAt(0) != 0) {
          // Applies only to records from the ordmast file: a due date in month 255311 excludes the
          // policy.
          if (record.get("dueDate").substring(0, 6).compareTo("255311") == 0) {
            more = dmFile.next();
            continue;
          }
        }

        byte[] temp3 = new byte[100];
        byte[] temp4 = new byte[200];

        // Stays "1" unless the tumbon is in Bangkok or in the special parcel boundary, which makes
        // it "0" and sorts the label first.
        String addrType = "1";

        // With no contact address record the policy is skipped silently, with no error line and no
        // console message.
        if (addFile.equal(record.get("contactAddressID"))) {
          //--- check ที่ อยู่ อยู่ในกทม. หรือ ในเขตพิเศษ ?
          if (AddressFnc.itisBangkok(addFile.get("tumbon"))
              || AddressFnc.itisBoundaryForParcel(addFile.get("tumbon"))) {
            addrType = "0";
          }

          // The first attempt must fit 50 characters per line; when it does not, the address is
          // formatted again with the same arguments and tested against 100.
          String[] addr = AddressFnc.format2LineAddress(true,
              addFile.get("address"),
              addFile.get("tumbon"),
              addFile.get("zipCode"));
          if (!addOK || addr[0].length() > 50 || addr[1].length() > 50) {
            for (int i = 0; i < temp4.length; temp4[i++] = ' ')
              ;
            String[] addr2 = AddressFnc.format2LineAddress(true,
                addFile.get("address"),
                addFile.get("tumbon"),
                addFile.get("zipCode"));

            if (!addOK || addr2[0].length() > 100 || addr2[1].length() > 100) {
              // Only this too-long path writes the policy number, followed by CRLF, to
              // dmadderr.txt.
              os3.write(M.utos(record.get("policyNo") + "\r\n"));
              System.out.println("Error address policyNo:"
                                 + record.get("policyNo"));
            }
            else {
              M.strmove(addr2[0].length(), addr2[0].getBytes(), 0, temp4, 0);
              M.strmove(addr2[1].length(), addr2[1].getBytes(), 0, temp4, 100);

              temp2.set("policyNo", record.get("policyNo"));
              // Every label gets this same fixed prefix string, not a title taken from the name
              // file.
              temp2.set("preName", M.stou("\u00a4\u00d8\u00b3"));
              temp2.set("firstName", nmFile.get("firstName"));
              temp2.set("lastName", nmFile.get("lastName"));
              System.out.println("1---temp2 firstName:" +
                                 temp2.get("firstName"));
              temp2.set("zipCode", addFile.get("zipCode"));
              temp2.set("address1", addr2[0]);
              temp2.set("address2", addr2[1]);
              temp2.set("addrType", addrType);
              temp2.add();
            }
          }
          else {
            // short lines go to the 50-column label file, the rest to the 100-column one
            if (M.ntype3(addr[0]) <= 40 && M.ntype3(addr[1]) <= 40) {
              for (int i = 0; i < temp3.length; temp3[i++] = ' ')
                ;
              // Reaching this branch needs both the plain 50-character test above and M.ntype3 of
              // each line to be at most 40, so a 45-character line whose ntype3 value is 42 still
              // goes to temp2.
              M.strmove(addr[0].length(), addr[0].getBytes(), 0, temp3, 0);
              M.strmove(addr[1].length(), addr[1].getBytes(), 0, temp3, 50);

              temp.set("policyNo", record.get("policyNo"));
              temp.set("preName", M.stou("\u00a4\u00d8\u00b3"));
              temp.set("firstName", nmFile.get("firstName"));
              System.out.println("3---temp2 firstName:" +
                                 temp.get("firstName"));
              temp.set("lastName", nmFile.get("lastName"));
              temp.set("zipCode", addFile.get("zipCode"));
              temp.set("address1", addr[0]);
              temp.set("address2", addr[1]);
              temp.set("addrType", addrType);
              temp.add();
            }
            else {
              for (int i = 0; i < temp4.length; temp4[i++] = ' ')
                ;

              String[] addr2 = AddressFnc.format2LineAddress(true,
                  addFile.get("address"),
                  addFile.get("tumbon"),
                  addFile.get("zipCode"));
              // Unlike the matching check in the first too-long path, this one only prints the
              // policy number and writes nothing to dmadderr.txt.
              if (!addOK || addr2[0].length() > 100 || addr2[1].length() > 100) {
                System.out.println("Error address policyNo:"
                                   + record.get("policyNo"));
              }
              else {
                M.strmove(addr2[0].length(), addr2[0].getBytes(), 0, temp4, 0);
                M.strmove(addr2[1].length(), addr2[1].getBytes(), 0, temp4, 100);

                temp2.set("policyNo", record.get("policyNo"));
                temp2.set("preName", M.stou("\u00a4\u00d8\u00b3"));
                temp2.set("firstName", nmFile.get("firstName"));
                temp2.set("lastName", nmFile.get("lastName"));
                System.out.println("2---temp2 firstName:" +
                                   temp2.get("firstName"));
                temp2.set("zipCode", addFile.get("zipCode"));
                temp2.set("address1", addr2[0]);
                temp2.set("address2", addr2[1]);
                temp2.set("addrType", addrType);
                temp2.add();
              }
            }
          }
        } // end if ( getData by contactAddressID )
        // Reached both after a label is stored and when the contact address was missing.
        more = dmFile.next();
      } // end while ( loop dmfile )

      // Each record is policyNo as stored, followed by preName padded to 20, the two name parts to
      // 30 each and the two address lines to 50 each; with an 8-character policyNo that is
      // 8+20+30+30+50+50 = 188 characters, and no line separator is appended.
      for (more = temp.first(); more; more = temp.next()) {
        String policyNo = temp.get("policyNo");
        
        byte[] temp5 = new byte[80];
        for (int i = 0; i < temp5.length; temp5[i++] = ' ')
          ;

        word = policyNo;
        value = filledString(temp.get("preName"), 20);
        word = word + value;
        value = filledString(temp.get("firstName"), 30);
        word = word + value;
        value = filledString(temp.get("lastName"), 30);
        word = word + value;
        System.out.println("Name:" + word + "|");

        byte[] temp6 = new byte[100];
        for (int i = 0; i < temp6.length; temp6[i++] = ' ')
          ;

        value = filledString(temp.get("address1"), 50);
        word = word + value;
        value = filledString(temp.get("address2"), 50);
        word = word + value;
        System.out.println("Address:" + new String(temp6) + "|");

        os1.write(M.utok(word));
      }
      os1.write(M.utok(word));
      os1.write(M.utok(word));
      os1.close();

      // Reports how many label rows went to the 50-column file.
      System.out.println(" Total For Print1 :" + temp.fileSize());

      // Same layout as the first file, but each address line is padded to 100, giving
      // 8+20+30+30+100+100 = 288 characters per record.
      for (more = temp2.first(); more; more = temp2.next()) {
        String policyNo = temp2.get("policyNo");
        byte[] temp5 = new byte[80];
        for (int i = 0; i < temp5.length; temp5[i++] = ' ')
          ;

        word = policyNo;
        value = filledString(temp2.get("preName"), 20);
        word = word + value;
        value = filledString(temp2.get("firstName"), 30);
        word = word + value;
        value = filledString(temp2.get("lastName"), 30);
        word = word + value;

        value = filledString(temp2.get("address1"), 100);
        word = word + value;
        value = filledString(temp2.get("address2"), 100);
        word = word + value;
        os2.write(M.utok(word));
      }
      os2.write(M.utok(word));
      os2.write(M.utok(word));
      os2.close();
      os3.close();
      System.out.println(" Total For Print2 :" + temp2.fileSize());
    }
    catch (Exception exc) {
      System.out.println("ERROR:" + exc.getMessage());

    }
  }

  /**
   * Truncates or right-pads with spaces to exactly count characters: ("ABC", 5) gives "ABC  " and
   * ("ABCDEFG", 5) gives "ABCDE". A null value throws NullPointerException at value.length().
   */
  public String filledString(String value, int count) {

    String blank = "";
    int len = value.length();
    if (len > count)
      return value.substring(0, count);
    while (len < count) {
      blank = blank + " ";
      len++;
    }
    return value + blank;
  }

  /**
   * All work happens in the constructor; any exception there is caught and only its message is
   * printed.
   */
  public static void main(String[] args) {
    new CreateLabelIService();

  }
}
