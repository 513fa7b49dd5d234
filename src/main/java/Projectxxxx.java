/*
 * Lists policies under plan DQ whose policy number starts with "90" and whose insured is under 20.
 * Each dmmaster record is joined with its policy, name, person and address records. It is then
 * joined with application, payer and email files whose names are built from the first four
 * characters of referenceNo. A match also needs an application record and a tumbon that
 * AddressFnc.itisBoundaryForParcel accepts. Matches are collected in a TempFile and printed,
 * colon-separated, once the scan ends.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

/**
  * หาค่าสำหรับ Project xxxx
 */

class Projectxxxx {

public static void main(String[] args) {
  int count = 0;
  
  Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");
  Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
  Mrecord address = Masic.opens("address@mstperson");
  Mrecord person = Masic.opens("person@mstperson");
  Mrecord name = Masic.opens("name@mstperson");
  TempFile output = new TempFile(
    new String[] {"age", "policyNo", "effectiveDate", "birthDate", "sum", "premium",
    "payerName", "address", "phone", "email"},
    new int[] {2, 8, 8, 8, 9, 9, 100, 300, 20, 30}
  );
  output.setNoOfKey(1);
  // The single key is age then policyNo, so the final print runs by age and by policy number
  // within an age.
  output.setKey(0, new String[] {"age", "policyNo"});
  // great("90") positions past "90", and the loop stops at the first policyNo whose first two
  // characters are not "90", so only that block is read.
  for (boolean more = dmmaster.great("90"); more && dmmaster.get("policyNo").substring(0, 2).compareTo("90") == 0; more = dmmaster.next()) {
    // The conditions run left to right and stop at the first failure, so each lookup positions its
    // record only after the one before succeeded; person is reached through name's personID.
    if (dmmaster.get("planCode").trim().compareTo("DQ") == 0 && ordmast.equal(dmmaster.get("policyNo")) &&
        M.ctoi(ordmast.get("insuredAge")) < 20 && address.equal(ordmast.get("contactAddressID")) &&
        name.equal(ordmast.get("nameID")) && person.equal(name.get("personID")) ) { // possible policies
      // These files are opened for each candidate policy and closed after the check, whether or
      // not a row is written.
      Mrecord application = Masic.opens("dmapplication" + dmmaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
      Mrecord payer = Masic.opens("dmpayer" + dmmaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
      Mrecord email = Masic.opens("dmemail" + dmmaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
      if (application.equal(dmmaster.get("referenceNo").substring(4)) && AddressFnc.itisBoundaryForParcel(address.get("tumbon"))) {
        count++;
        output.newRecord();
          output.set("age", ordmast.get("insuredAge")); // อายุ
          output.set("policyNo", ordmast.get("policyNo")); // เลขที่กรมธรรม์
          output.set("effectiveDate", ordmast.get("effectiveDate")); // วันที่คุ้มครอง
          output.set("birthDate", person.get("birthDate")); // วันเกิด
          output.set("sum", application.get("lifeSum")); // คุ้มครอง
          // The premium column is lifePremium plus riderPremium.
          output.set("premium", M.addnum(application.get("lifePremium"), application.get("riderPremium"))); // เบี้ยประกัน
          String[] addressLines = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"), address.get("zipCode"));
          output.set("address", addressLines[0].trim()+" "+addressLines[1].trim()); // ที่อยู่
          String payerName = "";
          if (payer.equal(application.get("applicationNo")))
            payerName = Prename.getAbb(payer.get("preName")) + payer.get("firstName") + " " + payer.get("lastName");
          output.set("payerName", payerName); // ชื่อผู้ชำระ
          output.set("phone", dmmaster.get("mobilePhone")); // เบอร์ติดต่อ
          // The email record found past the application number is used only if it carries the same
          // applicationNo; otherwise the column is blank.
          if (email.great(application.get("applicationNo")) && email.get("applicationNo").compareTo(application.get("applicationNo")) == 0) 
            output.set("email", email.get("email"));
          else output.set("email", "");
        output.add();      
      }
      
      application.close();
      payer.close();
      email.close();
    }
  }
  for (boolean more = output.first(); more; more = output.next()) {
    System.out.println(output.get("age") + ":" + output.get("policyNo") + ":" + DateInfo.formatDate(1, output.get("effectiveDate")) + ":" +
      DateInfo.formatDate(1, output.get("birthDate")) + ":" + output.get("sum") + ":" + output.get("premium") + ":" +
      output.get("address") + ":" + output.get("email")
    );
  }
  dmmaster.close();
}

}
