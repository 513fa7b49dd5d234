/*
 * Prints one line per investigation record, read on index 3 from the first key at or after
 * 25550101, while requestDate is at most 25560531. Eight-character reference numbers are looked up
 * as policies in firstissue and ordmast. Any other reference is looked up in the application file
 * for its receiveDate year, with refuse giving a cancel date for some statuses.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class Project5744 {
  public static void main(String[] args) {
    Mrecord investigation = Masic.opens("investigation@cunderwrite");
    investigation.start(3);
    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
    Mrecord firstissue = Masic.opens("firstissue@mstpolicy");
    Mrecord refuse = Masic.opens("refuse@cunderwrite");
    refuse.start(1);

    boolean found = investigation.equalGreat("25550101");
    while ( found && M.cmps(investigation.get("requestDate"),"25560531")<=0 ) {
      String str = investigation.get("referenceNo")+":"+investigation.get("requestDate")+":";

      if ( investigation.get("referenceNo").trim().length()==8 ) { // policy
        String policyDate = "";
        if ( firstissue.equal(investigation.get("referenceNo").trim()) ) {
          policyDate = firstissue.get("policyDate");
        }
          
        if ( ordmast.equal(investigation.get("referenceNo").trim()) ) {
          if ( ordmast.get("policyStatus1").charAt(0)=='I' ) 
            str += ":"+ordmast.get("policyStatus1")+":"+policyDate;
          else
            str += ":"+ordmast.get("policyStatus1")+":"+ordmast.get("policyStatusDate1");
        }
      } else { // Application!
        String appYear = investigation.get("receiveDate").substring(0,4);
        Mrecord appln = Masic.opens("appln"+appYear+"@cunderwrite");
        if ( appln.equal(investigation.get("referenceNo")) ) {
          // Status P or M shows status and policyDate, and a status found in "NOW" shows status
          // only. Other statuses show a cancel date only when refuse has the application.
          if ( appln.get("status").charAt(0)=='P' || appln.get("status").charAt(0)=='M' ) {
            str += ":"+appln.get("status")+" "+appln.get("policyDate");
          } else {
            if ( "NOW".indexOf(appln.get("status"))>=0 )
              str += ":"+appln.get("status");
            else {
              if ( refuse.equal(appln.get("applicationNo")) ) {
                str += ":"+appln.get("status")+":"+refuse.get("cancelDate");
              }              
            } // else 
          }
          
        } // appln
        // appln is opened for each record from its receiveDate year, so it is closed each time
        // here.
        appln.close();
      } // else
      System.out.println(str);
      found = investigation.next();
    }
    investigation.close();
    
  }
}
