/*
 * Builds, for one region, the print work files for newly issued policies. It reads the ordinary,
 * industrial and accident policy queues plus accident renewals, and for each queued policy writes
 * a queue record and detail records (insured, beneficiaries, riders, addresses, payer, cheque,
 * guardian, sales line, impairments, permanent extras) into sixteen output files whose names end
 * in the region code. getQueue opens or builds those files, runs ordinary, industrial,
 * personalAccident and renewPA in that order, then empties and closes them. Every writer fills the
 * shared outFiles record buffers, and the queue readers select entries by the regionCode field, so
 * getQueue must set both before any reader runs. Before writing a policy, each reader deletes that
 * policy's earlier records from the files listed in its tela array, so a requeued policy replaces
 * its print data instead of adding a second copy.
 */
package rte.bl.underwrite.urte;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DateFnc;
import utility.underwrite.HUtility;
import utility.underwrite.PolicyFnc;
import utility.underwrite.UNW;

public class PolicyPrint extends Mrte
{

	/**
	 * Index constants into fileName and outFiles. Q_ORD to Q_RE are the four print queue files:
	 * ordinary, industrial, accident and accident renewal.
	 */
	private static final int Q_ORD  = 0;
	private static final int Q_IND  = 1;
	private static final int Q_ACC  = 2;
	private static final int Q_RE   = 3;

	/**
	 * Detail file indexes, continuing from 4 in the same order as the fileName array in getQueue;
	 * a new file needs a new constant and a fileName entry at the matching position.
	 */
	private static final int ORD = 4;
	private static final int IND = 5;
	private static final int ACC = 6;
	private static final int BENEFIT = 7;
	private static final int PAYER = 8;
	private static final int ADDRESS = 9;
	private static final int RIDER = 10;
	private static final int CHEQUE = 11;
	private static final int GUARD = 12;
	private static final int SALE = 13;
	private static final int IMP = 14;
	private static final int RP = 15;


	/**
	 * One reusable record buffer per output file, indexed by the constants above. Each writer sets
	 * fields on the buffer and then inserts it, so values can stay in the buffer from one policy
	 * to the next unless the writer resets or overwrites them.
	 */
	Mrecord [] outFiles;
	/**
	 * Cancelled new policies, opened by getQueue and read by each application-based reader to
	 * supply a cancellation date when the application has no policy date.
	 */
	Mrecord cancelFile;
	/**
	 * Region being processed, set first in getQueue. It is used as the start key and stop
	 * condition of every queue scan and as the suffix of every output file name.
	 */
	String regionCode;

	/**
	 * Accepts only a parameter that CheckParam.checkStringArray passes with a count of 2; result
	 * unpacks it as region code and record type.
	 */
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param,2);
	}

	/**
	 * Wraps getQueue's outcome; true also comes back when getQueue skips the run because of the
	 * tmppolicy status.
	 */
	public Object result(Object param) throws Exception
	{
		String [] p = (String []) param;
		return new Boolean(getQueue(p[0],p[1]));
	}

	/**
	 * Drives a whole run for one region; recType is received but not read here. Returns true on
	 * success or on the early skip, and rethrows any failure after clearing the output files.
	 */
	public boolean getQueue(String regCode,String recType) throws Exception
	{
		 regionCode = regCode;
System.out.println("Get queue for "+regCode);
		 // Entry i must be the file for index constant i, e.g. Q_ORD 0 is qprinto and RP 15 is
		 // permanentrp; reordering this array breaks every writer.
		 String [] fileName = { "qprinto","qprinti","qprintp","qprintr",
			       "printord","printind","printpa","printbenefit","printpayer",
			       "printaddr","printrider","printcheque","printguard","salestruct",
						 "impairment","permanentrp"};
		 outFiles = new Mrecord[fileName.length];
		 System.out.println("length = "+outFiles.length);
		 Vector [] fileVec = new Vector[fileName.length];
		 System.out.println("pol 1");
		 for ( int i=0; i < fileName.length;i++)
			 fileVec[i] = new Vector();

		// Appends the region so each region works on its own files: with region 001, qprinto
		// becomes qprinto001.
		for ( int i=0;i < fileName.length;i++)
			fileName[i] = fileName[i]  +  regionCode;

		// The status of the ordinary queue file on tmppolicy picks the path: 0 builds all sixteen
		// files new on rptcunw, 4 ends the run at once with true, and any other value opens the
		// existing files in the try block.
		int rc = Masic.fileStatus("pol_"+fileName[Q_ORD]+"@tmppolicy");
System.out.println("FILE STATUS = "+rc);
		if ( rc == 0) {
			for ( int i =0; i < fileName.length;i++)
		  	 	outFiles[i] = Masic.build("pol_"+fileName[i]+"@rptcunw");
		} else if ( rc == 4 )
			return true;
		try {
			System.out.println("OPEN");
			if ( rc != 0) {
		 		for ( int i =0; i < fileName.length;i++) {
					System.out.println("file = "+fileName[i]);
		  	 		outFiles[i] = CFile.openx("rptcunw",
								"pol_"+fileName[i]);
				}
			}

			// Opened before the readers run, because ordinary, industrial and personalAccident all
			// look up cancellation dates in it.
			cancelFile = CFile.opens("cunderwrite","cancelnewpolicy");

			// Fixed order: ordinary, industrial, accident, then renewals. Each reader deletes a
			// policy's old records before writing, so within one run a later reader replaces an
			// earlier reader's records for the same policy number in the files both list.
			out("ordinary");
			ordinary();
			out("industrial");
			industrial();
			out("accident");
			personalAccident();
			out("renew accident");
System.out.println("renew personal accident");
			renewPA();
			out("renew accident ok");


			// Copies every record of each file as bytes into fileVec before clearFiles deletes
			// them.
			for ( int i=0 ;i < fileVec.length ;i++) {
				System.out.println("file no "+i+" "+outFiles[i].fileSize());
				for ( boolean x = outFiles[i].first();x;x = outFiles[i].next())
				 	fileVec[i].addElement(outFiles[i].copy().getBytes());
			}

			// Even on success the files are emptied and closed before returning true.
			clearFiles();
		  return true;
		} catch ( Exception e) {
			  if ( e == null)
				  System.out.println("Exception is Null");
			  else
				  System.out.println("Exception "+e.getMessage());

			  clearFiles();
			  throw e;
		}
	}

	/**
	 * Deletes every record by positioning on the first one again after each delete until first()
	 * fails, then closes the file. It expects every outFiles slot to have been filled by getQueue.
	 */
	private void clearFiles()
	{
		System.out.println("CLEAR FILE");
		for( int i=0;i < outFiles.length;i++) {
			while ( outFiles[i].first())
				outFiles[i].delete();
			outFiles[i].close();
		}
	}

	private void out(String s)
	{
		System.out.println(s);
	}
	/**
	 * Industrial queue reader: for each polqueuei entry of the region with a matching application,
	 * writes a queue record, an insured record, grouped beneficiaries and permanent extras.
	 */
	private void industrial() throws Exception
	{
out("ind 1");
		// Output files this reader writes; each policy's existing records in them are removed
		// first.
		int [] tela = { Q_IND, IND, BENEFIT, RP };

		Mrecord industrial = CFile.opens("unwpolicy","polqueuei");

		// Positions at the first queue key not below regionCode; the loop ends at the first entry
		// of another region, so it relies on the queue being ordered by region first.
		boolean x = industrial.equalGreat(regionCode);
out("ind 2");

		while ( x && industrial.get("regionCode").compareTo(regionCode) == 0) {
			for (int i =0;i < tela.length;i++) {
				// equalGreat plus the policyNo comparison finds any remaining record for this
				// policy; deleting until none is left clears duplicates as well.
				while ( outFiles[tela[i]].equalGreat(industrial.get("policyNo")) &&
							  outFiles[tela[i]].get("policyNo").compareTo(industrial.get("policyNo")) == 0 )
					outFiles[tela[i]].delete();
			}
out("ind 3 "+industrial.get("appNo"));
			// Applications are stored in one file per yymm, so the file is chosen from the queue
			// entry's yymm for each entry.
			Mrecord app = CFile.opens("unwmainapplication","appln"+industrial.get("yymm"));
			// An entry with no matching application writes nothing, though its old print records
			// were already deleted above.
			if ( app.equal( industrial.get("appNo")))
			{
				TLPlan plan = PlanSpec.getPlan(app.get("planCode"));
  		  // Resets the reused Q_IND buffer with set(char) before filling it. Industrial policies
  		  // print the policy number as rpNo and fixed '0' card, insured and endorse flags.
  		  outFiles[Q_IND].set( (char) '0');
	    	outFiles[Q_IND].set("policyNo",industrial.get("policyNo"));
				outFiles[Q_IND].set("rpNo",industrial.get("policyNo"));
				outFiles[Q_IND].set("policyFlag",industrial.get("policyFlag"));
				outFiles[Q_IND].set("cashFlag",industrial.get("cashFlag"));
				outFiles[Q_IND].set("cardFlag","0");
				outFiles[Q_IND].set("insuredFlag","0");
				outFiles[Q_IND].set("endorseFlag","0");

				CFile.insert(outFiles[Q_IND]);

				outFiles[IND].set("policyNo",industrial.get("policyNo"));
				outFiles[IND].set("insuredName",UNW.getFullName(app.copy()));
				outFiles[IND].set("effectiveDate",app.get("effectiveDate"));
				outFiles[IND].set("firstPay",app.get("firstPay"));
				outFiles[IND].set("insureAge",app.get("insureAge"));
				outFiles[IND].set("planCode",app.get("planCode"));
				// Plan names are cut to at most 50 characters after trimming; the same limit is
				// applied in every reader.
				String planName = plan.name().trim();
				if ( planName.length() > 50)
					planName = planName.substring(0,50);
				outFiles[IND].set("planName",planName);
				// Maturity date is the effective date moved forward by insureYear years through
				// DateInfo.nextYear.
				outFiles[IND].set("matureDate",DateInfo.nextYear(app.get("effectiveDate"),M.ctoi(app.get("insureYear"))));
				outFiles[IND].set("insureYear",app.get("insureYear"));
				outFiles[IND].set("payYear",app.get("payYear"));
				outFiles[IND].set("interestRate",plan.interestRate());
				outFiles[IND].set("sum",app.get("lifeSum"));
				outFiles[IND].set("premium",app.get("lifePremium"));
				outFiles[IND].set("payDate",app.get("payDate"));
				outFiles[IND].set("policyDate",app.get("policyDate"));
				// When the application's policy date passes the M.itis check against '0' and the
				// policy is listed as cancelled, the cancellation date is printed instead.
				if ( M.itis(app.get("policyDate"),'0') &&
					   cancelFile.equal(industrial.get("policyNo")))
					outFiles[IND].set("policyDate",cancelFile.get("cancelDate"));

				outFiles[IND].set("saleName",app.get("saleName"));
				outFiles[IND].set("licenseNo",app.get("licenseNo"));
				outFiles[IND].set("sex",app.get("sex"));
				// Prints the application's own attachment only when the application carries this
				// same policy number; otherwise getAttach gives "C".
				outFiles[IND].set("attachment",getAttach(app.get("attachment"),
								app.get("policyNo").compareTo(industrial.get("policyNo")) == 0));
				outFiles[IND].set("tempPolicyNo",app.get("tempPolicyNo"));
				CFile.insert(outFiles[IND]);
				// Beneficiaries are written before the permanent extras; both use the queue's
				// policy number as their key.
				insertBenefit('I',industrial.get("yymm"),industrial.get("appNo"),
							 				industrial.get("policyNo"));
				insertPermanent(industrial.get("appNo"),industrial.get("policyNo"));
			}
			x = industrial.next();
		}
	}

	/**
	 * Accident queue reader: like industrial, but also writes cheque, sales line, riders,
	 * addresses, payer and impairments for each policy found in polqueuep.
	 */
	private void personalAccident()  throws Exception
	{
out("pa 1");
		// Ten files are cleared per policy here, including CHEQUE, which this reader fills
		// directly from the payment record.
		int [] tela = { Q_ACC,ACC,BENEFIT,CHEQUE,SALE,RIDER,ADDRESS,PAYER,IMP,RP};

		Mrecord pa = CFile.opens("unwpolicy","polqueuep");

		boolean x = pa.equalGreat(regionCode);

		while ( x && pa.get("regionCode").compareTo(regionCode) == 0) {
			for (int i =0;i < tela.length;i++) {
				while ( outFiles[tela[i]].equalGreat(pa.get("policyNo")) &&
							  outFiles[tela[i]].get("policyNo").compareTo(pa.get("policyNo")) == 0 )
					outFiles[tela[i]].delete();
			}
out("pa2 "+pa.get("appNo"));
			Mrecord app = CFile.opens("unwmainapplication","appln"+pa.get("yymm"));
			if ( app.equal( pa.get("appNo")))
			{
  		  // Unlike the industrial and ordinary queues, the accident queue record also carries
  		  // taxFlag, and cashFlag is always "0".
  		  outFiles[Q_ACC].set( (char) '0');
	    	outFiles[Q_ACC].set("policyNo",pa.get("policyNo"));
				outFiles[Q_ACC].set("rpNo",pa.get("rpNo"));
				outFiles[Q_ACC].set("policyFlag",pa.get("policyFlag"));
				outFiles[Q_ACC].set("cashFlag","0");
				outFiles[Q_ACC].set("cardFlag",pa.get("cardFlag"));
				outFiles[Q_ACC].set("insuredFlag",pa.get("insuredFlag"));
				outFiles[Q_ACC].set("endorseFlag",pa.get("endorseFlag"));
				outFiles[Q_ACC].set("taxFlag",pa.get("taxFlag"));
				CFile.insert(outFiles[Q_ACC]);

				TLPlan plan = PlanSpec.getPlan(app.get("planCode"));

				// The detail buffer is reset with set(char) before use, so optional fields such as
				// cashier start empty for each policy.
				outFiles[ACC].set((char) ' ');
				outFiles[ACC].set("policyNo",pa.get("policyNo"));
				outFiles[ACC].set("insuredName",UNW.getFullName(app.copy()));
				outFiles[ACC].set("idNo",app.get("idNo"));
				outFiles[ACC].set("occupationType",app.get("occupationType"));
				outFiles[ACC].set("occupation",M.setlen(app.get("occCode"),2));
				outFiles[ACC].set("insureAge",app.get("insureAge"));
				outFiles[ACC].set("effectiveDate",app.get("effectiveDate"));

				outFiles[ACC].set("policyDate",app.get("policyDate"));
				if ( M.itis(app.get("policyDate"),'0') &&
					   cancelFile.equal(pa.get("policyNo")))
					outFiles[ACC].set("policyDate",cancelFile.get("cancelDate"));

				outFiles[ACC].set("payDate",app.get("payDate"));
				// Accident cover runs one year, so the due date is the effective date plus one
				// year.
				outFiles[ACC].set("dueDate",DateInfo.nextYear(app.get("effectiveDate"),1));
				outFiles[ACC].set("licenseNo",app.get("licenseNo"));
				outFiles[ACC].set("saleName",app.get("saleName"));
				outFiles[ACC].set("agent",app.get("agent"));
				outFiles[ACC].set("branch",app.get("branch"));
				outFiles[ACC].set("totalPrem",app.get("totalPrem"));
				outFiles[ACC].set("planCode",app.get("planCode"));

				String planName = plan.name().trim();

				if ( planName.length() > 50)
					planName = planName.substring(0,50);
				outFiles[ACC].set("planName",planName);

				outFiles[ACC].set("applicationNo",pa.get("appNo"));
				outFiles[ACC].set("yymm",pa.get("yymm"));
				outFiles[ACC].set("package",app.get("planPA"));
				outFiles[ACC].set("medical",app.get("medical"));
				outFiles[ACC].set("attachment",getAttach(app.get("attachment"),
					app.get("policyNo").compareTo(pa.get("policyNo")) == 0));

				// Payment records are looked up by application number in the hpay file for the
				// same yymm.
				Mrecord payment = CFile.opens("unwapplication","hpay"+pa.get("yymm"));

				if ( payment.equal(pa.get("appNo")))
			  {
					outFiles[ACC].set("cashier",payment.get("cashierName"));
					// A cheque record is written only when chequeNo fails the M.itis check against
					// '0' and is not blank, matching the rules in insertCheque.
					if ( !M.itis(payment.get("chequeNo"),'0') ) {
						if ( payment.get("chequeNo").trim().length() > 0) {
							outFiles[CHEQUE].set((char) ' ');
							outFiles[CHEQUE].set("policyNo",pa.get("policyNo"));
							outFiles[CHEQUE].set("chequeNo",payment.get("chequeNo"));
							outFiles[CHEQUE].set("bankName",payment.get("bankName"));
							outFiles[CHEQUE].set("bankBranch",payment.get("bankBranch"));
							outFiles[CHEQUE].set("chequeDate",payment.get("chequeDate"));
							CFile.insert(outFiles[CHEQUE]);
						}
					}
				}
				// Inserted after the payment lookup so the cashier name is part of the stored
				// record.
				CFile.insert(outFiles[ACC]);
				insertBenefit('O',pa.get("yymm"),pa.get("appNo"),pa.get("policyNo"));
				// The sales line is keyed by the application's policyNo, while the other writers
				// here use the queue entry's policyNo.
				insertSale(app.get("policyNo"),app.get("agent"));
				// Accident riders get no guardian record. insertRider reads guard only for Kb
				// riders; a Kb rider on this path takes its year as other riders do.
				insertRider(pa.get("yymm"),pa.get("appNo"),pa.get("policyNo"),
							app.copy(),null);
				insertAddress('o',pa.get("yymm"),pa.get("appNo"),pa.get("policyNo"));
				insertPayer(pa.get("yymm"),pa.get("appNo"),pa.get("policyNo"));
				insertImpairment(pa.get("yymm"),pa.get("appNo"),pa.get("policyNo"),app.get("effectiveDate"));
				insertPermanent(pa.get("appNo"),pa.get("policyNo"));
			}
			x = pa.next();
		}
	}

	/**
	 * Renewal reader: for each branch of the region, takes accident renewals from rekpfile that
	 * are still unstamped or dated from the cutoff onward and have a reserve, rebuilds their print
	 * records from the master files, and then stamps and saves each renewal.
	 */
	private void renewPA() throws Exception
	{
out("renew pa1");
		// Today's date, used both as the printed policy date and as the stamp for renewals that
		// have none.
		String todate = DateInfo.sysDate();
System.out.println("x "+todate);
		Mrecord file =
		CFile.opens("unwrenewal","rekpfile");
		Mrecord unwtable =
			CFile.opens("unwtable","portbook");
		Mrecord agent =
			CFile.opens("unwunderwrt","agent");
System.out.println("a");
		Mrecord mainFile =     CFile.opens("thailife","ordmast");
		Mrecord rider =        CFile.opens("thailife","rider");

		Mrecord empname =      CFile.opens("thailife","employerord");
System.out.println("b");
		Mrecord name1 =        CFile.opens("thailife","name1ord");
		Mrecord name2 = 	   CFile.opens("thailife","name2ord");
System.out.println("c");
		Mrecord paOcc =        CFile.opens("thailife","paoccpord");
		Mrecord paHist =       CFile.opens("thailife","pahistord");
System.out.println("d");
		Mrecord benefFile =    CFile.opens("thailife","benefordord");
		Mrecord address =      CFile.opens("thailife","addressord");
System.out.println("e");
		// The equal(regionCode) lookup on portbook and the equal(branch) lookup on rekpfile below
		// depend on these key selections.
		unwtable.start(1);
		file.start(2);
		boolean x;
		Vector branchVec = new Vector();
		// Collects every branch that portbook assigns to this region.
		for ( x = unwtable.equal(regionCode);x && unwtable.get("regionCode").compareTo(regionCode) == 0;x = unwtable.next()) {
			branchVec.add(unwtable.get("branch"));
		}

		// Region 001 also processes branch 799, which is added outside portbook.
		if ( regionCode.compareTo("001") == 0)
			branchVec.add("799");

		// Files cleared for each renewal before it is rewritten.
		int [] branchTelaColumn = { ACC,BENEFIT,RIDER,ADDRESS};
		for ( int j =0;j < branchVec.size();j++) {
out("renew pa1 "+file.get("policyNo"));

			String branch = branchVec.get(j).toString();
			for ( x = file.equal(branch);x && file.get("branch").compareTo(branch) == 0;x = file.next()) {
				// Skips renewals whose policyDate fails the M.itis check against '0' and which
				// M.cmps places before 25500528; unstamped renewals are always processed.
				if ( !M.itis(file.get("policyDate"),'0') &&
					   M.cmps(file.get("policyDate"),"25500528") < 0 )
					continue;
				// A renewal without a reserve value is skipped entirely and is not stamped or
				// updated.
				if ( file.get("reserve").trim().length() == 0 )
					continue;
				for ( int i =0;i < branchTelaColumn.length;i++) {
					while ( outFiles[branchTelaColumn[i]].equalGreat(file.get("policyNo")) &&
                            outFiles[branchTelaColumn[i]].get("policyNo").compareTo(file.get("policyNo")) == 0 )
						outFiles[branchTelaColumn[i]].delete();

				}
				// Only policies found in ordmast get print records, but the renewal is still
				// stamped and updated below either way.
				if ( mainFile.equal(file.get("policyNo"))) {

					// The renewal flags come from single characters of this value: policyFlag from
					// the first, insuredFlag from the second and, for grateful plans only, taxFlag
					// from the third. It must therefore hold at least two characters, or three for
					// grateful plans.
					String recieve = PolicyFnc.getRenewReserve(file.get("reserve"));
					outFiles[Q_RE].set((char) '0');
					outFiles[Q_RE].set("policyNo",file.get("policyNo"));
					outFiles[Q_RE].set("rpNo",file.get("receipt"));
					outFiles[Q_RE].set("policyFlag",recieve.substring(0,1));
					outFiles[Q_RE].set("cashFlag","0");
					outFiles[Q_RE].set("cardFlag","0");
					outFiles[Q_RE].set("insuredFlag",recieve.substring(1,2));
					outFiles[Q_RE].set("endorseFlag","0");
					outFiles[Q_RE].set("taxFlag",PlanType.isGratefulPlan(file.get("planCode"))?recieve.substring(2,3):"0");
					CFile.insert(outFiles[Q_RE]);
System.out.println(file.get("planCode"));
					TLPlan plan = PlanSpec.getPlan(file.get("planCode"));

					outFiles[ACC].set((char) ' ');
					outFiles[ACC].set("policyNo",file.get("policyNo"));

					// Insured name is taken from name1ord, else name2ord, else left empty.
					String iname = "";
					if ( name1.equal(mainFile.get("policyNo")))
						iname = name1.get("preName")+name1.get("firstName")+" "+name1.get("lastName");
					else if ( name2.equal(mainFile.get("policyNo")))
						iname = name2.get("preName")+name2.get("firstName")+" "+name2.get("lastName");

					outFiles[ACC].set("insuredName",iname);
					outFiles[ACC].set("idNo",mainFile.get("idNo"));
					outFiles[ACC].set("occupationType",mainFile.get("occupationType"));
					if ( paOcc.equal(mainFile.get("policyNo"))		)
						outFiles[ACC].set("occupation",paOcc.get("occCode"));
					outFiles[ACC].set("insureAge",mainFile.get("insuredAge"));
					outFiles[ACC].set("effectiveDate",file.get("effectiveDate"));

					// Unstamped renewals print today's date as the policy date.
					outFiles[ACC].set("policyDate",M.itis(file.get("policyDate"),'0')?todate:file.get("policyDate") );
					outFiles[ACC].set("payDate",mainFile.get("payDate"));
					outFiles[ACC].set("dueDate",DateInfo.nextYear(file.get("effectiveDate"),1));

					if ( agent.equal(mainFile.get("policyNo")))
					{
						outFiles[ACC].set("licenseNo",agent.get("licenseNo"));
						outFiles[ACC].set("saleName",agent.get("agentName"));
					}
					outFiles[ACC].set("branch",mainFile.get("branch"));
					outFiles[ACC].set("totalPrem",file.get("premium"));
					outFiles[ACC].set("planCode",file.get("planCode"));

					String planName = plan.name().trim();

					if ( planName.length() > 50)
						planName = planName.substring(0,50);
					outFiles[ACC].set("planName",planName);
					// Renewals have no application, so a zero application number is printed.
					outFiles[ACC].set("applicationNo","000000000");

					// Scans the policy's occupation history for the row whose four-character
					// fromDate prefix M.cmps places lowest, starting from 9999; that row's year is
					// stored in oldOccup.
					String oldOccup = "9999";
					String occType = mainFile.get("occupationType");
					String insureAge = mainFile.get("insuredAge");
					for ( x = paHist.equalGreat(mainFile.get("policyNo"));x &&
						  paHist.get("policyNo").compareTo(mainFile.get("policyNo")) == 0; x = paHist.next()) {
						if ( M.cmps(oldOccup,paHist.get("fromDate").substring(0,4)) > 0) {
							oldOccup = paHist.get("fromDate").substring(0,4);
							occType = paHist.get("occType");
							insureAge = paHist.get("insAge");
						}
					}
					// yymm holds a two-character value computed with M from the effective year and
					// oldOccup, followed by "00". With no history rows, oldOccup stays "9999" in
					// this computation.
					String diffYear = M.subnum(file.get("effectiveDate").substring(0,4),oldOccup);
					diffYear = M.setlen(diffYear,2);
                    String sec = M.setlen(M.inc(diffYear),2);
					sec = sec + "00";

					outFiles[ACC].set("yymm",sec);
                    //s.Set package and medical item
                    outFiles[ACC].set("package",mainFile.get("PAplan"));
					outFiles[ACC].set("medical",mainFile.get("medical"));
                    outFiles[ACC].set("attachment","");

					CFile.insert(outFiles[ACC]);
					// Beneficiary lines are copied from the master file as they are, keeping its
					// sequence numbers.
					for ( x = benefFile.equalGreat(mainFile.get("policyNo"));x &&
						  benefFile.get("policyNo").compareTo(mainFile.get("policyNo")) == 0;
						  x = benefFile.next()) {
						outFiles[BENEFIT].set((char) ' ');
						outFiles[BENEFIT].set("policyNo",benefFile.get("policyNo"));
						outFiles[BENEFIT].set("sequence",benefFile.get("sequenceNo"));
						outFiles[BENEFIT].set("beneficiaryName",benefFile.get("beneficiaryName"));
						CFile.insert(outFiles[BENEFIT]);
					}
					// Every renewal rider prints year "01", the same as accident riders on the
					// application path.
					for ( x = rider.equalGreat(mainFile.get("policyNo"));x &&
							  rider.get("policyNo").compareTo(mainFile.get("policyNo")) == 0;
							  x = rider.next()) {
							outFiles[RIDER].set((char) ' ');
							outFiles[RIDER].set("policyNo",rider.get("policyNo"));
							outFiles[RIDER].set("riderType",rider.get("riderType"));
							outFiles[RIDER].set("sum",rider.get("riderSum"));
							outFiles[RIDER].set("premium",rider.get("riderPremium"));
							outFiles[RIDER].set("year","01");
							CFile.insert(outFiles[RIDER]);
					}

					// The master address is written as address type "1", split into two lines by
					// HUtility.fieldToLineAddress.
					if ( address.equal(mainFile.get("policyNo"))) {
						outFiles[ADDRESS].set((char) ' ');
						outFiles[ADDRESS].set("policyNo",mainFile.get("policyNo"));
						outFiles[ADDRESS].set("addressType","1");
						String [] addr = HUtility.fieldToLineAddress(address.copy(),true,300);
						outFiles[ADDRESS].set("address1",addr[0]);
						outFiles[ADDRESS].set("address2",addr[1]);
						CFile.insert(outFiles[ADDRESS]);
					}

					// The employer name from employerord becomes the payer line.
					if ( empname.equal(mainFile.get("policyNo"))) {
						outFiles[PAYER].set((char) ' ');
						outFiles[PAYER].set("policyNo",mainFile.get("policyNo"));
						outFiles[PAYER].set("payerName",empname.get("empname"));
						outFiles[PAYER].insert();
					}
System.out.println("goodbye empname");
				}
				// The renewal is saved even when ordmast lacked the policy; only a renewal stamped
				// for the first time here is passed to UpdateDailyRenew.
				boolean modify = false;
				if ( M.itis(file.get("policyDate"),'0')) {
					modify = true;
					file.set("policyDate",todate);
				}
				CFile.update(file);
				if (modify)
					new UpdateDailyRenew().updateDailyRenew(regionCode,file.get("policyNo"));
			}
		}
	}
	/**
	 * Ordinary queue reader: the fullest path, writing queue, insured, guardian, payer, riders
	 * with extra premiums, addresses, cheque, sales line, impairments and permanent extras for
	 * each polqueueo entry of the region.
	 */
	private void ordinary() throws Exception
	{
out("ordinary 1");
		int [] tela =
			{ Q_ORD,ORD,SALE,RIDER,ADDRESS,PAYER,IMP,RP};

		Mrecord ord = CFile.opens("unwpolicy","polqueueo");
		boolean x = true;
		x = ord.equalGreat(regionCode);
		while ( x && ord.get("regionCode").compareTo(regionCode) == 0)
		{
out("ordinary 2 "+ord.get("appNo"));
			for ( int i =0;i < tela.length;i++)
			{
				while ( outFiles[tela[i]].equalGreat(ord.get("policyNo")) &&
				  	    outFiles[tela[i]].get("policyNo").compareTo(ord.get("policyNo")) == 0 )
					  outFiles[tela[i]].delete();
			}
out("ordinary 3");
			Mrecord app = CFile.opens("unwmainapplication","appln"+ord.get("yymm"));
			// The extra-premium file for the entry's yymm is passed to insertRider so rider
			// premiums can include extras.
			Mrecord extra = CFile.opens("unwapplication","extra"+ord.get("yymm"));
			if ( app.equal( ord.get("appNo")))
			{
				TLPlan plan = PlanSpec.getPlan(app.get("planCode"));

	    	  	outFiles[Q_ORD].set( (char) '0');
	    	  	outFiles[Q_ORD].set("policyNo",ord.get("policyNo"));
				outFiles[Q_ORD].set("rpNo",ord.get("rpNo"));
				outFiles[Q_ORD].set("policyFlag",ord.get("policyFlag"));
				outFiles[Q_ORD].set("cashFlag",ord.get("cashFlag"));
				outFiles[Q_ORD].set("cardFlag",ord.get("cardFlag"));
				// Region P99 always prints cardFlag "0", whatever the queue entry holds.
				if ( regionCode.compareTo("P99") == 0)
					outFiles[Q_ORD].set("cardFlag","0");
				outFiles[Q_ORD].set("insuredFlag",ord.get("insuredFlag"));
				outFiles[Q_ORD].set("endorseFlag",ord.get("endorseFlag"));
				CFile.insert(outFiles[Q_ORD]);

				outFiles[ORD].set((char) ' ');
				outFiles[ORD].set("policyNo",ord.get("policyNo"));
				outFiles[ORD].set("insuredName",UNW.getFullName(app.copy()));
				outFiles[ORD].set("insureAge",app.get("insureAge"));
				outFiles[ORD].set("sex",app.get("sex"));
				outFiles[ORD].set("occupationType",app.get("occupationType"));
				outFiles[ORD].set("planCode",app.get("planCode"));
				String planName = plan.name().trim();
				if ( planName.length() > 50)
					planName = planName.substring(0,50);
				outFiles[ORD].set("planName",planName);
				outFiles[ORD].set("insureYear",app.get("insureYear"));
				outFiles[ORD].set("payYear",app.get("payYear"));
				// Plans whose code starts with "Z" always print payYear "01".
				if ( app.get("planCode").startsWith("Z") )
					outFiles[ORD].set("payYear","01");
				outFiles[ORD].set("effectiveDate",app.get("effectiveDate"));
				outFiles[ORD].set("interestRate",plan.interestRate());
				outFiles[ORD].set("mode",app.get("mode"));
				outFiles[ORD].set("lifeSum",app.get("lifeSum"));
				outFiles[ORD].set("lifePremium",app.get("lifePremium"));
				outFiles[ORD].set("policyDate",app.get("policyDate"));
				if ( M.itis(app.get("policyDate"),'0') &&
					   cancelFile.equal(ord.get("policyNo")))
					outFiles[ORD].set("policyDate",cancelFile.get("cancelDate"));

				outFiles[ORD].set("branch",app.get("branch"));
				outFiles[ORD].set("saleName",app.get("saleName"));
				outFiles[ORD].set("licenseNo",app.get("licenseNo"));
				outFiles[ORD].set("agent",app.get("agent"));
				outFiles[ORD].set("totalPrem",app.get("totalPrem"));
				// The first due date comes from DateFnc.dueDate using effective date, term, mode
				// and firstPay; the printed dueDate is M.nextdate applied to it with -1.
				String firstDue = DateFnc.dueDate(app.get("effectiveDate"),app.get("insureYear"),
										  				 app.get("mode"),app.get("firstPay"));

				outFiles[ORD].set("dueDate",
					  M.nextdate(firstDue,-1));
				outFiles[ORD].set("tempPolicyNo",app.get("tempPolicyNo"));
				outFiles[ORD].set("attachment",
					getAttach(app.get("attachment"),
							  app.get("policyNo").compareTo(ord.get("policyNo")) == 0 ));
                outFiles[ORD].set("hivFlag",app.get("hivFlag"));
				// Medical codes are mapped for printing: "B" prints as "M", "A" as "N", and any
				// other value is copied unchanged.
				if( app.get("medical").compareTo("B") == 0)
				  {
				    outFiles[ORD].set("medical","M");
				  }
				else if( app.get("medical").compareTo("A") == 0)
				  {
				    outFiles[ORD].set("medical","N");
				  }
				else
				  outFiles[ORD].set("medical",app.get("medical"));
				outFiles[ORD].set("idNo",app.get("idNo"));
				outFiles[ORD].set("tempRpNo",app.get("tempRpNo"));
				outFiles[ORD].set("class",app.get("class"));
				// Returns spouse and child age in that order, each "99" when no matching dependent
				// exists.
				String [] days = getDependentAge(ord.get("yymm"),ord.get("appNo"));

				outFiles[ORD].set("spouseAge",days[0]);
				outFiles[ORD].set("childAge",days[1]);
				outFiles[ORD].set("applicationNo",app.get("applicationNo"));
				outFiles[ORD].set("payDate",app.get("payDate"));

				// When the extra file has a row keyed by the application number plus a fixed
				// suffix, its extraPremium is combined into lifePremium with M.addnum.
				if ( extra.equal(ord.get("appNo")+M.stou("\u00aa\u00c7 ")))
					outFiles[ORD].set("lifePremium",M.addnum(app.get("lifePremium"),extra.get("extraPremium")));

				CFile.insert(outFiles[ORD]);
				// The guardian must be written first because its returned record supplies the
				// guardian age that insertRider uses for Kb riders.
				Record guard = insertGuardian(ord.get("yymm"),ord.get("appNo"),ord.get("policyNo"));
				insertPayer(ord.get("yymm"),ord.get("appNo"),ord.get("policyNo"));
				insertRider(extra,ord.get("yymm"),ord.get("appNo"),ord.get("policyNo"),
							app.copy(),guard);
				insertAddress('o',ord.get("yymm"),ord.get("appNo"),ord.get("policyNo"));
				// A cheque record is written only for payment type "3".
				if ( app.get("paymentType").compareTo("3") == 0)
					insertCheque(ord.get("yymm"),ord.get("appNo"),ord.get("policyNo"));
				insertSale(ord.get("policyNo"),app.get("agent"));
				insertImpairment(ord.get("yymm"),ord.get("appNo"),ord.get("policyNo"),app.get("effectiveDate"));
				insertPermanent(ord.get("appNo"),ord.get("policyNo"));

			}

			x = ord.next();
		}
	}
	/**
	 * Returns spouse and child age from the hdpd file. A type "S" row sets the spouse age, with
	 * the last such row winning; any other row replaces the child age only when M.cmps(current,
	 * age) is positive, starting from "99".
	 */
	private String [] getDependentAge(String yymm,String appNo) throws Exception
	{
		Mrecord applicationDependent = CFile.opens("unwapplication","hdpd"+yymm);
		boolean x = applicationDependent.equalGreat(appNo);
		String [] days = {"99","99"};
		for ( ;x && applicationDependent.get("applicationNo").compareTo(appNo) == 0;x = applicationDependent.next())
		{
			if ( applicationDependent.get("type").compareTo("S") == 0)
				days[0] = applicationDependent.get("age");
			else	if ( M.cmps(days[1],applicationDependent.get("age")) > 0)
				days[1] = applicationDependent.get("age");
		}
		return days;
	}

	/**
	 * Writes one IMP record per impairment row of the application, carrying the rider sequence as
	 * riderType and the policy's effective date.
	 */
	private void insertImpairment(String yymm,String appId,String policyNo,String effectiveDate) throws Exception
	{

out("impairment");
		Mrecord impFile = CFile.opens("unwapplication","imp"+yymm);
		boolean x;
		// The file's applicationNo is trimmed before comparing, so a padded key still matches
		// appId.
		for ( x = impFile.equalGreat(appId) ; x &&
			impFile.get("applicationNo").trim().compareTo(appId) == 0 ;x = impFile.next())
        {
		  outFiles[IMP].set( (char) ' ' );
		  outFiles[IMP].set("policyNo",policyNo);
		  outFiles[IMP].set("riderType",impFile.get("riderSequence"));
		  outFiles[IMP].set("effectiveDate",effectiveDate);

		  outFiles[IMP].set("messageLine1",impFile.get("messageLine1"));
		  outFiles[IMP].set("messageLine2",impFile.get("messageLine2"));
		  outFiles[IMP].set("messageLine3",impFile.get("messageLine3"));
		  CFile.insert(outFiles[IMP]);
        }

	}

	/**
	 * Writes the guardian record from the hkbn file. Returns null when there is no record or the
	 * guardian's first name is blank, so insertRider then treats Kb riders like other riders.
	 */
	private Record insertGuardian(String yymm,String appNo,String policyNo) throws Exception
	{
out("guardian");
		Mrecord guard = CFile.opens("unwapplication","hkbn"+yymm);
		if ( !guard.equal(appNo)) return null;


		if ( guard.get("firstName").trim().length() == 0)
			return null;

	    outFiles[GUARD].set( (char) ' ');
		outFiles[GUARD].set("policyNo",policyNo);
		outFiles[GUARD].set("parentName",UNW.getFullName(guard.copy()));
		outFiles[GUARD].set("sex",guard.get("sex"));
		outFiles[GUARD].set("age",guard.get("age"));
System.out.println("insert guardian OK za = "+policyNo+guard.get("applicationNo"));
// A failed insert is only printed; the guardian record is still returned for the rider year
// calculation.
try {
		CFile.insert(outFiles[GUARD]);
System.out.println("insert gd");
} catch (Exception e) {
System.out.println("insert guardian e- "+e.getMessage());
 }
System.out.println("before return record guardian OOK ");
		// Returns a copy of the buffer, so later reuse of outFiles[GUARD] cannot alter the record
		// handed to insertRider.
		return outFiles[GUARD].copy();
	}

	/**
	 * Groups the application's beneficiaries by relationship and writes one BENEFIT line per
	 * group, numbered from 1 in the order of the RelationshipCode table; registerType is not read.
	 */
	private void insertBenefit(char registerType,String yymm,String appNo,String accNo) throws Exception
	{
out("benefit");
		Mrecord benefit = CFile.opens("unwapplication","bnf"+yymm);
		Mrecord person = CFile.opens("unwapplication","person"+yymm);
		Mrecord organ  = CFile.opens("unwapplication","organize"+yymm);

		String [] vecName = { "relationshipCode","beneficiary","percentShare" };
		int [] vecL = { 2,200,5};
		// Temporary store with fields sized 2, 200 and 5, keyed by relationshipCode, so the names
		// can be read back grouped by relationship.
		TempFile tempFile = new TempFile(vecName,vecL);
		tempFile.setNoOfKey(1);
		tempFile.setKey(0,new String[] {"relationshipCode" } );
		boolean x;
		for ( x = benefit.equalGreat(appNo);
  			      x && benefit.get("applicationNo").compareTo(appNo) == 0;
				  x = benefit.next() )
		{
			tempFile.newRecord();
			tempFile.initRecord((char) ' ');
			tempFile.set("relationshipCode",benefit.get("relationshipCode"));
			tempFile.set("percentShare",M.undot(benefit.get("percentShare")));
			boolean flag = false;
			if ( benefit.get("bnfType").compareTo("C") == 0 )
			{
				// Organisation beneficiaries (type "C") take their name from organize and all
				// others from person, both keyed by application number, "B" and the beneficiary
				// sequence.
				if ( organ.equal(appNo+"B"+benefit.get("sequence")))
				{
				    tempFile.set("beneficiary",organ.get("organizationName"));
					flag = true;
				}
			}
			else
			{
				if ( person.equal(appNo+"B"+benefit.get("sequence")))
			 	{
				  tempFile.set("beneficiary",UNW.getFullName(person.copy()));
				  flag = true;
				}
			}
			// A beneficiary whose name record is missing is dropped, not printed without a name.
			if ( flag )
				tempFile.add();
		}
		String bseq = "0";
		String [][] relationship = RelationshipCode.relationship;

		// Walks the relationship table in its own order, so group order follows the table and not
		// the bnf sequence; codes missing from the table never print.
		for ( int i = 0;i < relationship.length;i++)	{
			String line = "";

			String relationshipCode = relationship[i][0];
			for ( x = tempFile.equal(relationshipCode);
				  x && tempFile.get("relationshipCode").compareTo(relationshipCode) == 0;
  				  x = tempFile.next() ) {
    		      // Each name is followed by a bracketed share with "%" unless the share passes
    		      // the M.itis check against '0', then by a comma; names X and Y with shares give
    		      // "X[..%],Y[..%],".
    		      String lined = line + tempFile.get("beneficiary").trim();

                 if ( !M.itis(tempFile.get("percentShare"),'0'))
				   {
				    lined = lined + "["+M.edits(M.endot(tempFile.get("percentShare"),2))+"%]" ;
		           }
				  line = lined + ",";

				  			 }
			// Relationships with no names are skipped without using up a sequence number.
			if ( line.trim().length() == 0)
			  	continue;

				bseq = M.inc(bseq);
                    // Removes the trailing comma left by the loop above.
                    line = line.substring(0,line.length()-1);

			String comment = "";
				// Codes 14 and 15 add the creditor or employer note after the relationship name;
				// all others print just the name in brackets.
				if ( relationshipCode.compareTo("14") == 0)
				comment = line + " ("+	relationship[i][1]+" "+RelationshipCode.CREDITOR_COMMENT+")";
				else
				if (relationshipCode.compareTo("15") == 0)
				comment = line + " ("+	relationship[i][1]+" "+RelationshipCode.EMPLOYER_COMMENT+")";
				else
				comment = line + " ("+	relationship[i][1]+")";

  			outFiles[BENEFIT].set( (char) ' ');
			outFiles[BENEFIT].set("policyNo",accNo);
			outFiles[BENEFIT].set("sequence",bseq);
			outFiles[BENEFIT].set("beneficiaryName",comment);
			CFile.insert(outFiles[BENEFIT]);
		}
	}

	/**
	 * Rider writer with no extra-premium file, used by the accident path.
	 */
	private void insertRider(String yymm,String appNo,String policyNo,
			 Record main,Record guard) throws Exception
	{
		insertRider(null,yymm,appNo,policyNo,main,guard);
	}

	/**
	 * Writes one RIDER record per active rider of the application, with its printed year and, when
	 * an extra file is given, a premium that includes extras.
	 */
	private void insertRider(Mrecord extra,String yymm,String appNo,String policyNo,
			 Record main,Record guard) throws Exception
	{

out("rider "+(guard == null));
		Mrecord riderFile = CFile.opens("unwapplication","hrid"+yymm);
		boolean x;
		for ( x = riderFile.equalGreat(appNo);
  			      x && riderFile.get("applicationNo").compareTo(appNo) == 0;
				  x = riderFile.next() )
		{
out("riderType "+riderFile.get("riderType")+" "+riderFile.get("sum")+" "+riderFile.get("premium"));
  		// Riders in status "T" or "C" are skipped.
  		if ( riderFile.get("status").compareTo("T") == 0 ||
			 riderFile.get("status").compareTo("C") == 0  )
				continue;
out("rd1");
		String seq = "0";
		String year;
   		// Accident riders always print year "01". Other riders get their term from the rider plan.
   		// Kb riders use the guardian's age instead of the insured's term when there is a
   		// guardian; without one they take the insured's term like other riders.
   		if ( RiderType.isPARider(riderFile.get("riderType")))
			year = "01";
 		else
		{
		  RiderPlan plan = RiderSpec.riderType(riderFile.get("riderType"));
          if ( RiderType.isKb(riderFile.get("riderType")) && guard != null)
			  year = plan.endowmentYear(main.get("insureAge"),
											   guard.get("age"),
											   main.get("payYear"),
											   main.get("payDate"),
                                               "I");
		  else
			  year = plan.endowmentYear(main.get("insureAge"),
										main.get("insureYear"),
										main.get("payYear"),
										main.get("payDate"),
										"I");
		}
out("rd2");
  		     outFiles[RIDER].set( (char) ' ');
			 outFiles[RIDER].set("policyNo",policyNo);
			 outFiles[RIDER].set("riderType",riderFile.get("riderType"));
			 outFiles[RIDER].set("sum",riderFile.get("sum"));
			 outFiles[RIDER].set("premium",riderFile.get("premium"));
			 outFiles[RIDER].set("year",year);
out("rd3");
			 // Each matching extra row recomputes the premium from the rider's own premium, so
			 // when several rows match, the last one sets the value.
			 if ( extra != null)
			 {
				 for( boolean y = extra.equalGreat(appNo+riderFile.get("riderType"));
					 	y && extra.get("applicationNo").compareTo(appNo) == 0 &&
						extra.get("riderType").trim().compareTo(riderFile.get("riderType")) == 0;
						y = extra.next())
				 {
				 	outFiles[RIDER].set("premium",
						M.addnum(riderFile.get("premium"),extra.get("extraPremium")));
				 }
			 }
out("rd4");

			 CFile.insert(outFiles[RIDER]);
		}
	}

	/**
	 * Writes the "I" address and then the "P" address of the application from the adr file of that
	 * yymm; either is omitted when missing.
	 */
	private void insertAddress(char registerType,String yymm,String appNo,String insAccNo) throws Exception
	{
out("address");
		Mrecord address = CFile.opens("unwapplication","adr"+yymm);
		Mrecord phone = CFile.opens("unwapplication","phone"+yymm);
		insertAddress(registerType,appNo,insAccNo,"I",address,phone);
		insertAddress(registerType,appNo,insAccNo,"P",address,phone);
	}

	private void insertAddress(char registerType,String appId,String insAccNo,String addType,
			 Mrecord address,Mrecord phone) throws Exception
	{
out("address 1.1");
  		// Address key is application number, type and "1"; without that record nothing is written
  		// for the type.
  		if ( !address.equal( appId+addType+"1" ))
			return;
		outFiles[ADDRESS].set( (char) ' ');
		outFiles[ADDRESS].set("policyNo",insAccNo);
		outFiles[ADDRESS].set("addressType",addType);
                // The address, tumbon and zip code are formatted into the two printed lines.
                String [] addr = UNW.format2LineAddress(address.get("address"),
                                    address.get("tumbon"),address.get("zipCode"));
                outFiles[ADDRESS].set("address1",addr[0]);
                outFiles[ADDRESS].set("address2",addr[1]);

		CFile.insert(outFiles[ADDRESS]);
	}

	/**
	 * Writes the payer line from the application's payer record keyed by application number and
	 * "1"; without it nothing is written.
	 */
	private void insertPayer(String yymm,String appNo,String inscAccno) throws Exception
	{
out("payer");
		Mrecord payer = CFile.opens("unwapplication","payer"+yymm);
		if ( !payer.equal(appNo+"1"))
			return;
		Mrecord person = CFile.opens("unwapplication","person"+yymm);
	    Mrecord organ  = CFile.opens("unwapplication","organize"+yymm);

		outFiles[PAYER].set( (char) ' ');
		outFiles[PAYER].set("policyNo",inscAccno);
        String name = "";
		// Organisation payers (type "C") take their name from organize and others from person,
		// keyed by application number, "P" and sequence. If the name record is missing, the name
		// stays empty but the line is still written.
		if ( payer.get("payerType").compareTo("C") == 0)
		{
			if ( organ.equal(appNo+"P"+payer.get("sequence")))
				name = organ.get("organizationName");
		}
		else
		{
			if ( person.equal(appNo+"P"+payer.get("sequence")))
				name = UNW.getFullName(person.copy());
		}
		// A relationship code that is not blank and fails the M.itis check against '0' appends its
		// name in brackets, e.g. name followed by "(relationship name)".
		if ( payer.get("relationshipCode").trim().length() > 0 &&
                 !M.itis(payer.get("relationshipCode"),'0'))
        	name =  name+"("+
			RelationshipCode.getRelationshipName(payer.get("relationshipCode"))+
			")";
		outFiles[PAYER].set("payerName",name);
		CFile.insert(outFiles[PAYER]);


	}

	/**
	 * Writes a cheque record only when a payment exists and its cheque number fails the M.itis
	 * check against '0' and is not blank.
	 */
	private void insertCheque(String yymm,String appNo,String policyNo) throws Exception
	{
out("cheque");
		Mrecord payment = CFile.opens("unwapplication","hpay"+yymm);
		if ( !payment.equal(appNo))
			return;
		else if ( M.itis(payment.get("chequeNo"),'0') )
			return;
		else if ( payment.get("chequeNo").trim().length() == 0)
			return;

		outFiles[CHEQUE].set((char) ' ');
		outFiles[CHEQUE].set("policyNo",policyNo);
		outFiles[CHEQUE].set("chequeNo",payment.get("chequeNo"));
		outFiles[CHEQUE].set("bankName",payment.get("bankName"));
		outFiles[CHEQUE].set("bankBranch",payment.get("bankBranch"));
		outFiles[CHEQUE].set("chequeDate",payment.get("chequeDate"));
System.out.println("This cheque = "+payment.get("chequeNo"));
		// An insert failure is only printed, so the reader continues with the next step.
		try {
			    CFile.insert(outFiles[CHEQUE]);
		} catch (Exception e) {
		System.out.println("Insert ChequeError = "+e.getMessage());
		  }
System.out.println("Insert Cheque OK ");


	}

	/**
	 * Writes a permanent extra line for each insextpm row of the application that has status "Z"
	 * and this same policy number; other rows are ignored.
	 */
	private void insertPermanent(String appNo,String policyNo) throws Exception
	{
out("permanent");
		Mrecord extpm = CFile.opens("unwapplication","insextpm");
		for ( boolean x =extpm.equalGreat(appNo);
		      x && extpm.get("applicationNo").compareTo(appNo) == 0;
		      x = extpm.next() ) {

			if ( extpm.get("status").compareTo("Z") != 0 ||
					   extpm.get("policyNo").compareTo(policyNo) != 0 )
				continue;

			outFiles[RP].set( (char) ' ');
			outFiles[RP].set("policyNo",policyNo);
			outFiles[RP].set("rpNo",extpm.get("tempRpNo"));
			outFiles[RP].set("premium",extpm.get("premium"));

			CFile.insert(outFiles[RP]);
        }
	}

	/**
	 * Builds the sales structure line for the policy, with names separated by "/", and writes it
	 * to SALE.
	 */
	private void insertSale(String policyNo,String baseHeld) throws Exception
	{
out("sale");
		String saleLine = "";

                Mrecord sms = CFile.opens("unwagent","agentsms");
            Mrecord struc = CFile.opens("unwagent","strbrn");
		// When agentsms has the policy, the names for its depart, region, division and unit codes
		// are joined in that order; any code not found in strbrn is left out.
		if ( sms.equal(policyNo))
			{
				if ( struc.equal(sms.get("departCode")))
					saleLine = saleLine+struc.get("firstName")+"/";
				if ( struc.equal(sms.get("regionCode")))
					saleLine = saleLine+struc.get("firstName")+"/";
				if ( struc.equal(sms.get("divisionCode")))
					saleLine = saleLine+struc.get("firstName")+"/";
				if ( struc.equal(sms.get("unitCode")))
					saleLine = saleLine+struc.get("firstName")+"/";
			}
		else
		{
			// climb the sales structure from the agent's branch node upwards
			String id = "B"+baseHeld;
			// Otherwise the climb starts at "B" plus the agent code and prepends each found node's
			// name, skipping IDs that start with "H", so the top of the structure ends up first.
			// It stops when the next parent ID does not match a stored strID prefix.
			while (struc.equalGreat(id) && struc.get("strID").startsWith(id) )
			{
				if ( !struc.get("strID").startsWith("H"))
					saleLine = struc.get("firstName")+"/"+saleLine;
				id = struc.get("parentStrID");
			}
		}
		// Drops the trailing "/" left by the direct lookup.
		if ( saleLine.endsWith("/"))
			saleLine = saleLine.substring(0,saleLine.length()-1);
		// When no name was found, a fixed default text is printed instead of an empty line.
		if ( saleLine.trim().length() == 0)
			saleLine = M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e2\u00a4\u00c3\u00a7\u00ca\u00c3\u00e9\u00d2\u00a7\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2");
		outFiles[SALE].set((char) ' ');
		outFiles[SALE].set("policyNo",policyNo);
		outFiles[SALE].set("saleName",saleLine);
		CFile.insert(outFiles[SALE]);
	}

	/**
	 * Returns the application's attachment for the application's own policy and "C" for any other
	 * policy number.
	 */
	private String getAttach(String mainAttach,boolean main )  throws Exception
	{
		if ( main)
			return mainAttach;
		else
			return "C";
	}
	public static void main(String [] p)
	{
		try {
		// Runs the process for the region in the first argument, upper-cased (no record type). Errors are only printed.
		new PolicyPrint().execute(new String[] {p[0].toUpperCase(), ""});
		} catch (Exception e) {
System.out.println("error =  "+e.getMessage());
		}

	}
}
