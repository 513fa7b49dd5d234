/*
 * Builds the pre-underwriting history of one application from a parameter vector. It reads the
 * applicant, guardian, old names and dependents, then searches yellow-card indexes, policy
 * masters, pending applications and claims for them. Each search appends coded strings to
 * forDisplay and updates the shared score fields point, insuredSum, individualSum and
 * forReserveTmp, along with the yellowCard, haveClaim, subStandard, onlyHIV and caseMustMedical
 * flags. checkProcess fixes the order: openFile, setDefault, then checkMaster before the guardian,
 * transaction, claim and guardian-policy steps, because those steps reuse the master client and
 * policy vectors that checkMaster builds. Files opened in openFile and setDefault are closed in a
 * finally block, and the results are packed into a ten-element vector.
 */
package rte.bl.underwrite.preunderwrite;

import insure.MedicalCondition;
import insure.PlanType;
import insure.UnwCondition;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;
import rte.bl.underwrite.privilege.RteCheckSaleNew;

import utility.address.AddressCode;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.NewMasterClient;
import utility.underwrite.NewTransactionClient;

/**
 * All intermediate state lives in fields, so one instance serves one run at a time; setDefault
 * resets most of it at the start of each run.
 */
public class DataFromRMI_CL extends Mrte
{
	/**
	 * Applicant data copied from the parameter vector in setDefault; insuredSum and point are
	 * decimal strings changed only through M arithmetic.
	 */
	String firstName , lastName , applicationNo, birthDate , idNo , insuredSum ,   point ;
	String planCode,medical,pno,forReserveTmp;
	/**
	 * kbFirstName, kbLastName and kbID describe the guardian searched in the yellow-card, master
	 * and transaction checks; province1 and province2 feed the medical and HIV rules.
	 */
	String kbFirstName,kbLastName,province1,province2,insuredAge,JPSum,individualSum;
	String receiveAppDate;
	String kbID="";

	/**
	 * Result flags, reset to false in setDefault and returned as Boolean at indexes 4 to 8 of
	 * vResult.
	 */
	public boolean yellowCard , haveClaim , subStandard  , onlyHIV,caseMustMedical;
	boolean validIdNo;

	/**
	 * Files opened by openFile, except refuse, which setDefault opens; closeFile closes all seven
	 * and clears the references.
	 */
	Mrecord yxfile,fmfile,pvfile,yofile,ridfile,refuse;

	/**
	 * Two-character counters for claim, yellow-card and guardian-policy entries; each is advanced
	 * with M.inc and embedded in forDisplay strings.
	 */
	String cno = "00",yno="00",gno="00";
    /**
     * om, im, wm and um hold records from get_ORD_Master, get_IND_Master, get_WHL_Master and
     * get_UL_Master; om later also receives String markers that checkClaim reads. forDisplay
     * collects the coded result lines; oldName and dependent hold Records built in setDefault.
     */
    Vector om,wm,im,um,forDisplay,oldName,dependent;
	/**
	 * Reference number from parameter 16, used by addJPSum and replaced by the value on the
	 * applicant's own transaction in checkTransaction; other applications sharing it are skipped
	 * there.
	 */
	String tempRpNo;
	/**
	 * Created in checkMaster and reused by every later lookup step, so those steps must run after
	 * it.
	 */
	NewMasterClient mst;
	MedicalCondition med;
	Mrecord forUnderwrite;
	/**
	 * dpFile maps dependent policy numbers to dependent type and sequence for the claim display;
	 * tFile keeps application numbers already counted so later transaction searches skip them.
	 */
	TempFile dpFile,tFile;
	/**
	 * Temp-file layout shared by dpFile, tFile and the guardian temp files, paired with the widths
	 * in fl: 8, 9, 1 and 2.
	 */
	String[] dfield = {"policyNo","applicationNo", "type" , "sequence" };
	int[] fl = {8,9,1,2};

	/**
	 * yFile layout: one yptr field of width 10, holding index pointers already reported.
	 */
	String[] yfield  = {"yptr"};
	int[] yl  = {10};

    Vector vResult;
	/**
	 * Pay date and sales ID default to zero-filled strings and are overwritten by addJPSum when a
	 * matching application is found; calPointFromInsuredSum passes both to RteCheckSaleNew.
	 */
	String ncPayDate = M.clears('0',8);
	String  salesID = M.clears('0',10);

	/**
	 * When true, checkYellowCard runs alone and affects how the file letter is cased in its
	 * entries; setDefault does not reset it.
	 */
	boolean isNotCheckYellowCard=false;
	TempFile yFile;
	/**
	 * vResult is created once here, so each run on the same instance appends another ten elements
	 * to it.
	 */
	public DataFromRMI_CL()
	{
		vResult = new Vector();
	}
	/**
	 * Only a Vector parameter is accepted; result casts it without further checks.
	 */
	public boolean paramOK(Object obj)
	{
		return obj instanceof Vector;
	}

	 public Object result(Object cobj)throws Exception
	 {
		 checkProcess((Vector)cobj);
		 return vResult;
	 }

   /**
    * Returns false only for plans that are neither isThanaPitak nor isMedSingle and are single
    * premium or NL, with single-premium AH01, AI01 and AM01 returning true. A false result sends
    * checkProcess down the yellow-card-only path. Example: NL that is not single premium gives
    * false; a plan outside that group gives true.
    */
   boolean checkHistory()
   {
		if (!PlanType.isThanaPitak(planCode) && !PlanType.isMedSingle(planCode) && (PlanType.isSinglePremiumPlan(planCode) || planCode.compareTo("NL") == 0))
		{
			if (PlanType.isSinglePremiumPlan(planCode) && (planCode.compareTo("AH01") == 0 || planCode.compareTo("AI01") == 0 || planCode.compareTo("AM01") == 0)) return true;
			else return false;
		}
		else return true;
  }

    /**
     * Runs the checks in a fixed order; each step adds to forDisplay and the score fields, so
     * moving a step changes the counters and sums seen by the steps after it.
     */
    public Vector checkProcess(Vector param) throws Exception
    {
    	 // Files open before setDefault runs; setDefault itself opens refuse, which closeFile also
    	 // closes.
    	 openFile();
    	 try
		 {
	         setDefault(param);
			 System.out.println("point1="+point);
	         System.out.println("Check 1 : "+PlanType.isSinglePremiumPlan(planCode)+" "+checkHistory());
	         if (checkHistory())
	         {
				 System.out.println("start point - "+point);
	        	 // The five listed plan codes skip this yellow-card check and the claim check.
	        	 // Four of them get a later yellow-card check when individualSum exceeds 1000000,
	        	 // and the two conditions never both hold, so checkYellowCard runs at most once
	        	 // per run.
	        	 if (planCode.compareTo("NM") != 0 && planCode.compareTo("NQ") != 0 && planCode.compareTo("AH01") != 0 && planCode.compareTo("AI01") != 0 && planCode.compareTo("AM01") != 0) checkYellowCard();
				 System.out.println("after yellowCard point - "+point);
				 // checkMaster must come before checkGuardianMaster, checkTransaction, checkClaim
				 // and checkGuardian: it creates mst, fills om and im, and adds the markers to om
				 // that checkClaim relies on.
				 checkMaster();
				 System.out.println("after master  - "+point+" insuredSum - "+insuredSum);
		    	 checkGuardianMaster();
				 System.out.println("after guardian master - "+point+" "+forDisplay.size());
		         checkTransaction();
		    	 // Points from the total sum are taken only after masters and transactions have
		    	 // added their sums to insuredSum.
		    	 calPointFromInsuredSum();
				 System.out.println("calPointFromInsuredSum  - "+point+" "+forDisplay.size());
	    	     if (planCode.compareTo("NM") != 0 && planCode.compareTo("NQ") != 0 && planCode.compareTo("AH01") != 0 && planCode.compareTo("AI01") != 0 && planCode.compareTo("AM01") != 0) checkClaim();
				 System.out.println("after claim  - "+point);
				 checkGuardian();
				 System.out.println("after check guardian point = "+point+" "+individualSum);
				 if (planCode.compareTo("NM") ==0 || planCode.compareTo("NQ") ==0 || planCode.compareTo("AH01") ==0 || planCode.compareTo("AI01") ==0 )
				 {
					 // individualSum here includes the parameter sum and the matching master and
					 // transaction sums; 1000000 does not trigger the check, 1000001 does.
					 if (M.cmps(individualSum,"1000000") > 0) checkYellowCard();
				 }
	         }
	         else
	         {
	        	 // Only the yellow-card check runs on this path, and the flag changes the casing
	        	 // of the file letters in its entries.
	        	 isNotCheckYellowCard = true;
	        	 checkYellowCard();
	         }
		 }
		 catch(Exception e)
		 {
              // Only the message is carried into the new exception.
              throw new Exception(e.getMessage());
		 }
		 finally
		 {
			 closeFile();
		 }
	     // Reached only when no exception escaped, after the files are closed.
	     addForReturn();
		 return vResult;
	}

	/**
	 * Appends the results in the order the caller reads by position: point, insuredSum,
	 * forReserveTmp, medical, then caseMustMedical, yellowCard, haveClaim, subStandard and onlyHIV
	 * as Boolean, then forDisplay.
	 */
	private void addForReturn()
   {
	     System.out.println("add ForRerurn");
		 vResult.addElement(point);
		 vResult.addElement(insuredSum);
         vResult.addElement(forReserveTmp);
		 vResult.addElement(medical);
		 vResult.addElement(new Boolean(caseMustMedical));
	     vResult.addElement(new Boolean(yellowCard));
	     vResult.addElement(new Boolean(haveClaim));
		 vResult.addElement(new Boolean(subStandard));
		 vResult.addElement(new Boolean(onlyHIV));
		 vResult.addElement(forDisplay);

		 System.out.println("totalSum = "+insuredSum+"after forReturn"+vResult.size());
   }



   /**
    * Resets run state and unpacks the parameter vector; indexes 0 to 16 are read by position, so
    * the caller's layout must match exactly.
    */
   public void setDefault(Vector param) throws Exception
   {
	   System.out.println("start setDefault in DataFromRMI");
	   // refuse is opened here rather than in openFile; isRefuseCase depends on the key chosen by
	   // start(1).
	   refuse = CFile.opens("refuse@cunderwrite");

	   refuse.start(1);
	   System.out.println("after oper refuse");
	   om = new Vector();im = new Vector();wm  = new Vector();
	   um = new Vector();
	   dependent = new Vector();
	   forDisplay = new Vector();
       yellowCard = haveClaim = subStandard =  onlyHIV = caseMustMedical = false;
	   insuredSum = point = "0";
	   pno= "00";
	   cno = yno = "00";
	  individualSum = "0";
	  // dpFile is keyed by policyNo and tFile by applicationNo, though both share the same
	  // four-field layout.
	  dpFile = new TempFile(dfield,fl);
      dpFile.setNoOfKey(1);
      dpFile.setKey(0,new String[]{"policyNo"});
	  tFile = new TempFile(dfield,fl);
      tFile.setNoOfKey(1);
      tFile.setKey(0,new String[]{"applicationNo"});


	   System.out.println("within set parameter");
       receiveAppDate = M.clears('0',8);
       applicationNo = (String)param.elementAt(0);
       firstName = (String)param.elementAt(1);
       lastName = ((String)param.elementAt(2)).trim();
       birthDate = (String)param.elementAt(3);
       idNo = (String)param.elementAt(4);
	   // validIdNo is computed once from idNo and reused by the master and yellow-card checks.
	   validIdNo = isValidIdNo();
       planCode = (String)param.elementAt(5);
       medical = (String)param.elementAt(7);
       System.out.println("DataFromRMI 1 "+planCode);
       // The stated sum is scaled by the plan's insured-sum factor with zero decimals before any
       // other sum is added to it.
       insuredSum = M.multiply((String)param.elementAt(6), UnwCondition.getInsuredSumFactor(planCode), 0);
	   // The reserve level starts at 3 above 5000000 and at 1 otherwise: 6000000 gives 3, 5000000
	   // gives 1. Most later steps only lift a value below 2 to 2; the forUnderwrite rule sets 2
	   // outright, and calPointFromInsuredSum can set 1 or 3.
	   forReserveTmp =  (M.cmps(insuredSum,"5000000") > 0 ? "3" : "1");
       System.out.println("DataFromRMI 1.1 "+forReserveTmp+" "+planCode);
	   // tempRpNo is read before addJPSum, which looks it up.
	   tempRpNo = (String)param.elementAt(16);
	   addJPSum();
       // For these plans individualSum starts from the unscaled parameter sum.
       if (planCode.compareTo("NM") == 0 || planCode.compareTo("NQ") == 0 || planCode.compareTo("AH01") == 0 || planCode.compareTo("AI01") == 0 || PlanType.isThanaPitak(planCode))
       {
		   individualSum = M.addnum(individualSum,(String)param.elementAt(6));
       }
	   System.out.println("DataFromRMI 1.2 NMSum = "+individualSum);
       // Disable and isThanaPitak plans, or any medical code other than N, lift the reserve to at
       // least 2; codes M and B also mark the case as needing a medical.
       if (PlanType.isDisablePlan(planCode) || PlanType.isThanaPitak(planCode) || medical.charAt(0) != 'N')
       {
     	  if (M.ctoi(forReserveTmp) < 2) forReserveTmp = "2";
          if (medical.charAt(0) == 'M' || medical.charAt(0) == 'B') caseMustMedical = true;
       }
	   System.out.println("DataFromRMI 1.3");
	   kbFirstName = (String)param.elementAt(8);
       kbLastName = (String)param.elementAt(9);
		System.out.println("DataFromRMI 1.4");
  	    // Old names and dependents arrive as vectors of String arrays and are turned into Records
  	    // of the current month's files.
  	    oldName = getOldName((Vector)param.elementAt(10));

	    province1 = (String)param.elementAt(11);
	    province2 = (String)param.elementAt(12);
		System.out.println("DataFromRMI 1.5");
		// Blank provinces stay as they are; others pass through changeProvince.
		if (province1.trim().length() > 0) province1 = changeProvince(province1);
		if (province2.trim().length() > 0) province2 = changeProvince(province2);
		insuredAge = (String)param.elementAt(13);
		System.out.println("DataFromRMI 333+__");
       System.out.println("HI tempRpNo ="+tempRpNo);
		if (param.elementAt(14) instanceof Vector) System.out.println("IS Vector");
		else System.out.println("is "+param.elementAt(14).getClass().getName()+" "+(String)param.elementAt(14));
	    dependent = getDependent((Vector)param.elementAt(14));
	    kbID = (String)(String)param.elementAt(15);

       // caseFixPoint sets point to 1 or 2 for fixed-point plans and other plans get 1 here, so
       // point is at least 1 after this line.
       if (!caseFixPoint(planCode)) point = "1";
       // For plan SN with an insured age below 1, the mother's policies are listed in forDisplay.
       if (planCode.compareTo("SN") == 0 && M.ctoi(insuredAge) < 1) checkMotherPolicy();
       System.out.println("finish set point =" + point +"sumInsure = "+insuredSum);
   }

   /**
    * Lists the policies from MotherPolicy.findPolicy with prefix V for 8-character numbers and X
    * otherwise, followed by a running number set to two characters and then the policy number.
    */
   void checkMotherPolicy()
   {
	    MotherPolicy mp = new MotherPolicy();
		Vector policyList = mp.findPolicy(applicationNo);
		String prefix,motherPolicy;
		int i=0;
		for (int j=0;j<policyList.size();j++)
		{
			i++;
            motherPolicy = (String)policyList.elementAt(j);
			prefix= (motherPolicy.length() == 8 ? "V" : "X");
            forDisplay.addElement(prefix+M.setlen(M.itoc(i),2)+motherPolicy);
		}
   }

   /**
    * Replaces one fixed province text with another fixed text; any other name is returned
    * unchanged.
    */
   String changeProvince(String pvName) throws Exception
   {
       if (M.cmps(pvName,M.stou("\u00a1\u00b7\u00c1.")) == 0) return M.stou("\u00a1\u00c3\u00d8\u00a7\u00e0\u00b7\u00be\u00c1\u00cb\u00d2\u00b9\u00a4\u00c3");
	   else return pvName;
   }

    /**
     * Builds one Record per dependent from the layout of the current month's hdpd file, whose
     * month suffix comes from the first record of appno. The array order is firstName, lastName,
     * sequence, type, idNo. An empty input is returned as is, without opening any file.
     */
    Vector getDependent(Vector previousDependent) throws Exception
	{
        if (previousDependent.isEmpty()) return previousDependent;
	    Mrecord appnoFile = CFile.opens("appno@cunderwrite");
        appnoFile.first();
	    Mrecord hdpdFile = CFile.opens("hdpd"+appnoFile.get("yymm")+"@cunderwrite");

		Vector newdependent = new Vector();
		Record dpd;
       for (int i=0;i<previousDependent.size();i++)
       {
		  dpd = hdpdFile.copy();
          String[] sh = (String[])previousDependent.elementAt(i);
          dpd.set("firstName" , sh[0]);
          dpd.set("lastName" , sh[1]);
          dpd.set("sequence" , sh[2]);
          dpd.set("type" , sh[3]);
          dpd.set("idNo" , sh[4]);
		  newdependent.addElement(dpd);
       }
	   return newdependent;	
	}

	/**
	 * Same pattern as getDependent, using the current month's name file; only the first and last
	 * names are taken from each array, trimmed.
	 */
	Vector getOldName(Vector previousName)  throws Exception
	{
        if (previousName.isEmpty()) return previousName;
	    Mrecord appnoFile = CFile.opens("appno@cunderwrite");
        appnoFile.first();
	    Mrecord pvFile = CFile.opens("name"+appnoFile.get("yymm")+"@cunderwrite");

		Vector oldName = new Vector();
		Record pv;
       for (int i=0;i<previousName.size();i++)
       {
		   pv = pvFile.copy();
		   String[] sh = (String[])previousName.elementAt(i);
		   pv.set("firstName" , sh[0].trim());
		   pv.set("lastName" , sh[1].trim());
		   System.out.println("oldName = "+sh[0]+" "+sh[1]);
           oldName.addElement(pv);
       }
	   return oldName;	
	}


	/**
	 * Besides returning whether the plan has a fixed point, sets point to 1 for single-premium,
	 * industrial and investment plans and to 2 for disable plans; the first group is tested first.
	 */
	public boolean caseFixPoint(String plan)
    {
		boolean isFixPoint = false;
		System.out.println("plan="+plan);
      	if (PlanType.isSinglePremiumPlan(plan) || PlanType.isIndustrialPlan(plan) || PlanType.isInvestment(plan))
      	{
		  isFixPoint = true;
		  point = "1";
        }
        else if (PlanType.isDisablePlan(plan))
      	{
	       isFixPoint = true;
		   point = "2";
        }
		System.out.println("case fix point="+point);
	    return isFixPoint;
    }

	/**
	 * Finds the sales ID and pay date for the application and may add one rider sum to insuredSum.
	 * When tempRpNo is present in nbapplication, the values come from there, and a rider keyed by
	 * the temp policy number plus a fixed two-character code adds its sum. Otherwise the current
	 * month's appln file, found through appno, supplies the agent and effective date, and no sum
	 * is added.
	 */
	public void addJPSum() throws Exception
	{
        Mrecord hridFile = CFile.opens("nbrider@cbranch");
		Mrecord hplFile = CFile.opens("nbapplication@cbranch");
        hplFile.start(1);
        if (hplFile.equal(tempRpNo))
        {
		  ncPayDate = hplFile.get("payDate");
	      salesID = hplFile.get("salesID");
		  // Because equalGreat can land on a later key, the temp policy number and the contract
		  // prefix are checked again to confirm that the rider belongs to this policy.
		  if (hridFile.equalGreat(hplFile.get("tempPolicyNo")+M.stou("\u00a9\u00be")) && M.cmps(hridFile.get("tempPolicyNo"),hplFile.get("tempPolicyNo")) == 0 && M.match(2,hridFile.get("contract"),0,M.stou("\u00a9\u00be"),0))
		  {
			   insuredSum = M.addnum(insuredSum,hridFile.get("sum"));
		  }
        }
		else
		{
            Mrecord hmaFile,appnoftp;
	        appnoftp = Masic.opens("appno@cunderwrite");
            // If appno has no first record, salesID and ncPayDate keep their zero defaults.
            if (appnoftp.first())
            {
              hmaFile = Masic.opens("appln"+appnoftp.get("yymm")+"@cunderwrite");
              if (hmaFile.equal(applicationNo))
              {
				   salesID = hmaFile.get("agent");
				   ncPayDate = hmaFile.get("effectiveDate");
              }
              hmaFile.close();
            }
            appnoftp.close(); 
	    }
	    hridFile.close();
		hplFile.close();
    }



   /**
    * Rejects IDs that are blank, all zeros or empty, start with three zeros, equal N followed by
    * twelve zeros, or start with TL0 and are zeros from the third character on. Example: TL0000 is
    * rejected, TL0123 is accepted.
    */
   public boolean isValidIdNo()
   {
	   if ((M.itis(idNo,' ') || M.itis(idNo,'0') || idNo.length() ==0)
		   || (M.itis(idNo.substring(0,3),'0')) || idNo.compareTo("N000000000000") == 0
		   || ((idNo.substring(0,3).compareTo("TL0")==0 && M.itis(idNo.substring(2),'0'))))
	   {
           return false;
	   }
       else return true;
   }

   /**
    * Same rules for a given ID, except that null returns true.
    */
   public boolean isValidIdNo(String id)
   {
	   if (id == null) return true;
	   if ((M.itis(id,' ') || M.itis(id,'0') || id.length() ==0)
		   || (M.itis(id.substring(0,3),'0')) || id.compareTo("N000000000000") == 0
		   || ((id.substring(0,3).compareTo("TL0")==0 && M.itis(id.substring(2),'0'))))
	   {
           return false;
	   }
       else return true;
   }

   /**
    * Opens the three yellow-card index files, yellowinfo, the master rider file and forunderwrite;
    * checkProcess calls it before setDefault, and closeFile in its finally block.
    */
   public void openFile() throws Exception
   {
	   System.out.println("begin open");
	   yxfile = CFile.opens("yellowindex@cunderwrite");
	   fmfile = CFile.opens("familyhealth@cunderwrite");
	   pvfile = CFile.opens("previousname@cunderwrite");
       yofile = CFile.opens("yellowinfo@cunderwrite");
	   
	   	System.out.println("ok from yellowCard");


       ridfile = CFile.opens("rider@mstpolicy");
	   forUnderwrite = CFile.opens("forunderwrite@cunderwrite");
	   System.out.println("after open");
   
   }

   /**
    * True when the application number is a key in refuse under the key selected in setDefault;
    * checkTransaction uses it to sort WAP and PHO applications.
    */
   public boolean isRefuseCase(String prefixApp)
   {
	   return refuse.equal(prefixApp);
   }
   /**
    * Closes each file separately, so a failure on one does not stop the others, then clears the
    * references; closeOne passes over files that were never opened.
    */
   public void closeFile()
   {
	   closeOne(yxfile);
	   closeOne(fmfile);
	   closeOne(pvfile);
	   closeOne(yofile);
	   closeOne(ridfile);
	   closeOne(forUnderwrite);
	   closeOne(refuse);
	   yxfile = fmfile = pvfile = yofile = ridfile = forUnderwrite = refuse = null;
   }

   /**
    * Close errors are printed and swallowed.
    */
   private void closeOne(Mrecord f)
   {
	   try
	   {
		   if (f != null) f.close();
	   }
	   catch (Exception e)
	   {
		   System.out.println("close error "+e.getMessage());
	   }
   }

   /**
    * Searches the yellow-card index, family-health and previous-name files for the insured, the
    * guardian, each old name and each dependent, by name and then by valid ID. Atype letters Y, H,
    * J and D mark who matched, and the letters Y, F and P mark which file. yFile is rebuilt on
    * each call and records every pointer reported, so the ID searches skip pointers already found.
    */
   public void checkYellowCard() throws Exception
   {
   	   yFile = new TempFile(yfield,yl);
       yFile.setNoOfKey(1);
       yFile.setKey(0,new String[]{"yptr"});

       yxfile.start(1);

       checkNameInYellowIndex(yxfile,firstName,lastName,"Y","Y");
   	   checkNameInYellowIndex(fmfile,firstName,lastName,"Y","F");
       checkNameInYellowIndex(pvfile,firstName,lastName,"Y","P");
	   // Guardian names are searched only when the last name is not blank and does not start with
	   // '.', and the first name is longer than one character.
	   if (kbLastName.trim().length() > 0 && kbFirstName.trim().length() > 1 && kbLastName.charAt(0) != '.')
	   {
       	   checkNameInYellowIndex(yxfile,kbFirstName,kbLastName,"H","Y");
       	   checkNameInYellowIndex(fmfile,kbFirstName,kbLastName,"H","F");
       	   checkNameInYellowIndex(pvfile,kbFirstName,kbLastName,"H","P");
	   }
	   System.out.println("Check oldName = "+oldName.size());
	   if (!oldName.isEmpty())
	   {
           Record p;
	       for (int i=0;i<oldName.size();i++)
	       {
	           p = (Record)oldName.elementAt(i);
			   System.out.println("o firstName = "+p.get("firstName")+" "+p.get("lastName"));
	           checkNameInYellowIndex(yxfile,p.get("firstName"),p.get("lastName"),"J","Y");
      	       checkNameInYellowIndex(fmfile,p.get("firstName"),p.get("lastName"),"J","F");
	           checkNameInYellowIndex(pvfile,p.get("firstName"),p.get("lastName"),"J","P");
	       }
	   }
      
	   if (validIdNo)
       {
          checkIDNoInYellowIndex(yxfile,"Y","Y",idNo);
	      checkIDNoInYellowIndex(pvfile,"Y","P",idNo);
	      checkIDNoInYellowIndex(fmfile,"Y","F",idNo);
       }
	   System.out.println("KB idno="+kbID);
	   if (isValidIdNo(kbID))
       {
          checkIDNoInYellowIndex(yxfile,"H","Y",kbID);
	      checkIDNoInYellowIndex(pvfile,"H","P",kbID);
	      checkIDNoInYellowIndex(fmfile,"H","F",kbID);
       }
	   Record tr;
	   String seq;
	   for (int i=0;i<dependent.size();i++)
	   {
		   	tr = (Record)dependent.elementAt(i);

            // seq is the dependent type plus its sequence set to two characters; it is inserted
            // after the counter in D entries.
            seq = tr.get("type")+M.setlen(tr.get("sequence"),2);
			System.out.println(tr.get("idNo")+" seq = "+seq);
			checkNameInYellowIndex(yxfile,tr.get("firstName"),tr.get("lastName"),"D","Y",seq);
      	    checkNameInYellowIndex(fmfile,tr.get("firstName"),tr.get("lastName"),"D","F",seq);
	        checkNameInYellowIndex(pvfile,tr.get("firstName"),tr.get("lastName"),"D","P",seq);
		    if (isValidIdNo(tr.get("idNo")))
		    {
                checkIDNoInYellowIndex(yxfile,"D"+seq,"Y",tr.get("idNo"));
	            checkIDNoInYellowIndex(pvfile,"D"+seq,"P",tr.get("idNo"));
	            checkIDNoInYellowIndex(fmfile,"D"+seq,"F",tr.get("idNo"));
		    }
	   }
	   
	   System.out.println("yellocard in DataFromRMI="+yellowCard);
	  

	   // Any hit adds one point and lifts the reserve to 2, except for PA and industrial plans.
	   if (yellowCard && !PlanType.isPAPlan(planCode) && !PlanType.isIndustrialPlan(planCode))
	   {
           point = M.inc(point);
	       if (M.ctoi(forReserveTmp) < 2) forReserveTmp = "2";
	   }
       // A forunderwrite record of type Y for the ID adds a point and sets the reserve to 2
       // outright, but only when no index hit was found.
       if (forUnderwrite.equal(idNo) && !yellowCard && forUnderwrite.get("type").charAt(0) == 'Y')
       {
           point = M.inc(point);
           forReserveTmp = "2";
       }

   }

  /**
   * Variant for searches other than dependents, with no sequence text.
   */
  void checkNameInYellowIndex(Mrecord m,String firstName1,String lastName1,String atype,String extype)
  {
	 checkNameInYellowIndex(m,firstName1,lastName1,atype,extype,"");
  }

  // True when the result code (single, comma- or space-separated) starts with 1 to 4
  boolean resultCodeIs1Or4(String resultCode)
  {
	  // A comma list with no hit falls through to a space split. A single character outside 1 to 4
	  // also reaches the space split, which then returns false. Example: 5,3 returns true; an
	  // empty code returns false.
	  if (resultCode.length() == 1 && "1234".indexOf(resultCode.charAt(0)) >=0) return true;
	  else if (resultCode.length() == 0) return false;
	  else if (resultCode.indexOf(",") >=0)
	  {
                 String[] arrRec = resultCode.split(",");
                 for (int i =0 ; i < arrRec.length;i++)
                 {
                    if ("1234".indexOf(arrRec[i].charAt(0)) >= 0) return true;
                 }
          }
	  else resultCode.indexOf(" ");
          String[] arrRec = resultCode.split(" ");
          for (int i =0 ; i < arrRec.length;i++)
          {
             if ("1234".indexOf(arrRec[i].charAt(0)) >= 0) return true;
          }

	 return false;
  }

  /**
   * Walks the index entries with this exact last name and reports each entry whose trimmed first
   * name matches. Last names of one character or starting with '.' are not searched. Every
   * first-name match is reported and sets yellowCard, whether or not a white-card record is found;
   * a white-card record only raises the reserve to 2.
   */
  void checkNameInYellowIndex(Mrecord m,String firstName1,String lastName1,String atype,String extype,String n)
  {

	   	String firstName = firstName1;
	   	String lastName = lastName1;
       	String exType = extype;
	   	String appType = atype;
	   	m.start(1);
		
		boolean ok = m.equal(lastName) && lastName.trim().length() > 1 && lastName.charAt(0) != '.';
		System.out.println("OK  = "+ok+"fileType - "+exType);
	   	// Entries come in last-name order, so the walk stops at the first different last name.
	   	while (ok && M.cmps(lastName , m.get("lastName")) == 0)
       	{
			System.out.println("compare lastName - "+M.cmps(firstName,m.get("firstName")));
	  		if (m.get("lastName").trim().length() == 0)
	  		{
	  			ok = m.next();
	  			continue;
	  		}
	  		if ((M.cmps(firstName , m.get("firstName").trim()) == 0))
	  		{
				boolean ok1;

	    		boolean havewhiteCard =false;
				// yellowinfo is scanned from the entry's pointer while the first eight characters
				// of yptr still match.
				ok1 = yofile.equalGreat(m.get("yptr"));
	    		while (ok1 && M.cmps(yofile.get("yptr").substring(0,8),m.get("yptr").substring(0,8)) == 0)
 	    		{

                  // For plans other than NM, NQ, AH01 and AI01, every detail record is considered;
                  // for those four, only records whose result code passes resultCodeIs1Or4.
                  if ((planCode.compareTo("NM")!=0 && planCode.compareTo("NQ")!=0 && planCode.compareTo("AH01")!=0 && planCode.compareTo("AI01")!=0) || resultCodeIs1Or4(yofile.get("resultCode").trim()))
		  		  {
  		    		// An all-zero whiteCardDate marks the white-card condition here.
  		    		if (M.itis(yofile.get("whiteCardDate"),'0')) havewhiteCard = true;
					ok1 = yofile.next();
		  		  }
		  		else ok1 = yofile.next();
				}
                yno = M.inc(yno);
	    		yellowCard=true;
				System.out.println("Yptr = "+m.get("yptr")+atype);
				// On the yellow-card-only path, the file letter is lower-cased in the entry.
				if (isNotCheckYellowCard) extype = extype.toLowerCase();
				// Dependent entries carry the seq text between the counter and the pointer, as D
				// plus counter plus seq plus yptr plus the file letter.
				if (atype.charAt(0) == 'D')
                {
					forDisplay.addElement(appType+yno+n+m.get("yptr")+extype);
		 		}
	  	        else forDisplay.addElement(appType+yno+m.get("yptr")+extype);

	    		if (havewhiteCard && M.ctoi(forReserveTmp) < 2) forReserveTmp = "2";
	  	        // Recording the pointer keeps checkIDNoInYellowIndex from reporting it again.
	  	        yFile.newRecord();
                yFile.set("yptr",m.get("yptr"));
                yFile.add();
           	} // if name
	  		ok = m.next();
		}
		System.out.println("Check oldName yellow = "+yellowCard);
      // Switches the file back to key 0 after the walk.
      m.start(0);
	}


   /**
    * Walks the index entries with this ID under key 3. It reports a pointer only if the pointer
    * was not already reported and yellowinfo holds a white-card record for it. Unlike the name
    * search, a match without a white-card record is ignored, the yellowinfo lookup must hit the
    * pointer exactly, and the file letter is lower-cased when isNotCheckYellowCard is false.
    */
   void checkIDNoInYellowIndex(Mrecord m,String atype,String extype,String idno)
   {
       m.start(3);
	   boolean ok = m.equal(idno);
       System.out.println("CheckYellow by ID = "+idno);
	   while (ok && M.cmps(m.get("idNo") , idno) == 0)
       {	
		   System.out.println("yfd-"+m.get("yptr"));
		   if (!yFile.equal(m.get("yptr")))
		   {
		   		String n = "";
		   		boolean havewhiteCard=false;
           		boolean ok1 = yofile.equal(m.get("yptr"));
	           	while (ok1 && M.cmps(m.get("yptr").substring(0,8),yofile.get("yptr").substring(0,8)) == 0)
				{
                  // Both all-zero and all-blank dates count here, where the name search accepts
                  // only all-zero.
                  if ((M.itis(yofile.get("whiteCardDate"),'0') || M.itis(yofile.get("whiteCardDate"),' ')))
                  {
				     if ((planCode.compareTo("NM")!= 0 && planCode.compareTo("NQ")!=0 && planCode.compareTo("AH01")!=0 && planCode.compareTo("AI01")!=0) || resultCodeIs1Or4(yofile.get("resultCode").trim()))
		  		     {
  		   			   havewhiteCard = true;
		  		   	   }	
					   else 
					   {
						 ok1 = yofile.next();
						 continue;
					   }
			  		   // n holds the first eight characters of the matching detail pointer plus 01
			  		   // and is placed in the entry.
			  		   n = yofile.get("yptr").substring(0,8)+"01";
                  }
		  		  ok1 = yofile.next();
		   		}	   
		   		if (havewhiteCard)
		   		{
               	    yno = M.inc(yno);
					if (!isNotCheckYellowCard) extype = extype.toLowerCase();
			   		// A one-letter atype goes first; a longer one, such as D plus seq, is split so
			   		// that its first letter precedes the counter and the rest follows it.
			   		if (atype.length() == 1)  forDisplay.addElement(atype+yno+n+extype);
			  		else forDisplay.addElement(atype.substring(0,1)+yno+atype.substring(1)+n+extype);
	        		if (M.ctoi(forReserveTmp) < 2) forReserveTmp = "2";
	        	    yellowCard=true;
		       		yFile.newRecord();
                    yFile.set("yptr",m.get("yptr"));
                    yFile.add();
		   		}
		   }
		   ok = m.next();
       }
    }

	/**
	 * Compares appNo with characters 22 to 34 of each entry, so every entry must be at least 35
	 * characters long or substring throws.
	 */
	boolean isInForDisplay(Vector forDisplay,String appNo)
	{
		for (int i=0;i<forDisplay.size();i++)
		{
			if (M.cmps(appNo,((String)forDisplay.elementAt(i)).substring(22,35)) == 0)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * For each old name, queries the four masters and merges the results into om, im, wm and um
	 * through checkVector, so a policy already found by the current name or ID is not added twice.
	 */
	void findFromPreviousName() throws Exception
	{
		if (!oldName.isEmpty())
		{
		  Record pv;
		  Vector tempOm;
          for (int i=0;i<oldName.size();i++)
     	  {
			  pv = (Record)oldName.elementAt(i);
			  tempOm = mst.get_ORD_Master("O",pv.get("firstName"),pv.get("lastName"));
			  if (!tempOm.isEmpty()) checkVector(om,tempOm);
		     Vector tempIm;
			   tempIm = mst.get_IND_Master("I",pv.get("firstName"),pv.get("lastName"));
			   if(!tempIm.isEmpty()) checkVector(im,tempIm);
		    Vector tempWm;
			   tempWm = mst.get_WHL_Master("W",pv.get("firstName"),pv.get("lastName"));
			   if(!tempWm.isEmpty()) checkVector(wm,tempWm);
		    Vector tempUm;
			   tempUm = mst.get_UL_Master("U",pv.get("firstName"),pv.get("lastName"));
			   if(!tempUm.isEmpty()) checkVector(um,tempUm);
			}
		}
	}

   /**
    * Lists the policies returned by mst.getGuardian for the insured's ID and name as N entries
    * numbered from 1; it needs the mst created in checkMaster.
    */
   public void checkGuardian() throws Exception
   {
	   	System.out.println("check Guar "+idNo+" "+firstName+" "+lastName);
	   	Vector m = mst.getGuardian(idNo,firstName,lastName);
	   	System.out.println("gv = "+m.size());
	   	if (!m.isEmpty())
	   	{
	  	   int j = 0,i=1;
	  	   Record g;
	  	   while (j < m.size())
	  	   {
	       		g = (Record)m.elementAt(j);
	       		forDisplay.addElement("N"+ M.setlen(M.itoc(i++),2) + g.get("policyNo"));
	       		j++;
	   	   }
	   }
	   	System.out.println("afterCheckGuardian");
   }

    /**
     * Merges v into m, skipping records whose policyNo already occurs in m; the flag named add is
     * set when such a duplicate is found. When m starts empty, all of v is copied without checking
     * v against itself. Both vectors hold only Records here, because the String markers are added
     * to om only after the last merge.
     */
    public void checkVector(Vector m,Vector v)
    {
		  System.out.println("UL "+m.size()+" "+v.size());
	      if (m.size() == 0)
	      {
	          if (!v.isEmpty())
	          {
                  for (int i=0;i<v.size();i++) m.addElement((Record)v.elementAt(i));
	          }
	      }
		  else if(!v.isEmpty())
		  {
              Record y;
			  Record r;

	       	  boolean add;
              for (int i=0;i<v.size();i++)
	          {
					add = false;
	       			y = (Record)v.elementAt(i);
			   		for (int j=0;j<m.size();j++)
			   		{
	       				r = (Record)m.elementAt(j);
	       				if (M.cmps(y.get("policyNo"),r.get("policyNo")) == 0) add = true;
			   		}
					if (!add) m.addElement(y);
	          }
		  }
    }


	/**
	 * Scores master policies and lists them with the given prefix, advancing the shared pno
	 * counter. When the applied plan starts with Y and the policy's plan does not, the policy is
	 * only listed, never summed. Otherwise it may add to individualSum, set subStandard, and add
	 * its upsum amount and one rider sum to insuredSum. pno keeps rising across masters,
	 * transactions and guardian applications.
	 */
	void checkOrdPolicy(String prefix,Vector vecOrdPol)
	{
	 		Record r;
     		boolean ok1;
		
	 		String insuredSumORD[];
                        for (int i=0;i < vecOrdPol.size();i++)
                        {

                           r = (Record) vecOrdPol.elementAt(i);

                           if (planCode.charAt(0) == 'Y' && r.get("planCode").charAt(0) != 'Y')
                           {
                              // Listed if the status starts with M or T, UnwCondition.validStatus
                              // accepts it as of today, or the class is S.
                              if (r.get("policyStatus1").charAt(0) == 'M' || r.get("policyStatus1").charAt(0) == 'T' || 
                                  UnwCondition.validStatus(r.get("policyStatus1"),r.get("policyStatusDate1"),r.get("dueDate"),DateInfo.sysDate()) 
                                  || r.get("class").charAt(0) == 'S')
                              {
                                 pno = M.inc(pno);
                                 System.out.println("INSERT HISTORY ORDMAST");
	                             forDisplay.addElement(prefix+pno+r.get("policyNo"));

                              }
                           }
                           else
                           {
			   // For a disable plan, only disable-plan policies are considered.
			   if (PlanType.isDisablePlan(planCode) && !PlanType.isDisablePlan(r.get("planCode"))) continue;

			           if (checkIndividual(planCode,r.get("planCode")) || PlanType.isThanaPitak(planCode)) individualSum =  M.addnum(individualSum , r.get("sum"));
                                                if (r.get("class").charAt(0) == 'S') subStandard = true;
			           // Any rider of the policy with status S makes the case substandard.
			           // subStandard is not cleared within the run, so once set it keeps lifting
			           // the reserve for every later policy.
			           ok1 = ridfile.great(r.get("policyNo"));
                                                while (ok1 && M.cmps(ridfile.get("policyNo"),r.get("policyNo")) == 0)
				                                {
				                                                        if (ridfile.get("riderStatus").charAt(0) == 'S')
					                                                    {
						                                                        subStandard = true;
                                                                        break;
					                                                    }
                                                   ok1 = ridfile.next();
			                                     }
                         if (subStandard && M.ctoi(forReserveTmp) < 2) forReserveTmp = "2";
					
					System.out.println("UNWCon = "+r.get("policyStatus1")+" "+r.get("class")+"planCode"+planCode);
System.out.println("unwCon - "+UnwCondition.validStatus(r.get("policyStatus1"),r.get("policyStatusDate1"),r.get("dueDate"),DateInfo.sysDate()));
                         if (r.get("policyStatus1").charAt(0) == 'M' || r.get("policyStatus1").charAt(0) == 'T' || 
						     UnwCondition.validStatus(r.get("policyStatus1"),r.get("policyStatusDate1"),r.get("dueDate"),DateInfo.sysDate()) || r.get("class").charAt(0) == 'S')
	                     {
                            pno = M.inc(pno);
	                        // upsum works from the status, both plans, the due date and the status
	                        // date; its first element is the amount added.
	                        insuredSumORD = UnwCondition.upsum(r.get("policyStatus1").charAt(0),planCode,r.get("sum"),r.get("dueDate"),r.get("planCode"),r.get("policyStatusDate1"));
							// Policies whose plan starts with Z count only when they are old
							// single plans; grateful and islam plans, and statuses S, X and #, add
							// nothing.
							if (r.get("planCode").charAt(0) == 'Z')
							{
                                if (PlanType.isOldSinglePlan(r.get("planCode"))) 	insuredSum = M.addnum(insuredSum , insuredSumORD[0]);
							}
	                        else if (!PlanType.isGratefulPlan(r.get("planCode")) && !PlanType.isIslamPlan(r.get("planCode")))
    	                    {
        	                     if ("SX#".indexOf(r.get("policyStatus1").charAt(0)) < 0)
		 		                 {
        			               insuredSum = M.addnum(insuredSum , insuredSumORD[0]);

									System.out.println("... sum = "+insuredSum);
        	    	                   // A rider keyed by the policy plus the fixed two-character
        	    	                   // code, of that type and not in status T, adds its rider
        	    	                   // sum unless the policy status is A, U or E.
        	    	                   ok1 = (ridfile.equalGreat(r.get("policyNo")+M.stou("\u00a9\u00be")) && M.cmps(r.get("policyNo"),ridfile.get("policyNo")) == 0 && (M.match(2,ridfile.get("riderType"),0,M.stou("\u00a9\u00be"),0)) && ridfile.get("riderStatus").charAt(0) != 'T'? true:false);
            	           			         if (ok1 && "AUE".indexOf(r.get("policyStatus1").charAt(0)) < 0) insuredSum =  M.addnum(insuredSum , ridfile.get("riderSum"));
		                      		}
	                        }
						    System.out.println("INSERT HISTORY ORDMAST");
						    // For the five applied plan codes, policies of other plans are summed
						    // but not listed; pno has already advanced, so the numbering has a
						    // gap.
						    int planCodeNew = (r.get("planCode").compareTo("NM") == 0 || r.get("planCode").compareTo("NQ") == 0 || r.get("planCode").compareTo("AH01") == 0 || r.get("planCode").compareTo("AI01") == 0)? 1 : 0;
							int MplanCodeNew = (planCode.compareTo("NM") == 0 || planCode.compareTo("NQ") == 0 || planCode.compareTo("AH01") == 0 || planCode.compareTo("AI01") == 0 || planCode.compareTo("AM01") == 0)? 1 : 0;
							if (MplanCodeNew !=0 && planCodeNew ==0) continue;
 		    	      		forDisplay.addElement(prefix+pno+r.get("policyNo"));
		 			      }
						}
					}
	}

   /**
    * Gathers the insured's master policies by name and by ID, by old names and for dependents,
    * then scores them. Merging ends before checkOrdPolicy runs on um and om, and the Dependent and
    * OtherDependent markers are appended to om afterwards, so checkClaim can tell which type
    * letter applies to the policies that follow each marker.
    */
   public void checkMaster() throws Exception
   {
	   	Record r;
		mst = new NewMasterClient();
	   	om = mst.get_ORD_Master("O",firstName,lastName);
	    System.out.println("Search By Name = "+om.size());
		if (validIdNo)
		{
			System.out.println("DatafromRMI idNo - "+idNo);
	       	Vector v = mst.getOrdByIDNo(idNo);
		   	System.out.println("before checkVector"+v.size());
           	checkVector(om,v);
		   	System.out.println("after checkVector");
		}
       	System.out.println("om="+om.size());
		im = mst.get_IND_Master("I",firstName,lastName);
       	System.out.println("im="+im.size());
		if (validIdNo)
		{
			Vector v = mst.getIndByIDNo(idNo);
			checkVector(im,v);
		}
	   	wm = mst.get_WHL_Master("W",firstName,lastName);
		if (validIdNo)
        {
			Vector vw = mst.getWhlByIDNo(idNo);
			checkVector(wm,vw);
        }
       um = mst.get_UL_Master("U",firstName,lastName);
	   System.out.println("UL --- "+um.size());
       if (validIdNo)
        {
			Vector vv = mst.getULByIDNo(idNo);
			checkVector(um,vv);
        }
		System.out.println("UL --- 1");
       findFromPreviousName();
		System.out.println("UL --- 2");
	    findFromInsuredAsDependent();
	   	System.out.println("insuredSum 1 = "+insuredSum);
	   
       // UL policies are scored with prefix Z before ordinary ones with prefix O, so they take the
       // lower pno numbers.
       checkOrdPolicy("Z",um);
       checkOrdPolicy("O",om);
	   System.out.println("insuredSum 2 = "+insuredSum);
     
        if (!wm.isEmpty())
        {
			String ccc="00";
            for (int i= 0;i<wm.size();i++)
	    	{
		       r = (Record)wm.elementAt(i);
			   
				// Only statuses I, F, R and D count. The sum is skipped when the applied plan
				// starts with M, and the listing is skipped for NM, NQ, AH01 and AI01.
				if ("IFRD".indexOf(r.get("policyStatus1").charAt(0)) >= 0)
				{
			 	   ccc = M.inc(ccc);
			 	   if (planCode.charAt(0) != 'M') insuredSum =  M.addnum(insuredSum , r.get("sum"));
                      
						if (planCode.compareTo("NM") ==0 || planCode.compareTo("NQ") ==0 || planCode.compareTo("AH01") ==0 || planCode.compareTo("AI01") ==0) continue;
						forDisplay.addElement("W"+ccc+r.get("policyNo"));
					
				}
	    	}
        }
	 
		System.out.println("insuredSum 3 = "+insuredSum);
       	System.out.println("im="+im.size());
  
        if (!im.isEmpty())
        {
			String ccc="00"; 
         	for (int i = 0;i < im.size();i++)
       		{
            	r = (Record) im.elementAt(i);
		
				if ("IFRD".indexOf(r.get("policyStatus1").charAt(0)) >=0)
				{
        	            System.out.println("ind = "+r.get("policyNo"));
			       	 // When the applied plan starts with Y, the sum is not added and ccc is not
			       	 // advanced, though the entry is still listed with the current counter.
			       	 if (planCode.charAt(0) != 'Y')
			       	 {
		           	     ccc = M.inc(ccc);
	                     insuredSum = M.addnum(insuredSum , r.get("sum"));
			       	 }
                     if (planCode.compareTo("NM") ==0 || planCode.compareTo("NQ") ==0 || planCode.compareTo("AH01") ==0 || planCode.compareTo("AI01") ==0) continue;
		 		     forDisplay.addElement("I"+ccc+r.get("policyNo"));
				}

          	}
        }
	 
		System.out.println("insuredSum 4 = "+insuredSum);
		String ccc="00";
		boolean isAdd = false;
        Vector vx;
        Record pol;
        // Each dependent's ordinary policies in status M, T or a valid status are listed as S
        // entries with type and sequence. They are appended to om after a single Dependent marker
        // and stored in dpFile for the claim display.
        for (int i=0;i<dependent.size();i++)
        {
		  	r = (Record)dependent.elementAt(i);
		  	vx = mst.get_ORD_Master("O",r.get("firstName"),r.get("lastName"));
	      	for (int j=0;j<vx.size();j++)
          	{
            	pol = (Record)vx.elementAt(j);
				if (pol.get("policyStatus1").charAt(0) == 'M' || pol.get("policyStatus1").charAt(0) == 'T' || 
				   UnwCondition.validStatus(pol.get("policyStatus1"),pol.get("policyStatusDate1"),pol.get("dueDate"),DateInfo.sysDate()))
		        {  
			       ccc = M.inc(ccc);
			       forDisplay.addElement("S"+ccc+r.get("type")+M.setlen(r.get("sequence"),2)+pol.get("policyNo"));
			       if (!isAdd)
			       {
		              om.addElement("Dependent");
                      isAdd = true;
			       }
                   dpFile.newRecord();
			       dpFile.initRecord(' ');
				   dpFile.set("policyNo",pol.get("policyNo"));
   	           	   dpFile.set("applicationNo",applicationNo);
  	           	   dpFile.set("type",r.get("type"));
  	           	   dpFile.set("sequence",M.setlen(r.get("sequence"),2));
		           dpFile.add();
  		          om.addElement(pol);
        		}
	  		}
	   }


	   ccc ="00";
	   boolean isFirst = false;
	   // Policies found by a dependent's ID are listed as Q entries; each is preceded in om by an
	   // OtherDependent marker, and dpFile gets it only if not already present.
	   for (int i=0;i<dependent.size();i++)
       {
		   r = (Record)dependent.elementAt(i);
		   if (!isValidIdNo(r.get("idNo")))
		   {
			System.out.println("dep continue");
		   	continue;
		   }

		   vx = mst.getDependentByIDNo(r.get("idNo"));
		   for (int j=0;j< vx.size();j++)
		   {
			 pol = (Record)vx.elementAt(j);
             ccc = M.inc(ccc);
		 	 forDisplay.addElement("Q"+ccc+r.get("type")+M.setlen(r.get("sequence"),2)+pol.get("policyNo"));
			 if (!isFirst)
			 {
			   om.addElement("OtherDependent");
			 }
		 	 om.addElement(pol);
			 if (!dpFile.equal(pol.get("policyNo")))
			 {
                dpFile.newRecord();
			    dpFile.initRecord(' ');
			    dpFile.set("policyNo",pol.get("policyNo"));
   		        dpFile.set("applicationNo",applicationNo);
  		        dpFile.set("type",r.get("type"));
  		        dpFile.set("sequence",M.setlen(r.get("sequence"),2));
		     	dpFile.add();
			 }
		  }
	  }
   }


	/**
	 * Lists the policies on which the insured's valid ID appears as a dependent, as L entries; no
	 * sums change.
	 */
	void findFromInsuredAsDependent() throws Exception
	{
		if (isValidIdNo())
		{
		  	String ccc="00";
		  	Vector v = mst.getDependentByIDNo(idNo);
		  	Record r;
		  	for (int i=0;i<v.size();i++)
		  	{
        	   	 ccc = M.inc(ccc);
				 r = (Record)v.elementAt(i);
       	     	 forDisplay.addElement("L"+ccc+r.get("policyNo"));
		  	}
		}
	}


   /**
    * Collects the guardian's ordinary and UL policies by name and, with a valid kbID, by ID. Only
    * class S or status D policies are listed, as G for ordinary and a for UL, but every policy
    * advances gno and is kept in the temp file t. Afterwards a Guardian marker and all kept
    * records go into om, so checkClaim checks their claims under type F.
    */
   public void checkGuardianMaster() throws Exception
   {
	   	TempFile t = new TempFile(dfield,fl);
       	t.setNoOfKey(1);
       	t.setKey(0,new String[]{"policyNo"});
		Record r;
	   	Vector recordForKB;

       	if (kbFirstName != null && kbLastName != null)
       	{
			// A blank guardian name, or a last name starting with '.', returns before the marker,
			// so om then has no Guardian section.
			if (kbFirstName.trim().length() == 0 || kbLastName.trim().length() == 0 || kbLastName.charAt(0) == '.') return;
          	recordForKB = mst.get_ORD_Master("O",kbFirstName.trim(),kbLastName.trim());
		  	gno = "01";

		  	if (!recordForKB.isEmpty())
		  	{
		      	for (int i=0;i<recordForKB.size();i++)
		      	{
			 		r = (Record)recordForKB.elementAt(i);
		     		kbSClass(r.get("policyNo"));
             	 	if (r.get("class").charAt(0) == 'S' || r.get("policyStatus1").charAt(0) == 'D')
				 	{
		        		forDisplay.addElement("G"+gno+r.get("policyNo"));
				 	}
		   			gno = M.inc(gno);
		   			t.newRecord();
		   			t.set("policyNo",r.get("policyNo"));
		   			t.add();
		     	}
		  	}
	       	if (isValidIdNo(kbID))
		   	{	
		   		recordForKB = mst.getOrdByIDNo(kbID);
		   		if (!recordForKB.isEmpty())
		   		{
		   			for (int i=0;i<recordForKB.size();i++)
		   			{
			    		r = (Record)recordForKB.elementAt(i);
						// Skipping policies already in t keeps a policy found by both name and ID
						// from being counted twice.
						if (t.equal(r.get("policyNo"))) continue;
		    	     	if (r.get("class").charAt(0) == 'S' || r.get("policyStatus1").charAt(0) == 'D')
				     	{
		           			forDisplay.addElement("G"+gno+r.get("policyNo"));
				     	}
		       			gno = M.inc(gno);
		       			t.newRecord();
		       			t.set("policyNo",r.get("policyNo"));
		       			t.add();
		    		}
		   		}
		    }


	
           	recordForKB = mst.get_UL_Master("U",kbFirstName.trim(),kbLastName.trim());
	      	// gno restarts at 01 for UL, so a entries are numbered apart from G entries.
	      	gno = "01";
	    	if (!recordForKB.isEmpty())
            {
			    for (int i=0;i<recordForKB.size();i++)
			    {
					r = (Record)recordForKB.elementAt(i);
		     		kbSClass(r.get("policyNo"));

		  			if (r.get("class").charAt(0) == 'S' || r.get("policyStatus1").charAt(0) == 'D')
				 	{
		          		forDisplay.addElement("a"+gno+r.get("policyNo"));
				 	}
		   			gno = M.inc(gno);

		   			t.newRecord();
		   			t.set("policyNo",r.get("policyNo"));
		   			t.add();
		    	}
		     }
			   if (isValidIdNo(kbID))
		       {	
                  recordForKB = mst.getULByIDNo(kbID);
		    	  if (!recordForKB.isEmpty())
		     	 {
		        	for (int i=0;i<recordForKB.size();i++)
		        	{
			    	r = (Record)recordForKB.elementAt(i);
					if (t.equal(r.get("policyNo"))) continue;

		   			 if (r.get("class").charAt(0) == 'S' || r.get("policyStatus1").charAt(0) == 'D')
				 	{
		        		forDisplay.addElement("a"+gno+r.get("policyNo"));
				 	}
		   			gno = M.inc(gno);

		       		t.newRecord();
		       		t.set("policyNo",r.get("policyNo"));
		       		t.add();
		    	}
		   }
		
		

        }
        om.addElement("Guardian");
    	for (boolean ok=t.first();ok;ok=t.next())
    	{
		 // tempRecord records hold only the four layout fields, of which policyNo is set; policyNo
		 // is the only field checkClaim reads from them.
		 om.addElement(t.tempRecord());
    	}
       } 
	   else System.out.println("KB IS NULL");
   }

    /**
     * True when any rider returned by get_All_Rider for the policy has status S.
     */
    public  boolean  kbSClass(String policyNo)
    {
        Vector vSer = new Vector();
        vSer.addElement(policyNo);
        Vector vRid = mst.get_All_Rider(vSer);
        Record rd;
        for (int j=0;j < vRid.size();j++)
        {
            rd = (Record)vRid.elementAt(j);
            if (rd.get("riderStatus").charAt(0) == 'S') return true;
        }
        return false;
     }

    /**
     * Statuses P, W, N, # and O are valid and M is not. A, B, C, Z and F are valid only while the
     * time from the effective date to today, taken as years, months and days, is at most seven
     * months: 0 years 7 months 0 days passes, 0 years 7 months 1 day fails. Any other status is
     * valid.
     */
    public boolean isValidApplication(Record r)
	{

		if ("PWN#O".indexOf(r.get("status").charAt(0)) >= 0) return true;
		else if (r.get("status").charAt(0) == 'M') return false;
		else  if ("ABCZF".indexOf(r.get("status").charAt(0)) >= 0)
		{
			String cal = DateInfo.calyymmdd(r.get("effectiveDate"),DateInfo.sysDate());
			int y = M.ctoi(cal.substring(0,2));
			int m = M.ctoi(cal.substring(2,4));
			int d = M.ctoi(cal.substring(4,6));
			if (y > 0 || m > 7 || (m ==7 && d != 0))
			{
				return false;
			}
		}
		return true;
	}

   /**
    * True only when both plans fall in the NM/NQ pair or both in the AH01/AI01 pair: NM against NQ
    * is true, NM against AH01 is false.
    */
   boolean checkIndividual(String plancodeMST,String planCodeTran)
   {
	 if (plancodeMST.compareTo("NM")==0 || plancodeMST.compareTo("NQ")==0)
	 {
         return (planCodeTran.compareTo("NM") == 0 || planCodeTran.compareTo("NQ") == 0);
	 }
     else if (plancodeMST.compareTo("AH01") == 0 || plancodeMST.compareTo("AI01") == 0)
     {
	     return (planCodeTran.compareTo("AH01") == 0 || planCodeTran.compareTo("AI01") == 0);
     }
	 return false;
   }





	/**
	 * Searches pending applications for the insured, old names, dependents and guardian, by name
	 * and by ID, in both ordinary and IND transaction sources. Accepted applications add entries
	 * and may add to insuredSum or individualSum. tFile records each counted application so later
	 * searches skip it.
	 */
	public void checkTransaction() throws Exception
	{

     Vector transaction = new Vector();
	 	boolean cancelRef,isNull;
	 	NewTransactionClient npTran = new NewTransactionClient();
		Vector[] vt;
        Vector appList;
        Record hpl;
		System.out.println("z ord1");
        // Each result vector holds the application Record at index 0 and, for name searches, the
        // source-file suffix at index 4; ID searches keep the suffix at index 1.
        vt = npTran.getOrdTransaction("DataFromRMI",firstName,lastName,6);
		System.out.println("z ordx");
		if (vt != null) System.out.println("name nc length="+vt.length);
		System.out.println("lastName= "+lastName);

	 	// The name search is skipped when the last name is empty or starts with '.'.
	 	for (int i=0;lastName.length() > 0 && lastName.charAt(0) != '.' && vt != null && i<vt.length;i++)
       	{
            hpl = (Record) vt[i].elementAt(0);
	   		appList =  vt[i];
		   	String fromName = (String)appList.elementAt(4); 
		   
			if (tFile.equal(hpl.get("applicationNo"))) continue;
           	System.out.println("get Record");
           	System.out.println("HPOLRECORD = "+hpl.get("applicationNo")+" "+applicationNo);
           	
		   	// The applicant's own application supplies tempRpNo and receiveAppDate, adds its rider
		   	// sum through findJPSum and its lifeSum to individualSum, and is not listed.
		   	if (M.cmps(applicationNo,hpl.get("applicationNo")) == 0)
		   	{
           	    tempRpNo = hpl.get("tempRpNo");
		 	    receiveAppDate = hpl.get("receiveDate");
			   	findJPSum(applicationNo,fromName);
                individualSum = M.addnum(individualSum,hpl.get("lifeSum"));
		     	continue;
           	}
	       	// cancelRef marks WAP or PHO applications not found in refuse; such applications
	       	// bypass the status O, tempRpNo and isValidApplication filters and are listed as U.
	       	cancelRef = (M.cmps(hpl.get("applicationNo").substring(0,3),"WAP") == 0 || M.cmps(hpl.get("applicationNo").substring(0,3),"PHO") == 0) && !isRefuseCase(hpl.get("applicationNo"));
	       	isNull = (hpl.get("status").charAt(0) == 'O' && !cancelRef);
	       	
		   	if (isNull || (!cancelRef && (M.cmps(applicationNo,hpl.get("applicationNo")) == 0 || M.cmps(tempRpNo,hpl.get("tempRpNo")) == 0 || !isValidApplication(hpl)))) continue;
           	pno = M.inc(pno);
		   	if (fromName != null)
		   	{
			   	// fromName is both shown in the entry and used as the hrid file suffix in
			   	// findJPSum.
			   	String[] sumis = UnwCondition.upsum("I",hpl.get("planCode"),hpl.get("lifeSum"));
			   	insuredSum = M.addnum(insuredSum , sumis[0]);
			   	findJPSum(hpl.get("applicationNo"),fromName);
	       	   	if (checkIndividual(planCode,hpl.get("planCode")) || PlanType.isThanaPitak(planCode)) individualSum =  M.addnum(hpl.get("lifeSum") , individualSum);
                boolean planCodeMaster = hpl.get("planCode").compareTo("NM") == 0 || hpl.get("planCode").compareTo("NQ") == 0;
                boolean planCodeCurrent = planCode.compareTo("NM") == 0 || planCode.compareTo("NQ") == 0;
                // When the applied plan is NM or NQ, only NM and NQ applications are listed.
                if (!planCodeCurrent || planCodeMaster)
				{
					if (cancelRef)
					{
                       forDisplay.addElement("U"+pno+fromName+hpl.get("applicationNo"));
				 	}
				 	else
				 	{
					   forDisplay.addElement("A"+pno+fromName+hpl.get("applicationNo"));
				 	}
				}
				System.out.println("forDisplay - 3"+hpl.get("applicationNo")+" "+forDisplay.size());
				addTempApplication(hpl);
	       	}
      }
	  System.out.println("Check oldname");
	  if (!oldName.isEmpty())
	  {
	  	for (int i=0;i<oldName.size();i++)
	  	{
	 	   Vector[] vod;
	  	   Record oldRec = (Record)oldName.elementAt(i);
		   System.out.println("z ord2 this appNo"+applicationNo);
           // Old-name applications are filtered by isValidApplication first. Individual-plan
           // matches only add to individualSum; the others are listed as A or U by prefix alone
           // and recorded in tFile.
           vod =  npTran.getOrdTransaction("DataFromRMI",oldRec.get("firstName"),oldRec.get("lastName"),6);
	   	   for (int ji=0;vod != null && ji<vod.length;ji++)
	   	   {
	      	  hpl = (Record) vod[ji].elementAt(0);
	   		  appList =  vod[ji];
		   	  String fromName = (String)appList.elementAt(4);
		   	  System.out.println("z ord2x "+hpl.get("applicationNo"));
			  if (tFile.equal(hpl.get("applicationNo"))) continue;
	      	  if (hpl == null || M.cmps(hpl.get("applicationNo"),applicationNo) == 0 || !isValidApplication(hpl)) continue;
	       	  cancelRef = (M.cmps(hpl.get("applicationNo").substring(0,3),"WAP") == 0 || M.cmps(hpl.get("applicationNo").substring(0,3),"PHO") == 0) && !isRefuseCase(hpl.get("applicationNo"));
		      isNull = (hpl.get("status").charAt(0) == 'O' && !cancelRef);
		      if (isNull) continue;
           	  pno = M.inc(pno);
		   	  if (fromName != null)
		   	  {
			       String[] sumis = UnwCondition.upsum("I",hpl.get("planCode"),hpl.get("lifeSum"));
			       insuredSum = M.addnum(insuredSum , sumis[0]);
			       findJPSum(hpl.get("applicationNo"),fromName);
	       	       if (checkIndividual(planCode,hpl.get("planCode"))) individualSum =  M.addnum(hpl.get("lifeSum") , individualSum);
				   else
				   {
 				   	   if (hpl.get("applicationNo").substring(0,3).compareTo("WAP") != 0 && hpl.get("applicationNo").substring(0,3).compareTo("PHO") != 0) forDisplay.addElement("A"+pno+fromName+hpl.get("applicationNo"));
	              	   else forDisplay.addElement("U"+pno+fromName+hpl.get("applicationNo"));
					   System.out.println("forDisplay 1- "+hpl.get("applicationNo")+" "+forDisplay.size());
					   addTempApplication(hpl);	
				}
	       	}
	   	  }
	    }
	  }
		System.out.println("Transaction by idNo "+forDisplay.size());

        if (isValidIdNo(idNo))
        {
	   		vt = npTran.searchTransactionByIDNo("DataFromRMI",idNo,"O");
		 	if (vt != null) System.out.println(vt.length);
		 	for (int i=0;vt != null && i<vt.length;i++)
		 	{
               hpl = (Record)vt[i].elementAt(0);
			   if (!isValidApplication(hpl)) continue;
	   		   String fromName = (String)vt[i].elementAt(1);
			   // In the ID search cancelRef requires the application to be in refuse, the opposite
			   // of the name search, and no insuredSum is added.
			   cancelRef = (M.cmps(hpl.get("applicationNo").substring(0,3),"WAP") == 0 || M.cmps(hpl.get("applicationNo").substring(0,3),"PHO") == 0) && isRefuseCase(hpl.get("applicationNo"));
		  	   if (M.cmps(hpl.get("applicationNo"),applicationNo) == 0 || hpl.get("status").charAt(0) == 'M'
			       || (cancelRef && M.cmps(tempRpNo,hpl.get("tempRpNo")) ==0) || tFile.equal(hpl.get("applicationNo"))) continue;
               pno = M.inc(pno);
	       	   System.out.println("forDisplay 2- "+hpl.get("applicationNo")+" "+forDisplay.size());
		   	   if (checkIndividual(planCode,hpl.get("planCode"))) individualSum =  M.addnum(hpl.get("lifeSum") , individualSum);
		       else
		       {	
	        	 if (cancelRef) forDisplay.addElement("U"+pno+fromName+hpl.get("applicationNo"));
		         else forDisplay.addElement("A"+pno+fromName+hpl.get("applicationNo"));
				 addTempApplication(hpl);
		     	 System.out.println("Search ID in Transaction:"+ hpl.get("applicationNo"));
		       }
		 	}
        }

		System.out.println("Check dependent Transaction "+forDisplay.size());
		String ccc = "00";
		Mrecord pfile;
		// Applications present in matchapp are left out of the dependent results.
		pfile = CFile.opens("matchapp@cunderwrite");
		pfile.start(1);
	 	Record r;
        if (!dependent.isEmpty())
        {
               for (int i = 0;i < dependent.size();i++)
               {

                       r = (Record)dependent.elementAt(i);
	
		 	           System.out.println("z ord3");
				 	   vt =  npTran.getOrdTransaction("DataFromRMI",r.get("firstName"),r.get("lastName"),6);
				 	   System.out.println("z ord3x");

                    int j1 = 0;
                    while (r.get("lastName").length() > 0 && vt != null && j1 < vt.length)
                    {
                              hpl = (Record)vt[j1].elementAt(0);
							  String fromName = (String)vt[j1].elementAt(4);
        					  if (hpl == null || pfile.equal(hpl.get("applicationNo")) || !isValidApplication(hpl))
							  {
								  j1++;
								  continue;
							  }
                              ccc = M.inc(ccc);
                              // T entries carry the dependent type and sequence before the source
                              // suffix and the application number.
                              if (fromName != null) forDisplay.addElement("T"+ccc+r.get("type")+M.setlen(r.get("sequence"),2)+fromName+hpl.get("applicationNo"));
                              j1++;
                        }
			  		}

         }
	
		 System.out.println("dep in Other Application ="+dependent.size());

	    ccc = "00";
	    Vector[] vc;
		if (!dependent.isEmpty())
        {
        		for (int i = 0;i < dependent.size();i++)
           		{
                   r = (Record)dependent.elementAt(i);
			       if (!isValidIdNo(r.get("idNo"))) continue;
			       vc = npTran.searchDependentByIDNo("DataFromRMI",r.get("idNo"));
			  	   for (int k=0;vc != null && k<vc.length;k++)
			  	   {
				   	   appList =  vc[k];
			       	   hpl = (Record)appList.elementAt(0);
			       	   String fromName = (String)appList.elementAt(1);
			       	   String pol_status = (String)appList.elementAt(2);
				       // Only policy statuses N, O and P count; ccc advances even when matchapp
				       // suppresses the entry.
				       if (hpl != null && M.cmps(hpl.get("applicationNo"),applicationNo) != 0 && ("NOP".indexOf(pol_status.charAt(0)) >= 0))
				       {
	   		               ccc = M.inc(ccc);
				           if (!pfile.equal(hpl.get("applicationNo")))
				           forDisplay.addElement("R"+ccc+r.get("type")+M.setlen(r.get("sequence"),2)+fromName+hpl.get("applicationNo"));
				       }
				   }
			    }
		  	}
	
				System.out.println("insured as Dependent");
           		ccc = "00";
		 		// Applications that name the insured's ID as a dependent are listed as M entries.
		 		if (isValidIdNo())
				{
			   		vc = npTran.searchDependentByIDNo("DataFromRMI",idNo);
			   		for (int i=0;vc != null && i < vc.length;i++)
			   		{
				   		Vector vec = vc[i];

			       		hpl = (Record)vec.elementAt(0);
			       		String fromName = (String)vec.elementAt(1);
			       		String pol_status = (String)vec.elementAt(2);
					   System.out.println("dep 5"+hpl.get("sequence")+hpl.get("applicationNo")+"status="+pol_status);
				       if (hpl != null && M.cmps(hpl.get("applicationNo"),applicationNo) != 0 && ("NOP".indexOf(pol_status.charAt(0)) >= 0))
				       {
	   			           ccc = M.inc(ccc);
				           forDisplay.addElement("M"+ccc+fromName+hpl.get("applicationNo"));
				       }
			   		}
		  	   }
			System.out.println("ind Transaction");

        System.out.println("before check guardian Name transaction");
		// tg is keyed by applicationNo and keeps guardian applications already listed.
		TempFile tg = new TempFile(dfield,fl);
        tg.setNoOfKey(1);
        tg.setKey(0,new String[]{"applicationNo"});
        Vector[] vd;
		System.out.println("kb Last "+kbLastName);
		System.out.println("kb First "+kbFirstName);
	   // An empty guardian last name still passes this test and is searched.
	   if (kbLastName != null && kbFirstName != null && !(kbLastName.length() > 0 && kbLastName.charAt(0) == '.'))
	   {
			// A guardian last name starting with '.' skips only the guardian searches.
		   	System.out.println("check guardian transaction");
	       	vd = npTran.getOrdTransaction("DataFromRMI",kbFirstName,kbLastName,6);
		   	System.out.println("finish check guardian transaction");
	       	for (int i=0;vd != null && i<vd.length;i++)
	       	{
			   System.out.println("Search By KBName");
		       addTempGuardianApplication(tg,vd[i],"A");
	       	} 
			if (isValidIdNo(kbID))
		   	{
        		vd = npTran.searchTransactionByIDNo("DataFromRMI",kbID,"O");
				for (int i=0;vd != null && i<vd.length;i++)
	        	{
           			addTempGuardianApplication(tg,vd[i],"I");
	        	} 
		   	}
	   }
           	// IND transactions by the insured's name follow; the source suffix sits at index 1
           	// here.
           	vd = npTran.getIndTransaction("DataFromRMI",firstName,lastName,6);
		   	System.out.println("check IND Transaction");
		 	if (vd != null) System.out.println("name ind nc length="+vd.length);
		   	System.out.println("lastName= "+lastName);

		 	for (int i=0;lastName.length() > 0 && lastName.charAt(0) != '.' && vd != null && i<vd.length;i++)
       	 	{

            	hpl = (Record) vd[i].elementAt(0);
	   
	   			String fromName =  (String)vd[i].elementAt(1);
		 		System.out.println("RD iND = "+hpl.get("applicationNo"));

	   			if (tFile.equal(hpl.get("applicationNo")) || !isValidApplication(hpl)) continue;

           		if (M.cmps(applicationNo,hpl.get("applicationNo")) == 0)
		   		{
           	     tempRpNo = hpl.get("tempRpNo");
		 	     receiveAppDate = hpl.get("receiveDate");
		   		}
		   		else
		   		{
		   			// Here cancelRef is true for any application not in refuse, whatever its
		   			// prefix.
		   			cancelRef = !isRefuseCase(hpl.get("applicationNo"));
		   			isNull = (hpl.get("status").charAt(0) == 'O' && !cancelRef);
		   	
		   			if (isNull || (!cancelRef && (M.cmps(applicationNo,hpl.get("applicationNo")) == 0 || M.cmps(tempRpNo,hpl.get("tempRpNo")) == 0))) continue;
           			pno = M.inc(pno);
					if (fromName != null)
		   			{
			   			String[] sumis = UnwCondition.upsum("I",hpl.get("planCode"),hpl.get("lifeSum"));
			   			insuredSum = M.addnum(insuredSum , sumis[0]);
 				   		if (cancelRef)
				   		{
                       		forDisplay.addElement("U"+pno+fromName+hpl.get("applicationNo"));
					   		System.out.println("forDisplay - 3"+hpl.get("applicationNo")+" "+forDisplay.size());
				 		}
				 		else
				 		{
					   		forDisplay.addElement("A"+pno+fromName+hpl.get("applicationNo"));
					   		System.out.println("forDisplay - 3"+hpl.get("applicationNo")+" "+forDisplay.size());
				 		}
				 		addTempApplication(hpl); 
	       	   		}
				}
			}

		   	System.out.println("Ind Application By IDNO");
		 	if (isValidIdNo(idNo))
			{
		   		// IND applications by ID use the same filters as the ordinary ID search, but every
		   		// accepted one is listed.
		   		vd = npTran.searchTransactionByIDNo("DataFromRMI",idNo,"I");
		 		if (vd != null) System.out.println(vd.length);
		 		for (int i=0;vd != null && i<vd.length;i++)
		 		{
               		hpl = (Record)vd[i].elementAt(0);
			   		if (!isValidApplication(hpl)) continue;
	   		 		String fromName = (String)vd[i].elementAt(1);
			 		cancelRef = (M.cmps(hpl.get("applicationNo").substring(0,3),"WAP") == 0 || M.cmps(hpl.get("applicationNo").substring(0,3),"PHO") == 0) && isRefuseCase(hpl.get("applicationNo"));
		  	   		if (M.cmps(hpl.get("applicationNo"),applicationNo) == 0 || hpl.get("status").charAt(0) == 'M'
			       	|| (cancelRef && M.cmps(tempRpNo,hpl.get("tempRpNo")) ==0) || tFile.equal(hpl.get("applicationNo"))) continue;
               		pno = M.inc(pno);
	       	   		System.out.println("forDisplay 2- "+hpl.get("applicationNo")+" "+forDisplay.size());
	        	 	if (cancelRef) forDisplay.addElement("U"+pno+fromName+hpl.get("applicationNo"));
		         	else forDisplay.addElement("A"+pno+fromName+hpl.get("applicationNo"));
					addTempApplication(hpl);
		     	 	System.out.println("Search ID in Transaction:"+ hpl.get("applicationNo"));
		 		}
		  	} 
	      	System.out.println("Bye Bye from DataFromRMI");

   }

  /**
   * Lists a guardian application as a B entry unless its status is M or it was already listed.
   * Atype A means the vector came from a name search, with the suffix at index 4; otherwise the
   * suffix is at index 1. A null suffix skips the application without advancing pno.
   */
  void addTempGuardianApplication(TempFile t,Vector vg,String atype)
  {
	   System.out.println("add temp guardian"+vg.size());
	   System.out.println("atype = "+atype);

	   Record hplc;
	   String fromName;
       if (atype.charAt(0) == 'A')
	   {
	   	 hplc = (Record) vg.elementAt(0);
	   	  fromName = (String)vg.elementAt(4);
	   }
	   else
	   {
	   	 hplc = (Record) vg.elementAt(0);
	   	  fromName = (String)vg.elementAt(1);
	   }
	   System.out.println(" OK NA ");
       if (hplc.get("status").charAt(0) == 'M') return;
	   if (fromName != null)
	   {
	   	  if (t.equal(hplc.get("applicationNo")) || hplc.get("status").charAt(0) == 'M') return;
	      pno = M.inc(pno);
		  forDisplay.addElement("B"+pno+fromName+hplc.get("applicationNo"));
		  t.newRecord();
		  t.set("applicationNo",hplc.get("applicationNo"));
		  t.add();
	   }
	   System.out.println("add temp guardian OK");
  }

  /**
   * Records the application number in tFile so later searches in checkTransaction skip it; the
   * other fields are filled with '0'.
   */
  void addTempApplication(Record hpl)
  {
  	    tFile.newRecord();
        tFile.initRecord('0');
        tFile.set("applicationNo",hpl.get("applicationNo"));
        tFile.add();
  }


	/**
	 * True when the application is class S or status A, B or Z, or when any rider in the hrid file
	 * for fileDate has a type starting with one of three fixed codes.
	 */
	boolean guardianHaveSclass(Record aplm,String fileDate)  throws Exception
    {
					boolean havecdata = false;
				  	if (aplm.get("class").charAt(0) == 'S' || "ABZ".indexOf(aplm.get("status").charAt(0)) >= 0) return true;
                  	Mrecord hridFile = CFile.opens("hrid"+fileDate+"@cunderwrite");
		      	  	boolean ok1 = hridFile.great(aplm.get("applicationNo"));
		      	  	while (ok1  && M.cmps(hridFile.get("applicationNo") , aplm.get("applicationNo")) == 0)
              		{
						if (M.match(1,hridFile.get("riderType"),0,M.stou("\u00c0"),0) || M.match(1,hridFile.get("riderType"),0,M.stou("\u00be"),0) || M.match(2,hridFile.get("riderType"),0,M.stou("\u00c7\u00be"),0))
						{
							havecdata=true;
                      	  		break;
                      	  	}
		              		ok1 = hridFile.next();
		      	  	}
					hridFile.close();
                  return havecdata;
	}

	/**
	 * Adds the sum of the rider keyed by the application number plus a fixed two-character code in
	 * the hrid file for fileDate, when that rider belongs to the application and its type starts
	 * with the code; at most one rider is added.
	 */
	void findJPSum(String appNo,String fileDate) throws Exception
    {
		Mrecord hridFile = CFile.opens("hrid"+fileDate+"@cunderwrite");
		if (hridFile.equalGreat(appNo+M.stou("\u00a9\u00be")) && M.cmps(appNo,hridFile.get("applicationNo")) == 0 && M.match(2,hridFile.get("riderType"),0,M.stou("\u00a9\u00be"),0))
		{
       	  insuredSum = M.addnum(insuredSum , hridFile.get("sum"));
	    }		 
		hridFile.close();
	}

   /**
    * Lists claims from the last three years on the insured's policies and on the dependent and
    * guardian policies that checkMaster and checkGuardianMaster placed in om. Each claim listed
    * sets haveClaim and advances cno. At the end, any claim adds a point and lifts the reserve
    * unless the plan is PA or industrial.
    */
   public void checkClaim() throws Exception
   {
	Vector vc = new Vector();
	   System.out.println("Check Claim");
	   Record r;
	   // enddate is the year and month of today; startdate is the same month three years earlier,
	   // built by subtracting 3 from the four-digit year.
	   String enddate = DateInfo.sysDate().substring(0,6);
	   System.out.println("enddate = "+enddate);
       String startdate = M.subnum(enddate.substring(0,4),"0003")+enddate.substring(4,6);
	   String aType = "C";
	   String tmpClaimNo;
	   String year;
	   System.out.println("Start Claim");
	   if (!im.isEmpty())
	   {
		   GetIClaimData clmi = new GetIClaimData();
		   Record ri;
		   for (int i=0;i<im.size();i++)
		   {
	       	r = (Record)im.elementAt(i);
           boolean foundClaim = clmi.searchWeeklyByPolicyNo(r.get("policyNo"),startdate,enddate);
			   System.out.println("have claim  = "+foundClaim);
			   if (foundClaim)
			   {
            	 vc = new Vector();
            	 vc = clmi.getWeeklyVector();
		    	 if (!vc.isEmpty())
		    	 {
	           		for (int o=0;o<vc.size();o++)
           	   	 	{
		   			ri = (Record)vc.elementAt(o);
		   			tmpClaimNo = ri.get("policyNo")+ri.get("accidentDate")+ri.get("receiveDate");
					// year is four characters of receiveDate starting at its third, appended after
					// the claim key.
					year = ri.get("receiveDate").substring(2,6);
                    cno = M.inc(cno);
	       			haveClaim = true;
			   		forDisplay.addElement(aType + M.setlen(cno,2)+ tmpClaimNo + year +"iwky");
           	        }
           	 	  }
               }
				   System.out.println("Searcjh idis ");
		  	   foundClaim = clmi.searchDismemByPolicyNo(r.get("policyNo"),startdate,enddate);
			   System.out.println("Searcjh idis --> "+foundClaim);
			   if (foundClaim)
               {
		 	    vc = new Vector();
		 	    vc = clmi.getDismemVector();
		 	    if (!vc.isEmpty())
		 	    {
		    			for (int o=0;o<vc.size();o++)
           	   			{
		   				ri = (Record)vc.elementAt(o);
		   				tmpClaimNo = ri.get("policyNo")+ri.get("accidentDate")+ri.get("receiveDate");
						year = ri.get("receiveDate").substring(2,6);
                        cno = M.inc(cno);
	       					haveClaim = true;
			   				forDisplay.addElement(aType + M.setlen(cno,2)+tmpClaimNo + year +"idis");
           				 }
		 	     }
               }
		   }
	   }
       System.out.println("om Vector ="+om.size());
	   if (!om.isEmpty())
	   {
		     GetClaimData cl = new GetClaimData();
			 aType = "C";
  		     try
  		     {
  	        	for (int i=0;i<om.size();i++)
  	        	{
					 Record rx;
			         // String markers switch the entry letter for the records after them: Guardian
			         // to F, Dependent to E, OtherDependent to D; records before any marker use C.
			         if (om.elementAt(i) instanceof String)
			    		 	{
			    		 		String gu = (String)om.elementAt(i);
			    		 		if (gu.compareTo("Guardian") == 0)
			    		 		{
			    		 			aType = "F";
			    		 			continue;
			    		 		}
			    		 		else if (gu.compareTo("Dependent") ==0)
			    		 		{
			    		 			aType = "E";
			    		 			continue;
			    		 		}
								else if (gu.compareTo("OtherDependent") ==0)
								{
			    		 			aType = "D";
			    		 			continue;
								}
			    		 	}

            			 	r = (Record)om.elementAt(i);
					 		// OtherDependent policies are checked only for SR claims.
					 		if (aType.charAt(0) == 'D') searchSRClaim(cl,r,startdate,enddate,aType,cno);
				  	 		else
                    	 	{
					            System.out.println("policy in claim="+r.get("policyNo"));
                     			boolean havClaim = cl.searchWeeklyByPolicyNo(r.get("policyNo"),startdate,enddate);
				     			if (havClaim)
				     			{
        		         			vc = new Vector();
               	         			vc = cl.getRweeklyVector();
						 			if (!vc.isEmpty())
						 			{
                            			for (int o=0;o<vc.size();o++)
                            			{
			   		             			rx = (Record)vc.elementAt(o);
			   		             			tmpClaimNo = rx.get("policyNo")+rx.get("accidentDate")+rx.get("receiveDate");
				                 			year = rx.get("receiveDate").substring(2,6);
					             			// Weekly claims with an all-zero rpDay are skipped
					             			// when wDay1 is below 10 or paywDay1 is all zero.
					             			if (M.itis(rx.get("rpDay"),'0') && (M.ctoi(rx.get("wDay1")) < 10 || M.itis(rx.get("paywDay1"),'0'))) continue;
                             				cno = M.inc(cno);
	                         				haveClaim = true;
                                 			addForDisplay(aType,rx,applicationNo,M.setlen(cno,2),tmpClaimNo,year,"orwk");
			             		 		}
						 			}
						 			// Reject and consideration records are read after each search
						 			// type and listed under the suffixes orej and oacm.
						 			Vector vrejct = cl.getRejectVector();
						 			if (!vrejct.isEmpty())
						 			{
							 			insertForReject(aType,vrejct);
						 			}
						 			Vector voacm = cl.getOacmVector();
						 			if (!voacm.isEmpty())
						 			{
							 			insertForConsideration(aType,voacm);
						 			}

									Vector vec = cl.getEweeklyVector();
									if (!vec.isEmpty())
									{
									   insertForAC3(aType,vec);
									}
				      			}
				     			if (cl.searchDismemByPolicyNo(r.get("policyNo"),startdate,enddate))
				     			{
				         			vc = new Vector();
				         			vc = cl.getRdismemVector();
                         			if (!vc.isEmpty())
                         		    {
					                    for (int o=0;o<vc.size();o++)
					                    {
			   		         	     			rx = (Record)vc.elementAt(o);
			   		             			tmpClaimNo = rx.get("policyNo")+rx.get("accidentDate")+rx.get("receiveDate");
			                 				year = rx.get("receiveDate").substring(2,6);
		
                               			if (M.itis(rx.get("riderPay"),'0')) continue;
                             			    cno = M.inc(cno);
	                         			    haveClaim = true;
                                		
                  			   			    addForDisplay(aType,rx,applicationNo,M.setlen(cno,2),tmpClaimNo,year,"orwk");
			                    	}
                         		}
                         		Vector vrejct = cl.getRejectVector();
                         		if (!vrejct.isEmpty())
                         		{
                           	 			insertForReject(aType,vrejct);

                         		}
                         		Vector voacm = cl.getOacmVector();
                         		if (!voacm.isEmpty())
                         		{
                           	 			insertForConsideration(aType,voacm);

                         		}
				     	    }
                   			if (cl.searchHealthByPolicyNo(r.get("policyNo"),startdate,enddate))
				   			{
				   		 	    Vector h = new Vector();
								Vector eh = new Vector();
								Vector vh = new Vector();
                         		h = cl.getHealthVector();
								eh = cl.getEHealthVector();
								vh = cl.getVipHealthVector();

                         		if (!h.isEmpty())
                         		{
									String lastSum = "0";

					                for (int o=0;o<h.size();o++)
					                {
			   		             		rx = (Record)h.elementAt(o);
			   		             			tmpClaimNo = rx.get("policyNo")+rx.get("accidentDate")+rx.get("receiveDate");
			                 				year = rx.get("receiveDate").substring(2,6);
									// lastSum accumulates across the health list and then the VIP
									// list, so once any payment is non-zero, every later record is
									// listed even with zero payment; VIP records are only looked
									// at when the health list is not empty.
									lastSum = M.addnum(lastSum,Claim.addHealthPayment(rx,eh));
                               			if (M.itis(lastSum,'0')) continue;
                             			    cno = M.inc(cno);
	                         			    haveClaim = true;
                                		
                  			   			    addForDisplay(aType,rx,applicationNo,M.setlen(cno,2),tmpClaimNo,year,"orsp");
			                    	}


									for (int o=0;o<vh.size();o++)
					                {
			   		             		rx = (Record)vh.elementAt(o);
			   		             			tmpClaimNo = rx.get("policyNo")+rx.get("accidentDate")+rx.get("receiveDate");
			                 				year = rx.get("receiveDate").substring(2,6);
									lastSum = M.addnum(lastSum,Claim.addVipPayment(rx));
                               			if (M.itis(lastSum,'0')) continue;
                             			    cno = M.inc(cno);
	                         			    haveClaim = true;
                                		
                  			   			    addForDisplay(aType,rx,applicationNo,M.setlen(cno,2),tmpClaimNo,year,"ovsp");
			                    	}
								
                         		}
                         		Vector vrejct = cl.getRejectVector();
                         		if (!vrejct.isEmpty())
                         		{
                           	 			insertForReject(aType,vrejct);
                         		}
                         		Vector voacm = cl.getOacmVector();
                         		if (!voacm.isEmpty())
                         		{
                           	 			insertForConsideration(aType,voacm);
                         		}
			 			   }
			 			   // PA claims are searched only for policy numbers starting with 8 or 9.
			 			   if ((r.get("policyNo").startsWith("8") || r.get("policyNo").startsWith("9")) && cl.searchPaByPolicyNo(r.get("policyNo"),startdate,enddate))
 			 			   {
		            		Vector vpa = cl.getPaVector();
                    		if (!vpa.isEmpty())
                    		{
							  addPAVector(aType,vpa,"orpa");
                    		}
                    		Vector vrejct = cl.getRejectVector();
                    		if (!vrejct.isEmpty())
                    		{
                    	  		insertForReject(aType,vrejct);
                    		}

                    		Vector voacm = cl.getOacmVector();
                    		if (!voacm.isEmpty())
                    		{
                      	  			insertForConsideration(aType,voacm);
                    		}

                     		Vector vbpa = cl.getBonePaVector();
                    		if (!vbpa.isEmpty())
                    		{
							  addPAVector(aType,vbpa,"orbb");
                    		}
                    		Vector vrejct1 = cl.getRejectVector();
                    		if (!vrejct1.isEmpty())
                    		{
                    	  		insertForReject(aType,vrejct1);
                    		}

                    		Vector voacm1 = cl.getOacmVector();
                    		if (!voacm1.isEmpty())
                    		{
                      	  			insertForConsideration(aType,voacm1);
                    		}
			 			   }
				 			if (cl.searchSrByPolicyNo(r.get("policyNo"),startdate,enddate))
				 			{
				     			vc = cl.getSrVector();
                     			if (!vc.isEmpty())
                     			{
                	   	  			for (int o=0;o<vc.size();o++)
                       			  	{
		                      			rx = (Record)vc.elementAt(o);
		   		            	     	tmpClaimNo = rx.get("policyNo")+rx.get("accidentDate")+rx.get("receiveDate");
                  					    year = rx.get("receiveDate").substring(2,6);
		   		             				if (M.itis(rx.get("payment"),'0'))  continue;
                         		   			cno = M.inc(cno);
	                     		   			haveClaim = true;
                               			   addForDisplay(aType,rx,applicationNo,M.setlen(cno,2),tmpClaimNo,year,"orsr");
								
			                  		   	   }
              		   	 		    }
                     			   Vector vrejct = cl.getRejectVector();
                     			   if (!vrejct.isEmpty())
                     			   {
                     		 			insertForReject(aType,vrejct);
                     			   }

                     			   Vector voacm = cl.getOacmVector();
                     			   if (!voacm.isEmpty())
                     			   {
                    		 			insertForConsideration(aType,voacm);
                     			   }
							
				     		 }
							}
			        	}
                  	}
				  	catch(Exception e){
  					  System.out.println("this occur");
                      // Only the message is kept.
                      throw new Exception(e.getMessage());
  			  		}
	   }
       System.out.println("Final haveClaim = "+haveClaim);
       if (haveClaim && !PlanType.isPAPlan(planCode) && !PlanType.isIndustrialPlan(planCode))
       {
           point = M.inc(point);
           if (M.ctoi(forReserveTmp) < 2) forReserveTmp = "2";
       }

    }

   /**
    * Lists PA claims with a non-zero payment under the given suffix, advancing cno.
    */
   public void addPAVector(String aType,Vector vorwk,String lastdata)
   {
	Record rx;
	String tmpClaimNo;
	String year;
	   
	   	for (int o=0;o<vorwk.size();o++)
        {
		   rx = (Record)vorwk.elementAt(o);
		   if (M.itis(rx.get("payment"),'0')) continue;
           tmpClaimNo = rx.get("policyNo")+rx.get("accidentDate")+rx.get("receiveDate");
		   year = rx.get("receiveDate").substring(2,6);
           cno = M.inc(cno);
		   haveClaim = true;
		   addForDisplay(aType,rx,applicationNo,M.setlen(cno,2),tmpClaimNo,year,lastdata);
        }
   }
   /**
    * Lists SR claims with a non-zero payment, then their reject and consideration records. The
    * counter l starts as a copy of cno, so the SR entries themselves do not advance the field cno,
    * while the reject and consideration entries still do.
    */
   public void searchSRClaim(GetClaimData cl,Record r,String startdate,String enddate,String aType,String l)
   {
	Vector vc;
	String tmpClaimNo;
	String year;

	Record rx;
	   
       	    if (cl.searchSrByPolicyNo(r.get("policyNo"),startdate,enddate))
           	{
               vc = cl.getSrVector();
               if (!vc.isEmpty())
               {
                        for (int o=0;o<vc.size();o++)
                        {
                              rx = (Record)vc.elementAt(o);
                              tmpClaimNo = rx.get("policyNo")+rx.get("accidentDate")+rx.get("receiveDate");
                              year = rx.get("receiveDate").substring(2,6);
                              if (M.itis(rx.get("payment"),'0')) continue;
                              l = M.inc(l);
                              haveClaim = true;
                              addForDisplay(aType,rx,applicationNo,M.setlen(l,2),tmpClaimNo,year,"orsr");

                         }
               }
               Vector vrejct = cl.getRejectVector();
               if (!vrejct.isEmpty())
               {
                            insertForReject(aType,vrejct);

               }
               Vector voacm = cl.getOacmVector();
               if (!voacm.isEmpty())
               {
                            insertForConsideration(aType,voacm);
               }
            }


   }

/**
 * For letters E, P and D, the entry is added only when dpFile holds the policy, and it includes
 * the dependent type and sequence from there. For other letters, the entry is skipped when an
 * existing entry, after its first three characters, equals the claim key, year and suffix, so the
 * same claim reached through two policies is listed once. The check assumes one letter plus a
 * two-character counter.
 */
public void addForDisplay(String appType,Record r,String appNo,String cNo,String tmpClaimNo,String year,String lastData)
    {
    	String toHis,vdata;
    	if (appType.charAt(0) == 'E' || appType.charAt(0) == 'P' || appType.charAt(0) == 'D')
    	{
    	      if (dpFile.equal(r.get("policyNo"))) forDisplay.addElement(appType+ cNo +dpFile.get("type")+M.setlen(dpFile.get("sequence"),2)+tmpClaimNo+year+lastData);
    	}
    	else
    	{
    		toHis = tmpClaimNo+year+lastData;
			System.out.println("toHis = "+toHis);
    		boolean cb = false;
			for (int p=0;p<forDisplay.size();p++)
	    	{
               vdata = (String)forDisplay.elementAt(p);
				System.out.println("vdata = "+vdata.substring(3));
               if (M.cmps(vdata.substring(3),toHis) == 0)
               {
                  cb = true;
               }
	    	}
        	if (!cb) forDisplay.addElement(appType + cNo + tmpClaimNo + year + lastData);
    	}
    }

 /**
  * False for weekly claims with an all-zero rpDay and either wDay1 outside 7 to 9 or an all-zero
  * paywDay1. Otherwise true when the claim's receive date is within three months of
  * receiveAppDate: 0 years 2 months 20 days and 0 years 3 months 0 days pass, 0 years 3 months 5
  * days fails.
  */
 public boolean isNewCondition(Record r)
   {
	   	if (M.itis(r.get("rpDay"),'0') && (M.ctoi(r.get("wDay1")) < 7 || M.ctoi(r.get("wDay1")) > 9 || M.itis(r.get("paywDay1"),'0'))) return false;
		String cal = DateInfo.calyymmdd(r.get("receiveDate"),receiveAppDate);
		if (M.ctoi(cal.substring(0,2)) <= 0 &&  M.ctoi(cal.substring(2,4)) <= 3)
		{
         if (M.ctoi(cal.substring(2,4)) != 3 || M.ctoi(cal.substring(4,6)) <=0) 
			return true;
		}
		return false;
   }
   /**
    * Lists claims from the EWeekly vector with a non-zero riderPay under the suffix oewk.
    */
   public void insertForAC3(String aType,Vector vc)
   {
     Record r;
     String tmpClaimNo;
     String year;
     for (int o=0;o<vc.size();o++)
     {
        r = (Record)vc.elementAt(o);
        tmpClaimNo = r.get("policyNo")+r.get("accidentDate")+r.get("receiveDate");
        year = r.get("receiveDate").substring(2,6);
        if (M.itis(r.get("riderPay"),'0')) continue;
        cno = M.inc(cno);
        haveClaim = true;
        addForDisplay(aType,r,applicationNo,M.setlen(cno,2),tmpClaimNo,year,"oewk");

     }
   }
   /**
    * Lists every rejected claim under the suffix orej; each one sets haveClaim, whatever its
    * amount.
    */
   public void insertForReject(String aType,Vector vc)
   {
     Record r;
     String tmpClaimNo;
     String year;
     for (int o=0;o<vc.size();o++)
     {
        r = (Record)vc.elementAt(o);
        tmpClaimNo = r.get("policyNo")+r.get("accidentDate")+r.get("receiveDate");
        year = r.get("receiveDate").substring(2,6);
        haveClaim = true;
        cno = M.inc(cno);
        addForDisplay(aType,r,applicationNo,M.setlen(cno,2),tmpClaimNo,year,"orej");
     }
   }
   /**
    * Lists claims whose claimOkDate is all zero under the suffix oacm; the others are ignored.
    */
   public void insertForConsideration(String aType,Vector vc)
   {
     Record r;
     String tmpClaimNo;
     String year;
     for (int o=0;o<vc.size();o++)
     {
       r = (Record)vc.elementAt(o);
       tmpClaimNo = r.get("policyNo")+r.get("accidentDate")+r.get("receiveDate");
       year = r.get("receiveDate").substring(2,6);
       if (M.itis(r.get("claimOkDate"),'0'))
       {
          cno = M.inc(cno);
          haveClaim = true;
          addForDisplay(aType,r,applicationNo,M.setlen(cno,2),tmpClaimNo,year,"oacm");
       }
     }
   }
   /**
    * Turns the accumulated insuredSum into points and applies the medical, HIV and reserve rules,
    * then may update the application record.
    */
   public void calPointFromInsuredSum()  throws Exception
   {
	   // Industrial and PA plans zero insuredSum, so the returned total is 0, and get no points;
	   // PA keeps a reserve of 3 but otherwise falls to 1.
	   if (PlanType.isIndustrialPlan(planCode) || PlanType.isPAPlan(planCode.trim()))
	   {
		  if (PlanType.isPAPlan(planCode.trim()) && M.ctoi(forReserveTmp) != 3) forReserveTmp = "1";
		  insuredSum = "0";
		  return;
	   }
       System.out.println("before cal ="+point+" "+insuredSum+" "+medical);
	   // Plans starting with Z that are not old single plans get no sum points and skip the
	   // medical rules.
	   if (planCode.charAt(0) == 'Z' && !PlanType.isOldSinglePlan(planCode)) return;
	   // Points by total: at most 3000000 gives one point only with medical M, above that two,
	   // above 5000000 three, above 10000000 four, above 20000000 five. Example: point 1 with a
	   // total of 4000000 becomes 3.
	   if (M.cmps(insuredSum,"3000000") <= 0 && medical.charAt(0) == 'M')
       {
          point = M.inc(point);
       }
	   else if (M.cmps(insuredSum,"3000000") > 0 && M.cmps(insuredSum,"5000000") <= 0) point = M.addnum(point,"2");
	   else if (M.cmps(insuredSum,"5000000") > 0 && M.cmps(insuredSum,"10000000") <= 0) point = M.addnum(point,"3");
	   else if (M.cmps(insuredSum,"10000000") > 0 && M.cmps(insuredSum,"20000000") <= 0) point = M.addnum(point,"4");
	   else if (M.cmps(insuredSum,"20000000") > 0) point = M.addnum(point,"5");

       // The medical table is consulted only for non-medical applications, on plans not flagged
       // non-med, with a total of at most 3000000.
       boolean checkMed = (medical.charAt(0) == 'N' && !PlanType.isNonMedPlan(planCode.trim()) && M.cmps(insuredSum,"3000000") <= 0);
	   boolean mustMed = false;

   	   onlyHIV = false;
       String pvID=null;
	 
       RteCheckSaleNew rec = new RteCheckSaleNew();
       System.out.println("Start Project --"+salesID);
	   // The project number from RteCheckSaleNew must be numeric, since parseInt throws otherwise.
	   String pid = (String)(String)rec.result(new String[] {salesID,ncPayDate});
	   int pint = Integer.parseInt(pid);
	   System.out.println("Start Project *** "+pint);
	   if (checkMed)
       {
         System.out.println("province1="+province1);
	     System.out.println("province2="+province2);
	     String provName = "";
	     if (!M.itis(province1,' ') && province1.trim().length() > 0 ) provName = province1;
	     System.out.println("must med1="+mustMed);
	     // mustMed is still false here, so a non-blank province2 always replaces province1.
	     if (!mustMed && !M.itis(province2,' ') && province2.trim().length() > 0 ) provName = province2;
	     pvID = AddressCode.getProvinceID(provName);
	     // An unknown province ends the method early, skipping the HIV check, the 5000000 reserve
	     // rule, the caseMustMedical update and the application-file update.
	     if (pvID == null)
	     {
		   System.out.println("province ID = null "+provName);
		   return;
	     }
         System.out.println("med = "+planCode+" "+insuredAge+" "+pvID+" "+insuredSum);
	     mustMed = med.checkMedical(planCode,insuredAge,pvID,insuredSum,ncPayDate,pint);
	     System.out.println("mustMed "+mustMed);
	     if (mustMed)
	     {
		  System.out.println("applicationNo");
		  if (M.ctoi(forReserveTmp) < 2) forReserveTmp = "2";
	     }
        }
	    System.out.println("fortemp="+forReserveTmp);
        // Above 5000000 the reserve becomes 3 regardless of earlier steps.
        if (M.cmps(insuredSum,"5000000") > 0) forReserveTmp = "3";
	    System.out.println("Check HIV");
	    System.out.println("A = "+province1);
	    System.out.println("B = "+province2);

      		if (!M.itis(province1,' ') && province1.trim().length() > 0 )
	  		{
		      pvID = AddressCode.getProvinceID(province1);
		      if (pvID != null)
		      {
		         System.out.println("pvID = "+pvID == null ? "NULL" : pvID );
           		 onlyHIV = med.ordHIV(ncPayDate,planCode,insuredAge,pvID,insuredSum,pint);
            
	  		  }
	   		}
       		// province2 is checked only when province1 did not set onlyHIV.
       		if (!onlyHIV && !M.itis(province2,' ') && province2.trim().length() > 0 )
	   		{
		        pvID = AddressCode.getProvinceID(province2);
		        if (pvID != null)
		        {
		            System.out.println("pvID = "+pvID == null ? "NULL" : pvID );
           		    onlyHIV = med.ordHIV(ncPayDate,planCode,insuredAge,pvID,insuredSum,pint);
				}
	   		}
	    System.out.println("After Check HIV "+mustMed);
        // A required full medical overrides the HIV-only result.
        if (mustMed) onlyHIV = false;

		System.out.println("after cal ="+point+" onlyHIV="+onlyHIV+" Must Med="+mustMed+"forReser="+forReserveTmp);
        if (!caseMustMedical) caseMustMedical = mustMed;

		// For nine-character PHO or WAP applications, the current month's appln record is updated.
		// Medical becomes M when onlyHIV holds, or for WAP when a medical is required, and PHO
		// stores the total sum set to nine characters.
		if (applicationNo.length() == 9 && (M.cmps(applicationNo.substring(0,3),"PHO") == 0 || M.cmps(applicationNo.substring(0,3),"WAP") == 0))
		{
           Mrecord hmaFile;
	       Mrecord appnoftp = CFile.opens("appno@cunderwrite");
           appnoftp.first();
           hmaFile = CFile.opens("appln"+appnoftp.get("yymm")+"@cunderwrite");
           if (hmaFile.equal(applicationNo))
           {
            if (onlyHIV) hmaFile.set("medical","M");
			if (applicationNo.substring(0,3).compareTo("WAP") == 0 && mustMed) hmaFile.set("medical","M");
            if (M.cmps(applicationNo.substring(0,3),"PHO") == 0) hmaFile.set("totalSum",M.setlen(insuredSum,9));
	        hmaFile.update();
           }
		}
	 }

	
}
