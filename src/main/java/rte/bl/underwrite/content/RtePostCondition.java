/*
 * Selects policies from a month's daily records against a set of numbered underwriting conditions,
 * lists underwriters with their case quotas, stores those quotas, and assigns the selected
 * policies to underwriters. The first character of the parameter Vector's first element chooses
 * the operation. searchCondition walks the daily records, loads the shared dyBean, ordBean and
 * region fields for each one, asks checkCondition for the first matching condition code and
 * inserts a jobcondition row for the month. The condition checks read those shared fields rather
 * than taking parameters, so they only work right after the caller has loaded them for the current
 * record. updatePrintInJob later reads the stored quotas and jobcondition rows, moves the quotas
 * to status "2", stamps work dates, and through updatePostUnderwrt and insertJobPost splits the
 * policies among underwriters in list order.
 */
package rte.bl.underwrite.content;

import common.datarequest.AddressData;

import insure.PlanType;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cbranch.underwrite.NbpayerBean;
import layout.bean.cbranch.underwrite.NbpayerRecord;
import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.JobconditionYYYYMMBean;
import layout.bean.cunderwrite.JobconditionYYYYMMRecord;
import layout.bean.cunderwrite.JobconditionseqBean;
import layout.bean.cunderwrite.JobconditionseqRecord;
import layout.bean.cunderwrite.JobdistributionBean;
import layout.bean.cunderwrite.JobdistributionRecord;
import layout.bean.cunderwrite.PostprovinceRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;
import layout.bean.mstperson.AddressBean;
import layout.bean.mstperson.BeneficiaryBean;
import layout.bean.mstperson.BeneficiaryRecord;
import layout.bean.mstperson.CompensateidBean;
import layout.bean.mstperson.CompensateidRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstperson.PersonRecord;
import layout.bean.mstpolicy.FirstissueBean;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.master.Rordmast;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.DBFactory;
import rte.bl.dataaccess.cunderwrite.JobconditionYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.JobconditionseqDAO;
import rte.bl.dataaccess.cunderwrite.JobdistributionDAO;
import rte.bl.dataaccess.cunderwrite.PostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobconditionYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobconditionseqCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobdistributionCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbpayerCbranch;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.log.LogFile;
import utility.support.Branch;
import utility.support.CClass;
import utility.support.CText;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

/**
 * Runs under MrteUsr, whose result method is the entry point; the user value passed to every DAO,
 * PolicyData and CunderwriteCenter call comes from there.
 */
public class RtePostCondition extends MrteUsr{
	Mrecord        dy;
	
	Mrecord        ord;
	Mrecord        ind;	Mrecord        adr;	Mrecord        ade;
	Mrecord        pc;
	Mrecord        ps;
	Mrecord 	   nm;
	Mrecord        tbn;
	Mrecord        amr;
	Mrecord        pvn;
	Mrecord		   nba;
	Mrecord        nbp;
	Mrecord		   bef;
	Mrecord		   jc;
	Mrecord		   pp;
	Mrecord   		uwj;
	
	/**
	 * Passed as the policy type to every selectBeneficiaryByPolicyNo call; both search loops set
	 * it back to "O" for each daily record.
	 */
	String policyType = "O";
	/**
	 * Region of the current record's contact province, filled by searchCondition just before
	 * checkCondition runs. It stays empty when the address, tambon, amphur or postprovince lookup
	 * finds nothing, and every check that guards on an empty region then returns false.
	 */
	String region = "";
	
	/**
	 * Created by setTempFile with firstName as its single key, filled by searchConditionOld and
	 * read back by setFile, so setTempFile must run before the other two.
	 */
	TempFile tmp;
	/**
	 * Filled by setProvinceInFile from province.csv, keyed on the two-character id.
	 */
	TempFile tp;
	
	/**
	 * Set by updatePostUnderwrt and used by insertJobPost, so insertJobPost only works after
	 * updatePostUnderwrt has created it.
	 */
	DAOInterface uwjDAO;
		
	/**
	 * Daily record under test; searchCondition and searchConditionOld overwrite it for each
	 * record, and the condition checks and searchMasterByIDNo read it.
	 */
	DailyYYYYMMBean     dyBean;
	/**
	 * Ordmast record of the policy in dyBean, loaded by the search loops and read by every
	 * condition check for sum, occupation, name and address ids.
	 */
	OrdmastBean         ordBean;
	
	public boolean paramOK(Object param) {
		// Accepts only a Vector, which result then casts without another check.
		if(param instanceof Vector) return true;
		else                        return false;
	}
	
	public static void main(String args[]){
		// Manual run that sends log and error output to files in the current user's home directory
		// and then runs mode 9 for one fixed month.
		try{			
			LogFile.setOutputTo("/home/"+M.userName()+"/test_searchConditionOld.log",false);
			LogFile.setErrorTo("/home/"+M.userName()+"/test_searchConditionOld.err",false);
			Vector params = new Vector();								
			params.add("9");																	
			params.add("256004");							
			RtePostCondition p = new RtePostCondition();
			p.result(params);	
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
	}
	
	/**
	 * Dispatches on the first character of element 0, with element 1 as the month in yyyymm form,
	 * except in mode 5, where element 1 is a work date. Mode 3 also needs a Vector at element 2,
	 * and mode 6 needs a work-date string at element 2. Only modes 2, 4 and 5 put anything in the
	 * returned Vector. The other modes return it empty, and an unrecognised mode does nothing and
	 * returns it empty.
	 */
	@Override
	public Object result(Object param) throws Exception{
		Vector vc = new Vector();
		
		Vector vparam = (Vector) param;		
		System.out.println(">>>>>");
		String type = (String)vparam.get(0);
		String yyyymm = (String)vparam.get(1);
		System.out.println(">>>>>");
		if(type.charAt(0) == '1'){
			//searchCondition
			searchCondition(yyyymm);
		}else if(type.charAt(0) == '2'){
			//searchEmployee
			vc = searchEmployee(yyyymm);
		}else if(type.charAt(0) == '3'){
			//saveJobDistribution
			saveJobDistribution((Vector)vparam.get(2),yyyymm);
		}else if(type.charAt(0) == '4'){
			//updateJobCondition
			vc = updatePrintInJob(yyyymm,"0");
		}else if(type.charAt(0) == '5'){
			//updateJobCondition
			vc = updatePrintInJob(yyyymm,"2");
		}else if(type.charAt(0) == '6'){
			updateOldJobCondition(yyyymm,(String)vparam.get(2));
		}else if(type.charAt(0) == '9'){
			//searchCondition From Old Condition
			searchConditionOld(yyyymm);
		}
		
		return vc;
	}
	
	public void updateOldJobCondition(String yyyymm,String workDate)throws Exception{
		// Appends one jobconditionseq row per jobcondition row of the month, all with the given
		// work date. The id number comes from the policy's daily record, or stays at the default
		// set for each pass when no daily record exists.
		System.out.println("yyyymm : "+yyyymm+" workDate : "+workDate);
		// The month name and year are only used in the exception text when the month's
		// jobcondition table does not exist.
		String yyyymmTh = M.getmonth(M.ctoi(yyyymm.substring(4)));
		String year     = yyyymm.substring(0,4);		
		
		String idNo = "";
		
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		
		if(!DBFactory.isExist("jobcondition"+yyyymm,"cunderwrite"))
			throw new Exception("ยังไม่มีการกำหนดโควตาผู้พิจารณา ผลงานเดือน "+yyyymmTh+" ปี "+year);		
		
			SelectJobconditionYYYYMMCunderwrite selectJobconditionYYYYMMCunderwrite = new SelectJobconditionYYYYMMCunderwrite();
			
			XTempList xJobcondition = selectJobconditionYYYYMMCunderwrite.selectAllSortbyFirstname(yyyymm);			
				
				if(xJobcondition.recordSize() != 0){
					boolean chk = xJobcondition.first();
					while(chk){
					// Reset on every pass so a policy without a daily record does not take the
					// previous policy's id number.
					idNo = "0000000000000";
					Record cRecord = getRecord(JobconditionYYYYMMRecord.getRecord( JobconditionYYYYMMBean.newInstance() ), xJobcondition);
					JobconditionYYYYMMBean cBean      = JobconditionYYYYMMRecord.getJobconditionYYYYMMBean(cRecord);			
					JobconditionYYYYMMBean cBean_new  = JobconditionYYYYMMRecord.getJobconditionYYYYMMBean(cRecord);
					
					
					Record rDaily = cunCenter.getDailyYYYYMMRecordByPolicyNo(user, yyyymm, cBean.getPolicyNo());
					if(rDaily != null){
						dyBean = DailyYYYYMMRecord.getDailyYYYYMMBean(rDaily);
						idNo = dyBean.getIdNo();
					}
					
					cBean_new.setWorkDate(workDate);
					System.out.println("updateOldJobCondition insert policyNo "+cBean.getPolicyNo());
					System.out.println("idNo : "+idNo+" policyNo : "+cBean.getPolicyNo());
					// Each call adds a new sequence row, so running this twice for the same month
					// gives every id number a second row.
					saveJobConditionSeq(idNo,yyyymm,workDate);
					
					chk = xJobcondition.next();
					}					
				}
		
	}
	
	public Vector updatePrintInJob(String param,String type)throws Exception{
		// With type "2" the parameter is a work date. The first jobconditionseq row for that date
		// supplies the month, and the call fails when there is none; otherwise the parameter is
		// the month itself. The call moves every quota row of the month to status "2" and builds a
		// 21-field array for each jobcondition row. Rows still holding the stored "00000000" work
		// date get today's date and a sequence row. When the last quota status read was not yet
		// "2", it writes postunderwrt rows. It returns the month, the work date, the employee list
		// and the condition list, in that order.
		String yyyymm    = param;
		String workdate  = "00000000";
		if(type.charAt(0) == '2'){
			workdate = param;
			
			SelectJobconditionseqCunderwrite selectJobconditionseqCunderwrite = new SelectJobconditionseqCunderwrite();
			XTempList xJobconditionseq = selectJobconditionseqCunderwrite.selectByWorkDate(workdate);
			// The sequence rows are the only link from a work date back to its month, so an
			// unknown date stops the call here.
			if(!xJobconditionseq.first()) throw new Exception("ระบบไม่พบวันที่แจกงานที่ท่านระบุ");
			
			Record bJobconditionseq = getRecord(JobconditionseqRecord.getRecord( JobconditionseqBean.newInstance() ), xJobconditionseq);
			JobconditionseqBean bJobcondition = JobconditionseqRecord.getJobconditionseqBean(bJobconditionseq);
			
			yyyymm = bJobcondition.getYyyymm();
		}
		
		String yyyymmTh = M.getmonth(M.ctoi(yyyymm.substring(4)));
		String year     = yyyymm.substring(0,4);
		String status   = "0";
		
		Vector vc           = new Vector();
		Vector vcEmployee   = new Vector();
		Vector vcCondition  = new Vector();
		
		// Without the month's jobcondition table there is nothing to assign, so the call fails
		// with the Thai quota message.
		if(!DBFactory.isExist("jobcondition"+yyyymm,"cunderwrite"))
			throw new Exception("ยังไม่มีการกำหนดโควตาผู้พิจารณา ผลงานเดือน "+yyyymmTh+" ปี "+year);
		
		
		//Update jobdistribution
		SelectJobdistributionCunderwrite selectJobdistributionCunderwrite = new SelectJobdistributionCunderwrite();
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		
		// Every quota row of the month is read here, and status keeps the value of the last row
		// read, before its update; later steps branch on that value.
		XTempList xJobdistribution = selectJobdistributionCunderwrite.selectByYyyymm(yyyymm);		
			
			if(xJobdistribution.recordSize() != 0){
				boolean chk = xJobdistribution.first();
				while(chk){
					Record jRecord = getRecord(JobdistributionRecord.getRecord( JobdistributionBean.newInstance() ), xJobdistribution);
					JobdistributionBean jBean      = JobdistributionRecord.getJobdistributionBean(jRecord);			
					JobdistributionBean jBean_new  = JobdistributionRecord.getJobdistributionBean(jRecord);
					
					status = jBean.getStatus();
					// A row still at status "0" aborts the call with the quota message; rows read
					// before it have already been moved to "2".
					if(status.charAt(0) == '0'){
						throw new Exception("ยังไม่มีการกำหนดโควตาผู้พิจารณา ผลงานเดือน "+yyyymmTh+" ปี "+year);
					}
					
					// Each employee array is {employeeID, employeeName, totalCase};
					// updatePostUnderwrt reads index 0 as the id and index 2 as the quota.
					vcEmployee.add(new String[]{jBean.getEmployeeID(),jBean.getEmployeeName(),jBean.getTotalCase()});
					jBean_new.setStatus("2");
					
					System.out.println("update jobdistribution empID "+jBean.getEmployeeID());
					// The update is given the unchanged bean and the bean with status "2", one
					// after the other.
					cunCenter.updateJobdistribution(user, jBean, jBean_new);
					
					chk = xJobdistribution.next();
				}
			}
			
		
		// No quota rows at all for the month is also treated as a missing quota.
		if(vcEmployee.size() == 0)
			throw new Exception("ไม่พบการกำหนดโควตาผู้พิจารณา ผลงานเดือน "+yyyymmTh+" ปี "+year);
		
		
		//======== Update Job Condition ========
		PolicyData policyData = new PolicyData();
		SelectJobconditionYYYYMMCunderwrite selectJobconditionYYYYMMCunderwrite = new SelectJobconditionYYYYMMCunderwrite();
		SelectNbapplicationCbranch selectNbapplicationCbranch = new SelectNbapplicationCbranch();
		SelectNbpayerCbranch selectNbpayerCbranch = new SelectNbpayerCbranch();
		
		// The rows come from selectAllSortbyFirstname, and updatePostUnderwrt assigns them to
		// employees in the order they appear here.
		XTempList xJobcondition = selectJobconditionYYYYMMCunderwrite.selectAllSortbyFirstname(yyyymm);
			
			if(xJobcondition.recordSize() != 0){
				boolean chk = xJobcondition.first();
				while(chk){
					Record cRecord = getRecord(JobconditionYYYYMMRecord.getRecord( JobconditionYYYYMMBean.newInstance() ), xJobcondition);
					JobconditionYYYYMMBean cBean      = JobconditionYYYYMMRecord.getJobconditionYYYYMMBean(cRecord);			
					
					String preName = DMUtility.preNameFormat(cBean.getPreName());
					String fullName = preName + cBean.getFirstName().trim() + " "+ cBean.getLastName().trim();
					String occupationName = getOccupationName(cBean.getOccupationCode());
					// These defaults keep each array field non-null when the daily, ordmast, name
					// or person lookup below returns null.
					String planCode  = "";
					String effectiveDate = "00000000";
					String insuredAge    = "0";
					String sum           = "0";
					String idNo          = "0000000000000";
					String sex           = "";
					String lifePremium   = "0";
					String riderPremium  = "0";
					String branch        = "000";
					String policyStatus2 = "";
					String beneficiary   = "";
					String payRelation 	 = "ผู้เอาประกัน";
					
					// Branch, id number and premiums come from the daily record. riderPremium is
					// built from its accident, health and other premium fields.
					Record rDaily = cunCenter.getDailyYYYYMMRecordByPolicyNo(user, yyyymm, cBean.getPolicyNo());
					if(rDaily != null){
						dyBean = DailyYYYYMMRecord.getDailyYYYYMMBean(rDaily);
						branch       = dyBean.getBranch();
						idNo         = dyBean.getIdNo();
						lifePremium  = dyBean.getLifePremium();
						riderPremium = M.addnum(dyBean.getAccidentPremium(),M.addnum(dyBean.getHealthPremium(),dyBean.getOtherPremium()));
					}
					// Plan, dates, age, sum and second status come from ordmast; sex needs two
					// more lookups, ordmast name id to name to person.
					ordBean = policyData.getOrdmastByPolicyNo(user, cBean.getPolicyNo());
					if(ordBean != null){						
						planCode       = ordBean.getPlanCode();						
						effectiveDate  = ordBean.getEffectiveDate();
						insuredAge     = ordBean.getInsuredAge();
						sum            = ordBean.getSum();
						policyStatus2  = ordBean.getPolicyStatus2();
						
						NameBean nBean = policyData.getNameByNameID(user, ordBean.getNameID());
						if(nBean != null){
							PersonBean pBean = policyData.getPersonByPersonID(user, nBean.getPersonID());
							if(pBean != null)
								sex = pBean.getSex();
						}
						
					}					
					
					// Payer and beneficiary relationships are looked up only when the last quota
					// row already had status "2" before this call, as on a repeat call for the
					// same month or work date. On the first call both stay at their defaults.
					if(status.charAt(0) == '2'){
						// The payer relation comes from the first payer of the first nbapplication
						// found for the policy; if either is missing, the default set above is
						// kept.
						XTempList xNbapplication = selectNbapplicationCbranch.selectByPolicyNo(cBean.getPolicyNo());
						
						//หาความสัมพันธ์ผู้เอาประกัน - ผู้ชำระเบี้ย
							if(xNbapplication.first()){
								Record bnpa = getRecord(NbapplicationRecord.getRecord( NbapplicationBean.newInstance()), xNbapplication);
								NbapplicationBean nbapBean = NbapplicationRecord.getNbapplicationBean(bnpa);
								
								XTempList xNbPayer = selectNbpayerCbranch.selectByTempPolicyNo(nbapBean.getTempPolicyNo());
								if(xNbPayer.first()){
									Record rbPayer = getRecord(NbpayerRecord.getRecord( NbpayerBean.newInstance()), xNbPayer);
									NbpayerBean nbpayBean = NbpayerRecord.getNbpayerBean(rbPayer);
									payRelation = RelationshipCode.getRelationshipName(nbpayBean.getRelationshipCode());
								}
							}
							
							//หาความสัมพันธ์ที่ผู้เอาประกันใส่ไว้
							XTempList xBene = policyData.selectBeneficiaryByPolicyNo(policyType,cBean.getPolicyNo());	
							
							if(xBene.recordSize() != 0){
								boolean bene = xBene.first();
								while(bene){
									Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
									BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
									
									// Joins the relationship names of all beneficiaries with ", ",
									// with no separator before the first.
									if(beneficiary.trim().length() == 0)
										beneficiary = RelationshipCode.getRelationshipName(beneBean.getRelationshipCode());
									else
										beneficiary = beneficiary + ", "+RelationshipCode.getRelationshipName(beneBean.getRelationshipCode());
									
									bene = xBene.next();
								}
							}
						
					}
					
					// Index layout: 0 policyNo, 1 condition, 2 full name, 3 occupation, 4 plan, 5
					// status, 6 age, 7 sum, 8 life premium, 9 rider premium, 10 province, 11-13
					// name parts, 14 branch, 15 id number, 16 status2, 17 effective date, 18
					// beneficiaries, 19 payer relation, 20 sex. updatePostUnderwrt depends on
					// indexes 0 and 11 to 14.
					vcCondition.add(new String[]{
							cBean.getPolicyNo(),cBean.getCondition(),fullName,
							occupationName,planCode,cBean.getPolicyStatus(),
							insuredAge,sum,lifePremium,riderPremium,
							cBean.getProvince(),
							preName,cBean.getFirstName(),cBean.getLastName(),branch,idNo,policyStatus2,effectiveDate,
							beneficiary,payRelation,sex
							});
					
					// The returned work date ends as the stored date of the last row, or today
					// when that row was just stamped.
					workdate = cBean.getWorkDate();
					// searchCondition stores "00000000" as the work date, so only rows not yet
					// assigned are stamped and get a sequence row.
					if(M.itis(cBean.getWorkDate(),'0')){
						System.out.println("update jobcondition policyNo "+cBean.getPolicyNo());
						
						// The new bean is built from a fresh record of cBean so that cBean still
						// holds the old values that the update uses to find the row.
						JobconditionYYYYMMBean cBean_new  = JobconditionYYYYMMRecord.getJobconditionYYYYMMBean(JobconditionYYYYMMRecord.getRecord( cBean ));
						cBean_new.setWorkDate(DateInfo.sysDate());
						cunCenter.updateJobconditionYYYYMM(user, yyyymm, cBean, cBean_new);
						
						workdate = DateInfo.sysDate();
						saveJobConditionSeq(idNo,yyyymm,workdate);
					}
					
					chk = xJobcondition.next();
				}
			}
			System.out.println(">>>>>>>>>> workDate : "+workdate+" status : "+status);
		// On a first call the quotas were not yet at "2", so postunderwrt rows are written once; a
		// later call finds "2" and skips this, while still returning the lists.
		if(status.charAt(0) != '2')	updatePostUnderwrt(vcEmployee,vcCondition,workdate,yyyymm);
		
		vc.add(yyyymm);
		vc.add(workdate);
		vc.add(vcEmployee);
		vc.add(vcCondition);		
		
		return vc;
		
	}


	public void saveJobConditionSeq(String idNo,String yyyymm,String workDate) throws Exception{
		// Appends a jobconditionseq row for the id number. Its sequence is "01" when no "01" row
		// exists for that id. Otherwise it is M.inc applied to the seq of the last row
		// selectByIdNo returns, so the result depends on the order in which those rows come back.
		DAOInterface jobconseqDAO = new JobconditionseqDAO(user);
		
		String prev_seq = "00";
		
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		Record r_jobconditionseq = cunCenter.getJobconditionseqRecordBySeq(user, idNo,"01");

		// The first-row test looks only for sequence "01", not for any row of this id number.
		if(r_jobconditionseq == null){
			//ไม่พบข้อมูล				
			JobconditionseqBean jobconditionseqBean = JobconditionseqBean.newInstance();
			jobconditionseqBean.setIdNo(idNo);
			jobconditionseqBean.setSeq("01");
			jobconditionseqBean.setYyyymm(yyyymm);
			jobconditionseqBean.setWorkDate(workDate);
			jobconseqDAO.insert(jobconditionseqBean);
			System.out.println("1 insert jobcondiyionseq idNo "+idNo);
		}else{			
			//พบข้อมูลเพิ่มขึ้น
			
			SelectJobconditionseqCunderwrite selectJobconditionseqCunderwrite = new SelectJobconditionseqCunderwrite();
			XTempList xJobconditionseq = selectJobconditionseqCunderwrite.selectByIdNo(idNo);
			
			if(xJobconditionseq.recordSize() != 0){
				boolean chkA = xJobconditionseq.first();
				while(chkA){									
					Record cRecord = getRecord(JobconditionseqRecord.getRecord( JobconditionseqBean.newInstance() ), xJobconditionseq);
					JobconditionseqBean bJobconseq = JobconditionseqRecord.getJobconditionseqBean(cRecord);
					prev_seq = bJobconseq.getSeq();
					
					chkA = xJobconditionseq.next();
				}
			}
			
			JobconditionseqBean jobconditionseqBean = JobconditionseqBean.newInstance();
			jobconditionseqBean.setIdNo(idNo);
			jobconditionseqBean.setSeq(M.inc(prev_seq));
			jobconditionseqBean.setYyyymm(yyyymm);
			jobconditionseqBean.setWorkDate(workDate);
			jobconseqDAO.insert(jobconditionseqBean);
			System.out.println("2 insert jobconditionseq idNo "+idNo);
			
		}
	}
	
	public void updatePostUnderwrt(Vector vcEmployee,Vector vcCondition,String workDate,String yyyymm) throws Exception{
		// Gives each employee, in list order, the next block of totalCase entries from the
		// condition list, starting where the previous block ended. For example, quotas of 3 and 2
		// give the first employee entries 0 to 2 and the second entries 3 and 4. Entries beyond
		// the summed quotas get no postunderwrt row, and a block that runs past the end of the
		// list is cut short.
		DAOInterface postunderwrtDAO = new PostunderwrtDAO(user);
		// insertJobPost, called for every postunderwrt row below, writes through this DAO.
		uwjDAO     = new UnwjobprocessDAO(user);
		
		int init = 0;
		int loop = 0;
		for(int i=0;i<vcEmployee.size();i++){
			String[] employee = (String[]) vcEmployee.get(i);
			int total = M.ctoi(employee[2]);
			int count = 0;
			System.out.println("start : "+init);
			for(int j=init;j<vcCondition.size();j++){
				String[] con = (String[]) vcCondition.get(j);
				// Stops an employee's block once count reaches the quota; a quota of 0 writes
				// nothing for that employee.
				if(total == count)
					break;
				
				PostunderwrtBean postunderwrtBean = PostunderwrtBean.newInstance();					
				postunderwrtBean.setEmployeeID(employee[0].trim());
				// Name parts come from indexes 11 to 13 and the sender from branch index 14 of the
				// array built in updatePrintInJob.
				postunderwrtBean.setPolicyNo(con[0].trim());						
				postunderwrtBean.setReceiveDate(workDate);
				postunderwrtBean.setJobNo("11");
				postunderwrtBean.setTypeOfPolicy("O");
				postunderwrtBean.setLetterNo("B00000000000000000000000");
				postunderwrtBean.setPreName(con[11].trim());
				postunderwrtBean.setFirstName(con[12].trim());
				postunderwrtBean.setLastName(con[13].trim());
				postunderwrtBean.setPolicyPeriod(yyyymm);
				postunderwrtBean.setSender(con[14].trim());
				postunderwrtBean.setPostStatus("46");
				postunderwrtBean.setPostStatusDate(DateInfo.sysDate());
				postunderwrtBean.setScore("");
				postunderwrtBean.setFlagPrintTabian("0");
				postunderwrtBean.setReserve("0");
					
				postunderwrtDAO.insert(postunderwrtBean);
				System.out.println("updatePostUnderwrt insert postunderwrt employeeID "+employee[0]);
				// Each assigned policy also gets an unwjobprocess row with the same work date.
				insertJobPost(con[0].trim(),workDate);
				
				count++;
			}
			
			System.out.println("job : "+total+" loop : "+count);
			
			// The next block starts after the full quota even when fewer entries were left, so
			// later employees in that case get none.
			init = init + M.ctoi(employee[2]);
		}
	}
	
	public void insertJobPost(String policyNo,String workDate) throws Exception{
		// Adds one unwjobprocess row for the policy, work date and job "11". Its seqNo is M.inc
		// applied to the last seqNo selectBySeqNo returns for the same keys, or to "00" when there
		// is none. uwjDAO must already be set by updatePostUnderwrt.
		SelectUnwjobprocessCunderwrite selectUnwjobprocessCunderwrite = new SelectUnwjobprocessCunderwrite();
		
		String prev_seq = "00";
		
		XTempList xUnwjob = selectUnwjobprocessCunderwrite.selectBySeqNo(policyNo+" ", workDate, "11");
		
		if(xUnwjob.recordSize() != 0){
			boolean chkA = xUnwjob.first();
			while(chkA){									
				Record cRecord = getRecord(UnwjobprocessRecord.getRecord( UnwjobprocessBean.newInstance() ), xUnwjob);
				UnwjobprocessBean bUnwjob = UnwjobprocessRecord.getUnwjobprocessBean(cRecord);
				prev_seq = bUnwjob.getSeqNo();
				
				chkA = xUnwjob.next();
			}
		}
		
		UnwjobprocessBean unwjobBean = UnwjobprocessBean.newInstance();
		unwjobBean.setReferenceNo(policyNo.trim());
		unwjobBean.setReceiveDate(workDate);
		unwjobBean.setJobNo("11");
		unwjobBean.setSeqNo(M.inc(prev_seq));
		unwjobBean.setProcessNo("02");
		unwjobBean.setSendDate("00000000");
		unwjobBean.setPsReceiveDate(workDate);
		unwjobBean.setReturnDate("00000000");
		unwjobBean.setRemark("");
		unwjobBean.setReserve("");
		uwjDAO.insert(unwjobBean);
		System.out.println("insertJobPost insert unwjobprocess refferenceNo "+policyNo.trim());
		
	}
	
		
	
		
	public void saveJobDistribution(Vector vc,String yyyymm) throws Exception{
		// vc holds a status string at index 0 and, at index 1, a Vector of String arrays
		// {employeeID, name, percent, totalCase}. A quota row missing for the month is inserted
		// with the given status. An existing row is overwritten only while its stored status is
		// "0", so rows at any other status stay unchanged.
		String status = (String)vc.get(0);
		Vector vcEmployee  = (Vector)vc.get(1);		
		
		DAOInterface jobdisDAO = new JobdistributionDAO(user);
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		
		for(int i=0;i<vcEmployee.size();i++){
			String[] v_employee = (String[])vcEmployee.get(i);
			
			// The lookup is per employee and month, so sending the same employee twice updates the
			// row written by the first pass, as long as it is still at "0".
			Record r_jobDis = cunCenter.getJobdistributionRecordByEmployeeID(user, yyyymm, v_employee[0]);
			if(r_jobDis == null){
				//ไม่พบ record				
				JobdistributionBean jobBean = JobdistributionBean.newInstance();						
				
				jobBean.setYyyymm(yyyymm);
				jobBean.setEmployeeID(v_employee[0]);
				jobBean.setEmployeeName(v_employee[1]);
				jobBean.setPercent(v_employee[2]);
				jobBean.setTotalCase(v_employee[3]);
				jobBean.setStatus(status);
					
				jobdisDAO.insert(jobBean);
				
				System.out.println("insert yyyymm "+yyyymm+", empID "+v_employee[0]+", empName "+v_employee[1]+", percent "+v_employee[2]+", totalCase "+v_employee[3]+", status "+status);
				
			}else{
				//พบ record
				JobdistributionBean bJobbean = JobdistributionRecord.getJobdistributionBean(r_jobDis);
				JobdistributionBean nJobbean = JobdistributionRecord.getJobdistributionBean(r_jobDis);
				
				if(bJobbean.getStatus().charAt(0) == '0'){
					
					nJobbean.setEmployeeName(v_employee[1]);
					nJobbean.setPercent(v_employee[2]);
					nJobbean.setTotalCase(v_employee[3]);
					nJobbean.setStatus(status);
					
					cunCenter.updateJobdistribution(user, bJobbean, nJobbean);
					
					System.out.println("update yyyymm "+yyyymm+", empID "+bJobbean.getEmployeeID()+", empName "+v_employee[1]+", percent "+v_employee[2]+", totalCase "+v_employee[3]+", status "+status);
				}
			}
		}
	}
	
	public Vector searchEmployee(String yyyymm) throws Exception{
		
		// Builds the quota screen for a month. It returns {count of the month's jobcondition rows
		// as text, Vector of {employeeNo, full name, percent, total, status}} for the employees
		// that selectBySection("1710") returns. It returns an empty Vector when the month's
		// jobcondition table is missing or has no rows.
		Vector vcEmployee = new Vector();
		Vector vc         = new Vector();
		
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		
		//======================= chk jobcondition yyyymm ================
		System.out.println("chk jobcon "+DBFactory.isExist("jobcondition"+yyyymm,"cunderwrite"));
		// An empty result Vector tells the caller there is nothing to distribute yet.
		if(!DBFactory.isExist("jobcondition"+yyyymm,"cunderwrite"))
			return vc;
		
		DAOInterface jobdisDAO;		
		jobdisDAO = new JobdistributionDAO(user);
		
		String lastDate  = "";
		
			SelectJobconditionYYYYMMCunderwrite selectJobconditionYYYYMMCunderwrite = new SelectJobconditionYYYYMMCunderwrite();
			XTempList xJobcondition = selectJobconditionYYYYMMCunderwrite.selectAllSortbyFirstname(yyyymm);
			System.out.println("xjc size "+xJobcondition.recordSize());
			if(xJobcondition.recordSize() == 0)
				return vc;
			
			SelectJobdistributionCunderwrite selectJobdistributionCunderwrite = new SelectJobdistributionCunderwrite();
			// Only the last row of selectAll is used: its month is taken as the month of the
			// latest saved quotas.
			XTempList xJobdistribution = selectJobdistributionCunderwrite.selectAll();
			System.out.println("xjd size "+xJobdistribution.recordSize());
			
			if(xJobdistribution.recordSize() != 0){
				// lastDate stays empty when no quota row exists anywhere, which puts every
				// employee at zero below.
				if(xJobdistribution.last()){
					Record r_jobdis = getRecord(JobdistributionRecord.getRecord( JobdistributionBean.newInstance() ), xJobdistribution);
					JobdistributionBean jobdistributionBean = JobdistributionRecord.getJobdistributionBean(r_jobdis);
					lastDate = jobdistributionBean.getYyyymm();
				}				
			}			
			
			SelectEmployeeCunderwrite selectEmployeeCunderwrite = new SelectEmployeeCunderwrite();
			XTempList xUnderwriter = selectEmployeeCunderwrite.selectBySection("1710");
			System.out.println("xemp size "+xUnderwriter.recordSize());
			if(xUnderwriter.recordSize() != 0){
				boolean chk = xUnderwriter.first();
				
				while(chk){
					Record r_employee = getRecord(EmployeeRecord.getRecord( EmployeeBean.newInstance() ), xUnderwriter);
					EmployeeBean employeeBean = EmployeeRecord.getEmployeeBean(r_employee);
					
					String fullName = employeeBean.getPreName().trim() + employeeBean.getFirstName().trim()+" "+employeeBean.getLastName().trim();
					
					// With no earlier quotas, every employee starts with percent, total and status
					// "0".
					if(lastDate.trim().length() == 0){//ครั้งแรก
						vcEmployee.add(new String[]{employeeBean.getEmployeeNo(),fullName,"0","0","0"});
						
					}else{
						
						// Percent is carried over from the employee's row in the latest quota
						// month; an employee without a row there gets zeros.
						Record r_jobDis = cunCenter.getJobdistributionRecordByEmployeeID(user, lastDate, employeeBean.getEmployeeNo());
						
						if(r_jobDis != null){
							JobdistributionBean jobdisEmp = JobdistributionRecord.getJobdistributionBean(r_jobDis);
							// The total is percent times the number of conditions of the month,
							// over 100, with two decimals. For example, 25 percent of 40
							// conditions gives 10.00.
							String total = M.divide(M.multiply(jobdisEmp.getPercent(), M.ltoc(xJobcondition.recordSize()), 2), "100", 2);
							String status = "0";
							
							// When the latest quota month is the month asked for, the saved total
							// and status are shown instead of a new total.
							if(lastDate.equals(yyyymm)){
								status = jobdisEmp.getStatus();
								total = jobdisEmp.getTotalCase();
							}
															
							vcEmployee.add(new String[]{employeeBean.getEmployeeNo(),fullName,jobdisEmp.getPercent(),total,status});
							
						}else{//ไม่พบพนักงานคนนี้ ใน jobdistribution
							vcEmployee.add(new String[]{employeeBean.getEmployeeNo(),fullName,"0","0","0"});
						}
					}			
					
					chk = xUnderwriter.next();
				}//while
			}
			
			// Index 0 is the condition count as text and index 1 the employee list; the total
			// above is computed from that same count.
			vc.add(M.ltoc(xJobcondition.recordSize()));
			vc.add(vcEmployee);
			
		
		return vc;
	}
	
	public void searchCondition(String yyyymm) throws Exception{
		
		// Fills the month's jobcondition table from its daily records. Each record passes a chain
		// of filters, and then checkCondition picks the first matching condition code. Each id
		// number is written at most once per run, for the first qualifying policy reached.
		System.out.println("===>>searchCondition "+yyyymm);
		int count = 0;		
		
		PolicyData policyData = new PolicyData();
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		
		JobconditionYYYYMMDAO jobconYYYYMMDAO = new JobconditionYYYYMMDAO(user,yyyymm);
		//======== Chk Jobcondition YYYYMM ========		
		SelectJobconditionYYYYMMCunderwrite selectJobconditionYYYYMMCunderwrite = new SelectJobconditionYYYYMMCunderwrite();
		XTempList xJobcondition = selectJobconditionYYYYMMCunderwrite.selectAllSortbyFirstname(yyyymm);		
		
		System.out.println("xjc size "+xJobcondition.recordSize());
		// A month that already has jobcondition rows is left as it is, so running this again adds
		// nothing.
		if(xJobcondition.recordSize() != 0)
			return;
		
		//===== Check IdNo =============
		
		Vector idNo = new Vector();
		
		//================================
		
		SelectDailyYYYYMMCunderwrite selectDailyYYYYMMCunderwrite = new SelectDailyYYYYMMCunderwrite();
		
		XTempList xDaily = selectDailyYYYYMMCunderwrite.selectAll(yyyymm);		

		System.out.println("xdy size "+xDaily.recordSize());
		if(xDaily.recordSize() != 0){
			boolean chk = xDaily.first();		    
		    while(chk){		    	
		    	Record r_daily     = getRecord(DailyYYYYMMRecord.getRecord( DailyYYYYMMBean.newInstance() ), xDaily);
		    	dyBean      = DailyYYYYMMRecord.getDailyYYYYMMBean(r_daily);
		    	
		    	// Skips records with an attachment, records from a branch that checkBranch accepts
		    	// or branch "000", and policy numbers not starting with '3'.
		    	if(dyBean.getAttachment().trim().length() != 0 || checkBranch(dyBean.getBranch().trim()) || dyBean.getBranch().trim().equals("000") || dyBean.getPolicyNo().charAt(0) != '3'){
		    		chk = xDaily.next();
		    		continue;
		    	}
		    	
		    	//================= Set Data Policy ==============================================
		    	policyType = "O";
		    	// Only policy type 'O' goes on; the shared policyType used by the beneficiary
		    	// lookups was set to "O" just above.
		    	if(dyBean.getPolicyType().charAt(0) != 'O'){
		    		chk = xDaily.next();
		    		continue;  		
		    	}		    	
		    		
		    	ordBean = policyData.getOrdmastByPolicyNo(user, dyBean.getPolicyNo());
		    	
		    	if(ordBean == null){
		    		chk = xDaily.next();
		    		continue;
		    	}
		    	
		    	// Only policies whose first status character is 'I' go on; a daily record without
		    	// an ordmast record is skipped before this test.
		    	if(ordBean.getPolicyStatus1().charAt(0) != 'I'){
		    		chk = xDaily.next();		    		
		    		continue;
		    	}		    	
		    	
		    	// checkConditionSeq refuses the whole month when any sequence row exists for it,
		    	// and refuses an id number for the two months after its last sequence month.
		    	boolean ckSeq = checkConditionSeq(dyBean.getIdNo(),yyyymm);		    	
		    	if(!ckSeq){
		    		chk = xDaily.next();		    		
		    		continue;
		    	}
		    	
		    	//========== Check Province Condition ================
		    	
		    		String provinceName = "";
		    		// Cleared for each record so that the region of a previous policy never
		    		// reaches this policy's checks.
		    		region = "";
		    		// The province is reached through tambon, then amphur, then province. The
		    		// province name comes from the province table, and region from the
		    		// postprovince row with the same province id; either stays empty when a step
		    		// finds nothing.
		    		AddressBean ab = policyData.getAddressByAddressID(user,ordBean.getContactAddressID());
		    		if(ab != null){
			    		AddressData ad  = new AddressData();
			    		XTempList xTambon = ad.getTambonById(ab.getTumbon());
			    		
			    		if(xTambon.first()){
			    			XTempList xAmphur = ad.getAmphurById(xTambon.get("amphur"));
				    		if(xAmphur.first()){
				    			XTempList xProvince = ad.getProvinceById(xAmphur.get("province"));				    			
				    			if(xProvince.first())
				    				provinceName = xProvince.get("name");
				    			
				    			Record rprvz = cunCenter.getPostprovinceRecordById(user, xAmphur.get("province"));
				    			if(rprvz != null)
				    				region = PostprovinceRecord.getPostprovinceBean(rprvz).getRegion();
				    		}
			    		}
		    		}
		    	
		    	// Must run after dyBean, ordBean and region are set for this record, because every
		    	// check reads those fields.
		    	String condition = checkCondition(yyyymm);
		    	if(condition.trim().length() == 0){
		    		chk = xDaily.next();		    		
		    		continue;
		    	}
		    	
		    	// The duplicate test comes after the condition test, so an id number is only
		    	// claimed by a policy that matched a condition.
		    	if(idNo.contains(dyBean.getIdNo())){
		    		chk = xDaily.next();		    		
		    		continue;
		    	}else{
		    		idNo.add(dyBean.getIdNo());
		    	}
		    	//============= Set daily Condition ========================================		    	
		    	String beneficiary   = ""; 
		    	String firstName = "";
		    	String lastName  = "";
		    	NameBean nameBean  = policyData.getNameByNameID(user, ordBean.getNameID());
				if(nameBean != null){
					DMUtility.preNameFormat(nameBean.getPreName());					
					firstName = nameBean.getFirstName().trim();
					lastName  = nameBean.getLastName().trim();		
				}
				
				getOccupationName(ordBean.getOccupationCode());
				M.addnum(dyBean.getAccidentPremium(),M.addnum(dyBean.getHealthPremium(),dyBean.getOtherPremium()));
				
				
				//saveCondition
				JobconditionYYYYMMBean bean = JobconditionYYYYMMBean.newInstance();
				bean.setPolicyNo(dyBean.getPolicyNo());
				bean.setCondition(condition);
				// A missing name record leaves the name parts empty.
				bean.setPreName(nameBean != null ? nameBean.getPreName() : "");
				bean.setFirstName(firstName);
				bean.setLastName(lastName);
				bean.setProvince(provinceName);
				bean.setOccupationCode(ordBean.getOccupationCode());
				bean.setWorkDate("00000000");
				bean.setReceiveDate(DateInfo.sysDate());
				bean.setPolicyStatus(ordBean.getPolicyStatus1());
				
				jobconYYYYMMDAO.insert(bean);
				System.out.println("insert policyNo "+dyBean.getPolicyNo()+", condition "+condition);
				// count is only printed at the end as the number of rows inserted.
				count++;			
		    	
		    	chk = xDaily.next();
		    }
		}
		
		System.out.println("count "+count);
		
	}
	
	public void searchConditionOld(String yyyymm) throws Exception{
		
		// Uses the same daily-record filters and order as searchCondition but does not stop when
		// the month already has jobcondition rows. It ends by writing whatever the temp file holds
		// to a file through setFile.
		PolicyData policyData = new PolicyData();
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		JobconditionYYYYMMDAO jobconYYYYMMDAO = new JobconditionYYYYMMDAO(user,yyyymm);
		
		//== Create temp file for the search results ==
		setTempFile();						
					
		Vector idNo = new Vector();
		
		boolean testData = true;
		
		
		//==== select object ===========
		SelectDailyYYYYMMCunderwrite selectDailyYYYYMMCunderwrite = new SelectDailyYYYYMMCunderwrite();
		SelectNbapplicationCbranch selectNbapplicationCbranch = new SelectNbapplicationCbranch();
		SelectNbpayerCbranch selectNbpayerCbranch = new SelectNbpayerCbranch();
		
		XTempList xDaily = selectDailyYYYYMMCunderwrite.selectAll(yyyymm);		
		
		if(xDaily.recordSize() != 0){
			boolean chk = xDaily.first();
		    while(chk){		    	
		    	Record r_daily     = getRecord(DailyYYYYMMRecord.getRecord( DailyYYYYMMBean.newInstance() ), xDaily);
		    	dyBean      = DailyYYYYMMRecord.getDailyYYYYMMBean(r_daily);
		    	
		    	if(dyBean.getAttachment().trim().length() != 0 || checkBranch(dyBean.getBranch().trim()) || dyBean.getBranch().trim().equals("000") || dyBean.getPolicyNo().charAt(0) != '3'){
		    		chk = xDaily.next();
		    		continue;
		    	}
		    	
		    	//================= Set Data Policy ==============================================
		    	policyType = "O";
		    	if(dyBean.getPolicyType().charAt(0) != 'O'){
		    		chk = xDaily.next();
		    		continue;  		
		    	}		    	
		    		
		    	ordBean = policyData.getOrdmastByPolicyNo(user, dyBean.getPolicyNo());
		    	
		    	if(ordBean == null){
		    		chk = xDaily.next();
		    		continue;
		    	}
		    	
		    	if(ordBean.getPolicyStatus1().charAt(0) != 'I'){
		    		chk = xDaily.next();		    		
		    		continue;
		    	}		    	
		    	
		    	System.out.println("idNo : "+dyBean.getIdNo()+" check boolean idNo");
		    	// The sequence check refuses the whole month as soon as any sequence row exists
		    	// for it.
		    	boolean ckSeq = checkConditionSeq(dyBean.getIdNo(),yyyymm);		    	
		    	if(!ckSeq){
		    		chk = xDaily.next();		    		
		    		continue;
		    	}
		    	System.out.println("idNo : "+dyBean.getIdNo()+" boolean : true");
		    	
		    	//========== Check Province Condition ================
		      if(!testData){	
		    		String provinceName = "";
		    		region = "";
		    		AddressBean ab = policyData.getAddressByAddressID(user,ordBean.getContactAddressID());
		    		if(ab != null){
			    		AddressData ad  = new AddressData();
			    		XTempList xTambon = ad.getTambonById(ab.getTumbon());
			    		
			    		if(xTambon.first()){
			    			XTempList xAmphur = ad.getAmphurById(xTambon.get("amphur"));
				    		if(xAmphur.first()){
				    			XTempList xProvince = ad.getProvinceById(xAmphur.get("province"));				    			
				    			if(xProvince.first())
				    				provinceName = xProvince.get("name");
				    			
				    			Record rprvz = cunCenter.getPostprovinceRecordById(user, xAmphur.get("province"));
				    			if(rprvz != null)
				    				region = PostprovinceRecord.getPostprovinceBean(rprvz).getRegion();
				    		}
			    		}
		    		}
		    
			    	//===========  Condition ===============================================
			    	String condition = checkCondition(yyyymm);
			    	if(condition.trim().length() == 0){
			    		chk = xDaily.next();		    		
			    		continue;
			    	}
			    	
			    	if(idNo.contains(dyBean.getIdNo())){
			    		chk = xDaily.next();		    		
			    		continue;
			    	}else{
			    		idNo.add(dyBean.getIdNo());
			    	}
			    	
			    	//============= Set daily Condition ========================================
			    	String payRelation = "ผู้เอาประกัน";
			    	String beneficiary   = ""; 
			    	String firstName = "";
			    	String lastName  = "";
			    	String preName     = "";
			    	NameBean nameBean  = policyData.getNameByNameID(user, ordBean.getNameID());
					if(nameBean != null){
						preName   = DMUtility.preNameFormat(nameBean.getPreName());					
						firstName = nameBean.getFirstName().trim();
						lastName  = nameBean.getLastName().trim();		
					}
								
					//================================================
					XTempList xNbapplication = selectNbapplicationCbranch.selectByPolicyNo(dyBean.getPolicyNo());
					
					//หาความสัมพันธ์ผู้เอาประกัน - ผู้ชำระเบี้ย
						if(xNbapplication.first()){
							Record bnpa = getRecord(NbapplicationRecord.getRecord( NbapplicationBean.newInstance()), xNbapplication);
							NbapplicationBean nbapBean = NbapplicationRecord.getNbapplicationBean(bnpa);
							
							XTempList xNbPayer = selectNbpayerCbranch.selectByTempPolicyNo(nbapBean.getTempPolicyNo());
							if(xNbPayer.first()){
								Record rbPayer = getRecord(NbpayerRecord.getRecord( NbpayerBean.newInstance()), xNbPayer);
								NbpayerBean nbpayBean = NbpayerRecord.getNbpayerBean(rbPayer);
								payRelation = RelationshipCode.getRelationshipName(nbpayBean.getRelationshipCode());
							}
						}
						
						//หาความสัมพันธ์ที่ผู้เอาประกันใส่ไว้
						XTempList xBene = policyData.selectBeneficiaryByPolicyNo(policyType,ordBean.getPolicyNo());	
						
						if(xBene.recordSize() != 0){
							boolean bene = xBene.first();
							while(bene){
								Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
								BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
																		
								if(beneficiary.trim().length() == 0)
									beneficiary = RelationshipCode.getRelationshipName(beneBean.getRelationshipCode());
								else
									beneficiary = beneficiary + ", "+RelationshipCode.getRelationshipName(beneBean.getRelationshipCode());
								
								bene = xBene.next();
							}
						}
					
					String occupationName = getOccupationName(ordBean.getOccupationCode());
					String riderPremium   = M.addnum(dyBean.getAccidentPremium(),M.addnum(dyBean.getHealthPremium(),dyBean.getOtherPremium()));
					
					//saveCondition
					JobconditionYYYYMMBean bean = JobconditionYYYYMMBean.newInstance();
					bean.setPolicyNo(dyBean.getPolicyNo());
					bean.setCondition(condition);
					bean.setPreName(nameBean.getPreName());
					bean.setFirstName(firstName);
					bean.setLastName(lastName);
					bean.setProvince(provinceName);
					bean.setOccupationCode(ordBean.getOccupationCode());
					bean.setWorkDate("00000000");
					bean.setReceiveDate(DateInfo.sysDate());
					bean.setPolicyStatus(ordBean.getPolicyStatus1());
									
					tmp.newRecord();
					tmp.set("policyNo",dyBean.getPolicyNo());
					tmp.set("condition",condition);
					tmp.set("preName",preName);
					tmp.set("firstName",firstName);
					tmp.set("lastName",lastName);
					tmp.set("occupationName",occupationName);
					tmp.set("planCode",dyBean.getPlanCode());
					tmp.set("idNo",dyBean.getIdNo());
					tmp.set("branch",dyBean.getBranch());
					tmp.set("policyStatus1",ordBean.getPolicyStatus1());
					tmp.set("policyStatus2",ordBean.getPolicyStatus2());
					tmp.set("insuredAge",ordBean.getInsuredAge());
					tmp.set("effectiveDate",dyBean.getEffectiveDate());
					tmp.set("sum",ordBean.getSum());
					tmp.set("lifePremium",ordBean.getLifePremium());
					tmp.set("riderPremium",riderPremium);
					tmp.set("provinceName",provinceName);
					tmp.set("befRelation",beneficiary);
					tmp.set("payRelation",payRelation);
					tmp.add();
				}//end if testData 
		    	
		    	chk = xDaily.next();
		    }	   
		}//end xDaily
		
		// The file is written even when no row was collected, and then holds only the header line.
		setFile(yyyymm);
	}
	
	public void setTempFile() throws Exception{
		// The widths array pairs with the names by position: policyNo with 8, occupationName with
		// 50, befRelation and payRelation with 100, and the three name parts with 30 each.
		tmp = new TempFile(new String[]{"policyNo","condition","occupationName","planCode","idNo","branch",
				"policyStatus1","policyStatus2","insuredAge","effectiveDate","sum","lifePremium","riderPremium","provinceName","befRelation","payRelation",
				"preName","firstName","lastName"} , new int[]{8,5,50,4,13,3,1,1,3,8,9,9,9,50,100,100,30,30,30});   
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[]{"firstName"});
		
	}
	
	
	public void setFile(String yyyymm)throws Exception{
		// Writes filepostcondition_<yyyymm>.csv in the working directory: a header of Thai column
		// titles, then one line per temp record. Fields are separated by ':' rather than commas.
		// Each data line ends with "::", leaving the last two header columns empty.
		FileOutputStream file = new FileOutputStream("filepostcondition_"+yyyymm+".csv"); 
		String line = M.stou("เลขที่กรมธรรม์")+":"+M.stou("เงื่อนไข")+":"+M.stou("ชื่อ - สกุล ผู้เอาประกัน")+":"+M.stou("อาชีพ")+":";
		   line = line + M.stou("แบบประกัน")+":"+M.stou("เลขที่บัตรประชาชน")+":"+M.stou("รหัสสาขา")+":"+M.stou("สถานะ 1")+":"+M.stou("สถานะ 2")+":";
		   line = line + M.stou("อายุ")+":"+M.stou("วันเริ่มสัญญา")+":";
		   line = line + M.stou("ทุนประกัน")+":"+M.stou("เบี้ยประกัน")+":"+M.stou("เบี้ยแนบท้าย")+":"+M.stou("จังหวัดที่อยู่")+":";
		   line = line + M.stou("ความสัมพันธุ ผู้รับประโยชน์")+":"+M.stou("ความสัมพันธุ์ผู้ชำระเบี้ย")+":"+M.stou("ส่ง ต.ย.")+":";
		   line = line + M.stou("หมายเหตุ");		   
		   file.write(M.utos(line+"\n"));
		
		boolean chk = tmp.first();
		
		while(chk){
			// The full name is prefix, first name, a space, then last name, with no space after
			// the prefix.
			String name = tmp.get("preName") + tmp.get("firstName") + " " + tmp.get("lastName");
			line = tmp.get("policyNo")+":"+tmp.get("condition")+":"+name+":"+tmp.get("occupationName")+":";
			line = line + tmp.get("planCode")+":"+tmp.get("idNo")+":"+tmp.get("branch")+":";
			// The effective date is passed through DateInfo.formatDate with style 1; all other
			// fields are written as stored.
			line = line + tmp.get("policyStatus1")+":"+tmp.get("policyStatus2")+":"+tmp.get("insuredAge")+":"+DateInfo.formatDate(1,tmp.get("effectiveDate"))+":";
			line = line + tmp.get("sum")+":"+tmp.get("lifePremium")+":";
			line = line + tmp.get("riderPremium")+":"+tmp.get("provinceName")+":"+tmp.get("befRelation")+":"+tmp.get("payRelation")+"::";
			
			file.write(M.utos(line+"\n"));
			chk = tmp.next();
		}
	}
	
	//==================== checkCondition ===================================
	
	public boolean checkBranch(String branch) throws Exception{
		// Returns true for branches excluded from selection: five fixed codes, or any branch that
		// Branch.isADC or Branch.isNonAgent accepts. Callers pass a trimmed code from the daily
		// record, but the untrimmed branch from ordmast in searchMasterByIDNo.
		if(branch.equals("798"))
			return true;
		else if(branch.equals("799"))
			return true;
		else if(branch.equals("801"))
			return true;
		else if(branch.equals("802"))
			return true;
		else if(branch.equals("803"))
			return true;
		else if(Branch.isADC(branch))
			return true;
		else if(Branch.isNonAgent(branch))
			return true;
		
		return false;
	}
	
	public String checkCondition(String yyyymm) throws Exception{
		
		// Tries the conditions in a fixed priority order and returns the code of the first match,
		// or "" when none match, which makes the callers skip the record. A policy meeting both
		// 1.1 and 2.1 therefore gets "1.1". Only 5.0 uses yyyymm; all checks read dyBean, ordBean,
		// region and policyType.
		if(checkCondition01_1())
			return "1.1";
		else if(checkCondition01_2())
			return "1.2";
		else if(checkCondition02_1())
			return "2.1";
		else if(checkCondition02_2())
			return "2.2";
		else if(checkCondition02_3())
			return "2.3";
		else if(checkCondition03_1())
			return "3.1";
		else if(checkCondition03_2())
			return "3.2";
		else if(checkCondition04_0())
			return "4.0";
		else if(checkCondition05_0(yyyymm))
			return "5.0";
		else 
			return "";
	}
	
	/**
	 * Condition 1.1 takes the plan and age from the daily record but the sum from ordmast; the sum
	 * must lie above the lower bound and at or below the upper bound, so an amount equal to the
	 * lower bound fails.
	 */
	public boolean checkCondition01_1() throws Exception{
		PolicyData policyData = new PolicyData();
		
		//==1 Plan  เป็นแบบ ตลอดชีพ เท่านั้น
		if(!PlanType.isWholeLifePlan(dyBean.getPlanCode())) return false;
		
		//==2 age น้อยสุด 35
		if(M.cmps(dyBean.getAge(),"35") < 0) return false;
		
		//==3 Sum 100,000 < sum <= 500,000
		if(M.cmps(ordBean.getSum(), "100000") > 0 && M.cmps(ordBean.getSum(), "500000") <= 0){
		
			//==4.อาชีพมีความเสี่ยง
			if(!checkJobRisk(ordBean.getOccupationCode())) return false;
			
			//==5. เพศผู้เอาประกัน = ชาย
			NameBean nameBean  = policyData.getNameByNameID(user, ordBean.getNameID());
			// Sex needs the name record and then the person record; a missing record at either
			// step fails the condition.
			if(nameBean == null ) return false;
			
			PersonBean pBean = policyData.getPersonByPersonID(user, nameBean.getPersonID());
			if(pBean != null){
				// Only the first character of the sex field is compared with 'M'.
				if(pBean.getSex().charAt(0) != 'M') return false;
			}else{
				return false;
			}
			
			// The empty test comes first because charAt on an empty region would throw.
			if(region.trim().length() == 0) return false;
			
			//==6. region 6 or 7 only
			if(region.charAt(0) != '6' && region.charAt(0) != '7') return false;
						
			//==7. no beneficiary with relationship code 01, 02 or 03
			boolean chkBene = false;
			XTempList xBene = policyData.selectBeneficiaryByPolicyNo(policyType,ordBean.getPolicyNo());
			
			// The loop keeps scanning after a match; only the flag matters, and a policy with no
			// beneficiaries passes this step.
			if(xBene.recordSize() != 0){
				boolean bene = xBene.first();
				while(bene){
					Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
					BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
					
					if(beneBean.getRelationshipCode().equals("01") || beneBean.getRelationshipCode().equals("02") || beneBean.getRelationshipCode().equals("03")){
						chkBene = true;
					}
					
					bene = xBene.next();
				}
			}
			
			if(chkBene) return false;
			
			return true;
			
		}else{
			return false;
		}
	}
	
	
	//============================================================================================================
	
	//1.2
	
	public boolean checkCondition01_2() throws Exception{
		// Condition 1.2 differs from 1.1 in taking endowment plans minus the cancelEndowmentPlan
		// list and in having no upper limit on the sum; the occupation test runs before the sum
		// test.
		PolicyData policyData = new PolicyData();
		
		//==1. Plan = endowment
		if(!PlanType.isEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==1.1 exclude listed plans
		if(cancelEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==2. age >= 35
		if(M.cmps(dyBean.getAge(),"35") < 0) return false;
		
		//==3.อาชีพมีความเสี่ยง
		if(!checkJobRisk(ordBean.getOccupationCode())) return false;
		
		//==4. Sum > 200,000 บาท 
			if(M.cmps(ordBean.getSum(), "200000") > 0){	}
			else return false;
			
		//==5. เพศผู้เอาประกัน = ชาย
			NameBean nameBean  = policyData.getNameByNameID(user, ordBean.getNameID());
			// A missing name or person record fails the condition, as in 1.1.
			if(nameBean == null ) return false;
			
			PersonBean pBean = policyData.getPersonByPersonID(user, nameBean.getPersonID());
			if(pBean != null){
				if(pBean.getSex().charAt(0) != 'M') return false;
			}else{
				return false;
			}
			
			if(region.trim().length() == 0) return false;
			
			//==6. region 6 or 7 only
			if(region.charAt(0) != '6' && region.charAt(0) != '7') return false;
						
			//==7. no beneficiary with relationship code 01, 02 or 03
			boolean chkBene = false;
			XTempList xBene = policyData.selectBeneficiaryByPolicyNo(policyType,ordBean.getPolicyNo());			
			
			// A policy with no beneficiaries passes this step, because the flag stays false.
			if(xBene.recordSize() != 0){
				boolean bene = xBene.first();
				while(bene){
					Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
					BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
					
					if(beneBean.getRelationshipCode().equals("01") || beneBean.getRelationshipCode().equals("02") || beneBean.getRelationshipCode().equals("03")){
						chkBene = true;
					}
					
					bene = xBene.next();
				}
			}
			
			if(chkBene) return false;
			
		return true;
	}
	
	//==============================================================================================================================
	
	//2.1
	
	public boolean checkCondition02_1() throws Exception{
		// Condition 2.1 has no occupation or sex test. It needs both relationship groups among the
		// beneficiaries, so a policy with no beneficiaries never matches.
		PolicyData policyData = new PolicyData();
		
		//==1. Plan = ตลอดชีพ
		if(!PlanType.isWholeLifePlan(dyBean.getPlanCode())) return false;
		
		//==2. age > 20 ปี ขึ้นไป
		if(M.cmps(dyBean.getAge(),"20") <= 0) return false;
		
		//==3. Sum > 100,000 บาท
			if(M.cmps(ordBean.getSum(), "100000") > 0){	}
			else return false;
		
		//==4. region 6 or 7 only
		if(region.trim().length() == 0) return false;
		// Region must start with '6' or '7'; other values, and the empty region caught just above,
		// fail.
		if(region.charAt(0) != '6' && region.charAt(0) != '7') return false;
		
		//==5. beneficiaries include relationship 01-03 and relationship 07-10
			boolean chkBene = false;
			boolean chkBeneAnother = false;
			XTempList xBene = policyData.selectBeneficiaryByPolicyNo(policyType,ordBean.getPolicyNo());			
			
			if(xBene.recordSize() != 0){
				boolean bene = xBene.first();
				while(bene){
					Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
					BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
					
					if(beneBean.getRelationshipCode().equals("01") || beneBean.getRelationshipCode().equals("02") || beneBean.getRelationshipCode().equals("03")){
						chkBene = true;
					}
					
					bene = xBene.next();
				}
				
				// The second pass rewinds the same list with first() instead of reading it again;
				// either code group may be on any beneficiary.
				boolean ben = xBene.first();
				while(ben){
					Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
					BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
					
					if(beneBean.getRelationshipCode().equals("07") || beneBean.getRelationshipCode().equals("08") || beneBean.getRelationshipCode().equals("09") || beneBean.getRelationshipCode().equals("10")){
						chkBeneAnother = true;
					}
					
					ben = xBene.next();
				}
			}
			
			// Both flags must be set; one beneficiary cannot set both, so at least two
			// beneficiaries are needed.
			if(chkBene && chkBeneAnother) return true;
			else return false;
	}
	//============================================================================================================
	
	//2.2
	
	public boolean checkCondition02_2() throws Exception{
		// Condition 2.2 repeats 2.1 for endowment plans not in the cancelEndowmentPlan list, with
		// a higher sum threshold.
		PolicyData policyData = new PolicyData();
		
		//==1. Plan = endowment
		if(!PlanType.isEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==1.1 exclude listed plans
		if(cancelEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==2. age > 20 ปี ขึ้นไป
		if(M.cmps(dyBean.getAge(),"20") <= 0) return false;
		
		//==3. Sum > 200,000 บาท
			if(M.cmps(ordBean.getSum(), "200000") > 0){	}
			else return false;
		
		//==4. region 6 or 7 only
		if(region.trim().length() == 0) return false;
		// Same region rule as 2.1; the empty test above keeps charAt from throwing.
		if(region.charAt(0) != '6' && region.charAt(0) != '7') return false;
		
		//==5. beneficiaries include relationship 01-03 and relationship 07-10
			boolean chkBene = false;
			boolean chkBeneAnother = false;
			XTempList xBene = policyData.selectBeneficiaryByPolicyNo(policyType,ordBean.getPolicyNo());			
			
			if(xBene.recordSize() != 0){
				boolean bene = xBene.first();
				while(bene){
					Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
					BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
					
					if(beneBean.getRelationshipCode().equals("01") || beneBean.getRelationshipCode().equals("02") || beneBean.getRelationshipCode().equals("03")){
						chkBene = true;
					}
					
					bene = xBene.next();
				}
				
				boolean ben = xBene.first();
				while(ben){
					Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
					BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
					
					if(beneBean.getRelationshipCode().equals("07") || beneBean.getRelationshipCode().equals("08") || beneBean.getRelationshipCode().equals("09") || beneBean.getRelationshipCode().equals("10")){
						chkBeneAnother = true;
					}
					
					ben = xBene.next();
				}
			}
			
			// As in 2.1, at least one beneficiary from each code group is needed.
			if(chkBene && chkBeneAnother) return true;
			else return false;		
	}
	
	//===============================================================================================================
	
	//2.3
	
	public boolean checkCondition02_3() throws Exception{
		// Condition 2.3 accepts whole life or endowment plans, applies the cancelEndowmentPlan
		// list to both kinds, and has no region test. Because 2.1 and 2.2 are tried first, it
		// mostly catches policies outside regions 6 and 7 with a larger sum.
		PolicyData policyData = new PolicyData();
		
		//==1. Plan = whole life or endowment
		if(!PlanType.isWholeLifePlan(dyBean.getPlanCode()) && !PlanType.isEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==1.1 exclude listed plans
		if(cancelEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==2. age > 20
		if(M.cmps(dyBean.getAge(),"20") <= 0) return false;
		
		//==3. Sum > 300,000 บาท
			if(M.cmps(ordBean.getSum(), "300000") > 0){	}
			else return false;
		
		//==4. beneficiaries include relationship 01-03 and relationship 07-10
			boolean chkBene = false;
			boolean chkBeneAnother = false;
			// Same two-group beneficiary test as 2.1; an empty list never matches.
			XTempList xBene = policyData.selectBeneficiaryByPolicyNo(policyType,ordBean.getPolicyNo());			
			
			if(xBene.recordSize() != 0){
				boolean bene = xBene.first();
				while(bene){
					Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
					BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
					
					if(beneBean.getRelationshipCode().equals("01") || beneBean.getRelationshipCode().equals("02") || beneBean.getRelationshipCode().equals("03")){
						chkBene = true;
					}
					
					bene = xBene.next();
				}
				
				boolean ben = xBene.first();
				while(ben){
					Record bBene = getRecord(BeneficiaryRecord.getRecord( BeneficiaryBean.newInstance() ), xBene);
					BeneficiaryBean beneBean = BeneficiaryRecord.getBeneficiaryBean(bBene);
					
					if(beneBean.getRelationshipCode().equals("07") || beneBean.getRelationshipCode().equals("08") || beneBean.getRelationshipCode().equals("09") || beneBean.getRelationshipCode().equals("10")){
						chkBeneAnother = true;
					}
					
					ben = xBene.next();
				}
			}
			
			if(chkBene && chkBeneAnother) return true;
			else return false;	
	}
	
	//===============================================================================================================
	
	//3.1
	
	public boolean checkCondition03_1() throws Exception{
		// Condition 3.1 needs a sum above the higher threshold, a risky occupation and an existing
		// contact address, with a region not starting with '0' or '1'.
		PolicyData policyData = new PolicyData();
		
		//==1. Plan = ตลอดชีพ, สะสมทรัพย์
		if(!PlanType.isWholeLifePlan(dyBean.getPlanCode()) && !PlanType.isEndowmentPlan(dyBean.getPlanCode())) return false;
		//==1.1 exclude listed plans
		if(cancelEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==2. age > 20 ปี ขึ้นไป
		if(M.cmps(dyBean.getAge(),"20") <= 0) return false;
		
		//==3. Sum > 500,000 บาท
			if(M.cmps(ordBean.getSum(), "500000") > 0){	}
			else return false;
		 
		//== 4.อาชีพมีความเสี่ยง
			if(!checkJobRisk(ordBean.getOccupationCode())) return false;
		
		//==5. contact address exists and region is not 0 or 1
			AddressBean ab = policyData.getAddressByAddressID(user, ordBean.getContactAddressID());
			// The contact address is looked up again here even though searchCondition already
			// resolved it.
			if(ab == null ) return false;
			
			if(region.charAt(0) == '0' || region.charAt(0) == '1') return false;
			
		return true;
	}
	
	//=======================================================================================================
	
	//3.2
	
	public boolean checkCondition03_2() throws Exception{
		// Condition 3.2 mirrors 3.1 with a sum of at least the stated amount and a region starting
		// with '0' or '1'. Because 3.1 is tried first, a large-sum policy outside regions 0 and 1
		// gets "3.1" instead.
		PolicyData policyData = new PolicyData();
		
		//==1. Plan = ตลอดชีพ, สะสมทรัพย์
		if(!PlanType.isWholeLifePlan(dyBean.getPlanCode()) && !PlanType.isEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==1.1 exclude listed plans
		if(cancelEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==2. age > 20 ปี ขึ้นไป
		if(M.cmps(dyBean.getAge(),"20") <= 0) return false;
		
		//==3. Sum >= 1,000,000 บาท
			if(M.cmps(ordBean.getSum(), "1000000") < 0){return false;	}			
		
		//== 4.อาชีพมีความเสี่ยง
			if(!checkJobRisk(ordBean.getOccupationCode())) return false;
		
		//==5. contact address exists and region is 0 or 1
			AddressBean ab = policyData.getAddressByAddressID(user, ordBean.getContactAddressID());
			if(ab == null ) return false;
			
			// Only the first character of region decides, for example "1" and "15" both pass.
			if(region.charAt(0) == '0' || region.charAt(0) == '1'){}else return false;
			
		return true;
	}
	
	//======================================================================================
	
	//4.0 
	
	public boolean checkCondition04_0() throws Exception{
		
		//==1. Plan = ตลอดชีพ, สะสมทรัพย์
		if(!PlanType.isWholeLifePlan(dyBean.getPlanCode()) && !PlanType.isEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==1.1 exclude listed plans
		if(cancelEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==2. age 30 - 50 ปี 
		if(M.cmps(dyBean.getAge(),"30") < 0 || M.cmps(dyBean.getAge(),"50") > 0) return false;
		
		//==3. Sum > 100,000 บาท
			if(M.cmps(ordBean.getSum(), "100000") <= 0){return false;	}			
		
		//== 4.อาชีพมีความเสี่ยง
			if(!checkJobRisk(ordBean.getOccupationCode())) return false;
		
		//==5. region 6 or 7 only
		if(region.trim().length() == 0) return false;
			// Condition 4.0 takes ages 30 to 50 inclusive at both ends. The region must start with
			// '6' or '7', and the empty test above keeps charAt from throwing.
			if(region.charAt(0) == '6' || region.charAt(0) == '7'){}else return false;
		
		//==6.ผู้ชำระเบี้ย
			NbapplicationBean nbapplicationBean;
			// Condition 4.0 is the only check that looks at the payer. It uses the first
			// nbapplication for the policy and the first payer of its temp policy number, and
			// fails when either is missing or when checkRelationPayer rejects the relationship.
			SelectNbapplicationCbranch selectNbapplicationCbranch = new SelectNbapplicationCbranch();
			XTempList xNbapplication = selectNbapplicationCbranch.selectByPolicyNo(dyBean.getPolicyNo());
			SelectNbpayerCbranch selectNbpayerCbranch = new SelectNbpayerCbranch();
			
			if(xNbapplication.first()){
				Record bnpa = getRecord(NbapplicationRecord.getRecord( NbapplicationBean.newInstance()), xNbapplication);
				nbapplicationBean = NbapplicationRecord.getNbapplicationBean(bnpa);
				
				XTempList xNbPayer = selectNbpayerCbranch.selectByTempPolicyNo(nbapplicationBean.getTempPolicyNo());
				if(xNbPayer.first()){
					Record rbPayer = getRecord(NbpayerRecord.getRecord( NbpayerBean.newInstance()), xNbPayer);
					NbpayerBean nbpayBean = NbpayerRecord.getNbpayerBean(rbPayer);
					
					if(checkRelationPayer(nbpayBean.getRelationshipCode())){}else return false;
				}else{
					return false;
				}
			}else{
				return false;
			}
			
		return true;
	}
	
	//================================================================================================
	
	//5.0
	public boolean checkCondition05_0(String yyyymm) throws Exception{
		
		//==1. Plan = ตลอดชีพ, สะสมทรัพย์
		if(!PlanType.isWholeLifePlan(dyBean.getPlanCode()) && !PlanType.isEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==1.1 exclude listed plans
		if(cancelEndowmentPlan(dyBean.getPlanCode())) return false;
		
		//==2. age >= 35 ปี ขึ้นไป
		if(M.cmps(dyBean.getAge(),"35") < 0) return false;
		
		//== 3.อาชีพมีความเสี่ยง
		if(!checkJobRisk(ordBean.getOccupationCode())) return false;
		
		//==4. region 6 or 7 only
			if(region.trim().length() == 0) return false;
			// Condition 5.0 requires region 6 or 7 like most of the others, after the plan, age
			// and occupation tests.
			if(region.charAt(0) == '6' || region.charAt(0) == '7'){}else return false;
			
		//5.ทุนประกัน > 2 แสน	
			Vector vcData =  searchMasterByIDNo(dyBean.getIdNo(),yyyymm);
			// The sum starts from this policy's ordmast sum, and each other policy that
			// searchMasterByIDNo returns is added to it. For example, 150000 here and one other
			// policy of 80000 give 230000, which passes. With no other policies the condition
			// fails, however large this policy's sum is.
			String sumToString = ordBean.getSum();
			
			if(vcData.size() == 0) return false;
			
			for(int i=0;i<vcData.size();i++){
				// Each element holds the raw bytes of an ordmast record, reloaded into an Rordmast
				// only to read its "sum" field.
				Record rBorder = new Rordmast();
				rBorder.putBytes((byte[])vcData.elementAt(i));
				sumToString = M.addnum(sumToString, rBorder.get("sum"));			 
			}
			
			if(M.cmps(sumToString, "200000") <= 0){ return false;	}	
			
		return true;
	}
	
	//===================================================================================================================
	
	public boolean checkRelationPayer(String relationCode) throws Exception{
		// Returns false when the payer's relationship code is in this list and true for any other
		// code; for condition 4.0, true means the payer relationship qualifies.
		String[] relation = {"01","02","03","06","15","16","42","75"};
		
		for(int i=0;i < relation.length;i++){
			if(relation[i].equals(relationCode)){
				return false;
			}
		}
		
		return true;
	}
	
	public boolean checkJobRisk(String job) throws Exception{
		// Returns true only for an exact match with one of these codes, so a code must keep its
		// leading zero: "08" matches, "8" does not.
		String[] arr = {"01","02","03","08","09","11","14","16","19","20","21","23","24","25","26","27","28","29","36","37","38"};
				
		for(int i=0;i<arr.length;i++){
			if(arr[i].equals(job)){
				return true;
			}
		}
		
		return false;
	}
	
	public boolean cancelEndowmentPlan(String planCode) throws Exception{
		
		// Returns true when the whole plan code equals an entry; a longer code that only starts
		// with an entry, such as one beginning with "NA", does not match.
		String[] arr = {"NA","NE","NL","NM","NQ","EU","EV","EW","EZ","EN02","EN07","EN09","EN13","EN26"
				,"SA","SB","SC","SD","SE","SF","SG","SH","SJ","SL","SM","SN","SP","SQ"};
				
		for(int i=0;i<arr.length;i++){
			if(planCode.equals(arr[i])){
				return true;
			}
		}
		
		return false;
	}
	
	// Other in-force policies of the same id number issued in the year up to yyyymm, as raw ordmast bytes
	public Vector searchMasterByIDNo(String IDNo,String yyyymm) throws Exception{
		// Collects person ids from two sources: persons whose reference id is the id number, and
		// persons named by compensateid rows with that reference id. It then walks each person's
		// names and their ordmast records.
		Vector vcOrdId = new Vector();
		Vector vcPersonId = new Vector();
		PolicyData policyData = new PolicyData();
		
		// Subtracting "000100" from the six-digit yyyymm lowers the year part by one and keeps the
		// month, so the window opens twelve months before yyyymm.
		String yy =  M.subnum(yyyymm,"000100");
		
		String startDate = yy;
		String endDate   = yyyymm;
		
		//=============== เก็บประชาชน =====================
		XTempList xPerson = policyData.selectPersonByReferenceID(IDNo);
		if(xPerson.recordSize() != 0){
			boolean chk = xPerson.first();
			while(chk){
				Record cRecord = getRecord(PersonRecord.getRecord( PersonBean.newInstance() ), xPerson);
				PersonBean cBean      = PersonRecord.getPersonBean(cRecord);
				vcPersonId.add(cBean.getPersonID());
					chk = xPerson.next();
			}
		}
		
		//=============== compensate ids =================
		XTempList xCompensateid = policyData.selectCompensateidByReferenceID(IDNo);
		if(xCompensateid.recordSize() != 0){
			boolean chk = xCompensateid.first();
			
			while(chk){
				Record rCompensateid = getRecord(CompensateidRecord.getRecord( CompensateidBean.newInstance() ), xCompensateid);
				CompensateidBean compensateidBean = CompensateidRecord.getCompensateidBean(rCompensateid);
				
				PersonBean pBean = policyData.getPersonByPersonID(user, compensateidBean.getCompensateID());
				if(pBean != null)
				vcPersonId.add(pBean.getPersonID());
				
				chk = xCompensateid.next();				
			}
		}
		//====================== เริ่ม loop ===================================				
		for(int i=0;i<vcPersonId.size();i++){
				XTempList xName = policyData.selectNameByPersonID((String)vcPersonId.elementAt(i));		
				if(xName.recordSize() != 0){
					boolean chkName = xName.first();
					
					while(chkName){
						Record bName = getRecord(NameRecord.getRecord( NameBean.newInstance() ), xName);
						NameBean nameBean      = NameRecord.getNameBean(bName);
						
						XTempList xOrd = policyData.selectOrdmastByNameID(nameBean.getNameID());			
										
						if(xOrd.recordSize() != 0){
							boolean chkOrd = xOrd.first();
							
							while(chkOrd){
								Record rOrd = getRecord(OrdmastRecord.getRecord( OrdmastBean.newInstance() ), xOrd);
								OrdmastBean ob = OrdmastRecord.getOrdmastBean(rOrd);
								
								// Skips the policy being tested, policies not in status 'I', and
								// policies without a firstissue record.
								if(!dyBean.getPolicyNo().equals(ob.getPolicyNo())){
									if(ob.getPolicyStatus1().charAt(0) == 'I'){
										FirstissueBean firstissueBean = policyData.getFirstissueByPolicyNo(user, ob.getPolicyNo());
										if(firstissueBean != null){
											// Compares only the year and month part of the first
											// issue's policy date, and both ends of the window are
											// inclusive.
											if(M.cmps(firstissueBean.getPolicyDate().substring(0,6), startDate) >= 0 && M.cmps(firstissueBean.getPolicyDate().substring(0,6), endDate) <= 0){
												boolean booBranch = false;
												booBranch = checkBranch(ob.getBranch());
												if(!booBranch){
															// Excludes policies from branches accepted by
															// checkBranch and plans in the cancelEndowmentPlan
															// list or in any of the senior, old age or PA plan
															// groups.
															if(
															  !cancelEndowmentPlan(ob.getPlanCode()) &&
															  !PlanType.isEasySenior(ob.getPlanCode()) &&
															  !PlanType.isSeniorPlan(ob.getPlanCode()) &&
															  !PlanType.isOldAgePlan(ob.getPlanCode()) &&
															  !PlanType.isPAPlan(ob.getPlanCode()) &&
															  !PlanType.isDMPAPlan(ob.getPlanCode()) ){
																
																// Stores a copy of the record's bytes;
																// checkCondition05_0 reloads them into an Rordmast
																// to read the sum.
																vcOrdId.addElement(rOrd.copy().getBytes());
															}
		
												}
											}
										}
										
									}
								}
								
								chkOrd = xOrd.next();
							}
						}
						
						chkName = xName.next();
					}
				}		
		}
		return vcOrdId;
	}
	
	// false when yyyymm already has job sequences, or falls within two months after the id's last job sequence month
	public boolean checkConditionSeq(String idNo,String yyyymm) throws Exception{
		SelectJobconditionseqCunderwrite selectJobconditionseqCunderwrite = new SelectJobconditionseqCunderwrite();
		XTempList xJcond = selectJobconditionseqCunderwrite.selectByYyyymm(yyyymm);
		// A sequence row already stored for yyyymm refuses every id number for that month, not
		// only this one.
		if(xJcond.recordSize() != 0) return false;
		
		String maxYyyymm = "000000";
		
			XTempList xJCondition = selectJobconditionseqCunderwrite.selectByIdNo(idNo);			
			
			if(xJCondition.recordSize() != 0){
				boolean chk = xJCondition.first();

				while(chk){
					Record cRecord = getRecord(JobconditionseqRecord.getRecord( JobconditionseqBean.newInstance() ), xJCondition);
					JobconditionseqBean cBean = JobconditionseqRecord.getJobconditionseqBean(cRecord);
	    		
					// maxYyyymm takes the month of the last row returned, in the order
					// selectByIdNo gives, rather than the largest value found.
					maxYyyymm = cBean.getYyyymm();
					
					chk = xJCondition.next();
				}
	    	
			}
		
		// An id number with no sequence rows keeps "000000" and is accepted.
		if(M.itis(maxYyyymm,'0')) return true;
		
		// Two months are added to the six-digit yyyymm, carrying into the year. For example, a last
		// month of 256004 gives 256006. A new month from 256004 to 256006 inclusive is then
		// refused for this id number.
		int maxYear  = M.ctoi(maxYyyymm.substring(0,4));
		int maxMonth = M.ctoi(maxYyyymm.substring(4)) + 2;
		// A month part of 11 plus two gives 13, which becomes 01 of the next year; 12 plus two
		// becomes 02.
		if(maxMonth > 12){ maxMonth -= 12; maxYear++; }
		String maxREC = maxYear + (maxMonth < 10 ? "0" : "") + maxMonth;
		System.out.println("idNo : "+idNo);
		System.out.println("yyyymm "+yyyymm+" end : "+maxREC);
		System.out.println("year : "+maxYyyymm);
		
		// Months before the last sequence month, and months after the end of the window, are
		// accepted.
		if(M.cmps(yyyymm, maxYyyymm) >= 0 && M.cmps(yyyymm, maxREC) <= 0) return false;
		
		return true;
	}
			
	public void setProvinceInFile() throws Exception{
		// Reads province.csv from the working directory line by line into tp. Each line must have
		// at least three comma-separated fields in the order name, id, region; a shorter line
		// stops the load with an exception.
		tp = new TempFile(new String[]{"id","province","region"} , new int[]{2,50,1});   
		tp.setNoOfKey(1);
		tp.setKey(0, new String[]{"id"});
		
		@SuppressWarnings("resource")
		RandomAccessFile rai = new RandomAccessFile("province.csv","r");
		
		String line = rai.readLine();
		
		while(line != null){
			String[] arr = line.split(",");
				tp.newRecord();		 		
				tp.set("province", arr[0].trim());
				tp.set("id", arr[1].trim());
				tp.set("region", arr[2].trim());							
				tp.add();	
			line = rai.readLine();
		}		
	}	
	
	public String getOccupationName(String occCode) {
		String ret = "";

        // Checks every field of the OccupationID text class. When a field's id text contains
        // occCode anywhere, ret takes that field's description, so with several matches the last
        // one wins and with none the result is "". An empty occCode matches every field, because
        // indexOf of "" is 0.
        String[] fieldName = CClass.getFieldName("utility.text.OccupationID");
        CText text = new CText("utility.text.OccupationID","utility.text.OccupationText");
        for(int i = 0 ; i < fieldName.length ; i++){
        	if(text.getID(fieldName[i]).indexOf(occCode) >= 0 )
        		ret = text.getDesc(fieldName[i]);
        }

        return ret;
	}
	
	//===========================  วิธีอ่าน DATABASE --- ใช้กับ XTempList ========================
	Record getRecord(Record r, XTempList x) {		
		// Copies each default field of the list's current row into r by name and returns that same
		// r. Callers pass a fresh record and call this only after first() or next() has returned
		// true, so the list is on a real row.
		ArrayList<String> fj = x.getDefaultFields();
		for(String k : fj){
			r.set(k, x.get(k));
		}
		
		return r;
	}
}
