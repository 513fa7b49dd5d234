/*
 * Reads a colon-separated file of people into the Vector v. setTempFile then builds a TempFile
 * from those rows, finds each person's policy through the person, name and three policy-master
 * tables, and hands the result to writeData, which saves old ID, old name ID and policy number.
 * The Mrecord fields opened in setTempFile are shared with checkData, updateData and checkDd, so
 * those methods need setTempFile to have run first.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReadIdNo {
	TempFile temp;
	public static void main(String[] args){
		new ReadIdNo();
	}
	ReadIdNo(){
		readFile();
	}

Vector v = new Vector();
Vector vc2= new Vector();

public void readFile(){
	try{
		RandomAccessFile f = new RandomAccessFile("/home/underwrting/Desktop/id.csv","r");
		int i = 0;
		String tempStr = "";
		String[] rows =new String[] {"","","","","","","" };
		tempStr = f.readLine();
		while (tempStr != null) {
			// Each line becomes one String[] split on ':'. setTempFile reads columns 0 to 6, so a
			// shorter line throws there, and the catch below ends the run before anything is
			// written.
			String [] aStr = tempStr.split(":");
			i++;
			v.addElement(aStr);
			tempStr = f.readLine();
		}

		setTempFile(v);
	}catch (Exception err){
		System.out.println("ERROR : "+ err.getMessage());
		err.printStackTrace();
	}

}

String bod = "";
String id = "";
String newNameID = "";

Mrecord name;
Mrecord person;
Mrecord ord;
Mrecord ind;
Mrecord whl;

public void checkData(TempFile temp, Vector v){
	System.out.println("fileSize : "+temp.fileSize());
	for(int i =0;i<v.size();i++){
		  String[] status = (String[]) v.elementAt(i);
		  bod = status[0];
		  id = status[1];
		  newNameID = status[2];

		// The TempFile key is birthDate followed by status, so an 8-character birth date plus "y"
		// finds the row whose status is "y".
		if(temp.equal(bod+"y")){
			temp.set("newID",id);
			temp.set("newNameID",newNameID);
			temp.update();
		  }
	}
	updateData(temp);
}

public void updateData(TempFile t){
	Mrecord[] r = {ord,ind,whl};
	String policyNo="";
	String oldNameID = "";
	String newNameID ="";
	System.out.println("size : "+ t.fileSize());
	for(boolean b= t.first();b;b= t.next()){
	System.out.println("BOD : " + t.get("birthDate") );
	System.out.println("oldID : " + t.get("oldID") );
	System.out.println("newID : " + t.get("newID") );
	System.out.println("status : " + t.get("status") );
	System.out.println("policyNo : " + t.get("policyNo") );
	System.out.println("oldNameID : " + t.get("oldNameID") );
	System.out.println("newNameID : " + t.get("newNameID") );
	System.out.println("------------------------------------");
		// Index 0 is chosen on every pass so that the equal calls below search the masters by the
		// TempFile's policyNo; setTempFile used index 1, where they were searched by nameID.
		ord.start(0);
		ind.start(0);
		whl.start(0);

		// Only rows whose status is not "y" are looked up, and each of ord, ind and whl that holds
		// the policy prints its own match.
		if(t.get("status").compareTo("y") != 0){
			for(int i =0;i<r.length;i++){
				if(r[i].equal(t.get("policyNo"))){
				    System.out.println("===== : "+ r[i].get("policyNo"));
				    System.out.println("====  : "+ r[i].get("planCode"));
				    System.out.println("------------------------------------"+r[i].get("policyNo") +" : "+ t.get("oldNameID"));
				}
			}
		}
	}

}

public void writeData(TempFile t){
	try{
		FileOutputStream fs = new FileOutputStream("testid.csv");
		fs.write(M.utos("oldID:oldNameID:policyNo"));
		// Bytes 13 and 10 end each line with CR LF.
		fs.write(13);
		fs.write(10);
		for(boolean b= t.first();b;b= t.next()){
			System.out.println(" - - - - - - - - - - "+ t.get("oldID") + ":"+ t.get("oldNameID") + ":"+ t.get("policyNo"));
			fs.write(M.utos(t.get("oldID") + ":"+ t.get("oldNameID") + ":"+ t.get("policyNo")));
			fs.write(13);
			fs.write(10);
		}
	}catch (Exception err){
		System.out.println("ERROR "+err.getMessage());
	}
}

public void checkDd(TempFile t){
	try{
		FileOutputStream fs = new FileOutputStream("dataid.csv");
		// Only this header reaches the file; the matches found below are printed to the console.
		fs.write(M.utos("firstName:lastName:birthDate:oldID:newID:sex:beneficiary:status:policyNo:oldNameID:newNameID"));
		fs.write(13);
		fs.write(10);
		Mrecord[] r = {ord,ind,whl};
		ord.start(0);
		ind.start(0);
		whl.start(0);
		for(boolean b = t.first();b;b = t.next()){
			System.out.println("-------------------"+t.get("policyNo"));

			for(int i =0;i<r.length;i++){
				if(r[i].equal(t.get("policyNo"))){
					System.out.println("policyNo ++++"+r[i].get("policyNo") );
					System.out.println("policyNo ++++"+r[i].get("nameID"));
				}
			}
		}
	}catch (Exception err){
		System.out.println("ERROR : "+ err.getMessage());
	}
}

public void setTempFile(Vector v){
	temp = new TempFile(
	new String[] { "firstName","lastName","birthDate", "oldID", "newID","sex","beneficiary","status","policyNo","oldNameID","newNameID"},
	new int[] {50, 50, 8, 13, 13,1,70,1,8,13,13});
	// There is a single key made of birthDate and then status, with widths 8 and 1, so key strings
	// are nine characters long.
	temp.setNoOfKey(1);
	temp.setKey(0, new String[] {"birthDate","status"});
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
	Mrecord[] r = {ord,ind,whl};
	String planCode = "";
	for(int i =0;i<v.size();i++){
		  temp.newRecord();
		  // The record buffer is filled with '0' characters at the top of each row.
		  temp.initRecord('0');
		  String[] status = (String[]) v.elementAt(i);
		  String oldID = status[3];
		  // Rows with status "s" are left out; every other row is added, whether or not a policy
		  // is found.
		  if(status[6].compareTo("s")!= 0){
			  temp.set("firstName",status[0]);
			  temp.set("lastName",status[1]);
			  temp.set("birthDate",status[2]);
			  temp.set("oldID",status[3]);
			  temp.set("sex",status[4]);
			  temp.set("beneficiary",status[5]);
			  temp.set("status",status[6]);
			  // oldID finds the person, its personID finds the name, and the nameID is tried in
			  // ord, ind and then whl; the first match fills policyNo and oldNameID.
			  if(person.equal(oldID)){
				 if(name.equal(person.get("personID"))){
					for(int j =0;j<r.length;j++){
					  if(r[j].equal(name.get("nameID"))){
						temp.set("policyNo",r[j].get("policyNo"));
						r[j].get("nameID");
						temp.set("oldNameID",r[j].get("nameID"));
						break;
						}
					}
				}
			  }
			  temp.add();
		  }

	}
	// One constructor call therefore reads the file, matches the rows and writes the CSV.
	writeData(temp);
}
}
