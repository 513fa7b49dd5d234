/*
 * Runs branch-level underwriting checks on a stored application identified by its temporary policy
 * number and returns the findings as a temporary message file. result builds the keyed message
 * file and the shared helper objects, then startCheckApplication reads the application, insured
 * and related records and calls message for each finding. Messages are keyed by type plus a
 * message ID translated through ConditionText, and a message whose text duplicates an existing one
 * under the same key is dropped. Remote calls, such as the refusal lookup for group plans, go
 * through callRte, where a non-zero status ends the check via exit.
 */
package rte.bl.underwrite.newcase;

import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.util.Vector;

import layout.underwrite.newcase.Rcover;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.branch.sales.BraSales;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.newcase.ConditionText;

public class RteCheckBranch extends Mrte {
TempFile tmpMsg;

/**
 * Command-line entry that checks the application whose tempPolicyNo is found by equalLess on key
 * "OT"; tempNo stays null when nothing is found.
 */
public static void main(String[] args) {
 try{
   Mrecord application = Masic.opens("nbapplication@cbranch");
   String tempNo= null;
   if (application.equalLess("OT")) tempNo = application.get("tempPolicyNo");
   System.out.println("Check Temp "+tempNo);
   new RteCheckBranch().result(tempNo);
 }catch (Exception e){System.out.println("Exception : "+e.getMessage());}
}

 public boolean paramOK(Object o){
    return (o instanceof String);
 }

 /**
  * One-character message type codes written to messageType; each forms the first part of a message
  * key.
  */
 private static String
	   SALE = "S",
	   HQ   = "H",
	   FULL = "F",
	   WARN = "W",
	   INFO = "I",
	   ERR  = "E",
	   DOC  = "D" ;

	 private MasterFiles masterf = null;
	 private AppFiles appf = null;
	 private BraFiles braf = null;
         private RiderType RT ;
	 private ConditionText CT ;
	 private UnwCondition UC;

  public Object result(Object o) throws Exception{

    String tempNo = o.toString();
    // Entries have a 1-character type, a 4-character ID and 50 characters of text; the single key
    // on type plus ID lets message find earlier entries under the same key.
    tmpMsg = new TempFile(new String[]{"messageType","messageID","messageText"},new int[]{1,4,50});
    tmpMsg.setNoOfKey(1);
    tmpMsg.setKey(0,new String[]{"messageType","messageID"});

    UC = new UnwCondition();
    RT = new RiderType();
    CT = new ConditionText();

    startCheckApplication(tempNo);
   return tmpMsg;
  }

  private void startCheckApplication(String tempPolicyNo) throws Exception{
           debug("check 1");

           BraFiles braf = new BraFiles();

          //mlt data
	    Record application = braf.getRecord(braf.mcApp ,tempPolicyNo);
	    Record insured = braf.getRecord(braf.mcIns ,tempPolicyNo);
	    // A missing application or insured record ends the check through exit.
	    if (application==null||insured==null) exit("Application Record Not Found");

          //core data
	   debug("check 2");
	    String[] idx = {tempPolicyNo,application.get("applicationNo"),application.get("policyNo")};

	    String age = insured.get("age");
            String sex = insured.get("sex");
            String plan = application.get("planCode");

	    // Numeric plan category: 80 for PA plans, 73 for industrial, 85 for UL and 79 otherwise.
	    // The tests run in that order, so a plan matching several takes the first.
	    int planType = PlanType.isPAPlan(plan)?80:
	                   PlanType.isIndustrialPlan(plan)?73:
			   PlanType.isUL(plan)?85:
	                   79;

	    boolean singleNo = PlanType.isSinglePremiumPlan(plan);
	    boolean invest  = PlanType.isInvestment(plan);
            boolean thana = PlanType.isThanaPitak(plan);
            boolean group = isGroup(plan,planGroup1);
	    debug("check 3");
	    String[][] allName = allName(insured,braf.getRecords(braf.mcName,tempPolicyNo));
	    String idno = insured.get("idNo");
            String sysDate = DateInfo.sysDate();
	    // When the pay date is all zeros, the submit date derived from today's system date is used
	    // instead.
	    String effectiveDate = M.itis(application.get("payDate"),'0')
                                ?DateInfo.getSubmitDate(false,sysDate):application.get("payDate");

	    History history = null;

	    debug("check 4");
	   //branch check
	      Record sale = new BraSales().getSaleSubmit(application.get("salesID"));
	      // Sales status T or M adds one SALE message; otherwise a blacklist flag of Y adds
	      // another. The trainee lookup on the next line runs regardless of either.
	      if (sale.get("salesStatus").compareTo("T")==0||sale.get("salesStatus").compareTo("M")==0)
	      message(SALE,M.stou("\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4"));
	      else if (sale.get("blackList").compareTo("Y")==0) message(SALE,M.stou("\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00d2\u00b4\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3"));
	      if (CFile.opens("cbranch","nbtrainee").equal(tempPolicyNo)) message(SALE,M.stou("\u00c1\u00d5\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00a1\u00d2\u00c3\u00bd\u00d6\u00a1\u00c3\u00d0\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2"));
	    // Application numbers starting with WAP or PHO stop here, after only the sales checks; an
	    // all-zero number carries on.
	    if (!M.itis(application.get("applicationNo"),'0')
	        &&(application.get("applicationNo").startsWith("WAP")||application.get("applicationNo").startsWith("PHO"))) return;


	    debug("check 5");
	   //beneficiary has relationship
            Record[] Bnfs = braf.getRecords(braf.mcBnf,tempPolicyNo);
            for (int x=0;Bnfs!=null&&x<Bnfs.length;x++) {
	      // For regular-premium, non-investment plans, each beneficiary whose relationship code
	      // the branch is not authorised for adds a warning. Because the text is identical each
	      // time, message keeps only one copy.
	      if (!singleNo&&!invest&&!RelationshipCode.branchAuthorized(Bnfs[x].get("relationshipCode")))
	         message(WARN,M.stou("\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00e2\u00c2\u00aa\u00b9\u00ec\u00b9\u00cd\u00a1\u00cd\u00d3\u00b9\u00d2\u00a8\u00ca\u00d2\u00a2\u00d2"));
	    }

	    UnwCondition unw = UC ;
            // Plans issued at head office raise the same message ID, typed FULL for disable, SET
            // or Islam plans and HQ otherwise; these two types form different keys.
            if (unw.issueAtHead(plan)) {
              if (PlanType.isDisablePlan(plan)||PlanType.isSETPlan(plan)||PlanType.isIslamPlan(plan))
              message(FULL,"PLAN_NOT_SALE_IN_BRANCH");
              else
              message(HQ,"PLAN_NOT_SALE_IN_BRANCH");
	    }
	    debug("check 6");
            if (checkBankruptcy(idno,allName)) message(HQ,"SOME_PROBLEM","Bankruptcy");

	    // && binds tighter than ||, so this block runs for regular non-investment plans, and also
	    // for any Thana Pitak or group plan whatever its premium type.
	    if (!singleNo&&!invest||thana||group) {
	       // For group plans, a false reply from the refusal check ends the whole check with no
	       // further messages.
	       if (group) if (!checkRefuseYC(idno,allName)) return ;
		Record[] rd = braf.getRecords(braf.mcRid,tempPolicyNo);
               if (findRider(rd,RT.JP)!=null) message(HQ,"HO_JP");
            // The history date is the pay date, or today's system date when the pay date is all
            // zeros; unlike effectiveDate above, it does not use the submit date.
            String effect = M.itis(application.get("payDate"),'0')?sysDate:
	                    application.get("payDate");


           history = new History(effect,application.get("tempPolicyNo"),application.get("applicationNo"),application.get("policyNo"));
           history.setInsured(application.get("planCode"),idno,allName);

              Rcover cover = history.cover;
              findRider(rd,RT.LIFE);
	      debug("check 7");
           }
  }

  //*****************************************************************************
  //                      DATA CHECK UTILITY & EDITTOR
  //*****************************************************************************
  private boolean checkBankruptcy(String id, String[][] all) throws Exception{
       // Matches the ID number first, then each first and last name pair in order, insured first;
       // the first hit returns true.
       Bankruptcy bankrupt = new Bankruptcy();
       if (bankrupt.searchByID(id)) return true;
       for (int x=0;x<all.length;x++) if (bankrupt.searchByName(all[x][0],all[x][1])) return true;
       return false;
  }

   private void debug(String s ) {System.out.println(s);}


   /**
    * Plan codes treated as group plans; isGroup needs an exact match.
    */
   private String[] planGroup1 = {"NM","NQ"};

   private boolean isGroup(String plan,String[] group) {
      for (int i=0;i<group.length;i++) if (group[i].compareTo(plan)==0) return true;
      return false;
   }

   private Record findRider(Record[] riders,String rider) {return findRider(riders,new String[]{rider}) ;}

   /**
    * Returns the first rider, in record order, whose contract equals any of the given codes after
    * trimming them. A null array or no match gives null.
    */
   private Record findRider(Record[] riders,String[] rider) {
      for (int x=0;riders!=null&&x<riders.length;x++)
      for (int y=0;y<rider.length;y++) {
        if (riders[x].get("contract").compareTo(rider[y].trim())==0) return riders[x];
      }
      return null;
   }


   private String submitType(String s1,String s2,String code) {
    return code.compareTo("N")==0||code.compareTo("F")==0 ? s1:s2;
   }


   private void message(String type,String msgid) {message(type,msgid,"");}

   /**
    * Walks every existing entry under the same type-plus-translated-ID key and returns early if
    * one already has identical text; otherwise it appends a new entry. For example, a repeated HQ
    * "Bankruptcy" message is stored once, while a second SOME_PROBLEM message with different text
    * adds another entry.
    */
   private void message(String type,String msgid,String str) {
    String theMsgID = CT.getID(msgid);
    String key = type+theMsgID;
    boolean doNext = tmpMsg.equal(key);
    while (doNext&&(tmpMsg.get("messageType")+tmpMsg.get("messageID")).compareTo(key)==0) {
      String text = str;
      if (text.compareTo(tmpMsg.get("messageText"))==0) return ;
      doNext= tmpMsg.next();
    }
   tmpMsg.newRecord();
   tmpMsg.set("messageType",type);
   tmpMsg.set("messageID",theMsgID);
   tmpMsg.set("messageText",str);

   tmpMsg.add();
  }


//------------------------------------------------------------------------------

  private boolean checkRefuseYC(String idno,final String[][] allname ) throws Exception {
   // The remote checker receives two Vectors: one holding just the ID number and one holding each
   // first and last name pair.
   Vector vidno =  new Vector();
   Vector vname = new Vector();
   vidno.add(idno);
   for (int x=0;x<allname.length;x++) vname.add(allname[x]);

   Object yes = callRte("searchcunderwrite","rte.search.underwrite.checker.CheckRefuseYC",
                                   new Object[]{vidno,vname});
   // Only a reply equal to Boolean.TRUE counts as a refusal match; anything else returns false.
   return yes.equals(Boolean.TRUE) ;

  }

   private String[][] allName(Record insured,Record[] bnfs) {
	   // Row 0 is the insured's first and last name, followed by one row per record passed in, in
	   // order; null records give a single-row array.
	   String[][] allName = new String[bnfs==null?1:bnfs.length+1][] ;
	   allName[0] = new String[] {insured.get("firstName"),insured.get("lastName")};
	   for (int x=0;bnfs!=null&&x<bnfs.length;x++)
	   allName[x+1] = new String[] {bnfs[x].get("firstName"),bnfs[x].get("lastName")};
	   return allName;
   }

  /**
   * Calls a remote service. A non-zero status passes the returned value's text and the status to
   * exit instead of returning.
   */
  private Object callRte(String machineID,String RTEClass,Object object) throws Exception {
    Result result = PublicRte.getResult(machineID,RTEClass,object);
    if (result.status()!=0 )exit(result.value().toString(),result.status());
    return result.value();
  }

}
