/*
 * Loads colon-separated lines from a fixed CSV path and updates distributor-employee records from
 * them. For each line, it finds the record keyed by "066" plus the line's third field and replaces
 * it with a new one. The new record carries the file's employee ID, padded to 8, and license
 * number, and keeps the stored name, group, code and dates. The steps run in order: readFile fills
 * the shared Vector first, then searchData opens the shared disEmp handle that insertData writes
 * through. Any exception is printed and ends the run.
 */
package rte.bl.underwrite.newmis;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadUpdateEmpIBank{
	public static void main (String [] args){
		new ReadUpdateEmpIBank();
	}
	ReadUpdateEmpIBank(){
		readFile();
	}
	/**
	 * Holds one String[] per file line, in file order, as produced by split on ':'.
	 */
	Vector v = new Vector();
	/**
	 * Opened in searchData; insertData assumes it is already open.
	 */
	Mrecord disEmp;

	public void readFile(){
		try{
			RandomAccessFile txtUseID = null;
			txtUseID = new RandomAccessFile("/c/rte/bl/underwrite/newmis/EmpIBank.csv","r");
			int i =0;
			String [] data = { "","","","","","","","","" };
			String buf =txtUseID.readLine();
			while (buf!=null){
				String []line = new String[9]; 
				// split replaces the preallocated array. A line with fewer than seven fields makes
				// line[6] throw in searchData, and that exception stops all later lines.
				line = buf.split(":");
				v.add(line);
				buf = txtUseID.readLine();
			}
			searchData(v);
		}catch (Exception ex){
			System.out.println("ERROR : " + ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	public void searchData(Vector v){
		try{
			disEmp =  Masic.opens("distributorEmployee@cunderwrite");
			disEmp.start(1);
			System.out.println("--------- searchData ----------"+v.size());
			boolean ok = false;
			int num=1;
			for (int i =0;i<v.size();i++){
				String [] line = new String[9];
				line = (String [])v.elementAt(i);
				String companyCode = line[2];
				String agentCode = line[3];  //agentCode 
				String employeeID = line[4]; //EmpID
				String licenseNo = line [6];
				System.out.println("FILE === "+M.stou(companyCode)+" ");
				// The lookup key is "066" followed by the file's company field. For example, a
				// field of 1234 looks up 0661234. Lines with no match are skipped.
				if(disEmp.equal("066"+companyCode)){
					 // The stored companyCode replaces the file value, so the new record keeps the
					 // key found here.
					 companyCode = disEmp.get("companyCode");  
					 String preName = disEmp.get("preName");
					 String firstName = disEmp.get("firstName");
					 String lastName = disEmp.get("lastName");
					 String businessGrp = disEmp.get("businessGrp");
					 String SMEcode = disEmp.get("SMEcode");
					 String lcExpireDate = disEmp.get("lcExpireDate");
					 String resignDate = disEmp.get("resignDate");
					 // The matched record is deleted before insertData inserts its replacement. ok
					 // keeps only the result of the last delete, which is what gets printed at the
					 // end.
					 ok = disEmp.delete();
					 insertData(companyCode,M.setlen(employeeID,8),preName,firstName,lastName,businessGrp,SMEcode,
					 licenseNo,lcExpireDate,resignDate,num);
				}
				// The counter advances for every line, matched or not, so the number printed in
				// insertData is the line's 1-based position in the file.
				num = num +1;
			}
			System.out.println("Update OK "+ok);
		}catch (Exception ex){
			System.out.println("ERROR : "+ex.getMessage());
		}
	}

	public void insertData(String companyCode,String employeeID,String preName,String firstName,String lastName,
	String businessGrp,String SMEcode,String licenseNo,String lcExpireDate,String resignDate,int num){
		System.out.println("DATA === "+companyCode);
		System.out.println("DATA === "+employeeID);
		System.out.println("DATA === "+preName);
		System.out.println("DATA === "+firstName);
		System.out.println("DATA === "+lastName);
		System.out.println("DATA === "+businessGrp);
		System.out.println("DATA === "+SMEcode);
		System.out.println("DATA === "+licenseNo);
		System.out.println("DATA === "+lcExpireDate);
		System.out.println("DATA === "+resignDate);
		System.out.println("-------------------------------------"+num);
		disEmp.set("companyCode",companyCode);
		disEmp.set("employeeID",M.setlen(employeeID,8));
		disEmp.set("preName",preName);
		disEmp.set("firstName",firstName);
		disEmp.set("lastName",lastName);
		disEmp.set("businessGrp",businessGrp);
		disEmp.set("SMEcode",SMEcode);
		disEmp.set("licenseNo",licenseNo);
		disEmp.set("lcExpireDate",lcExpireDate);
		disEmp.set("resignDate",resignDate);
		// Inserts the values just set as a new record, replacing the one deleted in searchData.
		disEmp.insert();
	}
	
	
	
}
