package rte.bl.underwrite.reinsurance;

import insure.PlanType;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Record;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.support.AppException;
import utility.support.ReinsMsg;
import utility.underwrite.ReinsFunction;

// Reads reinsurance alterations and applies them to the alteration record.
class ReadAlteration {

	private String workYear;

	private Mrecord aa;
	private Mrecord rn;
	private Mrecord nm;
	private Mrecord nb;
	private Mrecord reins;
	private Mrecord rename;
	private Mrecord clm;
	private Mrecord tm;
	private Mrecord alt;
	private Mrecord ex;
	private Mrecord pu;
	private Mrecord pding;
	private Mrecord his;
	private Mrecord pay;
	private Mrecord om;
	private Mrecord pc;

	public void writeMsg (String msg)
	{
		try
		{
			MasicOutputStream out = new MasicOutputStream("processtemp@unwcreinstmpfile");
			out.write(msg.getBytes());
			out.close();
		}
		catch (Exception e)
		{
	  	System.out.println("masic..."+e.getMessage());
		}
	}

	// 0: policy not found, 1: not lapsed, 2: lapsed for at most 3 months, 3: lapsed longer
	public int pendingOk (String policyNo, String effectiveDate)
	{
		String
		months = "000",
		monthLP = "000",
		periodLP = "000000";
		int indicator = 0;
		if (om.equal(policyNo))
		{
			if (om.get("policyStatus1").charAt(0) != 'L' && om.get("policyStatus1").charAt(0) != 'O')
				indicator = 1;
			else
			{
				if (M.cmps(workYear.substring(0,4),effectiveDate.substring(0,4)) > 0)
				{
					periodLP = workYear;
					periodLP = M.addnum("000012",periodLP, 0);
					periodLP = M.subnum(periodLP,"000100");
					monthLP = M.subnum(periodLP.substring(4,6),effectiveDate.substring(4,6),0);
					months = M.subnum(periodLP.substring(0,4),effectiveDate.substring(0,4),0);
					months = M.multiply(months,"12",0);
					months = M.addnum(months,monthLP, 0);
				}
				else if (M.cmps(workYear.substring(0,4),effectiveDate.substring(0,4)) == 0)
					if (M.cmps(workYear.substring(4,6),effectiveDate.substring(4,6)) >= 0)
						months = M.subnum(workYear.substring(4,6),effectiveDate.substring(4,6), 0);
				months = M.setlen(months,3);
				if (M.cmps(months,"003") <= 0)
					indicator = 2;
				else
					indicator = 3;
			}
		}
  	return indicator;
	}

	public String dummy90 (String effectiveDate, String preName, String firstName, String lastName)
	{
		String s = M.clears(' ', 88);
		s = M.strmove(effectiveDate.length(), effectiveDate, 0, s, 0);
		s = M.strmove(preName.length(), preName, 0, s, 8);
		s = M.strmove(firstName.length(), firstName, 0, s, 28);
		s = M.strmove(lastName.length(), lastName, 0, s, 58);
		return s;
	}

	// copies an aa record into altTrans
	public TempFile addAARecord (Record aaTrans, TempFile altTrans)
	{
		altTrans.set("policyNo", aaTrans.get("policyNo"));
		altTrans.set("cardCode", aaTrans.get("cardCode"));
		altTrans.set("sequence", aaTrans.get("sequence"));
		altTrans.set("transDate", aaTrans.get("transDate"));
		altTrans.set("dummy", aaTrans.get("dummy"));
		altTrans.add();
		return altTrans;
	}

	public void pendingToAlt (String userID) throws AppException
	{
		int indicator;
		pding.first();
		do
		{
			if (M.match(2,pding.get("cardCode"),1,"LP", 0))
			{
				indicator = pendingOk(pding.get("policyNo"),pding.get("effectiveDate"));
				if (indicator == 3)
				{
					if (!aa.equal(pding.get("policyNo")+pding.get("cardCode")+"1"))
					{
						aa.set("policyNo", pding.get("policyNo"));
						aa.set("cardCode", pding.get("cardCode"));
						aa.set("sequence", "1");
						aa.set("transDate", pding.get("transDate"));
						aa.set("dummy", pding.get("effectiveDate")+pding.get("status")+" ");
						if (!aa.insert(M.ctoi(userID)))
							throw new AppException(ReinsMsg.InsertError+":Read Pending to aaTrans "+aa.get("policyNo")+" "+aa.get("cardCode"));
					}
				}
				if (indicator != 2)
					if (!pding.delete(M.ctoi(userID)))
						throw new AppException(ReinsMsg.DeleteError+": pendings "+pding.get("policyNo")+" "+pding.get("cardCode"));
			}
		} while (pding.next());

	}

	public boolean isTerminatedByFlag(String pStatus, String flagEnd, String altCode, String flagChoice, String planCode){
		if (M.match(2,altCode,1,"RC", 0))
			return false;
		else{
			boolean terminateOK = false;
			if (M.match(2,altCode,1,"RI", 0)) {
				terminateOK = pStatus.charAt(0) == 'I';
			} else{
				terminateOK = flagEnd.charAt(0) == 'T';
			}

			System.out.println("TerminateOk ====>"+terminateOK+" "+altCode+" A"+flagChoice+"A"+" "+planCode+" "+pStatus+" "+flagEnd);
			if (!terminateOK){
	        terminateOK = ((M.match(2,altCode,1,"DC", 0)) || (M.match(2,altCode,1,"CI",0))) && planCode.trim().compareTo("D03") != 0
				|| ((M.match(2,altCode,1,"CX", 0)) && (flagChoice.charAt(0) == '8') && planCode.trim().compareTo("D03") != 0)
				|| ((M.match(2,altCode,1,"UX", 0)) && (flagChoice.charAt(0) == '4') && planCode.trim().compareTo("D03") != 0)
				|| ((M.match(2,altCode,1,"UX", 0)) && (flagChoice.charAt(0) != '4') && (flagChoice.charAt(0) != '1') && planCode.trim().compareTo("D03") == 0)
				|| ((M.match(2,altCode,1,"RI", 0) || (M.match(2,altCode,1,"RC", 0))) && ((flagChoice.charAt(0) == '2') || (flagChoice.charAt(0) == '3') || (flagChoice.charAt(0) == '5')) && planCode.trim().compareTo("D03") == 0)
				|| ((M.match(2,altCode,1,"DA", 0) || M.match(2,altCode,1,"DL",0) || M.match(2,altCode,1,"IA", 0) || M.match(2,altCode,1,"IL",0) || M.match(2,altCode,1,"DT",0)) && planCode.trim().compareTo("D03") == 0);

		  	System.out.println("TerminateOk1 ====>"+terminateOK);

			}
		  return terminateOK;
		}
	}

	public boolean checkName(TempFile altTrans, String name){
		String trName = ReinsFunction.uniteName(altTrans.get("dummy").substring(8,28).trim(), altTrans.get("dummy").substring(28,58).trim(), altTrans.get("dummy").substring(58,88).trim());
		if (name.compareTo(trName) != 0)
			return true;
		else return false;
	}

	public void closeAllFiles()
	{
		try
		{
			aa.close();
			rn.close();
			nm.close();
			reins.close();
			rename.close();
			clm.close();
			tm.close();
			alt.close();
			ex.close();
			pu.close();
			nb.close();
			pding.close();
			his.close();
			pay.close();
			om.close();
			pc.close();
		}
		catch (Exception e){}
	}

	public void getTMbuffer(Rtemp altRec, String flagClaim, String altCode) {
		tm.set("companyCode", altRec.get("companyCode"));
		tm.set("cession", altRec.get("cession"));
		tm.set("reType", altRec.get("reType"));
		tm.set("accountCode", altRec.get("accountCode"));
		tm.set("policyNo", altRec.get("policyNo"));
		tm.set("effectiveDate", altRec.get("effectiveDate"));
		tm.set("name", altRec.get("name"));
		tm.set("altCode", altCode);
		tm.set("remark", altRec.get("remark").trim());
		if (M.match(2,altCode,0,"CX", 0) || M.match(2,altCode,0,"DE", 0) || M.match(2,altCode,0,"DM", 0) || M.match(2,altCode,0,"TD", 0))
			tm.set("reserve", flagClaim);
		else
			tm.set("reserve"," ");
	}

	/*
	* "cn": change name
	* "cb": change birth date
	* "co": change occupation
	*/

	public void cnToAlter(TempFile altTrans, Rtemp altRec) throws Exception {
		altRec.set("effectiveDate", altTrans.get("dummy").substring(0,8));
		altRec.set("name",ReinsFunction.uniteName(altTrans.get("dummy").substring(8,28),altTrans.get("dummy").substring(28,58),altTrans.get("dummy").substring(58,88)));
		altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"), reins.get("effectiveDate"), altRec.get("insuredAge")));
		String
			amtNar = ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("sumLife"), "N");
		altRec.set("narSumLife", M.setlen(amtNar,10));
		String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
		if (PlanType.isReGIOPlan(altRec.get("planCode"))){
			String[] re = ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate"));
			altRec.set("psRetLife", re[1].substring(2,10));
			altRec.set("reLife",re[0]);
			altRec.set("narLife",re[0]);
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));

		}
		else if (altRec.get("planCode").compareTo("D03") != 0){
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("reLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));

		}else{
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", altRec.get("narLife"));
			altRec.set("narTerm", altRec.get("narLife"));
		}
		// check NAR amounts against the minimum rate
		Record x = ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
		if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
			initPremium(altRec);
		else{
			altRec = getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
    }
		altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
	}

	public void cbToAlter(TempFile altTrans, Rtemp altRec) throws Exception {
		altRec.set("effectiveDate",reins.get("effectiveDate"));
		altRec.set("birthDate",  altTrans.get("dummy").substring(8,16));
		altRec.set("insuredAge", altTrans.get("dummy").substring(16,18));
		altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"), reins.get("effectiveDate"), altRec.get("insuredAge")));
		String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
		String amtNar = ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"), "01" , altRec.get("sumLife"), "N");
		altRec.set("narSumLife", M.setlen(amtNar,10));
		if (PlanType.isReGIOPlan(altRec.get("planCode"))){
			String[] re = ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate"));
			altRec.set("psRetLife", re[1].substring(2,10));
			altRec.set("reLife",re[0]);
			altRec.set("narLife",re[0]);
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
		}
		else if (altRec.get("planCode").compareTo("D03") != 0){
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("reLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
		}else{
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", altRec.get("narLife"));
			altRec.set("narTerm", altRec.get("narLife"));
		}
		// check NAR amounts against the minimum rate
		Record x = ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
		if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
			initPremium(altRec);
		else{
			altRec = getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),"01",altTrans.get("cardCode").substring(1,3));
		}
		altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));

		if (altTrans.get("dummy").length() > 18)
			altRec.set("reserve", altTrans.get("dummy").substring(18,19));
		else
			altRec.set("reserve","I");
	}

	public void coToAlter(TempFile altTrans, Rtemp altRec) throws Exception {
		altRec.set("effectiveDate", altTrans.get("dummy").substring(0,8));
		altRec.set("occupation", altTrans.get("dummy").substring(8,9));
		altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"), reins.get("effectiveDate"), altRec.get("insuredAge")));
		String
			amtNar = ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("sumLife"), "N");
		altRec.set("narSumLife", M.setlen(amtNar,10));
		String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
		if (PlanType.isReGIOPlan(altRec.get("planCode"))){
			String[] re = ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate"));
			altRec.set("psRetLife", re[1].substring(2,10));
			altRec.set("reLife",re[0]);
			altRec.set("narLife",re[0]);
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
		}
		else if (altRec.get("planCode").compareTo("D03") != 0){
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("reLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
		}else{
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", altRec.get("narLife"));
			altRec.set("narTerm", altRec.get("narLife"));
		}
		// check NAR amounts against the minimum rate
		Record x = ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
		if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
			initPremium(altRec);
		else{
			altRec = getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
		}
		altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
	}
}
