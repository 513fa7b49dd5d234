/*
 * Prints referenceNo and cancelDate for refuse records in the flag '2' block whose status begins
 * with C, D or #, and whose referenceNo is found in reinsure under index 1.
 */
import manit.Masic;
import manit.Mrecord;

/**
 * แสดง referenceNo ใน flag "2" ที่มี status "C", "D" หรือ "#" และพบใน reinsure
  */

class ReCheckPost {

  public static void main(String[] args) {
    Mrecord refuse = Masic.opens("refuse@cunderwrite");
    Mrecord reinsure = Masic.opens("reinsure@cunderwrite");

    reinsure.start(1);
    for (boolean more = refuse.great("2"); more && refuse.get("flag").charAt(0) == '2'; more = refuse.next()) {
      if ("CD#".indexOf(refuse.get("status").charAt(0)) >= 0 && reinsure.equal(refuse.get("referenceNo")))
        System.out.println(refuse.get("referenceNo") + " " + refuse.get("cancelDate"));
    }
    refuse.close();
  }
}
