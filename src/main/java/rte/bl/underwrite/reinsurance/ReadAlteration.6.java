package rte.bl.underwrite.reinsurance;
import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.support.AppException;
import utility.support.ReinsMsg;
import utility.underwrite.ReinsFunction;

class ReadAlteration {
	
	private String workYear;
	private Mrecord reins;
	private Mrecord rename;
	private Mrecord clm;
	private Mrecord alt;
	private Mrecord ex;
	private Mrecord pu;
	private Mrecord pay;
	
	public boolean deClaim(TempFile altTrans, Rtemp altRec) throws Exception{
		String amtRisk ="0";
		boolean dataOK = true;
		try{
			altRec.set("effectiveDate",altTrans.get("dummy").substring(0,8));
			altRec.set("reserve","D");
			altRec.set("remark",altTrans.get("dummy").substring(58,59)+" "+altTrans.get("dummy").substring(48,54));
			altRec.set("attainedAge",
				ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"),
				reins.get("effectiveDate"),altRec.get("insuredAge")));
			if(	!M.itis(altTrans.get("dummy").substring(24,32),'0') ||
				!M.itis(altTrans.get("dummy").substring(32,40),'0') ||
				!M.itis(altTrans.get("dummy").substring(40,48),'0')
			){
				clm.set("companyCode",altRec.get("companyCode"));
				clm.set("cession",altRec.get("cession"));
				clm.set("reType",altRec.get("reType"));
				clm.set("accountCode",altRec.get("accountCode"));
				clm.set("policyNo",altRec.get("policyNo"));
				clm.set("name",altRec.get("name"));
				clm.set("altCode",altTrans.get("cardCode").substring(1,3));
				clm.set("lastRwDate",
					ReinsFunction.findLastRenewal(reins.get("effectiveDate"),
					reins.get("lastPaid")));
				clm.set("commencementDate",reins.get("effectiveDate"));
				clm.set("eventDate",altTrans.get("dummy").substring(0,8));
				clm.set("narLife",altRec.get("reLife"));
				clm.set("narAcc",altRec.get("reAcc"));
				clm.set("narTerm",altRec.get("reTerm"));
				clm.set("totalLife","00"+altTrans.get("dummy").substring(24,32));
				clm.set("totalTerm","00"+altTrans.get("dummy").substring(32,40));
				clm.set("totalAcc","00"+altTrans.get("dummy").substring(40,48));
				System.out.println("Declaim=====>"+clm.get("totalLife")+" "+clm.get("totalTerm")+" "+clm.get("totalAcc")); 
				clm.set("causeNo",altTrans.get("dummy").substring(48,54));
				if (M.match(2,altTrans.get("cardCode"),
					1,"CI",0)){
					if(M.cmps(clm.get("totalLife"),"0")==0)
						clm.set("lifePercentPaid","000");
					else
						clm.set("lifePercentPaid",altTrans.get("dummy").substring(54,57));
					if(M.cmps(clm.get("totalTerm"),"0") == 0)
						clm.set("termPercentPaid","000");
					else
						clm.set("termPercentPaid",altTrans.get("dummy").substring(54,57));
					if(M.cmps(clm.get("totalAcc"),"0") == 0)
						clm.set("accPercentPaid","000");
					else
						clm.set("accPercentPaid",altTrans.get("dummy").substring(54,57));
				}else{
					if(M.cmps(clm.get("totalLife"),"0") != 0)
						clm.set("lifePercentPaid","100");
					else
						clm.set("lifePercentPaid","000");
					if(M.cmps(clm.get("totalTerm"),"0") != 0)
						clm.set("termPercentPaid","100");
					else
						clm.set("termPercentPaid","000");
					if(M.cmps(clm.get("totalAcc"),"0") != 0)
						clm.set("accPercentPaid","100");
					else
						clm.set("accPercentPaid","000");
				}
				clm.set("remark"," ");
				clm.set("status","P");
				clm.set("flagClaim",altTrans.get("dummy").substring(58,59));
				clm.set("deathType",altTrans.get("dummy").substring(57,58));
				clm.set("transDate",workYear);
				String yrClaim = ReinsFunction.findNarYear(
					clm.get("eventDate"), altRec.get("commencementDate"), reins.get("effectiveDate"));
				if(M.itis(clm.get("totalLife"),'0')){
					clm.set("reinsLife","0000000000");
				}else{
					if (!PlanType.isReGIOPlan(reins.get("planCode"))
						&& reins.get("planCode").trim().compareTo("D03") !=0){
						amtRisk = ReinsFunction.findPayAmtRisk(
							pu,ex,pay,altRec.get("cession"),reins.get("planCode"),
							reins.get("sex"),altRec.get("insuredAge"),yrClaim,
							altRec.get("reLife"),reins.get("pStatus"),workYear,
							altRec.get("companyCode"),reins.get("effectiveDate"));
					}else if (PlanType.isReGIOPlan(reins.get("planCode"))){
						amtRisk = ReinsFunction.findPayAmtRisk(
							pu,ex,pay,altRec.get("cession"),reins.get("planCode"),
							reins.get("sex"),altRec.get("insuredAge"),yrClaim,
							altRec.get("sumLife"),reins.get("pStatus"),workYear,
							altRec.get("companyCode"),reins.get("effectiveDate"));
					}
					
					clm.set("reinsLife",M.setlen(amtRisk,10));
				}
				if(reins.get("planCode").trim().compareTo("D03") ==0){
					amtRisk = ReinsFunction.findPayAmtRisk(
						pu,ex,pay,altRec.get("cession"),reins.get("planCode"),
						reins.get("sex"),altRec.get("insuredAge"),yrClaim,
						altRec.get("sumLife"),reins.get("pStatus"),workYear,
						altRec.get("companyCode"),reins.get("effectiveDate"));
					clm.set("reinsLife",M.setlen(amtRisk,10));
					System.out.println("Declaim==First====>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk+" "+clm.get("reinsLife"));
				}
				if(M.match(2,altTrans.get("cardCode"),
					1,"CI",0)){
					System.out.println("Declaim1======>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk);
					if (!M.itis(clm.get("totalLife"),'0')){
						clm.set("reinsLife",
							M.setlen(M.multiply(amtRisk,M.endot(clm.get("lifePercentPaid"),2),0),10));
					}else{
						clm.set("reinsLife","0000000000");
					}
					System.out.println("Declaim2======>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk+" "+clm.get("lifePercentPaid")+" "+clm.get("reinsLife")+" "+clm.get("totalLife"));
					if(!M.itis(clm.get("totalAcc"),'0')){
						clm.set("reinsAcc",
							M.setlen(M.multiply(amtRisk,M.endot(clm.get("accPercentPaid"),2),0),10));
					}else{
						clm.set("reinsAcc","0000000000");
					}
					System.out.println("Declaim3======>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk+" "+clm.get("accPercentPaid")+" "+clm.get("reinsAcc")+" "+clm.get("totalAcc"));
					if(!M.itis(clm.get("totalTerm"),'0')){
						clm.set("reinsTerm",
							M.setlen(M.multiply(amtRisk,M.endot(clm.get("termPercentPaid"),2),0),10));
					}else{
						clm.set("reinsTerm","0000000000");
					}
					System.out.println("Declaim4======>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk+" "+clm.get("termPercentPaid")+" "+clm.get("reinsTerm")+" "+clm.get("totalTerm"));
				}else{
					
					System.out.println("Declaim======>DE+++++"+clm.get("cession"));

					if(M.itis(clm.get("totalAcc"),'0')){
						clm.set("reinsAcc","0000000000");
					}else{
						clm.set("reinsAcc",
							ReinsFunction.narAccOK(
								altRec.get("reAcc"),altRec.get("insuredAge"),
								altRec.get("attainedAge"),reins.get("payYear")));
					}
					if(M.itis(clm.get("totalTerm"),'0')){
						clm.set("reinsTerm","0000000000");
					}else{
						clm.set("reinsTerm",
							ReinsFunction.narTermOK(
								altRec.get("reTerm"),yrClaim,altRec.get("planCode"),
								reins.get("payYear")));
					}
				}
				switch(clm.get("flagClaim").charAt(0)){
					case '1':
					case '2':	
						System.out.println("Declaim==Switch1====>"+clm.get("cession")+" "+clm.get("reinsLife")+" "+clm.get("reinsTerm")+" "+clm.get("reinsAcc")); 

						altRec.set("narLife",clm.get("reinsLife"));
						altRec.set("narAcc" ,clm.get("reinsAcc"));
						altRec.set("narTerm", clm.get("reinsTerm"));
						clm.set("narLife",  clm.get("reinsLife"));
						clm.set("narAcc",   clm.get("reinsAcc"));
						clm.set("narTerm",  clm.get("reinsTerm"));
						System.out.println("Declaim==SwitchA====>"+clm.get("cession")+" "+clm.get("narLife")+" "+clm.get("narTerm")+" "+clm.get("narAcc")); 
						Record x =ReinsFunction.belowMinRate(
							altRec.copy(),reins.get("planCode"),
							reins.get("commencementDate"));
						System.out.println("Declaim==SwitchB====>"+clm.get("cession")+" "+x.get("narLife")+" "+x.get("narTerm")+" "+x.get("narAcc")); 
						if(M.itis(x.get("narLife"),'0')){
							clm.set("reinsLife", "0000000000");
						}
						if(M.itis(x.get("narTerm"),'0')){
							clm.set("reinsTerm", "0000000000");
						}
						if(M.itis(x.get("narAcc"),'0')){
							clm.set("reinsAcc", "0000000000");
						}
						System.out.println("Declaim==Switch2====>"+clm.get("cession")+" "+clm.get("reinsLife")+" "+clm.get("reinsTerm")+" "+clm.get("reinsAcc")); 

						break;
						
					case '7':
					case '8':
						altRec.set("narLife",clm.get("reinsLife"));
						altRec.set("narAcc",clm.get("reinsAcc"));
						altRec.set("narTerm",clm.get("reinsTerm"));
						clm.set("narLife",clm.get("reinsLife"));
						clm.set("narAcc",clm.get("reinsAcc"));
						clm.set("narTerm",clm.get("reinsTerm"));
						Record y =ReinsFunction.belowMinRate(
							altRec.copy(),reins.get("planCode"),
							reins.get("commencementDate"));
						if(M.itis(y.get("narLife"),'0')){
							clm.set("reinsLife", "0000000000");
						}
						if(M.itis(y.get("narTerm"),'0')){
							clm.set("reinsTerm", "0000000000");
						}
						if(M.itis(y.get("narAcc"),'0')){
							clm.set("reinsAcc", "0000000000");
						}
						String amt = ReinsFunction.findNAR(
							altRec.get("cession"),altRec.get("planCode"),
							reins.get("sex"),altRec.get("insuredAge"),
							"01",reins.get("sumLife"),"N");
						String ratio = M.divide(clm.get("totalLife"),amt,9);
						clm.set("lifePercentPaid",M.setlen(M.multiply(ratio,"100",0),3));
						amt = M.multiply(ratio,clm.get("reinsLife"),0);
						clm.set("reinsLife",M.setlen(amt,10));
						ratio = M.divide(clm.get("totalTerm"),reins.get("sumTerm"),9);
						clm.set("termPercentPaid",M.setlen(M.multiply(ratio,"100",0),3));
						amt = M.multiply(ratio,clm.get("reinsTerm"),0);
						clm.set("reinsTerm",M.setlen(amt,10));
						ratio = M.divide(clm.get("totalAcc"),reins.get("sumAcc"),9);
						amt = M.multiply(ratio,clm.get("reinsAcc"),0);
						clm.set("reinsAcc",M.setlen(amt,10));
						clm.set("accPercentPaid",M.setlen(M.multiply(ratio,"100",0),3));
						break;
					default:
						break;
				}
				if(!M.itis(clm.get("reinsLife"),'0') ||
					!M.itis(clm.get("reinsTerm"),'0') ||
					!M.itis(clm.get("reinsAcc"),'0'))
				{
					System.out.println("Declaim==insert====>"+clm.get("cession")+" "+clm.get("narLife")+" "+clm.get("narTerm")+" "+clm.get("narAcc"));
					if(!clm.insert()){
						throw new AppException(ReinsMsg.InsertError+": "+clm.get("cession")+" "+
												clm.get("companyCode")+" "+clm.get("altCode"));
					}
				}
			}
			if (M.match(2,altTrans.get("cardCode"),
				1,"CI",0) &&
				clm.get("flagClaim").charAt(0) == '1'){
				altRec.set("reserve","C"); 
			}else
				reins.set("pStatus", "T");
			altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
			return dataOK;
		}catch(AppException e){
			throw e;
		}
	}

	public TempFile buildAltTrans() {
		String[] trField =  {"policyNo","cardCode","sequence","transDate","dummy"};
		int[] trLen= {8,3,1,8,90};
		String[] key0 = {"policyNo","cardCode","sequence"};
		
		TempFile altTrans = new TempFile(trField,trLen);
		altTrans.setNoOfKey(1);
		altTrans.setKey(0,key0);
		return altTrans;
	}

	public Rtemp initAlter(String cession)throws AppException{
		String[] altField = alt.layout().fieldName();
		int[] altLen = {2,6,2,1,3,8,4,8,8,8,80,8,2,1,10,10,10,8,8,8,10,10,10,
			10,10,10,10,10,10,10,10,10,10,10,10,4,6,6,2,2,5,2,6,2,20,30,1,1,2,1,1};
		Rtemp altRec = new Rtemp(altField,altLen);
		if(reins.equal(cession)){
			altRec.set("companyCode",reins.get("companyCode"));
			altRec.set("cession",reins.get("cession"));
			altRec.set("sequence","00");
			altRec.set("reType",reins.get("reType"));
			altRec.set("accountCode",reins.get("accountCode"));
			altRec.set("policyNo",reins.get("policyNo"));
			altRec.set("planCode",reins.get("planCode"));
			altRec.set("effectiveDate","00000000");
			altRec.set("commencementDate","00000000");
			altRec.set("expireDate","00000000");
			if(rename.equal(reins.get("idxName")))
				altRec.set("name",ReinsFunction.uniteName(rename.get("preName"),
					rename.get("firstName"),rename.get("lastName")));
			else
				altRec.set("name","xxxxxxxxxx");
			altRec.set("birthDate",reins.get("birthDate"));
			altRec.set("insuredAge",reins.get("insuredAge"));
			altRec.set("occupation",reins.get("occupation"));
			altRec.set("sumLife",reins.get("sumLife"));
			altRec.set("sumTerm",reins.get("sumTerm"));
			altRec.set("sumAcc",reins.get("sumAcc"));
			altRec.set("psRetLife",reins.get("psRetLife"));
			altRec.set("psRetAcc",reins.get("psRetAcc"));
			altRec.set("psRetTerm",reins.get("psRetTerm"));
			altRec.set("narSumLife","0000000000");
			altRec.set("narSumTerm",reins.get("sumTerm"));
			altRec.set("narSumAcc",reins.get("sumAcc"));
			altRec.set("reLife",reins.get("psReLife"));
			altRec.set("reTerm",reins.get("psReTerm"));
			altRec.set("reAcc",reins.get("psReAcc"));
			altRec.set("narLife","0000000000");
			altRec.set("narTerm",reins.get("psReTerm"));
			altRec.set("narAcc",reins.get("psReAcc"));
			altRec.set("premiumLife","0000000000");
			altRec.set("premiumTerm","0000000000");
			altRec.set("premiumAcc","0000000000");
			altRec.set("extraPmLife","0000000000");
			altRec.set("extraPmTerm","0000000000");
			altRec.set("extraPmAcc","0000000000");
			altRec.set("emRate",M.undot(reins.get("emRate")));
			altRec.set("epLife",M.undot(reins.get("epLife")));
			altRec.set("epTerm",M.undot(reins.get("epTerm")));
			altRec.set("epYrLife",reins.get("epYrLife"));
			altRec.set("epYrTerm",reins.get("epYrTerm"));
			altRec.set("accTime",M.undot(reins.get("accTime")));
			if(M.itis(altRec.get("accTime"),'0'))
				altRec.set("accyear","00");
			else{
				altRec.set("accyear",
					ReinsFunction.minAccYear(
					reins.get("lastPaid"),altRec.get("insuredAge"),reins.get("payYear")));
			}
			altRec.set("speRate",M.undot(reins.get("speRate")));
			altRec.set("speYear",reins.get("speYear"));
			altRec.set("altCode"," ");
			altRec.set("remark"," ");
			altRec.set("declineAcc"," ");
			altRec.set("flagCB"," "); 
			altRec.set("attainedAge","00");
			altRec.set("reserve"," ");
			altRec.set("policyStatus"," ");
		}else{
			throw new AppException(ReinsMsg.GetEquError + ": Reinsure");
		}
		return altRec;
	}	
	
	/**
	 *	Find the risk cessions in reins that link to a policy.
	 * 	@param policyNo string of 8 bytes
	 *  @return the cessions in an array form; the last element holds "XX" or "MG"
	 * 	followed by a two-digit count.
	 */
	public String[] findCession(String policyNo){
		   	final String nullStr = "";
			String[] cession = {nullStr,nullStr,nullStr,nullStr,nullStr,"XX"};
			int i = 0;
			reins.start(1);
			if (reins.equal(policyNo)){
				i = 0;
				while(true){
					cession[i] = reins.get("cession");
					if(M.cmps(reins.get("companyCode"),"MG")==0)
						cession[5] = "MG";
					if(!reins.next() ||
						!M.match(8,policyNo,0,reins.get("policyNo"),0))
						break;
					i++;
				}
			}
			reins.start(0);
			i++;
			cession[5] = cession[5]+M.setlen(M.itoc(i),2);
		return cession;
	}
}
