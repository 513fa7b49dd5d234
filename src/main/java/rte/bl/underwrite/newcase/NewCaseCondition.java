/*
 * Runs underwriting checks on a new-case application, given its application number, and writes the
 * resulting messages to a text file. result sets up a ConditionText lookup, an UnwCondition
 * checker and a keyed message temp file, loads the application record, then calls checkCondition
 * and showCondition. checkCondition runs the sale, bankruptcy, beneficiary, plan, age, premium,
 * sum and first-pay checks, and each failing check goes through message into the temp file.
 * showCondition reads the temp file in the order messages were raised and writes them to
 * "<application no>.msg". The instance fields carry this state between the calls, so
 * createMessageTemp must run before any message call, and apRec must be loaded before
 * checkCondition.
 */
package rte.bl.underwrite.newcase;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;
import insure.UL;
import insure.UnwCondition;

import java.io.FileOutputStream;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.branch.sales.BraSales;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.newcase.ConditionText;
import utility.underwrite.newcase.NB;

public class NewCaseCondition extends Mrte {
  /**----------------------------------------------------------------------------------------------
   * Main Program for Testing
   * Parameter :
   * [0] Application No.
   *---------------------------------------------------------------------------------------------*/
  static public void main ( String[] args ) {
    Result r;
    try {
      PublicRte.setRemote(false);
      // Calls this class by name through the blcunderwrite service, with the application number
      // from args[0]; a nonzero status is rethrown with the returned value as its text.
      r = PublicRte.getResult("blcunderwrite",
        "rte.bl.underwrite.newcase.NewCaseCondition", args[0]);
      if (r.status() != 0) {
        throw new Exception(r.value().toString());
      }
      System.out.println("Res status = " + r.status() + " " + r.value());
    } catch(Exception e) {
      System.out.println("Exception : " + e.getMessage());
    }
  }

  /*----------------------------------------------------------------------------------------------
   * Check Parameter Object
   * Parameter :
   * [0] Application No.
   *--------------------------------------------------------------------------------------------*/
  public boolean paramOK ( Object o ) {
    // Only a String is accepted, so result can take o.toString() as the application number.
    return (o instanceof String);
  }

  /**
   * These codes are the stored messageType; messageTypeName gives display names only for S and H,
   * and prints W, E and F as the raw code.
   */
  private String M_SALE = "S";
  private String M_HQ   = "H";
  private String M_WARN = "W";
  private String M_ERR  = "E";
  private String M_FULL = "F";

  private ConditionText CT;
  private UnwCondition  UC;
  /**
   * tempm collects the messages; mseq is the 3-character sequence for the next message and is
   * incremented after each add.
   */
  private TempFile   tempm;
  private String      mseq;
  private String     tempNo;
  private Record     apRec;
  /**
   * inRec is loaded only inside checkCondition, and only for applications whose number does not
   * start with WAP or PHO.
   */
  private Record     inRec;
  private BraFiles brafile;

  /*----------------------------------------------------------------------------------------------
   * Start Check Condition
   * Parameter :
   * [0] Application No.
   * Return :
   * Object.
   *--------------------------------------------------------------------------------------------*/
  public Object result ( Object o ) throws Exception {
    // Initial ConditionText Object
    CT  = new ConditionText();
    UC  = new UnwCondition();
    // The temp file has to exist before checkCondition, because every message call writes into it.
    createMessageTemp();
    brafile = new BraFiles();
    tempNo = o.toString();
    apRec  = brafile.getRecord(brafile.mcApp,tempNo);
    bug("TempPolicyNo="+apRec.get("tempPolicyNo")+" "+apRec.get("planCode"));
    checkCondition();
    showCondition();

    // The real output is the .msg file, so the returned value is always an empty string.
    return "";
  }

  /**
   * Unwraps a rule-service call: a nonzero status becomes an Exception with the returned value's
   * text, so callers can cast the value directly.
   */
  private Object getResult ( String s, String cls, Object p ) throws Exception {
    Result r = PublicRte.getResult(s,cls,p);
    if (r.status() != 0) { throw new Exception(r.value().toString()); }
    return r.value();
  }

  /*----------------------------------------------------------------------------------------------
   * Show Condition
   * Return :
   * Show message in file <tempNo>.msg
   *--------------------------------------------------------------------------------------------*/
  private void showCondition ( ) {
    try {
      FileOutputStream os = new FileOutputStream(tempNo+".msg");
      // Key 1 orders by sequence, so messages come out in the order they were raised rather than
      // grouped by type and ID.
      tempm.changeKey(1);
      boolean eof = tempm.first();
      // Each line reads "type name:message text from CT:trimmed remark:".
      while (eof) {
        // Write message //
        os.write(M.utos(messageTypeName(tempm.get("messageType"))+":"+CT.getText(tempm.get("messageID"))+":"+tempm.get("messageText").trim()+":"+"\n"));
        eof = tempm.next();
      }
      // An empty temp file means no check raised a message, so one fixed line is written instead.
      if (tempm.fileSize() == 0)
        os.write(M.utos(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00bc\u00d4\u00b4\u00be\u00c5\u00d2\u00b4"))); // No Condition
      // Key 0 is restored because message() looks up duplicates by type plus ID through that key.
      tempm.changeKey(0);
    } catch (Exception e) { System.out.println("Exception "+e.getMessage()); }
  }

  /*----------------------------------------------------------------------------------------------
   * Get Message Type String from Message Type Code
   * Parameter :
   * [0] String Message Type Code
   * Return
   * String Message Type Name
   *--------------------------------------------------------------------------------------------*/
  private String messageTypeName ( String typ ) {
    // S and H map to fixed display strings; any other code falls through and is returned
    // unchanged.
    if (typ.compareTo(M_SALE) == 0)
      return M.stou("\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2");
    else if (typ.compareTo(M_HQ) == 0)
      return M.stou("\u00ca\u00e8\u00a7 \u00ca\u00b9\u00ad.");
    else
      return typ;
  }

  /*----------------------------------------------------------------------------------------------
   * Check Sale Condition
   *--------------------------------------------------------------------------------------------*/
  private void checkSaleCondition ( ) {
    // salesStatus T or M raises TRAINEE_SALE; only when neither applies is the blacklist flag Y
    // checked, so at most one sale message is raised.
    BraSales sale = new BraSales();
    Record temp = sale.getSaleSubmit(apRec.get("salesID"));
    if ((temp.get("salesStatus").compareTo("T") == 0) ||
       (temp.get("salesStatus").compareTo("M") == 0))
      message(M_SALE,"TRAINEE_SALE");
    else if (temp.get("blackList").compareTo("Y") == 0)
      message(M_SALE,"SALE_DOC");
  }

  private void bug ( String ss ) {
    System.out.println("Cnd : "+ss);
  }
  /*----------------------------------------------------------------------------------------------
   * Create Message Temp File
   *--------------------------------------------------------------------------------------------*/
  private void createMessageTemp ( ) {
    // Field widths are 1 for the type, 4 for the ID, 100 for the remark and 3 for the sequence.
    tempm = new TempFile(new String[]{"messageType","messageID","messageText","sequence"}, new int[]{1,4,100,3});
    tempm.setNoOfKey(2);
    // Key 0 (type plus ID) serves the duplicate lookup in message; key 1 (sequence) serves the
    // output order in showCondition.
    tempm.setKey(0,new String[]{"messageType","messageID"});
    tempm.setKey(1,new String[]{"sequence"});
    // Numbering starts at "1", padded to length 3.
    mseq = M.setlen("1",3);
  }

  private void message ( String typ, String mid ) {
    message(typ,mid,"");
  }

  /*----------------------------------------------------------------------------------------------
   * Write Message to Message TempFile
   * Parameter :
   * [0] String Message Type
   * [1] String Message ID
   * [2] String Message Remark
   *--------------------------------------------------------------------------------------------*/
  private void message ( String typ, String mid, String remark ) {
    // The symbolic name is turned into the stored ID, and tmtid joins type and ID in the same way
    // key 0 does.
    mid = CT.getID(mid);
    String tmtid = typ+mid;
    // skip a message already stored with the same type, id and remark
    boolean eof = tempm.equal(tmtid);
    // Scans every stored record with the same type and ID; only an exact remark match ends the
    // call. For example, two INCORRECT_SUM messages with different amounts are both kept.
    while (eof && (tmtid.compareTo(tempm.get("messageType")+tempm.get("messageID")) == 0)) {
      if (tempm.get("messageText").trim().compareTo(remark) == 0) return;
      eof = tempm.next(); }
    tempm.newRecord();
    tempm.set("messageType",typ);
    tempm.set("messageID",mid);
    tempm.set("messageText",remark);
    tempm.set("sequence",mseq);
    tempm.add();
    // The increment comes after add, so each record keeps the sequence it was added with.
    mseq = M.inc(mseq);
  }

  /**
   * Puts a fixed prefix before s; used for upper-limit remarks such as TOO_HIGH_TOPUP and
   * IMPOSSIBLE_FIRSTPAY.
   */
  private String max ( String s ) { return M.stou("\u00ca\u00d9\u00a7\u00ca\u00d8\u00b4 ")+s; }

  /*----------------------------------------------------------------------------------------------
   * Start Check Condition
   *--------------------------------------------------------------------------------------------*/
  private void checkCondition ( ) throws Exception {
    Object[] obj ;
    // Starting Check //
    checkSaleCondition();
    // The sale check runs for every application; all other checks are skipped for application
    // numbers starting with WAP or PHO.
    if (!(apRec.get("applicationNo").startsWith("WAP")
       || apRec.get("applicationNo").startsWith("PHO"))) {
      inRec = brafile.getRecord(brafile.mcIns,tempNo);
      Record[] tmp = brafile.getRecords(brafile.mcName,tempNo);
      // obj layout: [0] the insured's ID, [1] the insured's first and last name, [2..] one name
      // pair per name record. For example, two name records give length 4.
      int ind = 2;
      if (tmp == null)  ind = 2;
      else              ind = 2 + tmp.length;
      obj = new Object[ind];
      obj[0] = inRec.get("idNo");
      obj[1] = new String[]{inRec.get("firstName"),inRec.get("lastName")};
      int ii = 0;
      while ((tmp != null)&&(ii < tmp.length)) {
        obj[ii+2] = new String[]{tmp[ii].get("firstName"),tmp[ii].get("lastName")};
        ii = ii + 1;
      }
      // The same obj is reused later for the YC searches; a true bankruptcy result raises an HQ
      // message with the remark "Bankruptcy".
      if (((Boolean)getResult("searchmaster","rte.search.master.newcase.RteBankruptcy",obj)).equals(new Boolean(true)))
        message(M_HQ,"SOME_PROBLEM","Bankruptcy");
      // The role tests run as industrial, then PA, then UL, so a code that matches several takes
      // the first match.
      String code = apRec.get("planCode");
      // I = industrial, P = PA, U = UL, O = other
      char   role = PlanType.isIndustrialPlan(code)?'I'
                               :(PlanType.isPAPlan(code)?'P':
                                (PlanType.isUL(code)?'U':'O'));
      boolean mbOnePay = PlanType.isSinglePremiumPlan(code),
           investPlan  = PlanType.isInvestment(code),
           ullPlan     = PlanType.isUL(code);
  		Record    ba = null;
      // Beneficiaries are not checked for single-premium or investment plans; the first
      // relationship code that is not branch-authorized raises one BNF_AUTH and stops the loop.
      if (!(mbOnePay || investPlan)) {
  			Record[] bnf = brafile.getRecords(brafile.mcBnf,tempNo);
  		  ii = 0;
        while ((bnf != null)&&(ii < bnf.length)) {
          if (!(RelationshipCode.branchAuthorized(bnf[ii].get("relationshipCode")))) {
            message(M_WARN,"BNF_AUTH");
            break;
          }
          ii++;
        }
      }

      TLPlan plan = null;
      plan = PlanSpec.getPlan(code);
      // An all-zero payDate is replaced by the value from DateInfo.getSubmitDate before the plan's
      // sale validity is tested.
      String payDateCheck = apRec.get("payDate");
  	  if (M.itis(payDateCheck,'0')) payDateCheck = DateInfo.getSubmitDate(false,payDateCheck);
  	  // A plan not on sale at that date raises the unavailable-plan error, using the plan's last
  	  // error text as the remark.
  	  if (!plan.validPlan(payDateCheck)) message(M_ERR,"UNAVAILABLE_PLAN",plan.lastError());

      // iage is the insured's age at the effective date; tmpAge (calyymmdd) is later compared with
      // "000100" to tell an age-0 insured younger than one month.
      String sdate= apRec.get("effectiveDate"),
             sex  = inRec.get("sex"),
             iage = Insure.getAge(inRec.get("birthDate"),sdate),
             mode = apRec.get("mode"),
             occp = apRec.get("occupationType"),
             fpay = apRec.get("firstPay"),
             tmpAge = DateInfo.calyymmdd(inRec.get("birthDate"),sdate),
             tmpRiderAge = "00",
             withStatus = "M";
      plan.endowmentYear(iage);
      // payAge feeds UC.maxFirstPay near the end of the general branch.
      String payAge = plan.payYear(iage);
      // The age stored on the insured record must equal the computed age; the remark shows the
      // computed age with a suffix.
      if (!(M.cmps(iage,inRec.get("age")) == 0))
        message(M_ERR,"INCORRECT_INSURED_AGE",M.edits(iage)+M.stou(" \u00bb\u00d5"));
      Record temp;
      // The life rider record, keyed by application number plus RiderType.LIFE, supplies the
      // premium and sum used by every branch below.
      temp = brafile.getRecord(brafile.mcRid,tempNo+RiderType.LIFE);
      // PA plans get only the agePAOK check; an age-0 insured under one month additionally raises
      // AGE_0_MONTH for HQ.
      if (role == 'P') {
  	    if (!UC.agePAOK(code,iage,inRec.get("birthDate"),sdate,occp)) {
          message(M_ERR,"CANNOT_BUY_THIS_PA");
      		if ((M.cmps(iage,"0") == 0)&&(M.cmps(tmpAge,"000100") < 0)) {
    				message(M_HQ,"AGE_0_MONTH");
    			}
        }
      }
      else if (role == 'I') {
  			if (!UC.insuredAgeOK(code,iage,inRec.get("birthDate"),sdate)) {
  				String  min = M.edits(plan.minAge()),
                max = M.edits(plan.maxAge(sdate));
  				// A zero minimum age is shown as a fixed text starting with 1 instead of 0.
  				if (M.cmps(min,"0") == 0) min = M.stou("1 \u00e0\u00b4\u00d7\u00cd\u00b9");
          message(M_ERR,"UNACCEPT_INSURED_AGE",min+"-"+max);
          if ((M.cmps(iage,"0") == 0)&&(M.cmps(tmpAge,"000100") < 0))
     				message(M_HQ,"AGE_0_MONTH");
  			}
  			if (!plan.minMaxPm(temp.get("premium"))) {
  				String min = M.edits(plan.minPremium()),
    						 max = M.edits(plan.maxPremium());
  				message(M_ERR,"MIN_MAX_PM",min+"-"+max);
  			}
  			if (!UC.premiumOK(code,"0",temp.get("premium")))
  					message(M_ERR,"INVALID_PREMIUM");
  			// The expected sum comes from sex, age and the premium padded to length 4; a mismatch
  			// reports the expected sum.
  			String sum = plan.sum(sex,iage,M.setlen(temp.get("premium"),4));
  			if (M.cmps(sum,temp.get("sum")) != 0) message(M_ERR,"INCORRECT_SUM",M.edits(sum));
  			// This passes if the premium is over 100 or fpay is at least 4; otherwise IND_100. If
  			// it passes but fpay is below 2, IND_FIRST_PAY follows. Premium 100 with fpay 3 gives
  			// IND_100; premium 150 with fpay 1 gives IND_FIRST_PAY.
  			if (!((M.cmps(temp.get("premium"),"100") > 0)||(M.cmps(fpay,"4") >= 0)))
  				message(M_ERR,"IND_100");
  			else if (M.cmps(fpay,"2") < 0) message(M_ERR,"IND_FIRST_PAY");
      }
      else {
  // Check Condition
  			if (!UC.occupationOK(code,occp)) message(M_ERR,"OCC12ONLY");
      	// This branch covers UL and all other plans.
      	if (!plan.modeOK(mode)) message(M_ERR,"INVALID_MODE");
  			if (!UC.insuredAgeOK(code,iage,inRec.get("birthDate"),sdate)) {
  				// For plan SN, an age-0 insured gets its own UNACCEPTABLE_AGE remark instead of
  				// the min-max range.
  				if ((code.compareTo("SN") == 0)&&(M.cmps(iage,"0") == 0))
            message(M_ERR,"UNACCEPTABLE_AGE",M.stou("\u00e1\u00c3\u00a1\u00e0\u00a1\u00d4\u00b4 \u00b6\u00d6\u00a7 90 \u00c7\u00d1\u00b9"));
  				else {
  					String  min = M.edits(plan.minAge()),
                  max = M.edits(plan.maxAge(sdate));
  					if (M.cmps(min,"0") == 0) min = M.stou("1 \u00e0\u00b4\u00d7\u00cd\u00b9");
            message(M_ERR,"UNACCEPT_INSURED_AGE",min+"-"+max);
            if ((M.cmps(iage,"0") == 0)&&(M.cmps(tmpAge,"000100") < 0))
     					message(M_HQ,"AGE_0_MONTH");
  				}
  			}
        // Check Parent Age
        Record kb = brafile.getRecord(brafile.mcKb,tempNo);
        // A parent record is optional; when present, its stored age must match the computed age
        // and pass parentAgeOK.
        if (kb != null) {
          String pAge = Insure.getAge(kb.get("birthDate"),sdate);
          if (!(M.cmps(pAge,kb.get("age")) == 0))
            message(M_ERR,"INCORRECT_PARENT_AGE",M.edits(pAge));
          if (!UC.parentAgeOK(pAge)) message(M_ERR,"UNACCEPT_PARENT_AGE",M.stou("20 - 50 \u00bb\u00d5"));
        }
  			// For SN, an insured older than 0 must have sex F.
  			if ((code.compareTo("SN") == 0) && (M.cmps(iage,"0") > 0) && (sex.compareTo("F") != 0))
  				message(M_ERR,"FEMALE_ONLY","");
  			if (!UC.premiumOK(code,mode,temp.get("premium"))) message(M_ERR,"INVALID_PREMIUM","");
  			// sumOK returns null when the sum is acceptable, and otherwise the remark to show.
  			String pmo = UC.sumOK(code,temp.get("sum"));
  			if (pmo != null) message(M_ERR,"INCORRECT_SUM",pmo);
  			if (!UC.sumIncrementOK(code,RiderType.LIFE,temp.get("sum")))
  				message(M_ERR,"INVALID_INCREASE_RANGE",RiderType.LIFE);
        if (ullPlan) {
  // Check For UL
  System.out.println("Check UL");
          // The UL sum must lie between UL.minSA and UL.maxSA computed from mode, age and the life
          // premium.
          String msum = UL.minSA(code,mode,iage,temp.get("premium"));
          String xsum = UL.maxSA(code,mode,sex,iage,"0.0",temp.get("premium"));
  				if (M.cmps(msum,temp.get("sum")) > 0) message(M_ERR,"TOO_LOW_SUM",M.edits(msum));
  				if (M.cmps(xsum,temp.get("sum")) < 0) message(M_ERR,"TOO_HIGH_SUM",M.edits(xsum));
          String topupp = "0";
          Record  t = brafile.getRecord(brafile.mcRid,tempNo+NB.TOP_FIX);
          if (t != null) {
  System.out.println("TOP FIX");
            // Top-up is summed from the fixed and one-time top-up rider records when they exist; a
            // fixed top-up premium below 1000 is an error.
            topupp = M.addnum(topupp,t.get("premium"));
            if (M.cmps(t.get("premium"),"1000") < 0)
              message(M_ERR,"TOO_LOW_TOPUP",M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2 TOP-UP \u00a8\u00e8\u00d2\u00c2\u00bb\u00c3\u00d0\u00a8\u00d3"));
          }
          t = brafile.getRecord(brafile.mcRid,tempNo+NB.TOP_ONE);
          if (t != null) topupp = M.addnum(topupp,t.get("premium"));
  				// The top-up limit is premium times fpay. Premium 2000 with fpay 3 gives 6000, so
  				// top-ups of 5000 plus 2000 (7000) raise TOO_HIGH_TOPUP with limit 6000.
  				String rpp = M.multiply(temp.get("premium"),fpay,0);
System.out.println("PAY RP = "+rpp+" "+topupp);
  				if (M.cmps(rpp,topupp) < 0) message(M_ERR,"TOO_HIGH_TOPUP",max(M.edits(rpp)));
        }
        else if (code.compareTo("ET") == 0) {
  				// For ET the rider premium is passed to plan.premium and the result is compared
  				// with the sum; the other plans below derive the premium from the sum instead.
  				String premo = plan.premium(sex, iage, mode, M.setlen(temp.get("premium"),9));
  				if (premo == null) message(M_ERR,"CANNOT_FIND_SUM");
  				else if (M.cmps(premo, temp.get("sum")) != 0) 
  					message(M_ERR,"INCORRECT_SUM", M.edits(premo));
        }
  			else {
  				String premo =  plan.premium(sex, iage, mode, M.setlen(temp.get("sum"),9));
  				if (premo == null) message(M_ERR,"CANNOT_FIND_PREMIUM");
  				else if (M.cmps(premo,temp.get("premium")) != 0) 
  					message(M_ERR,"INCORRECT_PREMIUM", M.edits(premo));
        }
  			// The first-pay ceiling depends on mode and payAge; the remark is the ceiling with the
  			// max prefix and a suffix.
  			String mfpay = UC.maxFirstPay(mode,payAge);
  			if (M.cmps(fpay,mfpay) > 0) 
  				message(M_ERR,"IMPOSSIBLE_FIRSTPAY",max(M.edits(mfpay)+M.stou(" \u00a7\u00c7\u00b4")));
  			// For modes other than 1 and 9, fpay may not exceed the mode value, with mode "0"
  			// treated as 12. Mode 4 with fpay 5 raises PAY_OVER_YEAR.
  			if ((mode.compareTo("1") != 0) && (mode.compareTo("9") != 0) &&
  				(M.cmps(fpay, (mode.compareTo("0")==0?"12":mode)) > 0))
  				message(M_ERR,"PAY_OVER_YEAR");
        // Plans other than NM and NQ stop here if single-premium or investment. NM and NQ stop
        // when CheckRefuseYC returns false. Everything else goes on to CheckYC, where true raises
        // a full-type message.
        if ((code.compareTo("NM") != 0) && (code.compareTo("NQ") != 0)) {
          if (mbOnePay || investPlan) return;
        }
        else if (getResult("searchcunderwrite","rte.search.underwrite.newcase.CheckRefuseYC",obj).equals(new Boolean(false)))
          return;
        if (getResult("searchcunderwrite","rte.search.underwrite.newcase.CheckYC",obj).equals(new Boolean(true)))
          message(M_FULL,"SOME_PROBLEM","YC");
      }
    }
  }
}
