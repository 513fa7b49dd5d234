import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

class CheckS {
  public static void main(String[] args) {
    Mrecord daily_r = Masic.opens("daily"+args[0]+"@cunderwrite");
    Mrecord indmast_r = Masic.opens("indmast@mstpolicy");
    Mrecord ordmast_r = Masic.opens("ordmast@mstpolicy");
    Mrecord newpol_r  = Masic.opens("cancelnewpolicy@cunderwrite");
    Mrecord f1_r      = Masic.opens("appln0000@cunderwrite");
    int cou = 0;
    // round holds characters 6 to 8 of the system date and is compared directly with policyDate.
    String round  = DateInfo.sysDate().substring(6,8);
    boolean have = daily_r.first();
    while( have ){
      if ( daily_r.get("policyDate").compareTo(round)==0 || PlanType.isBankMRTA(daily_r.get("planCode")) || newpol_r.equal(daily_r.get("policyNo")) ){
        have = daily_r.next();
        continue;
      }
      if ( daily_r.get("policyType").charAt(0) == 'I' || daily_r.get("policyType").charAt(0) == 'O' ||
      daily_r.get("policyType").charAt(0) == 'P' ){
        if ( daily_r.get("policyType").charAt(0)=='I' ){
          if ( indmast_r.equal(daily_r.get("policyNo")) ){
            if ( M.itis(indmast_r.get("policyStatus1"),' ') )
              System.out.println(daily_r.get("policyNo")+" "+indmast_r.get("policyStatus1"));
          }
          else {
            // The application file is chosen per row from its yymm field and opened again for each
            // lookup.
            Mrecord appln = Masic.opens("appln"+daily_r.get("yymm")+"@cunderwrite");
            if ( appln.equal(daily_r.get("applicationNo")) &&
                   ( appln.get("status").charAt(0)=='P' || appln.get("status").charAt(0)=='M') ) {
               // The printed boolean tells whether appln0000 has a key made of "S" followed by the
               // policy number.
               System.out.println("No in master - "+daily_r.get("policyNo")+" "+
               daily_r.get("policyDate")+" "+ f1_r.equal("S"+daily_r.get("policyNo"))+" "+ appln.get("status"));
               cou++;
            }
          }
        }
        else{
          if ( ordmast_r.equal(daily_r.get("policyNo")) ){
            if ( M.itis(ordmast_r.get("policyStatus1"),' ') ) {
              // The first status becomes "I", the second is emptied, and both status dates become
              // eight '0' characters.
              ordmast_r.set("policyStatus1","I");
              ordmast_r.set("policyStatus2","");
              ordmast_r.set("policyStatusDate1",M.clears('0',8));
              ordmast_r.set("policyStatusDate2",M.clears('0',8));
            }
          }
          else {
            Mrecord appln = Masic.opens("appln"+daily_r.get("yymm")+"@cunderwrite");
            if ( appln.equal(daily_r.get("applicationNo")) &&
                   ( appln.get("status").charAt(0)=='P' || appln.get("status").charAt(0)=='M') ) {
               System.out.println("No in master - "+daily_r.get("policyNo")+" "+
               daily_r.get("policyDate")+" "+ f1_r.equal("S"+daily_r.get("policyNo"))+" "+ appln.get("status"));
               cou++;
            }
          }
        }
      }
      have = daily_r.next();
    }
    System.out.println("Count - "+cou);
    daily_r.close();
  }
}
