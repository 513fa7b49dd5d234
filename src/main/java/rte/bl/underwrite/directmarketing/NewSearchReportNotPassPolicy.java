/*
 * Builds a report of direct-marketing policies by walking dmmaster records for one channel and
 * writing each record that passes the filters into a temporary file. The filters cover the
 * policy-number prefix, pay status, policy year, policy status, payment type and due or pay-status
 * date. Each kept record is filled from the ordinary (ordmast) or industrial (indmast) master, the
 * name/person files, card, account and debit files, per-prefix application and phone files, a
 * remote premium lookup and a remote receipt search. makeReport picks the single-month or
 * date-range search by arg[4], then copies the temp file to the report file and records the report
 * status. The constructor must run first so the shared Mrecord handles are open before any search
 * uses them.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.receipt.Rcirctrlyymm;
import layout.receipt.Rcorctrlyymm;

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

public class  NewSearchReportNotPassPolicy implements UnwRpt {
   /**
    * Record handles shared by both searches; dmapp and dmphone are reopened for every kept record
    * because their file names depend on the record's referenceNo.
    */
   Mrecord dmapp,dmmast,ordmast,indmast,person,name,dmcredit,dmphone,dmacc,dmdebit;
   TempMasicFile temp;
   /**
    * Field names of the temp record, paired by index with tlen below: 22 names and 22 lengths, so
    * adding a field means adding to both arrays in the same position.
    */
   String[] tfield = {
      "policyNo","approveDate","planType","mode","monthPremium","yearPremium","realPremium","period","day","remark","idNo","dueDate","planCode","creditNo",
      "homePhone","mobilePhone","expiryDate","bankCode","channelCode","year","interest","payDate"
   };
   /**
    * Widths per field; remark is 200 wide, which is why the remark text is cut to 200 characters
    * before it is stored.
    */
   int[]    tlen   = {8,8,1,1,10,10,10,3,8,200,13,8,4,20,30,30,4,3,3,1,9,8};
   /**
    * Passed to PublicRte.setRemote before every receipt search; nothing in this class changes it
    * from false.
    */
   boolean remote=false;
   /**
    * Opens every fixed master and cunderwrite file once; dmapp and dmphone are not opened here
    * because their names are built per record from referenceNo.
    */
   public NewSearchReportNotPassPolicy() throws Exception {
   	ordmast = CFile.opens("ordmast@mstpolicy");
   	indmast = CFile.opens("indmast@mstpolicy");
   	dmmast = CFile.opens("dmmaster@cunderwrite");
   	person = CFile.opens("person@mstperson");
   	name = CFile.opens("name@mstperson");
   	dmcredit = CFile.opens("dmcreditcard@cunderwrite");
   	dmacc = CFile.opens("dmaccpremium@cunderwrite");
   	dmdebit = CFile.opens("dmdirectdebit@cunderwrite");
   }
   /**
    * arg[0] is the application server and arg[1] the output file name. arg[4] does double duty:
    * when it equals "1" it is the type of the six-argument single-month search, otherwise it is
    * the end of the date range and the nine-argument search reads type from arg[5].
    */
   @Override
   public void makeReport(String[] arg) throws Exception {
      String appserv = arg[0];
      String filename = arg[1];
      System.out.println("before into startSearch process");
      System.out.println("args "+arg[2]);
      System.out.println("args4 "+arg[4]);
      // Only type "1" takes the single-month path here, so the month search with any other type is
      // never reached through makeReport.
      if(M.cmps(arg[4],"1")==0){
	      startSearch(arg[2],arg[3],arg[4],arg[5],arg[6],arg[7]);
      }else{
      	 startSearch(arg[2],arg[3],arg[4],arg[5],arg[6],arg[7],arg[8],arg[9],arg[10]);
      }
      System.out.println("End startSearch process! ");
      // Runs only after the search has filled temp; the status row written next (value 1) follows
      // the copy, so a failed copy throws before the status is recorded.
      RteRpt.recToTemp(temp,filename);
      System.out.println("write record --> complete");
      RteRpt.insertReportStatus(appserv,filename,1);
      System.out.println("write status report --> complete");
      // Closes the temp file that startSearch created; temp is null until one of the startSearch
      // overloads has run.
      temp.close();
   }
   /**
    * Creates a fresh temp file for this run, then fills it. The key on day, approveDate and
    * policyNo must be declared before buildTemp.
    */
   private void startSearch(String channel,String period,String type,String policy,String plan,String first) throws Exception {
      temp = new TempMasicFile("dmapp",tfield,tlen);
      // The two false flags differ from the second key in the range overload, whose first flag is
      // true.
      temp.keyField(false,false,new String[] { "day","approveDate","policyNo" });
      temp.buildTemp();
      searchData(channel,period,type,policy,plan,first);
      System.out.println(" temp size = "+temp.fileSize());
   }
   /**
    * Same as the single-month setup, but the range version also declares a second key on
    * channelCode and year.
    */
   private void startSearch(String channel,String period1,String period2,String type,String policy,String plan,String first,
   																String bankCode,String planCode) throws Exception {
      temp = new TempMasicFile("dmapp",tfield,tlen);
      temp.keyField(false,false,new String[] { "day","approveDate","policyNo" });
      temp.keyField(true,false,new String[] { "channelCode","year" });
      temp.buildTemp();
      searchData(channel,period1,period2,type,policy,plan,first,bankCode,planCode);
      System.out.println(" temp size = "+temp.fileSize());
   }
   /**
    * Single-month search: yymm is a six-character year-month, type "1" selects records not paid
    * (payStatus other than P), any other type selects paid ones. policy is the two-character
    * prefix required on policyNo, plan the paymentType, and first is "true" for first-year or
    * anything else for later-year records.
    */
   public void searchData(String channel,String yymm,String type,String policy,String plan,String first) throws Exception {
   	System.out.println("+++++++++++Type++++++++++++++  "+type);
   	String getPeriod = "0000";
    boolean ok = false;
    String year = "0";
    // Channel 900 positions at the first key at or above "900" and the loop below never stops on
    // channel, so it runs to the end of dmmaster. Any other channel selects key 5 and stops once
    // channelCode changes.
    if(channel.equals("900")){
      ok = dmmast.equalGreat("900");
    }else{
      dmmast.start(5);
      ok = dmmast.equal(channel);
    }

	  while (ok && (channel.equals("900") ? true : dmmast.get("channelCode").equals(channel))) {
   	  // Records whose remark starts with "Free", or whose policyNo prefix differs from policy, are
   	  // skipped without touching the master files.
   	  if(dmmast.get("remark").startsWith("Free") || !dmmast.get("policyNo").substring(0,2).equals(policy)){
   	    ok = dmmast.next();
   	  }else{
   	  // For type "1", paid (P) records are dropped, and C records are kept only when their
   	  // payStatusDate month equals yymm. Other types keep only P records.
   	  if(type.equals("1")){
   	  	if(dmmast.get("payStatus").equals("P")){
   	  	  ok = dmmast.next();
   	  	  continue;
   	  	}
   	  	if(dmmast.get("payStatus").equals("C")&&!dmmast.get("payStatusDate").substring(0,6).equals(yymm)){
   	  	  ok = dmmast.next();
   	  	  continue;
   	  	}
   	  }else{
   	  	if(!dmmast.get("payStatus").equals("P")){
   	  	  ok = dmmast.next();
   	  	  continue;
   	  	}
   	  }
       // The policy is looked up in the ordinary master first; only when absent there is the
       // industrial master tried, and a policy found in neither is skipped.
       if(ordmast.equal(dmmast.get("policyNo"))){
   	   		System.out.println("++++++++++++behind++++++++++"+dmmast.get("policyNo"));
   	   		getPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode"));
   	      // Policy year for ordinary policies comes from Insure.nextPayPeriod: first="true" keeps
   	      // only next periods starting "01" and tags year 1, any other value keeps the rest and
   	      // tags year 2.
   	      if(first.equals("true")){
   	      	year = "1";
   	        if(!getPeriod.substring(0,2).equals("01")){
   	          ok = dmmast.next();
   	          continue;
   	        }
   	      }else{
   	      	year = "2";
   	        if(getPeriod.substring(0,2).equals("01")){
   	          ok = dmmast.next();
   	          continue;
   	        }
   	      }
   	      // Policies whose policyStatus1 is "#" are excluded in both branches.
   	      if(ordmast.get("policyStatus1").equals("#")){
   	          ok = dmmast.next();
   	          continue;
   	      }
   	      // For types other than "1" the record must match the requested paymentType and its
   	      // ordmast dueDate month must equal yymm.
   	      if(!type.equals("1")){
          if(!dmmast.get("paymentType").equals(plan)){
   	      	ok = dmmast.next();
   	      	continue;
   	      }else{
   	      	if(!ordmast.get("dueDate").substring(0,6).equals(yymm)){
   	      	    ok = dmmast.next();
          		continue;
          	}
   	      }
   	      }else{
		     		// Type "1" chooses which date to test. If the due month is before the
		     		// pay-status month, payStatusDate is used only when its month is yymm.
		     		// Otherwise dueDate is used when its month is yymm, else payStatusDate. The
		     		// net effect is that the record passes when either month equals yymm, e.g. due
		     		// 123405, status 123407, yymm 123407 chooses pd and passes.
		     		String dd = ordmast.get("dueDate");
		     		String pd = dmmast.get("payStatusDate");
            String dateChk = dd;
						if(M.cmps(dd.substring(0,6),pd.substring(0,6))<0){
						   if(M.cmps(yymm,pd.substring(0,6))==0) dateChk=pd;
						}else{
						   if(M.cmps(yymm,dd.substring(0,6))==0) dateChk=dd;
						   else									 dateChk=pd;
	 					 }
						System.out.println("+++++++payStatusDate : "+pd.substring(0,6));
						System.out.println("+++++++dateChk : "+dateChk.substring(0,6));
  					 	if(!dateChk.substring(0,6).equals(yymm)) {
						   System.out.println("*-------Date Error-------");
      					ok = dmmast.next();
      					continue;
  					 	}
      		}
          // Sort key built from approveDate as DDYYYYMM, e.g. "12345678" becomes "78"+"1234"+"56"
          // = "78123456", so rows order by day of month first.
          temp.set("day",dmmast.get("approveDate").substring(6,8)+dmmast.get("approveDate").substring(0,4)+dmmast.get("approveDate").substring(4,6));
          temp.set("policyNo",ordmast.get("policyNo"));
          temp.set("approveDate",dmmast.get("approveDate"));
          temp.set("planCode",ordmast.get("planCode"));
          temp.set("channelCode",dmmast.get("channelCode"));
          temp.set("remark",dmmast.get("remark").trim());
          // Type "0" appends the formatted payDate to the remark. The status description is then
          // appended and the result is cut to the 200-character field width.
          if(type.compareTo("0")==0){
   	        temp.set("remark",temp.get("remark").trim()+" "+DateInfo.formatDate(1,ordmast.get("payDate")));
   	      }
          /*********************************get remark*************************************************/
          String remark = temp.get("remark").trim()+ " "+StatusPolicy.statusDesc(ordmast.get("policyStatus1"));
          if(remark.trim().length()>200){
             temp.set("remark",remark.substring(0,200));
          }else{
             temp.set("remark",remark);
          }
          /********************************************************************************************/
   	      if(plan.equals("1")&&dmcredit.equal(ordmast.get("policyNo"))){
   	      	// Plan 1 with a dmcreditcard row takes card number, bank and expiry; plan 3 with a
   	      	// dmaccpremium row takes account number and bank with a zero expiry. Every other case
   	      	// is zero-filled (16, 3 and 4 zeros).
   	      	temp.set("creditNo",dmcredit.get("creditNo"));
   	      	temp.set("bankCode",dmcredit.get("bankCode"));
	        temp.set("expiryDate",dmcredit.get("expiryDate"));
   	      }else if(plan.equals("3")&&dmacc.equal(ordmast.get("policyNo"))){
   	        temp.set("creditNo",dmacc.get("accountNo"));
   	      	temp.set("bankCode",dmacc.get("bankCode"));
	        temp.set("expiryDate",M.clears('0',4));
   	      }else{
   	        temp.set("creditNo",M.clears('0',16));
   	      	temp.set("bankCode",M.clears('0',3));
	        temp.set("expiryDate",M.clears('0',4));
   	      }
   	      // idNo comes from nameID to personID to referenceID. A failed lookup or a referenceID
   	      // starting with "TL" stores 13 zeros instead.
   	      if(name.equal(ordmast.get("nameID"))) {
   	      	if(person.equal(name.get("personID"))){
   	      		if(M.cmps("TL",person.get("referenceID").substring(0,2))!=0){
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
   	      temp.set("dueDate",ordmast.get("dueDate"));
          // Application and phone files are chosen by the first four characters of referenceNo, so
          // each record may open a different pair.
          dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
          dmphone = CFile.opens("dmphone"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
          // If no application row matches the policy, planType keeps whatever the previous insert
          // left in temp, and the phone lookups below use the current dmapp position.
          dmapp.start(1);
		  
   	      if(dmapp.equal(ordmast.get("policyNo"))){
   	      	temp.set("planType",dmapp.get("planType"));
   	      }
          temp.set("mode",ordmast.get("mode"));
   	      // Home phone uses the H1 entry, falling back to O1, then 10 zeros. Mobile uses M1 or 10
   	      // zeros.
   	      if(dmphone.equal(dmapp.get("applicationNo")+"H1")){
   	      	temp.set("homePhone",dmphone.get("phoneNo"));
   	      }else if(dmphone.equal(dmapp.get("applicationNo")+"O1")){
   	      	temp.set("homePhone",dmphone.get("phoneNo"));
   	      }else{
   	      	temp.set("homePhone",M.clears('0',10));
   	      }
   	      if(dmphone.equal(dmapp.get("applicationNo")+"M1")){
   	        temp.set("mobilePhone",dmphone.get("phoneNo"));
   	      }else{
   	        temp.set("mobilePhone",M.clears('0',10));
   	      }
   	      // For prefix 90 the calPa result is passed through M.setlen(…, 9) before it is stored
   	      // and annualised. Other prefixes call calPa twice with the same arguments, once for each
   	      // field.
   	      if(policy.equals("90")){
   	        String prem = calPa(ordmast.get("policyNo"),ordmast.get("payPeriod"));
   	        temp.set("monthPremium",M.setlen(prem,9));//get month
   	        temp.set("yearPremium",calLifePremium(M.setlen(prem,9),ordmast.get("mode")));
   	      }else{
   	        temp.set("monthPremium",calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")));
   	        temp.set("yearPremium",calLifePremium(calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")),ordmast.get("mode")));
   	      }
   	      System.out.println("-----------before------------"+ordmast.get("policyNo")+"   "+ordmast.get("effectiveDate"));
   	      // Remote receipt search keyed by "O" and the policy number. The first element of the
   	      // returned Vector holds raw receipt records.
   	      PublicRte.setRemote(remote);
	      Object obj = new Object[] {"searchreceipt",
	             "rte.search.receipt.SearchPaymentInSpecifyTime",
	             new String[] { "O", ordmast.get("policyNo"), "999" }
	      };
	      RemoteTask task = new RemoteTask("blcunderwrite");
	      Result rs = task.exec("rte.ForwardRequest",obj);
	      System.out.println("-----------behind------------     "+rs.status());
	      // On success each receipt byte array is loaded into the ordinary receipt layout and its
	      // premium added to a ten-zero start. realPremium is the sum and period the count, e.g.
	      // two receipts of 500 and 700 give 1200 and 2. Failure or no receipts stores zeros.
	      if (rs.status() == 0) {
	      	Vector vd = (Vector) rs.value();
	      	Vector v = (Vector) vd.elementAt(0);
	      	Rcorctrlyymm rdp = new Rcorctrlyymm();
	      	if(v.size()!=0){
	      		String totalPre = M.clears('0',10);
	      		for (int i=0;i<v.size();i++){
	      		  rdp.putBytes((byte[])v.elementAt(i));
	      		  totalPre = M.addnum(totalPre,rdp.get("premium"));
	      		}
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
	      
          //Search dmdebit
	      temp.set("year",year);
	      
	      String interest = "0";
	      // Interest comes from dmdirectdebit keyed by policyNo followed by payPeriod, defaulting
	      // to "0" when no row matches.
	      if(dmdebit.equal(ordmast.get("policyNo")+ordmast.get("payPeriod"))){
	      	interest = dmdebit.get("interest");
	      }
	      temp.set("interest",interest);
	      temp.set("payDate",ordmast.get("payDate"));
	      // One temp row is inserted per kept record. Fields not set in this pass keep their
	      // previous values in temp.
	      temp.insert();
   	  }else if(indmast.equal(dmmast.get("policyNo"))){
   	  	  // Industrial policies have no dueDate field used here; getDueInd derives one from the
   	  	  // month after payPeriod and the card request day.
   	  	  String indDue = getDueInd(indmast.get("payPeriod"),indmast.get("policyNo"));
   	   		System.out.println("++++++++++++behind++++++++++"+dmmast.get("policyNo"));
   	   		getPeriod = getNextPeriodInd(indmast.get("payPeriod"));
   	      if(first.equals("true")){
   	        // Industrial policy year compares the next pay month with effectiveDate plus 12
   	        // months. first="true" keeps months before that point and any other value keeps those
   	        // at or after it.
   	        if(M.cmps(getPeriod.substring(0,6),DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6))>=0){
   	          ok = dmmast.next();
   	          continue;
   	        }
   	      }else{
   	        if(M.cmps(getPeriod.substring(0,6),DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6))<0){
   	          ok = dmmast.next();
   	          continue;
   	        }
   	      }
   	      if(indmast.get("policyStatus1").equals("#")){
   	          ok = dmmast.next();
   	          continue;
   	      }
   	      if(!type.equals("1")){
          if(!dmmast.get("paymentType").equals(plan)){
   	      	ok = dmmast.next();
   	      	continue;
   	      }else{
	        // Non-"1" types require the derived industrial due month to equal yymm.
	        if(indDue.substring(0,6).compareTo(yymm)!=0){
   	      	    ok = dmmast.next();
           		continue;
          	}	
   	      }
   	      }else{
		     		String dd = indDue;
		     		String pd = dmmast.get("payStatusDate");
            String dateChk = dd;
						// Unlike the ordinary branch, when the due month is not before the
						// pay-status month only the due date is tested.
						if(M.cmps(dd.substring(0,6),pd.substring(0,6))<0){
						   if(M.cmps(yymm,pd.substring(0,6))==0) dateChk=pd;
						}else{
						   dateChk = dd;
	 					 }
  					 	if(!dateChk.substring(0,6).equals(yymm)) {
						   System.out.println("*-------Date Error-------");
      					ok = dmmast.next();
      					continue;
  					} 
	      		}
          temp.set("day",dmmast.get("approveDate").substring(6,8)+dmmast.get("approveDate").substring(0,4)+dmmast.get("approveDate").substring(4,6));
          temp.set("policyNo",indmast.get("policyNo"));
          temp.set("approveDate",dmmast.get("approveDate"));
          temp.set("planCode",indmast.get("planCode"));
          temp.set("channelCode",dmmast.get("channelCode"));
          temp.set("remark",dmmast.get("remark").trim());
          if(type.compareTo("0")==0){
   	        temp.set("remark",temp.get("remark").trim()+" "+DateInfo.formatDate(1,indmast.get("payDate")));
   	      }
          /*********************************get remark*************************************************/
          String remark = temp.get("remark").trim()+ " "+StatusPolicy.statusDesc(indmast.get("policyStatus1"));
          if(remark.trim().length()>200){
             temp.set("remark",remark.substring(0,200));
          }else{
             temp.set("remark",remark);
          }
          /*********************************get remark*************************************************/
   	      if(plan.equals("1")&&dmcredit.equal(indmast.get("policyNo"))){
   	      	temp.set("creditNo",dmcredit.get("creditNo"));
   	      	temp.set("bankCode",dmcredit.get("bankCode"));
	        temp.set("expiryDate",dmcredit.get("expiryDate"));
   	      }else if(plan.equals("3")&&dmacc.equal(indmast.get("policyNo"))){
   	        temp.set("creditNo",dmacc.get("accountNo"));
   	      	temp.set("bankCode",dmacc.get("bankCode"));
	        temp.set("expiryDate",M.clears('0',4));
   	      }else{
   	        temp.set("creditNo",M.clears('0',16));
   	      	temp.set("bankCode",M.clears('0',3));
	        temp.set("expiryDate",M.clears('0',4));
   	      }
   	      if(name.equal(indmast.get("nameID"))) {
   	      	if(person.equal(name.get("personID"))){
   	      		if(M.cmps("TL",person.get("referenceID").substring(0,2))!=0){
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
   	      // The derived due date is stored, not a master field, so dueDate here depends on
   	      // dmcreditcard's requestDate.
   	      temp.set("dueDate",indDue);//make dueDate
          dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
          dmphone = CFile.opens("dmphone"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
          dmapp.start(1);
   	      if(dmapp.equal(indmast.get("policyNo"))){
   	      	temp.set("planType",dmapp.get("planType"));
   	      }
          // Industrial rows always carry mode "0", and the yearly premium below is annualised with
          // mode "0" (times 12).
          temp.set("mode","0");
   	      if(dmphone.equal(dmapp.get("applicationNo")+"H1")){
   	      	temp.set("homePhone",dmphone.get("phoneNo"));
   	      }else if(dmphone.equal(dmapp.get("applicationNo")+"O1")){
   	      	temp.set("homePhone",dmphone.get("phoneNo"));
   	      }else{
   	      	temp.set("homePhone",M.clears('0',10));
   	      }
   	      if(dmphone.equal(dmapp.get("applicationNo")+"M1")){
   	        temp.set("mobilePhone",dmphone.get("phoneNo"));
   	      }else{
   	        temp.set("mobilePhone",M.clears('0',10));
   	      }
   	      // For prefix 92 the premium is looked up with the derived due date instead of payPeriod.
   	      if(policy.equals("92")){
   	        String prem = calPa(indmast.get("policyNo"),indDue);
   	        temp.set("monthPremium",M.setlen(prem,9));//get month
   	        temp.set("yearPremium",calLifePremium(M.setlen(prem,9),"0"));// Mode = 0
   	      }else{
   	        temp.set("monthPremium",calPa(indmast.get("policyNo"),indmast.get("payPeriod")));
   	        temp.set("yearPremium",calLifePremium(calPa(indmast.get("policyNo"),indmast.get("payPeriod")),"0"));// Mode = 0
   	      } 

   	      System.out.println("-----------before------------"+indmast.get("policyNo")+"   "+indmast.get("effectiveDate"));
   	      // Same receipt search as the ordinary branch but with "I" and the industrial receipt
   	      // layout.
   	      PublicRte.setRemote(remote);
	      Object obj = new Object[] {"searchreceipt",
	             "rte.search.receipt.SearchPaymentInSpecifyTime",
	             new String[] { "I", indmast.get("policyNo"), "999" }
	      };
	      RemoteTask task = new RemoteTask("blcunderwrite");
	      Result rs = task.exec("rte.ForwardRequest",obj);
	      System.out.println("-----------behind------------     "+rs.status());
	      if (rs.status() == 0) {
	      	Vector vd = (Vector) rs.value();
	      	Vector v = (Vector) vd.elementAt(0);
	      	Rcirctrlyymm rdp = new Rcirctrlyymm();
	      	if(v.size()!=0){
	      		String totalPre = M.clears('0',10);
	      		for (int i=0;i<v.size();i++){
	      		  rdp.putBytes((byte[])v.elementAt(i));
	      		  totalPre = M.addnum(totalPre,rdp.get("premium"));
	      		}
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
	      
          //Search dmdebit
	      temp.set("year",year);
	      
	      String interest = "0";
	      if(dmdebit.equal(indmast.get("policyNo")+indmast.get("payPeriod"))){
	      	interest = dmdebit.get("interest");
	      }
	      temp.set("interest",interest);
	      temp.set("payDate",indmast.get("payDate"));
	      temp.insert();
   	  }
	      // Reached for every record that either ran one of the master branches or matched neither
	      // master. Skipped records advance in their own continue paths.
	      ok = dmmast.next();
   	  } 
   	  } 
	// Walks the finished temp file only to print each dueDate; it does not change the rows.
	for(boolean flag=temp.first();flag;flag=temp.next()){
	 	System.out.println("dueDate : "+temp.get("dueDate"));
	}
   }
   /**
    * Range search: start and end are compared as strings against dueDate and payStatusDate.
    * Compared with the month search it adds the planCode and bankCode filters, "all" options for
    * first, and per-year status sets.
    */
   public void searchData(String channel,String start,String end,String type,String policy,String plan,String first,
                          String bankCode,String planCode) throws Exception {
   	System.out.println("+++++++++++Type++++++++++++++  "+type);
   	System.out.println("bankCode : "+bankCode+", planCode : "+planCode);
   	String getPeriod = "0000";
    String year = "0";
    boolean ok = false;
    if(channel.equals("900")){
      ok = dmmast.equalGreat("900");
    }else{
      dmmast.start(5);
      ok = dmmast.equal(channel);
    }

	  while (ok && (channel.equals("900") ? true : dmmast.get("channelCode").equals(channel))) {
   	  if(dmmast.get("remark").startsWith("Free") || !dmmast.get("policyNo").substring(0,2).equals(policy)){
   	    ok = dmmast.next();
   	  }else{
   	  // Type "1" here only drops P records; there is no C-month check as in the single-month
   	  // search.
   	  if(type.equals("1")){
   	  	if(dmmast.get("payStatus").equals("P")){
   	  	  ok = dmmast.next();
   	  	  continue;
   	  	}
   	  }else{
   	  	if(!dmmast.get("payStatus").equals("P")){
   	  	  ok = dmmast.next();
   	  	  continue;
   	  	}
   	  }
   	  // planCode "all" disables the dmmaster planCode filter.
   	  if(!planCode.equals("all")){
   	    if(!dmmast.get("planCode").equals(planCode)){
   	      ok = dmmast.next();
   	      continue;
   	    }
   	  }
       if(ordmast.equal(dmmast.get("policyNo"))){
   	   		System.out.println("++++++++++++behind++++++++++"+dmmast.get("policyNo"));
   	   		getPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode"));
   	      // first="true" keeps next periods starting "01" whose policyStatus1 is one of I, L or K.
   	      // "false" keeps the others whose status is one of I, J, R or A. A status string longer
   	      // than one character may still match by indexOf as a substring.
   	      if(first.equals("true")){
   	      	year = "1";
   	        if(!getPeriod.substring(0,2).equals("01")){
   	          ok = dmmast.next();
   	          continue;
   	        }
            if("ILK".indexOf(ordmast.get("policyStatus1"))<0){
              System.out.println("continue policyStatus "+ordmast.get("policyStatus1"));
              ok = dmmast.next();
              continue;
            }
   	      }else if(first.equals("false")){
   	      	year = "2";
   	        if(getPeriod.substring(0,2).equals("01")){
   	          ok = dmmast.next();
   	          continue;
   	        }
   	        if("IJRA".indexOf(ordmast.get("policyStatus1"))<0){
              System.out.println("continue policyStatus "+ordmast.get("policyStatus1"));
              ok = dmmast.next();
              continue;
   	        }
   	      }else if(first.equals("all")){
   	        if(getPeriod.substring(0,2).equals("01")){
   	        	if("ILK".indexOf(ordmast.get("policyStatus1"))<0){
	              System.out.println("continue policyStatus "+ordmast.get("policyStatus1"));
	              ok = dmmast.next();
	              continue;
	            }
   	        }else{
   	        	if("IJRA".indexOf(ordmast.get("policyStatus1"))<0){
	              System.out.println("continue policyStatus "+ordmast.get("policyStatus1"));
	              ok = dmmast.next();
	              continue;
	            }
   	        }
   	        if(getPeriod.substring(0,2).equals("01")) year = "1";
   	        else									  year = "2";
   	      }
   	      if(ordmast.get("policyStatus1").equals("#")){
   	          ok = dmmast.next();
   	          continue;
   	      }
   	      if(!type.equals("1")){
          if(!dmmast.get("paymentType").equals(plan)){
   	      	ok = dmmast.next();
   	      	continue;
   	      }else{
   	      	// Both bounds are exclusive: a dueDate equal to start or to end is dropped.
   	      	if(       ordmast.get("dueDate").compareTo(start)<=0
		   	      		||ordmast.get("dueDate").compareTo(end)>=0) {
   	      		ok = dmmast.next();
          		continue;
          	}
   	      }
   	      }else{
		     		String dd = ordmast.get("dueDate");
		     		String pd = dmmast.get("payStatusDate");
	 					 String dateChk = dd;
						 // When the due month is before the pay-status month, payStatusDate is
						 // used if it lies within start..end inclusive. Otherwise mode "0" always
						 // uses the due date, and other modes use it when inside the range, else
						 // payStatusDate. The exclusive check that follows still drops a date
						 // equal to either bound.
						 if(M.cmps(dd.substring(0,6),pd.substring(0,6))<0){
						 	if(pd.compareTo(start)>=0&&pd.compareTo(end)<=0) dateChk=pd;
						 }else{
						 	if(ordmast.get("mode").equals("0")) dateChk=dd;
						 	else{
						 		if(        dd.compareTo(start)>=0
						 				&&dd.compareTo(end)<=0) dateChk=dd;
						 		else 									dateChk=pd;
						 	}
	 					 }
	 					if(dateChk.compareTo(start)<=0||dateChk.compareTo(end)>=0) {
						   System.out.println("*-------Date Error-------");
      					ok = dmmast.next();
      					continue;
  					 	}
	      		}
		      	// Only plan 3 policies with a dmaccpremium row are filtered by bank; bankCode
		      	// "all" keeps every bank.
		      	if(plan.equals("3")&&dmacc.equal(ordmast.get("policyNo"))){
		      		if(!dmacc.get("bankCode").equals(bankCode)&&!bankCode.equals("all")){
		      			ok = dmmast.next();
      					continue;
		      		}
		      	}         
          temp.set("day",dmmast.get("approveDate").substring(6,8)+dmmast.get("approveDate").substring(0,4)+dmmast.get("approveDate").substring(4,6));
          temp.set("policyNo",ordmast.get("policyNo"));
          temp.set("approveDate",dmmast.get("approveDate"));
          temp.set("planCode",ordmast.get("planCode"));
          temp.set("channelCode",dmmast.get("channelCode"));
          temp.set("remark",dmmast.get("remark").trim());
          if(type.compareTo("0")==0){
   	        temp.set("remark",temp.get("remark").trim()+" "+DateInfo.formatDate(1,ordmast.get("payDate")));
   	      }
          /*********************************get remark*************************************************/
          String remark = temp.get("remark").trim()+ " "+StatusPolicy.statusDesc(ordmast.get("policyStatus1"));
          if(remark.trim().length()>200){
             temp.set("remark",remark.substring(0,200));
          }else{
             temp.set("remark",remark);
          }
          /********************************************************************************************/
   	      if(plan.equals("1")&&dmcredit.equal(ordmast.get("policyNo"))){
   	      	temp.set("creditNo",dmcredit.get("creditNo"));
   	      	temp.set("bankCode",dmcredit.get("bankCode"));
	        temp.set("expiryDate",dmcredit.get("expiryDate"));
   	      }else if(plan.equals("3")&&dmacc.equal(ordmast.get("policyNo"))){
   	        temp.set("creditNo",dmacc.get("accountNo"));
   	      	temp.set("bankCode",dmacc.get("bankCode"));
	        temp.set("expiryDate",M.clears('0',4));
   	      }else{
   	        temp.set("creditNo",M.clears('0',16));
   	      	temp.set("bankCode",M.clears('0',3));
	        temp.set("expiryDate",M.clears('0',4));
   	      }
   	      if(name.equal(ordmast.get("nameID"))) {
   	      	if(person.equal(name.get("personID"))){
   	      		if(M.cmps("TL",person.get("referenceID").substring(0,2))!=0){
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
   	      temp.set("dueDate",ordmast.get("dueDate"));
          dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
          dmphone = CFile.opens("dmphone"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
          dmapp.start(1);
   	      if(dmapp.equal(ordmast.get("policyNo"))){
   	      	System.out.println("9999999999999999  "+dmapp.get("planType"));
   	      	temp.set("planType",dmapp.get("planType"));
   	      }
          temp.set("mode",ordmast.get("mode"));
   	      if(dmphone.equal(dmapp.get("applicationNo")+"H1")){
   	      	temp.set("homePhone",dmphone.get("phoneNo"));
   	      }else if(dmphone.equal(dmapp.get("applicationNo")+"O1")){
   	      	temp.set("homePhone",dmphone.get("phoneNo"));
   	      }else{
   	      	temp.set("homePhone",M.clears('0',10));
   	      }
   	      if(dmphone.equal(dmapp.get("applicationNo")+"M1")){
   	        temp.set("mobilePhone",dmphone.get("phoneNo"));
   	      }else{
   	        temp.set("mobilePhone",M.clears('0',10));
   	      }
   	      if(policy.equals("90")){
   	        String prem = calPa(ordmast.get("policyNo"),ordmast.get("payPeriod"));
   	        temp.set("monthPremium",M.setlen(prem,9));//get month
   	        temp.set("yearPremium",calLifePremium(M.setlen(prem,9),ordmast.get("mode")));
   	      }else{
   	        temp.set("monthPremium",calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")));
   	        temp.set("yearPremium",calLifePremium(calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")),ordmast.get("mode")));
   	      }
   	      System.out.println("-----------before------------"+ordmast.get("policyNo")+"   "+ordmast.get("effectiveDate"));
   	      PublicRte.setRemote(remote);
	      Object obj = new Object[] {"searchreceipt",
	             "rte.search.receipt.SearchPaymentInSpecifyTime",
	             new String[] { "O", ordmast.get("policyNo"), "999" }
	      };
	      RemoteTask task = new RemoteTask("blcunderwrite");
	      Result rs = task.exec("rte.ForwardRequest",obj);
	      System.out.println("-----------behind------------     "+rs.status());
	      if (rs.status() == 0) {
	      	Vector vd = (Vector) rs.value();
	      	Vector v = (Vector) vd.elementAt(0);
	      	System.out.println("------------------searchReceipt chk----------------"+v.size());
	      	// Same receipt totalling as the single-month search, with the ordinary receipt layout.
	      	Rcorctrlyymm rdp = new Rcorctrlyymm();
	      	if(v.size()!=0){
	      		String totalPre = M.clears('0',10);
	      		for (int i=0;i<v.size();i++){
	      		  rdp.putBytes((byte[])v.elementAt(i));
	      		  totalPre = M.addnum(totalPre,rdp.get("premium"));
	      		}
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
	      
          //Search dmdebit
	      temp.set("year",year);
	      
	      String interest = "0";
	      if(dmdebit.equal(ordmast.get("policyNo")+ordmast.get("payPeriod"))){
	      	interest = dmdebit.get("interest");
	      }
	      temp.set("interest",interest);
	      temp.set("payDate",ordmast.get("payDate"));
	      temp.insert();
   	  }else if(indmast.equal(dmmast.get("policyNo"))){
   	  	  String indDue = getDueInd(indmast.get("payPeriod"),indmast.get("policyNo"));
   	   		System.out.println("++++++++++++behind++++++++++"+dmmast.get("policyNo"));
   	   		getPeriod = getNextPeriodInd(indmast.get("payPeriod"));
   	      // Industrial year rule: the next pay month before effectiveDate plus 12 months counts as
   	      // year 1 and requires status I, L or K. At or after that point it counts as year 2 and
   	      // requires I, J, R or A.
   	      if(first.equals("true")){
   	      	year = "1";
   	        if(            M.cmps(getPeriod.substring(0,6),
   	                              DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6))>=0){
   	          ok = dmmast.next();
   	          continue;
   	        }
            if("ILK".indexOf(indmast.get("policyStatus1"))<0){
              System.out.println("continue policyStatus "+indmast.get("policyStatus1"));
              ok = dmmast.next();
              continue;
            }
   	      }else if(first.equals("false")){
   	      	year = "2";
   	      	if( M.cmps(getPeriod.substring(0,6),
                       		 DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6))<0){
   	          ok = dmmast.next();
   	          continue;
   	        }
   	        if("IJRA".indexOf(indmast.get("policyStatus1"))<0){
              System.out.println("continue policyStatus "+indmast.get("policyStatus1"));
              ok = dmmast.next();
              continue;
   	        }
   	      }else if(first.equals("all")){
   	        // With "all" the status set depends on which side of the 12-month point the next
   	        // period falls, and the year tag is set to match.
   	        if( M.cmps(getPeriod.substring(0,6),
                       		 DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6))<0){
                if("ILK".indexOf(indmast.get("policyStatus1"))<0){
                  System.out.println("continue policyStatus "+indmast.get("policyStatus1"));
                  ok = dmmast.next();
                  continue;
                }
            }else if( M.cmps(getPeriod.substring(0,6),
                       		 DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6))>=0){
   	        if("IJRA".indexOf(indmast.get("policyStatus1"))<0){
              System.out.println("continue policyStatus "+indmast.get("policyStatus1"));
              ok = dmmast.next();
              continue;
   	        }
   	        }
   	        if( M.cmps(getPeriod.substring(0,6),
                       		 DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6))<0) {
   	        	year = "1";
   	        }else if(M.cmps( getPeriod.substring(0,6),
                       		 DateInfo.nextMonth(indmast.get("effectiveDate"),12).substring(0,6))>=0){
   	          year = "2";
   	        }
   	      }
   	      if(indmast.get("policyStatus1").equals("#")){
   	          ok = dmmast.next();
   	          continue;
   	      }
   	      if(!type.equals("1")){
          if(!dmmast.get("paymentType").equals(plan)){
   	      	ok = dmmast.next();
   	      	continue;
   	      }else{
   	      	// Exclusive range test on the derived industrial due date, as in the ordinary branch.
   	      	if(       indDue.compareTo(start)<=0
		   	      		||indDue.compareTo(end)>=0) {
   	      		ok = dmmast.next();
          		continue;
          	}
   	      }
   	      }else{
		     		String dd = indDue;
		     		String pd = dmmast.get("payStatusDate");
	 					 String dateChk = dd;
						 // The due date is used unless it falls in an earlier month than
						 // payStatusDate and payStatusDate is within the inclusive range.
						 if(M.cmps(dd.substring(0,6),pd.substring(0,6))<0){
						 	if(pd.compareTo(start)>=0&&pd.compareTo(end)<=0) dateChk=pd;
						 }else{
						 	dateChk=dd;
	 					 }
	 					if(dateChk.compareTo(start)<=0||dateChk.compareTo(end)>=0) {
						   System.out.println("*-------Date Error-------");
      					ok = dmmast.next();
      					continue;
  					 	}
	      		}
		      	// Same plan 3 bank filter as the ordinary branch, checked before any temp field is
		      	// written.
		      	if(plan.equals("3")&&dmacc.equal(indmast.get("policyNo"))){
		      		if(!dmacc.get("bankCode").equals(bankCode)&&!bankCode.equals("all")){
		      			ok = dmmast.next();
      					continue;
		      		}
		      	}         
          temp.set("day",dmmast.get("approveDate").substring(6,8)+dmmast.get("approveDate").substring(0,4)+dmmast.get("approveDate").substring(4,6));
          temp.set("policyNo",indmast.get("policyNo"));
          temp.set("approveDate",dmmast.get("approveDate"));
          temp.set("planCode",indmast.get("planCode"));
          temp.set("channelCode",dmmast.get("channelCode"));
          temp.set("remark",dmmast.get("remark").trim());
          if(type.compareTo("0")==0){
   	        temp.set("remark",temp.get("remark").trim()+" "+DateInfo.formatDate(1,indmast.get("payDate")));
   	      }
          /*********************************get remark*************************************************/
          String remark = temp.get("remark").trim()+ " "+StatusPolicy.statusDesc(indmast.get("policyStatus1"));
          if(remark.trim().length()>200){
             temp.set("remark",remark.substring(0,200));
          }else{
             temp.set("remark",remark);
          }
          /*********************************get remark*************************************************/
   	      if(plan.equals("1")&&dmcredit.equal(indmast.get("policyNo"))){
   	      	temp.set("creditNo",dmcredit.get("creditNo"));
   	      	temp.set("bankCode",dmcredit.get("bankCode"));
	        temp.set("expiryDate",dmcredit.get("expiryDate"));
   	      }else if(plan.equals("3")&&dmacc.equal(indmast.get("policyNo"))){
   	        temp.set("creditNo",dmacc.get("accountNo"));
   	      	temp.set("bankCode",dmacc.get("bankCode"));
	        temp.set("expiryDate",M.clears('0',4));
   	      }else{
   	        temp.set("creditNo",M.clears('0',16));
   	      	temp.set("bankCode",M.clears('0',3));
	        temp.set("expiryDate",M.clears('0',4));
   	      }
   	      if(name.equal(indmast.get("nameID"))) {
   	      	if(person.equal(name.get("personID"))){
   	      		if(M.cmps("TL",person.get("referenceID").substring(0,2))!=0){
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
   	      temp.set("dueDate",indDue);//make dueDate
          // Per-record application and phone files, chosen from the first four characters of
          // referenceNo.
          dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
          dmphone = CFile.opens("dmphone"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
          dmapp.start(1);
   	      if(dmapp.equal(indmast.get("policyNo"))){
   	      	temp.set("planType",dmapp.get("planType"));
   	      }
          temp.set("mode","0");
   	      if(dmphone.equal(dmapp.get("applicationNo")+"H1")){
   	      	temp.set("homePhone",dmphone.get("phoneNo"));
   	      }else if(dmphone.equal(dmapp.get("applicationNo")+"O1")){
   	      	temp.set("homePhone",dmphone.get("phoneNo"));
   	      }else{
   	      	temp.set("homePhone",M.clears('0',10));
   	      }
   	      if(dmphone.equal(dmapp.get("applicationNo")+"M1")){
   	        temp.set("mobilePhone",dmphone.get("phoneNo"));
   	      }else{
   	        temp.set("mobilePhone",M.clears('0',10));
   	      }
   	      if(policy.equals("92")){
   	        String prem = calPa(indmast.get("policyNo"),indDue);
   	        temp.set("monthPremium",M.setlen(prem,9));//get month
   	        temp.set("yearPremium",calLifePremium(M.setlen(prem,9),"0"));// Mode = 0
   	      }else{
   	        temp.set("monthPremium",calPa(indmast.get("policyNo"),indmast.get("payPeriod")));
   	        temp.set("yearPremium",calLifePremium(calPa(indmast.get("policyNo"),indmast.get("payPeriod")),"0"));// Mode = 0
   	      } 
   	      System.out.println("-----------before------------"+indmast.get("policyNo")+"   "+indmast.get("effectiveDate"));
   	      PublicRte.setRemote(remote);
	      Object obj = new Object[] {"searchreceipt",
	             "rte.search.receipt.SearchPaymentInSpecifyTime",
	             new String[] { "I", indmast.get("policyNo"), "999" }
	      };
	      RemoteTask task = new RemoteTask("blcunderwrite");
	      Result rs = task.exec("rte.ForwardRequest",obj);
	      System.out.println("-----------behind------------     "+rs.status());
	      if (rs.status() == 0) {
	      	Vector vd = (Vector) rs.value();
	      	Vector v = (Vector) vd.elementAt(0);
	      	System.out.println("------------------searchReceipt chk----------------"+v.size());
	      	// Receipts for industrial policies are decoded with the industrial receipt layout
	      	// before their premiums are summed.
	      	Rcirctrlyymm rdp = new Rcirctrlyymm();
	      	if(v.size()!=0){
	      		String totalPre = M.clears('0',10);
	      		for (int i=0;i<v.size();i++){
	      		  rdp.putBytes((byte[])v.elementAt(i));
	      		  totalPre = M.addnum(totalPre,rdp.get("premium"));
	      		}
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
	      
          //Search dmdebit
	      temp.set("year",year);
	      
	      String interest = "0";
	      if(dmdebit.equal(indmast.get("policyNo")+indmast.get("payPeriod"))){
	      	interest = dmdebit.get("interest");
	      }
	      temp.set("interest",interest);
	      temp.set("payDate",indmast.get("payDate"));
	      temp.insert();
   	  }
	      ok = dmmast.next();
   	  }  
   	  }
	// Prints every dueDate written by the range search.
	for(boolean flag=temp.first();flag;flag=temp.next()){
	 	System.out.println("dueDate : "+temp.get("dueDate"));
	}
   }
   /**
    * Annualises a per-period premium by mode: "0" times 12, "4" times 4, "2" times 2, and any
    * other mode unchanged, e.g. "150" in mode "4" gives 600.
    */
   private String calLifePremium(String premium,String mode){
   	  if(mode.equals("0")) return M.multiply(premium,"12",0);
   	  if(mode.equals("4")) return M.multiply(premium,"4",0);
   	  if(mode.equals("2")) return M.multiply(premium,"2",0);
   	  return premium;
   }
   /**
    * Fetches the premium from the remote master-premium task. It returns null when the call fails
    * or the result Vector is empty.
    */
   public String calPa(String policyNo,String payPeriod) throws Exception {
		String premium = "0";
        Result rs = PublicRte.getResult("blmaster","rte.bl.master.RteMasterPremium",new String[] { policyNo, payPeriod });
        
        if(rs.status()==0) {
        	
        	Vector pm = (Vector)rs.value();
        	  
	      	if(!pm.isEmpty()){
	      	  
	      	  // A result with more than one element is read directly at index 9.
	      	  if(pm.size()>1){
	      	    System.out.println("ZA : "+policyNo+" "+payPeriod+" "+(String)pm.elementAt(9));
	      	    return (String)pm.elementAt(9);
	        }else{
	          // A single-element result holds a Vector of String arrays; entries 1 and 2 of each
	          // are added together, e.g. rows {_,100,20} and {_,50,5} give 175.
	          String prm="0";
	     	  Vector vp = (Vector)pm.elementAt(0);
	     	  for(int i=0;i<vp.size();i++){
	     	    System.out.println("i-"+i);
	     	    String[] r = (String[])vp.elementAt(i);
	     	    System.out.println(r.length);
	     	    prm=M.addnum(prm,r[1]);
	          	prm=M.addnum(prm,r[2]);
	     	  }
	     	  System.out.println(policyNo+" prm - "+prm);
	     	  return prm;
	        }
	      }
   	 }
	return null;
  }
  /**
   * Due date for an industrial policy: the month after payPeriod (YYYYMM) plus a day. For example
   * "123412" steps to month 13, which wraps to "01" with year "1235", giving "123501" plus the
   * day.
   */
  public String getDueInd(String payPeriod,String policyNo) {
  	String day = "01";
  	String year = payPeriod.substring(0,4);
  	String period = payPeriod.substring(4,6);
  	period = M.inc(period);
  	if(M.cmps(period,"12")>0){
  		period = "01";
  		year = M.inc(year);
  	}
  	// The day comes from characters 2–3 of the dmcreditcard requestDate when the policy has a card
  	// row, otherwise "01". This lookup also moves the shared dmcredit position.
  	if(dmcredit.equal(policyNo)){
  		day = dmcredit.get("requestDate").substring(2,4);
  	}
  	return year + period + day;
  }
  /**
   * Same month step as getDueInd without the day, so it returns six characters, e.g. "123406"
   * gives "123407".
   */
  public String getNextPeriodInd(String payPeriod) {
  	String year = payPeriod.substring(0,4);
  	String period = payPeriod.substring(4,6);
  	period = M.inc(period);
  	if(M.cmps(period,"12")>0){
  		period = "01";
  		year = M.inc(year);
  	}
  	return year + period ;
  }
}
