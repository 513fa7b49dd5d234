/*
 * Joins three colon-separated text files into one keyed temporary table in four passes, all run
 * from the constructor. Each line of canceldmpolicy.txt is matched on its third field against the
 * first column of every canceldm_rp.txt row and written to testdm.txt. Those lines are then
 * matched the same way against canceldm_pa.txt into testdm2.txt. Each testdm2.txt line then adds
 * one TempFile record keyed on policy, rp number and rider type, unless that key is already
 * present. Each pass reads back the file the previous pass wrote, by name.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;

import utility.cfile.TempFile;

public class PolicyDM {
  FileOutputStream fout1 = null;
  FileOutputStream fout2 = null;

  PolicyDM() throws Exception {

    String[] s;
    Vector v1 = new Vector(); // rp
    Vector v2 = new Vector(); // pa

    fout1 = new FileOutputStream("testdm.txt");
    fout2 = new FileOutputStream("testdm2.txt");

    RandomAccessFile r1 = new RandomAccessFile("canceldm_rp.txt", "r");

    String data = r1.readLine();

    while (data != null) {
      s = data.split(":");
      // split drops trailing empty fields, so a line with fewer than five fields before any
      // trailing blanks throws ArrayIndexOutOfBoundsException and ends the whole run.
      v1.addElement(new String[] { s[0], s[1], s[2], s[3], s[4] });

      data = r1.readLine();
    }

    System.out.println("v1.size()=" + v1.size());

    RandomAccessFile r2 = new RandomAccessFile("canceldm_pa.txt", "r");

    data = r2.readLine();

    while (data != null) {
      s = data.split(":");
      v2.addElement(new String[] { s[0], s[1], s[2], s[3], s[4], s[5] });

      data = r2.readLine();
    }

    System.out.println("v2.size()=" + v2.size());

    RandomAccessFile r = new RandomAccessFile("canceldmpolicy.txt", "r");

    data = r.readLine();
    while (data != null) {
      boolean f1 = false;
      String[] s1 = data.split(":");
      // Every matching rp row writes its own output line, so a policy with two rp rows appears
      // twice in testdm.txt.
      for (int i = 0; i < v1.size(); i++) {
        String[] s2 = (String[]) v1.elementAt(i);
        if (M.cmps(s2[0], s1[2]) == 0) {
          writeText(s1, s2, fout1);
          f1 = true;
        }
      }
      if (f1 == false) {
        // Five blanks keep unmatched policies at the same column count as matched ones, so later
        // passes can index fields by position.
        writeText(s1, new String[] { "", "", "", "", "" }, fout1);
      }
      data = r.readLine();
    }

    RandomAccessFile r3 = new RandomAccessFile("testdm.txt", "r");

    data = r3.readLine();
    while (data != null) {
      boolean f2 = false;
      // readLine strips the CR LF, and writeText ends every line with ':'. Dropping that last
      // character and splitting with limit -1 keeps the blank padding fields, so positions stay
      // fixed. For example, "a::b:" becomes {"a", "", "b"}.
      String[] s1 = data.substring(0, data.length() - 1).split(":", -1);
      for (int i = 0; i < v2.size(); i++) {
        String[] s2 = (String[]) v2.elementAt(i);
        // Index 2 is still the policy field because writeText puts the policy columns first.
        if (M.cmps(s2[0], s1[2]) == 0) {
          writeText(s1, s2, fout2);
          f2 = true;
        }
      }

      if (f2 == false) {
        writeText(s1, new String[] { "", "", "", "", "", "" }, fout2);
      }

      data = r3.readLine();
    }

    String[] sf = { "appNo", "policyDate", "policyNo", "status", "preName",
        "firstName", "lastName", "idNo", "idExp", "brithDate", "insuredAge",
        "sex", "marriageStatus", "planCode", "effectiveDate", "dueDate",
        "endow", "lifeSum", "premium", "riderType", "riderSum", "riderPremium",
        "riderP", "preNameS", "firstNameS", "lastNameS", "licenseNo",
        "outsource", "mode", "effDate", "bankCode", "creditNo", "rpNo",
        "effectiveRp", "statusRp", "premiumRp", "cancelDate", "cancelStatus",
        "paymentMode", "remark" };
    // Widths pair with sf by position; both arrays hold 40 entries.
    int[] si = { 6, 10, 8, 1, 30, 30, 30, 13, 10, 10, 2, 1, 1, 4, 10, 10, 2,
        9, 9, 3, 9, 9, 9, 30, 30, 30, 10, 3, 1, 10, 3, 20, 12, 10, 1, 9, 10, 1,
        1, 50 };
    String[] k = { "policyNo", "rpNo", "riderType" };

    TempFile tmp = new TempFile(sf, si);
    tmp.setNoOfKey(1);
    tmp.setKey(0, k);

    RandomAccessFile r4 = new RandomAccessFile("testdm2.txt", "r");

    data = r4.readLine();
    while (data != null) {
      boolean equal = false;
      // Fields 41 and 47 are read as the rp number and rider type. A line with 47 or fewer fields
      // is given an empty rider type.
      s = data.substring(0, data.length() - 1).split(":", -1);

      System.out.print("policyNo=" + s[2] + "  rpNo=" + s[41]);

      if (s.length > 47)
        System.out.println("  rider=" + s[47]);
      else
        System.out.println("");

      // The search value is the three strings joined with nothing between them, for example "P1" +
      // "R1" + "" gives "P1R1". A hit means the record already exists and nothing is added, so
      // repeated keys collapse to one record.
      if (s.length > 47)
        equal = tmp.equal(s[2] + s[41] + s[47]);
      else
        equal = tmp.equal(s[2] + s[41] + "");

      if (!equal) {
        tmp.newRecord();
        // Only policyNo, rpNo and riderType are set after initRecord('0'); the other 37 fields are
        // left as initialised.
        tmp.initRecord('0');
        tmp.set("policyNo", s[2]);
        tmp.set("rpNo", s[41]);

        if (s.length > 47)
          tmp.set("riderType", s[47]);
        else
          tmp.set("riderType", "");
      }

      if (!equal) tmp.add();

      data = r4.readLine();
    }

    System.out.println("tmp.fileSize()=" + tmp.fileSize());

  }

  /**
   * Joins s1 then s2 with a ':' after every value, so {"a","b"} and {"c"} give "a:b:c:". The text
   * is converted with M.utos and followed by CR LF (13, 10).
   */
  void writeText(String[] s1, String[] s2, FileOutputStream fo)
      throws Exception {
    String data = "";
    for (int i = 0; i < s1.length; i++)
      data += s1[i] + ":";
    for (int i = 0; i < s2.length; i++)
      data += s2[i] + ":";

    fo.write(M.utos(data));
    fo.write(13);
    fo.write(10);
  }

  public static void main(String[] args) {
    try {
      new PolicyDM();
    }
    catch (Exception e) {
      // Any failure in any pass only prints its message, and files written so far stay in place.
      System.out.println("Error = " + e.getMessage());
    }
  }
}
