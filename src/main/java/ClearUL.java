/*
 * For the month given in args[0], visits nbchange records whose tempPolicyNo starts with OW. It
 * deletes each one whose submitNo has no uldsubmit record, along with its nbchangerider rows of
 * the same tempPolicyNo and sequence.
 */
import manit.Masic;
import manit.Mrecord;

public class ClearUL {
  public static void main(String args[]) {
    String yymm = args[0];
    Mrecord nbchange = Masic.opens("nbchange"+yymm+"@cbranch");
    Mrecord nbrider = Masic.opens("nbchangerider"+yymm+"@cbranch");
    Mrecord uldsubmit = Masic.opens("uldsubmit@universal");
    for(boolean nullKey=nbchange.great("OW"); nullKey && nbchange.get("tempPolicyNo").startsWith("OW"); nullKey=nbchange.next()) {
      String tempno=nbchange.get("tempPolicyNo");
      String submitNo = nbchange.get("submitNo");
      String ULSeq = nbchange.get("sequence");
      // A submit counts as present only when great lands on a record with exactly that submitNo.
      if (uldsubmit.great(submitNo) && uldsubmit.get("submitNo").compareTo(submitNo)==0)
        continue;
      nbchange.delete();
      // The rider scan starts from tempPolicyNo plus sequence and stops at the first row where
      // either field differs.
      for(boolean nullKey2=nbrider.great(tempno+ULSeq); nullKey2 && nbrider.get("tempPolicyNo").compareTo(tempno)==0 && nbrider.get("sequence").compareTo(ULSeq)==0;
          nullKey2=nbrider.next()) {
        System.out.println("DEL "+nbrider.get("riderType"));
        nbrider.delete();
      }
      System.out.println(tempno+" "+submitNo);
    }
  }

}
