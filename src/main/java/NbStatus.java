/*
 * For each branch in nbtmppolo, walks that branch's nbapplication records from the branch plus a
 * fixed suffix until caseOwnerBranch changes. It changes applicationStatus "N" to "C" wherever
 * dsubmit has a record for the application's tempPolicyNo. Each changed tempPolicyNo is printed
 * with a carriage return, so progress stays on one console line.
 */
import manit.Masic;
import manit.Mrecord;

public class NbStatus{
  public static void main(String arg[]){
    Mrecord nbtmppolo = Masic.opens("nbtmppolo@cbranch");
    Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
    Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
    nbapplication.start(4);
    dsubmit.start(1);
    boolean key = nbtmppolo.first();
    while(key){
      String branch = nbtmppolo.get("branch");
      System.out.println(branch);
      key = nbapplication.great(branch+"25520411");
      while(key&&nbapplication.get("caseOwnerBranch").compareTo(branch) == 0){
        if((nbapplication.get("applicationStatus").compareTo("N") == 0) &&
           dsubmit.equal(nbapplication.get("tempPolicyNo"))
        ){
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
