/*
 * Reads colon-separated lines from a CSV under /tmp into a vector of string arrays. It loads each
 * row whose seventh field is not "s" into a keyed TempFile, then writes selected columns to a CSV
 * in the working directory. setTempFile opens the person, name and three policy master records and
 * stores them in fields, so checkData, updateData and checkDd can only use those records after it
 * has run. For each loaded row, the old ID is looked up in person, the person's personID in name,
 * and the nameID in each policy master in turn; the first match supplies policyNo and oldNameID.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReadIdNo_1{
	/**
	 * Set by setTempFile, so it stays null until readFile has loaded the input.
	 */
	TempFile temp;
	public static void main(String arg[]){
		new ReadIdNo_1();
	}

	ReadIdNo_1(){
		 readFile();
	}
	/**
	 * Each element is the String[] produced by splitting one input line on ':', and rows of
	 * different lengths are kept as they are.
	 */
	Vector rows = new Vector();
	Vector spareRows = new Vector();
	public void readFile(){
		try {
			RandomAccessFile f = new RandomAccessFile("/tmp/id.csv", "r");

			String str;
			int c = 0;
			String [] rec = {"","","","","","",""};

			// readLine returns null at end of file, which ends the loop; an empty file leaves rows
			// empty, and setTempFile still runs and writes only a header.
			str = f.readLine();
			while(str!=null) {
				String [] c1 = str.split(":");
				c++;
				rows.add(c1);
				str = f.readLine();
			}
			// An exception from opening or reading the file, or from setTempFile, is caught below,
			// so a missing input file prints an error and the program ends with no output.
			setTempFile(rows);
		} catch(Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			e.printStackTrace();
		}
	}
	String bod = "";
	String id = "";
	String newNameID = "";
	Mrecord name,person,ord,ind,whl;
	/**
	 * Looks up each row's first field with "y" appended, against the TempFile key of birthDate
	 * plus status, so only records whose status is "y" can get newID and newNameID; a row starting
	 * with "X" looks up the key "Xy". Rows need at least three fields or the array access throws.
	 */
	public void checkData(TempFile temp,Vector row){

		System.out.println("fileSize : "+temp.fileSize());

		for(int i=0;i<row.size();i++){
			String [] r = (String [])row.elementAt(i);
				bod = r[0];
				id = r[1];
				newNameID = r[2];
				if(temp.equal(bod+"y")){
					temp.set("newID",id);
					temp.set("newNameID",newNameID);
					temp.update();
				}

		}
		updateData(temp);
	}
	/**
	 * Prints each TempFile record and, for records whose status is not "y", probes ord, ind and
	 * whl with the record's policyNo and prints what each match holds; it changes no data.
	 */
	public void updateData(TempFile temp){
		Mrecord [] mstRec = {ord,ind,whl};
		String oldID = "";
		String newID = "";
		String nameID = "";
		System.out.println("size : "+temp.fileSize());

		for(boolean b = temp.first();b;b=temp.next()){
			System.out.println("BOD : "+temp.get("birthDate"));
			System.out.println("oldID : "+temp.get("oldID"));
			System.out.println("newID : "+temp.get("newID"));
			System.out.println("status : "+temp.get("status"));
			System.out.println("policyNo : "+temp.get("policyNo"));
			System.out.println("oldNameID : "+temp.get("oldNameID"));
			System.out.println("newNameID : "+temp.get("newNameID"));
			System.out.println("------------------------------------");

			ord.start(0);
			ind.start(0);
			whl.start(0);
			if(temp.get("status").compareTo("y")!=0){
				for(int i=0;i<mstRec.length;i++){
					if(mstRec[i].equal(temp.get("policyNo"))){
							System.out.println("===== : "+mstRec[i].get("policyNo"));
							System.out.println("====  : "+mstRec[i].get("planCode"));
							System.out.println("------------------------------------"+mstRec[i].get("policyNo")+" : "+temp.get("oldNameID"));

					}
				}
			}
		}
	}
	/**
	 * Writes a header, then one CRLF-terminated line per TempFile record in first/next order,
	 * holding oldID, oldNameID and policyNo joined by ':'; FileOutputStream replaces any existing
	 * file of that name.
	 */
	public void writeData(TempFile temp){
		try {
			FileOutputStream f = new FileOutputStream("testid.csv");
			f.write(M.utos("oldID:oldNameID:policyNo"));
			f.write('\r');
			f.write('\n');
			for(boolean b = temp.first();b;b=temp.next()){
			System.out.println(" - - - - - - - - - - "+temp.get("oldID")+":"+temp.get("oldNameID")+":"+temp.get("policyNo"));
				
				f.write(M.utos(temp.get("oldID")+":"+temp.get("oldNameID")+":"+temp.get("policyNo")));
				f.write('\r');
				f.write('\n');
			}
		} catch(Exception e) {
			System.out.println("ERROR "+e.getMessage());
		}
	}
	/**
	 * Writes only the header line to its CSV; for each TempFile record it looks up policyNo in
	 * ord, ind and whl and prints the policyNo and nameID of every master that matches.
	 */
	public void checkDd(TempFile temp){
		try {
			FileOutputStream f = new FileOutputStream("dataid.csv");
			f.write(M.utos("firstName:lastName:birthDate:oldID:newID:sex:beneficiary:status:policyNo:oldNameID:newNameID"));
			f.write('\r');
			f.write('\n');
			Mrecord [] mstRec = {ord,ind,whl};
			ord.start(0);
			ind.start(0);
			whl.start(0);
			for(boolean b = temp.first();b;b=temp.next()){
			System.out.println("-------------------"+temp.get("policyNo"));

				for(int i=0;i<mstRec.length;i++){
					if(mstRec[i].equal(temp.get("policyNo"))){
							System.out.println("policyNo ++++"+mstRec[i].get("policyNo"));
							System.out.println("policyNo ++++"+mstRec[i].get("nameID"));

					}
				}
			}

		} catch(Exception e) {
			System.out.println("ERROR : "+e.getMessage());
		}
	}

	/**
	 * Defines eleven fields with matching widths, keyed on birthDate plus status, which is the key
	 * checkData relies on. Each input row needs at least seven fields, since r[6] is read first.
	 * Rows with status "s" are skipped, while others are added even when no person, name or policy
	 * match is found, leaving those fields as set by initRecord('0').
	 */
	public void setTempFile(Vector rows1){
		temp = new TempFile(new String [] {"firstName", "lastName", "birthDate", "oldID","newID","sex","beneficiary", "status", "policyNo", "oldNameID" , "newNameID"}   ,
										new int [] {50,  50,  8, 13, 13, 1, 70 , 1, 8, 13, 13});
		temp.setNoOfKey(1);
		temp.setKey(0,new String [] {"birthDate","status"});

		name = Masic.opens("name@mstperson");
		name.start(1);
		person = Masic.opens("person@mstperson");
		person.start(1);
		ord = Masic.opens("ordmast@mstpolicy");
		ord.start(1);
		ind = Masic.opens("indmast@mstpolicy");
		ind.start(1);
		whl = Masic.opens("whlmast@mstpolicy");
		whl.start(1);

		Mrecord [] mstRec = {ord,ind,whl};
		String oldID = "";

		for(int i=0;i<rows1.size();i++){
			temp.newRecord();
			temp.initRecord('0');
			String [] r = (String [])rows1.elementAt(i);
			oldID = r[3]; 
			if(r[6].compareTo("s")!=0){
				temp.set("firstName",r[0]);
				temp.set("lastName",r[1]);
				temp.set("birthDate",r[2]);
				temp.set("oldID",r[3]);
				temp.set("sex",r[4]);
				temp.set("beneficiary",r[5]);
				temp.set("status",r[6]);
				if(person.equal(oldID)){
					if(name.equal(person.get("personID"))){
						// The masters are tried in the order ord, ind, whl and the break keeps the
						// first match, so a nameID found in several masters takes its policy from
						// the earliest.
						for(int k=0;k<mstRec.length;k++){
							if(mstRec[k].equal(name.get("nameID"))){
								temp.set("policyNo",mstRec[k].get("policyNo"));
								mstRec[k].get("nameID");
								temp.set("oldNameID",mstRec[k].get("nameID"));
								break;
							}
						}
					}
				}
				temp.add();
			}
		}
		// The output CSV is written only after every row has been added.
		writeData(temp);
	}
}
