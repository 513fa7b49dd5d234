/*
 * Builds a pipe-delimited CSV of premium, address, phone and job details from a list of policy
 * numbers. The constructor opens the person and policy master files into fields and then calls
 * createFile. createFile takes the first 8 characters of each input line as the policy number and
 * looks it up in ord, then ind. A found policy is matched in the dmapplication and dmphone files
 * chosen by its effective date, and getTotalPremium turns that application record into a
 * 9-character total.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;

//class add address from policyNo
class GetAddressFromPolicyText {
	
		Mrecord ind;
		Mrecord whl;
		Mrecord ord;
		Mrecord person;
		Mrecord blacklist;

		Mrecord tlPhone;
		Mrecord address;
		Mrecord name; //file address and name of ord file indiv
		Mrecord benf;
	        
	    GetAddressFromPolicyText()
		{
			//------create record-------------
			try{
				
				// createFile needs these shared handles, so it runs last; if any open throws,
				// createFile is never reached and only the error is printed.
				address = CFile.opens("address@mstperson");
				tlPhone = CFile.opens("telephone@mstperson");
				person = Masic.opens("person@mstperson");
				name = Masic.opens("name@mstperson");
				ord = Masic.opens("ordmast@mstpolicy");
				ind = Masic.opens("indmast@mstpolicy");
				createFile();
			}catch(Exception e){
				System.out.println("Error:"+e.getMessage());
			}
				
		}
		
		//----------------
		public void createFile(){
			try
			{
				
				FileOutputStream outFile = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/pj320.csv");			
				
				String inFileName = "/c/rte/bl/underwrite/directmarketing/inp320.csv";
				RandomAccessFile inFile = new RandomAccessFile(inFileName,"r");
				
				String scount = "0";;
				String policyType = "O"; //O or I
				Mrecord app = null;
				Mrecord dmPhone = null;
				
				String effDate = "0000"; //for check reset effDate and not change only year  
				
				String data = inFile.readLine();
				while(data!=null)
				{
					String policyNo = data.substring(0,8);
					Record mst = new Record();
					//------find policy in ord or ind---							
					System.out.println("policyNo:" + policyNo);
					// ord is tried before ind, so a number present in both is treated as type O; a
					// number in neither is skipped without output.
					if(ord.equal(policyNo)) {
						mst = ord.copy();
						policyType = "O";
					}
					else if(ind.equal(policyNo)) {
						mst = ind.copy();
						policyType = "I";
					} else {
							data = inFile.readLine();
							continue;
					}
					
					// Characters 2 to 5 of effectiveDate are appended to the application and phone
					// file names, and app.start(1) runs on each newly opened application handle.
					if (!(effDate.compareTo(mst.get("effectiveDate").substring(2,6))==0)) {
						//** open associate file dmapp by effectiveDate
						app  = CFile.opens("dmapplication"+mst.get("effectiveDate").substring(2,6)+"@cunderwrite");
						dmPhone = CFile.opens("dmphone"+mst.get("effectiveDate").substring(2,6)+"@cunderwrite");
						app.start(1);
					}
					
					// A policy with no application record writes nothing, and the next input line
					// is read.
					if(!app.equal(mst.get("policyNo"))) {
							System.out.println("----ERROR not found PolicyNo----in DMAPP");							
							data = inFile.readLine();
							continue;
					}
					
					System.out.println("policyNo:" + policyNo + " " + policyType);
					// ------------- find name sex birthDate------
					String[] sName = { "", "", "", "" };
					String birthDate = "00000000";
					if (name.equal(mst.get("nameID"))) {

						sName[0] = name.get("firstName"); 
						sName[1] = name.get("lastName"); 
						if (person.equal(name.get("personID"))) {
							sName[2] = person.get("sex");
							sName[3] = DateInfo.formatDate(1, person.get("birthDate"));
							birthDate = person.get("birthDate");
						}
					}
					
					System.out.println("get Address");
					// Without a contact address record nothing is written for this policy, even
					// when its name and application were found.
					if (address.equal(mst.get("contactAddressID"))) {
						String[] sAddress = AddressFnc.format2MultiLineAddress(true, address.get("address"),
								address.get("tumbon"), address.get("zipCode"));

						//--- find phone numbers of the application (home, mobile, office)
						String[] phone = { "", "", "" };
						// Only phone records whose applicationNo equals the application's are
						// read; each number is appended after a space, so two home numbers give "
						// n1 n2", and types other than H, M and O are dropped.
						boolean st = dmPhone.equalGreat(app.get("applicationNo"));
						while(st && M.cmps(dmPhone.get("applicationNo"), app.get("applicationNo"))==0) {
							if(dmPhone.get("type").charAt(0) == 'H')
								phone[0] += " " + dmPhone.get("phoneNo");
							else if(dmPhone.get("type").charAt(0) == 'M')
								phone[1] += " " + dmPhone.get("phoneNo");
							else if(dmPhone.get("type").charAt(0) == 'O')
								phone[2] += " " + dmPhone.get("phoneNo");	
							st = dmPhone.next();
						}
						System.out.println("get totPremium");
						String totPrem = getTotalPremium(app);
						System.out.println("totPremium = " + totPrem);
						String buffer = "";							
						buffer = mst.get("policyNo") + "|" + totPrem + "|" + app.get("mode") + "|" + sAddress[0] + "|"
							   + sAddress[1] + "|" + sAddress[2] + "|" + phone[0] + "|" + phone[1] + "|" + phone[2] + "|" + app.get("occupation") 
							   + "|" + app.get("jobPosition");

						buffer += "\r" + "\n";
						System.out.println("buffer = " + buffer);
						outFile.write(M.utos(buffer));
					}
					data = inFile.readLine();
				} //while

			}catch(Exception e) {
				// Any exception ends the whole run here, so no input lines after the failing one
				// are processed.
				System.out.println("----ERROR:"+e.getMessage());
			}
		}
		
		/**
		 * Adds lifePremium and riderPremium, multiplies by a period count and sets the length to
		 * 9. A mode not starting with '0' gives 1 period; '0' gives characters 2-3 of the policy
		 * age plus 1 unless the rest is all zeros, e.g. "03" plus "01" makes "04".
		 */
		String getTotalPremium(Mrecord appFile){
				String tPrem = "000000000";
				tPrem = 
					M.addnum(appFile.get("lifePremium"),appFile.get("riderPremium"));
				//********** special for find total premium
					String polAge = Insure.calPolicyAge(appFile.get("effectiveDate"),appFile.get("dueDate"));
					String noPeriod = "00";
					if (!M.itis(polAge.substring(4),'0'))
						//--- a partial year counts as one more period
						noPeriod = "01";
					
					if (appFile.get("mode").charAt(0) != '0')
						noPeriod = "01";
					else
						noPeriod = M.setlen(M.addnum(polAge.substring(2,4),noPeriod),2);
					
					tPrem = M.multiply(noPeriod,tPrem,0);																
					// The 5% discount is taken only when the policy number's second character is
					// '2' and mode starts with '1'.
					if((appFile.get("policyNo").charAt(1) == '2') &&(appFile.get("mode").charAt(0) == '1'))
					{
						tPrem = M.subnum(tPrem,M.multiply(tPrem,"0.05",2));	//--- discount 5%
					}
				return M.setlen(tPrem,9);
		}
		
		/**
		 * All the work runs inside the constructor, so main only creates the object.
		 */
		public static void main(String arg[]) {
			new GetAddressFromPolicyText();
		}
}
