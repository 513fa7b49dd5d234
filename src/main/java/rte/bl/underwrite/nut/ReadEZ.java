/*
 * Exports EZ-plan records from monthly daily files to a pipe-separated text file, for each month
 * from the start argument's first six characters through the end argument's. For each EZ record it
 * adds an address from the adr file named by the record's own yymm, the policy status from
 * ordmast, and rider sum and premium totals from rider. Month keys advance with
 * DateInfo.nextMonth. Any exception is printed and ends the run.
 */
package rte.bl.underwrite.nut;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.support.DateInfo;

public class ReadEZ {
	
	public static void main(String[] args){
		new ReadEZ(args[0],args[1]);
	}
	/**
	 * Only the first six characters of st and ft are used, as month keys and in the output file
	 * name.
	 */
	String st="",ft="";
	ReadEZ(String st,String ft){
		this.st = st;
		this.ft = ft;
		readDaily(this.st,this.ft);
	}
	
	public void readDaily(String st,String ft){
		try{
			System.out.println("st : "+st);
			System.out.println("ft : "+ft);
			
			FileOutputStream out = new FileOutputStream("EZ"+st.substring(0,6)+"-"+"EZ"+ft.substring(0,6)+".txt");
			String all = "";
			String address[] = new String[]{"",""};
			
			String yymm = st.substring(0,6);
			Mrecord rid = Masic.opens("rider@mstpolicy");
			Mrecord po = Masic.opens("ordmast@mstpolicy");
			
			// The loop includes the end month, since M.cmps is tested with <= 0.
			while(M.cmps(yymm,ft.substring(0,6))<=0){
				
				Mrecord daily = Masic.opens("daily"+yymm+"@cunderwrite");
				System.out.println("yyyymm : "+yymm);
				boolean found = daily.first();
				String riderSum = "0";
				String allPrem = "0";
				String riderPremium = "0";
				String policyStatus = "";
				int count = 0;
				while(found){
					System.out.println("----------"+count);
					if(daily.get("planCode").trim().compareTo("EZ")==0){
						// Only for month key "255512", the scan of that month ends at the first EZ
						// record whose policyDate compares above "14".
						if(yymm.compareTo("255512")==0 && daily.get("policyDate").compareTo("14")>0){
							break;
						}
						System.out.println("policyDate : "+daily.get("policyDate"));
						System.out.println("policyNo : "+daily.get("policyNo"));
						// all is accident plus health plus other premium.
						all = M.addnum(M.addnum(daily.get("accidentPremium"),daily.get("healthPremium")),daily.get("otherPremium"));
						
						
						//address
						String m2 = daily.get("yymm");
						String key = daily.get("applicationNo");
						// A separate adr file is opened for each EZ record, chosen by that
						// record's yymm rather than the loop month.
						Mrecord adr = Masic.opens("adr"+m2+"@cunderwrite");
						address = new String[]{"",""};
						// The address comes from the first adr record at or above the
						// applicationNo key. The zip code is appended to the second line.
						if(adr.equalGreat(key)){
							System.out.println("+++++++++++++++++++++++");
							address = AddressFnc.format2LineAddress(adr.get("address"),adr.get("tumbon"));
							address[1] = address[1]+" "+adr.get("zipCode");
						}
						
						//policy
						 
						policyStatus = "";
						if(po.equal(daily.get("policyNo"))){
							// policyStatus is reset per record, so a policy missing from
							// ordmast prints an empty status.
							policyStatus = po.get("policyStatus1");
						}
						//rider
						riderSum = "0";
						riderPremium = "0";
						// Rider rows are summed while policyNo matches. If there are none, both
						// totals stay "0" because they are reset for each record.
						boolean frid = rid.equalGreat(daily.get("policyNo"));
						while(frid && rid.get("policyNo").compareTo(daily.get("policyNo"))==0){
							riderSum = M.addnum(riderSum,rid.get("riderSum"));
							riderPremium = M.addnum(riderPremium,rid.get("riderPremium"));
							
							frid = rid.next();
						}
						// address[0] and address[1] are joined with no separator inside a single
						// field.
						out.write(M.utos("branch:"+daily.get("branch")+"|"+
								daily.get("policyDate")+"|"+daily.get("policyNo")+"|"+daily.get("effectiveDate")+
								"|"+daily.get("matureDate")+"|"+daily.get("age")+"|"+daily.get("insuredName")+
								"|"+address[0]+address[1]+"|"+daily.get("idNo")+"|"+daily.get("birthDate")+"|"+daily.get("lifeSum")+
								"|"+riderSum+"|"+all+"|"+
								daily.get("lifePremium")+"|"+riderPremium+"|"+daily.get("totalPremium")+"|"+daily.get("mode")+"|"+daily.get("payDate")+"|"+policyStatus+"|"+daily.get("commission")+
								"|"+daily.get("agentName")+"|"+daily.get("licenseNo")+"\n"
						));
					}
					count++;
					found = daily.next();
				}
				// Moves to the following month's key, which also selects the next daily file.
				yymm = DateInfo.nextMonth(yymm);
			}
			
			
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
		
	}
}
