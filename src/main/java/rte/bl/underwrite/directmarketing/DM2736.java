/*
 * Counts distinct holders of in-force policies by the province and amphur of their contact
 * address, and writes a pipe-delimited DM2736.csv. getData scans ordmast from "90" below
 * "9200000000" and indmast from "92" below "9300000000". temp2 records each nameID, so a person is
 * counted once across both files. temp, keyed on province plus amphur, holds the counters. The
 * constructor then walks temp in key order.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class DM2736 {
	TempMasicFile temp,temp2;

	DM2736(){
		try{
			setTemp();
			getData();
			System.out.println("temp Size : "+temp.fileSize());

			FileOutputStream fout = new FileOutputStream("/logfile/underwrite/DM2736.csv");

			String buffer;
			String province = "";
			int count = 0;

			boolean st = temp.first();
			while(st){
				// A new province gets the next running number and its name; later amphurs of the
				// same province leave both columns empty.
				if(!province.equals(temp.get("province"))){
					count++;
					province = temp.get("province");

					buffer = M.itoc(count)+"|"+province+"|"+temp.get("amp")+"|"+temp.get("count")+"\n";
					fout.write(M.utos(buffer));
				}else{

					buffer = "||"+temp.get("amp")+"|"+temp.get("count")+"\n";

					fout.write(M.utos(buffer));
				}

				st = temp.next();
			}
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
	}

	void getData()throws Exception{
		Mrecord ord,ind,address,province,amphur,tambon;

		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		address = CFile.opens("address@mstperson");
		province = CFile.opens("province@address");
		amphur = CFile.opens("amphur@address");
		tambon = CFile.opens("tambon@address");

		boolean st = ord.equalGreat("90");
		while(st && (ord.get("policyNo").compareTo("9200000000") < 0)){
			// The nameID is stored before the address chain is checked, so a holder whose lookups
			// fail is still marked as seen and is not retried from a later policy.
			if(ord.get("policyStatus1").equals("I") && !temp2.equal(ord.get("nameID"))){
				temp2.set("nameID", ord.get("nameID"));
				temp2.insert();

				if(address.equal(ord.get("contactAddressID"))
				&& tambon.equal(address.get("tumbon"))
				&& amphur.equal(tambon.get("amphur"))
				&& province.equal(amphur.get("province"))){
					// Padding both names to 50 characters makes prov+amp match the 50+50 key built
					// in setTemp.
					String prov = TextUtility.fillString(province.get("name"),50,false);
					String amp = TextUtility.fillString(amphur.get("name"),50,false);

					if(temp.equal(prov+amp)){
						// Adds one to the existing count and resizes it to five characters,
						// matching the initial "00001".
						temp.set("count",M.setlen(M.addnum("1", temp.get("count")),5));
						temp.update();
					}else{
						temp.set("province",prov);
						temp.set("amp",amp);
						temp.set("count","00001");
						temp.insert();
					}
				}
			}
			st = ord.next();
		}

		st = ind.equalGreat("92");
		while(st && (ind.get("policyNo").compareTo("9300000000") < 0)){
			if(ind.get("policyStatus1").equals("I") && !temp2.equal(ind.get("nameID"))){
				temp2.set("nameID", ind.get("nameID"));
				temp2.insert();

				if(address.equal(ind.get("contactAddressID"))
				&& tambon.equal(address.get("tumbon"))
				&& amphur.equal(tambon.get("amphur"))
				&& province.equal(amphur.get("province"))){
					String prov = TextUtility.fillString(province.get("name"),50,false);
					String amp = TextUtility.fillString(amphur.get("name"),50,false);

					if(temp.equal(prov+amp)){
						temp.set("count",M.setlen(M.addnum("1", temp.get("count")),5));
						temp.update();
					}else{
						temp.set("province",prov);
						temp.set("amp",amp);
						temp.set("count","00001");
						temp.insert();
					}
				}
			}
			st = ind.next();
		}
	}

	void setTemp()throws Exception{
		String[] field = {"province","amp","count"};
		int k[] = {50,50,5};
		String[] key = {"province","amp"};

		temp = new TempMasicFile("rptcunw",field,k);
		temp.keyField(false,false,key);
		temp.buildTemp();

		temp2 = new TempMasicFile("rptcunw",new String[]{"nameID"},new int[]{13});
		temp2.keyField(false,false,new String[]{"nameID"});
		temp2.buildTemp();
	}

	public static void main(String[] args) {
		new DM2736();
	}

}
