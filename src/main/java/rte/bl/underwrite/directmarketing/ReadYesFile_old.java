/*
 * Loads a batch of direct-marketing applications from a set of load files into the underwriting
 * files for the current month. result reads the policy type and user id, builds a yymm suffix from
 * the system date and calls openLoadFile, then loadDataToDMTrans. loadDataToDMTrans walks every
 * row of the application load file. It rejects duplicates and rows whose payment record, premium
 * or payment status does not check out. For each accepted row it takes a new application number
 * and writes the application and all its child rows. The cursors are instance fields shared by
 * every method, so openLoadFile must run first, and helpers such as matchPayment, insertDMMaster
 * and setAddressToFile read the dmApp record and the applicationNo field that the main loop has
 * just filled.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;
import utility.underwrite.ReformatFunction;

/**
 * Runs as an Mrte task: paramOK checks the parameter and result does the whole load, returning a
 * Vector of two Vectors, the accepted rows and the rejected rows.
 */
public class ReadYesFile_old extends Mrte {
    
	static final long serialVersionUID = 25550720001L;

	/**
	 * Output cursors: the per-month files are opened with the yymm suffix in openLoadFile, while
	 * dmfamily is a single file shared across months.
	 */
	Mrecord dmApp,dmAdd,dmBenef,dmAcc,dmPayer,dmDeliver,dmPhone,dmSpouse,dmMed,dmNbp,dmRider,
	dmrnpay, dmemail, dmpayment,dmguardian, errApp,dmfamily;
    Mrecord dmMessenger, dmPayment;                   // for insert to dmNBPayment
    Mrecord dmNCPay,dmCSV,dmCredit,dmACPay; // payment sources read by matchPayment
    
    /**
     * Input cursors over the load files; each is keyed by the load-file applicationNo and read by
     * equalGreat/next runs that stop when that number changes.
     */
    Mrecord assload, addload,paymentload, phoneload, benload, accload, payerload, spouseload, medload,emailload, guardianload, dmmessload;
    /**
     * Address master cursors used by reformAddress and getCode; psoi, ptanon and pvill receive
     * names that are missing from msoi, mtanon and mvill.
     */
    Mrecord mprovince, mamphur, mtambon, mzip, mtambonzip, msoi, psoi, mtanon, ptanon, mvill, pvill, dmmast,paysv;
    /**
     * Payment status files used while validating a row; ncpay, recuring and payin are separate
     * handles on the same files as dmNCPay, dmCredit and dmACPay, so matchPayment moving its
     * cursors does not move the ones the main loop reads.
     */
    Mrecord cs,csdaily;
    Mrecord ncpay,recuring,payin;
    /**
     * applicationNo holds the newly issued number (tmpRef without its first two characters) for
     * the row being loaded, and setAddressToFile writes it into every address, error and messenger
     * row.
     */
    String applicationNo, userID;
    
    /**
     * Maps each loaded row's load-file number (width 4) to its new number (width 6), so a later
     * row whose refApplicationNo points at it can store the new number as its dmfamily parent.
     */
    TempFile tNewAppNo;				//for update dmfamily
    
    /**
     * Accepts only a parameter that CheckParam confirms is a String array of two entries: policy
     * type, then user id.
     */
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }

    /**
     * The policy type seeds every row but can be switched to "I" per row in loadDataToDMTrans;
     * userID is kept in a field because new counter-service rows record it.
     */
    public Object result(Object param) throws Exception {
        String[] para = (String[])param;
        String policyType = para[0];
        userID= para[1];
        // Takes characters 2 to 5 of the system date as the month suffix; for a system date string
        // 12345678 the suffix is 3456, and the same suffix prefixes the referenceNo values in
        // dmmaster and dmfamily.
        String yymm = DateInfo.sysDate().substring(2,6);
        						System.out.println("DMLoad: before openLoadFile yymm="+yymm);
        openLoadFile(yymm);
        						System.out.println("DMLoad: after openLoadFile yymm="+yymm);
        
        
        return loadDataToDMTrans(yymm,policyType);
    }

    /**
     * Opens every cursor and the temp map before any reading; any open failure is rethrown as a
     * new Exception that carries only the original message, so result stops before touching data.
     */
    private void openLoadFile(String yymm) throws Exception {
        	try {
        		assload  = CFile.opens("dmapplicationload@dmapp");
        		addload  = CFile.opens("dmaddressload@dmapp");
        		phoneload = CFile.opens("dmphoneload@dmapp");
        		benload =  CFile.opens("dmbeneficiaryload@dmapp");
        		accload = CFile.opens("dmaccreturnload@dmapp");
        		payerload = CFile.opens("dmpayerload@dmapp");
        		medload = CFile.opens("dmmedicalload@dmapp");
        		spouseload = CFile.opens("dmspouseload@dmapp");
        		emailload = CFile.opens("dmemailload@dmapp");
        		dmmessload = CFile.opens("dmmessengerload@dmapp");
        		guardianload = CFile.opens("dmguardianload@dmapp");
        		paymentload = CFile.opens("dmpaymentload@dmapp");
        		
        		dmmast = CFile.opens("dmmaster@cunderwrite");
        		paysv = CFile.opens("dmcounterservice@cunderwrite");
        		
        		// These names carry the yymm suffix, so each month loads into its own set of files
        		// while the application-number counter and dmfamily stay shared.
        		dmApp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
            	dmAdd = CFile.opens("dmaddress"+yymm+"@cunderwrite");
            	dmBenef = CFile.opens("dmbeneficiary"+yymm+"@cunderwrite");
            	dmPayer = CFile.opens("dmpayer"+yymm+"@cunderwrite");
            	dmAcc = CFile.opens("dmaccreturn"+yymm+"@cunderwrite");
        	    dmDeliver = CFile.opens("dmdeliver"+yymm+"@cunderwrite");
            	dmPhone = CFile.opens("dmphone"+yymm+"@cunderwrite");
            	dmMed = CFile.opens("dmmedical"+yymm+"@cunderwrite");
            	dmSpouse = CFile.opens("dmspouse"+yymm+"@cunderwrite");
            	dmNbp = CFile.opens("dmnbpremium"+yymm+"@cunderwrite");
            	dmRider=CFile.opens("dmrider"+yymm+"@cunderwrite");
            	        	
            	dmguardian=CFile.opens("dmguardian"+yymm+"@cunderwrite");
            	dmrnpay = CFile.opens("dmrnpayment"+yymm+"@cunderwrite");
            	dmemail = CFile.opens("dmemail"+yymm+"@cunderwrite");
            	dmPayment = CFile.opens("dmnbpayment"+yymm+"@cunderwrite");
            	errApp =  CFile.opens("errorload"+yymm+"@cunderwrite");
            	dmMessenger = CFile.opens("dmmessenger"+yymm+"@cunderwrite");
            	dmpayment = CFile.opens("dmpayment"+yymm+"@cunderwrite");
            	
            	dmfamily = CFile.opens("dmfamily"+"@cunderwrite");
            	
            	// These four payment sources are read only by matchPayment, after the application
            	// row has been inserted.
            	dmNCPay = CFile.opens("dmnewcasepayment@cunderwrite");
        		dmCSV = CFile.opens("dmcounterservice@cunderwrite");
        		dmCredit = CFile.opens("dmrecuringnewcase@cunderwrite");
        		dmACPay = CFile.opens("dmtransferbanknewcase@cunderwrite");

        		ncpay = CFile.opens("dmnewcasepayment@cunderwrite");
        		csdaily = CFile.opens("dmcounterservicedaily@cunderwrite");
        		cs = CFile.opens("dmcounterservice@cunderwrite");
        		recuring = CFile.opens("dmrecuringnewcase@cunderwrite"); //for read
        		payin = CFile.opens("dmtransferbanknewcase@cunderwrite"); //for read
        		
        		mprovince = Masic.opens("province@address");
        		mamphur = Masic.opens("amphur@address");
        		mtambon = Masic.opens("tambon@address");
        		mzip = Masic.opens("zip@address");
        		mtambonzip = Masic.opens("tambonzip@address");
        		msoi = Masic.opens("soi@address");
        		psoi = Masic.opens("psoi@address");
        		mtanon = Masic.opens("tanon@address");
        		ptanon = Masic.opens("ptanon@address");
        		mvill = Masic.opens("village@address");
        		pvill = Masic.opens("pvillage@address");
        		
        		// dmNCPay and ncpay are switched to setting 2 here, before their appRefNo lookups;
        		// the address masters use setting 1 for the name and parent-id lookups in
        		// reformAddress.
        		dmNCPay.start(2);
        		mprovince.start(1);
        		mamphur.start(1);
        		mtambon.start(1);
        		mtambonzip.start(1);
        		msoi.start(1);
        		ncpay.start(2);

        		// Temp table with two fields, tempAppNo (width 4) and applicationNo (width 6),
        		// keyed only on tempAppNo so equal(refApplicationNo) finds the new number.
        		tNewAppNo = new TempFile(new String[]{"tempAppNo","applicationNo"},new int[]{4,6});
        		tNewAppNo.setNoOfKey(1);
    			tNewAppNo.setKey(0,new String[]{"tempAppNo"});
        		
        	} catch (Exception e) {
        		throw new Exception(e.getMessage());
        	}
    } 
  
    /**
     * Returns true only when no existing application has this appRefNo with this channel code; a
     * blank channel code also returns false, so such a row is reported as a duplicate.
     */
    private boolean applicationOK(String channelCode, String appRefNo) {
    																		System.out.println("applicationOK "+channelCode+" "+appRefNo);
    	// dmApp is switched to setting 2 for the appRefNo lookup; loadDataToDMTrans calls
    	// dmApp.start(0) again before it writes a new row.
    	dmApp.start(2);
    	 // Fast path: an exact appRefNo hit whose channel code matches on the first 3 characters
    	 // is already loaded, so the row is not OK.
    	 boolean stat = dmApp.equal(appRefNo) && M.match(3, dmApp.get("channelCode"), 0, channelCode, 0);
    	 if (stat) return false;
    	 
    	 if (channelCode.trim().length() == 0) {
    		 return false;
    	 }
    	 
    	 // Otherwise walk forward over the records whose appRefNo matches on the 8-length compare,
    	 // stopping at the first one with the same channel code.
    	 stat = M.match(8, appRefNo, 0,dmApp.get("appRefNo"), 0);   

    	 while (stat  && !M.match(3, dmApp.get("channelCode"), 0, channelCode, 0)) {
    		 stat = dmApp.next() && M.match(8, appRefNo, 0,dmApp.get("appRefNo"), 0); 
    	 }
    	
    	// After the walk the cursor rests either on a same-channel record, meaning a duplicate, or
    	// past the run of matching appRefNo values, meaning the row can be loaded.
    	if (M.match(8, appRefNo, 0,dmApp.get("appRefNo"), 0)) {
    		if (M.match(3, dmApp.get("channelCode"), 0, channelCode, 0)) {
    			return false;
    		}
    	}
    	return true;
    }
  
    
    /**
     * Returns a Vector holding vOK (new number and display name per loaded row) and vError (load
     * number and message per rejected row). Every rejection branch advances assload itself before
     * continue, because continue skips the next() at the bottom of the loop.
     */
    Vector loadDataToDMTrans(String yymm,  String policyType) throws Exception {
    	Vector vOK = new Vector();
    	Vector vError = new Vector();
    	int cnt = 0;
    	String mobilePhone = "";
    	String lastRef = "" , firstRef = "";
    	String tmpRef = "";
    	String sysDate = DateInfo.sysDate();
    	// The caller's policy type is kept here because policyType is rewritten for each row from
    	// the plan code.
    	String batchType = policyType;
    	String lifePrem;
    	boolean st , appOK ;
 
    	 //check to import yes file
    	st = assload.first();
    	 // Reused flag for each child-file scan: equalGreat positions the cursor, then next() runs
    	 // while the applicationNo still matches.
    	 boolean status = false;                            // for insert dmpayment
    	 
       	 while (st) {	 
       		 //check duplicate run; same application & same refer 
       		System.out.println("appload "+assload.get("applicationNo"));
    		// The channel code is the first three characters of agent; substring(0, 3) throws if
    		// agent is shorter than three characters. When this returns false, dmApp is left on
    		// the clashing record, whose applicationNo goes into the error message.
    		appOK = applicationOK(assload.get("agent").substring(0, 3),assload.get("appRefNo"));
    		System.out.println("appOK : "+appOK);
    		 if (!appOK) {
    			 String[] sErr = new String[2];
    			 sErr[0] = assload.get("applicationNo");
    			 // A row with a blank agent gets a different message from a real duplicate, which
    			 // quotes the existing application number.
    			 if (assload.get("agent").trim().length() == 0)
    				 sErr[1] = M.stou("ReferenceNo \u0e0b\u0e49\u0e33 \u0e23\u0e30\u0e1a\u0e38Outsourec \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e44\u0e21\u0e48\u0e43\u0e2a\u0e48SaleChannel \u0e21\u0e32")+assload.get("firstName")+" "+assload.get("lastName");
    			 else
    				 sErr[1] = M.stou("\u0e19\u0e33\u0e40\u0e02\u0e49\u0e32\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e19\u0e35\u0e49\u0e41\u0e25\u0e49\u0e27 \u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e43\u0e1a\u0e04\u0e33\u0e02\u0e2d")+dmApp.get("applicationNo");
    			 
    			 vError.addElement(sErr);
    		 } else {
    			//get key ncpay
    				if (!ncpay.equal(assload.get("appRefNo"))) {// not found ncpay
    					// Without an ncpay record for the appRefNo there is nothing to validate
    					// the premium or payment against, so the row is rejected.
    					vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 ncpay ")+assload.get("appRefNo")});
    					st = assload.next();
    					continue;
    				}
    		
    			//check rec
    				if ("BD".indexOf(ncpay.get("status")) >= 0) {
    					vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e44\u0e21\u0e48\u0e1c\u0e48\u0e32\u0e19\u0e01\u0e32\u0e23\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a ref1:") +ncpay.get("referenceNo1")+ " ref2:"+ncpay.get("referenceNo2")});
    					st = assload.next();
    					continue;
    				}
    				
    				// channelCode + referenceNo1 + referenceNo2 is the shared key for the
    				// recurring, transfer and counter-service payment files.
    				String key = "" + ncpay.get("channelCode") + ncpay.get("referenceNo1")+ncpay.get("referenceNo2");
    				System.out.println("key : "+key);
    				//check premium
    				boolean spouse = assload.get("spouse").compareTo("Y") == 0;
    				String age = Insure.getAge(assload.get("birthDate"),sysDate);
    				String ageGuardian = Insure.getAge(ncpay.get("birthDateGuardian"),sysDate);
    				
    				// Plan type is "2" when the sum compares at or above "030000", otherwise "1";
    				// for example a sum of 050000 selects "2".
    				String typeOfPlan = "1" ;
    				if (M.cmps(assload.get("sum"), "030000") >= 0) typeOfPlan = "2";
    				// DMUtility.getPremium prices the plan from the row and the ncpay guardian
    				// data; a null result means the row cannot be priced and is rejected.
    				String premiumNew = DMUtility.getPremium(assload.get("planCode"), assload.get("planType"), typeOfPlan, assload.get("mode"), spouse, assload.get("sex"), age, assload.get("sum"), ncpay.get("occupationClass"),ageGuardian, ncpay.get("sexGuardian"));
    				if (premiumNew == null) {
    					vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e04\u0e33\u0e19\u0e27\u0e13\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49")});
    					st = assload.next();
    					continue;
    				}
    				// The single-period premium times the number of periods paid must equal
    				// amountTL exactly; for example 300 × 3 = 900 passes only when amountTL is
    				// 900.
    				premiumNew = M.multiply(premiumNew,ncpay.get("periodOfPayment"),0);	
    				System.out.println("premiumNew : "+premiumNew+" ncpay : "+ncpay.get("amountTL"));
    				if (M.cmps(premiumNew, ncpay.get("amountTL")) != 0) {
    					vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e44\u0e21\u0e48\u0e15\u0e23\u0e07\u0e01\u0e31\u0e1a\u0e01\u0e31\u0e1a ncpay")});
    					st = assload.next();
    					continue;
    				}
    				System.out.println("paymentType "+ncpay.get("paymentType"));
    				// Payment type "1" is checked against the recurring file. equalGreat can land
    				// on a later key, so all three key fields are compared again before the record
    				// is trusted.
    				if (ncpay.get("paymentType").compareTo("1") == 0) {
    					if (!(recuring.equalGreat(key) &&recuring.get("channelCode").equals(ncpay.get("channelCode")) && recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) && recuring.get("referenceNo2").equals(ncpay.get("referenceNo2")))) { // not found recuring
    						vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e40\u0e07\u0e34\u0e19")});
        					st = assload.next();
        					continue;
    					} else if (recuring.get("payStatus").compareTo("B") != 0 && recuring.get("payStatus").compareTo("E") != 0) {
    						vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e1c\u0e48\u0e32\u0e19\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19")});
    						st = assload.next();
        					continue;
    					}
    				} else if (ncpay.get("paymentType").compareTo("3") == 0) {
    					if (!(payin.equalGreat(key) &&payin.get("channelCode").equals(ncpay.get("channelCode")) && payin.get("referenceNo1").equals(ncpay.get("referenceNo1")) && payin.get("referenceNo2").equals(ncpay.get("referenceNo2")))){ //not found payin
    						vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e40\u0e07\u0e34\u0e19")});
        					st = assload.next();
        					continue;
    					} else {
    						System.out.println("payStatus : "+payin.get("payStatus"));
    						if (payin.get("payStatus").compareTo("B") != 0 && payin.get("payStatus").compareTo("E") != 0) {
        						vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e1c\u0e48\u0e32\u0e19\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19")});
        						st = assload.next();
            					continue;
        					}
    					}
    				} else if (ncpay.get("paymentType").compareTo("2") == 0) {
    					String amountPay = "0" ;
    					Vector vPay = new Vector();
    					boolean chk = false;
    					
    					String channelCode = ncpay.get("channelCode");
    					System.out.println("eqg paymentload "+paymentload.equalGreat(assload.get("applicationNo")));
    					String payDate = "";
    					for (boolean b = paymentload.equalGreat(assload.get("applicationNo"));
    						b && assload.get("applicationNo").compareTo(paymentload.get("applicationNo")) == 0;
    						b = paymentload.next()) {
    						// payDate keeps the last payment's date and later decides whether a
    						// short total is rejected; with no payment rows it stays empty.
    						payDate = paymentload.get("payDate");
    						System.out.println("key csdaily : "+paymentload.get("payDate")+channelCode+paymentload.get("referenceNo").trim());
    						// Payments dated before a fixed cutoff (a string compare) are checked
    						// only against the counter-service summary record. They never add to
    						// amountPay and are never copied to vPay.
    						if (paymentload.get("payDate").compareTo("25551012") < 0) {
    							System.out.println("oldPay ");
    						// If equalGreat finds nothing, the old payment is skipped without
    						// setting chk, so it neither fails nor counts.
    						if (cs.equalGreat(""+ncpay.get("channelCode")+ncpay.get("referenceNo1")+ncpay.get("referenceNo2"))) {
    							if (cs.get("channelCode").compareTo(ncpay.get("channelCode")) == 0 &&
    								cs.get("referenceNo1").compareTo(ncpay.get("referenceNo1")) == 0 &&
    								cs.get("referenceNo2").compareTo(ncpay.get("referenceNo2")) == 0) {
    								if (cs.get("payStatus").compareTo("B") != 0 && cs.get("payStatus").compareTo("E") != 0) {		//not payStatus
    	    							chk = true;
    	    							vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e1c\u0e48\u0e32\u0e19\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19")});
    								}
    							} else { //not payCode
    								chk = true;
    								vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("payCode "+paymentload.get("referenceNo")+" \u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30")});
    							}
    						} //not key
    							// continue runs the loop update, moving paymentload to the next
    							// payment row.
    							continue;
    						}
    					
    					System.out.println("newPay ");
    					// Later payments must exist in csdaily under payDate + channel +
    					// referenceNo; the first failure breaks the scan, so later payments for
    					// this row are not examined.
    					if (!csdaily.equal(""+paymentload.get("payDate")+channelCode+paymentload.get("referenceNo"))) { //payCode not found
    						chk = true;
    						vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("payCode "+paymentload.get("referenceNo")+" \u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e0a\u0e33\u0e23\u0e30")});
    						break;
    					} else if (csdaily.get("status").compareTo("Y") == 0 &&	csdaily.get("balance").compareTo("0") <= 0) { //payCode is disable
    						chk = true;
    						vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("payCode "+paymentload.get("referenceNo")+" \u0e43\u0e0a\u0e49\u0e0a\u0e33\u0e23\u0e30\u0e41\u0e25\u0e49\u0e27")});
    						break;
    					} else if (M.cmps(paymentload.get("amount"), csdaily.get("balance")) > 0) { //payment issue
    						chk = true;
    						vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("payCode "+paymentload.get("referenceNo")+"\u0e08\u0e33\u0e19\u0e27\u0e19\u0e40\u0e07\u0e34\u0e19\u0e44\u0e21\u0e48\u0e1e\u0e2d\u0e0a\u0e33\u0e23\u0e30")});
    						break;
    					} else {
    						
    						// The pay code is accepted when its approveDate is all zeros or not
    						// before today. The amount is added with M.addnum, and the record is
    						// copied because paymentload moves on.
    						if (M.itis(csdaily.get("approveDate"),'0') ||
    							csdaily.get("approveDate").compareTo(sysDate) >= 0) {
    							amountPay = M.addnum(amountPay, paymentload.get("amount"));// payment ok
    							vPay.add(paymentload.copy());
    						} else { //old payCode
    							chk = true;
	    						vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("payCode "+paymentload.get("referenceNo")+"payCode \u0e43\u0e0a\u0e49\u0e0a\u0e33\u0e23\u0e30\u0e41\u0e25\u0e49\u0e27")});
	    						break;
    						}
    		}
    						} //for
    					// Any failed payment rejects the whole row before any csdaily or cs record
    					// is changed.
    					if (chk) { //not pay
    						st = assload.next();
        					continue;
    					}
    					System.out.println("amountPay "+amountPay+ " premiumNew "+premiumNew);
    					// A short total is rejected only when the last payment is dated after the
    					// cutoff. A row whose payments are all older, or that has none, passes on
    					// to loading with no balance updates.
    					if (M.cmps(amountPay, premiumNew) < 0) { //payment not enough
    						if (payDate.compareTo("25551012") > 0) {
    							vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e0a\u0e33\u0e23\u0e30\u0e44\u0e21\u0e48\u0e04\u0e23\u0e1a ")+amountPay});
    							st = assload.next();
    							continue;
    						}
    					} else {			//payment enough
    						//update csdaily
    						String payStatus = "B";
    						if (M.cmps(amountPay, premiumNew) > 0) payStatus = "E";
    						for (int i = 0; i < vPay.size(); i++) {
    							Record rd = (Record)vPay.get(i);
    							// Each accepted payment reduces its csdaily balance, for example
    							// 1000 − 900 leaves 100, and marks it Y with today as approveDate
    							// so it is not reused.
    							if (csdaily.equal(""+rd.get("payDate")+channelCode+rd.get("referenceNo"))) {
    								csdaily.set("balance",M.subnum(csdaily.get("balance"),rd.get("amount")));
    								csdaily.set("status","Y");
    								csdaily.set("approveDate",sysDate);
			    					csdaily.update();
			    					System.out.println("update csdaily");
    							}
    							
    							// update counterservice
    							if (cs.equal(key+rd.get("referenceNo"))) { // update old payCode
    								cs.set("payCodePay", rd.get("referenceNo"));
				    			cs.set("amountReceive", rd.get("amount"));
				    			cs.set("payDate", rd.get("payDate"));
								cs.set("totalPremium", premiumNew);
								cs.set("payStatus", payStatus);
								cs.set("receiveDate", csdaily.get("receiveDate"));
								cs.update();
								System.out.println("update cs");
    							} else {
    								cs.set("channelCode", channelCode);
    				    			cs.set("referenceNo1", ncpay.get("referenceNo1"));
    				    			cs.set("referenceNo2", ncpay.get("referenceNo2"));
    								cs.set("payCodeSend", "00000000000000000");
    								cs.set("payCodePay", rd.get("referenceNo"));
    								cs.set("totalPremium", premiumNew);
    								cs.set("amountSend", "00000000");
    								cs.set("amountReceive", rd.get("amount"));
    								cs.set("payDate", rd.get("payDate"));
    								cs.set("payStatus", payStatus);
    								cs.set("sendDate", "00000000");
    								cs.set("receiveDate", csdaily.get("receiveDate"));
    								cs.set("mobilePhone",ncpay.get("mobilePhone"));
    								cs.set("comment","");
    								cs.set("userID",userID);
    								cs.insert();
    								System.out.println("insert cs");
    							}
    						}
    					}
    				} //payment
    				
    				//start and add data
    				dmApp.start(0);
    				System.out.println("----------PlanCode-------"+assload.get("planCode"));
    				// An individual plan code overrides policyType for this row only; other plans
    				// keep the type that was passed in.
    				policyType = DMUtility.dmIndPlan(assload.get("planCode")) ? "I" : batchType;
    				
    				// Takes the next application number for the row's policy type; an all-zero
    				// result means none was issued, and the row gets an error with nothing
    				// written.
    				tmpRef =  DMUtility.getDMApplicationNo(policyType);
    				
    				System.out.println("-------appNO:"+tmpRef);
    				if (M.itis(tmpRef,'0')) {
    					vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("\u0e19\u0e33\u0e40\u0e02\u0e49\u0e32\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Yes File \u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 ")  +":Error get ApplicationNo"});
    				} else {
    					cnt++;
    					if (cnt == 1) {
    						firstRef = tmpRef;
    					}
    					lastRef = tmpRef;
    				
    				// The stored applicationNo drops the first two characters of tmpRef; an
    				// 8-character tmpRef leaves 6 characters, the width tNewAppNo uses.
    				applicationNo = tmpRef.substring(2);
    				System.out.println("applicationNo : "+applicationNo);
    				dmApp.set("applicationNo",applicationNo);
    				dmApp.set("applicationDate", assload.get("applicationDate"));
    				dmApp.set("policyNo", assload.get("policyNo"));
    				
    				dmApp.set("idNo",assload.get("idNo"));
    				dmApp.set("idExpiryDate", assload.get("idExpiryDate"));
    				dmApp.set("idIssued", assload.get("idIssued"));
    				dmApp.set("idProvince", assload.get("idProvince"));
    				dmApp.set("planCode",assload.get("planCode"));
    				dmApp.set("planType",assload.get("planType"));
    				dmApp.set("policyDate", assload.get("policyDate"));
    				dmApp.set("effectiveDate", assload.get("effectiveDate"));
    				
    				// Thai and English title texts are converted to codes by ReformatFunction; the
    				// English title is upper-cased first so the lookup sees one case.
    				dmApp.set("preName", ReformatFunction.getPreNameCode(assload.get("preName")));    				
    				dmApp.set("firstName",assload.get("firstName"));  
    				dmApp.set("lastName", assload.get("lastName"));     
    				dmApp.set("engPreName",ReformatFunction.getPreNameCode(assload.get("engPreName").toUpperCase()));
    				dmApp.set("engFirstName",assload.get("engFirstName").toUpperCase());
    				dmApp.set("engLastName", assload.get("engLastName").toUpperCase());
    				dmApp.set("bankCode", assload.get("bankCode"));
    				dmApp.set("creditNo", assload.get("creditNo"));
    				dmApp.set("expiryDate", assload.get("expiryDate"));
    				dmApp.set("birthDate", assload.get("birthDate"));
    				dmApp.set("insuredAge", assload.get("insuredAge"));
    				dmApp.set("sex", assload.get("sex")); 
    				// Only status 2 or 3 is copied as the occupation type and every other value
    				// becomes "2"; charAt(0) throws on an empty status.
    				if (assload.get("status").charAt(0) == '2' || assload.get("status").charAt(0) == '3')
    					dmApp.set("occupationType",assload.get("status"));
    				else 
    					dmApp.set("occupationType","2");
    				dmApp.set("occupationCode", DMUtility.getOccupationCode(assload.get("occupation")));
    				dmApp.set("occupation", assload.get("occupation")); 
    				dmApp.set("jobPosition", assload.get("jobPosition"));
    				dmApp.set("height", M.endot(assload.get("height"),1));
    				dmApp.set("weight", M.endot(assload.get("weight"),1));
    				dmApp.set("marriageStatus",newMarriageStatus(assload.get("marriageStatus")) );
    				// Keeps only the characters from index 6 of the system date, which are the
    				// last two of an 8-character date.
    				dmApp.set("sysDate", DateInfo.sysDate().substring(6));
    				dmApp.set("lifeSum",M.setlen(assload.get("sum"),9));
    				dmApp.set("mode", assload.get("mode"));
    					// tlp is the plan definition for the row's plan code; the premium
    					// calculation and both rider branches below use it.
    					TLPlan tlp = PlanSpec.getPlan(dmApp.get("planCode"));
    				// For type T the file premium is replaced by the plan's own calculated premium
    				// whenever tlp returns one. Type P books the whole premium as rider premium,
    				// and any other type goes through getIndPremium.
    				if (policyType.charAt(0) == 'T') {
    					dmApp.set("lifePremium",M.setlen(assload.get("premium"),9));
    					lifePrem = tlp.premium(dmApp.get("sex") , dmApp.get("insuredAge"), dmApp.get("mode"), dmApp.get("lifeSum"));
    					if (lifePrem != null) {
    						dmApp.set("lifePremium",lifePrem);
    					}
    					dmApp.set("riderPremium",  "000000000");
    				} else if (policyType.charAt(0) == 'P') {
    					dmApp.set("riderPremium",M.setlen(assload.get("premium"),9)); 
    					dmApp.set("lifePremium", "000000000");
    				} else {
    					// type Plan Individual
    					String premium = getIndPremium(dmApp.get("planCode"),dmApp.get("planType"),assload.get("premium"));
    					dmApp.set("lifePremium",M.setlen(premium,9));
    					dmApp.set("riderPremium", "000000000");
    				}
    				dmApp.set("spouse", assload.get("spouse"));
    				dmApp.set("paymentType", assload.get("paymentType"));
    		    			
    				// payment type 
    				if (assload.get("creditOk").charAt(0) != '1' && assload.get("creditOk").charAt(0) != '2')  {
    						dmApp.set("paymentType", "3");
    				}  
        				dmApp.set("status", "N");
        				dmApp.set("approve", "");
        				dmApp.set("addrDelivery", assload.get("addrDelivery"));
        				dmApp.set("appRefNo", assload.get("appRefNo"));
        				dmApp.set("dueDate", assload.get("period"));
        				dmApp.set("mode", assload.get("mode"));
        				dmApp.set("rpNo","");
        				dmApp.set("agent", assload.get("agent"));
        				dmApp.set("saleName","");
        				// Stored with the same three-character slice that applicationOK matches
        				// on, so a rerun of this file finds the row as a duplicate.
        				dmApp.set("channelCode", assload.get("agent").substring(0, 3));
        				dmApp.set("licenseNo", "");
        				dmApp.set("printDate", "00000000");
       				dmApp.set("branch", assload.get("branch"));
       				dmApp.set("motorcycle", assload.get("motorcycle"));
       				
       				dmApp.set("soundApp", assload.get("soundApp"));
       				dmApp.set("race", assload.get("race"));
       				dmApp.set("nationality", assload.get("nationality"));
       				dmApp.set("religious", assload.get("religious"));
       				dmApp.set("workType", assload.get("workType"));
       				dmApp.set("businessType", assload.get("businessType"));
       				dmApp.set("income", assload.get("income"));
       				dmApp.set("occupation2", assload.get("occupation2"));
       				dmApp.set("position2", assload.get("position2"));
       				dmApp.set("workType2", assload.get("workType2"));
       				dmApp.set("businessType2", assload.get("businessType2"));
       				dmApp.set("income2", assload.get("income2"));
       				dmApp.set("oldPreName", assload.get("oldPreName"));
       				dmApp.set("oldFirstName", assload.get("oldFirstName"));
       				dmApp.set("oldLastName", assload.get("oldLastName"));
       				dmApp.set("deliverType", assload.get("deliverType"));
       				dmApp.set("gift", assload.get("gift"));

       				// When the application row fails to insert, no child rows are written and the
       				// row is reported with the file's last error.
       				if (!dmApp.insert()){
        						vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("not insert dmapp error ")+dmApp.lastError()});
        			} else {

        				// insert open payment to dmpayment
        				
        				status = paymentload.equalGreat(assload.get("applicationNo"));
    					boolean in=false;
    					while (status && M.cmps(paymentload.get("applicationNo"), assload.get("applicationNo"))== 0) {
    							dmpayment.set("applicationNo",applicationNo);
    							dmpayment.set("paymentType",paymentload.get("paymentType"));
    							dmpayment.set("referenceNo",paymentload.get("referenceNo"));
    							dmpayment.set("payDate",paymentload.get("payDate"));
    							dmpayment.set("amount",paymentload.get("amount"));
    							dmpayment.set("totalAmount",paymentload.get("totalAmount"));
    							if(!dmpayment.insert()) {
    								 vError.addElement(new String[] {assload.get("applicationNo"),assload.get("firstName")+" "+assload.get("lastName")+" "+ M.stou("not insert dmpayment error ")+dmpayment.lastError()});
    								 in = true;
    							}			
    							status = paymentload.next();
    					}
    					if (!in) {
    							dmDeliver.set("applicationNo", dmApp.get("applicationNo"));
    							dmDeliver.set("type","1");
    							dmDeliver.set("seqNo", "1");
    							dmDeliver.set("sendDate","00000000");
    							dmDeliver.set("receiveDate","00000000");																					
    							dmDeliver.set("rdNo","");	
    							// Delivery type 2 is stored as send-by "0"; every other type is
    							// copied as it is.
    							dmDeliver.set("sendBy",dmApp.get("deliverType").charAt(0) == '2' ? "0" : dmApp.get("deliverType"));	
    							dmDeliver.set("gift","");	
    							dmDeliver.set("successDate","00000000");	
    							dmDeliver.set("receiveBook","00000000");	
    							dmDeliver.set("numberError","");	
    							dmDeliver.set("cancelPolicy","");	
    							dmDeliver.set("comment","");	
    							dmDeliver.set("posDocument","");	
    							dmDeliver.set("msgFlag","N");
    							dmDeliver.insert();
    						
    							// english name
    							String eName = assload.get("engPreName") +" "+ dmApp.get("engFirstName")+" "+dmApp.get("engLastName");
    							if (eName.trim().length() > 50) {
    								eName = eName.trim().substring(0, 50);
    							}
    						String totPremium;
    						String premium = assload.get("premium");
    						
    						totPremium = premium;
    						totPremium = M.multiply(assload.get("period"),premium,0); 
    						if ((dmApp.get("planCode").trim().compareTo("DB") == 0 || dmApp.get("planCode").trim().compareTo("DC") == 0) && dmApp.get("mode").charAt(0) == '1') {
    							totPremium = premium;
    							premium = M.divide(totPremium , "12",0);
    						} else if (dmApp.get("mode").charAt(0) == '0') {
    							totPremium = M.multiply(assload.get("period"), premium,0);
    						
    					}
    						
   							// Must run after the dmApp insert, because matchPayment copies dmApp's
   							// number and payment type into dmnbpayment and may rewrite dmApp's
   							// payment type.
   							matchPayment(dmApp.get("appRefNo"));
    						
    						// Reset for each row so a row without a type M phone does not inherit
    						// the previous row's mobile number.
    						mobilePhone = "";
    						status  = phoneload.equalGreat(assload.get("applicationNo"));
    						while (status && M.cmps(phoneload.get("applicationNo"), assload.get("applicationNo"))== 0) {
    							String phoneNo= phoneload.get("phoneNo"); //phone
    							// Dashes are removed, so 12-34-56 is stored as 123456; a number
    							// that is blank after this is not inserted.
    							if (phoneNo.indexOf('-') >= 0) { //dash
    								String[] phone = phoneNo.split("\\-");
    								phoneNo="";
    								for (int j=0; j < phone.length ; j++) {
    									phoneNo= phoneNo+phone[j];
    								}
    							}
    	    					dmPhone.set("applicationNo",applicationNo);
    	    					dmPhone.set("type",phoneload.get("type"));
    	    					dmPhone.set("sequence",phoneload.get("sequence"));
    	    					dmPhone.set("phoneNo",phoneNo);
    	    					dmPhone.set("extension",phoneload.get("extension"));
    	    					// With several type M phones, the last one read becomes the mobile
    	    					// number passed to insertDMMaster.
    	    					if (phoneload.get("type").charAt(0) == 'M')
    	    						mobilePhone = phoneNo;
    	    					if (phoneNo.trim().length() > 0)
    	    						dmPhone.insert();
    							
    							status = phoneload.next();
    						}
    						
    						///email
    						status = emailload.equalGreat(assload.get("applicationNo"));
    						while (status && M.cmps(emailload.get("applicationNo"), assload.get("applicationNo")) == 0) {
    							String email = emailload.get("email"); // email
    	    					dmemail.set("applicationNo",applicationNo);
    	    					dmemail.set("sequence",emailload.get("sequence"));
    	    					dmemail.set("email",emailload.get("email"));
    	    					if (email.trim().length() > 0) { 
    	    						dmemail.insert();
    	    					}
    							status = emailload.next();
    						}
    					
    						// Beneficiaries run while the applicationNo matches on the 4-length
    						// compare; rows with a blank first name are skipped, and the cursor
    						// still advances.
    						status = benload.great(assload.get("applicationNo"));
    						String benSeq="0";				
    							while (status && M.match(4, benload.get("applicationNo"), 0,assload.get("applicationNo"), 0)) {
    								if (benload.get("firstName").trim().length() == 0) {
    	
    									status = benload.next();
    									continue;
    								}
    								
    									dmBenef.set("applicationNo", applicationNo);
    									dmBenef.set("sequence",benload.get("sequence"));
    									dmBenef.set("preName",ReformatFunction.getPreNameCode(benload.get("preName")));
    									dmBenef.set("firstName",benload.get("firstName"));
    									dmBenef.set("lastName",benload.get("lastName"));
    									dmBenef.set("personFlag","P");
    									dmBenef.set("relationshipCode",benload.get("relationshipCode"));
    									// A blank or 00 relationship code defaults to 01, and
    									// every beneficiary gets percentShare 0.00.
    									if (benload.get("relationshipCode").trim().length() == 0 || benload.get("relationshipCode").compareTo("00") == 0) {
    										dmBenef.set("relationshipCode","01");
    									}
    									dmBenef.set("percentShare","0.00"); 
    									dmBenef.set("birthDate",benload.get("birthDate"));
    									dmBenef.set("age",benload.get("age"));
    									// A failed beneficiary insert is only printed; it does not
    									// add to vError and does not stop the load.
    									if (!dmBenef.insert()) {
    										System.out.println("Market:-- insert Fail"+benload.get("applicationNo")+" "+benload.get("sequence")+"name: "+benload.get("preName")+benload.get("firstName")+" "+benload.get("lastName"));
    									}
    								
    									status = benload.next();
    							}  	                                             
    							
    							System.out.println("DMLoad insert  beneficiary ok applicationNo:"+applicationNo);
    	        			
    							if (payerload.equal(assload.get("applicationNo"))) {
    								dmPayer.set("applicationNo", applicationNo);
    	    						dmPayer.set("preName", ReformatFunction.getPreNameCode(payerload.get("preName")));
    	    						dmPayer.set("firstName", payerload.get("firstName"));
    	    						dmPayer.set("lastName", payerload.get("lastName"));
    	    						dmPayer.set("ePreName", ReformatFunction.getPreNameCode(payerload.get("ePreName")));
    	    						dmPayer.set("eFirstName", payerload.get("eFirstName"));
    	    						dmPayer.set("eLastName", payerload.get("eLastName"));
    	    						dmPayer.set("payerType", payerload.get("payerType"));
    	    						dmPayer.set("relationship", payerload.get("relationship"));
    	    						dmPayer.insert();
    							}   
    							
    							// for Payment
    							dmrnpay.set("applicationNo",applicationNo);
    							// The renewal payment type is "1" when a credit card number is
    							// present, otherwise "2". Card fields, and the English owner name,
    							// are filled only for type 1.
    							dmrnpay.set("paymentType",(dmApp.get("creditNo").trim().length() == 0 ? "2" : "1" ));
    							// requestDate keeps applicationDate from index 4 onward.
    							dmrnpay.set("requestDate",dmApp.get("applicationDate").substring(4));
    							dmrnpay.set("accountNo","");
    							dmrnpay.set("bankBranch","");
    							if (dmrnpay.get("paymentType").charAt(0) == '1') {
        							dmrnpay.set("ownerName",dmApp.get("engFirstName").trim()+" "+dmApp.get("engLastName").trim());    							
        							dmrnpay.set("creditNo",dmApp.get("creditNo"));
        							// Card type is "1" when the card number starts with 4,
        							// otherwise "2".
        							dmrnpay.set("cardType",dmApp.get("creditNo").charAt(0) == '4' ? "1" : "2");
        							dmrnpay.set("expiryDate",dmApp.get("expiryDate"));
        							dmrnpay.set("bankCode",dmApp.get("bankCode"));
        						} else {
        							dmrnpay.set("ownerName",dmApp.get("firstName").trim()+" "+dmApp.get("lastName").trim());
        							dmrnpay.set("creditNo","");
        							dmrnpay.set("cardType","");
        							dmrnpay.set("expiryDate","");
        							dmrnpay.set("bankCode","");
        						}
    							System.out.println("Test dmrnpay:"+dmrnpay.get("applicationNo")+"  "+dmrnpay.get("paymentType")+"  "+dmrnpay.get("creditNo"));
    							dmrnpay.insert();
    							System.out.println("DMLoad insert  payer ok applicationNo:"+applicationNo+" polType:"+policyType);						
    							
    	                    	// The return account, the guardian (only for plan DT) and the
    	                    	// medical answers are written only for type T policies.
    	                    	if (policyType.charAt(0) == 'T') {
    				                if (accload.equal(assload.get("applicationNo"))) {
    				                	dmAcc.set("applicationNo",tmpRef.substring(2));
    				                	dmAcc.set("accountNo",accload.get("accountNo"));
    				                	dmAcc.set("accountName",accload.get("accountName"));
    				                	dmAcc.set("bankCode",ReformatFunction.getBankCode(accload.get("bankName")));
    				                	dmAcc.set("bankBranch",accload.get("bankBranch"));
    				                	dmAcc.set("reserve","");
    				                	dmAcc.insert();
    				                	System.out.println("DMLoad insert  acc ok applicationNo:"+applicationNo);					
    				                }
    				                //save guardian
    				                if (assload.get("planCode").trim().compareTo("DT") == 0) {
    				                	if (guardianload.equal(assload.get("applicationNo"))) {
    				               			dmguardian.set("applicationNo",tmpRef.substring(2));
    				               			dmguardian.set("preName",ReformatFunction.getPreNameCode(guardianload.get("preName")));
    				               			dmguardian.set("firstName",guardianload.get("firstName"));
    				               			dmguardian.set("lastName",guardianload.get("lastName"));
    				               			
    				               			dmguardian.set("birthDate",guardianload.get("birthDate"));
    				               			dmguardian.set("parentAge",guardianload.get("parentAge"));
    				               			dmguardian.set("parentClass", "1");
    				               			dmguardian.set("idNo",guardianload.get("idNo"));				               			
    				               			dmguardian.set("idExpiryDate",guardianload.get("idExpiryDate"));
    				               			dmguardian.set("idIssued",guardianload.get("idIssued"));
    				               			dmguardian.set("idProvince",guardianload.get("idProvince"));
    				               			dmguardian.set("parentSex",guardianload.get("parentSex"));
    				               			
    				               			dmguardian.set("marriageStatus", newMarriageStatus(guardianload.get("marriageStatus")));
    				               			dmguardian.set("occupationType","");
    				            			dmguardian.set("occupationCode", DMUtility.getOccupationCode(guardianload.get("occupation")));
    				            			dmguardian.set("occupation",guardianload.get("occupation"));
    				            			dmguardian.set("jobPosition",guardianload.get("jobPosition"));
    				            			
    				               			dmguardian.set("spPreName",ReformatFunction.getPreNameCode(guardianload.get("spPreName")));
    				               			dmguardian.set("spFirstName",guardianload.get("spFirstName"));
    				               			dmguardian.set("spLastName",guardianload.get("spLastName"));     				            			
    				               			dmguardian.set("spOccupationType","");
    				               			dmguardian.set("spOccupationCode", DMUtility.getOccupationCode(guardianload.get("spOccupation")));    				            			
    				               			dmguardian.set("spOccupation", guardianload.get("spOccupation"));
    				               			dmguardian.set("spJobPosition", guardianload.get("spJobPosition"));
    				               			
    				               			dmguardian.set("relationshipCode", guardianload.get("relationshipCode") );    			            			            			
    				               			// As with beneficiaries, a blank or 00 guardian
    				               			// relationship is stored as 01.
    				               			if (guardianload.get("relationshipCode").trim().length() == 0 || guardianload.get("relationshipCode").compareTo("00") == 0) {
    					                		dmguardian.set("relationshipCode","01");
    					                	}
    				               			dmguardian.set("hivFlag","N");
    				               			dmguardian.set("reserve","");
    				               			dmguardian.insert();

    				               		
    				               	}
    			    			}
    			                	
    			                	status = medload.equalGreat(assload.get("applicationNo"));
    			                	while (status && M.match(4, medload.get("applicationNo"), 0,assload.get("applicationNo"), 0)) {
    			    	             // Only answers whose choice is exactly two numeric characters
    			    	             // are stored.
    			    	             if (medload.get("choice").length() == 2 && M.numeric(medload.get("choice"))) {
    			                		dmMed.set("applicationNo",applicationNo);
    			                		dmMed.set("choice",M.setlen(medload.get("choice"),2));
    			                		dmMed.set("seqNo",M.setlen(medload.get("seqNo"),2));
    			                		dmMed.set("medOk",medload.get("medOk"));
    			                		dmMed.set("medical",medload.get("medical"));
    			                		dmMed.set("detail1",medload.get("detail1"));
    			                		dmMed.set("detail2",medload.get("detail2"));
    			                		dmMed.set("detail3",medload.get("detail3"));
    			                		dmMed.set("detail4",medload.get("detail4"));
    			                		dmMed.insert();
    			    	             }
    			                		status = medload.next();
    			                	}
    			            }	               
    	                     
    						// Looked up by the load-file number, like every other child file.
    						if (spouseload.equal(assload.get("applicationNo"))) {
    							dmSpouse.set("applicationNo",applicationNo);
    							dmSpouse.set("preName",ReformatFunction.getPreNameCode(spouseload.get("preName")));
    							dmSpouse.set("firstName",spouseload.get("firstName"));
    							dmSpouse.set("lastName",spouseload.get("lastName"));
    							dmSpouse.set("idNo",spouseload.get("idNo"));
    							dmSpouse.set("birthDate",spouseload.get("birthDate"));
    							dmSpouse.set("spouseAge",spouseload.get("spouseAge"));
    							dmSpouse.insert();
    							
    						}
    	                
    	                // Type P riders come from tlp.riderType with an insured class in r2: 3
    	                // with a spouse, otherwise 1. Plans DC2 and DC3 force 1, and DC3 can raise
    	                // it to 2.
    	                if (policyType.charAt(0) == 'P') {
    	                	Vector riderpa = new Vector();
    	                	String r2 = dmApp.get("insuredAge");
    	                	
    	                	if (dmApp.get("spouse").charAt(0) == 'Y') {
    	                		r2 = "3";  // SPOUSE
    	                	}    
    	                	else {
    	                		r2="1";
    	                	}
    	                	if (dmApp.get("planCode").trim().compareTo("DC2") == 0 || dmApp.get("planCode").trim().compareTo("DC3") == 0) {
    	                		r2="1";
    	                		if (dmApp.get("planCode").trim().compareTo("DC3") == 0) {
    	                			// A DC3 row with no parent reference gets class 2 only when
    	                			// its mode and premium fall in the listed pairs (mode 1 with
    	                			// 1000 to 1600, mode 0 with 95 to 155). It then gets a
    	                			// dmfamily row whose parent number is all zeros.
    	                			if (assload.get("refApplicationNo").trim().length() == 0 || M.itis(assload.get("refApplicationNo").trim(), '0')) {
    	                            	if (assload.get("mode").charAt(0) == '1' && (M.cmps(assload.get("premium"), "1000")==0 || M.cmps(assload.get("premium"), "1200")==0 || M.cmps(assload.get("premium"), "1400")==0 || M.cmps(assload.get("premium"), "1600")==0 ) ||
    	                						assload.get("mode").charAt(0) == '0' && (M.cmps(assload.get("premium"), "95")==0 || M.cmps(assload.get("premium"), "115")==0 || M.cmps(assload.get("premium"), "135")==0 || M.cmps(assload.get("premium"), "155")==0)) {
    	                					r2 = "2";
    	                					//let value to dmfamily
    	                					dmfamily.set("referenceNo", ""+yymm+dmApp.get("applicationNo"));
    	                					dmfamily.set("policyNo", "00000000");
    	                					dmfamily.set("parentPolicyNo", "00000000");
    	                					dmfamily.set("parentApplicationNo","0000000000");
    	                					dmfamily.insert();    	                					
    	                				}	                	
    	                			} else {   // linked to a parent application
    	                				// A DC3 row linked to a parent always gets class 2. The
    	                				// parent is yymm plus the new number when that parent was
    	                				// loaded earlier in this run, otherwise yymm plus
    	                				// refApplicationNo as given. With yymm 3456 and new number
    	                				// 123456, referenceNo becomes 3456123456.
    	                				r2="2";
    	                				String pAppNo = ""+yymm+assload.get("refApplicationNo");
    	                				if (tNewAppNo.equal(assload.get("refApplicationNo"))) {
    	                					pAppNo = ""+yymm+tNewAppNo.get("applicationNo");
    	                				}
    	                				//let value to dmfamily
					        			dmfamily.set("referenceNo", ""+yymm+dmApp.get("applicationNo"));
					        			dmfamily.set("policyNo", "00000000");
					        			dmfamily.set("parentPolicyNo", "00000000");
			        					dmfamily.set("parentApplicationNo", pAppNo);
			        					dmfamily.insert();
    	                			}	                	
    	                		}
    	                	}
    	                	
    	                	// Rider records with an all-zero sum are skipped; the others are
    	                	// stored with their premium padded to 9 characters.
    	                	riderpa = tlp.riderType("S",r2,dmApp.get("mode"),dmApp.get("planType"));
    	                	for (int i = 0 ; i < riderpa.size(); i ++) {
    	                		System.out.println(" =========== in loop for RiderType");
    	                		Record rc = (Record)riderpa.elementAt(i);
    	                		System.out.print("riderType:"+rc.get("riderType"));
    	                		System.out.println("   riderName:"+rc.get("riderName")+"riderPremium:"+rc.get("premium"));
    	                		if (M.itis(rc.get("sum"),'0')) continue;
    	                		dmRider.set("applicationNo",tmpRef.substring(2));
    	                		dmRider.set("riderType",rc.get("riderType"));
    	                		dmRider.set("riderSum",rc.get("sum"));
    	                		dmRider.set("riderPremium",M.setlen(rc.get("premium"),9));
    	                		dmRider.set("riderStatus","N");
    	                		dmRider.set("reserve","");
    	                		dmRider.insert();
    	                	}
    	                	
    	         			        	     				  
    	                } else {		   
    	                	
    	                	// For other policy types the plan's rider types are each written. The
    	                	// rider premiums are totalled and then written back to dmApp as
    	                	// riderPremium, so dmApp is updated after its insert.
    	                	if (tlp.riderType() != null) {
	               			String[] rdType = tlp.riderType() ;
	               			String allRiderPrem = "000000000";
	               			for (int i = 0 ; i < rdType.length;i ++) {
	                    	    RiderPlan rdp = RiderSpec.riderType(rdType[i]);
	                    	    String riderPremium = "0";
	                    	    String riderSum = "0";
	                    	    // When the plan code's second character is G, two specific rider
	                    	    // types are priced through RiderSpec with fixed sums of 4 and
	                    	    // 2000. A third type gets zero premium and the life sum, and any
	                    	    // other type keeps 0 premium and 0 sum.
	                    	    if (dmApp.get("planCode").charAt(1) == 'G' && M.match(2, rdType[i], 0, M.stou("\u0e2a\u0e23"), 0)) {
	                    	    	riderPremium = rdp.riderPrem(dmApp.get("insuredAge"),"10", dmApp.get("mode"), "1" ,"000000004",DateInfo.sysDate());
	                    	    	riderSum = "000000004";
	                    	    } else if (dmApp.get("planCode").charAt(1) == 'G' && M.match(2, rdType[i], 0, M.stou("\u0e23\u0e1e"), 0)) {
	                    	    	riderPremium = rdp.riderPrem(dmApp.get("insuredAge"),"10", dmApp.get("mode"), "1" ,"000002000",DateInfo.sysDate());
	                    	    	riderSum = "000002000";
	                    	    }  else if (M.match(2, rdType[i], 0, M.stou("\u0e17\u0e1e"), 0)) {
	                    	    	 riderPremium = "0";
	                    	    	 riderSum = dmApp.get("lifeSum");
	                    	    }
	                    	 	
						    	dmRider.set("applicationNo",tmpRef.substring(2));
	    						dmRider.set("riderType",rdType[i]);
	    						dmRider.set("riderSum",M.setlen(riderSum,9));
	    						dmRider.set("riderPremium",M.setlen(riderPremium,9));
	    						dmRider.set("riderStatus","N");
	    						dmRider.set("reserve","");
	    						dmRider.insert();
	    						allRiderPrem = M.addnum(allRiderPrem, riderPremium);

	               			}
	               			dmApp.set("riderPremium",M.setlen(allRiderPrem,9));
		    				dmApp.update();	    		
	    				}
    	                	
    	                }
    	                	
    	                // name holds the full tmpRef and a formatted display name for vOK.
    	                String[] name = new String[2];
    	                name[0] = tmpRef;
    	                name[1] = DMUtility.preNameFormat(assload.get("preName"))+assload.get("firstName")+"  "+assload.get("lastName");

    	                // A failed dmmaster insert only adds a marker to the display name; the row
    	                // is still counted in vOK.
    	                if (!insertDMMaster(yymm,mobilePhone)) {
    	                	name[0] = tmpRef;
    	                	name[1] = DMUtility.preNameFormat(assload.get("preName"))+assload.get("firstName")+"  "+assload.get("lastName") + M.stou("===>Insert dmmaster Fail");
    	                }
    	                	                
    	                vOK.addElement(name);
    	               
    	                // Addresses are looked up by the load-file number but written under the
    	                // new applicationNo field.
    	                setAddressToFile(assload.get("applicationNo"),dmApp.get("addrDelivery"));
    	                
    	                // The mapping is added only after all child rows, so a later row that
    	                // references this one as its parent can resolve the new number.
    	                tNewAppNo.set("tempAppNo",assload.get("applicationNo"));
    	    			tNewAppNo.set("applicationNo",dmApp.get("applicationNo"));
    	    			tNewAppNo.add();
    	                }
        			}   // end dmApp insert ok/Fail
    				}  // end get tmpRef  
    				
    		 }  // end normal process
    			 // Normal advance for loaded rows and for duplicates; the other rejection branches
    			 // advance themselves.
    			 st = assload.next();
    					
    	 } // endwhile 
    	 
    	 Vector vResult = new Vector();
		    	vResult.addElement(vOK);
		    	vResult.addElement(vError);
	    	 
    
    	 return vResult; 
    }
    	 
    	 /**
    	  * Pads the premium to 9 characters and changes it only for plan DN. A DN premium above
    	  * 1000 is divided by 12, then the listed pairs map to round monthly values; for example
    	  * 000003420 becomes 285 and returns 000000300.
    	  */
    	 String getIndPremium(String planCode, String planType,String premium) {
    		 premium = M.setlen(premium, 9);
    		 if (planCode.compareTo("DN") == 0) {
    			 if (M.cmps(premium, "000001000") > 0)
    				premium = M.itoc(M.ctoi( premium )/12); 
    			 System.out.println("getPlanType----:"+premium);
		 
    			 premium = M.setlen(premium, 9);
    // Each pair maps a lower and a round figure to the round figure; a DN premium outside these
    // pairs is returned padded but unchanged.
    if (M.cmps(premium, "000000285") == 0 || M.cmps(premium, "000000300") == 0) return "000000300";
    if (M.cmps(premium, "000000665") == 0 || M.cmps(premium, "000000700") == 0) return "000000700";
    if (M.cmps(premium, "000000380") == 0 || M.cmps(premium, "000000400") == 0) return "000000400";
    if (M.cmps(premium, "000000760") == 0 || M.cmps(premium, "000000800") == 0) return "000000800";
    if (M.cmps(premium, "000000475") == 0 || M.cmps(premium, "000000500") == 0) return "000000500";
    if (M.cmps(premium, "000000855") == 0 || M.cmps(premium, "000000900") == 0) return "000000900";
    if (M.cmps(premium, "000000570") == 0 || M.cmps(premium, "000000600") == 0) return "000000600";
    if (M.cmps(premium, "000000950") == 0 || M.cmps(premium, "000001000") == 0) return "000001000";
		 }
	 
		return premium;
  }
    	 	
    	 /**
    	  * Maps the file's marital code to the stored one: 1 stays 1, 2→3, 3→4, 4→2, and any other
    	  * first character passes through. An empty string throws from charAt.
    	  */
    	 String newMarriageStatus(String mStatus) {
     	switch (mStatus.charAt(0)) {
     	case  '1' : return mStatus;     
     	case  '2' : return "3";    
     	case  '3' : return "4";
     	case  '4' : return "2";    				
     	}   
     	return mStatus;
     }  
    
   
    
    /**
     * appNo is the load-file number used to find rows; contact is the delivery letter H, O or C.
     * Only addresses with a trimmed 5-character zip are converted and stored.
     */
    void setAddressToFile(String appNo, String contact ) {
    	System.out.println("setAddressToFile "+appNo+" "+contact);
    	// One buffer is reused for every address, and a copy of it is inserted, so the later
    	// change to type 1 does not alter the row already written.
    	Record newRec = dmAdd.copy();
    	for (boolean st = addload.equalGreat( appNo); st &&  M.cmps(addload.get("applicationNo"),appNo )== 0;st = addload.next()) {
    		System.out.println("ins appNo "+addload.get("applicationNo")+" "+addload.get("addressType"));
    		if (addload.get("zipCode").trim().length() == 5) {
    			Vector address = reformAddress(addload);
    				System.out.println("-----------msg:"+(String)address.elementAt(0));
    	            System.out.println("-----------Addr:"+(String)address.elementAt(1));
    	            System.out.println("-----------tumbon:"+(String)address.elementAt(2));
    	            System.out.println("-----------zipCode:"+(String)address.elementAt(3));
    	            
    			String errMsg = (String)address.elementAt(0);
    			// Load types 1, 2, 3 and 5 become 2, 3, 4 and 5; any other type becomes 1.
    			String addType = "1";
				if (addload.get("addressType").charAt(0) == '1') {
					addType = "2";
				} else if (addload.get("addressType").charAt(0) == '2') {
					addType = "3";
				} else if (addload.get("addressType").charAt(0) == '3') {
					addType = "4";
				} else if (addload.get("addressType").charAt(0) == '5') {
					addType = "5";
				}
				System.out.println("addressType "+addType);
				newRec.set("applicationNo", applicationNo);
				newRec.set("addressType",addType);
				newRec.set("address",(String)address.elementAt(1));
				newRec.set("tumbon", ((String)address.elementAt(2)));
				newRec.set("zipCode", (String)address.elementAt(3));
				dmAdd.insert(newRec.copy());
				
				//Mailing Address
				if ( ((contact.charAt(0) == 'H' && addload.get("addressType").charAt(0) == '1') ||
						(contact.charAt(0) == 'O' && addload.get("addressType").charAt(0) == '2' ) ||
						(contact.charAt(0) == 'C' && addload.get("addressType").charAt(0) == '3'))   ) {
					newRec.set("addressType","1");
					dmAdd.insert(newRec.copy());
				}
						
           // A non-empty reformAddress message is logged in errorload under code 01, split into at
           // most two rows of 60 characters. A 150-character message gives rows of 60 and 60, and
           // the last 30 characters are dropped.
           if (errMsg.trim().length() > 0 ) {
	               errApp.set("applicationNo", applicationNo);
	               errApp.set("errorCode","01");
	               String eData = errMsg;
	               if (errMsg.trim().length() > 60) {
	                   errApp.set("errorData",errMsg.substring(0,60));
	                   errApp.insert();
	                   eData = eData.substring(60);
	                   if (eData.trim().length()>60)
	                       eData = eData.substring(0,60);
	               }
	               errApp.set("errorData",eData);
	               errApp.insert();
    		}   	
       }
    	}
    	// The loop test is evaluated in both the start and the step, so messenger lines are copied
    	// only while their applicationNo equals appNo.
    	for (boolean st = dmmessload.equalGreat(appNo) && M.cmps(dmmessload.get("applicationNo"),appNo ) == 0;st;st=dmmessload.next() && M.cmps(dmmessload.get("applicationNo"),appNo ) == 0) {
    		dmMessenger.set("applicationNo", applicationNo);
    		dmMessenger.set("line", dmmessload.get("line"));
    		dmMessenger.set("address", dmmessload.get("address"));
    		dmMessenger.set("reserve", "");
			dmMessenger.insert();
		}
    } 
    
    /**
     * Returns four strings in order: error message, coded street address, tambon id and zip code.
     * The message is empty on success, and when the province or amphur is not found it holds the
     * raw location text.
     */
    public Vector reformAddress(Mrecord src) {

        System.out.println("in reformatAddress");
        Vector vAddr =new Vector();
        String errMsg = "";
        String addr = "";
        String tumbon = "";
        String zipCode = src.get("zipCode");
        
        String amphurID;
        boolean tok, aok;
        
        
        System.out.println("district:"+src.get("district")+" amphur:"+src.get("amphur")+
        		"province:"+src.get("province"));

    	// A blank or "-" district, amphur or province stops the lookup with a fixed message and an
    	// empty address.
    	if (isBlank(src.get("district")) || isBlank(src.get("amphur")) || isBlank(src.get("province"))) {
    		System.out.println("not enought info");
            errMsg = "not enought info";
            vAddr.addElement(errMsg);
            vAddr.addElement(addr);
            vAddr.addElement(tumbon);
            vAddr.addElement(zipCode);
            return vAddr;
    	}
        
        // Each part becomes a letter tag plus its value or master id and a newline; the final trim
        // removes the trailing newline.
        addr += getCode(null,null,"N",src.get("number"));
        addr += getCode(null,null,"M",src.get("moo"));
        addr += getCode(null,null,"B",src.get("building"));
        addr += getCode(null,null,"R",src.get("room"));
        addr += getCode(null,null,"F",src.get("floor"));
        addr += getCode(null,null,"P",src.get("place"));
        addr += getCode(mvill,pvill,"V",src.get("village"));
        addr += getCode(msoi,psoi,"S",src.get("soi"));
        addr += getCode(mtanon,ptanon,"A",src.get("road"));
        addr = addr.trim();

        // Both cursors are moved to their first record before lookups, so where the previous
        // address left them does not affect this one.
        mprovince.first();
        mamphur.first();
        
        if (!mprovince.equal(src.get("province"))) {
        	System.out.println("province not found "+src.get("province"));

         	errMsg = src.get("province") + " " + src.get("amphur") +" "+src.get("district") + " "+src.get("zipCode");
            vAddr.addElement(errMsg);
            vAddr.addElement(addr);
            vAddr.addElement(tumbon);
            vAddr.addElement(zipCode);
            return vAddr;
        }
        System.out.println("provinceID:"+mprovince.get("id"));
              /* province ok */
        String provinceID = mprovince.get("id");
        // Amphur records are looked up by province id, and the loop walks every amphur of that
        // province comparing names after changeAmphur.
        aok = mamphur.equal(provinceID);
        System.out.println("1 compare---:"+mamphur.get("province")+":"+provinceID+" aOK:"+aok);

       
        System.out.println("1.2  compare---:"+mamphur.get("province")+":"+provinceID+" aOK:"+aok);        
       	System.out.println(mamphur.get("id")+" "+mamphur.get("name")+" "+mamphur.get("province"));

       	while (aok && mamphur.get("province").compareTo(provinceID) == 0) {
       		String am = changeAmphur(src.get("amphur"),provinceID,mprovince.get("name"));
       		System.out.println("1 : "+mamphur.get("name").trim()+"   2 : "+am.trim());
       		if (mamphur.get("name").trim().compareTo(am.trim()) != 0 ) {
       			System.out.println("2 compare--- s :"+mamphur.get("name")+":"+am+":"+mamphur.get("id"));
       			// One exception lets a specific master amphur name match when the normalized input
       			// is exactly the short string that changeAmphur returns for its first two cases.
       			if (!(mamphur.get("name").equals(M.stou("\u0e40\u0e21\u0e37\u0e2d\u0e07\u0e1a\u0e36\u0e07\u0e01\u0e32\u0e2c")) && am.trim().equals(M.stou("\u0e40\u0e21\u0e37\u0e2d\u0e07")))){
       				aok = mamphur.next();
       				continue;
       			}
       		}
       		System.out.println("end if mamphur");
       		amphurID = mamphur.get("id");
       		
            System.out.println("amphurID : "+amphurID);
            String tambon = src.get("district");
            System.out.println("tumbon : "+tambon);
            
            // Tambons of the matched amphur are scanned by name. The function returns at the first
            // matched amphur even when no tambon matches, leaving the message and tambon empty and
            // the source zip code unchanged.
            tok = mtambon.equal(amphurID);
            while (tok && mtambon.get("amphur").compareTo(amphurID) == 0) {
            	System.out.println("3 compare---:"+mtambon.get("amphur")+":"+amphurID);
            	if (mtambon.get("name").trim().compareTo(tambon.trim()) != 0) {
            		tok = mtambon.next();
            		continue;
                }
                String tambonID = mtambon.get("id");
                tumbon = tambonID;
                
                // The master zip for the tambon wins; otherwise the source zip is used, cut to its
                // first 5 characters when longer.
                if (mtambonzip.equal(tambonID))
                	zipCode = mtambonzip.get("zip");
                else {
                	if (src.get("zipCode").trim().length() >=5) 
                		zipCode = src.get("zipCode").trim().substring(0,5);
                	else
                		zipCode = src.get("zipCode").trim();                		
                }
           
                vAddr.addElement(errMsg);
                vAddr.addElement(addr);
                vAddr.addElement(tumbon);
                vAddr.addElement(zipCode);
                return vAddr;
            }
            
            vAddr.addElement(errMsg);
            vAddr.addElement(addr);
            vAddr.addElement(tumbon);
            vAddr.addElement(zipCode);
            return vAddr;
       	}
        
       	// No amphur matched: the raw location text is returned as the error.
       	errMsg = src.get("province") + " " + src.get("amphur") +" "+src.get("district") + " "+src.get("zipCode");
       	vAddr.addElement(errMsg);
       	vAddr.addElement(addr);
       	vAddr.addElement(tumbon);
       	vAddr.addElement(zipCode);
       	System.out.println("vAddr "+vAddr.size());
        return vAddr;
    }
    
   public static final String bkk = M.stou("\u0e01\u0e17");                 
   
    /**
     * @param am          - Text to change
     * @param pvid        - Province ID
     * @param pvName      - Province Name
     * @return the amphur name as used for lookup in the amphur master
     */
    public static String changeAmphur(String am,String pvid,String pvName) {
        // Input equal to the fixed prefix plus the province name, or to a second fixed form,
        // returns the bare prefix.
        if (am.compareTo(M.stou("\u0e40\u0e21\u0e37\u0e2d\u0e07")+pvName) == 0)
            return M.stou("\u0e40\u0e21\u0e37\u0e2d\u0e07");
        if (am.compareTo(M.stou("\u0e40\u0e21\u0e37\u0e2d\u0e07\u0e2f")) == 0)
            return M.stou("\u0e40\u0e21\u0e37\u0e2d\u0e07");
        
        // Either of two marker strings is cut out: at the start the rest is returned trimmed, and
        // elsewhere the text before and after it is joined. The first marker found wins.
        String[] kText = {M.stou("(\u0e01\u0e34\u0e48\u0e07)"),M.stou("\u0e01\u0e34\u0e48\u0e07\u0e2d.")};
        for (int i = 0 ; i < kText.length ; i ++) {
	        int kIndex = am.indexOf(kText[i]);
	        int len = kText[i].length();
	        
	        if (kIndex == 0)
	            return am.substring(len).trim();
	
	        if (kIndex > 0)
	            return am.substring(0,kIndex)+am.substring(kIndex + len);
        }

        return am;
    }
    
    /**
     * Blank names give an empty string, and names without a master give code + name + newline, so
     * ("N", "12") returns "N12\n". A master hit gives code + id; a miss is added to filep when
     * filep lacks it, and the name is returned either way.
     */
    private static String getCode(Mrecord file, Mrecord filep, String code, String name) {
        if (isBlank(name))
            return "";
        if (file == null)
            return code + name + "\n";
        if (file.equal(name))
            return code + file.get("id") + "\n";
        
        if (filep != null && !filep.equal(name)) {
            filep.set("name",name);
            filep.insert();
            return code + name + "\n";
        }
        return code + name + "\n";
    }
  
    /**
     * Treats null-free text that is empty, all spaces or a single "-" as blank; a null argument
     * throws.
     */
    private static boolean isBlank(String text) {
        if (text.trim().length() == 0 || text.trim().compareTo("-") == 0)
            return true;
        return false;
    }
    
    /**
     * Copies an address record into a fixed-width temp record. Type O takes place and office phone
     * and clears village; other types take home phone and village. Type P also clears floor and
     * room.
     */
    Record moveToAddrFormat(Record adr,String type) {
    	String[] field = {"policyNo","place",
	    	"number","moo","village","building","floor","room","soi",
	    	"road", "district","amphur","province","zipCode","phoneNumber"};
    	// Widths follow the field list in order, for example policyNo 8 and place 100.
    	int[] len = {8,100,12,2,30,30,3,6,20,30,20,20,20,10,15};
    	Record tmp = new Rtemp(field,len);
    	tmp.set("policyNo","00000000");
    	tmp.set("village","");
    	if (type.charAt(0) == 'O') {
    		tmp.set("place",adr.get("place"));
    		tmp.set("phoneNumber",adr.get("officePhone"));
    	} else {
    		tmp.set("place","");
    		tmp.set("phoneNumber",adr.get("homePhone"));
    		tmp.set("village",adr.get("village"));
    	}
    	if (type.charAt(0) == 'P') {
    		tmp.set("floor","");
    		tmp.set("room","");
    	} else {
    		tmp.set("floor",adr.get("floor"));
    		tmp.set("room",adr.get("room"));
    	}
    	tmp.set("number",adr.get("number"));
    	tmp.set("moo",adr.get("moo"));
    	tmp.set("building",adr.get("building"));
    	tmp.set("soi",adr.get("soi"));
    	tmp.set("road",adr.get("road"));
    	tmp.set("province",adr.get("province"));
    	tmp.set("amphur",adr.get("amphur"));
    	tmp.set("district",adr.get("district"));
    	tmp.set("zipCode",adr.get("zipCode"));
    	return tmp;
    }
    
    /**
     * Builds the master entry from the current dmApp record. referenceNo uses the same yymm +
     * applicationNo form as dmfamily, and the result is just whether the insert succeeded.
     */
    boolean insertDMMaster(String yymm, String mobilePhone) {
    	dmmast.set("policyNo", "00000000");
    	dmmast.set("idNo", dmApp.get("idNo"));
    	dmmast.set("referenceNo", ""+yymm+dmApp.get("applicationNo"));
    	dmmast.set("preName", dmApp.get("preName"));
    	dmmast.set("firstName", dmApp.get("firstName"));
    	dmmast.set("lastName", dmApp.get("lastName"));
    	dmmast.set("engPreName", dmApp.get("engPreName"));
    	dmmast.set("engFirstName", dmApp.get("engFirstName"));
    	dmmast.set("engLastName", dmApp.get("engLastName"));
    	dmmast.set("mobilePhone",mobilePhone);
    	dmmast.set("receiveDate","00000000");
    	dmmast.set("approveDate",dmApp.get("effectiveDate"));
    	dmmast.set("effectiveDate",dmApp.get("effectiveDate"));
    	dmmast.set("channelCode", dmApp.get("channelCode"));
    	dmmast.set("agent", dmApp.get("agent"));
    	dmmast.set("appRefNo", dmApp.get("appRefNo"));
    	dmmast.set("paymentType", dmApp.get("paymentType"));
    	dmmast.set("remark", "");
    	dmmast.set("payStatus","P");
    	dmmast.set("payStatusDate", dmApp.get("effectiveDate"));
    	dmmast.set("planCode", dmApp.get("planCode"));
    	dmmast.set("planType", dmApp.get("planType"));
    	dmmast.set("mode", dmApp.get("mode"));
    	dmmast.set("reserve", "");
    	
    	if (!dmmast.insert())
    		return false;
    	return true;
    }
    
    /**
     * For each new-case payment row with this appRefNo, copies paid records from the source file
     * its type selects into dmnbpayment under the new number. Credit payments need status B;
     * counter-service and transfer payments need B or E.
     */
    void matchPayment(String appRefNo) {
		// The first row is found by equal alone, while each later row must still have this
		// appRefNo, so the loop stops at the first different one.
		for (boolean st = dmNCPay.equal(appRefNo);st;st=dmNCPay.next() && dmNCPay.get("appRefNo").compareTo(appRefNo) == 0){
			String chCode = dmNCPay.get("channelCode");
			String ref1 = dmNCPay.get("referenceNo1");
			String ref2 = dmNCPay.get("referenceNo2");
			
			if (dmNCPay.get("paymentType").charAt(0) == '1') {  // recuring
					for (boolean stc = dmCredit.equalGreat(chCode + ref1 +ref2);stc && (dmCredit.get("channelCode").compareTo(chCode) == 0  && dmCredit.get("referenceNo1").compareTo(ref1) == 0  && dmCredit.get("referenceNo2").compareTo(ref2) == 0);stc=dmCredit.next()){
							if (dmCredit.get("payStatus").charAt(0) == 'B') {
								dmPayment.set("applicationNo", dmApp.get("applicationNo"));
								dmPayment.set("payDate", dmCredit.get("payDate"));
								dmPayment.set("loadApp", DateInfo.sysDate());
								dmPayment.set("paymentType", dmApp.get("paymentType"));
								dmPayment.set("referenceNo", dmCredit.get("creditNo"));
								dmPayment.set("amount", dmCredit.get("amount"));
								dmPayment.set("status", "P");
								dmPayment.set("channelCode", dmNCPay.get("channelCode"));
								dmPayment.set("referenceNo1", dmCredit.get("referenceNo1"));
								dmPayment.set("referenceNo2", dmCredit.get("referenceNo2"));
								dmPayment.insert();
							}
					}
				} else if (dmNCPay.get("paymentType").charAt(0) == '2') {  // counter service
					for (boolean stc = dmCSV.equalGreat(chCode + ref1 +ref2);stc && (dmCSV.get("channelCode").compareTo(chCode) == 0  && dmCSV.get("referenceNo1").compareTo(ref1) == 0  && dmCSV.get("referenceNo2").compareTo(ref2) == 0);stc=dmCSV.next()){					
							if (dmCSV.get("payStatus").charAt(0) == 'B' || dmCSV.get("payStatus").charAt(0) == 'E') {
								// A paid counter-service record changes dmApp's payment type to 4
								// and updates it, so this insert and every later one for the row
								// carry type 4.
								dmApp.set("paymentType", "4");
								dmApp.update();

								dmPayment.set("applicationNo", dmApp.get("applicationNo"));
								dmPayment.set("payDate", dmCSV.get("payDate"));
								dmPayment.set("loadApp", DateInfo.sysDate());
								dmPayment.set("paymentType", dmApp.get("paymentType"));
								dmPayment.set("referenceNo", dmCSV.get("payCodePay"));
								dmPayment.set("amount", dmCSV.get("amountReceive"));
								dmPayment.set("status", "P");
								dmPayment.set("channelCode", dmCSV.get("channelCode"));
								dmPayment.set("referenceNo1", dmCSV.get("referenceNo1"));
								dmPayment.set("referenceNo2", dmCSV.get("referenceNo2"));
								dmPayment.insert();
							}
					}
					
				}else if (dmNCPay.get("paymentType").charAt(0) == '3') { //transfer
					for (boolean stc = dmACPay.equalGreat(chCode + ref1 +ref2);stc && (dmACPay.get("channelCode").compareTo(chCode) == 0  && dmACPay.get("referenceNo1").compareTo(ref1) == 0  && dmACPay.get("referenceNo2").compareTo(ref2) == 0);stc=dmACPay.next()){
							if (dmACPay.get("payStatus").charAt(0) == 'B' || dmACPay.get("payStatus").charAt(0) == 'E'){
								dmPayment.set("applicationNo", dmApp.get("applicationNo"));
								dmPayment.set("payDate", dmACPay.get("payDate"));
								dmPayment.set("loadApp", DateInfo.sysDate());
								dmPayment.set("paymentType", dmApp.get("paymentType"));
								dmPayment.set("referenceNo", dmACPay.get("accountNo"));
								dmPayment.set("amount", dmACPay.get("amountReceive"));
								dmPayment.set("status", "P");
								// Transfer rows take the channel code from dmApp, while credit
								// rows take it from dmNCPay and counter-service rows from the
								// source record.
								dmPayment.set("channelCode", dmApp.get("channelCode"));
								dmPayment.set("referenceNo1", dmACPay.get("referenceNo1"));
								dmPayment.set("referenceNo2", dmACPay.get("referenceNo2"));
								dmPayment.insert();
							}
					}
				}
		}
	}
}
