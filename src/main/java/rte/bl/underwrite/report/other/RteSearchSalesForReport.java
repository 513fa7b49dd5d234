/*
 * For each branch in brafile, scans new-business applications on key 4 across a pay-month range
 * and returns one ten-field row per application that has a worksite record. Each row holds the
 * group-level person ID and name from getGSale, agent ID and name, worksite code and name,
 * temporary policy number, purchase type, annualised premium and plan code. fstrc, fsname and
 * fperson are opened in result and read by getGSale.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchSalesForReport extends Mrte{
	Mrecord fstrc,fsname,fperson;
	
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,4);     
	}
	public Object result(Object param)throws Exception{
		String ss[] =(String[])param;
		String yyyy		 =ss[0];
		String sMonth	 =ss[1];
		String eMonth	 =ss[2];
		String type        =ss[3];
		Vector results =new Vector();
		Mrecord nbapp=CFile.opens("nbapplication@cbranch");
		Mrecord fbra =CFile.opens("brafile@commontable");
		Mrecord nbWorksite =CFile.opens("nbworksite@cbranch");
		Mrecord fws =CFile.opens("worksite@cbranch");
		 
		fstrc =CFile.opens("struct@sales");
		fsname=CFile.opens("name@sales");
		fperson=CFile.opens("person@sales");
		nbapp.start(4);	fsname.start(1);
		boolean bok=fbra.first();
		while(bok){
			String branchCode=fbra.get("branch");
			System.out.println(branchCode);
			// Starts after branchCode+sMonth and ends, not skips, at the first row of another
			// branch or outside sMonth..eMonth, so it needs key 4 to order rows by branch and then
			// month.
			boolean sok=nbapp.great(branchCode+sMonth);
			while(sok){
				if(! nbapp.get("caseOwnerBranch").equals(branchCode)) break;
				String paymonth=nbapp.get("payDate").substring(0,6);
				if ( M.cmps(paymonth,sMonth)<0||M.cmps(paymonth,eMonth)>0)  break;
				// Type '0' keeps only rows with policyNo "00000000" and a payDate other than
				// "00000000"; type '1' keeps only rows whose policyNo differs from it; any other
				// type keeps all rows.
				if (type.charAt(0)=='0'){
					if(!(nbapp.get("policyNo").equals("00000000")&&(!nbapp.get("payDate").equals("00000000")))) {
						sok=nbapp.next(); continue;
					}
				}else if (type.charAt(0)=='1'){
					if(nbapp.get("policyNo").equals("00000000")) {
						sok=nbapp.next();   continue;
					}
				}
				// Applications without an nbworksite row are left out of the report.
				if (!nbWorksite.equal(nbapp.get("tempPolicyNo"))) {
					sok=nbapp.next();
					continue;
				}
				System.out.println("--------------------------------------");
				System.out.println("tempPolicyNo : "+nbapp.get("tempPolicyNo"));
				String worksiteName="";
				String  salesName="";
				if (fws.equal(nbWorksite.get("worksiteCode"))){
						 worksiteName=fws.get("worksiteName");
				}
				String  premium=calPremium(nbapp.get("mode"),nbapp.get("firstPay"),nbapp.get("totalPremium"));
				if (fsname.equal(nbapp.get("salesID"))) 
						salesName=fsname.get("firstName")+" "+fsname.get("lastName");
				String gSale[]=getGSale(nbapp.get("salesID"));
				/*
				 salesAd,salesName,salesAc,personName,S/L/H/code,S/L/H/name,tempPolicyNo,purchaseType,premium,planCode
				 */
				results.addElement(new String[]{gSale[0],gSale[1],nbapp.get("salesID"),salesName,
								nbWorksite.get("worksiteCode"),worksiteName,nbWorksite.get("tempPolicyNo"),
								nbWorksite.get("purchaseType"),premium,nbapp.get("planCode")}); 
				
				sok=nbapp.next();
				} // while sok
			
			bok=fbra.next();
			}// branch
		
		return results;
	}
	/**
	 * Finds the agent's first structure row whose id starts with B or A, then climbs by
	 * parentStrid to the first G row and returns its person ID and name; both stay empty when
	 * either step finds nothing.
	 */
	String[] getGSale(String salesID){
		
		String ss[]={"",""};
		 fstrc.start(1);
		 fperson.start(0);
		 boolean equal=fstrc.equal(salesID);
		 boolean found=false;
		 while(equal){
			 if(M.cmps(salesID,fstrc.get("salesID"))!=0) break;
			 if(fstrc.get("strid").charAt(0)=='B'||fstrc.get("strid").charAt(0)=='A'){
			 	 found=true;
			 	 break;
			 }
			 equal=fstrc.next();
		 }
		 if(!found) return ss;
		 
		// readUp
		 String strid=fstrc.get("strid");
		 fstrc.start(0);
		 equal=fstrc.equal(strid);
		while(equal){
			// Non-G rows are passed by following their parent, and the loop ends when a parent
			// lookup fails.
			if(fstrc.get("strid").charAt(0)!='G')  {
			   equal=fstrc.equal(fstrc.get("parentStrid"));
			   continue;
		   }
			System.out.println("G : "+fstrc.get("strid")+"  "+fstrc.get("salesID"));
			if(fperson.equal(fstrc.get("salesID")))  ss[0]=fperson.get("personID");
			if(fsname.equal(fstrc.get("salesID")))  ss[1]=fsname.get("firstName")+" "+fsname.get("lastName");
			break;
		 } // equal
			return ss;
	}
	/**
	 * Same rule as the other premium helpers without the single-premium case: e.g. 6000 over
	 * firstPay 2 in mode "0" gives 3000 times 12, which is 36000.
	 */
	String calPremium(String mode,String firstPay,String premium){
		String totalPrem="0";
		System.out.print("mode="+mode+"  firstPay="+firstPay+"  premium="+premium);
		if (M.ctoi(firstPay)>1)
			premium=M.divide(premium,firstPay,0);
		System.out.print("  net="+premium);
		if (mode.charAt(0)=='0')
			mode="12";
		else if (mode.charAt(0)=='9') mode="1";
		 String totalPremium=M.multiply(premium,mode,0);
		 System.out.println("  totalPremium="+totalPremium);
		return totalPremium;
	}
	public static void	main(String[] args){
		try{
			new RteSearchSalesForReport().result(new String[]{args[0],args[1],args[2],args[3]});
		}catch(Exception e){
			System.out.println("Exception : "+e.getMessage());
		}
		
	}
}
