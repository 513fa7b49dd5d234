/*
 * For each branch in nbtmppolo, walks nbapplication under key 4 from the branch plus a fixed
 * suffix, while caseOwnerBranch still equals that branch. An application with a non-zero
 * applicationNo that is missing from its monthly appln table gets status "C", yymm "0000" and an
 * all-zero number, and is counted.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ClearNbappno {
  public static void main(String args[]) throws Exception {
    Mrecord nbtmp = Masic.opens("nbtmppolo@cbranch");
    Mrecord nbapp = Masic.opens("nbapplication@cbranch");
    nbapp.start(4);
    int count=0;
    for(boolean nullKey=nbtmp.first(); nullKey; nullKey=nbtmp.next()) {
      String branch = nbtmp.get("branch");
      System.out.print("-----------"+branch+"\r");
      for(boolean nullKeyA=nbapp.great(branch+"25530101"); nullKeyA && nbapp.get("caseOwnerBranch").compareTo(branch)==0;
        nullKeyA=nbapp.next()) {
        if (!M.itis(nbapp.get("applicationNo"),'0')) {
          String yymm = nbapp.get("yymm"), appno = nbapp.get("applicationNo");
          // The appln table is opened and closed for each record, because each application can
          // name a different month.
          Mrecord application = Masic.opens("appln"+yymm+"@cunderwrite");
          boolean found = application.equal(appno);
          application.close();
          if (found)
            continue;
          nbapp.set("applicationStatus","C");
          nbapp.set("yymm", "0000");
          nbapp.set("applicationNo","000000000");
          System.out.print( nbapp.get("yymm")+nbapp.get("applicationNo"));
          count++;
        }
      }
    }
    System.out.println("COUNT = "+count);
  }
}
