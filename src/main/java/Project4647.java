/*
 * Builds three pipe-separated mailing lists from the DM application, policy master, DM master and
 * address tables. Each list is held in a TempFile with key 0 on nameID and key 1 on premium, and
 * is written out highest premium key first. The constructor opens every table once into shared
 * fields, then runs createOldDM, createDTDQ and createBene in that order. The order matters:
 * createDTDQ skips nameIDs already in temp, and createBene skips those in temp or temp1, so a
 * nameID lands in at most one list. A row qualifies only if its contact address has a non-blank
 * tumbon that AddressFnc places in the boundary or Bangkok areas.
 */
import insure.Insure;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

class Project4647 {

  /**
   * ord and ind are searched by policyNo. ord1 and ind1 open the same tables but are searched by
   * nameID in isOld, so that scan never moves the record positions of ord and ind.
   */
  Mrecord ord, ind;
  Mrecord ord1, ind1;
  Mrecord address,dmmaster;
  TempFile temp, temp1, temp2;

  /**
   * field and len run in parallel, so len[i] is the width of field[i]; for example, policyNo is 8
   * wide and premium is 9. All three TempFiles share this layout.
   */
  String[] field = {"policyNo", "nameID", "effectiveDate", "preName", "firstName", "lastName", "address1",
      "address2", "mobile", "premium", "planCode"
  };
  int[] len = {8, 13, 8, 30, 30, 20, 200, 200, 20, 9, 4
  };
  
  Project4647() {
    try {
      ord = CFile.opens("ordmast@mstpolicy");
      ind = CFile.opens("indmast@mstpolicy");
      ord1 = CFile.opens("ordmast@mstpolicy");
      ind1 = CFile.opens("indmast@mstpolicy");
      address = CFile.opens("address@mstperson");
      dmmaster = CFile.opens("dmmaster@cunderwrite");
      // Index 1 must be active before isOld runs, because isOld calls equal on these handles with
      // a nameID.
      ord1.start(1);
      ind1.start(1);

      // An exception in any step is caught below and only printed, and the steps after it do not
      // run.
      createOldDM();  // existing customers
      createDTDQ();
      createBene();
    } catch (Exception e) {
      System.out.println("Error : " + e.getMessage());
    }
  }

 /**
  * Writes Project4647_3.csv from the monthly application tables. It keeps applications that have a
  * beneficiary with relationship code 01, for customers not already placed by the two earlier
  * lists.
  */
 void createBene()throws Exception {

    temp2 = new TempFile(field, len);
    temp2.setNoOfKey(2);
    temp2.setKey(0, new String[]{"nameID"});
    temp2.setKey(1, new String[]{"premium"});

    String yydd = "25541201";
    String beneFile = null;
    Mrecord requestdm = null;
    Mrecord beneficiary = null;

    // The loop runs month by month. For example, yydd 25541201 opens the tables with suffix
    // "5412", and the loop continues through 25551101 ("5511"), which makes twelve passes with
    // both ends included.
    while (M.cmps(yydd, "25551101") <= 0) {
      System.out.println("yymm : " + yydd.substring(2, 6));
      requestdm = CFile.opens("dmapplication" + yydd.substring(2, 6) + "@cunderwrite");
      beneficiary = CFile.opens("dmbeneficiary" + yydd.substring(2, 6) + "@cunderwrite");
      // yydd is advanced right after this month's tables are opened, so the loop test already sees
      // the following month.
      yydd = DateInfo.nextMonth(yydd, 1);
        for (boolean got = requestdm.first(); got; got = requestdm.next()) {
          Record ordRec = null;
          if (M.itis(requestdm.get("policyNo"), '0')) {
            continue;
          }
          // Applications effective before 25550101 leave ordRec null, so the dmmaster check below
          // drops them as well.
          if (M.cmps(requestdm.get("effectiveDate"), "25550101") >= 0) {
            String indOrd = "";
            if (ord.equal(requestdm.get("policyNo"))) {
                ordRec = ord.copy();
            } else if (ind.equal(requestdm.get("policyNo"))) {
                ordRec = ind.copy();
            }
            // ord is tried first and ind second. Only a policy whose policyStatus1 is "I" goes on.
            if (ordRec == null || ordRec.get("policyStatus1").compareTo("I") != 0) {
              continue;
            }
            if (temp.equal(ordRec.get("nameID")) || temp1.equal(ordRec.get("nameID"))
                    || temp2.equal(ordRec.get("nameID"))) {
              continue;
            }
          }
          if (ordRec != null && dmmaster.equal(ordRec.get("policyNo"))) {
            // only applications with a beneficiary of relationship code 01
            boolean created = false;
            // Scans beneficiary rows from the first applicationNo at or above this one, for as
            // long as the applicationNo still matches. One row with code 01 is enough to keep the
            // application.
            for (boolean bene = beneficiary.equalGreat(requestdm.get("applicationNo")); bene && 
                    beneficiary.get("applicationNo").equals(requestdm.get("applicationNo"));
                     bene = beneficiary.next()) {
              if (beneficiary.get("relationshipCode").compareTo("01") == 0) {
                created = true;
                break;
              }
            }
            if (!created) {
              continue;
            }
            // A missing address record, a blank tumbon, or a tumbon outside both areas each drops
            // the application.
            if (address.equal(ordRec.get("contactAddressID"))) {
              if (address.get("tumbon").trim().length() == 0) {
                continue;
              }
              if (!AddressFnc.itisBoundary(address.get("tumbon"))
                      && !AddressFnc.itisBangkok(address.get("tumbon"))) {
                continue;
              }
            } else {
              continue;
            }
            String[] addr = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));
            temp2.newRecord();
            temp2.set("policyNo", ordRec.get("policyNo"));
            temp2.set("nameID", ordRec.get("nameID"));
            temp2.set("effectiveDate", ordRec.get("effectiveDate"));

            temp2.set("preName", requestdm.get("preName"));
            temp2.set("firstName", requestdm.get("firstName"));
            temp2.set("lastName", requestdm.get("lastName"));

            temp2.set("address1", addr[0]);
            temp2.set("address2", addr[1]);
            temp2.set("mobile", dmmaster.get("mobilePhone"));
            // The premium is lifePremium plus riderPremium summed by M.addnum, then fitted by
            // M.setlen to the 9-wide premium field, which is the key used to order the output.
            temp2.set("premium", M.setlen(M.addnum(requestdm.get("lifePremium")
                    , requestdm.get("riderPremium")), 9));
            temp2.set("planCode", ordRec.get("planCode"));
            temp2.add();
          }
        }
      }
    FileOutputStream out = new FileOutputStream("Project4647_3.csv");

    // Under key 1, walking from last() through previous() writes rows from the highest premium key
    // down. changeKey(0) afterwards restores the nameID key.
    temp2.changeKey(1);
    boolean got = null != null;
    for (got = temp2.last(); got; got = temp2.previous()) {
      // Each line holds the edited premium, the effective date in DateInfo format 1, policyNo,
      // planCode, first name, last name, both address lines and the mobile number, separated by
      // '|'. preName and nameID are not written.
      out.write(M.utos(M.edits(temp2.get("premium")) + "|" + DateInfo.formatDate(1, temp2.get("effectiveDate"))
        + "|" + temp2.get("policyNo") + "|" + temp2.get("planCode") + "|" + temp2.get("firstName") + "|"
        + temp2.get("lastName") + "|" + temp2.get("address1") + "|" + temp2.get("address2") + "|"
        + temp2.get("mobile") + "\n"));
    }
    out.close();
    temp2.changeKey(0);
  }

  /**
   * Writes Project4647_2.csv. It lists ord policies starting with "9" on plans DT or DQ that meet
   * an age range, that have a DM master record, and whose holders are not already in temp or
   * temp1.
   */
  void createDTDQ() throws Exception {

    String[] addr;

    temp1 = new TempFile(field, len);

    temp1.setNoOfKey(2);
    temp1.setKey(0, new String[]{"nameID"});
    temp1.setKey(1, new String[]{"premium"});

    Mrecord name = CFile.opens("name@mstperson");
    Mrecord person = CFile.opens("person@mstperson");

    // equalGreat("90") positions at the first policyNo at or above "90", and the loop ends at the
    // first one not starting with "9". Every skip path calls ord.next() before continue; without
    // that call the same record would be read again forever.
    boolean got = ord.equalGreat("90");

    while (got && ord.get("policyNo").startsWith("9")) {

      String age = "00";

      if (!name.equal(ord.get("nameID"))) {
        got = ord.next();
        continue;
      }
      if (!person.equal(name.get("personID"))) {
        got = ord.next();
        continue;
      }
      // Age runs from birthDate to the system date. DT needs an age of at least 8, DQ needs an age
      // from 8 to 20, and any other plan is skipped.
      if (ord.get("planCode").compareTo("DT") == 0) {
          age = Insure.getAge(person.get("birthDate"), DateInfo.sysDate());
          if (M.cmps(age, "8") < 0) {
            got = ord.next();
            continue;
          }
      } else if (ord.get("planCode").compareTo("DQ") == 0) {
        age = Insure.getAge(person.get("birthDate"), DateInfo.sysDate());
        if (M.cmps(age, "8") < 0 || M.cmps(age, "20") > 0) {
          got = ord.next();
          continue;
        }
      } else {
        got = ord.next();
        continue;
      }
      System.out.println("planCode " + ord.get("planCode") + " age " + age);
      if (temp.equal(ord.get("nameID"))) {
        got = ord.next();
        continue;
      }
      if (temp1.equal(ord.get("nameID"))) {
        got = ord.next();
        continue;
      }
      if (address.equal(ord.get("contactAddressID"))) {
        if (address.get("tumbon").trim().length() == 0) {
          got = ord.next();
          continue;
        }
      } else {
        got = ord.next();
        continue;
      }
      if (dmmaster.equal(ord.get("policyNo"))) {
        // referenceNo is split in two: its first four characters name the monthly table, and the
        // rest is the application key. For example, a reference starting with "5503" opens
        // dmapplication5503@cunderwrite.
        Mrecord requestdm = CFile.opens("dmapplication" + dmmaster.get("referenceNo").substring(0, 4)
                + "@cunderwrite");
        if (!requestdm.equal(dmmaster.get("referenceNo").substring(4))) {
          got = ord.next();
          continue;
        }
        if (!AddressFnc.itisBoundary(address.get("tumbon")) 
                && !AddressFnc.itisBangkok(address.get("tumbon"))) {
          got = ord.next();
          continue;
        }
        addr = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));
        temp1.newRecord();
        temp1.set("policyNo", ord.get("policyNo"));
        temp1.set("nameID", ord.get("nameID"));
        temp1.set("effectiveDate", ord.get("effectiveDate"));

        temp1.set("preName", requestdm.get("preName"));
        temp1.set("firstName", requestdm.get("firstName"));
        temp1.set("lastName", requestdm.get("lastName"));

        temp1.set("address1", addr[0]);
        temp1.set("address2", addr[1]);
        temp1.set("mobile", dmmaster.get("mobilePhone"));
        temp1.set("premium", M.setlen(M.addnum(requestdm.get("lifePremium"),
                requestdm.get("riderPremium")), 9));
        temp1.set("planCode", ord.get("planCode"));
        temp1.add();
      }
      got = ord.next();
    }

    System.out.println("temp DTDQ : " + temp1.fileSize());
    
    FileOutputStream out = new FileOutputStream("Project4647_2.csv");

    temp1.changeKey(1);
    got = null != null;
    for (got = temp1.last(); got; got = temp1.previous()) {
      out.write(M.utos(M.edits(temp1.get("premium")) + "|" + DateInfo.formatDate(1, temp1.get("effectiveDate"))
        + "|" + temp1.get("policyNo") + "|" + temp1.get("planCode") + "|" + temp1.get("firstName") + "|"
        + temp1.get("lastName") + "|" + temp1.get("address1") + "|" + temp1.get("address2") + "|"
        + temp1.get("mobile") + "\n"));
    }
    out.close();
    // Key 0 must be restored here because createBene runs next and calls temp1.equal with a
    // nameID.
    temp1.changeKey(0);
  }

  /**
   * Writes three files of existing customers from the same twelve monthly application tables. Each
   * policy must have an "I" status, a DM master record, a qualifying address, and another active
   * "9" policy held by the same nameID.
   */
  void createOldDM() throws Exception {

    String[] addr;

    temp = new TempFile(field, len);

    temp.setNoOfKey(2);
    temp.setKey(0, new String[]{"nameID"});
    temp.setKey(1, new String[]{"premium"});

    String yydd = "25541201";
    String beneFile = null;
    Mrecord requestdm = null;

    while (M.cmps(yydd, "25551101") <= 0) {
      System.out.println("yymm : " + yydd.substring(2, 6));
      requestdm = CFile.opens("dmapplication" + yydd.substring(2, 6) + "@cunderwrite");
      yydd = DateInfo.nextMonth(yydd, 1);
      for (boolean got = requestdm.first(); got; got = requestdm.next()) {
        Record ordRec = null;
        if (M.itis(requestdm.get("policyNo"), '0')) {
          continue;
        }
        if (M.cmps(requestdm.get("effectiveDate"), "25550101") >= 0) {
          String indOrd = "";
            if (ord.equal(requestdm.get("policyNo"))) {
                ordRec = ord.copy();
            } else if (ind.equal(requestdm.get("policyNo"))) {
                ordRec = ind.copy();
            }
            if (ordRec == null || ordRec.get("policyStatus1").compareTo("I") != 0) {
                continue;
            }
          if (temp.equal(ordRec.get("nameID"))) {
            continue;
          }
        }
        if (ordRec != null && dmmaster.equal(ordRec.get("policyNo"))) {
          // create existing customer report
          if (!isOld(ordRec.get("nameID"), ordRec.get("policyNo"))) {
            continue;
          }
          if (!address.equal(ordRec.get("contactAddressID"))) {
            continue;
          } else {
            if (address.get("tumbon").trim().length() == 0) {
              continue;
            }
            if (!AddressFnc.itisBoundary(address.get("tumbon")) 
                    && !AddressFnc.itisBangkok(address.get("tumbon"))) {
              continue;
            }
          }
          addr = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));
          temp.newRecord();
          temp.set("policyNo", ordRec.get("policyNo"));
          temp.set("nameID", ordRec.get("nameID"));
          temp.set("effectiveDate", ordRec.get("effectiveDate"));

          temp.set("preName", requestdm.get("preName"));
          temp.set("firstName", requestdm.get("firstName"));
          temp.set("lastName", requestdm.get("lastName"));

          temp.set("address1", addr[0]);
          temp.set("address2", addr[1]);
          temp.set("mobile", dmmaster.get("mobilePhone"));
          temp.set("premium", M.setlen(M.addnum(requestdm.get("lifePremium"), 
                  requestdm.get("riderPremium")), 9));
          temp.set("planCode", ordRec.get("planCode"));
            temp.add();
        }
      }
    }

    // createFile walks temp under whatever key is active, so key 1 is selected first. Key 0 is
    // restored afterwards because createDTDQ and createBene call temp.equal with nameIDs.
    temp.changeKey(1);
    System.out.println("temp size " + temp.fileSize());

    // Each call rescans the whole of temp and keeps only the rows whose policyNo starts with its
    // prefix, sending "90", "91" and "92" to three separate files.
    createFile("Project4647_1_ord", "90");
    createFile("Project4647_1_pa", "91");
    createFile("Project4647_1_ind", "92");
    temp.changeKey(0);

  }

  /**
   * Writes to fileName plus ".csv", using the same line layout as the other lists, from the
   * highest key down.
   */
  void createFile(String fileName, String prefix) throws Exception {
    FileOutputStream out = new FileOutputStream(fileName + ".csv");
    boolean got = null != null;
    for (got = temp.last(); got; got = temp.previous()) {
      if (!temp.get("policyNo").startsWith(prefix)) {
        continue;
      }
      out.write(M.utos(M.edits(temp.get("premium")) + "|" + DateInfo.formatDate(1, temp.get("effectiveDate"))
        + "|" + temp.get("policyNo") + "|" + temp.get("planCode") + "|" + temp.get("firstName") + "|"
        + temp.get("lastName") + "|" + temp.get("address1") + "|" + temp.get("address2") + "|"
        + temp.get("mobile") + "\n"));
    }
    out.close();
  }

  /**
   * Returns true if ord1 or ind1 holds a policy for nameID that starts with "9", differs from
   * policyNo, and has policyStatus1 "I". For example, a holder of 90000001 (status I) and
   * 90000002, queried with 90000002, gives true.
   */
  boolean isOld(String nameID, String policyNo) throws Exception {
    boolean got = ord1.equal(nameID);
    // The loop stops at the first record with a different nameID, so it relies on index 1 keeping
    // one customer's policies next to each other.
    while (got && ord1.get("nameID").equals(nameID)) {
      if (ord1.get("policyNo").startsWith("9")) {
        if (ord1.get("policyNo").compareTo(policyNo) != 0) {
          if (ord1.get("policyStatus1").compareTo("I") == 0) {
            return true;
          }
        }
      }
      got = ord1.next();
    }
    // ind1 is searched only when ord1 gave no match.
    got = ind1.equal(nameID);
    while (got && ind1.get("nameID").equals(nameID)) {
      if (ind1.get("policyNo").startsWith("9")) {
        if (ind1.get("policyNo").compareTo(policyNo) != 0) {
          if (ind1.get("policyStatus1").compareTo("I") == 0) {
            return true;
          }
        }
      }
      got = ind1.next();
    }
    return false;
  }

  public static void main(String[] args) {
    new Project4647();
  }
}
