/*
 * Exports the EZ-plan policies of a range of months to one pipe-delimited text file. The first six
 * characters of the two date arguments give the first and last month. readDaily opens each month's
 * daily table in turn, steps forward with DateInfo.nextMonth and reads each table from first
 * record to last. For each EZ record it adds the insured address from the adr table of the
 * record's own yymm and the policyStatus1 value from ordmast. It also adds the rider sums and
 * premiums from the rider table, then writes one output line.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.support.DateInfo;

public class ReadEZ {
	
	public static void main(String argv[])
	{
		ReadEZ re = new ReadEZ(argv[0],argv[1]);
	}
	
	String st = "";
	String ft = "";
	
	ReadEZ(String st,String ft){
		this.st = st;
		this.ft = ft;
		readDaily(this.st,this.ft);
	}
	
	public void readDaily(String st,String ft){
		try{
			System.out.println("st : "+st);
			System.out.println("ft : "+ft);
			
			FileOutputStream file = new FileOutputStream("/home/oper/EZ"+st.substring(0,6)+"-"+"EZ"+ft.substring(0,6)+".txt");
			String	yyyymm = st.substring(0,6);
			
			String dd = st.substring(6);
			
			String drider = "";
			
			
			Mrecord rider = Masic.opens("rider@mstpolicy");
			Mrecord order = Masic.opens("ordmast@mstpolicy");
			
			int comp = M.cmps(yyyymm, ft.substring(0,6));
			
			while(comp<=0){
				Mrecord data = Masic.opens("daily"+yyyymm+"@cunderwrite");
				
				System.out.println("yyyymm : "+yyyymm);
				int i = 0;
				String totalPremium = "0";
				drider = "0";
				String lifePremium = "0";
				String dOrder = "";
				
				
				
				boolean chk = data.first();
				while(chk){
					
					System.out.println("----------"+i);
					if(data.get("planCode").trim().compareTo("EZ")==0){
						// In the fixed month, this break leaves the rest of that month's records
						// unread once an EZ record with policyDate above "14" is met; the outer
						// loop then moves on to the next month.
						if((yyyymm.compareTo("255512")==0)&&data.get("policyDate").compareTo("14")>0){
							break;
						}
						System.out.println("policyDate : "+data.get("policyDate"));
						System.out.println("policyNo : "+data.get("policyNo"));
						String totalP = M.addnum(M.addnum(data.get("accidentPremium"),data.get("healthPremium")),data.get("otherPremium"));
						
						// The address table is chosen by the record's yymm field, not by the loop
						// month, so a record can take its address from another month's table.
						String yyyymma = data.get("yymm");
						
						String applicationNo = data.get("applicationNo");
						
						Mrecord add = Masic.opens("adr"+yyyymma+"@cunderwrite");
						
						// Two empty strings are the default, so a missing address still gives an
						// empty address column and keeps the line's field count.
						String[] address = new String[]{"",""};
						
						if(add.equalGreat(applicationNo)){
							System.out.println("+++++++++++++++++++++++");
							address = AddressFnc.format2LineAddress(add.get("address"),add.get("tumbon"));
							// The zip code is appended to the second line, and both lines are then
							// written back to back in one column.
							address[1] = address[1]+" "+add.get("zipCode");
						}
						
						
						// If the policy is not in ordmast, dOrder is empty.
						dOrder = "";
						if(order.equal(data.get("policyNo"))){
							dOrder = order.get("policyStatus1");
						}
						
						// The rider scan starts at the first row with this policy number and stops
						// at the first row of another policy.
						boolean chkRider = rider.equalGreat(data.get("policyNo"));
						while(chkRider && rider.get("policyNo").compareTo(data.get("policyNo"))==0){
							
							drider = M.addnum(drider,rider.get("riderSum"));
							lifePremium = M.addnum(lifePremium,rider.get("riderPremium"));
							chkRider = rider.next();
						}
						
						
						// Only the first column carries a label ("branch:"); all the other columns
						// are positional.
						file.write(M.utos("branch:"+data.get("branch")+"|"+data.get("policyDate")+"|"+data.get("policyNo")+"|"+data.get("effectiveDate")+"|"+data.get("matureDate")+"|"
								+data.get("age")+"|"+data.get("insuredName")+"|"+address[0]+address[1]+"|"+data.get("idNo")+"|"+data.get("birthDate")+"|"+data.get("lifeSum")+"|"+drider+"|" +
										totalP+"|"+data.get("lifePremium")+"|"+lifePremium+"|"+data.get("totalPremium")+"|"+data.get("mode")+"|"+data.get("payDate")+"|"
										+dOrder+"|"+data.get("commission")+"|"+data.get("agentName")+"|"+data.get("licenseNo")+"\n"));
					}
					
					chk = data.next();
					
					i++;
					
					
				}
				yyyymm = DateInfo.nextMonth(yyyymm);
				comp = M.cmps(yyyymm, ft.substring(0,6));
			}
			
			
			
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}
}
