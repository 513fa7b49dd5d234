/*
 * Builds a pipe-separated report file, ReportPremium50000.txt, listing people whose summed yearly
 * premium across their policies ranks above 50000. The constructor opens the policy and person
 * files and sets up two keyed temp files. It then calls startCreateFile, which walks ordmast
 * policy numbers from "90" up to "92000000" and indmast policy numbers from "92" up to "93000000"
 * and fills tempData. Last it calls writeFile, which writes the collected rows out. getSumPremium
 * totals one person's premiums through its own pair of file handles, and temp records each nameID
 * already handled so that a person gets at most one row.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.underwrite.DMUtility;

public class DMPremiumMore50000 {
  Mrecord ord;
  Mrecord ind;
  Mrecord whl;
  Mrecord addr;
  Mrecord name;
  /**
   * Second handles on the same two policy files, opened by getSumPremium on first use and then
   * reused. They are switched to key 1 there and kept apart from ord and ind, so searching by
   * nameID does not move the cursors the outer loops are walking.
   */
  private Mrecord ord1;
  private Mrecord ind1;
  /**
   * Holds one 13-character nameID per person already seen in either loop, so any later policy of
   * the same person is skipped.
   */
  TempFile temp;
  /**
   * Report rows keyed by the 8-character policyNo; writeFile reads them back with first() and
   * next().
   */
  TempFile tempData;
  DMPremiumMore50000(){
    try {
      ord = CFile.opens("ordmast@mstpolicy");
      ind = CFile.opens("indmast@mstpolicy");
      addr = CFile.opens("address@mstperson");
      name = CFile.opens("name@mstperson");
      String[] fieldName = {"nameID"};
      int[] lenField = {13};
      temp = new TempFile(fieldName,lenField);
      temp.setNoOfKey(1);
      temp.setKey(0,new String[]{"nameID"});
      String[] fieldName1 = {"policyNo","name","address1","address2","zipCode","premium"};
      int[] lenField1 = {8,90,150,150,5,9};
      tempData = new TempFile(fieldName1,lenField1);
      tempData.setNoOfKey(1);
      tempData.setKey(0,new String[]{"policyNo"});
      // startCreateFile must fill tempData before writeFile reads it. An exception anywhere above
      // skips both calls and only prints its message.
      startCreateFile();
      writeFile();
    } catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
    } 
  }
  private void startCreateFile() {
    try {
      boolean st = ord.equalGreat("90");
      while(st && M.cmps(ord.get("policyNo"),"92000000") == -1) {
        // The nameID is marked as seen before the status test, so only the first policy met for a
        // person is judged. If that policy's status is not 'I', the person's later policies are
        // never considered, even ones that would qualify.
        if (!temp.equal(ord.get("nameID"))) {
          temp.set("nameID",ord.get("nameID"));
          temp.add();
          if(ord.get("policyStatus1").charAt(0) == 'I') {
            String sumPremium = getSumPremium(ord.get("nameID"));
            // Besides the premium test, both the name record and the contact address must be
            // found, or the person gets no row. The total covers all of the person's policies, not
            // just this one.
            if(M.cmps(sumPremium,"50000") == 1 && name.equal(ord.get("nameID")) && addr.equal(ord.get("contactAddressID"))) {
              String[] address = AddressFnc.format2LineAddress(addr.get("address"),addr.get("tumbon"));
              tempData.set("policyNo",ord.get("policyNo"));
              tempData.set("name",Prename.getFull(name.get("preName")) + " " +
                                  name.get("firstName") + " " + name.get("lastName"));
              tempData.set("address1",address[0]);
              tempData.set("address2",address[1]);
              tempData.set("zipCode",addr.get("zipCode"));
              tempData.set("premium",sumPremium);
              tempData.add();
            }
          }
        }
        st = ord.next();
      }
      // Same rules over indmast. Because temp is shared, anyone already handled in the ordmast
      // pass is skipped here.
      st = ind.equalGreat("92");
      while(st && M.cmps(ind.get("policyNo"),"93000000") == -1) {
        if (!temp.equal(ind.get("nameID"))) {
          temp.set("nameID",ind.get("nameID"));
          temp.add();
          if(ind.get("policyStatus1").charAt(0) == 'I') {
            String sumPremium = getSumPremium(ind.get("nameID"));
            if(M.cmps(sumPremium,"50000") == 1 && name.equal(ind.get("nameID")) && addr.equal(ind.get("contactAddressID"))) {
              String[] address = AddressFnc.format2LineAddress(addr.get("address"),addr.get("tumbon"));
              tempData.set("policyNo",ind.get("policyNo"));
              tempData.set("name",Prename.getFull(name.get("preName")) + " " +
                                  name.get("firstName") + " " + name.get("lastName"));
              tempData.set("address1",address[0]);
              tempData.set("address2",address[1]);
              tempData.set("zipCode",addr.get("zipCode"));
              tempData.set("premium",sumPremium);
              tempData.add();
            }
          }
        }
        st = ind.next();
      }
      System.out.println("temp = " + temp.fileSize() + "  tempData  = " + tempData.fileSize());
    } catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
    }
  }

  /**
   * Returns, as a numeric string, the yearly premium summed over every ordmast and indmast policy
   * of nameID whose number starts with '9'. On an exception it prints the message and returns the
   * total reached so far, which is "0" if nothing was added.
   */
  String getSumPremium(String nameID) {
    String sum = "0";
    try {
      if (ord1 == null) {
        ord1 = CFile.opens("ordmast@mstpolicy");
      }
      if (ind1 == null) {
        ind1 = CFile.opens("indmast@mstpolicy");
      }
      // Key 1 is selected before equalGreat(nameID). Each loop then stops at the first record
      // whose nameID differs.
      ord1.start(1);
      ind1.start(1);
      boolean st = ord1.equalGreat(nameID);
      while(st && ord1.get("nameID").equals(nameID)) {
        if(ord1.get("policyNo").charAt(0) == '9') {
          // Multipliers by mode are '0' times 12, '1' and '9' times 1, '2' times 2 and '4' times
          // 3; any other mode adds nothing. For example, a mode '0' policy whose master premium is
          // 4500 adds 54000.
          if(ord1.get("mode").charAt(0) == '0') {
            sum = M.addnum(sum,M.multiply("12",DMUtility.getMasterPremium("O",ord1.get("policyNo"),ord1.get("payPeriod")),0));
          } else if(ord1.get("mode").charAt(0) == '1') {
            sum = M.addnum(sum,M.multiply("1",DMUtility.getMasterPremium("O",ord1.get("policyNo"),ord1.get("payPeriod")),0));
          } else if(ord1.get("mode").charAt(0) == '2') {
            sum = M.addnum(sum,M.multiply("2",DMUtility.getMasterPremium("O",ord1.get("policyNo"),ord1.get("payPeriod")),0));
          } else if(ord1.get("mode").charAt(0) == '4') {
            sum = M.addnum(sum,M.multiply("3",DMUtility.getMasterPremium("O",ord1.get("policyNo"),ord1.get("payPeriod")),0));
          } else if(ord1.get("mode").charAt(0) == '9') {
            sum = M.addnum(sum,M.multiply("1",DMUtility.getMasterPremium("O",ord1.get("policyNo"),ord1.get("payPeriod")),0));
          }
        }
        st = ord1.next();
      }
      st = ind1.equalGreat(nameID);

      while(st && ind1.get("nameID").equals(nameID)) {
        if(ind1.get("policyNo").charAt(0) == '9') {
          // Every indmast policy is multiplied by 12, whatever its mode.
          sum = M.addnum(sum,M.multiply("12",DMUtility.getMasterPremium("I",ind1.get("policyNo"),ind1.get("payPeriod")),0));
        }
        st = ind1.next();
      }
    } catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
    }
    return sum;
  }

  /**
   * Writes a header line, then one line per tempData row with fields joined by '|' in the order
   * policy number, name, address1, address2, zip code, premium.
   */
  public void writeFile() {
    try {
      FileOutputStream fout = new FileOutputStream("ReportPremium50000.txt");
      BufferedOutputStream bout = new BufferedOutputStream(fout);
      new PrintStream(bout);
      String data = "เลขที่กรมธรรม์|ชื่อ - นามสกุล |ที่อย่1|ที่อยู่2|รหัสไปรษณีย์|เบี้ยต่อปีรวมทุกกรมธรรม์\n";
      // Each line passes through M.utos before being written straight to fout.
      fout.write(M.utos(data));
      boolean st = tempData.first();
      while(st) {
        data = tempData.get("policyNo") + "|" +
               tempData.get("name") + "|" +
               tempData.get("address1") + "|" +
               tempData.get("address2") + "|" +
               tempData.get("zipCode") + "|" +
               tempData.get("premium") + "\n";
        fout.write(M.utos(data));
        st = tempData.next();
      }
    } catch (Exception e) {
      System.out.println("Error write = " + e.getMessage());
    }
  }
  public static void main(String[] args) {
    new DMPremiumMore50000();
  }
}
