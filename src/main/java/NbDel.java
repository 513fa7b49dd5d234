/*
 * For each branch in nbtmppolo, scans nbapplication from the key made of the branch plus a fixed
 * suffix, stopping at the first record with a different caseOwnerBranch. It sets applicationStatus
 * "U" to "C" where M.itis reports both yymm and applicationNo as '0'. Each changed tempPolicyNo is
 * printed with a carriage return, so progress overwrites one console line.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class NbDel{
  public static void main(String arg[]){
    Mrecord nbtmppolo = Masic.opens("nbtmppolo@cbranch");
    Mrecord nbapplication = Masic.opens("nbapplication@cbranch");nbapplication.start(4);
    boolean key = nbtmppolo.first();
    while(key){
      String branch = nbtmppolo.get("branch");
      System.out.println(branch);
      key = nbapplication.great(branch+"25520411");
      while(key&&nbapplication.get("caseOwnerBranch").compareTo(branch) == 0){
        if((nbapplication.get("applicationStatus").compareTo("U") == 0)&&M.itis(nbapplication.get("yymm"),'0')&&M.itis(nbapplication.get("applicationNo"),'0')){
          System.out.print(nbapplication.get("tempPolicyNo")+"\r");
          nbapplication.set("applicationStatus","C");
          nbapplication.update();
        }
        key = nbapplication.next();
      }
      key = nbtmppolo.next();
    }
  }
}
