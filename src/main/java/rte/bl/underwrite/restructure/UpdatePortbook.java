/*
 * Reassigns the underwriter of each portbook branch in two passes. queryData scans portbook and
 * stores one branch/underwriter pair per record, and updateData then writes each pair back as
 * whichUnderwrt after the scan has finished. ADC and channel branches get "6". Other branches get
 * STR.getUNW of the first highStrid starting with 'A' found for the branch in the sales person
 * file.
 */
package rte.bl.underwrite.restructure;

import java.util.Vector;

import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.Branch;

public class UpdatePortbook
{
	private Mrecord personFile;
	private Mrecord portbookFile;
	private STR saleStr;
	/**
	 * Each entry is a String[2] holding the branch and then the underwriter; the underwriter is
	 * null when none was found.
	 */
	private Vector saved=new Vector();
	//----------------------------------------------------------------
	public static void main(String[] args) {
		try{
			RST.initial(0);
			new UpdatePortbook();
		}catch(Exception e){
			e.printStackTrace();
		}

	}


	//----------------------------------------------------------------
	private UpdatePortbook()throws Exception{
		openFiles();
		queryData();
		updateData();
	}


	//----------------------------------------
	private void openFiles()throws Exception{
		saleStr=new STR();
		personFile=CFile.opens("sales","person");
		portbookFile=CFile.opens("cunderwrite","portbook");
		// Selects the person index that getSampleStrid searches with a branch code.
		personFile.start(2);
	}
	
	//----------------------------------------------------------
	private void updateData()throws Exception{
		for (int i=0; i< saved.size();i++){
			String[] data=(String[])saved.get(i);
			updateRecord(data[0],data[1]);
		}
	}
	
	//---------------------------------------------
	private void updateRecord(String branch,String unw){
		// Each failure prints "branch:reason" and is skipped, so the remaining branches are still
		// processed. The reasons are no underwriter found, a branch missing from portbook, or a
		// value that is already set.
		try{
			if (unw==null)
				throw new Exception("Unw-Not-Found");
			if (!portbookFile.equal(branch))
				throw new Exception("Port-Not-Found");
			if (portbookFile.get("whichUnderwrt").compareTo(unw)==0)
				throw new Exception("Unw-Not-Change");
			portbookFile.set("whichUnderwrt",unw);
			RST.update(portbookFile);
		}catch(Exception e){
			System.out.println(branch+":"+e.getMessage());
		}
	}
	
	//----------------------------------------------------------
	//collect the underwriter for every branch in portbook
	private void queryData()throws Exception{
		if (portbookFile.first()){
			do {
				String branch=portbookFile.get("branch");
				String underwrite=getUnderwrite(branch);
				System.out.println(branch+" "+underwrite);
				saved.add(new String[]{branch, underwrite});
			} while(portbookFile.next());
		}
	}
	
	private String getSampleStrid(String branch)throws Exception{
		if (personFile.equalGreat(branch))
			while (personFile.get("branchCode").compareTo(branch)==0){
				// Only the first person record of the branch whose highStrid begins with 'A'
				// counts; without one, null is returned and updateRecord later reports
				// Unw-Not-Found.
				if (personFile.get("highStrid").charAt(0)=='A')			//TakeOnly ST(A) from sales file!!
					return personFile.get("highStrid");
				if (!personFile.next())
					break;			
			}
		return null;
	}
	private String getUnderwrite(String branch)throws Exception{
		if (Branch.isADC(branch))
			return "6";
		else
			if (Branch.isChannelBranch(branch))
				return "6";
			else{
				String sampleStrid=getSampleStrid(branch);
				if (sampleStrid==null)
					return null;
				return saleStr.getUNW(null,sampleStrid);
			}
	}
	
}
