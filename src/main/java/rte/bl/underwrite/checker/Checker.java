/*
 * Runs the underwriting checks for one application and collects the outcome as typed messages that
 * callers turn into an issue decision. startCheck must run first. It loads the application record
 * and the application's riders, extras, diseases, names, HIV results and beneficiaries from files
 * suffixed with yymm into keyed temporary files. It then calls basicCheck, queryMstID, the
 * specificCheck hook and finalCheck in that order. Every check reports through insertMsg into one
 * message file keyed by type, id and value, which getBranchMessage, getRegionMessage, issueStatus
 * and showMessage read afterwards; getChecker picks the subclass for a plan code or plan type
 * letter.
 */
package rte.bl.underwrite.checker;

import insure.MedicalCondition;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;
import insure.UnwCondition;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.CText;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.text.ThaiConsonant;
import utility.underwrite.MessageID;
import utility.underwrite.UCHK;

public class Checker extends UCHK
{
	String yymm = null;
	String appno = null;
	
    String planCode	= null;
    String sex			= null;
    String age			= null;
    String occ			= null;

    Record apRc = null;
    Record kbRc = null;

    /**
     * Filled by startCheck. Each holds only this application's rows, except tmpMs, which collects
     * check results in type, id, value key order.
     */
    TempFile tmpMs = null;		// message
    TempFile tmpRd = null;		// rider
    TempFile tmpEx = null; 		// extra
    TempFile tmpDp = null; 		// disease & medical
    TempFile tmpNa = null; 		// name
    TempFile tmpHv = null; 		// hiv
    TempFile tmpBf = null;      // benefit

    /**
     * Tumbon codes of the address records keyed appno+"I1" and appno+"I2". Each is null when its
     * record is absent, which leaves its province and amphur slots of the blacklist criteria null.
     */
    String tambon1;
    String tambon2;

    String planType = null;  // O,P,I

    String idno = null;
    Vector vName 	= null;
    Vector vMstID	= null;

	TLPlan TL	= null;

    MessageID 			E = new MessageID();
    ThaiConsonant 		T = new ThaiConsonant();
    UnwCondition 		U = new UnwCondition();

    /**
     * Only 'R' changes behaviour: finalCheck then looks up HIV results or a saliva record instead
     * of just warning that an HIV examination is needed.
     */
    char mode = 'B';		// R=regional/B=both

    /**
     * Returned first by getBranchMessage; forceFull is set only by a blacklist hit with action
     * code '5'.
     */
    boolean medReq = false;
    boolean hivReq = false;
    boolean forceFull = false;

    /**
     * Numeric strings for the M helpers; medicalSum keeps "0" unless changed before finalCheck,
     * where it drives the medical list, the health-book rule and the 20000000 threshold.
     */
    String medicalSum = "0";
    String insuredSum = "0";

	private String myClass = null;

    public Checker(String yymm,String appno)
    {
        this.yymm 	= yymm;
        this.appno 	= appno;

	    myClass = this.getClass().getName();
        myClass = myClass.substring(myClass.lastIndexOf(".") + 1);
	}

    public void startCheck(char mode) throws Exception
    {
    	this.bug("001");
        // Message store: one-character type, five-character id and 30-character value, all three
        // forming the single key. That key lets insertMsg detect an identical message and lets
        // getMessage scan by type.
        tmpMs = new TempFile(new String[]
                    {	"type",		"id",	"value"	},
                    new int[]
                    {	1, 			5, 		30		});

        tmpMs.setNoOfKey(1);
        tmpMs.setKey(0,new String[] {"type", "id", "value"});

        this.mode = mode;

        // open files
        Mrecord apMf = CFile.opens("cunderwrite","appln" + yymm);
        // A missing application ends the run with status 9 before any other file is opened.
        if (!apMf.equal(appno))
            Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd"),9);

        this.bug("002 "+apMf.get("policyNo")+" "+apMf.get("tempPolicyNo"));

        Mrecord tambonMf		= CFile.opens("cunderwrite","adr" + yymm);
        Mrecord kbMf    		= CFile.opens("cunderwrite","hkbn" + yymm);
        Mrecord hridMf  		= CFile.opens("cunderwrite","hrid" + yymm);
        Mrecord extraMf 		= CFile.opens("cunderwrite","extra" + yymm);
        Mrecord diseaseMf   = CFile.opens("cunderwrite","hdpd" + yymm);
        Mrecord nameMf  		= CFile.opens("cunderwrite","name" + yymm);
        Mrecord hivMf   		= CFile.opens("cunderwrite","hiv" + yymm);
        Mrecord benefitMf	  = CFile.opens("cunderwrite","bnf" + yymm);

        this.bug("003");
        apRc = apMf.copy();
        // The kb record is optional and stays null when this application has none.
        kbRc = kbMf.equal(appno)?kbMf.copy():null;

        tambon1 = tambonMf.equal(appno+"I1")?tambonMf.get("tumbon"):null;
        tambon2 = tambonMf.equal(appno+"I2")?tambonMf.get("tumbon"):null;

        this.bug("004");
        // Each key suits its later use: riders by riderType so finalCheck can position on a rider
        // prefix, HIV results by relation so finalCheck can look one up directly.
        tmpRd = getTemp(hridMf,new String[] {"riderType"});
        tmpEx = getTemp(extraMf,new String[] {"riderType"});
        tmpDp = getTemp(diseaseMf,new String[] {"type","sequence"});
        tmpNa = getTemp(nameMf,new String[] {"sequence"});
        tmpHv = getTemp(hivMf,new String[] {"relation"});
        tmpBf = getTemp(benefitMf,new String[] {"sequence"});

        this.bug("005");
        // Must run after tmpNa is loaded, because basicCheck and queryMstID both read the vName
        // list it builds.
        removeDuplicateName();

        planCode 	= apRc.get("planCode");
        sex 			= apRc.get("sex");
        age 			= apRc.get("insureAge");
        occ 			= apRc.get("occupationType");
        idno 			= apRc.get("idNo");

        planType = (PlanType.isPAPlan(planCode)?"P":(PlanType.isIndustrialPlan(planCode)?"I":"O"));

	    	TL = PlanSpec.getPlan(planCode);

        this.bug("006");
        basicCheck();

        this.bug("007");
        queryMstID();

        this.bug("008");
        // Runs before finalCheck, so whatever it stores in medicalSum or the flags is seen when
        // the medical and HIV requirements are decided.
        specificCheck();

        this.bug("009");
        finalCheck();

        this.bug("010");
    }

    public void finalCheck() throws Exception
    {
        // Criteria rows: provinces of both addresses, amphurs of both addresses, branch, agent.
        String ss[][] = {null,null,null,null};
        ss[0] = new String[] {null,null};
        ss[1] = new String[] {null,null};
        ss[2] = new String[] {apRc.get("branch")};
        ss[3] = new String[] {apRc.get("agent")};
        if (tambon1!=null)
        {
            String[] addr = AddressFnc.getAmphurAndProvinceName(tambon1);
            ss[0][0] = addr[1]; // province
            ss[1][0] = addr[0]; // ampher
        }
        if (tambon2!=null)
        {
            String[] addr = AddressFnc.getAmphurAndProvinceName(tambon2);
            ss[0][1] = addr[1]; // province
            ss[1][1] = addr[0]; // ampher
        }

        // Base medical requirement from plan, age, first address and medical sum; blacklist hits
        // below can only add to it.
        medReq = MedicalCondition.ordMedical(true,planCode,age,tambon1,medicalSum);

    	// Each hit is a code whose second character picks the scope and whose first character
    	// picks the action. For example, code "16" applies when some non-Tp rider is an accident
    	// rider, then compares the T.BASIN riders' sums with lifeSum.
    	Vector vcun = (Vector)getResult("searchcunderwrite","rte.search.underwrite.checker.SearchBlackList",ss);
    	this.bug("VB");
    	for (int i=0; i<vcun.size(); i++)
    	{
    		String codeBlackList = vcun.get(i).toString();
    		this.bug("blacklist :"+codeBlackList);

    		boolean action = false;
    		// Scope '0' and '1' always apply, '2' only on high-protection plans, and '3' when the
    		// application is marked M or medical is already required. '4' to '8' depend on the
    		// riders, and any other value leaves action false.
    		switch (codeBlackList.charAt(1))
    		{
    		case '0' :  // yellow
    		case '1' :  // black
    			action = true;
    			break;
        case '2' :
        	action = PlanType.isHighProtectionPlan(planCode);
          break;
        case '3' :
            action = apRc.get("medical").compareTo("M")==0 || medReq;
            break;
    		case '4' :
    		case '5' :
    		case '6' :
    		case '7' :
    		case '8' :
    			// Stops at the first matching rider. Tp riders never count, so for scope '4' any
    			// other rider is enough.
    			for (boolean more = tmpRd.first(); (!action && more); more=tmpRd.next())
    			{
    				if (RiderType.isTp(tmpRd.get("riderType")))
    					continue;
    					
    				if (codeBlackList.charAt(1)=='4') // life
    					action = true;
    				else if (codeBlackList.charAt(1)=='5') // sp
    					action = RiderType.isAnySP(tmpRd.get("riderType")) || RiderType.isVip(tmpRd.get("riderType"));
    				else if (codeBlackList.charAt(1)=='6') // acc
    					action = RiderType.isAnyAcc(tmpRd.get("riderType"));
    				else if (codeBlackList.charAt(1)=='7') // jp
    					action = RiderType.isJp(tmpRd.get("riderType"));
    				else if (codeBlackList.charAt(1)=='8') // tr
    					action = RiderType.isAnyTr(tmpRd.get("riderType"));
    			}
    			break;
    		}
    		if (action)
    		{
    			// Actions '0' and '5' to '8' add a head-office message, and '5' also sets
    			// forceFull. '2' and '3' only raise the HIV or medical requirement. '1' reports
    			// only for scopes '6' and '7'; other action codes do nothing.
    			switch (codeBlackList.charAt(0))
    			{
    			case '0' : // yellow
                	    insertMsg('H',MessageID.SOME_PROBLEM);
                	    break;
			case '1' : // black
				if (codeBlackList.charAt(1)=='6') // nfe
				{
					// great positions at the first rider at or after the prefix, and because tmpRd
					// is ordered by riderType, the loop ends at the first rider without it. For
					// example, a rider sum of 600000 against lifeSum 500000 adds the message.
					for (boolean more = tmpRd.great(T.BASIN); more; more=tmpRd.next())
					{
						if (!tmpRd.get("riderType").startsWith(T.BASIN))
							break;
						if (M.cmps(tmpRd.get("sum"),apRc.get("lifeSum"))>0)
						{
                    			    insertMsg('H',MessageID.SOME_PROBLEM);
                    			    break;
						}
					}
				}
				else if (codeBlackList.charAt(1)=='7') // jp
				{
					for (boolean more = tmpRd.great(T.CYMBAL); more; more=tmpRd.next())
					{
						if (!tmpRd.get("riderType").startsWith(T.CYMBAL))
							break;
						if (M.cmps(tmpRd.get("sum"),apRc.get("lifeSum"))>0)
						{
                    			    insertMsg('H',MessageID.SOME_PROBLEM);
                    			    break;
						}
					}
				}
				break;
			case '2' : // hiv
				if (!hivReq)
					hivReq = true;
				break;
			case '3' : // PE
				if (!medReq && planType.compareTo("O")==0)
					medReq = true;
				break;
			case '5' : // black ptc
                	    insertMsg('H',MessageID.SOME_PROBLEM);
                	    forceFull = true;
                	    break;
			case '6' : // black fpc
                	    insertMsg('H',MessageID.SOME_PROBLEM);
                	    break;
			case '7' : // black fte
                	    insertMsg('H',MessageID.SOME_PROBLEM);
                	    break;
			case '8' : // black tfc
                	    insertMsg('H',MessageID.SOME_PROBLEM);
                	    break;
    			}
    		}
    	}
        this.bug("after blacklist");

		// The application's own HIV flag Y also requires HIV checks, independent of any blacklist
		// hit.
		hivReq = (hivReq || apRc.get("hivFlag").compareTo("Y")==0);
		if (hivReq) // check hiv
		{
			if (mode == 'R')
			{
				// With || the lookup stops at relation "1" when it exists, so the insured's own
				// result is reported ahead of relation "2".
				if (tmpHv.equal("1") || tmpHv.equal("2"))
				{
					msgHIV(tmpHv.get("relation").charAt(0),tmpHv.get("result").charAt(0));
				}
				else
				{
					// With no relation 1 or 2 result, a saliva record keyed by branch plus
					// temporary policy number gives WAIT_SALIVA; otherwise the HIV test is
					// reported as required.
					Mrecord salMf = CFile.opens("cunderwrite","saliva");
					if (salMf.equal(apRc.get("branch")+apRc.get("tempPolicyNo")))
					{
						insertMsg('E',MessageID.WAIT_SALIVA);
					}
					else
					{
						// error hiv required
	                    insertMsg('E',MessageID.HIV_REQUIRED_INSURED);
	                }
				}
			}
			else
				insertMsg('W',MessageID.HIV_EXAMINATION);
		}

		// * find medical for this man
		int medType = 0;
		Vector vMedical = MedicalCondition.getMedicalList(medicalSum,age,tambon1,DateInfo.sysDate(),false);
		if (medReq)
		{
		    String medStr = "";
		    // An empty list falls back to getNewMedical. Only results 55 and 88 map to a fixed
		    // text; any other result leaves medStr empty.
		    if (vMedical.isEmpty())
		    {
		        medType = MedicalCondition.getNewMedical(medicalSum,age,DateInfo.sysDate());
		        if (medType==55)
		            medStr = M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00b7\u00d3\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5\u00e4\u00b4\u00e9");
			    else if (medType==88)
			        medStr = M.stou("\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00e0\u00bb\u00e7\u00b9\u00c3\u00d2\u00c2\u00e6 \u00e4\u00bb");
		    }
		    else
		    {
		        // Joins the list with commas and drops the last one, so elements A and B give
		        // "A,B".
		        int j=0;
		        while (j<vMedical.size())
		            medStr = medStr+vMedical.elementAt(j++).toString()+",";

		        if (medStr.endsWith(","))
		            medStr = medStr.substring(0,medStr.length()-1);
		        else
		            medStr = "PE";
		    }
        insertMsg('H',MessageID.MEDICAL_EXAMINATION_REQUIRED,medStr);
		}
		else if (apRc.get("medical").compareTo("M")==0)
		{
            insertMsg('H',MessageID.MEDICAL_PE);
		}

        if (U.healthBookRequired(age,medicalSum))
        {
			insertMsg('H',MessageID.HEALTH_BOOK_REQUIRED);
        }

		// M.cmps compares the numeric strings, so a medical sum of 20000000 or more adds the
		// head-office medical test.
		if (M.cmps(medicalSum,"20000000") >= 0)
            insertMsg('H',MessageID.HO_MEDICAL_TEST);

		this.bug("-- final 13");
	}

    /**
     * Prints every stored message in key order, with the id's field name looked up through CText.
     */
    public void showMessage()
    {
    	System.out.println("----------------- ERROR MESSAGE ---------------------");
    	CText cText = new CText("utility.underwrite.MessageID","utility.underwrite.MessageText");
    	// ms type
    	// E-error
    	// H-at head
    	// W-warning
    	for (boolean more=tmpMs.first();more;more=tmpMs.next())
    		System.out.println(tmpMs.get("type")+":"+cText.getFieldByID(tmpMs.get("id"))+":"+tmpMs.get("value"));
    	System.out.println("---------------------------------------------------");
    }

	// ---------------------------------------------------------------------------------
	// override this method
	// ---------------------------------------------------------------------------------
    public void specificCheck() throws Exception
    {

    }

	// ---------------------------------------------------------------------------------
	// query master from idno+name
	// ---------------------------------------------------------------------------------
	private void queryMstID() throws Exception
	{
		// Criteria are the id number and the distinct first/last name pairs; the master rows found
		// are kept in vMstID.
		Vector vi = new Vector();
		vi.add(idno);
		vi.add(vName);

		vMstID = (Vector)getResult("searchmaster","rte.search.master.mstnewcase.GetNameID",vi);
		System.out.println("VMST = "+ vMstID.size());
		int i=0;
		while (i<vMstID.size())
			System.out.println(vMstID.get(i++).toString());
	}

	// ---------------------------------------------------------------------------------
	// remove duplicate name
	// ---------------------------------------------------------------------------------
	private void removeDuplicateName()
	{
		// Adds the applicant's own name as sequence "00", so it joins the duplicate check and ends
		// up in vName with the other names.
		tmpNa.newRecord();
		tmpNa.set("sequence","00");
		tmpNa.set("preName",apRc.get("preName"));
		tmpNa.set("firstName",apRc.get("firstName"));
		tmpNa.set("lastName",apRc.get("lastName"));
		tmpNa.add();

        Vector cName = new Vector();
        vName = new Vector();
		for (boolean more = tmpNa.first(); more; more=tmpNa.next())
		{
			// Names are compared trimmed, with a carriage return between first and last name so
			// pairs like AB/C and A/BC stay distinct. A later record with the same pair is deleted
			// from tmpNa, leaving one row and one vName entry per name.
			String str = tmpNa.get("firstName").trim()+"\r"+tmpNa.get("lastName").trim();
			if (cName.contains(str))
				tmpNa.delCurrent();
            else
            {
                cName.add(str);
                String[] vs = {tmpNa.get("firstName").trim(),tmpNa.get("lastName").trim()};
                vName.add(vs);
            }
		}
	}

	// ---------------------------------------------------------------------------------
	// compare max policy sum
	// ---------------------------------------------------------------------------------
	public void compare(char type, String base, String sum, String max, String msgId, String nf) throws Exception
	{
		// Nothing is reported while base plus the new sum stays within max; otherwise the value is
		// the room left, max minus base, clamped to 0 and edited. For example, base 300000, sum
		// 500000 and max 700000 give 800000 over 700000, so the value carries 400000.
		if (M.cmps(M.addnum(base,sum),max) <= 0) return;
		max = M.subnum(max,base);
		if (M.numeric(max))
		{
	        if (M.cmps(max,"0")<0)
	            max = "0";
			max = M.edits(max);
	        }
        insertMsg(type,msgId,nf+" max="+max);
    }
    public void compare(char type, String base, String sum, String max, String msgId) throws Exception
    {
        // Same limit test; the remaining amount goes to max, with msgId used for both outcomes.
        if (M.cmps(M.addnum(base,sum),max) <= 0)
            return;
        max(type,msgId,msgId,M.subnum(max,base));
    }

    // ---------------------------------------------------------------------------------
    // enable compare max policy sum
    // ---------------------------------------------------------------------------------
    public void compare(boolean enable, char type, String base, String sum, String max, String msgId, String nf) throws Exception
    {
        // Lets callers pass a rule's applicability as a flag instead of wrapping each call in an
        // if.
        if (!enable)
        	return;
    		compare(type,base,sum,max,msgId,nf);
    }
    public void compare(boolean enable, char type, String base, String sum, String max, String msgId) throws Exception
    {
        if (!enable)
            return;
        compare(type,base,sum,max,msgId);
    }

	// ---------------------------------------------------------------------------------
	// insert msg for max sum
	// ---------------------------------------------------------------------------------
	void max(char type, String msgId, String remMsgId) throws Exception
	{
		max(type,msgId,msgId,remMsgId);
	}

	/**
	 * A negative remainder becomes 0 before editing. A zero remainder selects remMsgId and any
	 * other amount selects msgId, each with the amount as value.
	 */
	void max(char type, String msgId, String remMsgId, String max) throws Exception
	{
        if (M.numeric(max))
        {
            if (M.cmps(max,"0")<0) max = "0";
            max = M.edits(max);
        }
        if (M.cmps(max,"0")==0)
        	insertMsg(type,remMsgId,"max="+max);
		else
			insertMsg(type,msgId,"max="+max);
	}

	// ---------------------------------------------------------------------------------
	// insert message
	// ---------------------------------------------------------------------------------
	void insertMsg(char type, String msgId) throws Exception
	{
		insertMsg(type,msgId,"");
	}

	void insertMsg(char type, String msgId, String value) throws Exception
	{
		// Deduplicates on type, id and value together, so the same id with a different value is
		// stored again.
		if (tmpMs.equal(type+msgId+value))
			return;

		tmpMs.newRecord();
		tmpMs.set("type",String.valueOf(type));
		tmpMs.set("id",msgId);
		tmpMs.set("value",value);
		tmpMs.add();
	}

    private void basicCheck() throws Exception
    {
		// Validity is judged on the pay date; an unavailable plan reports its issue and end dates.
		this.bug("basic 1 "+apRc.get("payDate"));
		// check plan date/ useage
		if (!TL.validPlan(apRc.get("payDate")))
            insertMsg('E',MessageID.UNAVAILABLE_PLAN,DateInfo.formatDate(1,TL.issueDate())+"-"+DateInfo.formatDate(1,TL.endDate()));

        this.bug("basic 1.1");
        String min = TL.minAge();
		String max = TL.maxAge(apRc.get("payDate"),occ);
        this.bug("basic 1.2");

		// The age range text only feeds the unaccepted-age message. A missing or zero minimum
		// becomes a fixed text, and a missing maximum becomes 99.
		min = min==null||M.cmps(min,"0")==0?M.stou("1 \u00e0\u00b4\u00d7\u00cd\u00b9"):M.edits(min);
		max = max==null?"99":M.edits(max);

        this.bug("basic 2");
        
		// check age acceptance
		if (PlanType.isPAPlan(apRc.get("planCode")))
		{	        
			// PA plans need both the age test and the age/occupation test for the chosen PA;
			// either failure gives the same error.
			if (U.agePAOK(planCode,age,apRc.get("birthDate"),apRc.get("effectiveDate"),occ))
            {
                if (!U.ageOccOkPA(planCode,age,occ,apRc.get("planPA"))) // insuredAge/occCode/pa
                    insertMsg('E',MessageID.CANNOT_BUY_THIS_PA);
			}
			else
				insertMsg('E',MessageID.CANNOT_BUY_THIS_PA);
		}
		else
		{
				if (!U.insuredAgeOK(planCode,age,apRc.get("birthDate"),apRc.get("effectiveDate")))
						insertMsg('E',MessageID.UNACCEPT_INSURED_AGE,min+"-"+max);
		}

        this.bug("basic 3");
		// check at head
		if (U.issueAtHead(planCode))
			insertMsg('H',MessageID.PLAN_NOT_SALE_IN_BRANCH);

        // The bankruptcy search uses vName, so each distinct name is searched once; a hit becomes
        // a head-office message.
        this.bug("basic 4");
		// check bankrupt in master
		if ( ((Boolean)getResult("searchmaster","rte.search.master.mstnewcase.MstBankrupt",vName)) )
			insertMsg('H',MessageID.SOME_PROBLEM);

        // Single premium plans skip the yellow-card, HIV-positive, HIV-result and beneficiary
        // checks below.
        if (PlanType.isSinglePremiumPlan(planCode))
        	return;
        
	    	this.bug("basic 5");
		Vector vi = new Vector();
		vi.add(planType);
		vi.add(idno);
		if( ((Boolean)getResult("searchcunderwrite","rte.search.underwrite.checker.RteHaveYC",vi)) )
            insertMsg('H',MessageID.HAVE_YELLOW_FOR_REGION);

        this.bug("basic 6");

        if( ((Boolean)getResult("searchcunderwrite","rte.search.underwrite.application.HivPositive",idno)) )
            insertMsg('H',MessageID.HIV_POSITIVE_INSURED);

        // Every stored HIV result of 1 is reported here, whatever the relation, even when no HIV
        // check is required later.
        for (boolean more=tmpHv.first(); more; more=tmpHv.next())
        {
        	if (tmpHv.get("result").compareTo("1")==0)
        		msgHIV(tmpHv.get("relation").charAt(0),tmpHv.get("result").charAt(0));
        }

        // Beneficiaries outside close relations get a warning when the relation is one to recheck,
        // and a head-office message otherwise.
        for (boolean more=tmpBf.first(); more; more=tmpBf.next())
        {
        	if (!RelationshipCode.isCloseRelation(tmpBf.get("relationshipCode")))
        	{
        		if (RelationshipCode.isCheckRelation(tmpBf.get("relationshipCode")))
        			insertMsg('W',MessageID.RECHECK_RELATION);
        		else
        			insertMsg('H',MessageID.DISTANCE_RELATION);
        	}
        }

        this.bug("basic 7");
    }

    /**
     * Copies this application's rows from a master file into a temp file with the given key. The
     * scan starts at the first key at or after appno and stops at the first row whose
     * applicationNo differs.
     */
    private TempFile getTemp(Mrecord mrec, String[] key)
    {
        TempFile tmpFile = new TempFile(mrec);
        tmpFile.setNoOfKey(1);
        tmpFile.setKey(0,key);

        for (boolean more = mrec.equalGreat(appno); (more && mrec.get("applicationNo").compareTo(appno)==0); more=mrec.next())
            tmpFile.insertRecord(mrec.copy());

        bug(mrec.name()+" : "+tmpFile.fileSize());
        return tmpFile;
    }

    protected void checkClaim(Vector vi, Vector vo) throws Exception
    {
        checkClaim(vi,vo,new Vector());
    }

    protected void checkClaim(Vector vi, Vector vo, Vector vw) throws Exception
    {
    	// With no codes the claim search is skipped. Otherwise the criteria are planType followed
    	// by one pair per code, tagged I, O or W by its source list; only a TRUE result adds
    	// HO_CLAIM.
    	if (vi.isEmpty() && vo.isEmpty() && vw.isEmpty())
    		return;
        // find claim (all)
    	Vector vs = new Vector();
    	vs.add(planType);
            for (int i=0; i<vi.size(); i++)
                vs.add(new String[]{"I",vi.get(i).toString()});
            for (int i=0; i<vo.size(); i++)
                vs.add(new String[]{"O",vo.get(i).toString()});
            for (int i=0; i<vw.size(); i++)
                vs.add(new String[]{"W",vw.get(i).toString()});
    	boolean claim = getResult("searchclaim","rte.search.claim.claim.SearchClaimForNewCase",vs).equals(Boolean.TRUE);

    	if (claim)
    		insertMsg('H',MessageID.HO_CLAIM);
    }

    protected void bug(String str)
    {
    	System.out.println(myClass+" : "+str);
    }

	// ---------------------------------------------------------------------------------
	// getResult from search file
	// ---------------------------------------------------------------------------------
    protected Object getResult(String searchName, String className, Object object) throws Exception
    {
    	// Runs a named search class through PublicRte. A non-zero status is passed with the
    	// result's text to Mrte.exit; otherwise the value is returned for the caller to cast.
    	Result rst = PublicRte.getResult(searchName,className,object);
    	if (rst.status()!=0)
    		Mrte.exit(rst.value().toString(),rst.status());
    	return rst.value();
    }

    public Vector[] getBranchMessage()
    {
    	// Slot 0 holds medReq, hivReq, forceFull and medicalSum in that order; slots 1 to 3 hold
    	// the E, H and W message texts.
    	Vector vm[] = new Vector[4];

    	vm[0] = new Vector();
    	vm[0].add(new Boolean(medReq));
    	vm[0].add(new Boolean(hivReq));
    	vm[0].add(new Boolean(forceFull));
    	vm[0].add(medicalSum);
    	vm[1] = getMessage("E");
    	vm[2] = getMessage("H");
    	vm[3] = getMessage("W");

    	return vm;
    }

    public Vector getRegionMessage()
    {
    	// Errors followed by head-office messages; warnings are left out.
    	Vector vm = getMessage("E");
    	Vector vh = getMessage("H");
    	Vector v = new Vector();
    	v.addAll(vm);
    	v.addAll(vh);
    	return v;
    }

	private Vector getMessage(String sMsgType)
	{
		Vector v = new Vector();

    	CText cText = new CText("utility.underwrite.MessageID","utility.underwrite.MessageText");
		// great positions at the first message of the type, and the loop stops when the type
		// changes. Each text is the id's description, followed by the value in parentheses when
		// the value is not blank.
		for (boolean more=tmpMs.great(sMsgType); more&&tmpMs.get("type").compareTo(sMsgType)==0; more=tmpMs.next())
		{
			String strValue = cText.getDescByID(tmpMs.get("id"));
			if (tmpMs.get("value").trim().length() > 0)
				strValue = strValue+"("+tmpMs.get("value")+")";
			v.add(strValue);
		}

		return v;
	}

    /**
     * Any error or head-office message gives -1 before the record is looked at. Otherwise a status
     * other than N gives 1, then uApprove N gives 2, else 0.
     */
    public int issueStatus()
    {
    	if (tmpMs.great("E") && tmpMs.get("type").compareTo("E")==0)
    		return -1;
    	if (tmpMs.great("H") && tmpMs.get("type").compareTo("H")==0)
    		return -1;

    	if (apRc.get("status").compareTo("N") != 0)
    		return 1;
   	if (apRc.get("uApprove").compareTo("N")==0)
    		return 2;

    	return 0;
    }

    /**
     * Accepts a plan type letter or a plan code. Industrial is tested before PA, and everything
     * else gets OrdChecker.
     */
    public static Checker getChecker(String string,String yymm,String appno)
    {
    	if (string.compareTo("I")==0 || PlanType.isIndustrialPlan(string))
    		return new IndChecker(yymm,appno);
    	else if (string.compareTo("P")==0 || PlanType.isPAPlan(string))
    		return new PAChecker(yymm,appno);
    	else
    		return new OrdChecker(yymm,appno);
    }

	/**
	 * rel is the HIV record's relation and rst its result. Result 1 adds the positive error and 3
	 * the unclear error, one per relation 1 to 4; result 2, any other result and any other
	 * relation add nothing.
	 */
	public void msgHIV(char rel, char rst) throws Exception
	{
		if (rst=='2')
			return;

		if (rst=='1')
		{
            if (rel=='1')
                insertMsg('E',MessageID.HIV_POSITIVE_INSURED);
            else if (rel=='2')
                insertMsg('E',MessageID.HIV_POSITIVE_MOTHER);
            else if (rel=='3')
                insertMsg('E',MessageID.HIV_POSITIVE_PARENT_MOTHER);
            else if (rel=='4')
                insertMsg('E',MessageID.HIV_POSITIVE_PARENT);
		}
		else if (rst=='3')
		{
            if (rel=='1')
                insertMsg('E',MessageID.HIV_UNCLEAR_INSURED);
            else if (rel=='2')
                insertMsg('E',MessageID.HIV_UNCLEAR_MOTHER);
            else if (rel=='3')
                insertMsg('E',MessageID.HIV_UNCLEAR_PARENT_MOTHER);
            else if (rel=='4')
                insertMsg('E',MessageID.HIV_UNCLEAR_PARENT);
		}

		return;
	}
}
