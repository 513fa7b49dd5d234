/*
 * Lists the applications held by one employee, or by every employee of a four-character section
 * code, for the in-hand screen. searchProcess opens the bankunderwrt and employee files into
 * fields and creates a temp file. refreshData then copies into that temp file each employee's
 * bankunderwrt records that exist in the period's application file, adding a job status and a
 * reserve flag. A second pass reads the temp file back in employee and date order, keeps only
 * cases whose consult status or number qualifies, and adds names from the employee and consult
 * files to build the returned rows.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;
import rte.bl.underwrite.user.ConsultPerson;

import utility.adc.POSFreelook;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.service.EmployeeInfo;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class SearchBODJobInHand extends Mrte {
		/**
		 * Only a String is accepted, since result casts the input straight to the user ID.
		 */
		public boolean paramOK(Object input) {
			return (input instanceof String);
		}

		public static void main( String s[] ) throws Exception{
				// The first command-line argument is the user ID; running with no argument throws
				// ArrayIndexOutOfBoundsException.
				new SearchBODJobInHand().searchProcess(s[0]);
		}

	public Object result(Object input) throws Exception{
		System.out.println("result method");
		return searchProcess((String)input);
	}

	/**
	 * These cursors are opened by searchProcess, and refreshData reads fpre and femp and fills
	 * ptmp, so searchProcess must run before refreshData.
	 */
	Mrecord fpre = null, femp;
	TempFile ptmp;
	TempFile stmp;
	UnderwrtMsg Pmsg, Smsg;
	boolean receiveDateOK = true;
	String userID;
	Vector searchProcess(String userID) throws Exception{
			this.userID = userID;
			System.out.println("NC : "+this.userID);
			
			fpre  = CFile.opens("bankunderwrt@adc");
			femp  = CFile.opens("employee@cunderwrite");
			Smsg  = new UnderwrtMsg("utility.underwrite.StatusText","utility.underwrite.StatusID");
			Pmsg  = new UnderwrtMsg("utility.underwrite.ProcessText","utility.underwrite.ProcessID");
			
			// The temp file must exist before refreshData, which fills it in a first pass and
			// reads it back in a second.
			ptmp	= buildTempForPreunderwrite();			
			return refreshData();
	}

	TempFile buildTempForPreunderwrite(){
			System.out.println("SearchBODJobInHand 7");
			// Names pair by position with the widths below, e.g. receiveDate gets 8 characters and
			// reserve gets 1.
			String fields[]	= {"receiveDate", "employeeID", "applicationNo", "jobStatus", "inYYMM", "reserve"};
			int		lengths[]	= {	8, 	7, 	9,		2,		6,  1			};
			TempFile	tmp		= new TempFile(fields, lengths);
			tmp.setNoOfKey(1);
			// The single key is employeeID then receiveDate, so the second pass in refreshData
			// reads rows grouped by employee and ordered by date within each group.
			tmp.setKey(0, new String[]{"employeeID", "receiveDate"});
			System.out.println("SearchJob 8");		
			return tmp;
	}
	
	/**
	 * True only for the three proposal process IDs, compared with M.cmps.
	 */
	boolean isProposal(String processNo){
			if(M.cmps(processNo,ProcessID.PROPOSE_SUPERVISOR) == 0 || M.cmps(processNo,ProcessID.PROPOSE_PHYSICIAN) == 0 || M.cmps(processNo,ProcessID.PROPOSE_DIRECTOR) ==0)
				return true;
			else
				return false;
	}
	/**
	 * Reduces SearchJob's result to its first element as an int; an empty result or any exception
	 * gives -1, which toPreJobStatus turns into an empty status.
	 */
	int allProcessAlready(String applicationNo, String queueDate, String yymm){
			try{
				Vector v = SearchJob.allProcessAlready(applicationNo,queueDate,yymm);
				System.out.println("all = "+ v.size());
				if(v.size() == 0)
					return -1;
				return ( (Integer)v.elementAt(0) ).intValue();
			}catch(Exception e){
				System.out.println("Error in AllProcess = "+e.getMessage());
				return -1;
			}
	}
	/**
	 * Maps job status 1 to 10 onto StatusID constants; zero, negatives such as the -1 from
	 * allProcessAlready, and values above 10 all give an empty string.
	 */
	String toPreJobStatus(int jobStatus){
			if(jobStatus <= 0)
				return "";
			switch(jobStatus){
				case 1 : return StatusID.PENDING_RECORD;
				case 2 : return StatusID.ALREADY_APPROVED;
				case 3 : return StatusID.WAITING;
				case 4 : return StatusID.PROPOSAL;
				case 5 : return StatusID.CONCLUSION;
				case 6 : return StatusID.NEW_RECORD;
				case 7 : return StatusID.WAIT_APPLICATION;
				case 8 : return StatusID.WAIT_FOR_APP;
				case 9 : return StatusID.WAIT_FOR_PREMIUM;
				case 10 : return StatusID.WAIT_FOR_LOAN;
				default : return ""; // no status
			}
	}
	
	/**
	 * Looks up the reserve flag for an application in the job file of the given four-character
	 * period. It returns empty when the status check on the matching cunderwrite job file is at
	 * most 1, or when the record located by great has a different applicationNo.
	 */
	String getReserveFromUnwJob(String applicationNo,String inYYMM)throws Exception{
			String reserve = "";
			Mrecord fjob = CFile.opens("job"+inYYMM+"@unwapplication");
			if(Masic.fileStatus("job"+inYYMM+"@cunderwrite") <= 1)
				return reserve;
			if( fjob.great(applicationNo) ){
				if(M.cmps(applicationNo,fjob.get("applicationNo")) == 0)
					reserve = fjob.get("reserve");
			}
			return reserve;
	}
	/**
	 * Builds the in-hand list in two passes: first it copies matching bankunderwrt rows into ptmp,
	 * then it filters ptmp against the period's application file and turns each kept row into a
	 * table row.
	 */
	Vector refreshData()throws Exception{
		System.out.println("Sjob 1 "+fpre.name());
		int count = 0;
		Vector v = new Vector();
		/*-------------------- refresh data from staff file --------------------------------*/
		Vector empID = new Vector();
		// A four-character ID is treated as a section code and expanded into employee IDs, taking
		// element 0 of each returned String array; an ID of any other length is used as a single
		// employee.
		if(this.userID.length() == 4){
				if(this.userID.compareTo("1251") == 0){ // all POS staff
					Vector s = POSFreelook.getVectorALLStaff();
					for(int i = 0 ; i < s.size(); i++){
						empID.add(((String[])s.get(i))[0]);
					}					
				}else{
					Vector s = ConsultPerson.getEmployeeInThisSection(this.userID);
					for(int i = 0 ; i < s.size(); i++){
						empID.add(((String[])s.get(i))[0]);
					}
				}				
		}else{
			empID.add(this.userID);
		}
		for(int i = 0 ; i < empID.size(); i++){
				String emp = (String)empID.get(i);
				// great positions fpre for this employee, and the loop runs only while employeeID
				// still equals it, so each employee's records are walked as one contiguous range.
				boolean b = fpre.great(emp);
				for( ; b && M.cmps(fpre.get("employeeID"),emp) ==0; b = fpre.next()){
					// find in mainApplication
					Mrecord fmain = CFile.opens("appln"+fpre.get("inYYMM").substring(2)+"@unwmainapplication");
					CFile.opens("job"+fpre.get("inYYMM").substring(2)+"@unwapplication");
					// The row is dropped without a lookup when the status check returns 1 or less.
					if(Masic.fileStatus("appln"+fpre.get("inYYMM").substring(2)+"@cunderwrite") <= 1)
									continue;
					if( fmain.equal(fpre.get("applicationNo")) == true ){
								System.out.println("applicationNo="+fpre.get("applicationNo")+" "+emp);
								// A -1 from allProcessAlready only leaves jobStatus empty; the row
								// is still added.
								int jobSt = allProcessAlready(fpre.get("applicationNo"),fpre.get("queueDate"),fpre.get("inYYMM").substring(2));
								ptmp.newRecord();
								ptmp.set("receiveDate",fpre.get("queueDate"));
								ptmp.set("employeeID",fpre.get("employeeID"));
								ptmp.set("applicationNo",fpre.get("applicationNo"));
								ptmp.set("jobStatus",toPreJobStatus(jobSt));
								ptmp.set("inYYMM",fpre.get("inYYMM"));
								ptmp.set("reserve",getReserveFromUnwJob(fpre.get("applicationNo"),fpre.get("inYYMM").substring(2)));
								ptmp.add();
								System.out.println("Sjob 3");			
					}
			}// end for fpre
		}// end for emp
		
		boolean b;
		Mrecord fcon = CFile.opens("cunderwrite","consult");
		if(CFile.isFileExist("adc", "faxApprove")){
			CFile.opens("adc", "faxApprove");
		}
		// The for header has no update step, so b is advanced explicitly before every continue and
		// at the end; leaving one out would repeat the same row forever.
		for(b	= ptmp.first();b;){
			String consultFileName = "appln"+ptmp.get("inYYMM").substring(2)+"@cunderwrite";
			Mrecord fconsult = CFile.opens(consultFileName);
			System.out.println("fileName="+consultFileName);
			// A period whose application file reports status 1 is skipped without a lookup.
			if(Masic.fileStatus(consultFileName) == 1){
				b = ptmp.next();
				continue;
			}
			Record tmp = null;
			if(fconsult.equal(ptmp.get("applicationNo")))  tmp = fconsult.copy();
			
			if(tmp == null){
				b = ptmp.next();
				continue;
			}
			// Only applications whose status starts with N or O, or whose number starts with K,
			// are kept; any other row moves on without raising count.
			if(fconsult.get("status").charAt(0) != 'N' 
				&& fconsult.get("status").charAt(0) != 'O'
				&& fconsult.get("applicationNo").charAt(0) != 'K'){
					b = ptmp.next();
					continue;
			}
			// count numbers only the kept rows, so row numbers stay consecutive after skips.
			count++;
			String custName = tmp.get("firstName")+" "+tmp.get("lastName");
			ptmp.tempRecord().layout().fieldName();
			byte y[] = new byte[3]; byte d[] = new byte[2];
			
			DateInfo.calDay(tmp.get("payDate"),ptmp.get("receiveDate"),y,d);
				
			String applicationNo	= ptmp.get("applicationNo");
			String empName  = "";
			if(femp.equal(ptmp.get("employeeID"))){
				empName = femp.get("firstName")+" "+femp.get("lastName");
			}
			// When the local employee file gives no name, EmployeeInfo is asked instead, and
			// elements 6 and 7 of its array are joined as the name.
			if(empName.trim().length() == 0){
							EmployeeInfo employeeInfo = new EmployeeInfo();
							String empl[] = employeeInfo.searchEmployeeInfo(ptmp.get("employeeID"),PublicRte.isRemote());
							empName = empl[6]+" "+empl[7];
			}
			// A plan with no bank code yields an empty bank abbreviation instead of passing null
			// to abb.
			String bK = BankAssure.bankCodeFromPlan(fconsult.get("planCode"));
			String bcAbb;
			if(bK == null)
							bcAbb = "";
			else
							bcAbb	= BankAssure.abb(bK);
			String cmdName = "";
			// The commander name is filled only when the consult record reached by equalGreat has
			// exactly this referenceNo.
			if( fcon.equalGreat(applicationNo) && fcon.get("referenceNo").compareTo(applicationNo) == 0 ){
							EmployeeInfo employeeInfo = new EmployeeInfo();
							String empl[] = employeeInfo.searchEmployeeInfo(fcon.get("commanderID"),PublicRte.isRemote());
							cmdName = empl[6]+" "+empl[7];
			}
			// Each row holds nine values: an unchecked flag, bank abbreviation, row number,
			// application number, customer name, employee name, commander name, receive date and
			// period.
			v.addElement(	new Object[]{
									new Boolean(false),bcAbb,M.itoc(count),applicationNo,custName,
									empName,
									cmdName,
									ptmp.get("receiveDate"),
									ptmp.get("inYYMM")
							}
			);
			
			b = ptmp.next();
		}// end for ptmp
		System.out.println("inHand = "+v.size());
		return v;
	}// end refresh method
	
	void closeAllFile(){
	}
	
	
	
}
