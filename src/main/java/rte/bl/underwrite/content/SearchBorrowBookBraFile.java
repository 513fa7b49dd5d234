/*
 * Writes a report of documents still waiting to be borrowed, one temp record per document with
 * status 'N' and borrowNo "00000000". The constructor opens the document, employee and portbook
 * files, which stay open across searchData. makeReport builds the temp file through startSearch,
 * copies it to the report and records status 1, or status 2 when nothing was found. Each record
 * combines document fields, branch, effective date and region (read from an appln<yymm> file or
 * from the remote GetMasterField task), employee details, and a policy number from getPolicyNo.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ClientApp;

public class SearchBorrowBookBraFile implements UnwRpt{
	static final long serialVersionUID = 25550720001l;
	Mrecord docFile;
	Mrecord empFile;
	Mrecord pbkFile;
	Mrecord hpolFile;
	TempMasicFile temp;
	TempMasicFile tp;
	/**
	 * tfield and tlen are parallel: each width sits at the same index as its field name, e.g.
	 * documentNo is 15 wide and remark 50.
	 */
	String tfield[] = new String[]{"documentType","documentNo","borrowNo","preName","firstName","lastName","borrowDate","employeeID","empfirstName","emplastName","remark","branch","effectiveDate","regionCode","jobNo","returnStatus","section","policyNo","extendedNo","runIDA","runIDP"};
	int tlen[] = new int[]{1,15,8,20,30,30,8,7,30,30,50,3,8,3,2,1,4,9,4,8,8};
	String tfd[] = new String[]{"documentType","order","documentNo","policyName"};
	int tln[] = new int[]{1,4,15,80};
	
	public SearchBorrowBookBraFile() throws Exception{
		docFile = CFile.opens("document@cunderwrite");
		empFile = CFile.opens("employee@cunderwrite");
		pbkFile = CFile.opens("portbook@cunderwrite");
		// Index 0 of portbook is used by equal(branch) to fetch the regionCode.
		pbkFile.start(0);
	}
	// arg[0] reportNo
	// arg[1] reportName
	public void makeReport(String s[]) throws Exception{
		String reportNo = s[0];
		String reportName = s[1];
		System.out.println("Hello arg");
		System.out.println(s[2]);
		System.out.println("args");
		startSearch(s[2]);	
		System.out.println("End startSearch process! ");
		// temp is closed on both paths after the status is recorded.
		if(temp.fileSize() != 0){
			RteRpt.recToTemp(temp,reportName);
			System.out.println("write record --> complete");
			RteRpt.insertReportStatus(reportNo,reportName,1);
		}
		else{
			RteRpt.insertReportStatus(reportNo,reportName,2);
		}
		System.out.println("write status report --> complete");
		temp.close();
	}
	
	private void startSearch(String bfr) throws Exception{
		System.out.println("before bulid Temp");
		temp = new TempMasicFile("rptcunw",tfield,tlen);
		// Records are keyed on documentNo, documentType and borrowDate.
		temp.keyField(false,false,new String[]{"documentNo","documentType","borrowDate"});
		temp.buildTemp();
	
		System.out.println(" can build Temp in startSearch");
		
		searchData();
		System.out.println(" temp size = "+temp.fileSize());
	}
	
	public void searchData() throws Exception {
		System.out.println("Hello searchData");
		boolean have;
		docFile.start(2); // start docFile in compound key --> borrowNo,documentNo
		for(have = docFile.first(); have ; have = docFile.next()){
			// Unlike the status check below, this break applies to every record, so the first
			// non-"00000000" borrowNo ends the scan whatever its status.
			if (!docFile.get("borrowNo").equals("00000000"))
				break;
			System.out.println("+++++++++++++documentNo before First+++++++++++++"+docFile.get("documentNo"));
			
			System.out.println("+++++++++++++documentNo before First+++++++++++++"+docFile.get("status"));
			System.out.println("+++++++++++++documentNo before First+++++++++++++"+docFile.get("borrowNo"));
				
			if(docFile.get("status").charAt(0)=='N') {
				System.out.println("+++++++++++++documentNo First+++++++++++++"+docFile.get("documentNo"));
			
				String empid = "";
				String employeeID = docFile.get("employeeID");
				temp.set("documentType",docFile.get("documentType"));
				temp.set("documentNo",docFile.get("documentNo"));
				temp.set("preName",Prename.getAbb(docFile.get("preName")));
				temp.set("firstName",docFile.get("firstName"));
				temp.set("lastName",docFile.get("lastName"));
				temp.set("borrowNo",docFile.get("borrowNo"));
				temp.set("borrowDate",docFile.get("borrowDate"));
				temp.set("employeeID",employeeID);
				temp.set("jobNo",docFile.get("jobNo"));
				temp.set("remark",docFile.get("remark"));
				
				/*-----------------------------------------------------*/
				/*document Type = 1 --> documentNo เป็น Application No */
				/*document Type = 2,3 --> documentNo เป็น PolicyNo    */
				/*referenceNo : Document Type = 2,3 ; PolicyNo        */
				/*document Type : 2 ; ApplicationNo                   */
				/*-----------------------------------------------------*/
				
				System.out.println("document no : "+docFile.get("documentNo"));
				// Documents of any type but '1' whose referenceNo is not 8 characters use the
				// appln file; others use the remote master lookup. E.g. type '2' with a
				// 9-character referenceNo goes here, while type '2' with an 8-character one goes
				// to the remote task keyed by referenceNo.
				if ((docFile.get("documentType").charAt(0)!='1')&&(docFile.get("referenceNo").length()!=8)) {
					//Hpol --> copy record
					String sysYymm = DateInfo.sysDate().substring(2,6);
					System.out.println(sysYymm);
					
					//branch default
					String branchs = "5010";
					
					try{
						String yymm = null;
						
						// A 4-character receiveDate is used directly as yymm; otherwise yymm is
						// derived from referenceNo, and a null result throws so the catch below
						// writes the defaults.
						if (docFile.get("receiveDate").length()==4){
							yymm = docFile.get("receiveDate");
						}else{
							yymm = ClientApp.getYYMM(docFile.get("referenceNo"));
						}
						System.out.println(yymm+"yymm");
												
						if (yymm==null){
							throw new NullPointerException(docFile.get("referenceNo"));
						}
						
						hpolFile = CFile.opens("appln"+yymm+"@cunderwrite");
						if (hpolFile.equal(docFile.get("referenceNo"))){
							System.out.println("hpol "+hpolFile.get("branch"));
							System.out.println("hpol "+hpolFile.get("effectiveDate"));
							temp.set("branch",hpolFile.get("branch"));
							temp.set("effectiveDate",hpolFile.get("effectiveDate"));

							branchs = hpolFile.get("branch");
				
							// A branch missing from portbook gets region "000".
							if (pbkFile.equal(branchs)){
								temp.set("regionCode",pbkFile.get("regionCode"));
							}else{
								temp.set("regionCode","000");
							}
						}else{
							temp.set("branch","000");
							temp.set("effectiveDate","00000000");
							temp.set("regionCode","000");
						}
						hpolFile.close();
						System.out.println(" END Hpol ");
					}catch (NullPointerException e){
						System.out.println("NullPointerException");
						temp.set("branch","000");
						temp.set("effectiveDate","00000000");
						temp.set("regionCode","000");
					}
					
				}
				else {//get branch and effectiveDate from the master by documentNo or referenceNo
					
					// Type '1' documents are looked up by documentNo, all others by referenceNo.
					String documentKey = docFile.get("documentType").charAt(0)=='1'?
									docFile.get("documentNo"):docFile.get("referenceNo");
					
					Result rs = new RemoteTask("searchcunderwrite").exec("rte.search.underwrite.master.GetMasterField",new String [] {documentKey,"branch","effectiveDate"});
					System.out.println(rs.value());
					// Status 2 is only printed; status 0 returns {branch, effectiveDate}, and only
					// then are the fields and region set.
					if (rs.status() == 2){
						System.out.println("Error---->"+rs.value());
					}
					else if (rs.status() == 0){		
						String mr[] = (String[])rs.value();
						System.out.println(mr[0]);
						System.out.println("GetMasterField");
						System.out.println(mr[1]);
						temp.set("branch",mr[0]);
						temp.set("effectiveDate",mr[1]);
						
						if (pbkFile.equal(mr[0])){
							temp.set("regionCode",pbkFile.get("regionCode"));
						}else{
							temp.set("regionCode","000");
						}
					}
				}
				
				//ส่วนของ employee ---> พบส่ง Detail
				//ไม่พบ ส่งช่องว่าง
				if(empFile.equal(employeeID)) {
					temp.set("empfirstName",empFile.get("firstName"));
					temp.set("emplastName",empFile.get("lastName"));
					temp.set("section",empFile.get("section"));
					temp.set("extendedNo",empFile.get("extendedNo"));
				}
				else {
					temp.set("empfirstName"," ");
					temp.set("emplastName"," ");
					temp.set("section"," ");
					temp.set("extendedNo"," ");
				}//else
				System.out.println("------- before getPolicy ------");
				temp.set("policyNo",getPolicyNo(docFile.get("documentType"),docFile.get("documentNo"),docFile.get("lastName"),docFile.get("firstName")));
				System.out.println("+++++++++++++documentNo+++++++++++++"+docFile.get("documentNo"));
				
				temp.insert();
			}
		}
		// Restores index 0 on the document file after the scan.
		docFile.start(0);
	}

	/**
	 * Opens five files on every call and closes each on all return paths. Only type "2" searches
	 * by name: an 8-character docNo is returned as is; otherwise the name file (index 3) is walked
	 * over entries with the same lastName until firstName matches, and the nameID found is tried
	 * in the ord, ind and whl masters in that order. "9" marks no name found, and " " is returned
	 * when no policy turns up.
	 */
	public String getPolicyNo(String typeDocu,String docNo,String lastName,String firstName) throws Exception {
		System.out.println("------ before openfile --------");
		Mrecord ordFile = CFile.opens("ordmast@mstpolicy");
		Mrecord indFile = CFile.opens("indmast@mstpolicy");
		Mrecord whlFile = CFile.opens("whlmast@mstpolicy");
		
		Mrecord nameFile = CFile.opens("name@mstperson");
		
		Mrecord claimFile = CFile.opens("claim@cclaim");
		System.out.println("------ before startKey -------");
		nameFile.start(3);
		ordFile.start(1);
		indFile.start(1);
		whlFile.start(1);
		claimFile.start(1);
		String polNo = " ";
		
		System.out.println("---- typeDoc ------ "+typeDocu);
		
		if(M.cmps(typeDocu,"2")==0) {
			System.out.println("----- docNo ------- "+docNo.length());
			// An 8-character type 2 documentNo is returned as the policy number itself, so the
			// files opened above are closed before returning on this path.
			if(docNo.length()==8){
				nameFile.close();
				ordFile.close();
				indFile.close();
				whlFile.close();
				claimFile.close();
				return docNo;
			}
			
			System.out.println("------ LastName ------ " + lastName+"99");
			System.out.println("------ firstName ------ " + firstName+"99");
			
			// A lastName of just "." is searched as an empty name.
			if (lastName.length()==1 && lastName.charAt(0)=='.') {
				lastName = "";
			}
			String nameID = "9";
			boolean found = nameFile.equal(lastName.trim());
			// Stops at the first entry whose trimmed lastName differs, or at the end of the file.
			while(found && lastName.trim().compareTo(nameFile.get("lastName").trim()) == 0){
				System.out.println(" --- loop name ---- " + nameFile.get("nameID"));
				if(firstName.trim().compareTo(nameFile.get("firstName").trim()) == 0){
					nameID = nameFile.get("nameID");
					break;
				}
				found = nameFile.next();
			}
			System.out.println("Pass search nameID : "+nameID);
			if(M.cmps(nameID,"9")!=0){
				if(ordFile.equal(nameID)) { 
					polNo = ordFile.get("policyNo");
				}
				else if(indFile.equal(nameID)) 
					polNo = indFile.get("policyNo");
				else if(whlFile.equal(nameID)) 
					polNo = whlFile.get("policyNo");
			}
			System.out.println("Pass search policyNo : "+polNo);
		}
			
		System.out.println("------ policyNo ------ "+polNo);
		nameFile.close();
		ordFile.close();
		indFile.close();
		whlFile.close();

		// The claim file is checked only when no policy was found, using docNo as the key. It is
		// closed afterwards.
		if(polNo.trim().equals("")&&claimFile.equal(docNo)) {
			polNo = claimFile.get("policyNo");
		}
		claimFile.close();
		return polNo;
		

	}
}
