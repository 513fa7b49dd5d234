/*
 * Works on one day's policies in a monthly daily table: args[0] is the table suffix and args[1] is
 * the policyDate. Policies of type 'R' are skipped. For each remaining policy it looks at the
 * application's job records with processNo 83. If there are none, applications numbered 804 or
 * 805, or with an attachment, go to UpdateWhenIssued with flag N; otherwise all of the
 * application's job records are deleted.
 */
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.UpdateWhenIssued;

class ClearPre {
  public static void main(String[] args) {
    try {
      Mrecord daily = Masic.opens("daily"+args[0]+"@cunderwrite");
      // Key 2 must order records by policyDate, because the loop ends at the first record with a
      // different date.
      daily.start(2);
      for(boolean nullKey=daily.equal(args[1]); nullKey && daily.get("policyDate").compareTo(args[1])==0; nullKey=daily.next()) {
        if (daily.get("policyType").charAt(0)=='R')
          continue;
        int count=0;
        Mrecord job = Masic.opens("job"+daily.get("yymm")+"@cunderwrite");
        for(boolean nullKey2=job.great(daily.get("applicationNo")); nullKey2 && daily.get("applicationNo").compareTo(job.get("applicationNo"))==0; nullKey2=job.next()) {
          if (job.get("processNo").compareTo("83")!=0)
            continue;
          count++;
          // count equals 2 only once, so only the second process-83 record is deleted; a third or
          // later one is kept.
          if (count==2) {
            System.out.println("del = "+job.get("applicationNo"));
            job.delete();
          }
        }
        if (count==0) {
          if (daily.get("applicationNo").substring(0,3).compareTo("804")==0 ||
              daily.get("applicationNo").substring(0,3).compareTo("805")==0 ||
              daily.get("attachment").trim().length()>0) {
            System.out.println("pol = "+daily.get("policyNo")+" "+daily.get("attachment").trim().length());
            UpdateWhenIssued u = new UpdateWhenIssued();
            u.result(new String[] {daily.get("yymm"),daily.get("applicationNo"),"N"});
          } else {
            for(boolean nullKey2=job.great(daily.get("applicationNo")); nullKey2 && job.get("applicationNo").compareTo(daily.get("applicationNo"))==0; nullKey2=job.next()) {
              job.delete();
            }
          }
        }
        job.close();
      }
      daily.close();
    } catch (Exception e) {
      System.out.println("Er = "+e.getMessage());
    }
  }
}
