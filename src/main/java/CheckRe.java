/*
 * Rebuilds reinsurance rows for the policies listed in /home/oper/credit.txt, one colon-separated
 * line per policy. Each listed policy found in ordmast is first removed from three daily files.
 * Its orctrl receipts are then walked newest first to pick one that matches the master's
 * payPeriod, has accepted statuses, counts as paid and belongs to a PA plan. The chosen receipt
 * replaces the policy's rekpfile row unless that row already holds the same receipt as both master
 * and orctrl. The check date decides when a 'C' payment counts as paid.
 */
import insure.PlanType;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.branch.cheque.ChequeService;
import utility.cfile.CFile;
import utility.support.DateInfo;

class CheckRe { //checkreins

  /**
   * Without an argument the check date is the system date moved back one day via M.nextdate. Exit
   * code 0 means success, and 2 means an exception escaped.
   */
  public static void main(String[] args) {
    try{
      if ( args.length == 0 ) {
        new CheckRe().reinsPAPolicy(M.nextdate(DateInfo.sysDate(),-1));
      }
      else {
        new CheckRe().reinsPAPolicy(args[0]);
      }
      System.exit(0);
    }
    catch(Exception e){
      System.exit(2);
    }
  }

  void reinsPAPolicy(String checkdate) throws Exception {

    try{
      String date2;
      date2 = checkdate;
      System.out.println("CheckDate - "+checkdate);
      Mrecord reins_r = CFile.opens("rekpfile@cunderwrite");
      Mrecord mast_r = CFile.opens("ordmast@mstpolicy");
      Mrecord rp_r = CFile.opens("orctrl@receipt");
      rp_r.start(1);
      // month2 is the year-and-month prefix of today's date and month3 the month before it; listed
      // policies are deleted from both of these daily files and from daily255503.
      String month2 = DateInfo.sysDate().substring(0,6);
      String month3 = DateInfo.previousMonth(month2);
      System.out.println("Month = "+month2+" "+month3);
      Mrecord daily_r= CFile.opens("daily"+month2+"@cunderwrite");
      daily_r.start(1);
      Mrecord daily1_r= CFile.opens("daily"+month3+"@cunderwrite");
      daily1_r.start(1);
      Mrecord daily255503_r= CFile.opens("daily255503@cunderwrite");
      daily255503_r.start(1);
      System.out.println("Data of : "+checkdate);
      String rundate = checkdate;

      String[] arrfn = new String[]{"/home/oper/credit"};

      for ( int i=0; i < arrfn.length ; i++ ){
        FileInputStream f = null;
        FileOutputStream f2 = null;
        FileOutputStream f3= null;
        byte b[];
        try {
          f = new FileInputStream(arrfn[i]+".txt");
          // The whole file is read by a single read into a buffer sized by available(); a file
          // that cannot be opened or read is reported and skipped.
          b = new byte[f.available()];
          f.read(b);
          if ( i == 1 ) f2 = new FileOutputStream(arrfn[i]+".txt");
        } catch (Exception e) { System.out.println("Cannot open : "+e.getMessage()); continue; }

        String str = new String(b);
        System.out.println(str);
        String[] data = str.split("\n");
        for ( int k = 0; k < data.length; k++ ){
          // rec[0] is the policy number; a line whose policy is not in ordmast is skipped.
          String[] rec = data[k].split(":");
          boolean have = mast_r.equal(rec[0].trim());
          if ( have ) {
            // These deletions happen whether or not a receipt is chosen later.
            if ( daily_r.equal(rec[0].trim()) ) daily_r.delete();
            if ( daily1_r.equal(rec[0].trim()) ) daily1_r.delete();
            if ( daily255503_r.equal(rec[0].trim()) ) daily255503_r.delete();
            Record rp_rec = null;
            System.out.println("POL -- > "+rec[0]);
            // Searching just past policy+"9999" and stepping back once lands on the policy's last
            // orctrl row, so receipts are visited newest first until policyNo changes.
            boolean rphave = false, rphavex = rp_r.great(rec[0]+"9999");
            if ( rphavex ) rphave = rp_r.previous();
            while ( rphave && rp_r.get("policyNo").compareTo(rec[0])==0 ){
              // A row is skipped when its payPeriod differs from the master's, its current status
              // is not in "PBE", or its original status is not in "NXA".
              if ( mast_r.get("payPeriod").compareTo(rp_r.get("payPeriod")) != 0 ||
                "PBE".indexOf(rp_r.get("currentStatus")) < 0 || "NXA".indexOf(rp_r.get("originalStatus")) < 0 ) {
                rphave = rp_r.previous(); continue;
              }
              String moneyok= rp_r.get("moneyOk");
              System.out.println (" Rundate - "+rundate+" "+rp_r.get("payDate")+" "+M.nextdate(rp_r.get("payDate"),3));
              // moneyOk 'C' counts as paid only once the run date has reached payDate, and 'Q'
              // counts as paid when ChequeService.isPass answers with a leading '1'; any other
              // value is kept as it is.
              if ( rp_r.get("moneyOk").charAt(0) == 'C' && rundate.compareTo(rp_r.get("payDate")) >= 0 )
                moneyok = "Y";
              else if ( rp_r.get("moneyOk").charAt(0) == 'Q' ) {
                String resp = ChequeService.isPass(rp_r.get("submitNo"),rp_r.get("rpNo"),rp_r.get("payDate"));
                System.out.println("Pay BY Cheque Pass -- "+resp);
                moneyok = (resp.charAt(0)=='1'? "Y": rp_r.get("moneyOk"));
              }
              System.out.println (rp_r.get("policyNo")+" "+ rp_r.get("currentStatus")+" "+rp_r.get("originalStatus")+" "+moneyok);
              // An unpaid receipt still in a "PBE" status is passed over, and the previous receipt
              // is tried.
              if ( moneyok.charAt(0) != 'Y' && "PBE".indexOf(rp_r.get("currentStatus")) >= 0 ){
                if ( i == 1 ) {
                  f2.write(((String)(rec[0]+":"+rec[1])).getBytes());
                  f2.write('\n');
                }
                rphave = rp_r.previous();
                continue;
              }
              // The plan code comes from the master, so for a non-PA policy every receipt is
              // skipped, rp_rec stays null and nothing is inserted.
              if ( !PlanType.isPAPlan(mast_r.get("planCode")) ) {
                rphave = rp_r.previous();
                continue;
              }
              rp_rec  = rp_r.copy();
              break;
            }
            System.out.println("OK - "+(rp_rec == null));
            if ( rp_rec != null ) {
              if ( reins_r.equal(rp_rec.get("policyNo")) ) {
                // When the stored receipt equals both the master's rpNo and the chosen rpNo, the
                // row is kept and the next line is read; otherwise it is deleted and written
                // again.
                if ( reins_r.get("receipt").compareTo(mast_r.get("rpNo"))==0 && reins_r.get("receipt").compareTo(rp_rec.get("rpNo"))==0){
                  continue;
                }
                reins_r.delete();
              }
              reins_r.set('0');
              reins_r.set("policyNo", rec[0]);
              reins_r.set("branch",  mast_r.get("branch"));
              // The first two digits of payPeriod are added to the year while month and day are
              // kept; e.g. effectiveDate 20100315 with payPeriod starting 05 gives 20150315.
              String effdt = M.dec(M.addnum(rp_rec.get("effectiveDate").substring(0,4),rp_rec.get("payPeriod").substring(0,2))) +
                            rp_rec.get("effectiveDate").substring(4);
              // For 29 February the day is replaced by the day count from DateInfo.daysInMonth for
              // the shifted effective date.
              if ( rp_rec.get("effectiveDate").substring(4,8).compareTo("0229") == 0 ) {
                int days =  DateInfo.daysInMonth(effdt);
                effdt =  effdt.substring(0,6)+M.setlen(M.itoc(days),2);
              }
              reins_r.set("effectiveDate",effdt);
              reins_r.set("planCode",mast_r.get("planCode"));
              // Age moves forward the same way: insuredAge 30 with payPeriod 05 gives "35", padded
              // to two characters.
              reins_r.set("age",M.setlen(M.dec(M.addnum(mast_r.get("insuredAge"),rp_rec.get("payPeriod").substring(0,2))),2));
              System.out.println("rein = "+mast_r.get("branch")+" "+rp_rec.get("policyNo")+" "+rp_rec.get("payPeriod")+" "+mast_r.get("effectiveDate")+" "+effdt);
              reins_r.set("premium",rp_rec.get("premium"));
              reins_r.set("flag","N");
              reins_r.set("receipt",rp_rec.get("rpNo"));
              reins_r.set("reserve","3");
              reins_r.insert();
            }
          }
          else continue;
        }
      }
    }
    catch(Exception e){
      // The error is printed and rethrown, so main exits with code 2.
      System.out.println("Error = "+e.getMessage());
      throw e;
    }

  } // End reins.
}
