/*
 * Builds a report file from direct-marketing master records by scanning dmmast for one channel or
 * one policy-number prefix. Each surviving record is matched to an ordmast or an indmast policy
 * and then filtered by payment type, status, period and due-date window. The row is filled from
 * the card, account, receipt, application, telephone, premium and debit lookups and inserted into
 * a keyed temp file. makeReport drives the run: startSearch must build temp before searchData
 * fills it, and only then is temp copied to the output file and a status written. All the Mrecord
 * fields are shared cursors that each lookup repositions, so every value is read right after its
 * own equal call.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.receipt.Rcorctrlyymm;
import layout.receipt.Rirctrlyymm;

import manit.M;
import manit.Mrecord;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.support.StatusPolicy;
import utility.underwrite.DMUtility;

/**
 * Builds report data from direct marketing policies, using the credit card
 * and account payment records.
 **/ 

public class NewSearchReportInsNotPass implements UnwRpt {
   
   /**
    * Opened per accepted record from a file whose name carries the first four characters of the
    * master's referenceNo, looked up on key 1 for planType, and closed again. For that reason the
    * constructor does not open it.
    */
   Mrecord dmapp;
   Mrecord dmmast;
   Mrecord dmcredit;
   /**
    * Opened and closed per record beside dmapp, from a file named with the same four referenceNo
    * characters.
    */
   Mrecord dmphone;
   Mrecord ordmast;
   Mrecord indmast;
   Mrecord dmacc;
   Mrecord namef;
   Mrecord person;
   Mrecord tele;
   Mrecord dmdebit;
   /**
    * Created fresh by startSearch, filled by searchData, then copied to the output file and closed
    * by makeReport. It is null until startSearch runs, so makeReport's later steps depend on that
    * call.
    */
   TempMasicFile temp;         //  temp file
   /**
    * Column names of the temp file, matched by position with the widths in tlen. Both arrays hold
    * 22 entries, so adding a column means adding to both at the same index.
    */
   String tfield[] = {"policyNo","approveDate","planType","mode","monthPremium","yearPremium","realPremium",
         "period","day","remark","idNo","dueDate","planCode","creditNo","homePhone","mobilePhone","expiryDate",
         "bankCode","channelCode","year","interest","payDate"};
   /**
    * The 112-character remark width is the limit searchData truncates remarks to before setting
    * that column.
    */
   int tlen[] = {8,8,1,1,10,10,10,3,8,112,13,8,4,20,30,30,4,3,3,1,9,8}; 
   /**
    * Handed to PublicRte.setRemote before every receipt lookup; it starts as false.
    */
   boolean remote = false;
   /**
    * Opens the nine lookup files that stay open for the object's whole life. Any failure to open
    * propagates out of the constructor.
    */
   public NewSearchReportInsNotPass() throws Exception{
      ordmast = CFile.opens("ordmast@mstpolicy");
      indmast = CFile.opens("indmast@mstpolicy");
      dmmast = CFile.opens("dmmaster@cunderwrite");
      dmcredit = CFile.opens("dmcreditcard@cunderwrite");
      dmacc = CFile.opens("dmaccpremium@cunderwrite");
      person = CFile.opens("person@mstperson");
      namef = CFile.opens("name@mstperson");
      tele = CFile.opens("telephone@mstperson");
      dmdebit = CFile.opens("dmdirectdebit@cunderwrite");
   }
   
   /** procedure makeReport(String[]) throws Exception
    * -------------------------------------------------------
    * Description : To build basic report
    * Input : String[] args   //  args[0],args[1]
    * Return : void
    * -------------------------------------------------------
    */
   @Override
   public void makeReport(String[] args) throws Exception{
      // args must hold at least ten entries. Index 0 goes to insertReportStatus, index 1 names the
      // output file, and indexes 2 to 9 are forwarded to startSearch in the order given in the
      // comment below.
      String appserv = args[0];
      String filename = args[1];
      System.out.println("before into startSearch process");
      System.out.println("args "+args[2]);
      startSearch(args[2],args[3],args[4],args[5],args[6],args[7],args[8],args[9]); // channelCode,startDate,endDate,policy,plan,checkFirst,bankCode,planCode
      System.out.println("End startSearch process! ");
      // Runs only after the search has finished filling temp. The status value 1 is recorded only
      // once the copy has returned, so an exception in the search or the copy leaves no status
      // written.
      RteRpt.recToTemp(temp,filename);
      System.out.println("write record --> complete");
      RteRpt.insertReportStatus(appserv, filename,1);
      System.out.println("write status report --> complete");
      // Closing comes last because both recToTemp and the status write come before it and need
      // temp to have been filled.
      temp.close();
   }
   
    /**
     * Wraps searchData with the temp file setup. It must run before makeReport copies temp,
     * because temp is created here.
     */
    private void startSearch(String channelCode,String startDate,String endDate,String policy,String plan, 
                                                        String checkFirst,String bankCode,String planCode ) throws Exception{
      // A new temp file is made on every call, so rows never accumulate across runs of the same
      // object.
      temp = new TempMasicFile("rptcunw",tfield,tlen);
      // Rows are keyed on dueDate, then policyNo, then planCode. The two boolean arguments are
      // passed as false.
      temp.keyField(false,false,new String[]{"dueDate","policyNo","planCode"});
      temp.buildTemp();
      System.out.println(" can build Temp in startSearch");
      searchData(channelCode,startDate,endDate,policy,plan,checkFirst,bankCode,planCode);
      System.out.println(" temp size = "+temp.fileSize());
   }
   
   /**
    * Walks dmmast and, for each record that passes the filters, sets every temp column and inserts
    * one row. The filters are payment type, pay status, plan code, an ordmast or indmast match,
    * the period/status rule chosen by checkFirst, the due-date window and the bank. Every
    * rejection advances dmmast with next() before continue. Without that advance the loop would
    * read the same record again. A policy found in neither ordmast nor indmast is passed over by
    * the next() at the loop's end.
    */
   public void searchData(String channel, String startDate, String endDate, 
                                        String policy, String plan,String checkFirst, String bankCode, String planCode) throws Exception{
      boolean ok = false;
      // Both getPeriod and year are declared outside the loop, so each keeps its value from the
      // previous record until it is assigned again.
      String getPeriod = "0000";
      String year = "0";
      System.out.println("channel : "+channel+" policy : "+policy);
      System.out.println("plan : "+plan+" first : "+checkFirst);
      System.out.println("bankCode : "+bankCode+", planCode : "+planCode);
      System.out.println("sdate and edate : "+startDate+"  "+endDate);
      // With channel "900", dmmast is positioned by equalGreat on the policy prefix using whatever
      // key it already has. Any other channel switches to key 5 and positions on the first record
      // equal to the channel.
      if(channel.equals("900")){
         ok = dmmast.equalGreat(policy);
      }else{
         dmmast.start(5);
         ok = dmmast.equal(channel); //Fixed key
      }
      while(ok){
         System.out.println(">>>> policyNo : "+dmmast.get("policyNo"));
         // For channel 900 the scan starts at the first policy at or after the prefix, and it
         // stops at the first policy that no longer starts with it. This relies on dmmast being
         // read in policy-number order on that key. For other channels the scan ends at the first
         // record of another channel, and policies without the prefix are skipped.
         if(!channel.equals("900") && !dmmast.get("channelCode").equals(channel)){ break; } // Check channelCode endup!
         if(!dmmast.get("policyNo").startsWith(policy)){ if(channel.equals("900")){ break; } ok = dmmast.next(); continue; } // Check policy endup!
         // paymentType must equal plan exactly. Records with payStatus "C" or "#", or a remark
         // beginning with "Free", are dropped. A planCode argument of "all" turns off the
         // plan-code test.
         if(!dmmast.get("paymentType").equals(plan)){ ok = dmmast.next(); continue; }
         if(dmmast.get("payStatus").equals("C") || dmmast.get("payStatus").equals("#") || dmmast.get("remark").startsWith("Free")){ ok = dmmast.next(); continue; }
         if(!planCode.equals("all")){
            if(!dmmast.get("planCode").equals(planCode)){ ok = dmmast.next(); continue; } // Get PlanCode Possibility
         }
         // ordmast is tried first. indmast is consulted only when ordmast has no record for the
         // policy, so a policy found in both is reported once, from ordmast.
         if(ordmast.equal(dmmast.get("policyNo"))){
            if(ordmast.get("policyStatus1").equals("#")) { ok = dmmast.next(); continue; }
            else{
               // The first two characters of the next pay period decide the rule. In "true" mode
               // the record is kept only when they are "01" and policyStatus1 is one of I, L or K.
               // In "false" mode it is kept only when they are not "01" and the status is one of
               // I, J, R or A. "all" applies whichever of these fits and sets year to 1 or 2 to
               // match. Any other checkFirst value applies no test and keeps the year from the
               // previous record, which starts at "0".
               getPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode"));
               if(checkFirst.equals("true")){
                  year = "1";
                  if(!getPeriod.substring(0,2).equals("01")){ ok = dmmast.next(); continue; }
                  if("ILK".indexOf(ordmast.get("policyStatus1")) < 0){ ok = dmmast.next(); continue;}
               }else if(checkFirst.equals("false")){
                  year = "2";
                  if(getPeriod.substring(0,2).equals("01")){ ok = dmmast.next(); continue; }
                  if("IJRA".indexOf(ordmast.get("policyStatus1")) < 0){ ok = dmmast.next(); continue;}
               }else if(checkFirst.equals("all")){
                  if(getPeriod.substring(0,2).equals("01") && "ILK".indexOf(ordmast.get("policyStatus1")) < 0){ ok = dmmast.next(); continue;}
                  else if(!getPeriod.substring(0,2).equals("01") && "IJRA".indexOf(ordmast.get("policyStatus1")) < 0){ ok = dmmast.next(); continue;}
                  if(getPeriod.substring(0,2).equals("01")){ year = "1"; }
                  else{ year = "2"; }
               }
               // Reorders the first eight characters of approveDate. Characters ABCDEFGH become
               // GHABCDEF. approveDate must be at least eight characters long, or substring
               // throws.
               String day = dmmast.get("approveDate").substring(6,8) + dmmast.get("approveDate").substring(0,4) + dmmast.get("approveDate").substring(4,6);
               // The remark is the trimmed master remark, then the formatted payDate, then a space
               // and the status text. It is cut to 112 characters at the check below so it fits
               // its column.
               String remark = dmmast.get("remark").trim() + DateInfo.formatDate(1,ordmast.get("payDate")) + " " + StatusPolicy.statusDesc(ordmast.get("policyStatus1"));
               temp.set("dueDate",ordmast.get("dueDate"));
               temp.set("policyNo",ordmast.get("policyNo"));
               temp.set("planCode",ordmast.get("planCode").trim());
               temp.set("mode",ordmast.get("mode"));
               temp.set("channelCode",dmmast.get("channelCode"));
               temp.set("idNo",dmmast.get("idNo"));
               // Defaults are built with M.clears for the columns that the lookups below may or
               // may not fill. A lookup that finds nothing then leaves a known value instead of
               // whatever was set for an earlier record.
               temp.set("creditNo",M.clears('0',16));
               temp.set("bankCode",M.clears('0',3));
               temp.set("expiryDate",M.clears('0',4));
               temp.set("realPremium",M.clears('0',10));
               temp.set("period",M.clears('0',2));
               temp.set("planType",M.clears('0',1));
               temp.set("homePhone",M.clears('0',10));
               temp.set("mobilePhone",M.clears('0',10));
               temp.set("approveDate",dmmast.get("approveDate"));
               temp.set("day",day);
               temp.set("year",year);
               if(remark.trim().length() > 112){
                  temp.set("remark",remark.substring(0,112));
               }else{
                  temp.set("remark",remark);
               }
               // Plan "1" uses the card record only when dmcredit has the policy. Plan "3" uses
               // the account record only when dmacc has it. Every other case, including a plan-"1"
               // policy with no card record, is judged on the plain dueDate against the window.
               String dueDate = ordmast.get("dueDate");
               if(plan.equals("1") && dmcredit.equal(ordmast.get("policyNo"))){
                  // The date compared is the due year-month plus characters three and four of
                  // requestDate. When those characters are "15", the first six characters of
                  // dueDate followed by "15" are tested. When they are all zeros, the due date's
                  // own day is used, so the full dueDate is tested.
                  String dueYYYYMM = dueDate.substring(0,6);
                  String reqDate = dmcredit.get("requestDate").substring(2,4);
                  if(M.itis(reqDate, '0')){ reqDate = ordmast.get("dueDate").substring(6); }
                  // The window is inclusive at both ends, since only values strictly before
                  // startDate or strictly after endDate are rejected. Fields already set for this
                  // record are simply left unused when it is skipped.
                  if(M.cmps(dueYYYYMM+reqDate,startDate) < 0 || M.cmps(dueYYYYMM+reqDate,endDate) > 0){ ok = dmmast.next(); continue; }
                  temp.set("creditNo",dmcredit.get("creditNo"));
                  temp.set("expiryDate",dmcredit.get("expiryDate"));
                  temp.set("bankCode",M.clears('0',3));
               }else if(plan.equals("3") && dmacc.equal(ordmast.get("policyNo"))){
                  if(M.cmps(dueDate,startDate) < 0 || M.cmps(dueDate,endDate) > 0){ ok = dmmast.next(); continue; }
                  // A bankCode of "all" accepts any bank. Otherwise the account's bank must match
                  // exactly. The creditNo column then carries the account number.
                  if(!bankCode.equals("all")){
                     if(!dmacc.get("bankCode").equals(bankCode)){ ok = dmmast.next(); continue; }
                  }
                  temp.set("creditNo",dmacc.get("accountNo"));
                  temp.set("bankCode",dmacc.get("bankCode"));
                  temp.set("expiryDate",M.clears('0',4));
               }else{
                  if(M.cmps(dueDate,startDate) < 0 || M.cmps(dueDate,endDate) > 0){ ok = dmmast.next(); continue; }
               }
               PublicRte.setRemote(remote);
               // Asks the remote task for this policy's receipts. "O" marks an ordmast policy
               // here, and the indmast branch sends "I" instead.
               Object obj = new Object[] { "searchreceipt","rte.search.receipt.SearchPaymentInSpecifyTime", new String[] { "O", ordmast.get("policyNo"), "999" } };
               RemoteTask task = new RemoteTask("blcunderwrite");
               Result rs = task.exec("rte.ForwardRequest",obj);
               System.out.println("-----------behind------------     "+rs.status());

               // Only status 0 is read. On any other status, or an empty list, realPremium and
               // period keep the zero defaults set above.
               if (rs.status() == 0) {
                  // The result's first element is a Vector of byte arrays. Each array is loaded
                  // into one reused Rcorctrlyymm layout so that its premium can be added. With
                  // receipts of 100, 200 and 300, realPremium becomes 600 and period records the
                  // count of 3.
                  Vector vd = (Vector) rs.value();
                  Vector v = (Vector)vd.elementAt(0);
                  System.out.println("------------------searchReceipt chk----------------"+v.size());
                  Rcorctrlyymm rdp = new Rcorctrlyymm();
                  if(v.size() != 0) {
                     String totalPre;
                     totalPre = M.clears('0',10);
                     for(int i=0;i<v.size();i++){
                        rdp.putBytes((byte[])v.elementAt(i));
                        totalPre = M.addnum(totalPre,rdp.get("premium"));
                     }
                     temp.set("realPremium",totalPre);
                     temp.set("period",M.itoc(v.size()));
                  }
               }
               // check planType
               String yymm = dmmast.get("referenceNo").substring(0,4);
               dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
               dmapp.start(1);
               if(dmapp.equal(ordmast.get("policyNo"))){
                  temp.set("planType",dmapp.get("planType"));
               }
               dmapp.close();
               // phone
               if(tele.equal(ordmast.get("contactAddressID")+"T1") ){
                  temp.set("homePhone",tele.get("phoneNo"));
               }
               if(tele.equal(ordmast.get("contactAddressID")+"M1") ){
                  temp.set("mobilePhone",tele.get("phoneNo"));
               }
               // premium from the master record; skip when it is zero
               String prem =  calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")) ;
               if(M.itis(prem,'0')){
                  ok = dmmast.next();
                  continue;
               }
               // The monthly figure is fitted to nine characters with M.setlen. The yearly one is
               // derived from it and ordmast's mode by calLifePremium.
               temp.set("monthPremium",M.setlen(prem,9));
               temp.set("yearPremium",calLifePremium(M.setlen(prem,9),ordmast.get("mode")));
               String interest = "0";
               // dmdebit is keyed on policyNo followed directly by payPeriod. When no record
               // matches, interest stays "0".
               if(dmdebit.equal(ordmast.get("policyNo") + ordmast.get("payPeriod") ) ){
                  interest = dmdebit.get("interest");
               }
               temp.set("interest",interest);
               temp.set("payDate",ordmast.get("payDate"));
               System.out.println("insert TempFile");
               // Writes the row from the values set above. This is the only way a record in this
               // branch reaches the report.
               temp.insert();
            }
         }else if(indmast.equal(dmmast.get("policyNo"))){
            if(indmast.get("policyStatus1").equals("#")) { ok = dmmast.next(); continue; }
            else{
               // indDue is the month after payPeriod, with a day taken from dmcredit or "01" (see
               // getDueInd). getPeriod is that same next month without a day, and the tests below
               // compare it.
               String indDue = getDueInd(indmast.get("payPeriod"),indmast.get("policyNo"));
               getPeriod = getNextPeriodInd(indmast.get("payPeriod"));
               System.out.println("++++++++++++behind++++++++++"+indDue);
               System.out.println("=============policyStatus==============="+indmast.get("policyStatus1"));
               System.out.println("=============getPeriod=================="+getPeriod);
               
               // In "true" and "false" mode the split point is effectiveDate moved one year by
               // DateInfo.nextYear. Only the first six characters of each side are compared. A
               // next period before that point is treated like the "01" case of the ordmast
               // branch, and the I, L, K and I, J, R, A status sets apply the same way.
               if(checkFirst.equals("true")){
                  year = "1";
                  if(M.cmps(getPeriod.substring(0,6), DateInfo.nextYear(indmast.get("effectiveDate"), 1).substring(0,6)) >= 0){ ok = dmmast.next(); continue;}
                  if("ILK".indexOf(indmast.get("policyStatus1")) < 0){ ok = dmmast.next(); continue;}
               }else if(checkFirst.equals("false")){
                  year = "2";
                  if(M.cmps(getPeriod.substring(0,6), DateInfo.nextYear(indmast.get("effectiveDate"), 1).substring(0,6)) < 0){ ok = dmmast.next(); continue; }
                  if("IJRA".indexOf(indmast.get("policyStatus1")) < 0){ ok = dmmast.next(); continue;}
               }else if(checkFirst.equals("all")){
                  // In "all" mode the split point is effectiveDate moved by one month through
                  // DateInfo.nextMonth. Both the status set used and the year written follow that
                  // one-month boundary.
                  if(M.cmps(getPeriod.substring(0,6), DateInfo.nextMonth(indmast.get("effectiveDate"), 1).substring(0,6)) < 0){
                     if("ILK".indexOf(indmast.get("policyStatus1")) < 0){ ok = dmmast.next(); continue; }
                  }else if(M.cmps(getPeriod.substring(0,6), DateInfo.nextMonth(indmast.get("effectiveDate"), 1).substring(0,6)) >= 0){
                     if("IJRA".indexOf(indmast.get("policyStatus1")) < 0){ ok = dmmast.next(); continue;}
                  }
                  if(M.cmps(getPeriod.substring(0,6), DateInfo.nextMonth(indmast.get("effectiveDate"), 1).substring(0,6)) < 0){ year = "1"; }
                  else if(M.cmps(getPeriod.substring(0,6), DateInfo.nextMonth(indmast.get("effectiveDate"), 1).substring(0,6)) >= 0){ year = "2"; }
               }
               temp.set("dueDate",indDue);
               temp.set("policyNo",indmast.get("policyNo"));
               temp.set("planCode",indmast.get("planCode"));
               // indmast supplies no mode here, so "0" is written. calLifePremium is also given
               // "0" below, which multiplies the monthly premium by 12.
               temp.set("mode","0");
               temp.set("channelCode",dmmast.get("channelCode"));
               temp.set("idNo",dmmast.get("idNo"));
               temp.set("creditNo",M.clears('0',16));
               temp.set("bankCode",M.clears('0',3));
               temp.set("expiryDate",M.clears('0',4));
               temp.set("realPremium",M.clears('0',10));
               temp.set("period",M.clears('0',2));
               temp.set("planType",M.clears('0',1));
               temp.set("homePhone",M.clears('0',10));
               temp.set("mobilePhone",M.clears('0',10));
               
               if(plan.equals("1") && dmcredit.equal(indmast.get("policyNo"))){
                  String reqDate = dmcredit.get("requestDate").substring(2,4);
                  // This window test has no fallback when the requestDate characters are zeros.
                  // The due year-month is always joined to those two characters as they stand.
                  if(M.cmps(indDue.substring(0,6)+reqDate,startDate) < 0 || M.cmps(indDue.substring(0,6)+reqDate,endDate) > 0){ ok = dmmast.next(); continue; }
                  temp.set("creditNo",dmcredit.get("creditNo"));
                  temp.set("expiryDate",dmcredit.get("expiryDate"));
                  temp.set("bankCode",M.clears('0',3));
               }else if(plan.equals("3") && dmacc.equal(indmast.get("policyNo"))){
                  if(M.cmps(indDue,startDate) < 0 || M.cmps(indDue,endDate) > 0){ ok = dmmast.next(); continue; }
                  // Rejects only when the account's bank differs from bankCode and bankCode is not
                  // "all", so it matches the bank test in the ordmast branch.
                  if(!dmacc.get("bankCode").equals(bankCode) && !bankCode.equals("all")){ ok = dmmast.next(); continue; }
                  temp.set("creditNo",dmacc.get("accountNo"));
                  temp.set("bankCode",dmacc.get("bankCode"));
                  temp.set("expiryDate",M.clears('0',4));
               }else{
                  if(M.cmps(indDue,startDate) < 0 || M.cmps(indDue,endDate) > 0){ ok = dmmast.next(); continue; }
               }
               PublicRte.setRemote(remote);
               Object obj = new Object[] { "searchreceipt","rte.search.receipt.SearchPaymentInSpecifyTime", new String[] { "I", indmast.get("policyNo"), "999" } };
               RemoteTask task = new RemoteTask("blcunderwrite");
               Result rs = task.exec("rte.ForwardRequest",obj);
               System.out.println("-----------behind------------     "+rs.status());
               // The receipt handling matches the ordmast branch but loads each byte array into
               // the Rirctrlyymm layout.
               if (rs.status() == 0) {
                  Vector vd = (Vector) rs.value();
                  Vector v = (Vector)vd.elementAt(0);
                  System.out.println("------------------searchReceipt chk----------------"+v.size());
                  Rirctrlyymm rdp = new Rirctrlyymm();
                  if(v.size() != 0) {
                     String totalPre;
                     totalPre = M.clears('0',10);
                     for(int i=0;i<v.size();i++){
                        rdp.putBytes((byte[])v.elementAt(i));
                        totalPre = M.addnum(totalPre,rdp.get("premium"));
                     }
                     temp.set("realPremium",totalPre);
                     temp.set("period",M.itoc(v.size()));
                  }
               }
               
               // Both the application and phone files for this four-character reference are opened
               // and closed for every record. Only dmapp is read.
               String refNo = dmmast.get("referenceNo").substring(0,4);
               dmapp = CFile.opens("dmapplication"+refNo+"@cunderwrite");
               dmphone = CFile.opens("dmphone"+refNo+"@cunderwrite");
               dmapp.start(1);
               if(dmapp.equal(indmast.get("policyNo"))){
                  temp.set("planType",dmapp.get("planType"));
               }
               dmapp.close();
               dmphone.close();
               String interest = "0";
               String day = dmmast.get("approveDate").substring(6,8) + dmmast.get("approveDate").substring(0,4) + dmmast.get("approveDate").substring(4,6);
               String remark = dmmast.get("remark").trim() + DateInfo.formatDate(1,indmast.get("payDate")) + " " + StatusPolicy.statusDesc(indmast.get("policyStatus1"));
               // The master premium here is fetched with indDue, the eight-character next due
               // date, instead of payPeriod as in the ordmast branch.
               String prem = calPa(indmast.get("policyNo"),indDue);
               if(M.itis(prem,'0')){
                  ok = dmmast.next();
                  continue;
               }
               temp.set("monthPremium",M.setlen(prem,9));
               temp.set("yearPremium",calLifePremium(M.setlen(prem,9),"0"));
               
               temp.set("approveDate",dmmast.get("approveDate"));
               temp.set("day",day);
               temp.set("year",year);
               if(tele.equal(indmast.get("contactAddressID")+"T1") ){
                  temp.set("homePhone",tele.get("phoneNo"));
               }
               if(tele.equal(indmast.get("contactAddressID")+"M1") ){
                  temp.set("mobilePhone",tele.get("phoneNo"));
               }
               
               if(remark.trim().length() > 112){
                  temp.set("remark",remark.substring(0,112));
               }else{
                  temp.set("remark",remark);
               } 
               // The debit lookup uses indmast's current payPeriod, not indDue.
               if(dmdebit.equal(indmast.get("policyNo") + indmast.get("payPeriod") ) ){
                  interest = dmdebit.get("interest");
               }
               temp.set("interest",interest);
               temp.set("payDate",indmast.get("payDate"));
               System.out.println("insert TempFile");
               temp.insert();
            }
         }
         // Advances after a record has been handled or has fallen through both master lookups. The
         // loop ends when next returns false or a break above fires.
         ok = dmmast.next();
      }
   }
   
   /**
    * Follows the same scan, match and lookup steps as searchData but with different rules, so
    * changes to one method are not reflected in the other. Channel "900" always starts at "900"
    * rather than at the policy prefix. The policy test compares exactly two characters. Only
    * payStatus "C" is excluded. idNo comes from the name and person files. Premiums are set before
    * the date window, and a zero premium is still written.
    */
   public void searchData_Old(String channel, String startDate, String endDate, 
                                        String policy, String plan,String checkFirst, String bankCode, String planCode) throws Exception{
      boolean ok = false;
      System.out.println("bankCode : "+bankCode+", planCode : "+planCode);
      String getPeriod = "0000";
      String year = "0";
      if(channel.equals("900")){
         // equalGreat starts at the first key at or after "900" whatever the policy argument is.
         // The two-character prefix test below then skips non-matching records without ever ending
         // the scan early.
         ok = dmmast.equalGreat("900");
      }else{
         dmmast.start(5);
         ok = dmmast.equal(channel); //Fixed key
      }
      while(ok){
         System.out.println("---------channel------------"+dmmast.get("channelCode"));
         System.out.println("++++++++++++before++++++++++"+dmmast.get("policyNo"));
         System.out.println("++++++++++++before++++++++++"+startDate+"  "+endDate);
         if(!channel.equals("900") && !dmmast.get("channelCode").equals(channel) ){ break; } // Check channelCode endup!
         {
            // Because only two characters of policyNo are compared, a policy argument of any other
            // length never matches. Every record is then skipped until dmmast runs out.
            if(!dmmast.get("policyNo").substring(0,2).equals(policy)){ ok = dmmast.next(); continue; }
            System.out.println("---Plan--"+plan);
            System.out.println("---Get Plan---"+dmmast.get("paymentType"));
            if(!dmmast.get("paymentType").equals(plan)){ ok = dmmast.next(); continue; }
            else{
               if(dmmast.get("payStatus").equals("C") || dmmast.get("remark").startsWith("Free")){ ok = dmmast.next(); continue; }
               else{
                  if(!planCode.equals("all")){
                     if(!dmmast.get("planCode").equals(planCode)){ ok = dmmast.next(); continue; }
                  }
                  if(ordmast.equal(dmmast.get("policyNo"))){
                     System.out.println("++++++++++++behind++++++++++"+ordmast.get("policyNo"));
                     System.out.println("++++++++++++behind++++++++++"+ordmast.get("dueDate"));
                     getPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode"));
                     System.out.println("=============policyStatus==============="+ordmast.get("policyStatus1"));
                     System.out.println("=============getPeriod=================="+getPeriod);
                     if( ordmast.get("policyStatus1").equals("#") ) {
                        System.out.println("policyNo : "+ordmast.get("policyNo")+" && policyStatus : "+ordmast.get("policyStatus1"));
                        ok = dmmast.next(); continue;
                     }else{
                        System.out.println("look is");
                        if(checkFirst.equals("true")){
                           year = "1";
                           if(!getPeriod.substring(0,2).equals("01")){ ok = dmmast.next(); continue; }
                           if("ILK".indexOf(ordmast.get("policyStatus1")) < 0){ System.out.println("continue policyStatus "+ordmast.get("policyStatus1")); ok = dmmast.next(); continue;}
                        }else if(checkFirst.equals("false")){
                           year = "2";
                           if(getPeriod.substring(0,2).equals("01")){ ok = dmmast.next(); continue; }
                           if("IJRA".indexOf(ordmast.get("policyStatus1")) < 0){ System.out.println("continue policyStatus "+ordmast.get("policyStatus1")); ok = dmmast.next(); continue;}
                        }else if(checkFirst.equals("all")){
                           if(getPeriod.substring(0,2).equals("01") && "ILK".indexOf(ordmast.get("policyStatus1")) < 0){ System.out.println("continue policyStatus "+ordmast.get("policyStatus1")); ok = dmmast.next(); continue;}
                           else if(!getPeriod.substring(0,2).equals("01") && "IJRA".indexOf(ordmast.get("policyStatus1")) < 0){ System.out.println("continue policyStatus "+ordmast.get("policyStatus1")); ok = dmmast.next(); continue;}
                           if(getPeriod.substring(0,2).equals("01")){ year = "1"; }
                           else{ year = "2"; }
                        }
                        System.out.println("============behind====Peroid============"+getPeriod);
                        System.out.println("+++++++++Pass DueDate++++++++++++++"+ordmast.get("planCode").length());
                        temp.set("dueDate",ordmast.get("dueDate"));
                        temp.set("policyNo",ordmast.get("policyNo"));
                        temp.set("planCode",ordmast.get("planCode").trim());
                        temp.set("mode",ordmast.get("mode"));
                        temp.set("channelCode",dmmast.get("channelCode"));
                        // idNo is found by following nameID into namef, then personID into person.
                        // A referenceID whose first two characters are "TL", or a missing link at
                        // either step, gives 13 zeros from M.clears.
                        if(namef.equal(ordmast.get("nameID"))){
                           if(person.equal(namef.get("personID"))){
                              if(M.cmps("TL",person.get("referenceID").substring(0,2)) != 0){
                                 temp.set("idNo",person.get("referenceID"));
                              }else{
                                 temp.set("idNo",M.clears('0',13));
                              }
                           }else{
                              temp.set("idNo",M.clears('0',13));
                           }
                        }else{
                           temp.set("idNo",M.clears('0',13));
                        }
                        System.out.println("before call calPa");
                        // For policy "90" the premium is fitted to nine characters. Other prefixes
                        // store calPa's result unpadded, and calPa runs twice on that path, once
                        // for each column.
                        if(policy.equals("90")){
                           String prem =  calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")) ;
                           temp.set("monthPremium",M.setlen(prem,9));
                           temp.set("yearPremium",calLifePremium(M.setlen(prem,9),ordmast.get("mode")));
                        }else{
                           temp.set("monthPremium",calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")));
                           temp.set("yearPremium",calLifePremium(calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")),ordmast.get("mode")));
                        }
                        if(plan.equals("1") && dmcredit.equal(ordmast.get("policyNo"))){
                           // The window value is the first six characters of dueDate plus
                           // characters three and four of requestDate, with no zero fallback. The
                           // bounds are inclusive as in searchData.
                           if(M.cmps(ordmast.get("dueDate").substring(0,6)+(dmcredit.get("requestDate")).substring(2,4),startDate) < 0 || M.cmps(ordmast.get("dueDate").substring(0,6)+(dmcredit.get("requestDate")).substring(2,4),endDate) > 0){ ok = dmmast.next(); continue; }
                           temp.set("creditNo",dmcredit.get("creditNo"));
                           temp.set("expiryDate",dmcredit.get("expiryDate"));
                           temp.set("bankCode",M.clears('0',3));
                        }else if(plan.equals("3") && dmacc.equal(ordmast.get("policyNo"))){
                           if(M.cmps(ordmast.get("dueDate"),startDate) < 0 || M.cmps(ordmast.get("dueDate"),endDate) > 0){ ok = dmmast.next(); continue; }
                           if(!dmacc.get("bankCode").equals(bankCode) && !bankCode.equals("all")){ ok = dmmast.next(); continue; }
                           temp.set("creditNo",dmacc.get("accountNo"));
                           temp.set("bankCode",dmacc.get("bankCode"));
                           temp.set("expiryDate",M.clears('0',4));
                        }else{
                           if(M.cmps(ordmast.get("dueDate"),startDate) < 0 || M.cmps(ordmast.get("dueDate"),endDate) > 0){ ok = dmmast.next(); continue; }
                           // This method sets no defaults up front, so each branch writes the
                           // card, bank and expiry columns itself.
                           temp.set("creditNo",M.clears('0',16));
                           temp.set("bankCode",M.clears('0',3));
                           temp.set("expiryDate",M.clears('0',4));
                        }
                        PublicRte.setRemote(remote);
                        Object obj = new Object[] { "searchreceipt","rte.search.receipt.SearchPaymentInSpecifyTime", new String[] { "O", ordmast.get("policyNo"), "999" } };
                        RemoteTask task = new RemoteTask("blcunderwrite");
                        Result rs = task.exec("rte.ForwardRequest",obj);
                        System.out.println("-----------behind------------     "+rs.status());
                        // realPremium and period are set on every path, including a failed call
                        // and an empty receipt list, because nothing else in this method has reset
                        // them.
                        if (rs.status() == 0) {
                           Vector vd = (Vector) rs.value();
                           Vector v = (Vector)vd.elementAt(0);
                           System.out.println("++++++++++++++++++++++++"+dmmast.get("approveDate"));
                           System.out.println("------------------searchReceipt chk----------------"+v.size());
                           Rcorctrlyymm rdp = new Rcorctrlyymm();
                           if(v.size() != 0) {
                              String totalPre;
                              totalPre = M.clears('0',10);
                              for(int i=0;i<v.size();i++){
                                 rdp.putBytes((byte[])v.elementAt(i));
                                 System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++"+rdp.get("premium"));
                                 totalPre = M.addnum(totalPre,rdp.get("premium"));
                              }
                              System.out.println("++++++++++++++++++++ sum +++++++++++++++++++++++++++++++"+totalPre);
                              temp.set("realPremium",totalPre);
                              temp.set("period",M.itoc(v.size()));
                           }else{
                              temp.set("realPremium",M.clears('0',10));
                              temp.set("period",M.clears('0',2));
                           }
                        }else{
                           temp.set("realPremium",M.clears('0',10));
                           temp.set("period",M.clears('0',2));
                        }
                        // Both the application and phone files are opened from the first four
                        // referenceNo characters. planType falls back to a single zero when the
                        // application lookup misses.
                        dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
                        dmphone = CFile.opens("dmphone"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
                        dmapp.start(1);
                        if(dmapp.equal(ordmast.get("policyNo"))){
                           temp.set("planType",dmapp.get("planType"));
                        }else{
                           temp.set("planType",M.clears('0',1));
                        }
                        // Home and mobile numbers fall back to ten zeros each when no telephone
                        // record matches.
                        if(tele.equal(ordmast.get("contactAddressID")+"T1") ){
                           temp.set("homePhone",tele.get("phoneNo"));
                        }else{
                           temp.set("homePhone",M.clears('0',10));
                        }
                        if(tele.equal(ordmast.get("contactAddressID")+"M1") ){
                           temp.set("mobilePhone",tele.get("phoneNo"));
                        }else{
                           temp.set("mobilePhone",M.clears('0',10));
                        }
                        temp.set("approveDate",dmmast.get("approveDate"));
                        temp.set("day",dmmast.get("approveDate").substring(6,8) + dmmast.get("approveDate").substring(0,4) + dmmast.get("approveDate").substring(4,6));
                        String remark = dmmast.get("remark").trim() + DateInfo.formatDate(1,ordmast.get("payDate")) + " " + StatusPolicy.statusDesc(ordmast.get("policyStatus1"));
                        if(remark.trim().length() > 112){
                           temp.set("remark",remark.substring(0,112));
                        }else{
                           temp.set("remark",remark);
                        } 
                        temp.set("year",year);
                        String interest = "0";
                        if(dmdebit.equal(ordmast.get("policyNo") + ordmast.get("payPeriod") ) ){
                           interest = dmdebit.get("interest");
                        }
                        temp.set("interest",interest);
                        temp.set("payDate",ordmast.get("payDate"));
                        System.out.println("insert TempFile");
                        temp.insert();
                     }
                  }else if(indmast.equal(dmmast.get("policyNo"))){
                     // indDue is computed before the "#" status test, so getDueInd repositions
                     // dmcredit even for policies that end up skipped.
                     String indDue = getDueInd(indmast.get("payPeriod"),indmast.get("policyNo"));
                     System.out.println("++++++++++++behind++++++++++"+ordmast.get("policyNo"));
                     System.out.println("++++++++++++behind++++++++++"+indDue);
                     getPeriod = getNextPeriodInd(indmast.get("payPeriod"));
                     System.out.println("=============policyStatus==============="+indmast.get("policyStatus1"));
                     System.out.println("=============getPeriod=================="+getPeriod);
                     if( indmast.get("policyStatus1").equals("#") ) { ok = dmmast.next(); continue; }
                     else{
                        System.out.println("look is");
                        if(checkFirst.equals("true")){
                           year = "1";
                           if(M.cmps(getPeriod.substring(0,6), DateInfo.nextYear(indmast.get("effectiveDate"), 1).substring(0,6)) >= 0){ ok = dmmast.next(); continue;}
                           if("ILK".indexOf(indmast.get("policyStatus1")) < 0){ System.out.println("continue policyStatus "+indmast.get("policyStatus1")); ok = dmmast.next(); continue;}
                        }else if(checkFirst.equals("false")){
                           year = "2";
                           if(M.cmps(getPeriod.substring(0,6), DateInfo.nextYear(indmast.get("effectiveDate"), 1).substring(0,6)) < 0){ ok = dmmast.next(); continue; }
                           if("IJRA".indexOf(indmast.get("policyStatus1")) < 0){ System.out.println("continue policyStatus "+indmast.get("policyStatus1")); ok = dmmast.next(); continue;}
                        }else if(checkFirst.equals("all")){
                           // As in searchData, "all" mode splits at one month after effectiveDate,
                           // while "true" and "false" split at one year.
                           if(M.cmps(getPeriod.substring(0,6), DateInfo.nextMonth(indmast.get("effectiveDate"), 1).substring(0,6)) < 0){
                              if("ILK".indexOf(indmast.get("policyStatus1")) < 0){ System.out.println("continue policyStatus "+indmast.get("policyStatus1")); ok = dmmast.next(); continue; }
                           }else if(M.cmps(getPeriod.substring(0,6), DateInfo.nextMonth(indmast.get("effectiveDate"), 1).substring(0,6)) >= 0){
                              if("IJRA".indexOf(indmast.get("policyStatus1")) < 0){ System.out.println("continue policyStatus "+indmast.get("policyStatus1")); ok = dmmast.next(); continue;}
                           }
                           if(M.cmps(getPeriod.substring(0,6), DateInfo.nextMonth(indmast.get("effectiveDate"), 1).substring(0,6)) < 0){ year = "1"; }
                           else if(M.cmps(getPeriod.substring(0,6), DateInfo.nextMonth(indmast.get("effectiveDate"), 1).substring(0,6)) >= 0){ year = "2"; }
                        }
                        System.out.println("============behind====Peroid============"+getPeriod);
                        System.out.println("+++++++++Pass DueDate++++++++++++++");
                        temp.set("dueDate",indDue);
                        temp.set("policyNo",indmast.get("policyNo"));
                        temp.set("planCode",indmast.get("planCode"));
                        temp.set("mode","0");
                        temp.set("channelCode",dmmast.get("channelCode"));
                        if(namef.equal(indmast.get("nameID"))){
                           if(person.equal(namef.get("personID"))){
                              if(M.cmps("TL",person.get("referenceID").substring(0,2)) != 0){
                                 temp.set("idNo",person.get("referenceID"));
                              }else{
                                 temp.set("idNo",M.clears('0',13));
                              }
                           }else{
                              temp.set("idNo",M.clears('0',13));
                           }
                        }else{
                           temp.set("idNo",M.clears('0',13));
                        }
                        // The premium is fetched with indDue and written before the window and
                        // bank tests. It is never checked for zero here.
                        String prem =  calPa(indmast.get("policyNo"),indDue) ;
                        System.out.println("prem : "+prem);
                        temp.set("monthPremium",M.setlen(prem,9));
                        temp.set("yearPremium",calLifePremium(M.setlen(prem,9),"0"));
                        // A plan-"1" policy with no card record falls through to the plain indDue
                        // window in the last branch.
                        if(plan.equals("1") && dmcredit.equal(indmast.get("policyNo"))){
                           if(M.cmps(indDue.substring(0,6)+(dmcredit.get("requestDate")).substring(2,4),startDate) < 0 || M.cmps(indDue.substring(0,6)+(dmcredit.get("requestDate")).substring(2,4),endDate) > 0){ ok = dmmast.next(); continue; }
                           temp.set("creditNo",dmcredit.get("creditNo"));
                           temp.set("expiryDate",dmcredit.get("expiryDate"));
                           temp.set("bankCode",M.clears('0',3));
                        }else if(plan.equals("3") && dmacc.equal(indmast.get("policyNo"))){
                           if(M.cmps(indDue,startDate) < 0 || M.cmps(indDue,endDate) > 0){ ok = dmmast.next(); continue; }
                           if(!dmacc.get("bankCode").equals(bankCode) && !bankCode.equals("all")){ ok = dmmast.next(); continue; }
                           temp.set("creditNo",dmacc.get("accountNo"));
                           temp.set("bankCode",dmacc.get("bankCode"));
                           temp.set("expiryDate",M.clears('0',4));
                        }else{
                           if(M.cmps(indDue,startDate) < 0 || M.cmps(indDue,endDate) > 0){ ok = dmmast.next(); continue; }
                           temp.set("creditNo",M.clears('0',16));
                           temp.set("bankCode",M.clears('0',3));
                           temp.set("expiryDate",M.clears('0',4));
                        }
                        PublicRte.setRemote(remote);
                        Object obj = new Object[] { "searchreceipt","rte.search.receipt.SearchPaymentInSpecifyTime", new String[] { "I", indmast.get("policyNo"), "999" } };
                        RemoteTask task = new RemoteTask("blcunderwrite");
                        Result rs = task.exec("rte.ForwardRequest",obj);
                        System.out.println("-----------behind------------     "+rs.status());
                        if (rs.status() == 0) {
                           Vector vd = (Vector) rs.value();
                           Vector v = (Vector)vd.elementAt(0);
                           System.out.println("++++++++++++++++++++++++"+dmmast.get("approveDate"));
                           System.out.println("------------------searchReceipt chk----------------"+v.size());
                           Rirctrlyymm rdp = new Rirctrlyymm();
                           if(v.size() != 0) {
                              String totalPre;
                              totalPre = M.clears('0',10);
                              for(int i=0;i<v.size();i++){
                                 rdp.putBytes((byte[])v.elementAt(i));
                                 System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++"+rdp.get("premium"));
                                 totalPre = M.addnum(totalPre,rdp.get("premium"));
                              }
                              System.out.println("++++++++++++++++++++ sum +++++++++++++++++++++++++++++++"+totalPre);
                              temp.set("realPremium",totalPre);
                              temp.set("period",M.itoc(v.size()));
                           }else{
                              temp.set("realPremium",M.clears('0',10));
                              temp.set("period",M.clears('0',2));
                           }
                        }else{
                           temp.set("realPremium",M.clears('0',10));
                           temp.set("period",M.clears('0',2));
                        }
                        // planType defaults to a single zero when dmapplication has no record for
                        // this policy.
                        dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
                        dmphone = CFile.opens("dmphone"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
                        dmapp.start(1);
                        if(dmapp.equal(indmast.get("policyNo"))){
                           temp.set("planType",dmapp.get("planType"));
                        }else{
                           temp.set("planType",M.clears('0',1));
                        }
                        if(tele.equal(indmast.get("contactAddressID")+"T1") ){
                           temp.set("homePhone",tele.get("phoneNo"));
                        }else{
                           temp.set("homePhone",M.clears('0',10));
                        }
                        if(tele.equal(indmast.get("contactAddressID")+"M1")){
                           temp.set("mobilePhone",tele.get("phoneNo"));
                        }else{
                           temp.set("mobilePhone",M.clears('0',10));
                        }
                        temp.set("approveDate",dmmast.get("approveDate"));
                        temp.set("day",dmmast.get("approveDate").substring(6,8) + dmmast.get("approveDate").substring(0,4) + dmmast.get("approveDate").substring(4,6));
                        String remark = dmmast.get("remark").trim() + DateInfo.formatDate(1,indmast.get("payDate")) + " " + StatusPolicy.statusDesc(indmast.get("policyStatus1"));
                        if(remark.trim().length() > 112){
                           temp.set("remark",remark.substring(0,112));
                        }else{
                           temp.set("remark",remark);
                        }
                        temp.set("year",year);
                        String interest = "0";
                        if(dmdebit.equal(indmast.get("policyNo") + indmast.get("payPeriod") ) ){
                           interest = dmdebit.get("interest");
                        }
                        temp.set("interest",interest);
                        temp.set("payDate",indmast.get("payDate"));
                        System.out.println("insert TempFile");
                        // Inserts the indmast-based row once every column has been set on this
                        // path.
                        temp.insert();
                     }
                  }
               }
            }
         }
         ok = dmmast.next();
      }
   }
   
   /**
    * Turns a per-installment premium into a yearly one. Mode "0" multiplies by 12, "4" by 4 and
    * "2" by 2, and any other mode returns the premium unchanged. A monthly 1500 with mode "0"
    * gives 18000. The third argument to M.multiply is 0 in every case.
    */
   private String calLifePremium(String premium,String mode){
      if(mode.equals("0")){
         return M.multiply(premium,"12",0);
      }else if(mode.equals("4")){
         return M.multiply(premium,"4",0);
      }else if(mode.equals("2")){
         return M.multiply(premium,"2",0);
      }
      return premium;
   }
   
   /**
    * Returns whatever DMUtility.getMasterPremium gives for the policy and period. The initial "0"
    * is always overwritten, and exceptions from the lookup propagate to the caller.
    */
   public String calPa(String policyNo, String payPeriod) throws Exception {
      String premium = "0";
      premium = DMUtility.getMasterPremium(policyNo, payPeriod);
      return premium ;
   }
   
   /**
    * Moves the year-month at the start of payPeriod forward by one. Month "05" becomes "06", and
    * month "12" becomes "13", which is rolled to "01" with the year incremented. The day is
    * characters three and four of the card record's requestDate when dmcredit has the policy, else
    * "01". The dmcredit lookup moves that shared cursor.
    */
   public String getDueInd(String payPeriod, String policyNo){
      String day = "01";
      String year = payPeriod.substring(0,4);
      String period = payPeriod.substring(4,6);
      period = M.inc(period);
      if(M.cmps(period,"12") > 0){
         period = "01";
         year = M.inc(year);
      }
      if(dmcredit.equal(policyNo)){
         day = dmcredit.get("requestDate").substring(2,4);
      }
      return (year + period + day);
   }
   
   /**
    * Applies the same one-month step and year rollover as getDueInd but returns only the
    * six-character year and month, with no day and no file lookup.
    */
   public String getNextPeriodInd(String payPeriod){
      String year = payPeriod.substring(0,4);
      String period = payPeriod.substring(4,6);
      period = M.inc(period);
      if(M.cmps(period,"12") > 0){
         period = "01";
         year = M.inc(year);
      }
      return (year + period );
   }
}
