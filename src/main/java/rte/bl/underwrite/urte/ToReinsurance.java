/*
 * Builds reinsurance work records for one application, selected by a month key (yymm) and an
 * application number. reinsProcess opens the shared file handles and rejects a missing application
 * or a cancelled new policy. It then records the rider sums in the rider-sequence file. GIO plans
 * go through the GIO path and stop there; otherwise isAutoRe chooses automatic or facultative
 * treatment, and insertReinsuranceFile writes the application's own rows and then rows for the
 * insured's earlier applications and policies. CI riders can add a quota-share row at the end, and
 * each step appends a colon-separated line to the preuw or reinsure log.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ReinsFunction;

/**
 * Mrte subclass: callers check the argument with paramOK and then call result; main does the same
 * from the command line.
 */
public class ToReinsurance extends Mrte {

	/**
	 * Record handles opened by openFile and shared by every method. Each handle keeps a cursor, so
	 * a lookup in one method changes what a later get() on the same handle returns in another.
	 */
	Mrecord  reinsWorkFile,workNameFile,fcomp,hpFile,hrFile,fmat
			,hsFile,giof,ridf,ford,frid,fps,nameFile,fcan;
	/**
	 * Opened only by openFileToCalGIO on the GIO path and otherwise left null; getVFile passes
	 * them to ReinsFunction.
	 */
	Mrecord reins,repaidUpFile,pay,reinsWorkSheet,reinsDetailWork,retentionFile;
	String companyCode;
	Record applicationRecord;
	public boolean facultative = false;
	public boolean fromApprove = false;
	/**
	 * seqNo starts at "01" and effectiveDate at eight zeros until reinsProcess copies the
	 * application's date in.
	 */
	String applicationNo,yymm,seqNo="01",effectiveDate=M.clears('0',8)
			,newAppPlan,policyForApp;
	/**
	 * Append-mode log streams, created once per instance on the first reinsProcess call.
	 */
	FileOutputStream pfile, rfile;
	/**
	 * Row number for reinsurance work records of the current application: reset to 1 for the
	 * application's own rows and raised by one before each earlier application or policy row.
	 */
	int sequenceNo;
	/**
	 * Two totals filled by isAutoRe: [0] is sum[3]+sum[4] and [1] is sum[5] of the ReinsInfo
	 * result.
	 */
	String []sumForRe;
	public boolean paramOK(Object obj) {
		// Accepts only a two-element string array, which result then indexes as [0] and [1]
		// without further checks.
		return CheckParam.checkStringArray(obj,2) ;	
	}

	public Object result(Object obj) throws Exception {

		String [] values = (String []) obj;
		yymm = values[0];
		applicationNo = values[1];
		// All output is written to files and logs, so the return value is always null.
		reinsProcess(yymm,applicationNo);
		return (null) ;

	}
	public void reinsProcess(String yymm,String applicationNo) throws Exception{

		this.yymm = yymm;
		this.applicationNo = applicationNo;
		System.out.println("ToReinsurance="+yymm);
		System.out.println("create Text File");
		// The file name carries the system date and append is true, so every run on the same day
		// adds to the same file.
		if(pfile==null) pfile = new FileOutputStream("/logfile/underwrite/preuw"+DateInfo.sysDate()+".txt",true);
		if(rfile==null) rfile = new FileOutputStream("/logfile/underwrite/reinsure"+DateInfo.sysDate()+".txt",true);
		// openFile must come first: every check below reads the handles it opens.
		openFile(yymm);
		// Two rejections: the application is absent, or its policy number is missing from ordmast
		// but present in the cancel file. Bank MRTA plans are exempt from the second check.
		if(!hpFile.equal(applicationNo))      
			throw new Exception ("Application : "+applicationNo+" "+"Not Found");
		else if(!ford.equal(hpFile.get("policyNo")) && fcan.equal(hpFile.get("policyNo")) 
		 && !PlanType.isBankMRTA(hpFile.get("planCode")))
		 	throw new Exception ("CancelnewPolicyNo ---> "+hpFile.get("policyNo")); 

		// Fields later read by getFromMatchApp, insertFromPreviousApplication and isAutoRe, which
		// compare other plans and policies with this application.
		effectiveDate = hpFile.get("effectiveDate");
		newAppPlan = hpFile.get("planCode");
		policyForApp = hpFile.get("policyNo");
		
	System.out.println("BEFORE check GIO ");
	// Runs before the plan branch so the rider-sequence file already holds this application's
	// riders when getMaxRetentionRider sums them.
	insertRiderSeq(yymm,applicationNo);
	// GIO plans skip the auto/facultative and CI steps. The GIO files are opened and closed around
	// the single insert.
	if(PlanType.isReGIOPlan(hpFile.get("planCode"))){
		openFileToCalGIO();
		insertGIOReinsurance(hpFile.copy());
		closeCalGIO();
		return;
	}
	// isAutoRe runs before facultative is tested and may itself set facultative. When it returns
	// true it has already cleared facultative, so the automatic path always runs as treaty.
	if(isAutoRe() && !facultative) {
		System.out.println("Auto Re");
		companyCode = "SR";
		insertReinsuranceFile();
		
	}
	else {
	 	System.out.println("facutative");
		// Reached with facultative true when the caller set it, or when isAutoRe found a total
		// above its upper limit; otherwise no work rows are written.
		if(facultative) insertReinsuranceFile();
	}
		System.out.println("pol : "+ford.get("policyNo")
		+" app : "+applicationNo);
		System.out.println(">>> hrFile eq : "+ (hrFile.equal(applicationNo+M.stou("อพ7"))
		));
		System.out.println(">>> frid eq : "+ (frid.equal(ford.get("policyNo")+M.stou("อพ7"))
		));
		// CI check: the rider must appear both on the application's riders (hrFile) and on the
		// policy's riders in the rider master (frid). A successful equal leaves hrFile on that
		// rider, and insertWCIForQuotaShare reads its sum from there.
		if(hrFile.equal(applicationNo+M.stou("อพ7")) &&
			frid.equal(policyForApp+M.stou("อพ7"))) {
				Vector vrec = this.getRecordInsured(yymm,applicationNo);
				String []vstr = (String [])vrec.get(1);
				pfile.write(M.utos(policyForApp+":"+applicationNo+":"
				+hpFile.get("lifeSum")+":"+vstr[1]+":"+vstr[0]+":CI"+"::"+"\n"));
				String maxRiderRe =	this
					.getMaxRetentionRider(hpFile.copy());
				System.out.println("maxRe : "+maxRiderRe);
				// A quota-share row is written only when the summed rider NAR for the insured
				// reaches 3000000. For example, totals of 1500000 and 2000000 give 3500000, which
				// passes.
				if (M.cmps(maxRiderRe,"3000000")>=0){
				  insertWCIForQuotaShare(hrFile.get("riderType"));
			  	}	  
			}
		// D03 and D11 riders found on both files always get a quota-share row, with no retention
		// check. If the D03 test fails, the D11 equal moves the hrFile cursor to that rider.
		if((hrFile.equal(applicationNo + "D03")&&
		 frid.equal(policyForApp+ "D03"))||
		(hrFile.equal(applicationNo + "D11")&&
		 frid.equal(policyForApp+ "D11")))
		 {
			 Vector vrec = this.getRecordInsured(yymm,applicationNo);
				String []vstr = (String [])vrec.get(1);
				pfile.write(M.utos(policyForApp+":"+applicationNo+":"
				+hpFile.get("lifeSum")+":"+vstr[1]+":"+vstr[0]+":CI"+"::"+"\n"));
			insertWCIForQuotaShare(hrFile.get("riderType"));
			}		 
	}

	void insertRiderSeq(String yymm,String applicationNo) 
			throws Exception {
		
		Mrecord appln,hrid,hrf,ridf;
		appln = CFile.opens("appln"+yymm+"@cunderwrite");
		hrid = CFile.opens("hrid"+yymm+"@cunderwrite");
		hrf =  CFile.opens("his"+yymm+"@cunderwrite");
		ridf = CFile.opens("rider@mstpolicy");
		// With no such application, returns before anything is recorded.
		if(!appln.equal(applicationNo)) return;
		boolean gheq;
		// Starts past the application key and stops at the first rider whose applicationNo
		// differs, so it visits only this application's riders.
		for(gheq = hrid.great(applicationNo);
		gheq&&(M.cmps(hrid.get("applicationNo"),applicationNo)==0);gheq = hrid.next()) {
			// Riders with status T or C are not counted.
			if((hrid.get("status").charAt(0)=='T')||(hrid.get("status").charAt(0)=='C')) continue;
			// Only the five listed rider codes are recorded; the fifth also gets its own NAR
			// handling below.
			if((M.stou("อ01").equals(hrid.get("riderType").trim()))||
				(M.stou("อ02").equals(hrid.get("riderType").trim()))||
					(M.stou("ตอ1").equals(hrid.get("riderType").trim()))||
						(M.stou("ตอ2").equals(hrid.get("riderType").trim()))||
							(M.stou("อพ7").equals(hrid.get("riderType").trim())))
				{
				
					hrid.get("sum");
					if(M.stou("อพ7").equals(hrid.get("riderType").trim())){
						ReinsFunction
							.findNAR_Rider(
							hrid.get("riderType")
							,appln.get("sex")
							,appln.get("insureAge")
							,"01"
							,hrid.get("sum")
							);
					}
				System.out.println("loop 1");
				System.out.println("idNo "+appln.get("idNo"));
				System.out.println("policyNo "+appln.get("policyNo"));
				System.out.println("riderType "+hrid.get("riderType"));
			System.out.println("effectiveDate "+appln.get("effectiveDate"));
					// The application's own riders are stored under the application's policy
					// number and effective date, with the rider sum as narSum.
					updateRiderSeq(
					appln.get("idNo")
					,appln.get("policyNo")
					,hrid.get("riderType")
					,appln.get("effectiveDate")
					,hrid.get("sum")
					);
			}
		}
		// Second pass: history records of type O point at existing policies. The first eight
		// characters of their index are the policy number, whose riders are read from the rider
		// master.
		gheq = hrf.equalGreat(applicationNo);
		while(gheq && applicationNo.equals(hrf.get("applicationNo"))){
			
			// Non-O records advance the cursor here, because the shared next() at the end of the
			// loop is reached only on the O branch.
			if(hrf.get("infoType").charAt(0)!='O'){
				gheq = hrf.next();
				continue;
			} else {
				String policyNo = hrf.get("index").substring(0,8);
				boolean geq=ridf.equalGreat(policyNo);
				while(geq && policyNo.equals(ridf.get("policyNo"))){
					
					if((M.stou("อ01").equals(ridf.get("riderType").trim()))||
						(M.stou("อ02").equals(ridf.get("riderType").trim()))||
							(M.stou("ตอ1").equals(ridf.get("riderType").trim()))||
								(M.stou("ตอ2").equals(ridf.get("riderType").trim()))||
									(M.stou("อพ7").equals(ridf.get("riderType").trim())))
					{
						ridf.get("riderSum");
						if(M.stou("อพ7").equals(ridf.get("riderType").trim())){
							String yy = 
								DateInfo
									.calyymmdd(ridf.get("effectiveDate"),DateInfo
										.sysDate())
							.substring(0,2);
							ReinsFunction
							.findNAR_Rider(
							ridf.get("riderType")
							,appln.get("sex")
							,appln.get("insureAge")
							,M.inc(yy)
							,ridf.get("riderSum")
							);
						}
						System.out.println("loop 2");
						System.out.println("idNo "+appln.get("idNo"));
						System.out.println("policyNo "+policyNo);
						System.out.println("riderType "+ridf.get("riderType"));
						System.out.println("effectiveDate "+ridf.get("effectiveDate"));
						// Policy riders are stored under the rider's own effective date rather
						// than the application's.
						this.updateRiderSeq(appln.get("idNo")
						,policyNo
						,ridf.get("riderType")
						,ridf.get("effectiveDate")
						,ridf.get("riderSum")
						);
				}
			   geq=ridf.next();
			}	
			gheq=hrf.next();
		}
		}
		appln.close();
		hrid.close();
		hrf.close();
		ridf.close();
	}
	/*
	 * ridf
	 * idNo,seqNo,policyNo,riderType,effectiveDate
	 * narSum
	 * */
	
	void updateRiderSeq(
		String idNo
		,String policyNo
		,String riderType
		,String effectiveDate
		,String narSum
	)		
		throws Exception
	{
		
		// Index 1 looks a rider up by policyNo+riderType; index 0 walks an insured's entries by
		// idNo and seqNo.
		ridf.start(1); 
		if(ridf.equal(policyNo+riderType)){
			// An existing entry is refreshed only for the code given NAR handling; other rider
			// codes keep their stored sum.
			if(!ridf.get("riderType").trim().equals(M.stou("อพ7"))){
				return;
			}
			ridf.set("narSum",narSum);
			ridf.update();
		} else {
			// A new entry gets the next sequence for the insured. With stored seqNos 0001 and 0002
			// the loop ends at M.inc("0002"); with none, "0001" is kept.
			ridf.start(0);
			String seqNo = "0001";
			boolean geq = ridf.equalGreat(idNo);
			while(geq && idNo.equals(ridf.get("idNo"))){ // next number after the last one of this id
				seqNo = M.inc(ridf.get("seqNo"));
				geq = ridf.next();
			}
				ridf.set("idNo",idNo);
				ridf.set("seqNo",seqNo);
				ridf.set("policyNo",policyNo);
				ridf.set("riderType",riderType);
				ridf.set("effectiveDate",effectiveDate);
				ridf.set("narSum",narSum);
				ridf.insert();
			}
	}
	/**
	 * Shares a GIO capacity that starts at 3000000 between the insured's earlier GIO policies and
	 * the new one. It then writes the resulting work records and logs.
	 */
	void insertGIOReinsurance(Record hpfile) 
			throws Exception {
		
		System.out.println("GIO POLICY = "+hpfile.get("policyNo")+" "+hpfile.get("planCode"));
		String lastSeqNo = "0000";
		boolean geq;
		TempFile tmpgio;
		tmpgio = ReinsFunction.buildGIOTemp();
		String sumgio = "3000000";
		geq = giof.great(hpfile.get("idNo"));
		// Walks gioseq entries for the insured's idNo. Entries of this same policy set lastSeqNo.
		while(geq&& giof.get("idNo").compareTo(hpfile.get("idNo")) == 0){
			System.out.println("InsertGIOReinsurance====>"+hpfile.get("policyNo")+" "+giof.get("policyNo"));
			if(hpfile.get("policyNo").compareTo(giof.get("policyNo")) == 0){
				lastSeqNo = giof.get("seqNo");
			}else {
				System.out.println("InsertGIO XXX "+lastSeqNo+" "+giof.get("seqNo"));
				// Another policy is counted only while lastSeqNo is still all zeros or its seqNo
				// is not above lastSeqNo.
				if(M.itis(lastSeqNo,'0')||M.cmps(lastSeqNo,giof.get("seqNo")) >=0){
					System.out.println("InsertGIOReinsurance1====>"+hpfile.get("policyNo")+" "+giof.get("policyNo"));
					if(ford.equal(giof.get("policyNo"))){
						System.out.println("InsertGIOReinsurance2====>"+hpfile.get("policyNo")+" "+giof.get("policyNo"));
						// An earlier policy counts toward GIO only when it meets four conditions.
						// Its plan must be a GIO plan, and its status must be one of I, E, A, R, U
						// or L. Its name and person must both be found. The
						// reference ID must match the fixed value, or the policy must be effective
						// on or after 25551001.
						if(PlanType.isReGIOPlan(ford.get("planCode"))
							&& ("IEARUL".indexOf(ford.get("policyStatus1"))>=0)
							&& (nameFile.equal(ford.get("nameID")) && fps.equal(nameFile.get("personID")))
							&& ("1234567890123".compareTo(fps.get("referenceID")) == 0 || M.cmps(ford.get("effectiveDate"),"25551001") >= 0)
						){
							// Each qualifying earlier policy ("O" entry) takes part of the
							// remaining sumgio via setGIONB. Once the returned remainder is all
							// zeros the scan stops, leaving nothing for later policies.
							sumgio = 
								ReinsFunction.setGIONB("O"
								,tmpgio,ford,hpfile
								,fps.get("sex")+giof.get("seqNo")
								,fps.get("birthDate"),fps.get("referenceID"),getVFile()
								,sumgio
								);
							if(M.itis(sumgio,'0'))
								break;
						}
					}
				}	
			}
			geq = giof.next();
		}
		System.out.println("REINS - "+(reins == null));
		
		// The new policy ("N" entry) receives whatever capacity remains, using the applicant's own
		// sex, birth date and idNo.
		ReinsFunction.setGIONB("N"
								,tmpgio,hpfile,hpfile
								,hpfile.get("sex")
								,hpfile.get("birthDate")
								,hpfile.get("idNo"),getVFile()
								,sumgio
								);
		String reType = "N";
		// The type becomes R when the current temp record shows a positive reLife, and N
		// otherwise.
		if(M.cmps(tmpgio.get("reLife"),"0") > 0) reType="R";
		
		// Only prints the temp entries.
		boolean fst = tmpgio.first(); 
		while(fst){
			
			System.out.println(tmpgio.get("applicationNo")+" "+tmpgio.get("sequenceNo")+" "+tmpgio.get("referenceNo"));
			fst = tmpgio.next(); 
		}
		ReinsFunction.insertGIOToWorkRe(tmpgio,reType,"P");
		String [] vstr = (String [])getRecordInsured(yymm,applicationNo).get(1);
		pfile.write(M.utos(hpfile.get("policyNo")+":"+applicationNo+":"
		+hpFile.get("lifeSum")+":"+vstr[1]+":"+vstr[0]+":"+"GIO"+"::"+"\n"));
		// The lines gathered by ReinsFunction are copied one per line into the reinsure log.
		Vector vfwk = ReinsFunction.getVectorFWK();
		System.out.println("vfwk : "+vfwk.size()); 
		if(vfwk!=null){
							for(int i=0;i<vfwk.size();i++){
								String s = (String)vfwk.get(i);
								rfile.write(M.utos(s+"\n"));
								}
							}
	}

	/**
	 * Returns the total of narSum over every rider-sequence entry of the insured's idNo. For the
	 * code with NAR handling, the NAR is recomputed from sex, age and a policy year of elapsed
	 * years plus one. Example: "0000000" + 1500000 + 2000000 gives 3500000.
	 */
	String getMaxRetentionRider(Record hpfile) throws Exception{
System.out.println("Rider POLICY = "+hpfile.get("policyNo")+" "+hpfile.get("planCode"));
		String maxSumError = "0000000";
				// Resets to the idNo index, because updateRiderSeq may have left the handle on
				// index 1.
				ridf.start(0);
				boolean geq = ridf.great(hpfile.get("idNo"));
				while(geq && ridf.get("idNo").compareTo(hpfile.get("idNo")) == 0){
					String riderStorage = ridf.get("narSum");
							if(M.stou("อพ7").equals(ridf.get("riderType").trim())){
								String yy = 
									DateInfo
										.calyymmdd(ridf.get("effectiveDate"),DateInfo
											.sysDate())
								.substring(0,2);
								riderStorage = ReinsFunction
								.findNAR_Rider(
								ridf.get("riderType")
								,hpfile.get("sex")
								,hpfile.get("insureAge")
								,M.inc(yy)
								,ridf.get("narSum")
								);
							}	
							maxSumError = M.addnum(maxSumError,riderStorage);
					geq = ridf.next();
					}
		return maxSumError;
		
	}
	
	void openFile(String yymm) 
		throws Exception {
		
		reinsWorkFile = CFile.opens("workreins@unwreinsmaster");
		workNameFile = CFile.opens("workname@unwreinsmaster");
		fcomp = CFile.opens("companycode@unwunderwrt");
		hpFile = CFile.opens("appln"+yymm+"@unwmainapplication");
		hrFile = CFile.opens("hrid"+yymm+"@unwapplication");
		hsFile =  CFile.opens("his"+yymm+"@unwapplication");
		fmat = CFile.opens("matchapp@unwpreunderwrite");
		nameFile = CFile.opens("name@mstperson"); 
		// matchapp is looked up by application number on its index 1.
		fmat.start(1);
		ford = CFile.opens("ordmast@mstpolicy");
		fps = CFile.opens("person@mstperson");
		frid = CFile.opens("rider@mstpolicy");
		fcan = CFile.opens("cancelnewpolicy@cunderwrite");
		giof = CFile.opens("gioseq@cunderwrite");
		ridf = CFile.opens("riderseq@cunderwrite");
	}

	/**
	 * Returns a two-element Vector: the application record (or null), then {term sum, accident
	 * sum}, each starting as ten zeros.
	 */
	Vector getRecordInsured(String yymm,String applicationNo) throws Exception {
		Vector vr = new Vector();
		Mrecord appln,hrid;
		appln = CFile.opens("appln"+yymm+"@unwmainapplication");
		hrid = CFile.opens("hrid"+yymm+"@unwapplication");
		if(appln.equal(applicationNo))
			vr.addElement(appln.copy());
		else 
			vr.addElement(null);
		String [] vs = {M.clears('0',10),M.clears('0',10)};
		boolean gheq;

		for(gheq = hrid.great(applicationNo);
		gheq&&(M.cmps(hrid.get("applicationNo"),applicationNo)==0);gheq = hrid.next()) {
			
			// Riders with status T or C are left out of both totals.
			if((hrid.get("status").charAt(0)=='T')||(hrid.get("status").charAt(0)=='C')) continue;
			
			// Example: JP riders of 200000 and 300000 make vs[0] 500000.
			if(RiderType.isJp(hrid.get("riderType")))
				vs[0] = M.addnum(vs[0],hrid.get("sum"));
			if((RiderType.isAcc1(hrid.get("riderType")))||(RiderType.isAcc2(hrid.get("riderType"))))
				vs[1] = M.addnum(vs[1],hrid.get("sum"));
			// This rider adds its NAR at policy year "01" to the accident total, not its face sum.
			if(RiderType.isAp7(hrid.get("riderType"))) {
				String sumarr = ReinsFunction
				.findNAR_Rider(hrid.get("riderType"), appln.get("sex"), appln.get("insureAge")
				, "01", hrid.get("sum"));
				
				vs[1] = M.addnum(vs[1],sumarr); 
			}
		}	
		vr.addElement(vs);	
		appln.close();hrid.close();
		
		return vr;
	}	

	/**
	 * Same shape as getRecordInsured, but for an issued policy from ordmast and the rider master.
	 * If the policy is absent, the record slot is null and age "00" and sex " " are used.
	 */
	Vector getPolicyDetail(String policyNo) throws Exception{
		
		Vector vr = new Vector();
		String insureAge = "00", sex =  " ";
		if(ford.equal(policyNo)){
			vr.add(ford.copy());
			insureAge = ford.get("insuredAge");
			// Sex comes from the person record reached through the policy's name ID.
			if(nameFile.equal(ford.get("nameID"))
				&& fps.equal(nameFile.get("personID"))) sex = fps.get("sex");
		}else{
			vr.add(null);
		}	
		boolean geq ; 
		String vs[] = {M.clears('0',10),M.clears('0',10)};
		for(geq = frid.great(policyNo);
			geq&&(M.cmps(policyNo,frid.get("policyNo"))== 0);geq=frid.next()){
				// The rider exclusion here is status T or A, unlike T or C for application riders.
				if((frid.get("riderStatus").charAt(0)=='T')||(frid.get("riderStatus").charAt(0)=='A')) continue;
				if(RiderType.isJp(frid.get("riderType")))
					vs[0] = M.addnum(vs[0],frid.get("riderSum"));
				if((RiderType.isAcc1(frid.get("riderType")))
					||(RiderType.isAcc2(frid.get("riderType"))))
					vs[1] = M.addnum(vs[1],frid.get("riderSum"));
			if(RiderType.isAp7(frid.get("riderType"))) {
				String sumar = ReinsFunction
				.findNAR_Rider(frid.get("riderType"), sex, insureAge
				, "01", frid.get("riderSum"));
				
				vs[1] = M.addnum(vs[1],sumar);
			}	
		}
		vr.add(vs);
		return vr;
	}

	/**
	 * Walks the application's history entries and writes a row for each earlier open application
	 * or in-force policy of the same insured. vrec holds policy numbers already written so a
	 * policy gets one row.
	 */
	void getFromMatchApp(String applicationNo) 
		throws Exception {
		
		
		boolean geq =  hsFile.great(applicationNo);
		Vector vrec = new Vector();
		
		while(geq && (M.cmps(applicationNo,hsFile.get("applicationNo")) == 0)){
			// Entries whose index ends in N are ignored.
			if(hsFile.get("index").trim().endsWith("N")) {
				geq = hsFile.next();
				continue;
			}

			// For U and A entries, chars 4–13 of the index are an application number; PA, PHO and
			// IND prefixes there are skipped.
			if((hsFile.get("infoType").charAt(0) == 'U')||
			  (hsFile.get("infoType").charAt(0) == 'A') ) {
					if((M.cmps(hsFile.get("index").substring(4,6),"PA")==0)||
					   (M.cmps(hsFile.get("index").substring(4,7),"PHO")==0)||
					   (M.cmps(hsFile.get("index").substring(4,7),"IND")==0)){
							geq = hsFile.next();
							continue;
					}
			}   
				
			System.out.println("index = "+hsFile.get("index"));
			if((hsFile.get("infoType").charAt(0) == 'U')
				|| (hsFile.get("infoType").charAt(0) == 'A') ) {
				boolean existApp = false;
				boolean fromOpenApp = false;
				// Applications already in matchapp are skipped.
				existApp = fmat.equal(hsFile.get("index").substring(4,13));
				if(existApp) {
					geq = hsFile.next();
					continue;	
				}
				else if(!existApp 
						&& (hsFile.get("infoType").charAt(0) == 'U'
							|| hsFile.get("infoType").charAt(0) == 'A')
					){  // not matched yet
					Mrecord appln =
					Masic.opens("appln"+hsFile.get("index").substring(0,4)+"@cunderwrite");
					int n = 0;
					if(appln.equal(hsFile.get("index").substring(4,13))){
						// Open (status O) applications count if they are not Islamic or bank MRTA
						// and carry a nonzero policy number different from the new one.
						if(PlanType.isIslamPlan(appln.get("planCode"))) n = 1;
						if((n != 1) && appln.get("status").charAt(0) == 'O'){
							if(PlanType.isBankMRTA(appln.get("planCode"))) {
								geq = hsFile.next();
								continue;
							}

							else if(!PlanType.isThanaPitak(newAppPlan) 
								|| (	PlanType.isThanaPitak(newAppPlan) 
									&& PlanType.isThanaPitak(appln.get("planCode")))){
								System.out.println("ZA Matching - "+appln.get("policyNo")+" "+policyForApp);
								if(!M.itis(appln.get("policyNo"),'0') && appln.get("policyNo").compareTo(policyForApp) != 0){
										M.inc(seqNo);
										insertFromPreviousApplication(hsFile.copy());
										fromOpenApp = true;
								}
							}
						}
					}
					appln.close();
							}
				// For A entries, chars 0–3 of the index name the month file holding the earlier
				// application. Entries that are unpaid, not found, or bank MRTA are skipped.
				if(hsFile.get("infoType").charAt(0)=='A'){
					Mrecord appln =  
						CFile.opens("appln"+hsFile.get("index").substring(0,4)+"@cunderwrite");
					if(!appln.equal(hsFile.get("index").substring(4,13)) || M.itis(appln.get("payDate"),'0')){
						appln.close();
						geq = hsFile.next();
						continue;
					}
					else if(PlanType.isBankMRTA(appln.get("planCode"))) {
						geq = hsFile.next();
						continue;
					}
					else if(appln.get("status").charAt(0)=='M'){
						if(!vrec.contains(appln.get("policyNo"))){
							Vector policyDetail = this.getPolicyDetail(appln.get("policyNo"));
							 Record ffrec = (Record)policyDetail.get(0); 
							 if(ffrec.get("policyNo").compareTo(policyForApp) == 0){
									geq = hsFile.next();
									continue;
							 }
							 else  if(!PlanType.isPAPlan(ffrec.get("planCode"))
								&& !PlanType.isIndustrialPlan(ffrec.get("planCode"))
							 	&& !PlanType.isSETPlan(ffrec.get("planCode"))
								&& !PlanType.isIslamPlan(ffrec.get("planCode"))
							 )	
							 {
								if(!PlanType.isThanaPitak(newAppPlan) 
										|| (	PlanType.isThanaPitak(newAppPlan) 
											&& PlanType.isThanaPitak(ffrec.get("planCode")))){
									vrec.add(appln.get("policyNo"));
									seqNo = M.inc(seqNo);
									insertFromPreviousPolicy(policyDetail);
								}
								
							}
						}
						appln.close();
						geq = hsFile.next();
						continue;
					}
					else if(!fromOpenApp) {
						M.inc(seqNo);
						insertFromPreviousApplication(hsFile.copy());
					}
				appln.close();
				}
						
			} else if( (hsFile.get("infoType").charAt(0) == 'O')
						) {
					// For O entries the first eight characters of the index are the policy number.
					Vector policyDetail = this.getPolicyDetail(hsFile.get("index").substring(0,8));
					 Record ffrec = (Record)policyDetail.get(0); 
					 if(ffrec == null || ffrec.get("policyNo").compareTo(policyForApp) == 0){
								geq = hsFile.next();
								continue;
					 } else  if(!PlanType.isPAPlan(ffrec.get("planCode"))
						&& !PlanType.isIndustrialPlan(ffrec.get("planCode"))
					 	&& !PlanType.isSETPlan(ffrec.get("planCode"))
						&& !PlanType.isIslamPlan(ffrec.get("planCode"))
					 )	{
						if((!vrec.contains(ffrec.get("policyNo")) && !PlanType.isThanaPitak(newAppPlan))
								||
							(PlanType.isThanaPitak(newAppPlan) && PlanType.isThanaPitak(ffrec.get("planCode")))
						){
								vrec.add(ffrec.get("policyNo"));
									seqNo = M.inc(seqNo);
									insertFromPreviousPolicy(policyDetail);
						}
					}
			}
			geq =  hsFile.next();
		}
	}

	/**
	 * Order: the application's own rows take sequence 1 first, then earlier business takes 2, 3
	 * and so on.
	 */
	void insertReinsuranceFile() 
		throws Exception {
		sequenceNo = 1;
		System.out.println("after itself");
		insertFromItself();
		System.out.println("find unpaid ");
		getFromMatchApp(applicationNo);
		System.out.println("after find unpaid");
	}
	
	void insertFromPreviousApplication(Record rcd) throws Exception{
	 
	Vector vrec = getRecordInsured(rcd.get("index").substring(0,4),rcd.get("index").substring(4,13));
	Record appln = (Record)vrec.get(0);
	// Only applications with status O, N, P or W are written; investment and GIO plans are also
	// skipped.
	if("ONPW".indexOf(appln.get("status"))<0) return;
	String vstr[] = (String [])vrec.get(1);
	UnwCondition.upsum(appln.get("status"),appln.get("planCode"),appln.get("lifeSum"));
	String termsum = vstr[0];
	String accidentsum = vstr[1];
	if (PlanType.isInvestment(appln.get("planCode")) 
					|| PlanType.isReGIOPlan(appln.get("planCode"))) return;
		sequenceNo = sequenceNo+1;
	    reinsWorkFile.set('0');
		reinsWorkFile.set("applicationNo",hpFile.get("applicationNo"));
		reinsWorkFile.set("sequenceNo",M.setlen(M.itoc(sequenceNo),2));
		// The reference is "9" plus the policy number when one exists, otherwise the application
		// number.
		if(!M.itis(appln.get("policyNo"),'0'))
			reinsWorkFile.set("referenceNo","9"+appln.get("policyNo"));
		else 
			reinsWorkFile.set("referenceNo",appln.get("applicationNo"));
		reinsWorkFile.set("companyCode","MS");
		reinsWorkFile.set("planCode",appln.get("planCode"));
		reinsWorkFile.set("effectiveDate",ACDate(appln.get("effectiveDate")));
		reinsWorkFile.set("typeOfContact",facultative?"F":"T");
		// Status M is stored as I.
		reinsWorkFile.set("status",appln.get("status").charAt(0)=='M' ? "I":appln.get("status"));
		reinsWorkFile
			.set("lifeSum"
				,M.setlen(appln.get("lifeSum"),10));	
		reinsWorkFile
				.set("termSum"
					,M.setlen(termsum,10));			
		reinsWorkFile
				.set("accidentSum"
					,M.setlen(accidentsum,10));
		reinsWorkFile.set("birthDate",ACDate(appln.get("birthDate")));
		reinsWorkFile.set("sex",appln.get("sex"));
		reinsWorkFile.set("insuredAge",appln.get("insureAge"));
		reinsWorkFile.set("occupation",appln.get("occupationType"));
		reinsWorkFile.set("class",appln.get("class"));
		reinsWorkFile.set("payYear",appln.get("insureYear"));
		reinsWorkFile.set("idNo",appln.get("idNo"));
		reinsWorkFile.set("polYear","01");
		reinsWorkFile.insert();
	}
	void insertFromPreviousPolicy(Vector vinf) throws Exception{
		// The local ford is the policy copy from getPolicyDetail and hides the ordmast handle
		// field.
		Record ford = (Record)vinf.get(0);
		String [] vs = (String[])vinf.get(1);
		if (PlanType.isInvestment(ford.get("planCode"))
					|| PlanType.isReGIOPlan(ford.get("planCode")))
					return;
		// Policies whose first status is in this set get no row.
		if("DGMTSXYZ#*".indexOf(ford.get("policyStatus1"))>=0) return;
		 
			sequenceNo = sequenceNo+1;
			System.out.println(">>>>>>>>>> insertPrevPolicy : "+ford.get("policyNo"));
			reinsWorkFile.set('0');
			reinsWorkFile.set("applicationNo",hpFile.get("applicationNo"));
			reinsWorkFile.set("sequenceNo",M.setlen(M.itoc(sequenceNo),2));
			reinsWorkFile.set("referenceNo","9"+ford.get("policyNo"));
			reinsWorkFile.set("companyCode","MS");
			reinsWorkFile.set("planCode",ford.get("planCode"));
			reinsWorkFile.set("effectiveDate",ACDate(ford.get("effectiveDate")));
			reinsWorkFile.set("typeOfContact",facultative?"F":"T");
			reinsWorkFile.set("status",ford.get("policyStatus1"));
			reinsWorkFile.set("lifeSum",M.setlen(ford.get("sum"),10));
			reinsWorkFile.set("termSum",M.setlen(vs[0],10));
			reinsWorkFile.set("accidentSum",M.setlen(vs[1],10));
			// Birth date, sex and idNo come from the new application, since the policy insures the
			// same person.
			reinsWorkFile.set("birthDate",ACDate(hpFile.get("birthDate")));
			reinsWorkFile.set("sex",hpFile.get("sex"));
			reinsWorkFile.set("insuredAge",ford.get("insuredAge"));
			reinsWorkFile.set("occupation",ford.get("occupationType"));
			reinsWorkFile.set("class",ford.get("class"));
			reinsWorkFile.set("payYear",ford.get("payPeriod").substring(0,2));
			reinsWorkFile.set("idNo",hpFile.get("idNo"));
			// Policy year counts from the old policy's effective date to the new application's
			// effective date.
			reinsWorkFile.set("polYear",getPolicyYear(ford.get("effectiveDate"),hpFile.get("effectiveDate")));
			reinsWorkFile.set("policyDate",ACDate(hpFile.get("policyDate")));
			reinsWorkFile.insert(); 
		}
		
	/**
	 * Turns the yymmdd difference into a policy year. "030000" (exactly three years) gives "03";
	 * "030215" gives M.inc("03"); "000000" gives M.inc("00"); a negative year part gives "01".
	 */
	String getPolicyYear(String effectiveDate,String policyDate){
		String r = DateInfo.calyymmdd(effectiveDate,policyDate);
		if(M.itis(r.substring(2,4),'0') && M.itis(r.substring(4,6),'0')){
			if(M.itis(r.substring(0,2),'0')) 
				return M.inc(r.substring(0,2));
			else if(M.ctoi(r.substring(0,2)) < 0){
				return "01";
			}
			else return r.substring(0,2);
		} else {
			return M.inc(r.substring(0,2));
		}
	}

	void insertFromItself() throws Exception{
		String termSum = "0",accidentSum = "0";
		// Collects the sums of the application's own active riders. The term sum takes the last
		// matching rider rather than a total.
		boolean geq = hrFile.great(hpFile.get("applicationNo"));
		while(geq && (M.cmps(hpFile.get("applicationNo"),hrFile.get("applicationNo")) == 0)){
			if( (hrFile.get("status").charAt(0) == 'T') 
				|| (hrFile.get("status").charAt(0) == 'C'))
				 {geq = hrFile.next();continue;}		
			if (M.cmps(hrFile.get("riderType").substring(0,2),M.stou("ฉพ")) == 0) 
				termSum = hrFile.get("sum");
			// Accident riders are added up: 100000 and 200000 give 300000.
			if ((M.cmps(hrFile.get("riderType"),M.stou("อ01")) == 0) 
				|| (M.cmps(hrFile.get("riderType"),M.stou("อ02")) == 0))
				accidentSum = M.addnum(hrFile.get("sum"),accidentSum);
			geq = hrFile.next();
		}
		
		// Writes the company's own share row (MS) under sequence 1; status W is stored as P.
		reinsWorkFile.set('0');
		reinsWorkFile.set("applicationNo",hpFile.get("applicationNo"));
		reinsWorkFile.set("sequenceNo",M.setlen(M.itoc(sequenceNo),2));
		reinsWorkFile.set("referenceNo","9"+hpFile.get("policyNo"));
		reinsWorkFile.set("companyCode","MS");
		reinsWorkFile.set("planCode",hpFile.get("planCode"));
		reinsWorkFile.set("effectiveDate",ACDate(hpFile.get("effectiveDate")));
		reinsWorkFile.set("typeOfContact"," ");
		reinsWorkFile.set("status",hpFile.get("status").charAt(0)=='W' ? "P": hpFile.get("status"));
		
		reinsWorkFile.set("lifeSum",M.setlen(hpFile.get("lifeSum"),10));
		reinsWorkFile.set("termSum",M.setlen(termSum,10));
		reinsWorkFile.set("accidentSum",M.setlen(accidentSum,10));
		reinsWorkFile.set("birthDate",ACDate(hpFile.get("birthDate")));
		reinsWorkFile.set("sex",hpFile.get("sex"));
		reinsWorkFile.set("insuredAge",hpFile.get("insureAge"));
		reinsWorkFile.set("occupation",hpFile.get("occupationType"));
		reinsWorkFile.set("class",hpFile.get("class"));
		reinsWorkFile.set("payYear",hpFile.get("insureYear"));
		reinsWorkFile.set("idNo",hpFile.get("idNo"));
		reinsWorkFile.set("polYear","01");
		reinsWorkFile.set("policyDate",ACDate(hpFile.get("policyDate")));
		reinsWorkFile.insert();
		System.out.println("Facutative="+facultative );
		boolean xx;
		// The automatic path reuses the same buffer for a second row: type T, the companyCode from
		// reinsProcess, and the life sum replaced by the NAR at policy year "01".
		if((!facultative)){
			System.out.println("This Auto Re");
			reinsWorkFile.set("typeOfContact","T");
			UnwCondition.upsum("I",hpFile.get("planCode"),hpFile.get("lifeSum"));
			String st = ReinsFunction.findNAR("A",hpFile.get("planCode"),hpFile.get("sex")
				,hpFile.get("insureAge"),"01",hpFile.get("lifeSum"),"N");
			
			reinsWorkFile.set("lifeSum",M.setlen(st,10));
			reinsWorkFile.set("companyCode",companyCode);
			xx =  reinsWorkFile.insert();
			System.out.println("After insert fwk ="+xx);
		} else {
			boolean fstcmp;
			// The facultative path writes one row per company record whose reference is this
			// application, taking life, term and accident sums from that record.
			for(
			fstcmp=
			fcomp.great(hpFile.get("applicationNo"));
			fstcmp&&(M.cmps(fcomp.get("reference"),hpFile.get("applicationNo")) == 0);
			fstcmp = fcomp.next()
			) {
				reinsWorkFile.set("typeOfContact","F");
				reinsWorkFile.set("companyCode",fcomp.get("companyCode"));
				reinsWorkFile.set("lifeSum",fcomp.get("life"));
				reinsWorkFile.set("termSum",fcomp.get("term"));
				reinsWorkFile.set("accidentSum",fcomp.get("accident"));
				reinsWorkFile.insert();
		}
	}
// The log line uses whatever sums the buffer last held, so after the automatic or facultative rows
// it shows those values rather than the own-share row.
String rfileLine =
		    hpFile.get("policyNo")+":"
			+hpFile.get("applicationNo")+":"
			+reinsWorkFile.get("lifeSum")+":"
			+reinsWorkFile.get("accidentSum")+":"
			+reinsWorkFile.get("termSum")+":"
			+"OL"+"\n"
			;
		rfile.write(M.utos(rfileLine));
		
		System.out.println("work="+reinsWorkFile.lastError());
	// Also writes the insured's name row, with the title reduced by Prename.getAbb.
	workNameFile.set(' ');
	workNameFile.set("applicationNo",hpFile.get("applicationNo"));
				workNameFile.set("preName",Prename.getAbb(hpFile.get("preName")));
				workNameFile.set("firstName",hpFile.get("firstName"));
				workNameFile.set("lastName",hpFile.get("lastName"));
				xx = workNameFile.insert();
				System.out.println("wknm="+workNameFile.lastError());
	}
/**
 * Builds a CI quota-share row from the rider hrFile currently points at; the argument is a rider
 * type. The row is passed as copies to InsertCIFile and is not inserted into reinsWorkFile here.
 */
void insertWCIForQuotaShare(String planCode) throws Exception{
		String termSum = "0",accidentSum = "0";
		reinsWorkFile.set('0');
		reinsWorkFile.set("applicationNo",hpFile.get("applicationNo"));
		reinsWorkFile.set("sequenceNo",M.setlen(M.itoc(sequenceNo),2));
		reinsWorkFile.set("referenceNo","9"+hpFile.get("policyNo"));
		reinsWorkFile.set("companyCode","SR");
		reinsWorkFile.set("planCode",planCode);
		reinsWorkFile.set("effectiveDate",ACDate(hpFile.get("effectiveDate")));
		
		// RiderType.isAp7 riders are marked T; all others are marked Q.
		if(RiderType.isAp7(planCode)){
			reinsWorkFile.set("typeOfContact","T");
			ReinsFunction
			.findNAR_Rider(planCode, hpFile.get("sex"), hpFile.get("insureAge")
			, "01", hrFile.get("sum"));
			
			reinsWorkFile.set("accidentSum",M.setlen(hrFile.get("sum"),10));
		} else{
			reinsWorkFile.set("typeOfContact","Q");
			reinsWorkFile.set("accidentSum",M.setlen(hrFile.get("sum"),10));
		} 
		
		reinsWorkFile.set("status",hpFile.get("status").charAt(0)=='W' ? "P" : hpFile.get("status"));
		// The rider sum fills the life, term and accident fields alike.
		reinsWorkFile.set("lifeSum",M.setlen(hrFile.get("sum"),10));
		reinsWorkFile.set("termSum",M.setlen(hrFile.get("sum"),10));
		reinsWorkFile.set("birthDate",ACDate(hpFile.get("birthDate")));
		reinsWorkFile.set("sex",hpFile.get("sex"));
		reinsWorkFile.set("insuredAge",hpFile.get("insureAge"));
		reinsWorkFile.set("occupation",hpFile.get("occupationType"));
		reinsWorkFile.set("class",hpFile.get("class"));
		reinsWorkFile.set("payYear",hpFile.get("insureYear"));
		reinsWorkFile.set("idNo",hpFile.get("idNo"));
		reinsWorkFile.set("polYear","01");
		reinsWorkFile.set("policyDate",ACDate(hpFile.get("policyDate")));
		System.out.println("Record  WCI To Reins");
			workNameFile.set(' ');
			workNameFile.set("applicationNo",hpFile.get("applicationNo"));
			workNameFile.set("preName",Prename.getAbb(hpFile.get("preName")));
			workNameFile.set("firstName",hpFile.get("firstName"));
			workNameFile.set("lastName",hpFile.get("lastName"));
		new InsertCIFile(reinsWorkFile.copy(),workNameFile.copy());
		rfile.write(M.utos(hpFile.get("policyNo")+":"
		+hpFile.get("applicationNo")+":"
		+reinsWorkFile.get("lifeSum")+":"
		+reinsWorkFile.get("accidentSum")+":"
		+reinsWorkFile.get("termSum")+":"
		+"CI"+"::"
		+"\n"
		));
		System.out.println("Finished from CIFile ");
		
	}	
	// Buddhist-era date to Christian-era date (year minus 543)
	String ACDate(String bdate){
		// Only the leading four characters are changed; the rest is appended as it is, so input
		// shorter than four characters makes substring throw.
		return M.subnum(bdate.substring(0,4),"543",0)+bdate.substring(4);
	}
	
	/**
	 * Bundles the handles in a fixed order for ReinsFunction. The five GIO handles are null unless
	 * openFileToCalGIO has run.
	 */
	Vector getVFile() {
		Vector vf = new Vector();
		vf.add(ford);
		vf.add(reins);
		vf.add(repaidUpFile);
		vf.add(pay);
		vf.add(reinsWorkSheet);
		vf.add(reinsDetailWork);
		vf.add(reinsWorkFile);
		return vf;
	}
	
	/**
	 * Must precede insertGIOReinsurance; closeCalGIO closes the same five handles.
	 */
	void openFileToCalGIO() 
		throws Exception {
		reins = CFile.opens("reinsure@cunderwrite");
		System.out.println("OpenFIleToCalGIO - "+(reins == null));
		repaidUpFile =  CFile.opens("repaidup@headtable");
		pay =  CFile.opens("payment@cunderwrite");
		reinsWorkSheet = CFile.opens("reinsworksheet@cunderwrite");
		reinsDetailWork = CFile.opens("reinsdetailwork@cunderwrite");
	}
	
	void closeCalGIO() {
		reins.close(); 
		repaidUpFile.close();
		pay.close();
		reinsWorkSheet.close();
		reinsDetailWork.close();
	}

	/**
	 * Closes the first seven handles from openFile; the others stay open.
	 */
	void closeFile() {
		reinsWorkFile.close();workNameFile.close();fcomp.close();hpFile.close();
		hrFile.close();hsFile.close();fmat.close();
	}

	public boolean isAutoRe() throws Exception{ 
System.out.println("isAutoRe");
			sumForRe = new String[]{"0","0"};
			// ReinsInfo returns a Vector: element 0 is a Vector of work records, element 1 the
			// sums array.
			Vector v = (Vector)new ReinsInfo().result(new String[]{yymm,applicationNo});
			System.out.println("getWkSheet");
			Vector vrc = (Vector)v.elementAt(0);
			System.out.println("getTotalWorkRe="+vrc.size());
			String sum[] = (String [] )v.elementAt(1); 
			sumForRe[0] = M.addnum(sum[3],sum[4]);
			sumForRe[1] = sum[5];
			System.out.println("sumForRe[0]="+sumForRe[0]); 
			System.out.println("sumForRe[1]="+sumForRe[1]);
		  boolean isAuto=false;
// Decided only from the later cutoff date on: automatic when either total is above 3000000 and at
// most 39000000. For example, 5000000 and 0 give isAuto true.
if(M.cmps(effectiveDate,"25560801")>=0){ 		  
		  if(!isAuto) isAuto =M.cmps(sumForRe[0],"3000000") > 0 
		  	&& M.cmps(sumForRe[0],"39000000") <= 0;
		  if(!isAuto) isAuto = M.cmps(sumForRe[1],"3000000") > 0 
		  	&& M.cmps(sumForRe[1],"39000000") <= 0;
} 			
if(isAuto) facultative = false;

// Facultative is set when either total exceeds 39000000, and also needs the later cutoff date.
// With 45000000 and 0, isAuto stays false and facultative becomes true; before the cutoff the
// caller's value is kept.
if(M.cmps(effectiveDate,"25520101") >= 0 && M.cmps(effectiveDate,"25560801")>=0){
				facultative = M.cmps(sumForRe[0],"39000000") > 0 
		      || M.cmps(sumForRe[1],"39000000") > 0;
}
		if(facultative) isAuto = false;

// Either outcome is logged to the preuw file with both totals.
if(isAuto || facultative ) {
	String [] vs = (String [])getRecordInsured(yymm,applicationNo).get(1);

	pfile.write(M.utos(policyForApp+":"+applicationNo+":"
	+hpFile.get("lifeSum")+":"+vs[1]+":"+vs[0]+":"
	+"OL"+":"+sumForRe[0]+":"+sumForRe[1]+"\n"
	));
}
		System.out.println("facultative="+facultative);
		System.out.println("isAuto="+isAuto);
		return isAuto;	
	}

/**
 * Expects the month key and the application number as its two arguments and prints any exception
 * message.
 */
public static void main(String []ss) {
	try{
	  ToReinsurance tr = new ToReinsurance();
	  tr.result(new String[]{ss[0],ss[1]});
	}catch(Exception e) {
		System.out.println("err = "+e.getMessage());
	}
}    
}
