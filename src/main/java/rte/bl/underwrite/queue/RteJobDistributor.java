/*
 * Dispatches underwriting job distribution according to the first character of a mode string held
 * in element 0 of a Vector. Mode 'P' feeds preunderwrt from tmppreunderwrt, and mode 'E' feeds it
 * from expressqueue. Mode 'S' pairs postunderwrt with tmppostunderwrt, and the rest of the mode
 * string becomes the document type. If the Vector holds only the mode, the whole queue is
 * distributed; otherwise each later element is distributed on its own. Exceptions inside the try
 * become a Result with the message and code 1.
 */
package rte.bl.underwrite.queue;

import java.util.Vector;

import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

public class RteJobDistributor implements TaskUsr {
  /**
   * Replaced by the caller's user at the start of execute.
   */
  UserInfo user = UserInfo.getInstance();
  /**
   * Runs a full 'P' distribution under the current user, which is useful for a standalone run.
   */
  public static void main(String[] args) {
    try {
      Vector v = new Vector();
      v.add("P");
      new RteJobDistributor().execute(UserInfo.getInstance(), v);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A non-Vector parameter yields code -1. An empty mode string fails charAt(0) inside the try and
   * yields code 1. A mode other than P, E or S does nothing and returns an empty Result with code
   * 0.
   */
  public Result execute(UserInfo user, Object param) {
    this.user = user;
    if (! (param instanceof Vector))
      return new Result(M.stou("Parameter must be Vector  "), -1);

    Vector v = (Vector) param;

    String distributeMode = (String) v.elementAt(0);
    JobDistributor distributor = null;
    String result = "0000000";
    try {
      if (distributeMode.charAt(0) == 'P' || distributeMode.charAt(0) == 'E') {
        String queue = "preunderwrt";
        String tmpQueue = "";

        if (distributeMode.charAt(0) == 'P') {
          tmpQueue = "tmppreunderwrt";
        }
        else {
          tmpQueue = "expressqueue";
        }

        System.out.println(" RteJob - " + distributeMode + " " + tmpQueue);

        // The arguments go in (tmpQueue, queue) order here, the reverse of the 'S' branch.
        distributor = new JobDistributor(user, tmpQueue, queue);

        if (v.size() == 1) {
          distributor.distributePre();
        }
        else {
          // One Record is reused across the loop, and putBytes overwrites it for each element
          // before it is distributed.
          Record rec = PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance());
          for (int i = 1; i < v.size(); i++) {
            // A String element is passed as a key. Any other element is cast to byte[], so an
            // element of another type ends in a code-1 Result.
            if (v.get(i) instanceof String) {
              distributor.distributePre(v.get(i).toString());
            }
            else {
              System.out.println("Distribute pre");
              rec.putBytes( (byte[]) v.elementAt(i));
              distributor.distributePre(rec);
            }
          }
        }
      }
      else if (distributeMode.charAt(0) == 'S') {
        String queue = "postunderwrt";
        String tmpQueue = "tmppostunderwrt";

        distributor = new JobDistributor(user, queue, tmpQueue);

        if (v.size() == 1) {
          distributor.distributeAllPostJob();
        }
        else {
          Record rec = PostunderwrtRecord.getRecord(PostunderwrtBean.newInstance());
          // Drops the mode letter; for example, mode "SAB" gives docType "AB".
          String docType = distributeMode.substring(1);
          for (int i = 1; i < v.size(); i++) {
            rec.putBytes( (byte[]) v.elementAt(i));
            // Each call overwrites result, so only the outcome for the last record reaches the
            // caller.
            result = distributor.distributePost((String) docType, rec);
          }
          return new Result(result, 0);
        }
      }
    }
    catch (Exception e) {
      return new Result(e.getMessage(), 1);
    }
    return new Result("", 0);
  }
}
