/*
 * Builds a mailing-label extract of policyholders and writes it to two fixed-width files and one
 * pipe-delimited file. The constructor opens the policy and person tables. startCreateFile then
 * scans policy-number ranges and fills a keyed temporary file with name and contact-address rows.
 * writeFile walks that temp file, drops unwanted rows and routes each remaining row by address
 * length. startCreateFile must finish before writeFile, because writeFile reads only the temp file
 * it fills, and the shared Mrecord cursors are repositioned by every lookup.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;

public class EasyAndPolicyStatusByAge{
	Mrecord ordmast;
	Mrecord indmast;
	Mrecord name;
	Mrecord person;
	Mrecord addre;
	Mrecord guardian;
	TempMasicFile temp;
	RandomAccessFile address1,address2,address3;
	String policy, preName, firstName, lastName;

	/**
	 * Any exception from opening tables, building or writing is caught and printed, so main
	 * returns normally; a failure inside startCreateFile means writeFile never runs.
	 */
	EasyAndPolicyStatusByAge() throws Exception{
		try{
			ordmast  = CFile.opens("ordmast@mstpolicy");
			indmast  = CFile.opens("indmast@mstpolicy");
			name     = CFile.opens("name@mstperson");
			person   = CFile.opens("person@mstperson");
			addre    = CFile.opens("address@mstperson");
			guardian = CFile.opens("guardian@mstpolicy");
			startCreateFile();
			writeFile();
			System.out.println("----------End ---------"+temp.fileSize());
		}catch(Exception e){
			System.out.println("Error = "+e);
		}
	}

	private void startCreateFile() throws Exception{
		// Widths pair with field names by position, e.g. nameID gets 13 and addr 128; writeFile
		// later pads policy number, names and prefix to its own fixed widths.
		String[] fieldName = new String[] {"nameID","policyNo", "preName", "firstName", "lastName", "addr","tumbon","zipCode"};
		int[] lenField = new int[] {13,8, 30, 30, 30, 128, 5, 5};
		String[] key = {"nameID"};
		String[] key1 = {"zipCode"};
		temp = new TempMasicFile("dmapp", fieldName, lenField);
		temp.keyField(false,false,key);
		temp.keyField(true,true,key1);
		temp.buildTemp();

		// equalGreat positions on the first policy at or above the lower bound, and M.cmps
		// returning -1 keeps the loop below the upper bound, so this pass covers 90000000 up to
		// but not including 91000000.
		boolean st = ordmast.equalGreat("90000000");
		while(st && M.cmps(ordmast.get("policyNo"),"91000000")==-1){

			// A row is inserted only when the status is accepted and both lookups succeed; those
			// lookups also position name and addre so the get calls below read the matched
			// records.
			if(checkStatus(ordmast.get("policyStatus1")) && name.equal(ordmast.get("nameID")) && addre.equal(ordmast.get("contactAddressID"))){
				temp.set("nameID",ordmast.get("nameID"));
				temp.set("policyNo",ordmast.get("policyNo"));
				temp.set("preName",name.get("preName"));
				temp.set("firstName",name.get("firstName"));
				temp.set("lastName",name.get("lastName"));
				temp.set("addr", addre.get("address"));
				temp.set("tumbon", addre.get("tumbon"));
				temp.set("zipCode", addre.get("zipCode"));
				temp.insert();
			}
			st=ordmast.next();
		}
		// Same pass over the second policy table, for numbers 92000000 up to but not including
		// 93000000.
		st=indmast.equalGreat("92000000");
		while(st && M.cmps(indmast.get("policyNo"),"93000000")==-1){
			if(checkStatus(indmast.get("policyStatus1")) && name.equal(indmast.get("nameID")) && addre.equal(indmast.get("contactAddressID"))){
				temp.set("nameID",indmast.get("nameID"));
				temp.set("policyNo",indmast.get("policyNo"));
				temp.set("preName",name.get("preName"));
				temp.set("firstName",name.get("firstName"));
				temp.set("lastName",name.get("lastName"));
				temp.set("addr", addre.get("address"));
				temp.set("tumbon", addre.get("tumbon"));
				temp.set("zipCode", addre.get("zipCode"));
				temp.insert();
			}
			st=indmast.next();
		}
	
		// Rescans that range for plan code DT whatever the status, taking the name from the
		// guardian record keyed by policy number, so one policy can be inserted in both passes.
		st=indmast.equalGreat("92000000");
		while(st && M.cmps(indmast.get("policyNo"),"93000000")==-1){
			if(indmast.get("planCode").compareTo("DT")==0 && guardian.equal(indmast.get("policyNo")) && addre.equal(indmast.get("contactAddressID"))){
				temp.set("nameID",indmast.get("nameID"));
				temp.set("policyNo",indmast.get("policyNo"));
				temp.set("preName",guardian.get("preName"));
				temp.set("firstName",guardian.get("firstName"));
				temp.set("lastName",guardian.get("lastName"));
				temp.set("addr", addre.get("address"));
				temp.set("tumbon", addre.get("tumbon"));
				temp.set("zipCode", addre.get("zipCode"));
				temp.insert();
			}
			st=indmast.next();
		}
	
		// This range runs to 92000000, so policies from 91000000 to 91999999 are reached only when
		// their plan code is DT.
		st=ordmast.equalGreat("90000000");
		while(st && M.cmps(ordmast.get("policyNo"),"92000000")==-1){
			if(ordmast.get("planCode").compareTo("DT")==0 && guardian.equal(ordmast.get("policyNo")) && addre.equal(ordmast.get("contactAddressID"))){
				temp.set("nameID",ordmast.get("nameID"));
				temp.set("policyNo",ordmast.get("policyNo"));
				temp.set("preName",guardian.get("preName"));
				temp.set("firstName",guardian.get("firstName"));
				temp.set("lastName",guardian.get("lastName"));
				temp.set("addr", addre.get("address"));
				temp.set("tumbon", addre.get("tumbon"));
				temp.set("zipCode", addre.get("zipCode"));
				temp.insert();
			}
			st=ordmast.next();
		}
	}

	/**
	 * Accepts a status only by exact match with one of five single-character codes; an empty or
	 * lower-case value is rejected, and a null status throws NullPointerException.
	 */
	boolean checkStatus(String status){
		String[] sTrue={"I","J","A","S","#"};
		for(int i=0;i<sTrue.length;i++){
			if(status.equals(sTrue[i]))
				return true;
		}
		return false;
	}

	String[] addr={"",""};
	byte[] b= new byte[188];
	byte[] c= new byte[288];
	byte[] d= new byte[388];

	public void writeFile() throws Exception{
		// Called before first() so the walk below follows an index set up in startCreateFile.
		temp.start(1);
		FileOutputStream fout = new FileOutputStream("PrintLabelEasyAndStatus_388.txt");
		BufferedOutputStream bout = new BufferedOutputStream(fout);
		PrintStream out = new PrintStream(bout);
		String data="";
		address1 = new RandomAccessFile("PrintLabel_188.dat","rw");
		address2 = new RandomAccessFile("PrintLabel_288.dat","rw");
		address3 = new RandomAccessFile("PrintLabel_388.dat","rw");
		// Truncating to zero makes each run replace earlier output instead of overwriting only its
		// start.
		address1.setLength(0);
		address2.setLength(0);
		address3.setLength(0);
		
		boolean st = temp.first();
		while(st){
			// Rows whose prefix field M.itis matches against '0', or whose zip is 00000, are
			// dropped before any formatting.
			if(M.itis(temp.get("preName"),'0') || temp.get("zipCode").equals("00000")){
				st=temp.next();
				continue;
			}
			policy=setLength(temp.get("policyNo"),8);
			firstName=setLength(temp.get("firstName"),30);
			lastName=setLength(temp.get("lastName"),30);
			// format2LineAddress returns the two label lines in addr[0] and addr[1], which drive
			// the length routing below.
			addr = AddressFnc.format2LineAddress(false, temp.get("addr"),temp.get("tumbon"),temp.get("zipCode"));

			//for test
			if(firstName.trim().equals(M.mapt("v6f,"))){
				System.out.println("found somchai");
			}

			// Rows whose first formatted line contains both encoded substrings are skipped.
			if(addr[0].indexOf(M.mapt("wmpxitdyo=u;b9"))>=0 && addr[0].indexOf(M.mapt("iy=fk4bgKd"))>=0){
				System.out.println("found thaiprakan");
				st = temp.next();
				continue;
			}
			//end test
			if(invalidAddr(temp.get("addr"))){
				// This check uses the raw stored address, not the formatted lines, and needs the
				// code-letter line layout that invalidAddr tests.
				System.out.println("invalid address");
				st = temp.next();
				continue;
			}

			preName = Prename.getAbb(temp.get("preName"));
			preName = setLength(preName,20);

			// Routing goes by the longer line: lines of 45 and 30 characters fail the 40 test and
			// go to the 288 file, and a line over 100 goes to the delimited output. Widths
			// 8+20+30+30+50+50 give the 188-character record and 8+20+30+30+100+100 the 288 one.
			if(addr[0].trim().length()==0 || addr[1].trim().length()==0){
				st=temp.next();
				continue;
			}else if(addr[0].length()<=40 && addr[1].length()<=40){
				// M.utok turns the padded text into the bytes written as one record.
				b = M.utok(policy+preName+firstName+lastName+setLength(addr[0],50)+setLength(addr[1],50));
				address1.write(b);
			}else if(addr[0].length()<=100 && addr[1].length()<=100){
				c = M.utok(policy+preName+firstName+lastName+setLength(addr[0],100)+setLength(addr[1],100));
				address2.write(c);
			}else{
				// The delimited branch writes straight to fout, bypassing the buffered
				// PrintStream; each line holds the address type, zip, the full prefix name and
				// three address lines.
				String addrType = getAddrType(temp.get("tumbon"));
				String address[] = AddressFnc.format2MultiLineAddress(true, temp.get("addr"),temp.get("tumbon"),temp.get("zipCode"));
				data =addrType+'|'+temp.get("zipCode")+'|'+temp.get("policyNo")+'|'+Prename.getFull(temp.get("preName"))+'|'+temp.get("firstName")+'|'+temp.get("lastName")+'|'+address[0]+'|'+address[1]+'|'+address[2]+'\n';
				fout.write(M.utos(data));
			}
			st=temp.next();
		}
	}

	/**
	 * Returns 1 when AddressFnc reports the tumbon passed in as Bangkok or inside the parcel
	 * boundary, otherwise 0.
	 */
	String getAddrType(String address){
		if(AddressFnc.itisBangkok(address)){
			return "1";
		}
		if(AddressFnc.itisBoundaryForParcel(address)){
			return "1";
		}
		return "0";
	}

	/**
	 * Expects newline-separated lines that each start with a code letter. For example, N12 then M3
	 * is valid, because the first line sets fN and the loop then reaches M3. M3 then N12 is
	 * invalid, because the first line is tested only for N.
	 */
	public static boolean invalidAddr(String s){
		if(s.trim().equals("")) return true;
		int idx=0;
		boolean fM=false;
		boolean fS=false;
		boolean fA=false;
		boolean fN=false;
		if(s.substring(0,1).equals("N")) fN=true;
		// The loop stops when no newline remains or one sits at index 0 or at the last position,
		// so a trailing newline ends the scan.
		while((idx=s.indexOf((char)10))>0 && idx<s.length()-1){
			s = s.substring(idx+1).trim();
			if(s.length()==0) break;
			if(s.substring(0,1).equals("N")) fN=true;
			if(s.substring(0,1).equals("S")) fS=true;
			if(s.substring(0,1).equals("A")) fA=true;
			if(s.substring(0,1).equals("M")) fM=true;
		}
		if(!fN) return true;
		if(!fS && !fA && !fM) return true;
		return false;
	}

	/**
	 * Right-pads s with spaces up to len; a longer s is never shortened.
	 */
	public String setLength(String s,int len){
		return s+M.clears(' ',len-s.length());
	}

	public static void main(String argv[]) throws Exception{
		new EasyAndPolicyStatusByAge();		
	}
}
