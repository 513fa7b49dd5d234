/*
 * Sets score to 00 on job 11 postunderwrt records whose policy appears in either of two named
 * daily tables, then prints how many updates succeeded. isConcludeProcess is a standalone test of
 * whether a process number belongs to a fixed set of ProcessID constants.
 */
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.ProcessID;

class ClearScorePost {
  public static void main(String arg[]) {
    Mrecord post = Masic.opens("postunderwrt@cunderwrite");
    Mrecord d11 = Masic.opens("daily255211@cunderwrite");
    d11.start(1);
    Mrecord d12 = Masic.opens("daily255212@cunderwrite");
    d12.start(1);
    int count=0;
    for(boolean nullKey=post.first(); nullKey; nullKey=post.next()) {
      if (post.get("jobNo").compareTo("11")!=0)
        continue;
      // A post is skipped only when its policy is in neither table. d12 is probed only when d11
      // misses.
      if (!d11.equal(post.get("policyNo")) && !d12.equal(post.get("policyNo"))) {
        continue;
      }
      post.set("score","00");
      // count includes only the records whose update returned true.
      if (post.update())
        count++;
    }
    post.close();
    System.out.println("count - "+count);

  }

  /**
   * Returns true when processNo equals any listed ProcessID constant, which covers void, decline,
   * cancel, approve, reject and confirm outcomes plus PASSED_PROBLEM; otherwise it returns false.
   * processNo must not be null, because equals is called on it.
   */
  public static boolean isConcludeProcess(String processNo) {
    if (processNo.equals(ProcessID.VOIDABLE) ||
        processNo.equals(ProcessID.VOID) ||
        processNo.equals(ProcessID.DECLINE) ||
        processNo.equals(ProcessID.VOIDABLE_RIDER) ||
        processNo.equals(ProcessID.VOIDABLE_ADD_PREMIUM) ||
        processNo.equals(ProcessID.CANCEL_POLICY_PURPOSE) ||
        processNo.equals(ProcessID.CANCEL_POLICY_FREELOOK) ||
        processNo.equals(ProcessID.APPROVE_RIDER) ||
        processNo.equals(ProcessID.APPROVE_RETURN_ALL) ||
        processNo.equals(ProcessID.APPROVE_RETURN_ADD) ||
        processNo.equals(ProcessID.APPROVE_RETURN_OTHER_BRANCH) ||
        processNo.equals(ProcessID.APPROVE_REPLACE_POLICY) ||
        processNo.equals(ProcessID.APPROVE_REIN_POLICY) ||
        processNo.equals(ProcessID.APPROVE_REPEAT) ||
        processNo.equals(ProcessID.REJECT_FREE_LOOK) ||
        processNo.equals(ProcessID.REJECT_CANCEL_POLICY) ||
        processNo.equals(ProcessID.REJECT_RIDER) ||
        processNo.equals(ProcessID.REJECT_REPLACE_POLICY) ||
        processNo.equals(ProcessID.REJECT_REIN_POLICY) ||
        processNo.equals(ProcessID.CONFIRM_ADD_PREMIUM) ||
        processNo.equals(ProcessID.CONFIRM_VOIDABLE) ||
        processNo.equals(ProcessID.CONFIRM_RETURN_PREM_HEADOFFICE) ||
        processNo.equals(ProcessID.CONFIRM_RETURN_PREM_BRANCH) ||
        processNo.equals(ProcessID.CONFIRM_OTHER) ||
        processNo.equals(ProcessID.PASSED_PROBLEM))
      return true;
    return false;
  }
}
