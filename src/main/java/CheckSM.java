/*
 * Starting at key "25560501" on index 3 and reading to the end of the file, prints the temp policy
 * number of each dsubmit row with plan YE or YF, followed by its nbrider contracts.
 */
import manit.Masic;
import manit.Mrecord;

class CheckSM {
  public static void main(String[] args) {
    Mrecord submit_r = Masic.opens("dsubmit@cbranch");
    Mrecord rider_r = Masic.opens("nbrider@cbranch");
    submit_r.start(3);
    boolean have = submit_r.equalGreat("25560501");
    while ( have ){
      if ( submit_r.get("planCode").compareTo("YE")==0 || submit_r.get("planCode").compareTo("YF")==0 ){
        System.out.println(submit_r.get("tempPolicyNo"));
        // great starts after the temp policy number, and the loop stops when that number changes.
        boolean have2 = rider_r.great(submit_r.get("tempPolicyNo"));
        while ( have2 && rider_r.get("tempPolicyNo").compareTo(submit_r.get("tempPolicyNo"))==0 ){
          System.out.println(rider_r.get("tempPolicyNo")+" "+rider_r.get("contract"));
          have2 = rider_r.next();
        }
      }
      have = submit_r.next();
    }
    submit_r.close();
  }
}
