/*
 * Maintains postunderwrt records whose policyNo starts with '3'; main runs only the int
 * constructor.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ClearPost {

  public static void main(String agrg[]) {
    new ClearPost(1);
  }

  /**
   * Copies each '3' policy from postold into postunderwrt when no key-2 record matches policyNo,
   * receiveDate and jobNo joined together.
   */
  ClearPost(int type) {
    Mrecord oldpost = Masic.opens("postold@cunderwrite");
    oldpost.start(2);
    Mrecord post = Masic.opens("postunderwrt@cunderwrite");
    post.start(2);
    int count=0;
    for(boolean nullKey=oldpost.great("3"); nullKey && oldpost.get("policyNo").charAt(0)=='3'; nullKey=oldpost.next()) {
      count++;
      if (!post.equal(oldpost.get("policyNo")+oldpost.get("receiveDate")+oldpost.get("jobNo")))
        post.insert(oldpost.copy());
    }
    oldpost.close();
    post.close();
  }

  /**
   * Deletes job 11 posts with policyPeriod 255202 and a receiveDate before 25520512. For each one
   * it also removes the unwjobprocess rows whose referenceNo is that policy and whose receiveDate
   * matches, then prints how many it removed.
   */
  ClearPost() {
    Mrecord post = Masic.opens("postunderwrt@cunderwrite");
    post.start(2);
    Mrecord proc = Masic.opens("unwjobprocess@cunderwrite");
    for(boolean nullKey=post.great("3"); nullKey && post.get("policyNo").charAt(0)=='3'; nullKey=post.next()) {
      if (post.get("jobNo").compareTo("11")!=0 || post.get("policyPeriod").compareTo("255202")!=0 ||
          M.cmps(post.get("receiveDate"),"25520512")>=0)
        continue;
      // The deleted post's fields are still read afterwards, to drive the process cleanup and the
      // printout.
      post.delete();
      int count=0;
      for(boolean nullKey2=proc.great(post.get("policyNo")); nullKey2 && proc.get("referenceNo").compareTo(post.get("policyNo"))==0; nullKey2=proc.next()) {
        if (proc.get("receiveDate").compareTo(post.get("receiveDate"))==0) {
          proc.delete();
          count++;
        }
      }
      System.out.println(post.get("policyNo")+" "+post.get("receiveDate")+" "+count);
    }
    post.close();
  }
}
