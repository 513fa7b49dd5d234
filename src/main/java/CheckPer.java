/*
 * Checks each non-R record in the daily file named by the argument against the master for its
 * policy type and the person record behind it. It prints the policy when birth date, sex or ID
 * differs from the application, or when the application age differs from the master's insuredAge.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class CheckPer {

  public static void main(String[] argv) {
    Mrecord daily = Masic.opens("daily" + argv[0] + "@cunderwrite");
    Mrecord indmast = Masic.opens("indmast@mstpolicy");
    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
    Mrecord whlmast = Masic.opens("whlmast@mstpolicy");
    Mrecord name = Masic.opens("name@mstperson");
    Mrecord person = Masic.opens("person@mstperson");
    Mrecord mast = null;
    for (boolean ret = daily.first(); ret; ret = daily.next()) {
      if (daily.get("policyType").charAt(0) == 'R')
        continue;
      // A type other than I, O or W leaves mast unchanged, so that record is checked against the
      // master chosen for an earlier record, or skipped if none was chosen yet.
      switch (daily.get("policyType").charAt(0)) {
        case 'I':
          mast = indmast;
          break;
        case 'O':
          mast = ordmast;
          break;
        case 'W':
          mast = whlmast;
          break;
      }
      if (mast != null) {

        if (mast.equal(daily.get("policyNo"))) {
          Mrecord appl = Masic.opens("appln" + daily.get("yymm") + "@cunderwrite");
          if (appl.equal(daily.get("applicationNo")))
            if (name.equal(mast.get("nameID")) && person.equal(name.get("personID")))
              if ((person.get("birthDate").compareTo(appl.get("birthDate")) != 0
                  || person.get("sex").compareTo(appl.get("sex")) != 0
                  || person.get("referenceID").compareTo(appl.get("idNo")) != 0
                  || M.cmps(appl.get("age"), mast.get("insuredAge")) != 0))
                System.out.println(
                    appl.get("policyNo")
                        + " "
                        + appl.get("idNo")
                        + ":"
                        + person.get("referenceID")
                        + " "
                        + appl.get("sex")
                        + ":"
                        + person.get("sex")
                        + appl.get("birthDate")
                        + ":"
                        + person.get("birthDate")
                        + appl.get("insuredAge")
                        + ":"
                        + mast.get("insuredAge"));
        }
      }
    }
    daily.close();
  }
}
