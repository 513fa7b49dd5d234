/*
 * Looks up a new-business application by its temporary policy number and returns nine strings:
 * insured name, plan code, annualised premium, last premium, performance value, upline person ID
 * and name, agent ID and temporary policy number. result reads the application and insured rows,
 * then getSales climbs the sales structure from the agent, and getPremium asks LastPremium for the
 * premium of the issued policy in whichever master file holds it. The fields fsname, fsale and
 * fperson are opened in result, so getSales and getSalesName work only after result has run.
 */
package rte.bl.underwrite.report.other;

import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;
import rte.bl.receipt.LastPremium;

import utility.cfile.CFile;

public class RteSearchNBPolicy extends Mrte{
	Mrecord fsname,fsale,fperson;
	public boolean paramOK(Object param){
		return param instanceof String;
	}
	public Object result(Object param)throws Exception{
		String tempPolicyNo=(String)param;
		fsname=CFile.opens("name@sales");
		fsale=CFile.opens("saleforws@cbranch");
		fperson=CFile.opens("person@sales");
		Mrecord fnb=CFile.opens("nbapplication@cbranch");
		Mrecord fins =CFile.opens("nbinsured@cbranch");
		Mrecord ord=CFile.opens("ordmast@mstpolicy");
		Mrecord ind=CFile.opens("indmast@mstpolicy");
		// Key 3 of the application file is searched with the caller's number, while the insured
		// file is searched with the tempPolicyNo stored on the application row.
		fnb.start(3);
		fsname.start(1);
		// On a miss the method returns a message string instead of a String array, so callers must
		// check the result's type.
		if(! fnb.equal(tempPolicyNo))
			return M.stou("ไม่พบข้อมูลกรมธรรม์ที่ต้องการค้นหา");
		if (! fins.equal(fnb.get("tempPolicyNo")))
			return M.stou("ไม่พบข้อมูลกรมธรรม์ที่ต้องการค้นหา");
		String agent=fnb.get("salesID");
		String payDate=fnb.get("payDate");
		 
		String ss[]=getSales(agent,payDate);
		// prem keeps the application's totalPremium unless policyNo is found in ordmast (i 0) or
		// indmast (i 1); the break makes the first hit win, and indmast always passes mode "0".
		String prem=fnb.get("totalPremium");
		Mrecord file[]={ord,ind};
		
		for(int i=0;i<file.length;i++){
			Mrecord mst=file[i];
			if(!mst.equal(fnb.get("policyNo")))   continue;
			
			if (i==1)
				prem=getPremium(i,mst.get("policyNo"),"0",mst.get("payPeriod"),mst.get("rpNo"));
			else
				prem=getPremium(i,mst.get("policyNo"),mst.get("mode"),mst.get("payPeriod"),mst.get("rpNo"));
			 
			break;
			
		} // i
		// With an empty planCode, mode 9 always multiplies by 1; premiumAPE passes the plan, so
		// single-premium plans get 10 percent instead.
		String premium =calPremium(fnb.get("mode"),fnb.get("firstPay"),fnb.get("totalPremium"),"");
		String premiumAPE =calPremium(fnb.get("mode"),fnb.get("firstPay"),fnb.get("totalPremium"),fnb.get("planCode"));
		String data[]=new String[9];
		data[0]=fins.get("firstName")+" "+fins.get("lastName");
		data[1]=fnb.get("planCode");
		data[2]=premiumAPE;
		data[3]=prem;
		// Premium times the plan's performance figure divided by 100, e.g. premium 12000 with
		// performance 50 gives 6000.
		data[4]=M.divide(M.multiply(premium, PlanType.calculatePerformance(fnb.get("planCode")),0),"100",0);
		
		data[5]=ss[0];
		data[6]=ss[1];
		data[7]=agent;
		data[8]=fnb.get("tempPolicyNo");
		
		return data;
		
	}
	private Mrecord getStruct(String yymm)throws Exception{
		Mrecord file;
		if( CFile.isFileExist("str"+yymm+"@sales")){
			file=CFile.opens("sales","str"+yymm);
		}else
			file=CFile.opens("struct@sales");
		
		return file;
	}
	String[] getSales(String salesID,String payDate)throws Exception{
		System.out.println("payDate="+payDate);
		// Characters 2 to 5 of payDate form the yymm suffix that picks the structure file.
		Mrecord strc=getStruct(payDate.substring(2,6));
		String ss[]={"",""};
		strc.start(1);fperson.start(0);
		boolean sok=strc.equal(salesID);
		// Stops on the first structure row for this agent whose id starts with A or B; with none,
		// both fields stay empty.
		while(sok){
			if(M.cmps(salesID,strc.get("salesID"))!=0)  break;
			if(strc.get("strid").charAt(0)=='B'||strc.get("strid").charAt(0)=='A')  break;
			sok=strc.next();
		}
		// Ends with both fields empty if no structure row for this agent has an id starting with A
		// or B.
		if(!sok||M.cmps(salesID,strc.get("salesID"))!=0) return ss;
		// readUp
		String strid=strc.get("strid");
		// Climbs by parentStrid on key 0 until an L, H or G row has a person record; an L, H or G
		// row without one is passed over, and the loop ends when no parent is found.
		strc.start(0);
		boolean bok=strc.equal(strid);
		while(bok){
			System.out.println(strc.get("salesID")+"  "+strc.get("strid"));
			if(strc.get("strid").charAt(0)=='L'||strc.get("strid").charAt(0)=='H'||strc.get("strid").charAt(0)=='G'){
				 System.out.println(strc.get("strid").charAt(0)+" : "+strc.get("salesID")+"  "+strc.get("strid"));
				if(fperson.equal(strc.get("salesID"))){
					System.out.println("personID : "+fperson.get("personID"));
					ss[0]=fperson.get("personID");
					ss[1]=getSalesName(fperson.get("salesID"));
					break;
				}
			}
			bok=strc.equal(strc.get("parentStrid"));
			
		}
			 
		return ss;
	}
	/**
	 * Keeps the name of the last name row for this salesID, or an empty string when there is none;
	 * relies on result having set fsname to key 1.
	 */
	String getSalesName(String salesID){
		String name="";
		for(boolean nok=fsname.equal(salesID);nok&& fsname.get("salesID").equals(salesID);nok=fsname.next())
			name=fsname.get("firstName")+" "+fsname.get("lastName");
		return name;
	}
	 
	/**
	 * Divides premium by firstPay when it exceeds 1, then scales by mode: '0' gives 12, '9' gives
	 * 1, or 10 percent for a single-premium plan; e.g. 3000 over firstPay 3 in mode "0" gives 1000
	 * times 12, which is 12000.
	 */
	String calPremium(String mode,String firstPay,String premium,String planCode){
		String totalPrem="0";
		if (M.ctoi(firstPay)>1)
			premium=M.divide(premium,firstPay,0);
		if (mode.charAt(0)=='0')
			mode="12";
		else if (mode.charAt(0)=='9') {
			if(planCode.trim().length()!=0&&checkAPE(planCode))
				return M.multiply(premium,"0.10",0);
				else
					mode="1";
		}
		
		totalPrem=M.multiply(premium,mode,0);
		return totalPrem;
	}
	 boolean checkAPE(String planCode) {
		 System.out.println("planCode="+planCode+" " +PlanType.isSinglePremiumPlan(planCode));
		if(PlanType.isSinglePremiumPlan(planCode)
				||PlanType.isULIPSingle(planCode)
				||PlanType.isULSingle(planCode))
			return true;
		return false;
	}
	String getPremium(int i,String policyNo,String mode,String payPeriod,String rpNo ){
		String lprem="0";
		String t;
		if (i==0)
			t="O";
		else if (i==1)
			t="I";
		else t="W";
			
		LastPremium lpre =new LastPremium();
		Result rs=lpre.getLastPremium(t,policyNo,mode,payPeriod,rpNo);
		lprem=(String) rs.value();
		
		return lprem;
	}
	public static void	main(String[] args){
		try{
			Object o=
			(Object)new RteSearchNBPolicy().result(new String(args[0]));
			
			String data[]=(String[])o;
			for(int i=0;i<data.length;i++)	 
				System.out.println("data["+i+"] = "+data[i]);
		}catch(Exception e){  System.out.println("Error "+e.getMessage()); }
	}
}
