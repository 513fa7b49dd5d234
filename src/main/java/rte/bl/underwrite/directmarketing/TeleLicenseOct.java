/*
 * Counts direct-marketing applications per license and writes the counts as a pipe-delimited text
 * file. The constructor opens the sales-name and application files, then startCreateFile fills a
 * temporary file keyed by license number and sequence number, and writeFile reads it back. Any
 * exception is printed rather than thrown.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;

public class TeleLicenseOct {
	
	Mrecord dmapp,dmsale;
	TempMasicFile temp;

	TeleLicenseOct() throws Exception{
		
		try{
			dmsale = CFile.opens("dmsalename@cunderwrite");
			dmapp = CFile.opens("dmapplication5301@cunderwrite");
			startCreateFile();
			writeFile();
			System.out.println("END");
		}catch(Exception e){
			System.out.println("Error = "+e);
		}
	}
	
	private void startCreateFile() throws Exception {
		String[] fieldName = { "no","licenseNo","agent","name","chanel" ,"endDate","count"};
		int[] lenField = { 4,10,8,90,3,30,3 };
		String[] key = {"licenseNo"};
		String[] key1 = {"no"};
		temp = new TempMasicFile("rptcunw", fieldName, lenField);
		temp.keyField(false, false, key);
		temp.keyField(true, true, key1);
		temp.buildTemp();
		
		boolean st;
		for(st = dmapp.first();st;st = dmapp.next()){
			// An application is counted only when M.itis(policyNo,'0') is false and its agent is
			// found in dmsale. The matched dmsale record then supplies the name and the expiry
			// date.
			if( ! M.itis(dmapp.get("policyNo"),'0') && dmsale.equal(dmapp.get("agent")) ){
				if(temp.equal(dmapp.get("licenseNo"))){
					temp.set("count", M.addnum(temp.get("count"), "1"));
					temp.update();
				}else{
					// A license seen for the first time gets the temp size plus one, so the first
					// license is numbered 1. A repeated license only increases its count.
					temp.set("no",M.setlen(temp.fileSize()+1+"",4));
					temp.set("licenseNo", dmapp.get("licenseNo"));
					temp.set("name", dmsale.get("preName")+"   "+dmsale.get("firstName")+"   "+dmsale.get("lastName"));
					temp.set("chanel",dmapp.get("channelCode"));
					temp.set("endDate",dmsale.get("lcExpiryDate"));
					temp.set("agent",dmapp.get("agent"));
					temp.set("count","1");
					temp.insert();
				}
			}
		}

		System.out.println("temp size = "+temp.fileSize());
	}
	
	public void writeFile()throws Exception{
		temp.start(1);
		FileOutputStream fout = new FileOutputStream("TeleLicenseOct.txt");
		BufferedOutputStream bout = new BufferedOutputStream(fout);
		// The Thai header columns read sequence, full name, card expiry date and number of
		// policies.
		String data = "ลำดับ|LicenseNo|agent|ชื่อ - นามสกุล|ChanelCode|วันหมดอายุบัตร|จำนวนกรมธรรม์\n";
		fout.write(M.utos(data));
		boolean st;
		for(st=temp.first();st;st=temp.next()){
			data = temp.get("no") + "|" + temp.get("licenseNo") + "|" + temp.get("agent") + "|" +temp.get("name") + "|" +temp.get("chanel") + "|" +temp.get("endDate") + "|" +temp.get("count") + "\n";
			fout.write(M.utos(data));
		}
	}
	
	public static void main(String[] args) throws Exception{
		new TeleLicenseOct();
	}
}
