/*
 * Decides whether a yyyymm month may be opened, creates or checks five monthly work files for it,
 * and records the month in the transactionprocess file. result hands the single string to trans.
 * trans first grants access, then calls buildTrans once per file with a shared status vector, and
 * only then calls insertprocess, so a month is recorded after its files have been attempted.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteCreateFile extends Mrte{

public RteCreateFile(){

}

public boolean paramOK(Object param) {

	return CheckParam.checkStringArray(param, 1);

}

public Object result(Object param) throws Exception {

	System.out.println("========================= class RteCreateFile =========================");
	String date = ((String[])param)[0];
	return trans(date);
}

 public Vector trans(String date) throws Exception{
 	System.out.println("************* trans *************");

	Vector vStatus = new Vector();
 	boolean access = false;
 	Mrecord process = CFile.opens("transactionprocess@groupreinsurance");

	// An existing row for date grants access at once, which lets an already recorded month be
	// rerun.
	if(process.equal(date)){
		access = true;
	}
 	else if(process.last()){
 		// allowed only for the month following a submitted one
 		System.out.println("==> lastMonth = "+process.get("yyyymm"));
 		// For a last yyyymm of 202401, the string 20240101 goes through toBE, nextMonth and toAD,
 		// and its first six characters (202402 for a one-month step) must equal date.
 		String nextMonth = DateInfo.toAD(DateInfo.nextMonth(DateInfo.toBE(process.get("yyyymm")+"01"))).substring(0,6);
 		if(process.get("submission").equals("1")&&nextMonth.equals(date))access=true;
 	}

  	// A denied month stops here, before any file is built or any row is inserted.
  	if(!access)throw new Exception("Don't Create File!!");



/******build **********/

	buildTrans("endorsetrans"+date+"@groupreinsurance",vStatus);

	buildTrans("transaction"+date+"@groupreinsurance",vStatus);

	buildTrans("nbrn"+date+"@groupreinsurance",vStatus);

	buildTrans("claim"+date+"@groupreinsurance",vStatus);

	buildTrans("alter"+date+"@groupreinsurance",vStatus);

	System.out.println("vStatus size="+vStatus.size());
	insertprocess(date);

	return vStatus;

 }

 public void insertprocess(String date)throws Exception{
 	System.out.println("************* insertprocess *************");

	String filename = "transactionprocess@groupreinsurance";

	Mrecord mTemp = (Mrecord)CFile.opens(filename);

	// Only a missing month is inserted, so reruns leave one row per month.
	if(!mTemp.equal(date)){
		System.out.println("===> insert process="+date);
		mTemp.set('0');
		mTemp.set("yyyymm",date);
		mTemp.insert();

	}
	mTemp.close();
 }


 /**
  * Appends exactly one {filename, status} pair per call: File Exist or Fail for a file already
  * present, and Success or Fail after building one. The outcome depends on canOpenShare.
  */
 public void buildTrans(String filename,Vector vStatus) throws Exception{

	System.out.println("************* buildTrans *************");

	if(CFile.isFileExist(filename)){

		boolean status = CFile.canOpenShare(filename);
		System.out.println("Exist : "+filename+" => open/read/write : "+status);

		if(status){
			System.out.println(filename+" "+"File Exist");
			vStatus.add(new String[]{filename,"File Exist"});
		}else {
			System.out.println(filename+" "+"Fail");
			vStatus.add(new String[]{filename,"Fail"});
		}

	}else {
		CFile.build(filename);
		boolean status = CFile.canOpenShare(filename);
		System.out.println("build : "+filename+" => open/read/write : "+status);
		if(status){
			System.out.println(filename+" "+"Success");
			vStatus.add(new String[]{filename,"Success"});
		}else {
			System.out.println(filename+" "+"Fail");
			vStatus.add(new String[]{filename,"Fail"});

		}
	}

 }






}
