package rte.bl.underwrite.reinsurance;
import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import utility.cfile.LogFile;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.AppException;
import utility.support.ReinsMsg;
import utility.underwrite.ReinsFunction;

class ReadAlteration
{
	private Mrecord ex, reins,clm,pding,alt;
	private String workYear;
	private Result rs;

	public Rtemp getAltPremium(Rtemp altRec,String psReLife,String psReTerm,
	String psReAcc ,String narYear,String altCode )throws Exception
	{
		String ratio = "1.000000";
		System.out.println("getAltPremium:daysxx1===>"+altRec.get("cession")+" "+psReLife+" "+psReTerm+" "+
		psReAcc+" "+narYear);
		if((!M.itis(psReLife,'0') || !M.itis(psReTerm,'0') ||
			!M.itis(psReAcc,'0')))
		{
			if(!(M.cmps(narYear,"01")==0 && !M.match(2,altCode,0,"ET",0)
			&& !M.match(2,altCode,0,"CN",0)))   // not first year, or an ET/CN alteration
			{
				String days="000";
				String startDate = reins.get("effectiveDate");
			if(M.match(2,altCode,0,"ET",0))
			{
				String endDate =
					ReinsFunction.findEndDate(altRec.get("effectiveDate"),
					reins.get("effectiveDate"));

				if(M.cmps(altRec.get("expireDate"),endDate)<0)
					startDate = altRec.get("expireDate");
			}
				if(M.match(2,startDate,6,altRec.get("effectiveDate"),6))
				{
					// same day of month: prorate by whole months
					String endDate =
						ReinsFunction.findEndDate(altRec.get("effectiveDate"),
						startDate);
					days=
						M.subnum(endDate.substring(4,6),
						altRec.get("effectiveDate").substring(4,6));
					System.out.println("getAltPremium:days2===>"+altRec.get("cession")+" "+
					endDate+" "+altRec.get("effectiveDate")+" "+days);
					if(M.cmps(endDate.substring(4,6),
						altRec.get("effectiveDate").substring(4,6))<0)
					{
						days = M.addnum(days,"12");
						System.out.println("getAltPremium:days3===>"+altRec.get("cession")+" "+
						days);
 					}
 					System.out.println("getAltPremium:days4===>"+altRec.get("cession")+" "+
					days);
					ratio = M.divide(days,"12",6);

				}
				else	// prorate by days
				{
				if(M.match(2,altCode,0,"ET",0))
				{
					days = ReinsFunction.findDays(altRec.get("effectiveDate"),
						startDate);
					days = M.inc(days);
				}
				else
				{
					String endDate =
						ReinsFunction.findEndDate(altRec.get("effectiveDate"),
						startDate);
					days = ReinsFunction.findDays(altRec.get("effectiveDate"),
						endDate);
					System.out.println("getAltPremium:days5===>"+altRec.get("cession")+" "+
					altRec.get("effectiveDate")+" "+endDate +" "+days);


				}
					System.out.println("getAltPremium:days6===>"+altRec.get("cession")+" "+
					days);
					ratio = M.divide(days,"365",6);
				}

				if(M.itis(M.undot(ratio),'0')) ratio = "1.000000";

			}


		}


		String pm="0000000000";
		if(!M.itis(psReLife,'0'))
		{
			if(reins.get("planCode").trim().compareTo("D03")==0)
			{
				String bpremium = ReinsFunction.findPremiumRate(
					reins.get("planCode"),reins.get("companyCode"),
					reins.get("commencementDate"),reins.get("sex"),
					altRec.get("attainedAge"),narYear,"4",reins.get("reType"));
				pm = ReinsFunction.basicPremium(bpremium,altRec.get("narLife"));
				System.out.println("getAltPremium:pmLife===>"+altRec.get("cession")+" "+
				pm +" "+bpremium +" "+altRec.get("narLife"));
			}
			else
		{
			System.out.println("getAltPremium:xpmLife start===>"+altRec.get("cession")+" "+altRec.get("companyCode")+" A"+reins.get("sex")+"A");
			String bpremium = ReinsFunction.findPremiumRate(altRec.get("planCode"),altRec.get("companyCode"),
				reins.get("commencementDate"),reins.get("sex"),
				altRec.get("attainedAge"),narYear,reins.get("reType"),true);
			pm = ReinsFunction.basicPremium(bpremium,altRec.get("narLife"));
			System.out.println("getAltPremium:xpmLife===>"+altRec.get("cession")+" "+
				pm +" "+bpremium +" "+altRec.get("narLife"));
		}
		String buf = M.multiply(pm,ratio,2);
		altRec.set("premiumLife", M.setlen(M.undot(buf),10));
		/* original amt for MG */
		String amtNar = altRec.get("narLife");
		String c = ReinsFunction.getOLCompanyCode(altRec.get("cession"));
		if(M.match(2,c,0,"MG",0)||M.match(2,c,0,"UN",0) ||M.match(2,c,0,"SR",0))
		{
			amtNar = ReinsFunction.findNAR(altRec.get("cession"),
			altRec.get("planCode"),reins.get("sex"),
			altRec.get("insuredAge"),"01",altRec.get("reLife"),"O");
		}
		if(M.match(2,altCode,0,"RE",0) || M.match(2,altCode,0,"IE",0))
		{
		buf = ReinsFunction.extraPremiumLife(altRec.get("cession"),
			amtNar,M.undot(pm),altRec.get("emRate"),
			altRec.get("epLife"),altRec.get("speRate"),
			altRec.get("epYrLife"),M.addnum(altRec.get("speYear"),narYear),
			narYear);
		}
		else
		{
			buf = ReinsFunction.extraPremiumLife(altRec.get("cession"),
			amtNar,M.undot(pm),altRec.get("emRate"),
			altRec.get("epLife"),altRec.get("speRate"),
			altRec.get("epYrLife"),altRec.get("speYear"),
			narYear);
		}

		buf = M.multiply(buf,ratio,2);
		altRec.set("extraPmLife", M.setlen(M.undot(buf),10));
		}
		else
		{
			altRec.set("premiumLife","0000000000");
			altRec.set("extraPmLife","0000000000");
		}   //end if(!M.itis(psReLife

		if(!M.itis(psReTerm,'0'))
		{
				//D03: if commencement date >= 20180401 use the new treaty premium rate
		if(reins.get("planCode").trim().compareTo("D03")==0)
			{
				String bpremium = ReinsFunction.findPremiumRate(
					reins.get("planCode"),reins.get("companyCode"),
					reins.get("commencementDate"),reins.get("sex"),
					altRec.get("attainedAge"),narYear,"5",reins.get("reType"));
				if (M.cmps(reins.get("commencementDate"),"20180401")>=0) {
				    bpremium = ReinsFunction.getPremiumRate("1");
				}
				pm = ReinsFunction.basicPremium(bpremium,altRec.get("narTerm"));
				System.out.println("getAltPremium:pmterm===>"+altRec.get("cession")+" "+
					pm +" "+bpremium +" "+altRec.get("narTerm"));
			}
			else
			{
				String bpremium = ReinsFunction.findPremiumRate(altRec.get("planCode"),altRec.get("companyCode"),
				reins.get("commencementDate"),reins.get("sex"),
				altRec.get("attainedAge"),narYear,reins.get("reType"),true);

				pm = ReinsFunction.basicPremium(bpremium,altRec.get("narTerm"));
				System.out.println("getAltPremium:pmterm===>"+altRec.get("cession")+" "+
					pm +" "+bpremium +" "+altRec.get("narTerm"));
			}

		String buf = M.multiply(pm,ratio,2);
		altRec.set("premiumTerm", M.setlen(M.undot(buf),10));
		buf = ReinsFunction.extraPremiumTerm(altRec.get("cession"),
			altRec.get("narTerm"),M.undot(pm),altRec.get("emRate"),
			altRec.get("epTerm"),altRec.get("speRate"),
			altRec.get("epYrTerm"),altRec.get("speYear"),
			narYear);
		buf = M.multiply(buf,ratio,2);
		altRec.set("extraPmTerm", M.setlen(M.undot(buf),10));
		}
		else
		{
			altRec.set("premiumTerm", "0000000000");
			altRec.set("extraPmTerm", "0000000000");
		}

		if(!M.itis(psReAcc,'0'))
		{
			if(reins.get("planCode").trim().compareTo("D03")==0)
			{
				String bpremium = ReinsFunction.findPremiumRate(
					reins.get("planCode"),reins.get("companyCode"),
					reins.get("commencementDate"),reins.get("sex"),
					altRec.get("attainedAge"),narYear,"6",reins.get("reType"));
				if (M.cmps(reins.get("commencementDate"),"20180401")>=0) {
				    bpremium = ReinsFunction.getPremiumRate("2");
				}
				pm = ReinsFunction.basicPremium(bpremium,altRec.get("narAcc"));
				System.out.println("getAltPremium:pmAcc===>"+altRec.get("cession")+" "+
					pm +" "+bpremium +" "+altRec.get("narAcc"));
			}
			else
			{

				String accountCode=ReinsFunction.getAccountCode(reins.get("planCode"), reins.get("companyCode"),reins.get("reType"),reins.get("commencementDate"));
					pm = ReinsFunction.basicPremiumAcc(altRec.get("narAcc"),
						reins.get("commencementDate"),accountCode, altRec.get("insuredAge"),reins.get("sex"),reins.get("occupation"));
			}
			String buf = M.multiply(pm,ratio,2);
			altRec.set("premiumAcc", M.setlen(M.undot(buf),10));

			buf = ReinsFunction.extraPremiumAcc(M.undot(pm),altRec.get("accTime"));
			buf = M.multiply(buf,ratio,2);
			altRec.set("extraPmAcc", M.setlen(M.undot(buf),10));
		}
		else
		{
			altRec.set("premiumAcc","0000000000");
			altRec.set("extraPmAcc", "0000000000");
		}   //end if(!M.itis(psReAcc
		return altRec;
	}//end getAltPremium

	public String findNewNarRe(String planCode,String oldSum,String newSum,
			String oldNar)
	{
		if(PlanType.isReGIOPlan(planCode)) return M.setlen(newSum,10);
		String newNar;
		if(oldSum.compareTo(newSum)>=0)
		{
			newNar = M.multiply(newSum,oldNar,0);
			newNar = M.divide(newNar,oldSum,0);
		}
		else
		{
			newNar = M.subnum(newSum,oldSum);
			newNar = M.addnum(newNar,oldNar);
		}
		return M.setlen(newNar,10);
	}

	public void writePU(Rtemp altRec, String userID, String altCode)
	{
			ex.set("cession",altRec.get("cession"));
			ex.set("code",altCode);
			if (M.match(2,altCode,0,"RE",0) ||
				M.match(2,altCode,0,"IE",0)){
				ex.set("code","SP");
				ex.set("year",altRec.get("speYear"));
				ex.set("expireDate",M.addnum(altRec.get("effectiveDate"),"00"+altRec.get("speYear")+"0000"));
			}else{
				ex.set("year","01");
				ex.set("expireDate",altRec.get("expireDate"));
			}
			ex.set("effectiveDate",altRec.get("effectiveDate"));
			ex.set("reserve"," ");
			Record exrec = ex.copy();
			if(! ex.equal(ex.get("cession")+ex.get("code")))
				ex.insert(M.ctoi(userID),exrec);
			else
				ex.update(M.ctoi(userID),exrec) ;
	}

	public void claimAccident(TempFile altTrans, Rtemp altRec,String userID)
	throws AppException
	{
		if(M.itis(altTrans.get("dummy").substring(40,48),'0')) return;
		clm.set("cession",altRec.get("cession"));
		clm.set("companyCode",altRec.get("companyCode"));
		clm.set("reType",altRec.get("reType"));
		clm.set("accountCode",altRec.get("accountCode"));
		clm.set("policyNo",altRec.get("policyNo"));
		clm.set("name",altRec.get("name"));
		clm.set("commencementDate",reins.get("effectiveDate"));
		clm.set("altCode",altTrans.get("cardCode").substring(1,3));
		clm.set("lastRwDate",
			ReinsFunction.findLastRenewal(reins.get("effectiveDate"),
				reins.get("lastPaid")));

		clm.set("narLife",altRec.get("reLife"));
		clm.set("narTerm",altRec.get("reTerm"));
		clm.set("narAcc",altRec.get("reTerm"));
		clm.set("reinsLife","0000000000");
		clm.set("reinsTerm","0000000000");
		if(M.itis(clm.get("premiumAcc"),'0')) return;
		clm.set("reinsAcc",altRec.get("narAcc"));
		clm.set("totalLife","0000000000");
		clm.set("totalTerm","0000000000");
		clm.set("totalAcc","0000000000");
		clm.set("transDate",this.workYear);
		clm.set("eventDate",altTrans.get("dummy").substring(0,8));
		clm.set("flagClaim",altTrans.get("dummy").substring(58,59));
		clm.set("deathType",altTrans.get("dummy").substring(57,58));
		clm.set("remark"," ");
		clm.set("totalAcc","00"+altTrans.get("dummy").substring(40,48));
		clm.set("narAcc",altRec.get("reAcc"));
		clm.set("reinsAcc",altRec.get("reAcc"));
		String amt = M.multiply(clm.get("reinsAcc"),
				altTrans.get("dummy").substring(54,57),0);
		amt = M.divide(amt,"100",0);
		clm.set("reinsAcc",M.setlen(amt,10));
		clm.set("causeNo",altTrans.get("dummy").substring(48,54));
		clm.set("percentPaid",altTrans.get("dummy").substring(54,57));
		clm.set("status","P");
		if(!clm.insert(M.ctoi(userID)))
		throw new AppException(ReinsMsg.InsertError+": "
		+clm.get("cession")+" "+clm.get("companyCode")+" "
		+clm.get("altCode"));
	}

	public void termEnd(Rtemp altRec)
	{
		altRec.set("sumTerm", "0000000000");
		altRec.set("psRetTerm",	"00000000");
		altRec.set("narSumTerm","0000000000");
		altRec.set("reTerm",	"0000000000" );
		altRec.set("narTerm",	"0000000000");
		altRec.set("premiumTerm",	"0000000000");
		altRec.set("extraPmTerm",	"0000000000");

	}

	public void accidentEnd(Rtemp altRec)
	{
		altRec.set("sumAcc","0000000000");
		altRec.set("psRetAcc","00000000");
		altRec.set("narSumAcc","0000000000");
		altRec.set("reAcc",	"0000000000");
		altRec.set("narAcc",	"0000000000");
		altRec.set("premiumAcc",	"0000000000");
		altRec.set("extraPmAcc",	"0000000000");
	}

	public void writePendings(Record aaTrans,String userID)
	{
		pding.set("policyNo", aaTrans.get("policyNo"));
		pding.set("cardCode", aaTrans.get("cardCode"));
		pding.set("transDate", aaTrans.get("transDate"));
		pding.set("effectiveDate", aaTrans.get("dummy").substring(0,8));
		pding.set("expiredDate", "00000000");
		pding.set("sumLife", "00000000");
		pding.set("eventDate","00000000");
		pding.set("causeNo","000000");
		pding.set("deathType"," ");
		pding.set("year","0000");
		pding.set("status", aaTrans.get("dummy").substring(8, 9));
		pding.set("reserve"," ");
        pding.insert(M.ctoi(userID));
	}

	public String findPsRetention(String oldSum,String newSum,
			String commencementDate,String xClass,String emRate,String retention,
			String oldPsRetention)throws Exception
	{
		String psRet = oldPsRetention;
		String retentionLimit="0" ;
		if(M.cmps(oldSum,newSum)<0)
		{
		Object[] o ={commencementDate,xClass,emRate};
		Result rs = PublicRte.getResult("searchcunderwrite",
		"rte.search.underwrite.reinsurance.FindTreatyRetention",o);
		String[] s = (String[])rs.value();

		retentionLimit = s[0];
			if(M.cmps(M.setlen(retentionLimit,8),M.setlen(retention,8))>0)
			{
				psRet = M.subnum(retentionLimit,retention);
				String s1 = M.subnum(newSum,oldSum);
				if(M.cmps(M.setlen(psRet,10),s1)>0)// limited to the sum increase
				psRet = s1;
				psRet = M.addnum(psRet,oldPsRetention);
			}
		}
		else if(M.cmps(oldSum,newSum)>0)
		{
			psRet = M.multiply(newSum,oldPsRetention,0);
			psRet = M.divide(psRet,oldSum,0);
		}
		return M.setlen(psRet,8);
	}

	public void initPremium(Rtemp altRec)
	{
		altRec.set("premiumLife","0000000000");
		altRec.set("extraPmLife","0000000000");
		altRec.set("premiumTerm","0000000000");
		altRec.set("extraPmTerm","0000000000");
		altRec.set("premiumAcc","0000000000");
		altRec.set("extraPmAcc","0000000000");
	}
	public void moveAltrec(Record altRec)
	{
		alt.set("companyCode",altRec.get("companyCode"));
		alt.set("cession",altRec.get("cession"));
		alt.set("sequence",altRec.get("sequence"));
		alt.set("reType",altRec.get("reType"));
		alt.set("accountCode",altRec.get("accountCode"));
		alt.set("policyNo",altRec.get("policyNo"));
		alt.set("planCode",altRec.get("planCode"));
		alt.set("effectiveDate",altRec.get("effectiveDate"));
		alt.set("commencementDate",altRec.get("commencementDate"));
		alt.set("expireDate",altRec.get("expireDate"));
		alt.set("name",altRec.get("name"));
		alt.set("birthDate",altRec.get("birthDate"));
		alt.set("insuredAge",altRec.get("insuredAge"));
		alt.set("occupation",altRec.get("occupation"));
		alt.set("sumLife",altRec.get("sumLife"));
		alt.set("sumTerm",altRec.get("sumTerm"));
		alt.set("sumAcc", altRec.get("sumAcc"));
		alt.set("psRetLife",altRec.get("psRetLife"));
		alt.set("psRetAcc",altRec.get("psRetAcc"));
		alt.set("psRetTerm",altRec.get("psRetTerm"));
		alt.set("narSumLife",altRec.get("narSumLife"));
		alt.set("narSumTerm",altRec.get("narSumTerm"));
		alt.set("narSumAcc",altRec.get("narSumAcc"));
		alt.set("reLife",altRec.get("reLife"));
		alt.set("reTerm",altRec.get("reTerm"));
		alt.set("reAcc",altRec.get("reAcc"));
		alt.set("narLife",altRec.get("narLife"));
		alt.set("narTerm",altRec.get("narTerm"));
		alt.set("narAcc",altRec.get("narAcc"));
		alt.set("premiumLife",M.endot(altRec.get("premiumLife"),2));
		alt.set("premiumTerm",M.endot(altRec.get("premiumTerm"),2));
		alt.set("premiumAcc",M.endot(altRec.get("premiumAcc"),2));
		alt.set("extraPmLife",M.endot(altRec.get("extraPmLife"),2));
		alt.set("extraPmTerm",M.endot(altRec.get("extraPmTerm"),2));
		alt.set("extraPmAcc",M.endot(altRec.get("extraPmAcc"),2));
		alt.set("emRate",M.endot(altRec.get("emRate"),1));
		alt.set("epLife",M.endot(altRec.get("epLife"),2));
		alt.set("epTerm",M.endot(altRec.get("epTerm"),2));
		alt.set("epYrLife",altRec.get("epYrLife"));
		alt.set("epYrTerm",altRec.get("epYrTerm"));
		alt.set("accTime",M.endot(altRec.get("accTime"),2));
		alt.set("accyear",altRec.get("accyear"));
		alt.set("speRate",M.endot(altRec.get("speRate"),2));
		alt.set("speYear",altRec.get("speYear"));
		alt.set("altCode",altRec.get("altCode"));
		alt.set("remark",altRec.get("remark"));
		alt.set("declineAcc",altRec.get("declineAcc"));
		alt.set("flagCB",altRec.get("flagCB"));
		alt.set("attainedAge",altRec.get("attainedAge"));
		alt.set("policyStatus",altRec.get("policyStatus"));
		alt.set("reserve",altRec.get("reserve"));
	}

	public static void main(String[] args)
	{
		try
		{
			LogFile.setSLogFile(false,"commontable","/tmp/alter");//log System out
		}catch(Exception e){System.out.println("Cannot create log file");}

		new ReadAlteration(args[0],args[1]);
	}
}
