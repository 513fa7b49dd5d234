/*
 * Builds a pipe-delimited report of people who hold two or more in-force policies whose numbers
 * start with 9, and writes it to DM2605_2.csv. The constructor opens the master files and builds a
 * temp file keyed on nameID. startCreateFile2 then scans ordmast from "90" up to "92" and indmast
 * from "92" up to "93", taking each person once. checkCondition gathers that person's policies
 * through the separate cursors ord, ind and whl, and getPremium prices each policy. createFile2
 * reads the temp file back and writes one line per policy. setTemp, startCreateFile and createFile
 * form a per-policy flow for DU plan codes, with its own temp layout and output file.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.TempMasicFile;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.screen.SCR;
import utility.support.DateInfo;
import utility.support.StatusInfo;
import utility.underwrite.DMUtility;

public class DM2605{

	/**
	 * ord and ind open the same files as ordmast and indmast, so checkCondition can search by
	 * nameID without moving the main scan's cursor; dmapp is reopened for each DU1 policy in
	 * getPremium.
	 */
	Mrecord ordmast,indmast,name,person,address,tele,dmmaster,dmapp,ord,ind,whl;
	TempMasicFile temp;

	DM2605(){
		try{
			ordmast = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			name = CFile.opens("name@mstperson");
			person = CFile.opens("person@mstperson");
			address = CFile.opens("address@mstperson");
			tele = CFile.opens("telephone@mstperson");
			dmmaster = CFile.opens("dmmaster@cunderwrite");
			ord = CFile.opens("ordmast@mstpolicy");
			ind = CFile.opens("indmast@mstpolicy");
			whl = CFile.opens("whlmast@mstpolicy");

			// Sets index 1 on these cursors before checkCondition runs its equal(nameID) lookups
			// on them; setTemp2 must also run before the scan, because it assigns temp.
			ord.start(1);
			ind.start(1);
			whl.start(1);
			setTemp2();
			System.out.println("set temp2 "+DateInfo.sysTime(6));
			startCreateFile2();
			System.out.println("search2 size : "+temp.fileSize()+"\t"+DateInfo.sysTime(6));
			createFile2();
			System.out.println("create file2 ");
		}catch(Exception e){
			// Any failure in opening, scanning or writing ends the run here with only the message
			// printed.
			System.out.println("err : "+e.getMessage());
		}
	}

	void setTemp()throws Exception{
		System.out.println("setTemp1");
		// Widths in k pair with field names by position, e.g. premium 9 and planCode 4.
		String[] field = {"premium","mode","effectiveDate","name","address1","address2","phone","policyNo","nameID","planCode"};
		int k[] = {9,1,8,200,200,200,200,8,13,4};
		String[] key1 = {"policyNo","nameID"};
		String[] key2 = {"premium"};


		temp = new TempMasicFile("rptcunw",field,k);
		temp.keyField(false,false,key1);
		temp.keyField(true,true,key2);
		temp.buildTemp();
	}

	void setTemp2()throws Exception{
		String[] field = {"nameID","policyDetail","sumPremium","name","address1","address2","phone"};
		// policyDetail holds the whole concatenated policy list for a person in 300 characters,
		// and sumPremium holds the total in 9.
		int k[] = {13,300,9,200,200,200,200};
		String[] key1 = {"nameID"};
		String[] key2 = {"sumPremium"};


		temp = new TempMasicFile("rptcunw",field,k);
		temp.keyField(false,false,key1);
		temp.keyField(true,true,key2);
		temp.buildTemp();
	}

	void startCreateFile2()throws Exception{
		// Starts at the first key at or above "90" and continues while the first two digits
		// compare below "92", so "9150…" is read and "9200…" ends the loop.
		for(boolean st = ordmast.equalGreat("90");st && M.cmps(ordmast.get("policyNo").substring(0,2),"92")==-1;st=ordmast.next()){
System.out.println("");
System.out.println("POLICY NO\t"+ordmast.get("policyNo"));
System.out.println("");
			// A nameID already in temp is skipped because one person can own several policies; the
			// chained lookups also position name, person and address, and a failure in any of them
			// skips the policy.
			if(!temp.equal(ordmast.get("nameID"))
			&& name.equal(ordmast.get("nameID"))
			&& person.equal(name.get("personID"))
			&& address.equal(ordmast.get("contactAddressID"))){

				// Null means the person has fewer than two qualifying policies, so no record is
				// written.
				String[] detail = this.checkCondition(ordmast.get("nameID"));
				if(detail != null){

					String[] sAddress = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
					String telephone = "";

					// Walks every telephone row whose addressID matches. The length test runs
					// before dashes are removed, so "02-123-45" passes with seven digits left.
					// Each number is formatted alone and joined with a leading space.
					for(boolean add = tele.equalGreat(address.get("addressID"));add && tele.get("addressID").equals(address.get("addressID"));add=tele.next()){
						Vector vTele = new Vector();
						String[] sTele = new String[4];
						String sNo = "";

						sNo = tele.get("phoneNo");
						if(sNo.length()>=8){
							sNo = SCR.removeCharacter(sNo,'-');
							sTele[0] = "";
							sTele[1] = tele.get("phoneType");
							sTele[2] = sNo;
							sTele[3] = tele.get("extension");

							vTele.add(sTele);
							telephone+=" "+AddressFnc.formatTelephoneString(vTele);
						}
					}

					temp.set("nameID",ordmast.get("nameID"));
					temp.set("policyDetail",detail[0]);
					// M.setlen sizes the total to the 9-character sumPremium field.
					temp.set("sumPremium",M.setlen(detail[1],9));

					temp.set("name",Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName"));
					temp.set("address1",sAddress[0]);
					temp.set("address2",sAddress[1]);
					temp.set("phone",telephone);

					temp.insert();
				}
			}
		}

		// Same logic for the "92" range; a nameID already inserted from the ordmast scan fails
		// temp.equal here and is not repeated.
		for(boolean st = indmast.equalGreat("92");st && M.cmps(indmast.get("policyNo").substring(0,2),"93")==-1;st=indmast.next()){
System.out.println("");
System.out.println("POLICY NO   "+indmast.get("policyNo"));
System.out.println("");
			if(!temp.equal(indmast.get("nameID"))
			&& name.equal(indmast.get("nameID"))
			&& person.equal(name.get("personID"))
			&& address.equal(indmast.get("contactAddressID"))){

				String[] detail = this.checkCondition(indmast.get("nameID"));
				if(detail != null){

					String[] sAddress = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
					String telephone = "";

					for(boolean add = tele.equalGreat(address.get("addressID"));add && tele.get("addressID").equals(address.get("addressID"));add=tele.next()){
						Vector vTele = new Vector();
						String[] sTele = new String[4];
						String sNo = "";

						sNo = tele.get("phoneNo");
						if(sNo.length()>=8){
							sNo = SCR.removeCharacter(sNo,'-');
							sTele[0] = "";
							sTele[1] = tele.get("phoneType");
							sTele[2] = sNo;
							sTele[3] = tele.get("extension");

							vTele.add(sTele);
							telephone+=" "+AddressFnc.formatTelephoneString(vTele);
						}
					}

					temp.set("nameID",indmast.get("nameID"));
					temp.set("policyDetail",detail[0]);
					temp.set("sumPremium",M.setlen(detail[1],9));

					temp.set("name",Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName"));
					temp.set("address1",sAddress[0]);
					temp.set("address2",sAddress[1]);
					temp.set("phone",telephone);

					temp.insert();
				}
			}
		}
	}

	/**
	 * Returns {policyDetail, sumPremium} built from every record in ordmast, indmast and whlmast
	 * for nameID whose policyStatus1 is "I" and whose number starts with '9'. Each loop stops at
	 * the first record with a different nameID. Two policies priced 1200 and 800 give two
	 * "policyNo!planCode!premium!," entries and a sum of "2000".
	 */
	String[] checkCondition(String nameID)throws Exception{
		Vector vDetail = new Vector();
		boolean st;
		for(st = ord.equal(nameID);st&&nameID.equals(ord.get("nameID"));st=ord.next()){
			if(ord.get("policyStatus1").compareTo("I") == 0 && ord.get("policyNo").charAt(0) == '9')
				vDetail.add(ord.copy());
		}

		for(st = ind.equal(nameID);st&&nameID.equals(ind.get("nameID"));st=ind.next()){
			if(ind.get("policyStatus1").compareTo("I") == 0 && ind.get("policyNo").charAt(0) == '9')
				vDetail.add(ind.copy());
		}
		for(st = whl.equal(nameID);st&&nameID.equals(whl.get("nameID"));st=whl.next()){
			if(whl.get("policyStatus1").compareTo("I") == 0 && whl.get("policyNo").charAt(0) == '9')
				vDetail.add(whl.copy());
		}

		// Zero or one matching policy returns null, which the caller treats as not qualifying.
		if(vDetail.size() <= 1) return null;

		String policyDetail = "";
		String sumPremium = "0";

		// each entry: policyNo!planCode!premium!,
		for(int i=0;i<vDetail.size();i++){
			Record master = (Record)vDetail.get(i);
			String premium = getPremium(master.get("policyNo"),master.get("payPeriod"),master.get("planCode"));
			policyDetail += master.get("policyNo") + "!" + master.get("planCode") + "!" + M.setlen(premium,9)+"!,";
			sumPremium = M.addnum(sumPremium,premium);
		}

		return new String[]{policyDetail,sumPremium};
	}

	/**
	 * DU1 plans take the first four characters of the dmmaster referenceNo to choose which
	 * dmapplication file to open, then add lifePremium and riderPremium. Other plans use
	 * DMUtility.getMasterPremium. The result stays "0" when a DU1 lookup fails.
	 */
	String getPremium(String policyNo,String payPeriod,String planCode)throws Exception{

		String premium = "0";

		if(planCode.equals("DU1")){
			if(dmmaster.equal(policyNo)){
				String yymm = dmmaster.get("referenceNo").substring(0,4);

				dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
				dmapp.start(1);

				if(dmapp.equal(policyNo))
					premium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
			}
		}else{
				premium = DMUtility.getMasterPremium(policyNo,payPeriod);
		}

		return premium;
	}

	void startCreateFile()throws Exception{
		// Covers only policies below "91". The effectiveDate test compares strings against
		// "25531201", and only planCodes starting "DU" with status 'I' qualify.
		for(boolean st = ordmast.equalGreat("90");st && M.cmps(ordmast.get("policyNo").substring(0,2),"91")==-1;st=ordmast.next()){
			if(ordmast.get("planCode").trim().startsWith("DU")
			&& M.cmps(ordmast.get("effectiveDate"),"25531201") >= 0
			&& ordmast.get("policyStatus1").charAt(0) == 'I'
			&& name.equal(ordmast.get("nameID"))
			&& person.equal(name.get("personID"))
			&& address.equal(ordmast.get("contactAddressID"))
			){

				String[] sAddress = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
				String telephone = "";

				for(boolean add = tele.equalGreat(address.get("addressID"));add && tele.get("addressID").equals(address.get("addressID"));add=tele.next()){
					Vector vTele = new Vector();
					String[] sTele = new String[4];
					String sNo = "";

					sNo = tele.get("phoneNo");
					if(sNo.length()>=8){
						sNo = SCR.removeCharacter(sNo,'-');
						sTele[0] = "";
						sTele[1] = tele.get("phoneType");
						sTele[2] = sNo;
						sTele[3] = tele.get("extension");

						vTele.add(sTele);
						telephone+=" "+AddressFnc.formatTelephoneString(vTele);
					}
				}

				// One temp record per policy here, unlike setTemp2's one record per person.
				String premium = getPremium(ordmast.get("policyNo"),ordmast.get("payPeriod"),ordmast.get("planCode"));

				temp.set("planCode",ordmast.get("planCode"));
				temp.set("nameID",ordmast.get("nameID"));
				temp.set("effectiveDate",ordmast.get("effectiveDate"));
				temp.set("policyNo",ordmast.get("policyNo"));
				temp.set("premium",M.setlen(premium,9));
				temp.set("mode",ordmast.get("mode"));

				temp.set("name",Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName"));
				temp.set("address1",sAddress[0]);
				temp.set("address2",sAddress[1]);
				temp.set("phone",telephone);


				temp.insert();
			}
		}
	}

	void createFile()throws Exception{
		int i = 0;
		FileOutputStream fout = new FileOutputStream("/logfile/underwrite/DM2605_DU.csv");
		String header = "No.|Premium|Mode|Effective Date|Name|Address 1|Address 2|Phone|Policy No|Plan Code|\n";
		fout.write(M.utos(header));

		temp.start(1);
		// Reads from the last record backwards under the index chosen by start(1), numbering rows
		// from 1.
		for(boolean st = temp.last();st;st=temp.previous()){
			String buffer = (++i)+"|"+M.edits(temp.get("premium"))+"|"+StatusInfo.modeStatus(temp.get("mode"))+"|"
							+ DateInfo.formatDate(1,temp.get("effectiveDate"))+"|"+temp.get("name")+"|"+temp.get("address1")+"|"
							+ temp.get("address2")+"|"+temp.get("phone")+"|"+ temp.get("policyNo")+"|"+temp.get("planCode")+"\n";

			fout.write(M.utos(buffer));
		}

		fout.close();
	}

	void createFile2()throws Exception{
		int i = 0;
		FileOutputStream fout = new FileOutputStream("/logfile/underwrite/DM2605_2.csv");
		String header = "No.|Name|Address 1|Address 2|Phone|Sum Premium|Policy No|Plan Code|Premium/Period||\n";
		fout.write(M.utos(header));

		temp.start(1);
		for(boolean st = temp.last();st;st=temp.previous()){
		// Splitting "A!X!p1!,B!Y!p2!," on commas drops the trailing empty piece and gives two
		// entries; each splits on "!" into policyNo, planCode and premium.
		String[] detail = temp.get("policyDetail").trim().split(",");

			for(int j=0;j<detail.length;j++){
				String[] dPolicy = detail[j].split("!");
				String buffer = "";
				// Only the first policy line carries the row number, name, address, phone and
				// total.
				if(j==0){
					buffer = (++i)+"|"+temp.get("name")+"|"+temp.get("address1")+"|"
							+ temp.get("address2")+"|"+temp.get("phone")+"|"+ M.edits(temp.get("sumPremium"))+"|"+
							dPolicy[0]+"|"+dPolicy[1]+"|"+M.edits(dPolicy[2])+"|\n";
				}else{
					// The six leading pipes leave the No. to Sum Premium columns empty, so policy
					// fields line up under Policy No.
					buffer = "||||||"+dPolicy[0]+"|"+dPolicy[1]+"|"+M.edits(dPolicy[2])+"|\n";
				}
				fout.write(M.utos(buffer));
			}
		}

		fout.close();
	}

	public static void main(String[] args) {
		new DM2605();
	}

}
