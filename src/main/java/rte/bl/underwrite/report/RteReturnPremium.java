package rte.bl.underwrite.report;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class RteReturnPremium implements UnwRpt {
	
	TempMasicFile tmpFile;
	Mrecord frf;
	Mrecord mst;
	Mrecord name;

	//AppServer,filename
	public void makeReport(String[] param) throws Exception{
		System.out.println("================ RteReturnPremium ===================");
		System.out.println("args length = "+param.length);
		String appserv = param[0];
		String filename = param[1];
		System.out.println("appserv  = "+appserv);
		System.out.println("filename = "+filename);
		startSearch(param[2], param[3]);			
		System.out.println("size -->"+tmpFile.fileSize());
		// case of no data of report
		if(tmpFile.fileSize()==0){
			RteRpt.insertReportStatus(appserv,filename,2);
			return;
		}
		RteRpt.recToTemp(tmpFile,filename);
		System.out.println("write record -------complete--------");
		RteRpt.insertReportStatus(appserv,filename,1);
		System.out.println("write report status --------complete---------");
	}
		
	public void startSearch(String from, String todate) throws Exception{
		
		System.out.println("== Start Search Replace ==");
	
		String[] field = {"cancelDate", "remark", "policyNo", "effectiveDate", "endDate",
							"planCode", "birthDate", "idNo", "insuredName", "lifeSum",
							"paSum", "healthSum", "otherSum", "lifePremium", "paPremium",
							"healthPremium", "otherPremium", "amount", "returnDate"};
		int[] length = {8, 100, 8, 8, 8,
						 4, 8, 13, 90, 9,
						 9, 9, 9, 9, 9,
						 9, 9, 9, 8};
		tmpFile = new TempMasicFile("rptcunw",field,length);		
		System.out.println("build temp file -----------");
		tmpFile.keyField(true,true,new String[]{"policyNo"});
		tmpFile.buildTemp();
		System.out.println("build temp file ----------- ok");
		Mrecord name = CFile.opens("name@mstperson");	
		Mrecord postcon = CFile.opens("postconclude@cunderwrite");
		Mrecord rid = CFile.opens("rider@mstpolicy");
		Mrecord per = CFile.opens("person@mstperson");
		frf = CFile.opens("refuse@cunderwrite");
		frf.start(2);
		TLPlan tPlan;
		String policyType;
		// The range end is compared as text through M.cmps, while the start is located by key.
		for(boolean flag = frf.equalGreat(from);flag&&M.cmps(frf.get("cancelDate"),todate)<=0;flag=frf.next())
		{	
			// Only refuse records whose flag starts with '2' are reported.
			if(frf.get("flag").charAt(0)== '2')
			{
				tPlan = PlanSpec.getPlan(frf.get("planCode"));
				
				policyType = searchType(frf.get("referenceNo"));
				// "W" reads whlmast and "I" reads indmast; anything else, including "O", reads
				// ordmast.
				if(policyType.charAt(0)=='W')
					mst = CFile.opens("whlmast@mstpolicy");
				else if (policyType.charAt(0)=='I')
					mst = CFile.opens("indmast@mstpolicy");
					else mst = CFile.opens("ordmast@mstpolicy");
				
				// Every field is reset to '0' before each row. The rider sums below add onto the
				// current field value, and fields left unset must not carry the previous policy's
				// values.
				tmpFile.set('0');
				System.out.println("cancelDate=" + frf.get("cancelDate"));
				tmpFile.set("cancelDate",frf.get("cancelDate"));
				tmpFile.set("remark","");
				tmpFile.set("policyNo",frf.get("referenceNo"));
				tmpFile.set("effectiveDate",frf.get("effectiveDate"));				
				
				if(mst.equal(frf.get("referenceNo"))){
					if(name.equal(mst.get("nameID")) && per.equal(name.get("personID"))){
						tmpFile.set("idNo",per.get("referenceID"));
						tmpFile.set("birthDate",per.get("birthDate"));					
					}
					String end = tPlan.endowmentYear(mst.get("insuredAge"));
					String endDate = frf.get("effectiveDate");
					// The end date moves one month per endowment unit; for example, an end of "12"
					// gives effectiveDate plus 12 months.
					for (int i =0;i<M.ctoi(end);i++)
						endDate=DateInfo.nextMonth(endDate);
					System.out.println(mst.get("policyNo") + "  endowment=" + end + "  endDate=" + endDate);
					tmpFile.set("endDate",endDate);
					if (PlanType.isPAPlan(mst.get("planCode"))){
						// PA plans take their life sum and premium from the rider keyed by
						// policyNo plus "DD"; other plans take them from the master.
						if(rid.equal(mst.get("policyNo")+"DD")){
							tmpFile.set("lifeSum",rid.get("riderSum"));//amount insured
							tmpFile.set("lifePremium",rid.get("riderPremium"));
						}					
					}else{
						tmpFile.set("lifeSum",mst.get("sum"));//amount insured
						tmpFile.set("lifePremium",mst.get("lifePremium"));
					}
				}
				tmpFile.set("planCode",frf.get("planCode"));
				tmpFile.set("insuredName",frf.get("preName")+frf.get("firstName")+" "+frf.get("lastName"));
				// This walks every rider of the policy, adding each one to the PA, health or other
				// bucket. For example, accident riders of 100000 and 50000 give a paSum of 150000.
				for (boolean rflag = rid.great(frf.get("referenceNo"));rflag&&rid.get("policyNo").equals(frf.get("referenceNo"));rflag=rid.next()){
					if(RiderType.isAnyAcc(rid.get("riderType")))
						tmpFile.set("paSum",M.addnum(tmpFile.get("paSum"),rid.get("riderSum")));
					else if (RiderType.isAdjustPremium(rid.get("riderType")))
						tmpFile.set("healthSum",M.addnum(tmpFile.get("healthSum"),rid.get("riderSum")));
					else
						tmpFile.set("otherSum",M.addnum(tmpFile.get("otherSum"),rid.get("riderSum")));
					
					if(RiderType.isAnyAcc(rid.get("riderType")))
						tmpFile.set("paPremium",M.addnum(tmpFile.get("paPremium"),rid.get("riderPremium")));
					else if (RiderType.isAdjustPremium(rid.get("riderType")))
						tmpFile.set("healthPremium",M.addnum(tmpFile.get("healthPremium"),rid.get("riderPremium")));
					else
						tmpFile.set("otherPremium",M.addnum(tmpFile.get("otherPremium"),rid.get("riderPremium")));
				}
				// The first postconclude record after the key is used only when it belongs to the
				// same policy.
				if(postcon.great(frf.get("referenceNo")) && postcon.get("policyNo").equals(frf.get("referenceNo"))){
					tmpFile.set("amount",postcon.get("returnAmount"));
					tmpFile.set("returnDate",postcon.get("concludeDate"));
				}				
				tmpFile.insert();
			}
		}
	}
	/**
	 * This returns "I", "W" or "O", or "" when the lookup status is nonzero.
	 */
	public String searchType(String search) throws Exception{
		String res="";
		Result re = PublicRte.getResult("searchmaster","rte.search.master.FindPolicyTypeByPolicyNo",search);
		if(re.status()==0){
			String ansType = (String)re.value();
			if(ansType.charAt(0)=='I') res="I";
			else if (ansType.charAt(0)=='W') res="W";
				else res="O";
		}
		System.out.println("type = "+res);
		return res;
	}	
}
