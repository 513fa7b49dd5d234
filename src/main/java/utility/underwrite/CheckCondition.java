/*
 * Runs underwriting checks on one application set and collects each failure as a pair of message
 * ID and extra text in vError. startCheck must run first: it stores the AppSet that every other
 * check reads, builds a history record from the application, flags an old policy, adds reinstate
 * notes from a remote lookup and runs the money-laundering screening. Callers may then run
 * checkBlackList, checkHIV and checkPayment, which all report through insertError, and finally
 * call getErrorText to turn the stored IDs into display lines. In consult mode messages come from
 * a different text table, and certain errors stop any later error from being stored.
 */
package utility.underwrite;

import common.datarequest.AddressData;

import insure.PlanType;
import insure.UnwCondition;

import java.util.ArrayList;
import java.util.Vector;

import layout.underwrite.scoring.Rpepname;

import manit.M;
import manit.Record;
import manit.rte.Result;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.CText;
import utility.text.ThaiConsonant;
import utility.underwrite.tempfile.TmpHpol;

/**
 * startCheck does not clear vError, vDoc or endProcess, so reusing one instance for a second
 * application keeps the first one's results.
 */
public class CheckCondition {
	static final long serialVersionUID = 25550720001L;
	TempFile fe;
	UnwCondition U;
	AppSet A;
	boolean forConsult;
	ThaiConsonant T;
	/**
	 * Copied from the application by startCheck; plan goes through UnwCondition.conditionPlan
	 * rather than being the raw plan code.
	 */
	String sex,age,plan,mode,occ,effdate,paydate,insy,payy;
	Record myapp;
	CText CT;
  /**
   * Each vError entry is a String[2] of {message ID, extra text}; an empty ID means the extra text
   * is already a finished message and is shown as is.
   */
  Vector vError,vDoc,vMdList;
  /**
   * Once true, insertError drops every later error; it can only become true in consult mode.
   */
  boolean endProcess = false;
  /**
   * Starts true and is only ever cleared, by a bankruptcy hit or a money-laundering hit.
   */
  public boolean bankCanApprove = true;
  /**
   * When true, the old-policy scan in startCheck matches nothing, and checkPayment adds no
   * HAVE_PAYMENT and no NOT_ENOUGH_PAY for a blank waitMatch.
   */
  public boolean tlpro = false;
  public CheckCondition() {
		this(false);
	}

	/**
	 * Both text bundles share the MessageID key set, so stored IDs stay the same and only the
	 * wording returned by CT differs.
	 */
	public CheckCondition(boolean forConsult) {
		U = new UnwCondition();
		T = new ThaiConsonant();
		CT = null;
    this.forConsult  = forConsult;
    if(forConsult)CT = new CText("utility.underwrite.MessageID","utility.underwrite.BranchText");
    else CT = new CText("utility.underwrite.MessageID","utility.underwrite.MessageText");
    vError = new Vector();
    vDoc = new Vector();
    vMdList = new Vector();
	}

  /**
   * tlpro must be set before delegating, because the old-policy loop in startCheck reads it.
   */
  public void startCheck(AppSet set,boolean tlpro) {
    this.tlpro = tlpro;
    startCheck(set);
  }
  
	public void startCheck(AppSet set) {
		A = set;
    sex = set.app.get("sex");
		age = set.app.get("insureAge");
    plan = UnwCondition.conditionPlan(set.app.get("planCode"));
		mode = set.app.get("mode");
		occ = set.app.get("occupationType");
		effdate = set.app.get("effectiveDate");
		// paydate takes effectiveDate when payDate passes the M.itis test against '0', and payDate
		// itself otherwise.
		paydate = M.itis(set.app.get("payDate"),'0') ? set.app.get("effectiveDate") : set.app.get("payDate");
    insy = set.app.get("insureYear");
    payy = set.app.get("payYear");

		// The record is tagged with infoType "*", and the history scan below skips "*" rows, so
		// the current application is not counted as its own old policy.
		TmpHpol h = new TmpHpol();
		h.set('0');
		h.set("infoType","*");
    h.fromApp(set.app, set.hkbn, set.tRider.allData());
		myapp = h;

    // PA 90-day plans return here, so they get no old-policy, reinstate or money-laundering
    // checks, and isN1/isN2 keep their previous values.
    if(PlanType.isPA90Day(set.app.get("planCode")))return;
		boolean b = set.tHpol.first();
		while(b){
      System.out.println("XSelect = "+set.tHpol.get("select")+" "+set.tHpol.get("referenceNo")+" "+bankCanApprove);
			// A history row counts only if it is not '#' or '*', is selected "Y", is not a 'b' row
			// on GT10 or GT11, has a reference not starting with WAP or PHO, passes UNW.hisTypeOK
			// for "I", and tlpro is off.
			if(set.tHpol.get("infoType").compareTo("#")!= 0  &&
         set.tHpol.get("select").compareTo("Y") == 0  &&
          !(set.tHpol.get("infoType").charAt(0) == 'b' &&
            (set.tHpol.get("planCode").compareTo("GT10") == 0 || set.tHpol.get("planCode").compareTo("GT11") == 0)) &&
         !set.tHpol.get("referenceNo").startsWith("WAP") && !set.tHpol.get("referenceNo").startsWith("PHO")&&
         set.tHpol.get("infoType").compareTo("*") != 0 &&
         UNW.hisTypeOK("I",set.tHpol.get("infoType"))&&
         !tlpro){
          System.out.println( " AA - "+set.tHpol.get("referenceNo")+" "+set.tHpol.get("sumTr") );
          System.out.println("A app plan - "+set.app.get("planCode"));        
  
          // The first counting row on a non-GIO plan, or a GIO plan that behaves like one, ends
          // the scan through one of the breaks, so OLD_POLICY is added at most once and never in
          // consult mode.
          if(!PlanType.isGIOPlan(set.app.get("planCode")) || PlanType.conditionLikeNonGIO(set.app.get("planCode"))){
  				  if(!forConsult){
  					  // Products that are not TLP always get OLD_POLICY; TLP products get it
  					  // unless a TCRB exception or one of the leasing checks matches.
  					  if(!BankAssure.isTLPProduct(set.app.get("planCode"))){
  						  insertError("OLD_POLICY");
  						  break;
  					  }
  					  // TCRB and leasing products are exempt from OLD_POLICY
  					  if(!PlanType.isTCRBException(set.app.get("planCode")) && !BankAssure.isLeasingPlan(set.app.get("planCode")) && 
  					     !BankAssure.isTOYOTALeasing(set.app.get("planCode")) && !BankAssure.isNISSANLeasing(set.app.get("planCode"))){
  						  insertError("OLD_POLICY");
                System.out.println("OLD_POLICY  bankCanApprove====="+bankCanApprove+" Plan:"+set.app.get("planCode"));  
  					  }
  				  }
  				  break;
          }	
			}
			b = set.tHpol.next();
		}
    System.out.println("TCRB - "+bankCanApprove);    
    // ตรวจสอบ ว่าเคสนี้เคยได้เปิด Reinstate มาก่อนมั้ย
    Result res = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.postunderwrite.FindPostReinstate",new String[]{set.yymm,set.appno});
    // Only a zero status is read; each returned item is stored with an empty ID, so getErrorText
    // shows its text verbatim.
    if(res.status() == 0) {
      Vector tmpList = (Vector)res.value();
      for(int i=0;i < tmpList.size() ;i++ ) {
        System.out.println("reinstate");
        insertError("",tmpList.get(i).toString());
      } 
    }  
    
    // Runs last because it also sets isN1 and isN2, which getErrorText reads when building the
    // "0198" line.
    checkMoneyLaundering();
	}

	/**
	 * Names that are not numeric are mapped through CT.getID first; the match is on the ID alone,
	 * whatever extra text was stored with it.
	 */
	public boolean haveThisError(String s) {
		if(!M.numeric(s)) s = CT.getID(s);
		for(int i=0;i<vError.size();i++){
			String[] errs = (String[])vError.elementAt(i);
			if(errs[0].compareTo(s) == 0) return true;
		}
		return false;
	}
	public Vector getDocument() {
		return vDoc;
	}
	public void insertDocument(String sid) {
		vDoc.add(sid);
	}
	public void insertError(String sid) {
		insertError(sid,"");
	}
	/**
	 * The endProcess test comes before storing, so after a stopping error nothing else is kept;
	 * numeric and empty IDs are stored unchanged, and duplicates are stored again.
	 */
	public void insertError(String sid,String more) {
    System.out.println("i2 |"+sid+"| "+more+" "+forConsult);
		if(endProcess)return;

		if(sid.length() != 0 && !M.numeric(sid)) sid = CT.getID(sid);

    System.out.println("ii nsert error : "+sid+" "+more);
		vError.addElement(new String[]{sid,more});
    // The check runs after storing, so the stopping error itself stays in the list.
    if(forConsult)endProcess = checkEndProcess(sid);
	}
	/**
	 * Removes every entry whose ID and extra text both match; i is stepped back so the element
	 * shifted into slot i is also tested.
	 */
	public void removeError(String sid,String more) {
		if(sid.length() != 0 && !M.numeric(sid)) sid = CT.getID(sid);
		for(int i=0;i<vError.size();i++){
			String[] errs = (String[])vError.get(i);
			if(errs[0].compareTo(sid) == 0 && errs[1].compareTo(more) == 0){
				vError.removeElementAt(i);
				i--;
			}
		}
	}
  /**
   * Only these eight MessageID constants set endProcess; every other ID lets checking continue.
   */
  private boolean checkEndProcess(String sid) {
    String[] endID = {MessageID.HAVE_OLD_PLAN_SN,MessageID.HAVE_OLD_GRATEFUL,
                      MessageID.HAVE_OLD_PLAN_TR,MessageID.HAVE_OLD_PLAN_TU,MessageID.UNAVAILABLE_PLAN,
                      MessageID.OCC12ONLY,MessageID.FEMALE_ONLY,MessageID.SN_5_YEAR};
    for(int i=0; i < endID.length ; i++){
      if(sid.compareTo(endID[i]) == 0)return true;
    }
    return false ;
  }
  
	/**
	 * Reads A, so startCheck must have run first. Empty-ID entries add their extra text, other IDs
	 * are looked up with CT.getDescByID, and a line already in the result is not added twice, e.g.
	 * two {"0101",""} entries give one line.
	 */
	public Vector getErrorText() {
		String str;
		Vector v = new Vector();
    System.out.println("vError : "+vError.size());
		for(int i=0;i<vError.size();i++){
      System.out.println("i = "+i);
			String[] errs = (String[])vError.elementAt(i);
      System.out.println("STR = "+errs[0]+" == "+errs[1]+" "+errs[0].length()+" : "+A.app.get("applicationNo")+":"+A.app.get("payDate"));
			if(errs[0].length()==0) {
        if(!v.contains(errs[1]))
          v.add(errs[1]);
      }
			else {
        str = CT.getDescByID(errs[0]);
  			// In consult mode an ID with no description in the branch text table is dropped from
  			// the result.
  			if(!forConsult || str != null){
  			  // For IDs other than "0198", non-blank extra text is appended in brackets, e.g.
  			  // description "Low income" and extra text "5,000" give "Low income(5,000)".
  			  if(errs[0].compareTo("0198") !=0){
  				  if( errs[1] != null && errs[1].trim().length()>0) str = str+"("+errs[1]+")";
  			  }else{
  				  if(errs[0].compareTo("0242") ==0 ){
              try{
                System.out.println("----- calRteInsertSplitCase -----"); 
                Result res = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.newmis.RteUpdateSplitCase",new String[]{A.app.get("applicationNo"),A.app.get("payDate")});
                boolean  result = (Boolean)res.value() ;    
                if(result){
                  System.out.println("insert suscess");
                }
              }catch(Exception e){
                System.out.println("ERROR : "+e.getMessage());
                e.printStackTrace();
              }           
            }
            else {
              // For "0198" the extra text is appended directly, and the freeze or HR document
              // notices are added ahead of it when screening set isN1 or isN2.
              str += errs[1];
              if(isN1 && !v.contains(MessageText.FREEZE_DOCUMENT))
  	            v.addElement(MessageText.FREEZE_DOCUMENT);
              if(isN2 && !v.contains(MessageText.HR_DOCUMENT))
  	            v.addElement(MessageText.HR_DOCUMENT);
            }
			    }
          if(!v.contains(str)) {
            System.out.println("TEXT = "+str);
  	        v.addElement(str);
  				}
			  }
			}
		}
    System.out.println("TEXT SIZE : "+v.size());
		return v;
	}

	/**
	 * History type groups; inGroupOf tests whether the type is a substring of the group, so
	 * isInsured accepts "O", "W" and "OW", and also an empty string because indexOf("") is 0.
	 */
	static String INSURED_APPLICATION = "AU";
	static String INSURED_ORDMAST = "OW";
	static String INSURED_INDMAST = "I";
  static String INSURED_MRTA = "bc";
	static String GUARDIAN_APPLICATION = "B";
	static String GUARDIAN_MASTER = "G";
	static String INSURED_AS_DEPENDENT = "LM";
	static String MOTHER_APPLICATION = "X";
	static String MOTHER_MASTER = "V";
  static String INSURED_UNITLINK = "d";
	public static boolean inGroupOf(String g,String of) {
		return g.indexOf(of)>=0;
	}

	public static boolean isInsured(String ty) {
		return inGroupOf(INSURED_APPLICATION,ty) || inGroupOf(INSURED_ORDMAST,ty) || inGroupOf(INSURED_INDMAST,ty);
	}
	public static boolean isGuardian(String ty) {
		return inGroupOf(GUARDIAN_APPLICATION,ty) || inGroupOf(GUARDIAN_MASTER,ty);
	}

  /**
   * Returns true when IsMatchApp answers true, otherwise the IsRefused answer; a failed IsMatchApp
   * call gives false.
   */
  public boolean isMatched(String aNo) {
    Result res = Client.getBL("application.IsMatchApp",aNo);
    boolean b = false;
    if(res.status() == 0) {
      b = ((Boolean)res.value()).booleanValue();
      if(b)return true;
      else {
        res = Client.getBL("application.IsRefused",aNo);
        return ((Boolean)res.value()).booleanValue();
      }
    }
    else return false;
  }

	public boolean checkBlackList() {
		return checkBlackList(true);
	}
	/**
	 * With a non-blank attachment, each CheckBankrupt request gets a fourth "PreUnderwriting"
	 * element and the reply is a String where any non-blank text is a hit; otherwise the reply is
	 * Boolean.
	 */
	public boolean checkBlackList(boolean xtList) {
    System.out.println("Include Black List : "+xtList);
		Result res;
		Vector v = new Vector();
		String[] n;
    String[] sameSex = {A.app.get("firstName"),A.app.get("lastName"),A.app.get("idNo")};
	  System.out.println("Check Bankrupt "+sameSex[0]+" "+sameSex[1]+" "+sameSex[2]);
    if(A.app.get("attachment").trim().length()>0) {
      sameSex = new String[]{A.app.get("firstName"),A.app.get("lastName"),A.app.get("idNo"),"PreUnderwriting"};
    }
    System.out.println("Param1 - "+sameSex.length);
		res = Client.getBL("application.CheckBankrupt",sameSex);
	  System.out.println("bres - "+res.status());
    if(A.app.get("attachment").trim().length()>0) {
      System.out.println("str = "+(res.value() instanceof String));
      String str = (String)res.value();
      System.out.println("Return - "+str);
      if(str.trim().length()>0) {
  			insertError("BANKRUPT",str);
  			bankCanApprove = false;
      }
      else {
        // check Other Insured Person
        for(boolean bName = A.tName.first();bName;bName = A.tName.next()) {
          String[] tmp = {A.tName.get("firstName"),A.tName.get("lastName"),A.app.get("idNo")};
          if(A.app.get("attachment").trim().length() > 0)
            tmp = new String[]{A.tName.get("firstName"),A.tName.get("lastName"),A.app.get("idNo"),"PreUnderwriting"};
          String sMsg = (String)(Client.getBL("application.CheckBankrupt",tmp).value());
          if(sMsg.length() > 0) {
            insertError("BANKRUPT",sMsg);
            bankCanApprove = false;
            break;
          }
        }

        // check hkBnfcy
        if(A.hkbn != null && (A.hkbn.get("firstName").trim().length() !=0 || A.hkbn.get("lastName").trim().length()!=0)) {
          System.out.println("IM BANLRUPT ");
          String[] tmp = {A.hkbn.get("firstName"),A.hkbn.get("lastName"),A.hkbn.get("idNo")};
          if(A.app.get("attachment").trim().length()>0)
            tmp = new String[]{A.hkbn.get("firstName"),A.hkbn.get("lastName"),A.hkbn.get("idNo"),"PreUnderwriting"};
          String sMsg = (String)(Client.getBL("application.CheckBankrupt",tmp).value());
          if(sMsg.length() > 0) {
            System.out.println("IM BANLRUPT QQ");
            insertError("BANKRUPT",sMsg);
            bankCanApprove = false;
          }
        }
      }
    }
    else {
  		// The other names are checked only when the applicant's own reply is not TRUE, so at most
  		// one BANKRUPT error comes from this branch.
  		if(!res.value().equals(Boolean.TRUE)){
        for(boolean bName = A.tName.first();bName;bName = A.tName.next()) {
          String[] tmp = {A.tName.get("firstName"),A.tName.get("lastName"),A.app.get("idNo")};
          if(A.app.get("attachment").trim().length()>0) 
            tmp = new String[]{A.tName.get("firstName"),A.tName.get("lastName"),A.app.get("idNo"),"PreUnderwriting"};
          Result res2 = Client.getBL("application.CheckBankrupt",tmp);
    			if(res2.value().equals(Boolean.TRUE)){
    				insertError("BANKRUPT");
    				bankCanApprove = false;
    				break;
    			}
        }
  		}
  		else{
  			insertError("BANKRUPT");
  			bankCanApprove = false;
  		}
    }

		// Without the blacklist step the return value reflects only the applicant's own reply,
		// even if another name was flagged above.
		if(!xtList){
      if(A.app.get("attachment").trim().length()==0)
        return res.value().equals(Boolean.TRUE);
      else 
        return ((String)(res.value())).trim().length()>0;
    }
		// Search key by slot: 0 is the amphur of the contact tambon, 1 the same amphur only when
		// A.local exists, 2 the branch, 3 the agent; slots 0 and 1 stay null when the lookup is
		// empty or throws.
		String[][] xList = new String[4][];
		xList[0] = new String[]{null};
		xList[1] = new String[]{null};

    System.out.println("***Contact**:"+A.contact.get("tumbon"));
    try{
      System.out.println("--- Search tambon@address : START");  
      XTempList xtAdr = new AddressData().getTambonById(A.contact.get("tumbon"));
      System.out.println("-- id "+A.contact.get("tumbon")+" -->> xtAdr size = "+xtAdr.recordSize());
      if(xtAdr.first()){
        xList[0][0] = xtAdr.get("amphur");
      }
      if(A.local != null && xtAdr.first()){
        xList[1][0] = xtAdr.get("amphur");
      }
      System.out.println("--- Search tambon@address : END");  
    }catch(Exception e){
      System.out.println("-- Error search tambon@address : "+e.getMessage());
      e.printStackTrace();
    }
		xList[2] = new String[]{A.app.get("branch")};
		xList[3] = new String[]{A.app.get("agent")};

    for(int t=0;t<xList.length;t++){
      for(int x=0;x<xList[t].length;x++){
        System.out.println(t +" "+x+" ");
        if(xList[t][x] == null){
            System.out.println("NULL");
        } else{
    	      System.out.println(xList[t][x]);
        }
      }
    }

    
		// A failed search stores its value as a finished message and returns true, so failure is
		// reported like a hit.
		res = Client.getSearch("application.AppBlackList",xList);
    System.out.println("BLACK = "+res.status());
		if(res.status() != 0) {
      insertError("",res.value().toString());
      return true;
    }
		v = (Vector)res.value();
		// Each row holds {message ID, extra text}; consult mode stores null as the extra text.
		for(int i=0;i<v.size();i++){
			n = (String[])v.elementAt(i);
      System.out.println("Insert black : "+n[0]+" "+n[1]);
      if(forConsult)insertError(n[0],null); 
			else insertError(n[0],n[1]);
		}
		return v.size()>0;
	}

	/**
	 * The insured test is required when hivFlag is "Y" or normal is set, the parent test when
	 * kbHIVFlag is "Y". Relation '3' clears both needs, '4' clears the parent need and any other
	 * relation the insured need, e.g. normal with one relation '1' record of another result adds
	 * nothing.
	 */
	public void checkHIV(boolean normal) {
		boolean insured = A.app.get("hivFlag").compareTo("Y")==0 || normal;
		boolean parent = A.app.get("kbHIVFlag").compareTo("Y")==0;
		boolean b = A.tHiv.first();
		while(b){
			Record r = A.tHiv.tempRecord();
			// res is the first character of "result", '1' positive and '3' unclear; ref, the
			// first character of "relation", chooses whose test it was.
			char res = r.get("result").charAt(0);
			char ref = r.get("relation").charAt(0);
			if(res=='1'){
				if(ref == '1') insertError("HIV_POSITIVE_INSURED");
				else if(ref == '2') insertError("HIV_POSITIVE_MOTHER");
				else if(ref == '3') insertError("HIV_POSITIVE_PARENT_MOTHER");
				else insertError("HIV_POSITIVE_PARENT");
			}
			else if(res=='3'){
				if(ref == '1') insertError("HIV_UNCLEAR_INSURED");
				else if(ref == '2') insertError("HIV_UNCLEAR_MOTHER");
				else if(ref == '3') insertError("HIV_UNCLEAR_PARENT_MOTHER");
				else insertError("HIV_UNCLEAR_PARENT");
			}
			if(ref == '3'){
				parent = insured = false;
			}
			else if(ref == '4') parent = false;
			else insured = false;
			b = A.tHiv.next();
		}
		if(insured){
			insertError("HIV_REQUIRED_INSURED");
		}
		if(parent){
			insertError("HIV_REQUIRED_PARENT");
		}

    // Separately from the records above, a history search on idNo can add HIV_POSITIVE_INSURED,
    // tagged with a history note outside consult mode.
    Result res = Client.getSearch("application.HivPositive",A.app.get("idNo"));
    if(res.status() == 0 && res.value().equals(Boolean.TRUE)){
      if(forConsult)insertError("HIV_POSITIVE_INSURED","");
      else insertError("HIV_POSITIVE_INSURED",MessageText.FROM_HIV_HISTORY);
    }
	}
	/**
	 * A leading '-' in str means the paid total exceeds the premium, and the amount goes into
	 * OVER_PAY without the sign.
	 */
	public void checkPayment(){
		String str = M.subnum(A.app.get("totalPrem"),A.app.get("totalPaid"));
		if(!M.itis(str,'0')){
			if(str.startsWith("-")) insertError("OVER_PAY",M.edits(str.substring(1)));
			else{
        String bdiff = "";
        // The balloon lookup is keyed by "CHQ" plus tempPolicyNo; bdiff is built from elements 2
        // and 1 of the reply and gets a label only when M.cmps("10",bdiff) is negative.
        Result res = PublicRte.getResult("blbranch","rte.bl.branch.newcase.GetBalloonPayment",(Object)("CHQ"+A.app.get("tempPolicyNo")));
        if(res.status() == 0) {
          Object[] bval = (Object[])res.value();
          bdiff = M.subnum(bval[2].toString(),bval[1].toString());
          System.out.println("BALLOON bdiff - "+bdiff);
          if(M.cmps("10",bdiff)<0)
            bdiff = M.stou("เบี้ย CP ขาด ")+M.edits(bdiff);
        }
        if(M.itis(bdiff,'0')) bdiff = "";
				// waitMatch decides between NOT_ENOUGH_PAY, with shortfall and balloon text, and
				// HAVE_PAYMENT, with the waiting amount.
				if(M.itis(A.bdet.get("waitMatch"),'0') || (M.itis(A.bdet.get("waitMatch"),' ') && !tlpro) )
	          insertError("NOT_ENOUGH_PAY",M.edits(str)+" "+bdiff);
				else if(!tlpro)insertError("HAVE_PAYMENT",M.edits(A.bdet.get("waitMatch")));
			}
		}
	}
  /**
   * Set by showLaunderingMessage when a hit contains N1 or Na, respectively N2 or Nb, and read by
   * getErrorText.
   */
  boolean isN1=false,isN2=false;
  /**
   * Occupation is skipped for ADC branches; the country of income source, residence and both
   * nationalities follow, then name screening with types I, K, P, B and C.
   */
  private void checkMoneyLaundering() {
    isN1=false;isN2=false;
    if(!Branch.isADC(A.app.get("branch"))){
      // check Occupation
      if(ClientMoneyLaunder.isOccRisk(A.app.get("occCode")))
        insertError("MONEY_LAUNDERING",M.stou("ลักษณะอาชีพ"));
    }
    System.out.println("Check country ");
    if(A.office != null) {
      // check Country
      if(ClientMoneyLaunder.isCountryRisk(A.office.get("countryCode")))
        insertError("MONEY_LAUNDERING",M.stou("แหล่งรายได้"));
    }
    if(A.local != null) {
      // check Country
      if(ClientMoneyLaunder.isCountryRisk(A.local.get("countryCode")))
        insertError("MONEY_LAUNDERING",M.stou("ถิ่นที่อยู่"));
    }
    // check National
    if(ClientMoneyLaunder.isCountryRisk(A.app.get("national1")) ||
       ClientMoneyLaunder.isCountryRisk(A.app.get("national2")))
      insertError("MONEY_LAUNDERING",M.stou("สัญชาติ"));

    checkMoneyLaundering('I',A.app.get("birthDate"),A.app.copy());

    // NAME Checking
    for(boolean bName = A.tName.first();bName;bName = A.tName.next())
      checkMoneyLaundering('I',A.app.get("birthDate"),A.tName.get("firstName"),A.tName.get("lastName"),A.app.get("idNo"));

    // Check HKB
    if(A.hkbn != null && A.hkbn.get("firstName").trim().length()>0)
      checkMoneyLaundering('K',A.hkbn.get("birthDate"),A.hkbn.copy());

    // Check Premium Payer
    for(boolean b= A.tPayer.first();b;b = A.tPayer.next())
      checkMoneyLaundering('P',A.tPayer.get("birthDate"),A.tPayer.tempRecord());

    for(boolean b= A.tBnf.first();b;b = A.tBnf.next())
      checkMoneyLaundering('B',A.tBnf.get("birthDate"),A.tBnf.tempRecord());

    // check Mortgager
    for(int i=1;PlanType.isBankMRTA(A.app.get("planCode")) && i<=3;i++){
      String co_fn = A.app.get("coFirstName"+i);
      String co_ln = A.app.get("coLastName"+i);
      checkMoneyLaundering('C',A.app.get("coBirthDate"+i),co_fn,co_ln,A.app.get("coIdNo"+i));
    }
  }

  private void checkMoneyLaundering(char personType,String birthDate,Record n) {
    checkMoneyLaundering(personType,birthDate,n.get("firstName"),n.get("lastName"),n.get("idNo"));
  }
  /**
   * A blank first name skips the lookup; otherwise one name, surname and birth-date triple is sent
   * with the ID number and person type.
   */
  private void checkMoneyLaundering(char personType,String birthDate,String fn,String ln,String idno) {
    System.out.println("AMLO : "+personType+" "+birthDate+" "+idno+" "+fn);
    if(fn.trim().length()==0) return;
    // check in AMLO
    Vector vName = new Vector();
    vName.add(new String[]{fn,ln,birthDate});
    Vector v = ClientMoneyLaunder.getMoneyLaunderingForUNW(personType,idno,vName);
    System.out.println("AMLO : Data size : "+v.size());
    showLaunderingMessage(fn,v,ln,idno);
  }
  /**
   * Only B, I, K and P have labels; any other character, including the 'C' used for co-borrowers,
   * gives an empty string.
   */
  private String getPersonType(char c) {
    switch(c) {
      case 'B' : return M.stou("ผู้รับประโยชน์");
      case 'I' : return M.stou("ผู้เอาประกัน");
      case 'K' : return M.stou("ผู้ปกครอง คบ");
      case 'P' : return M.stou("ผู้ชำระเบี้ย");
    }
    return "";
  }

  /**
   * Every hit clears bankCanApprove and adds MONEY_LAUNDERING; outside consult mode the extra text
   * is the hit text, a dash and the first name.
   */
  private void showLaunderingMessage(String fn,Vector v,String ln,String idno) {
    for(int i=0,isz=v.size();i<isz;i++){
      bankCanApprove = false;
      String sTmp = v.get(i).toString();
      if(forConsult)insertError("MONEY_LAUNDERING","");
      else {
        String sFound = (String)v.get(i);
        System.out.println("FoundData = "+sFound);
        if(sFound.indexOf("PL")>=0){
          System.out.println("I'm herer ");
          if(sFound.compareTo("PL(App)") != 0) {
            // The related-person list is fetched only for PL hits other than "PL(App)", and is
            // only printed.
            ArrayList relName = ClientMoneyLaunder.getDetailPepList(fn,ln,idno).getRelationName();
            for(int m=0;m<relName.size(); m++){
              System.out.println("PL - "+((Rpepname)relName.get(m)).getCategory()+" "+((Rpepname)relName.get(m)).getFirstName());
            }
          }
          insertError("MONEY_LAUNDERING",sFound+"-"+fn);
        }
        else {
          insertError("MONEY_LAUNDERING",sFound+"-"+fn);
        }
      }
      // check Risk Level
      System.out.println("MONEY - "+sTmp+" "+isN1+" "+isN2);
      if(sTmp.indexOf("N1")>=0 || sTmp.indexOf("Na")>=0)isN1 = true;
      if(sTmp.indexOf("N2")>=0 || sTmp.indexOf("Nb")>=0)isN2 = true;
    }
  }

  /**
   * Strings longer than one character give one label when the second character is '1' or '8' and
   * another label otherwise; shorter strings come back unchanged.
   */
  private String riskLevel(String risk) {
    System.out.println("Risk Level - "+risk);
    if(risk.trim().length()>1) {
      if(risk.charAt(1) =='1' || risk.charAt(1) =='8')
        return M.stou("ความเสี่ยงสูงมาก");
      return M.stou("ความเสี่ยงสูง");
    }
    return risk;
  }
	public static void main(String[] args) {
	  try{
		PublicRte.setRemote(false);
		AppSet t = ClientApp.getApplication(args[0],args[1].toUpperCase());
		// Runs locally with args[0] and the upper-cased args[1]; consult mode is on only when
		// args[0] is "8888".
		CheckCondition c = new CheckCondition(args[0].compareTo("8888") ==0);
		c.startCheck(t);
		c.getErrorText();

	  }catch(Exception e){ e.printStackTrace(); }
	}
}
