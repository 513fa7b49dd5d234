import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
  * แก้ปี policyDate (ลบ 543) ของรายการปี 2555/2556
  */

class ReCheck {

  public static void main(String[] args) {
    try {
      Mrecord workReins = Masic.opens("workreins@cunderwrite");
      for (boolean more = workReins.first(); more; more = workReins.next()) {
        // Only a policyDate still in 2555/2556 is changed, whatever the effectiveDate.
        if (workReins.get("policyDate").substring(0, 4).compareTo("2555") == 0 ||
          workReins.get("policyDate").substring(0, 4).compareTo("2556") == 0
        ) {
          // Running twice does not subtract again, since a converted year like 2012 no longer matches.
          String newPolicyYear = M.subnum(workReins.get("policyDate").substring(0, 4), "543");
          String newPolicyDate = newPolicyYear + workReins.get("policyDate").substring(4);
          System.out.println(workReins.get("applicationNo") + " " +workReins.get("policyDate") + " " +newPolicyDate + " "+workReins.get("planCode"));
          workReins.set("policyDate", newPolicyDate);
          workReins.update();
        }
      }
      workReins.close();
      // Exit code 0 on success, 2 on any error.
      System.exit(0);
    }
    catch (Exception e) {
      System.out.println("Error --> " + e.getMessage());
      System.exit(2);
    }
  }
}
