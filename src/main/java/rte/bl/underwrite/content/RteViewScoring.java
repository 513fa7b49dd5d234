/*
 * Builds report rows for post-underwriting records with a given post status date, joining each one
 * with policy master data, the monthly policy scoring table and the employee table. result takes
 * YYYYMM and the date, opens the two DAOs and runs the search. It turns each found row into a bean
 * through getRecord and keeps only records with job number 11. Each kept record becomes a
 * nine-element String array appended to the resultRows field, which is also the return value. main
 * is a fixed-argument run that prints every row.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.PolicyscoringYYYYMMBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.mstpolicy.FirstissueBean;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.OrdmastBean;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.PolicyscoringYYYYMMDAO;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteViewScoring extends MrteUsr {
	/**
	 * Expects a String array of two elements: YYYYMM and the post status date.
	 *
	 * @param param
	 * @return boolean
	 */
	public boolean paramOK(Object param) {
	    // Only the shape is checked here; p[0] is later used as the month suffix of the scoring
	    // table and p[1] as the post status date searched.
	    return CheckParam.checkStringArray(param,2);
	}

	/**
	 * Rows accumulate in this field and result never clears it, so a second call on the same
	 * instance also returns the rows of earlier calls.
	 */
	Vector resultRows = new Vector();

	/**
	 * Holds the current record's policy number, which the master, first-issue and scoring lookups
	 * later in the same loop pass all read.
	 */
	String policyNo = "";
	String branch  = "";
	String receiveDate = "";
	String name = "";

	/**
	 * Both DAOs are recreated at the start of each result call from this.user; poScoringDAO is
	 * bound to the table of the requested month.
	 */
	DAOInterface poScoringDAO;
	DAOInterface empDAO;
	
	@Override
	public Object result(Object param) throws Exception{
		System.out.println("========= RteViewScoring =========");
		// Row layout: [0] post status date, [1] YYYYMM, [2] insured name, [3] branch, [4] policy
		// number, [5] score, [6] employee name, [7] employee number, [8] post status.
		String p[] = (String[]) param;
		String YYYYMM = p[0];
		String tDate = p[1];
		System.out.println(" YYYYMM : "+ YYYYMM);
		System.out.println(" Date : " + tDate);
		// count is the number of rows added; sum1 counts policies found in the scoring table and
		// sum2 those not found, and both are only printed.
		int count = 0;
		int sum1 = 0;
		int sum2 = 0;
		
		//connect DB
		poScoringDAO = new PolicyscoringYYYYMMDAO(this.user,YYYYMM);
		empDAO = new EmployeeDAO(this.user);
		
		//select PostunderwrtCunderwrite
		XTempList results = new SelectPostunderwrtCunderwrite().searchByPostStatusDate(tDate);
		
		if(results.recordSize() != 0)
		for (boolean b = results.first(); b; b = results.next()) {
			// getRecord fills a fresh record from the cursor's current row, and the bean is then
			// read back from that record.
			PostunderwrtBean postUnwBean = PostunderwrtRecord
			    .getPostunderwrtBean(
			      getRecord(
			        PostunderwrtRecord.getRecord(
			          PostunderwrtBean.newInstance()),
			        results));
			         		
			// Records with any other job number add no row.
			if(postUnwBean.getJobNo().compareTo("11") == 0){//job 11 เข้าเงื่อนไข
				String str[]=new String[9];
				
				str[0] = postUnwBean.getPostStatusDate();//วันที่ผ่านงาน
				str[1] = YYYYMM;
				this.policyNo = postUnwBean.getPolicyNo();
				String type = postUnwBean.getTypeOfPolicy();
				str[2] = postUnwBean.getFirstName()+"    "+postUnwBean.getLastName();
			
				System.out.println("Type : "+type);
			
				String empID = postUnwBean.getEmployeeID();//employee id
				System.out.println("employeeID : "+empID);//empId
			
				PolicyData policyData = new PolicyData();
				
				// For type O, str[3] is the main branch derived through URTE from branch, plan
				// code and first-issue policy date. A missing first-issue record makes continue
				// drop the whole record, so no row is added and count does not change.
				if(type.compareTo("O") == 0){				
					OrdmastBean ordBean = policyData.getOrdmastByPolicyNo(
				          this.user,
				          policyNo);
					if(ordBean != null){
						this.branch = ordBean.getBranch();
						String planCode = ordBean.getPlanCode();
				
						FirstissueBean firstBean = policyData.getFirstissueByPolicyNo(
				            this.user,
				            policyNo);
						if(firstBean == null) continue;
						String issDate = firstBean.getPolicyDate();			
				
						String regionCode = URTE.getRegionCode(this.branch, planCode, issDate);
						String mBranch = URTE.getMainBranch(regionCode);
						str[3] = mBranch;
					}
				}	
				if(type.compareTo("I") == 0){
					IndmastBean indBean = policyData.getIndmastByPolicyNo(
				          this.user,
				          policyNo);
					if(indBean != null){
						this.branch = indBean.getBranch();
						str[3] = this.branch;				
					}			
				}				
				//policyscoring YYYYMM
				{
					PrimaryKey key = new PrimaryKey();
					key.addKey("policyNo", this.policyNo);  
					// A miss in the month's scoring table still yields a row, with score "00" and
					// str[4] taken from the post-underwriting record.
					PolicyscoringYYYYMMBean poBean = (PolicyscoringYYYYMMBean)this.poScoringDAO.equal(key);
						
					if(poBean != null){
						System.out.println("******************** poScoring ***********************");
						str[4] = poBean.getPolicyNo();
						System.out.println("str[4] >>> PolicyNo : "+str[4]);
						str[5] = poBean.getScore();
						sum1++;
						System.out.println("Sum1 >>>>>>>>>  "+sum1);
					}else{
						
						System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++");
						str[4] = policyNo;
						System.out.println("str[4] >>> PolicyNo : "+str[4]);
						str[5] = "00";
						sum2 ++;
						System.out.println("Sum2 <<<<<<<<<< : "+sum2);								
					}
				}
				{
					PrimaryKey key = new PrimaryKey();					
					key.addKey("employeeNo",empID);
					
					// An unknown employee ID leaves name and number as empty strings rather than
					// null.
					EmployeeBean empBean = (EmployeeBean)this.empDAO.equal(key);
					if(empBean != null){
						String name = empBean.getFirstName()+"   "+empBean.getLastName();
						String empNo = empBean.getEmployeeNo();
						
						str[6] = name;
						str[7] = empNo;
					}else{
						str[6] = "";
						str[7] = "";
					}				
				}
				System.out.println("-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-");
				str[8] = postUnwBean.getPostStatus();
					
				count++;
				resultRows.add(str);					
			}//end job 11
		}
		System.out.println("Total : " + count);
		
		return resultRows;
	}
	
	/**
	 * Copies each default field of the cursor's current row into record by name and returns that
	 * same record object, so the cursor must be on a valid row when this is called.
	 */
	Record getRecord(Record record, XTempList results) {
		ArrayList v = (ArrayList) results.getDefaultFields();
		for (int i = 0; i < v.size(); i++) {
			String fieldName = (String) v.get(i);
			record.set(fieldName, results.get(fieldName));
		}
		return record;
	}
	public static void main(String[] args){
		try{
			System.out.println("====>>start date " + DateInfo.sysDate()+ " time " + DateInfo.sysTime(6));
			System.out.println("--------- Test RteViewScoring ---------");
			RteViewScoring t = new RteViewScoring();
			
			// Fixed arguments for a manual run; any exception is reported only by printing its
			// message.
			String YYYYMM = "255901";
			String tDate = "25601014";			
			
			Vector v = (Vector) t.result(new String[]{ YYYYMM,tDate});
			System.out.println("****v "+v.size());
			
			for(int i=0;i<v.size();i++){
				String j[] = (String[])v.get(i);
				for(int k=0;k<j.length;k++){
					System.out.println("j "+k+" = "+j[k]);
				}
			}
			
			System.out.println("====>>end date " + DateInfo.sysDate()
						+ " time " + DateInfo.sysTime(6));
		}
		catch(Exception e){
			System.out.println("e = " + e.getMessage());
		}
	}
}
