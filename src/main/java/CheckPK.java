/*
 * Sets typeOfPolicy to O on post-underwriting jobs with job number 25 whose policy is in the
 * ordinary master and whose typeOfPolicy starts with another letter, printing each change.
 */
import manit.Masic;
import manit.Mrecord;

class CheckPK {

  public static void main(String[] argv) {
    Mrecord job = Masic.opens("postunderwrt@cunderwrite");
    job.start(3);
    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
    for (boolean ret = job.great("25"); ret && (job.get("jobNo").compareTo("25") == 0); ret = job.next()) {
      String key = "O";
      if (ordmast.equal(job.get("policyNo")))
        if (job.get("typeOfPolicy").charAt(0) != key.charAt(0)) {
          System.out.println(job.get("policyNo") + " " + job.get("typeOfPolicy") + " " + key);
          job.set("typeOfPolicy", key);
          job.update();
        }
    }
    job.close();
  }
}
