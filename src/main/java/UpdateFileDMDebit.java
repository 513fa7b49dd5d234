/*
 * Reads a fixed-width debit file line by line and, for each detail line whose policy has a
 * direct-debit master record, builds the premium periods due and inserts one direct-debit row per
 * period. The constructor drives the run. It takes the policy number from each 'D' line and looks
 * up the bank account. It then calls getDetailPremium for the period rows and checkDMDebit before
 * each insert. getDetailPremium chooses a schedule by plan code and debit mode, and fills periods
 * past the known premiums by stepping forward. Any exception ends the run with one printed
 * message, and rows already inserted stay.
 */
import insure.Insure;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class UpdateFileDMDebit {
  /**
   * Set up by createTempFile with one key over policy number, pay period and due date.
   */
  TempFile temp;
  /**
   * fileName is the path of the debit file; payDate is written as both payDate and sendDate on
   * every inserted row.
   */
  UpdateFileDMDebit(String fileName, String payDate) {
    try {
      int j          = 1;
      String accountNo   = "";
      String policyNo    = "";
      String accNo       = "";
      String dueDate     = "";
      // Bank code, user ID, status "N" and accFlag "N" are fixed for every inserted row.
      String bankCode    = "006";
      String userId      = "9004433";
      Vector vDetail     = null;
      String status      = "N";
      String accFlag     = "N";
      String record      = "";

      createTempFile();

      Mrecord ordMast     = CFile.opens("ordmast@mstpolicy");
      Mrecord indMast     = CFile.opens("indmast@mstpolicy");
      Mrecord dmMaster    = CFile.opens("dmmaster@cunderwrite");
      Mrecord dmAccount   = CFile.opens("dmaccpremium@cunderwrite");
      Mrecord dmDirDebit  = CFile.opens("dmdirectdebit@cunderwrite");

      RandomAccessFile te = new RandomAccessFile(fileName,"r");
      record = te.readLine();
      while ( record != null ) {
        // Lines not starting with 'D' are skipped; an empty line would throw here and end the
        // whole run through the catch below.
        if ( record.charAt(0) != 'D' ) {
          record = te.readLine();
          continue;
        }
        // Characters 34 to 41 hold the eight-character policy number; a shorter line throws.
        policyNo  = record.substring(34,42);
        // Reset for each line so values from the previous policy never carry over; accNo stays ten
        // zeros when there is no account record.
        accountNo = "0000";
        accNo     = "0000000000";
        dueDate   = "00000000";

        // Policies without a direct-debit master record produce no rows.
        if ( ! dmMaster.equal(policyNo) ) {
          record = te.readLine();
          continue;
        }
        if ( dmAccount.equal(policyNo) ) {
          accNo = dmAccount.get("accountNo").trim();
          // Keeps only the digits of the stored account number.
          accNo = getAccountNo(accNo);
        }

        Mrecord policy;
        // Individual plans carry a six-character field at 42 and an eight-character date at 48;
        // other plans carry four characters at 42 and the date at 46.
        if ( DMUtility.isDMIndPlanByPolicy(policyNo) ) {
          policy    = indMast;
          accountNo = record.substring(42,48);
          dueDate   = record.substring(48,56);
        } else {
          policy    = ordMast;
          accountNo = record.substring(42,46);
          dueDate   = record.substring(46,54);
        }
        if ( policy.equal(policyNo) ) {
          // Receives the ordMast and dmMaster records as positioned by their equal lookups, so
          // both lookups must come first.
          vDetail = getDetailPremium(ordMast.copy(),dmMaster.copy(), payDate);
          // A null or empty list inserts nothing and leaves j unchanged, so j counts only policies
          // that produced rows.
          if ( vDetail != null && vDetail.size() != 0 ) {
            System.out.println("number : " +j );
            System.out.println("========== " + policyNo + " ==========");
            for(int i=0; i<vDetail.size(); i++) {
              String detail[] = (String[])(vDetail.get(i));
              // The first period refused by checkDMDebit ends the loop, so the later periods of
              // this policy are not inserted either.
              if ( ! checkDMDebit(policyNo,detail[1]) ) {
                break;
              }
              dmDirDebit.set("policyNo",policyNo);
              dmDirDebit.set("payPeriod",detail[1]);
              dmDirDebit.set("payDate",payDate);
              dmDirDebit.set("dueDate",detail[0]);
              dmDirDebit.set("bankCode",bankCode);
              dmDirDebit.set("accountNo",accNo);
              // Money fields are sized to nine characters and the period count to two.
              dmDirDebit.set("amount",M.setlen(detail[2],9));
              dmDirDebit.set("interest",M.setlen(detail[3],9));
              dmDirDebit.set("premium",M.setlen(detail[5],9));
              dmDirDebit.set("totalPeriod",M.setlen(detail[4],2));
              dmDirDebit.set("status",status);
              dmDirDebit.set("accFlag",accFlag);
              dmDirDebit.set("sendDate",payDate);
              dmDirDebit.set("receiveDate","00000000");
              dmDirDebit.set("userID",userId);
              dmDirDebit.insert();
              System.out.println("policyNo \t\t: " + policyNo);
              System.out.println("accountNo \t\t: " + accNo);
              System.out.println("payPeriod \t\t: " + detail[1]);
              System.out.println("dueDate \t\t: " + detail[0]);
              System.out.println("lifePremium \t: " + detail[2]);
              System.out.println("interest \t\t: " + detail[3]);
              System.out.println("totalPeriod \t: " + detail[4]);
              System.out.println("totalPremium \t: " + detail[5]);
              System.out.println("=====================================================");
            }
            j++;
          }
        }
        record = te.readLine();
      } }
    catch(Exception e) {
      System.out.println("Error : "+e.getMessage());
    } }

  /**
   * Returns false when a row for this policy and period exists and either its status is "P" or its
   * receiveDate is all zeros; returns true when no such row exists or neither holds. The key is
   * the policy number followed by the pay period.
   */
  boolean checkDMDebit(String policyNo, String payperiod) throws Exception {
    Mrecord dmdirectdebit = CFile.opens("dmdirectdebit@cunderwrite");
    if ( dmdirectdebit.equal(policyNo + payperiod) ) {
      if ( dmdirectdebit.get("status").compareTo("P") == 0 || M.itis(dmdirectdebit.get("receiveDate"),'0') ) {
        return false;
      } }
    return true;
  }
  
  /**
   * Five fields sized 8, 9, 6, 2 and 8, with one key made of policy number, pay period and due
   * date.
   */
  public void createTempFile() throws Exception{
    String field[] = {"policyNo","premium","payPeriod","TotalPeriod","dueDate"};
    int size  [] = {8,9,6,2,8};
    temp = new TempFile(field, size);

    temp.setNoOfKey(1);
    temp.setKey(0, new String[] {"policyNo","payPeriod","dueDate"});
  }
  
  /**
   * Returns String[6] rows {dueDate, payPeriod, amount, interest, totalPeriod, premium}, or null
   * when getAllPremium returns null or nothing. Each premium entry supplies due date at index 0,
   * pay period at 1, amount at 3 and interest at 4.
   */
  Vector getDetailPremium(Record orMast,Record dmMaster,String payDate) throws Exception {
    Vector vDetail  = new Vector();
    String policyType   = DMUtility.getPolicyTypeByPolicy(orMast.get("policyNo"));
    String policyNo     = orMast.get("policyNo");
    String dueDate      = "00000000";
    String payPeriod    = "0000";
    String amount       = "000000000";
    String interest     = "00000000";
    String totalPeriod  = "00";
    String premium      = "0000000000";
    Vector allPremium   = DMUtility.getAllPremium(policyType,policyNo,payDate);

    if ( allPremium != null && allPremium.size() > 0) {
      System.out.println("vPremium : " +allPremium.size());

      // DN plans with debit mode '1' take 5 percent off the amount before adding interest; for
      // example, amount 1000 and interest 10 give 950 + 10 = 960.
      if (orMast.get("planCode").trim().compareTo("DN") == 0 && dmMaster.get("mode").charAt(0) == '1' ) {
        System.out.println("IND PAY YEAR");
        String totPeriod = "12";
        // always 12 periods; missing ones continue month by month
        for ( int p = 0 ; p < 12 ; p++) {
          if ( p < allPremium.size()) {
            String[] tmp = (String[])allPremium.get(p);
            dueDate = tmp[0];
            payPeriod = tmp[1];
            amount = M.setlen(tmp[3],9);
            interest = M.setlen(tmp[4],9);
            premium = M.setlen(M.addnum(M.multiply(amount,"0.95",0),interest),9);
            vDetail.add(new String[] {dueDate,payPeriod,amount,interest,totPeriod,premium} );
          } else {
            // Extra periods start at the first of the month after the last pay period, keep the
            // last amount, and carry no interest.
            dueDate = DateInfo.nextMonth(payPeriod + "01",1);
            payPeriod = dueDate.substring(0,6);
            interest = "0";
            premium = M.multiply(amount,"0.95",0);
            vDetail.add(new String[] {dueDate,payPeriod,amount,interest,totPeriod,premium} );
          }
        }
        return vDetail;
      }
      // DN2 plans: mode '1' gives 12 periods at 0.95, mode '2' gives 6 at 0.95 and mode '5' gives
      // 24 at 0.90. Any other non-zero mode leaves totalPay at 0 and returns an empty list, which
      // the constructor treats like null.
      if ( M.cmps(orMast.get("planCode"),"DN2") == 0 && dmMaster.get("mode").charAt(0) != '0' ) {
        String totPeriod = "000000000";
        String paymode = "0.90";
        int totalPay = 0;
        if ( dmMaster.get("mode").charAt(0) == '1' ) {
          paymode = "0.95";
          totalPay = 12;
        }else if ( dmMaster.get("mode").charAt(0) == '2' ) { //half
          paymode = "0.95";
          totalPay = 6;
        } else if ( dmMaster.get("mode").charAt(0) == '5' ) {
          paymode = "0.90";
          totalPay = 24;
        } 
        for ( int p = 0 ; p <totalPay; p++) {
          totPeriod = M.itoc(totalPay);
          totPeriod = M.setlen(totPeriod,2);
          if ( p < allPremium.size()) {
            String[] tmp = (String[])allPremium.get(p);
            dueDate = tmp[0];
            payPeriod = tmp[1];
            amount = M.setlen(tmp[3],9);
            interest = M.setlen(tmp[4],9);
            premium = M.setlen(M.addnum(M.multiply(amount,paymode,0),interest),9);
            vDetail.add(new String[] {dueDate,payPeriod,amount,interest,totPeriod,premium} );
          } else {
            dueDate = DateInfo.nextMonth(payPeriod + "01",1);
            payPeriod = dueDate.substring(0,6);
            interest = "0";
            premium = M.multiply(amount,paymode,0);
            vDetail.add(new String[] {dueDate,payPeriod,amount,interest,totPeriod,premium} );
          }
        }
        return vDetail;
      }

      // PA plans with ordmast mode '0': debit mode '4' gives 3 periods, '2' gives 6, '1' gives 12
      // for DB and DC, and '1' for other plans gives one period per premium entry. Premium is
      // amount plus interest with no discount. Other modes leave totalPeriod "00" and return an
      // empty list.
      if ( DMUtility.dmPAPlan(orMast.get("planCode")) && orMast.get("mode").charAt(0) == '0'
          && dmMaster.get("mode").charAt(0) != '0') {
        System.out.println("PA mode mode !=0");
        if ( dmMaster.get("mode").charAt(0) == '4' )
          totalPeriod = "03";
        else if ( dmMaster.get("mode").charAt(0) == '2' ) //halfYear PA
          totalPeriod = "06";
        else if ( dmMaster.get("mode").charAt(0) == '1' ) //year
          if (orMast.get("planCode").compareTo("DB") == 0 || orMast.get("planCode").compareTo("DC") == 0 ) { //DB DC
            totalPeriod = "12";
          } else {
            totalPeriod = M.setlen(M.itoc(allPremium.size()),2);
            for ( int p = 0 ; p < allPremium.size(); p++) {
              String[] tmp = (String[])allPremium.get(p);
              dueDate = tmp[0];
              payPeriod = tmp[1];
              amount = M.setlen(tmp[3],9);
              interest = M.setlen(tmp[4],9);
              premium = M.setlen(M.addnum(amount,interest),9);
              vDetail.add(new String[]{dueDate,payPeriod,amount,interest,totalPeriod,premium} );
            }
            return vDetail;
          }
        for ( int p = 0 ; p < M.ctoi(totalPeriod); p++) {
          if ( p < allPremium.size()) {
            String[] tmp = (String[])allPremium.get(p);
            dueDate = tmp[0];
            payPeriod = tmp[1];
            amount = M.setlen(tmp[3],9);
            interest = M.setlen(tmp[4],9);
            premium = M.setlen(M.addnum(amount,interest),9);
            vDetail.add(new String[] {dueDate,payPeriod,amount,interest,totalPeriod,premium} );
          } else {
            // Missing PA periods are stepped with mode "0" from the last pay period, and their due
            // dates come from the policy effective date; the premium equals the amount.
            payPeriod = Insure.nextPayPeriod(payPeriod,"0");
            dueDate = Insure.dueDate("0",orMast.get("effectiveDate"),payPeriod);
            vDetail.add(new String[] {dueDate,payPeriod,amount,"0",totalPeriod,amount} );
          }
        }
        return vDetail;
      }

      // In the default case there is one row per premium entry, and totalPeriod is their count;
      // for example, three entries give "03".
      totalPeriod = M.setlen(M.itoc(allPremium.size()),2);
      for ( int p = 0 ; p < allPremium.size(); p++) {
        String[] tmp = (String[])allPremium.get(p);
        dueDate = tmp[0];
        payPeriod = tmp[1];
        amount = M.setlen(tmp[3],9);
        interest = M.setlen(tmp[4],9);
        premium = M.setlen(M.addnum(amount,interest),9);
        vDetail.add(new String[] {dueDate,payPeriod,amount,interest,totalPeriod,premium} );
      }
      System.out.println("return vDetail = " + vDetail.size());
      return vDetail;
    }
    return null;
  } 
  /**
   * Builds the result one character at a time from those M.numeric accepts; empty input returns an
   * empty string.
   */
  String getAccountNo(String accNo) throws Exception{
    String accountNo = "";
    for (int i = 0; i < accNo.length(); i++) {
      if (M.numeric(accNo.substring(i,i+1))) {
        accountNo = accountNo + accNo.substring(i,i+1);
      } }
    return accountNo;
  }

  /**
   * Needs the file path and the pay date as the first two arguments, both trimmed; with fewer, it
   * throws before any file is opened.
   */
  public static void main (String arg[]) {
    new UpdateFileDMDebit(arg[0].trim(),arg[1].trim());
  }
}
