/*
 * Produces PDF reports of restructured underwriting jobs for each employee. For each fixed section
 * the employee file is scanned, and each employee whose reserve is P, S or B gets a receive report
 * and a send report for each of four job types. Receive covers jobs where the employee is the new
 * underwriter, and send covers jobs where they are the old one. Matching restructure rows are
 * resolved to insured names, collected in a sorted TempFile and rendered through ReportView into
 * report/<section>/<employee>_<type>_<Receive|Send>.pdf. openFiles must run before any section is
 * processed.
 */
package rte.bl.underwrite.restructure;

import java.io.File;
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.pdf.Mpdf;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.ApplnFile;
import utility.underwrite.UNW;

public class CreateReport {
	/*--------------------------------------------------*/
	public static final int OUT = 1;
	public static final int IN = 2;

	ApplnFile appfile;
	STR saleStr;
	Mrecord fEmp;
	Mrecord fEmpDet;
	Mrecord fRes;
	Mrecord fMastO, fMastI, fMastW, fMastU, fName;
	/*--------------------------------------------------*/
	public static void main(String[] args) {
		try {
			System.out.println("STARTing ");
			System.out.println("STARTing 1");
			new CreateReport();
			System.out.println("STARTing 2");
			// The exit code is 0 after all sections finish and 1 if any exception escapes.
			System.exit(0);
		}
		catch (Exception e) { e.printStackTrace(); System.exit(1);}
	} 
	/*--------------------------------------------------*/
	String[] usection = {"1111","1112","1113","1114","1121","1122","1710"};
	String[] jobType = {"J","P","C","S"};
	private CreateReport() throws Exception {
		openFiles();
		System.out.println("Create ");
		for(int i=0; i<usection.length; i++) {
			System.out.println("Section - "+usection[i]);
			eachSection(usection[i]);
		}
	}
	/*--------------------------------------------------*/
	private void eachSection(String section) throws Exception {
		File sect_dir = new File("report/"+section);
		if(!sect_dir.exists()) sect_dir.mkdirs();
		
		Record rEmp = null;
		boolean foundEmp = fEmp.equalGreat(section);
		// equalGreat positions at the first employee at or after the section, and the loop stops
		// once the section field changes.
		while(foundEmp && fEmp.get("section").compareTo(section)==0) {
			String employeeNo = fEmp.get("employeeNo");
			if(fEmp.get("reserve").compareTo("P")==0 || fEmp.get("reserve").compareTo("S")==0 ||fEmp.get("reserve").compareTo("B")==0){
				for(int j=0; j<jobType.length; j++) {
				// Each call gets a fresh copy, so every report holds its own employee record.
				rEmp = fEmp.copy();
				eachEmployee(sect_dir,rEmp,jobType[j],IN);
				rEmp = fEmp.copy();
				eachEmployee(sect_dir,rEmp,jobType[j],OUT);
			}
			}
			foundEmp = fEmp.next();
		}
	}
	/*--------------------------------------------------*/
	private void eachEmployee(File sect_dir,Record rEmp,String type,int which_flag) throws Exception {
		String empno = rEmp.get("employeeNo");
		// field selects the employee's own side of the transfer, and other selects the counterpart
		// shown in the underwriter column.
		String field = which_flag==IN?"newUnderwriter":"oldUnderwriter";
		String other = which_flag==IN?"oldUnderwriter":"newUnderwriter";
		String job_type = type;
		String key = job_type+empno;
		
		Mrecord fRes = this.fRes;
		// The index is restarted on every call because IN and OUT calls alternate between index 2
		// and index 1.
		fRes.start(which_flag);
		
		TempFile temp_fle = createTempFile(which_flag);
		boolean found = fRes.equal(key);
		while(found && (fRes.get("jobType")+fRes.get(field)).compareTo(key)==0) {
			
			// Rows with a non-blank oldUnderwriteClass are left out of every report.
			if(fRes.get("oldUnderwriteClass").trim().length()>0) {
				found = fRes.next();
				continue;
			}
			
			// Sale jobs take the insured name from the policy master and person files; other job
			// types read the application record for the row's yymm.
			if(type.compareTo("S")==0) { // sale
				Record rEmpDet = getEmpRec(fRes.get(other));
				Record rName = getMasterName(fRes.get("applicationNo").trim());
				insertPostTemp(which_flag,temp_fle,fRes.copy(),rName,rEmpDet);
			}
			else {
				Record rAppln = getAppRec(fRes.get("yymm"),fRes.get("applicationNo")); 
				Record rEmpDet = getEmpRec(fRes.get(other));
				
				insertPreTemp(which_flag,temp_fle,fRes.copy(),rAppln,rEmpDet);
				 
			}
			found = fRes.next();
		}
		// create report
		if(temp_fle.fileSize()==0) return;

		ReportView rview = new ReportView(job_type,which_flag,rEmp,temp_fle);
		File file = new File(sect_dir,empno+"_"+job_type+"_"+getFileTag(which_flag)+".pdf");
		FileOutputStream fos = new FileOutputStream(file);
		Mpdf mpdf = new Mpdf(fos);
		// Renders every page, from 0 to getPageCount()-1.
		mpdf.render(rview,0,rview.getPageCount()-1);
	}
	/*--------------------------------------------------*/
	private String getFileTag(int sendrec_flag) {
		String fileTag = "Send";
		if(sendrec_flag == CreateReport.IN) fileTag = "Receive";
		return fileTag;
	}
	/*--------------------------------------------------*/
	private Record getMasterName(String applno) throws Exception {
		String key = null;
		// The masters are tried in the order ordmast, indmast, whlmast, universallife, and the
		// first match supplies nameID. No match throws, which ends the whole run through main; a
		// missing name record returns null.
		if(fMastO.equal(applno)) key = fMastO.get("nameID");
		else if(fMastI.equal(applno)) key = fMastI.get("nameID");
		else if(fMastW.equal(applno)) key = fMastW.get("nameID");
		else if(fMastU.equal(applno)) key = fMastU.get("nameID");
		else {
			throw new Exception("master not found");
		}
		
		if(fName.equal(key)) return fName.copy();
		return null;
	}
	/*--------------------------------------------------*/
	private void insertPostTemp(int sendrec_flag,TempFile temp_fle,Record rec,Record rName,Record rEmp) {
		temp_fle.newRecord();
		// When the counterpart is not in the employee file, a fixed text stands in for the name.
		if(rEmp==null) temp_fle.set("underwriter",M.stou("\u00e4\u00c1\u00e8\u00c3\u00d0\u00ba\u00d8"));
		else temp_fle.set("underwriter",rEmp.get("firstName").trim()+" "+rEmp.get("lastName").trim());
		temp_fle.set("applicationNo",rec.get("applicationNo"));
		temp_fle.set("insuredName",UNW.getFullName(rName));
		// Only send reports carry job status and last process date, which matches the wider OUT
		// layout.
		if(sendrec_flag==OUT) {
			temp_fle.set("jobStatus",rec.get("jobStatus"));
			temp_fle.set("lastProcessDate",rec.get("lastProcessDate"));
		}
		
		temp_fle.add();
	}
	/*--------------------------------------------------*/
	private void insertPreTemp(int sendrec_flag,TempFile temp_fle,Record rec,Record rAppln,Record rEmp) {
		// Rows whose application cannot be found are printed to the console and skipped.
		if(rAppln==null) {
			System.out.println("no app "+rec.get("yymm")+" "+rec.get("applicationNo"));
			return;
		}
		
		temp_fle.newRecord();
		if(rEmp==null) temp_fle.set("underwriter",M.stou("\u00e4\u00c1\u00e8\u00c3\u00d0\u00ba\u00d8"));
		else temp_fle.set("underwriter",rEmp.get("firstName").trim()+" "+rEmp.get("lastName").trim());
		temp_fle.set("applicationNo",rAppln.get("applicationNo"));
		temp_fle.set("insuredName",UNW.getFullName(rAppln));
		if(sendrec_flag==OUT) {
			temp_fle.set("jobStatus",rec.get("jobStatus"));
			temp_fle.set("lastProcessDate",rec.get("lastProcessDate"));
		}
		
		temp_fle.add();
	}
	/*--------------------------------------------------*/
	private Record getAppRec(String yymm,String applno) throws Exception {
		// ApplnFile picks the application file from yymm.
		Mrecord appfle = appfile.getFile(yymm);
		if(appfle.equal(applno)) return appfle.copy();
		return null;
	}
	/*--------------------------------------------------*/
	private Record getEmpRec(String empno) {
		if(fEmpDet.equal(empno)) return fEmpDet.copy();
		return null;
	}
	/*--------------------------------------------------*/
	private TempFile createTempFile(int sendrecs_flag) {
		String[] key;
		String[] field = getTempField(sendrecs_flag);
		key  = getTempKey(sendrecs_flag);
		int[] leng = getTempLen(sendrecs_flag);
		
		// Field names and lengths line up by position. The key sorts rows by underwriter, then
		// (for OUT only) by status and date, then by application number.
		TempFile temp_fle = new TempFile(field,leng);
		temp_fle.setNoOfKey(1);
		temp_fle.setKey(0,key);
		return temp_fle;
	}
	/*--------------------------------------------------*/
	private int[] getTempLen(int sendrecs_flag) {
		if(sendrecs_flag==IN) return new int[] {60,9,90};
										  		
		// These are the widths for underwriter, jobStatus, lastProcessDate, applicationNo and
		// insuredName.
		return new int[] {60,2,8,9,90};
	}
	/*--------------------------------------------------*/
	private String[] getTempField(int sendrecs_flag) {
		if(sendrecs_flag==IN) return new String[] {"underwriter","applicationNo","insuredName"};
		return new String[] {"underwriter","jobStatus","lastProcessDate","applicationNo","insuredName"};
	}
	/*--------------------------------------------------*/
	private String[] getTempKey(int sendrecs_flag) {
		if(sendrecs_flag==IN) return new String[] {"underwriter","applicationNo"};
		return new String[] {"underwriter","jobStatus","lastProcessDate","applicationNo"};
	}
	/*--------------------------------------------------*/
	private void openFiles() throws Exception {
		fEmp = CFile.opens("cunderwrite","employee");
		fRes = CFile.opens("cunderwrite","restructure");
		// This is a second handle on the employee file, so getEmpRec lookups do not move fEmp,
		// which eachSection is iterating.
		fEmpDet = CFile.opens("cunderwrite","employee");
		fName = CFile.opens("mstperson","name");
		
		fMastO =  CFile.opens("mstpolicy","ordmast");
		fMastI =  CFile.opens("mstpolicy","indmast");
		fMastW =  CFile.opens("mstpolicy","whlmast");
		fMastU =  CFile.opens("universal","universallife");
		
		fEmp.start(1);	// start at section
		appfile = new ApplnFile();
	}
	/*--------------------------------------------------*/
}
