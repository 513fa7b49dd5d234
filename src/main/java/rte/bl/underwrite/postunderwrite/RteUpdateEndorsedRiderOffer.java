/*
 * Approves a rider-offer endorsement from five strings: policy number, endorsement number, system
 * date, send date and library type. Work happens only when the endorsed record for policy+endorse
 * exists and its jobNo is "00". In that case a new endorsement number is taken from BookNumber and
 * written onto the matching endorsed-rider records and the endorsed record, and the monthly
 * rider-offer receipt is marked responded. A letter number is then taken and an approve_rideroffer
 * row is inserted. The result is a two-element array of the new endorsement and letter numbers.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;

public class RteUpdateEndorsedRiderOffer extends Mrte {
	static final long serialVersionUID = 25550720001l;
	Mrecord master;
	Mrecord receipt;
	Mrecord enrider;
	Mrecord rider;

	public RteUpdateEndorsedRiderOffer() {
		super();
	}
	
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,5);
	}
	
	public Object result(Object param) throws Exception {
		String[] input = (String[]) param;
		String policyNo = input[0];	
		String endorseNo = input[1];
		String systemDate = input[2];
		String sendDate = input[3];
		String libType = input[4];
		Mrecord endorsed   = CFile.opens("endorsed@cunderwrite");
		Mrecord enrider   = CFile.opens("endorsedrider@cunderwrite");
		Mrecord rc = CFile.opens("approve_rideroffer@cunderwrite");	
	
	    	// These "000000" defaults are what the caller gets back when the endorsed record is
	    	// missing or its jobNo is not "00".
	    	String newendorseNo = "000000";  
	        String newletterNo = "000000"; 
	    	
	    	if(endorsed.equal(policyNo+endorseNo)) {
				if(endorsed.get("jobNo").equals("00")) {
			        	newendorseNo = BookNumber.getEndorseNumber("B");
			        	System.out.println("getTempEndorseNumber="+newendorseNo);
			        	
			        	// Runs two passes. Each pass repeats the lookup with the old
			        	// policy+endorse key and updates only a record whose policyNo and
			        	// endorseNo still match, so at most two rider records are moved to the new
			        	// number.
			        	for(int i = 0; i <2; i++) {
			        		if(enrider.great(policyNo+endorseNo)) {
			        			if(enrider.get("policyNo").equals(policyNo) && enrider.get("endorseNo").equals(endorseNo)) {
			        				System.out.println("-------------- "+enrider.get("riderType"));
					        		enrider.set("endorseNo",newendorseNo);	
					        		if(!enrider.update()) throw new Exception("Error update @endoresdrider !!!");
			        			}
			        		}
			        	}	
		        	
		        	endorsed.set("endorseNo",newendorseNo);
		        	endorsed.set("endorseDate",systemDate);
		        	// Any failed update throws, but the rider records already re-keyed above stay
		        	// changed.
		        	if(!endorsed.update()) throw new Exception("Error update @endoresd !!!");  
		        	Mrecord receipt = null;
		        	// libType "1" selects the market_rideroffer file and any other value selects
		        	// gio_market_rideroffer. The month suffix is the first six characters of
		        	// sendDate, so a shorter sendDate throws before the receipt is touched.
		        	if(libType.equals("1")) receipt = CFile.opens("market_rideroffer"+sendDate.substring(0,6)+"@receipt");
		        	else receipt = CFile.opens("gio_market_rideroffer"+sendDate.substring(0,6)+"@receipt");
				        	
				// When the policy has no receipt row, the flag is simply not set and processing
				// continues.
				if(receipt.equal(policyNo)) {
			        	receipt.set("response","Y");
			        	if(!receipt.update()) throw new Exception("Error update @market_rideroffer !!!");  
				}    
		        	
		        	// The letter number is taken only after all endorsement updates succeed, so a
		        	// failure above does not consume a letter number.
		        	newletterNo = BookNumber.getLetterNumber();
		        	System.out.println("letterNo="+newletterNo);
				rc.set("endorseNo",newendorseNo);
				rc.set("letterNo",newletterNo);
				rc.set("printDate",systemDate);
				if(!rc.insert()) throw new Exception("Error insert @approve_rideroffer !!!");
			}
	    	}	    	
		   
		return((Object) new String[] { newendorseNo, newletterNo });
	}
		
	/**
	 * Runs result on the first command-line argument and prints the message of any exception.
	 */
	public static void main(String[] p) {
		RteUpdateEndorsedRiderOffer test =
			new RteUpdateEndorsedRiderOffer();
		try {
			test.result(p[0]);
		}
		catch(Exception e) {
			System.out.println("Error : "+e.getMessage());
		}
	}
	
}
