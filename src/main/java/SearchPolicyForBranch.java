import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchPolicyForBranch
{
   TempFile temp;
   SearchPolicyForBranch() throws Exception
   {
      createTempFile();
      Mrecord bra = Masic.opens("brafile@commontable");
      String date = "25560101";
      String yymm;

      int idx = 1;

      // i runs from 0 to 5, so the months are nextMonth(date,0) through nextMonth(date,5);
      // substring(0,6) keeps the year-month digits used in the daily file name.
      for(int i=0; i<6; i++) {
         yymm = DateInfo.nextMonth(date,i).substring(0,6);

         System.out.println("yyyymm : "+yymm);
         Mrecord daily = Masic.opens("daily"+yymm+"@cunderwrite");

         for(boolean more=daily.first(); more; more=daily.next()) {
            char ptype = PlanType.planType(daily.get("planCode"));
            // Exactly one of the three counters becomes "1" for a kept record, so each record adds
            // one to a single column.
            String ord="0"; String ind="0"; String pa="0";
            if(ptype == 'O')
               ord = "1";
            else if(ptype == 'P')
               pa = "1";
            else if(ptype == 'I')
               ind = "1";
            else continue;

            // temp is keyed on the trimmed branch, and a hit positions on that row so the counts
            // can be summed as decimal strings with M.addnum.
            if(temp.equal((daily.get("branch")).trim())) {
               temp.set("ord",M.addnum(temp.get("ord"),ord));
               temp.set("pa",M.addnum(temp.get("pa"),pa));
               temp.set("ind",M.addnum(temp.get("ind"),ind));
               temp.update();
               System.out.println(idx+" update branch : "+temp.get("branch")+" ord : "+temp.get("ord")+" pa : "+temp.get("pa")+" ind : "+temp.get("ind"));
               idx++;
            }
            else {
               // idx restarts the progress number printed by the update branch.
               idx = 1;
               String name="";
               // If the branch is not in the branch file, the name stays empty.
               if(bra.equal((daily.get("branch")).trim()))
                  name = bra.get("branchName").trim();
               System.out.println("branch : "+daily.get("branch")+" ord : "+ord+" pa : "+pa+" ind : "+ind);
               temp.newRecord();
               temp.set("branch",(daily.get("branch")).trim());
               temp.set("branchName",name);
               temp.set("ord",ord);
               temp.set("pa",pa);
               temp.set("ind",ind);
               temp.add();
            }
         }
      }

      FileOutputStream out = new FileOutputStream("DetailPolicy5601-5606.csv");
      // temp is walked in key order, so the CSV lines come out sorted by branch.
      for(boolean more=temp.first(); more; more=temp.next())
         out.write(M.utos(temp.get("branch")+";"+temp.get("branchName").trim()+";"+temp.get("ord")+";"+temp.get("pa")+";"+temp.get("ind")+"\n"));
   }

   public void createTempFile() throws Exception
   {
      String[] fname = {"branch","branchName","ord","pa","ind"};
      // The widths follow the field order; each count field holds eight characters.
      int[] flen = {3,30,8,8,8};
      temp = new TempFile(fname,flen);
      // There is one key, made only of branch, and temp.equal looks it up.
      temp.setNoOfKey(1);
      String[] fkey = {"branch"};
      temp.setKey(0,fkey);
   }
   public static void main(String[] args)
   {
      try {
         new SearchPolicyForBranch();
      }
      catch(Exception e) {
         System.out.println("Error");
      }
   }
}
