/*
 * Builds a one-record letter temp file for the application behind a policy number, returning the
 * underwriter's id and the temp file's layout. result unpacks the parameters, calls openFile, then
 * searchData, then closeFile; openFile has to run first because getEmployeeName reads through the
 * employee DAO it creates. searchData finds the nbapplication record for the policy number, opens
 * the application DAO for that record's yymm and reads the application by its number. It then
 * fills the letter fields from the application, the caller's arguments, the employee name and a
 * star tag built from the inform date that getInformDate finds in the job records.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.EmployeeBean;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.Letter;
import utility.underwrite.ProcessID;

public class SearchApplicationByPolicyNo extends MrteUsr{
	/**
	 * app is created in searchData for the yymm of the found nbapplication record; emp is created
	 * in openFile and used by getEmployeeName.
	 */
	DAOInterface app,job,emp;
	/**
	 * Constructor for SearchApplicationByPolicyNo.
	 */
	public SearchApplicationByPolicyNo() {
		super();
	}
	
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 0);
	}

	public Object result(Object param) throws Exception{
		// Expected layout: [0] the policy number, [1] the value written as letterNo, [2] the name
		// written as referenceName, [3] an array with at least two address lines.
		Object o[] = (Object[])param;
		String policyNo = (String)o[0];
		String transDate = (String)o[1];
		String underName = (String)o[2];
		String address[] = (String[])o[3];
		
		openFile();
		Vector v = searchData(policyNo,transDate,underName,address);
		closeFile();
		return v;
	}

	public void openFile() throws Exception{
		emp = new EmployeeDAO(user);
	}

	public void closeFile() throws Exception{
		//nothing
	}

	public Vector searchData(String policyNo,String transDate,String underName,String address[]) throws Exception{
		Vector v = new Vector();
		String userName="";
		// fdn and fdl are parallel arrays, each width at the same index as its field name, e.g.
		// letterNo is 6 wide and address1 is 150; both are returned so the caller can read the
		// temp file.
		String fdn[] = {"letterNo",
						"referenceNo",
						"sendToInsuredDate",
						"letterType",
						"referenceName",
						"underwriter",
						"address1",
						"address2",
						"forAr",
						"bookNo",
						"printCounter",
						"star",
						"refuseID",
						"preName",
						"firstName",
						"lastName"};
		int fdl[] = {6,9,8,2,100,60,150,150,20,6,1,2,7,30,30,30};

		TempMasicFile tp = new TempMasicFile("rptcunw",fdn,fdl);
		//temp file
		tp.keyField(false,false,new String[]{"letterNo"});
		// The temp file is keyed on letterNo alone, and at most one record is inserted per search.
		tp.buildTemp();
		
		//in --> policyNo
		// *** for search applicationNo becareful ***
		CbranchCenter cbc = new CbranchCenter();
		// find policyNo in nbapplication
		Record r = cbc.getNbapplicationRecordByTempPolicyNo(user,policyNo);
		// When no nbapplication record or no application is found, nothing is inserted and
		// userName stays "", but the vector still gets both entries, the second describing an
		// empty temp file.
		if (r!=null){
			NbapplicationBean nb = NbapplicationRecord.getNbapplicationBean(r);
			app = new ApplnYYMMDAO(user,nb.getYymm());
			
			PrimaryKey p = new PrimaryKey();
			p.addKey("applicationNo", nb.getApplicationNo());
			ApplnYYMMBean ab =(ApplnYYMMBean)app.equal(p);
			if (ab!=null){
				// underwriter holds the employee id
				userName = ab.getUnderwriter();
				String empName = getEmployeeName(userName);
				System.out.println("empID "+userName+", empName "+empName);
				
				tp.set("letterNo", transDate);
				tp.set("referenceNo",ab.getApplicationNo());
				tp.set("sendToInsuredDate",ab.getEffectiveDate());
				tp.set("letterType","01");
				tp.set("referenceName", underName);
				tp.set("underwriter",empName);
				tp.set("address1",address[0]);
				tp.set("address2",address[1]);
				tp.set("forAr","");
				tp.set("bookNo","");
				tp.set("printCounter","N");
				// The inform date is "00000000" unless a confirmation-note job exists for this
				// application.
				tp.set("star",Letter.getStarTag(ab.getPayDate(),ab.getSysDate(),getInformDate(nb.getYymm(),ab.getApplicationNo())));
				tp.set("refuseID","");
				tp.set("preName",ab.getPreName());
				tp.set("firstName",ab.getFirstName());
				tp.set("lastName",ab.getLastName());
				
				tp.insert();
			}
		}
		System.out.println("tmp size : "+tp.fileSize());							
		// Element 0 is the underwriter id ("" if not found); element 1 is {temp file name, field
		// names, field widths}.
		v.add(userName);
		v.add(new Object[]{tp.name(),fdn,fdl});

		return v;
	}
	
	/**
	 * Returns "firstName lastName" for the employee number, or "" when the employee file has no
	 * match.
	 */
	private String getEmployeeName(String empId) throws Exception{
		PrimaryKey p = new PrimaryKey();
		p.addKey("employeeNo", empId);
		EmployeeBean eb = (EmployeeBean)emp.equal(p);
		if (eb!=null){
			return eb.getFirstName()+" "+eb.getLastName();
		}
		return "";
	}

	private String getInformDate(String yymm,String applicationNo) throws Exception{
		System.out.println("FIND "+yymm+", "+applicationNo);
		
		XTempList x = new SelectJobYYMMCunderwrite().selectByApplicationNo(yymm,applicationNo);
		System.out.println("out size : "+x.recordSize());
		
		//if not found --> return default time(00000000)
		String informDate = "00000000";
		if((x == null) || (x.recordSize()==0)){
			//nothing					
		}else{
			boolean ehas =x.first();
			while (ehas){
				if (x.get("processNo").equals(ProcessID.CONFIRMATION_NOTE)){
					informDate = x.get("sendDate");
				}
				ehas = x.next();
			}
		}
		System.out.println("**INFORM DATE "+informDate);
		return informDate;
	}

	/*********************
	 * test compile	 *
	 *       			 *
	 *********************/		
	 public static void main(String[] args) {
		try {
		        System.out.println ("===="+">>"+"start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		        System.out.println ("--------- Test SearchApplicationByPolicyNo ---------");

		        Vector v = (Vector)new SearchApplicationByPolicyNo().result(new Object[]{"AW022063","XXXXXX","TEST",new String[]{"123","456"}});
		        if (v.size()==0){
		        		return;
		        }
		        Object o[] = (Object[])v.get(1);
					
		        String filename=(String) o[0];
				String tfield[] = (String[])o[1];
				int tlen[] = (int[])o[2];
				
				System.out.println("**TEST Search v size "+v.size());
				
				System.out.println("empID "+(String)v.get(0));
				System.out.println("filename "+filename+", tfield "+tfield.length+", tlen "+tlen.length);
				System.out.println("===="+">>"+"end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		 }catch (Exception e){
		 	e.printStackTrace();
		 }
	}
}
