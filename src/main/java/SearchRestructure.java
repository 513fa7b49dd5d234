/*
 * For each restructure record with a nonzero new underwriter, scans that application's job steps
 * in the record's month. When the application has more than one AA step, the second one is printed
 * and deleted.
 */
import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchRestructure
{
   SearchRestructure() throws Exception
   {
      Mrecord restruct = CFile.opens("restructure@cunderwrite");
      boolean more;
      int cnt;
      String seqno="";

      for(more=restruct.first(); more; more=restruct.next()) {
        if(M.itis(restruct.get("newUnderwriter"),'0')) continue; // Skip Record Newunderwriter = 0
        cnt=0;
        seqno = "";
        Mrecord job = CFile.opens("job"+restruct.get("yymm")+"@cunderwrite");
        // Job keys begin with applicationNo, so the scan starting from great stops at the first
        // record of another application.
        for(boolean m2=job.great(restruct.get("applicationNo")); m2; m2=job.next()) {
           if(!job.get("applicationNo").equals(restruct.get("applicationNo"))) break;
           if(job.get("processNo").equals("AA")) {
              cnt++;
              if(cnt == 2) seqno = job.get("seqNo");
           }
        }
        // With more than one AA step, the second AA step (seqno) is deleted.
        if(cnt > 1) {
           // The key is applicationNo followed by seqNo, so this positions the cursor on the
           // second AA step before the delete.
           job.equal(restruct.get("applicationNo")+seqno);
           System.out.println(job.get("applicationNo")+":"+job.get("seqNo")+":"+restruct.get("yymm"));
           job.delete();
        }
      }
   }
   public static void main(String[] args)
   {
      try {
         new SearchRestructure();
      }
      catch(Exception e)
      {
         System.out.println("Error = "+e.getMessage());
      }
   }
}
